package com.pelreren.iehp.smart.shkit;

/**
 * Holds one int constant per named entry, grouped into nested classes by kind. Every field is
 * static final with a literal initializer, so each is a compile-time constant. javac copies the
 * number into every class that reads it, and that class keeps the old number until it is
 * recompiled. Being constants, these fields can also serve as annotation arguments and switch case
 * labels, which a non-constant field cannot.
 */
public final class R2 {

  /**
   * Values run 1 through 60 in declaration order with no gaps. They do not restart in the next
   * nested class, because array continues at 61.
   */
  public static final class anim {
    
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
    
    public static final int mtrl_bottom_sheet_slide_in=58;
    
    public static final int mtrl_bottom_sheet_slide_out=59;
    
    /**
     * 60 is the highest anim value; array's only entry takes the next number.
     */
    public static final int mtrl_card_lowers_interpolator=60;
    }
  /**
   * The single entry here is 61, one past the last anim value. Its number is therefore distinct
   * from every other constant in this class.
   */
  public static final class array {
    
    public static final int voiceTalk=61;
    }
  /**
   * Values run 1046 through 1101, contiguous and in alphabetical order of name. No constant in
   * this class uses the numbers from 62 through 1045. Keep every value in the class distinct when
   * adding one. A switch that tests two constants with the same number as case labels fails to
   * compile, and code comparing against either could not tell them apart.
   */
  public static final class attr {
    
     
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
    
     
    public static final int useCompatPadding=1075;
    
     
    public static final int useMaterialThemeColors=1076;
    
     
    public static final int values=1077;
    
     
    public static final int verticalOffset=1078;
    
     
    public static final int viewAspectRatio=1079;
    
     
    public static final int viewInflaterClass=1080;
    
     
    public static final int visibilityMode=1081;
    
     
    public static final int voiceIcon=1082;
    
     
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
    
     
    public static final int yearTodayStyle=1101;
    }
}
