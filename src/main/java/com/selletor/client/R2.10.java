package com.selletor.client;

/**
 * Resource identifier constants for attributes, arrays and animations.
 */
public final class R2 {
    /**
     * This group is declared after the anim group's start but numbered after it: its values 95 to
     * 99 continue the anim sequence, which ends at 94. Because of this, no int in this class names
     * two entries. Appending one more anim value in sequence would collide with
     * array_sip_recharge_history_title at 95 unless this group is renumbered as well.
     */
    public static final class array {
        /**
         * This and every other field here is a static final int set from a literal, so it is a
         * compile-time constant. The Java compiler copies the number into each class that reads
         * it, so changing a value here does not reach already compiled callers until they are
         * rebuilt. It also means these constants can serve as case labels in a switch.
         */
        public static final int array_sip_recharge_history_title = 95;
        public static final int feedback_answer = 96;
        public static final int feedback_question = 97;
        public static final int tunnel_mode_entry_values = 98;
        public static final int voiceTalk = 99;
    }

    /**
     * Values run from 1 to 94 with no gap, assigned in ASCII order of the names. In that order
     * uppercase sorts before underscore, and underscore sorts before lowercase. Inserting a name
     * in order shifts every later value in this group and in array by one. For example, a name
     * placed between abc_fade_in (1) and abc_fade_out (2) would move abc_fade_out to 3 and
     * voiceTalk to 100.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * act_anim_fade_out (13) follows abc_tooltip_exit (12) because the names first differ at
         * their second letter, b before c. Values follow the whole name, not the word after the
         * first underscore.
         */
        public static final int act_anim_fade_out = 13;
        public static final int act_no_anim_out = 14;
        public static final int anim_bottom_in = 15;
        public static final int anim_bottom_out = 16;
        public static final int anim_marquee_in = 17;
        public static final int anim_marquee_out = 18;
        public static final int anim_no = 19;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 20;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 21;
        public static final int btn_checkbox_to_checked_icon_null_animation = 22;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 23;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 24;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 25;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 26;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 27;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 28;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 29;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 30;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 31;
        /**
         * cyc2 (32) sits between btn_radio_to_on_mtrl_ring_outer_path_animation (31) and
         * design_bottom_sheet_slide_in (33). Digits and letters in a name are compared by their
         * ASCII codes like any other character.
         */
        public static final int cyc2 = 32;
        public static final int design_bottom_sheet_slide_in = 33;
        public static final int design_bottom_sheet_slide_out = 34;
        public static final int design_snackbar_in = 35;
        public static final int design_snackbar_out = 36;
        public static final int display_view_setting_slide_in = 37;
        public static final int display_view_setting_slide_out = 38;
        public static final int error_frame_in = 39;
        public static final int error_x_in = 40;
        public static final int fragment_fast_out_extra_slow_in = 41;
        public static final int gsh_act_fade_in = 42;
        public static final int gsh_act_fade_out = 43;
        public static final int gsh_act_slide_in = 44;
        public static final int gsh_act_slide_out = 45;
        public static final int gsh_anim_marquee_in = 46;
        public static final int gsh_anim_marquee_out = 47;
        public static final int gsh_bottom_in = 48;
        public static final int gsh_bottom_out = 49;
        public static final int gsh_custom_popup_in = 50;
        public static final int gsh_custom_popup_out = 51;
        public static final int gsh_error_x_in = 52;
        public static final int gsh_fade_in = 53;
        public static final int gsh_fade_out = 54;
        public static final int gsh_modal_in = 55;
        public static final int gsh_modal_out = 56;
        public static final int gsh_pop_hide_down = 57;
        public static final int gsh_pop_show_down = 58;
        public static final int gsh_roration = 59;
        public static final int gsh_show_from_bottom = 60;
        public static final int gsh_slide_in_bottom = 61;
        public static final int gsh_slide_in_from_right = 62;
        public static final int gsh_slide_out_bottom = 63;
        public static final int gsh_slide_out_from_left = 64;
        public static final int gsh_support_act_fade_in = 65;
        public static final int gsh_support_act_fade_out = 66;
        public static final int gsh_support_act_slide_in = 67;
        public static final int gsh_support_act_slide_out = 68;
        public static final int gsh_support_slide_down = 69;
        public static final int gsh_support_slide_up = 70;
        public static final int gsh_top_in = 71;
        public static final int gsh_top_out = 72;
        /**
         * modal_in (73) and gsh_modal_in (55) differ only by prefix and are distinct ids. The same
         * holds for modal_out (74 against 56), pop_hide_down (80 against 57), pop_show_down (81
         * against 58) and anim_marquee_in and anim_marquee_out (17 and 18 against 46 and 47).
         */
        public static final int modal_in = 73;
        public static final int modal_out = 74;
        public static final int mtrl_bottom_sheet_slide_in = 75;
        public static final int mtrl_bottom_sheet_slide_out = 76;
        public static final int mtrl_card_lowers_interpolator = 77;
        public static final int picselect_slide_in = 78;
        public static final int picselect_slide_out = 79;
        public static final int pop_hide_down = 80;
        public static final int pop_show_down = 81;
        public static final int pop_show_up = 82;
        /**
         * pop_show_up (82) sorts before pophidden_anim (83) because underscore is below every
         * lowercase letter. A name beginning with "pop_" therefore always precedes one beginning
         * with "poph".
         */
        public static final int pophidden_anim = 83;
        public static final int popshow_anim = 84;
        public static final int slide_in = 85;
        public static final int slide_in_hce = 86;
        public static final int slide_out = 87;
        public static final int success_bow_roate = 88;
        public static final int success_mask_layout = 89;
        public static final int translate_checkbox_shake = 90;
        public static final int translate_dialog_in = 91;
        public static final int translate_dialog_out = 92;
        public static final int trm_popup_enter = 93;
        public static final int trm_popup_exit = 94;
    }

    /**
     * Values run from 1180 to 1549, which is 370 entries, one per name, in the same case-sensitive
     * ASCII order as anim. No value in this class falls between 100 and 1179, so an id in that
     * range matches none of these constants.
     */
    public static final class attr {
        public static final int scannerLineMoveDistance = 1180;
        public static final int scrimAnimationDuration = 1181;
        public static final int scrimBackground = 1182;
        public static final int scrimVisibleHeightTrigger = 1183;
        public static final int scroll_time = 1184;
        public static final int searchHintIcon = 1185;
        public static final int searchIcon = 1186;
        public static final int searchViewStyle = 1187;
        public static final int seekBarStyle = 1188;
        public static final int selectableItemBackground = 1189;
        public static final int selectableItemBackgroundBorderless = 1190;
        public static final int selectionRequired = 1191;
        public static final int selectorSize = 1192;
        public static final int setBestCoupon = 1193;
        public static final int shadowColor = 1194;
        public static final int shapeAppearance = 1195;
        public static final int shapeAppearanceLargeComponent = 1196;
        public static final int shapeAppearanceMediumComponent = 1197;
        public static final int shapeAppearanceOverlay = 1198;
        public static final int shapeAppearanceSmallComponent = 1199;
        public static final int shhDropHeight = 1200;
        public static final int shhEnableFadeAnimation = 1201;
        public static final int shhLineWidth = 1202;
        public static final int shhText = 1203;
        public static final int shortcutMatchRequired = 1204;
        public static final int showAnimationBehavior = 1205;
        public static final int showAsAction = 1206;
        public static final int showDelay = 1207;
        public static final int showDividers = 1208;
        public static final int showHandles = 1209;
        public static final int showMotionSpec = 1210;
        public static final int showPaths = 1211;
        public static final int showText = 1212;
        public static final int showThirds = 1213;
        public static final int showTitle = 1214;
        public static final int shrinkMotionSpec = 1215;
        public static final int simpleItemLayout = 1216;
        public static final int simpleItems = 1217;
        public static final int singleChoiceItemLayout = 1218;
        public static final int singleLine = 1219;
        public static final int singleSelection = 1220;
        public static final int sizePercent = 1221;
        public static final int sliderStyle = 1222;
        public static final int snackbarButtonStyle = 1223;
        public static final int snackbarStyle = 1224;
        public static final int snackbarTextViewStyle = 1225;
        public static final int spanCount = 1226;
        public static final int spinBars = 1227;
        public static final int spinnerDropDownItemStyle = 1228;
        public static final int spinnerStyle = 1229;
        public static final int splitTrack = 1230;
        public static final int src = 1231;
        public static final int srcCompat = 1232;
        /**
         * Names sharing a prefix, such as the 55 srl entries from 1233 to 1287, sit together only
         * because of the name order. A new srl name still goes at its sorted position, and every
         * value after it moves up by one.
         */
        public static final int srlAccentColor = 1233;
        public static final int srlAnimatingColor = 1234;
        public static final int srlClassicsSpinnerStyle = 1235;
        public static final int srlDisableContentWhenLoading = 1236;
        public static final int srlDisableContentWhenRefresh = 1237;
        public static final int srlDragRate = 1238;
        public static final int srlDrawableArrow = 1239;
        public static final int srlDrawableArrowSize = 1240;
        public static final int srlDrawableMarginRight = 1241;
        public static final int srlDrawableProgress = 1242;
        public static final int srlDrawableProgressSize = 1243;
        public static final int srlDrawableSize = 1244;
        public static final int srlEnableAutoLoadMore = 1245;
        public static final int srlEnableClipFooterWhenFixedBehind = 1246;
        public static final int srlEnableClipHeaderWhenFixedBehind = 1247;
        public static final int srlEnableFooterFollowWhenLoadFinished = 1248;
        public static final int srlEnableFooterTranslationContent = 1249;
        public static final int srlEnableHeaderTranslationContent = 1250;
        public static final int srlEnableHorizontalDrag = 1251;
        public static final int srlEnableLastTime = 1252;
        public static final int srlEnableLoadMore = 1253;
        public static final int srlEnableLoadMoreWhenContentNotFull = 1254;
        public static final int srlEnableNestedScrolling = 1255;
        public static final int srlEnableOverScrollBounce = 1256;
        public static final int srlEnableOverScrollDrag = 1257;
        public static final int srlEnablePreviewInEditMode = 1258;
        public static final int srlEnablePullToCloseTwoLevel = 1259;
        public static final int srlEnablePureScrollMode = 1260;
        public static final int srlEnableRefresh = 1261;
        public static final int srlEnableScrollContentWhenLoaded = 1262;
        public static final int srlEnableScrollContentWhenRefreshed = 1263;
        public static final int srlEnableTwoLevel = 1264;
        public static final int srlFinishDuration = 1265;
        /**
         * srlFixedFooterViewId (1266) and srlFixedHeaderViewId (1267) are adjacent only because
         * "Foot" sorts before "Head". The same ordering places srlFooterHeight (1270) before
         * srlHeaderHeight (1275).
         */
        public static final int srlFixedFooterViewId = 1266;
        public static final int srlFixedHeaderViewId = 1267;
        public static final int srlFloorDuration = 1268;
        public static final int srlFloorRage = 1269;
        public static final int srlFooterHeight = 1270;
        public static final int srlFooterInsetStart = 1271;
        public static final int srlFooterMaxDragRate = 1272;
        public static final int srlFooterTranslationViewId = 1273;
        public static final int srlFooterTriggerRate = 1274;
        public static final int srlHeaderHeight = 1275;
        public static final int srlHeaderInsetStart = 1276;
        public static final int srlHeaderMaxDragRate = 1277;
        public static final int srlHeaderTranslationViewId = 1278;
        public static final int srlHeaderTriggerRate = 1279;
        public static final int srlMaxRage = 1280;
        public static final int srlNormalColor = 1281;
        public static final int srlPrimaryColor = 1282;
        public static final int srlReboundDuration = 1283;
        public static final int srlRefreshRage = 1284;
        public static final int srlTextSizeTime = 1285;
        public static final int srlTextSizeTitle = 1286;
        public static final int srlTextTimeMarginTop = 1287;
        public static final int stackFromEnd = 1288;
        public static final int staggered = 1289;
        public static final int starBackground = 1290;
        public static final int starClickable = 1291;
        public static final int starDistance = 1292;
        public static final int starDrawBackground = 1293;
        public static final int starHeight = 1294;
        public static final int starWidth = 1295;
        public static final int starsNum = 1296;
        public static final int startIconCheckable = 1297;
        public static final int startIconContentDescription = 1298;
        public static final int startIconDrawable = 1299;
        public static final int startIconTint = 1300;
        public static final int startIconTintMode = 1301;
        public static final int state_above_anchor = 1302;
        public static final int state_collapsed = 1303;
        public static final int state_collapsible = 1304;
        public static final int state_dragged = 1305;
        public static final int state_liftable = 1306;
        public static final int state_lifted = 1307;
        public static final int statusBarBackground = 1308;
        public static final int statusBarForeground = 1309;
        public static final int statusBarScrim = 1310;
        public static final int stickyListHeadersListViewStyle = 1311;
        /**
         * strokeColor (1312) and stroke_color (1315) are separate constants with different values,
         * and so are strokeWidth (1313) and stroke_width (1316). Code that compares an id must use
         * the same constant the id was set from.
         */
        public static final int strokeColor = 1312;
        public static final int strokeWidth = 1313;
        public static final int strokeWidths = 1314;
        /**
         * stroke_color sorts after strokeWidths (1314) because underscore (95) is above uppercase
         * W (87) in ASCII. A new camel-case stroke name therefore belongs before this line.
         */
        public static final int stroke_color = 1315;
        public static final int stroke_width = 1316;
        public static final int subMenuArrow = 1317;
        public static final int subheaderColor = 1318;
        public static final int subheaderInsetEnd = 1319;
        public static final int subheaderInsetStart = 1320;
        public static final int subheaderTextAppearance = 1321;
        public static final int submitBackground = 1322;
        public static final int subtitle = 1323;
        public static final int subtitleCentered = 1324;
        public static final int subtitleTextAppearance = 1325;
        public static final int subtitleTextColor = 1326;
        public static final int subtitleTextStyle = 1327;
        public static final int suffixText = 1328;
        public static final int suffixTextAppearance = 1329;
        public static final int suffixTextColor = 1330;
        public static final int suggestionRowLayout = 1331;
        public static final int switchMinWidth = 1332;
        public static final int switchPadding = 1333;
        public static final int switchStyle = 1334;
        public static final int switchTextAppearance = 1335;
        public static final int tabBackground = 1336;
        public static final int tabContentStart = 1337;
        public static final int tabGravity = 1338;
        public static final int tabIconTint = 1339;
        public static final int tabIconTintMode = 1340;
        public static final int tabIndicator = 1341;
        public static final int tabIndicatorAnimationDuration = 1342;
        public static final int tabIndicatorAnimationMode = 1343;
        public static final int tabIndicatorColor = 1344;
        public static final int tabIndicatorFullWidth = 1345;
        public static final int tabIndicatorGravity = 1346;
        public static final int tabIndicatorHeight = 1347;
        public static final int tabInlineLabel = 1348;
        public static final int tabMaxWidth = 1349;
        public static final int tabMinWidth = 1350;
        public static final int tabMode = 1351;
        public static final int tabPadding = 1352;
        public static final int tabPaddingBottom = 1353;
        public static final int tabPaddingEnd = 1354;
        public static final int tabPaddingStart = 1355;
        public static final int tabPaddingTop = 1356;
        public static final int tabRippleColor = 1357;
        public static final int tabSecondaryStyle = 1358;
        public static final int tabSelectedTextColor = 1359;
        public static final int tabStyle = 1360;
        public static final int tabTextAppearance = 1361;
        public static final int tabTextColor = 1362;
        public static final int tabUnboundedRipple = 1363;
        public static final int tag_gravity = 1364;
        public static final int tailTextColor = 1365;
        public static final int targetId = 1366;
        public static final int tbAnimate = 1367;
        public static final int tbBorderWidth = 1368;
        public static final int tbDefaultStatus = 1369;
        public static final int tbIsMidSelectable = 1370;
        public static final int tbMidColor = 1371;
        public static final int tbOffBorderColor = 1372;
        public static final int tbOffColor = 1373;
        public static final int tbOnColor = 1374;
        public static final int tbSpotColor = 1375;
        public static final int tbSwipeSensitivityPixels = 1376;
        public static final int telltales_tailColor = 1377;
        public static final int telltales_tailScale = 1378;
        public static final int telltales_velocityMode = 1379;
        public static final int textAllCaps = 1380;
        public static final int textAppearanceBody1 = 1381;
        public static final int textAppearanceBody2 = 1382;
        public static final int textAppearanceBodyLarge = 1383;
        public static final int textAppearanceBodyMedium = 1384;
        public static final int textAppearanceBodySmall = 1385;
        public static final int textAppearanceButton = 1386;
        public static final int textAppearanceCaption = 1387;
        public static final int textAppearanceDisplayLarge = 1388;
        public static final int textAppearanceDisplayMedium = 1389;
        public static final int textAppearanceDisplaySmall = 1390;
        public static final int textAppearanceHeadline1 = 1391;
        public static final int textAppearanceHeadline2 = 1392;
        public static final int textAppearanceHeadline3 = 1393;
        public static final int textAppearanceHeadline4 = 1394;
        public static final int textAppearanceHeadline5 = 1395;
        public static final int textAppearanceHeadline6 = 1396;
        public static final int textAppearanceHeadlineLarge = 1397;
        public static final int textAppearanceHeadlineMedium = 1398;
        public static final int textAppearanceHeadlineSmall = 1399;
        public static final int textAppearanceLabelLarge = 1400;
        public static final int textAppearanceLabelMedium = 1401;
        public static final int textAppearanceLabelSmall = 1402;
        public static final int textAppearanceLargePopupMenu = 1403;
        public static final int textAppearanceLineHeightEnabled = 1404;
        public static final int textAppearanceListItem = 1405;
        public static final int textAppearanceListItemSecondary = 1406;
        public static final int textAppearanceListItemSmall = 1407;
        public static final int textAppearanceOverline = 1408;
        public static final int textAppearancePopupMenuHeader = 1409;
        public static final int textAppearanceSearchResultSubtitle = 1410;
        public static final int textAppearanceSearchResultTitle = 1411;
        public static final int textAppearanceSmallPopupMenu = 1412;
        public static final int textAppearanceSubtitle1 = 1413;
        public static final int textAppearanceSubtitle2 = 1414;
        public static final int textAppearanceTitleLarge = 1415;
        public static final int textAppearanceTitleMedium = 1416;
        public static final int textAppearanceTitleSmall = 1417;
        public static final int textColorAlertDialogListItem = 1418;
        public static final int textColorCenter = 1419;
        public static final int textColorOut = 1420;
        public static final int textColorSearchUrl = 1421;
        public static final int textEndPadding = 1422;
        /**
         * The textInput names from 1423 to 1430 are ordered by the full name. textInputStyle
         * (1430) therefore follows textInputOutlinedStyle (1429), since S follows O.
         */
        public static final int textInputFilledDenseStyle = 1423;
        public static final int textInputFilledExposedDropdownMenuStyle = 1424;
        public static final int textInputFilledStyle = 1425;
        public static final int textInputLayoutFocusedRectEnabled = 1426;
        public static final int textInputOutlinedDenseStyle = 1427;
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1428;
        public static final int textInputOutlinedStyle = 1429;
        public static final int textInputStyle = 1430;
        public static final int textLocale = 1431;
        public static final int textOffsetPercentInRadius = 1432;
        public static final int textSize = 1433;
        public static final int textStartPadding = 1434;
        /**
         * textcolor (1435) follows textStartPadding (1434) because lowercase letters sort after
         * uppercase ones. The order is case-sensitive, not dictionary order.
         */
        public static final int textcolor = 1435;
        public static final int thPrimaryColor = 1436;
        public static final int theme = 1437;
        public static final int themeLineHeight = 1438;
        public static final int thickness = 1439;
        public static final int thumbColor = 1440;
        public static final int thumbElevation = 1441;
        public static final int thumbRadius = 1442;
        public static final int thumbStrokeColor = 1443;
        public static final int thumbStrokeWidth = 1444;
        public static final int thumbTextPadding = 1445;
        public static final int thumbTint = 1446;
        public static final int thumbTintMode = 1447;
        public static final int tickColor = 1448;
        public static final int tickColorActive = 1449;
        public static final int tickColorInactive = 1450;
        public static final int tickMark = 1451;
        public static final int tickMarkTint = 1452;
        public static final int tickMarkTintMode = 1453;
        public static final int tickVisible = 1454;
        public static final int tileBackgroundColor = 1455;
        public static final int tint = 1456;
        public static final int tintMode = 1457;
        public static final int title = 1458;
        public static final int titleCentered = 1459;
        public static final int titleCollapseMode = 1460;
        public static final int titleEnabled = 1461;
        public static final int titleMargin = 1462;
        public static final int titleMarginBottom = 1463;
        public static final int titleMarginEnd = 1464;
        public static final int titleMarginStart = 1465;
        public static final int titleMarginTop = 1466;
        public static final int titleMargins = 1467;
        public static final int titlePositionInterpolator = 1468;
        public static final int titleTextAppearance = 1469;
        public static final int titleTextColor = 1470;
        public static final int titleTextStyle = 1471;
        /**
         * title_background (1472) comes after titleTextStyle (1471) for the same reason:
         * underscore is above every uppercase letter. A new camel-case title name goes before this
         * line, not among the underscore names.
         */
        public static final int title_background = 1472;
        public static final int title_height = 1473;
        public static final int title_textcolor = 1474;
        public static final int title_textsize = 1475;
        public static final int toDeg = 1476;
        public static final int toolbarId = 1477;
        public static final int toolbarNavigationButtonStyle = 1478;
        public static final int toolbarStyle = 1479;
        public static final int toolbarSurfaceStyle = 1480;
        public static final int tooltipForegroundColor = 1481;
        public static final int tooltipFrameBackground = 1482;
        public static final int tooltipStyle = 1483;
        public static final int tooltipText = 1484;
        public static final int topInsetScrimEnabled = 1485;
        public static final int topic_background_color = 1486;
        public static final int topic_foreground_color = 1487;
        public static final int touchAnchorId = 1488;
        public static final int touchAnchorSide = 1489;
        public static final int touchRegionId = 1490;
        public static final int track = 1491;
        public static final int trackColor = 1492;
        public static final int trackColorActive = 1493;
        public static final int trackColorInactive = 1494;
        public static final int trackCornerRadius = 1495;
        public static final int trackHeight = 1496;
        public static final int trackThickness = 1497;
        public static final int trackTint = 1498;
        public static final int trackTintMode = 1499;
        public static final int transitionDisable = 1500;
        public static final int transitionEasing = 1501;
        public static final int transitionFlags = 1502;
        public static final int transitionPathRotate = 1503;
        public static final int transitionShapeAppearance = 1504;
        public static final int triggerId = 1505;
        public static final int triggerReceiver = 1506;
        public static final int triggerSlack = 1507;
        public static final int ttcIndex = 1508;
        public static final int unFoldText = 1509;
        /**
         * underlinecolor (1510) sorts after unFoldText (1509) because uppercase F is below
         * lowercase d.
         */
        public static final int underlinecolor = 1510;
        public static final int underlineheigth = 1511;
        public static final int useCompatPadding = 1512;
        public static final int useMaterialThemeColors = 1513;
        public static final int value = 1514;
        public static final int valueColor = 1515;
        public static final int valueSize = 1516;
        public static final int values = 1517;
        public static final int verticalOffset = 1518;
        public static final int verticalOffsetWithText = 1519;
        public static final int vertical_spacing = 1520;
        public static final int viewInflaterClass = 1521;
        public static final int visibilityMode = 1522;
        public static final int visibilitycount = 1523;
        public static final int voiceIcon = 1524;
        public static final int vp_auto_ratio = 1525;
        public static final int warmth = 1526;
        public static final int waveDecay = 1527;
        public static final int waveOffset = 1528;
        public static final int wavePeriod = 1529;
        public static final int waveShape = 1530;
        public static final int waveVariesBy = 1531;
        public static final int windowActionBar = 1532;
        public static final int windowActionBarOverlay = 1533;
        public static final int windowActionModeOverlay = 1534;
        public static final int windowFixedHeightMajor = 1535;
        public static final int windowFixedHeightMinor = 1536;
        public static final int windowFixedWidthMajor = 1537;
        public static final int windowFixedWidthMinor = 1538;
        public static final int windowMinWidthMajor = 1539;
        public static final int windowMinWidthMinor = 1540;
        public static final int windowNoTitle = 1541;
        /**
         * The wsh entries 1542 to 1545 are the last shared-prefix run. After them only the year
         * names (1546 to 1548) and zoomEnabled (1549) remain, so a name sorting after zoomEnabled
         * would take 1550.
         */
        public static final int wshAccentColor = 1542;
        public static final int wshPrimaryColor = 1543;
        public static final int wshShadowColor = 1544;
        public static final int wshShadowRadius = 1545;
        public static final int yearSelectedStyle = 1546;
        public static final int yearStyle = 1547;
        public static final int yearTodayStyle = 1548;
        public static final int zoomEnabled = 1549;
    }
}
