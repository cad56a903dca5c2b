package ir.pririvik.framework.common;

public final class R {

    public static final class anim {
        private anim() {}

        public static int fragment_fast_out_extra_slow_in = 2130772001;
    }

    public static final class animator {
        private animator() {}

        public static int fragment_close_enter = 2130837507;
        public static int fragment_close_exit = 2130837508;
        public static int fragment_fade_enter = 2130837509;
        public static int fragment_fade_exit = 2130837510;
        public static int fragment_open_enter = 2130837511;
        public static int fragment_open_exit = 2130837512;
    }

    public static final class attr {
        private attr() {}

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
    }

    public static final class color {
        private color() {}

        public static int androidx_core_ripple_material_light = 2131099676;
        public static int androidx_core_secondary_text_default_material_light = 2131099677;
        public static int notification_action_color_filter = 2131100479;
        public static int notification_icon_bg_color = 2131100480;
        public static int ripple_material_light = 2131100492;
        public static int secondary_text_default_material_light = 2131100494;
    }

    public static final class dimen {
        private dimen() {}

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
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_baseline_connect_without_contact_24 = 2131231002;
        public static int ic_instagram = 2131231021;
        public static int ic_round_phone_24 = 2131231059;
        public static int ic_telegram_logo = 2131231079;
        public static int ic_whatsapp_icon = 2131231080;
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
    }

    public static final class id {
        private id() {}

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
        public static int fragment_container_view_tag = 2131362257;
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
        public static int special_effects_controller_view_tag = 2131362697;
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
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131362875;
        public static int view_tree_saved_state_registry_owner = 2131362876;
        public static int view_tree_view_model_store_owner = 2131362877;
        public static int visible_removing_fragment_view_tag = 2131362879;
    }

    public static final class integer {
        private integer() {}

        public static int status_bar_notification_info_maxnum = 2131427400;
    }

    public static final class layout {
        private layout() {}

        public static int custom_dialog = 2131558447;
        public static int notification_action = 2131558577;
        public static int notification_action_tombstone = 2131558578;
        public static int notification_template_custom_big = 2131558586;
        public static int notification_template_icon_group = 2131558587;
        public static int notification_template_part_chronometer = 2131558591;
        public static int notification_template_part_time = 2131558592;
    }

    public static final class string {
        private string() {}

        public static int add_device_attendance_message = 2132017186;
        public static int add_device_attendance_title = 2132017187;
        public static int add_device_to_attendance_error_message = 2132017188;
        public static int add_device_to_attendance_templated_message = 2132017189;
        public static int allowed_devices_button_text = 2132017191;
        public static int an_error_occurred = 2132017194;
        public static int attended_course_list_menu_title = 2132017207;
        public static int attended_course_list_title = 2132017208;
        public static int attended_courses_auth_needed_message = 2132017209;
        public static int auth_needed_message = 2132017216;
        public static int bug_report_link = 2132017223;
        public static int bug_report_title = 2132017224;
        public static int cafe_bazaar_link = 2132017225;
        public static int cancel = 2132017233;
        public static int check_network_connection_message = 2132017246;
        public static int contact_teacher = 2132017274;
        public static int counting_files_to_move_text = 2132017285;
        public static int course_devices_list_message = 2132017297;
        public static int course_devices_list_title = 2132017298;
        public static int course_list_title = 2132017299;
        public static int currency = 2132017301;
        public static int currency_template = 2132017302;
        public static int duration_template_hours = 2132017324;
        public static int duration_template_hours_minutes = 2132017325;
        public static int duration_template_minutes = 2132017326;
        public static int exit_app = 2132017335;
        public static int extract_course_files = 2132017391;
        public static int fetching_purchased_courses_message = 2132017418;
        public static int fragment_args_error_message = 2132017425;
        public static int generic_error_title = 2132017429;
        public static int get_attendance_devices_error_message = 2132017431;
        public static int help_link = 2132017442;
        public static int home_nav_text = 2132017456;
        public static int instagram_communication_way_text = 2132017462;
        public static int instagram_link_template = 2132017463;
        public static int learnia_app_name = 2132017482;
        public static int learnia_app_title = 2132017483;
        public static int lessons_button_text = 2132017485;
        public static int login_again_message = 2132017497;
        public static int more_info = 2132017541;
        public static int move_files_done = 2132017542;
        public static int move_files_error = 2132017543;
        public static int moving_file_count_text = 2132017544;
        public static int network_io_error_message = 2132017610;
        public static int network_timeout_error_message = 2132017611;
        public static int new_device_attendance_message = 2132017614;
        public static int next = 2132017615;
        public static int no_app_found_for_intent = 2132017616;
        public static int no_course_message = 2132017618;
        public static int no_otg_access = 2132017623;
        public static int no_otg_available = 2132017624;
        public static int no_purchased_course_message = 2132017626;
        public static int no_sdcard_available = 2132017627;
        public static int not_attended_message = 2132017633;
        public static int not_now = 2132017634;
        public static int not_selectable_item_text = 2132017635;
        public static int not_specified_communication_way_text = 2132017637;
        public static int not_sure = 2132017638;
        public static int ok = 2132017656;
        public static int open_course_folder = 2132017658;
        public static int phone_communication_way_text = 2132017674;
        public static int playback_not_allowed_on_device_error_message = 2132017677;
        public static int playback_not_allowed_title = 2132017678;
        public static int playback_not_allowed_with_devices_list_message = 2132017679;
        public static int preparing_course_files = 2132017682;
        public static int previous = 2132017683;
        public static int privacy_policy_link = 2132017684;
        public static int profile_nav_text = 2132017689;
        public static int reload = 2132017696;
        public static int retry = 2132017701;
        public static int sdcard_access_canceled = 2132017714;
        public static int sdcard_access_granted = 2132017715;
        public static int sdcard_access_not_granted = 2132017716;
        public static int select_course_storage_title = 2132017725;
        public static int select_default_storage_title = 2132017726;
        public static int server_error_message = 2132017729;
        public static int slogan_text = 2132017743;
        public static int sponsored_text = 2132017744;
        public static int status_bar_notification_info_overflow = 2132017758;
        public static int storage_access_message = 2132017760;
        public static int storage_help_link = 2132017761;
        public static int sure = 2132017768;
        public static int teacher_register_link = 2132017778;
        public static int teacher_register_title = 2132017779;
        public static int teachers_nav_text = 2132017781;
        public static int telegram_communication_way_text = 2132017782;
        public static int telegram_link_template = 2132017783;
        public static int unknown_host_error_message = 2132017791;
        public static int used_space_text = 2132017796;
        public static int user_courses_nav_text = 2132017797;
        public static int wait_message = 2132017807;
        public static int webview_error = 2132017810;
        public static int whats_app_communication_way_text = 2132017811;
        public static int whatsapp_link_template = 2132017812;
        public static int whatsapp_text = 2132017813;
        public static int zipping_course_files = 2132017818;
        public static int zipping_course_files_failed = 2132017819;
    }

    public static final class style {
        private style() {}

        public static int TextAppearance_Compat_Notification = 2132083244;
        public static int TextAppearance_Compat_Notification_Info = 2132083245;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083247;
        public static int TextAppearance_Compat_Notification_Time = 2132083250;
        public static int TextAppearance_Compat_Notification_Title = 2132083252;
        public static int Widget_Compat_NotificationActionContainer = 2132083614;
        public static int Widget_Compat_NotificationActionText = 2132083615;
    }

    public static final class styleable {
        private styleable() {}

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
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969165, 2130969175, 2130969176, 2130969177, 2130970047 };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] Fragment = { 16842755, 16842960, 16842961 };
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int[] FragmentContainerView = { 16842755, 16842961 };
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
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
        public static int[] GradientColorItem = { 16843173, 16844052 };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
    }
}
