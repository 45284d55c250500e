package com.selletor.client;

/**
 * A final holder of int constants grouped by nested class. Every member is static, so callers read
 * values as R2.string.x or R2.style.x without an instance. Each field is a static final int set
 * from a literal, which makes it a compile-time constant. javac copies the number into every class
 * that reads it, so changing a value here has no effect on callers until they are recompiled too.
 * The same property lets these fields serve as case labels in a switch.
 */
public final class R2 {

    /**
     * The four values form the unbroken run 11299 to 11302. This run does not overlap the style
     * run (14080 to 14363), so in the code shown a single int names exactly one field across both
     * groups. A new entry here needs a number outside both runs to keep that true.
     */
    public static final class string {
        public static final int Set_free_password_threshold_success = 11299;
        public static final int abc_action_bar_home_description = 11300;
        public static final int abc_action_bar_up_description = 11301;
        public static final int abc_action_menu_overflow_description = 11302;
    }

    /**
     * There are 284 entries numbered 14080 through 14363 with no gap and no repeat (14363 - 14080
     * + 1 = 284), one value per line. Adding or removing an entry without renumbering the rest
     * leaves either a hole or two fields sharing a value.
     */
    public static final class style {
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
         * The numbers do not follow source order here. ChipGroup gets 14118, after all ten Chip_
         * entries (14108 to 14117) listed below it. Throughout this class, names that extend a
         * prefix with an underscore are numbered before a name that extends it with a letter. Read
         * the value itself, not its neighbour, when matching a number to a name.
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
         * The same ordering rule applies here. DayOfWeekLabel (14153) and DayTextView (14154) are
         * numbered after the three Day_ entries (14150 to 14152), even though they appear above
         * them.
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
         * YearNavigationButton is 14169, after Year_Selected (14167) and Year_Today (14168), which
         * sit below it.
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
         * The Material3 entries hold 14080 to 14210 (131 values), and this block continues
         * straight on at 14211 with no gap. It runs to 14335, which is 125 values.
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
         * This mirrors the Material3 chip block. ChipGroup is 14250, after Chip_Action through
         * Chip_Filter at 14246 to 14249.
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
         * DayOfWeekLabel (14270) and DayTextView (14271) come after Day_Invalid, Day_Selected and
         * Day_Today at 14267 to 14269, not in the order they are listed.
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
         * YearNavigationButton is 14287, after Year_Selected (14285) and Year_Today (14286) below
         * it.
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
        public static final int Widget_Support_CoordinatorLayout = 14336;
        /**
         * Names that begin with a lowercase letter take the numbers after every capitalised name,
         * from 14337 onward, matching uppercase-before-lowercase character order. There are 27 of
         * them, up to 14363. Spellings such as mProgress_circle or umsDialogStyle must stay
         * exactly as written, because callers refer to each field by its name.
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
         * This is the highest value in the class and closes the style run at 14363. An entry
         * appended after it would take 14364 to keep the run contiguous.
         */
        public static final int upsdkDlDialog = 14363;
    }
}
