/*
 * Declares int constants that name id resources, one public static final field per name. The class
 * has no methods and no mutable state, so callers only read the fields. Every value has top byte
 * 0x7f, which Android gives an app's own resources, then the type byte 0x0a, which every field
 * here shares, then a 16-bit entry index. Names run in character-code order: capitals, then
 * underscore, then lowercase. Values climb strictly down the file, mostly by one per field, so no
 * two fields share a value. A field's number follows only from where its name sorts.
 */
package com.daltedex.andoridclient;

/**
 * final stops subclassing. With no declared constructor, javac adds a public no-argument one, so
 * an instance can be made but holds nothing; every useful member is static. Each field is a
 * constant variable in the Java sense: static, final, primitive, and set from a literal. That lets
 * any field serve as a switch case label. It also means javac copies the number into each class
 * that reads the field, so a class compiled earlier keeps the old number until it is rebuilt.
 */
public final class R$id {
    /**
     * Worked decode of the first value, 0x7f0a0365: id >>> 24 gives 0x7f (127), (id >>> 16) & 0xff
     * gives 0x0a (10), and id & 0xffff gives 0x0365 (869). As a signed Java int it is 2131362661.
     * It is positive because the top bit of 0x7f is clear, so no field in this class can collide
     * with a negative sentinel.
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
     * fl_back comes after flVoiceLayout because '_' (0x5F) is above 'V' (0x56), while every
     * capital letter is below it. Its value 0x0381 (entry 897) is exactly 28 above flBigPoint's
     * 0x0365, matching the 28 fields between them. This shows that each step down the list adds
     * one.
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
     * flex follows fl_zxing_container because 'e' (0x65) is above '_'. Where one name is a prefix
     * of another, the shorter name sorts first: flex, flex_end and flex_start take 0x038b, 0x038c
     * and 0x038d in that order.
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
     * Any field here can be the key argument of View.setTag(int, Object). The framework rejects
     * keys whose top byte is below 2, the values it treats as framework or package-less.
     * fragment_container_view_tag is 0x7f0a0398, so its top byte is 0x7f (127) and it passes that
     * check, as does every other value in this class.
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
    public static final int glide_custom_view_target_tag = 0x7f0a03b9;
    /**
     * gone is a resource id, 0x7f0a03ba (entry 954). It is not the visibility flag View.GONE,
     * which is 8, and the two never compare equal. Passing this field where a visibility value is
     * expected hands over a large positive id, not a visibility state.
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
     * The twenty names that begin gy_e_login_ are contiguous, 0x03e0 through 0x03f3, because a
     * shared prefix keeps them together in sort order. A name that sorted between them would take
     * a value inside that span, and every value after it would be one higher.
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
    /**
     * Digits sort before letters, since '5' is 0x35 and 'a' is 0x61. So h5_custom_container
     * through h5_web_view take 0x03f4 to 0x03f8 ahead of hailRcv at 0x03f9, although "hail" reads
     * earlier alphabetically to a person.
     */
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
    /**
     * hideBottom is 0x7f0a03ff (entry 1023) and hideLeft, the next field, is 0x7f0a0400 (entry
     * 1024). The carry moves into the third byte of the int while the type byte 0x0a stays put.
     * The entry index is the whole low 16 bits, room for 65536 entries, not just the last byte.
     */
    public static final int hideBottom = 0x7f0a03ff;
    public static final int hideLeft = 0x7f0a0400;
    public static final int hideRight = 0x7f0a0401;
    public static final int hideTop = 0x7f0a0402;
    public static final int hideable = 0x7f0a0403;
    public static final int historyContainer = 0x7f0a0404;
    public static final int historyCueFBtn = 0x7f0a0405;
    public static final int hms_message_text = 0x7f0a0406;
    public static final int hms_progress_bar = 0x7f0a0407;
    public static final int hms_progress_text = 0x7f0a0408;
    /**
     * This home is 0x7f0a0409 (entry 1033), in the app's 0x7f package. The framework's
     * android.R.id.home has top byte 0x01, so the two can never be equal. A menu or toolbar check
     * written against one will not match an item carrying the other.
     */
    public static final int home = 0x7f0a0409;
    public static final int homeAsUp = 0x7f0a040a;
    public static final int honorRequest = 0x7f0a040b;
    /**
     * horizontal is 0x7f0a040c (entry 1036). It does not equal LinearLayout.HORIZONTAL, which is
     * 0, and is not an orientation value. The same holds for horizontal_only, which takes the next
     * number, 0x7f0a040e, after horizontalMoreLayout.
     */
    public static final int horizontal = 0x7f0a040c;
    public static final int horizontalMoreLayout = 0x7f0a040d;
    public static final int horizontal_only = 0x7f0a040e;
    public static final int hot_reload_text_view = 0x7f0a040f;
    /**
     * hour is 0x7f0a0410 (entry 1040). It has no link to Calendar.HOUR, which is 10. Here it is
     * only one more id in the sorted list, sitting between hot_reload_text_view and
     * iOSLoadingView.
     */
    public static final int hour = 0x7f0a0410;
    /**
     * Capitals after a lowercase first letter decide order here: iOSLoadingView, then iVArrow,
     * then icon, because 'O' (0x4F) < 'V' (0x56) < 'c' (0x63). iVArrow (0x0412) and ivArrow
     * (0x0482) differ only in case, yet they are separate fields whose values are 112 apart. Java
     * names are case-sensitive, so picking the wrong one still compiles and yields the other id.
     */
    public static final int iOSLoadingView = 0x7f0a0411;
    public static final int iVArrow = 0x7f0a0412;
    public static final int iVLevel = 0x7f0a0413;
    public static final int iVLight = 0x7f0a0414;
    public static final int iVPayIcon = 0x7f0a0415;
    public static final int iVRechargeType = 0x7f0a0416;
    public static final int iVSVip = 0x7f0a0417;
    public static final int iVSelectState = 0x7f0a0418;
    /**
     * iVStart1, iVStart2 and iVStart3 are 0x0419, 0x041a and 0x041b. Consecutive numbers come only
     * from name order, so iVStart1 + 1 equals iVStart2 only while no name sorts between them.
     * Referring to each field by name keeps working whatever else is added.
     */
    public static final int iVStart1 = 0x7f0a0419;
    public static final int iVStart2 = 0x7f0a041a;
    public static final int iVStart3 = 0x7f0a041b;
    public static final int iVState = 0x7f0a041c;
    /**
     * icon takes 0x041d ahead of iconArrow (0x041e) because a prefix sorts first. iconArrow
     * precedes icon_debug because 'A' < '_', and icon_group (0x0421) precedes iconfont (0x0422)
     * because '_' < 'f'. The framework's android.R.id.icon has top byte 0x01, so it never equals
     * this value.
     */
    public static final int icon = 0x7f0a041d;
    public static final int iconArrow = 0x7f0a041e;
    public static final int icon_debug = 0x7f0a041f;
    public static final int icon_font = 0x7f0a0420;
    public static final int icon_group = 0x7f0a0421;
    public static final int iconfont = 0x7f0a0422;
    public static final int iconfont2 = 0x7f0a0423;
    public static final int id_autolayout = 0x7f0a0424;
    public static final int idcardReturn = 0x7f0a0425;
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
    /**
     * invisible is 0x7f0a0464 (entry 1124), a resource id, not View.INVISIBLE, which is 4. Like
     * gone, it can be compared only with other ids and never stands for a visibility state.
     */
    public static final int invisible = 0x7f0a0464;
    public static final int inward = 0x7f0a0465;
    public static final int isSelect = 0x7f0a0466;
    /**
     * italic is 0x7f0a0467 (entry 1127). It is unrelated to Typeface.ITALIC, which is 2, so it
     * cannot be passed as a typeface style.
     */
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
     * Names that start "iv" followed by a capital run from ivAction (0x047f) to ivWrapper
     * (0x04f8), 122 fields in all. They all come before any iv_ name because every capital letter
     * is below '_' in character code.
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
     * ivCLose is 0x7f0a0490 and ivClose is 0x7f0a0496. Elsewhere iv_close is 0x7f0a0507 and
     * imgColse is 0x7f0a043c. These four spellings are four distinct fields with four distinct
     * values. A lookup that uses one spelling where another was meant compiles without complaint
     * but finds a different id.
     */
    public static final int ivCLose = 0x7f0a0490;
    public static final int ivCancel = 0x7f0a0491;
    public static final int ivCategory = 0x7f0a0492;
    public static final int ivChannelIcon = 0x7f0a0493;
    public static final int ivChat = 0x7f0a0494;
    public static final int ivCheckableImage = 0x7f0a0495;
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
    /**
     * ivSelectState is 0x7f0a04de and iVSelectState is 0x7f0a0418, 198 apart. The one letter of
     * case in their names gives two separate ids, so any view tied to one is not found through the
     * other.
     */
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
    /**
     * iv_action is 0x7f0a04f9, one past ivWrapper, which ends the capitalised run. It is 122 above
     * ivAction, the count of ivXxx names that sort ahead of it, so the two "action" spellings
     * never share a value.
     */
    public static final int iv_action = 0x7f0a04f9;
    public static final int iv_album_cover = 0x7f0a04fa;
    public static final int iv_arrow = 0x7f0a04fb;
    public static final int iv_arrow_down = 0x7f0a04fc;
    public static final int iv_avatar = 0x7f0a04fd;
    public static final int iv_back = 0x7f0a04fe;
    public static final int iv_bg = 0x7f0a04ff;
    /**
     * iv_big lands on 0x7f0a0500 (entry 1280), another point where the low byte wraps from 0xff to
     * 0x00. The type byte still reads 0x0a because the carry stays inside the 16-bit entry.
     */
    public static final int iv_big = 0x7f0a0500;
    public static final int iv_bxui_step_state = 0x7f0a0501;
    public static final int iv_camera = 0x7f0a0502;
    public static final int iv_camera_button = 0x7f0a0503;
    public static final int iv_cancel = 0x7f0a0504;
    public static final int iv_center_bg = 0x7f0a0505;
    public static final int iv_check = 0x7f0a0506;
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
    public static final int iv_online_status = 0x7f0a0520;

  public static final int iv_order_icon=0x7f0a0521;
  public static final int iv_play=0x7f0a0522;
  public static final int iv_play_bg=0x7f0a0523;
  public static final int iv_play_btn_bg=0x7f0a0524;
  public static final int iv_preview=0x7f0a0525;
  public static final int iv_recharge_ta_account=0x7f0a0526;
  public static final int iv_red_envelope=0x7f0a0527;
  public static final int iv_right=0x7f0a0528;
  public static final int iv_rotate=0x7f0a0529;
  public static final int iv_service_icon=0x7f0a052a;
  public static final int iv_shadow=0x7f0a052b;
  public static final int iv_singer_av=0x7f0a052c;
  public static final int iv_singer_bg=0x7f0a052d;
  public static final int iv_small=0x7f0a052e;
  public static final int iv_stop_download=0x7f0a052f;
  public static final int iv_success=0x7f0a0530;
  public static final int iv_svip_logo=0x7f0a0531;
  public static final int iv_tag=0x7f0a0532;
  public static final int iv_tag_icon=0x7f0a0533;
  public static final int iv_tip_move=0x7f0a0534;
  public static final int iv_tip_scale=0x7f0a0535;
  public static final int iv_title=0x7f0a0536;
  public static final int iv_to_detail=0x7f0a0537;
  public static final int iv_voice_icon=0x7f0a0538;
  public static final int iv_ysf_message_product_template=0x7f0a0539;
  /**
   * The jRTV and jTV names, with a capital second letter, come before jtvAmount and the other jtv
   * names. So jTVContent is 0x053d and jtvContent is 0x0540: two fields, two ids, differing only
   * in case.
   */
  public static final int jRTVPayNotice=0x7f0a053a;
  public static final int jRTVRechargeNotice=0x7f0a053b;
  public static final int jRTVSLA=0x7f0a053c;
  public static final int jTVContent=0x7f0a053d;
  public static final int jTVDesc=0x7f0a053e;
  public static final int jtvAmount=0x7f0a053f;
  public static final int jtvContent=0x7f0a0540;
  public static final int jtvItem=0x7f0a0541;
  public static final int jtvLineAmount=0x7f0a0542;
  public static final int jtvSource=0x7f0a0543;
  public static final int jtvSubTitle=0x7f0a0544;
  public static final int jtvTag=0x7f0a0545;
  public static final int jtvTitle=0x7f0a0546;
  public static final int jumpToEnd=0x7f0a0547;
  public static final int jumpToStart=0x7f0a0548;
  /**
   * lLRoot (0x0550), llRoot (0x05c3) and ll_root (0x05e5) are three separate ids. The gaps are 115
   * and 34 fields. lLRoot comes first because 'L' sorts before 'a', and 'a' comes before 'l',
   * which opens the ll names, so labelBottom and the other "la" names fall between them.
   */
  public static final int lLBottom=0x7f0a0549;
  public static final int lLContainer=0x7f0a054a;
  public static final int lLContent=0x7f0a054b;
  public static final int lLIcons=0x7f0a054c;
  public static final int lLInnerRoot=0x7f0a054d;
  public static final int lLPayChannelRoot=0x7f0a054e;
  public static final int lLRechargeItemRoot=0x7f0a054f;
  public static final int lLRoot=0x7f0a0550;
  public static final int lLSuperKind=0x7f0a0551;
  public static final int labelBottom=0x7f0a0552;
  public static final int labelCustom=0x7f0a0553;
  public static final int labelGroup=0x7f0a0554;
  public static final int labeled=0x7f0a0555;
  public static final int largeLabel=0x7f0a0556;
  public static final int largePlayLastFrameView=0x7f0a0557;
  public static final int large_size_preview=0x7f0a0558;
  public static final int launch_product_query=0x7f0a0559;
  public static final int layJump=0x7f0a055a;
  public static final int layout=0x7f0a055b;
  public static final int layoutAboutUs=0x7f0a055c;
  public static final int layoutAvatar=0x7f0a055d;
  public static final int layoutBg=0x7f0a055e;
  public static final int layoutContent=0x7f0a055f;
  public static final int layoutDownload=0x7f0a0560;
  public static final int layoutEffect=0x7f0a0561;
  public static final int layoutEmpty=0x7f0a0562;
  public static final int layoutError=0x7f0a0563;
  public static final int layoutMapView=0x7f0a0564;
  public static final int layoutMineInfo=0x7f0a0565;
  public static final int layoutMore=0x7f0a0566;
  public static final int layoutNotice=0x7f0a0567;
  public static final int layoutOrder=0x7f0a0568;
  public static final int layoutRecycleViewParent=0x7f0a0569;
  public static final int layoutTip=0x7f0a056a;
  public static final int layout_btn=0x7f0a056b;
  public static final int layout_expand=0x7f0a056c;
  public static final int layout_notice=0x7f0a056d;
  public static final int layout_scr_bottom=0x7f0a056e;
  public static final int layout_tab_item=0x7f0a056f;
  public static final int layout_title=0x7f0a0570;
  public static final int layout_waterfall=0x7f0a0571;
  public static final int lblVideoFileInfo=0x7f0a0572;
  public static final int lblVideoTimes=0x7f0a0573;
  /**
   * left is 0x7f0a0574 (entry 1396), unrelated to Gravity.LEFT, which is 3. Names that extend it
   * come after it. leftApngRipple and leftBottom_rightTop come first because 'A' and 'B' are
   * capitals. left_bg and the other left_ names follow after all the leftXxx names.
   */
  public static final int left=0x7f0a0574;
  public static final int leftApngRipple=0x7f0a0575;
  public static final int leftBottom_rightTop=0x7f0a0576;
  public static final int leftButtons=0x7f0a0577;
  public static final int leftGroup=0x7f0a0578;
  public static final int leftIv=0x7f0a0579;
  public static final int leftMatchedSinger=0x7f0a057a;
  public static final int leftName=0x7f0a057b;
  public static final int leftScore=0x7f0a057c;
  public static final int leftSinger=0x7f0a057d;
  public static final int leftToRight=0x7f0a057e;
  public static final int leftTop_rightBottom=0x7f0a057f;
  public static final int leftTv=0x7f0a0580;
  public static final int leftView=0x7f0a0581;
  public static final int left_bg=0x7f0a0582;
  public static final int left_button=0x7f0a0583;
  public static final int left_button2=0x7f0a0584;
  public static final int left_button2_text=0x7f0a0585;
  public static final int left_button_text=0x7f0a0586;
  public static final int left_center=0x7f0a0587;
  public static final int left_image=0x7f0a0588;
  public static final int left_right=0x7f0a0589;
  public static final int left_textview_tv=0x7f0a058a;
  public static final int left_title=0x7f0a058b;
  public static final int legacy=0x7f0a058c;
  public static final int letter=0x7f0a058d;
  public static final int likeLayout=0x7f0a058e;
  /**
   * line1, line2, line3, lineBottom, line_view, linear shows the full order of character classes.
   * Digits (0x31..) come before capitals (0x42 for 'B'), capitals before '_' (0x5F), and '_'
   * before lowercase (0x61 for 'a'). The values run 0x0590 through 0x0595.
   */
  public static final int line=0x7f0a058f;
  public static final int line1=0x7f0a0590;
  public static final int line2=0x7f0a0591;
  public static final int line3=0x7f0a0592;
  public static final int lineBottom=0x7f0a0593;
  public static final int line_view=0x7f0a0594;
  public static final int linear=0x7f0a0595;
  public static final int linearLayout=0x7f0a0596;
  public static final int lineview=0x7f0a0597;
  public static final int lineview2=0x7f0a0598;
  /**
   * list is 0x7f0a0599 (entry 1433). The framework's android.R.id.list has top byte 0x01, so the
   * two never compare equal. listView (0x059c) and listview (0x05a4) are two fields that differ
   * only in the case of one letter.
   */
  public static final int list=0x7f0a0599;
  public static final int listMode=0x7f0a059a;
  public static final int listState=0x7f0a059b;
  public static final int listView=0x7f0a059c;
  public static final int listViewAboutUs=0x7f0a059d;
  public static final int listViewSetting=0x7f0a059e;
  public static final int list_config=0x7f0a059f;
  public static final int list_item=0x7f0a05a0;
  public static final int list_service=0x7f0a05a1;
  public static final int list_threepart=0x7f0a05a2;
  public static final int list_user=0x7f0a05a3;
  public static final int listview=0x7f0a05a4;
  public static final int listview_background_shape=0x7f0a05a5;
  public static final int llAnnouncement=0x7f0a05a6;
  public static final int llBackpackPanel=0x7f0a05a7;
  public static final int llBanner=0x7f0a05a8;
  public static final int llBottom=0x7f0a05a9;
  public static final int llBusiness=0x7f0a05aa;
  public static final int llCenterLayout=0x7f0a05ab;
  public static final int llChatRoomBtn=0x7f0a05ac;
  public static final int llChatRoomHeader=0x7f0a05ad;
  public static final int llComment=0x7f0a05ae;
  public static final int llContainer=0x7f0a05af;
  public static final int llContent=0x7f0a05b0;
  public static final int llDivider=0x7f0a05b1;
  public static final int llEmpty=0x7f0a05b2;
  public static final int llGiftItem=0x7f0a05b3;
  public static final int llGroupNotify=0x7f0a05b4;
  public static final int llHeaderRoot=0x7f0a05b5;
  public static final int llIncomeSize=0x7f0a05b6;
  public static final int llInfo=0x7f0a05b7;
  public static final int llInputItem=0x7f0a05b8;
  public static final int llLink=0x7f0a05b9;
  public static final int llLinks=0x7f0a05ba;
  public static final int llLocationNotice=0x7f0a05bb;
  public static final int llLuckyPanel=0x7f0a05bc;
  public static final int llNewMsgCount=0x7f0a05bd;
  public static final int llOrderStepAdd=0x7f0a05be;
  public static final int llOrderStepReduce=0x7f0a05bf;
  public static final int llPoint=0x7f0a05c0;
  public static final int llPraise=0x7f0a05c1;
  public static final int llRichAction=0x7f0a05c2;
  public static final int llRoot=0x7f0a05c3;
  public static final int llSelect=0x7f0a05c4;
  public static final int llSingRoot=0x7f0a05c5;
  public static final int llTile=0x7f0a05c6;
  public static final int llTip=0x7f0a05c7;
  public static final int llTitle=0x7f0a05c8;
  public static final int llTitleContent=0x7f0a05c9;
  public static final int llTitleContent2=0x7f0a05ca;
  public static final int llTopic=0x7f0a05cb;
  public static final int llVoiceOperatorPanel=0x7f0a05cc;
  public static final int ll_albumName=0x7f0a05cd;
  public static final int ll_all=0x7f0a05ce;
  public static final int ll_avchat_message=0x7f0a05cf;
  public static final int ll_badge_container=0x7f0a05d0;
  public static final int ll_bottom=0x7f0a05d1;
  public static final int ll_choose=0x7f0a05d2;
  public static final int ll_collapse=0x7f0a05d3;
  public static final int ll_container=0x7f0a05d4;
  public static final int ll_content=0x7f0a05d5;
  public static final int ll_delete=0x7f0a05d6;
  public static final int ll_download_progress=0x7f0a05d7;
  public static final int ll_gate=0x7f0a05d8;
  public static final int ll_header=0x7f0a05d9;
  public static final int ll_hint=0x7f0a05da;
  public static final int ll_hot_comment=0x7f0a05db;
  public static final int ll_icons=0x7f0a05dc;
  public static final int ll_message=0x7f0a05dd;
  public static final int ll_mine=0x7f0a05de;
  public static final int ll_more=0x7f0a05df;
  public static final int ll_nim_message_item_text_parent=0x7f0a05e0;
  public static final int ll_nsv_root=0x7f0a05e1;
  public static final int ll_order_content=0x7f0a05e2;
  public static final int ll_order_subtitle=0x7f0a05e3;
  public static final int ll_recharge_container=0x7f0a05e4;
  public static final int ll_root=0x7f0a05e5;
  public static final int ll_storage=0x7f0a05e6;
  public static final int ll_tag=0x7f0a05e7;
  public static final int ll_topic=0x7f0a05e8;
  public static final int ll_ysf_message_product_top_parent=0x7f0a05e9;
  /**
   * The four load_more_ fields take 0x05ea to 0x05ed. "load_" sorts before "loadi" because '_' <
   * 'i', so they all precede loading2Text. loading2Text then precedes loadingView ('2' < 'V'),
   * which precedes loading_desc ('V' < '_').
   */
  public static final int load_more_load_complete_view=0x7f0a05ea;
  public static final int load_more_load_end_view=0x7f0a05eb;
  public static final int load_more_load_fail_view=0x7f0a05ec;
  public static final int load_more_loading_view=0x7f0a05ed;
  public static final int loading2Text=0x7f0a05ee;
  public static final int loadingView=0x7f0a05ef;
  public static final int loading_desc=0x7f0a05f0;
  public static final int loading_image=0x7f0a05f1;
  public static final int loading_layout=0x7f0a05f2;
  public static final int loading_masker=0x7f0a05f3;
  public static final int loading_progress=0x7f0a05f4;
  public static final int loading_text=0x7f0a05f5;
  public static final int lockIconBg=0x7f0a05f6;
  public static final int lockIconTv=0x7f0a05f7;
  public static final int loginButton=0x7f0a05f8;
  public static final int loginButtonText=0x7f0a05f9;
  public static final int loginFunctionContainer=0x7f0a05fa;
  public static final int login_commit=0x7f0a05fb;
  public static final int login_type=0x7f0a05fc;
  public static final int logo=0x7f0a05fd;
  public static final int logoImageView=0x7f0a05fe;
  public static final int look_coupon=0x7f0a05ff;
  public static final int loserRv=0x7f0a0600;
  public static final int loserTipTv=0x7f0a0601;
  public static final int ltfName=0x7f0a0602;
  public static final int ltr=0x7f0a0603;
  public static final int luckyTag=0x7f0a0604;
  /**
   * The seventeen names that begin lux run from 0x0605 to 0x0615, then lux_ names follow the
   * luxXxx ones for the same capital-before-underscore reason.
   * lux_window_inset_keyboard_area_consumer, at 0x0615, is the last of them.
   */
  public static final int luxBtnAction=0x7f0a0605;
  public static final int luxBtnLinkTitle=0x7f0a0606;
  public static final int luxCell=0x7f0a0607;
  public static final int luxEditText=0x7f0a0608;
  public static final int luxMenuDialogHeaderLeft=0x7f0a0609;
  public static final int luxMenuDialogHeaderRight=0x7f0a060a;
  public static final int luxMenuDialogHeaderSubTitle=0x7f0a060b;
  public static final int luxMenuDialogHeaderTitle=0x7f0a060c;
  public static final int luxStateContainer=0x7f0a060d;
  public static final int luxTagItem=0x7f0a060e;
  public static final int luxTagItemButton=0x7f0a060f;
  public static final int luxTextNum=0x7f0a0610;
  public static final int luxTextRightImg=0x7f0a0611;
  public static final int luxTitleBar=0x7f0a0612;
  public static final int luxToolbar=0x7f0a0613;
  public static final int lux_immersion_navigation_bar_view=0x7f0a0614;
  public static final int lux_window_inset_keyboard_area_consumer=0x7f0a0615;
  public static final int lvpDetails=0x7f0a0616;
  public static final int lyNoOrder=0x7f0a0617;
  public static final int lyPrice=0x7f0a0618;
  /**
   * mFriendShipIV, mRecyclerView, mViewAgeXingzuoTV and mViewUserAvatar sort before
   * mail_view_content_layout because capitals come before 'a'. mRecyclerView (0x061a) and
   * main_recyclerView (0x061f) are separate ids five fields apart.
   */
  public static final int mFriendShipIV=0x7f0a0619;
  public static final int mRecyclerView=0x7f0a061a;
  public static final int mViewAgeXingzuoTV=0x7f0a061b;
  public static final int mViewUserAvatar=0x7f0a061c;
  public static final int mail_view_content_layout=0x7f0a061d;
  public static final int main=0x7f0a061e;
  public static final int main_recyclerView=0x7f0a061f;
  public static final int man=0x7f0a0620;
  public static final int manualOnly=0x7f0a0621;
  public static final int mapView=0x7f0a0622;
  public static final int marginSpacer=0x7f0a0623;
  public static final int mask=0x7f0a0624;
  public static final int maskContainer=0x7f0a0625;
  public static final int masked=0x7f0a0626;
  public static final int masker=0x7f0a0627;
  public static final int matchSubTitleTv=0x7f0a0628;
  public static final int matchTitleTv=0x7f0a0629;
  public static final int match_constraint=0x7f0a062a;
  /**
   * match_parent is the id 0x7f0a062b (entry 1579). It is not ViewGroup.LayoutParams.MATCH_PARENT,
   * which is -1, and it can never equal that value because every field here is positive.
   */
  public static final int match_parent=0x7f0a062b;
  public static final int matchedSinger=0x7f0a062c;
  public static final int matchedSongImage=0x7f0a062d;
  public static final int matchedSongName=0x7f0a062e;
  public static final int matchingCover=0x7f0a062f;
  public static final int matchingSingerView=0x7f0a0630;
  public static final int matchingSuccessView=0x7f0a0631;
  public static final int matchingView=0x7f0a0632;
  /**
   * The nineteen material_ names take 0x0633 to 0x0645. They sit ahead of matrix because "mate"
   * sorts before "matr". The mtrl_ names come far later, after msgContainer, because 's' < 't'.
   */
  public static final int material_clock_display=0x7f0a0633;
  public static final int material_clock_face=0x7f0a0634;
  public static final int material_clock_hand=0x7f0a0635;
  public static final int material_clock_period_am_button=0x7f0a0636;
  public static final int material_clock_period_pm_button=0x7f0a0637;
  public static final int material_clock_period_toggle=0x7f0a0638;
  public static final int material_hour_text_input=0x7f0a0639;
  public static final int material_hour_tv=0x7f0a063a;
  public static final int material_label=0x7f0a063b;
  public static final int material_minute_text_input=0x7f0a063c;
  public static final int material_minute_tv=0x7f0a063d;
  public static final int material_textinput_timepicker=0x7f0a063e;
  public static final int material_timepicker_cancel_button=0x7f0a063f;
  public static final int material_timepicker_container=0x7f0a0640;
  public static final int material_timepicker_edit_text=0x7f0a0641;
  public static final int material_timepicker_mode_button=0x7f0a0642;
  public static final int material_timepicker_ok_button=0x7f0a0643;
  public static final int material_timepicker_view=0x7f0a0644;
  public static final int material_value_index=0x7f0a0645;
  public static final int matrix=0x7f0a0646;
  public static final int matrixImageView=0x7f0a0647;
  public static final int media_actions=0x7f0a0648;
  public static final int media_thumbnail=0x7f0a0649;
  public static final int member_count_tv=0x7f0a064a;
  public static final int menuDialogContent=0x7f0a064b;
  public static final int menuDialogHeader=0x7f0a064c;
  public static final int menuDialogRl=0x7f0a064d;
  public static final int menuDialogTagGroup=0x7f0a064e;
  public static final int menu_crop=0x7f0a064f;
  public static final int menu_loader=0x7f0a0650;
  public static final int message=0x7f0a0651;
  public static final int messageActivityBottomLayout=0x7f0a0652;
  public static final int messageActivityLayout=0x7f0a0653;
  public static final int messageCode=0x7f0a0654;
  public static final int messageLayout=0x7f0a0655;
  public static final int messageListView=0x7f0a0656;
  public static final int message_activity_background=0x7f0a0657;
  public static final int message_activity_list_view_container=0x7f0a0658;
  public static final int message_box_overlay=0x7f0a0659;
  public static final int message_fragment_container=0x7f0a065a;
  public static final int message_item_audio_container=0x7f0a065b;
  public static final int message_item_audio_duration=0x7f0a065c;
  public static final int message_item_audio_playing_animation=0x7f0a065d;
  public static final int message_item_audio_unread_indicator=0x7f0a065e;
  public static final int message_item_avchat_state=0x7f0a065f;
  public static final int message_item_file_icon_image=0x7f0a0660;
  public static final int message_item_file_name_label=0x7f0a0661;
  public static final int message_item_file_status_label=0x7f0a0662;
  public static final int message_item_sticker_image=0x7f0a0663;
  public static final int message_item_thumb_cover=0x7f0a0664;
  public static final int message_item_thumb_progress_bar=0x7f0a0665;
  public static final int message_item_thumb_progress_cover=0x7f0a0666;
  public static final int message_item_thumb_progress_text=0x7f0a0667;
  public static final int message_item_thumb_thumbnail=0x7f0a0668;
  public static final int message_item_unsupport_container=0x7f0a0669;
  public static final int message_item_unsupport_desc=0x7f0a066a;
  public static final int message_item_unsupport_image=0x7f0a066b;
  public static final int message_item_unsupport_title=0x7f0a066c;
  public static final int message_item_video_play=0x7f0a066d;
  public static final int message_tips_label=0x7f0a066e;
  public static final int middle=0x7f0a066f;
  public static final int min=0x7f0a0670;
  public static final int mini=0x7f0a0671;
  public static final int mini_content_protection=0x7f0a0672;
  public static final int mini_icon=0x7f0a0673;
  public static final int mini_program=0x7f0a0674;
  public static final int mini_program_pic=0x7f0a0675;
  public static final int mode_default=0x7f0a0676;
  public static final int mode_fixed=0x7f0a0677;
  public static final int mode_shifting=0x7f0a0678;
  /**
   * month is 0x7f0a0679 (entry 1657), unrelated to Calendar.MONTH, which is 2. month_grid and the
   * month_navigation_ names follow it at 0x067a through 0x067e because the bare prefix sorts
   * first.
   */
  public static final int month=0x7f0a0679;
  public static final int month_grid=0x7f0a067a;
  public static final int month_navigation_bar=0x7f0a067b;
  public static final int month_navigation_fragment_toggle=0x7f0a067c;
  public static final int month_navigation_next=0x7f0a067d;
  public static final int month_navigation_previous=0x7f0a067e;
  public static final int month_title=0x7f0a067f;
  public static final int mood_iv=0x7f0a0680;
  public static final int mood_lt=0x7f0a0681;
  public static final int mood_tv=0x7f0a0682;
  public static final int moreActionPanel=0x7f0a0683;
  public static final int motion_base=0x7f0a0684;
  public static final int mrv=0x7f0a0685;
  public static final int msg=0x7f0a0686;
  public static final int msgBody=0x7f0a0687;
  public static final int msgContainer=0x7f0a0688;
  /**
   * The twenty-three mtrl_ names run 0x0689 to 0x069f. Within them, "mtrl_calendar_" names come
   * before "mtrl_card_" because 'l' < 'r' at the fifth letter after the prefix, and
   * mtrl_view_tag_bottom_padding is last.
   */
  public static final int mtrl_anchor_parent=0x7f0a0689;
  public static final int mtrl_calendar_day_selector_frame=0x7f0a068a;
  public static final int mtrl_calendar_days_of_week=0x7f0a068b;
  public static final int mtrl_calendar_frame=0x7f0a068c;
  public static final int mtrl_calendar_main_pane=0x7f0a068d;
  public static final int mtrl_calendar_months=0x7f0a068e;
  public static final int mtrl_calendar_selection_frame=0x7f0a068f;
  public static final int mtrl_calendar_text_input_frame=0x7f0a0690;
  public static final int mtrl_calendar_year_selector_frame=0x7f0a0691;
  public static final int mtrl_card_checked_layer_id=0x7f0a0692;
  public static final int mtrl_child_content_container=0x7f0a0693;
  public static final int mtrl_internal_children_alpha_tag=0x7f0a0694;
  public static final int mtrl_motion_snapshot_view=0x7f0a0695;
  public static final int mtrl_picker_fullscreen=0x7f0a0696;
  public static final int mtrl_picker_header=0x7f0a0697;
  public static final int mtrl_picker_header_selection_text=0x7f0a0698;
  public static final int mtrl_picker_header_title_and_selection=0x7f0a0699;
  public static final int mtrl_picker_header_toggle=0x7f0a069a;
  public static final int mtrl_picker_text_input_date=0x7f0a069b;
  public static final int mtrl_picker_text_input_range_end=0x7f0a069c;
  public static final int mtrl_picker_text_input_range_start=0x7f0a069d;
  public static final int mtrl_picker_title_text=0x7f0a069e;
  public static final int mtrl_view_tag_bottom_padding=0x7f0a069f;
  public static final int multipleLine=0x7f0a06a0;
  public static final int multiply=0x7f0a06a1;
  public static final int myselft_linearlayout_content_textview=0x7f0a06a2;
  public static final int myselft_linearlayout_textview=0x7f0a06a3;
  public static final int mzbanner_vp=0x7f0a06a4;
  public static final int nameEdit=0x7f0a06a5;
  public static final int nameEditFocusBtn=0x7f0a06a6;
  public static final int nameTv=0x7f0a06a7;
  public static final int nameView=0x7f0a06a8;
  public static final int name_layout=0x7f0a06a9;
  public static final int name_textview=0x7f0a06aa;
  public static final int nav_controller_view_tag=0x7f0a06ab;
  public static final int nav_host=0x7f0a06ac;
  public static final int nav_host_fragment_container=0x7f0a06ad;
  public static final int nav_layout=0x7f0a06ae;
  public static final int navigation_header_container=0x7f0a06af;
  public static final int netErrorContainer=0x7f0a06b0;
  public static final int net_broken=0x7f0a06b1;
  public static final int net_error_button=0x7f0a06b2;
  public static final int net_error_desc=0x7f0a06b3;
  public static final int net_error_image=0x7f0a06b4;
  public static final int net_error_title=0x7f0a06b5;
  public static final int never=0x7f0a06b6;
  public static final int neverCompleteToEnd=0x7f0a06b7;
  public static final int neverCompleteToStart=0x7f0a06b8;
  public static final int newCueFBtn=0x7f0a06b9;
  public static final int new_message_tip_layout=0x7f0a06ba;
  public static final int new_message_tip_text_view=0x7f0a06bb;
  /**
   * newpassword_again_et (0x06bc) precedes newpassword_et (0x06bd) because 'a' < 'e' right after
   * the shared underscore. Their values are adjacent only because nothing else sorts between them.
   */
  public static final int newpassword_again_et=0x7f0a06bc;
  public static final int newpassword_et=0x7f0a06bd;
  public static final int nextstep=0x7f0a06be;
  /**
   * nickName is 0x7f0a06bf (entry 1727) and nickname is 0x7f0a06c3 (entry 1731). Java treats them
   * as two names. nickNameClear, nickNameEditText and nickNameLint fall between because 'N' is a
   * capital and sorts before every lowercase letter.
   */
  public static final int nickName=0x7f0a06bf;
  public static final int nickNameClear=0x7f0a06c0;
  public static final int nickNameEditText=0x7f0a06c1;
  public static final int nickNameLint=0x7f0a06c2;
  public static final int nickname=0x7f0a06c3;
  public static final int nim_message_emoticon_container=0x7f0a06c4;
  public static final int nim_message_item_text_body=0x7f0a06c5;
  /**
   * noId is 0x7f0a06c6 (entry 1734), an ordinary positive id. It is not View.NO_ID, which is -1. A
   * check like id == View.NO_ID is never true for this field or any other here.
   */
  public static final int noId=0x7f0a06c6;
  public static final int noScroll=0x7f0a06c7;
  public static final int noState=0x7f0a06c8;
  public static final int no_network_layout=0x7f0a06c9;
  public static final int no_wrap=0x7f0a06ca;
  public static final int nobleBalanceViewGroup=0x7f0a06cb;
  public static final int node_type_tv=0x7f0a06cc;
  public static final int none=0x7f0a06cd;
  public static final int normal=0x7f0a06ce;
  public static final int north=0x7f0a06cf;
  public static final int notice_arrow=0x7f0a06d0;
  public static final int notice_icon=0x7f0a06d1;

    /**
     * tvFold is 0x7f0a0a45 (entry 2629). Like every name after it, tvFold sorts after notice_icon,
     * since 't' > 'n', so it holds a larger value. From here each field is again one more than the
     * one above.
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
     * tvTitle, tvTitle1, tvTitle2, tvTitle3, tvTitleDesc, tvTitleDesc2 and tvTitleSendPhoto take
     * 0x0ae1 through 0x0ae7. The bare prefix comes first, then digits, then capitals 'D' and 'S'.
     * tv_title (0x0b86) and txv_title (0x0ba6) are further distinct ids with the same English
     * word.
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
     * tv_action_down is 0x7f0a0af4, one past tvWrapper (0x0af3). That is where the names with a
     * capital after "tv" end and those with an underscore begin.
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
    /**
     * tv_chatTitle lands on 0x7f0a0b00 (entry 2816), another wrap of the low byte. Then
     * tv_chat_type (0x0b01) and tv_chatcontent (0x0b02) follow because 'T' < '_' < 'c' at the same
     * position.
     */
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
    /**
     * tv_name (0x0b42) and tvName (0x0a85) are distinct ids 189 fields apart. Separated only by an
     * underscore and a capital, they are easy to swap without any compile error.
     */
    public static final int tv_name = 0x7f0a0b42;
    public static final int tv_nav_center = 0x7f0a0b43;
    public static final int tv_nav_right = 0x7f0a0b44;
    public static final int tv_net = 0x7f0a0b45;
    public static final int tv_next = 0x7f0a0b46;
    public static final int tv_next_step = 0x7f0a0b47;
    /**
     * tv_nickname is 0x0b48. Elsewhere tvNickname is 0x0a88, txvNickname is 0x0ba2, and nickname
     * is 0x06c3. No two of these values match, so each view lookup must use the exact field its
     * layout entry corresponds to.
     */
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
     * tv_reCrop (0x0b5b) and tv_re_crop (0x0b5c) differ only by case and an underscore, and sort
     * in that order because 'C' < '_'. Other crop names are ivCrop (0x049b), iv_crop (0x050b) and
     * tv_crop (0x0b11), all separate values.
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
    /**
     * tv_timeCount (0x0b80) comes before tv_time_s (0x0b81) because 'C' < '_'. tv_time_s precedes
     * tv_time_status (0x0b82) because it is a prefix of it.
     */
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
     * txCVideo precedes txt_stage_idcard_back and the txv names because 'C' (0x43) is below both
     * 't' (0x74) and 'v' (0x76) at the third character. It takes 0x0b98.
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
    /**
     * vAvatarPlaceholder, vBg, vGuardMedalPoint and vOutside come before verificationCodeView
     * because their second letter is a capital. They take 0x0bc1 through 0x0bc4.
     */
    public static final int vAvatarPlaceholder = 0x7f0a0bc1;
    public static final int vBg = 0x7f0a0bc2;
    public static final int vGuardMedalPoint = 0x7f0a0bc3;
    public static final int vOutside = 0x7f0a0bc4;
    public static final int verificationCodeView = 0x7f0a0bc5;
    public static final int verify_result_fail = 0x7f0a0bc6;
    public static final int verify_result_sucess = 0x7f0a0bc7;
    public static final int version_layout = 0x7f0a0bc8;
    public static final int version_textview = 0x7f0a0bc9;
    /**
     * vertical is 0x7f0a0bca (entry 3018). It is unrelated to LinearLayout.VERTICAL, which is 1.
     * vertical_only follows at 0x0bcb because the bare prefix sorts first.
     */
    public static final int vertical = 0x7f0a0bca;
    public static final int vertical_only = 0x7f0a0bcb;
    public static final int vgResult = 0x7f0a0bcc;
    public static final int video = 0x7f0a0bcd;
    public static final int videoCode = 0x7f0a0bce;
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
    /**
     * viewLine, viewLine2 and viewLine3 are 0x0bde, 0x0bdf and 0x0be0. A name with no digit sorts
     * before the same name with one, which is why viewLine has no "1". As with iVStart, reaching
     * one of these by arithmetic holds only while nothing sorts between them.
     */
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
     * view_offset_helper is the largest value here: 0x7f0a0bf7, entry 3063, signed int 2131364855.
     * Entries in this class therefore span 869 to 3063, all well below Integer.MAX_VALUE, and
     * adding a field that sorts after this name would take the next value, 0x7f0a0bf8.
     */
    public static final int view_offset_helper = 0x7f0a0bf7;
}
