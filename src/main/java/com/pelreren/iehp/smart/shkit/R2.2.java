package com.pelreren.iehp.smart.shkit;

/**
 * Holds plain int constants in nested classes. Every field is static final with a literal value,
 * so each is a compile-time constant. That lets it appear in annotation values and switch case
 * labels, where a non-final field or an array element would not compile.
 */
public final class R2 {
  /**
   * Entries run in one ascending block from 7566 to 7917, which is 352 names with each value
   * exactly one above the previous. The block is ordered by group name, then by attribute name,
   * and the group name is the part before the first underscore-separated attribute. Adding a name
   * in the middle while keeping that order would shift every later value by one. Because the
   * values are constants, classes that use them hold copies of the numbers. After any renumbering,
   * those classes must be rebuilt or they keep the old values.
   */
  public static final class styleable {
            /**
             * Values must stay unique across the whole block. If two names shared a number, a
             * switch with both as case labels would fail to compile with a duplicate label.
             */
            public static final int KeyTrigger_motionTarget = 7566;
            public static final int KeyTrigger_motion_postLayoutCollision = 7567;
            public static final int KeyTrigger_motion_triggerOnCollision = 7568;
            public static final int KeyTrigger_onCross = 7569;
            public static final int KeyTrigger_onNegativeCross = 7570;
            public static final int KeyTrigger_onPositiveCross = 7571;
            public static final int KeyTrigger_triggerId = 7572;
            public static final int KeyTrigger_triggerReceiver = 7573;
            public static final int KeyTrigger_triggerSlack = 7574;
            /**
             * The Layout group takes 68 values, 7575 through 7642. Its android_ entries come first
             * because "android_" sorts before the other attribute names, as "a" before "b", "c"
             * and "l".
             */
            public static final int Layout_android_layout_height = 7575;
    public static final int Layout_android_layout_marginBottom = 7576;
    public static final int Layout_android_layout_marginEnd = 7577;
    public static final int Layout_android_layout_marginLeft = 7578;
    public static final int Layout_android_layout_marginRight = 7579;
    public static final int Layout_android_layout_marginStart = 7580;
    public static final int Layout_android_layout_marginTop = 7581;
    public static final int Layout_android_layout_width = 7582;
    /**
     * The same attribute name can occur in several groups, each with its own value. For
     * android_orientation that is 7583 here, 7643 for LinearConstraintLayout, 7647 for
     * LinearLayoutCompat and 7895 for RecyclerView. Pick the constant by the full
     * group-and-attribute name, never by the attribute part alone.
     */
    public static final int Layout_android_orientation = 7583;
    public static final int Layout_barrierAllowsGoneWidgets = 7584;
    public static final int Layout_barrierDirection = 7585;
    public static final int Layout_barrierMargin = 7586;
    public static final int Layout_chainUseRtl = 7587;
    public static final int Layout_constraint_referenced_ids = 7588;
    public static final int Layout_constraint_referenced_tags = 7589;
    public static final int Layout_layout_constrainedHeight = 7590;
    public static final int Layout_layout_constrainedWidth = 7591;
    public static final int Layout_layout_constraintBaseline_creator = 7592;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 7593;
    public static final int Layout_layout_constraintBottom_creator = 7594;
    public static final int Layout_layout_constraintBottom_toBottomOf = 7595;
    public static final int Layout_layout_constraintBottom_toTopOf = 7596;
    public static final int Layout_layout_constraintCircle = 7597;
    public static final int Layout_layout_constraintCircleAngle = 7598;
    public static final int Layout_layout_constraintCircleRadius = 7599;
    public static final int Layout_layout_constraintDimensionRatio = 7600;
    public static final int Layout_layout_constraintEnd_toEndOf = 7601;
    public static final int Layout_layout_constraintEnd_toStartOf = 7602;
    public static final int Layout_layout_constraintGuide_begin = 7603;
    public static final int Layout_layout_constraintGuide_end = 7604;
    public static final int Layout_layout_constraintGuide_percent = 7605;
    public static final int Layout_layout_constraintHeight_default = 7606;
    public static final int Layout_layout_constraintHeight_max = 7607;
    public static final int Layout_layout_constraintHeight_min = 7608;
    public static final int Layout_layout_constraintHeight_percent = 7609;
    public static final int Layout_layout_constraintHorizontal_bias = 7610;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 7611;
    public static final int Layout_layout_constraintHorizontal_weight = 7612;
    public static final int Layout_layout_constraintLeft_creator = 7613;
    public static final int Layout_layout_constraintLeft_toLeftOf = 7614;
    public static final int Layout_layout_constraintLeft_toRightOf = 7615;
    public static final int Layout_layout_constraintRight_creator = 7616;
    public static final int Layout_layout_constraintRight_toLeftOf = 7617;
    public static final int Layout_layout_constraintRight_toRightOf = 7618;
    public static final int Layout_layout_constraintStart_toEndOf = 7619;
    public static final int Layout_layout_constraintStart_toStartOf = 7620;
    public static final int Layout_layout_constraintTop_creator = 7621;
    public static final int Layout_layout_constraintTop_toBottomOf = 7622;
    public static final int Layout_layout_constraintTop_toTopOf = 7623;
    public static final int Layout_layout_constraintVertical_bias = 7624;
    public static final int Layout_layout_constraintVertical_chainStyle = 7625;
    public static final int Layout_layout_constraintVertical_weight = 7626;
    public static final int Layout_layout_constraintWidth_default = 7627;
    public static final int Layout_layout_constraintWidth_max = 7628;
    public static final int Layout_layout_constraintWidth_min = 7629;
    public static final int Layout_layout_constraintWidth_percent = 7630;
    public static final int Layout_layout_editor_absoluteX = 7631;
    public static final int Layout_layout_editor_absoluteY = 7632;
    public static final int Layout_layout_goneMarginBottom = 7633;
    public static final int Layout_layout_goneMarginEnd = 7634;
    public static final int Layout_layout_goneMarginLeft = 7635;
    public static final int Layout_layout_goneMarginRight = 7636;
    public static final int Layout_layout_goneMarginStart = 7637;
    public static final int Layout_layout_goneMarginTop = 7638;
    /**
     * Layout_maxHeight at 7639 and MaxHeightRecyclerView_maxHeight at 7782 are different constants
     * despite the shared suffix.
     */
    public static final int Layout_maxHeight = 7639;
    public static final int Layout_maxWidth = 7640;
    public static final int Layout_minHeight = 7641;
    public static final int Layout_minWidth = 7642;
    /**
     * LinearConstraintLayout holds a single entry, so the next group starts right after it at
     * 7644.
     */
    public static final int LinearConstraintLayout_android_orientation = 7643;
    public static final int LinearLayoutCompat_android_baselineAligned = 7644;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7645;
    public static final int LinearLayoutCompat_android_gravity = 7646;
    public static final int LinearLayoutCompat_android_orientation = 7647;
    public static final int LinearLayoutCompat_android_weightSum = 7648;
    public static final int LinearLayoutCompat_divider = 7649;
    public static final int LinearLayoutCompat_dividerPadding = 7650;
    public static final int LinearLayoutCompat_measureWithLargestChild = 7651;
    public static final int LinearLayoutCompat_showDividers = 7652;
    /**
     * LinearLayoutCompat_Layout is its own group, distinct from LinearLayoutCompat. Its values,
     * 7653 to 7656, come after LinearLayoutCompat's last entry (7652) because the shorter group
     * name sorts first.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7653;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 7654;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 7655;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 7656;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7657;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 7658;
    /**
     * The LottieAnimationView group spans 17 values, 7659 to 7675.
     */
    public static final int LottieAnimationView_lottie_autoPlay = 7659;
    public static final int LottieAnimationView_lottie_cacheComposition = 7660;
    public static final int LottieAnimationView_lottie_colorFilter = 7661;
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 7662;
    public static final int LottieAnimationView_lottie_fallbackRes = 7663;
    public static final int LottieAnimationView_lottie_fileName = 7664;
    public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 7665;
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 7666;
    public static final int LottieAnimationView_lottie_loop = 7667;
    public static final int LottieAnimationView_lottie_progress = 7668;
    public static final int LottieAnimationView_lottie_rawRes = 7669;
    public static final int LottieAnimationView_lottie_renderMode = 7670;
    public static final int LottieAnimationView_lottie_repeatCount = 7671;
    public static final int LottieAnimationView_lottie_repeatMode = 7672;
    public static final int LottieAnimationView_lottie_scale = 7673;
    public static final int LottieAnimationView_lottie_speed = 7674;
    public static final int LottieAnimationView_lottie_url = 7675;
    /**
     * MaterialAlertDialog and MaterialAlertDialogTheme are separate groups. The shorter name is
     * placed first, so its four insets take 7676 to 7679 and the theme entries follow at 7680.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 7676;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 7677;
    public static final int MaterialAlertDialog_backgroundInsetStart = 7678;
    public static final int MaterialAlertDialog_backgroundInsetTop = 7679;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7680;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7681;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7682;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7683;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7684;
            public static final int MaterialAutoCompleteTextView_android_inputType = 7685;
    /**
     * The MaterialButton group spans 21 values, 7686 to 7706. Its android_ inset entries sit
     * before backgroundTint because of name order.
     */
    public static final int MaterialButton_android_background = 7686;
    public static final int MaterialButton_android_checkable = 7687;
    public static final int MaterialButton_android_insetBottom = 7688;
    public static final int MaterialButton_android_insetLeft = 7689;
    public static final int MaterialButton_android_insetRight = 7690;
    public static final int MaterialButton_android_insetTop = 7691;
    public static final int MaterialButton_backgroundTint = 7692;
    public static final int MaterialButton_backgroundTintMode = 7693;
    public static final int MaterialButton_cornerRadius = 7694;
    public static final int MaterialButton_elevation = 7695;
    public static final int MaterialButton_icon = 7696;
    public static final int MaterialButton_iconGravity = 7697;
    public static final int MaterialButton_iconPadding = 7698;
    public static final int MaterialButton_iconSize = 7699;
    public static final int MaterialButton_iconTint = 7700;
    public static final int MaterialButton_iconTintMode = 7701;
    /**
     * rippleColor here (7702) and MaterialCardView_rippleColor (7733) are separate values.
     * Swapping the group prefix changes which constant is read.
     */
    public static final int MaterialButton_rippleColor = 7702;
    public static final int MaterialButton_shapeAppearance = 7703;
    public static final int MaterialButton_shapeAppearanceOverlay = 7704;
    public static final int MaterialButton_strokeColor = 7705;
    public static final int MaterialButton_strokeWidth = 7706;
    public static final int MaterialButtonToggleGroup_checkedButton = 7707;
    public static final int MaterialButtonToggleGroup_selectionRequired = 7708;
    public static final int MaterialButtonToggleGroup_singleSelection = 7709;
    public static final int MaterialCalendar_android_windowFullscreen = 7710;
    public static final int MaterialCalendar_dayInvalidStyle = 7711;
    public static final int MaterialCalendar_daySelectedStyle = 7712;
    public static final int MaterialCalendar_dayStyle = 7713;
    public static final int MaterialCalendar_dayTodayStyle = 7714;
    public static final int MaterialCalendar_rangeFillColor = 7715;
    public static final int MaterialCalendar_yearSelectedStyle = 7716;
    public static final int MaterialCalendar_yearStyle = 7717;
    public static final int MaterialCalendar_yearTodayStyle = 7718;
    public static final int MaterialCalendarItem_android_insetBottom = 7719;
    public static final int MaterialCalendarItem_android_insetLeft = 7720;
    public static final int MaterialCalendarItem_android_insetRight = 7721;
    public static final int MaterialCalendarItem_android_insetTop = 7722;
    public static final int MaterialCalendarItem_itemFillColor = 7723;
    public static final int MaterialCalendarItem_itemShapeAppearance = 7724;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 7725;
    public static final int MaterialCalendarItem_itemStrokeColor = 7726;
    public static final int MaterialCalendarItem_itemStrokeWidth = 7727;
    public static final int MaterialCalendarItem_itemTextColor = 7728;
    public static final int MaterialCardView_android_checkable = 7729;
    public static final int MaterialCardView_cardForegroundColor = 7730;
    public static final int MaterialCardView_checkedIcon = 7731;
    public static final int MaterialCardView_checkedIconTint = 7732;
    public static final int MaterialCardView_rippleColor = 7733;
    public static final int MaterialCardView_shapeAppearance = 7734;
    public static final int MaterialCardView_shapeAppearanceOverlay = 7735;
    public static final int MaterialCardView_state_dragged = 7736;
    public static final int MaterialCardView_strokeColor = 7737;
    public static final int MaterialCardView_strokeWidth = 7738;
    public static final int MaterialCheckBox_buttonTint = 7739;
    public static final int MaterialCheckBox_useMaterialThemeColors = 7740;
    /**
     * The MaterialComponentsTheme group covers 32 values, 7741 through 7772.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 7741;
    public static final int MaterialComponentsTheme_bottomSheetStyle = 7742;
            public static final int MaterialComponentsTheme_chipGroupStyle = 7743;
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 7744;
    public static final int MaterialComponentsTheme_chipStyle = 7745;
    public static final int MaterialComponentsTheme_colorAccent = 7746;
    public static final int MaterialComponentsTheme_colorBackgroundFloating = 7747;
    public static final int MaterialComponentsTheme_colorPrimary = 7748;
    public static final int MaterialComponentsTheme_colorPrimaryDark = 7749;
    public static final int MaterialComponentsTheme_colorSecondary = 7750;
    public static final int MaterialComponentsTheme_editTextStyle = 7751;
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 7752;
    public static final int MaterialComponentsTheme_materialButtonStyle = 7753;
    public static final int MaterialComponentsTheme_materialCardViewStyle = 7754;
    public static final int MaterialComponentsTheme_navigationViewStyle = 7755;
    public static final int MaterialComponentsTheme_scrimBackground = 7756;
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 7757;
    public static final int MaterialComponentsTheme_tabStyle = 7758;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 7759;
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 7760;
    public static final int MaterialComponentsTheme_textAppearanceButton = 7761;
    public static final int MaterialComponentsTheme_textAppearanceCaption = 7762;
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 7763;
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 7764;
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 7765;
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 7766;
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 7767;
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 7768;
    public static final int MaterialComponentsTheme_textAppearanceOverline = 7769;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 7770;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 7771;
    public static final int MaterialComponentsTheme_textInputStyle = 7772;
    public static final int MaterialRadioButton_buttonTint = 7773;
    public static final int MaterialRadioButton_useMaterialThemeColors = 7774;
    public static final int MaterialShape_shapeAppearance = 7775;
    public static final int MaterialShape_shapeAppearanceOverlay = 7776;
    /**
     * MaterialTextAppearance has both android_lineHeight (7777) and lineHeight (7778). These are
     * two distinct names with two distinct values, and MaterialTextView repeats the pair at 7779
     * and 7781.
     */
    public static final int MaterialTextAppearance_android_lineHeight = 7777;
    public static final int MaterialTextAppearance_lineHeight = 7778;
    public static final int MaterialTextView_android_lineHeight = 7779;
    public static final int MaterialTextView_android_textAppearance = 7780;
    public static final int MaterialTextView_lineHeight = 7781;
    public static final int MaxHeightRecyclerView_maxHeight = 7782;
    public static final int MenuGroup_android_checkableBehavior = 7783;
    public static final int MenuGroup_android_enabled = 7784;
    public static final int MenuGroup_android_id = 7785;
    public static final int MenuGroup_android_menuCategory = 7786;
    public static final int MenuGroup_android_orderInCategory = 7787;
    public static final int MenuGroup_android_visible = 7788;
    /**
     * MenuItem has 23 entries, 7789 to 7811. alphabeticModifiers sorts ahead of
     * android_alphabeticShortcut because "l" comes before "n".
     */
    public static final int MenuItem_actionLayout = 7789;
    public static final int MenuItem_actionProviderClass = 7790;
    public static final int MenuItem_actionViewClass = 7791;
    public static final int MenuItem_alphabeticModifiers = 7792;
    public static final int MenuItem_android_alphabeticShortcut = 7793;
    public static final int MenuItem_android_checkable = 7794;
    public static final int MenuItem_android_checked = 7795;
    public static final int MenuItem_android_enabled = 7796;
    public static final int MenuItem_android_icon = 7797;
    public static final int MenuItem_android_id = 7798;
    public static final int MenuItem_android_menuCategory = 7799;
    public static final int MenuItem_android_numericShortcut = 7800;
    public static final int MenuItem_android_onClick = 7801;
    public static final int MenuItem_android_orderInCategory = 7802;
    public static final int MenuItem_android_title = 7803;
    public static final int MenuItem_android_titleCondensed = 7804;
    public static final int MenuItem_android_visible = 7805;
    public static final int MenuItem_contentDescription = 7806;
    public static final int MenuItem_iconTint = 7807;
    public static final int MenuItem_iconTintMode = 7808;
    public static final int MenuItem_numericModifiers = 7809;
    public static final int MenuItem_showAsAction = 7810;
    public static final int MenuItem_tooltipText = 7811;
    public static final int MenuView_android_headerBackground = 7812;
    public static final int MenuView_android_horizontalDivider = 7813;
    public static final int MenuView_android_itemBackground = 7814;
    public static final int MenuView_android_itemIconDisabledAlpha = 7815;
    public static final int MenuView_android_itemTextAppearance = 7816;
    public static final int MenuView_android_verticalDivider = 7817;
    public static final int MenuView_android_windowAnimationStyle = 7818;
    public static final int MenuView_preserveIconSpacing = 7819;
    public static final int MenuView_subMenuArrow = 7820;
    public static final int MockView_mock_diagonalsColor = 7821;
    public static final int MockView_mock_label = 7822;
    public static final int MockView_mock_labelBackgroundColor = 7823;
    public static final int MockView_mock_labelColor = 7824;
    public static final int MockView_mock_showDiagonals = 7825;
    public static final int MockView_mock_showLabel = 7826;
    /**
     * The Motion group comes before MotionHelper, MotionLayout, MotionScene and MotionTelltales,
     * since a name that is a prefix of another sorts first.
     */
    public static final int Motion_animate_relativeTo = 7827;
    public static final int Motion_drawPath = 7828;
    public static final int Motion_motionPathRotate = 7829;
    public static final int Motion_motionStagger = 7830;
    public static final int Motion_pathMotionArc = 7831;
    public static final int Motion_transitionEasing = 7832;
    public static final int MotionHelper_onHide = 7833;
    public static final int MotionHelper_onShow = 7834;
    public static final int MotionLayout_applyMotionScene = 7835;
    public static final int MotionLayout_currentState = 7836;
    public static final int MotionLayout_layoutDescription = 7837;
    public static final int MotionLayout_motionDebug = 7838;
    public static final int MotionLayout_motionProgress = 7839;
    public static final int MotionLayout_showPaths = 7840;
    public static final int MotionScene_defaultDuration = 7841;
    public static final int MotionScene_layoutDuringTransition = 7842;
    public static final int MotionTelltales_telltales_tailColor = 7843;
    public static final int MotionTelltales_telltales_tailScale = 7844;
    public static final int MotionTelltales_telltales_velocityMode = 7845;
    /**
     * NavigationView spans 21 values, 7846 to 7866.
     */
    public static final int NavigationView_android_background = 7846;
    public static final int NavigationView_android_fitsSystemWindows = 7847;
    public static final int NavigationView_android_maxWidth = 7848;
    public static final int NavigationView_elevation = 7849;
    public static final int NavigationView_headerLayout = 7850;
    public static final int NavigationView_itemBackground = 7851;
    public static final int NavigationView_itemHorizontalPadding = 7852;
    public static final int NavigationView_itemIconPadding = 7853;
    public static final int NavigationView_itemIconSize = 7854;
    public static final int NavigationView_itemIconTint = 7855;
    public static final int NavigationView_itemMaxLines = 7856;
    public static final int NavigationView_itemShapeAppearance = 7857;
    public static final int NavigationView_itemShapeAppearanceOverlay = 7858;
    public static final int NavigationView_itemShapeFillColor = 7859;
    public static final int NavigationView_itemShapeInsetBottom = 7860;
    public static final int NavigationView_itemShapeInsetEnd = 7861;
    public static final int NavigationView_itemShapeInsetStart = 7862;
    public static final int NavigationView_itemShapeInsetTop = 7863;
    public static final int NavigationView_itemTextAppearance = 7864;
    public static final int NavigationView_itemTextColor = 7865;
    public static final int NavigationView_menu = 7866;
    public static final int OnClick_clickAction = 7867;
    public static final int OnClick_targetId = 7868;
    /**
     * The OnSwipe group spans 12 values, 7869 to 7880.
     */
    public static final int OnSwipe_dragDirection = 7869;
    public static final int OnSwipe_dragScale = 7870;
    public static final int OnSwipe_dragThreshold = 7871;
    public static final int OnSwipe_limitBoundsTo = 7872;
    public static final int OnSwipe_maxAcceleration = 7873;
    public static final int OnSwipe_maxVelocity = 7874;
    public static final int OnSwipe_moveWhenScrollAtTop = 7875;
    public static final int OnSwipe_nestedScrollFlags = 7876;
    public static final int OnSwipe_onTouchUp = 7877;
    public static final int OnSwipe_touchAnchorId = 7878;
    public static final int OnSwipe_touchAnchorSide = 7879;
    public static final int OnSwipe_touchRegionId = 7880;
    public static final int PopupWindow_android_popupAnimationStyle = 7881;
    public static final int PopupWindow_android_popupBackground = 7882;
    public static final int PopupWindow_overlapAnchor = 7883;
    public static final int PopupWindowBackgroundState_state_above_anchor = 7884;
    public static final int PropertySet_android_alpha = 7885;
    public static final int PropertySet_android_visibility = 7886;
    public static final int PropertySet_layout_constraintTag = 7887;
    public static final int PropertySet_motionProgress = 7888;
    public static final int PropertySet_visibilityMode = 7889;
    /**
     * RangeSlider has one entry here, so RecycleListView starts at the next value, 7891.
     */
    public static final int RangeSlider_values = 7890;
    public static final int RecycleListView_paddingBottomNoButtons = 7891;
    public static final int RecycleListView_paddingTopNoTitle = 7892;
    /**
     * The RecyclerView group covers 12 values, 7893 to 7904, including its own android_orientation
     * at 7895.
     */
    public static final int RecyclerView_android_clipToPadding = 7893;
    public static final int RecyclerView_android_descendantFocusability = 7894;
    public static final int RecyclerView_android_orientation = 7895;
    public static final int RecyclerView_fastScrollEnabled = 7896;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 7897;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 7898;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7899;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7900;
    public static final int RecyclerView_layoutManager = 7901;
    public static final int RecyclerView_reverseLayout = 7902;
    public static final int RecyclerView_spanCount = 7903;
    public static final int RecyclerView_stackFromEnd = 7904;
    public static final int ScrimInsetsFrameLayout_insetForeground = 7905;
    /**
     * ScrollingViewBehavior_Layout, like LinearLayoutCompat_Layout, keeps the inner "Layout" as
     * part of the group name, not as an attribute.
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7906;
    public static final int SearchView_android_focusable = 7907;
    public static final int SearchView_android_imeOptions = 7908;
    public static final int SearchView_android_inputType = 7909;
    public static final int SearchView_android_maxWidth = 7910;
    public static final int SearchView_closeIcon = 7911;
    public static final int SearchView_commitIcon = 7912;
    public static final int SearchView_defaultQueryHint = 7913;
    public static final int SearchView_goIcon = 7914;
    public static final int SearchView_iconifiedByDefault = 7915;
    public static final int SearchView_layout = 7916;
    /**
     * 7917 is the highest value in this block. A new name sorted after it would take 7918 without
     * shifting any earlier value.
     */
    public static final int SearchView_queryBackground = 7917;
        }
    }
