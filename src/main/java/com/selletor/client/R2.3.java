package com.selletor.client;

/**
 * Holds resource identifier constants.
 */
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so each is a compile-time
     * constant. Java copies such values into every class that reads them, so changing a number
     * here has no effect on already compiled callers until they are rebuilt. Being constants also
     * lets them serve as switch case labels and annotation values. Removing final, or computing a
     * value at run time, would stop both uses.
     */
    public static final class style {
        /**
         * This is the lowest value in the class. The 286 entries cover 0x339f through 0x34bc with
         * no gaps and no repeats: 0x34bc - 0x339f + 1 = 0x11e = 286. A repeated value would make
         * two names indistinguishable, and both in one switch would not compile (duplicate case
         * label). When adding an entry, check the whole class for a free value, because position
         * in the file does not show numeric order.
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
        public static final int Base_CardView=0x33ab;
        /**
         * Names are sorted by character code, and '_' (0x5F) sorts after every capital letter. So
         * "DialogWindowTitleBackground" comes before "DialogWindowTitle_AppCompat" ('B' is 0x42).
         * The values run the other way: 0x33ad here, 0x33ac on the next line. The value order
         * therefore can't be read off the line order.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=0x33ad;
        public static final int Base_DialogWindowTitle_AppCompat=0x33ac;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=0x33ae;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=0x33af;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=0x33b0;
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
         * The 'O' in "ThemeOverlay" sorts before '_', so this group comes before Base_Theme_ by
         * name. By value it follows that group: Base_Theme_ runs 0x33e5 to 0x340b, and this block
         * starts at 0x340c. Reordering lines to match the numbers would break the name ordering,
         * and the reverse is also true.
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
         * Values resume here from 0x33e5, right after 0x33e4 above. The Base_ThemeOverlay block
         * sits between them in the file.
         */
        public static final int Base_Theme_AppCompat=0x33e5;
        public static final int Base_Theme_AppCompat_CompactMenu=0x33e6;
        public static final int Base_Theme_AppCompat_Dialog=0x33e7;
        /**
         * 'W' (0x57) sorts before '_', so "DialogWhenLarge" comes before the "Dialog_" entries by
         * name. It holds 0x33eb, one past Dialog_MinWidth at 0x33ea, after all three "Dialog_"
         * entries (0x33e8 to 0x33ea).
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge=0x33eb;
        public static final int Base_Theme_AppCompat_Dialog_Alert=0x33e8;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x33e9;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x33ea;
        public static final int Base_Theme_AppCompat_Light=0x33ec;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x33ed;
        public static final int Base_Theme_AppCompat_Light_Dialog=0x33ee;
        /**
         * Same ordering as the non-Light group: 0x33f2 follows Light_Dialog_MinWidth (0x33f1),
         * though this line comes before it.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x33f2;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x33ef;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x33f0;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x33f1;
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
         * Again 0x3401 sits one past Dialog_MinWidth (0x3400) by value, but comes ahead of the
         * "Dialog_" entries by name.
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
         * 0x340b is the last value of the Base_Theme_ range. The next value, 0x340c, is
         * Base_ThemeOverlay_AppCompat, well above in the file.
         */
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x340b;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x3407;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=0x3408;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x3409;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x340a;
        /**
         * "Translucent" sorts before "V14" by name ('T' < 'V'), so it sits here. Its value 0x34ab
         * follows the last Base_Widget_ entry (0x34aa), far below.
         */
        public static final int Base_Translucent=0x34ab;
        /**
         * As with Base_ThemeOverlay above, the V14 ThemeOverlay block (0x342b to 0x342f) comes
         * before the V14 Theme_ block by name. By value it comes after, since V14 Theme_ runs
         * 0x341c to 0x342a.
         */
        public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog=0x342b;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog=0x342c;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x342d;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x342e;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x342f;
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
         * The V21 ThemeOverlay entries take 0x3438 to 0x343a, after the V21 Theme_ entries (0x3430
         * to 0x3437) shown below.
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
         * The V7 block follows V28 by value (0x3447, then 0x3448 on the next line). V7 Theme_
         * holds 0x3448 to 0x344b, this ThemeOverlay entry holds 0x344c, and the V7 Widget_ entries
         * continue at 0x344d.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x344c;
        public static final int Base_V7_Theme_AppCompat=0x3448;
        public static final int Base_V7_Theme_AppCompat_Dialog=0x3449;
        public static final int Base_V7_Theme_AppCompat_Light=0x344a;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x344b;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x344d;
        public static final int Base_V7_Widget_AppCompat_EditText=0x344e;
        public static final int Base_V7_Widget_AppCompat_Toolbar=0x344f;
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
         * 'B' sorts before '_', so "ButtonBar" comes before "Button_Borderless" by name. By value,
         * ButtonBar (0x3461) and ButtonBar_AlertDialog (0x3462) follow all five "Button_" entries
         * (0x345c to 0x3460).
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
         * Values continue at 0x34ac, one past Base_Translucent (0x34ab), which sits far above
         * among the Base_V entries.
         */
        public static final int Blong_Selector_Style=0x34ac;
        public static final int BottomDialog=0x34ad;
        public static final int BottomDialog_Animation=0x34ae;
        public static final int CaptureTheme=0x34af;
        public static final int CardView=0x34b0;
        public static final int CardView_Dark=0x34b1;
        public static final int CardView_Light=0x34b2;
        public static final int CommonDarkColorButtonStyle=0x34b3;
        public static final int CommonEditStyle=0x34b4;
        public static final int CommonLightColorButtonStyle=0x34b5;
        public static final int CommonLineStyle=0x34b6;
        public static final int CommonLineStyle2=0x34b7;
        public static final int CommonOrangeColorButtonStyle=0x34b8;
        public static final int CommonOrangeColorOrzerStyle=0x34b9;
        public static final int CommonRedColorButtonStyle=0x34ba;
        public static final int CommonViewBaseActivityTheme=0x34bb;
        /**
         * This is the highest value in the class. A new entry placed after this name, with no
         * reordering elsewhere, would take 0x34bd as the next unused value, as long as the rest of
         * the class stays as shown.
         */
        public static final int CommonViewTranslucentActivityTheme=0x34bc;
    }
}
