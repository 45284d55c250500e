/*
 * Provides a set of string constants, each holding exactly its own field name, gathered in one
 * static nested class inside a final outer class. They are read as RS.attr.someName, and because
 * every field is a static final String set from a literal, the Java compiler copies the text into
 * each class that reads it instead of fetching the field at run time. The entries are arranged in
 * case-sensitive character-code order, so digits sort before uppercase letters, uppercase before
 * '_', and '_' before lowercase. There are no methods, no mutable state and no required call
 * order; the rules to keep are that each value spells its field name and that ordering.
 */
package com.pelreren.iehp.smart.shkit;

/**
 * Final outer holder whose only member is the nested constant class, so every value is reached
 * through the two-level qualified name RS.attr.x; a static import of RS.attr.* lets a class write
 * the bare field name instead.
 */
public final class RS {
    /**
     * Static nested class, so its fields are reached through the type alone and no RS instance is
     * needed. Each field is a constant variable under Java rules: reading RS.attr.alpha compiles
     * to the literal "alpha" in the reading class, and such a read does not cause this class to be
     * initialized. Editing a value here therefore changes nothing in classes already compiled
     * against it until they are recompiled as well.
     */
    public final static class attr {
        /**
         * The only value that starts with an uppercase letter, which is why it sorts first:
         * "Gravity".compareTo("actionBarDivider") is 'G' minus 'a', 71 - 97 = -26. Comparisons
         * with equals are case-sensitive, so an input of "gravity" does not match it, and it is a
         * different text from the lowercase-led names that end in "Gravity" further down.
         */
        public final static String Gravity = "Gravity";
        /**
         * No two constants hold the same text: each value equals its field name, and Java rejects
         * two fields with the same name in one class, so mapping a value back to its field is
         * never ambiguous and a set built from all values loses nothing to duplicates.
         */
        public final static String actionBarDivider = "actionBarDivider";
        public final static String actionBarItemBackground = "actionBarItemBackground";
        public final static String actionBarPopupTheme = "actionBarPopupTheme";
        public final static String actionBarSize = "actionBarSize";
        public final static String actionBarSplitStyle = "actionBarSplitStyle";
        public final static String actionBarStyle = "actionBarStyle";
        public final static String actionBarTabBarStyle = "actionBarTabBarStyle";
        public final static String actionBarTabStyle = "actionBarTabStyle";
        public final static String actionBarTabTextStyle = "actionBarTabTextStyle";
        public final static String actionBarTheme = "actionBarTheme";
        public final static String actionBarWidgetTheme = "actionBarWidgetTheme";
        public final static String actionButtonStyle = "actionButtonStyle";
        public final static String actionDropDownStyle = "actionDropDownStyle";
        /**
         * Because these fields are final and set from literals they can never be null, so writing
         * RS.attr.actionLayout.equals(input) returns false for a null input rather than throwing,
         * while input.equals(RS.attr.actionLayout) would throw NullPointerException when input is
         * null.
         */
        public final static String actionLayout = "actionLayout";
        public final static String actionMenuTextAppearance = "actionMenuTextAppearance";
        public final static String actionMenuTextColor = "actionMenuTextColor";
        public final static String actionModeBackground = "actionModeBackground";
        public final static String actionModeCloseButtonStyle = "actionModeCloseButtonStyle";
        public final static String actionModeCloseDrawable = "actionModeCloseDrawable";
        public final static String actionModeCopyDrawable = "actionModeCopyDrawable";
        public final static String actionModeCutDrawable = "actionModeCutDrawable";
        public final static String actionModeFindDrawable = "actionModeFindDrawable";
        public final static String actionModePasteDrawable = "actionModePasteDrawable";
        public final static String actionModePopupWindowStyle = "actionModePopupWindowStyle";
        public final static String actionModeSelectAllDrawable = "actionModeSelectAllDrawable";
        public final static String actionModeShareDrawable = "actionModeShareDrawable";
        public final static String actionModeSplitBackground = "actionModeSplitBackground";
        public final static String actionModeStyle = "actionModeStyle";
        public final static String actionModeWebSearchDrawable = "actionModeWebSearchDrawable";
        public final static String actionOverflowButtonStyle = "actionOverflowButtonStyle";
        public final static String actionOverflowMenuStyle = "actionOverflowMenuStyle";
        public final static String actionProviderClass = "actionProviderClass";
        public final static String actionTextColorAlpha = "actionTextColorAlpha";
        public final static String actionViewClass = "actionViewClass";
        public final static String activityChooserViewStyle = "activityChooserViewStyle";
        /**
         * String literals are interned, so RS.attr.actualImageResource == "actualImageResource"
         * holds even when the literal sits in another class. A string assembled at run time, for
         * example by substring or by reading a stream, is usually a distinct object with the same
         * characters, so such inputs must be compared with equals, not ==.
         */
        public final static String actualImageResource = "actualImageResource";
        public final static String actualImageScaleType = "actualImageScaleType";
        public final static String actualImageUri = "actualImageUri";
        public final static String alertDialogButtonGroupStyle = "alertDialogButtonGroupStyle";
        public final static String alertDialogCenterButtons = "alertDialogCenterButtons";
        public final static String alertDialogStyle = "alertDialogStyle";
        public final static String alertDialogTheme = "alertDialogTheme";
        public final static String allowStacking = "allowStacking";
        /**
         * The value's length equals the identifier's length, here 5. When one constant is a prefix
         * of the next, compareTo returns the length difference:
         * "alpha".compareTo("alphabeticModifiers") is 5 - 19 = -14, which is why the shorter name
         * comes first.
         */
        public final static String alpha = "alpha";
        public final static String alphabeticModifiers = "alphabeticModifiers";
        public final static String altSrc = "altSrc";
        /**
         * The underscore does not decide this position; the first differing character does.
         * "altSrc" vs "animate_relativeTo" differs at index 1, 'l' 108 vs 'n' 110, giving -2, and
         * "animate_relativeTo" vs "animationMode" differs at index 6, 'e' 101 vs 'i' 105, giving
         * -4.
         */
        public final static String animate_relativeTo = "animate_relativeTo";
        public final static String animationMode = "animationMode";
        public final static String appBarLayoutStyle = "appBarLayoutStyle";
        public final static String applyMotionScene = "applyMotionScene";
        public final static String arcMode = "arcMode";
        public final static String arrowHeadLength = "arrowHeadLength";
        public final static String arrowShaftLength = "arrowShaftLength";
        public final static String attributeName = "attributeName";
        public final static String autoCompleteTextViewStyle = "autoCompleteTextViewStyle";
        public final static String autoSizeMaxTextSize = "autoSizeMaxTextSize";
        public final static String autoSizeMinTextSize = "autoSizeMinTextSize";
        public final static String autoSizePresetSizes = "autoSizePresetSizes";
        public final static String autoSizeStepGranularity = "autoSizeStepGranularity";
        public final static String autoSizeTextType = "autoSizeTextType";
        public final static String autoTransition = "autoTransition";
        /**
         * Since each value equals its field name, reflection can go from value to constant:
         * RS.attr.class.getField("background").get(null) returns "background". A text with no
         * matching field makes getField throw NoSuchFieldException, and get takes null as its
         * argument because the field is static.
         */
        public final static String background = "background";
        public final static String backgroundColor = "backgroundColor";
        public final static String backgroundImage = "backgroundImage";
        public final static String backgroundInsetBottom = "backgroundInsetBottom";
        public final static String backgroundInsetEnd = "backgroundInsetEnd";
        public final static String backgroundInsetStart = "backgroundInsetStart";
        public final static String backgroundInsetTop = "backgroundInsetTop";
        public final static String backgroundOverlayColorAlpha = "backgroundOverlayColorAlpha";
        public final static String backgroundSplit = "backgroundSplit";
        public final static String backgroundStacked = "backgroundStacked";
        public final static String backgroundTint = "backgroundTint";
        public final static String backgroundTintMode = "backgroundTintMode";
        public final static String badgeGravity = "badgeGravity";
        public final static String badgeStyle = "badgeStyle";
        public final static String badgeTextColor = "badgeTextColor";
        public final static String barLength = "barLength";
        public final static String barrierAllowsGoneWidgets = "barrierAllowsGoneWidgets";
        public final static String barrierDirection = "barrierDirection";
        public final static String barrierMargin = "barrierMargin";
        /**
         * These fields cannot be changed after class initialization: assigning one in source is a
         * compile error, and Field.set on a static final field throws IllegalAccessException even
         * after setAccessible(true), so every read in a run sees the literal written here.
         */
        public final static String behavior_autoHide = "behavior_autoHide";
        public final static String behavior_autoShrink = "behavior_autoShrink";
        public final static String behavior_draggable = "behavior_draggable";
        public final static String behavior_expandedOffset = "behavior_expandedOffset";
        public final static String behavior_fitToContents = "behavior_fitToContents";
        public final static String behavior_halfExpandedRatio = "behavior_halfExpandedRatio";
        public final static String behavior_hideable = "behavior_hideable";
        public final static String behavior_overlapTop = "behavior_overlapTop";
        public final static String behavior_peekHeight = "behavior_peekHeight";
        public final static String behavior_saveFlags = "behavior_saveFlags";
        public final static String behavior_skipCollapsed = "behavior_skipCollapsed";
        public final static String borderWidth = "borderWidth";
        public final static String borderlessButtonStyle = "borderlessButtonStyle";
        public final static String bottomAppBarStyle = "bottomAppBarStyle";
        public final static String bottomNavigationStyle = "bottomNavigationStyle";
        public final static String bottomSheetDialogTheme = "bottomSheetDialogTheme";
        public final static String bottomSheetStyle = "bottomSheetStyle";
        public final static String boxBackgroundColor = "boxBackgroundColor";
        public final static String boxBackgroundMode = "boxBackgroundMode";
        public final static String boxCollapsedPaddingTop = "boxCollapsedPaddingTop";
        public final static String boxCornerRadiusBottomEnd = "boxCornerRadiusBottomEnd";
        public final static String boxCornerRadiusBottomStart = "boxCornerRadiusBottomStart";
        public final static String boxCornerRadiusTopEnd = "boxCornerRadiusTopEnd";
        public final static String boxCornerRadiusTopStart = "boxCornerRadiusTopStart";
        public final static String boxStrokeColor = "boxStrokeColor";
        public final static String boxStrokeErrorColor = "boxStrokeErrorColor";
        public final static String boxStrokeWidth = "boxStrokeWidth";
        public final static String boxStrokeWidthFocused = "boxStrokeWidthFocused";
        /**
         * Class.getDeclaredFields makes no promise about the order of the fields it returns, so
         * the character-code order kept in source is not something reflection can be relied on to
         * reproduce; any list that needs this order has to be sorted explicitly.
         */
        public final static String brightness = "brightness";
        public final static String buttonBarButtonStyle = "buttonBarButtonStyle";
        public final static String buttonBarNegativeButtonStyle = "buttonBarNegativeButtonStyle";
        public final static String buttonBarNeutralButtonStyle = "buttonBarNeutralButtonStyle";
        public final static String buttonBarPositiveButtonStyle = "buttonBarPositiveButtonStyle";
        public final static String buttonBarStyle = "buttonBarStyle";
        public final static String buttonCompat = "buttonCompat";
        public final static String buttonGravity = "buttonGravity";
        public final static String buttonIconDimen = "buttonIconDimen";
        public final static String buttonPanelSideLayout = "buttonPanelSideLayout";
        public final static String buttonStyle = "buttonStyle";
        public final static String buttonStyleSmall = "buttonStyleSmall";
        public final static String buttonTint = "buttonTint";
        public final static String buttonTintMode = "buttonTintMode";
        public final static String cardBackgroundColor = "cardBackgroundColor";
        public final static String cardCornerRadius = "cardCornerRadius";
        public final static String cardElevation = "cardElevation";
        public final static String cardForegroundColor = "cardForegroundColor";
        public final static String cardMaxElevation = "cardMaxElevation";
        public final static String cardPreventCornerOverlap = "cardPreventCornerOverlap";
        public final static String cardUseCompatPadding = "cardUseCompatPadding";
        public final static String cardViewStyle = "cardViewStyle";
        /**
         * A value can serve as a case label in a switch on String because it is a compile-time
         * constant. Such a switch dispatches on String.hashCode, whose formula is fixed by the
         * Java specification, and then confirms with equals, so two labels with colliding hashes
         * still resolve correctly.
         */
        public final static String chainUseRtl = "chainUseRtl";
        public final static String checkboxStyle = "checkboxStyle";
        public final static String checkedButton = "checkedButton";
        public final static String checkedChip = "checkedChip";
        public final static String checkedIcon = "checkedIcon";
        public final static String checkedIconEnabled = "checkedIconEnabled";
        public final static String checkedIconTint = "checkedIconTint";
        public final static String checkedIconVisible = "checkedIconVisible";
        public final static String checkedTextViewStyle = "checkedTextViewStyle";
        public final static String chipBackgroundColor = "chipBackgroundColor";
        public final static String chipCornerRadius = "chipCornerRadius";
        public final static String chipEndPadding = "chipEndPadding";
        public final static String chipGroupStyle = "chipGroupStyle";
        public final static String chipIcon = "chipIcon";
        public final static String chipIconEnabled = "chipIconEnabled";
        public final static String chipIconSize = "chipIconSize";
        public final static String chipIconTint = "chipIconTint";
        public final static String chipIconVisible = "chipIconVisible";
        public final static String chipMinHeight = "chipMinHeight";
        public final static String chipMinTouchTargetSize = "chipMinTouchTargetSize";
        public final static String chipSpacing = "chipSpacing";
        public final static String chipSpacingHorizontal = "chipSpacingHorizontal";
        public final static String chipSpacingVertical = "chipSpacingVertical";
        public final static String chipStandaloneStyle = "chipStandaloneStyle";
        public final static String chipStartPadding = "chipStartPadding";
        public final static String chipStrokeColor = "chipStrokeColor";
        public final static String chipStrokeWidth = "chipStrokeWidth";
        public final static String chipStyle = "chipStyle";
        public final static String chipSurfaceColor = "chipSurfaceColor";
        /**
         * Neighbouring names are ordered by their first differing character: "circleRadius" vs
         * "civ_border_color" differs at index 2, 'r' 114 vs 'v' 118, so compareTo gives -4 and the
         * entry with the underscore follows.
         */
        public final static String circleRadius = "circleRadius";
        public final static String civ_border_color = "civ_border_color";
        public final static String civ_border_overlay = "civ_border_overlay";
        public final static String civ_border_width = "civ_border_width";
        public final static String civ_fill_color = "civ_fill_color";
        public final static String clickAction = "clickAction";
        public final static String closeIcon = "closeIcon";
        public final static String closeIconEnabled = "closeIconEnabled";
        public final static String closeIconEndPadding = "closeIconEndPadding";
        public final static String closeIconSize = "closeIconSize";
        public final static String closeIconStartPadding = "closeIconStartPadding";
        public final static String closeIconTint = "closeIconTint";
        public final static String closeIconVisible = "closeIconVisible";
        public final static String closeItemLayout = "closeItemLayout";
        public final static String collapseContentDescription = "collapseContentDescription";
        public final static String collapseIcon = "collapseIcon";
        public final static String collapsedTitleGravity = "collapsedTitleGravity";
        public final static String collapsedTitleTextAppearance = "collapsedTitleTextAppearance";
        /**
         * "color".compareTo("colorAccent") is the length difference 5 - 11 = -6, so the bare name
         * precedes every longer name that begins with it; the same prefix rule holds for the other
         * short names that start a run of longer ones.
         */
        public final static String color = "color";
        public final static String colorAccent = "colorAccent";
        public final static String colorBackgroundFloating = "colorBackgroundFloating";
        public final static String colorButtonNormal = "colorButtonNormal";
        public final static String colorControlActivated = "colorControlActivated";
        public final static String colorControlHighlight = "colorControlHighlight";
        public final static String colorControlNormal = "colorControlNormal";
        public final static String colorError = "colorError";
        public final static String colorOnBackground = "colorOnBackground";
        public final static String colorOnError = "colorOnError";
        public final static String colorOnPrimary = "colorOnPrimary";
        public final static String colorOnPrimarySurface = "colorOnPrimarySurface";
        public final static String colorOnSecondary = "colorOnSecondary";
        public final static String colorOnSurface = "colorOnSurface";
        public final static String colorPrimary = "colorPrimary";
        public final static String colorPrimaryDark = "colorPrimaryDark";
        public final static String colorPrimarySurface = "colorPrimarySurface";
        public final static String colorPrimaryVariant = "colorPrimaryVariant";
        public final static String colorSecondary = "colorSecondary";
        public final static String colorSecondaryVariant = "colorSecondaryVariant";
        public final static String colorSurface = "colorSurface";
        public final static String colorSwitchThumbNormal = "colorSwitchThumbNormal";
        public final static String commitIcon = "commitIcon";
        /**
         * The three names sharing the start "constraintSet" are ordered by the text after that
         * shared part, with a prefix coming first: "constraintSet" is shorter than
         * "constraintSetEnd", and "constraintSetEnd" vs "constraintSetStart" compares 'E' 69 with
         * 'S' 83, giving -14.
         */
        public final static String constraintSet = "constraintSet";
        public final static String constraintSetEnd = "constraintSetEnd";
        public final static String constraintSetStart = "constraintSetStart";
        /**
         * '_' sits between uppercase and lowercase letters. "constraintSetStart" vs
         * "constraint_referenced_ids" differs at index 10, 'S' 83 vs '_' 95, giving -12, and
         * "constraint_referenced_ids" vs "constraint_referenced_tags" then compares 'i' 105 with
         * 't' 116, giving -11.
         */
        public final static String constraint_referenced_ids = "constraint_referenced_ids";
        public final static String constraint_referenced_tags = "constraint_referenced_tags";
        /**
         * Here the underscore sorts before a lowercase letter:
         * "constraint_referenced_tags".compareTo("constraints") compares '_' 95 with 's' 115 at
         * index 10 and returns -20, so the plural name follows both underscore names.
         */
        public final static String constraints = "constraints";
        public final static String content = "content";
        public final static String contentDescription = "contentDescription";
        public final static String contentInsetEnd = "contentInsetEnd";
        public final static String contentInsetEndWithActions = "contentInsetEndWithActions";
        public final static String contentInsetLeft = "contentInsetLeft";
        public final static String contentInsetRight = "contentInsetRight";
        public final static String contentInsetStart = "contentInsetStart";
        public final static String contentInsetStartWithNavigation = "contentInsetStartWithNavigation";
        public final static String contentPadding = "contentPadding";
        public final static String contentPaddingBottom = "contentPaddingBottom";
        public final static String contentPaddingLeft = "contentPaddingLeft";
        public final static String contentPaddingRight = "contentPaddingRight";
        public final static String contentPaddingTop = "contentPaddingTop";
        public final static String contentScrim = "contentScrim";
        public final static String contrast = "contrast";
        public final static String controlBackground = "controlBackground";
        public final static String coordinatorLayoutStyle = "coordinatorLayoutStyle";
        public final static String cornerFamily = "cornerFamily";
        public final static String cornerFamilyBottomLeft = "cornerFamilyBottomLeft";
        public final static String cornerFamilyBottomRight = "cornerFamilyBottomRight";
        public final static String cornerFamilyTopLeft = "cornerFamilyTopLeft";
        public final static String cornerFamilyTopRight = "cornerFamilyTopRight";
        public final static String cornerRadius = "cornerRadius";
        public final static String cornerSize = "cornerSize";
        public final static String cornerSizeBottomLeft = "cornerSizeBottomLeft";
        public final static String cornerSizeBottomRight = "cornerSizeBottomRight";
        public final static String cornerSizeTopLeft = "cornerSizeTopLeft";
        public final static String cornerSizeTopRight = "cornerSizeTopRight";
        /**
         * Removing a field has asymmetric effects: classes compiled earlier keep working because
         * they carry their own copy of the literal, but the next compile of any of them fails with
         * an unknown symbol. A removed name has to be cleared from every reading class together.
         */
        public final static String countdownTime = "countdownTime";
        public final static String counterEnabled = "counterEnabled";
        public final static String counterMaxLength = "counterMaxLength";
        public final static String counterOverflowTextAppearance = "counterOverflowTextAppearance";
        public final static String counterOverflowTextColor = "counterOverflowTextColor";
        public final static String counterTextAppearance = "counterTextAppearance";
        public final static String counterTextColor = "counterTextColor";
        public final static String crossfade = "crossfade";
        public final static String currentState = "currentState";
        public final static String curveFit = "curveFit";
        /**
         * An expression such as RS.attr.customBoolean + "_x" is itself a constant expression, so
         * the compiler folds it into the single literal "customBoolean_x"; the joined text is
         * interned and likewise needs a recompile of the reading class to follow any edit made
         * here.
         */
        public final static String customBoolean = "customBoolean";
        public final static String customColorDrawableValue = "customColorDrawableValue";
        public final static String customColorValue = "customColorValue";
        public final static String customDimension = "customDimension";
        public final static String customFloatValue = "customFloatValue";
        public final static String customIntegerValue = "customIntegerValue";
        public final static String customNavigationLayout = "customNavigationLayout";
        public final static String customPixelDimension = "customPixelDimension";
        public final static String customStringValue = "customStringValue";
        public final static String dayInvalidStyle = "dayInvalidStyle";
        public final static String daySelectedStyle = "daySelectedStyle";
        public final static String dayStyle = "dayStyle";
        public final static String dayTodayStyle = "dayTodayStyle";
        public final static String defaultDuration = "defaultDuration";
        public final static String defaultQueryHint = "defaultQueryHint";
        public final static String defaultState = "defaultState";
        public final static String deltaPolarAngle = "deltaPolarAngle";
        public final static String deltaPolarRadius = "deltaPolarRadius";
        public final static String deriveConstraintsFrom = "deriveConstraintsFrom";
        public final static String dialogCornerRadius = "dialogCornerRadius";
        public final static String dialogPreferredPadding = "dialogPreferredPadding";
        public final static String dialogTheme = "dialogTheme";
        public final static String displayOptions = "displayOptions";
        public final static String divider = "divider";
        public final static String dividerColor = "dividerColor";
        public final static String dividerHorizontal = "dividerHorizontal";
        public final static String dividerPadding = "dividerPadding";
        public final static String dividerVertical = "dividerVertical";
        public final static String dragDirection = "dragDirection";
        public final static String dragScale = "dragScale";
        public final static String dragThreshold = "dragThreshold";
        public final static String drawPath = "drawPath";
        public final static String drawableBottomCompat = "drawableBottomCompat";
        public final static String drawableEndCompat = "drawableEndCompat";
        public final static String drawableLeftCompat = "drawableLeftCompat";
        public final static String drawableRightCompat = "drawableRightCompat";
        public final static String drawableSize = "drawableSize";
        public final static String drawableStartCompat = "drawableStartCompat";
        public final static String drawableTint = "drawableTint";
        public final static String drawableTintMode = "drawableTintMode";
        public final static String drawableTopCompat = "drawableTopCompat";
        public final static String drawerArrowStyle = "drawerArrowStyle";
        /**
         * Case decides between these two neighbours: "dropDownListViewStyle" vs
         * "dropdownListPreferredItemHeight" differs at index 4, 'D' 68 vs 'd' 100, so compareTo
         * returns -32 even though the rest of the second name would otherwise sort later.
         */
        public final static String dropDownListViewStyle = "dropDownListViewStyle";
        public final static String dropdownListPreferredItemHeight = "dropdownListPreferredItemHeight";
        public final static String duration = "duration";
        public final static String editTextBackground = "editTextBackground";
        public final static String editTextColor = "editTextColor";
        public final static String editTextStyle = "editTextStyle";
        /**
         * Being constants, the values are allowed as annotation element values and as initializers
         * of other constants, places where a plain method call or a non-final field is rejected by
         * the compiler.
         */
        public final static String elevation = "elevation";
        public final static String elevationOverlayColor = "elevationOverlayColor";
        public final static String elevationOverlayEnabled = "elevationOverlayEnabled";
        public final static String emptyVisibility = "emptyVisibility";
        public final static String endIconCheckable = "endIconCheckable";
        public final static String endIconContentDescription = "endIconContentDescription";
        public final static String endIconDrawable = "endIconDrawable";
        public final static String endIconMode = "endIconMode";
        public final static String endIconTint = "endIconTint";
        public final static String endIconTintMode = "endIconTintMode";
        public final static String enforceMaterialTheme = "enforceMaterialTheme";
        public final static String enforceTextAppearance = "enforceTextAppearance";
        public final static String ensureMinTouchTargetSize = "ensureMinTouchTargetSize";
        public final static String errorContentDescription = "errorContentDescription";
        public final static String errorEnabled = "errorEnabled";
        public final static String errorIconDrawable = "errorIconDrawable";
        public final static String errorIconTint = "errorIconTint";
        public final static String errorIconTintMode = "errorIconTintMode";
        public final static String errorTextAppearance = "errorTextAppearance";
        public final static String errorTextColor = "errorTextColor";
        public final static String expandActivityOverflowButtonDrawable = "expandActivityOverflowButtonDrawable";
        /**
         * Matching is exact to the character: "Expanded" or "expanded " with a trailing space do
         * not equal this value under equals. equalsIgnoreCase removes only the case difference,
         * and it still does not trim spaces.
         */
        public final static String expanded = "expanded";
        public final static String expandedTitleGravity = "expandedTitleGravity";
        public final static String expandedTitleMargin = "expandedTitleMargin";
        public final static String expandedTitleMarginBottom = "expandedTitleMarginBottom";
        public final static String expandedTitleMarginEnd = "expandedTitleMarginEnd";
        public final static String expandedTitleMarginStart = "expandedTitleMarginStart";
        public final static String expandedTitleMarginTop = "expandedTitleMarginTop";
        public final static String expandedTitleTextAppearance = "expandedTitleTextAppearance";
        public final static String extendMotionSpec = "extendMotionSpec";
        public final static String extendedFloatingActionButtonStyle = "extendedFloatingActionButtonStyle";
        public final static String fabAlignmentMode = "fabAlignmentMode";
        public final static String fabAnimationMode = "fabAnimationMode";
        public final static String fabCradleMargin = "fabCradleMargin";
        public final static String fabCradleRoundedCornerRadius = "fabCradleRoundedCornerRadius";
        public final static String fabCradleVerticalOffset = "fabCradleVerticalOffset";
        public final static String fabCustomSize = "fabCustomSize";
        public final static String fabSize = "fabSize";
        public final static String fadeDuration = "fadeDuration";
        public final static String failureImage = "failureImage";
        public final static String failureImageScaleType = "failureImageScaleType";
        public final static String fastScrollEnabled = "fastScrollEnabled";
        public final static String fastScrollHorizontalThumbDrawable = "fastScrollHorizontalThumbDrawable";
        public final static String fastScrollHorizontalTrackDrawable = "fastScrollHorizontalTrackDrawable";
        public final static String fastScrollVerticalThumbDrawable = "fastScrollVerticalThumbDrawable";
        public final static String fastScrollVerticalTrackDrawable = "fastScrollVerticalTrackDrawable";
        public final static String firstBaselineToTopHeight = "firstBaselineToTopHeight";
        public final static String floatingActionButtonStyle = "floatingActionButtonStyle";
        /**
         * "floatingActionButtonStyle" vs "flow_firstHorizontalBias" differs at index 3, 'a' 97 vs
         * 'w' 119, giving -22, so the whole run of names starting with "flow_" follows it, and
         * that run stays contiguous because no other name shares its opening four characters.
         */
        public final static String flow_firstHorizontalBias = "flow_firstHorizontalBias";
        public final static String flow_firstHorizontalStyle = "flow_firstHorizontalStyle";
        public final static String flow_firstVerticalBias = "flow_firstVerticalBias";
        public final static String flow_firstVerticalStyle = "flow_firstVerticalStyle";
        public final static String flow_horizontalAlign = "flow_horizontalAlign";
        public final static String flow_horizontalBias = "flow_horizontalBias";
        public final static String flow_horizontalGap = "flow_horizontalGap";
        public final static String flow_horizontalStyle = "flow_horizontalStyle";
        public final static String flow_lastHorizontalBias = "flow_lastHorizontalBias";
        public final static String flow_lastHorizontalStyle = "flow_lastHorizontalStyle";
        public final static String flow_lastVerticalBias = "flow_lastVerticalBias";
        public final static String flow_lastVerticalStyle = "flow_lastVerticalStyle";
        public final static String flow_maxElementsWrap = "flow_maxElementsWrap";
        public final static String flow_padding = "flow_padding";
        public final static String flow_verticalAlign = "flow_verticalAlign";
        public final static String flow_verticalBias = "flow_verticalBias";
        public final static String flow_verticalGap = "flow_verticalGap";
        public final static String flow_verticalStyle = "flow_verticalStyle";
        public final static String flow_wrapMode = "flow_wrapMode";
        /**
         * "flow_wrapMode" vs "font" differs at index 1, 'l' 108 vs 'o' 111, giving -3. As a worked
         * hash, "font".hashCode() is computed as ((102*31+111)*31+110)*31+116 = 3148879, the
         * number a switch on this value branches on before its equals check.
         */
        public final static String font = "font";
        public final static String fontFamily = "fontFamily";
        public final static String fontProviderAuthority = "fontProviderAuthority";
        public final static String fontProviderCerts = "fontProviderCerts";
        public final static String fontProviderFetchStrategy = "fontProviderFetchStrategy";
        public final static String fontProviderFetchTimeout = "fontProviderFetchTimeout";
        public final static String fontProviderPackage = "fontProviderPackage";
        public final static String fontProviderQuery = "fontProviderQuery";
        public final static String fontStyle = "fontStyle";
        public final static String fontVariationSettings = "fontVariationSettings";
        public final static String fontWeight = "fontWeight";
        public final static String foregroundInsidePadding = "foregroundInsidePadding";
        public final static String framePosition = "framePosition";
        public final static String gapBetweenBars = "gapBetweenBars";
        public final static String gestureInsetBottomIgnored = "gestureInsetBottomIgnored";
        public final static String goIcon = "goIcon";
        /**
         * The names beginning with "gsh_" form one contiguous run because sorting keeps shared
         * prefixes together; it starts here since "goIcon" vs "gsh_allow_blank" differs at index
         * 1, 'o' 111 vs 's' 115, giving -4.
         */
        public final static String gsh_allow_blank = "gsh_allow_blank";
        public final static String gsh_allow_special_characters = "gsh_allow_special_characters";
        public final static String gsh_arcColor = "gsh_arcColor";
        public final static String gsh_arcWidth = "gsh_arcWidth";
        public final static String gsh_awv_centerTextColor = "gsh_awv_centerTextColor";
        public final static String gsh_awv_dividerTextColor = "gsh_awv_dividerTextColor";
        public final static String gsh_awv_initialPosition = "gsh_awv_initialPosition";
        public final static String gsh_awv_isLoop = "gsh_awv_isLoop";
        public final static String gsh_awv_itemsVisibleCount = "gsh_awv_itemsVisibleCount";
        public final static String gsh_awv_lineSpace = "gsh_awv_lineSpace";
        public final static String gsh_awv_outerTextColor = "gsh_awv_outerTextColor";
        public final static String gsh_awv_scaleX = "gsh_awv_scaleX";
        public final static String gsh_awv_textsize = "gsh_awv_textsize";
        public final static String gsh_banner_default_image = "gsh_banner_default_image";
        public final static String gsh_banner_image_radius = "gsh_banner_image_radius";
        public final static String gsh_banner_layout = "gsh_banner_layout";
        public final static String gsh_clockwise = "gsh_clockwise";
        public final static String gsh_contentViewId = "gsh_contentViewId";
        public final static String gsh_cropBorderColor = "gsh_cropBorderColor";
        public final static String gsh_cropBorderWidth = "gsh_cropBorderWidth";
        public final static String gsh_cropFocusHeight = "gsh_cropFocusHeight";
        public final static String gsh_cropFocusWidth = "gsh_cropFocusWidth";
        public final static String gsh_cropMaskColor = "gsh_cropMaskColor";
        public final static String gsh_cropStyle = "gsh_cropStyle";
        public final static String gsh_delay_time = "gsh_delay_time";
        public final static String gsh_direction_right = "gsh_direction_right";
        public final static String gsh_enabled = "gsh_enabled";
        public final static String gsh_image_left_bottom_radius = "gsh_image_left_bottom_radius";
        public final static String gsh_image_left_top_radius = "gsh_image_left_top_radius";
        public final static String gsh_image_radius = "gsh_image_radius";
        public final static String gsh_image_right_bottom_radius = "gsh_image_right_bottom_radius";
        public final static String gsh_image_right_top_radius = "gsh_image_right_top_radius";
        public final static String gsh_image_scale_type = "gsh_image_scale_type";
        public final static String gsh_indicator_drawable_selected = "gsh_indicator_drawable_selected";
        public final static String gsh_indicator_drawable_unselected = "gsh_indicator_drawable_unselected";
        public final static String gsh_indicator_height = "gsh_indicator_height";
        public final static String gsh_indicator_margin = "gsh_indicator_margin";
        public final static String gsh_indicator_selected_height = "gsh_indicator_selected_height";
        public final static String gsh_indicator_selected_width = "gsh_indicator_selected_width";
        public final static String gsh_indicator_width = "gsh_indicator_width";
        public final static String gsh_is_auto_play = "gsh_is_auto_play";
        public final static String gsh_is_rect_image = "gsh_is_rect_image";
        public final static String gsh_leftViewId = "gsh_leftViewId";
        public final static String gsh_max = "gsh_max";
        public final static String gsh_maxLength = "gsh_maxLength";
        public final static String gsh_max_select = "gsh_max_select";
        public final static String gsh_progress = "gsh_progress";
        public final static String gsh_progressColor = "gsh_progressColor";
        public final static String gsh_progressWidth = "gsh_progressWidth";
        public final static String gsh_rightViewId = "gsh_rightViewId";
        public final static String gsh_rotation = "gsh_rotation";
        public final static String gsh_roundEdges = "gsh_roundEdges";
        public final static String gsh_scroll_time = "gsh_scroll_time";
        public final static String gsh_startAngle = "gsh_startAngle";
        public final static String gsh_sweepAngle = "gsh_sweepAngle";
        public final static String gsh_tag_gravity = "gsh_tag_gravity";
        public final static String gsh_thumb = "gsh_thumb";
        public final static String gsh_thumbOffset = "gsh_thumbOffset";
        public final static String gsh_title_background = "gsh_title_background";
        public final static String gsh_title_height = "gsh_title_height";
        public final static String gsh_title_textcolor = "gsh_title_textcolor";
        public final static String gsh_title_textsize = "gsh_title_textsize";
        public final static String gsh_touchInside = "gsh_touchInside";
        public final static String gsh_wlvBackgroundColor = "gsh_wlvBackgroundColor";
        public final static String gsh_wlvFineLineWidth = "gsh_wlvFineLineWidth";
        public final static String gsh_wlvLineColor = "gsh_wlvLineColor";
        public final static String gsh_wlvMoveSpeed = "gsh_wlvMoveSpeed";
        public final static String gsh_wlvSamplingSize = "gsh_wlvSamplingSize";
        public final static String gsh_wlvSensibility = "gsh_wlvSensibility";
        public final static String gsh_wlvThickLineWidth = "gsh_wlvThickLineWidth";
        /**
         * The "gsh_" run ends just before this entry:
         * "gsh_wlvThickLineWidth".compareTo("haloColor") compares 'g' 103 with 'h' 104 at index 0
         * and returns -1, so any new "gsh_" name belongs above this line.
         */
        public final static String haloColor = "haloColor";
        public final static String haloRadius = "haloRadius";
        public final static String hasShadow = "hasShadow";
        public final static String headerLayout = "headerLayout";
        public final static String height = "height";
        public final static String helperText = "helperText";
        public final static String helperTextEnabled = "helperTextEnabled";
        public final static String helperTextTextAppearance = "helperTextTextAppearance";
        public final static String helperTextTextColor = "helperTextTextColor";
        public final static String hideMotionSpec = "hideMotionSpec";
        public final static String hideOnContentScroll = "hideOnContentScroll";
        public final static String hideOnScroll = "hideOnScroll";
        public final static String hintAnimationEnabled = "hintAnimationEnabled";
        public final static String hintEnabled = "hintEnabled";
        public final static String hintTextAppearance = "hintTextAppearance";
        public final static String hintTextColor = "hintTextColor";
        public final static String homeAsUpIndicator = "homeAsUpIndicator";
        public final static String homeLayout = "homeLayout";
        public final static String horizontalOffset = "horizontalOffset";
        public final static String hoveredFocusedTranslationZ = "hoveredFocusedTranslationZ";
        /**
         * "icon".compareTo("iconEndPadding") is 4 - 14 = -10; the names after it that begin with
         * "icon" are then ordered among themselves by the character after that shared start.
         */
        public final static String icon = "icon";
        public final static String iconEndPadding = "iconEndPadding";
        public final static String iconGravity = "iconGravity";
        public final static String iconPadding = "iconPadding";
        public final static String iconSize = "iconSize";
        public final static String iconStartPadding = "iconStartPadding";
        public final static String iconTint = "iconTint";
        public final static String iconTintMode = "iconTintMode";
        public final static String iconifiedByDefault = "iconifiedByDefault";
        public final static String imageButtonStyle = "imageButtonStyle";
        public final static String indeterminateProgressStyle = "indeterminateProgressStyle";
        public final static String initialActivityCount = "initialActivityCount";
        public final static String insetForeground = "insetForeground";
        public final static String isLightTheme = "isLightTheme";
        public final static String isMaterialTheme = "isMaterialTheme";
        public final static String isOpened = "isOpened";
        public final static String itemBackground = "itemBackground";
        public final static String itemFillColor = "itemFillColor";
        public final static String itemHorizontalPadding = "itemHorizontalPadding";
        public final static String itemHorizontalTranslationEnabled = "itemHorizontalTranslationEnabled";
        public final static String itemIconPadding = "itemIconPadding";
        public final static String itemIconSize = "itemIconSize";
        public final static String itemIconTint = "itemIconTint";
        public final static String itemMaxLines = "itemMaxLines";
        public final static String itemPadding = "itemPadding";
        public final static String itemRippleColor = "itemRippleColor";
        public final static String itemShapeAppearance = "itemShapeAppearance";
        public final static String itemShapeAppearanceOverlay = "itemShapeAppearanceOverlay";
        public final static String itemShapeFillColor = "itemShapeFillColor";
        public final static String itemShapeInsetBottom = "itemShapeInsetBottom";
        public final static String itemShapeInsetEnd = "itemShapeInsetEnd";
        public final static String itemShapeInsetStart = "itemShapeInsetStart";
        public final static String itemShapeInsetTop = "itemShapeInsetTop";
        public final static String itemSpacing = "itemSpacing";
        public final static String itemStrokeColor = "itemStrokeColor";
        public final static String itemStrokeWidth = "itemStrokeWidth";
        public final static String itemTextAppearance = "itemTextAppearance";
        public final static String itemTextAppearanceActive = "itemTextAppearanceActive";
        public final static String itemTextAppearanceInactive = "itemTextAppearanceInactive";
        public final static String itemTextColor = "itemTextColor";
        public final static String keyPositionType = "keyPositionType";
        public final static String keylines = "keylines";
        public final static String labelBehavior = "labelBehavior";
        public final static String labelStyle = "labelStyle";
        public final static String labelVisibilityMode = "labelVisibilityMode";
        /**
         * "lastBaselineToBottomHeight" vs "layout" differs at index 2, 's' 115 vs 'y' 121, giving
         * -6, and "layout" vs "layoutDescription" is the length difference 6 - 17 = -11, which
         * puts the bare name ahead of all longer names that begin with it.
         */
        public final static String lastBaselineToBottomHeight = "lastBaselineToBottomHeight";
        public final static String layout = "layout";
        public final static String layoutDescription = "layoutDescription";
        public final static String layoutDuringTransition = "layoutDuringTransition";
        /**
         * An uppercase letter after a shared start sorts before '_':
         * "layoutManager".compareTo("layout_anchor") compares 'M' 77 with '_' 95 at index 6 and
         * returns -18, which is why the camel-case names come before the long underscore run.
         */
        public final static String layoutManager = "layoutManager";
        public final static String layout_anchor = "layout_anchor";
        public final static String layout_anchorGravity = "layout_anchorGravity";
        public final static String layout_behavior = "layout_behavior";
        public final static String layout_collapseMode = "layout_collapseMode";
        public final static String layout_collapseParallaxMultiplier = "layout_collapseParallaxMultiplier";
        public final static String layout_constrainedHeight = "layout_constrainedHeight";
        public final static String layout_constrainedWidth = "layout_constrainedWidth";
        /**
         * Inside the run that starts "layout_constraint", order is fixed by the text after that
         * shared part, so for example the names continuing with "Baseline" precede those
         * continuing with "Bottom" because 'a' 97 is lower than 'o' 111.
         */
        public final static String layout_constraintBaseline_creator = "layout_constraintBaseline_creator";
        public final static String layout_constraintBaseline_toBaselineOf = "layout_constraintBaseline_toBaselineOf";
        public final static String layout_constraintBottom_creator = "layout_constraintBottom_creator";
        public final static String layout_constraintBottom_toBottomOf = "layout_constraintBottom_toBottomOf";
        public final static String layout_constraintBottom_toTopOf = "layout_constraintBottom_toTopOf";
        public final static String layout_constraintCircle = "layout_constraintCircle";
        public final static String layout_constraintCircleAngle = "layout_constraintCircleAngle";
        public final static String layout_constraintCircleRadius = "layout_constraintCircleRadius";
        public final static String layout_constraintDimensionRatio = "layout_constraintDimensionRatio";
        public final static String layout_constraintEnd_toEndOf = "layout_constraintEnd_toEndOf";
        public final static String layout_constraintEnd_toStartOf = "layout_constraintEnd_toStartOf";
        public final static String layout_constraintGuide_begin = "layout_constraintGuide_begin";
        public final static String layout_constraintGuide_end = "layout_constraintGuide_end";
        public final static String layout_constraintGuide_percent = "layout_constraintGuide_percent";
        public final static String layout_constraintHeight_default = "layout_constraintHeight_default";
        public final static String layout_constraintHeight_max = "layout_constraintHeight_max";
        public final static String layout_constraintHeight_min = "layout_constraintHeight_min";
        public final static String layout_constraintHeight_percent = "layout_constraintHeight_percent";
        public final static String layout_constraintHorizontal_bias = "layout_constraintHorizontal_bias";
        public final static String layout_constraintHorizontal_chainStyle = "layout_constraintHorizontal_chainStyle";
        public final static String layout_constraintHorizontal_weight = "layout_constraintHorizontal_weight";
        public final static String layout_constraintLeft_creator = "layout_constraintLeft_creator";
        public final static String layout_constraintLeft_toLeftOf = "layout_constraintLeft_toLeftOf";
        public final static String layout_constraintLeft_toRightOf = "layout_constraintLeft_toRightOf";
        public final static String layout_constraintRight_creator = "layout_constraintRight_creator";
        public final static String layout_constraintRight_toLeftOf = "layout_constraintRight_toLeftOf";
        public final static String layout_constraintRight_toRightOf = "layout_constraintRight_toRightOf";
        public final static String layout_constraintStart_toEndOf = "layout_constraintStart_toEndOf";
        public final static String layout_constraintStart_toStartOf = "layout_constraintStart_toStartOf";
        public final static String layout_constraintTag = "layout_constraintTag";
        public final static String layout_constraintTop_creator = "layout_constraintTop_creator";
        public final static String layout_constraintTop_toBottomOf = "layout_constraintTop_toBottomOf";
        public final static String layout_constraintTop_toTopOf = "layout_constraintTop_toTopOf";
        public final static String layout_constraintVertical_bias = "layout_constraintVertical_bias";
        public final static String layout_constraintVertical_chainStyle = "layout_constraintVertical_chainStyle";
        public final static String layout_constraintVertical_weight = "layout_constraintVertical_weight";
        public final static String layout_constraintWidth_default = "layout_constraintWidth_default";
        public final static String layout_constraintWidth_max = "layout_constraintWidth_max";
        public final static String layout_constraintWidth_min = "layout_constraintWidth_min";
        public final static String layout_constraintWidth_percent = "layout_constraintWidth_percent";
        /**
         * "layout_constraintWidth_percent" vs "layout_dodgeInsetEdges" differs at index 7, 'c' 99
         * vs 'd' 100, giving -1, so this entry directly follows the last name that starts with
         * "layout_constraint".
         */
        public final static String layout_dodgeInsetEdges = "layout_dodgeInsetEdges";
        public final static String layout_editor_absoluteX = "layout_editor_absoluteX";
        public final static String layout_editor_absoluteY = "layout_editor_absoluteY";
        public final static String layout_goneMarginBottom = "layout_goneMarginBottom";
        public final static String layout_goneMarginEnd = "layout_goneMarginEnd";
        public final static String layout_goneMarginLeft = "layout_goneMarginLeft";
        public final static String layout_goneMarginRight = "layout_goneMarginRight";
        public final static String layout_goneMarginStart = "layout_goneMarginStart";
        public final static String layout_goneMarginTop = "layout_goneMarginTop";
        public final static String layout_insetEdge = "layout_insetEdge";
        public final static String layout_keyline = "layout_keyline";
        public final static String layout_optimizationLevel = "layout_optimizationLevel";
        public final static String layout_scrollFlags = "layout_scrollFlags";
        public final static String layout_scrollInterpolator = "layout_scrollInterpolator";
        /**
         * "layout_scrollInterpolator" vs "layout_srlBackgroundColor" shares "layout_s" and then
         * compares 'c' 99 with 'r' 114, giving -15, so names continuing "layout_s" with other
         * letters keep the same arrangement.
         */
        public final static String layout_srlBackgroundColor = "layout_srlBackgroundColor";
        public final static String layout_srlSpinnerStyle = "layout_srlSpinnerStyle";
        public final static String liftOnScroll = "liftOnScroll";
        public final static String liftOnScrollTargetViewId = "liftOnScrollTargetViewId";
        /**
         * "liftOnScrollTargetViewId" vs "limitBoundsTo" differs at index 2, 'f' 102 vs 'm' 109,
         * giving -7; the longer first name still sorts earlier because length only counts when one
         * name is a prefix of the other.
         */
        public final static String limitBoundsTo = "limitBoundsTo";
        public final static String lineHeight = "lineHeight";
        public final static String lineSpacing = "lineSpacing";
        public final static String listChoiceBackgroundIndicator = "listChoiceBackgroundIndicator";
        public final static String listChoiceIndicatorMultipleAnimated = "listChoiceIndicatorMultipleAnimated";
        public final static String listChoiceIndicatorSingleAnimated = "listChoiceIndicatorSingleAnimated";
        public final static String listDividerAlertDialog = "listDividerAlertDialog";
        public final static String listItemLayout = "listItemLayout";
        public final static String listLayout = "listLayout";
        public final static String listMenuViewStyle = "listMenuViewStyle";
        public final static String listPopupWindowStyle = "listPopupWindowStyle";
        public final static String listPreferredItemHeight = "listPreferredItemHeight";
        public final static String listPreferredItemHeightLarge = "listPreferredItemHeightLarge";
        public final static String listPreferredItemHeightSmall = "listPreferredItemHeightSmall";
        public final static String listPreferredItemPaddingEnd = "listPreferredItemPaddingEnd";
        public final static String listPreferredItemPaddingLeft = "listPreferredItemPaddingLeft";
        public final static String listPreferredItemPaddingRight = "listPreferredItemPaddingRight";
        public final static String listPreferredItemPaddingStart = "listPreferredItemPaddingStart";
        public final static String logo = "logo";
        public final static String logoDescription = "logoDescription";
        public final static String lottieAnimationViewStyle = "lottieAnimationViewStyle";
        /**
         * Every value beginning with "lottie_" lies in this single run, so a startsWith("lottie_")
         * filter over the values in source order returns a contiguous slice; the same holds for
         * any shared start, since sorting groups equal prefixes.
         */
        public final static String lottie_autoPlay = "lottie_autoPlay";
        public final static String lottie_cacheComposition = "lottie_cacheComposition";
        public final static String lottie_colorFilter = "lottie_colorFilter";
        public final static String lottie_enableMergePathsForKitKatAndAbove = "lottie_enableMergePathsForKitKatAndAbove";
        public final static String lottie_fallbackRes = "lottie_fallbackRes";
        public final static String lottie_fileName = "lottie_fileName";
        public final static String lottie_ignoreDisabledSystemAnimations = "lottie_ignoreDisabledSystemAnimations";
        public final static String lottie_imageAssetsFolder = "lottie_imageAssetsFolder";
        public final static String lottie_loop = "lottie_loop";
        public final static String lottie_progress = "lottie_progress";
        public final static String lottie_rawRes = "lottie_rawRes";
        public final static String lottie_renderMode = "lottie_renderMode";
        public final static String lottie_repeatCount = "lottie_repeatCount";
        public final static String lottie_repeatMode = "lottie_repeatMode";
        public final static String lottie_scale = "lottie_scale";
        public final static String lottie_speed = "lottie_speed";
        public final static String lottie_url = "lottie_url";
        /**
         * "lottie_url".compareTo("materialAlertDialogBodyTextStyle") compares 'l' 108 with 'm' 109
         * at index 0 and returns -1, so a new "lottie_" name sorting after "lottie_url" still goes
         * before this line.
         */
        public final static String materialAlertDialogBodyTextStyle = "materialAlertDialogBodyTextStyle";
        public final static String materialAlertDialogTheme = "materialAlertDialogTheme";
        public final static String materialAlertDialogTitleIconStyle = "materialAlertDialogTitleIconStyle";
        public final static String materialAlertDialogTitlePanelStyle = "materialAlertDialogTitlePanelStyle";
        public final static String materialAlertDialogTitleTextStyle = "materialAlertDialogTitleTextStyle";
        public final static String materialButtonOutlinedStyle = "materialButtonOutlinedStyle";
        public final static String materialButtonStyle = "materialButtonStyle";
        public final static String materialButtonToggleGroupStyle = "materialButtonToggleGroupStyle";
        public final static String materialCalendarDay = "materialCalendarDay";
        public final static String materialCalendarFullscreenTheme = "materialCalendarFullscreenTheme";
        public final static String materialCalendarHeaderConfirmButton = "materialCalendarHeaderConfirmButton";
        public final static String materialCalendarHeaderDivider = "materialCalendarHeaderDivider";
        public final static String materialCalendarHeaderLayout = "materialCalendarHeaderLayout";
        public final static String materialCalendarHeaderSelection = "materialCalendarHeaderSelection";
        public final static String materialCalendarHeaderTitle = "materialCalendarHeaderTitle";
        public final static String materialCalendarHeaderToggleButton = "materialCalendarHeaderToggleButton";
        public final static String materialCalendarStyle = "materialCalendarStyle";
        public final static String materialCalendarTheme = "materialCalendarTheme";
        public final static String materialCardViewStyle = "materialCardViewStyle";
        public final static String materialThemeOverlay = "materialThemeOverlay";
        public final static String maxAcceleration = "maxAcceleration";
        public final static String maxActionInlineWidth = "maxActionInlineWidth";
        public final static String maxButtonHeight = "maxButtonHeight";
        public final static String maxCharacterCount = "maxCharacterCount";
        public final static String maxHeight = "maxHeight";
        public final static String maxImageSize = "maxImageSize";
        public final static String maxLines = "maxLines";
        public final static String maxVelocity = "maxVelocity";
        public final static String maxWidth = "maxWidth";
        public final static String measureWithLargestChild = "measureWithLargestChild";
        /**
         * "measureWithLargestChild" vs "menu" differs at index 2, 'a' 97 vs 'n' 110, giving -13,
         * and "menu" vs "minHeight" differs at index 1, 'e' 101 vs 'i' 105, giving -4;
         * "menu".hashCode() works out to 3347807 by the same 31-multiplier formula.
         */
        public final static String menu = "menu";
        public final static String minHeight = "minHeight";
        public final static String minTouchTargetSize = "minTouchTargetSize";
        public final static String minWidth = "minWidth";
        public final static String mock_diagonalsColor = "mock_diagonalsColor";
        public final static String mock_label = "mock_label";
        public final static String mock_labelBackgroundColor = "mock_labelBackgroundColor";
        public final static String mock_labelColor = "mock_labelColor";
        public final static String mock_showDiagonals = "mock_showDiagonals";
        public final static String mock_showLabel = "mock_showLabel";
        /**
         * "mock_showLabel" vs "motionDebug" differs at index 2, 'c' 99 vs 't' 116, giving -17, so
         * all names starting "mock_" sit above the names starting "motion".
         */
        public final static String motionDebug = "motionDebug";
        public final static String motionInterpolator = "motionInterpolator";
        public final static String motionPathRotate = "motionPathRotate";
        public final static String motionProgress = "motionProgress";
        public final static String motionStagger = "motionStagger";
        public final static String motionTarget = "motionTarget";
        /**
         * The camel-case names starting "motion" come before the underscore ones: "motionTarget"
         * vs "motion_postLayoutCollision" compares 'T' 84 with '_' 95 at index 6, giving -11.
         */
        public final static String motion_postLayoutCollision = "motion_postLayoutCollision";
        public final static String motion_triggerOnCollision = "motion_triggerOnCollision";
        /**
         * "motion_triggerOnCollision" vs "moveWhenScrollAtTop" differs at index 2, 't' 116 vs 'v'
         * 118, giving -2, so this name follows every name that begins "motion".
         */
        public final static String moveWhenScrollAtTop = "moveWhenScrollAtTop";
        public final static String multiChoiceItemLayout = "multiChoiceItemLayout";
        public final static String navigationContentDescription = "navigationContentDescription";
        public final static String navigationIcon = "navigationIcon";
        public final static String navigationMode = "navigationMode";
        public final static String navigationViewStyle = "navigationViewStyle";
        public final static String nestedScrollFlags = "nestedScrollFlags";
        public final static String number = "number";
        public final static String numericModifiers = "numericModifiers";
        public final static String onCross = "onCross";
        public final static String onHide = "onHide";
        public final static String onNegativeCross = "onNegativeCross";
        public final static String onPositiveCross = "onPositiveCross";
        public final static String onShow = "onShow";
        public final static String onTouchUp = "onTouchUp";
        public final static String overlapAnchor = "overlapAnchor";
        public final static String overlay = "overlay";
        public final static String overlayImage = "overlayImage";
        public final static String paddingBottomNoButtons = "paddingBottomNoButtons";
        public final static String paddingBottomSystemWindowInsets = "paddingBottomSystemWindowInsets";
        public final static String paddingEnd = "paddingEnd";
        public final static String paddingLeftSystemWindowInsets = "paddingLeftSystemWindowInsets";
        public final static String paddingRightSystemWindowInsets = "paddingRightSystemWindowInsets";
        public final static String paddingStart = "paddingStart";
        public final static String paddingTopNoTitle = "paddingTopNoTitle";
        public final static String panelBackground = "panelBackground";
        public final static String panelMenuListTheme = "panelMenuListTheme";
        public final static String panelMenuListWidth = "panelMenuListWidth";
        public final static String passwordToggleContentDescription = "passwordToggleContentDescription";
        public final static String passwordToggleDrawable = "passwordToggleDrawable";
        public final static String passwordToggleEnabled = "passwordToggleEnabled";
        public final static String passwordToggleTint = "passwordToggleTint";
        public final static String passwordToggleTintMode = "passwordToggleTintMode";
        public final static String pathMotionArc = "pathMotionArc";
        /**
         * "pathMotionArc".compareTo("path_percent") compares 'M' 77 with '_' 95 at index 4 and
         * returns -18, the same uppercase-before-underscore rule seen elsewhere in the list.
         */
        public final static String path_percent = "path_percent";
        public final static String percentHeight = "percentHeight";
        public final static String percentWidth = "percentWidth";
        public final static String percentX = "percentX";
        public final static String percentY = "percentY";
        public final static String perpendicularPath_percent = "perpendicularPath_percent";
        public final static String pivotAnchor = "pivotAnchor";
        public final static String placeholderImage = "placeholderImage";
        public final static String placeholderImageScaleType = "placeholderImageScaleType";
        public final static String placeholderText = "placeholderText";
        public final static String placeholderTextAppearance = "placeholderTextAppearance";
        public final static String placeholderTextColor = "placeholderTextColor";
        /**
         * "placeholder" is 11 characters long, so "placeholderTextColor" vs
         * "placeholder_emptyVisibility" compares 'T' 84 with '_' 95 at index 11 and returns -11,
         * placing this underscore name after every camel-case "placeholder" name.
         */
        public final static String placeholder_emptyVisibility = "placeholder_emptyVisibility";
        public final static String popupMenuBackground = "popupMenuBackground";
        public final static String popupMenuStyle = "popupMenuStyle";
        public final static String popupTheme = "popupTheme";
        public final static String popupWindowStyle = "popupWindowStyle";
        public final static String prefixText = "prefixText";
        public final static String prefixTextAppearance = "prefixTextAppearance";
        public final static String prefixTextColor = "prefixTextColor";
        public final static String preserveIconSpacing = "preserveIconSpacing";
        public final static String pressedStateOverlayImage = "pressedStateOverlayImage";
        public final static String pressedTranslationZ = "pressedTranslationZ";
        public final static String primaryColorClose = "primaryColorClose";
        public final static String primaryColorDark = "primaryColorDark";
        public final static String primaryColorOpen = "primaryColorOpen";
        public final static String progressBarAutoRotateInterval = "progressBarAutoRotateInterval";
        public final static String progressBarImage = "progressBarImage";
        public final static String progressBarImageScaleType = "progressBarImageScaleType";
        public final static String progressBarPadding = "progressBarPadding";
        public final static String progressBarStyle = "progressBarStyle";
        public final static String progressTextColor = "progressTextColor";
        public final static String progressTextSize = "progressTextSize";
        public final static String queryBackground = "queryBackground";
        public final static String queryHint = "queryHint";
        public final static String qxml = "qxml";
        /**
         * "qxml".compareTo("qxml_compat") is the length difference 4 - 11 = -7, and the remaining
         * "qxml_" names are then ordered by the letter after the underscore: 'c', 'd', 'u'.
         */
        public final static String qxml_compat = "qxml_compat";
        public final static String qxml_debug = "qxml_debug";
        public final static String qxml_use_factory = "qxml_use_factory";
        /**
         * "qxml_use_factory".compareTo("radioButtonStyle") compares 'q' 113 with 'r' 114 at index
         * 0 and returns -1, so the last name beginning with 'q' sits directly above this one.
         */
        public final static String radioButtonStyle = "radioButtonStyle";
        public final static String rangeFillColor = "rangeFillColor";
        public final static String ratingBarStyle = "ratingBarStyle";
        public final static String ratingBarStyleIndicator = "ratingBarStyleIndicator";
        public final static String ratingBarStyleSmall = "ratingBarStyleSmall";
        public final static String recyclerViewStyle = "recyclerViewStyle";
        public final static String region_heightLessThan = "region_heightLessThan";
        public final static String region_heightMoreThan = "region_heightMoreThan";
        public final static String region_widthLessThan = "region_widthLessThan";
        public final static String region_widthMoreThan = "region_widthMoreThan";
        public final static String retryImage = "retryImage";
        public final static String retryImageScaleType = "retryImageScaleType";
        public final static String reverseLayout = "reverseLayout";
        public final static String ringColor = "ringColor";
        public final static String ringWidth = "ringWidth";
        public final static String rippleColor = "rippleColor";
        public final static String round = "round";
        /**
         * "round".compareTo("roundAsCircle") is 5 - 13 = -8; after that, the names beginning
         * "round" run through the uppercase continuations before any lowercase one.
         */
        public final static String roundAsCircle = "roundAsCircle";
        public final static String roundBottomEnd = "roundBottomEnd";
        public final static String roundBottomLeft = "roundBottomLeft";
        public final static String roundBottomRight = "roundBottomRight";
        public final static String roundBottomStart = "roundBottomStart";
        public final static String roundPercent = "roundPercent";
        public final static String roundTopEnd = "roundTopEnd";
        public final static String roundTopLeft = "roundTopLeft";
        public final static String roundTopRight = "roundTopRight";
        public final static String roundTopStart = "roundTopStart";
        /**
         * "roundTopStart" vs "roundWithOverlayColor" compares 'T' 84 with 'W' 87 at index 5,
         * giving -3, and "roundWithOverlayColor" vs "roundedCornerRadius" compares 'W' 87 with 'e'
         * 101, giving -14, so lowercase continuations such as "rounded" and "rounding" follow
         * every uppercase one.
         */
        public final static String roundWithOverlayColor = "roundWithOverlayColor";
        public final static String roundedCornerRadius = "roundedCornerRadius";
        public final static String roundingBorderColor = "roundingBorderColor";
        public final static String roundingBorderPadding = "roundingBorderPadding";
        public final static String roundingBorderWidth = "roundingBorderWidth";
        public final static String saturation = "saturation";
        public final static String scrimAnimationDuration = "scrimAnimationDuration";
        public final static String scrimBackground = "scrimBackground";
        public final static String scrimVisibleHeightTrigger = "scrimVisibleHeightTrigger";
        public final static String searchHintIcon = "searchHintIcon";
        public final static String searchIcon = "searchIcon";
        public final static String searchViewStyle = "searchViewStyle";
        public final static String seekBarStyle = "seekBarStyle";
        public final static String selectableItemBackground = "selectableItemBackground";
        public final static String selectableItemBackgroundBorderless = "selectableItemBackgroundBorderless";
        public final static String selectionRequired = "selectionRequired";
        public final static String shapeAppearance = "shapeAppearance";
        public final static String shapeAppearanceLargeComponent = "shapeAppearanceLargeComponent";
        public final static String shapeAppearanceMediumComponent = "shapeAppearanceMediumComponent";
        public final static String shapeAppearanceOverlay = "shapeAppearanceOverlay";
        public final static String shapeAppearanceSmallComponent = "shapeAppearanceSmallComponent";
        public final static String showAsAction = "showAsAction";
        public final static String showDividers = "showDividers";
        public final static String showMotionSpec = "showMotionSpec";
        public final static String showPaths = "showPaths";
        public final static String showText = "showText";
        public final static String showTitle = "showTitle";
        public final static String shrinkMotionSpec = "shrinkMotionSpec";
        public final static String singleChoiceItemLayout = "singleChoiceItemLayout";
        public final static String singleLine = "singleLine";
        public final static String singleSelection = "singleSelection";
        public final static String sizePercent = "sizePercent";
        public final static String sliderStyle = "sliderStyle";
        public final static String snackbarButtonStyle = "snackbarButtonStyle";
        public final static String snackbarStyle = "snackbarStyle";
        public final static String snackbarTextViewStyle = "snackbarTextViewStyle";
        public final static String spanCount = "spanCount";
        public final static String spinBars = "spinBars";
        public final static String spinnerDropDownItemStyle = "spinnerDropDownItemStyle";
        public final static String spinnerStyle = "spinnerStyle";
        public final static String splitTrack = "splitTrack";
        public final static String srcCompat = "srcCompat";
        /**
         * Because String.compareTo is the same character-code order used here, an array holding
         * these values in source order is sorted for Arrays.binarySearch with natural ordering; a
         * new entry placed out of that order would make such a search miss values.
         */
        public final static String srlAccentColor = "srlAccentColor";
        public final static String srlAnimatingColor = "srlAnimatingColor";
        public final static String srlClassicsSpinnerStyle = "srlClassicsSpinnerStyle";
        public final static String srlDisableContentWhenLoading = "srlDisableContentWhenLoading";
        public final static String srlDisableContentWhenRefresh = "srlDisableContentWhenRefresh";
        public final static String srlDragRate = "srlDragRate";
        public final static String srlDrawableArrow = "srlDrawableArrow";
        public final static String srlDrawableArrowSize = "srlDrawableArrowSize";
        public final static String srlDrawableMarginRight = "srlDrawableMarginRight";
        public final static String srlDrawableProgress = "srlDrawableProgress";
        public final static String srlDrawableProgressSize = "srlDrawableProgressSize";
        public final static String srlDrawableSize = "srlDrawableSize";
        public final static String srlEnableAutoLoadMore = "srlEnableAutoLoadMore";
        public final static String srlEnableClipFooterWhenFixedBehind = "srlEnableClipFooterWhenFixedBehind";
        public final static String srlEnableClipHeaderWhenFixedBehind = "srlEnableClipHeaderWhenFixedBehind";
        public final static String srlEnableFooterFollowWhenLoadFinished = "srlEnableFooterFollowWhenLoadFinished";
        public final static String srlEnableFooterTranslationContent = "srlEnableFooterTranslationContent";
        public final static String srlEnableHeaderTranslationContent = "srlEnableHeaderTranslationContent";
        public final static String srlEnableHorizontalDrag = "srlEnableHorizontalDrag";
        public final static String srlEnableLastTime = "srlEnableLastTime";
        public final static String srlEnableLoadMore = "srlEnableLoadMore";
        public final static String srlEnableLoadMoreWhenContentNotFull = "srlEnableLoadMoreWhenContentNotFull";
        public final static String srlEnableNestedScrolling = "srlEnableNestedScrolling";
        public final static String srlEnableOverScrollBounce = "srlEnableOverScrollBounce";
        public final static String srlEnableOverScrollDrag = "srlEnableOverScrollDrag";
        public final static String srlEnablePreviewInEditMode = "srlEnablePreviewInEditMode";
        public final static String srlEnablePullToCloseTwoLevel = "srlEnablePullToCloseTwoLevel";
        public final static String srlEnablePureScrollMode = "srlEnablePureScrollMode";
        public final static String srlEnableRefresh = "srlEnableRefresh";
        public final static String srlEnableScrollContentWhenLoaded = "srlEnableScrollContentWhenLoaded";
        /**
         * "srlEnableScrollContentWhenLoaded" vs "srlEnableScrollContentWhenRefreshed" shares
         * everything up to "When" and then compares 'L' 76 with 'R' 82, giving -6.
         */
        public final static String srlEnableScrollContentWhenRefreshed = "srlEnableScrollContentWhenRefreshed";
        public final static String srlEnableTwoLevel = "srlEnableTwoLevel";
        public final static String srlFinishDuration = "srlFinishDuration";
        public final static String srlFixedFooterViewId = "srlFixedFooterViewId";
        public final static String srlFixedHeaderViewId = "srlFixedHeaderViewId";
        public final static String srlFloorDuration = "srlFloorDuration";
        public final static String srlFloorRage = "srlFloorRage";
        public final static String srlFooterHeight = "srlFooterHeight";
        public final static String srlFooterInsetStart = "srlFooterInsetStart";
        public final static String srlFooterMaxDragRate = "srlFooterMaxDragRate";
        public final static String srlFooterTranslationViewId = "srlFooterTranslationViewId";
        public final static String srlFooterTriggerRate = "srlFooterTriggerRate";
        public final static String srlHeaderHeight = "srlHeaderHeight";
        public final static String srlHeaderInsetStart = "srlHeaderInsetStart";
        public final static String srlHeaderMaxDragRate = "srlHeaderMaxDragRate";
        public final static String srlHeaderTranslationViewId = "srlHeaderTranslationViewId";
        public final static String srlHeaderTriggerRate = "srlHeaderTriggerRate";
        public final static String srlMaxRage = "srlMaxRage";
        public final static String srlNormalColor = "srlNormalColor";
        public final static String srlPrimaryColor = "srlPrimaryColor";
        public final static String srlReboundDuration = "srlReboundDuration";
        public final static String srlRefreshRage = "srlRefreshRage";
        public final static String srlTextSizeTime = "srlTextSizeTime";
        public final static String srlTextSizeTitle = "srlTextSizeTitle";
        public final static String srlTextTimeMarginTop = "srlTextTimeMarginTop";
        /**
         * "srlTextTimeMarginTop".compareTo("stackFromEnd") compares 'r' 114 with 't' 116 at index
         * 1 and returns -2, closing the long run of names that start with "srl".
         */
        public final static String stackFromEnd = "stackFromEnd";
        public final static String staggered = "staggered";
        public final static String startIconCheckable = "startIconCheckable";
        public final static String startIconContentDescription = "startIconContentDescription";
        public final static String startIconDrawable = "startIconDrawable";
        public final static String startIconTint = "startIconTint";
        public final static String startIconTintMode = "startIconTintMode";
        public final static String state_above_anchor = "state_above_anchor";
        public final static String state_collapsed = "state_collapsed";
        public final static String state_collapsible = "state_collapsible";
        public final static String state_dragged = "state_dragged";
        public final static String state_liftable = "state_liftable";
        public final static String state_lifted = "state_lifted";
        /**
         * "state_lifted" vs "statusBarBackground" shares "stat" and compares 'e' 101 with 'u' 117
         * at index 4, giving -16, so the "state_" names stay ahead of the "status" ones.
         */
        public final static String statusBarBackground = "statusBarBackground";
        public final static String statusBarForeground = "statusBarForeground";
        public final static String statusBarScrim = "statusBarScrim";
        public final static String strokeColor = "strokeColor";
        public final static String strokeWidth = "strokeWidth";
        public final static String subMenuArrow = "subMenuArrow";
        public final static String submitBackground = "submitBackground";
        public final static String subtitle = "subtitle";
        public final static String subtitleTextAppearance = "subtitleTextAppearance";
        public final static String subtitleTextColor = "subtitleTextColor";
        public final static String subtitleTextStyle = "subtitleTextStyle";
        public final static String suffixText = "suffixText";
        public final static String suffixTextAppearance = "suffixTextAppearance";
        public final static String suffixTextColor = "suffixTextColor";
        public final static String suggestionRowLayout = "suggestionRowLayout";
        public final static String switchMinWidth = "switchMinWidth";
        public final static String switchPadding = "switchPadding";
        public final static String switchStyle = "switchStyle";
        public final static String switchTextAppearance = "switchTextAppearance";
        public final static String tabBackground = "tabBackground";
        public final static String tabContentStart = "tabContentStart";
        public final static String tabGravity = "tabGravity";
        public final static String tabIconTint = "tabIconTint";
        public final static String tabIconTintMode = "tabIconTintMode";
        public final static String tabIndicator = "tabIndicator";
        public final static String tabIndicatorAnimationDuration = "tabIndicatorAnimationDuration";
        public final static String tabIndicatorColor = "tabIndicatorColor";
        public final static String tabIndicatorFullWidth = "tabIndicatorFullWidth";
        public final static String tabIndicatorGravity = "tabIndicatorGravity";
        public final static String tabIndicatorHeight = "tabIndicatorHeight";
        public final static String tabInlineLabel = "tabInlineLabel";
        public final static String tabMaxWidth = "tabMaxWidth";
        public final static String tabMinWidth = "tabMinWidth";
        public final static String tabMode = "tabMode";
        public final static String tabPadding = "tabPadding";
        public final static String tabPaddingBottom = "tabPaddingBottom";
        public final static String tabPaddingEnd = "tabPaddingEnd";
        public final static String tabPaddingStart = "tabPaddingStart";
        public final static String tabPaddingTop = "tabPaddingTop";
        public final static String tabRippleColor = "tabRippleColor";
        public final static String tabSelectedTextColor = "tabSelectedTextColor";
        public final static String tabStyle = "tabStyle";
        public final static String tabTextAppearance = "tabTextAppearance";
        public final static String tabTextColor = "tabTextColor";
        public final static String tabUnboundedRipple = "tabUnboundedRipple";
        public final static String targetId = "targetId";
        public final static String telltales_tailColor = "telltales_tailColor";
        public final static String telltales_tailScale = "telltales_tailScale";
        public final static String telltales_velocityMode = "telltales_velocityMode";
        public final static String textAllCaps = "textAllCaps";
        /**
         * Digits sort before every letter and '_', '0' to '9' being 48 to 57, so
         * "textAppearanceBody1".compareTo("textAppearanceBody2") is '1' minus '2', which is -1.
         */
        public final static String textAppearanceBody1 = "textAppearanceBody1";
        public final static String textAppearanceBody2 = "textAppearanceBody2";
        public final static String textAppearanceButton = "textAppearanceButton";
        public final static String textAppearanceCaption = "textAppearanceCaption";
        /**
         * The numbered names are ordered by that trailing digit, 1 to 6; a number of two or more
         * digits would be compared character by character, so a name ending in 10 would sort
         * between the ones ending in 1 and 2.
         */
        public final static String textAppearanceHeadline1 = "textAppearanceHeadline1";
        public final static String textAppearanceHeadline2 = "textAppearanceHeadline2";
        public final static String textAppearanceHeadline3 = "textAppearanceHeadline3";
        public final static String textAppearanceHeadline4 = "textAppearanceHeadline4";
        public final static String textAppearanceHeadline5 = "textAppearanceHeadline5";
        public final static String textAppearanceHeadline6 = "textAppearanceHeadline6";
        public final static String textAppearanceLargePopupMenu = "textAppearanceLargePopupMenu";
        public final static String textAppearanceLineHeightEnabled = "textAppearanceLineHeightEnabled";
        public final static String textAppearanceListItem = "textAppearanceListItem";
        public final static String textAppearanceListItemSecondary = "textAppearanceListItemSecondary";
        public final static String textAppearanceListItemSmall = "textAppearanceListItemSmall";
        public final static String textAppearanceOverline = "textAppearanceOverline";
        public final static String textAppearancePopupMenuHeader = "textAppearancePopupMenuHeader";
        public final static String textAppearanceSearchResultSubtitle = "textAppearanceSearchResultSubtitle";
        public final static String textAppearanceSearchResultTitle = "textAppearanceSearchResultTitle";
        public final static String textAppearanceSmallPopupMenu = "textAppearanceSmallPopupMenu";
        public final static String textAppearanceSubtitle1 = "textAppearanceSubtitle1";
        public final static String textAppearanceSubtitle2 = "textAppearanceSubtitle2";
        public final static String textColorAlertDialogListItem = "textColorAlertDialogListItem";
        public final static String textColorCenter = "textColorCenter";
        public final static String textColorOut = "textColorOut";
        public final static String textColorSearchUrl = "textColorSearchUrl";
        public final static String textEndPadding = "textEndPadding";
        public final static String textInputLayoutFocusedRectEnabled = "textInputLayoutFocusedRectEnabled";
        public final static String textInputStyle = "textInputStyle";
        public final static String textLocale = "textLocale";
        public final static String textSize = "textSize";
        public final static String textStartPadding = "textStartPadding";
        public final static String theme = "theme";
        public final static String themeLineHeight = "themeLineHeight";
        public final static String thickness = "thickness";
        public final static String thumbColor = "thumbColor";
        public final static String thumbElevation = "thumbElevation";
        public final static String thumbRadius = "thumbRadius";
        public final static String thumbTextPadding = "thumbTextPadding";
        public final static String thumbTint = "thumbTint";
        public final static String thumbTintMode = "thumbTintMode";
        public final static String tickColor = "tickColor";
        public final static String tickColorActive = "tickColorActive";
        public final static String tickColorInactive = "tickColorInactive";
        public final static String tickMark = "tickMark";
        public final static String tickMarkTint = "tickMarkTint";
        public final static String tickMarkTintMode = "tickMarkTintMode";
        /**
         * "tint".compareTo("tintMode") is the length difference 4 - 8 = -4, the prefix rule that
         * keeps each bare name in front of its longer forms.
         */
        public final static String tint = "tint";
        public final static String tintMode = "tintMode";
        /**
         * "title".compareTo("titleEnabled") is 5 - 12 = -7; the names after it that begin with
         * "title" are then ordered by the character after those five, 'E' 69 before 'M' 77 before
         * 'T' 84.
         */
        public final static String title = "title";
        public final static String titleEnabled = "titleEnabled";
        public final static String titleMargin = "titleMargin";
        public final static String titleMarginBottom = "titleMarginBottom";
        public final static String titleMarginEnd = "titleMarginEnd";
        public final static String titleMarginStart = "titleMarginStart";
        public final static String titleMarginTop = "titleMarginTop";
        public final static String titleMargins = "titleMargins";
        public final static String titleTextAppearance = "titleTextAppearance";
        public final static String titleTextColor = "titleTextColor";
        public final static String titleTextStyle = "titleTextStyle";
        public final static String toolbarId = "toolbarId";
        public final static String toolbarNavigationButtonStyle = "toolbarNavigationButtonStyle";
        public final static String toolbarStyle = "toolbarStyle";
        public final static String tooltipForegroundColor = "tooltipForegroundColor";
        public final static String tooltipFrameBackground = "tooltipFrameBackground";
        public final static String tooltipStyle = "tooltipStyle";
        public final static String tooltipText = "tooltipText";
        public final static String touchAnchorId = "touchAnchorId";
        public final static String touchAnchorSide = "touchAnchorSide";
        public final static String touchRegionId = "touchRegionId";
        /**
         * "track".compareTo("trackColor") is 5 - 10 = -5, and the names beginning "trackColor"
         * then follow ahead of "trackHeight" because 'C' 67 is lower than 'H' 72.
         */
        public final static String track = "track";
        public final static String trackColor = "trackColor";
        public final static String trackColorActive = "trackColorActive";
        public final static String trackColorInactive = "trackColorInactive";
        public final static String trackHeight = "trackHeight";
        public final static String trackTint = "trackTint";
        public final static String trackTintMode = "trackTintMode";
        public final static String transitionDisable = "transitionDisable";
        public final static String transitionEasing = "transitionEasing";
        public final static String transitionFlags = "transitionFlags";
        public final static String transitionPathRotate = "transitionPathRotate";
        public final static String transitionShapeAppearance = "transitionShapeAppearance";
        public final static String triggerId = "triggerId";
        public final static String triggerReceiver = "triggerReceiver";
        public final static String triggerSlack = "triggerSlack";
        public final static String ttcIndex = "ttcIndex";
        public final static String useCompatPadding = "useCompatPadding";
        public final static String useMaterialThemeColors = "useMaterialThemeColors";
        public final static String values = "values";
        public final static String verticalOffset = "verticalOffset";
        public final static String viewAspectRatio = "viewAspectRatio";
        public final static String viewInflaterClass = "viewInflaterClass";
        public final static String visibilityMode = "visibilityMode";
        public final static String voiceIcon = "voiceIcon";
        public final static String warmth = "warmth";
        public final static String waveDecay = "waveDecay";
        public final static String waveOffset = "waveOffset";
        public final static String wavePeriod = "wavePeriod";
        public final static String waveShape = "waveShape";
        public final static String waveVariesBy = "waveVariesBy";
        /**
         * "windowActionBar".compareTo("windowActionBarOverlay") is 15 - 22 = -7; the "windowFixed"
         * and "windowMin" names come later because 'F' 70 and 'M' 77 follow 'A' 65.
         */
        public final static String windowActionBar = "windowActionBar";
        public final static String windowActionBarOverlay = "windowActionBarOverlay";
        public final static String windowActionModeOverlay = "windowActionModeOverlay";
        public final static String windowFixedHeightMajor = "windowFixedHeightMajor";
        public final static String windowFixedHeightMinor = "windowFixedHeightMinor";
        public final static String windowFixedWidthMajor = "windowFixedWidthMajor";
        public final static String windowFixedWidthMinor = "windowFixedWidthMinor";
        public final static String windowMinWidthMajor = "windowMinWidthMajor";
        public final static String windowMinWidthMinor = "windowMinWidthMinor";
        public final static String windowNoTitle = "windowNoTitle";
        /**
         * A new entry belongs at the end only if it sorts after "yearTodayStyle"; otherwise it
         * goes where compareTo places it, and its value must again spell its field name so the
         * value-to-field mapping stays one to one.
         */
        public final static String yearSelectedStyle = "yearSelectedStyle";
        public final static String yearStyle = "yearStyle";
        public final static String yearTodayStyle = "yearTodayStyle";
    }
}
