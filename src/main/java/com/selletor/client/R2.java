package com.selletor.client;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * It can serve as a switch case label or an annotation argument, and javac copies the number into
 * every class that reads it. Changing a value has no effect on callers until they are recompiled
 * too.
 */
public final class R2 {
    /**
     * Within this class every value is distinct, and switch statements over these constants depend
     * on that. Two equal values in one switch fail to compile as duplicate case labels. Entries
     * sharing a group prefix take one unbroken run of numbers. For example, the Chip_ entries fill
     * 14711 to 14752, which is 42 values for 42 names.
     */
    public static final class styleable {
        /**
         * minHeight at 14691 sits above minWidth at 14690, so name order and numeric order differ
         * here as well.
         */
        public static final int CardView_android_minHeight = 14691;
        public static final int CardView_android_minWidth = 14690;
        public static final int CardView_cardBackgroundColor = 14692;
        public static final int CardView_cardCornerRadius = 14693;
        public static final int CardView_cardElevation = 14694;
        public static final int CardView_cardMaxElevation = 14695;
        public static final int CardView_cardPreventCornerOverlap = 14696;
        public static final int CardView_cardUseCompatPadding = 14697;
        public static final int CardView_contentPadding = 14698;
        public static final int CardView_contentPaddingBottom = 14699;
        public static final int CardView_contentPaddingLeft = 14700;
        public static final int CardView_contentPaddingRight = 14701;
        public static final int CardView_contentPaddingTop = 14702;
        public static final int ChangeDrawableSizeRadioButton_compoundRBDrawableHeight = 14703;

        public static final int ChangeDrawableSizeRadioButton_compoundRBDrawableWidth = 14704;
        public static final int ChangeDrawableSizeTextView_compoundDrawableHeight = 14705;

        public static final int ChangeDrawableSizeTextView_compoundDrawableWidth = 14706;
        public static final int CheckedTextView_android_checkMark = 14707;

        public static final int CheckedTextView_checkMarkCompat = 14708;
        public static final int CheckedTextView_checkMarkTint = 14709;
        public static final int CheckedTextView_checkMarkTintMode = 14710;
        /**
         * ChipGroup_ is listed before Chip_ but numbered after it, with 14753 to 14759 following
         * Chip_textStartPadding at 14752. When names are re-sorted, each keeps its own number.
         */
        public static final int ChipGroup_checkedChip = 14753;
        public static final int ChipGroup_chipSpacing = 14754;
        public static final int ChipGroup_chipSpacingHorizontal = 14755;
        public static final int ChipGroup_chipSpacingVertical = 14756;
        public static final int ChipGroup_selectionRequired = 14757;
        public static final int ChipGroup_singleLine = 14758;
        public static final int ChipGroup_singleSelection = 14759;
        /**
         * The Chip_android_ entries are numbered ahead of the other Chip_ entries, in an order of
         * their own: textAppearance 14711, textSize 14712, textColor 14713, then ellipsize,
         * maxWidth, text and checkable up to 14717. Alphabetical order of names is not numeric
         * order, so go by name, never by position.
         */
        public static final int Chip_android_checkable = 14717;
        public static final int Chip_android_ellipsize = 14714;
        public static final int Chip_android_maxWidth = 14715;
        public static final int Chip_android_text = 14716;
        public static final int Chip_android_textAppearance = 14711;
        public static final int Chip_android_textColor = 14713;
        public static final int Chip_android_textSize = 14712;
        public static final int Chip_checkedIcon = 14718;
        public static final int Chip_checkedIconEnabled = 14719;
        public static final int Chip_checkedIconTint = 14720;
        public static final int Chip_checkedIconVisible = 14721;
        public static final int Chip_chipBackgroundColor = 14722;
        public static final int Chip_chipCornerRadius = 14723;
        public static final int Chip_chipEndPadding = 14724;
        public static final int Chip_chipIcon = 14725;
        public static final int Chip_chipIconEnabled = 14726;
        public static final int Chip_chipIconSize = 14727;
        public static final int Chip_chipIconTint = 14728;
        public static final int Chip_chipIconVisible = 14729;
        public static final int Chip_chipMinHeight = 14730;
        public static final int Chip_chipMinTouchTargetSize = 14731;
        public static final int Chip_chipStartPadding = 14732;
        public static final int Chip_chipStrokeColor = 14733;
        public static final int Chip_chipStrokeWidth = 14734;
        public static final int Chip_chipSurfaceColor = 14735;
        public static final int Chip_closeIcon = 14736;
        public static final int Chip_closeIconEnabled = 14737;
        public static final int Chip_closeIconEndPadding = 14738;
        public static final int Chip_closeIconSize = 14739;
        public static final int Chip_closeIconStartPadding = 14740;
        public static final int Chip_closeIconTint = 14741;
        public static final int Chip_closeIconVisible = 14742;
        public static final int Chip_ensureMinTouchTargetSize = 14743;
        public static final int Chip_hideMotionSpec = 14744;
        public static final int Chip_iconEndPadding = 14745;
        public static final int Chip_iconStartPadding = 14746;
        public static final int Chip_rippleColor = 14747;
        public static final int Chip_shapeAppearance = 14748;
        public static final int Chip_shapeAppearanceOverlay = 14749;
        public static final int Chip_showMotionSpec = 14750;
        public static final int Chip_textEndPadding = 14751;
        public static final int Chip_textStartPadding = 14752;
        public static final int CircleImageView_civ_border_color = 14760;

        public static final int CircleImageView_civ_border_overlay = 14761;
        public static final int CircleImageView_civ_border_width = 14762;
        public static final int CircleImageView_civ_circle_background_color = 14763;
        public static final int CircleImageView_civ_fill_color = 14764;
        public static final int CircleProgressBar_animTime = 14768;
        public static final int CircleProgressBar_antiAlias = 14769;
        public static final int CircleProgressBar_arcColors = 14770;
        public static final int CircleProgressBar_arcWidth = 14771;
        public static final int CircleProgressBar_bgArcColor = 14772;
        public static final int CircleProgressBar_bgArcWidth = 14773;
        public static final int CircleProgressBar_gh_startAngle = 14774;
        public static final int CircleProgressBar_gh_sweepAngle = 14775;
        public static final int CircleProgressBar_maxValue = 14776;
        public static final int CircleProgressBar_precision = 14777;
        public static final int CircleProgressBar_textOffsetPercentInRadius = 14778;
        public static final int CircleProgressBar_value = 14779;
        public static final int CircleProgressBar_valueColor = 14780;
        public static final int CircleProgressBar_valueSize = 14781;
        /**
         * CircleProgress_ takes 14765 to 14767, just below the CircleProgressBar_ run that starts
         * at 14768, though it is listed after that run.
         */
        public static final int CircleProgress_color1 = 14765;
        public static final int CircleProgress_color2 = 14766;
        public static final int CircleProgress_color3 = 14767;
        public static final int CircularCoverView_cover_color = 14782;

        public static final int CircularCoverView_left_bottom_radius = 14783;
        public static final int CircularCoverView_left_top_radius = 14784;
        public static final int CircularCoverView_right_bottom_radius = 14785;
        public static final int CircularCoverView_right_top_radius = 14786;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 14787;

        public static final int CircularProgressIndicator_indicatorInset = 14788;
        public static final int CircularProgressIndicator_indicatorSize = 14789;
        /**
         * ClassicsFooter_ and ClassicsHeader_ share names such as srlAccentColor yet carry
         * different numbers, 14790 and 14801. A constant from one group does not stand for the
         * same entry in the other.
         */
        public static final int ClassicsFooter_srlAccentColor = 14790;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 14791;
        public static final int ClassicsFooter_srlDrawableArrow = 14792;
        public static final int ClassicsFooter_srlDrawableArrowSize = 14793;
        public static final int ClassicsFooter_srlDrawableMarginRight = 14794;
        public static final int ClassicsFooter_srlDrawableProgress = 14795;
        public static final int ClassicsFooter_srlDrawableProgressSize = 14796;
        public static final int ClassicsFooter_srlDrawableSize = 14797;
        public static final int ClassicsFooter_srlFinishDuration = 14798;
        public static final int ClassicsFooter_srlPrimaryColor = 14799;
        public static final int ClassicsFooter_srlTextSizeTitle = 14800;
        public static final int ClassicsHeader_srlAccentColor = 14801;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 14802;
        public static final int ClassicsHeader_srlDrawableArrow = 14803;
        public static final int ClassicsHeader_srlDrawableArrowSize = 14804;
        public static final int ClassicsHeader_srlDrawableMarginRight = 14805;
        public static final int ClassicsHeader_srlDrawableProgress = 14806;
        public static final int ClassicsHeader_srlDrawableProgressSize = 14807;
        public static final int ClassicsHeader_srlDrawableSize = 14808;
        public static final int ClassicsHeader_srlEnableLastTime = 14809;
        public static final int ClassicsHeader_srlFinishDuration = 14810;
        public static final int ClassicsHeader_srlPrimaryColor = 14811;
        public static final int ClassicsHeader_srlTextSizeTime = 14812;
        public static final int ClassicsHeader_srlTextSizeTitle = 14813;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 14814;
        public static final int ClockFaceView_clockFaceBackgroundColor = 14815;

        public static final int ClockFaceView_clockNumberTextColor = 14816;
        public static final int ClockHandView_clockHandColor = 14817;

        public static final int ClockHandView_materialCircleRadius = 14818;
        public static final int ClockHandView_selectorSize = 14819;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 14820;

        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 14821;
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 14822;
        public static final int CollapsingToolbarLayout_contentScrim = 14823;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 14824;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 14825;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 14826;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 14827;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 14828;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 14829;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 14830;
        public static final int CollapsingToolbarLayout_expandedTitleTextColor = 14831;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 14832;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 14833;
        public static final int CollapsingToolbarLayout_maxLines = 14834;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 14835;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 14836;
        public static final int CollapsingToolbarLayout_statusBarScrim = 14837;
        public static final int CollapsingToolbarLayout_title = 14838;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 14839;
        public static final int CollapsingToolbarLayout_titleEnabled = 14840;
        public static final int CollapsingToolbarLayout_titlePositionInterpolator = 14841;
        public static final int CollapsingToolbarLayout_toolbarId = 14842;
        /**
         * CollapsingToolbarLayout_Layout_ is a group apart from CollapsingToolbarLayout_ despite
         * the shared prefix. Its two values, 14843 and 14844, continue right after toolbarId at
         * 14842.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 14843;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 14844;
        /**
         * android_color is 14845 and android_alpha is 14846, ahead of the plain alpha at 14848 and
         * lStar at 14849. The android_ names and the plain names are separate entries with
         * separate numbers.
         */
        public static final int ColorStateListItem_android_color = 14845;

        public static final int ColorStateListItem_android_alpha = 14846;
        public static final int ColorStateListItem_android_lStar = 14847;
        public static final int ColorStateListItem_alpha = 14848;
        public static final int ColorStateListItem_lStar = 14849;
        public static final int CompoundButton_android_button = 14850;
        public static final int CompoundButton_buttonCompat = 14851;
        public static final int CompoundButton_buttonTint = 14852;
        public static final int CompoundButton_buttonTintMode = 14853;
        /**
         * ConstraintLayout_Layout_ holds 90 values, 14963 to 15052. android_paddingStart and
         * android_paddingEnd are listed early but take 14974 and 14975, after android_minHeight at
         * 14973, and android_elevation follows at 14976.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 14963;
        public static final int ConstraintLayout_Layout_android_padding = 14964;
        public static final int ConstraintLayout_Layout_android_paddingStart = 14974;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 14975;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 14965;
        public static final int ConstraintLayout_Layout_android_paddingTop = 14966;
        public static final int ConstraintLayout_Layout_android_paddingRight = 14967;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 14968;
        public static final int ConstraintLayout_Layout_android_visibility = 14969;
        public static final int ConstraintLayout_Layout_android_maxWidth = 14970;
        public static final int ConstraintLayout_Layout_android_maxHeight = 14971;
        public static final int ConstraintLayout_Layout_android_minWidth = 14972;
        public static final int ConstraintLayout_Layout_android_minHeight = 14973;
        public static final int ConstraintLayout_Layout_android_elevation = 14976;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 14977;
        public static final int ConstraintLayout_Layout_barrierDirection = 14978;
        public static final int ConstraintLayout_Layout_barrierMargin = 14979;
        public static final int ConstraintLayout_Layout_chainUseRtl = 14980;
        public static final int ConstraintLayout_Layout_constraintSet = 14981;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 14982;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 14983;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 14984;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 14985;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 14986;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 14987;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 14988;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 14989;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 14990;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 14991;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 14992;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 14993;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 14994;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 14995;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 14996;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 14997;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 14998;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 14999;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 15000;
        public static final int ConstraintLayout_Layout_layoutDescription = 15001;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 15002;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 15003;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 15004;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 15005;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 15006;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 15007;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 15008;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 15009;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 15010;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 15011;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 15012;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 15013;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 15014;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 15015;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 15016;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 15017;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 15018;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 15019;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 15020;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 15021;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 15022;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 15023;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 15024;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 15025;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 15026;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 15027;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 15028;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 15029;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 15030;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 15031;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 15032;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 15033;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 15034;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 15035;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 15036;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 15037;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 15038;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 15039;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 15040;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 15041;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 15042;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 15043;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 15044;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 15045;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 15046;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 15047;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 15048;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 15049;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 15050;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 15051;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 15052;
        /**
         * ConstraintLayout_placeholder_ has just two values, 15053 and 15054. They sit between the
         * end of the ConstraintLayout_Layout_ run and the start of the ConstraintSet_ run.
         */
        public static final int ConstraintLayout_placeholder_content = 15053;

        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 15054;
        /**
         * ConstraintSet_ repeats many ConstraintLayout_Layout_ names with different numbers. For
         * example, barrierDirection is 15086 here and 14978 there, so take the constant from the
         * group whose name matches the use.
         */
        public static final int ConstraintSet_android_orientation = 15055;
        public static final int ConstraintSet_android_id = 15056;
        public static final int ConstraintSet_android_visibility = 15057;
        public static final int ConstraintSet_android_layout_width = 15058;
        public static final int ConstraintSet_android_layout_height = 15059;
        public static final int ConstraintSet_android_layout_marginLeft = 15060;
        public static final int ConstraintSet_android_layout_marginTop = 15061;
        public static final int ConstraintSet_android_layout_marginRight = 15062;
        public static final int ConstraintSet_android_layout_marginBottom = 15063;
        public static final int ConstraintSet_android_maxWidth = 15064;
        public static final int ConstraintSet_android_maxHeight = 15065;
        public static final int ConstraintSet_android_minWidth = 15066;
        public static final int ConstraintSet_android_minHeight = 15067;
        public static final int ConstraintSet_android_pivotX = 15068;
        public static final int ConstraintSet_android_pivotY = 15069;
        public static final int ConstraintSet_android_alpha = 15070;
        public static final int ConstraintSet_android_transformPivotX = 15071;
        public static final int ConstraintSet_android_transformPivotY = 15072;
        public static final int ConstraintSet_android_translationX = 15073;
        public static final int ConstraintSet_android_translationY = 15074;
        public static final int ConstraintSet_android_scaleX = 15075;
        public static final int ConstraintSet_android_scaleY = 15076;
        public static final int ConstraintSet_android_rotation = 15077;
        public static final int ConstraintSet_android_rotationX = 15078;
        public static final int ConstraintSet_android_rotationY = 15079;
        public static final int ConstraintSet_android_layout_marginStart = 15080;
        public static final int ConstraintSet_android_layout_marginEnd = 15081;
        public static final int ConstraintSet_android_translationZ = 15082;
        public static final int ConstraintSet_android_elevation = 15083;
        public static final int ConstraintSet_animate_relativeTo = 15084;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 15085;
        public static final int ConstraintSet_barrierDirection = 15086;
        public static final int ConstraintSet_barrierMargin = 15087;
        public static final int ConstraintSet_chainUseRtl = 15088;
        public static final int ConstraintSet_constraint_referenced_ids = 15089;
        public static final int ConstraintSet_deriveConstraintsFrom = 15090;
        public static final int ConstraintSet_drawPath = 15091;
        public static final int ConstraintSet_flow_firstHorizontalBias = 15092;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 15093;
        public static final int ConstraintSet_flow_firstVerticalBias = 15094;
        public static final int ConstraintSet_flow_firstVerticalStyle = 15095;
        public static final int ConstraintSet_flow_horizontalAlign = 15096;
        public static final int ConstraintSet_flow_horizontalBias = 15097;
        public static final int ConstraintSet_flow_horizontalGap = 15098;
        public static final int ConstraintSet_flow_horizontalStyle = 15099;
        public static final int ConstraintSet_flow_lastHorizontalBias = 15100;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 15101;
        public static final int ConstraintSet_flow_lastVerticalBias = 15102;
        public static final int ConstraintSet_flow_lastVerticalStyle = 15103;
        public static final int ConstraintSet_flow_maxElementsWrap = 15104;
        public static final int ConstraintSet_flow_verticalAlign = 15105;
        public static final int ConstraintSet_flow_verticalBias = 15106;
        public static final int ConstraintSet_flow_verticalGap = 15107;
        public static final int ConstraintSet_flow_verticalStyle = 15108;
        public static final int ConstraintSet_flow_wrapMode = 15109;
        public static final int ConstraintSet_layout_constrainedHeight = 15110;
        public static final int ConstraintSet_layout_constrainedWidth = 15111;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 15112;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 15113;
        public static final int ConstraintSet_layout_constraintBottom_creator = 15114;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 15115;
    }
}
