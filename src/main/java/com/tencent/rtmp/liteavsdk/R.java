package com.tencent.rtmp.liteavsdk;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static final int fill = 2131362643;
        public static final int none = 2131363533;
        public static final int surface_view = 2131364163;
    }

    public static final class string {
        private string() {}
        public static final int N_A = 2131951618;
        public static final int TrackType_audio = 2131951622;
        public static final int TrackType_metadata = 2131951623;
        public static final int TrackType_subtitle = 2131951624;
        public static final int TrackType_timedtext = 2131951625;
        public static final int TrackType_unknown = 2131951626;
        public static final int TrackType_video = 2131951627;
        public static final int VideoView_ar_16_9_fit_parent = 2131951628;
        public static final int VideoView_ar_4_3_fit_parent = 2131951629;
        public static final int VideoView_ar_aspect_fill_parent = 2131951630;
        public static final int VideoView_ar_aspect_fit_parent = 2131951631;
        public static final int VideoView_ar_aspect_wrap_content = 2131951632;
        public static final int VideoView_ar_match_parent = 2131951633;
        public static final int VideoView_error_button = 2131951634;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131951635;
        public static final int VideoView_error_text_unknown = 2131951636;
        public static final int VideoView_player_AndroidMediaPlayer = 2131951637;
        public static final int VideoView_player_IjkExoMediaPlayer = 2131951638;
        public static final int VideoView_player_IjkMediaPlayer = 2131951639;
        public static final int VideoView_player_none = 2131951640;
        public static final int VideoView_render_none = 2131951641;
        public static final int VideoView_render_surface_view = 2131951642;
        public static final int VideoView_render_texture_view = 2131951643;
        public static final int a_cache = 2131951646;
        public static final int app_name = 2131951697;
        public static final int bit_rate = 2131951794;
        public static final int close = 2131952622;
        public static final int exit = 2131952866;
        public static final int fps = 2131952914;
        public static final int ijkplayer_dummy = 2131953155;
        public static final int load_cost = 2131953235;
        public static final int media_information = 2131953358;
        public static final int mi__selected_audio_track = 2131953431;
        public static final int mi__selected_subtitle_track = 2131953432;
        public static final int mi__selected_video_track = 2131953433;
        public static final int mi_bit_rate = 2131953434;
        public static final int mi_channels = 2131953435;
        public static final int mi_codec = 2131953436;
        public static final int mi_frame_rate = 2131953437;
        public static final int mi_language = 2131953438;
        public static final int mi_length = 2131953439;
        public static final int mi_media = 2131953440;
        public static final int mi_pixel_format = 2131953441;
        public static final int mi_player = 2131953442;
        public static final int mi_profile_level = 2131953443;
        public static final int mi_resolution = 2131953444;
        public static final int mi_sample_rate = 2131953445;
        public static final int mi_stream_fmt1 = 2131953446;
        public static final int mi_type = 2131953447;
        public static final int recent = 2131954135;
        public static final int sample = 2131954186;
        public static final int seek_cost = 2131954211;
        public static final int seek_load_cost = 2131954212;
        public static final int settings = 2131954243;
        public static final int show_info = 2131954264;
        public static final int tcp_speed = 2131954400;
        public static final int toggle_player = 2131954473;
        public static final int toggle_ratio = 2131954474;
        public static final int toggle_render = 2131954475;
        public static final int tracks = 2131954478;
        public static final int v_cache = 2131954629;
        public static final int vdec = 2131954630;
    }
}
