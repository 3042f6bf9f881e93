package com.dallafen.socialize;

import androidx.annotation.StringRes;

public final class R {
    private R() {
    }

    public static final class string {
        @StringRes
        public static final int game_services_web_client_id = 2131886254;

        @StringRes
        public static final int facebook_app_id = 2131886237;

        @StringRes
        public static final int facebook_client_token = 2131886238;

        @StringRes
        public static final int fb_login_protocol_scheme = 2131886240;

        @StringRes
        public static final int fb_authorities = 2131886239;

        @StringRes
        public static final int com_facebook_like_button_liked = 2131886178;

        @StringRes
        public static final int com_facebook_like_button_not_liked = 2131886179;

        @StringRes
        public static final int com_facebook_loading = 2131886180;

        @StringRes
        public static final int com_facebook_loginview_cancel_action = 2131886181;

        @StringRes
        public static final int com_facebook_loginview_log_in_button = 2131886182;

        @StringRes
        public static final int com_facebook_loginview_log_in_button_long = 2131886184;

        @StringRes
        public static final int com_facebook_loginview_logged_in_as = 2131886187;

        @StringRes
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131886188;

        @StringRes
        public static final int com_facebook_loginview_log_out_button = 2131886186;

        @StringRes
        public static final int com_facebook_loginview_log_out_action = 2131886185;

        @StringRes
        public static final int com_facebook_tooltip_default = 2131886196;

        @StringRes
        public static final int com_facebook_image_download_unknown_error = 2131886175;

        @StringRes
        public static final int com_facebook_internet_permission_error_title = 2131886177;

        @StringRes
        public static final int com_facebook_internet_permission_error_message = 2131886176;

        @StringRes
        public static final int com_facebook_send_button_text = 2131886189;

        @StringRes
        public static final int com_facebook_share_button_text = 2131886190;

        private string() {
        }
    }
}
