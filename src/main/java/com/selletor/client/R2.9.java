package com.selletor.client;

/**
 * Every field below is a compile-time constant, so javac copies the literal value into each class
 * that reads it. A changed number here does not reach callers that were already compiled. Until
 * they are rebuilt, they keep the old value with no error.
 */
public final class R2 {
    /**
     * Holds 102 values from 100 through 201, one per name and none repeated. The ranges of attr,
     * bool and color do not overlap, so any int taken from this file belongs to exactly one nested
     * group.
     */
    public static final class attr{
        /**
         * Names are ordered by plain character code, not by case-insensitive alphabet, which puts
         * this capitalized name ahead of every lowercase one. Each following name takes the
         * previous value plus one. For example, actionBarDivider is 101 and the last entry,
         * bgArcColor, is 100 + 101 = 201.
         */
        public static final int Gravity=100;
        public static final int actionBarDivider=101;
        public static final int actionBarItemBackground=102;
        public static final int actionBarPopupTheme=103;
        public static final int actionBarSize=104;
        public static final int actionBarSplitStyle=105;
        public static final int actionBarStyle=106;
        public static final int actionBarTabBarStyle=107;
        public static final int actionBarTabStyle=108;
        public static final int actionBarTabTextStyle=109;
        public static final int actionBarTheme=110;
        public static final int actionBarWidgetTheme=111;
        public static final int actionButtonStyle=112;
        public static final int actionDropDownStyle=113;
        public static final int actionLayout=114;
        public static final int actionMenuTextAppearance=115;
        public static final int actionMenuTextColor=116;
        public static final int actionModeBackground=117;
        public static final int actionModeCloseButtonStyle=118;
        public static final int actionModeCloseContentDescription=119;
        public static final int actionModeCloseDrawable=120;
        public static final int actionModeCopyDrawable=121;
        public static final int actionModeCutDrawable=122;
        public static final int actionModeFindDrawable=123;
        public static final int actionModePasteDrawable=124;
        public static final int actionModePopupWindowStyle=125;
        public static final int actionModeSelectAllDrawable=126;
        public static final int actionModeShareDrawable=127;
        public static final int actionModeSplitBackground=128;
        public static final int actionModeStyle=129;
        public static final int actionModeTheme=130;
        public static final int actionModeWebSearchDrawable=131;
        public static final int actionOverflowButtonStyle=132;
        public static final int actionOverflowMenuStyle=133;
        public static final int actionProviderClass=134;
        public static final int actionTextColorAlpha=135;
        public static final int actionViewClass=136;
        public static final int activityChooserViewStyle=137;
        public static final int alertDialogButtonGroupStyle=138;
        public static final int alertDialogCenterButtons=139;
        public static final int alertDialogStyle=140;
        public static final int alertDialogTheme=141;
        public static final int align=142;
        public static final int allowStacking=143;
        public static final int alpha=144;
        public static final int alphabeticModifiers=145;
        public static final int altSrc=146;
        public static final int animTime=147;
        public static final int animate_relativeTo=148;
        public static final int animationMode=149;
        public static final int antiAlias=150;
        public static final int appBarLayoutStyle=151;
        public static final int applyMotionScene=152;
        public static final int arcColors=153;
        public static final int arcMode=154;
        public static final int arcWidth=155;
        public static final int arrowHeadLength=156;
        public static final int arrowShaftLength=157;
        public static final int assetName=158;
        public static final int attributeName=159;
        public static final int autoCompleteTextViewStyle=160;
        public static final int autoSizeMaxTextSize=161;
        public static final int autoSizeMinTextSize=162;
        public static final int autoSizePresetSizes=163;
        public static final int autoSizeStepGranularity=164;
        public static final int autoSizeTextType=165;
        public static final int autoTransition=166;
        public static final int background=167;
        public static final int backgroundColor=168;
        public static final int backgroundInsetBottom=169;
        public static final int backgroundInsetEnd=170;
        public static final int backgroundInsetStart=171;
        public static final int backgroundInsetTop=172;
        public static final int backgroundOverlayColorAlpha=173;
        public static final int backgroundSplit=174;
        public static final int backgroundStacked=175;
        /**
         * backgroundTint (176) and backgroundTintMode (177) sit next to each other because a name
         * that is a prefix of another sorts first. The same rule places alpha (144) directly
         * before alphabeticModifiers (145).
         */
        public static final int backgroundTint=176;
        public static final int backgroundTintMode=177;
        /**
         * badgeGravity (178) and Gravity (100) are unrelated constants despite the shared word.
         * The capital G keeps Gravity distinct from any lowercase name.
         */
        public static final int badgeGravity=178;
        public static final int badgeRadius=179;
        public static final int badgeStyle=180;
        public static final int badgeTextColor=181;
        public static final int badgeWidePadding=182;
        public static final int badgeWithTextRadius=183;
        public static final int banner_default_image=184;
        public static final int banner_layout=185;
        public static final int barLength=186;
        public static final int barrierAllowsGoneWidgets=187;
        public static final int barrierDirection=188;
        public static final int barrierMargin=189;
        public static final int behavior_autoHide=190;
        public static final int behavior_autoShrink=191;
        public static final int behavior_draggable=192;
        public static final int behavior_expandedOffset=193;
        public static final int behavior_fitToContents=194;
        public static final int behavior_halfExpandedRatio=195;
        public static final int behavior_hideable=196;
        public static final int behavior_overlapTop=197;
        public static final int behavior_peekHeight=198;
        public static final int behavior_saveFlags=199;
        public static final int behavior_skipCollapsed=200;
        /**
         * The attr group ends at 201. The next constant in the file, the first bool, starts at
         * 1550, so attr values compare below every bool and color value.
         */
        public static final int bgArcColor=201;
    }
    /**
     * Holds sixteen values from 1550 through 1565 (1550 + 15), contiguous and in the same
     * character-code order used for attr.
     */
    public static final class bool{
        /**
         * As constant expressions, these values can be used as switch case labels or annotation
         * arguments. A single switch can mix constants from attr, bool and color, because no two
         * values in this file are equal. Two labels with the same value would not compile.
         */
        public static final int abc_action_bar_embed_tabs=1550;
        public static final int abc_config_actionMenuItemAllCaps=1551;
        public static final int allow_ringing_while_early_media=1552;
        public static final int auto_answer_calls=1553;
        public static final int disable_every_log=1554;
        public static final int enable_call_notification=1555;
        public static final int enable_push_id=1556;
        public static final int forbid_self_call=1557;
        public static final int isTablet=1558;
        public static final int kill_service_with_task_manager=1559;
        public static final int mtrl_btn_textappearance_all_caps=1560;
        public static final int pickerview_customTextSize=1561;
        public static final int tbrest_test=1562;
        public static final int use_linphone_friend=1563;
        public static final int use_linphone_tag=1564;
        /**
         * The bool group ends at 1565. Every color value, from 2260 up, is greater, so comparing
         * an int against 1565 and 2260 is enough to tell which group it came from.
         */
        public static final int use_linphonecore_ringing=1565;
    }
    /**
     * Holds 312 values from 2260 through 2571 (2260 + 311), contiguous and ascending with the
     * names. Hex-like suffixes in names such as orange_ea5a18 or selector_color_cda779_737a80 are
     * only part of the identifier. The constant's own value comes from its position in this
     * sequence.
     */
    public static final class color{
        /**
         * The color values are tied to position: 2260 for the first name here, and one more for
         * each name after it. If the sequence is kept contiguous, a name inserted earlier in the
         * order moves this value and every later one up by one. Because of the inlining noted on
         * R2, callers only see that shift once they are recompiled.
         */
        public static final int m3_sys_color_light_on_surface_variant=2260;
        public static final int m3_sys_color_light_on_tertiary=2261;
        public static final int m3_sys_color_light_on_tertiary_container=2262;
        public static final int m3_sys_color_light_outline=2263;
        public static final int m3_sys_color_light_primary=2264;
        public static final int m3_sys_color_light_primary_container=2265;
        public static final int m3_sys_color_light_secondary=2266;
        public static final int m3_sys_color_light_secondary_container=2267;
        public static final int m3_sys_color_light_surface=2268;
        public static final int m3_sys_color_light_surface_variant=2269;
        public static final int m3_sys_color_light_tertiary=2270;
        public static final int m3_sys_color_light_tertiary_container=2271;
        public static final int m3_tabs_icon_color=2272;
        public static final int m3_tabs_ripple_color=2273;
        public static final int m3_text_button_background_color_selector=2274;
        public static final int m3_text_button_foreground_color_selector=2275;
        public static final int m3_text_button_ripple_color_selector=2276;
        public static final int m3_textfield_filled_background_color=2277;
        public static final int m3_textfield_indicator_text_color=2278;
        public static final int m3_textfield_input_text_color=2279;
        public static final int m3_textfield_label_color=2280;
        public static final int m3_textfield_stroke_color=2281;
        public static final int m3_timepicker_button_background_color=2282;
        public static final int m3_timepicker_button_ripple_color=2283;
        public static final int m3_timepicker_button_text_color=2284;
        public static final int m3_timepicker_clock_text_color=2285;
        public static final int m3_timepicker_display_background_color=2286;
        public static final int m3_timepicker_display_ripple_color=2287;
        public static final int m3_timepicker_display_stroke_color=2288;
        public static final int m3_timepicker_display_text_color=2289;
        public static final int m3_timepicker_secondary_text_button_ripple_color=2290;
        public static final int m3_timepicker_secondary_text_button_text_color=2291;
        public static final int m3_tonal_button_ripple_color_selector=2292;
        /**
         * autoSizeMaxTextSize (161) comes before autoSizeMinTextSize (162) only because of the
         * character order of "Max" and "Min". The numbers carry no ordering of meaning between the
         * two.
         */
        public static final int magenta=2293;
        public static final int main_back_color=2294;
        /**
         * autoSizePresetSizes is a single int constant like its neighbours. Nothing in this file
         * makes it an array or a list of sizes.
         */
        public static final int mall_main_color=2295;
        public static final int mall_main_color_press=2296;
        public static final int material_blue_grey_800=2297;
        public static final int material_blue_grey_900=2298;
        public static final int material_blue_grey_950=2299;
        public static final int material_cursor_color=2300;
        public static final int material_deep_teal_200=2301;
        public static final int material_deep_teal_500=2302;
        public static final int material_divider_color=2303;
        public static final int material_dynamic_neutral0=2304;
        public static final int material_dynamic_neutral10=2305;
        public static final int material_dynamic_neutral100=2306;
        public static final int material_dynamic_neutral20=2307;
        public static final int material_dynamic_neutral30=2308;
        public static final int material_dynamic_neutral40=2309;
        public static final int material_dynamic_neutral50=2310;
        public static final int material_dynamic_neutral60=2311;
        public static final int material_dynamic_neutral70=2312;
        public static final int material_dynamic_neutral80=2313;
        public static final int material_dynamic_neutral90=2314;
        public static final int material_dynamic_neutral95=2315;
        public static final int material_dynamic_neutral99=2316;
        public static final int material_dynamic_neutral_variant0=2317;
        public static final int material_dynamic_neutral_variant10=2318;
        public static final int material_dynamic_neutral_variant100=2319;
        public static final int material_dynamic_neutral_variant20=2320;
        public static final int material_dynamic_neutral_variant30=2321;
        public static final int material_dynamic_neutral_variant40=2322;
        public static final int material_dynamic_neutral_variant50=2323;
        public static final int material_dynamic_neutral_variant60=2324;
        public static final int material_dynamic_neutral_variant70=2325;
        public static final int material_dynamic_neutral_variant80=2326;
        public static final int material_dynamic_neutral_variant90=2327;
        public static final int material_dynamic_neutral_variant95=2328;
        public static final int material_dynamic_neutral_variant99=2329;
        public static final int material_dynamic_primary0=2330;
        public static final int material_dynamic_primary10=2331;
        public static final int material_dynamic_primary100=2332;
        public static final int material_dynamic_primary20=2333;
        public static final int material_dynamic_primary30=2334;
        public static final int material_dynamic_primary40=2335;
        public static final int material_dynamic_primary50=2336;
        public static final int material_dynamic_primary60=2337;
        public static final int material_dynamic_primary70=2338;
        public static final int material_dynamic_primary80=2339;
        public static final int material_dynamic_primary90=2340;
        public static final int material_dynamic_primary95=2341;
        public static final int material_dynamic_primary99=2342;
        public static final int material_dynamic_secondary0=2343;
        public static final int material_dynamic_secondary10=2344;
        public static final int material_dynamic_secondary100=2345;
        public static final int material_dynamic_secondary20=2346;
        public static final int material_dynamic_secondary30=2347;
        public static final int material_dynamic_secondary40=2348;
        public static final int material_dynamic_secondary50=2349;
        public static final int material_dynamic_secondary60=2350;
        public static final int material_dynamic_secondary70=2351;
        public static final int material_dynamic_secondary80=2352;
        public static final int material_dynamic_secondary90=2353;
        public static final int material_dynamic_secondary95=2354;
        public static final int material_dynamic_secondary99=2355;
        public static final int material_dynamic_tertiary0=2356;
        public static final int material_dynamic_tertiary10=2357;
        public static final int material_dynamic_tertiary100=2358;
        public static final int material_dynamic_tertiary20=2359;
        public static final int material_dynamic_tertiary30=2360;
        public static final int material_dynamic_tertiary40=2361;
        public static final int material_dynamic_tertiary50=2362;
        public static final int material_dynamic_tertiary60=2363;
        public static final int material_dynamic_tertiary70=2364;
        public static final int material_dynamic_tertiary80=2365;
        public static final int material_dynamic_tertiary90=2366;
        public static final int material_dynamic_tertiary95=2367;
        public static final int material_dynamic_tertiary99=2368;
        public static final int material_grey_100=2369;
        public static final int material_grey_300=2370;
        public static final int material_grey_50=2371;
        public static final int material_grey_600=2372;
        public static final int material_grey_800=2373;
        public static final int material_grey_850=2374;
        public static final int material_grey_900=2375;
        public static final int material_harmonized_color_error=2376;
        public static final int material_harmonized_color_error_container=2377;
        public static final int material_harmonized_color_on_error=2378;
        public static final int material_harmonized_color_on_error_container=2379;
        public static final int material_on_background_disabled=2380;
        public static final int material_on_background_emphasis_high_type=2381;
        public static final int material_on_background_emphasis_medium=2382;
        public static final int material_on_primary_disabled=2383;
        public static final int material_on_primary_emphasis_high_type=2384;
        public static final int material_on_primary_emphasis_medium=2385;
        public static final int material_on_surface_disabled=2386;
        public static final int material_on_surface_emphasis_high_type=2387;
        public static final int material_on_surface_emphasis_medium=2388;
        public static final int material_on_surface_stroke=2389;
        public static final int material_slider_active_tick_marks_color=2390;
        public static final int material_slider_active_track_color=2391;
        public static final int material_slider_halo_color=2392;
        public static final int material_slider_inactive_tick_marks_color=2393;
        public static final int material_slider_inactive_track_color=2394;
        public static final int material_slider_thumb_color=2395;
        public static final int material_timepicker_button_background=2396;
        public static final int material_timepicker_button_stroke=2397;
        public static final int material_timepicker_clock_text_color=2398;
        public static final int material_timepicker_clockface=2399;
        public static final int material_timepicker_modebutton_tint=2400;
        public static final int mian_color_background=2401;
        public static final int mian_color_background_dark=2402;
        public static final int mian_color_gray=2403;
        public static final int mian_color_line_frame=2404;
        public static final int mian_color_split_line=2405;
        public static final int money_color_red=2406;
        public static final int mtrl_btn_bg_color_selector=2407;
        public static final int mtrl_btn_ripple_color=2408;
        public static final int mtrl_btn_stroke_color_selector=2409;
        public static final int mtrl_btn_text_btn_bg_color_selector=2410;
        public static final int mtrl_btn_text_btn_ripple_color=2411;
        public static final int mtrl_btn_text_color_disabled=2412;
        public static final int mtrl_btn_text_color_selector=2413;
        public static final int mtrl_btn_transparent_bg_color=2414;
        public static final int mtrl_calendar_item_stroke_color=2415;
        public static final int mtrl_calendar_selected_range=2416;
        public static final int mtrl_card_view_foreground=2417;
        public static final int mtrl_card_view_ripple=2418;
        public static final int mtrl_chip_background_color=2419;
        public static final int mtrl_chip_close_icon_tint=2420;
        public static final int mtrl_chip_surface_color=2421;
        public static final int mtrl_chip_text_color=2422;
        public static final int mtrl_choice_chip_background_color=2423;
        public static final int mtrl_choice_chip_ripple_color=2424;
        public static final int mtrl_choice_chip_text_color=2425;
        public static final int mtrl_error=2426;
        public static final int mtrl_fab_bg_color_selector=2427;
        public static final int mtrl_fab_icon_text_color_selector=2428;
        public static final int mtrl_fab_ripple_color=2429;
        public static final int mtrl_filled_background_color=2430;
        public static final int mtrl_filled_icon_tint=2431;
        public static final int mtrl_filled_stroke_color=2432;
        public static final int mtrl_indicator_text_color=2433;
        public static final int mtrl_navigation_bar_colored_item_tint=2434;
        public static final int mtrl_navigation_bar_colored_ripple_color=2435;
        public static final int mtrl_navigation_bar_item_tint=2436;
        public static final int mtrl_navigation_bar_ripple_color=2437;
        public static final int mtrl_navigation_item_background_color=2438;
        public static final int mtrl_navigation_item_icon_tint=2439;
        public static final int mtrl_navigation_item_text_color=2440;
        public static final int mtrl_on_primary_text_btn_text_color_selector=2441;
        public static final int mtrl_on_surface_ripple_color=2442;
        public static final int mtrl_outlined_icon_tint=2443;
        public static final int mtrl_outlined_stroke_color=2444;
        public static final int mtrl_popupmenu_overlay_color=2445;
        public static final int mtrl_scrim_color=2446;
        public static final int mtrl_tabs_colored_ripple_color=2447;
        public static final int mtrl_tabs_icon_color_selector=2448;
        public static final int mtrl_tabs_icon_color_selector_colored=2449;
        public static final int mtrl_tabs_legacy_text_color_selector=2450;
        public static final int mtrl_tabs_ripple_color=2451;
        public static final int mtrl_text_btn_text_color_selector=2452;
        public static final int mtrl_textinput_default_box_stroke_color=2453;
        public static final int mtrl_textinput_disabled_color=2454;
        public static final int mtrl_textinput_filled_box_default_background_color=2455;
        public static final int mtrl_textinput_focused_box_stroke_color=2456;
        public static final int mtrl_textinput_hovered_box_stroke_color=2457;
        public static final int notification_action_color_filter=2458;
        public static final int notification_icon_bg_color=2459;
        public static final int notification_material_background_media_default_color=2460;
        public static final int orange=2461;
        public static final int orange_ea5a18=2462;
        public static final int orange_ff4127=2463;
        public static final int orange_ff6125=2464;
        public static final int orange_ff7711=2465;
        public static final int pay_settings_color_textcolor_blue=2466;
        public static final int pink_color=2467;
        public static final int primary_dark_material_dark=2468;
        public static final int primary_dark_material_light=2469;
        public static final int primary_material_dark=2470;
        public static final int primary_material_light=2471;
        public static final int primary_text_default_material_dark=2472;
        public static final int primary_text_default_material_light=2473;
        public static final int primary_text_disabled_material_dark=2474;
        public static final int primary_text_disabled_material_light=2475;
        public static final int public_color_blue_black=2476;
        public static final int public_color_blue_light_one=2477;
        public static final int public_color_dark_gray=2478;
        public static final int public_color_gray_layout_bg=2479;
        public static final int public_color_gray_layout_bg_one=2480;
        public static final int public_color_gray_line=2481;
        public static final int public_color_layout_bg=2482;
        public static final int public_color_light_gray=2483;
        public static final int public_color_money_orange=2484;
        public static final int public_color_textcolor_about_black=2485;
        public static final int public_color_textcolor_dark_blue=2486;
        public static final int public_color_textcolor_darkblue_one=2487;
        public static final int public_color_textcolor_darkblue_two=2488;
        public static final int public_color_textcolor_gray=2489;
        public static final int public_color_textcolor_gray_four=2490;
        public static final int public_color_textcolor_gray_one=2491;
        public static final int public_color_textcolor_gray_three=2492;
        public static final int public_color_textcolor_gray_two=2493;
        public static final int public_color_textcolor_url_blue=2494;
        public static final int radiobutton_themeable_attribute_color=2495;
        public static final int rc_conversation_list_divider_color=2496;
        public static final int rc_text_color_primary_inverse=2497;
        /**
         * Uppercase letters sort before lowercase ones in this order. That is why red_EE5964 gets
         * 2498, ahead of red_btn_bg_color at 2499.
         */
        public static final int red_EE5964=2498;
        public static final int red_btn_bg_color=2499;
        public static final int red_btn_bg_pressed_color=2500;
        public static final int red_ed2d32=2501;
        public static final int red_ed3137=2502;
        public static final int red_press=2503;
        public static final int red_release=2504;
        public static final int result_false_color=2505;
        public static final int result_ok_color=2506;
        public static final int result_phone_color=2507;
        public static final int ripple_material_dark=2508;
        public static final int ripple_material_light=2509;
        public static final int secondary_text_default_material_dark=2510;
        public static final int secondary_text_default_material_light=2511;
        public static final int secondary_text_disabled_material_dark=2512;
        public static final int secondary_text_disabled_material_light=2513;
        public static final int selector_color_222222_ff604c=2514;
        public static final int selector_color_cda779_737a80=2515;
        public static final int selector_color_cda779_b9bdc5=2516;
        public static final int selector_ffffff_959ba6_text_color=2517;
        public static final int success_stroke_color=2518;
        public static final int support_colorAccent=2519;
        public static final int support_colorPrimaryDark=2520;
        public static final int sweet_dialog_bg_color=2521;
        public static final int switch_thumb_disabled_material_dark=2522;
        public static final int switch_thumb_disabled_material_light=2523;
        public static final int switch_thumb_material_dark=2524;
        public static final int switch_thumb_material_light=2525;
        public static final int switch_thumb_normal_material_dark=2526;
        public static final int switch_thumb_normal_material_light=2527;
        public static final int test_color=2528;
        public static final int test_mtrl_calendar_day=2529;
        public static final int test_mtrl_calendar_day_selected=2530;
        /**
         * textColor (2531) and text_color (2532) are separate constants. Java names are
         * case-sensitive, and the underscore makes a different identifier. Writing one where the
         * other was meant still compiles but yields a different value.
         */
        public static final int textColor=2531;
        public static final int text_color=2532;
        public static final int text_color_BB8D55=2533;
        public static final int text_color_black=2534;
        public static final int text_color_for_item=2535;
        public static final int text_color_recharg=2536;
        public static final int text_hint_color=2537;
        public static final int text_main_color=2538;
        public static final int text_main_color_dark=2539;
        public static final int text_price_orange=2540;
        public static final int text_top_color=2541;
        public static final int textcolor_blue=2542;
        public static final int theme_blue=2543;
        public static final int tooltip_background_dark=2544;
        public static final int tooltip_background_light=2545;
        public static final int top_title_blue_theme=2546;
        public static final int top_title_red_theme=2547;
        public static final int tran_black=2548;
        public static final int trans_success_stroke_color=2549;
        public static final int transparent=2550;
        public static final int unionpay_main_bg_blue_theme=2551;
        public static final int unionpay_main_bg_red_theme=2552;
        public static final int unselectTxt=2553;
        public static final int upsdk_blue_text_007dff=2554;
        public static final int upsdk_category_button_select_pressed=2555;
        public static final int upsdk_white=2556;
        /**
         * Names sharing a prefix, such as the viewfinder_ entries at 2559 through 2563, stay
         * grouped only because of the sorting. Adding a name that sorts inside the group moves
         * every member that follows it.
         */
        public static final int view_lib_dark_gray=2557;
        public static final int view_lib_light_gray=2558;
        public static final int viewfinder_corner=2559;
        public static final int viewfinder_frame=2560;
        public static final int viewfinder_laser=2561;
        public static final int viewfinder_mask=2562;
        public static final int viewfinder_text_color=2563;
        public static final int visitor_color_lose=2564;
        public static final int warning_stroke_color=2565;
        public static final int white=2566;
        public static final int white_bg_pressed=2567;
        public static final int white_f5=2568;
        /**
         * yellow (2569) is followed by the zxl_ names. These are the last entries, so 2571 is the
         * highest value in the file. A name sorting after zxl_capture_status_bar_color would
         * extend the range to 2572 without moving any existing value.
         */
        public static final int yellow=2569;
        public static final int zxl_capture_navigation_bar_color=2570;
        public static final int zxl_capture_status_bar_color=2571;
    }
}
