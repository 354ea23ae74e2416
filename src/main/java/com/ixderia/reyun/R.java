package com.ixderia.reyun;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int fastScrollEnabled = 2130837506;
        public static final int fastScrollHorizontalThumbDrawable = 2130837507;
        public static final int fastScrollHorizontalTrackDrawable = 2130837508;
        public static final int fastScrollVerticalThumbDrawable = 2130837509;
        public static final int fastScrollVerticalTrackDrawable = 2130837510;
        public static final int font = 2130837511;
        public static final int fontProviderAuthority = 2130837512;
        public static final int fontProviderCerts = 2130837513;
        public static final int fontProviderFetchStrategy = 2130837514;
        public static final int fontProviderFetchTimeout = 2130837515;
        public static final int fontProviderPackage = 2130837516;
        public static final int fontProviderQuery = 2130837517;
        public static final int fontStyle = 2130837518;
        public static final int fontWeight = 2130837519;
        public static final int layoutManager = 2130837534;
        public static final int reverseLayout = 2130837535;
        public static final int spanCount = 2130837536;
        public static final int stackFromEnd = 2130837537;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2130968671;
        public static final int notification_icon_bg_color = 2130968672;
        public static final int notification_material_background_media_default_color = 2130968673;
        public static final int primary_text_default_material_dark = 2130968674;
        public static final int ripple_material_light = 2130968675;
        public static final int secondary_text_default_material_dark = 2130968676;
        public static final int secondary_text_default_material_light = 2130968677;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131034114;
        public static final int compat_button_inset_vertical_material = 2131034115;
        public static final int compat_button_padding_horizontal_material = 2131034116;
        public static final int compat_button_padding_vertical_material = 2131034117;
        public static final int compat_control_corner_material = 2131034118;
        public static final int fastscroll_default_thickness = 2131034121;
        public static final int fastscroll_margin = 2131034122;
        public static final int fastscroll_minimum_range = 2131034123;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034217;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131034218;
        public static final int item_touch_helper_swipe_escape_velocity = 2131034219;
        public static final int notification_action_icon_size = 2131034223;
        public static final int notification_action_text_size = 2131034224;
        public static final int notification_big_circle_margin = 2131034225;
        public static final int notification_content_margin_start = 2131034226;
        public static final int notification_large_icon_height = 2131034227;
        public static final int notification_large_icon_width = 2131034228;
        public static final int notification_main_column_padding_top = 2131034229;
        public static final int notification_media_narrow_margin = 2131034230;
        public static final int notification_right_icon_size = 2131034231;
        public static final int notification_right_side_padding_top = 2131034232;
        public static final int notification_small_icon_background_padding = 2131034233;
        public static final int notification_small_icon_size_as_large = 2131034234;
        public static final int notification_subtext_size = 2131034235;
        public static final int notification_top_pad = 2131034236;
        public static final int notification_top_pad_large_text = 2131034237;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher = 2131099699;
        public static final int notification_action_background = 2131099701;
        public static final int notification_bg = 2131099702;
        public static final int notification_bg_low = 2131099703;
        public static final int notification_bg_low_normal = 2131099704;
        public static final int notification_bg_low_pressed = 2131099705;
        public static final int notification_bg_normal = 2131099706;
        public static final int notification_bg_normal_pressed = 2131099707;
        public static final int notification_icon_background = 2131099708;
        public static final int notification_template_icon_bg = 2131099709;
        public static final int notification_template_icon_low_bg = 2131099710;
        public static final int notification_tile_bg = 2131099711;
        public static final int notify_panel_notification_icon_bg = 2131099712;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 2131165187;
        public static final int action_container = 2131165188;
        public static final int action_divider = 2131165189;
        public static final int action_image = 2131165190;
        public static final int action_text = 2131165191;
        public static final int actions = 2131165192;
        public static final int async = 2131165212;
        public static final int blocking = 2131165215;
        public static final int cancel_action = 2131165216;
        public static final int chronometer = 2131165221;
        public static final int end_padder = 2131165228;
        public static final int forever = 2131165229;
        public static final int icon = 2131165298;
        public static final int icon_group = 2131165299;
        public static final int info = 2131165300;
        public static final int italic = 2131165301;
        public static final int item_touch_helper_previous_elevation = 2131165302;
        public static final int line1 = 2131165304;
        public static final int line3 = 2131165305;
        public static final int media_actions = 2131165309;
        public static final int normal = 2131165314;
        public static final int notification_background = 2131165315;
        public static final int notification_main_column = 2131165318;
        public static final int notification_main_column_container = 2131165319;
        public static final int right_icon = 2131165326;
        public static final int right_side = 2131165327;
        public static final int status_bar_latest_event_content = 2131165340;
        public static final int text = 2131165341;
        public static final int text2 = 2131165342;
        public static final int time = 2131165346;
        public static final int title = 2131165347;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131230720;
        public static final int status_bar_notification_info_maxnum = 2131230721;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131296293;
        public static final int notification_action_tombstone = 2131296294;
        public static final int notification_media_action = 2131296295;
        public static final int notification_media_cancel_action = 2131296296;
        public static final int notification_template_big_media = 2131296297;
        public static final int notification_template_big_media_custom = 2131296298;
        public static final int notification_template_big_media_narrow = 2131296299;
        public static final int notification_template_big_media_narrow_custom = 2131296300;
        public static final int notification_template_custom_big = 2131296301;
        public static final int notification_template_icon_group = 2131296302;
        public static final int notification_template_lines_media = 2131296303;
        public static final int notification_template_media = 2131296304;
        public static final int notification_template_media_custom = 2131296305;
        public static final int notification_template_part_chronometer = 2131296306;
        public static final int notification_template_part_time = 2131296307;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131492878;
        public static final int status_bar_notification_info_overflow = 2131493024;
    }

    public static final class style {
        private style() {
        }

        public static final int AppBaseTheme = 2131558400;
        public static final int AppTheme = 2131558401;
        public static final int TextAppearance_Compat_Notification = 2131558413;
        public static final int TextAppearance_Compat_Notification_Info = 2131558414;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558415;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558416;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558417;
        public static final int TextAppearance_Compat_Notification_Media = 2131558418;
        public static final int TextAppearance_Compat_Notification_Time = 2131558419;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558420;
        public static final int TextAppearance_Compat_Notification_Title = 2131558421;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558422;
        public static final int Widget_Compat_NotificationActionContainer = 2131558425;
        public static final int Widget_Compat_NotificationActionText = 2131558426;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {
            0x7f020008, 0x7f020009, 0x7f02000a, 0x7f02000b,
            0x7f02000c, 0x7f02000d
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {
            0x7f020007, 0x7f02000e, 0x7f02000f
        };
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100f1, 0x7f020002, 0x7f020003,
            0x7f020004, 0x7f020005, 0x7f020006, 0x7f02001e,
            0x7f02001f, 0x7f020020, 0x7f020021
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
    }
}
