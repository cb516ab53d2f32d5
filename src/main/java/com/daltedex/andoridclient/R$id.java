package com.daltedex.andoridclient;

/**
 * Holds the integer ids for every view and tag name the app's resources declare; code refers to
 * them as R.id.name, and R$id is the binary name of that nested class. Each value must match the
 * id packed into the compiled resource table, because layouts, findViewById and view binding
 * resolve views by these exact integers. A value changed here alone makes lookups return null or
 * land on a different view.
 */
public final class R$id {
    /**
     * Every field is a static final int initialised with a literal, so Java inlines it into each
     * class that reads it. Code compiled against an older set of values keeps the old numbers
     * until it is rebuilt, which is why these numbers and their users must be built together.
     */
    public static final int flBigPoint = 0x7f0a0365;
    public static final int flBottomEdit = 0x7f0a0366;
    public static final int flBusiness = 0x7f0a0367;
    public static final int flCard = 0x7f0a0368;
    public static final int flContent = 0x7f0a0369;
    public static final int flContentRoot = 0x7f0a036a;
    public static final int flCover = 0x7f0a036b;
    public static final int flDeleteContainer = 0x7f0a036c;
    public static final int flDriftBanner = 0x7f0a036d;
    public static final int flEmoji = 0x7f0a036e;
    public static final int flFoot = 0x7f0a036f;
    public static final int flHead = 0x7f0a0370;
    public static final int flLargePreviewPanel = 0x7f0a0371;
    public static final int flLayout = 0x7f0a0372;
    public static final int flLink = 0x7f0a0373;
    public static final int flLoading = 0x7f0a0374;
    public static final int flPattern5 = 0x7f0a0375;
    public static final int flPlayContainer = 0x7f0a0376;
    public static final int flReadStatus = 0x7f0a0377;
    public static final int flRecyclerView = 0x7f0a0378;
    public static final int flSendMessage = 0x7f0a0379;
    public static final int flSmallPoint = 0x7f0a037a;
    public static final int flStatus = 0x7f0a037b;
    public static final int flTimeLay = 0x7f0a037c;
    public static final int flToolbar = 0x7f0a037d;
    public static final int flTop = 0x7f0a037e;
    public static final int flType = 0x7f0a037f;
    public static final int flVoiceLayout = 0x7f0a0380;
    /**
     * Names are ordered by raw character code, so uppercase letters sort before the underscore and
     * the underscore sorts before lowercase letters. That puts flVoiceLayout (V = 0x56) before
     * fl_back (_ = 0x5F), and fl_zxing_container before flex. Adding or removing a name shifts the
     * index of every later name by one, so values shown here hold only for this exact set of
     * names.
     */
    public static final int fl_back = 0x7f0a0381;
    public static final int fl_center = 0x7f0a0382;
    public static final int fl_container = 0x7f0a0383;
    public static final int fl_content = 0x7f0a0384;
    public static final int fl_inner = 0x7f0a0385;
    public static final int fl_kps = 0x7f0a0386;
    public static final int fl_mask = 0x7f0a0387;
    public static final int fl_player_container = 0x7f0a0388;
    public static final int fl_player_loading_error = 0x7f0a0389;
    public static final int fl_zxing_container = 0x7f0a038a;
    /**
     * flex, flex_end and flex_start are ordinary id integers like every other field. They carry no
     * layout meaning in this class, and a view must be declared with one of these ids for a lookup
     * by it to succeed.
     */
    public static final int flex = 0x7f0a038b;
    public static final int flex_end = 0x7f0a038c;
    public static final int flex_start = 0x7f0a038d;
    public static final int flip = 0x7f0a038e;
    public static final int floating = 0x7f0a038f;
    public static final int follow = 0x7f0a0390;
    public static final int followSpace = 0x7f0a0391;
    public static final int followingListView = 0x7f0a0392;
    public static final int forever = 0x7f0a0393;
    public static final int forget = 0x7f0a0394;
    public static final int forgetPassword = 0x7f0a0395;
    public static final int frCheckedView = 0x7f0a0396;
    public static final int fragment = 0x7f0a0397;
    /**
     * Any id in this class has 0x7f as its top byte, so View.setTag(int, Object) accepts it as a
     * key. That method rejects keys that are not resource ids, and this one qualifies. Reusing one
     * id as a tag key in two places makes the two stored objects overwrite each other on the same
     * view.
     */
    public static final int fragment_container_view_tag = 0x7f0a0398;
    public static final int front = 0x7f0a0399;
    public static final int frontFullImageBG = 0x7f0a039a;
    public static final int frontFullImageView = 0x7f0a039b;
    public static final int frontFullRoundImageView = 0x7f0a039c;
    public static final int front_mask = 0x7f0a039d;
    public static final int frost = 0x7f0a039e;
    public static final int fullActionContainer = 0x7f0a039f;
    public static final int fullAnimApng = 0x7f0a03a0;
    public static final int fullAnimMp4 = 0x7f0a03a1;
    public static final int fullAnimSvga = 0x7f0a03a2;
    public static final int gallery_viewpager = 0x7f0a03a3;
    public static final int gameName = 0x7f0a03a4;
    public static final int gameReason = 0x7f0a03a5;
    public static final int genderAgeView = 0x7f0a03a6;
    public static final int genderView = 0x7f0a03a7;
    public static final int gender_iconfont = 0x7f0a03a8;
    /**
     * gender_view and genderView, two lines up, are separate names with separate values:
     * 0x7f0a03a9 versus 0x7f0a03a7. A layout that declares one is not found by a lookup with the
     * other.
     */
    public static final int gender_view = 0x7f0a03a9;
    public static final int get_verify_code = 0x7f0a03aa;
    public static final int ghost_view = 0x7f0a03ab;
    public static final int ghost_view_holder = 0x7f0a03ac;
    public static final int gifWrapper = 0x7f0a03ad;
    public static final int giftDescContainerView = 0x7f0a03ae;
    public static final int giftDescView = 0x7f0a03af;
    public static final int giftEffectView = 0x7f0a03b0;
    public static final int giftFrame = 0x7f0a03b1;
    public static final int giftImage = 0x7f0a03b2;
    public static final int giftListIndicator = 0x7f0a03b3;
    public static final int giftListView = 0x7f0a03b4;
    public static final int giftTabIndicator = 0x7f0a03b5;
    public static final int giftTabLay = 0x7f0a03b6;
    public static final int giftTabName = 0x7f0a03b7;
    public static final int giftTabViewPager = 0x7f0a03b8;
    /**
     * This is used as a tag key in the same way as fragment_container_view_tag. Its value is only
     * unique within the ids of this package.
     */
    public static final int glide_custom_view_target_tag = 0x7f0a03b9;
    /**
     * gone is an id resource with the value 0x7f0a03ba and is unrelated to the View.GONE
     * visibility constant. Passing it to setVisibility would be an invalid visibility value, not a
     * way to hide a view. The same applies to invisible and hidden further down.
     */
    public static final int gone = 0x7f0a03ba;
    public static final int graph = 0x7f0a03bb;
    public static final int graph_wrap = 0x7f0a03bc;
    public static final int gray = 0x7f0a03bd;
    public static final int gridView = 0x7f0a03be;
    public static final int grid_item_image = 0x7f0a03bf;
    public static final int grid_item_subscript = 0x7f0a03c0;
    public static final int grid_item_title = 0x7f0a03c1;
    public static final int groupGuess = 0x7f0a03c2;
    public static final int groupHistory = 0x7f0a03c3;
    public static final int groupStart = 0x7f0a03c4;
    public static final int groupTitleView = 0x7f0a03c5;
    public static final int groupTopNotifyView = 0x7f0a03c6;
    public static final int group_divider = 0x7f0a03c7;
    public static final int group_list_item_accessoryView = 0x7f0a03c8;
    public static final int group_list_item_detailTextView = 0x7f0a03c9;
    public static final int group_list_item_imageView = 0x7f0a03ca;
    public static final int group_list_item_space = 0x7f0a03cb;
    public static final int group_list_item_textContainer = 0x7f0a03cc;
    public static final int group_list_item_textView = 0x7f0a03cd;
    public static final int group_list_item_tips_dot = 0x7f0a03ce;
    public static final int group_list_item_tips_new = 0x7f0a03cf;
    public static final int group_list_section_header_textView = 0x7f0a03d0;
    public static final int grouping = 0x7f0a03d1;
    public static final int groups = 0x7f0a03d2;
    public static final int guid_web_page = 0x7f0a03d3;
    public static final int guideBottom = 0x7f0a03d4;
    public static final int guideItemView = 0x7f0a03d5;
    public static final int guideLineEnd = 0x7f0a03d6;
    public static final int guideLineStart = 0x7f0a03d7;
    public static final int guideLineWaveEnd = 0x7f0a03d8;
    public static final int guideLineWaveStart = 0x7f0a03d9;
    public static final int guideTipView = 0x7f0a03da;
    public static final int guideView = 0x7f0a03db;
    public static final int guideline = 0x7f0a03dc;
    public static final int guidelineBottom = 0x7f0a03dd;
    public static final int guidelineCenter = 0x7f0a03de;
    public static final int guidelineTop = 0x7f0a03df;
    /**
     * The gy_e_login_ group is one contiguous run of ids, 0x03e0 through 0x03f3, which is 20
     * entries. Its values stay contiguous only while no other name sorts between them.
     */
    public static final int gy_e_login_animate_surface_view = 0x7f0a03e0;
    public static final int gy_e_login_bg_layout = 0x7f0a03e1;
    public static final int gy_e_login_brand = 0x7f0a03e2;
    public static final int gy_e_login_check = 0x7f0a03e3;
    public static final int gy_e_login_fr_nav = 0x7f0a03e4;
    public static final int gy_e_login_logo = 0x7f0a03e5;
    public static final int gy_e_login_main_layout = 0x7f0a03e6;
    public static final int gy_e_login_nav_back = 0x7f0a03e7;
    public static final int gy_e_login_nav_layout = 0x7f0a03e8;
    public static final int gy_e_login_nav_title = 0x7f0a03e9;
    public static final int gy_e_login_number_tv = 0x7f0a03ea;
    public static final int gy_e_login_param_tv = 0x7f0a03eb;
    public static final int gy_e_login_privacy_ll = 0x7f0a03ec;
    public static final int gy_e_login_submit_gif = 0x7f0a03ed;
    public static final int gy_e_login_submit_iv = 0x7f0a03ee;
    public static final int gy_e_login_submit_layout = 0x7f0a03ef;
    public static final int gy_e_login_submit_tv = 0x7f0a03f0;
    public static final int gy_e_login_switch_tv = 0x7f0a03f1;
    public static final int gy_e_login_web = 0x7f0a03f2;
    public static final int gy_e_login_web_bg_layout = 0x7f0a03f3;
    public static final int h5_custom_container = 0x7f0a03f4;
    public static final int h5_loading_title_bar = 0x7f0a03f5;
    public static final int h5_state_view = 0x7f0a03f6;
    public static final int h5_title_bar = 0x7f0a03f7;
    public static final int h5_web_view = 0x7f0a03f8;
    public static final int hailRcv = 0x7f0a03f9;
    public static final int headBg = 0x7f0a03fa;
    public static final int header = 0x7f0a03fb;
    public static final int headerBorder = 0x7f0a03fc;
    public static final int header_title = 0x7f0a03fd;
    public static final int hidden = 0x7f0a03fe;
    public static final int hideBottom = 0x7f0a03ff;
    public static final int hideLeft = 0x7f0a0400;
    public static final int hideRight = 0x7f0a0401;
    public static final int hideTop = 0x7f0a0402;
    /**
     * hideable, like horizontal and horizontal_only below, is just an id integer. Comparing it
     * against a layout or behaviour flag of the same name from another class compares unrelated
     * numbers.
     */
    public static final int hideable = 0x7f0a0403;
    public static final int historyContainer = 0x7f0a0404;
    public static final int historyCueFBtn = 0x7f0a0405;
    public static final int hms_message_text = 0x7f0a0406;
    public static final int hms_progress_bar = 0x7f0a0407;
    public static final int hms_progress_text = 0x7f0a0408;
    public static final int home = 0x7f0a0409;
    /**
     * home and homeAsUp are distinct ids, 0x7f0a0409 and 0x7f0a040a. Only the exact declared name
     * resolves the view, and one is not a fallback for the other.
     */
    public static final int homeAsUp = 0x7f0a040a;
    public static final int honorRequest = 0x7f0a040b;
    public static final int horizontal = 0x7f0a040c;
    public static final int horizontalMoreLayout = 0x7f0a040d;
    public static final int horizontal_only = 0x7f0a040e;
    public static final int hot_reload_text_view = 0x7f0a040f;
    public static final int hour = 0x7f0a0410;
    /**
     * iOSLoadingView sorts before iVArrow because 'O' (0x4F) is lower than 'V' (0x56). iVState
     * then precedes icon because 'V' is lower than 'c'. Ordering here follows character codes, not
     * case-insensitive alphabetical order.
     */
    public static final int iOSLoadingView = 0x7f0a0411;
    public static final int iVArrow = 0x7f0a0412;
    public static final int iVLevel = 0x7f0a0413;
    public static final int iVLight = 0x7f0a0414;
    public static final int iVPayIcon = 0x7f0a0415;
    public static final int iVRechargeType = 0x7f0a0416;
    public static final int iVSVip = 0x7f0a0417;
    public static final int iVSelectState = 0x7f0a0418;
    public static final int iVStart1 = 0x7f0a0419;
    public static final int iVStart2 = 0x7f0a041a;
    public static final int iVStart3 = 0x7f0a041b;
    public static final int iVState = 0x7f0a041c;
    public static final int icon = 0x7f0a041d;
    public static final int iconArrow = 0x7f0a041e;
    public static final int icon_debug = 0x7f0a041f;
    public static final int icon_font = 0x7f0a0420;
    public static final int icon_group = 0x7f0a0421;
    public static final int iconfont = 0x7f0a0422;
    public static final int iconfont2 = 0x7f0a0423;
    public static final int id_autolayout = 0x7f0a0424;
    public static final int idcardReturn = 0x7f0a0425;
    /**
     * ifRoom is an id integer, 0x7f0a0426, not a menu show-as-action flag value. It must not be
     * mixed with the MenuItem SHOW_AS_ACTION constants.
     */
    public static final int ifRoom = 0x7f0a0426;
    public static final int iftDelete = 0x7f0a0427;
    public static final int iftEmoji = 0x7f0a0428;
    public static final int iftTv = 0x7f0a0429;
    public static final int iftTvBack = 0x7f0a042a;
    public static final int ignore = 0x7f0a042b;
    public static final int ignoreRequest = 0x7f0a042c;
    public static final int iknow = 0x7f0a042d;
    public static final int imKnow = 0x7f0a042e;
    public static final int im_deposit_close = 0x7f0a042f;
    public static final int image = 0x7f0a0430;
    public static final int imageView = 0x7f0a0431;
    public static final int imageViewPreview = 0x7f0a0432;
    public static final int image_orientation = 0x7f0a0433;
    /**
     * image_tag, like glide_custom_view_target_tag above, is an id that can serve as a View.setTag
     * key. Two unrelated features storing under the same key on one view would replace each
     * other's object.
     */
    public static final int image_tag = 0x7f0a0434;
    public static final int image_view_crop = 0x7f0a0435;
    public static final int imagebrowser_iv_download = 0x7f0a0436;
    public static final int imagebrowser_ptv_page = 0x7f0a0437;
    public static final int imagebrowser_svp_pager = 0x7f0a0438;
    public static final int img = 0x7f0a0439;
    public static final int imgAudio = 0x7f0a043a;
    public static final int imgBigPoint = 0x7f0a043b;
    public static final int imgColse = 0x7f0a043c;
    public static final int imgEmoji = 0x7f0a043d;
    public static final int imgMedalDetail1 = 0x7f0a043e;
    public static final int imgMedalDetail2 = 0x7f0a043f;
    public static final int imgPicture = 0x7f0a0440;
    public static final int imgPictureBg = 0x7f0a0441;
    public static final int imgSmallPoint = 0x7f0a0442;
    public static final int imgTitleLeft = 0x7f0a0443;
    public static final int imgTitleRight = 0x7f0a0444;
    public static final int imgTopPic = 0x7f0a0445;
    public static final int imgV = 0x7f0a0446;
    public static final int img_btn_right = 0x7f0a0447;
    public static final int img_chat_room = 0x7f0a0448;
    public static final int img_ocr_identity_take_photo_require = 0x7f0a0449;
    public static final int img_ocr_loading = 0x7f0a044a;
    public static final int img_ocr_take_photo_require = 0x7f0a044b;
    public static final int img_stage_idcard_back = 0x7f0a044c;
    public static final int img_stage_idcard_front = 0x7f0a044d;
    public static final int img_stage_livness = 0x7f0a044e;
    public static final int imgv_phone_icon_left = 0x7f0a044f;
    public static final int imgv_phone_icon_right = 0x7f0a0450;
    public static final int immediateStop = 0x7f0a0451;
    public static final int included = 0x7f0a0452;
    public static final int incomeBottom = 0x7f0a0453;
    public static final int incompressible = 0x7f0a0454;
    public static final int index_layout = 0x7f0a0455;
    public static final int indicator = 0x7f0a0456;
    public static final int indicatorInside = 0x7f0a0457;
    public static final int indicatorView = 0x7f0a0458;
    public static final int indicator_container = 0x7f0a0459;
    public static final int info = 0x7f0a045a;
    public static final int inherit = 0x7f0a045b;
    public static final int innerStateLayout = 0x7f0a045c;
    public static final int inputLl = 0x7f0a045d;
    public static final int inputPanel = 0x7f0a045e;
    public static final int inputView = 0x7f0a045f;
    public static final int input_layout = 0x7f0a0460;
    public static final int intimacyImage = 0x7f0a0461;
    public static final int intimacyLayout = 0x7f0a0462;
    public static final int intimacyProgress = 0x7f0a0463;
    public static final int invisible = 0x7f0a0464;
    public static final int inward = 0x7f0a0465;
    public static final int isSelect = 0x7f0a0466;
    public static final int italic = 0x7f0a0467;
    public static final int itemCancel = 0x7f0a0468;
    public static final int itemCell = 0x7f0a0469;
    public static final int itemDivider = 0x7f0a046a;
    public static final int itemLine = 0x7f0a046b;
    public static final int itemTips = 0x7f0a046c;
    public static final int itemTitle = 0x7f0a046d;
    public static final int item_layout = 0x7f0a046e;
    public static final int item_list = 0x7f0a046f;
    public static final int item_text = 0x7f0a0470;
    public static final int item_text_code = 0x7f0a0471;
    public static final int item_text_delay = 0x7f0a0472;
    public static final int item_text_status = 0x7f0a0473;
    public static final int item_text_url = 0x7f0a0474;
    /**
     * item_touch_helper_previous_elevation is an id value and holds no elevation itself. Anything
     * kept under it lives in the view's keyed tags, not in this field.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0a0475;
    public static final int itvCamera = 0x7f0a0476;
    public static final int itvClear = 0x7f0a0477;
    public static final int itvFemale = 0x7f0a0478;
    public static final int itvMale = 0x7f0a0479;
    public static final int itvMore = 0x7f0a047a;
    public static final int itvNobleBalanceInfo = 0x7f0a047b;
    public static final int itv_cancel = 0x7f0a047c;
    public static final int itv_obtain_bt = 0x7f0a047d;
    public static final int itv_open_setting = 0x7f0a047e;
    /**
     * The iv-prefixed names below come in two spellings, camel case (ivAvatar) and snake case
     * (iv_avatar). Each spelling is its own id, so ivAvatar = 0x7f0a0485 and iv_avatar =
     * 0x7f0a04fd can both exist in one layout without clashing.
     */
    public static final int ivAction = 0x7f0a047f;
    public static final int ivActivityImg = 0x7f0a0480;
    public static final int ivAlert = 0x7f0a0481;
    public static final int ivArrow = 0x7f0a0482;
    public static final int ivAudio = 0x7f0a0483;
    public static final int ivAuth = 0x7f0a0484;
    public static final int ivAvatar = 0x7f0a0485;
    public static final int ivAvatarShade = 0x7f0a0486;
    public static final int ivAvatarWave = 0x7f0a0487;
    public static final int ivBack = 0x7f0a0488;
    public static final int ivBackground = 0x7f0a0489;
    public static final int ivBg = 0x7f0a048a;
    public static final int ivBlurMask = 0x7f0a048b;
    public static final int ivBottom = 0x7f0a048c;
    public static final int ivBounty = 0x7f0a048d;
    public static final int ivBusiness = 0x7f0a048e;
    public static final int ivBxCoinIcon = 0x7f0a048f;
    /**
     * ivCLose (0x7f0a0490), ivClose (0x7f0a0496) and iv_close (0x7f0a0507) are three separate ids.
     * Code looking up a close button must use the exact name the layout declares, or it gets null.
     */
    public static final int ivCLose = 0x7f0a0490;
    public static final int ivCancel = 0x7f0a0491;
    public static final int ivCategory = 0x7f0a0492;
    public static final int ivChannelIcon = 0x7f0a0493;
    public static final int ivChat = 0x7f0a0494;
    public static final int ivCheckableImage = 0x7f0a0495;
    /**
     * Compare ivCLose and iv_close. Only the spelling matches, not the meaning, and case matters.
     */
    public static final int ivClose = 0x7f0a0496;
    public static final int ivCloseNotice = 0x7f0a0497;
    public static final int ivCoin = 0x7f0a0498;
    public static final int ivContent = 0x7f0a0499;
    public static final int ivCover = 0x7f0a049a;
    public static final int ivCrop = 0x7f0a049b;
    public static final int ivDelete = 0x7f0a049c;
    public static final int ivDeleteIcon = 0x7f0a049d;
    public static final int ivDiamond = 0x7f0a049e;
    public static final int ivDriftBannerBg = 0x7f0a049f;
    public static final int ivDynamicImage = 0x7f0a04a0;
    public static final int ivEmoji = 0x7f0a04a1;
    public static final int ivEmojiMask = 0x7f0a04a2;
    public static final int ivEmpty = 0x7f0a04a3;
    public static final int ivError = 0x7f0a04a4;
    public static final int ivExtra = 0x7f0a04a5;
    public static final int ivExtraIcon = 0x7f0a04a6;
    public static final int ivFacing = 0x7f0a04a7;
    public static final int ivFirstAvatar = 0x7f0a04a8;
    public static final int ivFlash = 0x7f0a04a9;
    public static final int ivGender = 0x7f0a04aa;
    public static final int ivGifView = 0x7f0a04ab;
    public static final int ivGiftIcon = 0x7f0a04ac;
    public static final int ivGiftLockIcon = 0x7f0a04ad;
    public static final int ivGiftTag = 0x7f0a04ae;
    public static final int ivGiftUser = 0x7f0a04af;
    public static final int ivGo = 0x7f0a04b0;
    public static final int ivGradientHorizon = 0x7f0a04b1;
    public static final int ivGradientVertical = 0x7f0a04b2;
    public static final int ivGuard = 0x7f0a04b3;
    public static final int ivHandsUp = 0x7f0a04b4;
    public static final int ivHandsUpSingle = 0x7f0a04b5;
    public static final int ivIcon = 0x7f0a04b6;
    public static final int ivImage = 0x7f0a04b7;
    public static final int ivItemIcon = 0x7f0a04b8;
    public static final int ivLabel = 0x7f0a04b9;
    public static final int ivLaud = 0x7f0a04ba;
    public static final int ivLeftEffect = 0x7f0a04bb;
    public static final int ivLoadMore = 0x7f0a04bc;
    public static final int ivLoading = 0x7f0a04bd;
    public static final int ivLocation = 0x7f0a04be;
    public static final int ivLuckyIcon = 0x7f0a04bf;
    public static final int ivMarqueeBg = 0x7f0a04c0;
    public static final int ivMic = 0x7f0a04c1;
    public static final int ivModeChange = 0x7f0a04c2;
    public static final int ivMore = 0x7f0a04c3;
    public static final int ivMsgStatus = 0x7f0a04c4;
    public static final int ivMusic = 0x7f0a04c5;
    public static final int ivNobleSpeak = 0x7f0a04c6;
    public static final int ivNotifyStatus = 0x7f0a04c7;
    public static final int ivOrderStepAdd = 0x7f0a04c8;
    public static final int ivOrderStepReduce = 0x7f0a04c9;
    public static final int ivPhoto = 0x7f0a04ca;
    public static final int ivPhotoCustom = 0x7f0a04cb;
    public static final int ivPlay = 0x7f0a04cc;
    public static final int ivPlayIcon = 0x7f0a04cd;
    public static final int ivPlayPause = 0x7f0a04ce;
    public static final int ivPlayVideo = 0x7f0a04cf;
    public static final int ivPlayer = 0x7f0a04d0;
    public static final int ivPoke = 0x7f0a04d1;
    public static final int ivPotrait = 0x7f0a04d2;
    public static final int ivPraise = 0x7f0a04d3;
    public static final int ivPreview = 0x7f0a04d4;
    public static final int ivProgress = 0x7f0a04d5;
    public static final int ivRankOne = 0x7f0a04d6;
    public static final int ivRealName = 0x7f0a04d7;
    public static final int ivRhythm = 0x7f0a04d8;
    public static final int ivRight = 0x7f0a04d9;
    public static final int ivRightEffect = 0x7f0a04da;
    public static final int ivRightEffect2 = 0x7f0a04db;
    public static final int ivSearch = 0x7f0a04dc;
    public static final int ivSecondAvatar = 0x7f0a04dd;
    public static final int ivSelectState = 0x7f0a04de;
    public static final int ivShowView = 0x7f0a04df;
    public static final int ivSingerLeft = 0x7f0a04e0;
    public static final int ivSingerRight = 0x7f0a04e1;
    public static final int ivSinging = 0x7f0a04e2;
    public static final int ivSound = 0x7f0a04e3;
    public static final int ivStatus = 0x7f0a04e4;
    public static final int ivStatusIcon = 0x7f0a04e5;
    public static final int ivSticker = 0x7f0a04e6;
    public static final int ivSuperKind = 0x7f0a04e7;
    public static final int ivTab = 0x7f0a04e8;
    public static final int ivTag = 0x7f0a04e9;
    public static final int ivTitlebg = 0x7f0a04ea;
    public static final int ivType = 0x7f0a04eb;
    public static final int ivUnread = 0x7f0a04ec;
    public static final int ivUserVipLevel = 0x7f0a04ed;
    public static final int ivVIPLevel = 0x7f0a04ee;
    public static final int ivVideoCover = 0x7f0a04ef;
    public static final int ivVideoLoading = 0x7f0a04f0;
    public static final int ivVip = 0x7f0a04f1;
    public static final int ivVoice = 0x7f0a04f2;
    public static final int ivVoiceBorder = 0x7f0a04f3;
    public static final int ivVoiceLeftAw = 0x7f0a04f4;
    public static final int ivVoiceRightAw = 0x7f0a04f5;
    public static final int ivVoiceWave = 0x7f0a04f6;
    public static final int ivVoiceWavebg = 0x7f0a04f7;
    public static final int ivWrapper = 0x7f0a04f8;
    public static final int iv_action = 0x7f0a04f9;
    public static final int iv_album_cover = 0x7f0a04fa;
    public static final int iv_arrow = 0x7f0a04fb;
    public static final int iv_arrow_down = 0x7f0a04fc;
    public static final int iv_avatar = 0x7f0a04fd;
    public static final int iv_back = 0x7f0a04fe;
    public static final int iv_bg = 0x7f0a04ff;
    public static final int iv_big = 0x7f0a0500;
    public static final int iv_bxui_step_state = 0x7f0a0501;
    public static final int iv_camera = 0x7f0a0502;
    public static final int iv_camera_button = 0x7f0a0503;
    public static final int iv_cancel = 0x7f0a0504;
    public static final int iv_center_bg = 0x7f0a0505;
    public static final int iv_check = 0x7f0a0506;
    /**
     * iv_close sorts after iv_check because 'l' comes after 'h'. Adding iv_clear would take index
     * 0x0507 and push this value and every later one up by one.
     */
    public static final int iv_close = 0x7f0a0507;
    public static final int iv_confirm = 0x7f0a0508;
    public static final int iv_content_icon = 0x7f0a0509;
    public static final int iv_cover = 0x7f0a050a;
    public static final int iv_crop = 0x7f0a050b;
    public static final int iv_crop_animator = 0x7f0a050c;
    public static final int iv_dub_mix = 0x7f0a050d;
    public static final int iv_dub_sex = 0x7f0a050e;
    public static final int iv_file_icon = 0x7f0a050f;
    public static final int iv_folder_check = 0x7f0a0510;
    public static final int iv_follow = 0x7f0a0511;
    public static final int iv_gate = 0x7f0a0512;
    public static final int iv_gift = 0x7f0a0513;
    public static final int iv_icon = 0x7f0a0514;
    public static final int iv_image = 0x7f0a0515;
    public static final int iv_img = 0x7f0a0516;
    public static final int iv_left = 0x7f0a0517;
    public static final int iv_left_bg = 0x7f0a0518;
    public static final int iv_loading = 0x7f0a0519;
    public static final int iv_logo = 0x7f0a051a;
    public static final int iv_mask = 0x7f0a051b;
    public static final int iv_music_icon = 0x7f0a051c;
    public static final int iv_mute = 0x7f0a051d;
    public static final int iv_nav_left = 0x7f0a051e;
    public static final int iv_number = 0x7f0a051f;
    /**
     * This is the last entry of the run, index 0x0520. Any new name that sorts after it takes
     * 0x0521, while a name sorting earlier renumbers this one.
     */
    public static final int iv_online_status = 0x7f0a0520;
}
