package com.pelreren.iehp.smart.shkit;

// The nested styleable class holds the integer resource-id constants for the styleable attribute groups.
public final class R2 {
  /**
   * Every field is a static final int set to a literal, so each is a compile-time constant. Java
   * copies such values into any class that reads them when that class is compiled, so changing a
   * value here has no effect on a caller until the caller is recompiled. Being constant
   * expressions, they can also be used as switch case labels. No two fields here share a value, so
   * one switch can tell any two apart; two case labels in one switch with the same value would not
   * compile.
   */
  public static final class styleable {
    /**
     * Lines are sorted by the full field name in character order. Values are numbered group by
     * group, and then by attribute within a group. The two orders disagree here. 'L' sorts before
     * '_', so ActionBarLayout_ is listed ahead of ActionBar_. Its value, 0x19d1, is one past
     * ActionBar_titleTextStyle (0x19d0), because the ActionBar group is numbered first. Never
     * infer a value from a line's position.
     */
    public static final int ActionBarLayout_android_layout_gravity = 0x19d1;
    /**
     * The ActionBar group runs without gaps from 0x19b4 to 0x19d0. That is 0x19d0 - 0x19b4 + 1 =
     * 29 constants, one per line down to titleTextStyle, numbered in attribute-name order. 0x19b4
     * is also the lowest value in this class.
     */
    public static final int ActionBar_background = 0x19b4;
    public static final int ActionBar_backgroundSplit = 0x19b5;
    public static final int ActionBar_backgroundStacked = 0x19b6;
    public static final int ActionBar_contentInsetEnd = 0x19b7;
    public static final int ActionBar_contentInsetEndWithActions = 0x19b8;
    public static final int ActionBar_contentInsetLeft = 0x19b9;
    public static final int ActionBar_contentInsetRight = 0x19ba;
    public static final int ActionBar_contentInsetStart = 0x19bb;
    public static final int ActionBar_contentInsetStartWithNavigation = 0x19bc;
    public static final int ActionBar_customNavigationLayout = 0x19bd;
    public static final int ActionBar_displayOptions = 0x19be;
    public static final int ActionBar_divider = 0x19bf;
    public static final int ActionBar_elevation = 0x19c0;
    public static final int ActionBar_height = 0x19c1;
    public static final int ActionBar_hideOnContentScroll = 0x19c2;
    public static final int ActionBar_homeAsUpIndicator = 0x19c3;
    public static final int ActionBar_homeLayout = 0x19c4;
    public static final int ActionBar_icon = 0x19c5;
    public static final int ActionBar_indeterminateProgressStyle = 0x19c6;
    public static final int ActionBar_itemPadding = 0x19c7;
    public static final int ActionBar_logo = 0x19c8;
    public static final int ActionBar_navigationMode = 0x19c9;
    public static final int ActionBar_popupTheme = 0x19ca;
    public static final int ActionBar_progressBarPadding = 0x19cb;
    public static final int ActionBar_progressBarStyle = 0x19cc;
    public static final int ActionBar_subtitle = 0x19cd;
    public static final int ActionBar_subtitleTextStyle = 0x19ce;
    public static final int ActionBar_title = 0x19cf;
    public static final int ActionBar_titleTextStyle = 0x19d0;
    /**
     * Numbering picks up at 0x19d2, right after ActionBarLayout's single value 0x19d1, even though
     * that field is listed several lines above.
     */
    public static final int ActionMenuItemView_android_minWidth = 0x19d2;
    public static final int ActionMode_background = 0x19d3;
    public static final int ActionMode_backgroundSplit = 0x19d4;
    public static final int ActionMode_closeItemLayout = 0x19d5;
    public static final int ActionMode_height = 0x19d6;
    public static final int ActionMode_subtitleTextStyle = 0x19d7;
    public static final int ActionMode_titleTextStyle = 0x19d8;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x19d9;
    public static final int ActivityChooserView_initialActivityCount = 0x19da;
    /**
     * The AlertDialog group starts with the android_ attribute. Within a group, android_-prefixed
     * names sort among the other attribute names by their own letters, here ahead of
     * buttonIconDimen.
     */
    public static final int AlertDialog_android_layout = 0x19db;
    public static final int AlertDialog_buttonIconDimen = 0x19dc;
    public static final int AlertDialog_buttonPanelSideLayout = 0x19dd;
    public static final int AlertDialog_listItemLayout = 0x19de;
    public static final int AlertDialog_listLayout = 0x19df;
    public static final int AlertDialog_multiChoiceItemLayout = 0x19e0;
    public static final int AlertDialog_showTitle = 0x19e1;
    public static final int AlertDialog_singleChoiceItemLayout = 0x19e2;
    /**
     * The three AnimatedStateListDrawable groups run in one unbroken range. Compat takes 0x19e3 to
     * 0x19e8, Item 0x19e9 to 0x19ea, and Transition 0x19eb to 0x19ee. Their listed order matches
     * their value order because "Compat" < "Item" < "Transition".
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x19e3;
    public static final int AnimatedStateListDrawableCompat_android_dither = 0x19e4;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x19e5;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x19e6;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x19e7;
    public static final int AnimatedStateListDrawableCompat_android_visible = 0x19e8;
    public static final int AnimatedStateListDrawableItem_android_drawable = 0x19e9;
    public static final int AnimatedStateListDrawableItem_android_id = 0x19ea;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 0x19eb;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 0x19ec;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 0x19ed;
    public static final int AnimatedStateListDrawableTransition_android_toId = 0x19ee;
    /**
     * AppBarLayoutStates is listed before AppBarLayout_ because 'S' sorts before '_'. Its values,
     * 0x19f7 to 0x19fa, come after AppBarLayout's own eight (0x19ef to 0x19f6) and before
     * AppBarLayout_Layout's two (0x19fb to 0x19fc). In value order the groups are AppBarLayout,
     * AppBarLayoutStates, AppBarLayout_Layout.
     */
    public static final int AppBarLayoutStates_state_collapsed = 0x19f7;
    public static final int AppBarLayoutStates_state_collapsible = 0x19f8;
    public static final int AppBarLayoutStates_state_liftable = 0x19f9;
    public static final int AppBarLayoutStates_state_lifted = 0x19fa;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 0x19fb;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x19fc;
    /**
     * These eight AppBarLayout values, 0x19ef to 0x19f6, are lower than the six AppBarLayout lines
     * above them. A scan that assumes values rise down the file breaks here.
     */
    public static final int AppBarLayout_android_background = 0x19ef;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 0x19f0;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x19f1;
    public static final int AppBarLayout_elevation = 0x19f2;
    public static final int AppBarLayout_expanded = 0x19f3;
    public static final int AppBarLayout_liftOnScroll = 0x19f4;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 0x19f5;
    public static final int AppBarLayout_statusBarForeground = 0x19f6;
    /**
     * AppCompatImageView starts at 0x19fd, one past AppBarLayout_Layout_layout_scrollInterpolator
     * (0x19fc), so the AppBarLayout-related range ends there.
     */
    public static final int AppCompatImageView_android_src = 0x19fd;
    public static final int AppCompatImageView_srcCompat = 0x19fe;
    public static final int AppCompatImageView_tint = 0x19ff;
    public static final int AppCompatImageView_tintMode = 0x1a00;
    public static final int AppCompatSeekBar_android_thumb = 0x1a01;
    public static final int AppCompatSeekBar_tickMark = 0x1a02;
    public static final int AppCompatSeekBar_tickMarkTint = 0x1a03;
    public static final int AppCompatSeekBar_tickMarkTintMode = 0x1a04;
    public static final int AppCompatTextHelper_android_drawableBottom = 0x1a05;
    public static final int AppCompatTextHelper_android_drawableEnd = 0x1a06;
    public static final int AppCompatTextHelper_android_drawableLeft = 0x1a07;
    public static final int AppCompatTextHelper_android_drawableRight = 0x1a08;
    public static final int AppCompatTextHelper_android_drawableStart = 0x1a09;
    public static final int AppCompatTextHelper_android_drawableTop = 0x1a0a;
    public static final int AppCompatTextHelper_android_textAppearance = 0x1a0b;
    public static final int AppCompatTextView_android_textAppearance = 0x1a0c;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 0x1a0d;
    public static final int AppCompatTextView_autoSizeMinTextSize = 0x1a0e;
    public static final int AppCompatTextView_autoSizePresetSizes = 0x1a0f;
    public static final int AppCompatTextView_autoSizeStepGranularity = 0x1a10;
    public static final int AppCompatTextView_autoSizeTextType = 0x1a11;
    public static final int AppCompatTextView_drawableBottomCompat = 0x1a12;
    public static final int AppCompatTextView_drawableEndCompat = 0x1a13;
    public static final int AppCompatTextView_drawableLeftCompat = 0x1a14;
    public static final int AppCompatTextView_drawableRightCompat = 0x1a15;
    public static final int AppCompatTextView_drawableStartCompat = 0x1a16;
    public static final int AppCompatTextView_drawableTint = 0x1a17;
    public static final int AppCompatTextView_drawableTintMode = 0x1a18;
    public static final int AppCompatTextView_drawableTopCompat = 0x1a19;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 0x1a1a;
    public static final int AppCompatTextView_fontFamily = 0x1a1b;
    public static final int AppCompatTextView_fontVariationSettings = 0x1a1c;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x1a1d;
    public static final int AppCompatTextView_lineHeight = 0x1a1e;
    public static final int AppCompatTextView_textAllCaps = 0x1a1f;
    public static final int AppCompatTextView_textLocale = 0x1a20;
    /**
     * The AppCompatTheme group is the largest here. It runs from 0x1a21 to 0x1a9d, which is 0x1a9d
     * - 0x1a21 + 1 = 125 constants with no gaps. Adding or removing one of its attributes would
     * shift every later value in this class unless the numbering is redone.
     */
    public static final int AppCompatTheme_actionBarDivider = 0x1a21;
    public static final int AppCompatTheme_actionBarItemBackground = 0x1a22;
    public static final int AppCompatTheme_actionBarPopupTheme = 0x1a23;
    public static final int AppCompatTheme_actionBarSize = 0x1a24;
    public static final int AppCompatTheme_actionBarSplitStyle = 0x1a25;
    public static final int AppCompatTheme_actionBarStyle = 0x1a26;
    public static final int AppCompatTheme_actionBarTabBarStyle = 0x1a27;
    public static final int AppCompatTheme_actionBarTabStyle = 0x1a28;
    public static final int AppCompatTheme_actionBarTabTextStyle = 0x1a29;
    public static final int AppCompatTheme_actionBarTheme = 0x1a2a;
    public static final int AppCompatTheme_actionBarWidgetTheme = 0x1a2b;
    public static final int AppCompatTheme_actionButtonStyle = 0x1a2c;
    public static final int AppCompatTheme_actionDropDownStyle = 0x1a2d;
    public static final int AppCompatTheme_actionMenuTextAppearance = 0x1a2e;
    public static final int AppCompatTheme_actionMenuTextColor = 0x1a2f;
    public static final int AppCompatTheme_actionModeBackground = 0x1a30;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x1a31;
    public static final int AppCompatTheme_actionModeCloseDrawable = 0x1a32;
    public static final int AppCompatTheme_actionModeCopyDrawable = 0x1a33;
    public static final int AppCompatTheme_actionModeCutDrawable = 0x1a34;
    public static final int AppCompatTheme_actionModeFindDrawable = 0x1a35;
    public static final int AppCompatTheme_actionModePasteDrawable = 0x1a36;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 0x1a37;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x1a38;
    public static final int AppCompatTheme_actionModeShareDrawable = 0x1a39;
    public static final int AppCompatTheme_actionModeSplitBackground = 0x1a3a;
    public static final int AppCompatTheme_actionModeStyle = 0x1a3b;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x1a3c;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 0x1a3d;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 0x1a3e;
    public static final int AppCompatTheme_activityChooserViewStyle = 0x1a3f;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x1a40;
    public static final int AppCompatTheme_alertDialogCenterButtons = 0x1a41;
    public static final int AppCompatTheme_alertDialogStyle = 0x1a42;
    public static final int AppCompatTheme_alertDialogTheme = 0x1a43;
    /**
     * The android_ entries fall between alertDialogTheme and autoCompleteTextViewStyle because
     * "an" sorts after "al" and before "au". Their values follow that same position: 0x1a44 and
     * 0x1a45.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 0x1a44;
    public static final int AppCompatTheme_android_windowIsFloating = 0x1a45;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x1a46;
    public static final int AppCompatTheme_borderlessButtonStyle = 0x1a47;
    public static final int AppCompatTheme_buttonBarButtonStyle = 0x1a48;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x1a49;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x1a4a;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x1a4b;
    public static final int AppCompatTheme_buttonBarStyle = 0x1a4c;
    public static final int AppCompatTheme_buttonStyle = 0x1a4d;
    public static final int AppCompatTheme_buttonStyleSmall = 0x1a4e;
    public static final int AppCompatTheme_checkboxStyle = 0x1a4f;
    public static final int AppCompatTheme_checkedTextViewStyle = 0x1a50;
    public static final int AppCompatTheme_colorAccent = 0x1a51;
    public static final int AppCompatTheme_colorBackgroundFloating = 0x1a52;
    public static final int AppCompatTheme_colorButtonNormal = 0x1a53;
    public static final int AppCompatTheme_colorControlActivated = 0x1a54;
    public static final int AppCompatTheme_colorControlHighlight = 0x1a55;
    public static final int AppCompatTheme_colorControlNormal = 0x1a56;
    public static final int AppCompatTheme_colorError = 0x1a57;
    public static final int AppCompatTheme_colorPrimary = 0x1a58;
    public static final int AppCompatTheme_colorPrimaryDark = 0x1a59;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 0x1a5a;
    public static final int AppCompatTheme_controlBackground = 0x1a5b;
    public static final int AppCompatTheme_dialogCornerRadius = 0x1a5c;
    public static final int AppCompatTheme_dialogPreferredPadding = 0x1a5d;
    public static final int AppCompatTheme_dialogTheme = 0x1a5e;
    public static final int AppCompatTheme_dividerHorizontal = 0x1a5f;
    public static final int AppCompatTheme_dividerVertical = 0x1a60;
    public static final int AppCompatTheme_dropDownListViewStyle = 0x1a61;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x1a62;
    public static final int AppCompatTheme_editTextBackground = 0x1a63;
    public static final int AppCompatTheme_editTextColor = 0x1a64;
    public static final int AppCompatTheme_editTextStyle = 0x1a65;
    public static final int AppCompatTheme_homeAsUpIndicator = 0x1a66;
    public static final int AppCompatTheme_imageButtonStyle = 0x1a67;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x1a68;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x1a69;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x1a6a;
    public static final int AppCompatTheme_listDividerAlertDialog = 0x1a6b;
    public static final int AppCompatTheme_listMenuViewStyle = 0x1a6c;
    public static final int AppCompatTheme_listPopupWindowStyle = 0x1a6d;
    public static final int AppCompatTheme_listPreferredItemHeight = 0x1a6e;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x1a6f;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x1a70;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x1a71;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x1a72;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x1a73;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x1a74;
    public static final int AppCompatTheme_panelBackground = 0x1a75;
    public static final int AppCompatTheme_panelMenuListTheme = 0x1a76;
    public static final int AppCompatTheme_panelMenuListWidth = 0x1a77;
    public static final int AppCompatTheme_popupMenuStyle = 0x1a78;
    public static final int AppCompatTheme_popupWindowStyle = 0x1a79;
    public static final int AppCompatTheme_radioButtonStyle = 0x1a7a;
    public static final int AppCompatTheme_ratingBarStyle = 0x1a7b;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 0x1a7c;
    public static final int AppCompatTheme_ratingBarStyleSmall = 0x1a7d;
    public static final int AppCompatTheme_searchViewStyle = 0x1a7e;
    public static final int AppCompatTheme_seekBarStyle = 0x1a7f;
    public static final int AppCompatTheme_selectableItemBackground = 0x1a80;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x1a81;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x1a82;
    public static final int AppCompatTheme_spinnerStyle = 0x1a83;
    public static final int AppCompatTheme_switchStyle = 0x1a84;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x1a85;
    public static final int AppCompatTheme_textAppearanceListItem = 0x1a86;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x1a87;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 0x1a88;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x1a89;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x1a8a;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x1a8b;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x1a8c;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 0x1a8d;
    public static final int AppCompatTheme_textColorSearchUrl = 0x1a8e;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x1a8f;
    public static final int AppCompatTheme_toolbarStyle = 0x1a90;
    public static final int AppCompatTheme_tooltipForegroundColor = 0x1a91;
    public static final int AppCompatTheme_tooltipFrameBackground = 0x1a92;
    public static final int AppCompatTheme_viewInflaterClass = 0x1a93;
    public static final int AppCompatTheme_windowActionBar = 0x1a94;
    public static final int AppCompatTheme_windowActionBarOverlay = 0x1a95;
    public static final int AppCompatTheme_windowActionModeOverlay = 0x1a96;
    public static final int AppCompatTheme_windowFixedHeightMajor = 0x1a97;
    public static final int AppCompatTheme_windowFixedHeightMinor = 0x1a98;
    public static final int AppCompatTheme_windowFixedWidthMajor = 0x1a99;
    public static final int AppCompatTheme_windowFixedWidthMinor = 0x1a9a;
    public static final int AppCompatTheme_windowMinWidthMajor = 0x1a9b;
    public static final int AppCompatTheme_windowMinWidthMinor = 0x1a9c;
    public static final int AppCompatTheme_windowNoTitle = 0x1a9d;
    /**
     * Badge continues directly from AppCompatTheme_windowNoTitle (0x1a9d) at 0x1a9e. Its seven
     * attributes take 0x1a9e to 0x1aa4.
     */
    public static final int Badge_backgroundColor = 0x1a9e;
    public static final int Badge_badgeGravity = 0x1a9f;
    public static final int Badge_badgeTextColor = 0x1aa0;
    public static final int Badge_horizontalOffset = 0x1aa1;
    public static final int Badge_maxCharacterCount = 0x1aa2;
    public static final int Badge_number = 0x1aa3;
    public static final int Badge_verticalOffset = 0x1aa4;
    /**
     * BallPulseFooter and BezierRadarHeader use srl-prefixed attribute names. They are numbered in
     * the same sequence as the other groups: 0x1aa5 to 0x1aa7, then 0x1aa8 to 0x1aaa.
     */
    public static final int BallPulseFooter_srlAnimatingColor = 0x1aa5;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 0x1aa6;
    public static final int BallPulseFooter_srlNormalColor = 0x1aa7;
    public static final int BezierRadarHeader_srlAccentColor = 0x1aa8;
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 0x1aa9;
    public static final int BezierRadarHeader_srlPrimaryColor = 0x1aaa;
    public static final int BottomAppBar_backgroundTint = 0x1aab;
    public static final int BottomAppBar_elevation = 0x1aac;
    public static final int BottomAppBar_fabAlignmentMode = 0x1aad;
    public static final int BottomAppBar_fabAnimationMode = 0x1aae;
    public static final int BottomAppBar_fabCradleMargin = 0x1aaf;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0x1ab0;
    public static final int BottomAppBar_fabCradleVerticalOffset = 0x1ab1;
    public static final int BottomAppBar_hideOnScroll = 0x1ab2;
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0x1ab3;
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 0x1ab4;
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 0x1ab5;
    public static final int BottomNavigationView_backgroundTint = 0x1ab6;
    public static final int BottomNavigationView_elevation = 0x1ab7;
    public static final int BottomNavigationView_itemBackground = 0x1ab8;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x1ab9;
    public static final int BottomNavigationView_itemIconSize = 0x1aba;
    public static final int BottomNavigationView_itemIconTint = 0x1abb;
    public static final int BottomNavigationView_itemRippleColor = 0x1abc;
    public static final int BottomNavigationView_itemTextAppearanceActive = 0x1abd;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 0x1abe;
    public static final int BottomNavigationView_itemTextColor = 0x1abf;
    public static final int BottomNavigationView_labelVisibilityMode = 0x1ac0;
    public static final int BottomNavigationView_menu = 0x1ac1;
    /**
     * The BottomSheetBehavior_Layout group spans 0x1ac2 to 0x1ace. Its android_elevation entry
     * sorts first and takes the lowest value.
     */
    public static final int BottomSheetBehavior_Layout_android_elevation = 0x1ac2;
    public static final int BottomSheetBehavior_Layout_backgroundTint = 0x1ac3;
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x1ac4;
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x1ac5;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x1ac6;
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 0x1ac7;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x1ac8;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x1ac9;
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 0x1aca;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x1acb;
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 0x1acc;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 0x1acd;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x1ace;
    public static final int ButtonBarLayout_allowStacking = 0x1acf;
    public static final int CardView_android_minHeight = 0x1ad0;
    public static final int CardView_android_minWidth = 0x1ad1;
    public static final int CardView_cardBackgroundColor = 0x1ad2;
    public static final int CardView_cardCornerRadius = 0x1ad3;
    public static final int CardView_cardElevation = 0x1ad4;
    public static final int CardView_cardMaxElevation = 0x1ad5;
    public static final int CardView_cardPreventCornerOverlap = 0x1ad6;
    public static final int CardView_cardUseCompatPadding = 0x1ad7;
    public static final int CardView_contentPadding = 0x1ad8;
    public static final int CardView_contentPaddingBottom = 0x1ad9;
    public static final int CardView_contentPaddingLeft = 0x1ada;
    public static final int CardView_contentPaddingRight = 0x1adb;
    public static final int CardView_contentPaddingTop = 0x1adc;
    /**
     * ChipGroup is listed before Chip_ because 'G' sorts before '_'. Its values, 0x1b06 to 0x1b0c,
     * come after Chip's. 0x1b06 is 7 past Chip_iconStartPadding (0x1aff), the last Chip value
     * listed. 0x1b0c is the highest value in this class.
     */
    public static final int ChipGroup_checkedChip = 0x1b06;
    public static final int ChipGroup_chipSpacing = 0x1b07;
    public static final int ChipGroup_chipSpacingHorizontal = 0x1b08;
    public static final int ChipGroup_chipSpacingVertical = 0x1b09;
    public static final int ChipGroup_selectionRequired = 0x1b0a;
    public static final int ChipGroup_singleLine = 0x1b0b;
    public static final int ChipGroup_singleSelection = 0x1b0c;
    /**
     * Chip values start at 0x1add, one past CardView_contentPaddingTop (0x1adc). They rise by one
     * per line down to 0x1aff, again with android_ names first.
     */
    public static final int Chip_android_checkable = 0x1add;
    public static final int Chip_android_ellipsize = 0x1ade;
    public static final int Chip_android_maxWidth = 0x1adf;
    public static final int Chip_android_text = 0x1ae0;
    public static final int Chip_android_textAppearance = 0x1ae1;
    public static final int Chip_android_textColor = 0x1ae2;
    public static final int Chip_checkedIcon = 0x1ae3;
    public static final int Chip_checkedIconEnabled = 0x1ae4;
    public static final int Chip_checkedIconTint = 0x1ae5;
    public static final int Chip_checkedIconVisible = 0x1ae6;
    public static final int Chip_chipBackgroundColor = 0x1ae7;
    public static final int Chip_chipCornerRadius = 0x1ae8;
    public static final int Chip_chipEndPadding = 0x1ae9;
    public static final int Chip_chipIcon = 0x1aea;
    public static final int Chip_chipIconEnabled = 0x1aeb;
    public static final int Chip_chipIconSize = 0x1aec;
    public static final int Chip_chipIconTint = 0x1aed;
    public static final int Chip_chipIconVisible = 0x1aee;
    public static final int Chip_chipMinHeight = 0x1aef;
    public static final int Chip_chipMinTouchTargetSize = 0x1af0;
    public static final int Chip_chipStartPadding = 0x1af1;
    public static final int Chip_chipStrokeColor = 0x1af2;
    public static final int Chip_chipStrokeWidth = 0x1af3;
    public static final int Chip_chipSurfaceColor = 0x1af4;
    public static final int Chip_closeIcon = 0x1af5;
    public static final int Chip_closeIconEnabled = 0x1af6;
    public static final int Chip_closeIconEndPadding = 0x1af7;
    public static final int Chip_closeIconSize = 0x1af8;
    public static final int Chip_closeIconStartPadding = 0x1af9;
    public static final int Chip_closeIconTint = 0x1afa;
    public static final int Chip_closeIconVisible = 0x1afb;
    public static final int Chip_ensureMinTouchTargetSize = 0x1afc;
    public static final int Chip_hideMotionSpec = 0x1afd;
    public static final int Chip_iconEndPadding = 0x1afe;
    public static final int Chip_iconStartPadding = 0x1aff;
  }
}
