package com.belvilia.mobile;

public final class R {
    private R() { }

    public static final class color {
        private color() { }

        public static int bg_dark = 0x7f050021;
        public static int brand_accent = 0x7f050023;
        public static int brand_accent_dark = 0x7f050024;
        public static int text_primary = 0x7f050305;
        public static int text_secondary = 0x7f050306;
    }

    public static final class drawable {
        private drawable() { }

        public static int bg_icon_button = 0x7f070079;
        public static int bg_pill = 0x7f07007a;
        public static int ic_aspect = 0x7f070089;
        public static int ic_back = 0x7f07008a;
        public static int ic_brightness = 0x7f07008b;
        public static int ic_episodes = 0x7f070094;
        public static int ic_forward_10 = 0x7f070095;
        public static int ic_launcher_background = 0x7f070097;
        public static int ic_launcher_fg = 0x7f070098;
        public static int ic_launcher_foreground = 0x7f070099;
        public static int ic_lock = 0x7f07009a;
        public static int ic_lock_open = 0x7f07009b;
        public static int ic_pause = 0x7f0700a3;
        public static int ic_play = 0x7f0700a4;
        public static int ic_rewind_10 = 0x7f0700a5;
        public static int ic_skip_next = 0x7f0700a7;
        public static int ic_skip_prev = 0x7f0700a8;
        public static int ic_subtitles = 0x7f0700a9;
        public static int ic_volume = 0x7f0700aa;
        public static int scrim_bottom = 0x7f0700f3;
        public static int scrim_top = 0x7f0700f4;
    }

    public static final class id {
        private id() { }

        public static int btn_aspect = 0x7f080059;
        public static int btn_back = 0x7f08005a;
        public static int btn_episodes = 0x7f08005b;
        public static int btn_ff = 0x7f08005c;
        public static int btn_lock = 0x7f08005d;
        public static int btn_next = 0x7f08005e;
        public static int btn_play_pause = 0x7f08005f;
        public static int btn_prev = 0x7f080060;
        public static int btn_rew = 0x7f080061;
        public static int btn_tracks = 0x7f080062;
        public static int btn_unlock = 0x7f080063;
        public static int btn_up_next = 0x7f080064;
        public static int buffering = 0x7f080065;
        public static int controls = 0x7f08007f;
        public static int errorRetry = 0x7f0800ad;
        public static int errorView = 0x7f0800ae;
        public static int gesture_icon = 0x7f0800c2;
        public static int gesture_indicator = 0x7f0800c3;
        public static int gesture_value = 0x7f0800c4;
        public static int progress = 0x7f080156;
        public static int root = 0x7f080165;
        public static int seek_badge = 0x7f08017c;
        public static int seekbar = 0x7f08017d;
        public static int time_current = 0x7f0801c7;
        public static int time_total = 0x7f0801c8;
        public static int title = 0x7f0801c9;
        public static int up_next = 0x7f0801dc;
        public static int up_next_title = 0x7f0801dd;
        public static int video_layout = 0x7f0801df;
        public static int webView = 0x7f0801e7;
    }

    public static final class layout {
        private layout() { }

        public static int activity_main = 0x7f0b001c;
        public static int activity_player = 0x7f0b001d;
    }

    public static final class mipmap {
        private mipmap() { }

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
    }

    public static final class string {
        private string() { }

        public static int action_retry = 0x7f0f001b;
        public static int app_name = 0x7f0f001d;
        public static int error_message = 0x7f0f0034;
        public static int error_title = 0x7f0f0035;
        public static int player_aspect = 0x7f0f00a5;
        public static int player_back = 0x7f0f00a6;
        public static int player_episode_n = 0x7f0f00a7;
        public static int player_episodes = 0x7f0f00a8;
        public static int player_fill = 0x7f0f00a9;
        public static int player_fit = 0x7f0f00aa;
        public static int player_forward = 0x7f0f00ab;
        public static int player_lock = 0x7f0f00ac;
        public static int player_locked_toast = 0x7f0f00ad;
        public static int player_next = 0x7f0f00ae;
        public static int player_play = 0x7f0f00af;
        public static int player_play_pause = 0x7f0f00b0;
        public static int player_prev = 0x7f0f00b1;
        public static int player_rewind = 0x7f0f00b2;
        public static int player_seek_backward = 0x7f0f00b3;
        public static int player_seek_forward = 0x7f0f00b4;
        public static int player_subtitles_off = 0x7f0f00b5;
        public static int player_track_audio = 0x7f0f00b6;
        public static int player_track_subtitle = 0x7f0f00b7;
        public static int player_tracks = 0x7f0f00b8;
        public static int player_unlock = 0x7f0f00b9;
        public static int player_up_next = 0x7f0f00ba;
    }

    public static final class style {
        private style() { }

        public static int Theme_BelviLiaMobile = 0x7f100276;
        public static int Theme_BelviLiaMobile_Player = 0x7f100277;
    }
}
