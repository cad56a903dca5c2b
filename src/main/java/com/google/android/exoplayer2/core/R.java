package com.google.android.exoplayer2.core;

public final class R {
  private R() {}

  public static final class string {
    public static int exo_download_completed = 2132017362;
    public static int exo_download_description = 2132017363;
    public static int exo_download_downloading = 2132017364;
    public static int exo_download_failed = 2132017365;
    public static int exo_download_notification_channel_name = 2132017366;
    public static int exo_download_paused = 2132017367;
    public static int exo_download_paused_for_network = 2132017368;
    public static int exo_download_paused_for_wifi = 2132017369;
    public static int exo_download_removing = 2132017370;
    public static int status_bar_notification_info_overflow = 2132017758;

    private string() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231167;
    public static int notification_bg = 2131231168;
    public static int notification_bg_low = 2131231169;
    public static int notification_bg_low_normal = 2131231170;
    public static int notification_bg_low_pressed = 2131231171;
    public static int notification_bg_normal = 2131231172;
    public static int notification_bg_normal_pressed = 2131231173;
    public static int notification_icon_background = 2131231174;
    public static int notification_template_icon_bg = 2131231176;
    public static int notification_template_icon_low_bg = 2131231177;
    public static int notification_tile_bg = 2131231178;
    public static int notify_panel_notification_icon_bg = 2131231179;

    private drawable() {}
  }

  public static final class attr {
    public static int alpha = 2130968635;
    public static int font = 2130969165;
    public static int fontProviderAuthority = 2130969167;
    public static int fontProviderCerts = 2130969168;
    public static int fontProviderFetchStrategy = 2130969170;
    public static int fontProviderFetchTimeout = 2130969171;
    public static int fontProviderPackage = 2130969172;
    public static int fontProviderQuery = 2130969173;
    public static int fontProviderSystemFontFamily = 2130969174;
    public static int fontStyle = 2130969175;
    public static int fontVariationSettings = 2130969176;
    public static int fontWeight = 2130969177;
    public static int lStar = 2130969297;
    public static int nestedScrollViewStyle = 2130969575;
    public static int queryPatterns = 2130969667;
    public static int shortcutMatchRequired = 2130969743;
    public static int ttcIndex = 2130970047;

    private attr() {}
  }

  public static final class color {
    public static int androidx_core_ripple_material_light = 2131099676;
    public static int androidx_core_secondary_text_default_material_light = 2131099677;
    public static int notification_action_color_filter = 2131100479;
    public static int notification_icon_bg_color = 2131100480;

    private color() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 2131361814;
    public static int accessibility_custom_action_0 = 2131361815;
    public static int accessibility_custom_action_1 = 2131361816;
    public static int accessibility_custom_action_10 = 2131361817;
    public static int accessibility_custom_action_11 = 2131361818;
    public static int accessibility_custom_action_12 = 2131361819;
    public static int accessibility_custom_action_13 = 2131361820;
    public static int accessibility_custom_action_14 = 2131361821;
    public static int accessibility_custom_action_15 = 2131361822;
    public static int accessibility_custom_action_16 = 2131361823;
    public static int accessibility_custom_action_17 = 2131361824;
    public static int accessibility_custom_action_18 = 2131361825;
    public static int accessibility_custom_action_19 = 2131361826;
    public static int accessibility_custom_action_2 = 2131361827;
    public static int accessibility_custom_action_20 = 2131361828;
    public static int accessibility_custom_action_21 = 2131361829;
    public static int accessibility_custom_action_22 = 2131361830;
    public static int accessibility_custom_action_23 = 2131361831;
    public static int accessibility_custom_action_24 = 2131361832;
    public static int accessibility_custom_action_25 = 2131361833;
    public static int accessibility_custom_action_26 = 2131361834;
    public static int accessibility_custom_action_27 = 2131361835;
    public static int accessibility_custom_action_28 = 2131361836;
    public static int accessibility_custom_action_29 = 2131361837;
    public static int accessibility_custom_action_3 = 2131361838;
    public static int accessibility_custom_action_30 = 2131361839;
    public static int accessibility_custom_action_31 = 2131361840;
    public static int accessibility_custom_action_4 = 2131361841;
    public static int accessibility_custom_action_5 = 2131361842;
    public static int accessibility_custom_action_6 = 2131361843;
    public static int accessibility_custom_action_7 = 2131361844;
    public static int accessibility_custom_action_8 = 2131361845;
    public static int accessibility_custom_action_9 = 2131361846;
    public static int action_container = 2131361863;
    public static int action_divider = 2131361871;
    public static int action_image = 2131361888;
    public static int action_text = 2131361911;
    public static int actions = 2131361912;
    public static int async = 2131361961;
    public static int blocking = 2131362004;
    public static int chronometer = 2131362046;
    public static int dialog_button = 2131362146;
    public static int forever = 2131362255;
    public static int icon = 2131362299;
    public static int icon_group = 2131362301;
    public static int info = 2131362319;
    public static int italic = 2131362337;
    public static int line1 = 2131362369;
    public static int line3 = 2131362370;
    public static int normal = 2131362503;
    public static int notification_background = 2131362505;
    public static int notification_main_column = 2131362509;
    public static int notification_main_column_container = 2131362510;
    public static int right_icon = 2131362605;
    public static int right_side = 2131362606;
    public static int tag_accessibility_actions = 2131362744;
    public static int tag_accessibility_clickable_spans = 2131362745;
    public static int tag_accessibility_heading = 2131362746;
    public static int tag_accessibility_pane_title = 2131362747;
    public static int tag_on_apply_window_listener = 2131362748;
    public static int tag_on_receive_content_listener = 2131362749;
    public static int tag_on_receive_content_mime_types = 2131362750;
    public static int tag_screen_reader_focusable = 2131362751;
    public static int tag_state_description = 2131362752;
    public static int tag_transition_group = 2131362753;
    public static int tag_unhandled_key_event_manager = 2131362754;
    public static int tag_unhandled_key_listeners = 2131362755;
    public static int tag_window_insets_animation_callback = 2131362756;
    public static int text = 2131362786;
    public static int text2 = 2131362787;
    public static int time = 2131362807;
    public static int title = 2131362808;
    public static int view_tree_lifecycle_owner = 2131362874;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131427400;

    private integer() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165297;
    public static int compat_button_inset_vertical_material = 2131165298;
    public static int compat_button_padding_horizontal_material = 2131165299;
    public static int compat_button_padding_vertical_material = 2131165300;
    public static int compat_control_corner_material = 2131165301;
    public static int compat_notification_large_icon_max_height = 2131165302;
    public static int compat_notification_large_icon_max_width = 2131165303;
    public static int notification_action_icon_size = 2131166070;
    public static int notification_action_text_size = 2131166071;
    public static int notification_big_circle_margin = 2131166072;
    public static int notification_content_margin_start = 2131166073;
    public static int notification_large_icon_height = 2131166074;
    public static int notification_large_icon_width = 2131166075;
    public static int notification_main_column_padding_top = 2131166076;
    public static int notification_media_narrow_margin = 2131166077;
    public static int notification_right_icon_size = 2131166078;
    public static int notification_right_side_padding_top = 2131166079;
    public static int notification_small_icon_background_padding = 2131166080;
    public static int notification_small_icon_size_as_large = 2131166081;
    public static int notification_subtext_size = 2131166082;
    public static int notification_top_pad = 2131166083;
    public static int notification_top_pad_large_text = 2131166084;

    private dimen() {}
  }

  public static final class layout {
    public static int custom_dialog = 2131558447;
    public static int notification_action = 2131558577;
    public static int notification_action_tombstone = 2131558578;
    public static int notification_template_custom_big = 2131558586;
    public static int notification_template_icon_group = 2131558587;
    public static int notification_template_part_chronometer = 2131558591;
    public static int notification_template_part_time = 2131558592;

    private layout() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2132083244;
    public static int TextAppearance_Compat_Notification_Info = 2132083245;
    public static int TextAppearance_Compat_Notification_Line2 = 2132083247;
    public static int TextAppearance_Compat_Notification_Time = 2132083250;
    public static int TextAppearance_Compat_Notification_Title = 2132083252;
    public static int Widget_Compat_NotificationActionContainer = 2132083614;
    public static int Widget_Compat_NotificationActionText = 2132083615;

    private style() {}
  }

  public static final class styleable {
    public static int[] Capability = { 2130969667, 2130969743 };
    public static int Capability_queryPatterns = 0;
    public static int Capability_shortcutMatchRequired = 1;
    public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968635, 2130969297 };
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    public static int[] FontFamily = { 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174 };
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969165, 2130969175, 2130969176, 2130969177, 2130970047 };
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static int[] GradientColorItem = { 16843173, 16844052 };
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_type = 2;

    private styleable() {}
  }
}
