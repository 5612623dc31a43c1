package com.google.android.gms.plus;

public final class R {
  public static final class string {
    public final static int accept=0x7f0b000d;
    public final static int auth_google_play_services_client_facebook_display_name=0x7f0b0015;
    public final static int auth_google_play_services_client_google_display_name=0x7f0b0016;
    public final static int common_android_wear_notification_needs_update_text=0x7f0b0018;
    public final static int common_android_wear_update_text=0x7f0b0019;
    public final static int common_android_wear_update_title=0x7f0b001a;
    public final static int common_google_play_services_api_unavailable_text=0x7f0b001b;
    public final static int common_google_play_services_enable_button=0x7f0b001c;
    public final static int common_google_play_services_enable_text=0x7f0b001d;
    public final static int common_google_play_services_enable_title=0x7f0b001e;
    public final static int common_google_play_services_error_notification_requested_by_msg=0x7f0b001f;
    public final static int common_google_play_services_install_button=0x7f0b0020;
    public final static int common_google_play_services_install_text_phone=0x7f0b0021;
    public final static int common_google_play_services_install_text_tablet=0x7f0b0022;
    public final static int common_google_play_services_install_title=0x7f0b0023;
    public final static int common_google_play_services_invalid_account_text=0x7f0b0024;
    public final static int common_google_play_services_invalid_account_title=0x7f0b0025;
    public final static int common_google_play_services_needs_enabling_title=0x7f0b0026;
    public final static int common_google_play_services_network_error_text=0x7f0b0027;
    public final static int common_google_play_services_network_error_title=0x7f0b0028;
    public final static int common_google_play_services_notification_needs_update_title=0x7f0b0029;
    public final static int common_google_play_services_notification_ticker=0x7f0b002a;
    public final static int common_google_play_services_sign_in_failed_text=0x7f0b002b;
    public final static int common_google_play_services_sign_in_failed_title=0x7f0b002c;
    public final static int common_google_play_services_unknown_issue=0x7f0b002d;
    public final static int common_google_play_services_unsupported_text=0x7f0b002e;
    public final static int common_google_play_services_unsupported_title=0x7f0b002f;
    public final static int common_google_play_services_update_button=0x7f0b0030;
    public final static int common_google_play_services_update_text=0x7f0b0031;
    public final static int common_google_play_services_update_title=0x7f0b0032;
    public final static int common_google_play_services_updating_text=0x7f0b0033;
    public final static int common_google_play_services_updating_title=0x7f0b0034;
    public final static int common_open_on_phone=0x7f0b0035;
    public final static int common_signin_button_text=0x7f0b0036;
    public final static int common_signin_button_text_long=0x7f0b0037;
    public final static int create_calendar_message=0x7f0b0038;
    public final static int create_calendar_title=0x7f0b0039;
    public final static int decline=0x7f0b003a;
    public final static int store_picture_message=0x7f0b0042;
    public final static int store_picture_title=0x7f0b0043;
  };

  public final static class attr {
    public final static int adSize=0x7f010059;
    public final static int adSizes=0x7f01005a;
    public final static int adUnitId=0x7f01005b;
    public final static int circleCrop=0x7f010061;
    public final static int imageAspectRatio=0x7f010060;
    public final static int imageAspectRatioAdjust=0x7f01005f;
  };

  public final static class color {
    public final static int common_action_bar_splitter=0x7f070003;
    public final static int common_signin_btn_dark_text_default=0x7f070004;
    public final static int common_signin_btn_dark_text_disabled=0x7f070005;
    public final static int common_signin_btn_dark_text_focused=0x7f070006;
    public final static int common_signin_btn_dark_text_pressed=0x7f070007;
    public final static int common_signin_btn_default_background=0x7f070008;
    public final static int common_signin_btn_light_text_default=0x7f070009;
    public final static int common_signin_btn_light_text_disabled=0x7f07000a;
    public final static int common_signin_btn_light_text_focused=0x7f07000b;
    public final static int common_signin_btn_light_text_pressed=0x7f07000c;
    public final static int common_signin_btn_text_dark=0x7f07000e;
    public final static int common_signin_btn_text_light=0x7f07000f;
  };

  public final static class drawable {
    public final static int common_full_open_on_phone=0x7f020057;
    public final static int common_ic_googleplayservices=0x7f020058;
    public final static int common_signin_btn_icon_dark=0x7f020059;
    public final static int common_signin_btn_icon_disabled_dark=0x7f02005a;
    public final static int common_signin_btn_icon_disabled_focus_dark=0x7f02005b;
    public final static int common_signin_btn_icon_disabled_focus_light=0x7f02005c;
    public final static int common_signin_btn_icon_disabled_light=0x7f02005d;
    public final static int common_signin_btn_icon_focus_dark=0x7f02005e;
    public final static int common_signin_btn_icon_focus_light=0x7f02005f;
    public final static int common_signin_btn_icon_light=0x7f020060;
    public final static int common_signin_btn_icon_normal_dark=0x7f020061;
    public final static int common_signin_btn_icon_normal_light=0x7f020062;
    public final static int common_signin_btn_icon_pressed_dark=0x7f020063;
    public final static int common_signin_btn_icon_pressed_light=0x7f020064;
    public final static int common_signin_btn_text_dark=0x7f020065;
    public final static int common_signin_btn_text_disabled_dark=0x7f020066;
    public final static int common_signin_btn_text_disabled_focus_dark=0x7f020067;
    public final static int common_signin_btn_text_disabled_focus_light=0x7f020068;
    public final static int common_signin_btn_text_disabled_light=0x7f020069;
    public final static int common_signin_btn_text_focus_dark=0x7f02006a;
    public final static int common_signin_btn_text_focus_light=0x7f02006b;
    public final static int common_signin_btn_text_light=0x7f02006c;
    public final static int common_signin_btn_text_normal_dark=0x7f02006d;
    public final static int common_signin_btn_text_normal_light=0x7f02006e;
    public final static int common_signin_btn_text_pressed_dark=0x7f02006f;
    public final static int common_signin_btn_text_pressed_light=0x7f020070;
    public final static int ic_plusone_medium_off_client=0x7f020073;
    public final static int ic_plusone_small_off_client=0x7f020074;
    public final static int ic_plusone_standard_off_client=0x7f020075;
    public final static int ic_plusone_tall_off_client=0x7f020076;
  };

  public final static class id {
    public final static int adjust_height=0x7f090013;
    public final static int adjust_width=0x7f090014;
    public final static int none=0x7f090012;
    public final static int normal=0x7f090007;
  };

  public final static class integer {
    public final static int google_play_services_version=0x7f0a0001;
  };

  public static final class raw {
    public static final int gtm_analytics=0x7f050000;
  }

  public final static class style {
    public static final int Theme_IAPTheme=0x7f0c003c;
  }

  public final static class styleable {
    public static final int[] AdsAttrs = {
      0x7f010059, 0x7f01005a, 0x7f01005b
    };
    public static final int AdsAttrs_adSize = 0x00000000;
    public static final int AdsAttrs_adSizes = 0x00000001;
    public static final int AdsAttrs_adUnitId = 0x00000002;
    public static final int[] LoadingImageView = {
      0x7f01005f, 0x7f010060, 0x7f010061
    };
    public static final int LoadingImageView_circleCrop = 0x00000002;
    public static final int LoadingImageView_imageAspectRatio = 0x00000001;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0x00000000;
  };
}
