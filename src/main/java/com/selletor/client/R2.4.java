package com.selletor.client;

/**
 * Holds only compile-time int constants; the outer class is final and has no members of its own,
 * so everything is read through the nested holder. Because each field is static final with a
 * constant initializer, javac copies the number into every class that reads it. Changing a value
 * here does not reach callers that were already compiled until they are rebuilt too.
 */
public final class R2 {
  /**
   * One constant per style name. Declarations are sorted by name using character codes, not by
   * value, so a field's neighbour in the file is not necessarily its neighbour in number. Look a
   * value up by its name, never by its position.
   */
  public static final class style {
    /**
     * Values in this holder start at 13501. Every value shown is distinct, which matters for
     * switch statements: two case labels with the same constant value fail to compile.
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
    /**
     * Keep this name exactly as spelled; the constant is matched by identifier, and renaming it
     * breaks every reference to it.
     */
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
    public static final int MyCommunityExpandedTitleTextAppearance=13548;
    public static final int MyCustomTabTextAppearance=13549;
    public static final int MyDialogActivityStyle=13550;
    public static final int MyDialogActivityStyle2=13551;
    public static final int NoSpaceToolBarTheme=13552;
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
     * These Platform_ entries continue the unbroken run that began at 13501: 13565 follows 13564
     * directly above.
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
    /**
     * This ends the first run at 13595. The next number by value, 13596, is not the next line; it
     * sits further down, at ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=13594;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=13595;
    /**
     * ShapeAppearanceOverlay sorts before ShapeAppearance_ because 'O' (79) precedes '_' (95) in
     * character code. Its values are still the higher ones: 13625 to 13645 here, against 13596 to
     * 13624 for the block that follows.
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
     * The value order picks up from 13595 here. This block runs 13596 to 13624 and is followed by
     * value 13625, which is at the top of the overlay block above.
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
     * After the ShapeAppearance blocks the values rejoin file order: the overlay block ended at
     * 13645, and this is 13646.
     */
    public static final int SlideInOut=13646;
    public static final int SuperCheckboxTheme=13647;
    public static final int TabLayoutTextStyle=13648;
    /**
     * TestStyle names sort before Test_ names because 'S' (83) precedes '_' (95), yet they carry
     * the later numbers. This run is 13654 to 13659, and Test_ below is 13649 to 13653.
     */
    public static final int TestStyleWithLineHeight=13654;
    public static final int TestStyleWithLineHeightAppearance=13655;
    public static final int TestStyleWithThemeLineHeightAttribute=13656;
    public static final int TestStyleWithoutLineHeight=13657;
    public static final int TestThemeWithLineHeight=13658;
    public static final int TestThemeWithLineHeightDisabled=13659;
    /**
     * Lower values than the TestStyle and TestTheme lines just above. The run 13649 to 13653 slots
     * between TabLayoutTextStyle (13648) and TestStyleWithLineHeight (13654).
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=13649;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar=13650;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar=13651;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=13652;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=13653;
    /**
     * Numbering resumes after TestThemeWithLineHeightDisabled (13659). This TextAppearance run is
     * contiguous from 13660 to 13784 at Toolbar_Title.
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
     * The M3_Sys typescale entries and the Material3 entries after them carry separate constants,
     * even where the name endings match. For example, BodyLarge is 13729 here and 13746 below.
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
     * 13985 is the highest value in this holder, yet it is declared before ThemeOverlay_AppCompat
     * (13886). 'C' (67) sorts before '_' (95), so the name order puts it first.
     */
    public static final int ThemeOverlayColorAccentRed=13985;
    /**
     * Values here start at 13886, not 13785. Do not derive an id by adding to the last
     * TextAppearance value (13784); use the named constant.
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
    /**
     * Last declared field, at 13896. The ThemeOverlay_ run is contiguous from 13886 to here,
     * eleven values.
     */
    public static final int ThemeOverlay_Material3=13896;
  }
}
