package com.ixderia.user.protocol;

public final class R {
  private R() {}

  public static final class attr {
    public static final int fastScrollEnabled=0x7f020002;
    public static final int fastScrollHorizontalThumbDrawable=0x7f020003;
    public static final int fastScrollHorizontalTrackDrawable=0x7f020004;
    public static final int fastScrollVerticalThumbDrawable=0x7f020005;
    public static final int fastScrollVerticalTrackDrawable=0x7f020006;
    public static final int font=0x7f020007;
    public static final int fontProviderAuthority=0x7f020008;
    public static final int fontProviderCerts=0x7f020009;
    public static final int fontProviderFetchStrategy=0x7f02000a;
    public static final int fontProviderFetchTimeout=0x7f02000b;
    public static final int fontProviderPackage=0x7f02000c;
    public static final int fontProviderQuery=0x7f02000d;
    public static final int fontStyle=0x7f02000e;
    public static final int fontWeight=0x7f02000f;
    public static final int layoutManager=0x7f02001e;
    public static final int reverseLayout=0x7f02001f;
    public static final int spanCount=0x7f020020;
    public static final int stackFromEnd=0x7f020021;

    private attr() {}
  }
  public static final class bool {
    public static final int abc_action_bar_embed_tabs=0x7f030000;

    private bool() {}
  }
  public static final class color {
    public static final int dialog_title=0x7f040000;
    public static final int notification_action_color_filter=0x7f04005f;
    public static final int notification_icon_bg_color=0x7f040060;
    public static final int notification_material_background_media_default_color=0x7f040061;
    public static final int primary_text_default_material_dark=0x7f040062;
    public static final int ripple_material_light=0x7f040063;
    public static final int secondary_text_default_material_dark=0x7f040064;
    public static final int secondary_text_default_material_light=0x7f040065;

    private color() {}
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material=0x7f050002;
    public static final int compat_button_inset_vertical_material=0x7f050003;
    public static final int compat_button_padding_horizontal_material=0x7f050004;
    public static final int compat_button_padding_vertical_material=0x7f050005;
    public static final int compat_control_corner_material=0x7f050006;
    public static final int fastscroll_default_thickness=0x7f050009;
    public static final int fastscroll_margin=0x7f05000a;
    public static final int fastscroll_minimum_range=0x7f05000b;
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f050069;
    public static final int item_touch_helper_swipe_escape_max_velocity=0x7f05006a;
    public static final int item_touch_helper_swipe_escape_velocity=0x7f05006b;
    public static final int notification_action_icon_size=0x7f05006f;
    public static final int notification_action_text_size=0x7f050070;
    public static final int notification_big_circle_margin=0x7f050071;
    public static final int notification_content_margin_start=0x7f050072;
    public static final int notification_large_icon_height=0x7f050073;
    public static final int notification_large_icon_width=0x7f050074;
    public static final int notification_main_column_padding_top=0x7f050075;
    public static final int notification_media_narrow_margin=0x7f050076;
    public static final int notification_right_icon_size=0x7f050077;
    public static final int notification_right_side_padding_top=0x7f050078;
    public static final int notification_small_icon_background_padding=0x7f050079;
    public static final int notification_small_icon_size_as_large=0x7f05007a;
    public static final int notification_subtext_size=0x7f05007b;
    public static final int notification_top_pad=0x7f05007c;
    public static final int notification_top_pad_large_text=0x7f05007d;

    private dimen() {}
  }
  public static final class drawable {
    public static final int notification_action_background=0x7f060035;
    public static final int notification_bg=0x7f060036;
    public static final int notification_bg_low=0x7f060037;
    public static final int notification_bg_low_normal=0x7f060038;
    public static final int notification_bg_low_pressed=0x7f060039;
    public static final int notification_bg_normal=0x7f06003a;
    public static final int notification_bg_normal_pressed=0x7f06003b;
    public static final int notification_icon_background=0x7f06003c;
    public static final int notification_template_icon_bg=0x7f06003d;
    public static final int notification_template_icon_low_bg=0x7f06003e;
    public static final int notification_tile_bg=0x7f06003f;
    public static final int notify_panel_notification_icon_bg=0x7f060040;
    public static final int popup_full_bright_emui=0x7f060041;

    private drawable() {}
  }
  public static final class id {
    public static final int action0=0x7f070003;
    public static final int action_container=0x7f070004;
    public static final int action_divider=0x7f070005;
    public static final int action_image=0x7f070006;
    public static final int action_text=0x7f070007;
    public static final int actions=0x7f070008;
    public static final int agree_tip;
    public static final int async=0x7f07001c;
    public static final int base_cancelBtn;
    public static final int base_okBtn;
    public static final int blocking=0x7f07001f;
    public static final int cancel_action=0x7f070020;
    public static final int center_content;
    public static final int center_layout;
    public static final int chronometer=0x7f070025;
    public static final int end_padder=0x7f07002c;
    public static final int forever=0x7f07002d;
    public static final int icon=0x7f070072;
    public static final int icon_group=0x7f070073;
    public static final int info=0x7f070074;
    public static final int italic=0x7f070075;
    public static final int item_touch_helper_previous_elevation=0x7f070076;
    public static final int line1=0x7f070078;
    public static final int line3=0x7f070079;
    public static final int media_actions=0x7f07007d;
    public static final int normal=0x7f070082;
    public static final int notification_background=0x7f070083;
    public static final int notification_main_column=0x7f070086;
    public static final int notification_main_column_container=0x7f070087;
    public static final int prompt_check_box=0x7f07008d;
    public static final int right_icon=0x7f07008e;
    public static final int right_side=0x7f07008f;
    public static final int status_bar_latest_event_content=0x7f07009c;
    public static final int text=0x7f07009d;
    public static final int text2=0x7f07009e;
    public static final int time=0x7f0700a2;
    public static final int title=0x7f0700a3;
    public static final int uniform_dialog_title;
    static {
      agree_tip = 0x7f070017;
      base_cancelBtn = 0x7f07001d;
      base_okBtn = 0x7f07001e;
      center_content = 0x7f070023;
      center_layout = 0x7f070024;
      uniform_dialog_title = 0x7f0700a6;
    }

    private id() {}
  }
  public static final class integer {
    public static final int cancel_button_image_alpha=0x7f080000;
    public static final int status_bar_notification_info_maxnum=0x7f080001;

    private integer() {}
  }
  public static final class layout {
    public static final int dialog_protocol;
    public static final int notification_action=0x7f090025;
    public static final int notification_action_tombstone=0x7f090026;
    public static final int notification_media_action=0x7f090027;
    public static final int notification_media_cancel_action=0x7f090028;
    public static final int notification_template_big_media=0x7f090029;
    public static final int notification_template_big_media_custom=0x7f09002a;
    public static final int notification_template_big_media_narrow=0x7f09002b;
    public static final int notification_template_big_media_narrow_custom=0x7f09002c;
    public static final int notification_template_custom_big=0x7f09002d;
    public static final int notification_template_icon_group=0x7f09002e;
    public static final int notification_template_lines_media=0x7f09002f;
    public static final int notification_template_media=0x7f090030;
    public static final int notification_template_media_custom=0x7f090031;
    public static final int notification_template_part_chronometer=0x7f090032;
    public static final int notification_template_part_time=0x7f090033;
    public static final int protocol_base_dialog_bottom;
    public static final int protocol_dialog_content;
    static {
      dialog_protocol = 0x7f090005;
      protocol_base_dialog_bottom = 0x7f090034;
      protocol_dialog_content = 0x7f090035;
    }

    private layout() {}
  }
  public static final class string {
    public static final int agree_tip;
    public static final int cancel=0x7f0c0026;
    public static final int copy_right=0x7f0c0027;
    public static final int next_activity;
    public static final int notip=0x7f0c0097;
    public static final int ok=0x7f0c0099;
    public static final int protocol_content=0x7f0c009b;
    public static final int protocol_title;
    public static final int status_bar_notification_info_overflow=0x7f0c00a0;
    
    static {
		agree_tip = 0x7f0c000d;
		
		next_activity = 0x7f0c0096;
		
		protocol_title = 0x7f0c009c;
	}

    private string() {}
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification=0x7f0d000d;
    public static final int TextAppearance_Compat_Notification_Info=0x7f0d000e;
    public static final int TextAppearance_Compat_Notification_Info_Media=0x7f0d000f;
    public static final int TextAppearance_Compat_Notification_Line2=0x7f0d0010;
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f0d0011;
    public static final int TextAppearance_Compat_Notification_Media=0x7f0d0012;
    public static final int TextAppearance_Compat_Notification_Time=0x7f0d0013;
    public static final int TextAppearance_Compat_Notification_Time_Media=0x7f0d0014;
    public static final int TextAppearance_Compat_Notification_Title=0x7f0d0015;
    public static final int TextAppearance_Compat_Notification_Title_Media=0x7f0d0016;
    public static final int Widget_Compat_NotificationActionContainer=0x7f0d0019;
    public static final int Widget_Compat_NotificationActionText=0x7f0d001a;
     
    public static final int dialog;
    static {
      dialog = 0x7f0d001b;
    }

    private style() {}
  }
  public static final class styleable {
    public static final int[] FontFamily={
    0x7f020008, 0x7f020009, 0x7f02000a, 0x7f02000b,
      0x7f02000c, 0x7f02000d
    };
    public static final int FontFamily_fontProviderAuthority=0;
    public static final int FontFamily_fontProviderCerts=1;
    public static final int FontFamily_fontProviderFetchStrategy=2;
    public static final int FontFamily_fontProviderFetchTimeout=3;
    public static final int FontFamily_fontProviderPackage=4;
    public static final int FontFamily_fontProviderQuery=5;
    public static final int[] FontFamilyFont={
    0x7f020007, 0x7f02000e, 0x7f02000f
    };
    public static final int FontFamilyFont_font=0;
    public static final int FontFamilyFont_fontStyle=1;
    public static final int FontFamilyFont_fontWeight=2;
    public static final int[] RecyclerView={
    0x010100c4, 0x010100f1, 0x7f020002, 0x7f020003,
      0x7f020004, 0x7f020005, 0x7f020006, 0x7f02001e,
      0x7f02001f, 0x7f020020, 0x7f020021
    };
    public static final int RecyclerView_android_orientation=0;
    public static final int RecyclerView_android_descendantFocusability=1;
    public static final int RecyclerView_fastScrollEnabled=2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable=3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable=4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable=5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable=6;
    public static final int RecyclerView_layoutManager=7;
    public static final int RecyclerView_reverseLayout=8;
    public static final int RecyclerView_spanCount=9;
    public static final int RecyclerView_stackFromEnd=10;

    private styleable() {}
  }
}
