package com.zalvozo.songroom;

/**
 * Holds int constants for drawable resources, grouped in a nested class per resource type. Every
 * field is static final and set from a literal, so each is a compile-time constant. Such constants
 * can appear in annotation attributes and in switch case labels. A plain runtime int could not
 * appear in either place.
 */
public final class R2 {
    /**
     * Holds the drawable identifiers only. The values run from 5010 to 5307 with no gaps and no
     * repeats, which is 5307 - 5010 + 1 = 298 constants. They rise by exactly one per field in
     * declaration order. Any new value must differ from every existing one. Two equal values would
     * make two names indistinguishable, and a switch listing both would fail to compile with a
     * duplicate case label.
     */
    public static final class drawable {
        @androidx.annotation.DrawableRes
        public static final int default_video_poster_bg = 5010;
        @androidx.annotation.DrawableRes
        public static final int design_bottom_navigation_item_background = 5011;
        @androidx.annotation.DrawableRes
        public static final int design_fab_background = 5012;
        @androidx.annotation.DrawableRes
        public static final int design_ic_visibility = 5013;
        @androidx.annotation.DrawableRes
        public static final int design_ic_visibility_off = 5014;
        @androidx.annotation.DrawableRes
        public static final int design_password_eye = 5015;
        @androidx.annotation.DrawableRes
        public static final int design_snackbar_background = 5016;
        @androidx.annotation.DrawableRes
        public static final int dialog_bg = 5017;
        @androidx.annotation.DrawableRes
        public static final int dialog_btn_blue = 5018;
        @androidx.annotation.DrawableRes
        public static final int dialog_btn_white = 5019;
        @androidx.annotation.DrawableRes
        public static final int diamondgrade_qishi = 5020;
        @androidx.annotation.DrawableRes
        public static final int divider = 5021;
        @androidx.annotation.DrawableRes
        public static final int dongtai_detail_divider = 5022;
        @androidx.annotation.DrawableRes
        public static final int briralio_icon_back = 5023;
        @androidx.annotation.DrawableRes
        public static final int doriccommon_error_image = 5024;
        @androidx.annotation.DrawableRes
        public static final int drawable_beijing = 5025;
        @androidx.annotation.DrawableRes
        public static final int drawable_danhuise = 5026;
        @androidx.annotation.DrawableRes
        public static final int dub_progress_mc = 5027;
        @androidx.annotation.DrawableRes
        public static final int dub_progress_mc_bg = 5028;
        @androidx.annotation.DrawableRes
        public static final int dub_seekbar_mc = 5029;
        @androidx.annotation.DrawableRes
        public static final int dub_thumb = 5030;
        @androidx.annotation.DrawableRes
        public static final int edit_cursor_color = 5031;
        @androidx.annotation.DrawableRes
        public static final int empty_shape = 5032;
        @androidx.annotation.DrawableRes
        public static final int ent_song_room_bg = 5033;
        @androidx.annotation.DrawableRes
        public static final int ent_song_share_bg = 5034;
        @androidx.annotation.DrawableRes
        public static final int ent_song_text_bg = 5035;
        /**
         * Names are in plain character order, not in word order. The underscore (0x5F) sorts
         * before lowercase letters, so "entp_..." comes before "entpersonalroom_..." even though
         * both start with "entp". Because of this, entp_bg_242138_top_16_radius gets 5036 and
         * entpersonalroom_icon_bottom_close_mic gets 5040.
         */
        @androidx.annotation.DrawableRes
        public static final int entp_bg_242138_top_16_radius = 5036;
        @androidx.annotation.DrawableRes
        public static final int entp_bg_input = 5037;
        @androidx.annotation.DrawableRes
        public static final int entp_msg_bg_pop = 5038;
        @androidx.annotation.DrawableRes
        public static final int entp_shape_chat_room_default_bg = 5039;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_bottom_close_mic = 5040;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_bottom_menu_bg = 5041;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_bottom_more = 5042;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_bottom_open_mic = 5043;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_close_room = 5044;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_gift = 5045;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_gift_host = 5046;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_gift_user_bg = 5047;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_room = 5048;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_share = 5049;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_smile = 5050;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_selector_personal_room_mic_bottom = 5051;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_shape_header_bg = 5052;
        /**
         * The "ents_" names follow every "entp..." name because 's' sorts after 'p'. This block
         * runs from 5053 up to ents_ypplib_loading_dialog_bg at 5160, which is 108 consecutive
         * values.
         */
        @androidx.annotation.DrawableRes
        public static final int ents_barrage_num_bg = 5053;
        /**
         * Hex-like segments in names such as this one are part of the identifier and are kept as
         * they stand. Sorting treats them as ordinary characters, so digits come before letters
         * within the same position.
         */
        @androidx.annotation.DrawableRes
        public static final int ents_bg_0feae6ff_radius_12 = 5054;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_242138_top_16_radius = 5055;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_dark_confirm_dialog = 5056;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_emoji_tab_selected = 5057;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_emoji_tab_shadow = 5058;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_float_window = 5059;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_solid_0aeae6ff_radius_8 = 5060;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_super_noble_num_bg = 5061;
        @androidx.annotation.DrawableRes
        public static final int ents_cancel_speak_shape_bg = 5062;
        @androidx.annotation.DrawableRes
        public static final int ents_chatroom_common_loading_blue = 5063;
        @androidx.annotation.DrawableRes
        public static final int ents_chatroom_icon_emoji_lock = 5064;
        @androidx.annotation.DrawableRes
        public static final int ents_choose_song_line_bg = 5065;
        @androidx.annotation.DrawableRes
        public static final int ents_choose_song_title_bg = 5066;
        @androidx.annotation.DrawableRes
        public static final int ents_close_mic_show_icon = 5067;
        @androidx.annotation.DrawableRes
        public static final int ents_eae6ff_alpha_6_radius_100_bg = 5068;
        @androidx.annotation.DrawableRes
        public static final int ents_emoji_input_noble = 5069;
        @androidx.annotation.DrawableRes
        public static final int ents_empty_bg = 5070;
        @androidx.annotation.DrawableRes
        public static final int ents_float_close = 5071;
        @androidx.annotation.DrawableRes
        public static final int ents_follow_icon = 5072;
        /**
         * These gradient names differ only in their trailing parts. The "_alpha_100" variant
         * precedes "_alpha_50" because the character '1' sorts before '5', so 5073 comes before
         * 5074.
         */
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_009ff1_to_e30c7b_radius_22_alpha_100 = 5073;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_009ff1_to_e30c7b_radius_22_alpha_50 = 5074;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_3cc8ff_to_b445ff_radius_14_alpha_100_bg = 5075;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_3cc8ff_to_b445ff_radius_14_alpha_50_bg = 5076;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_3cc8ff_to_b445ff_radius_22_alpha_100 = 5077;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_3cc8ff_to_b445ff_radius_22_alpha_50 = 5078;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_78ffe0_to_6ce6ca_radius_14_bg = 5079;
        @androidx.annotation.DrawableRes
        public static final int ents_home_message_icon = 5080;
        @androidx.annotation.DrawableRes
        public static final int ents_home_mine_icon = 5081;
        @androidx.annotation.DrawableRes
        public static final int ents_home_pk_icon = 5082;
        @androidx.annotation.DrawableRes
        public static final int ents_ic_message_warning = 5083;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_bottom_laud_bg = 5084;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_bounty_bg = 5085;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_change_song = 5086;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_close = 5087;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_laud = 5088;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_like_music = 5089;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_match_null = 5090;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_personal_owner_msg = 5091;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_personal_room_hands_up = 5092;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_personal_room_hands_white = 5093;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_search = 5094;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_search_deepth = 5095;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_television_bg = 5096;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_ticket_bg = 5097;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_upgrade = 5098;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_upload_avatar_success = 5099;
        @androidx.annotation.DrawableRes
        public static final int ents_img_avatar_default_round = 5100;
        @androidx.annotation.DrawableRes
        public static final int ents_img_gift_default = 5101;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_ac_skip_bg = 5102;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_code_no_text_bg = 5103;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_code_radius_22_bg = 5104;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_bg = 5105;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_btn_bg = 5106;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_center_bg = 5107;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_close_icon = 5108;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_number_bg = 5109;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_ticket = 5110;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_title_bg = 5111;
        @androidx.annotation.DrawableRes
        public static final int ents_k_song_item_btn_bg = 5112;
        @androidx.annotation.DrawableRes
        public static final int ents_k_song_item_normal_btn_bg = 5113;
        @androidx.annotation.DrawableRes
        public static final int ents_k_song_left_bg = 5114;
        @androidx.annotation.DrawableRes
        public static final int ents_list_k_song_item_bg = 5115;
        @androidx.annotation.DrawableRes
        public static final int ents_message_r19_bg = 5116;
        @androidx.annotation.DrawableRes
        public static final int ents_mic_nul_icon = 5117;
        @androidx.annotation.DrawableRes
        public static final int ents_personal_bottom_bar_bg = 5118;
        @androidx.annotation.DrawableRes
        public static final int ents_point_bg = 5119;
        @androidx.annotation.DrawableRes
        public static final int ents_progress_bar = 5120;
        @androidx.annotation.DrawableRes
        public static final int ents_rank_list_bg = 5121;
        @androidx.annotation.DrawableRes
        public static final int ents_rank_list_icon = 5122;
        @androidx.annotation.DrawableRes
        public static final int ents_rank_list_more = 5123;
        @androidx.annotation.DrawableRes
        public static final int ents_recommend_item_bg = 5124;
        @androidx.annotation.DrawableRes
        public static final int ents_recommend_left_bg = 5125;
        @androidx.annotation.DrawableRes
        public static final int ents_room_bg = 5126;
        @androidx.annotation.DrawableRes
        public static final int ents_room_close_left_icon = 5127;
        @androidx.annotation.DrawableRes
        public static final int ents_score_blue_bg = 5128;
        @androidx.annotation.DrawableRes
        public static final int ents_score_red_bg = 5129;
        @androidx.annotation.DrawableRes
        public static final int ents_search_bg = 5130;
        @androidx.annotation.DrawableRes
        public static final int ents_selector_invite_code_bottom = 5131;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_bg_enter_grade3 = 5132;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_bg_enter_super_kind = 5133;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_circle_1fffff = 5134;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_exit_present_hint = 5135;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_header_tag_bg = 5136;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_online_member_bg = 5137;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_stroke_ff3ec4ff_radius_100 = 5138;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_white_radius_16 = 5139;
        @androidx.annotation.DrawableRes
        public static final int ents_song_avatar_loading_bg = 5140;
        @androidx.annotation.DrawableRes
        public static final int ents_song_bottom_btn_bg = 5141;
        @androidx.annotation.DrawableRes
        public static final int ents_song_check_icon = 5142;
        @androidx.annotation.DrawableRes
        public static final int ents_song_find_more_btn_bg = 5143;
        @androidx.annotation.DrawableRes
        public static final int ents_song_light_bg = 5144;
        @androidx.annotation.DrawableRes
        public static final int ents_song_list_icon = 5145;
        @androidx.annotation.DrawableRes
        public static final int ents_song_more_list_icon = 5146;
        @androidx.annotation.DrawableRes
        public static final int ents_song_original_icon = 5147;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_bottom_line = 5148;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_btn_next_bg = 5149;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_music_icon = 5150;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_owner_shadow = 5151;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_ready_shadow = 5152;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_singer_shadow = 5153;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_top_bg = 5154;
        @androidx.annotation.DrawableRes
        public static final int ents_upseat_speak_shape_bg = 5155;
        @androidx.annotation.DrawableRes
        public static final int ents_user_check_icon = 5156;
        @androidx.annotation.DrawableRes
        public static final int ents_user_edit_clear_icon = 5157;
        @androidx.annotation.DrawableRes
        public static final int ents_user_select_avatar = 5158;
        @androidx.annotation.DrawableRes
        public static final int ents_white_radius_16_bg = 5159;
        @androidx.annotation.DrawableRes
        public static final int ents_ypplib_loading_dialog_bg = 5160;
        /**
         * Names with the prefixes "evp_" and "exo_" sit between "ents_" and "f6f7f9_" because of
         * letter order alone. Their values 5161 to 5170 therefore carry on directly from 5160.
         */
        @androidx.annotation.DrawableRes
        public static final int evp_action_pause = 5161;
        @androidx.annotation.DrawableRes
        public static final int evp_action_play = 5162;
        @androidx.annotation.DrawableRes
        public static final int evp_action_restart = 5163;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_fastforward = 5164;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_next = 5165;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_pause = 5166;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_play = 5167;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_previous = 5168;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_rewind = 5169;
        @androidx.annotation.DrawableRes
        public static final int exo_edit_mode_logo = 5170;
        /**
         * A name may start with a digit-like segment after its first letter. "f6f7f9_coner_18"
         * sorts before "flexible_loading" because '6' sorts before 'l'. The spelling is used as it
         * stands.
         */
        @androidx.annotation.DrawableRes
        public static final int f6f7f9_coner_18 = 5171;
        @androidx.annotation.DrawableRes
        public static final int flexible_loading = 5172;
        @androidx.annotation.DrawableRes
        public static final int floatwindow_delete_default = 5173;
        @androidx.annotation.DrawableRes
        public static final int gray_drawable = 5174;
        @androidx.annotation.DrawableRes
        public static final int gray_radius = 5175;
        @androidx.annotation.DrawableRes
        public static final int gray_transparent_drawable = 5176;
        @androidx.annotation.DrawableRes
        public static final int grey_piont = 5177;
        @androidx.annotation.DrawableRes
        public static final int h5_close_icon = 5178;
        @androidx.annotation.DrawableRes
        public static final int h5_icon_qr_save = 5179;
        @androidx.annotation.DrawableRes
        public static final int h5_icon_qr_share = 5180;
        @androidx.annotation.DrawableRes
        public static final int h5_title_back = 5181;
        @androidx.annotation.DrawableRes
        public static final int h5_title_back_white = 5182;
        @androidx.annotation.DrawableRes
        public static final int h5_title_close = 5183;
        @androidx.annotation.DrawableRes
        public static final int h5_title_close_white = 5184;
        @androidx.annotation.DrawableRes
        public static final int h5_title_help = 5185;
        @androidx.annotation.DrawableRes
        public static final int h5_title_help_white = 5186;
        @androidx.annotation.DrawableRes
        public static final int h5_title_more = 5187;
        @androidx.annotation.DrawableRes
        public static final int h5_title_more_white = 5188;
        @androidx.annotation.DrawableRes
        public static final int home_dub_icon_boy = 5189;
        @androidx.annotation.DrawableRes
        public static final int home_dub_icon_girl = 5190;
        /**
         * Every "ic_" name comes before every "icon_" name, since '_' sorts before 'o' at the
         * third character. The "ic_" group ends at ic_yellow_circle_btn with 5228, and the "icon_"
         * group starts at 5229.
         */
        @androidx.annotation.DrawableRes
        public static final int ic_back = 5191;
        @androidx.annotation.DrawableRes
        public static final int ic_bixin_logo = 5192;
        @androidx.annotation.DrawableRes
        public static final int ic_calendar_black_24dp = 5193;
        @androidx.annotation.DrawableRes
        public static final int ic_clear_black_24dp = 5194;
        @androidx.annotation.DrawableRes
        public static final int ic_clock_black_24dp = 5195;
        @androidx.annotation.DrawableRes
        public static final int ic_default_avatar = 5196;
        @androidx.annotation.DrawableRes
        public static final int ic_dub_home_hot_comment_bg = 5197;
        @androidx.annotation.DrawableRes
        public static final int ic_edit_black_24dp = 5198;
        @androidx.annotation.DrawableRes
        public static final int ic_home_play_loading = 5199;
        @androidx.annotation.DrawableRes
        public static final int ic_im_close = 5200;
        /**
         * The size suffixes such as "24dp" and "36dp" also sort as text.
         * ic_keyboard_arrow_left_black_24dp (5201) precedes ic_keyboard_arrow_left_white_36dp
         * (5202) because "black" sorts before "white", whatever the numbers are.
         */
        @androidx.annotation.DrawableRes
        public static final int ic_keyboard_arrow_left_black_24dp = 5201;
        @androidx.annotation.DrawableRes
        public static final int ic_keyboard_arrow_left_white_36dp = 5202;
        @androidx.annotation.DrawableRes
        public static final int ic_keyboard_arrow_right_black_24dp = 5203;
        @androidx.annotation.DrawableRes
        public static final int ic_keyboard_black_24dp = 5204;
        @androidx.annotation.DrawableRes
        public static final int ic_launcher_background = 5205;
        @androidx.annotation.DrawableRes
        public static final int ic_location = 5206;
        @androidx.annotation.DrawableRes
        public static final int ic_menu_arrow_down_black_24dp = 5207;
        @androidx.annotation.DrawableRes
        public static final int ic_menu_arrow_up_black_24dp = 5208;
        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_checked_circle = 5209;
        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_checked_black = 5210;
        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 5211;
        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_close_circle = 5212;
        @androidx.annotation.DrawableRes
        public static final int ic_online_status_big_female = 5213;
        @androidx.annotation.DrawableRes
        public static final int ic_online_status_big_male = 5214;
        @androidx.annotation.DrawableRes
        public static final int ic_online_status_female = 5215;
        @androidx.annotation.DrawableRes
        public static final int ic_online_status_male = 5216;
        @androidx.annotation.DrawableRes
        public static final int ic_recharge_diamond = 5217;
        @androidx.annotation.DrawableRes
        public static final int ic_share_black_24dp = 5218;
        @androidx.annotation.DrawableRes
        public static final int ic_square_avatar = 5219;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_play_view_female_btn = 5220;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_play_view_female_btn_personal = 5221;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_play_view_male_btn = 5222;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_play_view_male_btn_personal = 5223;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_stop_view_female_btn = 5224;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_stop_view_female_btn_personal = 5225;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_stop_view_male_btn = 5226;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_stop_view_male_btn_personal = 5227;
        @androidx.annotation.DrawableRes
        public static final int ic_yellow_circle_btn = 5228;
        @androidx.annotation.DrawableRes
        public static final int icon_audio_play_blue = 5229;
        @androidx.annotation.DrawableRes
        public static final int icon_audio_play_white = 5230;
        @androidx.annotation.DrawableRes
        public static final int icon_audio_stop_blue = 5231;
        @androidx.annotation.DrawableRes
        public static final int icon_audio_stop_white = 5232;
        @androidx.annotation.DrawableRes
        public static final int icon_back_white = 5233;
        @androidx.annotation.DrawableRes
        public static final int icon_big_v_small = 5234;
        @androidx.annotation.DrawableRes
        public static final int icon_cancel = 5235;
        @androidx.annotation.DrawableRes
        public static final int icon_close = 5236;
        @androidx.annotation.DrawableRes
        public static final int icon_close_activity_dialog = 5237;
        @androidx.annotation.DrawableRes
        public static final int icon_close_gery = 5238;
        @androidx.annotation.DrawableRes
        public static final int icon_common_loading_blue = 5239;
        @androidx.annotation.DrawableRes
        public static final int icon_common_loading_white = 5240;
        @androidx.annotation.DrawableRes
        public static final int icon_dongtai_location_close = 5241;
        @androidx.annotation.DrawableRes
        public static final int icon_briralio_dev_info = 5242;
        @androidx.annotation.DrawableRes
        public static final int icon_doricdev_close = 5243;
        @androidx.annotation.DrawableRes
        public static final int icon_doricdev_move = 5244;
        @androidx.annotation.DrawableRes
        public static final int icon_doricdev_next = 5245;
        @androidx.annotation.DrawableRes
        public static final int icon_doricdev_prev = 5246;
        @androidx.annotation.DrawableRes
        public static final int icon_emoji = 5247;
        @androidx.annotation.DrawableRes
        public static final int icon_experssion = 5248;
        @androidx.annotation.DrawableRes
        public static final int icon_go_to_album = 5249;
        @androidx.annotation.DrawableRes
        public static final int icon_go_to_album_gray = 5250;
        @androidx.annotation.DrawableRes
        public static final int icon_home_boy = 5251;
        @androidx.annotation.DrawableRes
        public static final int icon_home_change_boy = 5252;
        @androidx.annotation.DrawableRes
        public static final int icon_home_change_girl = 5253;
        @androidx.annotation.DrawableRes
        public static final int icon_home_girl = 5254;
        @androidx.annotation.DrawableRes
        public static final int icon_home_realname = 5255;
        @androidx.annotation.DrawableRes
        public static final int icon_item_capture = 5256;
        @androidx.annotation.DrawableRes
        public static final int icon_item_capture_video = 5257;
        @androidx.annotation.DrawableRes
        public static final int icon_location = 5258;
        @androidx.annotation.DrawableRes
        public static final int icon_locationlist_selected = 5259;
        @androidx.annotation.DrawableRes
        public static final int icon_message_location_spot = 5260;
        @androidx.annotation.DrawableRes
        public static final int icon_notice_tips_broadcast_old = 5261;
        @androidx.annotation.DrawableRes
        public static final int icon_operate_person = 5262;
        @androidx.annotation.DrawableRes
        public static final int icon_question = 5263;
        @androidx.annotation.DrawableRes
        public static final int icon_record_audio = 5264;
        @androidx.annotation.DrawableRes
        public static final int icon_record_complete = 5265;
        @androidx.annotation.DrawableRes
        public static final int icon_record_pause = 5266;
        @androidx.annotation.DrawableRes
        public static final int icon_record_play = 5267;
        @androidx.annotation.DrawableRes
        public static final int icon_search_delete = 5268;
        @androidx.annotation.DrawableRes
        public static final int icon_search_gray = 5269;
        @androidx.annotation.DrawableRes
        public static final int icon_send_chat = 5270;
        @androidx.annotation.DrawableRes
        public static final int icon_send_dub = 5271;
        @androidx.annotation.DrawableRes
        public static final int icon_send_recommend = 5272;
        @androidx.annotation.DrawableRes
        public static final int icon_skill_delete = 5273;
        @androidx.annotation.DrawableRes
        public static final int icon_star_border = 5274;
        @androidx.annotation.DrawableRes
        public static final int icon_star_fill = 5275;
        @androidx.annotation.DrawableRes
        public static final int icon_ucrop_cancel = 5276;
        @androidx.annotation.DrawableRes
        public static final int icon_ucrop_confrim = 5277;
        @androidx.annotation.DrawableRes
        public static final int icon_ucrop_rotate = 5278;
        /**
         * Each VIP level takes two adjacent values, "_normal" and then "_spot", because "n" sorts
         * before "s". For levels 10 to 19 the normal id is 5279 + 2 * (level - 10) and the spot id
         * is one more. For example, level 15 gives 5289 and 5290, which matches the fields below.
         */
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_10_normal = 5279;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_10_spot = 5280;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_11_normal = 5281;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_11_spot = 5282;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_12_normal = 5283;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_12_spot = 5284;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_13_normal = 5285;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_13_spot = 5286;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_14_normal = 5287;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_14_spot = 5288;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_15_normal = 5289;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_15_spot = 5290;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_16_normal = 5291;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_16_spot = 5292;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_17_normal = 5293;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_17_spot = 5294;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_18_normal = 5295;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_18_spot = 5296;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_19_normal = 5297;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_19_spot = 5298;
        /**
         * Level 1 follows level 19 here, not level 9. The names are compared as text: after
         * "icon_vip_level_1" the next character is '_' in this name and '9' in "19". Since '_'
         * (0x5F) sorts after '9' (0x39), level 1 takes 5299 and 5300, directly after 19_spot at
         * 5298. Do not assume numeric level order when reading values by position.
         */
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_1_normal = 5299;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_1_spot = 5300;
        /**
         * Level 20 resumes after level 1 because "2" sorts after "1_". From here the formula from
         * level 10 no longer holds. Level 20 normal is 5301, not the 5299 that the pattern from
         * levels 10 to 19 would give.
         */
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_20_normal = 5301;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_20_spot = 5302;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_21_normal = 5303;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_21_spot = 5304;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_22_normal = 5305;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_22_spot = 5306;
        /**
         * This is the highest value in the class, at 5307. Here "_normal" is not followed by its
         * "_spot" partner, so this level has one entry where every earlier level has two.
         */
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_23_normal = 5307;
    }
}
