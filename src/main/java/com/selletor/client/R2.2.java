package com.selletor.client;

// Holder of integer IDs for styleable attributes used by layout and widget views.
public final class R2 {

  /**
   * Every field is a static final int with a literal initializer, so each is a compile-time
   * constant that Java copies into any class reading it. A changed value here does not reach
   * already compiled callers until they are rebuilt too. Being constant expressions, the fields
   * can also serve as switch case labels or annotation arguments.
   */
  public static final class styleable {
    /**
     * The ConstraintSet and Constraint groups repeat the same attribute suffixes under different
     * numbers. ConstraintSet_layout_constraintBottom_toTopOf is 15116, while
     * Constraint_layout_constraintBottom_toTopOf is 14912. A field from one group cannot stand in
     * for its namesake in the other.
     */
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
     * Fields are listed by name, not by value. ConstraintSet_ sorts ahead of Constraint_ because
     * 'S' precedes '_'. Even so, this Constraint group holds the lower range, 14854 to 14962, and
     * the ConstraintSet group above uses 15116 to 15165.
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

    /**
     * Within the Constraint group the android_ entries take the lowest numbers, 14854 to 14880, in
     * an order unrelated to their names. For example, orientation is 14854, id 14855, visibility
     * 14856 and layout_width 14857, and elevation closes the run at 14880. The remaining entries
     * then run alphabetically, starting from animate_relativeTo at 14881.
     */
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

    /**
     * From here to the end of the group, name order and numeric order agree, one step apart.
     * layout_constrainedHeight is 14906, layout_constrainedWidth is 14907, and the run ends with
     * visibilityMode at 14962.
     */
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

    public static final int Constraint_visibilityMode = 14962;

    /**
     * The nested Layout entries are listed before the parent's own entries but numbered after
     * them. keylines is 15166 and statusBarBackground is 15167, and the Layout run continues from
     * 15168 to 15174. CoordinatorLayout itself starts right after ConstraintSet's last value,
     * 15165.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 15168;

    public static final int CoordinatorLayout_Layout_layout_anchor = 15169;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 15170;

    public static final int CoordinatorLayout_Layout_layout_behavior = 15171;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 15172;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 15173;

    public static final int CoordinatorLayout_Layout_layout_keyline = 15174;

    public static final int CoordinatorLayout_keylines = 15166;

    public static final int CoordinatorLayout_statusBarBackground = 15167;

    /**
     * From CoordinatorLayout onward, each group begins one past the previous group's highest
     * value. CountDownView takes 15175 to 15183, CouponChoseView 15184, and CropImageView 15185 to
     * 15187. The chain continues without gaps up to GSH_LoopView's 15340, so no two fields here
     * share a value, and a switch over any of them has no duplicate case labels.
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

    public static final int CouponChoseView_setBestCoupon = 15184;

    public static final int CropImageView_highlightColor = 15185;

    public static final int CropImageView_showHandles = 15186;

    public static final int CropImageView_showThirds = 15187;

    public static final int CustomAttribute_attributeName = 15188;

    public static final int CustomAttribute_customBoolean = 15189;

    public static final int CustomAttribute_customColorDrawableValue = 15190;

    public static final int CustomAttribute_customColorValue = 15191;

    public static final int CustomAttribute_customDimension = 15192;

    public static final int CustomAttribute_customFloatValue = 15193;

    public static final int CustomAttribute_customIntegerValue = 15194;

    public static final int CustomAttribute_customPixelDimension = 15195;

    public static final int CustomAttribute_customStringValue = 15196;

    public static final int CustomDot_dot_color = 15197;

    public static final int CustomDot_dot_radius = 15198;

    public static final int CustomRoundImageView_custom_radius = 15199;

    public static final int CustomRoundImageView_is_rect = 15200;

    public static final int CustomRoundImageView_left_custom_bottom_radius = 15201;

    public static final int CustomRoundImageView_left_custom_top_radius = 15202;

    public static final int CustomRoundImageView_right_custom_bottom_radius = 15203;

    public static final int CustomRoundImageView_right_custom_top_radius = 15204;

    public static final int DashView_dashOrientation = 15205;

    public static final int DashView_dashWidth = 15206;

    public static final int DashView_lineColor = 15207;

    public static final int DashView_lineHeight = 15208;

    public static final int DashView_lineWidth = 15209;

    public static final int DrawerArrowToggle_arrowHeadLength = 15210;

    public static final int DrawerArrowToggle_arrowShaftLength = 15211;

    public static final int DrawerArrowToggle_barLength = 15212;

    public static final int DrawerArrowToggle_color = 15213;

    public static final int DrawerArrowToggle_drawableSize = 15214;

    public static final int DrawerArrowToggle_gapBetweenBars = 15215;

    public static final int DrawerArrowToggle_spinBars = 15216;

    public static final int DrawerArrowToggle_thickness = 15217;

    /**
     * The same attribute name gets a separate number in each group. elevation is 15218 for
     * DrawerLayout, 15223 for ExtendedFloatingActionButton and 15237 for FloatingActionButton.
     * Reading one group's attribute requires that group's own field.
     */
    public static final int DrawerLayout_elevation = 15218;

    public static final int DropBoxHeader_dhDrawable1 = 15219;

    public static final int DropBoxHeader_dhDrawable2 = 15220;

    public static final int DropBoxHeader_dhDrawable3 = 15221;

    /**
     * The Behavior_Layout pair is listed first but numbered last. It takes 15228 and 15229, after
     * the button's own entries at 15222 to 15227.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 15228;

    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 15229;

    public static final int ExtendedFloatingActionButton_collapsedSize = 15222;

    public static final int ExtendedFloatingActionButton_elevation = 15223;

    public static final int ExtendedFloatingActionButton_extendMotionSpec = 15224;

    public static final int ExtendedFloatingActionButton_hideMotionSpec = 15225;

    public static final int ExtendedFloatingActionButton_showMotionSpec = 15226;

    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 15227;

    public static final int FitHeightImageView_ratio = 15230;

    public static final int FloatEditTextView_decimal_part = 15231;

    public static final int FloatEditTextView_integer_part = 15232;

    /**
     * behavior_autoHide at 15250 is the highest number in the FloatingActionButton group, despite
     * being listed first. Every other entry falls between 15233 and 15249.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 15250;

    /**
     * android_enabled holds the lowest FloatingActionButton value, 15233. The unprefixed entries
     * then follow alphabetically from backgroundTint at 15234 to useCompatPadding at 15249.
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

    public static final int FlowLayout_horizontal_spacing = 15251;

    public static final int FlowLayout_itemSpacing = 15252;

    public static final int FlowLayout_lineSpacing = 15253;

    public static final int FlowLayout_vertical_spacing = 15254;

    public static final int FolderTextView_canFoldAgain = 15255;

    public static final int FolderTextView_foldLine = 15256;

    public static final int FolderTextView_foldText = 15257;

    public static final int FolderTextView_tailTextColor = 15258;

    public static final int FolderTextView_unFoldText = 15259;

    /**
     * The android_ entries here are numbered font 15267, fontWeight 15268, fontStyle 15269,
     * ttcIndex 15270 and fontVariationSettings 15271, not in name order. The unprefixed font to
     * ttcIndex follow alphabetically at 15272 to 15276. The FontFamily group listed below sits
     * lower, at 15260 to 15266.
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
     * Although listed after FontFamilyFont, this group is numbered before it. It takes 15260 to
     * 15266, and FontFamilyFont begins at 15267.
     */
    public static final int FontFamily_fontProviderAuthority = 15260;

    public static final int FontFamily_fontProviderCerts = 15261;

    public static final int FontFamily_fontProviderFetchStrategy = 15262;

    public static final int FontFamily_fontProviderFetchTimeout = 15263;

    public static final int FontFamily_fontProviderPackage = 15264;

    public static final int FontFamily_fontProviderQuery = 15265;

    public static final int FontFamily_fontProviderSystemFontFamily = 15266;

    public static final int ForegroundLinearLayout_android_foreground = 15277;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 15278;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 15279;

    /**
     * Fragment numbering is name 15280, id 15281 and tag 15282. Sorting these fields by value
     * therefore gives a different order from sorting them by name.
     */
    public static final int Fragment_android_id = 15281;

    public static final int Fragment_android_name = 15280;

    public static final int Fragment_android_tag = 15282;

    /**
     * FragmentContainerView repeats Fragment's android_name and android_tag with its own values,
     * 15283 and 15284. Fragment_android_name, at 15280, is not interchangeable with it.
     */
    public static final int FragmentContainerView_android_name = 15283;

    public static final int FragmentContainerView_android_tag = 15284;

    public static final int FunGameHitBlockHeader_fghBallSpeed = 15285;

    public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 15286;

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
     * The GSH_ groups continue the same numbering chain as the groups above. GSH_Banner starts at
     * 15301, immediately after FunGameView ends at 15300, and its entries run alphabetically to
     * 15318.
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

    public static final int GSH_CropImageView_gsh_cropBorderColor = 15319;

    public static final int GSH_CropImageView_gsh_cropBorderWidth = 15320;

    public static final int GSH_CropImageView_gsh_cropFocusHeight = 15321;

    public static final int GSH_CropImageView_gsh_cropFocusWidth = 15322;

    public static final int GSH_CropImageView_gsh_cropMaskColor = 15323;

    public static final int GSH_CropImageView_gsh_cropStyle = 15324;

    /**
     * Here the shared radius, gsh_image_radius at 15327, sits between the per-corner entries
     * because the fields are numbered by name. left_bottom is 15325, left_top 15326, right_bottom
     * 15328 and right_top 15329.
     */
    public static final int GSH_CustomRadiusImageView_gsh_image_left_bottom_radius = 15325;

    public static final int GSH_CustomRadiusImageView_gsh_image_left_top_radius = 15326;

    public static final int GSH_CustomRadiusImageView_gsh_image_radius = 15327;

    public static final int GSH_CustomRadiusImageView_gsh_image_right_bottom_radius = 15328;

    public static final int GSH_CustomRadiusImageView_gsh_image_right_top_radius = 15329;

    public static final int GSH_CustomRadiusImageView_gsh_is_rect_image = 15330;

    /**
     * GSH_LimitEditText occupies 15331 to 15334, and gsh_maxLength is the last of the four. The
     * field holds only the attribute's number, never the limit itself.
     */
    public static final int GSH_LimitEditText_gsh_allow_blank = 15331;

    public static final int GSH_LimitEditText_gsh_allow_special_characters = 15332;

    public static final int GSH_LimitEditText_gsh_direction_right = 15333;

    public static final int GSH_LimitEditText_gsh_maxLength = 15334;

    /**
     * GSH_LoopView closes the class at 15335 to 15340. A group added after it would start at 15341
     * to keep the chain of group ranges free of overlaps.
     */
    public static final int GSH_LoopView_gsh_awv_centerTextColor = 15335;

    public static final int GSH_LoopView_gsh_awv_dividerTextColor = 15336;

    public static final int GSH_LoopView_gsh_awv_initialPosition = 15337;

    public static final int GSH_LoopView_gsh_awv_isLoop = 15338;

    public static final int GSH_LoopView_gsh_awv_itemsVisibleCount = 15339;

    public static final int GSH_LoopView_gsh_awv_lineSpace = 15340;
  }
}
