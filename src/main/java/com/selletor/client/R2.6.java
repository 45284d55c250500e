package com.selletor.client;

// Resource identifier constants for the string, plurals, menu and layout nested classes.
public final class R2 {
    /**
     * Each field here is a static final int set from a literal, so it is a compile-time constant.
     * javac copies the number into every class that reads it. If a value here changes, classes
     * compiled against the old value keep the old number until they are recompiled. Being
     * constants, these fields can also appear as switch case labels and as annotation element
     * values.
     */
    public static final class layout {
        /**
         * The layout values run from 10005 through 10138 with no gaps: 134 names and 134 numbers.
         * A field's value is 10005 plus its position in the list. For example, abc_tooltip is 27th
         * counting from zero, and 10005 + 27 = 10032.
         */
        public static final int abc_action_bar_title_item = 10005;
        public static final int abc_action_bar_up_container = 10006;
        public static final int abc_action_menu_item_layout = 10007;
        public static final int abc_action_menu_layout = 10008;
        public static final int abc_action_mode_bar = 10009;
        public static final int abc_action_mode_close_item_material = 10010;
        public static final int abc_activity_chooser_view = 10011;
        public static final int abc_activity_chooser_view_list_item = 10012;
        public static final int abc_alert_dialog_button_bar_material = 10013;
        public static final int abc_alert_dialog_material = 10014;
        public static final int abc_alert_dialog_title_material = 10015;
        public static final int abc_cascading_menu_item_layout = 10016;
        public static final int abc_dialog_title_material = 10017;
        public static final int abc_expanded_menu_layout = 10018;
        public static final int abc_list_menu_item_checkbox = 10019;
        public static final int abc_list_menu_item_icon = 10020;
        public static final int abc_list_menu_item_layout = 10021;
        public static final int abc_list_menu_item_radio = 10022;
        public static final int abc_popup_menu_header_item_layout = 10023;
        public static final int abc_popup_menu_item_layout = 10024;
        public static final int abc_screen_content_include = 10025;
        public static final int abc_screen_simple = 10026;
        public static final int abc_screen_simple_overlay_action_mode = 10027;
        public static final int abc_screen_toolbar = 10028;
        public static final int abc_search_dropdown_item_icons_2line = 10029;
        public static final int abc_search_view = 10030;
        public static final int abc_select_dialog_material = 10031;
        public static final int abc_tooltip = 10032;
        /**
         * Names are ordered by comparing characters one at a time, and "abc" sorts before "act". A
         * new name inserted anywhere in the list shifts every later value up by one:
         * act_call_linphone would become 10034 and activity_leave_header would become 10139. Any
         * class still holding the old numbers would then point at the wrong entry.
         */
        public static final int act_call_linphone = 10033;
        public static final int activity_about_house = 10034;
        public static final int activity_add_car_visitors = 10035;
        public static final int activity_add_my_car = 10036;
        public static final int activity_add_report_contact = 10037;
        public static final int activity_advance_pay_property = 10038;
        public static final int activity_all_activity = 10039;
        public static final int activity_all_service = 10040;
        public static final int activity_all_topic = 10041;
        public static final int activity_anno_detail = 10042;
        public static final int activity_apply_home_warranty = 10043;
        public static final int activity_apply_invoice = 10044;
        public static final int activity_apply_invoice_success = 10045;
        public static final int activity_apply_success_home_warranty = 10046;
        public static final int activity_aritcle_release_particulars = 10047;
        public static final int activity_article_release_home = 10048;
        public static final int activity_article_release_in_put = 10049;
        public static final int activity_articlerelease_refuse = 10050;
        public static final int activity_artivle_release_detail = 10051;
        public static final int activity_ask_neighbourhood = 10052;
        public static final int activity_asking_item = 10053;
        public static final int activity_audio_vedio = 10054;
        public static final int activity_base_list = 10055;
        public static final int activity_base_offline_pay = 10056;
        public static final int activity_base_trans_status_bar = 10057;
        public static final int activity_belong_select = 10058;
        public static final int activity_bill_detail = 10059;
        public static final int activity_bind_phone_number = 10060;
        public static final int activity_bracelet = 10061;
        public static final int activity_bracelet_seting = 10062;
        public static final int activity_bracelet_step_count = 10063;
        public static final int activity_brush_loan_list = 10064;
        public static final int activity_cancle_acount = 10065;
        public static final int activity_cancle_acount_explain = 10066;
        public static final int activity_cancle_acount_success = 10067;
        public static final int activity_car_detail = 10068;
        public static final int activity_car_visitors = 10069;
        public static final int activity_car_visitors_detail = 10070;
        public static final int activity_cat_empty_view = 10071;
        public static final int activity_certification = 10072;
        public static final int activity_change_environment = 10073;
        public static final int activity_charge_detail = 10074;
        public static final int activity_charge_payment_for_fixed_car = 10075;
        public static final int activity_charge_payment_for_temporary_car = 10076;
        public static final int activity_chat_layout = 10077;
        public static final int activity_common_list = 10078;
        public static final int activity_common_topic = 10079;
        public static final int activity_common_webview = 10080;
        public static final int activity_commont_user_activity = 10081;
        public static final int activity_community = 10082;
        public static final int activity_complain_add = 10083;
        public static final int activity_complain_detail = 10084;
        public static final int activity_complain_list = 10085;
        public static final int activity_coupon = 10086;
        public static final int activity_custom_service = 10087;
        public static final int activity_data_loading = 10088;
        public static final int activity_decoration = 10089;
        public static final int activity_decoration_agreement = 10090;
        public static final int activity_decoration_cheak = 10091;
        public static final int activity_decoration_complete = 10092;
        public static final int activity_decoration_deatil = 10093;
        public static final int activity_decoration_delay = 10094;
        public static final int activity_decoration_examples = 10095;
        public static final int activity_decoration_fire = 10096;
        public static final int activity_decoration_fire_deatil = 10097;
        public static final int activity_decoration_fire_footer = 10098;
        public static final int activity_decoration_footer = 10099;
        public static final int activity_decoration_list = 10100;
        public static final int activity_decoration_on_files = 10101;
        public static final int activity_door_device_sort = 10102;
        public static final int activity_door_qrcode = 10103;
        public static final int activity_door_tip_layout = 10104;
        public static final int activity_edit_user_info = 10105;
        public static final int activity_electronic_invoice = 10106;
        public static final int activity_empty_buletooth = 10107;
        public static final int activity_endisable_service = 10108;
        public static final int activity_evaluation_warranty = 10109;
        public static final int activity_fans_follow_activity = 10110;
        public static final int activity_feed_back = 10111;
        public static final int activity_feedback_help = 10112;
        public static final int activity_forget_password = 10113;
        public static final int activity_fun_empty_view = 10114;
        public static final int activity_garbage_classify = 10115;
        public static final int activity_garbage_guide = 10116;
        public static final int activity_garbage_info = 10117;
        public static final int activity_garbage_search = 10118;
        public static final int activity_guide_page = 10119;
        public static final int activity_history_bill = 10120;
        public static final int activity_history_bill_detail = 10121;
        public static final int activity_house_common_webview = 10122;
        public static final int activity_house_people_count_new = 10123;
        public static final int activity_housekeeper_evaluation = 10124;
        public static final int activity_iadder_control = 10125;
        /**
         * When one name is a prefix of another, the shorter name comes first. So activity_index
         * gets 10126 and activity_index2 gets 10127.
         */
        public static final int activity_index = 10126;
        public static final int activity_index2 = 10127;
        public static final int activity_insurance_list = 10128;
        public static final int activity_intercom_list = 10129;
        public static final int activity_interlocution_datail = 10130;
        public static final int activity_interlocution_datail_header = 10131;
        public static final int activity_inviting_visitors = 10132;
        /**
         * The digit in activity_invoice3 is just another character in the ordering and has no
         * effect on the number. The field gets 10133 purely from its position between
         * activity_inviting_visitors and activity_invoices_list.
         */
        public static final int activity_invoice3 = 10133;
        public static final int activity_invoices_list = 10134;
        public static final int activity_invoidces_detail = 10135;
        public static final int activity_invoides_success = 10136;
        public static final int activity_keeper_service_area_list = 10137;
        /**
         * This is the last layout value, 10138 = 10005 + 133. None of the nested classes here uses
         * 10139 through 11295. That leaves room for 1157 more layout entries before reaching
         * 11296, the first menu value.
         */
        public static final int activity_leave_header = 10138;
    }

    /**
     * There are two menu constants, with the consecutive values 11296 and 11297. Like the other
     * lists, they are in name order.
     */
    public static final class menu {
        public static final int example_menu = 11296;
        public static final int example_menu2 = 11297;
    }

    /**
     * The single plurals value is 11298, directly after the last menu value. A third menu entry
     * appended as 11298 would share its number with mtrl_badge_content_description. An int would
     * then no longer tell the two apart, unless one of them were renumbered.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 11298;
    }

    /**
     * The string values run from 12872 through 13202 with no gaps: 331 names and 331 numbers. This
     * is the highest range among the four nested classes. The ranges follow the order of the class
     * names layout, menu, plurals, string, and no two of them overlap.
     */
    public static final class string {
        /**
         * A field's value is 12872 plus its position in this list, counting from zero. For
         * example, the field on the 128th step after this one is search_two, and 12872 + 128 =
         * 13000.
         */
        public static final int ppplugin_user_agreement_prompt = 12872;
        public static final int ppplugin_validtime_empty_prompt = 12873;
        public static final int ppplugin_verify_prompt = 12874;
        public static final int ppplugin_verifycode_empty_prompt = 12875;
        public static final int ppplugin_webview_title_coupon = 12876;
        public static final int ppplugin_yes_prompt = 12877;
        public static final int praise_dot = 12878;
        public static final int praise_lable = 12879;
        public static final int praise_my_praise = 12880;
        public static final int praise_text_hint = 12881;
        public static final int praise_text_title = 12882;
        public static final int praise_to_header_text = 12883;
        public static final int praise_to_hint_text = 12884;
        /**
         * Names ending in _key are ordinary members of this list. They are numbered by the same
         * spelling order as every other string and get no separate range.
         */
        public static final int pref_animation_enable_key = 12885;
        public static final int pref_auth_userid_key = 12886;
        public static final int pref_autostart_key = 12887;
        public static final int pref_background_mode_key = 12888;
        public static final int pref_debug_key = 12889;
        public static final int pref_default_account_key = 12890;
        public static final int pref_domain_key = 12891;
        public static final int pref_enable_outbound_proxy_key = 12892;
        public static final int pref_expire_key = 12893;
        public static final int pref_extra_accounts = 12894;
        public static final int pref_first_time_linphone_chat_storage = 12895;
        public static final int pref_image_sharing_server_key = 12896;
        public static final int pref_passwd_key = 12897;
        public static final int pref_proxy_key = 12898;
        public static final int pref_push_notification_key = 12899;
        public static final int pref_remote_provisioning_key = 12900;
        /**
         * A name and the same name with a suffix are two separate constants. pref_transport_tcp is
         * 12901 and pref_transport_tcp_key is 12902. The same pattern holds for the tls pair
         * (12903, 12904) and the udp pair (12905, 12906).
         */
        public static final int pref_transport_tcp = 12901;
        public static final int pref_transport_tcp_key = 12902;
        public static final int pref_transport_tls = 12903;
        public static final int pref_transport_tls_key = 12904;
        public static final int pref_transport_udp = 12905;
        public static final int pref_transport_udp_key = 12906;
        public static final int pref_transport_use_random_ports_key = 12907;
        public static final int pref_username_key = 12908;
        public static final int pref_video_use_front_camera_key = 12909;
        public static final int pref_wifi_only_key = 12910;
        public static final int preferential = 12911;
        public static final int privacy_policy = 12912;
        public static final int property_praised = 12913;
        public static final int push_cat_body = 12914;
        public static final int push_cat_head = 12915;
        public static final int push_reg_id_key = 12916;
        public static final int push_sender_id = 12917;
        public static final int push_type = 12918;
        public static final int qrcode_pay = 12919;
        public static final int quick_pay_merchant_order_id_used_title = 12920;
        public static final int quick_pay_merchant_order_info = 12921;
        public static final int quick_pay_orderid_null = 12922;
        public static final int quick_pay_password_input_hint = 12923;
        public static final int quick_pay_success = 12924;
        /**
         * The rc_ weekday and time-of-day names follow spelling, not calendar order.
         * rc_friday_format (12929) comes before rc_monday_format (12930), and rc_tuesday_format
         * (12939) comes after rc_thuresday_format (12938).
         */
        public static final int rc_afternoon_format = 12925;
        public static final int rc_conversation_list_empty_prompt = 12926;
        public static final int rc_day_format = 12927;
        public static final int rc_daybreak_format = 12928;
        public static final int rc_friday_format = 12929;
        public static final int rc_monday_format = 12930;
        public static final int rc_month_format = 12931;
        public static final int rc_morning_format = 12932;
        public static final int rc_night_format = 12933;
        public static final int rc_noon_format = 12934;
        public static final int rc_notice_network_unavailable = 12935;
        public static final int rc_saturday_format = 12936;
        /**
         * Each name is used exactly as spelled, and its value comes from that spelling.
         * rc_sunsay_format lands at 12937, between rc_saturday_format and rc_thuresday_format.
         * Changing the spelling would move the name and shift values around it.
         */
        public static final int rc_sunsay_format = 12937;
        public static final int rc_thuresday_format = 12938;
        public static final int rc_tuesday_format = 12939;
        public static final int rc_wednesday_format = 12940;
        public static final int rc_year_format = 12941;
        public static final int rc_yesterday_format = 12942;
        public static final int re_input = 12943;
        public static final int receive_file_email = 12944;
        public static final int redraw_ok = 12945;
        public static final int report_accepted = 12946;
        public static final int report_acquire_fails = 12947;
        public static final int report_being = 12948;
        public static final int report_being_processed = 12949;
        public static final int report_cancel = 12950;
        public static final int report_cancel_maintain = 12951;
        public static final int report_cannot_get = 12952;
        public static final int report_complaint = 12953;
        public static final int report_contact_name = 12954;
        public static final int report_contact_phone = 12955;
        public static final int report_create_add_time_select = 12956;
        public static final int report_delay = 12957;
        public static final int report_get_thing_defeated = 12958;
        public static final int report_get_thing_details = 12959;
        public static final int report_grade = 12960;
        public static final int report_have_evaluation = 12961;
        public static final int report_input_grade = 12962;
        public static final int report_input_message_too_long = 12963;
        public static final int report_maintain_evaluate = 12964;
        public static final int report_no_payment = 12965;
        public static final int report_not_symbol = 12966;
        public static final int report_paid = 12967;
        public static final int report_paused = 12968;
        public static final int report_query_defeated = 12969;
        public static final int report_query_fails = 12970;
        public static final int report_select_reason = 12971;
        public static final int report_select_type = 12972;
        public static final int report_submit = 12973;
        public static final int report_submit_succeed = 12974;
        public static final int report_succeed = 12975;
        public static final int report_unknown = 12976;
        public static final int report_wesleybb = 12977;
        public static final int reportcomplain_desc = 12978;
        public static final int reportcomplain_other = 12979;
        public static final int reportcomplain_other_hint = 12980;
        public static final int reportcomplain_submit = 12981;
        public static final int restart_cheak = 12982;
        public static final int result_page_title = 12983;
        public static final int return_qmf = 12984;
        public static final int revoke_authorization = 12985;
        public static final int revoke_privacy_policy_message = 12986;
        public static final int revoke_privacy_policy_title = 12987;
        public static final int risk_block_title = 12988;
        public static final int scancode_update_title = 12989;
        public static final int scancode_web_page_title_result = 12990;
        public static final int scancode_web_page_title_startpay = 12991;
        public static final int search_because_of = 12992;
        public static final int search_city_one = 12993;
        public static final int search_city_two = 12994;
        public static final int search_correlation = 12995;
        public static final int search_menu_title = 12996;
        /**
         * search_none, search_one, search_three and search_two run 12997 to 13000 in spelling
         * order, not by the number the word names. "th" sorts before "tw", so three gets 12999 and
         * two gets 13000.
         */
        public static final int search_none = 12997;
        public static final int search_one = 12998;
        public static final int search_three = 12999;
        /**
         * 13000 falls in the middle of the list. The values keep going up by one across it, with
         * no reset or gap where the digit count or leading digits change.
         */
        public static final int search_two = 13000;
        public static final int seed_due_error_info = 13001;
        public static final int seed_due_pos_error_info = 13002;
        public static final int select_building_title = 13003;
        public static final int select_city_name = 13004;
        public static final int select_community_name = 13005;
        public static final int select_community_search = 13006;
        public static final int select_house_title = 13007;
        public static final int select_neighbourhoods_title = 13008;
        public static final int select_pay_amount_above = 13009;
        public static final int select_pay_type = 13010;
        public static final int select_pay_type_dialog_confirm = 13011;
        public static final int select_pay_type_dialog_text = 13012;
        public static final int select_title = 13013;
        public static final int selectcommunity_no_such_item = 13014;
        public static final int selectcommunity_scan = 13015;
        public static final int server_exception = 13016;
        public static final int service_description = 13017;
        public static final int service_name = 13018;
        public static final int serving_people_evaluate = 13019;
        public static final int serving_people_for_myself = 13020;
        public static final int serving_people_grade = 13021;
        public static final int serving_people_line = 13022;
        public static final int serving_people_service_times = 13023;
        public static final int serving_people_title = 13024;
        public static final int session_timeout = 13025;
        public static final int set_password_tips = 13026;
        public static final int share_app = 13027;
        public static final int share_vistor = 13028;
        public static final int sign_empty_prompt = 13029;
        public static final int srl_component_falsify = 13030;
        public static final int srl_content_empty = 13031;
        public static final int srl_footer_failed = 13032;
        public static final int srl_footer_finish = 13033;
        public static final int srl_footer_loading = 13034;
        public static final int srl_footer_nothing = 13035;
        public static final int srl_footer_pulling = 13036;
        public static final int srl_footer_refreshing = 13037;
        public static final int srl_footer_release = 13038;
        public static final int srl_header_failed = 13039;
        public static final int srl_header_finish = 13040;
        public static final int srl_header_loading = 13041;
        public static final int srl_header_pulling = 13042;
        public static final int srl_header_refreshing = 13043;
        public static final int srl_header_release = 13044;
        public static final int srl_header_secondary = 13045;
        public static final int srl_header_update = 13046;
        public static final int statuecode_empty_prompt = 13047;
        public static final int statuecode_error_prompt = 13048;
        public static final int status_bar_notification_info_overflow = 13049;
        /**
         * stirng_and_hint, stopUpGrade and str_no_data follow one another because "sti", "sto" and
         * "str" compare at their third character. That gives 13050, then 13052 after
         * stirng_and_hint_other, then 13053.
         */
        public static final int stirng_and_hint = 13050;
        public static final int stirng_and_hint_other = 13051;
        /**
         * The ordering is case-sensitive, using character codes. A capital letter inside a name
         * affects its position only where the names being compared differ at that character.
         */
        public static final int stopUpGrade = 13052;
        public static final int str_no_data = 13053;
        public static final int str_null = 13054;
        public static final int string_hint = 13055;
        public static final int string_invoides_success = 13056;
        public static final int string_main_hint = 13057;
        public static final int string_main_hint_other = 13058;
        public static final int string_success_hint = 13059;
        public static final int sure = 13060;
        public static final int sure_ok = 13061;
        public static final int switch_nfc_pay = 13062;
        public static final int switch_scancode_pay = 13063;
        public static final int symbol = 13064;
        public static final int sync_account_name = 13065;
        public static final int sync_account_type = 13066;
        public static final int sync_mimetype = 13067;
        public static final int system_default_channel = 13068;
        public static final int tel_number_ums = 13069;
        public static final int text_add_bank_card = 13070;
        public static final int text_cancel_input_password = 13071;
        public static final int text_download_seed_success = 13072;
        public static final int text_exchange = 13073;
        public static final int text_nfc_download_seed = 13074;
        public static final int text_nfc_pay_01 = 13075;
        public static final int text_nfc_pay_02 = 13076;
        public static final int text_no_more_coupon = 13077;
        public static final int text_no_more_history_coupon = 13078;
        public static final int text_not_select_coupon = 13079;
        public static final int text_save = 13080;
        public static final int text_search_no = 13081;
        public static final int text_searching = 13082;
        public static final int text_stroll = 13083;
        public static final int text_sure = 13084;
        public static final int text_tips_input_password = 13085;
        public static final int text_welcome = 13086;
        public static final int timer_count_down_str_tail = 13087;
        public static final int tips_amount_free_pwd = 13088;
        public static final int tips_bank_phone_number = 13089;
        public static final int tips_calories = 13090;
        public static final int tips_distances = 13091;
        public static final int tips_input_password = 13092;
        public static final int tips_install_alipay = 13093;
        public static final int tips_nfc = 13094;
        public static final int tips_nfc_has_downloaded = 13095;
        public static final int tips_qr_code = 13096;
        public static final int tips_steps = 13097;
        public static final int title_activity_activity_pay_result = 13098;
        public static final int title_activity_activity_select_install = 13099;
        public static final int title_coupon = 13100;
        public static final int title_desc = 13101;
        public static final int title_dialog_disconnect_network = 13102;
        public static final int title_mobile_pay = 13103;
        public static final int title_nfc_pay = 13104;
        public static final int toast_dialog_no_bindcard = 13105;
        public static final int toast_dialog_no_bindcard_poshint = 13106;
        public static final int toast_dialog_view_pay_content = 13107;
        public static final int today_date_format = 13108;
        public static final int today_garbage_classify = 13109;
        public static final int token_empty_prompt = 13110;
        public static final int topay_all = 13111;
        public static final int topay_carport = 13112;
        public static final int trade_password_error = 13113;
        public static final int true_park = 13114;
        public static final int tunnel_mode_entry_value_3G_only = 13115;
        public static final int tunnel_mode_entry_value_always = 13116;
        public static final int tunnel_mode_entry_value_auto = 13117;
        public static final int unknown_incoming_call_name = 13118;
        public static final int unread_messages = 13119;
        /**
         * upGrade (13120) comes before updateContent (13121) because at the third character 'G' is
         * code 71 and 'd' is code 100. Uppercase letters sort before lowercase ones. Renaming
         * either field to a different case could swap their numbers.
         */
        public static final int upGrade = 13120;
        public static final int updateContent = 13121;
        /**
         * upgrade_all_packages and upgrade_all_packages_lave sit next to each other, 13122 and
         * 13123. The shorter name comes first because it is a prefix of the longer one.
         */
        public static final int upgrade_all_packages = 13122;
        public static final int upgrade_all_packages_lave = 13123;
        public static final int upgrade_file_createtime = 13124;
        public static final int upgrade_file_description = 13125;
        public static final int upgrade_file_not_adpater = 13126;
        public static final int upgrade_file_version = 13127;
        /**
         * The upsdk_ names form one run from 13128 through 13150. Their shared prefix keeps them
         * together under the spelling order, but the block has no range of its own. A name
         * inserted before it would move all 23 of them.
         */
        public static final int upsdk_app_dl_installing = 13128;
        public static final int upsdk_app_download_info_new = 13129;
        public static final int upsdk_app_size = 13130;
        public static final int upsdk_app_version = 13131;
        public static final int upsdk_cancel = 13132;
        public static final int upsdk_checking_update_prompt = 13133;
        public static final int upsdk_choice_update = 13134;
        public static final int upsdk_connect_server_fail_prompt_toast = 13135;
        public static final int upsdk_detail = 13136;
        public static final int upsdk_getting_message_fail_prompt_toast = 13137;
        public static final int upsdk_install = 13138;
        public static final int upsdk_no_available_network_prompt_toast = 13139;
        public static final int upsdk_ota_app_name = 13140;
        public static final int upsdk_ota_cancel = 13141;
        public static final int upsdk_ota_force_cancel_new = 13142;
        public static final int upsdk_ota_notify_updatebtn = 13143;
        public static final int upsdk_ota_title = 13144;
        public static final int upsdk_storage_utils = 13145;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 13146;
        public static final int upsdk_third_app_dl_install_failed = 13147;
        public static final int upsdk_third_app_dl_sure_cancel_download = 13148;
        public static final int upsdk_update_check_no_new_version = 13149;
        public static final int upsdk_updating = 13150;
        /**
         * user_QRcode_lable (13151) comes before user_agreement (13152) because 'Q' is code 81 and
         * 'a' is code 97. Both follow "user_", and that character is where they first differ.
         */
        public static final int user_QRcode_lable = 13151;
        public static final int user_agreement = 13152;
        public static final int user_app_lable = 13153;
        public static final int user_info_coupon = 13154;
        public static final int user_private = 13155;
        public static final int usercoupon_agreement = 13156;
        public static final int usercoupon_coupon_empty_msg = 13157;
        public static final int usercoupon_coupon_exchange_success = 13158;
        public static final int usercoupon_coupon_validate_to = 13159;
        public static final int userhouse_change_msg = 13160;
        public static final int userqr_myqr = 13161;
        public static final int userscore_score_rule = 13162;
        public static final int usersetting_cancel = 13163;
        public static final int usersetting_exit_msg = 13164;
        public static final int usersetting_isnewest_version = 13165;
        public static final int usersetting_ok = 13166;
        public static final int usersetting_update = 13167;
        public static final int verify_info_house_number = 13168;
        public static final int verify_info_input_hint = 13169;
        public static final int verify_info_project = 13170;
        public static final int verify_info_real_cardid = 13171;
        public static final int verify_info_real_name_hint = 13172;
        public static final int verify_info_result = 13173;
        public static final int verify_info_result_fail = 13174;
        public static final int verify_info_result_fail_title = 13175;
        public static final int verify_info_result_id_exist = 13176;
        public static final int verify_info_result_in_progress = 13177;
        public static final int verify_info_result_in_progress_content = 13178;
        public static final int verify_info_result_name_fail = 13179;
        public static final int verify_info_result_repeat = 13180;
        public static final int verify_info_result_success_content = 13181;
        public static final int verify_info_result_success_title = 13182;
        public static final int verify_info_select_hint = 13183;
        public static final int verify_info_tips = 13184;
        public static final int verify_info_title = 13185;
        public static final int verify_result_btn_close = 13186;
        /**
         * The verifyinfo_ names come after every verify_info_ name, 13187 onward against 13168
         * through 13185. That is because 'i' sorts after '_'.
         */
        public static final int verifyinfo_input_idcard = 13187;
        public static final int verifyinfo_input_idcard_tooshort = 13188;
        public static final int verifyinfo_input_name = 13189;
        public static final int verifyinfo_input_role = 13190;
        public static final int verifyinfo_input_roomcode = 13191;
        public static final int verifyinfo_input_sex = 13192;
        public static final int verifyinfo_jump_over = 13193;
        public static final int verifyinfo_owner = 13194;
        public static final int verifyresult_login_err = 13195;
        public static final int view_privacy_policy = 13196;
        public static final int wait_cheak = 13197;
        public static final int webview_redraw_msg = 13198;
        public static final int woman = 13199;
        public static final int work_order_assign_string = 13200;
        public static final int work_order_close_string = 13201;
        /**
         * This is the last string value, 13202 = 12872 + 330. A name that sorts after
         * xlistview_footer_hint_normal can be appended as 13203 without changing any earlier
         * value. A name that sorts anywhere before it shifts every value that follows.
         */
        public static final int xlistview_footer_hint_normal = 13202;
    }
}
