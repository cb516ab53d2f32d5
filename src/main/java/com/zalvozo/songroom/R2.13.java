package com.zalvozo.songroom;

import androidx.annotation.IdRes;

/**
 * Holds only int constants and is final, so no subclass can add entries or shadow these names.
 * Each field below is a static final int set from a literal, which makes it a compile-time
 * constant. Code in other classes that reads one has the number copied in when that code is
 * compiled. Changing a value here does not reach callers that were already compiled until they are
 * compiled again.
 */
public final class R2 {
  /**
   * Entries are listed in code point order of their names, and each value is exactly one more than
   * the value above it. The run starts at 0x1afc (6908) with material_timepicker_edit_text and
   * ends at 0x1c79 (7289) with scrollView. That gives 7289 - 6908 + 1 = 382 entries with no gaps
   * and no repeated values. Under this rule, a name inserted in the middle shifts every later
   * value by one. Because all values are distinct constants, any of them can share one switch as
   * case labels. Two entries with equal values in the same switch would not compile.
   */
  public static final class id_2 {
    @IdRes
    public static final int material_timepicker_edit_text = 0x1afc;

    @IdRes
    public static final int material_timepicker_mode_button = 0x1afd;

    @IdRes
    public static final int material_timepicker_ok_button = 0x1afe;

    @IdRes
    public static final int material_timepicker_view = 0x1aff;

    /**
     * 0x1b00 is 6912, four past the starting value 0x1afc (6908). It is the fifth entry, which
     * matches the one-step-per-entry rule.
     */
    @IdRes
    public static final int material_value_index = 0x1b00;

    @IdRes
    public static final int matrix = 0x1b01;

    @IdRes
    public static final int md_buttonDefaultNegative = 0x1b02;

    @IdRes
    public static final int md_buttonDefaultNeutral = 0x1b03;

    @IdRes
    public static final int md_buttonDefaultPositive = 0x1b04;

    @IdRes
    public static final int md_content = 0x1b05;

    @IdRes
    public static final int md_contentListViewFrame = 0x1b06;

    @IdRes
    public static final int md_contentRecyclerView = 0x1b07;

    @IdRes
    public static final int md_contentScrollView = 0x1b08;

    @IdRes
    public static final int md_control = 0x1b09;

    @IdRes
    public static final int md_customViewFrame = 0x1b0a;

    @IdRes
    public static final int md_icon = 0x1b0b;

    @IdRes
    public static final int md_label = 0x1b0c;

    @IdRes
    public static final int md_minMax = 0x1b0d;

    @IdRes
    public static final int md_promptCheckbox = 0x1b0e;

    @IdRes
    public static final int md_root = 0x1b0f;

    @IdRes
    public static final int md_title = 0x1b10;

    @IdRes
    public static final int md_titleFrame = 0x1b11;

    @IdRes
    public static final int media_actions = 0x1b12;

    @IdRes
    public static final int media_thumbnail = 0x1b13;

    @IdRes
    public static final int member_count_tv = 0x1b14;

    @IdRes
    public static final int menuDialogContent = 0x1b15;

    @IdRes
    public static final int menuDialogHeader = 0x1b16;

    @IdRes
    public static final int menuDialogRl = 0x1b17;

    @IdRes
    public static final int menuDialogTagGroup = 0x1b18;

    @IdRes
    public static final int menu_crop = 0x1b19;

    @IdRes
    public static final int menu_loader = 0x1b1a;

    @IdRes
    public static final int message = 0x1b1b;

    @IdRes
    public static final int messageCode = 0x1b1c;

    @IdRes
    public static final int messageLayout = 0x1b1d;

    @IdRes
    public static final int message_box_overlay = 0x1b1e;

    @IdRes
    public static final int mid_face_command = 0x1b1f;

    @IdRes
    public static final int mid_tipHeight = 0x1b20;

    @IdRes
    public static final int middle = 0x1b21;

    @IdRes
    public static final int min = 0x1b22;

    @IdRes
    public static final int mini = 0x1b23;

    @IdRes
    public static final int mini_content_protection = 0x1b24;

    @IdRes
    public static final int mini_icon = 0x1b25;

    @IdRes
    public static final int mini_program = 0x1b26;

    @IdRes
    public static final int mini_program_pic = 0x1b27;

    @IdRes
    public static final int mode_default = 0x1b28;

    @IdRes
    public static final int mode_fixed = 0x1b29;

    @IdRes
    public static final int mode_shifting = 0x1b2a;

    @IdRes
    public static final int month = 0x1b2b;

    @IdRes
    public static final int month_grid = 0x1b2c;

    @IdRes
    public static final int month_navigation_bar = 0x1b2d;

    @IdRes
    public static final int month_navigation_fragment_toggle = 0x1b2e;

    @IdRes
    public static final int month_navigation_next = 0x1b2f;

    @IdRes
    public static final int month_navigation_previous = 0x1b30;

    @IdRes
    public static final int month_title = 0x1b31;

    @IdRes
    public static final int mood_iv = 0x1b32;

    @IdRes
    public static final int mood_lt = 0x1b33;

    @IdRes
    public static final int mood_tv = 0x1b34;

    @IdRes
    public static final int motion_base = 0x1b35;

    @IdRes
    public static final int mrv = 0x1b36;

    @IdRes
    public static final int mtrl_anchor_parent = 0x1b37;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 0x1b38;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 0x1b39;

    @IdRes
    public static final int mtrl_calendar_frame = 0x1b3a;

    @IdRes
    public static final int mtrl_calendar_main_pane = 0x1b3b;

    @IdRes
    public static final int mtrl_calendar_months = 0x1b3c;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 0x1b3d;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 0x1b3e;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 0x1b3f;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 0x1b40;

    @IdRes
    public static final int mtrl_child_content_container = 0x1b41;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 0x1b42;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 0x1b43;

    @IdRes
    public static final int mtrl_picker_fullscreen = 0x1b44;

    @IdRes
    public static final int mtrl_picker_header = 0x1b45;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 0x1b46;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 0x1b47;

    @IdRes
    public static final int mtrl_picker_header_toggle = 0x1b48;

    @IdRes
    public static final int mtrl_picker_text_input_date = 0x1b49;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = 0x1b4a;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 0x1b4b;

    @IdRes
    public static final int mtrl_picker_title_text = 0x1b4c;

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 0x1b4d;

    @IdRes
    public static final int multipleLine = 0x1b4e;

    @IdRes
    public static final int multiply = 0x1b4f;

    @IdRes
    public static final int mzbanner_vp = 0x1b50;

    @IdRes
    public static final int nameTv = 0x1b51;

    @IdRes
    public static final int nameView = 0x1b52;

    @IdRes
    public static final int nav_controller_view_tag = 0x1b53;

    @IdRes
    public static final int nav_host = 0x1b54;

    @IdRes
    public static final int nav_host_fragment_container = 0x1b55;

    @IdRes
    public static final int nav_layout = 0x1b56;

    @IdRes
    public static final int navigation_header_container = 0x1b57;

    @IdRes
    public static final int netErrorContainer = 0x1b58;

    @IdRes
    public static final int net_error_button = 0x1b59;

    @IdRes
    public static final int net_error_desc = 0x1b5a;

    @IdRes
    public static final int net_error_image = 0x1b5b;

    @IdRes
    public static final int net_error_title = 0x1b5c;

    @IdRes
    public static final int never = 0x1b5d;

    @IdRes
    public static final int neverCompleteToEnd = 0x1b5e;

    @IdRes
    public static final int neverCompleteToStart = 0x1b5f;

    @IdRes
    public static final int noId = 0x1b60;

    @IdRes
    public static final int noState = 0x1b61;

    @IdRes
    public static final int no_network_layout = 0x1b62;

    @IdRes
    public static final int no_wrap = 0x1b63;

    @IdRes
    public static final int node_type_tv = 0x1b64;

    @IdRes
    public static final int none = 0x1b65;

    @IdRes
    public static final int normal = 0x1b66;

    @IdRes
    public static final int north = 0x1b67;

    @IdRes
    public static final int notification_background = 0x1b68;

    @IdRes
    public static final int notification_main_column = 0x1b69;

    @IdRes
    public static final int notification_main_column_container = 0x1b6a;

    @IdRes
    public static final int nowrap = 0x1b6b;

    @IdRes
    public static final int numIndicator = 0x1b6c;

    @IdRes
    public static final int numIndicatorInside = 0x1b6d;

    @IdRes
    public static final int number = 0x1b6e;

    @IdRes
    public static final int numberPassword = 0x1b6f;

    @IdRes
    public static final int obtain_bt = 0x1b70;

    @IdRes
    public static final int ocr_alert_exit_identity = 0x1b71;

    @IdRes
    public static final int ocr_alert_retry_identitiy = 0x1b72;

    @IdRes
    public static final int ocr_close_shark_img = 0x1b73;

    @IdRes
    public static final int ocr_comm_back_button = 0x1b74;

    @IdRes
    public static final int ocr_comm_next_button = 0x1b75;

    @IdRes
    public static final int ocr_do_take_picture = 0x1b76;

    @IdRes
    public static final int ocr_exit_alert_overlay = 0x1b77;

    @IdRes
    public static final int ocr_guide_stage_view = 0x1b78;

    @IdRes
    public static final int ocr_idcard_infos_page = 0x1b79;

    @IdRes
    public static final int ocr_identity_error_message = 0x1b7a;

    @IdRes
    public static final int ocr_identity_error_overlay = 0x1b7b;

    @IdRes
    public static final int ocr_identity_error_page = 0x1b7c;

    @IdRes
    public static final int ocr_identity_error_page_close = 0x1b7d;

    @IdRes
    public static final int ocr_identity_error_retry = 0x1b7e;

    @IdRes
    public static final int ocr_identity_error_title = 0x1b7f;

    @IdRes
    public static final int ocr_identity_info_idcard = 0x1b80;

    @IdRes
    public static final int ocr_identity_info_name = 0x1b81;

    @IdRes
    public static final int ocr_identity_net_error_overlay = 0x1b82;

    @IdRes
    public static final int ocr_loading_overlay = 0x1b83;

    @IdRes
    public static final int ocr_loading_tips = 0x1b84;

    @IdRes
    public static final int ocr_photo_rect = 0x1b85;

    @IdRes
    public static final int ocr_stage_line_left = 0x1b86;

    @IdRes
    public static final int ocr_stage_line_right = 0x1b87;

    @IdRes
    public static final int ocr_take_photo_bottom_tips = 0x1b88;

    @IdRes
    public static final int ocr_take_photo_button_retry_confirm = 0x1b89;

    @IdRes
    public static final int ocr_take_photo_close = 0x1b8a;

    @IdRes
    public static final int ocr_take_photo_confirm = 0x1b8b;

    @IdRes
    public static final int ocr_take_photo_img_content = 0x1b8c;

    @IdRes
    public static final int ocr_take_photo_rect_frame_tips = 0x1b8d;

    @IdRes
    public static final int ocr_take_photo_rect_mask = 0x1b8e;

    @IdRes
    public static final int ocr_take_photo_require_button = 0x1b8f;

    @IdRes
    public static final int ocr_take_photo_require_close = 0x1b90;

    @IdRes
    public static final int ocr_take_photo_require_overlay = 0x1b91;

    @IdRes
    public static final int ocr_take_photo_require_page = 0x1b92;

    @IdRes
    public static final int ocr_take_photo_retry = 0x1b93;

    @IdRes
    public static final int ocr_take_photo_shark = 0x1b94;

    @IdRes
    public static final int ocr_take_photo_surface_view = 0x1b95;

    @IdRes
    public static final int ocr_take_photo_take_button = 0x1b96;

    @IdRes
    public static final int ocr_take_photo_top_tips = 0x1b97;

    @IdRes
    public static final int ocr_taken_picture_img = 0x1b98;

    @IdRes
    public static final int off = 0x1b99;

    @IdRes
    public static final int offline = 0x1b9a;

    @IdRes
    public static final int on = 0x1b9b;

    @IdRes
    public static final int onAttachStateChangeListener = 0x1b9c;

    @IdRes
    public static final int onDateChanged = 0x1b9d;

    @IdRes
    public static final int onLinePoint = 0x1b9e;

    @IdRes
    public static final int online = 0x1b9f;

    @IdRes
    public static final int onlyLeftBottom = 0x1ba0;

    @IdRes
    public static final int onlyLeftTop = 0x1ba1;

    @IdRes
    public static final int onlyRightBottom = 0x1ba2;

    @IdRes
    public static final int onlyRightTop = 0x1ba3;

    @IdRes
    public static final int open = 0x1ba4;

    @IdRes
    public static final int openPushDesc = 0x1ba5;

    @IdRes
    public static final int openPushImg = 0x1ba6;

    @IdRes
    public static final int options1 = 0x1ba7;

    @IdRes
    public static final int options2 = 0x1ba8;

    @IdRes
    public static final int options3 = 0x1ba9;

    @IdRes
    public static final int optionspicker = 0x1baa;

    @IdRes
    public static final int originPrice = 0x1bab;

    @IdRes
    public static final int outline = 0x1bac;

    @IdRes
    public static final int outmost_container = 0x1bad;

    @IdRes
    public static final int outward = 0x1bae;

    @IdRes
    public static final int oval = 0x1baf;

    @IdRes
    public static final int overshoot = 0x1bb0;

    /**
     * pRoomIcon comes before packed because capital R (0x52) sorts ahead of lowercase a (0x61).
     * The same rule puts rVList before radio and sCenterViewId before saveQRCode. A new name has
     * to follow this order for the values to keep rising with position.
     */
    @IdRes
    public static final int pRoomIcon = 0x1bb1;

    @IdRes
    public static final int packed = 0x1bb2;

    @IdRes
    public static final int pagerBadge = 0x1bb3;

    @IdRes
    public static final int pagerTitle = 0x1bb4;

    @IdRes
    public static final int paintBottomView = 0x1bb5;

    @IdRes
    public static final int paintBtn = 0x1bb6;

    @IdRes
    public static final int paintBtnIcon = 0x1bb7;

    @IdRes
    public static final int paintBtnTxt = 0x1bb8;

    @IdRes
    public static final int paintColorGroup = 0x1bb9;

    @IdRes
    public static final int paintColorLl = 0x1bba;

    @IdRes
    public static final int paintColorSv = 0x1bbb;

    @IdRes
    public static final int paintCropContainer = 0x1bbc;

    @IdRes
    public static final int paintLine = 0x1bbd;

    @IdRes
    public static final int paintToolbar = 0x1bbe;

    @IdRes
    public static final int paintToolsFr = 0x1bbf;

    @IdRes
    public static final int paintUndo = 0x1bc0;

    @IdRes
    public static final int parallax = 0x1bc1;

    @IdRes
    public static final int parallelogram = 0x1bc2;

    @IdRes
    public static final int parent = 0x1bc3;

    @IdRes
    public static final int parentApply = 0x1bc4;

    @IdRes
    public static final int parentPanel = 0x1bc5;

    @IdRes
    public static final int parentRelative = 0x1bc6;

    @IdRes
    public static final int parent_matrix = 0x1bc7;

    @IdRes
    public static final int password_toggle = 0x1bc8;

    @IdRes
    public static final int path = 0x1bc9;

    @IdRes
    public static final int pathId = 0x1bca;

    @IdRes
    public static final int pathRelative = 0x1bcb;

    @IdRes
    public static final int pb = 0x1bcc;

    @IdRes
    public static final int pbLoading = 0x1bcd;

    @IdRes
    public static final int pb_dub_home_loading = 0x1bce;

    @IdRes
    public static final int pb_video = 0x1bcf;

    @IdRes
    public static final int pb_video_bottom = 0x1bd0;

    @IdRes
    public static final int percent = 0x1bd1;

    @IdRes
    public static final int person_item_name_tv = 0x1bd2;

    @IdRes
    public static final int personalBottomScrollView = 0x1bd3;

    @IdRes
    public static final int photoPaintView = 0x1bd4;

    @IdRes
    public static final int photoView = 0x1bd5;

    /**
     * photoView (0x1bd5) and photo_view (0x1bd6) are two separate ids. Names in this class that
     * differ only in case or underscores never share a value, so one cannot stand in for the
     * other.
     */
    @IdRes
    public static final int photo_view = 0x1bd6;

    @IdRes
    public static final int pin = 0x1bd7;

    @IdRes
    public static final int pitch_view = 0x1bd8;

    @IdRes
    public static final int pkLlRoot = 0x1bd9;

    @IdRes
    public static final int pkLoading = 0x1bda;

    @IdRes
    public static final int pkNameLl = 0x1bdb;

    @IdRes
    public static final int pk_back_time = 0x1bdc;

    @IdRes
    public static final int placeholder = 0x1bdd;

    @IdRes
    public static final int placeview = 0x1bde;

    @IdRes
    public static final int playIcon = 0x1bdf;

    @IdRes
    public static final int playView = 0x1be0;

    @IdRes
    public static final int play_icon = 0x1be1;

    @IdRes
    public static final int playbackView = 0x1be2;

    @IdRes
    public static final int position = 0x1be3;

    @IdRes
    public static final int postLayout = 0x1be4;

    @IdRes
    public static final int preview = 0x1be5;

    @IdRes
    public static final int preview_view = 0x1be6;

    @IdRes
    public static final int priceTag = 0x1be7;

    @IdRes
    public static final int priceVip = 0x1be8;

    @IdRes
    public static final int progress = 0x1be9;

    @IdRes
    public static final int progressBar = 0x1bea;

    /**
     * progressBar, progress_bar and progressbar are three distinct values: 0x1bea, 0x1beb and
     * 0x1bee. The same holds for recycleView, recyclerView and recycler_view (0x1c0f to 0x1c11),
     * playIcon and play_icon (0x1bdf, 0x1be1), pullText and pull_text (0x1bf3, 0x1bf4), rootView
     * and root_view (0x1c4b, 0x1c4d), and rVList and rvList (0x1c02, 0x1c5d).
     */
    @IdRes
    public static final int progress_bar = 0x1beb;

    @IdRes
    public static final int progress_circular = 0x1bec;

    @IdRes
    public static final int progress_horizontal = 0x1bed;

    @IdRes
    public static final int progressbar = 0x1bee;

    @IdRes
    public static final int ptrLoadingView = 0x1bef;

    @IdRes
    public static final int ptrNoMoreTv = 0x1bf0;

    @IdRes
    public static final int ptr_classic_header_rotate_view = 0x1bf1;

    @IdRes
    public static final int pullArrow = 0x1bf2;

    @IdRes
    public static final int pullText = 0x1bf3;

    @IdRes
    public static final int pull_text = 0x1bf4;

    @IdRes
    public static final int pull_to_refresh_image = 0x1bf5;

    @IdRes
    public static final int pull_to_refresh_sub_text = 0x1bf6;

    @IdRes
    public static final int pull_to_refresh_text = 0x1bf7;

    @IdRes
    public static final int qmui_dialog_edit_input = 0x1bf8;

    @IdRes
    public static final int qmui_dialog_edit_right_icon = 0x1bf9;

    @IdRes
    public static final int qmui_tab_segment_item_id = 0x1bfa;

    @IdRes
    public static final int qmui_topbar_item_left_back = 0x1bfb;

    @IdRes
    public static final int qmui_view_can_not_cache_tag = 0x1bfc;

    @IdRes
    public static final int qmui_view_offset_helper = 0x1bfd;

    @IdRes
    public static final int qmui_window_inset_keyboard_area_consumer = 0x1bfe;

    @IdRes
    public static final int qrContainer = 0x1bff;

    /**
     * The run carries from 0x1bff (7167) on qrContainer to 0x1c00 (7168) here with no gap. The
     * one-step rule holds across the change in the third hex digit.
     */
    @IdRes
    public static final int qrH5Container = 0x1c00;

    @IdRes
    public static final int quit = 0x1c01;

    @IdRes
    public static final int rVList = 0x1c02;

    @IdRes
    public static final int radio = 0x1c03;

    @IdRes
    public static final int rangeSeekBarView = 0x1c04;

    @IdRes
    public static final int rcvRoomMsgList = 0x1c05;

    @IdRes
    public static final int reaceName = 0x1c06;

    @IdRes
    public static final int reason = 0x1c07;

    @IdRes
    public static final int reason2 = 0x1c08;

    @IdRes
    public static final int reason3 = 0x1c09;

    @IdRes
    public static final int reasonLl = 0x1c0a;

    @IdRes
    public static final int recordDuration = 0x1c0b;

    @IdRes
    public static final int recordText = 0x1c0c;

    @IdRes
    public static final int rectangle = 0x1c0d;

    @IdRes
    public static final int rectangles = 0x1c0e;

    @IdRes
    public static final int recycleView = 0x1c0f;

    @IdRes
    public static final int recyclerView = 0x1c10;

    @IdRes
    public static final int recycler_view = 0x1c11;

    @IdRes
    public static final int redEye = 0x1c12;

    @IdRes
    public static final int reddot = 0x1c13;

    @IdRes
    public static final int refresh_layout = 0x1c14;

    @IdRes
    public static final int refresh_layout_child_container = 0x1c15;

    @IdRes
    public static final int relative = 0x1c16;

    @IdRes
    public static final int reset = 0x1c17;

    @IdRes
    public static final int restart = 0x1c18;

    @IdRes
    public static final int restart_preview = 0x1c19;

    @IdRes
    public static final int resultBtn = 0x1c1a;

    @IdRes
    public static final int resultContainer = 0x1c1b;

    @IdRes
    public static final int resultImg = 0x1c1c;

    @IdRes
    public static final int resultText = 0x1c1d;

    @IdRes
    public static final int retry = 0x1c1e;

    @IdRes
    public static final int retry_button = 0x1c1f;

    @IdRes
    public static final int return_scan_result = 0x1c20;

    @IdRes
    public static final int reverseSawtooth = 0x1c21;

    @IdRes
    public static final int rewardImage = 0x1c22;

    @IdRes
    public static final int rewardNumTv = 0x1c23;

    @IdRes
    public static final int ribbonImage = 0x1c24;

    @IdRes
    public static final int right = 0x1c25;

    @IdRes
    public static final int rightApngRipple = 0x1c26;

    @IdRes
    public static final int rightButtons = 0x1c27;

    @IdRes
    public static final int rightMatchedSinger = 0x1c28;

    @IdRes
    public static final int rightName = 0x1c29;

    @IdRes
    public static final int rightScore = 0x1c2a;

    @IdRes
    public static final int rightSinger = 0x1c2b;

    @IdRes
    public static final int rightToLeft = 0x1c2c;

    @IdRes
    public static final int right_button = 0x1c2d;

    @IdRes
    public static final int right_button2 = 0x1c2e;

    @IdRes
    public static final int right_button2_text = 0x1c2f;

    @IdRes
    public static final int right_button_image = 0x1c30;

    @IdRes
    public static final int right_button_more = 0x1c31;

    @IdRes
    public static final int right_button_text = 0x1c32;

    @IdRes
    public static final int right_center = 0x1c33;

    @IdRes
    public static final int right_icon = 0x1c34;

    @IdRes
    public static final int right_side = 0x1c35;

    @IdRes
    public static final int rivBg = 0x1c36;

    @IdRes
    public static final int rl = 0x1c37;

    @IdRes
    public static final int rlBottom = 0x1c38;

    @IdRes
    public static final int rlContent = 0x1c39;

    @IdRes
    public static final int rlMedia = 0x1c3a;

    @IdRes
    public static final int rlParent = 0x1c3b;

    @IdRes
    public static final int rlRight = 0x1c3c;

    @IdRes
    public static final int rlRoot = 0x1c3d;

    @IdRes
    public static final int rlToolbar = 0x1c3e;

    @IdRes
    public static final int rlVideoCover = 0x1c3f;

    @IdRes
    public static final int rl_crop = 0x1c40;

    @IdRes
    public static final int rl_join_dub = 0x1c41;

    @IdRes
    public static final int roomStrategy = 0x1c42;

    @IdRes
    public static final int room_cover = 0x1c43;

    @IdRes
    public static final int room_cover_bg = 0x1c44;

    @IdRes
    public static final int room_title = 0x1c45;

    @IdRes
    public static final int root = 0x1c46;

    @IdRes
    public static final int rootContainer = 0x1c47;

    @IdRes
    public static final int rootFrame = 0x1c48;

    @IdRes
    public static final int rootLl = 0x1c49;

    @IdRes
    public static final int rootMusic = 0x1c4a;

    @IdRes
    public static final int rootView = 0x1c4b;

    @IdRes
    public static final int root_frame_layout = 0x1c4c;

    @IdRes
    public static final int root_view = 0x1c4d;

    @IdRes
    public static final int round = 0x1c4e;

    @IdRes
    public static final int roundIndicator = 0x1c4f;

    @IdRes
    public static final int rounded = 0x1c50;

    @IdRes
    public static final int row = 0x1c51;

    @IdRes
    public static final int row_index_key = 0x1c52;

    @IdRes
    public static final int row_reverse = 0x1c53;

    @IdRes
    public static final int rtl = 0x1c54;

    @IdRes
    public static final int rtv_msg_tip = 0x1c55;

    @IdRes
    public static final int rv = 0x1c56;

    @IdRes
    public static final int rvContainer = 0x1c57;

    @IdRes
    public static final int rvData = 0x1c58;

    @IdRes
    public static final int rvEmojiDetail = 0x1c59;

    @IdRes
    public static final int rvFl = 0x1c5a;

    @IdRes
    public static final int rvGift = 0x1c5b;

    @IdRes
    public static final int rvIntro = 0x1c5c;

    @IdRes
    public static final int rvList = 0x1c5d;

    @IdRes
    public static final int rvSingleLineBanner = 0x1c5e;

    @IdRes
    public static final int rvUsers = 0x1c5f;

    @IdRes
    public static final int rv_seat = 0x1c60;

    @IdRes
    public static final int rv_song = 0x1c61;

    @IdRes
    public static final int rv_topbar = 0x1c62;

    @IdRes
    public static final int sCenterViewId = 0x1c63;

    @IdRes
    public static final int sLeftImgId = 0x1c64;

    @IdRes
    public static final int sLeftViewId = 0x1c65;

    @IdRes
    public static final int sRightCheckBoxId = 0x1c66;

    @IdRes
    public static final int sRightImgId = 0x1c67;

    @IdRes
    public static final int sRightSwitchId = 0x1c68;

    @IdRes
    public static final int sRightViewId = 0x1c69;

    @IdRes
    public static final int saveQRCode = 0x1c6a;

    @IdRes
    public static final int save_image_matrix = 0x1c6b;

    @IdRes
    public static final int save_non_transition_alpha = 0x1c6c;

    @IdRes
    public static final int save_overlay_view = 0x1c6d;

    @IdRes
    public static final int save_scale_type = 0x1c6e;

    @IdRes
    public static final int sawtooth = 0x1c6f;

    @IdRes
    public static final int sb_video = 0x1c70;

    @IdRes
    public static final int scale = 0x1c71;

    @IdRes
    public static final int scan_progress = 0x1c72;

    @IdRes
    public static final int screen = 0x1c73;

    @IdRes
    public static final int screen_main_frame = 0x1c74;

    @IdRes
    public static final int scroll = 0x1c75;

    @IdRes
    public static final int scrollContent = 0x1c76;

    @IdRes
    public static final int scrollIndicatorDown = 0x1c77;

    @IdRes
    public static final int scrollIndicatorUp = 0x1c78;

    /**
     * This is the last entry, 0x1c79 (7289). A name sorting after scrollView would take 0x1c7a
     * (7290) under the one-step rule.
     */
    @IdRes
    public static final int scrollView = 0x1c79;
  }
}
