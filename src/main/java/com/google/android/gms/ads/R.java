package com.google.android.gms.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771974;
        public static final int adSizes = 2130771975;
        public static final int adUnitId = 2130771976;
        public static final int buttonSize = 2130771968;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771969;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771970;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099656;
        public static final int common_google_signin_btn_text_dark_default = 2131099648;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099649;
        public static final int common_google_signin_btn_text_dark_focused = 2131099650;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099651;
        public static final int common_google_signin_btn_text_light = 2131099657;
        public static final int common_google_signin_btn_text_light_default = 2131099652;
        public static final int common_google_signin_btn_text_light_disabled = 2131099653;
        public static final int common_google_signin_btn_text_light_focused = 2131099654;
        public static final int common_google_signin_btn_text_light_pressed = 2131099655;
    }

    public static final class drawable {
        public static final int balloon_overlay_bg_selector = 2130837504;
        public static final int balloon_overlay_close = 2130837505;
        public static final int balloon_overlay_focused = 2130837506;
        public static final int balloon_overlay_unfocused = 2130837507;
        public static final int center = 2130837508;
        public static final int common_full_open_on_phone = 2130837509;
        public static final int common_google_signin_btn_icon_dark = 2130837510;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837511;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837512;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837513;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837514;
        public static final int common_google_signin_btn_icon_light = 2130837515;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837516;
        public static final int common_google_signin_btn_icon_light_focused = 2130837517;
        public static final int common_google_signin_btn_icon_light_normal = 2130837518;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837519;
        public static final int common_google_signin_btn_text_dark = 2130837520;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837521;
        public static final int common_google_signin_btn_text_dark_focused = 2130837522;
        public static final int common_google_signin_btn_text_dark_normal = 2130837523;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837524;
        public static final int common_google_signin_btn_text_light = 2130837525;
        public static final int common_google_signin_btn_text_light_disabled = 2130837526;
        public static final int common_google_signin_btn_text_light_focused = 2130837527;
        public static final int common_google_signin_btn_text_light_normal = 2130837528;
        public static final int common_google_signin_btn_text_light_pressed = 2130837529;
        public static final int common_ic_googleplayservices = 2130837530;
        public static final int direction_arrow = 2130837531;
        public static final int ic_menu_compass = 2130837532;
        public static final int ic_menu_mapmode = 2130837533;
        public static final int ic_menu_mylocation = 2130837534;
        public static final int ic_menu_offline = 2130837535;
        public static final int icon = 2130837536;
        public static final int marker_default = 2130837537;
        public static final int marker_default_focused_base = 2130837538;
        public static final int navto_small = 2130837539;
        public static final int next = 2130837540;
        public static final int person = 2130837541;
        public static final int previous = 2130837542;
    }

    public static final class id {
        public static final int adjust_height = 2131034121;
        public static final int adjust_width = 2131034120;
        public static final int auto = 2131034118;
        public static final int balloon_inner_layout = 2131034123;
        public static final int balloon_item_snippet = 2131034125;
        public static final int balloon_item_title = 2131034124;
        public static final int balloon_main_layout = 2131034122;
        public static final int close_img_button = 2131034126;
        public static final int crash_reporting_present = 2131034112;
        public static final int dark = 2131034116;
        public static final int icon_only = 2131034115;
        public static final int light = 2131034117;
        public static final int none = 2131034119;
        public static final int standard = 2131034113;
        public static final int wide = 2131034114;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class layout {
        public static final int balloon_overlay = 2130903040;
    }

    public static final class raw {
        public static final int gtm_analytics = 2130968576;
    }

    public static final class string {
        public static final int accept = 2131165204;
        public static final int common_google_play_services_enable_button = 2131165184;
        public static final int common_google_play_services_enable_text = 2131165185;
        public static final int common_google_play_services_enable_title = 2131165186;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text_phone = 2131165188;
        public static final int common_google_play_services_install_text_tablet = 2131165189;
        public static final int common_google_play_services_install_title = 2131165190;
        public static final int common_google_play_services_notification_ticker = 2131165191;
        public static final int common_google_play_services_unknown_issue = 2131165203;
        public static final int common_google_play_services_unsupported_text = 2131165192;
        public static final int common_google_play_services_unsupported_title = 2131165193;
        public static final int common_google_play_services_update_button = 2131165194;
        public static final int common_google_play_services_update_text = 2131165195;
        public static final int common_google_play_services_update_title = 2131165196;
        public static final int common_google_play_services_updating_text = 2131165197;
        public static final int common_google_play_services_updating_title = 2131165198;
        public static final int common_google_play_services_wear_update_text = 2131165199;
        public static final int common_open_on_phone = 2131165200;
        public static final int common_signin_button_text = 2131165201;
        public static final int common_signin_button_text_long = 2131165202;
        public static final int create_calendar_message = 2131165205;
        public static final int create_calendar_title = 2131165206;
        public static final int debug_menu_ad_information = 2131165207;
        public static final int debug_menu_creative_preview = 2131165208;
        public static final int debug_menu_title = 2131165209;
        public static final int debug_menu_troubleshooting = 2131165210;
        public static final int decline = 2131165211;
        public static final int default_web_client_id = 2131165220;
        public static final int firebase_database_url = 2131165214;
        public static final int gcm_defaultSenderId = 2131165215;
        public static final int google_api_key = 2131165219;
        public static final int google_app_id = 2131165217;
        public static final int google_crash_reporting_api_key = 2131165218;
        public static final int google_storage_bucket = 2131165216;
        public static final int store_picture_message = 2131165212;
        public static final int store_picture_title = 2131165213;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131296256;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{2130771974, 2130771975, 2130771976};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = new int[]{2130771971, 2130771972, 2130771973};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = new int[]{2130771968, 2130771969, 2130771970};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
