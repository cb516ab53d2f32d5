package com.zalvozo.basicroom;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds resource IDs as compile-time constants. Each field is a static final int with a literal
 * value, so Java copies the number into every class that reads it rather than looking up this
 * field at run time. If a value here changes, every class that uses it must be recompiled too.
 * Otherwise the old number stays in the compiled callers.
 */
public final class R2 {

  /**
   * Attribute constants, numbered consecutively from 11334 up to 11521 with no gaps, which makes
   * 188 entries. The numbers are plain ints with no attribute array paired with them in this
   * class.
   */
  public static final class styleable {

    
    @StyleableRes
    public static final int TextInputLayout_suffixTextAppearance = 11334;
    
    @StyleableRes
    public static final int TextInputLayout_suffixTextColor = 11335;
    
    @StyleableRes
    public static final int ThemeEnforcement_android_textAppearance = 11336;
    
    @StyleableRes
    public static final int ThemeEnforcement_enforceMaterialTheme = 11337;
    
    @StyleableRes
    public static final int ThemeEnforcement_enforceTextAppearance = 11338;
    
    @StyleableRes
    public static final int Toolbar_android_gravity = 11339;
    
    @StyleableRes
    public static final int Toolbar_android_minHeight = 11340;
    
    @StyleableRes
    public static final int Toolbar_buttonGravity = 11341;
    
    @StyleableRes
    public static final int Toolbar_collapseContentDescription = 11342;
    
    @StyleableRes
    public static final int Toolbar_collapseIcon = 11343;
    
    @StyleableRes
    public static final int Toolbar_contentInsetEnd = 11344;
    
    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions = 11345;
    
    @StyleableRes
    public static final int Toolbar_contentInsetLeft = 11346;
    
    @StyleableRes
    public static final int Toolbar_contentInsetRight = 11347;
    
    @StyleableRes
    public static final int Toolbar_contentInsetStart = 11348;
    
    @StyleableRes
    public static final int Toolbar_contentInsetStartWithNavigation = 11349;
    
    @StyleableRes
    public static final int Toolbar_logo = 11350;
    
    @StyleableRes
    public static final int Toolbar_logoDescription = 11351;
    
    @StyleableRes
    public static final int Toolbar_maxButtonHeight = 11352;
    
    @StyleableRes
    public static final int Toolbar_menu = 11353;
    
    @StyleableRes
    public static final int Toolbar_navigationContentDescription = 11354;
    
    @StyleableRes
    public static final int Toolbar_navigationIcon = 11355;
    
    @StyleableRes
    public static final int Toolbar_popupTheme = 11356;
    
    @StyleableRes
    public static final int Toolbar_subtitle = 11357;
    
    @StyleableRes
    public static final int Toolbar_subtitleTextAppearance = 11358;
    
    @StyleableRes
    public static final int Toolbar_subtitleTextColor = 11359;
    
    @StyleableRes
    public static final int Toolbar_title = 11360;
    
    @StyleableRes
    public static final int Toolbar_titleMargin = 11361;
    
    @StyleableRes
    public static final int Toolbar_titleMarginBottom = 11362;
    
    @StyleableRes
    public static final int Toolbar_titleMarginEnd = 11363;
    
    @StyleableRes
    public static final int Toolbar_titleMarginStart = 11364;
    
    @StyleableRes
    public static final int Toolbar_titleMarginTop = 11365;
    
    @StyleableRes
    public static final int Toolbar_titleMargins = 11366;
    
    @StyleableRes
    public static final int Toolbar_titleTextAppearance = 11367;
    
    @StyleableRes
    public static final int Toolbar_titleTextColor = 11368;
    
    @StyleableRes
    public static final int Tooltip_android_layout_margin = 11369;
    
    @StyleableRes
    public static final int Tooltip_android_minHeight = 11370;
    
    @StyleableRes
    public static final int Tooltip_android_minWidth = 11371;
    
    @StyleableRes
    public static final int Tooltip_android_padding = 11372;
    
    @StyleableRes
    public static final int Tooltip_android_text = 11373;
    
    @StyleableRes
    public static final int Tooltip_android_textAppearance = 11374;
    
    @StyleableRes
    public static final int Tooltip_backgroundTint = 11375;
    
    /**
     * The srl attributes keep their spelling as it stands, including FloorRage, MaxRage and
     * RefreshRage. A constant name must match its attribute's name exactly, so it cannot be
     * renamed here alone.
     */
    @StyleableRes
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 11376;
    
    @StyleableRes
    public static final int TwoLevelHeader_srlEnableTwoLevel = 11377;
    
    @StyleableRes
    public static final int TwoLevelHeader_srlFloorDuration = 11378;
    
    @StyleableRes
    public static final int TwoLevelHeader_srlFloorRage = 11379;
    
    @StyleableRes
    public static final int TwoLevelHeader_srlMaxRage = 11380;
    
    @StyleableRes
    public static final int TwoLevelHeader_srlRefreshRage = 11381;
    
    @StyleableRes
    public static final int VerticalTabLayout_indicator_color = 11382;
    
    @StyleableRes
    public static final int VerticalTabLayout_indicator_corner_radius = 11383;
    
    @StyleableRes
    public static final int VerticalTabLayout_indicator_height = 11384;
    
    @StyleableRes
    public static final int VerticalTabLayout_indicator_margin_left = 11385;
    
    @StyleableRes
    public static final int VerticalTabLayout_indicator_width = 11386;
    
    @StyleableRes
    public static final int VerticalTabLayout_normal_bg_color = 11387;
    
    @StyleableRes
    public static final int VerticalTabLayout_selected_bg_color = 11388;
    
    @StyleableRes
    public static final int VerticalTabLayout_tab_height = 11389;
    
    @StyleableRes
    public static final int VerticalTabLayout_title_normal_textColor = 11390;
    
    @StyleableRes
    public static final int VerticalTabLayout_title_normal_textSize = 11391;
    
    @StyleableRes
    public static final int VerticalTabLayout_title_select_textColor = 11392;
    
    @StyleableRes
    public static final int VerticalTabLayout_title_select_textSize = 11393;
    
    /**
     * View_paddingEnd and View_paddingStart are separate constants from View_android_focusable and
     * View_android_theme. Keeping or removing one of them has no effect on the others.
     */
    @StyleableRes
    public static final int View_android_focusable = 11394;
    
    @StyleableRes
    public static final int View_android_theme = 11395;
    
    @StyleableRes
    public static final int View_paddingEnd = 11396;
    
    @StyleableRes
    public static final int View_paddingStart = 11397;
    
    @StyleableRes
    public static final int View_theme = 11398;
    
    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 11399;
    
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 11400;
    
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 11401;
    
    @StyleableRes
    public static final int ViewPager2_android_orientation = 11402;
    
    @StyleableRes
    public static final int ViewStubCompat_android_id = 11403;
    
    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId = 11404;
    
    @StyleableRes
    public static final int ViewStubCompat_android_layout = 11405;
    
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_bar_title = 11406;
    
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_left_image = 11407;
    
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_left_image_visible = 11408;
    
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_left_text = 11409;
    
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_right_image_visible = 11410;
    
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_right_text = 11411;
    
    @StyleableRes
    public static final int WheelHorizontalView_selectionDividerWidth = 11412;
    
    @StyleableRes
    public static final int WheelVerticalView_selectionDividerHeight = 11413;
    
    @StyleableRes
    public static final int WithoutPaddingTextView_allNumNotEdit = 11414;
    
    @StyleableRes
    public static final int YppImageView_iv_blurRadius = 11415;
    
    @StyleableRes
    public static final int YppImageView_iv_circleType = 11416;
    
    @StyleableRes
    public static final int YppImageView_iv_enableCorner = 11417;
    
    @StyleableRes
    public static final int YppImageView_iv_errorDrawable = 11418;
    
    @StyleableRes
    public static final int YppImageView_iv_fade = 11419;
    
    @StyleableRes
    public static final int YppImageView_iv_fadeTime = 11420;
    
    @StyleableRes
    public static final int YppImageView_iv_placeHolder = 11421;
    
    @StyleableRes
    public static final int YppImageView_iv_radius = 11422;
    
    @StyleableRes
    public static final int YppImageView_iv_strokeColor = 11423;
    
    @StyleableRes
    public static final int YppImageView_iv_strokeWidth = 11424;
    
    /**
     * Entries are ordered by character code, and every uppercase letter sorts before any lowercase
     * one. That is why names starting with a lowercase letter come after YppImageView instead of
     * being mixed in alphabetically. A name added by hand in dictionary position would break both
     * that order and the run of consecutive numbers.
     */
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 11425;
    
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 11426;
    
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 11427;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 11428;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 11429;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 11430;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_dimmed_color = 11431;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_color = 11432;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_stroke_size = 11433;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_color = 11434;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_column_count = 11435;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_row_count = 11436;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 11437;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_frame = 11438;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_grid = 11439;
    
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 11440;
    
    @StyleableRes
    public static final int vericationCodeView_vcv_et_bg = 11441;
    
    @StyleableRes
    public static final int vericationCodeView_vcv_et_cursor = 11442;
    
    @StyleableRes
    public static final int vericationCodeView_vcv_et_inputType = 11443;
    
    @StyleableRes
    public static final int vericationCodeView_vcv_et_number = 11444;
    
    @StyleableRes
    public static final int vericationCodeView_vcv_et_text_color = 11445;
    
    @StyleableRes
    public static final int vericationCodeView_vcv_et_text_size = 11446;
    
    @StyleableRes
    public static final int vericationCodeView_vcv_et_width = 11447;
    
    @StyleableRes
    public static final int viewGodCateGoryImageView_cat_view_height = 11448;
    
    @StyleableRes
    public static final int viewGodCateGoryImageView_cat_view_width = 11449;
    
    /**
     * Every yoga entry shares the yoga_yg_ prefix. The All, Horizontal, Vertical, Start, End and
     * side-specific variants of border, margin, padding and position are each their own constant.
     * No Java link connects yoga_yg_marginAll to yoga_yg_marginTop, so code that reads both has to
     * handle them separately.
     */
    @StyleableRes
    public static final int yoga_yg_alignContent = 11450;
    
    @StyleableRes
    public static final int yoga_yg_alignItems = 11451;
    
    @StyleableRes
    public static final int yoga_yg_alignSelf = 11452;
    
    @StyleableRes
    public static final int yoga_yg_aspectRatio = 11453;
    
    @StyleableRes
    public static final int yoga_yg_borderAll = 11454;
    
    @StyleableRes
    public static final int yoga_yg_borderBottom = 11455;
    
    @StyleableRes
    public static final int yoga_yg_borderEnd = 11456;
    
    @StyleableRes
    public static final int yoga_yg_borderHorizontal = 11457;
    
    @StyleableRes
    public static final int yoga_yg_borderLeft = 11458;
    
    @StyleableRes
    public static final int yoga_yg_borderRight = 11459;
    
    @StyleableRes
    public static final int yoga_yg_borderStart = 11460;
    
    @StyleableRes
    public static final int yoga_yg_borderTop = 11461;
    
    @StyleableRes
    public static final int yoga_yg_borderVertical = 11462;
    
    @StyleableRes
    public static final int yoga_yg_direction = 11463;
    
    @StyleableRes
    public static final int yoga_yg_display = 11464;
    
    @StyleableRes
    public static final int yoga_yg_flex = 11465;
    
    @StyleableRes
    public static final int yoga_yg_flexBasis = 11466;
    
    @StyleableRes
    public static final int yoga_yg_flexDirection = 11467;
    
    @StyleableRes
    public static final int yoga_yg_flexGrow = 11468;
    
    @StyleableRes
    public static final int yoga_yg_flexShrink = 11469;
    
    @StyleableRes
    public static final int yoga_yg_height = 11470;
    
    @StyleableRes
    public static final int yoga_yg_justifyContent = 11471;
    
    @StyleableRes
    public static final int yoga_yg_marginAll = 11472;
    
    @StyleableRes
    public static final int yoga_yg_marginBottom = 11473;
    
    @StyleableRes
    public static final int yoga_yg_marginEnd = 11474;
    
    @StyleableRes
    public static final int yoga_yg_marginHorizontal = 11475;
    
    @StyleableRes
    public static final int yoga_yg_marginLeft = 11476;
    
    @StyleableRes
    public static final int yoga_yg_marginRight = 11477;
    
    @StyleableRes
    public static final int yoga_yg_marginStart = 11478;
    
    @StyleableRes
    public static final int yoga_yg_marginTop = 11479;
    
    @StyleableRes
    public static final int yoga_yg_marginVertical = 11480;
    
    @StyleableRes
    public static final int yoga_yg_maxHeight = 11481;
    
    @StyleableRes
    public static final int yoga_yg_maxWidth = 11482;
    
    @StyleableRes
    public static final int yoga_yg_minHeight = 11483;
    
    @StyleableRes
    public static final int yoga_yg_minWidth = 11484;
    
    @StyleableRes
    public static final int yoga_yg_overflow = 11485;
    
    @StyleableRes
    public static final int yoga_yg_paddingAll = 11486;
    
    @StyleableRes
    public static final int yoga_yg_paddingBottom = 11487;
    
    @StyleableRes
    public static final int yoga_yg_paddingEnd = 11488;
    
    @StyleableRes
    public static final int yoga_yg_paddingHorizontal = 11489;
    
    @StyleableRes
    public static final int yoga_yg_paddingLeft = 11490;
    
    @StyleableRes
    public static final int yoga_yg_paddingRight = 11491;
    
    @StyleableRes
    public static final int yoga_yg_paddingStart = 11492;
    
    @StyleableRes
    public static final int yoga_yg_paddingTop = 11493;
    
    @StyleableRes
    public static final int yoga_yg_paddingVertical = 11494;
    
    @StyleableRes
    public static final int yoga_yg_positionAll = 11495;
    
    @StyleableRes
    public static final int yoga_yg_positionBottom = 11496;
    
    @StyleableRes
    public static final int yoga_yg_positionEnd = 11497;
    
    @StyleableRes
    public static final int yoga_yg_positionHorizontal = 11498;
    
    @StyleableRes
    public static final int yoga_yg_positionLeft = 11499;
    
    @StyleableRes
    public static final int yoga_yg_positionRight = 11500;
    
    @StyleableRes
    public static final int yoga_yg_positionStart = 11501;
    
    @StyleableRes
    public static final int yoga_yg_positionTop = 11502;
    
    @StyleableRes
    public static final int yoga_yg_positionType = 11503;
    
    @StyleableRes
    public static final int yoga_yg_positionVertical = 11504;
    
    @StyleableRes
    public static final int yoga_yg_width = 11505;
    
    @StyleableRes
    public static final int yoga_yg_wrap = 11506;
    
    /**
     * The last styleable entry is 11521. The style class starts its own sequence at 8174, so the
     * two ranges do not overlap in what is shown. A value from one class passed where the other
     * kind is expected is still a plain int to the compiler. Only the annotations let lint tell
     * them apart.
     */
    @StyleableRes
    public static final int zface_round_progressBar_zface_background_color = 11507;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_color_bg_width = 11508;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_end_angle = 11509;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_gradient_color_end = 11510;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_gradient_color_start = 11511;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_max = 11512;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_progress_shader = 11513;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_round_color = 11514;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_round_progress_color = 11515;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_round_width = 11516;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_start_angle = 11517;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_style = 11518;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_text_color = 11519;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_text_is_displayable = 11520;
    
    @StyleableRes
    public static final int zface_round_progressBar_zface_text_size = 11521;
  }

  public static final class style {

    
    /**
     * These fields are inlined into callers like the styleable ones. Moving a style to another
     * number therefore needs every user recompiled.
     */
    @StyleRes
    public static final int ActionBarBase = 8174;
    
    @StyleRes
    public static final int ActionBarTitleTextBase = 8175;
    
    @StyleRes
    public static final int ActionButton = 8176;
    
    @StyleRes
    public static final int AlbumPopAnimation = 8177;
    
    @StyleRes
    public static final int AlertButton = 8178;
    
    /**
     * Following the Android resource naming rule, a dot in a style name is written as an
     * underscore in the field name. The parent-and-child relation that dots express in resources
     * becomes a flat name here. AlertDialog_AppCompat and AlertDialog_AppCompat_Light are two
     * unrelated ints to Java.
     */
    @StyleRes
    public static final int AlertDialog_AppCompat = 8179;
    
    @StyleRes
    public static final int AlertDialog_AppCompat_Light = 8180;
    
    @StyleRes
    public static final int AndroidThemeColorAccentYellow = 8181;
    
    @StyleRes
    public static final int Animation_AppCompat_Dialog = 8182;
    
    @StyleRes
    public static final int Animation_AppCompat_DropDownUp = 8183;
    
    @StyleRes
    public static final int Animation_AppCompat_Tooltip = 8184;
    
    @StyleRes
    public static final int Animation_Design_BottomSheetDialog = 8185;
    
    @StyleRes
    public static final int Animation_MaterialComponents_BottomSheetDialog = 8186;
    
    @StyleRes
    public static final int AppBaseTheme = 8187;
    
    @StyleRes
    public static final int AppBaseTheme_Compat = 8188;
    
    @StyleRes
    public static final int AppConfigTheme = 8189;
    
    @StyleRes
    public static final int AppConfigTheme_Compat = 8190;
    
    @StyleRes
    public static final int AppRootTheme = 8191;
    
    @StyleRes
    public static final int AppRootTheme_Compat = 8192;
    
    @StyleRes
    public static final int AppTheme = 8193;
    
    @StyleRes
    public static final int AutoCompleteTextView = 8194;
    
    /**
     * Character-code order puts '_' after every letter. So AutoCompleteTextViewBase at 8195 and
     * AutoCompleteTextViewBase_Compat at 8196 come before AutoCompleteTextView_Compat at 8197. A
     * reader who expects dictionary order would look for that entry in the wrong place.
     */
    @StyleRes
    public static final int AutoCompleteTextViewBase = 8195;
    
    @StyleRes
    public static final int AutoCompleteTextViewBase_Compat = 8196;
    
    @StyleRes
    public static final int AutoCompleteTextView_Compat = 8197;
    
    @StyleRes
    public static final int BadgeText = 8198;
    
    @StyleRes
    public static final int Base_AlertDialog_AppCompat = 8199;
    
    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light = 8200;
    
    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog = 8201;
    
    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp = 8202;
    
    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip = 8203;
    
    @StyleRes
    public static final int Base_CardView = 8204;
    
    /**
     * The same rule puts Base_DialogWindowTitleBackground_AppCompat at 8205 ahead of
     * Base_DialogWindowTitle_AppCompat at 8206, because 'B' sorts before '_'.
     */
    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat = 8205;
    
    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat = 8206;
    
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 8207;
    
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 8208;
    
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 8209;
    
    /**
     * Base_TextAppearance_AppCompat and its Body1 through Title_Inverse variants take consecutive
     * numbers, 8210 to 8236. Each is an independent constant, so a check for the base value does
     * not match any variant.
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat = 8210;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1 = 8211;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2 = 8212;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button = 8213;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption = 8214;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1 = 8215;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display2 = 8216;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display3 = 8217;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display4 = 8218;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Headline = 8219;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Inverse = 8220;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large = 8221;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8222;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8223;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8224;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium = 8225;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8226;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Menu = 8227;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult = 8228;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8229;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8230;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small = 8231;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8232;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead = 8233;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8234;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title = 8235;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8236;
    
    /**
     * Tooltip and the Widget_ActionBar and Widget_ActionMode text appearances continue the same
     * run, ending at 8244. The Inverse variants get their own numbers, just after the name they
     * extend.
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Tooltip = 8237;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8238;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8239;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8240;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8241;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8242;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8243;
    
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8244;
  }
}
