/*
 * Holds named int compile-time constants in the range 0x7F0A0000 to 0x7F0AFFFF, so none can equal
 * an R$color value. Callers read them statically and must be recompiled if a value changes.
 */
package com.elvetor.ad;

public final class R$integer {
  /**
   * 2131361796 is 0x7F0A0004; the values rise with the character order of the names, up to
   * 0x7F0A0021 on the last field.
   */
  public static final int abc_config_activityDefaultDur = 2131361796;
  
  public static final int abc_config_activityShortDur = 2131361797;
  
  public static final int app_bar_elevation_anim_duration = 2131361799;
  
  public static final int bottom_sheet_slide_duration = 2131361800;
  
  public static final int cancel_button_image_alpha = 2131361801;
  
  public static final int common_app_type = 2131361803;
  
  public static final int config_tooltipAnimTime = 2131361805;
  
  public static final int design_snackbar_text_max_lines = 2131361807;
  
  public static final int design_tab_indicator_anim_duration_ms = 2131361808;
  
  public static final int hide_password_duration = 2131361810;
  
  public static final int ksad_app_bar_elevation_anim_duration = 2131361811;
  
  public static final int min_screen_width_bucket = 2131361813;
  
  public static final int mtrl_badge_max_character_count = 2131361814;
  
  public static final int mtrl_btn_anim_delay_ms = 2131361815;
  
  public static final int mtrl_btn_anim_duration_ms = 2131361816;
  
  public static final int mtrl_calendar_header_orientation = 2131361817;
  
  public static final int mtrl_calendar_selection_text_lines = 2131361818;
  
  public static final int mtrl_calendar_year_selector_span = 2131361819;
  
  public static final int mtrl_card_anim_delay_ms = 2131361820;
  
  public static final int mtrl_card_anim_duration_ms = 2131361821;
  
  public static final int mtrl_chip_anim_duration = 2131361822;
  
  public static final int mtrl_tab_indicator_anim_duration_ms = 2131361823;
  
  public static final int show_password_duration = 2131361824;
  
  public static final int status_bar_notification_info_maxnum = 2131361825;
  
  /**
   * Private, so the class is never instantiated and only holds its static fields.
   */
  private R$integer() {}
}
