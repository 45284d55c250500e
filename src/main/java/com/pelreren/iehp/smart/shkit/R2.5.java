package com.pelreren.iehp.smart.shkit;

/**
 * Holds only int constants, grouped under the nested class below. Every field is a compile-time
 * constant, so Java copies its value into each class that reads it when that class is compiled.
 * Changing a number here therefore does not reach code that was compiled earlier; that code keeps
 * the old value until it is rebuilt.
 */
public final class R2 {

    /**
     * Names in this group are sorted alphabetically, and the values count up by one in that same
     * order, starting at 0x111D and leaving no gaps. A name's position in the list and its value
     * are tied together: value = 0x111D + index. Here gsh_activity_main is index 127, so 0x111D +
     * 127 = 0x119C (4508 decimal). Inserting a name in the middle keeps that rule only if every
     * later value shifts up by one. Appending with a new, unused value keeps the existing numbers
     * but breaks the sorted order.
     */
    public static final class layout {
        /**
         * First and lowest value in the group. Code that checks whether an int falls in this block
         * can use 0x111D as the inclusive lower bound, as long as no entry is added below it.
         */
        public static final int gsh_activity_add_action=0x111D;

        public static final int gsh_activity_add_condition=0x111E;

        public static final int gsh_activity_add_control=0x111F;

        public static final int gsh_activity_add_device=0x1120;

        public static final int gsh_activity_add_device_gateway_chose=0x1121;

        public static final int gsh_activity_add_family=0x1122;

        public static final int gsh_activity_add_floor=0x1123;

        public static final int gsh_activity_add_gateway=0x1124;

        public static final int gsh_activity_add_linkage=0x1125;

        public static final int gsh_activity_add_member=0x1126;

        public static final int gsh_activity_add_member_list=0x1127;

        public static final int gsh_activity_add_motion=0x1128;

        public static final int gsh_activity_add_recommend_scene=0x1129;

        public static final int gsh_activity_add_room=0x112A;

        public static final int gsh_activity_add_scene=0x112B;

        public static final int gsh_activity_add_voice=0x112C;

        public static final int gsh_activity_add_wifi_device=0x112D;

        public static final int gsh_activity_airbox_setting=0x112E;

        public static final int gsh_activity_aircondition=0x112F;

        public static final int gsh_activity_alarm_record=0x1130;

        public static final int gsh_activity_ap_config_wifi=0x1131;

        public static final int gsh_activity_authorize_for_third=0x1132;

        public static final int gsh_activity_base_camera_paring=0x1133;

        public static final int gsh_activity_bind_house=0x1134;

        public static final int gsh_activity_bind_sensor=0x1135;

        public static final int gsh_activity_binding_selection_device=0x1136;

        public static final int gsh_activity_bioland=0x1137;

        public static final int gsh_activity_bioland_detail=0x1138;

        public static final int gsh_activity_brand=0x1139;

        public static final int gsh_activity_camera=0x113A;

        public static final int gsh_activity_camera_alarm_detail=0x113B;

        public static final int gsh_activity_camera_alarm_list=0x113C;

        public static final int gsh_activity_camera_config_init=0x113D;

        public static final int gsh_activity_camera_detail=0x113E;

        public static final int gsh_activity_camera_hint=0x113F;

        public static final int gsh_activity_camera_record_list=0x1140;

        public static final int gsh_activity_capture=0x1141;

        public static final int gsh_activity_cat_eye_battery_manage=0x1142;

        public static final int gsh_activity_cat_eye_common_setting=0x1143;

        public static final int gsh_activity_cat_eye_day_night_change=0x1144;

        public static final int gsh_activity_cat_eye_detection_type_chose=0x1145;

        public static final int gsh_activity_cat_eye_relate_door_bell=0x1146;

        public static final int gsh_activity_cat_eye_sensitivity_setting=0x1147;

        public static final int gsh_activity_change_environment=0x1148;

        public static final int gsh_activity_change_name=0x1149;

        public static final int gsh_activity_change_password=0x114A;

        public static final int gsh_activity_change_phone_number=0x114B;

        public static final int gsh_activity_change_power=0x114C;

        public static final int gsh_activity_check_phone=0x114D;

        public static final int gsh_activity_choose_controled_device=0x114E;

        public static final int gsh_activity_choose_device=0x114F;

        public static final int gsh_activity_combine_sensor=0x1150;

        public static final int gsh_activity_combined_shape=0x1151;

        public static final int gsh_activity_common_setting=0x1152;

        public static final int gsh_activity_config_wifi=0x1153;

        public static final int gsh_activity_connect_failed=0x1154;

        public static final int gsh_activity_connect_wifi_tip=0x1155;

        public static final int gsh_activity_contact_us=0x1156;

        public static final int gsh_activity_control_common=0x1157;

        public static final int gsh_activity_control_second_common=0x1158;

        public static final int gsh_activity_curtain=0x1159;

        public static final int gsh_activity_curtain_control=0x115A;

        public static final int gsh_activity_curtain_setting=0x115B;

        public static final int gsh_activity_defence_list=0x115C;

        public static final int gsh_activity_defence_message_list=0x115D;

        public static final int gsh_activity_defence_plan_list=0x115E;

        public static final int gsh_activity_defence_settings=0x115F;

        public static final int gsh_activity_delete_account=0x1160;

        public static final int gsh_activity_detection_setting=0x1161;

        public static final int gsh_activity_device_added=0x1162;

        public static final int gsh_activity_device_association=0x1163;

        public static final int gsh_activity_device_config=0x1164;

        public static final int gsh_activity_device_hint=0x1165;

        public static final int gsh_activity_device_manage_list=0x1166;

        public static final int gsh_activity_device_management=0x1167;

        public static final int gsh_activity_device_sort=0x1168;

        public static final int gsh_activity_device_timing_setting=0x1169;

        public static final int gsh_activity_device_virtual=0x116A;

        public static final int gsh_activity_dimmer=0x116B;

        public static final int gsh_activity_dimmer_control=0x116C;

        public static final int gsh_activity_dimmer_setting=0x116D;

        public static final int gsh_activity_door_bell=0x116E;

        public static final int gsh_activity_doorlock=0x116F;

        public static final int gsh_activity_double_curtain_control=0x1170;

        public static final int gsh_activity_double_curtain_setting=0x1171;

        public static final int gsh_activity_edit_camera=0x1172;

        public static final int gsh_activity_edit_device=0x1173;

        public static final int gsh_activity_edit_gateway=0x1174;

        public static final int gsh_activity_edit_infrared_device=0x1175;

        /**
         * Every value in this group is distinct. Because they are constants, they can serve as
         * case labels in a switch. A second name with an equal value would make those two names
         * impossible to tell apart by value, and putting both in one switch would not compile.
         */
        public static final int gsh_activity_excute=0x1176;

        public static final int gsh_activity_family_data=0x1177;

        public static final int gsh_activity_family_index=0x1178;

        public static final int gsh_activity_family_index_analysis=0x1179;

        public static final int gsh_activity_family_management=0x117A;

        public static final int gsh_activity_family_member=0x117B;

        public static final int gsh_activity_floorheating_control=0x117C;

        public static final int gsh_activity_floorheating_setting=0x117D;

        public static final int gsh_activity_fragment_common_offline_help=0x117E;

        public static final int gsh_activity_gateway_ap_config_status=0x117F;

        public static final int gsh_activity_gateway_ap_config_tip=0x1180;

        public static final int gsh_activity_gateway_ap_config_wifi=0x1181;

        public static final int gsh_activity_gateway_backup=0x1182;

        public static final int gsh_activity_gateway_detail=0x1183;

        public static final int gsh_activity_gateway_network_config=0x1184;

        public static final int gsh_activity_gateway_offline=0x1185;

        public static final int gsh_activity_gwcheck_update=0x1186;

        public static final int gsh_activity_image_crop=0x1187;

        public static final int gsh_activity_image_grid=0x1188;

        public static final int gsh_activity_image_preview=0x1189;

        public static final int gsh_activity_infrared_air=0x118A;

        public static final int gsh_activity_infrared_air_study=0x118B;

        public static final int gsh_activity_infrared_device=0x118C;

        public static final int gsh_activity_infrared_electric_fan=0x118D;

        public static final int gsh_activity_infrared_electric_fan_study=0x118E;

        public static final int gsh_activity_infrared_operator_chose=0x118F;

        public static final int gsh_activity_infrared_self_learn_air=0x1190;

        public static final int gsh_activity_infrared_study=0x1191;

        public static final int gsh_activity_infrared_tv_box_study=0x1192;

        public static final int gsh_activity_infrared_type=0x1193;

        public static final int gsh_activity_input_code=0x1194;

        public static final int gsh_activity_jzz_connect_failed=0x1195;

        public static final int gsh_activity_jzz_connect_to_wifi=0x1196;

        public static final int gsh_activity_jzz_connecting=0x1197;

        public static final int gsh_activity_jzz_wifi_config=0x1198;

        public static final int gsh_activity_linkage=0x1199;

        public static final int gsh_activity_linkage_tips=0x119A;

        public static final int gsh_activity_login=0x119B;

        /**
         * Worked example of the numbering rule: 127 entries come before this one, so its value is
         * 0x111D + 0x7F = 0x119C.
         */
        public static final int gsh_activity_main=0x119C;

        public static final int gsh_activity_manager_update=0x119D;

        public static final int gsh_activity_monitoring=0x119E;

        public static final int gsh_activity_msg=0x119F;

        public static final int gsh_activity_msg_remind_set=0x11A0;

        public static final int gsh_activity_my_code=0x11A1;

        public static final int gsh_activity_my_collection=0x11A2;

        public static final int gsh_activity_network_config=0x11A3;

        public static final int gsh_activity_new_phone_number=0x11A4;

        public static final int gsh_activity_newwind=0x11A5;

        public static final int gsh_activity_newwind_control=0x11A6;

        public static final int gsh_activity_outlet_control=0x11A7;

        public static final int gsh_activity_outlet_setting=0x11A8;

        public static final int gsh_activity_permission_set=0x11A9;

        public static final int gsh_activity_phone_search=0x11AA;

        public static final int gsh_activity_play_video=0x11AB;

        public static final int gsh_activity_plugin_loading=0x11AC;

        public static final int gsh_activity_plugin_update=0x11AD;

        public static final int gsh_activity_reset_password=0x11AE;

        public static final int gsh_activity_room_manager=0x11AF;

        public static final int gsh_activity_room_sort=0x11B0;

        public static final int gsh_activity_save_or_update_defence_plan=0x11B1;

        public static final int gsh_activity_sbk_add_error=0x11B2;

        public static final int gsh_activity_scan_code_login=0x11B3;

        public static final int gsh_activity_scan_fail=0x11B4;

        public static final int gsh_activity_scan_qr_code_fail=0x11B5;

        public static final int gsh_activity_scene_info=0x11B6;

        public static final int gsh_activity_search=0x11B7;

        public static final int gsh_activity_search_device=0x11B8;

        public static final int gsh_activity_search_device_item=0x11B9;

        public static final int gsh_activity_security_alarm_auth=0x11BA;

        public static final int gsh_activity_select_alarm_level=0x11BB;

        public static final int gsh_activity_select_defence_plan=0x11BC;

        public static final int gsh_activity_select_defence_time=0x11BD;

        public static final int gsh_activity_select_device_details=0x11BE;

        public static final int gsh_activity_select_device_model=0x11BF;

        public static final int gsh_activity_select_family=0x11C0;

        public static final int gsh_activity_select_scene_bg=0x11C1;

        public static final int gsh_activity_select_voice=0x11C2;

        public static final int gsh_activity_sensor_type_info=0x11C3;

        public static final int gsh_activity_set_delay_list=0x11C4;

        public static final int gsh_activity_set_network=0x11C5;

        public static final int gsh_activity_set_offline_control=0x11C6;

        public static final int gsh_activity_setting=0x11C7;

        public static final int gsh_activity_setting_common=0x11C8;

        public static final int gsh_activity_setting_infrared_air=0x11C9;

        public static final int gsh_activity_six_scene_panel_control=0x11CA;

        public static final int gsh_activity_smart_home_webview=0x11CB;

        public static final int gsh_activity_smart_lock_card_manager=0x11CC;

        public static final int gsh_activity_smart_mirror_control=0x11CD;

        public static final int gsh_activity_smartlock_add_psw=0x11CE;

        public static final int gsh_activity_smartlock_disposable_psw=0x11CF;

        public static final int gsh_activity_smartlock_disposable_psw_record=0x11D0;

        public static final int gsh_activity_smartlock_disposable_psw_suc=0x11D1;

        public static final int gsh_activity_smartlock_finger_print_and_psw_manager=0x11D2;

        public static final int gsh_activity_smartlock_gudie_when_offline=0x11D3;

        public static final int gsh_activity_smartlock_manager_edit=0x11D4;

        public static final int gsh_activity_smartlock_record=0x11D5;

        public static final int gsh_activity_smartlock_setting=0x11D6;

        public static final int gsh_activity_sound_wave_config_wifi=0x11D7;

        public static final int gsh_activity_sweep=0x11D8;

        public static final int gsh_activity_switch_control=0x11D9;

        public static final int gsh_activity_switch_setting=0x11DA;

        public static final int gsh_activity_tem_hum_setting=0x11DB;

        public static final int gsh_activity_test=0x11DC;

        public static final int gsh_activity_third_auth=0x11DD;

        public static final int gsh_activity_third_switch=0x11DE;

        public static final int gsh_activity_third_voice=0x11DF;

        public static final int gsh_activity_timing_reapt=0x11E0;

        public static final int gsh_activity_timing_set=0x11E1;

        public static final int gsh_activity_tv_box=0x11E2;

        public static final int gsh_activity_tv_box_setting=0x11E3;

        public static final int gsh_activity_two_status_sensor_setting=0x11E4;

        public static final int gsh_activity_user_data=0x11E5;

        public static final int gsh_activity_valid_time=0x11E6;

        public static final int gsh_activity_verification_phone=0x11E7;

        public static final int gsh_activity_version_update=0x11E8;

        public static final int gsh_activity_video_login=0x11E9;

        public static final int gsh_activity_voice=0x11EA;

        public static final int gsh_activity_voice_setting=0x11EB;

        public static final int gsh_activity_wechat_code=0x11EC;

        public static final int gsh_activity_wifi_config=0x11ED;

        public static final int gsh_activity_wlan_control=0x11EE;

        /**
         * The gsh_adapter_ names begin here, but the count does not restart. This value is the
         * previous entry plus one (0x11EE + 1). The prefixes shown in the names do not each get
         * their own numeric range, so no value range can be used to tell an adapter name from an
         * activity name.
         */
        public static final int gsh_adapter_ad_banner=0x11EF;

        public static final int gsh_adapter_add_device_list_item=0x11F0;

        public static final int gsh_adapter_add_device_list_item_title=0x11F1;

        public static final int gsh_adapter_add_voice_item=0x11F2;

        public static final int gsh_adapter_alarm_level_item=0x11F3;

        public static final int gsh_adapter_alarm_list_item=0x11F4;

        public static final int gsh_adapter_bioland_record=0x11F5;

        public static final int gsh_adapter_camera_alarm_item=0x11F6;

        public static final int gsh_adapter_camera_item=0x11F7;

        public static final int gsh_adapter_cateye_list_item=0x11F8;

        public static final int gsh_adapter_defence_plan_item=0x11F9;

        public static final int gsh_adapter_device_action_item=0x11FA;

        public static final int gsh_adapter_device_error=0x11FB;

        public static final int gsh_adapter_device_sort_item=0x11FC;

        public static final int gsh_adapter_family_index_device_item=0x11FD;

        public static final int gsh_adapter_folder_list_item=0x11FE;

        public static final int gsh_adapter_home_page_family_index_alerm_item=0x11FF;

        public static final int gsh_adapter_house_list_item=0x1200;

        public static final int gsh_adapter_image_list_item=0x1201;

        public static final int gsh_adapter_lack_defence_device_item=0x1202;

        public static final int gsh_adapter_lack_index_device_item=0x1203;

        public static final int gsh_adapter_link_tv_item=0x1204;

        public static final int gsh_adapter_my_collection_item=0x1205;

        public static final int gsh_adapter_no_device_action_item=0x1206;

        public static final int gsh_adapter_play_inde_activity=0x1207;

        public static final int gsh_adapter_play_inde_banner=0x1208;

        public static final int gsh_adapter_play_inde_play_info=0x1209;

        public static final int gsh_adapter_play_index_classroom=0x120A;

        public static final int gsh_adapter_play_index_device_strategy=0x120B;

        public static final int gsh_adapter_pop_family_list_new=0x120C;

        public static final int gsh_adapter_recommend_scene_item=0x120D;

        public static final int gsh_adapter_record_list_item=0x120E;

        public static final int gsh_adapter_room_device_item=0x120F;

        public static final int gsh_adapter_room_sort_item=0x1210;

        public static final int gsh_adapter_scene_banner=0x1211;

        public static final int gsh_adapter_scene_item=0x1212;

        public static final int gsh_adapter_select_device_model_item=0x1213;

        public static final int gsh_adapter_select_family_item=0x1214;

        public static final int gsh_adapter_select_scene_bg_item=0x1215;

        public static final int gsh_adapter_smart_lock_record=0x1216;

        public static final int gsh_adapter_smartlock_disposable_psw_record=0x1217;

        public static final int gsh_adapter_smartlock_finger_print_manager=0x1218;

        public static final int gsh_adapter_third_auth_item=0x1219;

        public static final int gsh_adapter_voice_item=0x121A;

        public static final int gsh_adapter_wlan_control_item=0x121B;

        /**
         * Here the names leave the gsh_activity_ and gsh_adapter_ prefixes, and single-word groups
         * such as dialog, fragment, item, pickerview and pop are mixed in by alphabetical order
         * alone. The values stay consecutive across these changes.
         */
        public static final int gsh_add_device_search=0x121C;

        public static final int gsh_add_device_suc_dialog=0x121D;

        public static final int gsh_address_picker_view=0x121E;

        public static final int gsh_ai_senor_dialog=0x121F;

        public static final int gsh_alarm_record_landscape_bar=0x1220;

        public static final int gsh_alarm_record_portrait_bar=0x1221;

        public static final int gsh_authorize_for_third_item=0x1222;

        public static final int gsh_banner=0x1223;

        public static final int gsh_base_host_activity_plugin_test=0x1224;

        public static final int gsh_camera_landscape_bar=0x1225;

        public static final int gsh_camera_portrait_bar=0x1226;

        public static final int gsh_common_dialog=0x1227;

        public static final int gsh_common_dialog_list=0x1228;

        public static final int gsh_common_popupwindow=0x1229;

        public static final int gsh_common_toast_layout=0x122A;

        public static final int gsh_custom_tip_marker_view=0x122B;

        public static final int gsh_device_kind_item=0x122C;

        public static final int gsh_di_senor_dialog=0x122D;

        public static final int gsh_dialog_delete_account=0x122E;

        /**
         * The gsh_dialog_fragment_ names sort after gsh_dialog_delete_account and before
         * gsh_dialog_play_back_speed. Their values follow that alphabetical position, not any
         * grouping by kind.
         */
        public static final int gsh_dialog_fragment_air_condition_control=0x122F;

        public static final int gsh_dialog_fragment_air_condition_linkage_setting=0x1230;

        public static final int gsh_dialog_fragment_air_condition_setting=0x1231;

        public static final int gsh_dialog_fragment_area_info_select=0x1232;

        public static final int gsh_dialog_fragment_common_edit=0x1233;

        public static final int gsh_dialog_fragment_get_token=0x1234;

        public static final int gsh_dialog_fragment_select_tv=0x1235;

        public static final int gsh_dialog_fragment_smart_lock_control=0x1236;

        public static final int gsh_dialog_fragment_smart_lock_linkage=0x1237;

        public static final int gsh_dialog_fragment_smart_mirror_air_setting=0x1238;

        public static final int gsh_dialog_fragment_smartmirror_condition_setting=0x1239;

        public static final int gsh_dialog_fragment_timing_option=0x123A;

        public static final int gsh_dialog_play_back_speed=0x123B;

        public static final int gsh_dialog_smartlock_verify=0x123C;

        public static final int gsh_dialogload=0x123D;

        public static final int gsh_edit_dialog=0x123E;

        public static final int gsh_edit_room_dialog=0x123F;

        public static final int gsh_edit_scene_name_dialog=0x1240;

        public static final int gsh_family_member_item=0x1241;

        public static final int gsh_float_view_item=0x1242;

        public static final int gsh_footview_add_scene=0x1243;

        public static final int gsh_footview_condition=0x1244;

        /**
         * The gsh_fragment_ names continue the same single sequence. Their values do not form a
         * separate range either, and sit between the gsh_footview_ and gsh_guide_ entries.
         */
        public static final int gsh_fragment_bioland_common=0x1245;

        public static final int gsh_fragment_bioland_content=0x1246;

        public static final int gsh_fragment_common_offline_help=0x1247;

        public static final int gsh_fragment_dimmer_linkage_setting=0x1248;

        public static final int gsh_fragment_floor_heating_linkage_setting=0x1249;

        public static final int gsh_fragment_monitoring_panel_linkage=0x124A;

        public static final int gsh_fragment_msg=0x124B;

        public static final int gsh_fragment_my_page=0x124C;

        public static final int gsh_fragment_new_home_page=0x124D;

        public static final int gsh_fragment_new_room=0x124E;

        public static final int gsh_fragment_new_wind_linkage_setting=0x124F;

        public static final int gsh_fragment_play=0x1250;

        public static final int gsh_fragment_scene_list=0x1251;

        public static final int gsh_fragment_scene_page=0x1252;

        public static final int gsh_fragment_scene_recommend=0x1253;

        public static final int gsh_fragment_smartlock_finger_print_manager=0x1254;

        public static final int gsh_fragment_smartmirror_air=0x1255;

        public static final int gsh_fragment_smartmirror_heating=0x1256;

        public static final int gsh_fragment_smartmirror_new_wind=0x1257;

        public static final int gsh_fragment_smartmirror_scene=0x1258;

        public static final int gsh_fragment_tip=0x1259;

        public static final int gsh_fragment_voice_list_string=0x125A;

        public static final int gsh_guide_page=0x125B;

        public static final int gsh_include_pickerview_topbar=0x125C;

        public static final int gsh_include_top_bar=0x125D;

        public static final int gsh_index_analysis_alarm_item=0x125E;

        public static final int gsh_index_analysis_device_item=0x125F;

        /**
         * The gsh_item_ block runs from 0x1260 to 0x128B, 44 entries in all (0x128B - 0x1260 + 1 =
         * 0x2C). It lies wholly inside the shared sequence.
         */
        public static final int gsh_item_add_device_gateway_chose=0x1260;

        public static final int gsh_item_add_device_header=0x1261;

        public static final int gsh_item_address_text=0x1262;

        public static final int gsh_item_alarm_view=0x1263;

        public static final int gsh_item_area_info_select=0x1264;

        public static final int gsh_item_association_device=0x1265;

        public static final int gsh_item_bind_sensor=0x1266;

        public static final int gsh_item_binding_device=0x1267;

        public static final int gsh_item_binding_scene=0x1268;

        public static final int gsh_item_brand_listview=0x1269;

        public static final int gsh_item_change_power=0x126A;

        public static final int gsh_item_check=0x126B;

        public static final int gsh_item_choose_sensor=0x126C;

        public static final int gsh_item_condition=0x126D;

        public static final int gsh_item_condition_model=0x126E;

        public static final int gsh_item_controled_device=0x126F;

        public static final int gsh_item_defense_list=0x1270;

        public static final int gsh_item_device_choose=0x1271;

        public static final int gsh_item_device_delay_list=0x1272;

        public static final int gsh_item_device_item=0x1273;

        public static final int gsh_item_device_type_total=0x1274;

        public static final int gsh_item_family=0x1275;

        public static final int gsh_item_floor=0x1276;

        public static final int gsh_item_floor_permisson=0x1277;

        public static final int gsh_item_home_drawer_my_family=0x1278;

        public static final int gsh_item_infrared_device=0x1279;

        public static final int gsh_item_infrared_device_type=0x127A;

        public static final int gsh_item_linkage=0x127B;

        public static final int gsh_item_msg=0x127C;

        public static final int gsh_item_permission=0x127D;

        public static final int gsh_item_pop_floor_new=0x127E;

        public static final int gsh_item_push_list=0x127F;

        public static final int gsh_item_recommend=0x1280;

        public static final int gsh_item_recommend_linkage=0x1281;

        public static final int gsh_item_repeat_check=0x1282;

        public static final int gsh_item_room_manager=0x1283;

        public static final int gsh_item_set_delay_list=0x1284;

        public static final int gsh_item_smart_mirror_setting=0x1285;

        public static final int gsh_item_switch_road=0x1286;

        public static final int gsh_item_tablayout_tab=0x1287;

        public static final int gsh_item_time_view=0x1288;

        public static final int gsh_item_tv_box_operator=0x1289;

        public static final int gsh_item_voice_string=0x128A;

        public static final int gsh_item_voice_string2=0x128B;

        public static final int gsh_lack_defence_device_activity=0x128C;

        public static final int gsh_lack_index_device_activity=0x128D;

        public static final int gsh_layout_basepickerview=0x128E;

        public static final int gsh_layout_guide_page=0x128F;

        public static final int gsh_layout_home_family_drawer=0x1290;

        public static final int gsh_layout_home_update=0x1291;

        public static final int gsh_layout_no_data=0x1292;

        public static final int gsh_layout_switch_item=0x1293;

        public static final int gsh_layout_updata_gw=0x1294;

        public static final int gsh_link_tv_dialog=0x1295;

        public static final int gsh_list_item_image=0x1296;

        public static final int gsh_pickerview_options=0x1297;

        public static final int gsh_pickerview_time=0x1298;

        public static final int gsh_pop_address_picker=0x1299;

        public static final int gsh_pop_family_list=0x129A;

        public static final int gsh_pop_family_list_new=0x129B;

        public static final int gsh_pop_floor_list=0x129C;

        public static final int gsh_pop_floor_list_new=0x129D;

        public static final int gsh_pop_folder=0x129E;

        public static final int gsh_pop_right_top_function_menu_list=0x129F;

        public static final int gsh_popup_window_offline_control=0x12A0;

        public static final int gsh_popupwindow_camera_more=0x12A1;

        public static final int gsh_popupwindow_infrared_more=0x12A2;

        /**
         * Last and highest value. 0x12A3 - 0x111D = 390, so the group holds 391 entries and covers
         * the closed range 0x111D..0x12A3. A new name that sorts after this one and takes 0x12A4
         * keeps both the alphabetical order and the one-step numbering without renumbering
         * anything.
         */
        public static final int gsh_popupwindow_select_floor_room=0x12A3;
    }
}
