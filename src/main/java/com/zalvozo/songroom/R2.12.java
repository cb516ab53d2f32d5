package com.zalvozo.songroom;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;

/**
 * Holds only compile-time int constants, one nested class per resource kind. Each field is static
 * final with a literal value, so javac copies the number into every class that reads it. Changing
 * a value here has no effect on already compiled callers until they are rebuilt. The same property
 * lets these fields appear in switch case labels and annotation arguments, where non-constant
 * fields are rejected.
 */
public final class R2 {

	/**
	 * Every value in this class is unique and runs in steps of one from 5854 to 6118 in the same
	 * order as the names, so the 265 entries fill that range with no gaps (6118 - 5854 + 1 = 265).
	 * A new entry needs a value outside the ranges of the other nested classes here, or two
	 * different constants would compare equal.
	 */
	public static final class id_2 {
		@IdRes public static final int ALT = 5854;
		@IdRes public static final int BLOCK = 5855;
		@IdRes public static final int BOTH = 5856;
		@IdRes public static final int BOTTOM = 5857;
		@IdRes public static final int BOTTOM_END = 5858;
		@IdRes public static final int BOTTOM_START = 5859;
		@IdRes public static final int BUBBLE = 5860;
		/**
		 * Names are ordered by plain character code, with all upper-case letters before any
		 * lower-case one. That is why Backward comes after BUBBLE and before
		 * BaseQuickAdapter_databinding_support, not among the other names starting with B.
		 */
		@IdRes public static final int Backward = 5861;
		@IdRes public static final int BaseQuickAdapter_databinding_support = 5862;
		@IdRes public static final int BaseQuickAdapter_dragging_support = 5863;
		@IdRes public static final int BaseQuickAdapter_swiping_support = 5864;
		@IdRes public static final int BaseQuickAdapter_viewholder_support = 5865;
		/**
		 * Java names are case sensitive, so Bottom (5866), BOTTOM (5857) and bottom (6075) are
		 * three separate constants with three different values. Choosing the wrong spelling yields
		 * a different id with no compile error. The same holds for Top and TOP, Center and CENTER,
		 * Normal and NORMAL, and both and BOTH.
		 */
		@IdRes public static final int Bottom = 5866;
		@IdRes public static final int CENTER = 5867;
		@IdRes public static final int CIRCLE = 5868;
		@IdRes public static final int CIRCLE_SLIVER = 5869;
		@IdRes public static final int CIRCLE_TITLE = 5870;
		@IdRes public static final int CIRCLE_TITLE_INSIDE = 5871;
		@IdRes public static final int CTRL = 5872;
		@IdRes public static final int Center = 5873;
		@IdRes public static final int DOT = 5874;
		@IdRes public static final int FUNCTION = 5875;
		@IdRes public static final int FixedBehind = 5876;
		@IdRes public static final int FixedFront = 5877;
		@IdRes public static final int Forward = 5878;
		@IdRes public static final int HOLLOW = 5879;
		@IdRes public static final int ICON = 5880;
		@IdRes public static final int IDCardBarLabel = 5881;
		@IdRes public static final int IDCardRootContainer = 5882;
		@IdRes public static final int Keyboard = 5883;
		@IdRes public static final int LEFT = 5884;
		@IdRes public static final int LogoSubTitleTv = 5885;
		@IdRes public static final int LogoTitleTv = 5886;
		@IdRes public static final int META = 5887;
		@IdRes public static final int MatchLayout = 5888;
		@IdRes public static final int NONE = 5889;
		@IdRes public static final int NORMAL = 5890;
		@IdRes public static final int NO_DEBUG = 5891;
		@IdRes public static final int NUM = 5892;
		@IdRes public static final int NUM_TITLE = 5893;
		@IdRes public static final int Normal = 5894;
		@IdRes public static final int RIGHT = 5895;
		@IdRes public static final int SELECT = 5896;
		@IdRes public static final int SHIFT = 5897;
		@IdRes public static final int SHOW_ALL = 5898;
		@IdRes public static final int SHOW_PATH = 5899;
		@IdRes public static final int SHOW_PROGRESS = 5900;
		@IdRes public static final int SOLID = 5901;
		@IdRes public static final int SOLID_TEXT = 5902;
		@IdRes public static final int SYM = 5903;
		@IdRes public static final int Scale = 5904;
		@IdRes public static final int TEXT = 5905;
		@IdRes public static final int TOP = 5906;
		@IdRes public static final int TOP_END = 5907;
		@IdRes public static final int TOP_START = 5908;
		@IdRes public static final int TRIANGLE = 5909;
		@IdRes public static final int Top = 5910;
		@IdRes public static final int Translate = 5911;
		@IdRes public static final int ViewTagDivider = 5912;
		@IdRes public static final int ZFACE_FILL = 5913;
		@IdRes public static final int ZFACE_STROKE = 5914;
		@IdRes public static final int absolute = 5915;
		@IdRes public static final int accelerate = 5916;
		@IdRes public static final int accessibility_action_clickable_span = 5917;
		/**
		 * Numeric suffixes are compared as text, not as numbers. So accessibility_custom_action_10
		 * (5920) directly follows _1 (5919), and _2 is reached only at 5930, after _10 through
		 * _19. A value therefore cannot be derived from its suffix: 5918 + 2 gives 5920, which is
		 * _10, not _2.
		 */
		@IdRes public static final int accessibility_custom_action_0 = 5918;
		@IdRes public static final int accessibility_custom_action_1 = 5919;
		@IdRes public static final int accessibility_custom_action_10 = 5920;
		@IdRes public static final int accessibility_custom_action_11 = 5921;
		@IdRes public static final int accessibility_custom_action_12 = 5922;
		@IdRes public static final int accessibility_custom_action_13 = 5923;
		@IdRes public static final int accessibility_custom_action_14 = 5924;
		@IdRes public static final int accessibility_custom_action_15 = 5925;
		@IdRes public static final int accessibility_custom_action_16 = 5926;
		@IdRes public static final int accessibility_custom_action_17 = 5927;
		@IdRes public static final int accessibility_custom_action_18 = 5928;
		@IdRes public static final int accessibility_custom_action_19 = 5929;
		@IdRes public static final int accessibility_custom_action_2 = 5930;
		@IdRes public static final int accessibility_custom_action_20 = 5931;
		@IdRes public static final int accessibility_custom_action_21 = 5932;
		@IdRes public static final int accessibility_custom_action_22 = 5933;
		@IdRes public static final int accessibility_custom_action_23 = 5934;
		@IdRes public static final int accessibility_custom_action_24 = 5935;
		@IdRes public static final int accessibility_custom_action_25 = 5936;
		@IdRes public static final int accessibility_custom_action_26 = 5937;
		@IdRes public static final int accessibility_custom_action_27 = 5938;
		@IdRes public static final int accessibility_custom_action_28 = 5939;
		@IdRes public static final int accessibility_custom_action_29 = 5940;
		@IdRes public static final int accessibility_custom_action_3 = 5941;
		@IdRes public static final int accessibility_custom_action_30 = 5942;
		@IdRes public static final int accessibility_custom_action_31 = 5943;
		@IdRes public static final int accessibility_custom_action_4 = 5944;
		@IdRes public static final int accessibility_custom_action_5 = 5945;
		@IdRes public static final int accessibility_custom_action_6 = 5946;
		@IdRes public static final int accessibility_custom_action_7 = 5947;
		@IdRes public static final int accessibility_custom_action_8 = 5948;
		@IdRes public static final int accessibility_custom_action_9 = 5949;
		@IdRes public static final int accountIcon = 5950;
		@IdRes public static final int accountType = 5951;
		@IdRes public static final int action0 = 5952;
		@IdRes public static final int actionDown = 5953;
		@IdRes public static final int actionDownUp = 5954;
		@IdRes public static final int actionSheetCancel = 5955;
		@IdRes public static final int actionSheetCancelFr = 5956;
		@IdRes public static final int actionSheetContent = 5957;
		@IdRes public static final int actionSheetRv = 5958;
		@IdRes public static final int actionSheetTitle = 5959;
		@IdRes public static final int actionSheetTitleFr = 5960;
		@IdRes public static final int actionUp = 5961;
		@IdRes public static final int action_bar = 5962;
		@IdRes public static final int action_bar_activity_content = 5963;
		@IdRes public static final int action_bar_container = 5964;
		@IdRes public static final int action_bar_root = 5965;
		@IdRes public static final int action_bar_spinner = 5966;
		@IdRes public static final int action_bar_subtitle = 5967;
		@IdRes public static final int action_bar_title = 5968;
		@IdRes public static final int action_container = 5969;
		@IdRes public static final int action_context_bar = 5970;
		@IdRes public static final int action_divider = 5971;
		@IdRes public static final int action_briralioPanelFragment_to_briralioPanelFragment = 5972;
		@IdRes public static final int action_image = 5973;
		@IdRes public static final int action_menu_divider = 5974;
		@IdRes public static final int action_menu_presenter = 5975;
		@IdRes public static final int action_mode_bar = 5976;
		@IdRes public static final int action_mode_bar_stub = 5977;
		@IdRes public static final int action_mode_close_button = 5978;
		@IdRes public static final int action_text = 5979;
		@IdRes public static final int actions = 5980;
		@IdRes public static final int activity_chooser_view_content = 5981;
		@IdRes public static final int add = 5982;
		@IdRes public static final int adjustMode = 5983;
		@IdRes public static final int againGetCode = 5984;
		@IdRes public static final int age_view = 5985;
		@IdRes public static final int album_wrapper = 5986;
		@IdRes public static final int alertTitle = 5987;
		@IdRes public static final int aligned = 5988;
		@IdRes public static final int all = 5989;
		@IdRes public static final int allStates = 5990;
		@IdRes public static final int always = 5991;
		@IdRes public static final int amway_iv = 5992;
		@IdRes public static final int amway_lt = 5993;
		@IdRes public static final int amway_tv = 5994;
		@IdRes public static final int anchor_bottom = 5995;
		@IdRes public static final int anchor_top = 5996;
		@IdRes public static final int animateToEnd = 5997;
		@IdRes public static final int animateToStart = 5998;
		@IdRes public static final int antiClockwise = 5999;
		@IdRes public static final int anticipate = 6000;
		@IdRes public static final int apngRipple = 6001;
		@IdRes public static final int appBarLayout = 6002;
		@IdRes public static final int arrow_down = 6003;
		@IdRes public static final int arrow_up = 6004;
		@IdRes public static final int asConfigured = 6005;
		@IdRes public static final int async = 6006;
		@IdRes public static final int audioCardAmwayView = 6007;
		@IdRes public static final int audioCardAndTextMoodView = 6008;
		@IdRes public static final int audioCardMoodView = 6009;
		@IdRes public static final int audioCardSingView = 6010;
		@IdRes public static final int authCueWords_iv = 6011;
		@IdRes public static final int authCueWords_tv = 6012;
		@IdRes public static final int auth_Reminder_tv = 6013;
		@IdRes public static final int auto = 6014;
		@IdRes public static final int autoComplete = 6015;
		@IdRes public static final int autoCompleteToEnd = 6016;
		@IdRes public static final int autoCompleteToStart = 6017;
		@IdRes public static final int auto_focus = 6018;
		@IdRes public static final int auto_track_tag_view_activity = 6019;
		@IdRes public static final int auto_track_tag_view_fragment_name = 6020;
		@IdRes public static final int auto_track_tag_view_id = 6021;
		@IdRes public static final int auto_track_tag_view_ignored = 6022;
		@IdRes public static final int auto_track_tag_view_onclick_timestamp = 6023;
		@IdRes public static final int auto_track_tag_view_properties = 6024;
		@IdRes public static final int auto_track_tag_view_value = 6025;
		@IdRes public static final int avChatPlayLastFrameView = 6026;
		@IdRes public static final int avChatPlayView = 6027;
		@IdRes public static final int avatar = 6028;
		@IdRes public static final int avatarBg = 6029;
		@IdRes public static final int avatarView = 6030;
		@IdRes public static final int avchatTime = 6031;
		@IdRes public static final int back = 6032;
		@IdRes public static final int backFullImageBG = 6033;
		@IdRes public static final int backFullImageView = 6034;
		@IdRes public static final int backFullRoundImageView = 6035;
		@IdRes public static final int backId = 6036;
		@IdRes public static final int back_mask = 6037;
		@IdRes public static final int background_style_default = 6038;
		@IdRes public static final int background_style_ripple = 6039;
		@IdRes public static final int background_style_static = 6040;
		@IdRes public static final int badgeStub = 6041;
		@IdRes public static final int badgeView = 6042;
		@IdRes public static final int badge_view = 6043;
		@IdRes public static final int bannerContainer = 6044;
		@IdRes public static final int bannerDefaultImage = 6045;
		@IdRes public static final int bannerIndicator = 6046;
		@IdRes public static final int bannerIndicatorFr = 6047;
		@IdRes public static final int bannerRoot = 6048;
		@IdRes public static final int bannerTitle = 6049;
		@IdRes public static final int bannerViewPager = 6050;
		@IdRes public static final int bannerVp = 6051;
		@IdRes public static final int banner_image = 6052;
		@IdRes public static final int banner_indicator_container = 6053;
		@IdRes public static final int bar_title = 6054;
		@IdRes public static final int barrier = 6055;
		@IdRes public static final int base_cell_item = 6056;
		@IdRes public static final int base_point = 6057;
		@IdRes public static final int base_popup_content_root = 6058;
		@IdRes public static final int baseline = 6059;
		@IdRes public static final int basetimeline_list_player_view = 6060;
		@IdRes public static final int beginning = 6061;
		@IdRes public static final int bestChoice = 6062;
		@IdRes public static final int big = 6063;
		@IdRes public static final int bindState = 6064;
		@IdRes public static final int bixinFloatContent = 6065;
		@IdRes public static final int bixinFloatTitle = 6066;
		@IdRes public static final int blacklist_header_tv = 6067;
		@IdRes public static final int blacklist_nickname_tv = 6068;
		@IdRes public static final int blocking = 6069;
		@IdRes public static final int blue = 6070;
		@IdRes public static final int blur_view = 6071;
		@IdRes public static final int botBanner = 6072;
		@IdRes public static final int botContainer = 6073;
		/**
		 * This name is unrelated to BOTH at 5856. Lower-case names sort after all upper-case ones,
		 * which places this entry far from its upper-case twin.
		 */
		@IdRes public static final int both = 6074;
		@IdRes public static final int bottom = 6075;
		@IdRes public static final int bottomDialogCl = 6076;
		@IdRes public static final int bottomItemContainer = 6077;
		@IdRes public static final int bottomLabel = 6078;
		@IdRes public static final int bottomLayout = 6079;
		@IdRes public static final int bottomLine = 6080;
		@IdRes public static final int bottomLinear = 6081;
		@IdRes public static final int bottomViewLayout = 6082;
		/**
		 * An underscore sorts after upper-case letters but before lower-case ones. So this entry
		 * follows bottomViewLayout, and badge_view follows badgeStub and badgeView.
		 */
		@IdRes public static final int bottom_dialog_list_item_img = 6083;
		@IdRes public static final int bottom_dialog_list_item_mark = 6084;
		@IdRes public static final int bottom_dialog_list_item_mark_view_stub = 6085;
		@IdRes public static final int bottom_dialog_list_item_point = 6086;
		@IdRes public static final int bottom_dialog_list_item_title = 6087;
		@IdRes public static final int bottom_line = 6088;
		@IdRes public static final int bottom_navigation_bar_container = 6089;
		@IdRes public static final int bottom_navigation_bar_item_container = 6090;
		@IdRes public static final int bottom_sheet_button_container = 6091;
		@IdRes public static final int bottom_sheet_close_button = 6092;
		@IdRes public static final int bottom_sheet_first_linear_layout = 6093;
		@IdRes public static final int bottom_sheet_second_linear_layout = 6094;
		@IdRes public static final int bottom_wrapper = 6095;
		@IdRes public static final int bounce = 6096;
		@IdRes public static final int box = 6097;
		@IdRes public static final int bpv_wait = 6098;
		@IdRes public static final int btn1 = 6099;
		@IdRes public static final int btn2 = 6100;
		@IdRes public static final int btnActivate = 6101;
		@IdRes public static final int btnCancel = 6102;
		@IdRes public static final int btnFan = 6103;
		@IdRes public static final int btnFollow = 6104;
		@IdRes public static final int btnPlay = 6105;
		@IdRes public static final int btnPlayPause = 6106;
		@IdRes public static final int btnRecord = 6107;
		@IdRes public static final int btnRestart = 6108;
		@IdRes public static final int btnRetry = 6109;
		@IdRes public static final int btnSetting = 6110;
		@IdRes public static final int btnSubmit = 6111;
		@IdRes public static final int btnWallet = 6112;
		@IdRes public static final int btn_cancel = 6113;
		@IdRes public static final int btn_confirm = 6114;
		@IdRes public static final int btn_copy = 6115;
		@IdRes public static final int btn_play_pause = 6116;
		@IdRes public static final int btn_resume_play = 6117;
		@IdRes public static final int btn_start = 6118;
	}

	/**
	 * There are 33 consecutive values, from 7996 to 8028. Each number is a reference to an integer
	 * resource, not the integer the resource holds. It must be resolved through the app's
	 * resources before it is used as a duration, count or delay. For example,
	 * abc_config_activityDefaultDur = 7996 does not mean a duration of 7996.
	 */
	public static final class integer {
		@IntegerRes public static final int abc_config_activityDefaultDur = 7996;
		@IntegerRes public static final int abc_config_activityShortDur = 7997;
		@IntegerRes public static final int app_bar_elevation_anim_duration = 7998;
		@IntegerRes public static final int bottom_sheet_slide_duration = 7999;
		@IntegerRes public static final int cancel_button_image_alpha = 8000;
		@IntegerRes public static final int config_navAnimTime = 8001;
		@IntegerRes public static final int config_tooltipAnimTime = 8002;
		@IntegerRes public static final int default_circle_indicator_orientation = 8003;
		@IntegerRes public static final int default_title_indicator_footer_indicator_style = 8004;
		@IntegerRes public static final int default_title_indicator_line_position = 8005;
		@IntegerRes public static final int default_underline_indicator_fade_delay = 8006;
		@IntegerRes public static final int default_underline_indicator_fade_length = 8007;
		@IntegerRes public static final int design_snackbar_text_max_lines = 8008;
		@IntegerRes public static final int design_tab_indicator_anim_duration_ms = 8009;
		@IntegerRes public static final int hide_password_duration = 8010;
		@IntegerRes public static final int mtrl_badge_max_character_count = 8011;
		@IntegerRes public static final int mtrl_btn_anim_delay_ms = 8012;
		@IntegerRes public static final int mtrl_btn_anim_duration_ms = 8013;
		@IntegerRes public static final int mtrl_calendar_header_orientation = 8014;
		@IntegerRes public static final int mtrl_calendar_selection_text_lines = 8015;
		@IntegerRes public static final int mtrl_calendar_year_selector_span = 8016;
		@IntegerRes public static final int mtrl_card_anim_delay_ms = 8017;
		@IntegerRes public static final int mtrl_card_anim_duration_ms = 8018;
		@IntegerRes public static final int mtrl_chip_anim_duration = 8019;
		@IntegerRes public static final int mtrl_tab_indicator_anim_duration_ms = 8020;
		@IntegerRes public static final int qmui_anim_duration = 8021;
		@IntegerRes public static final int show_password_duration = 8022;
		@IntegerRes public static final int status_bar_notification_info_maxnum = 8023;
		@IntegerRes public static final int ucrop_progress_loading_anim_time = 8024;
		@IntegerRes public static final int wbcf_fade_duration = 8025;
		@IntegerRes public static final int wbcf_stay_duration = 8026;
		@IntegerRes public static final int zedui_refresh_loading_duration = 8027;
		@IntegerRes public static final int zedui_ucrop_progress_loading_anim_time = 8028;
	}

	/**
	 * There are 46 consecutive values, from 8614 to 8659. The three nested classes use the ranges
	 * 5854–6118, 7996–8028 and 8614–8659, which do not overlap. Within this file, a value alone
	 * tells which class it came from.
	 */
	public static final class layout {
		@LayoutRes public static final int wb_ocr_toast = 8614;
		@LayoutRes public static final int wb_ocr_vehicle_license_edit = 8615;
		/**
		 * Ordering again follows character codes. wbcf_ names follow wb_ocr_ names because the
		 * underscore sorts before the letter c.
		 */
		@LayoutRes public static final int wbcf_base_fragment_layout = 8616;
		@LayoutRes public static final int wbcf_dialog_layout = 8617;
		@LayoutRes public static final int wbcf_face_guide_layout = 8618;
		@LayoutRes public static final int wbcf_face_protocol_layout = 8619;
		@LayoutRes public static final int wbcf_face_record_layout = 8620;
		@LayoutRes public static final int wbcf_face_verify_layout = 8621;
		@LayoutRes public static final int wbcf_fragment_face_live = 8622;
		@LayoutRes public static final int wbcf_title_bar_layout = 8623;
		@LayoutRes public static final int wbcf_verify_result_layout = 8624;
		@LayoutRes public static final int ypp_adapter_base_quick_item_error_type = 8625;
		@LayoutRes public static final int ypp_adapter_no_more_layout = 8626;
		@LayoutRes public static final int ypp_adapter_quick_view_load_more = 8627;
		@LayoutRes public static final int ypp_common_empty_view_layout = 8628;
		/**
		 * ypp_ names come before ypplib_ because the underscore sorts before the letter l.
		 * Inserting a name in order would require renumbering every later entry to keep the run
		 * gap-free.
		 */
		@LayoutRes public static final int ypp_briralio_fragment = 8629;
		@LayoutRes public static final int ypp_h5container_web_dialog = 8630;
		@LayoutRes public static final int ypplib_dialog_progress = 8631;
		@LayoutRes public static final int yuer_bottom_dialog_common_listitem = 8632;
		@LayoutRes public static final int yuer_dark_brvah_quick_view_load_more = 8633;
		@LayoutRes public static final int yuer_dialog_common_list_item = 8634;
		@LayoutRes public static final int yuerui_dialog_common_commit = 8635;
		@LayoutRes public static final int zed_banner = 8636;
		@LayoutRes public static final int zed_dialog_common_commit = 8637;
		@LayoutRes public static final int zed_dialog_person_tip = 8638;
		@LayoutRes public static final int zedui_common_refresh_foot = 8639;
		@LayoutRes public static final int zedui_common_title_badge_view_layout = 8640;
		@LayoutRes public static final int zedui_dialog_alert_dark = 8641;
		@LayoutRes public static final int zedui_dialog_progress = 8642;
		@LayoutRes public static final int zedui_layout_commondialog = 8643;
		@LayoutRes public static final int zedui_layout_nono_loading = 8644;
		@LayoutRes public static final int zedui_layout_voice_play_view_chatroom_recommend = 8645;
		@LayoutRes public static final int zedui_layout_voice_play_view_clap = 8646;
		@LayoutRes public static final int zedui_layout_voice_play_view_comment = 8647;
		@LayoutRes public static final int zedui_layout_voice_play_view_home = 8648;
		@LayoutRes public static final int zedui_layout_voice_play_view_main = 8649;
		@LayoutRes public static final int zedui_layout_voice_play_view_personal = 8650;
		@LayoutRes public static final int zedui_layout_voice_play_view_recommend = 8651;
		@LayoutRes public static final int zedui_layout_voice_play_view_record = 8652;
		@LayoutRes public static final int zedui_layout_voice_play_view_sound = 8653;
		@LayoutRes public static final int zedui_pager_navigator_layout = 8654;
		@LayoutRes public static final int zedui_pager_navigator_layout_no_scroll = 8655;
		@LayoutRes public static final int zedui_view_common_no_network = 8656;
		@LayoutRes public static final int zedui_view_more = 8657;
		@LayoutRes public static final int zedui_yuer_bottom_dialog_common_listitem = 8658;
		@LayoutRes public static final int zedui_yuer_dialog_common_list_item = 8659;
	}
}
