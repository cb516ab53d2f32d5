package com.daltedex.andoridclient;

/**
 * Holds one int constant per view id name declared with @+id in this app's resources, so that code
 * can call findViewById(R.id.tvTitle) instead of using raw numbers. Each value is the standard
 * Android resource id layout 0xPPTTEEEE: the package byte, the type byte and a 16-bit entry index.
 * Every field here uses package 0x7f and type 0x0a. Only the low 16 bits differ from one field to
 * the next.
 */
public final class R$id {
    /**
     * Worked value: 0x7f0a0a45 is 2131364421 in decimal. Every field is a positive int, so none
     * can equal View.NO_ID (-1) or 0, and an unset id stays distinguishable from any of these.
     * Entries rise by exactly one per line, with no gaps, down to 0x7f0a0bf7.
     */
    public static final int tvFold = 0x7f0a0a45;
    public static final int tvFollow = 0x7f0a0a46;
    public static final int tvFooter = 0x7f0a0a47;
    public static final int tvGif = 0x7f0a0a48;
    public static final int tvGiftCount = 0x7f0a0a49;
    public static final int tvGiftName = 0x7f0a0a4a;
    public static final int tvGiftSpace = 0x7f0a0a4b;
    public static final int tvGodName = 0x7f0a0a4c;
    public static final int tvGoods = 0x7f0a0a4d;
    public static final int tvGuess = 0x7f0a0a4e;
    public static final int tvHistory = 0x7f0a0a4f;
    public static final int tvIcon = 0x7f0a0a50;
    public static final int tvIconfontComment = 0x7f0a0a51;
    public static final int tvIconfontMore = 0x7f0a0a52;
    public static final int tvImageSend = 0x7f0a0a53;
    public static final int tvIncome = 0x7f0a0a54;
    public static final int tvInputStatus = 0x7f0a0a55;
    public static final int tvItem = 0x7f0a0a56;
    public static final int tvItemTitle = 0x7f0a0a57;
    public static final int tvJump = 0x7f0a0a58;
    public static final int tvJumpArrow = 0x7f0a0a59;
    public static final int tvLastCharCount = 0x7f0a0a5a;
    public static final int tvLatestContactHeader = 0x7f0a0a5b;
    public static final int tvLeftAudition = 0x7f0a0a5c;
    public static final int tvLeftScore = 0x7f0a0a5d;
    public static final int tvLike = 0x7f0a0a5e;
    public static final int tvLimitTimeHint = 0x7f0a0a5f;
    public static final int tvLink = 0x7f0a0a60;
    public static final int tvLinkIcon = 0x7f0a0a61;
    public static final int tvLinkTitle = 0x7f0a0a62;
    public static final int tvLoadMore = 0x7f0a0a63;
    public static final int tvLoading = 0x7f0a0a64;
    public static final int tvLuckyCount = 0x7f0a0a65;
    public static final int tvMale = 0x7f0a0a66;
    public static final int tvMaxLimit = 0x7f0a0a67;
    public static final int tvMedalDesc = 0x7f0a0a68;
    public static final int tvMedalDetailDesc1 = 0x7f0a0a69;
    public static final int tvMedalDetailDesc2 = 0x7f0a0a6a;
    public static final int tvMedalDetailName1 = 0x7f0a0a6b;
    public static final int tvMedalDetailName2 = 0x7f0a0a6c;
    public static final int tvMedalDetailTitle = 0x7f0a0a6d;
    public static final int tvMedalTitle = 0x7f0a0a6e;
    public static final int tvMemberHint = 0x7f0a0a6f;
    public static final int tvMessage = 0x7f0a0a70;
    public static final int tvModify = 0x7f0a0a71;
    public static final int tvMoneyTips = 0x7f0a0a72;
    public static final int tvMonth = 0x7f0a0a73;
    public static final int tvMonthIncome = 0x7f0a0a74;
    public static final int tvMonthRate = 0x7f0a0a75;
    public static final int tvMonthTitle = 0x7f0a0a76;
    public static final int tvMore = 0x7f0a0a77;
    public static final int tvMoreIcon = 0x7f0a0a78;
    public static final int tvMoveFirst = 0x7f0a0a79;
    public static final int tvMovieAuthor = 0x7f0a0a7a;
    public static final int tvMoviePublishTime = 0x7f0a0a7b;
    public static final int tvMovieTitle = 0x7f0a0a7c;
    public static final int tvMsg = 0x7f0a0a7d;
    public static final int tvMsgNickname = 0x7f0a0a7e;
    public static final int tvMultiNickname = 0x7f0a0a7f;
    public static final int tvMusicAuthor = 0x7f0a0a80;
    public static final int tvMusicName = 0x7f0a0a81;
    public static final int tvMusicPlayCount = 0x7f0a0a82;
    public static final int tvMusicTitle = 0x7f0a0a83;
    public static final int tvMustWrite = 0x7f0a0a84;
    public static final int tvName = 0x7f0a0a85;
    public static final int tvNegative = 0x7f0a0a86;
    public static final int tvNewMsgTip = 0x7f0a0a87;
    public static final int tvNickname = 0x7f0a0a88;
    public static final int tvNoMore = 0x7f0a0a89;
    public static final int tvNoNetwork = 0x7f0a0a8a;
    public static final int tvNobleBalance = 0x7f0a0a8b;
    public static final int tvNobleBalanceTxt = 0x7f0a0a8c;
    public static final int tvNobleCount = 0x7f0a0a8d;
    public static final int tvNotifyCollapse = 0x7f0a0a8e;
    public static final int tvNotifyHighText = 0x7f0a0a8f;
    public static final int tvNotifyNiceText = 0x7f0a0a90;
    public static final int tvNumber = 0x7f0a0a91;
    public static final int tvOnlineNum = 0x7f0a0a92;
    public static final int tvOnlineNumPrefix = 0x7f0a0a93;
    public static final int tvOrderTitle = 0x7f0a0a94;
    public static final int tvPageDesc = 0x7f0a0a95;
    public static final int tvPageIndicator = 0x7f0a0a96;
    public static final int tvPageTitle = 0x7f0a0a97;
    public static final int tvPayChannelTitle = 0x7f0a0a98;
    public static final int tvPayConfirm = 0x7f0a0a99;
    public static final int tvPendantHint = 0x7f0a0a9a;
    public static final int tvPhotoAlbum = 0x7f0a0a9b;
    public static final int tvPlayProgress = 0x7f0a0a9c;
    public static final int tvPoiAddress = 0x7f0a0a9d;
    public static final int tvPoiName = 0x7f0a0a9e;
    public static final int tvPoint = 0x7f0a0a9f;
    public static final int tvPokeLock = 0x7f0a0aa0;
    public static final int tvPokeName = 0x7f0a0aa1;
    public static final int tvPositive = 0x7f0a0aa2;
    public static final int tvPraiseCount = 0x7f0a0aa3;
    public static final int tvPrefix = 0x7f0a0aa4;
    public static final int tvPrice = 0x7f0a0aa5;
    public static final int tvProduct = 0x7f0a0aa6;
    public static final int tvProductDetail = 0x7f0a0aa7;
    public static final int tvProgress = 0x7f0a0aa8;
    public static final int tvPrompt = 0x7f0a0aa9;
    public static final int tvPublishTime = 0x7f0a0aaa;
    public static final int tvPushTipButton = 0x7f0a0aab;
    public static final int tvPushTipClose = 0x7f0a0aac;
    public static final int tvPushTipDesc = 0x7f0a0aad;
    public static final int tvPushTipTitle = 0x7f0a0aae;
    public static final int tvQuickMsg = 0x7f0a0aaf;
    public static final int tvRace = 0x7f0a0ab0;
    public static final int tvRankList = 0x7f0a0ab1;
    public static final int tvRechargeDesc = 0x7f0a0ab2;
    public static final int tvRecordComplete = 0x7f0a0ab3;
    public static final int tvRecordDurRemind = 0x7f0a0ab4;
    public static final int tvRecordHint = 0x7f0a0ab5;
    public static final int tvRecordPlay = 0x7f0a0ab6;
    public static final int tvRecordTime = 0x7f0a0ab7;
    public static final int tvReduce = 0x7f0a0ab8;
    public static final int tvRefresh = 0x7f0a0ab9;
    public static final int tvReject = 0x7f0a0aba;
    public static final int tvRemainTimes = 0x7f0a0abb;
    public static final int tvRetry = 0x7f0a0abc;
    public static final int tvRight = 0x7f0a0abd;
    public static final int tvRightDelete = 0x7f0a0abe;
    public static final int tvRightScore = 0x7f0a0abf;
    public static final int tvSafeTip = 0x7f0a0ac0;
    public static final int tvSave = 0x7f0a0ac1;
    public static final int tvScan = 0x7f0a0ac2;
    public static final int tvScore = 0x7f0a0ac3;
    public static final int tvSearch = 0x7f0a0ac4;
    public static final int tvSecondName = 0x7f0a0ac5;
    public static final int tvSend = 0x7f0a0ac6;
    public static final int tvSendGift = 0x7f0a0ac7;
    public static final int tvSendMessage = 0x7f0a0ac8;
    public static final int tvShowNumber = 0x7f0a0ac9;
    public static final int tvSignerName = 0x7f0a0aca;
    public static final int tvSinger = 0x7f0a0acb;
    public static final int tvSingerLeft = 0x7f0a0acc;
    public static final int tvSingerName = 0x7f0a0acd;
    public static final int tvSingerRight = 0x7f0a0ace;
    public static final int tvSingerSide = 0x7f0a0acf;
    public static final int tvSkillContent = 0x7f0a0ad0;
    public static final int tvSkillName = 0x7f0a0ad1;
    public static final int tvSongName = 0x7f0a0ad2;
    public static final int tvSource = 0x7f0a0ad3;
    public static final int tvStart = 0x7f0a0ad4;
    public static final int tvSubContent = 0x7f0a0ad5;
    public static final int tvSubtitle = 0x7f0a0ad6;
    /**
     * Field names are kept exactly as declared in the resource files, spelling included. Renaming
     * one here without renaming the XML id would break the link between them.
     */
    public static final int tvSummery = 0x7f0a0ad7;
    public static final int tvSuperKindNo = 0x7f0a0ad8;
    public static final int tvSure = 0x7f0a0ad9;
    public static final int tvTag = 0x7f0a0ada;
    public static final int tvTail = 0x7f0a0adb;
    public static final int tvTelevisionDes = 0x7f0a0adc;
    public static final int tvText = 0x7f0a0add;
    public static final int tvTime = 0x7f0a0ade;
    public static final int tvTip = 0x7f0a0adf;
    public static final int tvTips = 0x7f0a0ae0;
    /**
     * tvTitle and tv_title are separate names with separate values (0x7f0a0ae1 and 0x7f0a0b86).
     * Names are case- and underscore-sensitive, so an XML @+id must match the field name exactly
     * to reach the same view. One name used in several layouts still maps to this single value.
     * Which view it finds depends on the layout searched.
     */
    public static final int tvTitle = 0x7f0a0ae1;
    public static final int tvTitle1 = 0x7f0a0ae2;
    public static final int tvTitle2 = 0x7f0a0ae3;
    public static final int tvTitle3 = 0x7f0a0ae4;
    public static final int tvTitleDesc = 0x7f0a0ae5;
    public static final int tvTitleDesc2 = 0x7f0a0ae6;
    public static final int tvTitleSendPhoto = 0x7f0a0ae7;
    public static final int tvTopicTiTle = 0x7f0a0ae8;
    public static final int tvUnread = 0x7f0a0ae9;
    public static final int tvUnreadCount = 0x7f0a0aea;
    public static final int tvUpload = 0x7f0a0aeb;
    public static final int tvUseVideo = 0x7f0a0aec;
    public static final int tvVideoDuration = 0x7f0a0aed;
    public static final int tvVideoProgress = 0x7f0a0aee;
    public static final int tvViewAnnouncement = 0x7f0a0aef;
    public static final int tvVoiceCancel = 0x7f0a0af0;
    public static final int tvVoiceSend = 0x7f0a0af1;
    public static final int tvVoiceTip = 0x7f0a0af2;
    public static final int tvWrapper = 0x7f0a0af3;
    /**
     * Ordering is by raw character code, not case-insensitive. Every tvX name with an uppercase
     * letter sorts before tv_ because 'A'–'Z' (65–90) come before '_' (95). That is why tvWrapper
     * (0x0af3) is immediately followed by tv_action_down (0x0af4).
     */
    public static final int tv_action_down = 0x7f0a0af4;
    public static final int tv_action_right = 0x7f0a0af5;
    public static final int tv_age = 0x7f0a0af6;
    public static final int tv_apply_desc = 0x7f0a0af7;
    public static final int tv_apply_time = 0x7f0a0af8;
    public static final int tv_arrow = 0x7f0a0af9;
    public static final int tv_back = 0x7f0a0afa;
    public static final int tv_back_time = 0x7f0a0afb;
    public static final int tv_btn = 0x7f0a0afc;
    public static final int tv_button = 0x7f0a0afd;
    public static final int tv_cancel = 0x7f0a0afe;
    public static final int tv_center = 0x7f0a0aff;
    public static final int tv_chatTitle = 0x7f0a0b00;
    public static final int tv_chat_type = 0x7f0a0b01;
    public static final int tv_chatcontent = 0x7f0a0b02;
    public static final int tv_check = 0x7f0a0b03;
    public static final int tv_close_Name = 0x7f0a0b04;
    public static final int tv_collapse = 0x7f0a0b05;
    public static final int tv_commit = 0x7f0a0b06;
    public static final int tv_confirm = 0x7f0a0b07;
    public static final int tv_connect_info = 0x7f0a0b08;
    public static final int tv_content = 0x7f0a0b09;
    public static final int tv_cost = 0x7f0a0b0a;
    public static final int tv_count = 0x7f0a0b0b;
    public static final int tv_coupon_desc = 0x7f0a0b0c;
    public static final int tv_coupon_money = 0x7f0a0b0d;
    public static final int tv_coupon_subtitle = 0x7f0a0b0e;
    public static final int tv_coupon_time = 0x7f0a0b0f;
    public static final int tv_coupon_title = 0x7f0a0b10;
    public static final int tv_crop = 0x7f0a0b11;
    public static final int tv_decline = 0x7f0a0b12;
    public static final int tv_delete = 0x7f0a0b13;
    public static final int tv_desc = 0x7f0a0b14;
    public static final int tv_dialog_message = 0x7f0a0b15;
    public static final int tv_disconnect = 0x7f0a0b16;
    public static final int tv_display_count = 0x7f0a0b17;
    public static final int tv_display_name = 0x7f0a0b18;
    public static final int tv_dongtaititle = 0x7f0a0b19;
    public static final int tv_drive_now = 0x7f0a0b1a;
    public static final int tv_dub_home_player_retry = 0x7f0a0b1b;
    public static final int tv_dub_same_style = 0x7f0a0b1c;
    public static final int tv_duration = 0x7f0a0b1d;
    public static final int tv_edit = 0x7f0a0b1e;
    public static final int tv_empty = 0x7f0a0b1f;
    public static final int tv_enter = 0x7f0a0b20;
    public static final int tv_entrance = 0x7f0a0b21;
    public static final int tv_expect_income = 0x7f0a0b22;
    public static final int tv_file_name = 0x7f0a0b23;
    public static final int tv_file_size = 0x7f0a0b24;
    public static final int tv_folder_name = 0x7f0a0b25;
    public static final int tv_func_name = 0x7f0a0b26;
    public static final int tv_game_name = 0x7f0a0b27;
    public static final int tv_gate = 0x7f0a0b28;
    public static final int tv_god_discount = 0x7f0a0b29;
    public static final int tv_hint = 0x7f0a0b2a;
    public static final int tv_hot_comment_content = 0x7f0a0b2b;
    public static final int tv_hot_comment_name = 0x7f0a0b2c;
    public static final int tv_iconfont_selected = 0x7f0a0b2d;
    public static final int tv_id_not = 0x7f0a0b2e;
    public static final int tv_im_status = 0x7f0a0b2f;
    public static final int tv_info = 0x7f0a0b30;
    public static final int tv_input = 0x7f0a0b31;
    public static final int tv_invite_state = 0x7f0a0b32;
    public static final int tv_invite_title = 0x7f0a0b33;
    public static final int tv_join_dubbing = 0x7f0a0b34;
    public static final int tv_left = 0x7f0a0b35;
    public static final int tv_line = 0x7f0a0b36;
    public static final int tv_loading_info = 0x7f0a0b37;
    public static final int tv_location = 0x7f0a0b38;
    public static final int tv_mark = 0x7f0a0b39;
    public static final int tv_message = 0x7f0a0b3a;
    public static final int tv_message_item_read_status = 0x7f0a0b3b;
    public static final int tv_more_title = 0x7f0a0b3c;
    public static final int tv_msg = 0x7f0a0b3d;
    public static final int tv_msg1 = 0x7f0a0b3e;
    public static final int tv_msg2 = 0x7f0a0b3f;
    public static final int tv_music_cut = 0x7f0a0b40;
    public static final int tv_music_type = 0x7f0a0b41;
    public static final int tv_name = 0x7f0a0b42;
    public static final int tv_nav_center = 0x7f0a0b43;
    public static final int tv_nav_right = 0x7f0a0b44;
    public static final int tv_net = 0x7f0a0b45;
    public static final int tv_next = 0x7f0a0b46;
    public static final int tv_next_step = 0x7f0a0b47;
    public static final int tv_nickname = 0x7f0a0b48;
    public static final int tv_nim_message_item_thumb_button = 0x7f0a0b49;
    public static final int tv_nim_message_item_url_button = 0x7f0a0b4a;
    public static final int tv_nim_message_item_url_line = 0x7f0a0b4b;
    public static final int tv_notice = 0x7f0a0b4c;
    public static final int tv_num = 0x7f0a0b4d;
    public static final int tv_number = 0x7f0a0b4e;
    public static final int tv_ok = 0x7f0a0b4f;
    public static final int tv_order_content = 0x7f0a0b50;
    public static final int tv_order_more = 0x7f0a0b51;
    public static final int tv_order_notice = 0x7f0a0b52;
    public static final int tv_order_title = 0x7f0a0b53;
    public static final int tv_order_total_num = 0x7f0a0b54;
    public static final int tv_order_user = 0x7f0a0b55;
    public static final int tv_parameter = 0x7f0a0b56;
    public static final int tv_preview = 0x7f0a0b57;
    public static final int tv_progress = 0x7f0a0b58;
    public static final int tv_prompt = 0x7f0a0b59;
    public static final int tv_race_status = 0x7f0a0b5a;
    /**
     * tv_reCrop and tv_re_crop differ only by an underscore and case, and they are two distinct
     * ids, 0x7f0a0b5b and 0x7f0a0b5c. A lookup with one never finds a view declared with the
     * other.
     */
    public static final int tv_reCrop = 0x7f0a0b5b;
    public static final int tv_re_crop = 0x7f0a0b5c;
    public static final int tv_recharge_account = 0x7f0a0b5d;
    public static final int tv_recharge_ta_account_nickname = 0x7f0a0b5e;
    public static final int tv_recharge_ta_cancel = 0x7f0a0b5f;
    public static final int tv_reset = 0x7f0a0b60;
    public static final int tv_right = 0x7f0a0b61;
    public static final int tv_room_name = 0x7f0a0b62;
    public static final int tv_same_family = 0x7f0a0b63;
    public static final int tv_scan = 0x7f0a0b64;
    public static final int tv_search_cancel = 0x7f0a0b65;
    public static final int tv_select = 0x7f0a0b66;
    public static final int tv_selected = 0x7f0a0b67;
    public static final int tv_send = 0x7f0a0b68;
    public static final int tv_service_num = 0x7f0a0b69;
    public static final int tv_service_tip = 0x7f0a0b6a;
    public static final int tv_service_title = 0x7f0a0b6b;
    public static final int tv_singer_name = 0x7f0a0b6c;
    public static final int tv_singer_score = 0x7f0a0b6d;
    public static final int tv_skip = 0x7f0a0b6e;
    public static final int tv_song_hint = 0x7f0a0b6f;
    public static final int tv_song_join = 0x7f0a0b70;
    public static final int tv_song_name = 0x7f0a0b71;
    public static final int tv_song_num = 0x7f0a0b72;
    public static final int tv_source = 0x7f0a0b73;
    public static final int tv_status = 0x7f0a0b74;
    public static final int tv_storage = 0x7f0a0b75;
    public static final int tv_sub_content = 0x7f0a0b76;
    public static final int tv_sub_title = 0x7f0a0b77;
    public static final int tv_subtitle = 0x7f0a0b78;
    public static final int tv_success = 0x7f0a0b79;
    public static final int tv_system_hint = 0x7f0a0b7a;
    public static final int tv_tab_title = 0x7f0a0b7b;
    public static final int tv_tab_title_dmg = 0x7f0a0b7c;
    public static final int tv_tag = 0x7f0a0b7d;
    public static final int tv_tile = 0x7f0a0b7e;
    public static final int tv_time = 0x7f0a0b7f;
    public static final int tv_timeCount = 0x7f0a0b80;
    public static final int tv_time_s = 0x7f0a0b81;
    public static final int tv_time_status = 0x7f0a0b82;
    public static final int tv_tip_move = 0x7f0a0b83;
    public static final int tv_tip_scale = 0x7f0a0b84;
    public static final int tv_tips = 0x7f0a0b85;
    public static final int tv_title = 0x7f0a0b86;
    public static final int tv_title_hint = 0x7f0a0b87;
    public static final int tv_title_lt = 0x7f0a0b88;
    public static final int tv_to_detail = 0x7f0a0b89;
    public static final int tv_to_retry = 0x7f0a0b8a;
    public static final int tv_topic = 0x7f0a0b8b;
    public static final int tv_total_score = 0x7f0a0b8c;
    public static final int tv_type = 0x7f0a0b8d;
    public static final int tv_value = 0x7f0a0b8e;
    public static final int tv_version = 0x7f0a0b8f;
    public static final int tv_voice = 0x7f0a0b90;
    public static final int tv_voice_type = 0x7f0a0b91;
    public static final int tv_wait_for_dubbing = 0x7f0a0b92;
    public static final int tv_ysf_item_message_duration = 0x7f0a0b93;
    public static final int tv_ysf_item_message_goods = 0x7f0a0b94;
    public static final int tv_ysf_item_message_size = 0x7f0a0b95;
    public static final int tv_ysf_message_product_reselect = 0x7f0a0b96;
    public static final int tv_ysf_message_product_send = 0x7f0a0b97;
    /**
     * txCVideo follows the tv_ block because 'x' (120) sorts after 'v' (118). It precedes
     * txt_stage_idcard_back because 'C' (67) sorts before 't' (116). A new name has to follow the
     * same ordering to get the same slot.
     */
    public static final int txCVideo = 0x7f0a0b98;
    public static final int txt_stage_idcard_back = 0x7f0a0b99;
    public static final int txt_stage_idcard_front = 0x7f0a0b9a;
    public static final int txt_stage_livness = 0x7f0a0b9b;
    public static final int txvContent = 0x7f0a0b9c;
    public static final int txvDesc = 0x7f0a0b9d;
    public static final int txvEmojiName = 0x7f0a0b9e;
    public static final int txvMsg = 0x7f0a0b9f;
    public static final int txvMsgContent = 0x7f0a0ba0;
    public static final int txvMsgTime = 0x7f0a0ba1;
    public static final int txvNickname = 0x7f0a0ba2;
    public static final int txvTime = 0x7f0a0ba3;
    public static final int txvTipMsg = 0x7f0a0ba4;
    public static final int txvUnread = 0x7f0a0ba5;
    public static final int txv_title = 0x7f0a0ba6;
    public static final int typeIcon = 0x7f0a0ba7;
    public static final int typeName = 0x7f0a0ba8;
    public static final int type_circle = 0x7f0a0ba9;
    public static final int type_rect = 0x7f0a0baa;
    public static final int uavNextSecondaryItem = 0x7f0a0bab;
    public static final int uavPrimaryItem = 0x7f0a0bac;
    public static final int uavSecondaryItem = 0x7f0a0bad;
    public static final int ucrop = 0x7f0a0bae;
    public static final int uf_right_text = 0x7f0a0baf;
    public static final int uf_toolbar = 0x7f0a0bb0;
    public static final int uf_toolbar_menu = 0x7f0a0bb1;
    public static final int uf_txv_title = 0x7f0a0bb2;
    public static final int unchecked = 0x7f0a0bb3;
    public static final int uniform = 0x7f0a0bb4;
    public static final int unit = 0x7f0a0bb5;
    public static final int unlabeled = 0x7f0a0bb6;
    public static final int unreadTv = 0x7f0a0bb7;
    public static final int up = 0x7f0a0bb8;
    public static final int updateAvatarHint = 0x7f0a0bb9;
    public static final int upgradeImage = 0x7f0a0bba;
    public static final int useLogo = 0x7f0a0bbb;
    public static final int userAvatar = 0x7f0a0bbc;
    public static final int userLine = 0x7f0a0bbd;
    public static final int userName = 0x7f0a0bbe;
    public static final int user_follow = 0x7f0a0bbf;
    public static final int user_list_view = 0x7f0a0bc0;
    public static final int vAvatarPlaceholder = 0x7f0a0bc1;
    public static final int vBg = 0x7f0a0bc2;
    public static final int vGuardMedalPoint = 0x7f0a0bc3;
    public static final int vOutside = 0x7f0a0bc4;
    public static final int verificationCodeView = 0x7f0a0bc5;
    public static final int verify_result_fail = 0x7f0a0bc6;
    /**
     * verify_result_fail and verify_result_sucess are two separate ids (0x7f0a0bc6 and
     * 0x7f0a0bc7). Code that checks one of them never matches the other.
     */
    public static final int verify_result_sucess = 0x7f0a0bc7;
    public static final int version_layout = 0x7f0a0bc8;
    public static final int version_textview = 0x7f0a0bc9;
    public static final int vertical = 0x7f0a0bca;
    public static final int vertical_only = 0x7f0a0bcb;
    public static final int vgResult = 0x7f0a0bcc;
    public static final int video = 0x7f0a0bcd;
    public static final int videoCode = 0x7f0a0bce;
    /**
     * video, videoCode, videoController, videoIcon, videoTextureVIew and videoView share a prefix
     * but each has its own value. The capital V in videoTextureVIew is part of the name and must
     * appear that way in layouts.
     */
    public static final int videoController = 0x7f0a0bcf;
    public static final int videoIcon = 0x7f0a0bd0;
    public static final int videoTextureVIew = 0x7f0a0bd1;
    public static final int videoView = 0x7f0a0bd2;
    public static final int video_duration = 0x7f0a0bd3;
    public static final int video_duration_bg = 0x7f0a0bd4;
    public static final int video_flag = 0x7f0a0bd5;
    public static final int viewAvatar = 0x7f0a0bd6;
    public static final int viewAvatarArea = 0x7f0a0bd7;
    public static final int viewBg = 0x7f0a0bd8;
    public static final int viewBottom = 0x7f0a0bd9;
    public static final int viewCheckIcon = 0x7f0a0bda;
    public static final int viewEmpty = 0x7f0a0bdb;
    public static final int viewFemale = 0x7f0a0bdc;
    public static final int viewGodCategory = 0x7f0a0bdd;
    public static final int viewLine = 0x7f0a0bde;
    public static final int viewLine2 = 0x7f0a0bdf;
    public static final int viewLine3 = 0x7f0a0be0;
    public static final int viewMale = 0x7f0a0be1;
    public static final int viewNicknameArea = 0x7f0a0be2;
    public static final int viewPager = 0x7f0a0be3;
    public static final int viewPhotoPager = 0x7f0a0be4;
    public static final int viewStubPoke = 0x7f0a0be5;
    public static final int viewSwitchBg = 0x7f0a0be6;
    public static final int viewSwitchSelected = 0x7f0a0be7;
    public static final int viewSwitcher = 0x7f0a0be8;
    public static final int viewTop = 0x7f0a0be9;
    public static final int viewTouch = 0x7f0a0bea;
    public static final int viewUserAge = 0x7f0a0beb;
    public static final int viewUserVip = 0x7f0a0bec;
    /**
     * From here on the snake_case view_ names follow the camelCase view names for the same reason
     * as tv_ above: '_' (95) sorts before every lowercase letter but after every uppercase one.
     */
    public static final int view_cancel = 0x7f0a0bed;
    public static final int view_circle = 0x7f0a0bee;
    public static final int view_circle_bg = 0x7f0a0bef;
    public static final int view_confirm = 0x7f0a0bf0;
    public static final int view_cover_shadow = 0x7f0a0bf1;
    public static final int view_decoration = 0x7f0a0bf2;
    public static final int view_divider = 0x7f0a0bf3;
    public static final int view_image_watcher = 0x7f0a0bf4;
    public static final int view_indicator = 0x7f0a0bf5;
    public static final int view_mask = 0x7f0a0bf6;
    /**
     * Last entry in the range. 0x0bf7 − 0x0a45 = 0x1b2 = 434 steps, which gives 435 contiguous ids
     * in this class starting at tvFold. A new id sorting after view_offset_helper would get
     * 0x7f0a0bf8 and leave every existing value unchanged.
     */
    public static final int view_offset_helper = 0x7f0a0bf7;
}
