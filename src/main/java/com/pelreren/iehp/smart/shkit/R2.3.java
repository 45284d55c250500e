package com.pelreren.iehp.smart.shkit;

/**
 * Resource ID constants for styleable attributes and styles.
 */
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * It can appear in annotation arguments and switch case labels. Java copies the number into
     * each class that reads it, so callers must be recompiled if a value changes.
     */
    public static final class styleable {
        /**
         * The styleable values run one by one with no gaps, from 7918 here to 8275 at the end of
         * the class. Each name has its own number. Reusing a number would make two names
         * interchangeable wherever an int is compared.
         */
        public static final int SearchView_queryHint = 7918;
        public static final int SearchView_searchHintIcon = 7919;
        public static final int SearchView_searchIcon = 7920;
        public static final int SearchView_submitBackground = 7921;
        public static final int SearchView_suggestionRowLayout = 7922;
        public static final int SearchView_voiceIcon = 7923;

        /**
         * Groups follow the name prefix, and within a group the entries are sorted by name. The
         * ShapeAppearance values run from 7924 to 7933, ten entries. An entry added in the middle
         * of a group would break either the sort order or the unbroken numbering.
         */
        public static final int ShapeAppearance_cornerFamily = 7924;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 7925;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 7926;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 7927;
        public static final int ShapeAppearance_cornerFamilyTopRight = 7928;
        public static final int ShapeAppearance_cornerSize = 7929;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 7930;
        public static final int ShapeAppearance_cornerSizeBottomRight = 7931;
        public static final int ShapeAppearance_cornerSizeTopLeft = 7932;
        public static final int ShapeAppearance_cornerSizeTopRight = 7933;

        public static final int ShapeableImageView_shapeAppearance = 7934;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 7935;
        public static final int ShapeableImageView_strokeColor = 7936;
        public static final int ShapeableImageView_strokeWidth = 7937;

        /**
         * SimpleDraweeView is one of the larger groups. Its 31 entries take 7938 through 7968,
         * since 7968 - 7938 + 1 = 31.
         */
        public static final int SimpleDraweeView_actualImageResource = 7938;
        public static final int SimpleDraweeView_actualImageScaleType = 7939;
        public static final int SimpleDraweeView_actualImageUri = 7940;
        public static final int SimpleDraweeView_backgroundImage = 7941;
        public static final int SimpleDraweeView_fadeDuration = 7942;
        public static final int SimpleDraweeView_failureImage = 7943;
        public static final int SimpleDraweeView_failureImageScaleType = 7944;
        public static final int SimpleDraweeView_overlayImage = 7945;
        public static final int SimpleDraweeView_placeholderImage = 7946;
        public static final int SimpleDraweeView_placeholderImageScaleType = 7947;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 7948;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 7949;
        public static final int SimpleDraweeView_progressBarImage = 7950;
        public static final int SimpleDraweeView_progressBarImageScaleType = 7951;
        public static final int SimpleDraweeView_retryImage = 7952;
        public static final int SimpleDraweeView_retryImageScaleType = 7953;
        public static final int SimpleDraweeView_roundAsCircle = 7954;
        public static final int SimpleDraweeView_roundBottomEnd = 7955;
        public static final int SimpleDraweeView_roundBottomLeft = 7956;
        public static final int SimpleDraweeView_roundBottomRight = 7957;
        public static final int SimpleDraweeView_roundBottomStart = 7958;
        public static final int SimpleDraweeView_roundTopEnd = 7959;
        public static final int SimpleDraweeView_roundTopLeft = 7960;
        public static final int SimpleDraweeView_roundTopRight = 7961;
        public static final int SimpleDraweeView_roundTopStart = 7962;
        public static final int SimpleDraweeView_roundWithOverlayColor = 7963;
        public static final int SimpleDraweeView_roundedCornerRadius = 7964;
        public static final int SimpleDraweeView_roundingBorderColor = 7965;
        public static final int SimpleDraweeView_roundingBorderPadding = 7966;
        public static final int SimpleDraweeView_roundingBorderWidth = 7967;
        public static final int SimpleDraweeView_viewAspectRatio = 7968;

        /**
         * Names with _android_ after the group prefix follow the Android convention for attributes
         * from the framework's android namespace. They sort before the group's other entries here
         * because 'a' comes before 'h' and 't'.
         */
        public static final int Slider_android_enabled = 7969;
        public static final int Slider_android_stepSize = 7970;
        public static final int Slider_android_value = 7971;
        public static final int Slider_android_valueFrom = 7972;
        public static final int Slider_android_valueTo = 7973;
        public static final int Slider_haloColor = 7974;
        public static final int Slider_haloRadius = 7975;
        public static final int Slider_labelBehavior = 7976;
        public static final int Slider_labelStyle = 7977;
        public static final int Slider_thumbColor = 7978;
        public static final int Slider_thumbElevation = 7979;
        public static final int Slider_thumbRadius = 7980;
        public static final int Slider_tickColor = 7981;
        public static final int Slider_tickColorActive = 7982;
        public static final int Slider_tickColorInactive = 7983;
        public static final int Slider_trackColor = 7984;
        public static final int Slider_trackColorActive = 7985;
        public static final int Slider_trackColorInactive = 7986;
        public static final int Slider_trackHeight = 7987;

        /**
         * This group holds 34 entries, 7988 through 8021 (8021 - 7988 + 1 = 34). The next group
         * picks up at 8022 with no gap.
         */
        public static final int SmartRefreshLayout_srlAccentColor = 7988;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 7989;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 7990;
        public static final int SmartRefreshLayout_srlDragRate = 7991;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 7992;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 7993;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 7994;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 7995;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 7996;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 7997;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 7998;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 7999;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 8000;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 8001;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 8002;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 8003;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 8004;
        public static final int SmartRefreshLayout_srlEnableRefresh = 8005;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 8006;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 8007;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 8008;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 8009;
        public static final int SmartRefreshLayout_srlFooterHeight = 8010;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 8011;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 8012;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 8013;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 8014;
        public static final int SmartRefreshLayout_srlHeaderHeight = 8015;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 8016;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 8017;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 8018;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 8019;
        public static final int SmartRefreshLayout_srlPrimaryColor = 8020;
        public static final int SmartRefreshLayout_srlReboundDuration = 8021;

        /**
         * This is a separate group from the SmartRefreshLayout entries above, even though the
         * prefix is shared. It sorts after them because "SmartRefreshLayout_Layout" compares
         * greater than "SmartRefreshLayout_srl...": uppercase 'L' sorts before lowercase 's'. Its
         * numbering carries on at 8022.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 8022;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 8023;

        public static final int Snackbar_snackbarButtonStyle = 8024;
        public static final int Snackbar_snackbarStyle = 8025;
        public static final int Snackbar_snackbarTextViewStyle = 8026;

        public static final int SnackbarLayout_actionTextColorAlpha = 8027;
        public static final int SnackbarLayout_android_maxWidth = 8028;
        public static final int SnackbarLayout_animationMode = 8029;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8030;
        public static final int SnackbarLayout_backgroundTint = 8031;
        public static final int SnackbarLayout_backgroundTintMode = 8032;
        public static final int SnackbarLayout_elevation = 8033;
        public static final int SnackbarLayout_maxActionInlineWidth = 8034;

        public static final int Spinner_android_dropDownWidth = 8035;
        public static final int Spinner_android_entries = 8036;
        public static final int Spinner_android_popupBackground = 8037;
        public static final int Spinner_android_prompt = 8038;
        public static final int Spinner_popupTheme = 8039;

        /**
         * Groups with only one or two entries still take their own numbers in the sequence. Here
         * State uses 8040 and 8041, and StateListDrawable starts at 8042.
         */
        public static final int State_android_id = 8040;
        public static final int State_constraints = 8041;

        public static final int StateListDrawable_android_constantSize = 8042;
        public static final int StateListDrawable_android_dither = 8043;
        public static final int StateListDrawable_android_enterFadeDuration = 8044;
        public static final int StateListDrawable_android_exitFadeDuration = 8045;
        public static final int StateListDrawable_android_variablePadding = 8046;
        public static final int StateListDrawable_android_visible = 8047;

        public static final int StateListDrawableItem_android_drawable = 8048;

        public static final int StateSet_defaultState = 8049;

        public static final int SwitchButton_hasShadow = 8050;
        public static final int SwitchButton_isOpened = 8051;
        public static final int SwitchButton_primaryColorClose = 8052;
        public static final int SwitchButton_primaryColorDark = 8053;
        public static final int SwitchButton_primaryColorOpen = 8054;

        public static final int SwitchCompat_android_textOff = 8055;
        public static final int SwitchCompat_android_textOn = 8056;
        public static final int SwitchCompat_android_thumb = 8057;
        public static final int SwitchCompat_showText = 8058;
        public static final int SwitchCompat_splitTrack = 8059;
        public static final int SwitchCompat_switchMinWidth = 8060;
        public static final int SwitchCompat_switchPadding = 8061;
        public static final int SwitchCompat_switchTextAppearance = 8062;
        public static final int SwitchCompat_thumbTextPadding = 8063;
        public static final int SwitchCompat_thumbTint = 8064;
        public static final int SwitchCompat_thumbTintMode = 8065;
        public static final int SwitchCompat_track = 8066;
        public static final int SwitchCompat_trackTint = 8067;
        public static final int SwitchCompat_trackTintMode = 8068;

        public static final int SwitchMaterial_useMaterialThemeColors = 8069;

        public static final int TabItem_android_icon = 8070;
        public static final int TabItem_android_layout = 8071;
        public static final int TabItem_android_text = 8072;

        public static final int TabLayout_tabBackground = 8073;
        public static final int TabLayout_tabContentStart = 8074;
        public static final int TabLayout_tabGravity = 8075;
        public static final int TabLayout_tabIconTint = 8076;
        public static final int TabLayout_tabIconTintMode = 8077;
        public static final int TabLayout_tabIndicator = 8078;
        public static final int TabLayout_tabIndicatorAnimationDuration = 8079;
        public static final int TabLayout_tabIndicatorColor = 8080;
        public static final int TabLayout_tabIndicatorFullWidth = 8081;
        public static final int TabLayout_tabIndicatorGravity = 8082;
        public static final int TabLayout_tabIndicatorHeight = 8083;
        public static final int TabLayout_tabInlineLabel = 8084;
        public static final int TabLayout_tabMaxWidth = 8085;
        public static final int TabLayout_tabMinWidth = 8086;
        public static final int TabLayout_tabMode = 8087;
        public static final int TabLayout_tabPadding = 8088;
        public static final int TabLayout_tabPaddingBottom = 8089;
        public static final int TabLayout_tabPaddingEnd = 8090;
        public static final int TabLayout_tabPaddingStart = 8091;
        public static final int TabLayout_tabPaddingTop = 8092;
        public static final int TabLayout_tabRippleColor = 8093;
        public static final int TabLayout_tabSelectedTextColor = 8094;
        public static final int TabLayout_tabTextAppearance = 8095;
        public static final int TabLayout_tabTextColor = 8096;
        public static final int TabLayout_tabUnboundedRipple = 8097;

        public static final int TextAppearance_android_fontFamily = 8098;
        public static final int TextAppearance_android_shadowColor = 8099;
        public static final int TextAppearance_android_shadowDx = 8100;
        public static final int TextAppearance_android_shadowDy = 8101;
        public static final int TextAppearance_android_shadowRadius = 8102;
        public static final int TextAppearance_android_textColor = 8103;
        public static final int TextAppearance_android_textColorHint = 8104;
        public static final int TextAppearance_android_textColorLink = 8105;
        public static final int TextAppearance_android_textFontWeight = 8106;
        public static final int TextAppearance_android_textSize = 8107;
        public static final int TextAppearance_android_textStyle = 8108;
        public static final int TextAppearance_android_typeface = 8109;
        public static final int TextAppearance_fontFamily = 8110;
        public static final int TextAppearance_fontVariationSettings = 8111;
        public static final int TextAppearance_textAllCaps = 8112;
        public static final int TextAppearance_textLocale = 8113;

        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 8114;

        /**
         * TextInputLayout is the largest group shown, with 62 entries from 8115 through 8176. The
         * three _android_ entries take the first three numbers.
         */
        public static final int TextInputLayout_android_enabled = 8115;
        public static final int TextInputLayout_android_hint = 8116;
        public static final int TextInputLayout_android_textColorHint = 8117;
        public static final int TextInputLayout_boxBackgroundColor = 8118;
        public static final int TextInputLayout_boxBackgroundMode = 8119;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 8120;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 8121;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 8122;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 8123;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 8124;
        public static final int TextInputLayout_boxStrokeColor = 8125;
        public static final int TextInputLayout_boxStrokeErrorColor = 8126;
        public static final int TextInputLayout_boxStrokeWidth = 8127;
        public static final int TextInputLayout_boxStrokeWidthFocused = 8128;
        public static final int TextInputLayout_counterEnabled = 8129;
        public static final int TextInputLayout_counterMaxLength = 8130;
        public static final int TextInputLayout_counterOverflowTextAppearance = 8131;
        public static final int TextInputLayout_counterOverflowTextColor = 8132;
        public static final int TextInputLayout_counterTextAppearance = 8133;
        public static final int TextInputLayout_counterTextColor = 8134;
        public static final int TextInputLayout_endIconCheckable = 8135;
        public static final int TextInputLayout_endIconContentDescription = 8136;
        public static final int TextInputLayout_endIconDrawable = 8137;
        public static final int TextInputLayout_endIconMode = 8138;
        public static final int TextInputLayout_endIconTint = 8139;
        public static final int TextInputLayout_endIconTintMode = 8140;
        public static final int TextInputLayout_errorContentDescription = 8141;
        public static final int TextInputLayout_errorEnabled = 8142;
        public static final int TextInputLayout_errorIconDrawable = 8143;
        public static final int TextInputLayout_errorIconTint = 8144;
        public static final int TextInputLayout_errorIconTintMode = 8145;
        public static final int TextInputLayout_errorTextAppearance = 8146;
        public static final int TextInputLayout_errorTextColor = 8147;
        public static final int TextInputLayout_helperText = 8148;
        public static final int TextInputLayout_helperTextEnabled = 8149;
        public static final int TextInputLayout_helperTextTextAppearance = 8150;
        public static final int TextInputLayout_helperTextTextColor = 8151;
        public static final int TextInputLayout_hintAnimationEnabled = 8152;
        public static final int TextInputLayout_hintEnabled = 8153;
        public static final int TextInputLayout_hintTextAppearance = 8154;
        public static final int TextInputLayout_hintTextColor = 8155;
        public static final int TextInputLayout_passwordToggleContentDescription = 8156;
        public static final int TextInputLayout_passwordToggleDrawable = 8157;
        public static final int TextInputLayout_passwordToggleEnabled = 8158;
        public static final int TextInputLayout_passwordToggleTint = 8159;
        public static final int TextInputLayout_passwordToggleTintMode = 8160;
        public static final int TextInputLayout_placeholderText = 8161;
        public static final int TextInputLayout_placeholderTextAppearance = 8162;
        public static final int TextInputLayout_placeholderTextColor = 8163;
        public static final int TextInputLayout_prefixText = 8164;
        public static final int TextInputLayout_prefixTextAppearance = 8165;
        public static final int TextInputLayout_prefixTextColor = 8166;
        public static final int TextInputLayout_shapeAppearance = 8167;
        public static final int TextInputLayout_shapeAppearanceOverlay = 8168;
        public static final int TextInputLayout_startIconCheckable = 8169;
        public static final int TextInputLayout_startIconContentDescription = 8170;
        public static final int TextInputLayout_startIconDrawable = 8171;
        public static final int TextInputLayout_startIconTint = 8172;
        public static final int TextInputLayout_startIconTintMode = 8173;
        public static final int TextInputLayout_suffixText = 8174;
        public static final int TextInputLayout_suffixTextAppearance = 8175;
        public static final int TextInputLayout_suffixTextColor = 8176;

        public static final int ThemeEnforcement_android_textAppearance = 8177;
        public static final int ThemeEnforcement_enforceMaterialTheme = 8178;
        public static final int ThemeEnforcement_enforceTextAppearance = 8179;

        public static final int Toolbar_android_gravity = 8180;
        public static final int Toolbar_android_minHeight = 8181;
        public static final int Toolbar_buttonGravity = 8182;
        public static final int Toolbar_collapseContentDescription = 8183;
        public static final int Toolbar_collapseIcon = 8184;
        public static final int Toolbar_contentInsetEnd = 8185;
        public static final int Toolbar_contentInsetEndWithActions = 8186;
        public static final int Toolbar_contentInsetLeft = 8187;
        public static final int Toolbar_contentInsetRight = 8188;
        public static final int Toolbar_contentInsetStart = 8189;
        public static final int Toolbar_contentInsetStartWithNavigation = 8190;
        public static final int Toolbar_logo = 8191;
        public static final int Toolbar_logoDescription = 8192;
        public static final int Toolbar_maxButtonHeight = 8193;
        public static final int Toolbar_menu = 8194;
        public static final int Toolbar_navigationContentDescription = 8195;
        public static final int Toolbar_navigationIcon = 8196;
        public static final int Toolbar_popupTheme = 8197;
        public static final int Toolbar_subtitle = 8198;
        public static final int Toolbar_subtitleTextAppearance = 8199;
        public static final int Toolbar_subtitleTextColor = 8200;
        public static final int Toolbar_title = 8201;
        public static final int Toolbar_titleMargin = 8202;
        public static final int Toolbar_titleMarginBottom = 8203;
        public static final int Toolbar_titleMarginEnd = 8204;
        public static final int Toolbar_titleMarginStart = 8205;
        public static final int Toolbar_titleMarginTop = 8206;
        public static final int Toolbar_titleMargins = 8207;
        public static final int Toolbar_titleTextAppearance = 8208;
        public static final int Toolbar_titleTextColor = 8209;

        public static final int Tooltip_android_layout_margin = 8210;
        public static final int Tooltip_android_minHeight = 8211;
        public static final int Tooltip_android_minWidth = 8212;
        public static final int Tooltip_android_padding = 8213;
        public static final int Tooltip_android_text = 8214;
        public static final int Tooltip_android_textAppearance = 8215;
        public static final int Tooltip_backgroundTint = 8216;

        public static final int Transform_android_elevation = 8217;
        public static final int Transform_android_rotation = 8218;
        public static final int Transform_android_rotationX = 8219;
        public static final int Transform_android_rotationY = 8220;
        public static final int Transform_android_scaleX = 8221;
        public static final int Transform_android_scaleY = 8222;
        public static final int Transform_android_transformPivotX = 8223;
        public static final int Transform_android_transformPivotY = 8224;
        public static final int Transform_android_translationX = 8225;
        public static final int Transform_android_translationY = 8226;
        public static final int Transform_android_translationZ = 8227;

        public static final int Transition_android_id = 8228;
        public static final int Transition_autoTransition = 8229;
        public static final int Transition_constraintSetEnd = 8230;
        public static final int Transition_constraintSetStart = 8231;
        public static final int Transition_duration = 8232;
        public static final int Transition_layoutDuringTransition = 8233;
        public static final int Transition_motionInterpolator = 8234;
        public static final int Transition_pathMotionArc = 8235;
        public static final int Transition_staggered = 8236;
        public static final int Transition_transitionDisable = 8237;
        public static final int Transition_transitionFlags = 8238;

        /**
         * The names in this group are used as written, including the srl...Rage entries. Code that
         * looks these names up depends on the exact spelling, so renaming a field breaks every
         * reference to it.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 8239;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 8240;
        public static final int TwoLevelHeader_srlFloorDuration = 8241;
        public static final int TwoLevelHeader_srlFloorRage = 8242;
        public static final int TwoLevelHeader_srlMaxRage = 8243;
        public static final int TwoLevelHeader_srlRefreshRage = 8244;

        public static final int Variant_constraints = 8245;
        public static final int Variant_region_heightLessThan = 8246;
        public static final int Variant_region_heightMoreThan = 8247;
        public static final int Variant_region_widthLessThan = 8248;
        public static final int Variant_region_widthMoreThan = 8249;

        public static final int View_android_focusable = 8250;
        public static final int View_android_theme = 8251;
        public static final int View_paddingEnd = 8252;
        public static final int View_paddingStart = 8253;
        /**
         * The qxml entries are used as named. They keep their place in the sequence like any other
         * View attribute, 8254 through 8257.
         */
        public static final int View_qxml = 8254;
        public static final int View_qxml_compat = 8255;
        public static final int View_qxml_debug = 8256;
        public static final int View_qxml_use_factory = 8257;
        public static final int View_theme = 8258;

        public static final int ViewBackgroundHelper_android_background = 8259;
        public static final int ViewBackgroundHelper_backgroundTint = 8260;
        public static final int ViewBackgroundHelper_backgroundTintMode = 8261;

        public static final int ViewPager2_android_orientation = 8262;

        public static final int ViewStubCompat_android_id = 8263;
        public static final int ViewStubCompat_android_inflatedId = 8264;
        public static final int ViewStubCompat_android_layout = 8265;

        /**
         * The groups with lowercase prefixes come after every uppercase one because uppercase
         * letters sort before lowercase ones. That is why gsh_ and wheelview follow
         * ViewStubCompat.
         */
        public static final int gsh_CountDownView_countdownTime = 8266;
        public static final int gsh_CountDownView_progressTextColor = 8267;
        public static final int gsh_CountDownView_progressTextSize = 8268;
        public static final int gsh_CountDownView_ringColor = 8269;
        public static final int gsh_CountDownView_ringWidth = 8270;

        /**
         * Gravity comes first in this group because uppercase 'G' sorts before the lowercase names
         * that follow. Its value, 8271, is the next one after the gsh_CountDownView group ends at
         * 8270.
         */
        public static final int wheelview_Gravity = 8271;
        public static final int wheelview_dividerColor = 8272;
        public static final int wheelview_textColorCenter = 8273;
        public static final int wheelview_textColorOut = 8274;
        /**
         * 8275 is the highest styleable value here. A new styleable entry placed at the end would
         * take 8276 to keep the sequence unbroken.
         */
        public static final int wheelview_textSize = 8275;
    }

    /**
     * Style values use their own range, starting at 5844. That range sits below and apart from the
     * styleable values, so a style constant never equals a styleable constant in this class.
     */
    public static final class style {
        /**
         * AaimateModal is used as named. It sorts first because "Aa" comes before "Al", which
         * gives it the lowest style value.
         */
        public static final int AaimateModal = 5844;
        /**
         * Android field-name conventions show dots in a style name as underscores. This entry
         * stands for the AlertDialog.AppCompat style, and the next for its .Light variant, one
         * number higher at 5846.
         */
        public static final int AlertDialog_AppCompat = 5845;
        public static final int AlertDialog_AppCompat_Light = 5846;
    }
}
