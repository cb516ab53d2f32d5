package com.zalvozo.songroom;

/**
 * R2 contains nothing but the nested attr class of int constants. Code reads them as
 * R2.attr.<name>, and renaming any field breaks every such reference at compile time, so names
 * stay exactly as written, including the mix of camelCase and snake_case.
 */
public final class R2 {

    /**
     * Every field here is a static final int initialized with a literal, which makes it a
     * compile-time constant. Java copies the number into each class that reads it, so a changed
     * value only reaches callers after they are recompiled. Because they are constants, these
     * fields can also serve as switch case labels and annotation arguments. All values are
     * distinct, so any set of them can share one switch without a duplicate-label compile error.
     */
    public static final class attr {

        @androidx.annotation.AttrRes
        public static final int avatar_strokeColor = 248;

        @androidx.annotation.AttrRes
        public static final int avatar_strokeWidth = 249;

        /**
         * Fields are ordered by name in character-code order, and numbering follows that order. A
         * name that is a prefix of another comes first, so background (250) precedes
         * backgroundColor (251).
         */
        @androidx.annotation.AttrRes
        public static final int background = 250;

        @androidx.annotation.AttrRes
        public static final int backgroundColor = 251;

        @androidx.annotation.AttrRes
        public static final int backgroundInsetBottom = 252;

        @androidx.annotation.AttrRes
        public static final int backgroundInsetEnd = 253;

        @androidx.annotation.AttrRes
        public static final int backgroundInsetStart = 254;

        @androidx.annotation.AttrRes
        public static final int backgroundInsetTop = 255;

        @androidx.annotation.AttrRes
        public static final int backgroundOverlayColorAlpha = 256;

        @androidx.annotation.AttrRes
        public static final int backgroundSplit = 257;

        @androidx.annotation.AttrRes
        public static final int backgroundStacked = 258;

        @androidx.annotation.AttrRes
        public static final int backgroundTint = 259;

        @androidx.annotation.AttrRes
        public static final int backgroundTintMode = 260;

        /**
         * In character-code order, uppercase letters sort before '_', and '_' sorts before
         * lowercase letters. That is why backgroundTintMode (260) comes before background_color
         * (261) even though both share the prefix "background".
         */
        @androidx.annotation.AttrRes
        public static final int background_color = 261;

        @androidx.annotation.AttrRes
        public static final int badgeBgColor = 262;

        @androidx.annotation.AttrRes
        public static final int badgeGravity = 263;

        /**
         * badgeId (264) falls between badgeGravity and badgeStrokeWidth purely by the sort rule.
         * Adjacent numbers reflect alphabetical position, not any relationship between the
         * attributes.
         */
        @androidx.annotation.AttrRes
        public static final int badgeId = 264;

        @androidx.annotation.AttrRes
        public static final int badgeStrokeWidth = 265;

        @androidx.annotation.AttrRes
        public static final int badgeStyle = 266;

        @androidx.annotation.AttrRes
        public static final int badgeText = 267;

        @androidx.annotation.AttrRes
        public static final int badgeTextColor = 268;

        @androidx.annotation.AttrRes
        public static final int badgeTextSize = 269;

        @androidx.annotation.AttrRes
        public static final int badgeType = 270;

        @androidx.annotation.AttrRes
        public static final int banner_default_image = 271;

        @androidx.annotation.AttrRes
        public static final int banner_layout = 272;

        @androidx.annotation.AttrRes
        public static final int banner_title_background = 273;

        @androidx.annotation.AttrRes
        public static final int banner_title_height = 274;

        @androidx.annotation.AttrRes
        public static final int banner_title_textcolor = 275;

        @androidx.annotation.AttrRes
        public static final int banner_title_textsize = 276;

        @androidx.annotation.AttrRes
        public static final int barLength = 277;

        /**
         * bar_height (278) sorts after barLength (277) because 'L' comes before '_'. It sorts
         * before barrierAllowsGoneWidgets (279) because '_' comes before 'r'.
         */
        @androidx.annotation.AttrRes
        public static final int bar_height = 278;

        @androidx.annotation.AttrRes
        public static final int barrierAllowsGoneWidgets = 279;

        @androidx.annotation.AttrRes
        public static final int barrierDirection = 280;

        @androidx.annotation.AttrRes
        public static final int barrierMargin = 281;

        @androidx.annotation.AttrRes
        public static final int behavior_autoHide = 282;

        @androidx.annotation.AttrRes
        public static final int behavior_autoShrink = 283;

        @androidx.annotation.AttrRes
        public static final int behavior_draggable = 284;

        @androidx.annotation.AttrRes
        public static final int behavior_expandedOffset = 285;

        @androidx.annotation.AttrRes
        public static final int behavior_fitToContents = 286;

        @androidx.annotation.AttrRes
        public static final int behavior_halfExpandedRatio = 287;

        @androidx.annotation.AttrRes
        public static final int behavior_hideable = 288;

        @androidx.annotation.AttrRes
        public static final int behavior_overlapTop = 289;

        @androidx.annotation.AttrRes
        public static final int behavior_peekHeight = 290;

        @androidx.annotation.AttrRes
        public static final int behavior_saveFlags = 291;

        @androidx.annotation.AttrRes
        public static final int behavior_skipCollapsed = 292;

        @androidx.annotation.AttrRes
        public static final int bgColor = 293;

        @androidx.annotation.AttrRes
        public static final int blendSrc = 294;

        @androidx.annotation.AttrRes
        public static final int bnbActiveColor = 295;

        @androidx.annotation.AttrRes
        public static final int bnbAnimationDuration = 296;

        @androidx.annotation.AttrRes
        public static final int bnbAutoHideEnabled = 297;

        @androidx.annotation.AttrRes
        public static final int bnbBackgroundColor = 298;

        @androidx.annotation.AttrRes
        public static final int bnbBackgroundStyle = 299;

        @androidx.annotation.AttrRes
        public static final int bnbElevation = 300;

        @androidx.annotation.AttrRes
        public static final int bnbInactiveColor = 301;

        @androidx.annotation.AttrRes
        public static final int bnbMode = 302;

        @androidx.annotation.AttrRes
        public static final int borderRound = 303;

        @androidx.annotation.AttrRes
        public static final int borderRoundPercent = 304;

        @androidx.annotation.AttrRes
        public static final int borderWidth = 305;

        @androidx.annotation.AttrRes
        public static final int borderlessButtonStyle = 306;

        @androidx.annotation.AttrRes
        public static final int bottomAppBarStyle = 307;

        @androidx.annotation.AttrRes
        public static final int bottomLeftRadius = 308;

        @androidx.annotation.AttrRes
        public static final int bottomNavigationStyle = 309;

        @androidx.annotation.AttrRes
        public static final int bottomRightRadius = 310;

        @androidx.annotation.AttrRes
        public static final int bottomSheetDialogTheme = 311;

        @androidx.annotation.AttrRes
        public static final int bottomSheetStyle = 312;

        /**
         * bottom_line_match_parent (313) follows bottomSheetStyle (312) because the character
         * after "bottom" is 'S' in one and '_' in the other, and 'S' sorts first.
         */
        @androidx.annotation.AttrRes
        public static final int bottom_line_match_parent = 313;

        @androidx.annotation.AttrRes
        public static final int bottom_line_visible = 314;

        @androidx.annotation.AttrRes
        public static final int bottom_short_line_visible = 315;

        @androidx.annotation.AttrRes
        public static final int boxBackgroundColor = 316;

        @androidx.annotation.AttrRes
        public static final int boxBackgroundMode = 317;

        @androidx.annotation.AttrRes
        public static final int boxCollapsedPaddingTop = 318;

        @androidx.annotation.AttrRes
        public static final int boxCornerRadiusBottomEnd = 319;

        @androidx.annotation.AttrRes
        public static final int boxCornerRadiusBottomStart = 320;

        @androidx.annotation.AttrRes
        public static final int boxCornerRadiusTopEnd = 321;

        @androidx.annotation.AttrRes
        public static final int boxCornerRadiusTopStart = 322;

        @androidx.annotation.AttrRes
        public static final int boxStrokeColor = 323;

        @androidx.annotation.AttrRes
        public static final int boxStrokeErrorColor = 324;

        @androidx.annotation.AttrRes
        public static final int boxStrokeWidth = 325;

        @androidx.annotation.AttrRes
        public static final int boxStrokeWidthFocused = 326;

        @androidx.annotation.AttrRes
        public static final int brightness = 327;

        @androidx.annotation.AttrRes
        public static final int btnHeight = 328;

        @androidx.annotation.AttrRes
        public static final int btnText = 329;

        @androidx.annotation.AttrRes
        public static final int btnWidth = 330;

        @androidx.annotation.AttrRes
        public static final int buffered_color = 331;

        @androidx.annotation.AttrRes
        public static final int buttonBarButtonStyle = 332;

        @androidx.annotation.AttrRes
        public static final int buttonBarNegativeButtonStyle = 333;

        @androidx.annotation.AttrRes
        public static final int buttonBarNeutralButtonStyle = 334;

        @androidx.annotation.AttrRes
        public static final int buttonBarPositiveButtonStyle = 335;

        @androidx.annotation.AttrRes
        public static final int buttonBarStyle = 336;

        @androidx.annotation.AttrRes
        public static final int buttonCompat = 337;

        @androidx.annotation.AttrRes
        public static final int buttonGravity = 338;

        @androidx.annotation.AttrRes
        public static final int buttonIconDimen = 339;

        @androidx.annotation.AttrRes
        public static final int buttonPanelSideLayout = 340;

        @androidx.annotation.AttrRes
        public static final int buttonStyle = 341;

        @androidx.annotation.AttrRes
        public static final int buttonStyleSmall = 342;

        @androidx.annotation.AttrRes
        public static final int buttonTint = 343;

        @androidx.annotation.AttrRes
        public static final int buttonTintMode = 344;

        /**
         * The bx_ names (345 to 348) sit after buttonTintMode because 'x' sorts after 'u'. Within
         * the group, bx_strokeWidth sorts before bx_unfinishedColor by the same character
         * comparison.
         */
        @androidx.annotation.AttrRes
        public static final int bx_finishedColor = 345;

        @androidx.annotation.AttrRes
        public static final int bx_strokeWidth = 346;

        @androidx.annotation.AttrRes
        public static final int bx_unfinishedColor = 347;

        @androidx.annotation.AttrRes
        public static final int bx_unfinishedStrokeWidth = 348;

        @androidx.annotation.AttrRes
        public static final int canLoop = 349;

        @androidx.annotation.AttrRes
        public static final int cardBackgroundColor = 350;

        @androidx.annotation.AttrRes
        public static final int cardCornerRadius = 351;

        @androidx.annotation.AttrRes
        public static final int cardElevation = 352;

        @androidx.annotation.AttrRes
        public static final int cardForegroundColor = 353;

        @androidx.annotation.AttrRes
        public static final int cardMaxElevation = 354;

        @androidx.annotation.AttrRes
        public static final int cardPreventCornerOverlap = 355;

        @androidx.annotation.AttrRes
        public static final int cardUseCompatPadding = 356;

        @androidx.annotation.AttrRes
        public static final int cardViewStyle = 357;

        @androidx.annotation.AttrRes
        public static final int carousel_backwardTransition = 358;

        @androidx.annotation.AttrRes
        public static final int carousel_emptyViewsBehavior = 359;

        @androidx.annotation.AttrRes
        public static final int carousel_firstView = 360;

        @androidx.annotation.AttrRes
        public static final int carousel_forwardTransition = 361;

        @androidx.annotation.AttrRes
        public static final int carousel_infinite = 362;

        @androidx.annotation.AttrRes
        public static final int carousel_nextState = 363;

        @androidx.annotation.AttrRes
        public static final int carousel_previousState = 364;

        @androidx.annotation.AttrRes
        public static final int carousel_touchUpMode = 365;

        /**
         * carousel_touchUp_dampeningFactor (366) follows carousel_touchUpMode (365) because 'M'
         * sorts before '_'. The velocityThreshold entry (367) then follows because 'd' sorts
         * before 'v'.
         */
        @androidx.annotation.AttrRes
        public static final int carousel_touchUp_dampeningFactor = 366;

        @androidx.annotation.AttrRes
        public static final int carousel_touchUp_velocityThreshold = 367;

        @androidx.annotation.AttrRes
        public static final int cat_view_height = 368;

        @androidx.annotation.AttrRes
        public static final int cat_view_width = 369;

        @androidx.annotation.AttrRes
        public static final int cell_arrowBold = 370;

        @androidx.annotation.AttrRes
        public static final int cell_arrowColor = 371;

        @androidx.annotation.AttrRes
        public static final int cell_arrowSize = 372;

        @androidx.annotation.AttrRes
        public static final int cell_arrowText = 373;

        @androidx.annotation.AttrRes
        public static final int cell_bottomLine = 374;

        @androidx.annotation.AttrRes
        public static final int cell_bottomLineMarginLeft = 375;

        @androidx.annotation.AttrRes
        public static final int cell_bottomLineMarginRight = 376;

        @androidx.annotation.AttrRes
        public static final int cell_leftPadding = 377;

        @androidx.annotation.AttrRes
        public static final int cell_rightPadding = 378;

        @androidx.annotation.AttrRes
        public static final int cell_showArrow = 379;

        @androidx.annotation.AttrRes
        public static final int cell_showSwitch = 380;

        @androidx.annotation.AttrRes
        public static final int cell_subTitleBold = 381;

        @androidx.annotation.AttrRes
        public static final int cell_subTitleColor = 382;

        @androidx.annotation.AttrRes
        public static final int cell_subTitleSize = 383;

        @androidx.annotation.AttrRes
        public static final int cell_subTitleText = 384;

        @androidx.annotation.AttrRes
        public static final int cell_switchChecked = 385;

        @androidx.annotation.AttrRes
        public static final int cell_switchEnable = 386;

        @androidx.annotation.AttrRes
        public static final int cell_titleBold = 387;

        @androidx.annotation.AttrRes
        public static final int cell_titleColor = 388;

        @androidx.annotation.AttrRes
        public static final int cell_titleSize = 389;

        @androidx.annotation.AttrRes
        public static final int cell_titleText = 390;

        @androidx.annotation.AttrRes
        public static final int cell_topLine = 391;

        @androidx.annotation.AttrRes
        public static final int cell_topLineMarginLeft = 392;

        @androidx.annotation.AttrRes
        public static final int cell_topLineMarginRight = 393;

        @androidx.annotation.AttrRes
        public static final int centered = 394;

        @androidx.annotation.AttrRes
        public static final int chainUseRtl = 395;

        @androidx.annotation.AttrRes
        public static final int chat_follow_margin = 396;

        @androidx.annotation.AttrRes
        public static final int chatroom_isAutoDisplay = 397;

        @androidx.annotation.AttrRes
        public static final int chatroom_isAutoFit = 398;

        @androidx.annotation.AttrRes
        public static final int chatroom_speed = 399;

        @androidx.annotation.AttrRes
        public static final int checkCircle_backgroundColor = 400;

        @androidx.annotation.AttrRes
        public static final int checkCircle_borderColor = 401;

        @androidx.annotation.AttrRes
        public static final int checkboxStyle = 402;

        @androidx.annotation.AttrRes
        public static final int checkedButton = 403;

        @androidx.annotation.AttrRes
        public static final int checkedChip = 404;

        @androidx.annotation.AttrRes
        public static final int checkedIcon = 405;

        @androidx.annotation.AttrRes
        public static final int checkedIconEnabled = 406;

        @androidx.annotation.AttrRes
        public static final int checkedIconMargin = 407;

        @androidx.annotation.AttrRes
        public static final int checkedIconSize = 408;

        @androidx.annotation.AttrRes
        public static final int checkedIconTint = 409;

        @androidx.annotation.AttrRes
        public static final int checkedIconVisible = 410;

        @androidx.annotation.AttrRes
        public static final int checkedTextViewStyle = 411;

        @androidx.annotation.AttrRes
        public static final int chipBackgroundColor = 412;

        @androidx.annotation.AttrRes
        public static final int chipCornerRadius = 413;

        @androidx.annotation.AttrRes
        public static final int chipEndPadding = 414;

        @androidx.annotation.AttrRes
        public static final int chipGroupStyle = 415;

        @androidx.annotation.AttrRes
        public static final int chipIcon = 416;

        @androidx.annotation.AttrRes
        public static final int chipIconEnabled = 417;

        @androidx.annotation.AttrRes
        public static final int chipIconSize = 418;

        @androidx.annotation.AttrRes
        public static final int chipIconTint = 419;

        @androidx.annotation.AttrRes
        public static final int chipIconVisible = 420;

        @androidx.annotation.AttrRes
        public static final int chipMinHeight = 421;

        @androidx.annotation.AttrRes
        public static final int chipMinTouchTargetSize = 422;

        @androidx.annotation.AttrRes
        public static final int chipSpacing = 423;

        @androidx.annotation.AttrRes
        public static final int chipSpacingHorizontal = 424;

        @androidx.annotation.AttrRes
        public static final int chipSpacingVertical = 425;

        @androidx.annotation.AttrRes
        public static final int chipStandaloneStyle = 426;

        @androidx.annotation.AttrRes
        public static final int chipStartPadding = 427;

        @androidx.annotation.AttrRes
        public static final int chipStrokeColor = 428;

        @androidx.annotation.AttrRes
        public static final int chipStrokeWidth = 429;

        @androidx.annotation.AttrRes
        public static final int chipStyle = 430;

        @androidx.annotation.AttrRes
        public static final int chipSurfaceColor = 431;

        /**
         * The ci_ names begin at 432, right after chipSurfaceColor (431), because "ci" sorts after
         * "ch". Within the group, ci_aspect_ratio_h (432) precedes ci_aspect_ratio_w (433).
         */
        @androidx.annotation.AttrRes
        public static final int ci_aspect_ratio_h = 432;

        @androidx.annotation.AttrRes
        public static final int ci_aspect_ratio_w = 433;

        @androidx.annotation.AttrRes
        public static final int ci_border_color = 434;

        @androidx.annotation.AttrRes
        public static final int ci_border_width = 435;

        @androidx.annotation.AttrRes
        public static final int ci_corner_color = 436;

        @androidx.annotation.AttrRes
        public static final int ci_corner_width = 437;

        @androidx.annotation.AttrRes
        public static final int ci_crop_scale = 438;

        @androidx.annotation.AttrRes
        public static final int ci_crop_shape = 439;

        @androidx.annotation.AttrRes
        public static final int ci_draw_grid = 440;

        @androidx.annotation.AttrRes
        public static final int ci_dynamic_aspect_ratio = 441;

        @androidx.annotation.AttrRes
        public static final int ci_grid_color = 442;

        @androidx.annotation.AttrRes
        public static final int ci_grid_width = 443;

        @androidx.annotation.AttrRes
        public static final int ci_initial_position = 444;

        @androidx.annotation.AttrRes
        public static final int ci_max_scale = 445;

        @androidx.annotation.AttrRes
        public static final int ci_min_crop_height = 446;

        @androidx.annotation.AttrRes
        public static final int ci_min_crop_width = 447;

        @androidx.annotation.AttrRes
        public static final int ci_overlay_color = 448;

        @androidx.annotation.AttrRes
        public static final int ci_scale_enabled = 449;

        @androidx.annotation.AttrRes
        public static final int ci_translation_enabled = 450;

        /**
         * circleColor (451) comes after ci_translation_enabled (450) because, after the shared
         * "ci", '_' sorts before 'r'.
         */
        @androidx.annotation.AttrRes
        public static final int circleColor = 451;

        @androidx.annotation.AttrRes
        public static final int circlePosition = 452;

        @androidx.annotation.AttrRes
        public static final int circleRadius = 453;

        @androidx.annotation.AttrRes
        public static final int circularProgressIndicatorStyle = 454;

        @androidx.annotation.AttrRes
        public static final int circularflow_angles = 455;

        @androidx.annotation.AttrRes
        public static final int circularflow_defaultAngle = 456;

        @androidx.annotation.AttrRes
        public static final int circularflow_defaultRadius = 457;

        @androidx.annotation.AttrRes
        public static final int circularflow_radiusInDP = 458;

        @androidx.annotation.AttrRes
        public static final int circularflow_viewCenter = 459;

        @androidx.annotation.AttrRes
        public static final int clearsAfterStop = 460;

        @androidx.annotation.AttrRes
        public static final int clearsTag = 461;

        @androidx.annotation.AttrRes
        public static final int clickAction = 462;

        @androidx.annotation.AttrRes
        public static final int clockFaceBackgroundColor = 463;

        @androidx.annotation.AttrRes
        public static final int clockHandColor = 464;

        @androidx.annotation.AttrRes
        public static final int clockIcon = 465;

        @androidx.annotation.AttrRes
        public static final int clockNumberTextColor = 466;

        @androidx.annotation.AttrRes
        public static final int closeIcon = 467;

        @androidx.annotation.AttrRes
        public static final int closeIconEnabled = 468;

        @androidx.annotation.AttrRes
        public static final int closeIconEndPadding = 469;

        @androidx.annotation.AttrRes
        public static final int closeIconSize = 470;

        @androidx.annotation.AttrRes
        public static final int closeIconStartPadding = 471;

        @androidx.annotation.AttrRes
        public static final int closeIconTint = 472;

        @androidx.annotation.AttrRes
        public static final int closeIconVisible = 473;

        @androidx.annotation.AttrRes
        public static final int closeItemLayout = 474;

        @androidx.annotation.AttrRes
        public static final int collapseContentDescription = 475;

        @androidx.annotation.AttrRes
        public static final int collapseIcon = 476;

        @androidx.annotation.AttrRes
        public static final int collapsedSize = 477;

        @androidx.annotation.AttrRes
        public static final int collapsedTitleGravity = 478;

        @androidx.annotation.AttrRes
        public static final int collapsedTitleTextAppearance = 479;

        @androidx.annotation.AttrRes
        public static final int collapsingToolbarLayoutStyle = 480;

        /**
         * color (481) is the shortest name with this prefix, so it precedes colorAccent (482) and
         * every other color-prefixed field. It is an ordinary field name and is read as
         * R2.attr.color.
         */
        @androidx.annotation.AttrRes
        public static final int color = 481;

        @androidx.annotation.AttrRes
        public static final int colorAccent = 482;

        @androidx.annotation.AttrRes
        public static final int colorBackgroundFloating = 483;

        @androidx.annotation.AttrRes
        public static final int colorButtonNormal = 484;

        @androidx.annotation.AttrRes
        public static final int colorControlActivated = 485;

        @androidx.annotation.AttrRes
        public static final int colorControlHighlight = 486;

        @androidx.annotation.AttrRes
        public static final int colorControlNormal = 487;

        @androidx.annotation.AttrRes
        public static final int colorError = 488;

        @androidx.annotation.AttrRes
        public static final int colorOnBackground = 489;

        @androidx.annotation.AttrRes
        public static final int colorOnError = 490;

        @androidx.annotation.AttrRes
        public static final int colorOnPrimary = 491;

        @androidx.annotation.AttrRes
        public static final int colorOnPrimarySurface = 492;

        @androidx.annotation.AttrRes
        public static final int colorOnSecondary = 493;

        @androidx.annotation.AttrRes
        public static final int colorOnSurface = 494;

        @androidx.annotation.AttrRes
        public static final int colorPrimary = 495;

        @androidx.annotation.AttrRes
        public static final int colorPrimaryDark = 496;

        @androidx.annotation.AttrRes
        public static final int colorPrimarySurface = 497;

        @androidx.annotation.AttrRes
        public static final int colorPrimaryVariant = 498;

        @androidx.annotation.AttrRes
        public static final int colorSecondary = 499;

        @androidx.annotation.AttrRes
        public static final int colorSecondaryVariant = 500;

        @androidx.annotation.AttrRes
        public static final int colorSurface = 501;

        @androidx.annotation.AttrRes
        public static final int colorSwitchThumbNormal = 502;

        /**
         * commitIcon (503) follows colorSwitchThumbNormal (502) because "com" sorts after "col".
         */
        @androidx.annotation.AttrRes
        public static final int commitIcon = 503;

        @androidx.annotation.AttrRes
        public static final int constraintRotate = 504;

        @androidx.annotation.AttrRes
        public static final int constraintSet = 505;

        @androidx.annotation.AttrRes
        public static final int constraintSetEnd = 506;

        @androidx.annotation.AttrRes
        public static final int constraintSetStart = 507;

        /**
         * constraint_referenced_ids (508) sits between constraintSetStart (507) and constraints
         * (510). After "constraint", 'S' sorts before '_', and '_' sorts before 's'.
         */
        @androidx.annotation.AttrRes
        public static final int constraint_referenced_ids = 508;

        @androidx.annotation.AttrRes
        public static final int constraint_referenced_tags = 509;

        @androidx.annotation.AttrRes
        public static final int constraints = 510;

        /**
         * content (511) precedes contentDescription (512) under the prefix rule. The content_
         * names (527 to 537) come only after every contentX name, because '_' sorts after all
         * uppercase letters.
         */
        @androidx.annotation.AttrRes
        public static final int content = 511;

        @androidx.annotation.AttrRes
        public static final int contentDescription = 512;

        @androidx.annotation.AttrRes
        public static final int contentInsetEnd = 513;

        @androidx.annotation.AttrRes
        public static final int contentInsetEndWithActions = 514;

        @androidx.annotation.AttrRes
        public static final int contentInsetLeft = 515;

        @androidx.annotation.AttrRes
        public static final int contentInsetRight = 516;

        @androidx.annotation.AttrRes
        public static final int contentInsetStart = 517;

        @androidx.annotation.AttrRes
        public static final int contentInsetStartWithNavigation = 518;

        @androidx.annotation.AttrRes
        public static final int contentPadding = 519;

        @androidx.annotation.AttrRes
        public static final int contentPaddingBottom = 520;

        @androidx.annotation.AttrRes
        public static final int contentPaddingEnd = 521;

        @androidx.annotation.AttrRes
        public static final int contentPaddingLeft = 522;

        @androidx.annotation.AttrRes
        public static final int contentPaddingRight = 523;

        @androidx.annotation.AttrRes
        public static final int contentPaddingStart = 524;

        @androidx.annotation.AttrRes
        public static final int contentPaddingTop = 525;

        @androidx.annotation.AttrRes
        public static final int contentScrim = 526;

        /**
         * content_background (527) is the first of the underscore group. It directly follows
         * contentScrim (526), the last camelCase content name.
         */
        @androidx.annotation.AttrRes
        public static final int content_background = 527;

        @androidx.annotation.AttrRes
        public static final int content_gravity = 528;

        @androidx.annotation.AttrRes
        public static final int content_hint = 529;

        @androidx.annotation.AttrRes
        public static final int content_hint_color = 530;

        @androidx.annotation.AttrRes
        public static final int content_label = 531;

        @androidx.annotation.AttrRes
        public static final int content_padding = 532;

        @androidx.annotation.AttrRes
        public static final int content_singleline = 533;

        @androidx.annotation.AttrRes
        public static final int content_textcolor = 534;

        @androidx.annotation.AttrRes
        public static final int content_textsize = 535;

        @androidx.annotation.AttrRes
        public static final int content_type = 536;

        @androidx.annotation.AttrRes
        public static final int content_weight = 537;

        @androidx.annotation.AttrRes
        public static final int contrast = 538;

        @androidx.annotation.AttrRes
        public static final int controlBackground = 539;

        @androidx.annotation.AttrRes
        public static final int controller_layout_id = 540;

        @androidx.annotation.AttrRes
        public static final int coordinatorLayoutStyle = 541;

        @androidx.annotation.AttrRes
        public static final int cornerFamily = 542;

        @androidx.annotation.AttrRes
        public static final int cornerFamilyBottomLeft = 543;

        @androidx.annotation.AttrRes
        public static final int cornerFamilyBottomRight = 544;

        @androidx.annotation.AttrRes
        public static final int cornerFamilyTopLeft = 545;

        @androidx.annotation.AttrRes
        public static final int cornerFamilyTopRight = 546;

        @androidx.annotation.AttrRes
        public static final int cornerRadius = 547;

        @androidx.annotation.AttrRes
        public static final int cornerSize = 548;

        @androidx.annotation.AttrRes
        public static final int cornerSizeBottomLeft = 549;

        @androidx.annotation.AttrRes
        public static final int cornerSizeBottomRight = 550;

        @androidx.annotation.AttrRes
        public static final int cornerSizeTopLeft = 551;

        @androidx.annotation.AttrRes
        public static final int cornerSizeTopRight = 552;

        @androidx.annotation.AttrRes
        public static final int counterEnabled = 553;

        @androidx.annotation.AttrRes
        public static final int counterMaxLength = 554;

        @androidx.annotation.AttrRes
        public static final int counterOverflowTextAppearance = 555;

        @androidx.annotation.AttrRes
        public static final int counterOverflowTextColor = 556;

        @androidx.annotation.AttrRes
        public static final int counterTextAppearance = 557;

        @androidx.annotation.AttrRes
        public static final int counterTextColor = 558;

        /**
         * The crop_civ_ names (559 to 563) follow counterTextColor (558) because "cr" sorts after
         * "co".
         */
        @androidx.annotation.AttrRes
        public static final int crop_civ_border_color = 559;

        @androidx.annotation.AttrRes
        public static final int crop_civ_border_overlay = 560;

        @androidx.annotation.AttrRes
        public static final int crop_civ_border_width = 561;

        @androidx.annotation.AttrRes
        public static final int crop_civ_circle_background_color = 562;

        @androidx.annotation.AttrRes
        public static final int crop_civ_fill_color = 563;

        @androidx.annotation.AttrRes
        public static final int crossfade = 564;

        @androidx.annotation.AttrRes
        public static final int currentState = 565;

        @androidx.annotation.AttrRes
        public static final int curveFit = 566;

        @androidx.annotation.AttrRes
        public static final int customBoolean = 567;

        @androidx.annotation.AttrRes
        public static final int customColorDrawableValue = 568;

        @androidx.annotation.AttrRes
        public static final int customColorValue = 569;

        @androidx.annotation.AttrRes
        public static final int customDimension = 570;

        @androidx.annotation.AttrRes
        public static final int customFloatValue = 571;

        @androidx.annotation.AttrRes
        public static final int customIntegerValue = 572;

        @androidx.annotation.AttrRes
        public static final int customNavigationLayout = 573;

        @androidx.annotation.AttrRes
        public static final int customPixelDimension = 574;

        @androidx.annotation.AttrRes
        public static final int customReference = 575;

        @androidx.annotation.AttrRes
        public static final int customStringValue = 576;

        /**
         * The custom_ names (577 to 582) follow customStringValue (576) because '_' sorts after
         * every uppercase letter that follows "custom" in the camelCase names.
         */
        @androidx.annotation.AttrRes
        public static final int custom_auto_deselect = 577;

        @androidx.annotation.AttrRes
        public static final int custom_horizontal_space = 578;

        @androidx.annotation.AttrRes
        public static final int custom_max_line = 579;

        @androidx.annotation.AttrRes
        public static final int custom_max_select = 580;

        @androidx.annotation.AttrRes
        public static final int custom_tag_gravity = 581;

        @androidx.annotation.AttrRes
        public static final int custom_vertical_space = 582;

        /**
         * data (583) precedes dataPattern (584) under the prefix rule.
         */
        @androidx.annotation.AttrRes
        public static final int data = 583;

        @androidx.annotation.AttrRes
        public static final int dataPattern = 584;

        @androidx.annotation.AttrRes
        public static final int dayInvalidStyle = 585;

        @androidx.annotation.AttrRes
        public static final int daySelectedStyle = 586;

        @androidx.annotation.AttrRes
        public static final int dayStyle = 587;

        @androidx.annotation.AttrRes
        public static final int dayTodayStyle = 588;

        @androidx.annotation.AttrRes
        public static final int defaultDuration = 589;

        @androidx.annotation.AttrRes
        public static final int defaultNavHost = 590;

        @androidx.annotation.AttrRes
        public static final int defaultQueryHint = 591;

        @androidx.annotation.AttrRes
        public static final int defaultState = 592;

        /**
         * default_artwork (593) follows defaultState (592) because 'S' sorts before '_'. It
         * precedes delay_time (594) because "def" sorts before "del".
         */
        @androidx.annotation.AttrRes
        public static final int default_artwork = 593;

        @androidx.annotation.AttrRes
        public static final int delay_time = 594;

        @androidx.annotation.AttrRes
        public static final int deltaPolarAngle = 595;

        @androidx.annotation.AttrRes
        public static final int deltaPolarRadius = 596;

        @androidx.annotation.AttrRes
        public static final int deriveConstraintsFrom = 597;

        @androidx.annotation.AttrRes
        public static final int destination = 598;

        @androidx.annotation.AttrRes
        public static final int dialogCornerRadius = 599;

        @androidx.annotation.AttrRes
        public static final int dialogPreferredPadding = 600;

        @androidx.annotation.AttrRes
        public static final int dialogTheme = 601;

        @androidx.annotation.AttrRes
        public static final int displayOptions = 602;

        @androidx.annotation.AttrRes
        public static final int divider = 603;

        @androidx.annotation.AttrRes
        public static final int dividerDrawable = 604;

        @androidx.annotation.AttrRes
        public static final int dividerDrawableHorizontal = 605;

        @androidx.annotation.AttrRes
        public static final int dividerDrawableVertical = 606;

        @androidx.annotation.AttrRes
        public static final int dividerHorizontal = 607;

        @androidx.annotation.AttrRes
        public static final int dividerPadding = 608;

        /**
         * dividerText is the last field and holds the highest value, 609 = 248 + 361. A new name
         * placed here by sort order, keeping both the ordering and the gap-free numbering, would
         * take 610. A name inserted anywhere earlier would shift every later value up by one, and
         * every class that reads these constants would then need recompiling.
         */
        @androidx.annotation.AttrRes
        public static final int dividerText = 609;
    }
}
