package com.selletor.client;

/**
 * Each nested class holds one group of int constants, one per name. Every field is a static final
 * int set from a literal, so javac copies the number into any class that reads it rather than
 * loading it from R2 at run time. Changing a value here only reaches callers that are recompiled.
 */
public final class R2 {

  /**
   * Names in this group are sorted by raw character code, so uppercase letters come before
   * lowercase and '_'. For example, "videoView" comes before "videoview", "viewPager2" before
   * "view_1", and "view_line10" before "view_line2". Values rise by exactly 1 in that order, so
   * each name maps to a distinct number.
   */
  public static final class id {

    /**
     * The group runs from 0x251d (9501) here to 0x26de (9950) on the last field, which is 450
     * entries. Adding a name in the middle while keeping the sort and the step of 1 shifts every
     * later value by one. Any class still compiled against the old numbers would then resolve to a
     * neighbouring entry.
     */
    public static final int tv_sure_button = 0x0000251d;
    public static final int tv_sw_name = 0x0000251e;
    public static final int tv_sw_one = 0x0000251f;
    public static final int tv_sw_three = 0x00002520;
    public static final int tv_sw_two = 0x00002521;
    public static final int tv_switch = 0x00002522;
    public static final int tv_switch_function = 0x00002523;
    public static final int tv_switch_name = 0x00002524;
    public static final int tv_switch_socket_name = 0x00002525;
    public static final int tv_switch_usb_name = 0x00002526;
    public static final int tv_system_tip = 0x00002527;
    public static final int tv_systolic_pressure = 0x00002528;
    public static final int tv_systolic_value = 0x00002529;
    public static final int tv_t1 = 0x0000252a;
    public static final int tv_t2 = 0x0000252b;
    public static final int tv_tab = 0x0000252c;
    public static final int tv_tag = 0x0000252d;
    public static final int tv_take = 0x0000252e;
    public static final int tv_take_again = 0x0000252f;
    public static final int tv_task_tips = 0x00002530;
    public static final int tv_team_tip = 0x00002531;
    public static final int tv_temp = 0x00002532;
    public static final int tv_temp_tip = 0x00002533;
    public static final int tv_temperature = 0x00002534;
    public static final int tv_text = 0x00002535;
    public static final int tv_text_all = 0x00002536;
    public static final int tv_text_color = 0x00002537;
    public static final int tv_text_one = 0x00002538;
    public static final int tv_text_open = 0x00002539;
    public static final int tv_text_three = 0x0000253a;
    public static final int tv_text_tip = 0x0000253b;
    public static final int tv_text_tow = 0x0000253c;
    public static final int tv_thing_tab = 0x0000253d;
    public static final int tv_three_item = 0x0000253e;
    public static final int tv_three_item_name = 0x0000253f;
    public static final int tv_three_select_content = 0x00002540;
    public static final int tv_thursday_status = 0x00002541;
    public static final int tv_tile = 0x00002542;
    public static final int tv_tile_door_tip = 0x00002543;
    public static final int tv_time = 0x00002544;
    public static final int tv_time_choose = 0x00002545;
    public static final int tv_time_desc = 0x00002546;
    public static final int tv_time_tip = 0x00002547;
    public static final int tv_timeliness = 0x00002548;
    public static final int tv_timing = 0x00002549;
    public static final int tv_tip = 0x0000254a;
    public static final int tv_tip1 = 0x0000254b;
    public static final int tv_tip2 = 0x0000254c;
    public static final int tv_tip2_2 = 0x0000254d;
    public static final int tv_tip2_3 = 0x0000254e;
    public static final int tv_tip3 = 0x0000254f;
    public static final int tv_tip_content = 0x00002550;
    public static final int tv_tip_left = 0x00002551;
    public static final int tv_tip_left_header = 0x00002552;
    public static final int tv_tip_left_header_line = 0x00002553;
    public static final int tv_tip_number = 0x00002554;
    public static final int tv_tip_pass = 0x00002555;
    public static final int tv_tip_psw = 0x00002556;
    public static final int tv_tip_public = 0x00002557;
    public static final int tv_tip_right = 0x00002558;
    public static final int tv_tip_right_header = 0x00002559;
    public static final int tv_tip_right_header_line = 0x0000255a;
    public static final int tv_tip_tex = 0x0000255b;
    public static final int tv_tip_text = 0x0000255c;
    public static final int tv_tip_text_bottom = 0x0000255d;
    public static final int tv_tip_three = 0x0000255e;
    public static final int tv_tip_tow = 0x0000255f;
    public static final int tv_tip_type = 0x00002560;
    public static final int tv_tips = 0x00002561;
    public static final int tv_title = 0x00002562;
    public static final int tv_title_ = 0x00002563;
    public static final int tv_title_coupon = 0x00002564;
    public static final int tv_title_invite = 0x00002565;
    public static final int tv_title_mark = 0x00002566;
    public static final int tv_title_mark_distribution = 0x00002567;
    public static final int tv_title_name = 0x00002568;
    public static final int tv_title_pay = 0x00002569;
    public static final int tv_title_prize = 0x0000256a;
    public static final int tv_title_string = 0x0000256b;
    public static final int tv_title_sub = 0x0000256c;
    public static final int tv_title_three = 0x0000256d;
    public static final int tv_title_tip = 0x0000256e;
    public static final int tv_title_tip_bottom = 0x0000256f;
    public static final int tv_title_tow = 0x00002570;
    public static final int tv_title_unidentified = 0x00002571;
    public static final int tv_title_view = 0x00002572;
    public static final int tv_title_view_distribution = 0x00002573;
    public static final int tv_to_activity = 0x00002574;
    public static final int tv_to_idle = 0x00002575;
    public static final int tv_to_neighbour = 0x00002576;
    public static final int tv_to_pay = 0x00002577;
    public static final int tv_to_see = 0x00002578;
    public static final int tv_to_time = 0x00002579;
    public static final int tv_to_to_pay = 0x0000257a;
    public static final int tv_todobutton_one = 0x0000257b;
    public static final int tv_todobutton_tow = 0x0000257c;
    public static final int tv_top_address = 0x0000257d;
    public static final int tv_top_content = 0x0000257e;
    public static final int tv_top_desc = 0x0000257f;
    public static final int tv_top_mark = 0x00002580;
    public static final int tv_top_message = 0x00002581;
    public static final int tv_top_one = 0x00002582;
    public static final int tv_top_read_count = 0x00002583;
    public static final int tv_top_tip = 0x00002584;
    public static final int tv_top_tips = 0x00002585;
    public static final int tv_top_tow = 0x00002586;
    public static final int tv_topic = 0x00002587;
    public static final int tv_topic_des = 0x00002588;
    public static final int tv_topic_one_content = 0x00002589;
    public static final int tv_topic_title = 0x0000258a;
    public static final int tv_total_count = 0x0000258b;
    public static final int tv_total_count_desc = 0x0000258c;
    /**
     * This field and the next are separate constants with different values, 0x258d and 0x258e.
     * Code that reads one does not see the other.
     */
    public static final int tv_total_meony = 0x0000258d;
    /**
     * This value is one above the field before it, as the sort requires.
     */
    public static final int tv_total_money = 0x0000258e;
    public static final int tv_total_run_number = 0x0000258f;
    public static final int tv_total_time = 0x00002590;
    public static final int tv_tow_item = 0x00002591;
    public static final int tv_tow_name = 0x00002592;
    public static final int tv_tow_select_content = 0x00002593;
    public static final int tv_trick = 0x00002594;
    public static final int tv_tuesday_status = 0x00002595;
    public static final int tv_tv_device_desc = 0x00002596;
    public static final int tv_tv_item_money = 0x00002597;
    public static final int tv_two_curtain = 0x00002598;
    public static final int tv_two_switch_name = 0x00002599;
    public static final int tv_type = 0x0000259a;
    public static final int tv_type_body = 0x0000259b;
    public static final int tv_type_car = 0x0000259c;
    public static final int tv_type_desc = 0x0000259d;
    public static final int tv_type_face = 0x0000259e;
    public static final int tv_type_man = 0x0000259f;
    public static final int tv_type_tip = 0x000025a0;
    public static final int tv_type_title = 0x000025a1;
    public static final int tv_un_support_tip = 0x000025a2;
    public static final int tv_undefense = 0x000025a3;
    public static final int tv_union = 0x000025a4;
    public static final int tv_union_content = 0x000025a5;
    public static final int tv_unit = 0x000025a6;
    public static final int tv_unit1 = 0x000025a7;
    public static final int tv_unit2 = 0x000025a8;
    public static final int tv_unit_t = 0x000025a9;
    public static final int tv_unit_text = 0x000025aa;
    public static final int tv_unit_tip = 0x000025ab;
    public static final int tv_unknow = 0x000025ac;
    public static final int tv_unpaid_count = 0x000025ad;
    public static final int tv_unpaid_count_desc = 0x000025ae;
    public static final int tv_update = 0x000025af;
    public static final int tv_update_time = 0x000025b0;
    public static final int tv_urg = 0x000025b1;
    public static final int tv_usb = 0x000025b2;
    public static final int tv_usb_delay_off = 0x000025b3;
    public static final int tv_use_director = 0x000025b4;
    public static final int tv_use_name = 0x000025b5;
    public static final int tv_use_time = 0x000025b6;
    public static final int tv_used_number = 0x000025b7;
    public static final int tv_useful_time = 0x000025b8;
    public static final int tv_user = 0x000025b9;
    public static final int tv_user_app_name = 0x000025ba;
    public static final int tv_user_applyer = 0x000025bb;
    public static final int tv_user_birthday = 0x000025bc;
    public static final int tv_user_day = 0x000025bd;
    public static final int tv_user_identity = 0x000025be;
    public static final int tv_user_naem = 0x000025bf;
    public static final int tv_user_name = 0x000025c0;
    public static final int tv_user_name_desc = 0x000025c1;
    public static final int tv_user_number = 0x000025c2;
    public static final int tv_user_phone = 0x000025c3;
    public static final int tv_user_protocol = 0x000025c4;
    public static final int tv_user_sex = 0x000025c5;
    public static final int tv_user_string = 0x000025c6;
    public static final int tv_user_tip = 0x000025c7;
    public static final int tv_username = 0x000025c8;
    public static final int tv_userscore_score = 0x000025c9;
    public static final int tv_userscore_time = 0x000025ca;
    public static final int tv_userscore_title = 0x000025cb;
    public static final int tv_vaccine_inoculation = 0x000025cc;
    public static final int tv_valid = 0x000025cd;
    public static final int tv_valid_date = 0x000025ce;
    public static final int tv_value = 0x000025cf;
    public static final int tv_value1 = 0x000025d0;
    public static final int tv_value2 = 0x000025d1;
    public static final int tv_value3 = 0x000025d2;
    public static final int tv_value4 = 0x000025d3;
    public static final int tv_verify_house_desc = 0x000025d4;
    public static final int tv_verify_id_desc = 0x000025d5;
    public static final int tv_verify_project_desc = 0x000025d6;
    public static final int tv_verify_tip = 0x000025d7;
    public static final int tv_verify_title = 0x000025d8;
    public static final int tv_version = 0x000025d9;
    public static final int tv_version_name = 0x000025da;
    public static final int tv_version_num = 0x000025db;
    public static final int tv_version_size = 0x000025dc;
    public static final int tv_view = 0x000025dd;
    public static final int tv_view_all_topic = 0x000025de;
    public static final int tv_view_my_warranty_bill = 0x000025df;
    public static final int tv_view_publish_person = 0x000025e0;
    public static final int tv_view_reply_person = 0x000025e1;
    public static final int tv_view_service_price = 0x000025e2;
    public static final int tv_virtual = 0x000025e3;
    public static final int tv_visitor_date_desc = 0x000025e4;
    public static final int tv_visitor_info = 0x000025e5;
    public static final int tv_visitor_info_desc = 0x000025e6;
    public static final int tv_visitor_name = 0x000025e7;
    public static final int tv_visitor_time = 0x000025e8;
    public static final int tv_visitor_type_desc = 0x000025e9;
    public static final int tv_visitors_name = 0x000025ea;
    public static final int tv_visitors_names = 0x000025eb;
    public static final int tv_visitors_park_name = 0x000025ec;
    public static final int tv_visitors_phone = 0x000025ed;
    public static final int tv_visitors_phone_number = 0x000025ee;
    public static final int tv_voice_code = 0x000025ef;
    public static final int tv_voice_helper_desc = 0x000025f0;
    public static final int tv_voice_string = 0x000025f1;
    public static final int tv_wait_tip = 0x000025f2;
    public static final int tv_wallet_prepay_mask = 0x000025f3;
    public static final int tv_wan = 0x000025f4;
    public static final int tv_want_know = 0x000025f5;
    public static final int tv_want_know_leava = 0x000025f6;
    public static final int tv_want_topic = 0x000025f7;
    public static final int tv_warranty_type = 0x000025f8;
    public static final int tv_warranty_type_desc = 0x000025f9;
    public static final int tv_way = 0x000025fa;
    public static final int tv_web_title = 0x000025fb;
    public static final int tv_web_title_right = 0x000025fc;
    public static final int tv_wechat = 0x000025fd;
    public static final int tv_wechat_auth = 0x000025fe;
    public static final int tv_wednesday_status = 0x000025ff;
    public static final int tv_week = 0x00002600;
    public static final int tv_weekday = 0x00002601;
    public static final int tv_weixin = 0x00002602;
    public static final int tv_weixin_content = 0x00002603;
    public static final int tv_welcome = 0x00002604;
    public static final int tv_wifi = 0x00002605;
    public static final int tv_wifi_tip = 0x00002606;
    public static final int tv_withdraw = 0x00002607;
    public static final int tv_work_order_tip = 0x00002608;
    public static final int tv_worker = 0x00002609;
    public static final int tv_worker_number = 0x0000260a;
    public static final int tv_worker_number_tips = 0x0000260b;
    public static final int tv_worker_tips = 0x0000260c;
    public static final int tv_working = 0x0000260d;
    public static final int tv_xiang = 0x0000260e;
    public static final int tv_xin = 0x0000260f;
    public static final int tv_xue = 0x00002610;
    public static final int tv_yu = 0x00002611;
    public static final int tv_yu_ = 0x00002612;
    public static final int tv_yuan = 0x00002613;
    public static final int tv_yue = 0x00002614;
    public static final int tv_yun = 0x00002615;
    public static final int tv_zang = 0x00002616;
    public static final int tv_zfb = 0x00002617;
    public static final int tv_zfb_content = 0x00002618;
    public static final int tv_zhe = 0x00002619;
    public static final int two_pwd_edit = 0x0000261a;
    public static final int unchecked = 0x0000261b;
    public static final int uniform = 0x0000261c;
    public static final int unlabeled = 0x0000261d;
    public static final int up = 0x0000261e;
    public static final int up_btn = 0x0000261f;
    public static final int up_marquee_view = 0x00002620;
    public static final int update_btn = 0x00002621;
    public static final int update_device = 0x00002622;
    public static final int update_device_layout = 0x00002623;
    public static final int update_device_line = 0x00002624;
    public static final int update_text_tip = 0x00002625;
    public static final int upgradw_layout = 0x00002626;
    public static final int useLogo = 0x00002627;
    public static final int user_coupon = 0x00002628;
    public static final int user_emptyview = 0x00002629;
    public static final int user_rela = 0x0000262a;
    public static final int v = 0x0000262b;
    public static final int v_b = 0x0000262c;
    public static final int v_divider = 0x0000262d;
    public static final int v_f = 0x0000262e;
    public static final int v_gap = 0x0000262f;
    public static final int v_l = 0x00002630;
    public static final int v_left = 0x00002631;
    public static final int v_line = 0x00002632;
    public static final int v_line_one = 0x00002633;
    public static final int v_line_tow = 0x00002634;
    public static final int v_lines = 0x00002635;
    public static final int v_maintenance_item_circle = 0x00002636;
    public static final int v_notice_divider = 0x00002637;
    public static final int v_price_line = 0x00002638;
    public static final int v_r = 0x00002639;
    public static final int v_top = 0x0000263a;
    public static final int verify_code_view = 0x0000263b;
    public static final int version_desc = 0x0000263c;
    public static final int version_layout = 0x0000263d;
    public static final int version_text = 0x0000263e;
    public static final int version_textview = 0x0000263f;
    public static final int vertical = 0x00002640;
    public static final int videoView = 0x00002641;
    /**
     * This name differs from the one above only in letter case. Java names are case-sensitive, so
     * these are two constants with two values, 0x2641 and 0x2642.
     */
    public static final int videoview = 0x00002642;
    public static final int view = 0x00002643;
    public static final int viewPage = 0x00002644;
    public static final int viewPager = 0x00002645;
    public static final int viewPager2 = 0x00002646;
    public static final int view_1 = 0x00002647;
    public static final int view_2 = 0x00002648;
    public static final int view_3 = 0x00002649;
    public static final int view_4 = 0x0000264a;
    public static final int view_account_line = 0x0000264b;
    public static final int view_all_pay_border = 0x0000264c;
    public static final int view_back_ground = 0x0000264d;
    public static final int view_bg = 0x0000264e;
    public static final int view_bg0 = 0x0000264f;
    public static final int view_bg_1 = 0x00002650;
    public static final int view_button_view = 0x00002651;
    public static final int view_cancel = 0x00002652;
    public static final int view_chose_1 = 0x00002653;
    public static final int view_chose_2 = 0x00002654;
    public static final int view_chose_3 = 0x00002655;
    public static final int view_common_top = 0x00002656;
    public static final int view_confirm = 0x00002657;
    public static final int view_coupon_chose = 0x00002658;
    public static final int view_cover = 0x00002659;
    public static final int view_detail_area = 0x0000265a;
    public static final int view_divider = 0x0000265b;
    public static final int view_divider_line = 0x0000265c;
    public static final int view_dot = 0x0000265d;
    public static final int view_four = 0x0000265e;
    public static final int view_house_mine_notice = 0x0000265f;
    public static final int view_kinsfolk_pay_border = 0x00002660;
    public static final int view_last_line = 0x00002661;
    public static final int view_layout_main = 0x00002662;
    public static final int view_line = 0x00002663;
    public static final int view_line1 = 0x00002664;
    /**
     * Because of the string sort, this sits between view_line1 and view_line2, not after
     * view_line4. Its value follows that position: 0x2665 comes between 0x2664 and 0x2666.
     */
    public static final int view_line10 = 0x00002665;
    public static final int view_line2 = 0x00002666;
    public static final int view_line3 = 0x00002667;
    public static final int view_line4 = 0x00002668;
    public static final int view_line_below = 0x00002669;
    public static final int view_line_bottom = 0x0000266a;
    public static final int view_line_button = 0x0000266b;
    public static final int view_line_h = 0x0000266c;
    public static final int view_line_h_top = 0x0000266d;
    public static final int view_line_top = 0x0000266e;
    public static final int view_line_v = 0x0000266f;
    public static final int view_mark = 0x00002670;
    public static final int view_mine_notice = 0x00002671;
    public static final int view_notice = 0x00002672;
    public static final int view_offset_helper = 0x00002673;
    public static final int view_one = 0x00002674;
    public static final int view_owner_pay_border = 0x00002675;
    public static final int view_paeg = 0x00002676;
    public static final int view_pager = 0x00002677;
    public static final int view_ph = 0x00002678;
    public static final int view_place = 0x00002679;
    public static final int view_place_holder = 0x0000267a;
    public static final int view_progress = 0x0000267b;
    public static final int view_select = 0x0000267c;
    public static final int view_status_bar = 0x0000267d;
    public static final int view_style1 = 0x0000267e;
    public static final int view_style2 = 0x0000267f;
    public static final int view_tab = 0x00002680;
    public static final int view_tenant_pay_border = 0x00002681;
    public static final int view_three = 0x00002682;
    public static final int view_tip = 0x00002683;
    public static final int view_top_view = 0x00002684;
    public static final int view_tow = 0x00002685;
    public static final int view_tree_lifecycle_owner = 0x00002686;
    public static final int view_tree_saved_state_registry_owner = 0x00002687;
    public static final int view_tree_view_model_store_owner = 0x00002688;
    public static final int view_voice_line = 0x00002689;
    public static final int view_white_black = 0x0000268a;
    /**
     * As with the video pair above, this name and the next are distinct constants, 0x268b and
     * 0x268c. They stay next to each other because 'V' sorts before '_'.
     */
    public static final int viewfinderView = 0x0000268b;
    public static final int viewfinder_view = 0x0000268c;
    public static final int viewpager = 0x0000268d;
    public static final int visible = 0x0000268e;
    public static final int visible_removing_fragment_view_tag = 0x0000268f;
    public static final int visitors_park_name = 0x00002690;
    public static final int voice_add_btn = 0x00002691;
    public static final int voice_btn = 0x00002692;
    public static final int voice_edit = 0x00002693;
    public static final int voice_img = 0x00002694;
    public static final int voice_layout = 0x00002695;
    public static final int voice_name = 0x00002696;
    public static final int voice_right_arrow = 0x00002697;
    public static final int voice_sub_btn = 0x00002698;
    public static final int voice_talk_img = 0x00002699;
    public static final int voice_text = 0x0000269a;
    public static final int voice_tip = 0x0000269b;
    public static final int voice_title = 0x0000269c;
    public static final int voicevolume = 0x0000269d;
    public static final int voicevolume_img = 0x0000269e;
    public static final int vp = 0x0000269f;
    public static final int vp_classroom = 0x000026a0;
    public static final int vp_community_page = 0x000026a1;
    public static final int vp_content = 0x000026a2;
    public static final int vp_detail = 0x000026a3;
    public static final int vp_indicator = 0x000026a4;
    public static final int vp_msg = 0x000026a5;
    public static final int vp_no_scroll = 0x000026a6;
    public static final int vp_pager = 0x000026a7;
    public static final int vp_score_indicator = 0x000026a8;
    public static final int vp_tip = 0x000026a9;
    public static final int vs_loc = 0x000026aa;
    public static final int vs_num = 0x000026ab;
    public static final int vs_update = 0x000026ac;
    public static final int vs_welcome = 0x000026ad;
    public static final int wait_all_list = 0x000026ae;
    public static final int warning_frame = 0x000026af;
    public static final int waveLineView = 0x000026b0;
    public static final int wb_view_liser = 0x000026b1;
    public static final int webview = 0x000026b2;
    public static final int wechat = 0x000026b3;
    public static final int wechat_arrow_right = 0x000026b4;
    public static final int wechat_circle = 0x000026b5;
    public static final int week_five = 0x000026b6;
    public static final int week_four = 0x000026b7;
    public static final int week_one = 0x000026b8;
    public static final int week_seven = 0x000026b9;
    public static final int week_six = 0x000026ba;
    public static final int week_three = 0x000026bb;
    public static final int week_two = 0x000026bc;
    public static final int weixin_login_btn = 0x000026bd;
    public static final int weixin_service_arrow_right = 0x000026be;
    public static final int weixin_service_text = 0x000026bf;
    public static final int wexin_btn = 0x000026c0;
    public static final int wifi_pwd = 0x000026c1;
    public static final int wifi_ssid = 0x000026c2;
    public static final int wind_btn = 0x000026c3;
    public static final int wind_speed = 0x000026c4;
    public static final int windspeed = 0x000026c5;
    public static final int withText = 0x000026c6;
    /**
     * "withText" sorts before this name because 'T' has a lower code than 'i'. For that reason,
     * 0x26c6 belongs to withText and 0x26c7 belongs here.
     */
    public static final int withinBounds = 0x000026c7;
    public static final int wrap = 0x000026c8;
    public static final int wrap_content = 0x000026c9;
    public static final int wv_days = 0x000026ca;
    public static final int wv_detail = 0x000026cb;
    public static final int wv_enable = 0x000026cc;
    public static final int wv_hour = 0x000026cd;
    public static final int wv_mins = 0x000026ce;
    public static final int wv_minute = 0x000026cf;
    public static final int wv_show = 0x000026d0;
    public static final int wv_speed = 0x000026d1;
    public static final int wv_time = 0x000026d2;
    public static final int x = 0x000026d3;
    public static final int xl_list = 0x000026d4;
    public static final int xlist = 0x000026d5;
    public static final int xlistview_footer_content = 0x000026d6;
    public static final int xlistview_footer_hint_textview = 0x000026d7;
    public static final int xlistview_footer_progressbar = 0x000026d8;
    public static final int xlv_praises_list = 0x000026d9;
    public static final int y = 0x000026da;
    public static final int year = 0x000026db;
    public static final int yes_btn = 0x000026dc;
    public static final int z = 0x000026dd;
    /**
     * This is the highest value in the group. A new name that sorts after it would take 0x26df
     * under the step-of-1 rule.
     */
    public static final int zero_corner_chip = 0x000026de;
  }

  /**
   * This group uses its own range, from 0x0d77 (3447) to 0x0dad (3501), which is 55 entries. That
   * range does not overlap the values in the other nested class. Both groups are plain ints, so
   * the compiler cannot tell a value from one group apart from a value of the same type in the
   * other. Passing a constant from the wrong group compiles without any error.
   */
  public static final class drawable {

    /**
     * The same rule applies here: entries are in character-code order and each value is one above
     * the last. For example, the "_000" entry is 0x0d7c and the "_015" entry is 0x0d7d, as in the
     * check and radio pairs below.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x00000d77;
    public static final int abc_action_bar_item_background_material = 0x00000d78;
    public static final int abc_btn_borderless_material = 0x00000d79;
    public static final int abc_btn_check_material = 0x00000d7a;
    public static final int abc_btn_check_material_anim = 0x00000d7b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x00000d7c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x00000d7d;
    public static final int abc_btn_colored_material = 0x00000d7e;
    public static final int abc_btn_default_mtrl_shape = 0x00000d7f;
    public static final int abc_btn_radio_material = 0x00000d80;
    public static final int abc_btn_radio_material_anim = 0x00000d81;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x00000d82;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x00000d83;
    /**
     * The numeric suffixes are ordered as text, not as numbers. "00001" sorts before "00012"
     * because the strings differ at the fourth digit. The values 0x0d84 and 0x0d85 follow that
     * text order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x00000d84;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x00000d85;
    public static final int abc_cab_background_internal_bg = 0x00000d86;
    public static final int abc_cab_background_top_material = 0x00000d87;
    public static final int abc_cab_background_top_mtrl_alpha = 0x00000d88;
    public static final int abc_control_background_material = 0x00000d89;
    public static final int abc_dialog_material_background = 0x00000d8a;
    public static final int abc_edit_text_material = 0x00000d8b;
    public static final int abc_ic_ab_back_material = 0x00000d8c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x00000d8d;
    public static final int abc_ic_clear_material = 0x00000d8e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x00000d8f;
    public static final int abc_ic_go_search_api_material = 0x00000d90;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x00000d91;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x00000d92;
    public static final int abc_ic_menu_overflow_material = 0x00000d93;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x00000d94;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x00000d95;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x00000d96;
    public static final int abc_ic_search_api_material = 0x00000d97;
    public static final int abc_ic_voice_search_api_material = 0x00000d98;
    public static final int abc_item_background_holo_dark = 0x00000d99;
    public static final int abc_item_background_holo_light = 0x00000d9a;
    public static final int abc_list_divider_material = 0x00000d9b;
    public static final int abc_list_divider_mtrl_alpha = 0x00000d9c;
    public static final int abc_list_focused_holo = 0x00000d9d;
    public static final int abc_list_longpressed_holo = 0x00000d9e;
    public static final int abc_list_pressed_holo_dark = 0x00000d9f;
    public static final int abc_list_pressed_holo_light = 0x00000da0;
    public static final int abc_list_selector_background_transition_holo_dark = 0x00000da1;
    public static final int abc_list_selector_background_transition_holo_light = 0x00000da2;
    public static final int abc_list_selector_disabled_holo_dark = 0x00000da3;
    public static final int abc_list_selector_disabled_holo_light = 0x00000da4;
    public static final int abc_list_selector_holo_dark = 0x00000da5;
    public static final int abc_list_selector_holo_light = 0x00000da6;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x00000da7;
    public static final int abc_popup_background_mtrl_mult = 0x00000da8;
    public static final int abc_ratingbar_indicator_material = 0x00000da9;
    public static final int abc_ratingbar_material = 0x00000daa;
    public static final int abc_ratingbar_small_material = 0x00000dab;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x00000dac;
    /**
     * This is the last field of this group, 0x0dad. 0x0dad minus 0x0d77 is 0x36, which is 54
     * steps, matching 55 fields from the first entry through this one.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x00000dad;
  }
}
