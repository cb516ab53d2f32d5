package com.daltedex.andoridclient;

/**
 * Maps each string resource name to the int ID that the resource table assigns it. Every field is
 * static final and initialised with a literal, so each is a constant variable. javac copies the
 * number into every class that reads it, and those classes keep the old number until they are
 * recompiled against the new value. The same property lets these fields serve as case labels in a
 * switch. The IDs rise in step with the sorted names, so adding, removing or renaming one string
 * can shift the value of every later name. Treat the numbers as valid only within one build. Do
 * not write them to disk, saved state or anything read by another build. Keep the name instead and
 * resolve it at runtime.
 */
public final class R$string {
    /**
     * Each value packs three parts as 0xPPTTEEEE. Here that is package byte 0x7f, type byte 0x13
     * and the 16-bit entry index 0x0a85. That index is 10 * 256 + 8 * 16 + 5 = 2693, so the first
     * field in this class does not sit at entry zero. Never use the entry index as a position
     * among the fields written here. Every field below shares the same package and type bytes and
     * differs only in the low 16 bits.
     */
    public static final int st_repository_wl_arrow_flat_right = 0x7f130a85;
    /**
     * The package byte 0x7f leaves the sign bit clear, so every ID in this class is a positive
     * int. None of them equals 0, the value Android treats as "no resource". Code that keeps an
     * optional string ID in an int can therefore use 0 for absent without colliding with any field
     * here.
     */
    public static final int st_repository_wl_arrow_flat_up = 0x7f130a86;
    public static final int st_repository_wl_arrowdown = 0x7f130a87;
    public static final int st_repository_wl_arrowup = 0x7f130a88;
    public static final int st_repository_wl_back = 0x7f130a89;
    public static final int st_repository_wl_baskspace = 0x7f130a8a;
    public static final int st_repository_wl_boy = 0x7f130a8b;
    public static final int st_repository_wl_camera = 0x7f130a8c;
    public static final int st_repository_wl_cancelhighlight = 0x7f130a8d;
    public static final int st_repository_wl_cancelmessages = 0x7f130a8e;
    public static final int st_repository_wl_change = 0x7f130a8f;
    public static final int st_repository_wl_choose = 0x7f130a90;
    public static final int st_repository_wl_close = 0x7f130a91;
    public static final int st_repository_wl_copy = 0x7f130a92;
    public static final int st_repository_wl_cut = 0x7f130a93;
    public static final int st_repository_wl_declare = 0x7f130a94;
    public static final int st_repository_wl_delete = 0x7f130a95;
    public static final int st_repository_wl_down = 0x7f130a96;
    public static final int st_repository_wl_download = 0x7f130a97;
    public static final int st_repository_wl_draft_unfold = 0x7f130a98;
    public static final int st_repository_wl_emoji = 0x7f130a99;
    public static final int st_repository_wl_eye = 0x7f130a9a;
    public static final int st_repository_wl_failure = 0x7f130a9b;
    public static final int st_repository_wl_fold = 0x7f130a9c;
    public static final int st_repository_wl_girl = 0x7f130a9d;
    public static final int st_repository_wl_group = 0x7f130a9e;
    public static final int st_repository_wl_guide_article = 0x7f130a9f;
    public static final int st_repository_wl_hide = 0x7f130aa0;
    public static final int st_repository_wl_highlight = 0x7f130aa1;
    public static final int st_repository_wl_input_empty = 0x7f130aa2;
    public static final int st_repository_wl_keyboard = 0x7f130aa3;
    public static final int st_repository_wl_link = 0x7f130aa4;
    public static final int st_repository_wl_list = 0x7f130aa5;
    public static final int st_repository_wl_more = 0x7f130aa6;
    public static final int st_repository_wl_nav_back = 0x7f130aa7;
    public static final int st_repository_wl_nav_check = 0x7f130aa8;
    public static final int st_repository_wl_nav_close = 0x7f130aa9;
    public static final int st_repository_wl_nav_edit = 0x7f130aaa;
    public static final int st_repository_wl_nav_invite = 0x7f130aab;
    public static final int st_repository_wl_nav_message = 0x7f130aac;
    public static final int st_repository_wl_nav_system = 0x7f130aad;
    public static final int st_repository_wl_notice = 0x7f130aae;
    public static final int st_repository_wl_pic = 0x7f130aaf;
    public static final int st_repository_wl_question = 0x7f130ab0;
    public static final int st_repository_wl_refresh = 0x7f130ab1;
    public static final int st_repository_wl_reply = 0x7f130ab2;
    public static final int st_repository_wl_report = 0x7f130ab3;
    public static final int st_repository_wl_security = 0x7f130ab4;
    public static final int st_repository_wl_select = 0x7f130ab5;
    public static final int st_repository_wl_send = 0x7f130ab6;
    public static final int st_repository_wl_service = 0x7f130ab7;
    public static final int st_repository_wl_share = 0x7f130ab8;
    public static final int st_repository_wl_share_download = 0x7f130ab9;
    public static final int st_repository_wl_share_link = 0x7f130aba;
    public static final int st_repository_wl_share_share = 0x7f130abb;
    public static final int st_repository_wl_shareweb = 0x7f130abc;
    public static final int st_repository_wl_top = 0x7f130abd;
    public static final int st_repository_wl_topic = 0x7f130abe;
    public static final int st_repository_wl_unchecked = 0x7f130abf;
    public static final int st_repository_wl_unfold = 0x7f130ac0;
    /**
     * stack_time comes after the whole st_repository_wl_ block, not among the s entries before it.
     * The third character is compared first, and the underscore (0x5f) is lower than a (0x61). Any
     * new name beginning with st_ would land inside that block and push stack_time and every later
     * ID upward.
     */
    public static final int stack_time = 0x7f130ac1;
    public static final int star_diamond = 0x7f130ac2;
    public static final int star_diamond_help = 0x7f130ac3;
    public static final int start_order = 0x7f130ac4;
    public static final int start_record = 0x7f130ac5;
    public static final int state_empty_desc = 0x7f130ac6;
    public static final int state_loading_desc = 0x7f130ac7;
    public static final int state_net_error_desc = 0x7f130ac8;
    public static final int state_net_error_title = 0x7f130ac9;
    public static final int statuecode_empty_prompt = 0x7f130aca;
    public static final int statuecode_error_prompt = 0x7f130acb;
    public static final int status_bar_notification_info_overflow = 0x7f130acc;
    /**
     * stopUpGrade sorts before stop_record because names are ordered by character code. An
     * uppercase letter such as U (0x55) comes before the underscore (0x5f), which comes before any
     * lowercase letter. The same rule puts upGrade before updateContent and update_now, and
     * userNameDes before user_agreement. Changing the case of one letter in a name can move it in
     * the order and give it a different ID.
     */
    public static final int stopUpGrade = 0x7f130acd;
    public static final int stop_record = 0x7f130ace;
    public static final int str_near = 0x7f130acf;
    public static final int strangeinfo_black = 0x7f130ad0;
    public static final int strangeinfo_mingpian = 0x7f130ad1;
    public static final int strangeinfo_share = 0x7f130ad2;
    public static final int suoyourenbukejian = 0x7f130ad3;
    public static final int suoyourenbukejian_info = 0x7f130ad4;
    public static final int suoyourenkejian_info = 0x7f130ad5;
    public static final int sure_text = 0x7f130ad6;
    public static final int switch_nfc_pay = 0x7f130ad7;
    public static final int switch_scancode_pay = 0x7f130ad8;
    public static final int system_default_channel = 0x7f130ad9;
    public static final int system_message = 0x7f130ada;
    public static final int system_notice = 0x7f130adb;
    public static final int tab_god = 0x7f130adc;
    public static final int tag_setting_sub_title = 0x7f130add;
    public static final int tag_setting_title = 0x7f130ade;
    public static final int tantan_top_tip_text = 0x7f130adf;
    public static final int tcp_speed = 0x7f130ae0;
    public static final int lanlavo_mode = 0x7f130ae1;
    public static final int lanlavo_mode_closed = 0x7f130ae2;
    public static final int lanlavo_mode_desc1 = 0x7f130ae3;
    public static final int lanlavo_mode_dialog_desc = 0x7f130ae4;
    public static final int lanlavo_mode_opened = 0x7f130ae5;
    public static final int lanlavo_password_desc_close = 0x7f130ae6;
    public static final int lanlavo_password_desc_open = 0x7f130ae7;
    public static final int tel_number_ums = 0x7f130ae8;
    public static final int tell_us = 0x7f130ae9;
    public static final int test_voice = 0x7f130aea;
    public static final int text_add_bank_card = 0x7f130aeb;
    public static final int text_cancel = 0x7f130aec;
    public static final int text_cancel_input_password = 0x7f130aed;
    public static final int text_download_seed_success = 0x7f130aee;
    public static final int text_ensure = 0x7f130aef;
    public static final int text_nfc_download_seed = 0x7f130af0;
    public static final int text_nfc_pay_01 = 0x7f130af1;
    public static final int text_nfc_pay_02 = 0x7f130af2;
    public static final int text_no_more_coupon = 0x7f130af3;
    public static final int text_no_more_history_coupon = 0x7f130af4;
    public static final int text_not_select_coupon = 0x7f130af5;
    public static final int text_save = 0x7f130af6;
    public static final int text_tips_input_password = 0x7f130af7;
    public static final int text_under_scan_view = 0x7f130af8;
    public static final int three_month_order = 0x7f130af9;
    public static final int three_month_transactions = 0x7f130afa;
    public static final int tijiao = 0x7f130afb;
    public static final int timeline = 0x7f130afc;
    public static final int timeline_comment_item_title = 0x7f130afd;
    public static final int timeline_detail_write_review = 0x7f130afe;
    public static final int timeline_like_item_title = 0x7f130aff;
    public static final int timeline_reward_item_title = 0x7f130b00;
    public static final int timer_count_down_str_tail = 0x7f130b01;
    public static final int tineline_details = 0x7f130b02;
    public static final int tip_dynamic_update_num = 0x7f130b03;
    public static final int tip_no_follow_timeline = 0x7f130b04;
    public static final int tip_no_sd_card = 0x7f130b05;
    public static final int tip_order_apply = 0x7f130b06;
    public static final int tip_shortvideo_update_num = 0x7f130b07;
    public static final int tips_amount_free_pwd = 0x7f130b08;
    public static final int tips_bank_phone_number = 0x7f130b09;
    public static final int tips_input_password = 0x7f130b0a;
    public static final int tips_install_alipay = 0x7f130b0b;
    public static final int tips_nfc = 0x7f130b0c;
    public static final int tips_nfc_has_downloaded = 0x7f130b0d;
    public static final int tips_qr_code = 0x7f130b0e;
    public static final int title = 0x7f130b0f;
    public static final int title_activity_activity_pay_result = 0x7f130b10;
    public static final int title_activity_activity_select_install = 0x7f130b11;
    public static final int title_activity_second = 0x7f130b12;
    public static final int title_activity_third = 0x7f130b13;
    public static final int title_coupon = 0x7f130b14;
    public static final int title_create_chat = 0x7f130b15;
    public static final int title_desc = 0x7f130b16;
    public static final int title_dialog_disconnect_network = 0x7f130b17;
    public static final int title_mobile_pay = 0x7f130b18;
    public static final int title_nfc_pay = 0x7f130b19;
    public static final int title_pay_order = 0x7f130b1a;
    public static final int title_select_friend = 0x7f130b1b;
    public static final int title_verify_result = 0x7f130b1c;
    public static final int tixian = 0x7f130b1d;
    public static final int tixianfangshi = 0x7f130b1e;
    public static final int tixianjine = 0x7f130b1f;
    public static final int tixianshijian = 0x7f130b20;
    public static final int tixianyidaozhang = 0x7f130b21;
    public static final int tks_notification = 0x7f130b22;
    public static final int to_expand_hint = 0x7f130b23;
    public static final int to_recharge = 0x7f130b24;
    public static final int to_shrink_hint = 0x7f130b25;
    public static final int toast_dialog_no_bindcard = 0x7f130b26;
    public static final int toast_dialog_no_bindcard_poshint = 0x7f130b27;
    public static final int toast_dialog_view_pay_content = 0x7f130b28;
    public static final int toggle_player = 0x7f130b29;
    public static final int toggle_ratio = 0x7f130b2a;
    public static final int toggle_render = 0x7f130b2b;
    public static final int token_empty_prompt = 0x7f130b2c;
    public static final int topText_do_photinus = 0x7f130b2d;
    public static final int tracks = 0x7f130b2e;
    public static final int trade_password_error = 0x7f130b2f;
    public static final int transaction_diamond = 0x7f130b30;
    public static final int transition_crop = 0x7f130b31;
    public static final int transition_name = 0x7f130b32;
    public static final int transition_view_image = 0x7f130b33;
    public static final int tuijian_god = 0x7f130b34;
    public static final int tuijian_god_to = 0x7f130b35;
    public static final int tuijian_huodong = 0x7f130b36;
    public static final int tuijian_huodong_to = 0x7f130b37;
    public static final int ucrop_crop = 0x7f130b38;
    public static final int ucrop_error_input_data_is_absent = 0x7f130b39;
    public static final int ucrop_label_edit_photo = 0x7f130b3a;
    public static final int ucrop_label_original = 0x7f130b3b;
    public static final int ucrop_menu_crop = 0x7f130b3c;
    public static final int ucrop_mutate_exception_hint = 0x7f130b3d;
    public static final int ucrop_rotate = 0x7f130b3e;
    public static final int ucrop_scale = 0x7f130b3f;
    public static final int ucrop_tip_move = 0x7f130b40;
    public static final int ucrop_tip_scale = 0x7f130b41;
    public static final int uf_cancel = 0x7f130b42;
    public static final int uf_confirm = 0x7f130b43;
    public static final int uf_good = 0x7f130b44;
    public static final int uf_save = 0x7f130b45;
    public static final int uicomponent_all = 0x7f130b46;
    /**
     * The umcsdk_ fields run from entry 0x0b47 to 0x0b75. That span covers 0x2e + 1 = 47 index
     * values, but only 46 fields fill it because 0x0b4d is skipped. Counting fields from the first
     * one in the block therefore gives the wrong ID for umcsdk_cmcc_wap and every later member.
     */
    public static final int umcsdk_account_login = 0x7f130b47;
    public static final int umcsdk_account_name = 0x7f130b48;
    public static final int umcsdk_auto_login = 0x7f130b49;
    public static final int umcsdk_auto_login_ing = 0x7f130b4a;
    public static final int umcsdk_capability = 0x7f130b4b;
    public static final int umcsdk_capaids_text = 0x7f130b4c;
    /**
     * The entry index jumps from 0x0b4c on the line above to 0x0b4e here, so 0x7f130b4d is not
     * assigned to any field in this class. Neighbouring names therefore do not always differ by
     * one. Code must never derive one ID from another by adding or subtracting an offset, or by
     * assuming a block of related names is contiguous. Read every ID from its own field.
     */
    public static final int umcsdk_cmcc_wap = 0x7f130b4e;
    public static final int umcsdk_cmcc_wifi = 0x7f130b4f;
    public static final int umcsdk_get = 0x7f130b50;
    public static final int umcsdk_get_sms_code = 0x7f130b51;
    public static final int umcsdk_getphonenumber_timeout = 0x7f130b52;
    public static final int umcsdk_getsmscode_failure = 0x7f130b53;
    public static final int umcsdk_hint_passwd = 0x7f130b54;
    public static final int umcsdk_hint_username = 0x7f130b55;
    public static final int umcsdk_local_mobile = 0x7f130b56;
    public static final int umcsdk_login = 0x7f130b57;
    public static final int umcsdk_login_account_info_expire = 0x7f130b58;
    public static final int umcsdk_login_failure = 0x7f130b59;
    public static final int umcsdk_login_ing = 0x7f130b5a;
    public static final int umcsdk_login_limit = 0x7f130b5b;
    public static final int umcsdk_login_other_number = 0x7f130b5c;
    public static final int umcsdk_login_owner_number = 0x7f130b5d;
    public static final int umcsdk_login_success = 0x7f130b5e;
    public static final int umcsdk_network_error = 0x7f130b5f;
    public static final int umcsdk_oauth_version_name = 0x7f130b60;
    public static final int umcsdk_openapi_error = 0x7f130b61;
    public static final int umcsdk_other_wap = 0x7f130b62;
    public static final int umcsdk_other_wifi = 0x7f130b63;
    public static final int umcsdk_permission = 0x7f130b64;
    public static final int umcsdk_permission_no = 0x7f130b65;
    public static final int umcsdk_permission_ok = 0x7f130b66;
    public static final int umcsdk_permission_tips = 0x7f130b67;
    public static final int umcsdk_phonenumber_failure = 0x7f130b68;
    public static final int umcsdk_pref_about = 0x7f130b69;
    public static final int umcsdk_pref_item1 = 0x7f130b6a;
    public static final int umcsdk_pref_item2 = 0x7f130b6b;
    public static final int umcsdk_pref_value1 = 0x7f130b6c;
    public static final int umcsdk_pref_value2 = 0x7f130b6d;
    public static final int umcsdk_sms_login = 0x7f130b6e;
    public static final int umcsdk_smscode_error = 0x7f130b6f;
    public static final int umcsdk_smscode_wait_time = 0x7f130b70;
    public static final int umcsdk_smslogin_failure = 0x7f130b71;
    public static final int umcsdk_sure = 0x7f130b72;
    public static final int umcsdk_switch_account = 0x7f130b73;
    public static final int umcsdk_verify_identity = 0x7f130b74;
    public static final int umcsdk_version_name = 0x7f130b75;
    public static final int un_pass_auth = 0x7f130b76;
    public static final int unfollow_text = 0x7f130b77;
    public static final int universe_add = 0x7f130b78;
    public static final int universe_anchor_center = 0x7f130b79;
    public static final int universe_check_mark = 0x7f130b7a;
    public static final int universe_close = 0x7f130b7b;
    public static final int universe_close_notification = 0x7f130b7c;
    public static final int universe_feedback = 0x7f130b7d;
    public static final int universe_goin = 0x7f130b7e;
    public static final int universe_icon_history = 0x7f130b7f;
    public static final int universe_icon_video = 0x7f130b80;
    public static final int universe_input_clear = 0x7f130b81;
    public static final int universe_level_remind = 0x7f130b82;
    public static final int universe_live_beauty = 0x7f130b83;
    public static final int universe_live_camera_change = 0x7f130b84;
    public static final int universe_live_drawing = 0x7f130b85;
    public static final int universe_live_level = 0x7f130b86;
    public static final int universe_live_more = 0x7f130b87;
    public static final int universe_live_people = 0x7f130b88;
    public static final int universe_live_share = 0x7f130b89;
    public static final int universe_live_video_full = 0x7f130b8a;
    public static final int universe_live_video_manager = 0x7f130b8b;
    public static final int universe_live_video_not_select = 0x7f130b8c;
    public static final int universe_live_video_play = 0x7f130b8d;
    public static final int universe_live_video_select = 0x7f130b8e;
    public static final int universe_live_video_suspend = 0x7f130b8f;
    public static final int universe_live_video_time_down = 0x7f130b90;
    public static final int universe_live_video_time_up = 0x7f130b91;
    public static final int universe_reduction = 0x7f130b92;
    public static final int universe_stm_doodle_clear = 0x7f130b93;
    public static final int universe_stm_doodle_color = 0x7f130b94;
    public static final int universe_stm_doodle_eraser = 0x7f130b95;
    public static final int universe_stm_doodle_pen = 0x7f130b96;
    public static final int universe_stm_mirror = 0x7f130b97;
    public static final int universe_system_set = 0x7f130b98;
    public static final int universe_toast_failed = 0x7f130b99;
    public static final int universe_toast_success = 0x7f130b9a;
    public static final int unknow_message_type = 0x7f130b9b;
    public static final int unskilled_canbe_associated = 0x7f130b9c;
    public static final int upGrade = 0x7f130b9d;
    public static final int updateContent = 0x7f130b9e;
    public static final int update_now = 0x7f130b9f;
    public static final int update_photo = 0x7f130ba0;
    public static final int update_skill_info_audio_desc = 0x7f130ba1;
    public static final int update_skill_info_audio_title = 0x7f130ba2;
    public static final int update_skill_info_button = 0x7f130ba3;
    public static final int update_vedio = 0x7f130ba4;
    public static final int update_version = 0x7f130ba5;
    public static final int upsdk_app_download_info_new = 0x7f130ba6;
    public static final int upsdk_app_download_installing = 0x7f130ba7;
    public static final int upsdk_app_size = 0x7f130ba8;
    public static final int upsdk_app_version = 0x7f130ba9;
    public static final int upsdk_appstore_install = 0x7f130baa;
    public static final int upsdk_cancel = 0x7f130bab;
    public static final int upsdk_checking_update_prompt = 0x7f130bac;
    public static final int upsdk_choice_update = 0x7f130bad;
    public static final int upsdk_detail = 0x7f130bae;
    public static final int upsdk_getting_message_fail_prompt_toast = 0x7f130baf;
    public static final int upsdk_mobile_dld_warn = 0x7f130bb0;
    public static final int upsdk_no_available_network_prompt_toast = 0x7f130bb1;
    public static final int upsdk_ota_app_name = 0x7f130bb2;
    public static final int upsdk_ota_cancel = 0x7f130bb3;
    public static final int upsdk_ota_force_cancel_new = 0x7f130bb4;
    public static final int upsdk_ota_notify_updatebtn = 0x7f130bb5;
    public static final int upsdk_ota_title = 0x7f130bb6;
    public static final int upsdk_storage_utils = 0x7f130bb7;
    public static final int upsdk_store_url = 0x7f130bb8;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f130bb9;
    public static final int upsdk_third_app_dl_install_failed = 0x7f130bba;
    public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f130bbb;
    public static final int upsdk_update_check_no_new_version = 0x7f130bbc;
    public static final int url_error_toast = 0x7f130bbd;
    public static final int userNameDes = 0x7f130bbe;
    public static final int user_agreement = 0x7f130bbf;
    public static final int user_info_apply_god = 0x7f130bc0;
    public static final int user_info_apply_tip = 0x7f130bc1;
    public static final int user_login_agreement = 0x7f130bc2;
    public static final int user_name = 0x7f130bc3;
    public static final int user_timeline = 0x7f130bc4;
    public static final int v_cache = 0x7f130bc5;
    public static final int vdec = 0x7f130bc6;
    public static final int verification_success = 0x7f130bc7;
    public static final int verify_call_now = 0x7f130bc8;
    public static final int verify_code = 0x7f130bc9;
    public static final int verify_desc = 0x7f130bca;
    public static final int verify_face_error_reason = 0x7f130bcb;
    public static final int verify_not_convenient = 0x7f130bcc;
    public static final int verify_password = 0x7f130bcd;
    public static final int verify_result_failed_btn_text = 0x7f130bce;
    public static final int verify_result_failed_desc = 0x7f130bcf;
    public static final int verify_result_failed_title = 0x7f130bd0;
    public static final int verify_result_success_btn_text = 0x7f130bd1;
    public static final int verify_result_success_desc = 0x7f130bd2;
    public static final int verify_result_success_title = 0x7f130bd3;
    public static final int verify_sendcode_voice_lint = 0x7f130bd4;
    public static final int verify_slide_title = 0x7f130bd5;
    public static final int video_chat = 0x7f130bd6;
    public static final int video_length = 0x7f130bd7;
    public static final int video_length_less = 0x7f130bd8;
    public static final int video_play_use_this_video = 0x7f130bd9;
    public static final int video_scan = 0x7f130bda;
    public static final int video_verify_hint = 0x7f130bdb;
    public static final int video_verifying = 0x7f130bdc;
    public static final int viewpager_indicator = 0x7f130bdd;
    public static final int virtual_currency = 0x7f130bde;
    public static final int visual_photo = 0x7f130bdf;
    public static final int voice = 0x7f130be0;
    public static final int voice_title_dialog = 0x7f130be1;
    public static final int wallet_account_price = 0x7f130be2;
    public static final int wallet_bill = 0x7f130be3;
    public static final int wallet_bixin_balance = 0x7f130be4;
    public static final int wallet_bixin_coin_balance = 0x7f130be5;
    public static final int wallet_bixin_coin_convert_notice_ = 0x7f130be6;
    public static final int wallet_bixin_diamond = 0x7f130be7;
    public static final int wallet_bixin_diamond_merged = 0x7f130be8;
    public static final int wallet_charm_subtitle = 0x7f130be9;
    public static final int wallet_diamond_balance = 0x7f130bea;
    public static final int wallet_diamond_convert_notice_ = 0x7f130beb;
    public static final int wallet_income_month_item_unit = 0x7f130bec;
    public static final int wallet_income_rmb = 0x7f130bed;
    public static final int wallet_input_recharge_custom_money = 0x7f130bee;
    public static final int wallet_month = 0x7f130bef;
    public static final int wallet_month_now = 0x7f130bf0;
    public static final int wallet_network_error_please_open_again = 0x7f130bf1;
    public static final int wallet_no_balance_detail = 0x7f130bf2;
    public static final int wallet_order_income_subtitle = 0x7f130bf3;
    public static final int wallet_order_ticket = 0x7f130bf4;
    public static final int wallet_outcome_rmb = 0x7f130bf5;
    public static final int wallet_pay_failed = 0x7f130bf6;
    public static final int wallet_pay_least_amount = 0x7f130bf7;
    public static final int wallet_please_input_recharge_money = 0x7f130bf8;
    public static final int wallet_please_recharge_bixin_coin = 0x7f130bf9;
    public static final int wallet_please_recharge_diamond = 0x7f130bfa;
    public static final int wallet_please_recharge_start_diamond = 0x7f130bfb;
    public static final int wallet_please_select_pay_channel = 0x7f130bfc;
    public static final int wallet_please_select_pay_price = 0x7f130bfd;
    public static final int wallet_prompt_goto_wechat_to_exchange_ypp = 0x7f130bfe;
    public static final int wallet_prompt_goto_wechat_to_withdraw_ypp = 0x7f130bff;
    public static final int wallet_prompt_withdraw_ypp = 0x7f130c00;
    public static final int wallet_prompt_wx_star_draw = 0x7f130c01;
    public static final int wallet_read_and_agree = 0x7f130c02;
    public static final int wallet_recharge = 0x7f130c03;
    public static final int wallet_repairing = 0x7f130c04;
    public static final int wallet_select_month = 0x7f130c05;
    public static final int wallet_start_diamond_balance = 0x7f130c06;
    public static final int wallet_start_diamond_convert_notice_ = 0x7f130c07;
    public static final int wallet_xingdong = 0x7f130c08;
    public static final int wallet_xingdong_desc = 0x7f130c09;
    public static final int wallet_year = 0x7f130c0a;
    public static final int wanchengdingdan = 0x7f130c0b;
    public static final int wangjimima = 0x7f130c0c;
    public static final int want_delete_timeline = 0x7f130c0d;
    public static final int warn_text = 0x7f130c0e;
    public static final int wb_bank_ocr_preview_tip = 0x7f130c0f;
    public static final int wb_ocr_all_right_reserved = 0x7f130c10;
    public static final int wb_ocr_cancel = 0x7f130c11;
    public static final int wb_ocr_driver_license_figure_image_tip = 0x7f130c12;
    public static final int wb_ocr_figure_image = 0x7f130c13;
    public static final int wb_ocr_figure_image_tip = 0x7f130c14;
    public static final int wb_ocr_go_set = 0x7f130c15;
    public static final int wb_ocr_idcard_tips = 0x7f130c16;
    public static final int wb_ocr_national_emblem_image = 0x7f130c17;
    public static final int wb_ocr_national_emblem_image_tip = 0x7f130c18;
    public static final int wb_ocr_network_not_support = 0x7f130c19;
    /**
     * The last entry index is 0x0c1a, which is 12 * 256 + 16 + 10 = 3098. From 0x0a85 (2693)
     * through here there are 3098 - 2693 + 1 = 406 index values. One of them, 0x0b4d, is unused,
     * so 405 fields cover the range. Any check that compares a field count with the span of IDs
     * must allow for that gap.
     */
    public static final int wb_ocr_next_step = 0x7f130c1a;
}
