/*
 * Holds named int constants in fourteen static nested classes that carry Android resource-type
 * names: styleable, style, string, layout, menu, plurals, id, drawable, color, dimen, attr, bool,
 * array and anim. There are no methods, no instances and no mutable state, so callers only read
 * values such as R2.layout.activity_index or R2.color.white. Each field is a public static final
 * int set from a literal, which makes it a compile-time constant that Java copies into every class
 * that reads it; a changed number reaches those classes only when they are recompiled. As shown,
 * the value ranges of the nested classes do not overlap, and within a class the declaration order
 * often differs from the numeric order.
 */
package com.selletor.client;

/**
 * Final and holding only static nested classes, so no subclass can add members and no code needs
 * an R2 instance. Because every field below is a constant variable, reading R2.anim.abc_fade_in
 * compiles to the literal 1 at the use site, so the read does not even initialise the nested
 * class. The constants can also serve as switch case labels or annotation arguments. Java rejects
 * two case labels with the same value in one switch, and no two nested classes shown here share a
 * value.
 */
public final class R2 {
    /**
     * Holds the highest numbers in the file, from 14690 (CardView_android_minWidth) to 15340
     * (GSH_LoopView_gsh_awv_lineSpace), above style's top value of 14363. Each name is a group
     * prefix such as CardView_ or Chip_ followed by an attribute part. The same attribute part
     * gets a different value in each group and again in attr. For example, barrierDirection is
     * 14883 under Constraint_, 14978 under ConstraintLayout_Layout_, 15086 under ConstraintSet_
     * and 188 in attr, so a value picks out one group-and-attribute pair and must not be traded
     * for another.
     */
    public static final class styleable {
        /**
         * The CardView group covers the thirteen values 14690 to 14702. It also shows that listing
         * order and value order part ways: android_minHeight is listed first with 14691, while
         * android_minWidth on the next line has the lower 14690. From cardBackgroundColor (14692)
         * down to contentPaddingTop (14702), each line is one higher than the line before.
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
        /**
         * Two small groups sit back to back. The RadioButton pair is 14703 and 14704, the TextView
         * pair 14705 and 14706, and in each pair the Width entry is one above the Height entry.
         * Their attribute parts differ (compoundRBDrawable versus compoundDrawable), so the names
         * are not interchangeable even though the groups look alike.
         */
        public static final int ChangeDrawableSizeRadioButton_compoundRBDrawableHeight = 14703;

        public static final int ChangeDrawableSizeRadioButton_compoundRBDrawableWidth = 14704;
        public static final int ChangeDrawableSizeTextView_compoundDrawableHeight = 14705;

        public static final int ChangeDrawableSizeTextView_compoundDrawableWidth = 14706;
        /**
         * CheckedTextView takes 14707 to 14710. android_checkMark (14707) and checkMarkCompat
         * (14708) are separate fields with separate values, so code that checks for one will not
         * match the other's number.
         */
        public static final int CheckedTextView_android_checkMark = 14707;

        public static final int CheckedTextView_checkMarkCompat = 14708;
        public static final int CheckedTextView_checkMarkTint = 14709;
        public static final int CheckedTextView_checkMarkTintMode = 14710;
        /**
         * ChipGroup is listed ahead of the Chip_ group, yet its values 14753 to 14759 are higher
         * than all of Chip_ (14711 to 14752), because the declaration order follows the names.
         * selectionRequired, singleLine and singleSelection also exist in attr as 1191, 1219 and
         * 1220, which are unrelated to these styleable numbers.
         */
        public static final int ChipGroup_checkedChip = 14753;
        public static final int ChipGroup_chipSpacing = 14754;
        public static final int ChipGroup_chipSpacingHorizontal = 14755;
        public static final int ChipGroup_chipSpacingVertical = 14756;
        public static final int ChipGroup_selectionRequired = 14757;
        public static final int ChipGroup_singleLine = 14758;
        public static final int ChipGroup_singleSelection = 14759;
        /**
         * The seven android_ entries of Chip take 14711 to 14717 but appear in name order, not
         * value order. android_checkable comes first with 14717, while android_textAppearance,
         * fifth in the list, holds the lowest value, 14711. From checkedIcon (14718) to
         * textStartPadding (14752), the values rise by one per line, thirty-five entries in all.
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
        /**
         * CircleImageView takes 14760 to 14764, right after ChipGroup's top value of 14759, with
         * five civ_ entries.
         */
        public static final int CircleImageView_civ_border_color = 14760;

        public static final int CircleImageView_civ_border_overlay = 14761;
        public static final int CircleImageView_civ_border_width = 14762;
        public static final int CircleImageView_civ_circle_background_color = 14763;
        public static final int CircleImageView_civ_fill_color = 14764;
        /**
         * CircleProgressBar is listed before CircleProgress_ even though its values, 14768 to
         * 14781, come after that group's 14765 to 14767. Several of its attribute parts also
         * appear in attr with low numbers, for example animTime 147, arcColors 153, bgArcColor
         * 201, value 1514 and valueSize 1516, so mixing attr values with these indexes gives
         * unrelated numbers.
         */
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
         * The three CircleProgress_ colour entries hold 14765 to 14767. In value order they fill
         * the space between CircleImageView (ending 14764) and CircleProgressBar (starting 14768),
         * even though they are declared after CircleProgressBar.
         */
        public static final int CircleProgress_color1 = 14765;
        public static final int CircleProgress_color2 = 14766;
        public static final int CircleProgress_color3 = 14767;
        /**
         * CircularCoverView takes 14782 to 14786: cover_color first, then four corner-radius
         * entries named by side and corner, in name order.
         */
        public static final int CircularCoverView_cover_color = 14782;

        public static final int CircularCoverView_left_bottom_radius = 14783;
        public static final int CircularCoverView_left_top_radius = 14784;
        public static final int CircularCoverView_right_bottom_radius = 14785;
        public static final int CircularCoverView_right_top_radius = 14786;
        /**
         * CircularProgressIndicator takes 14787 to 14789, and the Classics groups continue from
         * 14790.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 14787;

        public static final int CircularProgressIndicator_indicatorInset = 14788;
        public static final int CircularProgressIndicator_indicatorSize = 14789;
        /**
         * ClassicsFooter has eleven entries, 14790 to 14800, one per line. Its attribute parts
         * repeat in ClassicsHeader with other values. For example, srlAccentColor is 14790 here,
         * 14801 in the header and 1233 in attr.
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
        /**
         * ClassicsHeader has fourteen entries, 14801 to 14814. It carries three that the footer
         * lacks: srlEnableLastTime (14809), srlTextSizeTime (14812) and srlTextTimeMarginTop
         * (14814). Because of them, the same attribute can sit at a different offset from the
         * group's first value, for example srlFinishDuration is the ninth footer entry but the
         * tenth header entry.
         */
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
        /**
         * ClockFaceView holds 14815 and 14816. ClockHandView follows with 14817 to 14819, and its
         * selectorSize (14819) differs from attr.selectorSize (1192).
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 14815;

        public static final int ClockFaceView_clockNumberTextColor = 14816;
        public static final int ClockHandView_clockHandColor = 14817;

        public static final int ClockHandView_materialCircleRadius = 14818;
        public static final int ClockHandView_selectorSize = 14819;
        /**
         * CollapsingToolbarLayout spans twenty-three values, 14820 to 14842, rising by one per
         * line. scrimAnimationDuration (14835), statusBarScrim (14837) and toolbarId (14842) have
         * attr counterparts of 1181, 1310 and 1477.
         */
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
         * The CollapsingToolbarLayout_Layout pair continues the numbering at 14843 and 14844. It
         * is declared after the longer CollapsingToolbarLayout group, so here the listing and
         * value orders agree.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 14843;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 14844;
        /**
         * ColorStateListItem holds 14845 to 14849. The android_alpha and android_lStar entries
         * (14846, 14847) are separate from the plain alpha and lStar (14848, 14849), and
         * attr.alpha is 144, a third number for the same attribute part.
         */
        public static final int ColorStateListItem_android_color = 14845;

        public static final int ColorStateListItem_android_alpha = 14846;
        public static final int ColorStateListItem_android_lStar = 14847;
        public static final int ColorStateListItem_alpha = 14848;
        public static final int ColorStateListItem_lStar = 14849;
        /**
         * CompoundButton takes 14850 to 14853. The next value, 14854, belongs to
         * Constraint_android_orientation, which is declared much further down.
         */
        public static final int CompoundButton_android_button = 14850;
        public static final int CompoundButton_buttonCompat = 14851;
        public static final int CompoundButton_buttonTint = 14852;
        public static final int CompoundButton_buttonTintMode = 14853;
        /**
         * ConstraintLayout_Layout spans 14963 to 15052. The listing starts with
         * android_orientation at 14963, just above Constraint_visibilityMode (14962), the last
         * value of the Constraint_ group declared later in this class.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 14963;
        public static final int ConstraintLayout_Layout_android_padding = 14964;
        /**
         * android_paddingStart and android_paddingEnd are listed among the padding entries but
         * hold 14974 and 14975, after android_minHeight (14973). Code that assumes the padding
         * entries form one unbroken run from 14964 would miss them.
         */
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
        /**
         * android_elevation (14976) closes the android_ block. From barrierAllowsGoneWidgets
         * (14977) to layout_optimizationLevel (15052), seventy-six values rise by one per line.
         */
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
         * The two placeholder entries hold 15053 and 15054, between ConstraintLayout_Layout's last
         * value (15052) and ConstraintSet's first (15055).
         */
        public static final int ConstraintLayout_placeholder_content = 15053;

        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 15054;
        /**
         * ConstraintSet spans 15055 to 15165. Unlike Constraint_, its android_ entries appear in
         * value order: orientation 15055, id 15056, visibility 15057, and so on up to elevation
         * 15083.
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
        /**
         * The named ConstraintSet entries start at 15084 and rise one per line. This group has
         * deriveConstraintsFrom (15090), which Constraint_ lacks, and lacks visibilityMode, which
         * Constraint_ has, so the two groups do not line up entry for entry.
         */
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
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 15116;

        public static final int ConstraintSet_layout_constraintCircle = 15117;

        public static final int ConstraintSet_layout_constraintCircleAngle = 15118;

        public static final int ConstraintSet_layout_constraintCircleRadius = 15119;

        public static final int ConstraintSet_layout_constraintDimensionRatio = 15120;

        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 15121;

        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 15122;

        public static final int ConstraintSet_layout_constraintGuide_begin = 15123;

        public static final int ConstraintSet_layout_constraintGuide_end = 15124;

        public static final int ConstraintSet_layout_constraintGuide_percent = 15125;

        public static final int ConstraintSet_layout_constraintHeight_default = 15126;

        public static final int ConstraintSet_layout_constraintHeight_max = 15127;

        public static final int ConstraintSet_layout_constraintHeight_min = 15128;

        public static final int ConstraintSet_layout_constraintHeight_percent = 15129;

        public static final int ConstraintSet_layout_constraintHorizontal_bias = 15130;

        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 15131;

        public static final int ConstraintSet_layout_constraintHorizontal_weight = 15132;

        public static final int ConstraintSet_layout_constraintLeft_creator = 15133;

        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 15134;

        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 15135;

        public static final int ConstraintSet_layout_constraintRight_creator = 15136;

        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 15137;

        public static final int ConstraintSet_layout_constraintRight_toRightOf = 15138;

        public static final int ConstraintSet_layout_constraintStart_toEndOf = 15139;

        public static final int ConstraintSet_layout_constraintStart_toStartOf = 15140;

        public static final int ConstraintSet_layout_constraintTag = 15141;

        public static final int ConstraintSet_layout_constraintTop_creator = 15142;

        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 15143;

        public static final int ConstraintSet_layout_constraintTop_toTopOf = 15144;

        public static final int ConstraintSet_layout_constraintVertical_bias = 15145;

        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 15146;

        public static final int ConstraintSet_layout_constraintVertical_weight = 15147;

        public static final int ConstraintSet_layout_constraintWidth_default = 15148;

        public static final int ConstraintSet_layout_constraintWidth_max = 15149;

        public static final int ConstraintSet_layout_constraintWidth_min = 15150;

        public static final int ConstraintSet_layout_constraintWidth_percent = 15151;

        public static final int ConstraintSet_layout_editor_absoluteX = 15152;

        public static final int ConstraintSet_layout_editor_absoluteY = 15153;

        public static final int ConstraintSet_layout_goneMarginBottom = 15154;

        public static final int ConstraintSet_layout_goneMarginEnd = 15155;

        public static final int ConstraintSet_layout_goneMarginLeft = 15156;

        public static final int ConstraintSet_layout_goneMarginRight = 15157;

        public static final int ConstraintSet_layout_goneMarginStart = 15158;

        public static final int ConstraintSet_layout_goneMarginTop = 15159;

        public static final int ConstraintSet_motionProgress = 15160;

        public static final int ConstraintSet_motionStagger = 15161;

        public static final int ConstraintSet_pathMotionArc = 15162;

        public static final int ConstraintSet_pivotAnchor = 15163;

        public static final int ConstraintSet_transitionEasing = 15164;

        public static final int ConstraintSet_transitionPathRotate = 15165;

        /**
         * Constraint_ is declared last of the constraint groups, yet it holds the lowest values,
         * 14854 to 14962. Its android_ entries are in name order with scattered numbers:
         * android_alpha is listed first at 14867, while android_orientation holds the lowest,
         * 14854, and android_visibility holds 14856.
         */
        public static final int Constraint_android_alpha = 14867;

        public static final int Constraint_android_elevation = 14880;

        public static final int Constraint_android_id = 14855;

        public static final int Constraint_android_layout_height = 14858;

        public static final int Constraint_android_layout_marginBottom = 14862;

        public static final int Constraint_android_layout_marginEnd = 14878;

        public static final int Constraint_android_layout_marginLeft = 14859;

        public static final int Constraint_android_layout_marginRight = 14861;

        public static final int Constraint_android_layout_marginStart = 14877;

        public static final int Constraint_android_layout_marginTop = 14860;

        public static final int Constraint_android_layout_width = 14857;

        public static final int Constraint_android_maxHeight = 14864;

        public static final int Constraint_android_maxWidth = 14863;

        public static final int Constraint_android_minHeight = 14866;

        public static final int Constraint_android_minWidth = 14865;

        public static final int Constraint_android_orientation = 14854;

        public static final int Constraint_android_rotation = 14874;

        public static final int Constraint_android_rotationX = 14875;

        public static final int Constraint_android_rotationY = 14876;

        public static final int Constraint_android_scaleX = 14872;

        public static final int Constraint_android_scaleY = 14873;

        public static final int Constraint_android_transformPivotX = 14868;

        public static final int Constraint_android_transformPivotY = 14869;

        public static final int Constraint_android_translationX = 14870;

        public static final int Constraint_android_translationY = 14871;

        public static final int Constraint_android_translationZ = 14879;

        public static final int Constraint_android_visibility = 14856;

        /**
         * From animate_relativeTo (14881) to visibilityMode (14962), the values rise by one per
         * line. The attribute parts repeat in ConstraintSet_ at 203 higher, for example
         * transitionEasing is 14960 here and 15164 there (attr.transitionEasing is 1501).
         */
        public static final int Constraint_animate_relativeTo = 14881;

        public static final int Constraint_barrierAllowsGoneWidgets = 14882;

        public static final int Constraint_barrierDirection = 14883;

        public static final int Constraint_barrierMargin = 14884;

        public static final int Constraint_chainUseRtl = 14885;

        public static final int Constraint_constraint_referenced_ids = 14886;

        public static final int Constraint_drawPath = 14887;

        public static final int Constraint_flow_firstHorizontalBias = 14888;

        public static final int Constraint_flow_firstHorizontalStyle = 14889;

        public static final int Constraint_flow_firstVerticalBias = 14890;

        public static final int Constraint_flow_firstVerticalStyle = 14891;

        public static final int Constraint_flow_horizontalAlign = 14892;

        public static final int Constraint_flow_horizontalBias = 14893;

        public static final int Constraint_flow_horizontalGap = 14894;

        public static final int Constraint_flow_horizontalStyle = 14895;

        public static final int Constraint_flow_lastHorizontalBias = 14896;

        public static final int Constraint_flow_lastHorizontalStyle = 14897;

        public static final int Constraint_flow_lastVerticalBias = 14898;

        public static final int Constraint_flow_lastVerticalStyle = 14899;

        public static final int Constraint_flow_maxElementsWrap = 14900;

        public static final int Constraint_flow_verticalAlign = 14901;

        public static final int Constraint_flow_verticalBias = 14902;

        public static final int Constraint_flow_verticalGap = 14903;

        public static final int Constraint_flow_verticalStyle = 14904;

        public static final int Constraint_flow_wrapMode = 14905;

        public static final int Constraint_layout_constrainedHeight = 14906;

        public static final int Constraint_layout_constrainedWidth = 14907;

        public static final int Constraint_layout_constraintBaseline_creator = 14908;

        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 14909;

        public static final int Constraint_layout_constraintBottom_creator = 14910;

        public static final int Constraint_layout_constraintBottom_toBottomOf = 14911;

        public static final int Constraint_layout_constraintBottom_toTopOf = 14912;

        public static final int Constraint_layout_constraintCircle = 14913;

        public static final int Constraint_layout_constraintCircleAngle = 14914;

        public static final int Constraint_layout_constraintCircleRadius = 14915;

        public static final int Constraint_layout_constraintDimensionRatio = 14916;

        public static final int Constraint_layout_constraintEnd_toEndOf = 14917;

        public static final int Constraint_layout_constraintEnd_toStartOf = 14918;

        public static final int Constraint_layout_constraintGuide_begin = 14919;

        public static final int Constraint_layout_constraintGuide_end = 14920;

        public static final int Constraint_layout_constraintGuide_percent = 14921;

        public static final int Constraint_layout_constraintHeight_default = 14922;

        public static final int Constraint_layout_constraintHeight_max = 14923;

        public static final int Constraint_layout_constraintHeight_min = 14924;

        public static final int Constraint_layout_constraintHeight_percent = 14925;

        public static final int Constraint_layout_constraintHorizontal_bias = 14926;

        public static final int Constraint_layout_constraintHorizontal_chainStyle = 14927;

        public static final int Constraint_layout_constraintHorizontal_weight = 14928;

        public static final int Constraint_layout_constraintLeft_creator = 14929;

        public static final int Constraint_layout_constraintLeft_toLeftOf = 14930;

        public static final int Constraint_layout_constraintLeft_toRightOf = 14931;

        public static final int Constraint_layout_constraintRight_creator = 14932;

        public static final int Constraint_layout_constraintRight_toLeftOf = 14933;

        public static final int Constraint_layout_constraintRight_toRightOf = 14934;

        public static final int Constraint_layout_constraintStart_toEndOf = 14935;

        public static final int Constraint_layout_constraintStart_toStartOf = 14936;

        public static final int Constraint_layout_constraintTag = 14937;

        public static final int Constraint_layout_constraintTop_creator = 14938;

        public static final int Constraint_layout_constraintTop_toBottomOf = 14939;

        public static final int Constraint_layout_constraintTop_toTopOf = 14940;

        public static final int Constraint_layout_constraintVertical_bias = 14941;

        public static final int Constraint_layout_constraintVertical_chainStyle = 14942;

        public static final int Constraint_layout_constraintVertical_weight = 14943;

        public static final int Constraint_layout_constraintWidth_default = 14944;

        public static final int Constraint_layout_constraintWidth_max = 14945;

        public static final int Constraint_layout_constraintWidth_min = 14946;

        public static final int Constraint_layout_constraintWidth_percent = 14947;

        public static final int Constraint_layout_editor_absoluteX = 14948;

        public static final int Constraint_layout_editor_absoluteY = 14949;

        public static final int Constraint_layout_goneMarginBottom = 14950;

        public static final int Constraint_layout_goneMarginEnd = 14951;

        public static final int Constraint_layout_goneMarginLeft = 14952;

        public static final int Constraint_layout_goneMarginRight = 14953;

        public static final int Constraint_layout_goneMarginStart = 14954;

        public static final int Constraint_layout_goneMarginTop = 14955;

        public static final int Constraint_motionProgress = 14956;

        public static final int Constraint_motionStagger = 14957;

        public static final int Constraint_pathMotionArc = 14958;

        public static final int Constraint_pivotAnchor = 14959;

        public static final int Constraint_transitionEasing = 14960;

        public static final int Constraint_transitionPathRotate = 14961;

        /**
         * visibilityMode (14962) is the only entry in this tail with no ConstraintSet_ twin. The
         * next value, 14963, opens ConstraintLayout_Layout near the top of the constraint block.
         */
        public static final int Constraint_visibilityMode = 14962;

        /**
         * CoordinatorLayout_Layout is listed before the plain CoordinatorLayout_ entries but holds
         * the higher values, 15168 to 15174, after keylines (15166) and statusBarBackground
         * (15167).
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 15168;

        public static final int CoordinatorLayout_Layout_layout_anchor = 15169;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 15170;

        public static final int CoordinatorLayout_Layout_layout_behavior = 15171;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 15172;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 15173;

        public static final int CoordinatorLayout_Layout_layout_keyline = 15174;

        /**
         * keylines and statusBarBackground take 15166 and 15167. attr.statusBarBackground is 1308,
         * so the styleable and attr forms cannot stand in for each other.
         */
        public static final int CoordinatorLayout_keylines = 15166;

        public static final int CoordinatorLayout_statusBarBackground = 15167;

        /**
         * CountDownView has nine entries, 15175 to 15183, all with the countdownview_ attribute
         * prefix and in name order.
         */
        public static final int CountDownView_countdownview_background_color = 15175;

        public static final int CountDownView_countdownview_gap_width = 15176;

        public static final int CountDownView_countdownview_height = 15177;

        public static final int CountDownView_countdownview_margin_top = 15178;

        public static final int CountDownView_countdownview_radian = 15179;

        public static final int CountDownView_countdownview_smaller_width = 15180;

        public static final int CountDownView_countdownview_text_color = 15181;

        public static final int CountDownView_countdownview_text_size = 15182;

        public static final int CountDownView_countdownview_width = 15183;

        /**
         * The only CouponChoseView entry is 15184. attr.setBestCoupon has the separate value 1193.
         */
        public static final int CouponChoseView_setBestCoupon = 15184;

        /**
         * CropImageView takes 15185 to 15187. showHandles and showThirds exist in attr as 1209 and
         * 1213. GSH_CropImageView, further down, is a separate group at 15319 to 15324.
         */
        public static final int CropImageView_highlightColor = 15185;

        public static final int CropImageView_showHandles = 15186;

        public static final int CropImageView_showThirds = 15187;

        /**
         * CustomAttribute takes nine values, 15188 to 15196. attributeName comes first, followed
         * by eight typed entries from customBoolean to customStringValue, one per line.
         */
        public static final int CustomAttribute_attributeName = 15188;

        public static final int CustomAttribute_customBoolean = 15189;

        public static final int CustomAttribute_customColorDrawableValue = 15190;

        public static final int CustomAttribute_customColorValue = 15191;

        public static final int CustomAttribute_customDimension = 15192;

        public static final int CustomAttribute_customFloatValue = 15193;

        public static final int CustomAttribute_customIntegerValue = 15194;

        public static final int CustomAttribute_customPixelDimension = 15195;

        public static final int CustomAttribute_customStringValue = 15196;

        /**
         * CustomDot holds 15197 and 15198.
         */
        public static final int CustomDot_dot_color = 15197;

        public static final int CustomDot_dot_radius = 15198;

        /**
         * CustomRoundImageView takes 15199 to 15204: custom_radius, is_rect, then four corner
         * entries. The similar GSH_CustomRadiusImageView group uses 15325 to 15330, so its corner
         * names and these map to different numbers.
         */
        public static final int CustomRoundImageView_custom_radius = 15199;

        public static final int CustomRoundImageView_is_rect = 15200;

        public static final int CustomRoundImageView_left_custom_bottom_radius = 15201;

        public static final int CustomRoundImageView_left_custom_top_radius = 15202;

        public static final int CustomRoundImageView_right_custom_bottom_radius = 15203;

        public static final int CustomRoundImageView_right_custom_top_radius = 15204;

        /**
         * DashView takes 15205 to 15209, ordered by name from dashOrientation to lineWidth.
         */
        public static final int DashView_dashOrientation = 15205;

        public static final int DashView_dashWidth = 15206;

        public static final int DashView_lineColor = 15207;

        public static final int DashView_lineHeight = 15208;

        public static final int DashView_lineWidth = 15209;

        /**
         * DrawerArrowToggle has eight entries, 15210 to 15217. Their attr forms are scattered:
         * arrowHeadLength 156, barLength 186, spinBars 1227, thickness 1439.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 15210;

        public static final int DrawerArrowToggle_arrowShaftLength = 15211;

        public static final int DrawerArrowToggle_barLength = 15212;

        public static final int DrawerArrowToggle_color = 15213;

        public static final int DrawerArrowToggle_drawableSize = 15214;

        public static final int DrawerArrowToggle_gapBetweenBars = 15215;

        public static final int DrawerArrowToggle_spinBars = 15216;

        public static final int DrawerArrowToggle_thickness = 15217;

        /**
         * The single DrawerLayout entry is 15218. elevation also appears as
         * ExtendedFloatingActionButton_elevation (15223) and FloatingActionButton_elevation
         * (15237), three distinct values for one attribute part.
         */
        public static final int DrawerLayout_elevation = 15218;

        /**
         * DropBoxHeader takes 15219 to 15221 with three numbered drawable entries.
         */
        public static final int DropBoxHeader_dhDrawable1 = 15219;

        public static final int DropBoxHeader_dhDrawable2 = 15220;

        public static final int DropBoxHeader_dhDrawable3 = 15221;

        /**
         * The two ExtendedFloatingActionButton Behavior entries are listed first but hold 15228
         * and 15229, after the group's own entries (15222 to 15227). behavior_autoHide here
         * differs from FloatingActionButton's at 15250 and from attr's at 190.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 15228;

        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 15229;

        /**
         * From collapsedSize (15222) to shrinkMotionSpec (15227), the values rise one per line.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 15222;

        public static final int ExtendedFloatingActionButton_elevation = 15223;

        public static final int ExtendedFloatingActionButton_extendMotionSpec = 15224;

        public static final int ExtendedFloatingActionButton_hideMotionSpec = 15225;

        public static final int ExtendedFloatingActionButton_showMotionSpec = 15226;

        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 15227;

        /**
         * The single FitHeightImageView entry, ratio, is 15230.
         */
        public static final int FitHeightImageView_ratio = 15230;

        /**
         * FloatEditTextView holds decimal_part at 15231 and integer_part at 15232, in name order.
         */
        public static final int FloatEditTextView_decimal_part = 15231;

        public static final int FloatEditTextView_integer_part = 15232;

        /**
         * FloatingActionButton's Behavior entry is listed first but holds the group's highest
         * value, 15250, one above useCompatPadding (15249).
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 15250;

        /**
         * The main FloatingActionButton entries run from android_enabled (15233) to
         * useCompatPadding (15249), one per line. backgroundTint (15234) and useCompatPadding
         * differ from their attr forms, 176 and 1512.
         */
        public static final int FloatingActionButton_android_enabled = 15233;

        public static final int FloatingActionButton_backgroundTint = 15234;

        public static final int FloatingActionButton_backgroundTintMode = 15235;

        public static final int FloatingActionButton_borderWidth = 15236;

        public static final int FloatingActionButton_elevation = 15237;

        public static final int FloatingActionButton_ensureMinTouchTargetSize = 15238;

        public static final int FloatingActionButton_fabCustomSize = 15239;

        public static final int FloatingActionButton_fabSize = 15240;

        public static final int FloatingActionButton_hideMotionSpec = 15241;

        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 15242;

        public static final int FloatingActionButton_maxImageSize = 15243;

        public static final int FloatingActionButton_pressedTranslationZ = 15244;

        public static final int FloatingActionButton_rippleColor = 15245;

        public static final int FloatingActionButton_shapeAppearance = 15246;

        public static final int FloatingActionButton_shapeAppearanceOverlay = 15247;

        public static final int FloatingActionButton_showMotionSpec = 15248;

        public static final int FloatingActionButton_useCompatPadding = 15249;

        /**
         * FlowLayout takes 15251 to 15254. horizontal_spacing and vertical_spacing sit beside
         * itemSpacing and lineSpacing as separate entries, and attr.vertical_spacing is 1520.
         */
        public static final int FlowLayout_horizontal_spacing = 15251;

        public static final int FlowLayout_itemSpacing = 15252;

        public static final int FlowLayout_lineSpacing = 15253;

        public static final int FlowLayout_vertical_spacing = 15254;

        /**
         * FolderTextView takes 15255 to 15259. tailTextColor (15258) and unFoldText (15259) have
         * attr forms of 1365 and 1509.
         */
        public static final int FolderTextView_canFoldAgain = 15255;

        public static final int FolderTextView_foldLine = 15256;

        public static final int FolderTextView_foldText = 15257;

        public static final int FolderTextView_tailTextColor = 15258;

        public static final int FolderTextView_unFoldText = 15259;

        /**
         * FontFamilyFont is listed before FontFamily_ but holds the higher values, 15267 to 15276.
         * Its five android_ entries are in name order with mixed values (font 15267, fontStyle
         * 15269, fontVariationSettings 15271, fontWeight 15268, ttcIndex 15270). The plain forms
         * then run 15272 to 15276 in order, and attr.ttcIndex is 1508.
         */
        public static final int FontFamilyFont_android_font = 15267;

        public static final int FontFamilyFont_android_fontStyle = 15269;

        public static final int FontFamilyFont_android_fontVariationSettings = 15271;

        public static final int FontFamilyFont_android_fontWeight = 15268;

        public static final int FontFamilyFont_android_ttcIndex = 15270;

        public static final int FontFamilyFont_font = 15272;

        public static final int FontFamilyFont_fontStyle = 15273;

        public static final int FontFamilyFont_fontVariationSettings = 15274;

        public static final int FontFamilyFont_fontWeight = 15275;

        public static final int FontFamilyFont_ttcIndex = 15276;

        /**
         * FontFamily has seven entries, 15260 to 15266, all with the fontProvider prefix and one
         * per line.
         */
        public static final int FontFamily_fontProviderAuthority = 15260;

        public static final int FontFamily_fontProviderCerts = 15261;

        public static final int FontFamily_fontProviderFetchStrategy = 15262;

        public static final int FontFamily_fontProviderFetchTimeout = 15263;

        public static final int FontFamily_fontProviderPackage = 15264;

        public static final int FontFamily_fontProviderQuery = 15265;

        public static final int FontFamily_fontProviderSystemFontFamily = 15266;

        /**
         * ForegroundLinearLayout takes 15277 to 15279.
         */
        public static final int ForegroundLinearLayout_android_foreground = 15277;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 15278;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 15279;

        /**
         * Fragment's android_id is listed first at 15281, while android_name, listed second, holds
         * 15280, and android_tag holds 15282.
         */
        public static final int Fragment_android_id = 15281;

        public static final int Fragment_android_name = 15280;

        public static final int Fragment_android_tag = 15282;

        /**
         * FragmentContainerView holds 15283 and 15284. Its android_name and android_tag are
         * distinct from Fragment's 15280 and 15282.
         */
        public static final int FragmentContainerView_android_name = 15283;

        public static final int FragmentContainerView_android_tag = 15284;

        /**
         * FunGameHitBlockHeader holds 15285 and 15286, just before the FunGameView run.
         */
        public static final int FunGameHitBlockHeader_fghBallSpeed = 15285;

        public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 15286;

        /**
         * FunGameView has fourteen fgh entries, 15287 to 15300, in name order from fghBackColor to
         * fghTextLoadingFinished.
         */
        public static final int FunGameView_fghBackColor = 15287;

        public static final int FunGameView_fghLeftColor = 15288;

        public static final int FunGameView_fghMaskTextBottom = 15289;

        public static final int FunGameView_fghMaskTextSizeBottom = 15290;

        public static final int FunGameView_fghMaskTextSizeTop = 15291;

        public static final int FunGameView_fghMaskTextTop = 15292;

        public static final int FunGameView_fghMaskTextTopPull = 15293;

        public static final int FunGameView_fghMaskTextTopRelease = 15294;

        public static final int FunGameView_fghMiddleColor = 15295;

        public static final int FunGameView_fghRightColor = 15296;

        public static final int FunGameView_fghTextGameOver = 15297;

        public static final int FunGameView_fghTextLoading = 15298;

        public static final int FunGameView_fghTextLoadingFailed = 15299;

        public static final int FunGameView_fghTextLoadingFinished = 15300;

        /**
         * GSH_Banner spans eighteen values, 15301 to 15318. attr has banner_default_image (184),
         * banner_layout (185), scroll_time (1184) and title_textsize (1475) without the gsh_ part,
         * and nothing here connects those numbers to these.
         */
        public static final int GSH_Banner_gsh_banner_default_image = 15301;

        public static final int GSH_Banner_gsh_banner_image_radius = 15302;

        public static final int GSH_Banner_gsh_banner_layout = 15303;

        public static final int GSH_Banner_gsh_delay_time = 15304;

        public static final int GSH_Banner_gsh_image_scale_type = 15305;

        public static final int GSH_Banner_gsh_indicator_drawable_selected = 15306;

        public static final int GSH_Banner_gsh_indicator_drawable_unselected = 15307;

        public static final int GSH_Banner_gsh_indicator_height = 15308;

        public static final int GSH_Banner_gsh_indicator_margin = 15309;

        public static final int GSH_Banner_gsh_indicator_selected_height = 15310;

        public static final int GSH_Banner_gsh_indicator_selected_width = 15311;

        public static final int GSH_Banner_gsh_indicator_width = 15312;

        public static final int GSH_Banner_gsh_is_auto_play = 15313;

        public static final int GSH_Banner_gsh_scroll_time = 15314;

        public static final int GSH_Banner_gsh_title_background = 15315;

        public static final int GSH_Banner_gsh_title_height = 15316;

        public static final int GSH_Banner_gsh_title_textcolor = 15317;

        public static final int GSH_Banner_gsh_title_textsize = 15318;

        /**
         * GSH_CropImageView takes 15319 to 15324, in name order.
         */
        public static final int GSH_CropImageView_gsh_cropBorderColor = 15319;

        public static final int GSH_CropImageView_gsh_cropBorderWidth = 15320;

        public static final int GSH_CropImageView_gsh_cropFocusHeight = 15321;

        public static final int GSH_CropImageView_gsh_cropFocusWidth = 15322;

        public static final int GSH_CropImageView_gsh_cropMaskColor = 15323;

        public static final int GSH_CropImageView_gsh_cropStyle = 15324;

        /**
         * GSH_CustomRadiusImageView takes 15325 to 15330: four corner entries, an overall radius
         * and gsh_is_rect_image.
         */
        public static final int GSH_CustomRadiusImageView_gsh_image_left_bottom_radius = 15325;

        public static final int GSH_CustomRadiusImageView_gsh_image_left_top_radius = 15326;

        public static final int GSH_CustomRadiusImageView_gsh_image_radius = 15327;

        public static final int GSH_CustomRadiusImageView_gsh_image_right_bottom_radius = 15328;

        public static final int GSH_CustomRadiusImageView_gsh_image_right_top_radius = 15329;

        public static final int GSH_CustomRadiusImageView_gsh_is_rect_image = 15330;

        /**
         * GSH_LimitEditText takes 15331 to 15334.
         */
        public static final int GSH_LimitEditText_gsh_allow_blank = 15331;

        public static final int GSH_LimitEditText_gsh_allow_special_characters = 15332;

        public static final int GSH_LimitEditText_gsh_direction_right = 15333;

        public static final int GSH_LimitEditText_gsh_maxLength = 15334;

        /**
         * GSH_LoopView takes 15335 to 15340. Its last entry holds the largest value in the whole
         * file.
         */
        public static final int GSH_LoopView_gsh_awv_centerTextColor = 15335;

        public static final int GSH_LoopView_gsh_awv_dividerTextColor = 15336;

        public static final int GSH_LoopView_gsh_awv_initialPosition = 15337;

        public static final int GSH_LoopView_gsh_awv_isLoop = 15338;

        public static final int GSH_LoopView_gsh_awv_itemsVisibleCount = 15339;

        public static final int GSH_LoopView_gsh_awv_lineSpace = 15340;
    }
    /**
     * style values start at 0x339f (13215), above string's top of 13202, and end at 14363. They
     * are written in hex up to CommonViewTranslucentActivityTheme (0x34bc, which is 13500) and in
     * decimal from CommonWhiteColorButtonStyle (13501) on. The notation changes only how the
     * literal is written, not the sequence. Names with an underscore-joined suffix often follow a
     * shorter name whose value is lower or higher without pattern, so look up each value by name.
     */
    public static final class style {
        /**
         * 0x339f is 13215, the lowest style value. The next three entries add one each, up to
         * AppTheme_Start at 0x33a4.
         */
        public static final int Animation_Dialog_Slide_Style=0x339f;
        public static final int Animation_MaterialComponents_BottomSheetDialog=0x33a0;
        public static final int AppBaseTheme=0x33a1;
        public static final int AppBaseThemeNoActionBar=0x33a2;
        public static final int AppTheme=0x33a3;
        public static final int AppTheme_Start=0x33a4;
        public static final int BackgroundLessTheme=0x33a5;
        public static final int Base_AlertDialog_AppCompat=0x33a6;
        public static final int Base_AlertDialog_AppCompat_Light=0x33a7;
        public static final int Base_Animation_AppCompat_Dialog=0x33a8;
        public static final int Base_Animation_AppCompat_DropDownUp=0x33a9;
        public static final int Base_Animation_AppCompat_Tooltip=0x33aa;
        /**
         * Base_CardView (0x33ab) is a style constant with no tie to the styleable CardView_
         * entries, which run 14690 to 14702.
         */
        public static final int Base_CardView=0x33ab;
        /**
         * Listed before Base_DialogWindowTitle_AppCompat, but holds 0x33ad, one above that entry's
         * 0x33ac.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=0x33ad;
        public static final int Base_DialogWindowTitle_AppCompat=0x33ac;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=0x33ae;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=0x33af;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=0x33b0;
        /**
         * Base_TextAppearance entries run from 0x33b1 to 0x33e4 (13233 to 13284), one per line
         * through this block.
         */
        public static final int Base_TextAppearance_AppCompat=0x33b1;
        public static final int Base_TextAppearance_AppCompat_Body1=0x33b2;
        public static final int Base_TextAppearance_AppCompat_Body2=0x33b3;
        public static final int Base_TextAppearance_AppCompat_Button=0x33b4;
        public static final int Base_TextAppearance_AppCompat_Caption=0x33b5;
        public static final int Base_TextAppearance_AppCompat_Display1=0x33b6;
        public static final int Base_TextAppearance_AppCompat_Display2=0x33b7;
        public static final int Base_TextAppearance_AppCompat_Display3=0x33b8;
        public static final int Base_TextAppearance_AppCompat_Display4=0x33b9;
        public static final int Base_TextAppearance_AppCompat_Headline=0x33ba;
        public static final int Base_TextAppearance_AppCompat_Inverse=0x33bb;
        public static final int Base_TextAppearance_AppCompat_Large=0x33bc;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x33bd;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x33be;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x33bf;
        public static final int Base_TextAppearance_AppCompat_Medium=0x33c0;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x33c1;
        public static final int Base_TextAppearance_AppCompat_Menu=0x33c2;
        public static final int Base_TextAppearance_AppCompat_SearchResult=0x33c3;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x33c4;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x33c5;
        public static final int Base_TextAppearance_AppCompat_Small=0x33c6;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x33c7;
        public static final int Base_TextAppearance_AppCompat_Subhead=0x33c8;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x33c9;
        public static final int Base_TextAppearance_AppCompat_Title=0x33ca;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x33cb;
        public static final int Base_TextAppearance_AppCompat_Tooltip=0x33cc;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x33cd;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x33ce;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x33cf;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x33d0;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x33d1;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x33d2;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x33d3;
        public static final int Base_TextAppearance_AppCompat_Widget_Button=0x33d4;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x33d5;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=0x33d6;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=0x33d7;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0x33d8;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=0x33d9;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0x33da;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0x33db;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch=0x33dc;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x33dd;
        public static final int Base_TextAppearance_MaterialComponents_Badge=0x33de;
        public static final int Base_TextAppearance_MaterialComponents_Button=0x33df;
        public static final int Base_TextAppearance_MaterialComponents_Headline6=0x33e0;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2=0x33e1;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x33e2;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x33e3;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x33e4;
        /**
         * Base_ThemeOverlay is declared before Base_Theme_ yet holds the later values, 0x340c to
         * 0x341b. Base_Theme_ begins at 0x33e5, directly after Base_TextAppearance's 0x33e4.
         */
        public static final int Base_ThemeOverlay_AppCompat=0x340c;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x340d;
        public static final int Base_ThemeOverlay_AppCompat_Dark=0x340e;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x340f;
        public static final int Base_ThemeOverlay_AppCompat_Dialog=0x3410;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=0x3411;
        public static final int Base_ThemeOverlay_AppCompat_Light=0x3412;
        public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView=0x3413;
        public static final int Base_ThemeOverlay_Material3_BottomSheetDialog=0x3414;
        public static final int Base_ThemeOverlay_Material3_Dialog=0x3415;
        public static final int Base_ThemeOverlay_Material3_TextInputEditText=0x3416;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog=0x3417;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=0x3418;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x3419;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x341a;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x341b;
        /**
         * Base_Theme_ runs from 0x33e5 to 0x340b. Its last value sits just under the overlays'
         * first, 0x340c.
         */
        public static final int Base_Theme_AppCompat=0x33e5;
        public static final int Base_Theme_AppCompat_CompactMenu=0x33e6;
        public static final int Base_Theme_AppCompat_Dialog=0x33e7;
        /**
         * DialogWhenLarge is listed before the Dialog_ variants but holds 0x33eb, above their
         * 0x33e8 to 0x33ea.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge=0x33eb;
        public static final int Base_Theme_AppCompat_Dialog_Alert=0x33e8;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x33e9;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x33ea;
        public static final int Base_Theme_AppCompat_Light=0x33ec;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x33ed;
        public static final int Base_Theme_AppCompat_Light_Dialog=0x33ee;
        /**
         * The same pattern in the Light block: DialogWhenLarge at 0x33f2 is listed ahead of
         * Dialog_Alert (0x33ef) through Dialog_MinWidth (0x33f1).
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x33f2;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x33ef;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x33f0;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x33f1;
        /**
         * The six Material3 base themes take 0x33f3 to 0x33f8, one per line.
         */
        public static final int Base_Theme_Material3_Dark=0x33f3;
        public static final int Base_Theme_Material3_Dark_BottomSheetDialog=0x33f4;
        public static final int Base_Theme_Material3_Dark_Dialog=0x33f5;
        public static final int Base_Theme_Material3_Light=0x33f6;
        public static final int Base_Theme_Material3_Light_BottomSheetDialog=0x33f7;
        public static final int Base_Theme_Material3_Light_Dialog=0x33f8;
        public static final int Base_Theme_MaterialComponents=0x33f9;
        public static final int Base_Theme_MaterialComponents_Bridge=0x33fa;
        public static final int Base_Theme_MaterialComponents_CompactMenu=0x33fb;
        public static final int Base_Theme_MaterialComponents_Dialog=0x33fc;
        /**
         * DialogWhenLarge again outranks its listed successors: 0x3401 versus 0x33fd to 0x3400 for
         * the Dialog_ variants.
         */
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge=0x3401;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert=0x33fd;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge=0x33fe;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=0x33ff;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=0x3400;
        public static final int Base_Theme_MaterialComponents_Light=0x3402;
        public static final int Base_Theme_MaterialComponents_Light_Bridge=0x3403;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=0x3404;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x3405;
        public static final int Base_Theme_MaterialComponents_Light_Dialog=0x3406;
        /**
         * 0x340b ends the Base_Theme_ range, with the Light Dialog_ entries below it at 0x3407 to
         * 0x340a.
         */
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x340b;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x3407;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=0x3408;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x3409;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x340a;
        /**
         * Listed here by name, but 0x34ab places it in value order after
         * Base_Widget_MaterialComponents_TextView (0x34aa) and just before Blong_Selector_Style
         * (0x34ac).
         */
        public static final int Base_Translucent=0x34ab;
        /**
         * The Base_V14 overlays (0x342b to 0x342f) are listed before the Base_V14 themes (0x341c
         * to 0x342a), which continue directly from Base_ThemeOverlay's last value, 0x341b.
         */
        public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog=0x342b;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog=0x342c;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x342d;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x342e;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x342f;
        /**
         * The Base_V14 themes hold 0x341c to 0x342a.
         */
        public static final int Base_V14_Theme_Material3_Dark=0x341c;
        public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog=0x341d;
        public static final int Base_V14_Theme_Material3_Dark_Dialog=0x341e;
        public static final int Base_V14_Theme_Material3_Light=0x341f;
        public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog=0x3420;
        public static final int Base_V14_Theme_Material3_Light_Dialog=0x3421;
        public static final int Base_V14_Theme_MaterialComponents=0x3422;
        public static final int Base_V14_Theme_MaterialComponents_Bridge=0x3423;
        public static final int Base_V14_Theme_MaterialComponents_Dialog=0x3424;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=0x3425;
        public static final int Base_V14_Theme_MaterialComponents_Light=0x3426;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=0x3427;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x3428;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=0x3429;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=0x342a;
        /**
         * In the Base_V21 block, the overlays are again listed first with the later values, 0x3438
         * to 0x343a, after the themes' 0x3430 to 0x3437.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x3438;
        public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog=0x3439;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog=0x343a;
        public static final int Base_V21_Theme_AppCompat=0x3430;
        public static final int Base_V21_Theme_AppCompat_Dialog=0x3431;
        public static final int Base_V21_Theme_AppCompat_Light=0x3432;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x3433;
        public static final int Base_V21_Theme_MaterialComponents=0x3434;
        public static final int Base_V21_Theme_MaterialComponents_Dialog=0x3435;
        public static final int Base_V21_Theme_MaterialComponents_Light=0x3436;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=0x3437;
        /**
         * From Base_V22 to Base_V28, the values run 0x343b to 0x3447 one per line. The version
         * part of each name does not appear in the number.
         */
        public static final int Base_V22_Theme_AppCompat=0x343b;
        public static final int Base_V22_Theme_AppCompat_Light=0x343c;
        public static final int Base_V23_Theme_AppCompat=0x343d;
        public static final int Base_V23_Theme_AppCompat_Light=0x343e;
        public static final int Base_V24_Theme_Material3_Dark=0x343f;
        public static final int Base_V24_Theme_Material3_Dark_Dialog=0x3440;
        public static final int Base_V24_Theme_Material3_Light=0x3441;
        public static final int Base_V24_Theme_Material3_Light_Dialog=0x3442;
        public static final int Base_V26_Theme_AppCompat=0x3443;
        public static final int Base_V26_Theme_AppCompat_Light=0x3444;
        public static final int Base_V26_Widget_AppCompat_Toolbar=0x3445;
        public static final int Base_V28_Theme_AppCompat=0x3446;
        public static final int Base_V28_Theme_AppCompat_Light=0x3447;
        /**
         * Base_V7_ThemeOverlay (0x344c) comes after the four Base_V7 themes (0x3448 to 0x344b) in
         * value, and the three Base_V7 widgets follow at 0x344d to 0x344f.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x344c;
        public static final int Base_V7_Theme_AppCompat=0x3448;
        public static final int Base_V7_Theme_AppCompat_Dialog=0x3449;
        public static final int Base_V7_Theme_AppCompat_Light=0x344a;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x344b;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x344d;
        public static final int Base_V7_Widget_AppCompat_EditText=0x344e;
        public static final int Base_V7_Widget_AppCompat_Toolbar=0x344f;
        /**
         * Base_Widget_AppCompat spans 0x3450 to 0x3489.
         */
        public static final int Base_Widget_AppCompat_ActionBar=0x3450;
        public static final int Base_Widget_AppCompat_ActionBar_Solid=0x3451;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x3452;
        public static final int Base_Widget_AppCompat_ActionBar_TabText=0x3453;
        public static final int Base_Widget_AppCompat_ActionBar_TabView=0x3454;
        public static final int Base_Widget_AppCompat_ActionButton=0x3455;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x3456;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x3457;
        public static final int Base_Widget_AppCompat_ActionMode=0x3458;
        public static final int Base_Widget_AppCompat_ActivityChooserView=0x3459;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x345a;
        public static final int Base_Widget_AppCompat_Button=0x345b;
        /**
         * ButtonBar is listed before Button_Borderless but holds 0x3461 and 0x3462, above the
         * Button_ variants' 0x345c to 0x3460.
         */
        public static final int Base_Widget_AppCompat_ButtonBar=0x3461;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x3462;
        public static final int Base_Widget_AppCompat_Button_Borderless=0x345c;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x345d;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x345e;
        public static final int Base_Widget_AppCompat_Button_Colored=0x345f;
        public static final int Base_Widget_AppCompat_Button_Small=0x3460;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x3463;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x3464;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x3465;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x3466;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x3467;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x3468;
        public static final int Base_Widget_AppCompat_EditText=0x3469;
        public static final int Base_Widget_AppCompat_ImageButton=0x346a;
        public static final int Base_Widget_AppCompat_Light_ActionBar=0x346b;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x346c;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x346d;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x346e;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x346f;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x3470;
        public static final int Base_Widget_AppCompat_Light_PopupMenu=0x3471;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x3472;
        public static final int Base_Widget_AppCompat_ListMenuView=0x3473;
        public static final int Base_Widget_AppCompat_ListPopupWindow=0x3474;
        public static final int Base_Widget_AppCompat_ListView=0x3475;
        public static final int Base_Widget_AppCompat_ListView_DropDown=0x3476;
        public static final int Base_Widget_AppCompat_ListView_Menu=0x3477;
        public static final int Base_Widget_AppCompat_PopupMenu=0x3478;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x3479;
        public static final int Base_Widget_AppCompat_PopupWindow=0x347a;
        public static final int Base_Widget_AppCompat_ProgressBar=0x347b;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x347c;
        public static final int Base_Widget_AppCompat_RatingBar=0x347d;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x347e;
        public static final int Base_Widget_AppCompat_RatingBar_Small=0x347f;
        public static final int Base_Widget_AppCompat_SearchView=0x3480;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x3481;
        public static final int Base_Widget_AppCompat_SeekBar=0x3482;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x3483;
        public static final int Base_Widget_AppCompat_Spinner=0x3484;
        public static final int Base_Widget_AppCompat_Spinner_Underlined=0x3485;
        public static final int Base_Widget_AppCompat_TextView=0x3486;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x3487;
        public static final int Base_Widget_AppCompat_Toolbar=0x3488;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x3489;
        /**
         * The last base widget entries are Design (0x348a), then Material3 (0x348b to 0x349c),
         * then MaterialComponents (0x349d to 0x34aa).
         */
        public static final int Base_Widget_Design_TabLayout=0x348a;
        public static final int Base_Widget_Material3_ActionBar_Solid=0x348b;
        public static final int Base_Widget_Material3_ActionMode=0x348c;
        public static final int Base_Widget_Material3_CardView=0x348d;
        public static final int Base_Widget_Material3_Chip=0x348e;
        public static final int Base_Widget_Material3_CollapsingToolbar=0x348f;
        public static final int Base_Widget_Material3_CompoundButton_CheckBox=0x3490;
        public static final int Base_Widget_Material3_CompoundButton_RadioButton=0x3491;
        public static final int Base_Widget_Material3_CompoundButton_Switch=0x3492;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton=0x3493;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon=0x3494;
        public static final int Base_Widget_Material3_FloatingActionButton=0x3495;
        public static final int Base_Widget_Material3_FloatingActionButton_Large=0x3496;
        public static final int Base_Widget_Material3_Light_ActionBar_Solid=0x3497;
        public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton=0x3498;
        public static final int Base_Widget_Material3_Snackbar=0x3499;
        public static final int Base_Widget_Material3_TabLayout=0x349a;
        public static final int Base_Widget_Material3_TabLayout_OnSurface=0x349b;
        public static final int Base_Widget_Material3_TabLayout_Secondary=0x349c;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=0x349d;
        public static final int Base_Widget_MaterialComponents_CheckedTextView=0x349e;
        public static final int Base_Widget_MaterialComponents_Chip=0x349f;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x34a0;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=0x34a1;
        public static final int Base_Widget_MaterialComponents_PopupMenu=0x34a2;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=0x34a3;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x34a4;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=0x34a5;
        public static final int Base_Widget_MaterialComponents_Slider=0x34a6;
        public static final int Base_Widget_MaterialComponents_Snackbar=0x34a7;
        public static final int Base_Widget_MaterialComponents_TextInputEditText=0x34a8;
        public static final int Base_Widget_MaterialComponents_TextInputLayout=0x34a9;
        public static final int Base_Widget_MaterialComponents_TextView=0x34aa;
        /**
         * 0x34ac follows Base_Translucent's 0x34ab, although that entry is declared far above.
         */
        public static final int Blong_Selector_Style=0x34ac;
        public static final int BottomDialog=0x34ad;
        public static final int BottomDialog_Animation=0x34ae;
        /**
         * CaptureTheme is 0x34af. The three CardView styles take 0x34b0 to 0x34b2 and, like
         * Base_CardView, are unrelated to the styleable CardView_ numbers.
         */
        public static final int CaptureTheme=0x34af;
        public static final int CardView=0x34b0;
        public static final int CardView_Dark=0x34b1;
        public static final int CardView_Light=0x34b2;
        /**
         * The Common styles run 0x34b3 to 0x34bc. The entry after them continues the count in
         * decimal.
         */
        public static final int CommonDarkColorButtonStyle=0x34b3;
        public static final int CommonEditStyle=0x34b4;
        public static final int CommonLightColorButtonStyle=0x34b5;
        public static final int CommonLineStyle=0x34b6;
        public static final int CommonLineStyle2=0x34b7;
        public static final int CommonOrangeColorButtonStyle=0x34b8;
        public static final int CommonOrangeColorOrzerStyle=0x34b9;
        public static final int CommonRedColorButtonStyle=0x34ba;
        public static final int CommonViewBaseActivityTheme=0x34bb;
        public static final int CommonViewTranslucentActivityTheme=0x34bc;
        /**
         * The first decimal literal. 13501 is one above the previous entry's 0x34bc (13500), so
         * the style sequence continues unbroken across the change of notation.
         */
        public static final int CommonWhiteColorButtonStyle=13501;
        public static final int Crop=13502;
        public static final int Crop_ActionButton=13503;
        public static final int Crop_ActionButtonText=13504;
        public static final int Crop_ActionButtonText_Cancel=13505;
        public static final int Crop_ActionButtonText_Done=13506;
        public static final int Crop_DoneCancelBar=13507;
        public static final int CustomPopupAnim=13508;
        public static final int CustomRadioButtomStyle=13509;
        public static final int CustomSeekbarStyle=13510;
        public static final int Dialog=13511;
        public static final int Dislpay_View_Setting=13512;
        public static final int EditViewStyle=13513;
        public static final int EmptyTheme=13514;
        public static final int GradientBtnStyle=13515;
        public static final int GradientShadow=13516;
        public static final int GradientShadowBtnStyle=13517;
        public static final int GradientWeakBtnStyle=13518;
        public static final int GshBaseActTheme=13519;
        public static final int GshLoadingTheme=13520;
        public static final int GshWelcomeTheme=13521;
        public static final int HomePageLinearLayoutItem=13522;
        public static final int ListLineBgTheme=13523;
        public static final int ListLineBgThemeBlue=13524;
        public static final int ListLineBgThemeRed=13525;
        public static final int MainCommonViewBaseActivityTheme=13526;
        public static final int MainPageTheme=13527;
        public static final int MainTabStyle=13528;
        /**
         * MaterialAlertDialog styles take 13529 to 13547. The Material3 variants (13529 to 13537)
         * precede the MaterialComponents ones (13538 to 13547).
         */
        public static final int MaterialAlertDialog_Material3=13529;
        public static final int MaterialAlertDialog_Material3_Body_Text=13530;
        public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked=13531;
        public static final int MaterialAlertDialog_Material3_Title_Icon=13532;
        public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked=13533;
        public static final int MaterialAlertDialog_Material3_Title_Panel=13534;
        public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked=13535;
        public static final int MaterialAlertDialog_Material3_Title_Text=13536;
        public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked=13537;
        public static final int MaterialAlertDialog_MaterialComponents=13538;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text=13539;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=13540;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=13541;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=13542;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=13543;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=13544;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=13545;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text=13546;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=13547;
        /**
         * My-prefixed styles take 13548 to 13551, followed by NoSpaceToolBarTheme at 13552.
         */
        public static final int MyCommunityExpandedTitleTextAppearance=13548;
        public static final int MyCustomTabTextAppearance=13549;
        public static final int MyDialogActivityStyle=13550;
        public static final int MyDialogActivityStyle2=13551;
        public static final int NoSpaceToolBarTheme=13552;
        /**
         * The page styles run 13553 to 13563, with each Blue or Red variant one above its base
         * name.
         */
        public static final int PageMainBgTheme=13553;
        public static final int PageMainBgThemeBlue=13554;
        public static final int PageMainBgThemeRed=13555;
        public static final int PageTopTitleImageViewTheme=13556;
        public static final int PageTopTitleImageViewThemeBlack=13557;
        public static final int PageTopTitleLayoutTheme=13558;
        public static final int PageTopTitleLayoutThemeBlack=13559;
        public static final int PageTopTitleLayoutThemeBlue=13560;
        public static final int PageTopTitleLayoutThemeRed=13561;
        public static final int PageTopTitleSegmentTheme=13562;
        public static final int PageTopTitleSegmentThemeBlue=13563;
        public static final int PicAddGridViewStyle=13564;
        /**
         * Platform styles take 13565 to 13578, and the Rtl overlays and underlays continue from
         * 13579 to 13595.
         */
        public static final int Platform_AppCompat=13565;
        public static final int Platform_AppCompat_Light=13566;
        public static final int Platform_MaterialComponents=13567;
        public static final int Platform_MaterialComponents_Dialog=13568;
        public static final int Platform_MaterialComponents_Light=13569;
        public static final int Platform_MaterialComponents_Light_Dialog=13570;
        public static final int Platform_ThemeOverlay_AppCompat=13571;
        public static final int Platform_ThemeOverlay_AppCompat_Dark=13572;
        public static final int Platform_ThemeOverlay_AppCompat_Light=13573;
        public static final int Platform_V21_AppCompat=13574;
        public static final int Platform_V21_AppCompat_Light=13575;
        public static final int Platform_V25_AppCompat=13576;
        public static final int Platform_V25_AppCompat_Light=13577;
        public static final int Platform_Widget_AppCompat_Spinner=13578;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat=13579;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=13580;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=13581;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=13582;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=13583;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=13584;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=13585;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=13586;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=13587;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=13588;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=13589;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=13590;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=13591;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=13592;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=13593;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton=13594;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=13595;
        /**
         * ShapeAppearanceOverlay entries are declared before ShapeAppearance_ ones but hold the
         * later values, 13625 to 13645. ShapeAppearance_ takes 13596 to 13624.
         */
        public static final int ShapeAppearanceOverlay=13625;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=13626;
        public static final int ShapeAppearanceOverlay_BottomRightCut=13627;
        public static final int ShapeAppearanceOverlay_Cut=13628;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize=13629;
        public static final int ShapeAppearanceOverlay_Material3_Button=13630;
        public static final int ShapeAppearanceOverlay_Material3_Chip=13631;
        public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton=13632;
        public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item=13633;
        public static final int ShapeAppearanceOverlay_Material3_TextField_Filled=13634;
        public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3=13635;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=13636;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=13637;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=13638;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=13639;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=13640;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=13641;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=13642;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=13643;
        public static final int ShapeAppearanceOverlay_TopLeftCut=13644;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=13645;
        /**
         * ShapeAppearance_ runs 13596 to 13624: M3_Sys entries first, then Material3 (13607), then
         * MaterialComponents (13619).
         */
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge=13596;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge_Top=13597;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall=13598;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall_Top=13599;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full=13600;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large=13601;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_End=13602;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_Top=13603;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium=13604;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_None=13605;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small=13606;
        public static final int ShapeAppearance_Material3_Corner_ExtraLarge=13607;
        public static final int ShapeAppearance_Material3_Corner_ExtraSmall=13608;
        public static final int ShapeAppearance_Material3_Corner_Full=13609;
        public static final int ShapeAppearance_Material3_Corner_Large=13610;
        public static final int ShapeAppearance_Material3_Corner_Medium=13611;
        public static final int ShapeAppearance_Material3_Corner_None=13612;
        public static final int ShapeAppearance_Material3_Corner_Small=13613;
        public static final int ShapeAppearance_Material3_LargeComponent=13614;
        public static final int ShapeAppearance_Material3_MediumComponent=13615;
        public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator=13616;
        public static final int ShapeAppearance_Material3_SmallComponent=13617;
        public static final int ShapeAppearance_Material3_Tooltip=13618;
        public static final int ShapeAppearance_MaterialComponents=13619;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent=13620;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent=13621;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent=13622;
        public static final int ShapeAppearance_MaterialComponents_Test=13623;
        public static final int ShapeAppearance_MaterialComponents_Tooltip=13624;
        /**
         * SlideInOut, SuperCheckboxTheme and TabLayoutTextStyle hold 13646 to 13648, between the
         * shape overlays and the Test styles.
         */
        public static final int SlideInOut=13646;
        public static final int SuperCheckboxTheme=13647;
        public static final int TabLayoutTextStyle=13648;
        /**
         * The TestStyle and TestTheme entries are listed before Test_ but hold 13654 to 13659,
         * after Test_'s 13649 to 13653.
         */
        public static final int TestStyleWithLineHeight=13654;
        public static final int TestStyleWithLineHeightAppearance=13655;
        public static final int TestStyleWithThemeLineHeightAttribute=13656;
        public static final int TestStyleWithoutLineHeight=13657;
        public static final int TestThemeWithLineHeight=13658;
        public static final int TestThemeWithLineHeightDisabled=13659;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=13649;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar=13650;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar=13651;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=13652;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=13653;
        /**
         * TextAppearance spans 13660 to 13784, one per line through AppCompat, Compat, Design, M3,
         * Material3, MaterialComponents, Test and Widget.
         */
        public static final int TextAppearance_AppCompat=13660;
        public static final int TextAppearance_AppCompat_Body1=13661;
        public static final int TextAppearance_AppCompat_Body2=13662;
        public static final int TextAppearance_AppCompat_Button=13663;
        public static final int TextAppearance_AppCompat_Caption=13664;
        public static final int TextAppearance_AppCompat_Display1=13665;
        public static final int TextAppearance_AppCompat_Display2=13666;
        public static final int TextAppearance_AppCompat_Display3=13667;
        public static final int TextAppearance_AppCompat_Display4=13668;
        public static final int TextAppearance_AppCompat_Headline=13669;
        public static final int TextAppearance_AppCompat_Inverse=13670;
        public static final int TextAppearance_AppCompat_Large=13671;
        public static final int TextAppearance_AppCompat_Large_Inverse=13672;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=13673;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title=13674;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=13675;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=13676;
        public static final int TextAppearance_AppCompat_Medium=13677;
        public static final int TextAppearance_AppCompat_Medium_Inverse=13678;
        public static final int TextAppearance_AppCompat_Menu=13679;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle=13680;
        public static final int TextAppearance_AppCompat_SearchResult_Title=13681;
        public static final int TextAppearance_AppCompat_Small=13682;
        public static final int TextAppearance_AppCompat_Small_Inverse=13683;
        public static final int TextAppearance_AppCompat_Subhead=13684;
        public static final int TextAppearance_AppCompat_Subhead_Inverse=13685;
        public static final int TextAppearance_AppCompat_Title=13686;
        public static final int TextAppearance_AppCompat_Title_Inverse=13687;
        public static final int TextAppearance_AppCompat_Tooltip=13688;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=13689;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=13690;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=13691;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=13692;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=13693;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=13694;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=13695;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=13696;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=13697;
        public static final int TextAppearance_AppCompat_Widget_Button=13698;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=13699;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored=13700;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse=13701;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem=13702;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=13703;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=13704;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=13705;
        public static final int TextAppearance_AppCompat_Widget_Switch=13706;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=13707;
        /**
         * The Compat_Notification block takes 13708 to 13717, and each _Media variant is one above
         * its base name.
         */
        public static final int TextAppearance_Compat_Notification=13708;
        public static final int TextAppearance_Compat_Notification_Info=13709;
        public static final int TextAppearance_Compat_Notification_Info_Media=13710;
        public static final int TextAppearance_Compat_Notification_Line2=13711;
        public static final int TextAppearance_Compat_Notification_Line2_Media=13712;
        public static final int TextAppearance_Compat_Notification_Media=13713;
        public static final int TextAppearance_Compat_Notification_Time=13714;
        public static final int TextAppearance_Compat_Notification_Time_Media=13715;
        public static final int TextAppearance_Compat_Notification_Title=13716;
        public static final int TextAppearance_Compat_Notification_Title_Media=13717;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=13718;
        public static final int TextAppearance_Design_Counter=13719;
        public static final int TextAppearance_Design_Counter_Overflow=13720;
        public static final int TextAppearance_Design_Error=13721;
        public static final int TextAppearance_Design_HelperText=13722;
        public static final int TextAppearance_Design_Hint=13723;
        public static final int TextAppearance_Design_Placeholder=13724;
        public static final int TextAppearance_Design_Prefix=13725;
        public static final int TextAppearance_Design_Snackbar_Message=13726;
        public static final int TextAppearance_Design_Suffix=13727;
        public static final int TextAppearance_Design_Tab=13728;
        /**
         * The M3 typescale appearances take 13729 to 13743, and the Material3 ones 13744 to 13761.
         * A Material3 name is not a fixed distance from its M3 twin because Material3 adds
         * ActionBar and MaterialTimePicker entries.
         */
        public static final int TextAppearance_M3_Sys_Typescale_BodyLarge=13729;
        public static final int TextAppearance_M3_Sys_Typescale_BodyMedium=13730;
        public static final int TextAppearance_M3_Sys_Typescale_BodySmall=13731;
        public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge=13732;
        public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium=13733;
        public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall=13734;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge=13735;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium=13736;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall=13737;
        public static final int TextAppearance_M3_Sys_Typescale_LabelLarge=13738;
        public static final int TextAppearance_M3_Sys_Typescale_LabelMedium=13739;
        public static final int TextAppearance_M3_Sys_Typescale_LabelSmall=13740;
        public static final int TextAppearance_M3_Sys_Typescale_TitleLarge=13741;
        public static final int TextAppearance_M3_Sys_Typescale_TitleMedium=13742;
        public static final int TextAppearance_M3_Sys_Typescale_TitleSmall=13743;
        public static final int TextAppearance_Material3_ActionBar_Subtitle=13744;
        public static final int TextAppearance_Material3_ActionBar_Title=13745;
        public static final int TextAppearance_Material3_BodyLarge=13746;
        public static final int TextAppearance_Material3_BodyMedium=13747;
        public static final int TextAppearance_Material3_BodySmall=13748;
        public static final int TextAppearance_Material3_DisplayLarge=13749;
        public static final int TextAppearance_Material3_DisplayMedium=13750;
        public static final int TextAppearance_Material3_DisplaySmall=13751;
        public static final int TextAppearance_Material3_HeadlineLarge=13752;
        public static final int TextAppearance_Material3_HeadlineMedium=13753;
        public static final int TextAppearance_Material3_HeadlineSmall=13754;
        public static final int TextAppearance_Material3_LabelLarge=13755;
        public static final int TextAppearance_Material3_LabelMedium=13756;
        public static final int TextAppearance_Material3_LabelSmall=13757;
        public static final int TextAppearance_Material3_MaterialTimePicker_Title=13758;
        public static final int TextAppearance_Material3_TitleLarge=13759;
        public static final int TextAppearance_Material3_TitleMedium=13760;
        public static final int TextAppearance_Material3_TitleSmall=13761;
        public static final int TextAppearance_MaterialComponents_Badge=13762;
        public static final int TextAppearance_MaterialComponents_Body1=13763;
        public static final int TextAppearance_MaterialComponents_Body2=13764;
        public static final int TextAppearance_MaterialComponents_Button=13765;
        public static final int TextAppearance_MaterialComponents_Caption=13766;
        public static final int TextAppearance_MaterialComponents_Chip=13767;
        public static final int TextAppearance_MaterialComponents_Headline1=13768;
        public static final int TextAppearance_MaterialComponents_Headline2=13769;
        public static final int TextAppearance_MaterialComponents_Headline3=13770;
        public static final int TextAppearance_MaterialComponents_Headline4=13771;
        public static final int TextAppearance_MaterialComponents_Headline5=13772;
        public static final int TextAppearance_MaterialComponents_Headline6=13773;
        public static final int TextAppearance_MaterialComponents_Overline=13774;
        public static final int TextAppearance_MaterialComponents_Subtitle1=13775;
        public static final int TextAppearance_MaterialComponents_Subtitle2=13776;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title=13777;
        public static final int TextAppearance_MaterialComponents_Tooltip=13778;
        public static final int TextAppearance_Test_NoTextSize=13779;
        public static final int TextAppearance_Test_UsesDp=13780;
        public static final int TextAppearance_Test_UsesSP=13781;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=13782;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=13783;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=13784;
        /**
         * Listed before ThemeOverlay_AppCompat by name, but holds 13985. The ThemeOverlay_ entries
         * that follow hold 13886 to 13896, and the Widget_Material3 block starts at 14080.
         */
        public static final int ThemeOverlayColorAccentRed=13985;
        /**
         * ThemeOverlay_ runs 13886 to 13896. The previous TextAppearance value is 13784, so style
         * values are not one unbroken run across blocks.
         */
        public static final int ThemeOverlay_AppCompat=13886;
        public static final int ThemeOverlay_AppCompat_ActionBar=13887;
        public static final int ThemeOverlay_AppCompat_Dark=13888;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=13889;
        public static final int ThemeOverlay_AppCompat_DayNight=13890;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=13891;
        public static final int ThemeOverlay_AppCompat_Dialog=13892;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert=13893;
        public static final int ThemeOverlay_AppCompat_Light=13894;
        public static final int ThemeOverlay_Design_TextInputEditText=13895;
        public static final int ThemeOverlay_Material3=13896;
        /**
         * Widget_Material3 spans 14080 to 14210. These lines put spaces around the equals sign,
         * which only affects formatting.
         */
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 14080;
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 14081;
        public static final int Widget_Material3_Badge = 14082;
        public static final int Widget_Material3_BottomAppBar = 14083;
        public static final int Widget_Material3_BottomNavigationView = 14084;
        public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 14085;
        public static final int Widget_Material3_BottomSheet = 14086;
        public static final int Widget_Material3_BottomSheet_Modal = 14087;
        public static final int Widget_Material3_Button = 14088;
        public static final int Widget_Material3_Button_ElevatedButton = 14089;
        public static final int Widget_Material3_Button_ElevatedButton_Icon = 14090;
        public static final int Widget_Material3_Button_Icon = 14091;
        public static final int Widget_Material3_Button_IconButton = 14092;
        public static final int Widget_Material3_Button_OutlinedButton = 14093;
        public static final int Widget_Material3_Button_OutlinedButton_Icon = 14094;
        public static final int Widget_Material3_Button_TextButton = 14095;
        public static final int Widget_Material3_Button_TextButton_Dialog = 14096;
        public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 14097;
        public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 14098;
        public static final int Widget_Material3_Button_TextButton_Icon = 14099;
        public static final int Widget_Material3_Button_TextButton_Snackbar = 14100;
        public static final int Widget_Material3_Button_TonalButton = 14101;
        public static final int Widget_Material3_Button_TonalButton_Icon = 14102;
        public static final int Widget_Material3_Button_UnelevatedButton = 14103;
        public static final int Widget_Material3_CardView_Elevated = 14104;
        public static final int Widget_Material3_CardView_Filled = 14105;
        public static final int Widget_Material3_CardView_Outlined = 14106;
        public static final int Widget_Material3_CheckedTextView = 14107;
        /**
         * ChipGroup is listed before the Chip_ variants but holds 14118, after their 14108 to
         * 14117.
         */
        public static final int Widget_Material3_ChipGroup = 14118;
        public static final int Widget_Material3_Chip_Assist = 14108;
        public static final int Widget_Material3_Chip_Assist_Elevated = 14109;
        public static final int Widget_Material3_Chip_Filter = 14110;
        public static final int Widget_Material3_Chip_Filter_Elevated = 14111;
        public static final int Widget_Material3_Chip_Input = 14112;
        public static final int Widget_Material3_Chip_Input_Elevated = 14113;
        public static final int Widget_Material3_Chip_Input_Icon = 14114;
        public static final int Widget_Material3_Chip_Input_Icon_Elevated = 14115;
        public static final int Widget_Material3_Chip_Suggestion = 14116;
        public static final int Widget_Material3_Chip_Suggestion_Elevated = 14117;
        public static final int Widget_Material3_CircularProgressIndicator = 14119;
        public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 14120;
        public static final int Widget_Material3_CircularProgressIndicator_Medium = 14121;
        public static final int Widget_Material3_CircularProgressIndicator_Small = 14122;
        public static final int Widget_Material3_CollapsingToolbar = 14123;
        public static final int Widget_Material3_CollapsingToolbar_Large = 14124;
        public static final int Widget_Material3_CollapsingToolbar_Medium = 14125;
        public static final int Widget_Material3_CompoundButton_CheckBox = 14126;
        public static final int Widget_Material3_CompoundButton_RadioButton = 14127;
        public static final int Widget_Material3_CompoundButton_Switch = 14128;
        public static final int Widget_Material3_DrawerLayout = 14129;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 14130;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 14131;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 14132;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 14133;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 14134;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 14135;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 14136;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 14137;
        public static final int Widget_Material3_FloatingActionButton_Large_Primary = 14138;
        public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 14139;
        public static final int Widget_Material3_FloatingActionButton_Large_Surface = 14140;
        public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 14141;
        public static final int Widget_Material3_FloatingActionButton_Primary = 14142;
        public static final int Widget_Material3_FloatingActionButton_Secondary = 14143;
        public static final int Widget_Material3_FloatingActionButton_Surface = 14144;
        public static final int Widget_Material3_FloatingActionButton_Tertiary = 14145;
        public static final int Widget_Material3_Light_ActionBar_Solid = 14146;
        public static final int Widget_Material3_LinearProgressIndicator = 14147;
        public static final int Widget_Material3_MaterialCalendar = 14148;
        public static final int Widget_Material3_MaterialCalendar_Day = 14149;
        /**
         * DayOfWeekLabel (14153) and DayTextView (14154) are listed before the Day_ variants
         * (14150 to 14152).
         */
        public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 14153;
        public static final int Widget_Material3_MaterialCalendar_DayTextView = 14154;
        public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 14150;
        public static final int Widget_Material3_MaterialCalendar_Day_Selected = 14151;
        public static final int Widget_Material3_MaterialCalendar_Day_Today = 14152;
        public static final int Widget_Material3_MaterialCalendar_Fullscreen = 14155;
        public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 14156;
        public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 14157;
        public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 14158;
        public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 14159;
        public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 14160;
        public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 14161;
        public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 14162;
        public static final int Widget_Material3_MaterialCalendar_Item = 14163;
        public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 14164;
        public static final int Widget_Material3_MaterialCalendar_MonthTextView = 14165;
        public static final int Widget_Material3_MaterialCalendar_Year = 14166;
        /**
         * YearNavigationButton is listed before the Year_ variants but holds 14169, after
         * Year_Selected (14167) and Year_Today (14168).
         */
        public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 14169;
        public static final int Widget_Material3_MaterialCalendar_Year_Selected = 14167;
        public static final int Widget_Material3_MaterialCalendar_Year_Today = 14168;
        public static final int Widget_Material3_MaterialDivider = 14170;
        public static final int Widget_Material3_MaterialDivider_Heavy = 14171;
        public static final int Widget_Material3_MaterialTimePicker = 14172;
        public static final int Widget_Material3_MaterialTimePicker_Button = 14173;
        public static final int Widget_Material3_MaterialTimePicker_Clock = 14174;
        public static final int Widget_Material3_MaterialTimePicker_Display = 14175;
        public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 14176;
        public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 14177;
        public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 14178;
        public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 14179;
        public static final int Widget_Material3_MaterialTimePicker_ImageButton = 14180;
        public static final int Widget_Material3_NavigationRailView = 14181;
        public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 14182;
        public static final int Widget_Material3_NavigationView = 14183;
        public static final int Widget_Material3_PopupMenu = 14184;
        public static final int Widget_Material3_PopupMenu_ContextMenu = 14185;
        public static final int Widget_Material3_PopupMenu_ListPopupWindow = 14186;
        public static final int Widget_Material3_PopupMenu_Overflow = 14187;
        public static final int Widget_Material3_Slider = 14188;
        public static final int Widget_Material3_Snackbar = 14189;
        public static final int Widget_Material3_Snackbar_FullWidth = 14190;
        public static final int Widget_Material3_Snackbar_TextView = 14191;
        public static final int Widget_Material3_TabLayout = 14192;
        public static final int Widget_Material3_TabLayout_OnSurface = 14193;
        public static final int Widget_Material3_TabLayout_Secondary = 14194;
        public static final int Widget_Material3_TextInputEditText_FilledBox = 14195;
        public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 14196;
        public static final int Widget_Material3_TextInputEditText_OutlinedBox = 14197;
        public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 14198;
        public static final int Widget_Material3_TextInputLayout_FilledBox = 14199;
        public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 14200;
        public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 14201;
        public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 14202;
        public static final int Widget_Material3_TextInputLayout_OutlinedBox = 14203;
        public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 14204;
        public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 14205;
        public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 14206;
        public static final int Widget_Material3_Toolbar = 14207;
        public static final int Widget_Material3_Toolbar_OnSurface = 14208;
        public static final int Widget_Material3_Toolbar_Surface = 14209;
        public static final int Widget_Material3_Tooltip = 14210;
        /**
         * Widget_MaterialComponents spans 14211 to 14335, directly after Widget_Material3_Tooltip
         * (14210).
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary = 14211;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 14212;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 14213;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 14214;
        public static final int Widget_MaterialComponents_ActionMode = 14215;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 14216;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 14217;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 14218;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 14219;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 14220;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 14221;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 14222;
        public static final int Widget_MaterialComponents_Badge = 14223;
        public static final int Widget_MaterialComponents_BottomAppBar = 14224;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 14225;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 14226;
        public static final int Widget_MaterialComponents_BottomNavigationView = 14227;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 14228;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 14229;
        public static final int Widget_MaterialComponents_BottomSheet = 14230;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 14231;
        public static final int Widget_MaterialComponents_Button = 14232;
        public static final int Widget_MaterialComponents_Button_Icon = 14233;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 14234;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 14235;
        public static final int Widget_MaterialComponents_Button_TextButton = 14236;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 14237;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 14238;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 14239;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 14240;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 14241;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 14242;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 14243;
        public static final int Widget_MaterialComponents_CardView = 14244;
        public static final int Widget_MaterialComponents_CheckedTextView = 14245;
        /**
         * As in the Material3 block, ChipGroup (14250) is listed before the four Chip_ styles
         * (14246 to 14249).
         */
        public static final int Widget_MaterialComponents_ChipGroup = 14250;
        public static final int Widget_MaterialComponents_Chip_Action = 14246;
        public static final int Widget_MaterialComponents_Chip_Choice = 14247;
        public static final int Widget_MaterialComponents_Chip_Entry = 14248;
        public static final int Widget_MaterialComponents_Chip_Filter = 14249;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 14251;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 14252;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 14253;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 14254;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 14255;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 14256;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 14257;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 14258;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 14259;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 14260;
        public static final int Widget_MaterialComponents_FloatingActionButton = 14261;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 14262;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 14263;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 14264;
        public static final int Widget_MaterialComponents_MaterialCalendar = 14265;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 14266;
        /**
         * DayOfWeekLabel (14270) and DayTextView (14271) are listed ahead of the Day_ variants
         * (14267 to 14269), mirroring the Material3 calendar block.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 14270;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 14271;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 14267;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 14268;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 14269;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 14272;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 14273;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 14274;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 14275;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 14276;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 14277;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 14278;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 14279;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 14280;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 14281;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 14282;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 14283;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 14284;
        /**
         * YearNavigationButton (14287) is again listed before Year_Selected (14285) and Year_Today
         * (14286).
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 14287;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 14285;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 14286;
        public static final int Widget_MaterialComponents_MaterialDivider = 14288;
        public static final int Widget_MaterialComponents_NavigationRailView = 14289;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 14290;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 14291;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 14292;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 14293;
        public static final int Widget_MaterialComponents_NavigationView = 14294;
        public static final int Widget_MaterialComponents_PopupMenu = 14295;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 14296;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 14297;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 14298;
        public static final int Widget_MaterialComponents_ProgressIndicator = 14299;
        public static final int Widget_MaterialComponents_ShapeableImageView = 14300;
        public static final int Widget_MaterialComponents_Slider = 14301;
        public static final int Widget_MaterialComponents_Snackbar = 14302;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 14303;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 14304;
        public static final int Widget_MaterialComponents_TabLayout = 14305;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 14306;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 14307;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 14308;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 14309;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 14310;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 14311;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 14312;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 14313;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 14314;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 14315;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 14316;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 14317;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 14318;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 14319;
        public static final int Widget_MaterialComponents_TextView = 14320;
        public static final int Widget_MaterialComponents_TimePicker = 14321;
        public static final int Widget_MaterialComponents_TimePicker_Button = 14322;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 14323;
        public static final int Widget_MaterialComponents_TimePicker_Display = 14324;
        public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 14325;
        public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 14326;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 14327;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 14328;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 14329;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 14330;
        public static final int Widget_MaterialComponents_Toolbar = 14331;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 14332;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 14333;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 14334;
        public static final int Widget_MaterialComponents_Tooltip = 14335;
        /**
         * The single Widget_Support entry is 14336, one past Widget_MaterialComponents_Tooltip
         * (14335).
         */
        public static final int Widget_Support_CoordinatorLayout = 14336;
        /**
         * Lowercase-named styles come last and take 14337 to 14363, one per line.
         */
        public static final int battery_progress_style = 14337;
        public static final int chinaums_scrollbar_style = 14338;
        public static final int colorTempSeekbarStyle = 14339;
        public static final int common_alert_dialog = 14340;
        public static final int common_shadow_dialog = 14341;
        public static final int dialog_blue_button = 14342;
        public static final int dialog_full_screen = 14343;
        public static final int formBackground = 14344;
        public static final int formTextView = 14345;
        public static final int formWidget = 14346;
        public static final int gshFadeAnim = 14347;
        public static final int lineBetweenWidget = 14348;
        public static final int loading_dialog = 14349;
        public static final int mProgress_circle = 14350;
        public static final int mProgress_circle2 = 14351;
        public static final int myBigRatingBar = 14352;
        public static final int myRatingBar = 14353;
        public static final int myTransparent = 14354;
        public static final int my_progress_style = 14355;
        public static final int mypopwindow_anim_style = 14356;
        public static final int normalTransAnim = 14357;
        public static final int pop_anim_style = 14358;
        public static final int pop_anim_style2 = 14359;
        public static final int theme_customer_progress_dialog = 14360;
        public static final int umsDialogStyle = 14361;
        public static final int umsLoadingDialogTransparentBGStyle = 14362;
        /**
         * 14363 is the highest style value, and styleable begins above it at 14690.
         */
        public static final int upsdkDlDialog = 14363;
    }

    /**
     * string values start at 11299, one above plurals' single value of 11298, and end at 13202.
     * After the first four entries the next value is 12872, so indexes are not contiguous across
     * the class. The uppercase Set_ name is listed first.
     */
    public static final class string {
        /**
         * 11299 directly follows R2.plurals.mtrl_badge_content_description (11298).
         */
        public static final int Set_free_password_threshold_success = 11299;
        public static final int abc_action_bar_home_description = 11300;
        public static final int abc_action_bar_up_description = 11301;
        public static final int abc_action_menu_overflow_description = 11302;
        /**
         * The numbering jumps here from 11302 (the last abc_ entry) to 12872. From this line to
         * the end of the class the values rise one per line.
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
         * The pref_ strings take 12885 to 12910.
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
         * pref_transport_tcp (12901) and pref_transport_tcp_key (12902) are separate constants,
         * and the tls and udp pairs follow the same pattern. Code that wants the _key entry must
         * name it in full.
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
         * The rc_ format strings take 12925 to 12942 in name order, so day-of-week names are not
         * in calendar order. A name must be matched exactly as written here.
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
        public static final int rc_sunsay_format = 12937;
        public static final int rc_thuresday_format = 12938;
        public static final int rc_tuesday_format = 12939;
        public static final int rc_wednesday_format = 12940;
        public static final int rc_year_format = 12941;
        public static final int rc_yesterday_format = 12942;
        /**
         * The report_ strings run 12946 to 12977, and the reportcomplain_ strings continue at
         * 12978 to 12981.
         */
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
        public static final int search_none = 12997;
        public static final int search_one = 12998;
        public static final int search_three = 12999;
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
        /**
         * The srl_ strings take 13030 to 13046: two general entries, seven footer entries (13032
         * to 13038) and eight header entries (13039 to 13046). Only the header group has secondary
         * and update.
         */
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
        public static final int stirng_and_hint = 13050;
        public static final int stirng_and_hint_other = 13051;
        /**
         * stopUpGrade (13052) and upGrade (13120) are far apart because listing and numbering
         * follow the name, and the capitalisation differs from upgrade_all_packages (13122).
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
        public static final int upGrade = 13120;
        public static final int updateContent = 13121;
        public static final int upgrade_all_packages = 13122;
        public static final int upgrade_all_packages_lave = 13123;
        public static final int upgrade_file_createtime = 13124;
        public static final int upgrade_file_description = 13125;
        public static final int upgrade_file_not_adpater = 13126;
        public static final int upgrade_file_version = 13127;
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
         * 13202 is the highest string value. The id class has a similarly named
         * xlistview_footer_hint_textview at 0x26d7, a separate constant in a separate class.
         */
        public static final int xlistview_footer_hint_normal = 13202;
    }
    /**
     * layout values run 10005 to 10138, one per line, with the abc_ entries first (10005 to
     * 10032), one act_ entry at 10033, and the activity_ entries from 10034.
     */
    public static final class layout {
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
         * The single entry between the abc_ and activity_ runs holds 10033.
         */
        public static final int act_call_linphone = 10033;
        /**
         * The activity_ entries start at 10034 and continue one per line to activity_leave_header
         * at 10138.
         */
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
        public static final int activity_index = 10126;
        public static final int activity_index2 = 10127;
        public static final int activity_insurance_list = 10128;
        public static final int activity_intercom_list = 10129;
        public static final int activity_interlocution_datail = 10130;
        public static final int activity_interlocution_datail_header = 10131;
        public static final int activity_inviting_visitors = 10132;
        public static final int activity_invoice3 = 10133;
        public static final int activity_invoices_list = 10134;
        public static final int activity_invoidces_detail = 10135;
        public static final int activity_invoides_success = 10136;
        public static final int activity_keeper_service_area_list = 10137;
        public static final int activity_leave_header = 10138;
    }

    /**
     * menu's two values, 11296 and 11297, are directly followed by plurals (11298) and string
     * (11299).
     */
    public static final class menu {
        public static final int example_menu = 11296;
        public static final int example_menu2 = 11297;
    }

    /**
     * The single plurals constant, 11298, sits between menu's 11297 and string's 11299.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 11298;
    }

    /**
     * id values are written as eight-digit hex and rise by one per line, from 0x251d (9501) to
     * 0x26de (9950), 450 entries in all. Layout's lowest value, 10005, is above this range.
     */
    public static final class id {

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
        /**
         * tv_title (0x2562) and tv_title_ (0x2563) are separate constants that differ only by the
         * trailing underscore. tv_yu and tv_yu_ further down work the same way.
         */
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
        public static final int tv_total_meony = 0x0000258d;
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
        /**
         * two_pwd_edit (0x261a) follows the last tv_ entry, tv_zhe (0x2619).
         */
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
        /**
         * Java names are case-sensitive, so videoView (0x2641) and videoview (0x2642) are two
         * constants. So are viewPager (0x2645), viewpager (0x268d) and view_pager (0x2677).
         */
        public static final int videoView = 0x00002641;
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
        /**
         * The three view_tree_ entries hold 0x2686 to 0x2688, in the middle of the view_ run.
         */
        public static final int view_tree_lifecycle_owner = 0x00002686;
        public static final int view_tree_saved_state_registry_owner = 0x00002687;
        public static final int view_tree_view_model_store_owner = 0x00002688;
        public static final int view_voice_line = 0x00002689;
        public static final int view_white_black = 0x0000268a;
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
         * 0x26de (9950) is the highest id value.
         */
        public static final int zero_corner_chip = 0x000026de;
    }

    /**
     * drawable values are eight-digit hex from 0xd77 (3447) to 0xdad (3501). 3447 is one above
     * dimen's top value of 3446.
     */
    public static final class drawable {

        /**
         * 0x00000d77 equals 3447. Each following line adds one.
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
         * 0xdad (3501) is the last drawable value.
         */
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x00000dad;
    }

    /**
     * color values cover 1566 to 2571. The first eight lines are out of numeric order, and from
     * abc_background_cache_hint_selector_material_dark (1566) the list continues in value order.
     * bool ends at 1565, just below this range.
     */
    public static final class color{
        /**
         * These eight entries (1568, 1569, 1580 to 1582, 1585 to 1587) are listed ahead of 1566.
         * The lines that follow fill the remaining values between them.
         */
        public static final int abc_btn_colored_borderless_text_material = 1568;
        public static final int abc_btn_colored_text_material = 1569;
        public static final int abc_search_url_text_normal = 1580;
        public static final int abc_search_url_text_pressed = 1581;
        public static final int abc_search_url_text_selected = 1582;
        public static final int abc_tint_btn_checkable = 1585;
        public static final int abc_tint_default = 1586;
        public static final int abc_tint_edittext = 1587;
        public static final int abc_background_cache_hint_selector_material_dark = 1566;
        public static final int abc_background_cache_hint_selector_material_light = 1567;
        public static final int abc_color_highlight_material = 1570;
        public static final int abc_decor_view_status_guard = 1571;
        public static final int abc_decor_view_status_guard_light = 1572;
        public static final int abc_hint_foreground_material_dark = 1573;
        public static final int abc_hint_foreground_material_light = 1574;
        public static final int abc_primary_text_disable_only_material_dark = 1575;
        public static final int abc_primary_text_disable_only_material_light = 1576;
        public static final int abc_primary_text_material_dark = 1577;
        public static final int abc_primary_text_material_light = 1578;
        public static final int abc_search_url_text = 1579;
        public static final int abc_secondary_text_material_dark = 1583;
        public static final int abc_secondary_text_material_light = 1584;
        public static final int abc_tint_seek_thumb = 1588;
        public static final int abc_tint_spinner = 1589;
        public static final int abc_tint_switch_track = 1590;
        public static final int accent_material_dark = 1591;
        public static final int accent_material_light = 1592;
        public static final int advert_page_bg = 1593;
        public static final int advert_page_text = 1594;
        public static final int androidx_core_ripple_material_light = 1595;
        public static final int androidx_core_secondary_text_default_material_light = 1596;
        public static final int background_floating_material_dark = 1597;
        public static final int background_floating_material_light = 1598;
        public static final int background_material_dark = 1599;
        public static final int background_material_light = 1600;
        public static final int bg_color_f3efeb = 1601;
        public static final int bg_gray_dfd9d9 = 1602;
        public static final int bg_red = 1603;
        public static final int black = 1604;
        public static final int black_282626 = 1605;
        public static final int black_333333 = 1606;
        public static final int blue = 1607;
        public static final int blue_btn_bg_pressed_color = 1608;
        public static final int blue_press = 1609;
        public static final int blue_release = 1610;
        public static final int bright_foreground_disabled_material_dark = 1611;
        public static final int bright_foreground_disabled_material_light = 1612;
        public static final int bright_foreground_inverse_material_dark = 1613;
        public static final int bright_foreground_inverse_material_light = 1614;
        public static final int bright_foreground_material_dark = 1615;
        public static final int bright_foreground_material_light = 1616;
        public static final int btn_text_blue = 1617;
        public static final int btn_text_blue_focus = 1618;
        public static final int btn_text_dark_gray = 1619;
        public static final int btn_text_red = 1620;
        public static final int bule_color = 1621;
        public static final int button_background_color_selector = 1622;
        public static final int button_material_dark = 1623;
        public static final int button_material_light = 1624;
        public static final int button_text_color = 1625;
        public static final int cardview_dark_background = 1626;
        public static final int cardview_light_background = 1627;
        public static final int cardview_shadow_end_color = 1628;
        public static final int cardview_shadow_start_color = 1629;
        public static final int checkbox_themeable_attribute_color = 1630;
        public static final int chinaums_gray_line = 1631;
        /**
         * colorA to colorL take 1632 to 1643, one per letter in alphabetical order.
         */
        public static final int colorA = 1632;
        public static final int colorB = 1633;
        public static final int colorC = 1634;
        public static final int colorD = 1635;
        public static final int colorE = 1636;
        public static final int colorF = 1637;
        public static final int colorG = 1638;
        public static final int colorH = 1639;
        public static final int colorI = 1640;
        public static final int colorJ = 1641;
        public static final int colorK = 1642;
        public static final int colorL = 1643;
        /**
         * Names that embed digits and letters are ordered as text, not by the characters' meaning,
         * and each is its own constant. color_222 (1646) and color_222222 (1647) are two fields.
         */
        public static final int color_151515 = 1644;
        public static final int color_212121 = 1645;
        public static final int color_222 = 1646;
        public static final int color_222222 = 1647;
        public static final int color_262930 = 1648;
        public static final int color_2890FF = 1649;
        public static final int color_2a2927 = 1650;
        public static final int color_333333 = 1651;
        public static final int color_36C2CF = 1652;
        public static final int color_373737 = 1653;
        public static final int color_3A99E9 = 1654;
        public static final int color_3D3E3E = 1655;
        public static final int color_4A4A4A = 1656;
        public static final int color_5280F6 = 1657;
        public static final int color_52CCC5 = 1658;
        public static final int color_555 = 1659;
        public static final int color_5C3227 = 1660;
        /**
         * color_62676F (1661) and color_62676f (1662) differ only in letter case, so they are
         * separate constants with separate values. The same holds for color_737A80 (1666) and
         * color_737a80 (1667).
         */
        public static final int color_62676F = 1661;
        public static final int color_62676f = 1662;
        public static final int color_666666 = 1663;
        public static final int color_673E06 = 1664;
        public static final int color_6C5334 = 1665;
        public static final int color_737A80 = 1666;
        public static final int color_737a80 = 1667;
        public static final int color_7ec99e = 1668;
        public static final int color_888 = 1669;
        public static final int color_888888 = 1670;
        public static final int color_91979E = 1671;
        public static final int color_959BA6 = 1672;
        public static final int color_999 = 1673;
        public static final int color_A35200 = 1674;
        public static final int color_AAA = 1675;
        public static final int color_B07D3F = 1676;
        public static final int color_B9BDC5 = 1677;
        public static final int color_D7D4CF = 1678;
        public static final int color_E2BA8D = 1679;
        public static final int color_E5E5E5 = 1680;
        public static final int color_E6E7EB = 1681;
        public static final int color_E98400 = 1682;
        public static final int color_EBAE42 = 1683;
        public static final int color_F1D5B0 = 1684;
        public static final int color_F2F3FA = 1685;
        public static final int color_F4F5F7 = 1686;
        public static final int color_F63737 = 1687;
        public static final int color_F6F6F8 = 1688;
        public static final int color_F7F7F7 = 1689;
        public static final int color_FCF7F1 = 1690;
        public static final int color_FE5858 = 1691;
        public static final int color_FF3434 = 1692;
        public static final int color_FFB400 = 1693;
        public static final int color_FFDAB3 = 1694;
        public static final int color_FFE9B2 = 1695;
        public static final int color_FFFFFF = 1696;
        public static final int color_a1a1a1 = 1697;
        public static final int color_black = 1698;
        public static final int color_blue_light_3295E8 = 1699;
        public static final int color_brown = 1700;
        public static final int color_brown_black = 1701;
        public static final int color_btn_disable = 1702;
        public static final int color_btn_press = 1703;
        public static final int color_cost_garay = 1704;
        public static final int color_d15964 = 1705;
        public static final int color_ddd = 1706;
        public static final int color_e47f4d = 1707;
        public static final int color_e5ebf2 = 1708;
        public static final int color_e6402b = 1709;
        /**
         * color_ff604c_ (1711) is a separate constant from color_ff604c (1710) because of the
         * trailing underscore.
         */
        public static final int color_ff604c = 1710;
        public static final int color_ff604c_ = 1711;
        public static final int color_ffbfb7 = 1712;
        public static final int color_gray = 1713;
        public static final int color_light_black = 1714;
        public static final int color_light_blue = 1715;
        public static final int color_light_gray = 1716;
        public static final int color_light_orange_six = 1717;
        public static final int color_new_yelwers = 1718;
        public static final int color_new_yelwers_text = 1719;
        public static final int color_over_light_garay = 1720;
        public static final int color_theme = 1721;
        public static final int color_theme_btn = 1722;
        public static final int color_theme_disable = 1723;
        public static final int color_theme_focus = 1724;
        public static final int color_theme_second = 1725;
        public static final int color_white = 1726;
        public static final int common_bg = 1727;
        public static final int common_btn_bg = 1728;
        public static final int common_btn_bg_disable = 1729;
        public static final int common_btn_bg_pressed = 1730;
        public static final int common_btn_disable = 1731;
        public static final int common_btn_enable = 1732;
        public static final int common_dark_gray = 1733;
        public static final int common_light_gray = 1734;
        public static final int common_line = 1735;
        public static final int common_line_grayish = 1736;
        public static final int common_new_line_grayish = 1737;
        public static final int common_share_lin_color = 1738;
        public static final int common_top_bg = 1739;
        public static final int crop__button_bar = 1740;
        public static final int crop__button_text = 1741;
        public static final int crop__selector_focused = 1742;
        public static final int crop__selector_pressed = 1743;
        public static final int cyan = 1744;
        public static final int default_bg = 1745;
        public static final int design_bottom_navigation_shadow_color = 1746;
        public static final int design_box_stroke_color = 1747;
        public static final int design_dark_default_color_background = 1748;
        public static final int design_dark_default_color_error = 1749;
        public static final int design_dark_default_color_on_background = 1750;
        public static final int design_dark_default_color_on_error = 1751;
        public static final int design_dark_default_color_on_primary = 1752;
        public static final int design_dark_default_color_on_secondary = 1753;
        public static final int design_dark_default_color_on_surface = 1754;
        public static final int design_dark_default_color_primary = 1755;
        public static final int design_dark_default_color_primary_dark = 1756;
        public static final int design_dark_default_color_primary_variant = 1757;
        public static final int design_dark_default_color_secondary = 1758;
        public static final int design_dark_default_color_secondary_variant = 1759;
        public static final int design_dark_default_color_surface = 1760;
        public static final int design_default_color_background = 1761;
        public static final int design_default_color_error = 1762;
        public static final int design_default_color_on_background = 1763;
        public static final int design_default_color_on_error = 1764;
        public static final int design_default_color_on_primary = 1765;
        public static final int design_default_color_on_secondary = 1766;
        public static final int design_default_color_on_surface = 1767;
        public static final int design_default_color_primary = 1768;
        public static final int design_default_color_primary_dark = 1769;
        public static final int design_default_color_primary_variant = 1770;
        public static final int design_default_color_secondary = 1771;
        public static final int design_default_color_secondary_variant = 1772;
        public static final int design_default_color_surface = 1773;
        public static final int design_error = 1774;
        public static final int design_fab_shadow_end_color = 1775;
        public static final int design_fab_shadow_mid_color = 1776;
        public static final int design_fab_shadow_start_color = 1777;
        public static final int design_fab_stroke_end_inner_color = 1778;
        public static final int design_fab_stroke_end_outer_color = 1779;
        public static final int design_fab_stroke_top_inner_color = 1780;
        public static final int design_fab_stroke_top_outer_color = 1781;
        public static final int design_icon_tint = 1782;
        public static final int design_snackbar_background_color = 1783;
        public static final int dialog_ani_line_blue = 1784;
        public static final int dialog_blue_theme = 1785;
        public static final int dialog_shadow_bac_color = 1786;
        public static final int dialog_textcolor_selector = 1787;
        public static final int dim_foreground_disabled_material_dark = 1788;
        public static final int dim_foreground_disabled_material_light = 1789;
        public static final int dim_foreground_material_dark = 1790;
        public static final int dim_foreground_material_light = 1791;
        public static final int edittext_hint = 1792;
        public static final int emui_color_gray_1 = 1793;
        public static final int emui_color_gray_10 = 1794;
        public static final int emui_color_gray_7 = 1795;
        public static final int error_color_material_dark = 1796;
        public static final int error_color_material_light = 1797;
        public static final int error_stroke_color = 1798;
        public static final int float_transparent = 1799;
        public static final int foreground_material_dark = 1800;
        public static final int foreground_material_light = 1801;
        public static final int gray = 1802;
        public static final int gray_3c = 1803;
        public static final int gray_96 = 1804;
        public static final int gray_999999 = 1805;
        public static final int gray_aca8a8 = 1806;
        public static final int gray_b9b4ae = 1807;
        public static final int gray_btn_bg_color = 1808;
        public static final int gray_btn_bg_pressed_color = 1809;
        public static final int gray_c1bdbd = 1810;
        public static final int gray_dc = 1811;
        public static final int gray_dd = 1812;
        public static final int gray_eef2f5 = 1813;
        public static final int gray_f7f3f2 = 1814;
        public static final int green = 1815;
        public static final int green_color = 1816;
        /**
         * The gsh_ colour entries run 1817 to 1907, one per line.
         */
        public static final int gsh_66FFFFFF = 1817;
        public static final int gsh_alpha_gray = 1818;
        public static final int gsh_bgColor_overlay = 1819;
        public static final int gsh_black = 1820;
        public static final int gsh_blue_00ccff_color = 1821;
        public static final int gsh_btn_blue_pressed = 1822;
        public static final int gsh_colorPrimaryDark = 1823;
        public static final int gsh_color_00CA7D = 1824;
        public static final int gsh_color_07C683 = 1825;
        public static final int gsh_color_07D18A = 1826;
        public static final int gsh_color_111111 = 1827;
        public static final int gsh_color_112EB0FF = 1828;
        public static final int gsh_color_1A000000 = 1829;
        public static final int gsh_color_1AF0F7FF = 1830;
        public static final int gsh_color_1AFFFFFF = 1831;
        public static final int gsh_color_1C93FF = 1832;
        public static final int gsh_color_222220 = 1833;
        public static final int gsh_color_222222 = 1834;
        public static final int gsh_color_263459 = 1835;
        public static final int gsh_color_26ffffff = 1836;
        public static final int gsh_color_282828 = 1837;
        public static final int gsh_color_2EB0FF = 1838;
        public static final int gsh_color_2FC25B = 1839;
        public static final int gsh_color_2e2f32 = 1840;
        public static final int gsh_color_33000000 = 1841;
        public static final int gsh_color_333333 = 1842;
        public static final int gsh_color_33b5e5 = 1843;
        public static final int gsh_color_383838 = 1844;
        public static final int gsh_color_3C4366 = 1845;
        public static final int gsh_color_3CC5FF = 1846;
        public static final int gsh_color_3F4A59 = 1847;
        public static final int gsh_color_4C90F7 = 1848;
        public static final int gsh_color_4CD664 = 1849;
        /**
         * The _enable variants sit one above their base names: gsh_color_4CD664 is 1849 and its
         * _enable form is 1850, and gsh_color_E5E5E5 is 1875 with 1876.
         */
        public static final int gsh_color_4CD664_enable = 1850;
        public static final int gsh_color_4D2F82FF = 1851;
        public static final int gsh_color_504E4C = 1852;
        public static final int gsh_color_585858 = 1853;
        public static final int gsh_color_636985 = 1854;
        public static final int gsh_color_666666 = 1855;
        public static final int gsh_color_707680 = 1856;
        public static final int gsh_color_80FFFFFF = 1857;
        public static final int gsh_color_8E8E93 = 1858;
        public static final int gsh_color_99000000 = 1859;
        public static final int gsh_color_999999 = 1860;
        public static final int gsh_color_9b9b9b = 1861;
        public static final int gsh_color_A1AAB3 = 1862;
        public static final int gsh_color_B3B3B3 = 1863;
        public static final int gsh_color_B7B7B7 = 1864;
        public static final int gsh_color_BBBBBB = 1865;
        public static final int gsh_color_CC000000 = 1866;
        public static final int gsh_color_CCFFFFFF = 1867;
        public static final int gsh_color_D6D6D6 = 1868;
        public static final int gsh_color_D8D8D8 = 1869;
        public static final int gsh_color_DADDE8 = 1870;
        public static final int gsh_color_DCDEE3 = 1871;
        public static final int gsh_color_DEA759 = 1872;
        public static final int gsh_color_DEDEDE = 1873;
        public static final int gsh_color_E2E6F1 = 1874;
        public static final int gsh_color_E5E5E5 = 1875;
        public static final int gsh_color_E5E5E5_enable = 1876;
        public static final int gsh_color_E6000000 = 1877;
        public static final int gsh_color_E60B0D = 1878;
        public static final int gsh_color_E6AF29 = 1879;
        public static final int gsh_color_E6DFCA = 1880;
        public static final int gsh_color_E6E7EB = 1881;
        public static final int gsh_color_E6FFFFFF = 1882;
        public static final int gsh_color_E8E8E8 = 1883;
        public static final int gsh_color_E9F2FF = 1884;
        public static final int gsh_color_EAEAEA = 1885;
        public static final int gsh_color_EEEEEE = 1886;
        public static final int gsh_color_F0F0F0 = 1887;
        public static final int gsh_color_F0FAFF = 1888;
        public static final int gsh_color_F3F4F7 = 1889;
        public static final int gsh_color_F3F5FB = 1890;
        public static final int gsh_color_F4333C = 1891;
        public static final int gsh_color_F5F5F7 = 1892;
        public static final int gsh_color_F63737 = 1893;
        public static final int gsh_color_F6F7FA = 1894;
        public static final int gsh_color_F8F9FC = 1895;
        public static final int gsh_color_FAB114 = 1896;
        public static final int gsh_color_FD8D8D8 = 1897;
        public static final int gsh_color_FD9B07 = 1898;
        public static final int gsh_color_FEBF01 = 1899;
        public static final int gsh_color_FF4D4D = 1900;
        public static final int gsh_color_FFAAAAAA = 1901;
        public static final int gsh_color_FFD6D6 = 1902;
        public static final int gsh_color_FFD88A = 1903;
        public static final int gsh_color_FFE8E8E8 = 1904;
        public static final int gsh_color_FFFFFF = 1905;
        public static final int gsh_color_cc141f33 = 1906;
        public static final int gsh_color_cccccc = 1907;
        /**
         * The value jumps here from 1907 to 2260. From this line on, color entries are written
         * without spaces around the equals sign and rise one per line to 2571.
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
        public static final int magenta=2293;
        public static final int main_back_color=2294;
        public static final int mall_main_color=2295;
        public static final int mall_main_color_press=2296;
        public static final int material_blue_grey_800=2297;
        public static final int material_blue_grey_900=2298;
        public static final int material_blue_grey_950=2299;
        public static final int material_cursor_color=2300;
        public static final int material_deep_teal_200=2301;
        public static final int material_deep_teal_500=2302;
        public static final int material_divider_color=2303;
        /**
         * The numbered suffixes are in text order, so neutral100 (2306) comes between neutral10
         * (2305) and neutral20 (2307), not after neutral99 (2316).
         */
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
        /**
         * Text ordering again: material_grey_50 (2371) follows material_grey_300 (2370) and
         * precedes material_grey_600 (2372).
         */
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
        /**
         * Four selector_ entries take 2514 to 2517, and their names embed colour codes that are
         * part of the name only.
         */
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
        public static final int view_lib_dark_gray=2557;
        public static final int view_lib_light_gray=2558;
        public static final int viewfinder_corner=2559;
        public static final int viewfinder_frame=2560;
        public static final int viewfinder_laser=2561;
        public static final int viewfinder_mask=2562;
        public static final int viewfinder_text_color=2563;
        public static final int visitor_color_lose=2564;
        public static final int warning_stroke_color=2565;
        /**
         * white (2566) through zxl_capture_status_bar_color (2571) close the class, with 2571 the
         * highest color value.
         */
        public static final int white=2566;
        public static final int white_bg_pressed=2567;
        public static final int white_f5=2568;
        public static final int yellow=2569;
        public static final int zxl_capture_navigation_bar_color=2570;
        public static final int zxl_capture_status_bar_color=2571;
    }

    /**
     * dimen values run 3329 to 3446, one per line, and drawable continues from 3447.
     */
    public static final class dimen{
        public static final int pickerview_labelsize = 3329;
        public static final int pickerview_lable_padding = 3330;
        public static final int pickerview_padding = 3331;
        public static final int pickerview_textsize = 3332;
        public static final int pickerview_topbar_btn_textsize = 3333;
        public static final int pickerview_topbar_height = 3334;
        public static final int pickerview_topbar_paddingleft = 3335;
        public static final int pickerview_topbar_paddingright = 3336;
        public static final int pickerview_topbar_title_textsize = 3337;
        public static final int praise_main_margin = 3338;
        public static final int progress_circle_radius = 3339;
        /**
         * public_space_value_ names are ordered as text, so _10 (3345) and _100 (3346) come before
         * _12 (3347), and _3 (3358), _3_8 (3359) and _30 (3360) follow one another. The number in
         * a name does not predict its neighbours.
         */
        public static final int public_space_value_0 = 3340;
        public static final int public_space_value_0_3 = 3341;
        public static final int public_space_value_0_5 = 3342;
        public static final int public_space_value_0_7 = 3343;
        public static final int public_space_value_1 = 3344;
        public static final int public_space_value_10 = 3345;
        public static final int public_space_value_100 = 3346;
        public static final int public_space_value_12 = 3347;
        public static final int public_space_value_120 = 3348;
        public static final int public_space_value_125 = 3349;
        public static final int public_space_value_13 = 3350;
        public static final int public_space_value_14 = 3351;
        public static final int public_space_value_15 = 3352;
        public static final int public_space_value_2 = 3353;
        public static final int public_space_value_20 = 3354;
        public static final int public_space_value_23 = 3355;
        public static final int public_space_value_25 = 3356;
        public static final int public_space_value_27 = 3357;
        public static final int public_space_value_3 = 3358;
        public static final int public_space_value_3_8 = 3359;
        public static final int public_space_value_30 = 3360;
        public static final int public_space_value_35 = 3361;
        public static final int public_space_value_4 = 3362;
        public static final int public_space_value_40 = 3363;
        public static final int public_space_value_45 = 3364;
        public static final int public_space_value_5 = 3365;
        public static final int public_space_value_50 = 3366;
        public static final int public_space_value_55 = 3367;
        public static final int public_space_value_6 = 3368;
        public static final int public_space_value_61 = 3369;
        public static final int public_space_value_62 = 3370;
        public static final int public_space_value_65 = 3371;
        public static final int public_space_value_68 = 3372;
        public static final int public_space_value_7 = 3373;
        public static final int public_space_value_70 = 3374;
        public static final int public_space_value_8 = 3375;
        public static final int public_space_value_80 = 3376;
        public static final int public_space_value_9 = 3377;
        public static final int public_space_value_90 = 3378;
        /**
         * The public_textsize_ entries take 3379 to 3388 and follow the same text order.
         */
        public static final int public_textsize_value_10 = 3379;
        public static final int public_textsize_value_12 = 3380;
        public static final int public_textsize_value_13 = 3381;
        public static final int public_textsize_value_14 = 3382;
        public static final int public_textsize_value_15 = 3383;
        public static final int public_textsize_value_16 = 3384;
        public static final int public_textsize_value_18 = 3385;
        public static final int public_textsize_value_19 = 3386;
        public static final int public_textsize_value_20 = 3387;
        public static final int public_textsize_value_24 = 3388;
        public static final int refresh_footer_height = 3389;
        public static final int small_text_size = 3390;
        public static final int smaller_size = 3391;
        public static final int smaller_text_size = 3392;
        /**
         * The sp_ entries take 3393 to 3397. They are separate constants from the text_*_sp
         * entries below, even where the numbers in the names match.
         */
        public static final int sp_12 = 3393;
        public static final int sp_13 = 3394;
        public static final int sp_14 = 3395;
        public static final int sp_16 = 3396;
        public static final int sp_17 = 3397;
        public static final int subtitle_corner_radius = 3398;
        public static final int subtitle_outline_width = 3399;
        public static final int subtitle_shadow_offset = 3400;
        public static final int subtitle_shadow_radius = 3401;
        public static final int test_dimen = 3402;
        public static final int test_mtrl_calendar_day_cornerSize = 3403;
        public static final int test_navigation_bar_active_item_max_width = 3404;
        public static final int test_navigation_bar_active_item_min_width = 3405;
        public static final int test_navigation_bar_active_text_size = 3406;
        public static final int test_navigation_bar_elevation = 3407;
        public static final int test_navigation_bar_height = 3408;
        public static final int test_navigation_bar_icon_size = 3409;
        public static final int test_navigation_bar_item_max_width = 3410;
        public static final int test_navigation_bar_item_min_width = 3411;
        public static final int test_navigation_bar_label_padding = 3412;
        public static final int test_navigation_bar_shadow_height = 3413;
        public static final int test_navigation_bar_text_size = 3414;
        /**
         * text_ entries run 3415 to 3435 in text order. text_6_sp (3433) comes after text_50_sp
         * (3432), and text_34_px (3430) sits among the _sp entries with its own suffix.
         */
        public static final int text_10_sp = 3415;
        public static final int text_11_sp = 3416;
        public static final int text_12_sp = 3417;
        public static final int text_13_sp = 3418;
        public static final int text_14_sp = 3419;
        public static final int text_15_sp = 3420;
        public static final int text_16_sp = 3421;
        public static final int text_17_sp = 3422;
        public static final int text_18_sp = 3423;
        public static final int text_20_sp = 3424;
        public static final int text_22_sp = 3425;
        public static final int text_24_sp = 3426;
        public static final int text_25_sp = 3427;
        public static final int text_26_sp = 3428;
        public static final int text_32_sp = 3429;
        public static final int text_34_px = 3430;
        public static final int text_36_sp = 3431;
        public static final int text_50_sp = 3432;
        public static final int text_6_sp = 3433;
        public static final int text_8_sp = 3434;
        public static final int text_9_sp = 3435;
        public static final int tooltip_corner_radius = 3436;
        public static final int tooltip_horizontal_padding = 3437;
        public static final int tooltip_margin = 3438;
        public static final int tooltip_precise_anchor_extra_offset = 3439;
        public static final int tooltip_precise_anchor_threshold = 3440;
        public static final int tooltip_vertical_padding = 3441;
        public static final int tooltip_y_offset_non_touch = 3442;
        public static final int tooltip_y_offset_touch = 3443;
        public static final int widget_margin = 3444;
        public static final int xlarge_text_size = 3445;
        /**
         * 3446 is the last dimen value.
         */
        public static final int zxl_flashlight_margin_top = 3446;
    }
    /**
     * attr values run 100 to 201 and then 1180 to 1549, each run one per line. array ends at 99,
     * just below the first run, and bool starts at 1550, just above the second. Many attr names
     * repeat as the attribute part of styleable names, but the numbers are unrelated. For example,
     * attr.animTime is 147 while CircleProgressBar_animTime is 14768.
     */
    public static final class attr{
        /**
         * The capitalised Gravity is listed first, at 100, and the lowercase names follow from
         * 101.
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
        public static final int backgroundTint=176;
        public static final int backgroundTintMode=177;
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
         * bgArcColor (201) ends the first run. The next declared value is 1180, so code must not
         * assume attr values are contiguous.
         */
        public static final int bgArcColor=201;
        /**
         * The second run starts at 1180 and rises by one per line to zoomEnabled at 1549.
         */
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
         * The srl attrs take 1233 to 1287. Each differs from the same attribute part in the
         * Classics groups, for example srlPrimaryColor is 1282 here, 14799 in the footer and 14811
         * in the header.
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
        public static final int strokeColor = 1312;
        public static final int strokeWidth = 1313;
        public static final int strokeWidths = 1314;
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
        /**
         * The tab attrs take 1336 to 1363, one per line.
         */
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
        public static final int wshAccentColor = 1542;
        public static final int wshPrimaryColor = 1543;
        public static final int wshShadowColor = 1544;
        public static final int wshShadowRadius = 1545;
        public static final int yearSelectedStyle = 1546;
        public static final int yearStyle = 1547;
        public static final int yearTodayStyle = 1548;
        /**
         * 1549 is the highest attr value. bool starts at 1550.
         */
        public static final int zoomEnabled = 1549;
    }
    /**
     * bool values run 1550 to 1565, one per line, between attr's top of 1549 and color's bottom of
     * 1566.
     */
    public static final class bool{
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
        public static final int use_linphonecore_ringing=1565;
    }
    /**
     * array's five values, 95 to 99, sit between anim's top (94) and attr's first (100).
     */
    public static final class array {
        public static final int array_sip_recharge_history_title = 95;
        public static final int feedback_answer = 96;
        public static final int feedback_question = 97;
        public static final int tunnel_mode_entry_values = 98;
        public static final int voiceTalk = 99;
    }

    /**
     * anim holds the lowest values in the file, 1 to 94, one per line.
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
        /**
         * 94 is the last anim value. The array class continues at 95.
         */
        public static final int trm_popup_exit = 94;
    }
}
