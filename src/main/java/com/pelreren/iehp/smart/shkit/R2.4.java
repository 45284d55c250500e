package com.pelreren.iehp.smart.shkit;

// Resource-constant class: its nested classes map resource names to their numeric IDs.
public final class R2 {

    /**
     * Every constant below is a static final int set from a literal, so javac copies its value
     * into each class that reads it. A changed value reaches those callers only after they are
     * recompiled as well. The same property lets these fields serve as switch case labels and as
     * annotation element values.
     */
    public static final class style {
        /**
         * Style IDs run from 0x1911 (6417) to 0x19b3 (6579) in steps of one, with no gaps or
         * repeats: 0x19b3 - 0x1911 + 1 = 163 entries. Each name here therefore maps to exactly one
         * ID.
         */
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x1911;
        public static final int Widget_AppCompat_Light_ActionBar_TabText=0x1912;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x1913;
        public static final int Widget_AppCompat_Light_ActionBar_TabView=0x1914;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x1915;
        public static final int Widget_AppCompat_Light_ActionButton=0x1916;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x1917;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x1918;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x1919;
        public static final int Widget_AppCompat_Light_ActivityChooserView=0x191a;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x191b;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x191c;
        public static final int Widget_AppCompat_Light_ListPopupWindow=0x191d;
        public static final int Widget_AppCompat_Light_ListView_DropDown=0x191e;
        public static final int Widget_AppCompat_Light_PopupMenu=0x191f;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x1920;
        public static final int Widget_AppCompat_Light_SearchView=0x1921;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x1922;
        public static final int Widget_AppCompat_ListMenuView=0x1923;
        public static final int Widget_AppCompat_ListPopupWindow=0x1924;
        public static final int Widget_AppCompat_ListView=0x1925;
        public static final int Widget_AppCompat_ListView_DropDown=0x1926;
        public static final int Widget_AppCompat_ListView_Menu=0x1927;
        public static final int Widget_AppCompat_PopupMenu=0x1928;
        public static final int Widget_AppCompat_PopupMenu_Overflow=0x1929;
        public static final int Widget_AppCompat_PopupWindow=0x192a;
        public static final int Widget_AppCompat_ProgressBar=0x192b;
        public static final int Widget_AppCompat_ProgressBar_Horizontal=0x192c;
        public static final int Widget_AppCompat_RatingBar=0x192d;
        public static final int Widget_AppCompat_RatingBar_Indicator=0x192e;
        public static final int Widget_AppCompat_RatingBar_Small=0x192f;
        public static final int Widget_AppCompat_SearchView=0x1930;
        public static final int Widget_AppCompat_SearchView_ActionBar=0x1931;
        public static final int Widget_AppCompat_SeekBar=0x1932;
        public static final int Widget_AppCompat_SeekBar_Discrete=0x1933;
        public static final int Widget_AppCompat_Spinner=0x1934;
        public static final int Widget_AppCompat_Spinner_DropDown=0x1935;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x1936;
        public static final int Widget_AppCompat_Spinner_Underlined=0x1937;
        public static final int Widget_AppCompat_TextView=0x1938;
        public static final int Widget_AppCompat_TextView_SpinnerItem=0x1939;
        public static final int Widget_AppCompat_Toolbar=0x193a;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x193b;
        /**
         * The Widget_Compat_ names come after every Widget_AppCompat_ name because 'C' (67) sorts
         * after 'A' (65). The values still continue the same run, at 0x193c.
         */
        public static final int Widget_Compat_NotificationActionContainer=0x193c;
        public static final int Widget_Compat_NotificationActionText=0x193d;
        public static final int Widget_Design_AppBarLayout=0x193e;
        public static final int Widget_Design_BottomNavigationView=0x193f;
        public static final int Widget_Design_BottomSheet_Modal=0x1940;
        public static final int Widget_Design_CollapsingToolbar=0x1941;
        public static final int Widget_Design_FloatingActionButton=0x1942;
        public static final int Widget_Design_NavigationView=0x1943;
        public static final int Widget_Design_ScrimInsetsFrameLayout=0x1944;
        public static final int Widget_Design_Snackbar=0x1945;
        public static final int Widget_Design_TabLayout=0x1946;
        public static final int Widget_Design_TextInputEditText=0x1947;
        public static final int Widget_Design_TextInputLayout=0x1948;
        public static final int Widget_MaterialComponents_ActionBar_Primary=0x1949;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=0x194a;
        public static final int Widget_MaterialComponents_ActionBar_Solid=0x194b;
        public static final int Widget_MaterialComponents_ActionBar_Surface=0x194c;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary=0x194d;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=0x194e;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface=0x194f;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=0x1950;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x1951;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x1952;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x1953;
        public static final int Widget_MaterialComponents_Badge=0x1954;
        public static final int Widget_MaterialComponents_BottomAppBar=0x1955;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x1956;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=0x1957;
        public static final int Widget_MaterialComponents_BottomNavigationView=0x1958;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x1959;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=0x195a;
        public static final int Widget_MaterialComponents_BottomSheet=0x195b;
        public static final int Widget_MaterialComponents_BottomSheet_Modal=0x195c;
        public static final int Widget_MaterialComponents_Button=0x195d;
        public static final int Widget_MaterialComponents_Button_Icon=0x195e;
        public static final int Widget_MaterialComponents_Button_OutlinedButton=0x195f;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x1960;
        public static final int Widget_MaterialComponents_Button_TextButton=0x1961;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x1962;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=0x1963;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x1964;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x1965;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=0x1966;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x1967;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x1968;
        public static final int Widget_MaterialComponents_CardView=0x1969;
        public static final int Widget_MaterialComponents_CheckedTextView=0x196a;
        /**
         * ChipGroup (0x196b) sits before Chip_Action (0x196c) because 'G' (71) sorts before '_'
         * (95). Any new Chip name must follow the same character-code order to keep the numbering
         * monotonic.
         */
        public static final int Widget_MaterialComponents_ChipGroup=0x196b;
        public static final int Widget_MaterialComponents_Chip_Action=0x196c;
        public static final int Widget_MaterialComponents_Chip_Choice=0x196d;
        public static final int Widget_MaterialComponents_Chip_Entry=0x196e;
        public static final int Widget_MaterialComponents_Chip_Filter=0x196f;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox=0x1970;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton=0x1971;
        public static final int Widget_MaterialComponents_CompoundButton_Switch=0x1972;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=0x1973;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=0x1974;
        public static final int Widget_MaterialComponents_FloatingActionButton=0x1975;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid=0x1976;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=0x1977;
        public static final int Widget_MaterialComponents_MaterialCalendar=0x1978;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day=0x1979;
        /**
         * DayTextView (0x197a) precedes Day_Invalid (0x197b) under the same rule, with 'T' (84)
         * before '_' (95). These are not grouped by their shared Day prefix.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=0x197a;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=0x197b;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x197c;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=0x197d;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=0x197e;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=0x197f;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=0x1980;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=0x1981;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=0x1982;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=0x1983;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=0x1984;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x1985;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item=0x1986;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year=0x1987;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=0x1988;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=0x1989;
        public static final int Widget_MaterialComponents_NavigationView=0x198a;
        public static final int Widget_MaterialComponents_PopupMenu=0x198b;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=0x198c;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x198d;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow=0x198e;
        public static final int Widget_MaterialComponents_ShapeableImageView=0x198f;
        public static final int Widget_MaterialComponents_Slider=0x1990;
        public static final int Widget_MaterialComponents_Snackbar=0x1991;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x1992;
        public static final int Widget_MaterialComponents_Snackbar_TextView=0x1993;
        public static final int Widget_MaterialComponents_TabLayout=0x1994;
        public static final int Widget_MaterialComponents_TabLayout_Colored=0x1995;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=0x1996;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x1997;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x1998;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x1999;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x199a;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x199b;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x199c;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x199d;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=0x199e;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x199f;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x19a0;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x19a1;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x19a2;
        public static final int Widget_MaterialComponents_TextView=0x19a3;
        public static final int Widget_MaterialComponents_Toolbar=0x19a4;
        public static final int Widget_MaterialComponents_Toolbar_Primary=0x19a5;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=0x19a6;
        public static final int Widget_MaterialComponents_Toolbar_Surface=0x19a7;
        public static final int Widget_MaterialComponents_Tooltip=0x19a8;
        public static final int Widget_Support_CoordinatorLayout=0x19a9;
        /**
         * Lowercase names sort after every Widget_ name, so they continue the run at 0x19aa rather
         * than starting a range of their own.
         */
        public static final int battery_progress_style=0x19aa;
        public static final int colorTempSeekbarStyle=0x19ab;
        public static final int common_alert_dialog=0x19ac;
        public static final int gshFadeAnim=0x19ad;
        public static final int mProgress_circle=0x19ae;
        public static final int mProgress_circle2=0x19af;
        public static final int my_progress_style=0x19b0;
        public static final int normalTransAnim=0x19b1;
        public static final int pop_anim_style2=0x19b2;
        /**
         * This is the last style ID, 0x19b3. Inserting a name in its sorted position while keeping
         * the step of one would shift every later value up by one. Classes compiled against the
         * old inlined values would then read the ID that now belongs to a neighbouring name.
         */
        public static final int theme_customer_progress_dialog=0x19b3;
    }
    /**
     * String IDs occupy 0x1303 (4867) to 0x13b4 (5044), 178 consecutive values. That range lies
     * entirely below the style range starting at 6417, so no value here equals any style value
     * above.
     */
    public static final class string {
        /**
         * The ordering rule is the same as in the style class. abc_ names come first only because
         * 'b' (98) sorts before 'c' (99) in accs_ and before every later prefix.
         */
        public static final int abc_action_bar_home_description=0x1303;
        public static final int abc_action_bar_home_description_format=0x1304;
        public static final int abc_action_bar_home_subtitle_description_format=0x1305;
        public static final int abc_action_bar_up_description=0x1306;
        public static final int abc_action_menu_overflow_description=0x1307;
        public static final int abc_action_mode_done=0x1308;
        public static final int abc_activity_chooser_view_see_all=0x1309;
        public static final int abc_activitychooserview_choose_application=0x130a;
        public static final int abc_capital_off=0x130b;
        public static final int abc_capital_on=0x130c;
        public static final int abc_font_family_body_1_material=0x130d;
        public static final int abc_font_family_body_2_material=0x130e;
        public static final int abc_font_family_button_material=0x130f;
        public static final int abc_font_family_caption_material=0x1310;
        public static final int abc_font_family_display_1_material=0x1311;
        public static final int abc_font_family_display_2_material=0x1312;
        public static final int abc_font_family_display_3_material=0x1313;
        public static final int abc_font_family_display_4_material=0x1314;
        public static final int abc_font_family_headline_material=0x1315;
        public static final int abc_font_family_menu_material=0x1316;
        public static final int abc_font_family_subhead_material=0x1317;
        public static final int abc_font_family_title_material=0x1318;
        public static final int abc_menu_alt_shortcut_label=0x1319;
        public static final int abc_menu_ctrl_shortcut_label=0x131a;
        public static final int abc_menu_delete_shortcut_label=0x131b;
        public static final int abc_menu_enter_shortcut_label=0x131c;
        public static final int abc_menu_function_shortcut_label=0x131d;
        public static final int abc_menu_meta_shortcut_label=0x131e;
        public static final int abc_menu_shift_shortcut_label=0x131f;
        public static final int abc_menu_space_shortcut_label=0x1320;
        public static final int abc_menu_sym_shortcut_label=0x1321;
        public static final int abc_prepend_shortcut_label=0x1322;
        public static final int abc_search_hint=0x1323;
        public static final int abc_searchview_description_clear=0x1324;
        public static final int abc_searchview_description_query=0x1325;
        public static final int abc_searchview_description_search=0x1326;
        public static final int abc_searchview_description_submit=0x1327;
        public static final int abc_searchview_description_voice=0x1328;
        public static final int abc_shareactionprovider_share_with=0x1329;
        public static final int abc_shareactionprovider_share_with_application=0x132a;
        public static final int abc_toolbar_collapse_description=0x132b;
        public static final int accs_permission_description=0x132c;
        public static final int accs_permission_label=0x132d;
        public static final int agoo_permission_description=0x132e;
        public static final int agoo_permission_label=0x132f;
        public static final int ap_mode_open=0x1330;
        public static final int app_name=0x1331;
        public static final int appbar_scrolling_view_behavior=0x1332;
        public static final int bottom_sheet_behavior=0x1333;
        public static final int character_counter_content_description=0x1334;
        public static final int character_counter_overflowed_content_description=0x1335;
        public static final int character_counter_pattern=0x1336;
        public static final int chip_text=0x1337;
        public static final int clear_text_end_icon_content_description=0x1338;
        public static final int error_icon_content_description=0x1339;
        public static final int exposed_dropdown_menu_content_description=0x133a;
        public static final int fab_transformation_scrim_behavior=0x133b;
        public static final int fab_transformation_sheet_behavior=0x133c;
        public static final int gsh_accept=0x133d;
        public static final int gsh_accessToken=0x133e;
        /**
         * A name that is a prefix of another sorts first. gsh_accessToken (0x133e) precedes
         * gsh_accessToken_not_null (0x133f), just as gsh_add_device (0x1342) precedes
         * gsh_add_device_cmd (0x1343).
         */
        public static final int gsh_accessToken_not_null=0x133f;
        public static final int gsh_add_action_one=0x1340;
        public static final int gsh_add_defense_device=0x1341;
        public static final int gsh_add_device=0x1342;
        public static final int gsh_add_device_cmd=0x1343;
        public static final int gsh_add_device_gateway_chose_tip=0x1344;
        public static final int gsh_add_device_gateway_chose_title=0x1345;
        public static final int gsh_add_device_remote=0x1346;
        public static final int gsh_add_excute_scene=0x1347;
        public static final int gsh_add_family_index_device=0x1348;
        public static final int gsh_add_family_string=0x1349;
        public static final int gsh_add_floor=0x134a;
        public static final int gsh_add_gateway=0x134b;
        public static final int gsh_add_gateway_tip=0x134c;
        public static final int gsh_add_gatway_text=0x134d;
        public static final int gsh_add_members=0x134e;
        public static final int gsh_add_new_scene=0x134f;
        public static final int gsh_add_recommend_device=0x1350;
        public static final int gsh_add_room=0x1351;
        public static final int gsh_add_voice=0x1352;
        public static final int gsh_add_voice_text=0x1353;
        public static final int gsh_air_condition_linkage_setting_fan=0x1354;
        public static final int gsh_air_condition_linkage_setting_switch=0x1355;
        public static final int gsh_air_condition_linkage_setting_tip=0x1356;
        public static final int gsh_air_condition_linkage_setting_tip2=0x1357;
        public static final int gsh_alarm=0x1358;
        public static final int gsh_alarm_detail=0x1359;
        public static final int gsh_alarm_empty=0x135a;
        public static final int gsh_alarm_empty_text=0x135b;
        public static final int gsh_alarm_more=0x135c;
        public static final int gsh_alarm_record=0x135d;
        public static final int gsh_alarm_record_title=0x135e;
        public static final int gsh_alarm_voice=0x135f;
        public static final int gsh_alarm_voice_tip=0x1360;
        public static final int gsh_all_select=0x1361;
        public static final int gsh_allot_device_pemisson=0x1362;
        public static final int gsh_allot_room_pemisson=0x1363;
        public static final int gsh_already_saved_img=0x1364;
        public static final int gsh_already_saved_to_cut=0x1365;
        public static final int gsh_already_saved_to_volume=0x1366;
        public static final int gsh_answer_text=0x1367;
        public static final int gsh_ap_config_ap_error=0x1368;
        public static final int gsh_ap_config_other_error=0x1369;
        public static final int gsh_ap_config_param_error=0x136a;
        public static final int gsh_ap_config_pwd_error=0x136b;
        public static final int gsh_ap_config_request=0x136c;
        public static final int gsh_ap_config_wifi_error=0x136d;
        public static final int gsh_app_name=0x136e;
        public static final int gsh_area_cur_chose_tip=0x136f;
        public static final int gsh_auto_file_not_exist=0x1370;
        public static final int gsh_auto_mode=0x1371;
        public static final int gsh_auto_name=0x1372;
        public static final int gsh_auto_wind=0x1373;
        public static final int gsh_back_home=0x1374;
        public static final int gsh_backup_fail=0x1375;
        public static final int gsh_backup_recovery_tip1=0x1376;
        public static final int gsh_backup_recovery_tip2=0x1377;
        public static final int gsh_backup_size=0x1378;
        public static final int gsh_backup_success=0x1379;
        public static final int gsh_backup_text=0x137a;
        public static final int gsh_backup_tip=0x137b;
        public static final int gsh_battery=0x137c;
        public static final int gsh_before_yesterday=0x137d;
        public static final int gsh_being_search=0x137e;
        /**
         * gsh_being_search_dev_string (0x137f), gsh_being_search_gw_string (0x1380) and
         * gsh_being_search_replace_gw_string (0x1381) are consecutive only because of sort order.
         * Their IDs carry no relation beyond adjacency.
         */
        public static final int gsh_being_search_dev_string=0x137f;
        public static final int gsh_being_search_gw_string=0x1380;
        public static final int gsh_being_search_replace_gw_string=0x1381;
        public static final int gsh_bidirectional_curtain_status_in_to_out=0x1382;
        public static final int gsh_bidirectional_curtain_status_out_to_in=0x1383;
        public static final int gsh_bind_sensor=0x1384;
        public static final int gsh_brand_list=0x1385;
        public static final int gsh_brightness=0x1386;
        public static final int gsh_btn_save=0x1387;
        public static final int gsh_camera=0x1388;
        /**
         * gsh_cancel_btn (0x1389), gsh_cancel_common (0x138b) and gsh_cancle (0x138e) are three
         * separate constants with near-identical names. Referencing the wrong one still compiles
         * and yields a different string ID.
         */
        public static final int gsh_cancel_btn=0x1389;
        public static final int gsh_cancel_collection_text=0x138a;
        public static final int gsh_cancel_common=0x138b;
        public static final int gsh_cancel_search_look_device=0x138c;
        public static final int gsh_cancel_search_look_gw=0x138d;
        /**
         * gsh_cancle sorts after gsh_cancel_search_look_gw because 'l' (108) follows 'e' (101) at
         * the sixth letter of the suffix, so it lands at 0x138e rather than beside gsh_cancel_btn.
         */
        public static final int gsh_cancle=0x138e;
        public static final int gsh_cannot_add_yourself=0x138f;
        public static final int gsh_card_record_title=0x1390;
        public static final int gsh_cat_eye_battery_manage=0x1391;
        public static final int gsh_cat_eye_battery_tip=0x1392;
        public static final int gsh_cat_eye_day_night_change=0x1393;
        public static final int gsh_cat_eye_day_night_change_auto=0x1394;
        public static final int gsh_cat_eye_day_night_change_auto_tip=0x1395;
        public static final int gsh_cat_eye_day_night_change_day=0x1396;
        public static final int gsh_cat_eye_day_night_change_day_tip=0x1397;
        public static final int gsh_cat_eye_day_night_change_night=0x1398;
        public static final int gsh_cat_eye_day_night_change_night_tip=0x1399;
        public static final int gsh_cat_eye_day_night_change_sensitivity=0x139a;
        public static final int gsh_cat_eye_detection_func_tip=0x139b;
        public static final int gsh_cat_eye_detection_mark=0x139c;
        public static final int gsh_cat_eye_detection_sensitivity=0x139d;
        public static final int gsh_cat_eye_detection_setting=0x139e;
        public static final int gsh_cat_eye_detection_type=0x139f;
        public static final int gsh_cat_eye_detection_type_ai_face=0x13a0;
        public static final int gsh_cat_eye_detection_type_body=0x13a1;
        public static final int gsh_cat_eye_device_notify_way=0x13a2;
        public static final int gsh_cat_eye_door_bell_call=0x13a3;
        public static final int gsh_cat_eye_message_notify_setting=0x13a4;
        public static final int gsh_cat_eye_sensitivity_high=0x13a5;
        public static final int gsh_cat_eye_sensitivity_low=0x13a6;
        public static final int gsh_cat_eye_sensitivity_middle=0x13a7;
        public static final int gsh_cat_eye_wifi_ssid=0x13a8;
        public static final int gsh_cateye=0x13a9;
        public static final int gsh_center_device=0x13aa;
        public static final int gsh_change_control=0x13ab;
        public static final int gsh_change_phone_current_user_number=0x13ac;
        public static final int gsh_change_phone_number=0x13ad;
        public static final int gsh_change_phone_number_prompt=0x13ae;
        public static final int gsh_change_phone_post_prompt=0x13af;
        public static final int gsh_change_phone_user_number=0x13b0;
        public static final int gsh_change_success=0x13b1;
        public static final int gsh_change_wifi=0x13b2;
        public static final int gsh_change_wifi_tip=0x13b3;
        /**
         * This is the last string ID, 0x13b4 (5044). The next value in sequence would be 0x13b5
         * (5045), still below the first style ID 0x1911 (6417), so appending one entry here keeps
         * the two ranges apart.
         */
        public static final int gsh_changing=0x13b4;
    }
}
