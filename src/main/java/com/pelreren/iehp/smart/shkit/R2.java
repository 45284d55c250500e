/*
 * Declares int constants grouped into nested classes (styleable, style, string, layout, anim,
 * array, attr, id) so that other code can refer to each number by name; nothing here holds state
 * or runs logic, and nothing is computed at run time. Every field is public static final with a
 * literal initializer, so each is a compile-time constant: the compiler copies the number into
 * every class that names it. That lets the constants appear in annotation arguments and switch
 * case labels, and it means a changed value reaches callers only after they are recompiled. The
 * groups use separate numeric ranges: anim 1–60, array 61, attr 1046–1101, layout 4381–4771,
 * string 4867–5044, style 5844–5846 and 6417–6579, styleable 6580–6924 and 7566–8275, id
 * 8276–9050, so no value appears twice anywhere in the file. In several places the lines follow
 * the names rather than the values, so a constant's number cannot be taken as its neighbour's plus
 * one without checking.
 */
package com.pelreren.iehp.smart.shkit;

// The nested styleable class holds the integer resource-id constants for the styleable attribute groups.
public final class R2 {
  /**
   * Holds two numbering runs. The first uses hex literals from 0x19b4 (6580) to 0x1b0c (6924), and
   * the second uses decimal literals from 7566 to 8275. No constant in this class uses a value
   * from 6925 through 7565. The first value, 6580, is one above the last style constant, 0x19b3
   * (6579).
   */
  public static final class styleable {
    /**
     * This line comes first because the lines sort by name in ASCII order, where 'L' comes before
     * '_'. Its value 0x19d1 (6609) comes only after the 29 ActionBar_ constants below, so adjacent
     * lines here do not always differ by one.
     */
    public static final int ActionBarLayout_android_layout_gravity = 0x19d1;
    /**
     * The ActionBar_ constants run without gaps from 0x19b4 to 0x19d0, which is 6580 to 6608: 0xd0
     * − 0xb4 + 1 = 29 constants on 29 lines. Writing a literal in hex does not change its int
     * value, so 0x19b4 and 6580 compare equal.
     */
    public static final int ActionBar_background = 0x19b4;
    public static final int ActionBar_backgroundSplit = 0x19b5;
    public static final int ActionBar_backgroundStacked = 0x19b6;
    /**
     * ActionBar_contentInsetEnd through ActionBar_contentInsetStartWithNavigation are 0x19b7 to
     * 0x19bc (6583–6588). The Toolbar_ constants with the same six suffixes sit at 8185–8190, so
     * the two sets cannot be swapped.
     */
    public static final int ActionBar_contentInsetEnd = 0x19b7;
    public static final int ActionBar_contentInsetEndWithActions = 0x19b8;
    public static final int ActionBar_contentInsetLeft = 0x19b9;
    public static final int ActionBar_contentInsetRight = 0x19ba;
    public static final int ActionBar_contentInsetStart = 0x19bb;
    public static final int ActionBar_contentInsetStartWithNavigation = 0x19bc;
    public static final int ActionBar_customNavigationLayout = 0x19bd;
    public static final int ActionBar_displayOptions = 0x19be;
    public static final int ActionBar_divider = 0x19bf;
    /**
     * ActionBar_elevation is 0x19c0 (6592). The plain elevation suffix also appears in
     * AppBarLayout_ (0x19f2), BottomAppBar_ (0x1aac), BottomNavigationView_ (0x1ab7),
     * MaterialButton_ (7695), NavigationView_ (7849) and SnackbarLayout_ (8033), each with its own
     * value.
     */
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
    /**
     * ActionBar_title is 0x19cf (6607), while Toolbar_title further down is 8201. A shared suffix
     * never implies a shared value in this file.
     */
    public static final int ActionBar_title = 0x19cf;
    public static final int ActionBar_titleTextStyle = 0x19d0;
    /**
     * 0x19d2 (6610) follows directly from ActionBarLayout_android_layout_gravity's 0x19d1, so the
     * value sequence resumes here even though the 29 ActionBar_ lines stand between the two.
     */
    public static final int ActionMenuItemView_android_minWidth = 0x19d2;
    /**
     * ActionMode_ takes 0x19d3 to 0x19d8 (6611–6616), six constants. Its background,
     * backgroundSplit and height reuse ActionBar_ suffixes but carry different numbers, so code
     * must use the constant qualified by its group.
     */
    public static final int ActionMode_background = 0x19d3;
    public static final int ActionMode_backgroundSplit = 0x19d4;
    public static final int ActionMode_closeItemLayout = 0x19d5;
    public static final int ActionMode_height = 0x19d6;
    public static final int ActionMode_subtitleTextStyle = 0x19d7;
    public static final int ActionMode_titleTextStyle = 0x19d8;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x19d9;
    public static final int ActivityChooserView_initialActivityCount = 0x19da;
    /**
     * AlertDialog_ takes 0x19db to 0x19e2 (6619–6626), eight constants, and here line order and
     * value order agree.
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
     * The AnimatedStateListDrawable groups take 0x19e3 to 0x19ee (6627–6638): six for Compat, two
     * for Item and four for Transition. The six Compat suffixes match the StateListDrawable_
     * constants at 8042–8047, but the values are unrelated.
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
     * AppBarLayoutStates_ and AppBarLayout_Layout_ are listed before the plain AppBarLayout_ names
     * because 'S' sorts before '_' and 'L' sorts before 'a' in ASCII. Their values, 0x19f7 to
     * 0x19fc (6647–6652), come after the plain group's 0x19ef to 0x19f6 (6639–6646).
     */
    public static final int AppBarLayoutStates_state_collapsed = 0x19f7;
    public static final int AppBarLayoutStates_state_collapsible = 0x19f8;
    public static final int AppBarLayoutStates_state_liftable = 0x19f9;
    public static final int AppBarLayoutStates_state_lifted = 0x19fa;
    /**
     * These are the last two values of the AppBar block, 0x19fb and 0x19fc (6651, 6652). The next
     * group starts at 0x19fd.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 0x19fb;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x19fc;
    /**
     * The plain AppBarLayout_ constants start at 0x19ef (6639), one above
     * AnimatedStateListDrawableTransition_android_toId at 0x19ee. This is where value order and
     * line order line up again.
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
     * AppCompatImageView_ runs from 0x19fd to 0x1a00 (6653–6656). The step from 0x19ff to 0x1a00
     * is a carry in the hex digits, not a jump: the values are 6655 and 6656.
     */
    public static final int AppCompatImageView_android_src = 0x19fd;
    public static final int AppCompatImageView_srcCompat = 0x19fe;
    public static final int AppCompatImageView_tint = 0x19ff;
    public static final int AppCompatImageView_tintMode = 0x1a00;
    /**
     * AppCompatSeekBar_ takes 0x1a01 to 0x1a04 (6657–6660), four constants.
     */
    public static final int AppCompatSeekBar_android_thumb = 0x1a01;
    public static final int AppCompatSeekBar_tickMark = 0x1a02;
    public static final int AppCompatSeekBar_tickMarkTint = 0x1a03;
    public static final int AppCompatSeekBar_tickMarkTintMode = 0x1a04;
    /**
     * AppCompatTextHelper_ takes 0x1a05 to 0x1a0b (6661–6667), seven constants. Its
     * android_textAppearance (0x1a0b) and AppCompatTextView_android_textAppearance (0x1a0c) share
     * a suffix but differ by one.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 0x1a05;
    public static final int AppCompatTextHelper_android_drawableEnd = 0x1a06;
    public static final int AppCompatTextHelper_android_drawableLeft = 0x1a07;
    public static final int AppCompatTextHelper_android_drawableRight = 0x1a08;
    public static final int AppCompatTextHelper_android_drawableStart = 0x1a09;
    public static final int AppCompatTextHelper_android_drawableTop = 0x1a0a;
    public static final int AppCompatTextHelper_android_textAppearance = 0x1a0b;
    /**
     * AppCompatTextView_ runs from 0x1a0c to 0x1a20 (6668–6688). Since 0x20 − 0x0c + 1 = 21 and
     * there are 21 lines, the group has no hole.
     */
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
     * AppCompatTheme_ is the largest hex group: 0x1a21 to 0x1a9d (6689–6813). That is 157 − 33 + 1
     * = 125 constants on 125 lines, each one more than the line above.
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
     * The two android_ entries fall between alertDialogTheme and autoCompleteTextViewStyle by
     * ASCII name order ("an" sorts after "al" and before "au"). The values still step by one, from
     * 0x1a43 to 0x1a44 and 0x1a45.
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
    /**
     * colorAccent through colorSwitchThumbNormal are ten consecutive values, 0x1a51 to 0x1a5a
     * (6737–6746). MaterialComponentsTheme_ repeats colorAccent, colorPrimary and similar names at
     * 7746–7750 with unrelated numbers.
     */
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
    /**
     * AppCompatTheme_homeAsUpIndicator is 0x1a66 (6758), while ActionBar_homeAsUpIndicator is
     * 0x19c3 (6595). The two are separate constants.
     */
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
    /**
     * The ten window* constants end the group with windowNoTitle at 0x1a9d (6813). The attr class
     * has the same ten names at 1089–1098 with unrelated values.
     */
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
     * Badge_ takes 0x1a9e to 0x1aa4 (6814–6820), seven constants.
     */
    public static final int Badge_backgroundColor = 0x1a9e;
    public static final int Badge_badgeGravity = 0x1a9f;
    public static final int Badge_badgeTextColor = 0x1aa0;
    public static final int Badge_horizontalOffset = 0x1aa1;
    public static final int Badge_maxCharacterCount = 0x1aa2;
    public static final int Badge_number = 0x1aa3;
    public static final int Badge_verticalOffset = 0x1aa4;
    /**
     * BallPulseFooter_ (0x1aa5–0x1aa7) and BezierRadarHeader_ (0x1aa8–0x1aaa) hold three constants
     * each. Their srl names recur in SmartRefreshLayout_: for example, srlAccentColor is 0x1aa8
     * (6824) here and 7988 there.
     */
    public static final int BallPulseFooter_srlAnimatingColor = 0x1aa5;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 0x1aa6;
    public static final int BallPulseFooter_srlNormalColor = 0x1aa7;
    public static final int BezierRadarHeader_srlAccentColor = 0x1aa8;
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 0x1aa9;
    public static final int BezierRadarHeader_srlPrimaryColor = 0x1aaa;
    /**
     * BottomAppBar_ spans 0x1aab to 0x1ab5 (6827–6837), eleven constants.
     */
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
    /**
     * BottomNavigationView_ spans 0x1ab6 to 0x1ac1 (6838–6849), twelve constants. Its
     * backgroundTint (0x1ab6) differs from BottomAppBar_backgroundTint (0x1aab).
     */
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
     * BottomSheetBehavior_Layout_ spans 0x1ac2 to 0x1ace (6850–6862), thirteen constants.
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
    /**
     * The single ButtonBarLayout_ constant is 0x1acf (6863). Because the hex values run without
     * gaps, inserting a constant here would shift every later value in this run.
     */
    public static final int ButtonBarLayout_allowStacking = 0x1acf;
    /**
     * CardView_ spans 0x1ad0 to 0x1adc (6864–6876), thirteen constants. Its cardUseCompatPadding
     * (0x1ad7, 6871) is a separate number from attr.useCompatPadding (1075).
     */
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
     * ChipGroup_ is listed before Chip_ because 'G' sorts before '_' in ASCII, but its values,
     * 0x1b06 to 0x1b0c (6918–6924), come after Chip_'s. The values 6912 through 6917 belong to no
     * constant, and 6924 is the highest hex value in this class.
     */
    public static final int ChipGroup_checkedChip = 0x1b06;
    public static final int ChipGroup_chipSpacing = 0x1b07;
    public static final int ChipGroup_chipSpacingHorizontal = 0x1b08;
    public static final int ChipGroup_chipSpacingVertical = 0x1b09;
    public static final int ChipGroup_selectionRequired = 0x1b0a;
    public static final int ChipGroup_singleLine = 0x1b0b;
    public static final int ChipGroup_singleSelection = 0x1b0c;
    /**
     * Chip_ continues the value sequence straight from CardView_'s 0x1adc. It spans 0x1add to
     * 0x1aff (6877–6911), which is 0xff − 0xdd + 1 = 35 constants.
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
            /**
             * From here the class switches to decimal literals, starting at 7566 (0x1d8e), which
             * is 642 above ChipGroup_singleSelection's 6924. From this line to the end of the
             * class, each constant is one more than the constant before it. The deeper indentation
             * of some lines has no effect on their value or class.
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
             * Layout_ is the largest decimal group: 7575 to 7642, 68 constants.
             * Layout_android_layout_height is 7575, while
             * LinearLayoutCompat_Layout_android_layout_height is 7654, so the group prefix is part
             * of each constant's identity.
             */
            public static final int Layout_android_layout_height = 7575;
    public static final int Layout_android_layout_marginBottom = 7576;
    public static final int Layout_android_layout_marginEnd = 7577;
    public static final int Layout_android_layout_marginLeft = 7578;
    public static final int Layout_android_layout_marginRight = 7579;
    public static final int Layout_android_layout_marginStart = 7580;
    public static final int Layout_android_layout_marginTop = 7581;
    public static final int Layout_android_layout_width = 7582;
    public static final int Layout_android_orientation = 7583;
    public static final int Layout_barrierAllowsGoneWidgets = 7584;
    public static final int Layout_barrierDirection = 7585;
    public static final int Layout_barrierMargin = 7586;
    public static final int Layout_chainUseRtl = 7587;
    public static final int Layout_constraint_referenced_ids = 7588;
    public static final int Layout_constraint_referenced_tags = 7589;
    /**
     * The constraint names from layout_constrainedHeight (7590) to layout_constraintWidth_percent
     * (7630) are 41 consecutive values in alphabetical order of their suffixes, with the _creator
     * entries mixed in among the rest.
     */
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
     * maxHeight, maxWidth, minHeight and minWidth close the group at 7639–7642.
     * MaxHeightRecyclerView_maxHeight further down is a separate value, 7782.
     */
    public static final int Layout_maxHeight = 7639;
    public static final int Layout_maxWidth = 7640;
    public static final int Layout_minHeight = 7641;
    public static final int Layout_minWidth = 7642;
    /**
     * Five constants end in android_orientation: Layout_ (7583), this one (7643),
     * LinearLayoutCompat_ (7647), RecyclerView_ (7895) and ViewPager2_ (8262). Each has its own
     * value.
     */
    public static final int LinearConstraintLayout_android_orientation = 7643;
    /**
     * LinearLayoutCompat_ takes 7644–7652 (nine constants), and LinearLayoutCompat_Layout_ follows
     * with 7653–7656. In this decimal run the nested _Layout_ group comes after its parent in both
     * line order and value order.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 7644;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7645;
    public static final int LinearLayoutCompat_android_gravity = 7646;
    public static final int LinearLayoutCompat_android_orientation = 7647;
    public static final int LinearLayoutCompat_android_weightSum = 7648;
    public static final int LinearLayoutCompat_divider = 7649;
    public static final int LinearLayoutCompat_dividerPadding = 7650;
    public static final int LinearLayoutCompat_measureWithLargestChild = 7651;
    public static final int LinearLayoutCompat_showDividers = 7652;
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7653;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 7654;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 7655;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 7656;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7657;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 7658;
    /**
     * LottieAnimationView_ spans 7659–7675, seventeen constants.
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
     * MaterialAlertDialog_ (7676–7679) comes before MaterialAlertDialogTheme_ (7680–7684). So this
     * run does not follow ASCII order, which would put 'T' before '_'.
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
     * MaterialButton_ spans 7686–7706, 21 constants. Its strokeColor and strokeWidth (7705, 7706)
     * reappear in MaterialCardView_ (7737, 7738) and ShapeableImageView_ (7936, 7937) with
     * different numbers.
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
    public static final int MaterialButton_rippleColor = 7702;
    public static final int MaterialButton_shapeAppearance = 7703;
    public static final int MaterialButton_shapeAppearanceOverlay = 7704;
    public static final int MaterialButton_strokeColor = 7705;
    public static final int MaterialButton_strokeWidth = 7706;
    /**
     * MaterialButtonToggleGroup_ takes 7707–7709. Its selectionRequired and singleSelection match
     * ChipGroup_ names whose values are 0x1b0a (6922) and 0x1b0c (6924).
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 7707;
    public static final int MaterialButtonToggleGroup_selectionRequired = 7708;
    public static final int MaterialButtonToggleGroup_singleSelection = 7709;
    /**
     * MaterialCalendar_ spans 7710–7718, nine constants. Its year* constants (7716–7718) match
     * attr yearSelectedStyle, yearStyle and yearTodayStyle (1099–1101) by name only.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 7710;
    public static final int MaterialCalendar_dayInvalidStyle = 7711;
    public static final int MaterialCalendar_daySelectedStyle = 7712;
    public static final int MaterialCalendar_dayStyle = 7713;
    public static final int MaterialCalendar_dayTodayStyle = 7714;
    public static final int MaterialCalendar_rangeFillColor = 7715;
    public static final int MaterialCalendar_yearSelectedStyle = 7716;
    public static final int MaterialCalendar_yearStyle = 7717;
    public static final int MaterialCalendar_yearTodayStyle = 7718;
    /**
     * MaterialCalendarItem_ spans 7719–7728, ten constants.
     */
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
    /**
     * MaterialCardView_ spans 7729–7738, ten constants.
     */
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
    /**
     * MaterialCheckBox_ (7739–7740) and MaterialRadioButton_ (7773–7774) carry the same two
     * suffixes. useMaterialThemeColors also appears as SwitchMaterial_ 8069 and attr 1076.
     */
    public static final int MaterialCheckBox_buttonTint = 7739;
    public static final int MaterialCheckBox_useMaterialThemeColors = 7740;
    /**
     * MaterialComponentsTheme_ spans 7741–7772, 32 constants.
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
        /**
         * textAppearanceBody1 through textAppearanceSubtitle2 are thirteen consecutive values,
         * 7759–7771, in alphabetical rather than numeric order of the digits in their names.
         */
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
    /**
     * MaterialRadioButton_ (7773–7774), MaterialShape_ (7775–7776), MaterialTextAppearance_
     * (7777–7778) and MaterialTextView_ (7779–7781) follow one another with no gaps.
     */
    public static final int MaterialRadioButton_buttonTint = 7773;
    public static final int MaterialRadioButton_useMaterialThemeColors = 7774;
    public static final int MaterialShape_shapeAppearance = 7775;
    public static final int MaterialShape_shapeAppearanceOverlay = 7776;
    public static final int MaterialTextAppearance_android_lineHeight = 7777;
    public static final int MaterialTextAppearance_lineHeight = 7778;
    public static final int MaterialTextView_android_lineHeight = 7779;
    public static final int MaterialTextView_android_textAppearance = 7780;
    public static final int MaterialTextView_lineHeight = 7781;
    public static final int MaxHeightRecyclerView_maxHeight = 7782;
    /**
     * MenuGroup_ spans 7783–7788, six constants. Five of its android_ suffixes (enabled, id,
     * menuCategory, orderInCategory, visible) recur in MenuItem_ at 7796, 7798, 7799, 7802 and
     * 7805.
     */
    public static final int MenuGroup_android_checkableBehavior = 7783;
    public static final int MenuGroup_android_enabled = 7784;
    public static final int MenuGroup_android_id = 7785;
    public static final int MenuGroup_android_menuCategory = 7786;
    public static final int MenuGroup_android_orderInCategory = 7787;
    public static final int MenuGroup_android_visible = 7788;
    /**
     * MenuItem_ spans 7789–7811, 23 constants. Names without the android_ prefix sit among the
     * android_ ones by letter order, which is why alphabeticModifiers (7792) comes just before
     * android_alphabeticShortcut (7793).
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
    /**
     * MenuView_ spans 7812–7820, nine constants.
     */
    public static final int MenuView_android_headerBackground = 7812;
    public static final int MenuView_android_horizontalDivider = 7813;
    public static final int MenuView_android_itemBackground = 7814;
    public static final int MenuView_android_itemIconDisabledAlpha = 7815;
    public static final int MenuView_android_itemTextAppearance = 7816;
    public static final int MenuView_android_verticalDivider = 7817;
    public static final int MenuView_android_windowAnimationStyle = 7818;
    public static final int MenuView_preserveIconSpacing = 7819;
    public static final int MenuView_subMenuArrow = 7820;
    /**
     * MockView_ spans 7821–7826, six constants.
     */
    public static final int MockView_mock_diagonalsColor = 7821;
    public static final int MockView_mock_label = 7822;
    public static final int MockView_mock_labelBackgroundColor = 7823;
    public static final int MockView_mock_labelColor = 7824;
    public static final int MockView_mock_showDiagonals = 7825;
    public static final int MockView_mock_showLabel = 7826;
    /**
     * Motion_ (7827–7832), MotionHelper_ (7833–7834), MotionLayout_ (7835–7840), MotionScene_
     * (7841–7842) and MotionTelltales_ (7843–7845) run back to back. Motion_ comes first even
     * though 'H' would sort before '_' in ASCII.
     */
    public static final int Motion_animate_relativeTo = 7827;
    public static final int Motion_drawPath = 7828;
    public static final int Motion_motionPathRotate = 7829;
    public static final int Motion_motionStagger = 7830;
    public static final int Motion_pathMotionArc = 7831;
    /**
     * Motion_transitionEasing is 7832, while attr.transitionEasing is 1067.
     */
    public static final int Motion_transitionEasing = 7832;
    public static final int MotionHelper_onHide = 7833;
    public static final int MotionHelper_onShow = 7834;
    public static final int MotionLayout_applyMotionScene = 7835;
    public static final int MotionLayout_currentState = 7836;
    public static final int MotionLayout_layoutDescription = 7837;
    public static final int MotionLayout_motionDebug = 7838;
    /**
     * MotionLayout_motionProgress is 7839 and PropertySet_motionProgress is 7888. The shared
     * suffix does not link them.
     */
    public static final int MotionLayout_motionProgress = 7839;
    public static final int MotionLayout_showPaths = 7840;
    public static final int MotionScene_defaultDuration = 7841;
    /**
     * MotionScene_layoutDuringTransition is 7842, while Transition_layoutDuringTransition is 8233.
     */
    public static final int MotionScene_layoutDuringTransition = 7842;
    public static final int MotionTelltales_telltales_tailColor = 7843;
    public static final int MotionTelltales_telltales_tailScale = 7844;
    public static final int MotionTelltales_telltales_velocityMode = 7845;
    /**
     * NavigationView_ spans 7846–7866, 21 constants.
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
    /**
     * OnClick_ takes 7867–7868, and OnSwipe_ follows with 7869–7880, twelve constants.
     */
    public static final int OnClick_clickAction = 7867;
    public static final int OnClick_targetId = 7868;
    public static final int OnSwipe_dragDirection = 7869;
    public static final int OnSwipe_dragScale = 7870;
    public static final int OnSwipe_dragThreshold = 7871;
    public static final int OnSwipe_limitBoundsTo = 7872;
    public static final int OnSwipe_maxAcceleration = 7873;
    public static final int OnSwipe_maxVelocity = 7874;
    public static final int OnSwipe_moveWhenScrollAtTop = 7875;
    public static final int OnSwipe_nestedScrollFlags = 7876;
    public static final int OnSwipe_onTouchUp = 7877;
    /**
     * OnSwipe_touchAnchorId, OnSwipe_touchAnchorSide and OnSwipe_touchRegionId (7878–7880) match
     * attr 1056–1058 by name only.
     */
    public static final int OnSwipe_touchAnchorId = 7878;
    public static final int OnSwipe_touchAnchorSide = 7879;
    public static final int OnSwipe_touchRegionId = 7880;
    /**
     * PopupWindow_ takes 7881–7883, followed by the single PopupWindowBackgroundState_ constant at
     * 7884.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 7881;
    public static final int PopupWindow_android_popupBackground = 7882;
    public static final int PopupWindow_overlapAnchor = 7883;
    public static final int PopupWindowBackgroundState_state_above_anchor = 7884;
    /**
     * PropertySet_ spans 7885–7889. Its visibilityMode is 7889, while attr.visibilityMode is 1081.
     */
    public static final int PropertySet_android_alpha = 7885;
    public static final int PropertySet_android_visibility = 7886;
    public static final int PropertySet_layout_constraintTag = 7887;
    public static final int PropertySet_motionProgress = 7888;
    public static final int PropertySet_visibilityMode = 7889;
    /**
     * RangeSlider_values is 7890, while attr.values is 1077.
     */
    public static final int RangeSlider_values = 7890;
    /**
     * RecycleListView_ (7891–7892) is a separate group from RecyclerView_ (7893–7904), despite the
     * similar spelling.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 7891;
    public static final int RecycleListView_paddingTopNoTitle = 7892;
    /**
     * RecyclerView_ spans 7893–7904, twelve constants.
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
    /**
     * ScrimInsetsFrameLayout_ and ScrollingViewBehavior_Layout_ hold one constant each, 7905 and
     * 7906.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 7905;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7906;
    /**
     * SearchView_ spans 7907–7923, seventeen constants. Its voiceIcon is 7923, while
     * attr.voiceIcon is 1082.
     */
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
    public static final int SearchView_queryBackground = 7917;
    public static final int SearchView_queryHint = 7918;
    public static final int SearchView_searchHintIcon = 7919;
    public static final int SearchView_searchIcon = 7920;
    public static final int SearchView_submitBackground = 7921;
    public static final int SearchView_suggestionRowLayout = 7922;
    public static final int SearchView_voiceIcon = 7923;

    /**
     * Blank lines separate groups from here on but do not skip numbers. ShapeAppearance_ continues
     * at 7924 and spans 7924–7933, ten constants.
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

    /**
     * ShapeableImageView_ spans 7934–7937, four constants.
     */
    public static final int ShapeableImageView_shapeAppearance = 7934;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 7935;
    public static final int ShapeableImageView_strokeColor = 7936;
    public static final int ShapeableImageView_strokeWidth = 7937;

    /**
     * SimpleDraweeView_ spans 7938–7968, 31 constants. Its viewAspectRatio is 7968, while
     * attr.viewAspectRatio is 1079.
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
     * Slider_ spans 7969–7987, nineteen constants. Its trackColor, trackColorActive,
     * trackColorInactive and trackHeight (7984–7987) match attr 1060–1063 by name only.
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
     * SmartRefreshLayout_ spans 7988–8021, 34 constants.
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
     * SmartRefreshLayout_Layout_ follows its parent group at 8022–8023, in the same way that
     * LinearLayoutCompat_Layout_ follows LinearLayoutCompat_.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 8022;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 8023;

    /**
     * Snackbar_ takes 8024–8026. Snackbar_snackbarButtonStyle (8024) and
     * MaterialComponentsTheme_snackbarButtonStyle (7757) are separate values.
     */
    public static final int Snackbar_snackbarButtonStyle = 8024;
    public static final int Snackbar_snackbarStyle = 8025;
    public static final int Snackbar_snackbarTextViewStyle = 8026;

    /**
     * SnackbarLayout_ spans 8027–8034, eight constants.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 8027;
    public static final int SnackbarLayout_android_maxWidth = 8028;
    public static final int SnackbarLayout_animationMode = 8029;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8030;
    public static final int SnackbarLayout_backgroundTint = 8031;
    public static final int SnackbarLayout_backgroundTintMode = 8032;
    public static final int SnackbarLayout_elevation = 8033;
    public static final int SnackbarLayout_maxActionInlineWidth = 8034;

    /**
     * Spinner_ spans 8035–8039. Spinner_popupTheme (8039), ActionBar_popupTheme (0x19ca, 6602) and
     * Toolbar_popupTheme (8197) are three separate values.
     */
    public static final int Spinner_android_dropDownWidth = 8035;
    public static final int Spinner_android_entries = 8036;
    public static final int Spinner_android_popupBackground = 8037;
    public static final int Spinner_android_prompt = 8038;
    public static final int Spinner_popupTheme = 8039;

    /**
     * State_ (8040–8041), StateListDrawable_ (8042–8047), StateListDrawableItem_ (8048) and
     * StateSet_ (8049) are consecutive.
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

    /**
     * SwitchButton_ spans 8050–8054, five constants.
     */
    public static final int SwitchButton_hasShadow = 8050;
    public static final int SwitchButton_isOpened = 8051;
    public static final int SwitchButton_primaryColorClose = 8052;
    public static final int SwitchButton_primaryColorDark = 8053;
    public static final int SwitchButton_primaryColorOpen = 8054;

    /**
     * SwitchCompat_ spans 8055–8068, fourteen constants. Its track, trackTint and trackTintMode
     * match attr 1059, 1064 and 1065 by name only.
     */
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

    /**
     * TabItem_ takes 8070–8072, three constants.
     */
    public static final int TabItem_android_icon = 8070;
    public static final int TabItem_android_layout = 8071;
    public static final int TabItem_android_text = 8072;

    /**
     * TabLayout_ spans 8073–8097, 25 constants.
     */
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

    /**
     * TextAppearance_ spans 8098–8113, sixteen constants. Its fontFamily (8110), its
     * android_fontFamily (8098) and AppCompatTextView_fontFamily (0x1a1b, 6683) are three
     * different values.
     */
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

    /**
     * This group holds a single constant, 8114.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 8114;

    /**
     * TextInputLayout_ spans 8115–8176, 62 constants, the largest decimal group after Layout_'s
     * 68.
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
    /**
     * The passwordToggle* constants take 8156–8160 and sit between hintTextColor and
     * placeholderText purely by alphabetical position.
     */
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

    /**
     * ThemeEnforcement_ takes 8177–8179, three constants.
     */
    public static final int ThemeEnforcement_android_textAppearance = 8177;
    public static final int ThemeEnforcement_enforceMaterialTheme = 8178;
    public static final int ThemeEnforcement_enforceTextAppearance = 8179;

    /**
     * Toolbar_ spans 8180–8209, 30 constants. Its contentInset* constants (8185–8190) repeat the
     * ActionBar_ names at 6583–6588.
     */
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
    /**
     * Toolbar_titleTextAppearance is 8208 and Toolbar_titleTextColor is 8209, while
     * attr.titleTextAppearance and attr.titleTextColor are 1046 and 1047. Constants with the same
     * name in different classes are independent numbers.
     */
    public static final int Toolbar_titleTextAppearance = 8208;
    public static final int Toolbar_titleTextColor = 8209;

    /**
     * Tooltip_ spans 8210–8216, seven constants.
     */
    public static final int Tooltip_android_layout_margin = 8210;
    public static final int Tooltip_android_minHeight = 8211;
    public static final int Tooltip_android_minWidth = 8212;
    public static final int Tooltip_android_padding = 8213;
    public static final int Tooltip_android_text = 8214;
    public static final int Tooltip_android_textAppearance = 8215;
    public static final int Tooltip_backgroundTint = 8216;

    /**
     * Transform_ spans 8217–8227, eleven constants.
     */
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

    /**
     * Transition_ spans 8228–8238, eleven constants. Its transitionDisable (8237) and
     * transitionFlags (8238) match attr 1066 and 1068 by name only.
     */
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
     * TwoLevelHeader_ spans 8239–8244, six constants.
     */
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 8239;
    public static final int TwoLevelHeader_srlEnableTwoLevel = 8240;
    public static final int TwoLevelHeader_srlFloorDuration = 8241;
    public static final int TwoLevelHeader_srlFloorRage = 8242;
    public static final int TwoLevelHeader_srlMaxRage = 8243;
    public static final int TwoLevelHeader_srlRefreshRage = 8244;

    /**
     * Variant_ spans 8245–8249, five constants.
     */
    public static final int Variant_constraints = 8245;
    public static final int Variant_region_heightLessThan = 8246;
    public static final int Variant_region_heightMoreThan = 8247;
    public static final int Variant_region_widthLessThan = 8248;
    public static final int Variant_region_widthMoreThan = 8249;

    /**
     * View_ spans 8250–8258, nine constants. View_theme (8258) and View_android_theme (8251) are
     * separate entries.
     */
    public static final int View_android_focusable = 8250;
    public static final int View_android_theme = 8251;
    public static final int View_paddingEnd = 8252;
    public static final int View_paddingStart = 8253;
    public static final int View_qxml = 8254;
    public static final int View_qxml_compat = 8255;
    public static final int View_qxml_debug = 8256;
    public static final int View_qxml_use_factory = 8257;
    public static final int View_theme = 8258;

    /**
     * ViewBackgroundHelper_ (8259–8261), ViewPager2_ (8262) and ViewStubCompat_ (8263–8265) follow
     * one another with no gaps.
     */
    public static final int ViewBackgroundHelper_android_background = 8259;
    public static final int ViewBackgroundHelper_backgroundTint = 8260;
    public static final int ViewBackgroundHelper_backgroundTintMode = 8261;

    public static final int ViewPager2_android_orientation = 8262;

    public static final int ViewStubCompat_android_id = 8263;
    public static final int ViewStubCompat_android_inflatedId = 8264;
    public static final int ViewStubCompat_android_layout = 8265;

    /**
     * The lower-case gsh_CountDownView_ group (8266–8270) comes after every upper-case group,
     * because ASCII places lower-case letters after upper-case ones.
     */
    public static final int gsh_CountDownView_countdownTime = 8266;
    public static final int gsh_CountDownView_progressTextColor = 8267;
    public static final int gsh_CountDownView_progressTextSize = 8268;
    public static final int gsh_CountDownView_ringColor = 8269;
    public static final int gsh_CountDownView_ringWidth = 8270;

    /**
     * wheelview_ spans 8271–8275 and ends the class. 8275 is the highest styleable value.
     */
    public static final int wheelview_Gravity = 8271;
    public static final int wheelview_dividerColor = 8272;
    public static final int wheelview_textColorCenter = 8273;
    public static final int wheelview_textColorOut = 8274;
    public static final int wheelview_textSize = 8275;
  }

  /**
   * Holds two runs: decimal 5844–5846 for the first three constants, then hex 0x1911 to 0x19b3
   * (6417–6579). The values 5847 through 6416 belong to no constant.
   */
  public static final class style {
    /**
     * 5844 is the lowest style value, and the two AlertDialog_ entries follow at 5845 and 5846.
     */
    public static final int AaimateModal = 5844;
    public static final int AlertDialog_AppCompat = 5845;
    public static final int AlertDialog_AppCompat_Light = 5846;
    /**
     * From here the literals are hex and written without spaces around '=', which does not change
     * the value. 0x1911 is 6417, which is 571 above AlertDialog_AppCompat_Light's 5846.
     */
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x1911;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x1912;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x1913;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x1914;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x1915;
    /**
     * The Widget_AppCompat_Light_ entries span 0x1911 to 0x1922 (6417–6434), eighteen constants.
     */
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
    /**
     * The Widget_AppCompat_ entries without Light span 0x1923 to 0x193b (6435–6459): 0x193b −
     * 0x1923 + 1 = 25 constants.
     */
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
     * Widget_Compat_ takes 0x193c and 0x193d (6460, 6461).
     */
    public static final int Widget_Compat_NotificationActionContainer=0x193c;
    public static final int Widget_Compat_NotificationActionText=0x193d;
    /**
     * Widget_Design_ spans 0x193e to 0x1948 (6462–6472), eleven constants.
     */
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
    /**
     * Widget_MaterialComponents_ spans 0x1949 to 0x19a8 (6473–6568): 168 − 73 + 1 = 96 constants
     * on 96 lines.
     */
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
    /**
     * Light_ActionBar_Solid (0x1976) falls in the middle of the MaterialComponents run because
     * "Light" sorts after "FloatingActionButton" and before "MaterialButtonToggleGroup".
     */
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=0x1976;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=0x1977;
    /**
     * The MaterialCalendar styles take 0x1978 to 0x1989 (6520–6537), eighteen constants.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar=0x1978;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day=0x1979;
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
    /**
     * The TextInputEditText_ and TextInputLayout_ styles take 0x1997 to 0x19a2 (6551–6562), twelve
     * constants.
     */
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
    /**
     * Widget_Support_CoordinatorLayout (0x19a9, 6569) is the last Widget_ entry.
     */
    public static final int Widget_Support_CoordinatorLayout=0x19a9;
    /**
     * Ten lower-case names follow, 0x19aa to 0x19b3 (6570–6579), placed last because lower-case
     * letters sort after upper-case ones.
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
    public static final int theme_customer_progress_dialog=0x19b3;
  }
  /**
   * Holds hex values 0x1303 to 0x13b4 (4867–5044): 0x13b4 − 0x1303 = 0xb1 = 177, plus one for the
   * first entry, gives the 178 constants on the lines below.
   */
  public static final class string {
    /**
     * The abc_ entries take 0x1303 to 0x132b (4867–4907), 41 constants.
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
    /**
     * These four entries take 0x132c to 0x132f (4908–4911) and sit between abc_ and ap_ by name.
     */
    public static final int accs_permission_description=0x132c;
    public static final int accs_permission_label=0x132d;
    public static final int agoo_permission_description=0x132e;
    public static final int agoo_permission_label=0x132f;
    public static final int ap_mode_open=0x1330;
    /**
     * app_name is 0x1331 (4913), while gsh_app_name below is 0x136e (4974). They are two separate
     * ids.
     */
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
    /**
     * The gsh_ strings begin at 0x133d (4925) and run to the end of the class at 0x13b4 (5044),
     * 0x77 + 1 = 120 constants.
     */
    public static final int gsh_accept=0x133d;
    public static final int gsh_accessToken=0x133e;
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
     * gsh_cancel_btn (0x1389), gsh_cancel_common (0x138b) and gsh_cancle (0x138e) each have their
     * own value, so replacing one name with another changes which id is referenced.
     */
    public static final int gsh_cancel_btn=0x1389;
    public static final int gsh_cancel_collection_text=0x138a;
    public static final int gsh_cancel_common=0x138b;
    public static final int gsh_cancel_search_look_device=0x138c;
    public static final int gsh_cancel_search_look_gw=0x138d;
    public static final int gsh_cancle=0x138e;
    public static final int gsh_cannot_add_yourself=0x138f;
    public static final int gsh_card_record_title=0x1390;
    /**
     * The gsh_cat_eye_ entries take 0x1391 to 0x13a8 (5009–5032), 24 constants. gsh_cateye follows
     * at 0x13a9 because '_' sorts before 'e' in ASCII.
     */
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
    public static final int gsh_changing=0x13b4;
  }

  /**
   * Holds hex values 0x111D to 0x12A3 (4381–4771), 391 constants written with upper-case hex
   * digits, which the compiler treats the same as lower-case. Each value is one above the previous
   * constant, and the blank lines between them change nothing.
   */
  public static final class layout {
    /**
     * The gsh_activity_ layouts run from 0x111D to 0x11EE (4381–4590): 0xD1 + 1 = 210 constants.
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
     * The gsh_adapter_ layouts run from 0x11EF to 0x121B (4591–4635), 45 constants.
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
     * The gsh_dialog_fragment_ layouts take 0x122F to 0x123A (4655–4666), twelve constants.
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
     * The gsh_fragment_ layouts take 0x1245 to 0x125A (4677–4698), 22 constants.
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
     * The gsh_item_ layouts take 0x1260 to 0x128B (4704–4747): 0x2B + 1 = 44 constants.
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

    /**
     * gsh_list_item_image (0x1296) and gsh_adapter_image_list_item (0x1201) are distinct ids with
     * similar names.
     */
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
     * 0x12A3 (4771) closes the layout class. The string class begins at 0x1303 (4867), so 4772
     * through 4866 belong to no constant.
     */
    public static final int gsh_popupwindow_select_floor_room=0x12A3;
  }

  /**
   * Holds decimal values 1 through 60, one per constant, in ASCII order of the names. The array
   * class continues the count at 61.
   */
  public static final class anim {

    /**
     * The abc_ entries take 1–12.
     */
    public static final int abc_fade_in=1;

    public static final int abc_fade_out=2;

    public static final int abc_grow_fade_in_from_bottom=3;

    public static final int abc_popup_enter=4;

    public static final int abc_popup_exit=5;

    public static final int abc_shrink_fade_out_from_bottom=6;

    public static final int abc_slide_in_bottom=7;

    public static final int abc_slide_in_top=8;

    public static final int abc_slide_out_bottom=9;

    public static final int abc_slide_out_top=10;

    public static final int abc_tooltip_enter=11;

    public static final int abc_tooltip_exit=12;

    /**
     * The btn_ entries take 13–24, and the design_ entries after them take 25–28.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation=13;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation=14;

    public static final int btn_checkbox_to_checked_icon_null_animation=15;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=16;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation=17;

    public static final int btn_checkbox_to_unchecked_icon_null_animation=18;

    public static final int btn_radio_to_off_mtrl_dot_group_animation=19;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation=20;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=21;

    public static final int btn_radio_to_on_mtrl_dot_group_animation=22;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation=23;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=24;

    public static final int design_bottom_sheet_slide_in=25;

    public static final int design_bottom_sheet_slide_out=26;

    public static final int design_snackbar_in=27;

    public static final int design_snackbar_out=28;

    /**
     * The gsh_ entries take 29–57, 29 constants.
     */
    public static final int gsh_act_fade_in=29;

    public static final int gsh_act_fade_out=30;

    public static final int gsh_act_slide_in=31;

    public static final int gsh_act_slide_out=32;

    public static final int gsh_anim_marquee_in=33;

    public static final int gsh_anim_marquee_out=34;

    public static final int gsh_custom_popup_in=35;

    public static final int gsh_custom_popup_out=36;

    public static final int gsh_error_x_in=37;

    public static final int gsh_fade_in=38;

    public static final int gsh_fade_out=39;

    public static final int gsh_modal_in=40;

    public static final int gsh_modal_out=41;

    public static final int gsh_pop_hide_down=42;

    public static final int gsh_pop_show_down=43;

    public static final int gsh_roration=44;

    public static final int gsh_show_from_bottom=45;

    public static final int gsh_slide_in_bottom=46;

    public static final int gsh_slide_in_from_right=47;

    public static final int gsh_slide_out_bottom=48;

    public static final int gsh_slide_out_from_left=49;

    public static final int gsh_support_act_fade_in=50;

    public static final int gsh_support_act_fade_out=51;

    public static final int gsh_support_act_slide_in=52;

    public static final int gsh_support_act_slide_out=53;

    public static final int gsh_support_slide_down=54;

    public static final int gsh_support_slide_up=55;

    public static final int gsh_top_in=56;

    public static final int gsh_top_out=57;

    /**
     * The mtrl_ entries take 58–60 and close the class.
     */
    public static final int mtrl_bottom_sheet_slide_in=58;

    public static final int mtrl_bottom_sheet_slide_out=59;

    public static final int mtrl_card_lowers_interpolator=60;
    }
  /**
   * Holds a single constant. Its value 61 is one above anim's last constant,
   * mtrl_card_lowers_interpolator at 60.
   */
  public static final class array {

    /**
     * The ids landscape_voiceTalk (8576) and protrait_voiceTalk (8665) share this suffix but are
     * separate numbers from 61.
     */
    public static final int voiceTalk=61;
    }
  /**
   * Holds decimal values 1046 to 1101, 56 constants from titleTextAppearance to yearTodayStyle. No
   * constant anywhere in the file uses a value between array's 61 and 1046.
   */
  public static final class attr {


    /**
     * The two blank lines between constants do not affect numbering, which still rises by one per
     * constant.
     */
    public static final int titleTextAppearance=1046;


    public static final int titleTextColor=1047;


    public static final int titleTextStyle=1048;


    public static final int toolbarId=1049;


    public static final int toolbarNavigationButtonStyle=1050;


    public static final int toolbarStyle=1051;


    public static final int tooltipForegroundColor=1052;


    public static final int tooltipFrameBackground=1053;


    public static final int tooltipStyle=1054;


    public static final int tooltipText=1055;


    public static final int touchAnchorId=1056;


    public static final int touchAnchorSide=1057;


    public static final int touchRegionId=1058;


    public static final int track=1059;


    public static final int trackColor=1060;


    public static final int trackColorActive=1061;


    public static final int trackColorInactive=1062;


    public static final int trackHeight=1063;


    public static final int trackTint=1064;


    public static final int trackTintMode=1065;


    public static final int transitionDisable=1066;


    public static final int transitionEasing=1067;


    public static final int transitionFlags=1068;


    public static final int transitionPathRotate=1069;


    public static final int transitionShapeAppearance=1070;


    public static final int triggerId=1071;


    public static final int triggerReceiver=1072;


    public static final int triggerSlack=1073;


    public static final int ttcIndex=1074;


    /**
     * useCompatPadding (1075) shares its ending with CardView_cardUseCompatPadding (0x1ad7, 6871),
     * but they are separate constants.
     */
    public static final int useCompatPadding=1075;


    public static final int useMaterialThemeColors=1076;


    public static final int values=1077;


    public static final int verticalOffset=1078;


    public static final int viewAspectRatio=1079;


    public static final int viewInflaterClass=1080;


    public static final int visibilityMode=1081;


    public static final int voiceIcon=1082;


    /**
     * warmth through waveVariesBy take 1083–1088, and no styleable constant in this file ends with
     * any of these six names.
     */
    public static final int warmth=1083;


    public static final int waveDecay=1084;


    public static final int waveOffset=1085;


    public static final int wavePeriod=1086;


    public static final int waveShape=1087;


    public static final int waveVariesBy=1088;


    public static final int windowActionBar=1089;


    public static final int windowActionBarOverlay=1090;


    public static final int windowActionModeOverlay=1091;


    public static final int windowFixedHeightMajor=1092;


    public static final int windowFixedHeightMinor=1093;


    public static final int windowFixedWidthMajor=1094;


    public static final int windowFixedWidthMinor=1095;


    public static final int windowMinWidthMajor=1096;


    public static final int windowMinWidthMinor=1097;


    public static final int windowNoTitle=1098;


    public static final int yearSelectedStyle=1099;


    public static final int yearStyle=1100;


    /**
     * 1101 is the highest attr value.
     */
    public static final int yearTodayStyle=1101;
    }
  /**
   * View ids for the @BindView/@OnClick annotations. The bindings (the _ViewBinding classes)
   * read R.id, never these; values run on from 8276, distinct from every other constant here.
   */
  public static final class id {
    /**
     * 9050 − 8276 + 1 = 775 constants, one per line, in ASCII order of the names except for the
     * final entry.
     */
    public static final int add_view=8276;
    public static final int afreshStudyBtn=8277;
    public static final int airStudyLayout=8278;
    public static final int alarm_btn=8279;
    public static final int alarm_empty=8280;
    public static final int alarm_empty_text=8281;
    public static final int alarm_layout=8282;
    public static final int alarm_line=8283;
    public static final int all_select=8284;
    public static final int anim_pause=8285;
    public static final int anim_play=8286;
    public static final int anim_reverse=8287;
    public static final int anim_view=8288;
    public static final int appBarLayout=8289;
    public static final int arl_mycode=8290;
    public static final int back=8291;
    public static final int back_button=8292;
    public static final int backup_btn=8293;
    public static final int backup_size=8294;
    public static final int backup_time=8295;
    public static final int banner=8296;
    public static final int banners=8297;
    /**
     * btnNext (8298), btn_next (8313), next (8645), nextBtn (8646) and next_btn (8647) are five
     * distinct ids that differ only by case, underscores and word order.
     */
    public static final int btnNext=8298;
    public static final int btnOneCurtain=8299;
    public static final int btnTwoCurtain=8300;
    public static final int btn_add=8301;
    public static final int btn_add_device=8302;
    public static final int btn_alarm=8303;
    public static final int btn_cancel=8304;
    public static final int btn_complete=8305;
    public static final int btn_confirm=8306;
    public static final int btn_del=8307;
    public static final int btn_delete=8308;
    public static final int btn_doorbellRefer=8309;
    public static final int btn_environment=8310;
    public static final int btn_login=8311;
    public static final int btn_look_dev=8312;
    public static final int btn_next=8313;
    public static final int btn_normal=8314;
    public static final int btn_open_h5=8315;
    public static final int btn_read=8316;
    public static final int btn_reduce=8317;
    public static final int btn_refer=8318;
    public static final int btn_submit=8319;
    public static final int btn_test_auth=8320;
    public static final int btn_test_bind=8321;
    public static final int btn_test_cancle=8322;
    public static final int btn_test_detail=8323;
    public static final int btn_test_list=8324;
    public static final int btn_update=8325;
    public static final int btn_wechat=8326;
    public static final int button_linearLayout=8327;
    public static final int camera_layout=8328;
    public static final int cancel=8329;
    public static final int cancel_txt=8330;
    public static final int captureImg=8331;
    /**
     * cb_1 to cb_7 are 8332 to 8338, so cb_n equals 8331 + n for n from 1 to 7. This holds only
     * while no new name sorts between them.
     */
    public static final int cb_1=8332;
    public static final int cb_2=8333;
    public static final int cb_3=8334;
    public static final int cb_4=8335;
    public static final int cb_5=8336;
    public static final int cb_6=8337;
    public static final int cb_7=8338;
    public static final int cb_dehumidifier=8339;
    /**
     * cb_f1 to cb_f7 are 8340 to 8346; cb_ok and the other cb_ names fill the values on either
     * side.
     */
    public static final int cb_f1=8340;
    public static final int cb_f2=8341;
    public static final int cb_f3=8342;
    public static final int cb_f4=8343;
    public static final int cb_f5=8344;
    public static final int cb_f6=8345;
    public static final int cb_f7=8346;
    public static final int cb_heating=8347;
    public static final int cb_high_wind=8348;
    public static final int cb_low_wind=8349;
    public static final int cb_middle_wind=8350;
    public static final int cb_ok=8351;
    public static final int cb_one_check=8352;
    public static final int cb_one_close=8353;
    public static final int cb_one_open=8354;
    public static final int cb_one_pause=8355;
    public static final int cb_refrigeration=8356;
    public static final int cb_socket_close=8357;
    public static final int cb_socket_open=8358;
    public static final int cb_two_check=8359;
    public static final int cb_two_close=8360;
    public static final int cb_two_open=8361;
    public static final int cb_two_pause=8362;
    public static final int cb_usb_close=8363;
    public static final int cb_usb_open=8364;
    public static final int cb_wind=8365;
    public static final int center_playBtn=8366;
    public static final int cet_addr_data=8367;
    public static final int charge=8368;
    public static final int cirImg_user=8369;
    /**
     * The cl_ ids take 8370–8382, thirteen constants.
     */
    public static final int cl_any_open=8370;
    public static final int cl_broken=8371;
    public static final int cl_close=8372;
    public static final int cl_defence=8373;
    public static final int cl_message=8374;
    public static final int cl_multi_open_try=8375;
    public static final int cl_power=8376;
    public static final int cl_reset=8377;
    public static final int cl_safe_mode=8378;
    public static final int cl_sb_temp=8379;
    public static final int cl_socket=8380;
    public static final int cl_temp_loop=8381;
    public static final int cl_usb=8382;
    public static final int close=8383;
    public static final int close_view=8384;
    public static final int code_edit=8385;
    public static final int colorPickerView=8386;
    public static final int colortempSeekBar=8387;
    public static final int confirm=8388;
    public static final int cool=8389;
    public static final int curtain_seek_bar=8390;
    public static final int cutvideoImg=8391;
    public static final int cutvideo_img=8392;
    public static final int defence_img=8393;
    public static final int del_phone_img=8394;
    public static final int deviceImg=8395;
    public static final int deviceQulity=8396;
    public static final int deviceSwitch=8397;
    public static final int deviceSwitchOpen=8398;
    public static final int device_battery=8399;
    public static final int device_battery_layout=8400;
    public static final int device_config_img=8401;
    public static final int device_img=8402;
    public static final int device_layout=8403;
    public static final int device_name=8404;
    public static final int device_num=8405;
    public static final int device_offline=8406;
    public static final int device_online=8407;
    public static final int device_sure=8408;
    public static final int device_switch=8409;
    public static final int device_switch_close=8410;
    public static final int device_switch_open=8411;
    public static final int device_wifi_name_tv=8412;
    public static final int device_wifi_pwd_tv=8413;
    public static final int dialog_close=8414;
    public static final int divider_type=8415;
    public static final int doorbell_empty=8416;
    public static final int doorbell_empty_text=8417;
    public static final int dormancyText=8418;
    public static final int dormancy_cancel=8419;
    public static final int dormancy_layout=8420;
    public static final int dormancy_sure=8421;
    public static final int dry=8422;
    public static final int electricFanStudy=8423;
    public static final int empty_img=8424;
    public static final int empty_time=8425;
    public static final int empty_title=8426;
    public static final int empty_view=8427;
    public static final int endTime=8428;
    public static final int enter_device=8429;
    public static final int enter_device_line=8430;
    /**
     * etDevice (8431) and et_device (8439) are separate ids that differ only by case and an
     * underscore.
     */
    public static final int etDevice=8431;
    public static final int etOne=8432;
    public static final int etPhone=8433;
    public static final int etThree=8434;
    public static final int etTwo=8435;
    public static final int et_addr=8436;
    public static final int et_auto_name=8437;
    public static final int et_code=8438;
    public static final int et_device=8439;
    public static final int et_device_list_sn=8440;
    public static final int et_family_name=8441;
    public static final int et_gateway_id=8442;
    public static final int et_h5_url=8443;
    public static final int et_input=8444;
    public static final int et_oss_url=8445;
    public static final int et_plan_name=8446;
    public static final int et_psw_input=8447;
    public static final int et_pwd=8448;
    public static final int et_search=8449;
    public static final int et_ssid=8450;
    public static final int et_test_h5_url=8451;
    public static final int et_url=8452;
    public static final int expandable_listView=8453;
    public static final int failText=8454;
    public static final int fastPlayBtn=8455;
    public static final int file_size=8456;
    public static final int floorheatingSeekBar=8457;
    public static final int floorheating_seekBar=8458;
    public static final int flowlayout=8459;
    public static final int fullScreen=8460;
    public static final int gateway_restart=8461;
    public static final int gp_err_psw_tip=8462;
    public static final int gp_err_tip=8463;
    public static final int gp_open=8464;
    public static final int gp_switch=8465;
    public static final int group=8466;
    public static final int heat=8467;
    public static final int high_wind=8468;
    public static final int id_main_linear=8469;
    public static final int imageAirbox=8470;
    public static final int imageAircondition=8471;
    public static final int imageCombustibleGas=8472;
    public static final int imageDoorMagnetism=8473;
    public static final int imageGate=8474;
    public static final int imageInfrared=8475;
    public static final int image_famliy=8476;
    /**
     * image_one_switch, image_three_switch and image_two_switch take 8477–8479 in alphabetical
     * order, so "three" gets the middle value, not the last.
     */
    public static final int image_one_switch=8477;
    public static final int image_three_switch=8478;
    public static final int image_two_switch=8479;
    public static final int imgView_right=8480;
    public static final int img_add=8481;
    public static final int img_back=8482;
    public static final int img_bg=8483;
    public static final int img_btn=8484;
    public static final int img_code=8485;
    public static final int img_common_set=8486;
    public static final int img_defence_state=8487;
    public static final int img_dehumidifier=8488;
    public static final int img_empty_tip=8489;
    public static final int img_head_bg=8490;
    public static final int img_heating=8491;
    public static final int img_high_wind=8492;
    public static final int img_high_wind_speed_tip=8493;
    public static final int img_lock_state=8494;
    public static final int img_low_wind=8495;
    public static final int img_low_wind_speed_tip=8496;
    public static final int img_middle_wind=8497;
    public static final int img_minus=8498;
    public static final int img_qq_chat=8499;
    public static final int img_refrigeration=8500;
    public static final int img_seek_bg_tip=8501;
    public static final int img_seek_tip=8502;
    public static final int img_send_wind=8503;
    public static final int img_shelter=8504;
    public static final int img_show_pwd=8505;
    public static final int img_switch=8506;
    public static final int img_tip=8507;
    public static final int img_user_temp=8508;
    public static final int img_we_chat=8509;
    public static final int indicator_light=8510;
    public static final int indicator_light_btn=8511;
    public static final int infraredStudyTip=8512;
    public static final int install_button=8513;
    public static final int ivAlarmCheck=8514;
    /**
     * ivBack (8515) and iv_back (8531) are separate ids, as are ivClose (8517) and iv_close
     * (8534).
     */
    public static final int ivBack=8515;
    public static final int ivBrightness=8516;
    public static final int ivClose=8517;
    public static final int ivColoredlight=8518;
    public static final int ivColortemperature=8519;
    public static final int ivLight=8520;
    public static final int ivNotDisturbCheck=8521;
    public static final int ivOpen=8522;
    public static final int ivPause=8523;
    public static final int ivSystemCheck=8524;
    public static final int iv_addDev_close=8525;
    public static final int iv_addTask=8526;
    public static final int iv_add_device=8527;
    public static final int iv_add_scene=8528;
    public static final int iv_anion=8529;
    public static final int iv_arrow=8530;
    public static final int iv_back=8531;
    public static final int iv_check=8532;
    public static final int iv_check_all=8533;
    public static final int iv_close=8534;
    public static final int iv_close_sdk=8535;
    public static final int iv_device=8536;
    public static final int iv_doorlock=8537;
    public static final int iv_family_name=8538;
    public static final int iv_high=8539;
    public static final int iv_low=8540;
    public static final int iv_middle=8541;
    public static final int iv_mode=8542;
    public static final int iv_no_data=8543;
    public static final int iv_offline_arrow=8544;
    public static final int iv_open=8545;
    public static final int iv_pause=8546;
    public static final int iv_play=8547;
    public static final int iv_play_pause=8548;
    public static final int iv_qrcode_scan=8549;
    public static final int iv_red_dot=8550;
    public static final int iv_search=8551;
    public static final int iv_sleep=8552;
    public static final int iv_socket_check=8553;
    public static final int iv_sort=8554;
    public static final int iv_swing_wind=8555;
    public static final int iv_switch=8556;
    public static final int iv_switch_screen=8557;
    public static final int iv_time=8558;
    public static final int iv_timing=8559;
    public static final int iv_usb_check=8560;
    public static final int iv_user_temp=8561;
    public static final int iv_wind_speed=8562;
    public static final int key_name=8563;
    /**
     * The landscape ids take 8564–8578, fifteen constants, with landscapeBar (8564) and
     * landscape_bar (8568) as separate entries.
     */
    public static final int landscapeBar=8564;
    public static final int landscapeCapture=8565;
    public static final int landscapeCaptureBtn=8566;
    public static final int landscapeTailor=8567;
    public static final int landscape_bar=8568;
    public static final int landscape_captureImg=8569;
    public static final int landscape_cutvideo_img=8570;
    public static final int landscape_deviceQulity=8571;
    public static final int landscape_play=8572;
    public static final int landscape_talkGif=8573;
    public static final int landscape_talkImg=8574;
    public static final int landscape_talkTip=8575;
    public static final int landscape_voiceTalk=8576;
    public static final int landscape_voiceTalkImg=8577;
    public static final int landscape_voicevolumeImg=8578;
    public static final int lav_home_view=8579;
    public static final int lav_me_view=8580;
    public static final int lav_play_view=8581;
    public static final int lav_scene_view=8582;
    public static final int leftArrow=8583;
    public static final int left_arrow=8584;
    public static final int llDimmerLayout=8585;
    public static final int llErr=8586;
    public static final int llOneLayout=8587;
    public static final int llTwoLayout=8588;
    public static final int ll_addOptional=8589;
    public static final int ll_anion=8590;
    public static final int ll_banner_error=8591;
    public static final int ll_content=8592;
    public static final int ll_control_layout=8593;
    public static final int ll_defence_analysis=8594;
    public static final int ll_end_time=8595;
    public static final int ll_environment_analysis=8596;
    /**
     * The weekday ids follow name order, not weekday order: ll_friday 8597, ll_monday 8600,
     * ll_saturday 8609, ll_sunday 8613, ll_thursday 8616, ll_tuesday 8618, ll_wednesday 8620. A
     * day's position in the week cannot be derived from its value.
     */
    public static final int ll_friday=8597;
    public static final int ll_hum_layout=8598;
    public static final int ll_mode=8599;
    public static final int ll_monday=8600;
    public static final int ll_no_data=8601;
    public static final int ll_offline=8602;
    public static final int ll_phone_err_tips=8603;
    public static final int ll_plan_name=8604;
    public static final int ll_play_btn=8605;
    public static final int ll_pm_layout=8606;
    public static final int ll_progress_value=8607;
    public static final int ll_recommend_error=8608;
    public static final int ll_saturday=8609;
    public static final int ll_scene_empty=8610;
    public static final int ll_sleep=8611;
    public static final int ll_start_time=8612;
    public static final int ll_sunday=8613;
    public static final int ll_swing_wind=8614;
    public static final int ll_tem_layout=8615;
    public static final int ll_thursday=8616;
    public static final int ll_timing=8617;
    public static final int ll_tuesday=8618;
    public static final int ll_update=8619;
    public static final int ll_wednesday=8620;
    public static final int ll_wind_speed=8621;
    public static final int llayout_add=8622;
    public static final int llayout_delete=8623;
    public static final int login_btn=8624;
    public static final int lottieAnimView=8625;
    public static final int lottie_env=8626;
    public static final int lottie_safe=8627;
    public static final int low_wind=8628;
    public static final int lv_mete=8629;
    public static final int lv_mete_hum=8630;
    public static final int lv_mete_pm=8631;
    public static final int lv_mete_tem=8632;
    public static final int lv_state=8633;
    public static final int lv_value=8634;
    public static final int lv_value_hum=8635;
    public static final int lv_value_pm=8636;
    public static final int lv_value_tem=8637;
    public static final int match_programme=8638;
    public static final int match_tip_text=8639;
    public static final int mid_wind=8640;
    public static final int monitor_status=8641;
    public static final int myCollection_layout=8642;
    public static final int nested_scrollview=8643;
    public static final int new_pwd_edit=8644;
    public static final int next=8645;
    public static final int nextBtn=8646;
    public static final int next_btn=8647;
    public static final int old_pwd_edit=8648;
    public static final int old_pwd_layout=8649;
    public static final int open_btn=8650;
    public static final int pblarge=8651;
    public static final int phone_edit=8652;
    public static final int playBtn=8653;
    public static final int playImg=8654;
    public static final int playRl=8655;
    public static final int portraitBar=8656;
    public static final int portrait_bar=8657;
    public static final int portrait_capture=8658;
    public static final int portrait_record=8659;
    public static final int portrait_scale=8660;
    public static final int position=8661;
    public static final int programme_count=8662;
    public static final int progress=8663;
    public static final int progressText=8664;
    public static final int protrait_voiceTalk=8665;
    /**
     * ptzControlLy and the ptz_ ids take 8666–8672, seven constants.
     */
    public static final int ptzControlLy=8666;
    public static final int ptz_bottom_btn=8667;
    public static final int ptz_btn=8668;
    public static final int ptz_layout=8669;
    public static final int ptz_left_btn=8670;
    public static final int ptz_right_btn=8671;
    public static final int ptz_top_btn=8672;
    public static final int pwd_edit=8673;
    public static final int rc_allAlarm=8674;
    public static final int rc_device=8675;
    public static final int realplaySv=8676;
    public static final int realplay_play_rl=8677;
    public static final int realplay_sv=8678;
    public static final int recommend_err=8679;
    public static final int recommend_rc=8680;
    public static final int recordDate=8681;
    public static final int recordLayout=8682;
    public static final int recordTime=8683;
    public static final int record_layout=8684;
    public static final int record_time=8685;
    public static final int recovery_btn=8686;
    /**
     * recycler (8687), recycler_view (8691) and recyclerview (8692) are three different ids.
     */
    public static final int recycler=8687;
    public static final int recyclerTab=8688;
    public static final int recycler_empty=8689;
    public static final int recycler_search=8690;
    public static final int recycler_view=8691;
    public static final int recyclerview=8692;
    public static final int refreshLayout=8693;
    public static final int refresh_layout=8694;
    public static final int reset=8695;
    public static final int reset_alarm=8696;
    public static final int resultBtn=8697;
    public static final int retryBtn=8698;
    public static final int retry_btn=8699;
    public static final int retry_load_banner=8700;
    public static final int retry_load_recommend=8701;
    public static final int rightArrow=8702;
    public static final int right_arrow=8703;
    public static final int rlChildLayout=8704;
    public static final int rlColorPickerViewLayout=8705;
    public static final int rlModuleFirmwareVersion=8706;
    public static final int rlOne=8707;
    public static final int rlParentLayout=8708;
    public static final int rlRoom=8709;
    public static final int rlThree=8710;
    public static final int rlTwo=8711;
    public static final int rlUpgradeLayout=8712;
    public static final int rl_addr=8713;
    public static final int rl_alarm=8714;
    public static final int rl_alarm_layout=8715;
    public static final int rl_all_day=8716;
    public static final int rl_background_color=8717;
    public static final int rl_check_all=8718;
    public static final int rl_common_device=8719;
    public static final int rl_contact_us=8720;
    public static final int rl_content=8721;
    public static final int rl_defensePlan=8722;
    public static final int rl_device=8723;
    public static final int rl_device_experience=8724;
    public static final int rl_doorbell_layout=8725;
    public static final int rl_end=8726;
    public static final int rl_env=8727;
    public static final int rl_family=8728;
    public static final int rl_family_member=8729;
    public static final int rl_feedback=8730;
    public static final int rl_floor=8731;
    public static final int rl_header=8732;
    public static final int rl_help_you=8733;
    public static final int rl_module_firmware_version=8734;
    public static final int rl_monitoring=8735;
    public static final int rl_motion=8736;
    public static final int rl_phone_search=8737;
    public static final int rl_progressBar=8738;
    public static final int rl_progress_bar=8739;
    public static final int rl_room=8740;
    public static final int rl_safe=8741;
    public static final int rl_scan=8742;
    public static final int rl_scene=8743;
    public static final int rl_security_alarm_auth=8744;
    public static final int rl_setting=8745;
    public static final int rl_shopping_mall=8746;
    public static final int rl_start=8747;
    public static final int rl_status_bar=8748;
    public static final int rl_time=8749;
    public static final int rl_update=8750;
    public static final int roomArrow=8751;
    public static final int room_arrow=8752;
    /**
     * rv (8753) starts the rv run, which ends at rv_voice (8791), 39 constants.
     */
    public static final int rv=8753;
    public static final int rvAirConditionControl=8754;
    public static final int rvCurtainControl=8755;
    public static final int rvDoorLockControl=8756;
    public static final int rvMsg=8757;
    public static final int rvNewWindControl=8758;
    public static final int rvRoomContral=8759;
    public static final int rvSweepControl=8760;
    public static final int rvThirdSwitchControl=8761;
    public static final int rv_action=8762;
    public static final int rv_addAction=8763;
    public static final int rv_alarm=8764;
    public static final int rv_bind=8765;
    public static final int rv_binding=8766;
    public static final int rv_content=8767;
    public static final int rv_device=8768;
    public static final int rv_device_list=8769;
    public static final int rv_excute=8770;
    public static final int rv_linkage=8771;
    public static final int rv_list=8772;
    public static final int rv_manager=8773;
    public static final int rv_mandatory=8774;
    public static final int rv_noDataMandatory=8775;
    public static final int rv_noDataOptional=8776;
    public static final int rv_noDataTask=8777;
    public static final int rv_no_device_action=8778;
    public static final int rv_optional=8779;
    public static final int rv_recommend_scene=8780;
    public static final int rv_record=8781;
    public static final int rv_repeat=8782;
    public static final int rv_scene=8783;
    public static final int rv_scene_panel=8784;
    public static final int rv_sensor=8785;
    public static final int rv_sw=8786;
    public static final int rv_task=8787;
    public static final int rv_timeView=8788;
    public static final int rv_type=8789;
    public static final int rv_user_view=8790;
    public static final int rv_voice=8791;
    public static final int sb_all_day=8792;
    public static final int sb_brightness=8793;
    public static final int sb_brilliance=8794;
    public static final int sb_close_time=8795;
    public static final int sb_color_temp=8796;
    public static final int sb_color_temperature=8797;
    public static final int sb_wind_speed=8798;
    /**
     * sceneName (8799) and scene_name (8801) are separate ids.
     */
    public static final int sceneName=8799;
    public static final int scene_info=8800;
    public static final int scene_name=8801;
    public static final int scene_rv=8802;
    public static final int seekArc=8803;
    public static final int seekBar=8804;
    public static final int seekBarLayout=8805;
    public static final int seek_arc=8806;
    public static final int seek_bar=8807;
    public static final int seek_tip=8808;
    public static final int seekbar=8809;
    public static final int select_bg=8810;
    public static final int select_room=8811;
    public static final int send_time=8812;
    public static final int sf_refresh=8813;
    public static final int shelter_layout=8814;
    public static final int show_new_pwd_img=8815;
    public static final int show_old_pwd_img=8816;
    public static final int show_pwd_img=8817;
    public static final int show_two_pwd_img=8818;
    public static final int skip=8819;
    /**
     * smartRefresh (8820), smart_refresh (8821), smart_refreshLayout (8822) and smartrefresh
     * (8823) are four adjacent but distinct ids, with 'R' sorting before '_' and '_' before 'r'.
     */
    public static final int smartRefresh=8820;
    public static final int smart_refresh=8821;
    public static final int smart_refreshLayout=8822;
    public static final int smartrefresh=8823;
    public static final int spinner=8824;
    public static final int startTime=8825;
    public static final int statusImg=8826;
    public static final int submit=8827;
    /**
     * sw_one, sw_three and sw_two are 8828–8830 in alphabetical order, as are switch_one,
     * switch_three and switch_two at 8846–8848.
     */
    public static final int sw_one=8828;
    public static final int sw_three=8829;
    public static final int sw_two=8830;
    public static final int switchBtn=8831;
    public static final int switchLayout=8832;
    public static final int switchOne=8833;
    public static final int switchThree=8834;
    public static final int switchTwo=8835;
    public static final int switch_btn=8836;
    public static final int switch_button_hum=8837;
    public static final int switch_button_pm=8838;
    public static final int switch_button_tem=8839;
    public static final int switch_common_device=8840;
    public static final int switch_layout=8841;
    public static final int switch_off=8842;
    public static final int switch_off_btn=8843;
    public static final int switch_on=8844;
    public static final int switch_on_btn=8845;
    public static final int switch_one=8846;
    public static final int switch_three=8847;
    public static final int switch_two=8848;
    public static final int tabLayout=8849;
    public static final int tab_layout_room=8850;
    public static final int talkBack=8851;
    public static final int talkGif=8852;
    public static final int talkImg=8853;
    public static final int talkTip=8854;
    public static final int talk_layout=8855;
    public static final int talk_voice=8856;
    public static final int tempUnit=8857;
    public static final int temp_add=8858;
    public static final int temp_sub=8859;
    public static final int testResultLinearLayout=8860;
    public static final int textTip=8861;
    public static final int timeCountDown=8862;
    public static final int timeCountDownLayout=8863;
    public static final int timeTip=8864;
    /**
     * titleBar (8865), title_bar (8866) and titlebar (8867) are three distinct ids.
     */
    public static final int titleBar=8865;
    public static final int title_bar=8866;
    public static final int titlebar=8867;
    public static final int tl_title=8868;
    public static final int tran_portrait_bar=8869;
    public static final int tv2_brightness=8870;
    public static final int tvBoxStudyLayout=8871;
    public static final int tvClause=8872;
    public static final int tvDefense=8873;
    public static final int tvDelete=8874;
    public static final int tvFactory=8875;
    public static final int tvInfrared=8876;
    public static final int tvModuleFirmwareVersion=8877;
    public static final int tvOneCurtain=8878;
    public static final int tvOneTitle=8879;
    public static final int tvPhoneNumber=8880;
    public static final int tvRoom=8881;
    public static final int tvScene1=8882;
    public static final int tvScene2=8883;
    public static final int tvSn=8884;
    public static final int tvTemperature=8885;
    public static final int tvTip=8886;
    public static final int tvTitle=8887;
    public static final int tvTwoCurtain=8888;
    public static final int tvType=8889;
    public static final int tvUndefense=8890;
    public static final int tvUserName=8891;
    public static final int tv_Username=8892;
    public static final int tv_action=8893;
    public static final int tv_add_device=8894;
    public static final int tv_add_prompt=8895;
    public static final int tv_add_template=8896;
    public static final int tv_addr_city=8897;
    public static final int tv_air_mode=8898;
    public static final int tv_air_temp=8899;
    public static final int tv_air_volume=8900;
    public static final int tv_alarmLevel=8901;
    public static final int tv_bind=8902;
    public static final int tv_brilliance_value=8903;
    public static final int tv_cancel=8904;
    public static final int tv_change=8905;
    public static final int tv_change_mode=8906;
    public static final int tv_clause=8907;
    public static final int tv_color_temperature_value=8908;
    public static final int tv_common_device_tip=8909;
    public static final int tv_confirm=8910;
    public static final int tv_connect=8911;
    public static final int tv_content=8912;
    public static final int tv_cur_mode=8913;
    public static final int tv_current_time=8914;
    public static final int tv_defence_value=8915;
    public static final int tv_defense=8916;
    public static final int tv_delay_off=8917;
    public static final int tv_delete=8918;
    public static final int tv_delete_plan=8919;
    public static final int tv_device_list=8920;
    public static final int tv_device_mac=8921;
    public static final int tv_disconnect=8922;
    public static final int tv_door_status=8923;
    public static final int tv_door_tip=8924;
    public static final int tv_duration=8925;
    public static final int tv_empty=8926;
    public static final int tv_empty_tip=8927;
    public static final int tv_end=8928;
    public static final int tv_end_device_list=8929;
    public static final int tv_end_time=8930;
    public static final int tv_enjoy_chat=8931;
    public static final int tv_environment_label=8932;
    public static final int tv_environment_value=8933;
    public static final int tv_err_input=8934;
    public static final int tv_err_psw_input=8935;
    public static final int tv_excute=8936;
    public static final int tv_factory=8937;
    public static final int tv_family_name=8938;
    public static final int tv_firmwareVersion=8939;
    public static final int tv_floor=8940;
    public static final int tv_floor_name=8941;
    public static final int tv_forget_password=8942;
    /**
     * The weekday status ids also follow name order: tv_friday_status 8943, tv_monday_status 8967,
     * tv_saturday_status 8990, tv_sunday_status 9000, tv_thursday_status 9005, tv_tuesday_status
     * 9012, tv_wednesday_status 9024.
     */
    public static final int tv_friday_status=8943;
    public static final int tv_get_code=8944;
    public static final int tv_global_btn=8945;
    public static final int tv_global_desc=8946;
    public static final int tv_global_name=8947;
    public static final int tv_gwVersion=8948;
    public static final int tv_hardwareVersion=8949;
    public static final int tv_high=8950;
    public static final int tv_home_text=8951;
    public static final int tv_ip_addr=8952;
    public static final int tv_jia=8953;
    public static final int tv_jian=8954;
    public static final int tv_lable_end=8955;
    public static final int tv_lable_start=8956;
    public static final int tv_lack_device=8957;
    public static final int tv_linkage=8958;
    public static final int tv_lock_state=8959;
    public static final int tv_low=8960;
    public static final int tv_mac=8961;
    public static final int tv_me_text=8962;
    public static final int tv_mid=8963;
    public static final int tv_model_name=8964;
    public static final int tv_modle_name=8965;
    public static final int tv_module_firmware_version=8966;
    public static final int tv_monday_status=8967;
    public static final int tv_no_data_desc=8968;
    public static final int tv_offline_desc=8969;
    public static final int tv_ok_tip=8970;
    public static final int tv_one_switch_name=8971;
    public static final int tv_operate=8972;
    public static final int tv_phone=8973;
    public static final int tv_planName=8974;
    public static final int tv_play_text=8975;
    public static final int tv_power=8976;
    public static final int tv_privacy_protocol=8977;
    public static final int tv_progress_value=8978;
    public static final int tv_psw=8979;
    public static final int tv_random=8980;
    public static final int tv_recommend=8981;
    public static final int tv_recommend_title=8982;
    public static final int tv_record_more=8983;
    public static final int tv_refresh=8984;
    public static final int tv_relation=8985;
    public static final int tv_replace=8986;
    public static final int tv_room=8987;
    public static final int tv_safety_label=8988;
    public static final int tv_safety_value=8989;
    public static final int tv_saturday_status=8990;
    public static final int tv_scene_text=8991;
    public static final int tv_search=8992;
    public static final int tv_send_phone=8993;
    public static final int tv_send_tip=8994;
    public static final int tv_sn=8995;
    public static final int tv_socket_delay_off=8996;
    public static final int tv_sort=8997;
    public static final int tv_start=8998;
    public static final int tv_start_time=8999;
    public static final int tv_sunday_status=9000;
    public static final int tv_switch_socket_name=9001;
    public static final int tv_switch_usb_name=9002;
    public static final int tv_temp=9003;
    public static final int tv_temperature=9004;
    public static final int tv_thursday_status=9005;
    public static final int tv_time=9006;
    public static final int tv_tip=9007;
    public static final int tv_tip1=9008;
    public static final int tv_title=9009;
    public static final int tv_top_tips=9010;
    public static final int tv_total_time=9011;
    public static final int tv_tuesday_status=9012;
    public static final int tv_two_switch_name=9013;
    public static final int tv_type=9014;
    public static final int tv_type_tip=9015;
    public static final int tv_usb_delay_off=9016;
    public static final int tv_user=9017;
    public static final int tv_user_name=9018;
    public static final int tv_user_number=9019;
    public static final int tv_user_protocol=9020;
    public static final int tv_valid=9021;
    public static final int tv_version=9022;
    public static final int tv_version_size=9023;
    public static final int tv_wednesday_status=9024;
    public static final int tv_wifiConfig=9025;
    public static final int two_pwd_edit=9026;
    public static final int unit=9027;
    public static final int up_marquee_view=9028;
    public static final int updateTextTip=9029;
    public static final int update_device=9030;
    public static final int verifyCodeView=9031;
    public static final int version_desc=9032;
    public static final int video_view=9033;
    public static final int videoview=9034;
    /**
     * viewPage (9035), viewPager (9036) and view_pager (9039) are distinct ids, as is
     * viewpager_main (9040).
     */
    public static final int viewPage=9035;
    public static final int viewPager=9036;
    public static final int view_divider=9037;
    public static final int view_line=9038;
    public static final int view_pager=9039;
    public static final int viewpager_main=9040;
    public static final int voiceEdit=9041;
    public static final int voiceTalkImg=9042;
    public static final int voicevolumeBtn=9043;
    public static final int voicevolumeImg=9044;
    public static final int vp_content=9045;
    public static final int vs_update=9046;
    public static final int wind=9047;
    /**
     * wv_hour and wv_minute are 9048 and 9049.
     */
    public static final int wv_hour=9048;
    public static final int wv_minute=9049;
    /**
     * flashImg (9050) stands after wv_minute, although by name it would sort among the f entries
     * near flowlayout (8459). Its value is still one above the previous line's and is the highest
     * in the file.
     */
    public static final int flashImg=9050;
  }
}
