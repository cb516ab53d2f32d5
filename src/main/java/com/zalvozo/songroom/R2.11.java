package com.zalvozo.songroom;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * Holds resource identifiers as plain int constants, grouped by resource type in nested classes
 * and reached as R2.layout.name, R2.menu.name and so on. Each field is static final with a
 * constant initializer, so javac copies the number into every class that reads it. A class
 * compiled against an older value keeps that older number until it is recompiled too. For the same
 * reason these fields may be used as switch case labels and as annotation arguments, which both
 * require compile-time constants.
 */
public final class R2 {
  /**
   * Layout identifiers, 284 of them, from 8029 to 8312. The names are in alphabetical order and
   * each value is one more than the one before it. So a bounds check such as 8029 <= id && id <=
   * 8312 covers exactly this group. Such a check stays right only while that ordering and the two
   * ends hold.
   */
  public static final class layout {
    @LayoutRes
    public static final int abc_action_bar_title_item=8029;

    @LayoutRes
    public static final int abc_action_bar_up_container=8030;

    @LayoutRes
    public static final int abc_action_bar_view_list_nav_layout=8031;

    @LayoutRes
    public static final int abc_action_menu_item_layout=8032;

    @LayoutRes
    public static final int abc_action_menu_layout=8033;

    @LayoutRes
    public static final int abc_action_mode_bar=8034;

    @LayoutRes
    public static final int abc_action_mode_close_item_material=8035;

    @LayoutRes
    public static final int abc_activity_chooser_view=8036;

    @LayoutRes
    public static final int abc_activity_chooser_view_list_item=8037;

    @LayoutRes
    public static final int abc_alert_dialog_button_bar_material=8038;

    @LayoutRes
    public static final int abc_alert_dialog_material=8039;

    @LayoutRes
    public static final int abc_alert_dialog_title_material=8040;

    @LayoutRes
    public static final int abc_cascading_menu_item_layout=8041;

    @LayoutRes
    public static final int abc_dialog_title_material=8042;

    @LayoutRes
    public static final int abc_expanded_menu_layout=8043;

    @LayoutRes
    public static final int abc_list_menu_item_checkbox=8044;

    @LayoutRes
    public static final int abc_list_menu_item_icon=8045;

    @LayoutRes
    public static final int abc_list_menu_item_layout=8046;

    @LayoutRes
    public static final int abc_list_menu_item_radio=8047;

    @LayoutRes
    public static final int abc_popup_menu_header_item_layout=8048;

    @LayoutRes
    public static final int abc_popup_menu_item_layout=8049;

    @LayoutRes
    public static final int abc_screen_content_include=8050;

    @LayoutRes
    public static final int abc_screen_simple=8051;

    @LayoutRes
    public static final int abc_screen_simple_overlay_action_mode=8052;

    @LayoutRes
    public static final int abc_screen_toolbar=8053;

    @LayoutRes
    public static final int abc_search_dropdown_item_icons_2line=8054;

    @LayoutRes
    public static final int abc_search_view=8055;

    @LayoutRes
    public static final int abc_select_dialog_material=8056;

    @LayoutRes
    public static final int abc_tooltip=8057;

    @LayoutRes
    public static final int activity_crop=8058;

    @LayoutRes
    public static final int activity_doricdev_perf=8059;

    @LayoutRes
    public static final int activity_doricjs_browse=8060;

    @LayoutRes
    public static final int activity_doricjs_edit=8061;

    @LayoutRes
    public static final int activity_face_loading=8062;

    @LayoutRes
    public static final int activity_h5=8063;

    @LayoutRes
    public static final int activity_image_crop=8064;

    @LayoutRes
    public static final int activity_image_edit=8065;

    @LayoutRes
    public static final int activity_image_picker=8066;

    @LayoutRes
    public static final int activity_image_preview_in_lib=8067;

    @LayoutRes
    public static final int activity_log=8068;

    @LayoutRes
    public static final int activity_ocr_guide=8069;

    @LayoutRes
    public static final int activity_ocr_guide_face=8070;

    @LayoutRes
    public static final int activity_ocr_take_photo=8071;

    @LayoutRes
    public static final int activity_preview=8072;

    @LayoutRes
    public static final int activity_recrop=8073;

    @LayoutRes
    public static final int activity_remark=8074;

    @LayoutRes
    public static final int activity_toyger=8075;

    @LayoutRes
    public static final int activity_uploaddemo=8076;

    @LayoutRes
    public static final int activity_user_list=8077;

    @LayoutRes
    public static final int activity_video_cover=8078;

    @LayoutRes
    public static final int activity_video_crop=8079;

    @LayoutRes
    public static final int activity_video_edit=8080;

    @LayoutRes
    public static final int adapter_folder_list_item=8081;

    @LayoutRes
    public static final int album_layout=8082;

    @LayoutRes
    public static final int banner=8083;

    @LayoutRes
    public static final int banner_item=8084;

    @LayoutRes
    public static final int base_quick_item_error_type=8085;

    @LayoutRes
    public static final int bottom_navigation_bar_container=8086;

    @LayoutRes
    public static final int bx_audio_play_view=8087;

    @LayoutRes
    public static final int bx_loading_dialog=8088;

    @LayoutRes
    public static final int bx_no_more_data=8089;

    @LayoutRes
    public static final int bx_smart_list=8090;

    @LayoutRes
    public static final int bx_toolbar=8091;

    @LayoutRes
    public static final int bx_voice_record_group_layout=8092;

    @LayoutRes
    public static final int bx_voice_record_layout=8093;

    @LayoutRes
    public static final int bxbim_float_window_avchat=8094;

    @LayoutRes
    public static final int bxcore_activity_base_list=8095;

    @LayoutRes
    public static final int bxdeal_price_view_v2=8096;

    @LayoutRes
    public static final int bxdeal_view_vip_price2=8097;

    @LayoutRes
    public static final int bxdeal_view_vip_price_round=8098;

    @LayoutRes
    public static final int bxtimeline_publishprogresspanel=8099;

    @LayoutRes
    public static final int bxtimeline_timelineadapter_nommore_item=8100;

    @LayoutRes
    public static final int bxui_loop_scroll_item_layout=8101;

    @LayoutRes
    public static final int bxui_loop_scroll_view_layout=8102;

    @LayoutRes
    public static final int bxui_step_count_view_layout=8103;

    @LayoutRes
    public static final int bxui_svga_bottom_navigation_item=8104;

    @LayoutRes
    public static final int bxui_vertical_tab_item_layout=8105;

    @LayoutRes
    public static final int bxui_view_user=8106;

    @LayoutRes
    public static final int bxui_view_userage=8107;

    @LayoutRes
    public static final int bxui_view_vip=8108;

    @LayoutRes
    public static final int bxuser_activity_net_diagnose=8109;

    @LayoutRes
    public static final int camera=8110;

    @LayoutRes
    public static final int chatroom_view_no_more=8111;

    @LayoutRes
    public static final int comm_alert_layout=8112;

    @LayoutRes
    public static final int common_activity_only_fragment=8113;

    @LayoutRes
    public static final int common_dialog=8114;

    @LayoutRes
    public static final int common_dialog_home_activity=8115;

    @LayoutRes
    public static final int common_dialog_invite_layout=8116;

    @LayoutRes
    public static final int common_dialog_lanlavo_mode=8117;

    @LayoutRes
    public static final int common_dialog_user_agreement=8118;

    @LayoutRes
    public static final int common_gender_age_view=8119;

    @LayoutRes
    public static final int crop_layout_video_timeline=8120;

    @LayoutRes
    public static final int crop_layout_video_view=8121;

    @LayoutRes
    public static final int custom_dialog=8122;

    @LayoutRes
    public static final int design_bottom_navigation_item=8123;

    @LayoutRes
    public static final int design_bottom_sheet_dialog=8124;

    @LayoutRes
    public static final int design_layout_snackbar=8125;

    @LayoutRes
    public static final int design_layout_snackbar_include=8126;

    @LayoutRes
    public static final int design_layout_tab_icon=8127;

    @LayoutRes
    public static final int design_layout_tab_text=8128;

    @LayoutRes
    public static final int design_menu_item_action_area=8129;

    @LayoutRes
    public static final int design_navigation_item=8130;

    @LayoutRes
    public static final int design_navigation_item_header=8131;

    @LayoutRes
    public static final int design_navigation_item_separator=8132;

    @LayoutRes
    public static final int design_navigation_item_subheader=8133;

    @LayoutRes
    public static final int design_navigation_menu=8134;

    @LayoutRes
    public static final int design_navigation_menu_item=8135;

    @LayoutRes
    public static final int design_text_input_end_icon=8136;

    @LayoutRes
    public static final int design_text_input_password_icon=8137;

    @LayoutRes
    public static final int design_text_input_start_icon=8138;

    @LayoutRes
    public static final int dialog_common_commit=8139;

    @LayoutRes
    public static final int dialog_common_list_item=8140;

    @LayoutRes
    public static final int dialog_common_listitem=8141;

    @LayoutRes
    public static final int dialog_common_simple=8142;

    @LayoutRes
    public static final int dialog_confirm=8143;

    @LayoutRes
    public static final int dialog_date_picker=8144;

    @LayoutRes
    public static final int dialog_guide_container=8145;

    @LayoutRes
    public static final int dialog_loading=8146;

    @LayoutRes
    public static final int dialog_log=8147;

    @LayoutRes
    public static final int dialog_picker_item_text=8148;

    @LayoutRes
    public static final int dialog_record_audio=8149;

    @LayoutRes
    public static final int dialog_select_city=8150;

    @LayoutRes
    public static final int dialog_single_picker=8151;

    @LayoutRes
    public static final int dingdan_foot=8152;

    @LayoutRes
    public static final int briralio_activity=8153;

    @LayoutRes
    public static final int briralio_fragment=8154;

    @LayoutRes
    public static final int briralio_framgent_panel=8155;

    @LayoutRes
    public static final int briralio_header_browse_layout=8156;

    @LayoutRes
    public static final int briralio_item_browse_layout=8157;

    @LayoutRes
    public static final int briralio_modal_prompt=8158;

    @LayoutRes
    public static final int briralio_modal_toast=8159;

    @LayoutRes
    public static final int briralio_navigator=8160;

    @LayoutRes
    public static final int doriccommon_activity_container=8161;

    @LayoutRes
    public static final int doriccommon_dialog_container=8162;

    @LayoutRes
    public static final int doriccommon_dialog_fragment=8163;

    @LayoutRes
    public static final int doriccommon_error_view=8164;

    @LayoutRes
    public static final int doriccommon_loading_view=8165;

    @LayoutRes
    public static final int edzui_layout_chat_input=8166;

    @LayoutRes
    public static final int emotion_input_view=8167;

    @LayoutRes
    public static final int empty_base_common=8168;

    @LayoutRes
    public static final int empty_element_view=8169;

    @LayoutRes
    public static final int ent_song_dialog_order_singer=8170;

    @LayoutRes
    public static final int ent_song_layout_test=8171;

    @LayoutRes
    public static final int entps_edit_room_info=8172;

    @LayoutRes
    public static final int ents_activity_chat_room=8173;

    @LayoutRes
    public static final int ents_already_order_fragment=8174;

    @LayoutRes
    public static final int ents_chatroom_blind_date_bottom_introduce_view=8175;

    @LayoutRes
    public static final int ents_chatroom_block_header=8176;

    @LayoutRes
    public static final int ents_chatroom_bx_empty_state_layout=8177;

    @LayoutRes
    public static final int ents_chatroom_bx_error_state_layout=8178;

    @LayoutRes
    public static final int ents_chatroom_bx_loading_state_layout=8179;

    @LayoutRes
    public static final int ents_chatroom_dialog_dark_confirm=8180;

    @LayoutRes
    public static final int ents_chatroom_header_features_layout=8181;

    @LayoutRes
    public static final int ents_chatroom_personal_room_zone_bottom=8182;

    @LayoutRes
    public static final int ents_choose_song_layout=8183;

    @LayoutRes
    public static final int ents_close_room_element_layout=8184;

    @LayoutRes
    public static final int ents_crop_foot_tip=8185;

    @LayoutRes
    public static final int ents_dialog_rank_list=8186;

    @LayoutRes
    public static final int ents_empty_state_layout=8187;

    @LayoutRes
    public static final int ents_ent_song_layout_pk=8188;

    @LayoutRes
    public static final int ents_ent_song_layout_pk_userinfo_left=8189;

    @LayoutRes
    public static final int ents_ent_song_layout_pk_userinfo_right=8190;

    @LayoutRes
    public static final int ents_fragment_emoji_detail=8191;

    @LayoutRes
    public static final int ents_fragment_room_func=8192;

    @LayoutRes
    public static final int ents_header_tag_item_layout=8193;

    @LayoutRes
    public static final int ents_header_tag_view=8194;

    @LayoutRes
    public static final int ents_home_empty_state_layout=8195;

    @LayoutRes
    public static final int ents_include_entp_room_header_title_new=8196;

    @LayoutRes
    public static final int ents_input_emoji_layout=8197;

    @LayoutRes
    public static final int ents_invite_code_layout=8198;

    @LayoutRes
    public static final int ents_item_already_order=8199;

    @LayoutRes
    public static final int ents_item_guess_like=8200;

    @LayoutRes
    public static final int ents_item_layout_input_at_member=8201;

    @LayoutRes
    public static final int ents_item_room_emoji=8202;

    @LayoutRes
    public static final int ents_item_room_seat=8203;

    @LayoutRes
    public static final int ents_item_search_content=8204;

    @LayoutRes
    public static final int ents_item_simple_room_emoji_message=8205;

    @LayoutRes
    public static final int ents_item_simple_room_list_message=8206;

    @LayoutRes
    public static final int ents_item_simple_room_message=8207;

    @LayoutRes
    public static final int ents_item_simple_room_tip_message=8208;

    @LayoutRes
    public static final int ents_item_simple_room_welcome_message=8209;

    @LayoutRes
    public static final int ents_item_simple_text_join_with_icon=8210;

    @LayoutRes
    public static final int ents_layout_croom_float_window=8211;

    @LayoutRes
    public static final int ents_layout_dialog_rule=8212;

    @LayoutRes
    public static final int ents_layout_emoji_tab_icon=8213;

    @LayoutRes
    public static final int ents_layout_input_emoji_panel=8214;

    @LayoutRes
    public static final int ents_layout_input_member=8215;

    @LayoutRes
    public static final int ents_list_k_song_item_layout=8216;

    @LayoutRes
    public static final int ents_list_recommend_item_layout=8217;

    @LayoutRes
    public static final int ents_list_title_item_layout=8218;

    @LayoutRes
    public static final int ents_more_room_activty_layout=8219;

    @LayoutRes
    public static final int ents_more_room_fragment_layout=8220;

    @LayoutRes
    public static final int ents_more_room_title_layout=8221;

    @LayoutRes
    public static final int ents_personal_room_online_detail_dialog=8222;

    @LayoutRes
    public static final int ents_personal_room_online_detail_header=8223;

    @LayoutRes
    public static final int ents_personal_room_online_item_view=8224;

    @LayoutRes
    public static final int ents_personal_room_waiting_item_view=8225;

    @LayoutRes
    public static final int ents_pk_header=8226;

    @LayoutRes
    public static final int ents_room_user_item_new=8227;

    @LayoutRes
    public static final int ents_room_view_enter_animation=8228;

    @LayoutRes
    public static final int ents_song_home_fragment=8229;

    @LayoutRes
    public static final int ents_song_home_header_layout=8230;

    @LayoutRes
    public static final int ents_song_layout_music=8231;

    @LayoutRes
    public static final int ents_song_layout_pitch=8232;

    @LayoutRes
    public static final int ents_song_room_seat_layout=8233;

    @LayoutRes
    public static final int ents_song_room_seat_view=8234;

    @LayoutRes
    public static final int ents_super_noble_icon_small_layout=8235;

    @LayoutRes
    public static final int ents_user_activity_edit_name=8236;

    @LayoutRes
    public static final int ents_user_activity_gender=8237;

    @LayoutRes
    public static final int ents_user_edit_info=8238;

    @LayoutRes
    public static final int ents_user_item=8239;

    @LayoutRes
    public static final int ents_user_view_edit_avatar=8240;

    @LayoutRes
    public static final int ents_view_dialog_progress=8241;

    @LayoutRes
    public static final int ents_want_order_fragment=8242;

    @LayoutRes
    public static final int ents_wx_mini_bitmap_layout=8243;

    @LayoutRes
    public static final int ents_zone_middle=8244;

    @LayoutRes
    public static final int evp_include_controls=8245;

    @LayoutRes
    public static final int evp_include_progress=8246;

    @LayoutRes
    public static final int exo_playback_control_view=8247;

    @LayoutRes
    public static final int exo_simple_player_view=8248;

    @LayoutRes
    public static final int expandable_textview=8249;

    @LayoutRes
    public static final int fixed_bottom_navigation_item=8250;

    @LayoutRes
    public static final int follow_and_fans_title_layout=8251;

    @LayoutRes
    public static final int fragment_album=8252;

    @LayoutRes
    public static final int fragment_all_media_v2=8253;

    @LayoutRes
    public static final int fragment_capture=8254;

    @LayoutRes
    public static final int fragment_dialog_medal=8255;

    @LayoutRes
    public static final int fragment_h5=8256;

    @LayoutRes
    public static final int fragment_home_pubover=8257;

    @LayoutRes
    public static final int fragment_relationship_list=8258;

    @LayoutRes
    public static final int h5_container_webview_capture_activity=8259;

    @LayoutRes
    public static final int h5_toolbar=8260;

    @LayoutRes
    public static final int h5titlebar=8261;

    @LayoutRes
    public static final int home_card_foot=8262;

    @LayoutRes
    public static final int home_card_head=8263;

    @LayoutRes
    public static final int imagepicker_album_list_item_layout=8264;

    @LayoutRes
    public static final int imagepicker_include_btn=8265;

    @LayoutRes
    public static final int include_imagepicker_toolbar=8266;

    @LayoutRes
    public static final int include_location_notice=8267;

    @LayoutRes
    public static final int input_layout=8268;

    @LayoutRes
    public static final int item_albummedia_capture=8269;

    @LayoutRes
    public static final int item_doricdev_perf=8270;

    @LayoutRes
    public static final int item_doricjs_show=8271;

    @LayoutRes
    public static final int item_home_mood=8272;

    @LayoutRes
    public static final int item_image_picker_preview=8273;

    @LayoutRes
    public static final int item_indicator=8274;

    @LayoutRes
    public static final int item_interest_card=8275;

    @LayoutRes
    public static final int item_log=8276;

    @LayoutRes
    public static final int item_media_image=8277;

    @LayoutRes
    public static final int item_media_video=8278;

    @LayoutRes
    public static final int item_message_location=8279;

    @LayoutRes
    public static final int item_preview_content=8280;

    @LayoutRes
    public static final int item_preview_horizontal_cell=8281;

    @LayoutRes
    public static final int item_preview_selected=8282;

    @LayoutRes
    public static final int item_single_line_banner_text=8283;

    @LayoutRes
    public static final int item_taking_picture=8284;

    @LayoutRes
    public static final int item_taking_video=8285;

    @LayoutRes
    public static final int item_thumbnail=8286;

    @LayoutRes
    public static final int layout_crop_opration_tip=8287;

    @LayoutRes
    public static final int layout_debug_context=8288;

    @LayoutRes
    public static final int layout_debug_context_cell=8289;

    @LayoutRes
    public static final int layout_dev=8290;

    @LayoutRes
    public static final int layout_briralio_dev_view_snapshot=8291;

    @LayoutRes
    public static final int layout_header_pull_to_refresh=8292;

    @LayoutRes
    public static final int layout_home_video_yuer=8293;

    @LayoutRes
    public static final int layout_loading=8294;

    @LayoutRes
    public static final int layout_party=8295;

    @LayoutRes
    public static final int layout_reply_of_comment=8296;

    @LayoutRes
    public static final int layout_scale_tab_v2=8297;

    @LayoutRes
    public static final int layout_show_node_tree=8298;

    @LayoutRes
    public static final int layout_show_node_tree_cell=8299;

    @LayoutRes
    public static final int layout_tab=8300;

    @LayoutRes
    public static final int layout_voice_play_view=8301;

    @LayoutRes
    public static final int layout_wants_reply_of_comment=8302;

    @LayoutRes
    public static final int list_follow_item=8303;

    @LayoutRes
    public static final int loading_view=8304;

    @LayoutRes
    public static final int lux_action_sheet_layout=8305;

    @LayoutRes
    public static final int lux_action_sheet_list_item=8306;

    @LayoutRes
    public static final int lux_banner_layout=8307;

    @LayoutRes
    public static final int lux_base_list=8308;

    @LayoutRes
    public static final int lux_common_title_badge_view_layout=8309;

    @LayoutRes
    public static final int lux_content_base=8310;

    @LayoutRes
    public static final int lux_design_layout_bottom_snackbar=8311;

    /**
     * The last layout entry and the top of the layout range. The next value in use is 8660 in
     * menu, so nothing in this file lies between 8313 and 8659.
     */
    @LayoutRes
    public static final int lux_design_layout_top_snackbar=8312;
  }

  /**
   * Menu identifiers. The two values, 8660 and 8661, sit above the whole layout range and below
   * plurals. A switch over ids from several groups therefore never sees two cases with the same
   * number.
   */
  public static final class menu {
    @MenuRes
    public static final int briralio_devkit_menu=8660;

    @MenuRes
    public static final int ucrop_menu_activity=8661;
  }

  /**
   * Plurals identifiers. The single value 8662 follows directly after the last menu value, 8661.
   */
  public static final class plurals {
    @PluralsRes
    public static final int mtrl_badge_content_description=8662;
  }

  /**
   * String identifiers, 23 of them, from 10603 to 10625, again in alphabetical order and rising by
   * one. No value in this group repeats one from layout, menu or plurals. An id taken from any
   * group in this file therefore names only one field.
   */
  public static final class string {
    @StringRes
    public static final int yuer_iconfont_more_xe72b=10603;

    @StringRes
    public static final int yuer_iconfont_more_xe743=10604;

    @StringRes
    public static final int yuer_iconfont_mute=10605;

    @StringRes
    public static final int yuer_iconfont_pause=10606;

    @StringRes
    public static final int yuer_iconfont_play=10607;

    @StringRes
    public static final int yuer_iconfont_pubclose=10608;

    @StringRes
    public static final int yuer_iconfont_right=10609;

    @StringRes
    public static final int yuer_iconfont_scan=10610;

    @StringRes
    public static final int yuer_iconfont_select_white=10611;

    @StringRes
    public static final int yuer_iconfont_selected=10612;

    @StringRes
    public static final int yuer_iconfont_setting=10613;

    @StringRes
    public static final int yuer_iconfont_share=10614;

    @StringRes
    public static final int yuer_iconfont_voice=10615;

    @StringRes
    public static final int yuer_iconfont_wave=10616;

    @StringRes
    public static final int zedui_error_file_type=10617;

    @StringRes
    public static final int zedui_error_type_conflict=10618;

    @StringRes
    public static final int zedui_ip_all_images=10619;

    @StringRes
    public static final int zedui_ip_all_videos=10620;

    @StringRes
    public static final int zedui_ip_select_complete=10621;

    @StringRes
    public static final int zedui_least_select_video_duration=10622;

    @StringRes
    public static final int zedui_max_select_count=10623;

    @StringRes
    public static final int zedui_max_select_video_duration=10624;

    /**
     * The top of the string range. Changing this or any other value here reaches a caller only
     * after that caller is recompiled, because the number was inlined into it.
     */
    @StringRes
    public static final int zface_processing=10625;
  }
}
