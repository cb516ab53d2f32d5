package com.zalvozo.basicroom;

import androidx.annotation.StyleableRes;

/**
 * Resource ids of styleable attributes for a range of views.
 */
public final class R2 {

  /**
   * Every field is a static final int set from a literal, so it is a compile-time constant that
   * javac copies into each class reading it. A changed value reaches already compiled callers only
   * after they are rebuilt. Values must stay distinct: two constants with one number could not be
   * told apart, and a switch using both as case labels would not compile.
   */
  public static final class styleable {
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 10141;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexGrow = 10142;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexShrink = 10143;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_maxHeight = 10144;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_maxWidth = 10145;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_minHeight = 10146;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_minWidth = 10147;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_order = 10148;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_wrapBefore = 10149;

    /**
     * From here through FlexboxLayout_showDividerVertical the values run 10128 to 10139, twelve
     * constants. With the nine layout ones above, the group spans 10128 to 10149: 21 constants
     * over 22 numbers, because no constant in this class holds 10140. Do not assume a gapless
     * range when iterating ids.
     */
    @StyleableRes
    public static final int FlexboxLayout_alignContent = 10128;

    @StyleableRes
    public static final int FlexboxLayout_alignItems = 10129;

    @StyleableRes
    public static final int FlexboxLayout_dividerDrawable = 10130;

    @StyleableRes
    public static final int FlexboxLayout_dividerDrawableHorizontal = 10131;

    @StyleableRes
    public static final int FlexboxLayout_dividerDrawableVertical = 10132;

    @StyleableRes
    public static final int FlexboxLayout_flexDirection = 10133;

    @StyleableRes
    public static final int FlexboxLayout_flexWrap = 10134;

    @StyleableRes
    public static final int FlexboxLayout_justifyContent = 10135;

    @StyleableRes
    public static final int FlexboxLayout_maxLine = 10136;

    @StyleableRes
    public static final int FlexboxLayout_showDivider = 10137;

    @StyleableRes
    public static final int FlexboxLayout_showDividerHorizontal = 10138;

    @StyleableRes
    public static final int FlexboxLayout_showDividerVertical = 10139;

    /**
     * The FloatingActionButton group runs without a gap from 10150 to 10166, seventeen constants,
     * directly after the Flexbox layout block ends at 10149.
     */
    @StyleableRes
    public static final int FloatingActionButton_android_enabled = 10150;

    @StyleableRes
    public static final int FloatingActionButton_backgroundTint = 10151;

    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode = 10152;

    /**
     * The borderWidth suffix also appears as LuxOnlinePoint_borderWidth with 10374, so the two ids
     * differ although the suffix matches.
     */
    @StyleableRes
    public static final int FloatingActionButton_borderWidth = 10153;

    @StyleableRes
    public static final int FloatingActionButton_elevation = 10154;

    @StyleableRes
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 10155;

    @StyleableRes
    public static final int FloatingActionButton_fabCustomSize = 10156;

    @StyleableRes
    public static final int FloatingActionButton_fabSize = 10157;

    @StyleableRes
    public static final int FloatingActionButton_hideMotionSpec = 10158;

    @StyleableRes
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 10159;

    @StyleableRes
    public static final int FloatingActionButton_maxImageSize = 10160;

    @StyleableRes
    public static final int FloatingActionButton_pressedTranslationZ = 10161;

    @StyleableRes
    public static final int FloatingActionButton_rippleColor = 10162;

    @StyleableRes
    public static final int FloatingActionButton_shapeAppearance = 10163;

    @StyleableRes
    public static final int FloatingActionButton_shapeAppearanceOverlay = 10164;

    @StyleableRes
    public static final int FloatingActionButton_showMotionSpec = 10165;

    @StyleableRes
    public static final int FloatingActionButton_useCompatPadding = 10166;

    /**
     * The Behavior_Layout entry continues the FloatingActionButton numbering at 10167, one past
     * useCompatPadding's 10166, and is declared last in that group.
     */
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 10167;

    @StyleableRes
    public static final int FlowLayout_itemSpacing = 10168;

    @StyleableRes
    public static final int FlowLayout_lineSpacing = 10169;

    /**
     * FontFamily holds 10170 to 10176 and FontFamilyFont continues at 10177. The two prefixes
     * share a stem but are separate groups with no overlapping ids.
     */
    @StyleableRes
    public static final int FontFamily_fontProviderAuthority = 10170;

    @StyleableRes
    public static final int FontFamily_fontProviderCerts = 10171;

    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy = 10172;

    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout = 10173;

    @StyleableRes
    public static final int FontFamily_fontProviderPackage = 10174;

    @StyleableRes
    public static final int FontFamily_fontProviderQuery = 10175;

    @StyleableRes
    public static final int FontFamily_fontProviderSystemFontFamily = 10176;

    @StyleableRes
    public static final int FontFamilyFont_android_font = 10177;

    /**
     * The android_ prefixed constants and the unprefixed ones with the same suffix are separate
     * ids. android_fontStyle is 10178 and fontStyle is 10183, five apart. The same five-step gap
     * holds for font, fontVariationSettings, fontWeight and ttcIndex.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle = 10178;

    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings = 10179;

    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight = 10180;

    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex = 10181;

    @StyleableRes
    public static final int FontFamilyFont_font = 10182;

    @StyleableRes
    public static final int FontFamilyFont_fontStyle = 10183;

    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings = 10184;

    @StyleableRes
    public static final int FontFamilyFont_fontWeight = 10185;

    @StyleableRes
    public static final int FontFamilyFont_ttcIndex = 10186;

    @StyleableRes
    public static final int ForegroundImageView_android_foreground = 10187;

    @StyleableRes
    public static final int ForegroundLinearLayout_android_foreground = 10188;

    @StyleableRes
    public static final int ForegroundLinearLayout_android_foregroundGravity = 10189;

    @StyleableRes
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 10190;

    /**
     * Fragment, FragmentContainerView and FragmentNavigator each have their own android_name id:
     * 10192, 10194 and 10196.
     */
    @StyleableRes
    public static final int Fragment_android_id = 10191;

    @StyleableRes
    public static final int Fragment_android_name = 10192;

    @StyleableRes
    public static final int Fragment_android_tag = 10193;

    @StyleableRes
    public static final int FragmentContainerView_android_name = 10194;

    @StyleableRes
    public static final int FragmentContainerView_android_tag = 10195;

    @StyleableRes
    public static final int FragmentNavigator_android_name = 10196;

    /**
     * One attribute suffix can appear under several view prefixes with different ids.
     * auto_reset_area is 10197 here and 10228 under LinearContentContainer. Always take the
     * constant whose prefix names the view being styled, because the ids are not interchangeable.
     */
    @StyleableRes
    public static final int FrameContentContainer_auto_reset_area = 10197;

    @StyleableRes
    public static final int FrameContentContainer_auto_reset_enable = 10198;

    @StyleableRes
    public static final int FrameContentContainer_edit_view = 10199;

    @StyleableRes
    public static final int GPUImageView_gpuimage_show_loading = 10200;

    @StyleableRes
    public static final int GPUImageView_gpuimage_surface_type = 10201;

    @StyleableRes
    public static final int GradientColor_android_centerColor = 10202;

    @StyleableRes
    public static final int GradientColor_android_centerX = 10203;

    @StyleableRes
    public static final int GradientColor_android_centerY = 10204;

    @StyleableRes
    public static final int GradientColor_android_endColor = 10205;

    @StyleableRes
    public static final int GradientColor_android_endX = 10206;

    @StyleableRes
    public static final int GradientColor_android_endY = 10207;

    @StyleableRes
    public static final int GradientColor_android_gradientRadius = 10208;

    @StyleableRes
    public static final int GradientColor_android_startColor = 10209;

    @StyleableRes
    public static final int GradientColor_android_startX = 10210;

    @StyleableRes
    public static final int GradientColor_android_startY = 10211;

    @StyleableRes
    public static final int GradientColor_android_tileMode = 10212;

    @StyleableRes
    public static final int GradientColor_android_type = 10213;

    @StyleableRes
    public static final int GradientColorItem_android_color = 10214;

    @StyleableRes
    public static final int GradientColorItem_android_offset = 10215;

    @StyleableRes
    public static final int Insets_paddingBottomSystemWindowInsets = 10216;

    @StyleableRes
    public static final int Insets_paddingLeftSystemWindowInsets = 10217;

    @StyleableRes
    public static final int Insets_paddingRightSystemWindowInsets = 10218;

    @StyleableRes
    public static final int KPSwitchPanelLayout_ignore_recommend_height = 10219;

    @StyleableRes
    public static final int LabelView_label_bg_color = 10220;

    @StyleableRes
    public static final int LabelView_label_content = 10221;

    @StyleableRes
    public static final int LabelView_label_horizontal_padding = 10222;

    @StyleableRes
    public static final int LabelView_label_radius = 10223;

    @StyleableRes
    public static final int LabelView_label_text_color = 10224;

    @StyleableRes
    public static final int LabelView_label_text_size = 10225;

    @StyleableRes
    public static final int LabelView_label_vertical_padding = 10226;

    /**
     * LinearConstraintLayout_android_orientation is 10227, not the 10234 held by
     * LinearLayoutCompat_android_orientation, even though both carry the android_orientation
     * suffix.
     */
    @StyleableRes
    public static final int LinearConstraintLayout_android_orientation = 10227;

    /**
     * These carry the same three suffixes as the FrameContentContainer entries, but each value is
     * 31 higher: 10197 becomes 10228, 10198 becomes 10229, and 10199 becomes 10230.
     */
    @StyleableRes
    public static final int LinearContentContainer_auto_reset_area = 10228;

    @StyleableRes
    public static final int LinearContentContainer_auto_reset_enable = 10229;

    @StyleableRes
    public static final int LinearContentContainer_edit_view = 10230;

    /**
     * Same split as the Flexbox group. The four LinearLayoutCompat_Layout_ constants hold 10240 to
     * 10243 but are declared ahead of the LinearLayoutCompat_ ones, which hold 10231 to 10239.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10240;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 10241;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 10242;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 10243;

    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 10231;

    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10232;

    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 10233;

    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 10234;

    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 10235;

    @StyleableRes
    public static final int LinearLayoutCompat_divider = 10236;

    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 10237;

    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 10238;

    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 10239;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10244;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 10245;

    @StyleableRes
    public static final int LoadingView_android_color = 10246;

    @StyleableRes
    public static final int LoadingView_loading_view_size = 10247;

    @StyleableRes
    public static final int LuxAlbumCheckView_luxalbum_checkview_bottom = 10248;

    @StyleableRes
    public static final int LuxAlbumCheckView_luxalbum_checkview_checked_drawable = 10249;

    @StyleableRes
    public static final int LuxAlbumCheckView_luxalbum_checkview_left = 10250;

    @StyleableRes
    public static final int LuxAlbumCheckView_luxalbum_checkview_right = 10251;

    @StyleableRes
    public static final int LuxAlbumCheckView_luxalbum_checkview_size = 10252;

    @StyleableRes
    public static final int LuxAlbumCheckView_luxalbum_checkview_textcolor = 10253;

    @StyleableRes
    public static final int LuxAlbumCheckView_luxalbum_checkview_textsize = 10254;

    @StyleableRes
    public static final int LuxAlbumCheckView_luxalbum_checkview_top = 10255;

    @StyleableRes
    public static final int LuxAlbumCheckView_luxalbum_checkview_unchecked_drawable = 10256;

    /**
     * Within this group the two LuxAlbum_evp_ suffixes come first, at 10257 and 10258, ahead of
     * the evp_ ones that start at 10259. This matches an ordering where the uppercase L sorts
     * before the lowercase e.
     */
    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_LuxAlbum_evp_leftAction = 10257;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_LuxAlbum_evp_rightAction = 10258;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_autoFullscreen = 10259;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_autoPlay = 10260;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_bottomText = 10261;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_customLabelText = 10262;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_disableControls = 10263;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_hideControlsOnPlay = 10264;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_pauseDrawable = 10265;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_playDrawable = 10266;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_restartDrawable = 10267;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_retryText = 10268;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_source = 10269;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_submitText = 10270;

    @StyleableRes
    public static final int LuxAlbumEasyVideoPlayer_evp_themeColor = 10271;

    /**
     * This is the only constant under the LuxAlbumRoundImageView prefix, at 10272. LuxBanner
     * starts at the next value, 10273.
     */
    @StyleableRes
    public static final int LuxAlbumRoundImageView_luxAlbumRoundImageViewRadius = 10272;

    @StyleableRes
    public static final int LuxBanner_lux_autoScrollDuration = 10273;

    @StyleableRes
    public static final int LuxBanner_lux_bannerRadius = 10274;

    @StyleableRes
    public static final int LuxBanner_lux_defaultImage = 10275;

    @StyleableRes
    public static final int LuxBanner_lux_fade = 10276;

    @StyleableRes
    public static final int LuxBanner_lux_hideIndicator = 10277;

    @StyleableRes
    public static final int LuxBanner_lux_indicatorBottomMargin = 10278;

    @StyleableRes
    public static final int LuxBanner_lux_indicatorEndMargin = 10279;

    @StyleableRes
    public static final int LuxBanner_lux_indicatorGravity = 10280;

    @StyleableRes
    public static final int LuxBanner_lux_indicatorShape = 10281;

    @StyleableRes
    public static final int LuxBanner_lux_indicatorSpace = 10282;

    @StyleableRes
    public static final int LuxBanner_lux_indicatorStartMargin = 10283;

    @StyleableRes
    public static final int LuxBanner_lux_indicatorType = 10284;

    @StyleableRes
    public static final int LuxBanner_lux_isAutoPlay = 10285;

    @StyleableRes
    public static final int LuxBanner_lux_isCycleScroll = 10286;

    @StyleableRes
    public static final int LuxBanner_lux_normalSize = 10287;

    @StyleableRes
    public static final int LuxBanner_lux_scaleType = 10288;

    @StyleableRes
    public static final int LuxBanner_lux_selectedSize = 10289;

    @StyleableRes
    public static final int LuxBanner_lux_showIndicatorForSinglePage = 10290;

    @StyleableRes
    public static final int LuxBaseCell_cell_arrowBold = 10291;

    @StyleableRes
    public static final int LuxBaseCell_cell_arrowColor = 10292;

    @StyleableRes
    public static final int LuxBaseCell_cell_arrowSize = 10293;

    @StyleableRes
    public static final int LuxBaseCell_cell_arrowText = 10294;

    @StyleableRes
    public static final int LuxBaseCell_cell_bottomLine = 10295;

    @StyleableRes
    public static final int LuxBaseCell_cell_bottomLineMarginLeft = 10296;

    @StyleableRes
    public static final int LuxBaseCell_cell_bottomLineMarginRight = 10297;

    @StyleableRes
    public static final int LuxBaseCell_cell_leftPadding = 10298;

    @StyleableRes
    public static final int LuxBaseCell_cell_rightPadding = 10299;

    @StyleableRes
    public static final int LuxBaseCell_cell_showArrow = 10300;

    @StyleableRes
    public static final int LuxBaseCell_cell_showSwitch = 10301;

    @StyleableRes
    public static final int LuxBaseCell_cell_subTitleBold = 10302;

    @StyleableRes
    public static final int LuxBaseCell_cell_subTitleColor = 10303;

    @StyleableRes
    public static final int LuxBaseCell_cell_subTitleSize = 10304;

    @StyleableRes
    public static final int LuxBaseCell_cell_subTitleText = 10305;

    @StyleableRes
    public static final int LuxBaseCell_cell_switchChecked = 10306;

    @StyleableRes
    public static final int LuxBaseCell_cell_switchEnable = 10307;

    @StyleableRes
    public static final int LuxBaseCell_cell_titleBold = 10308;

    @StyleableRes
    public static final int LuxBaseCell_cell_titleColor = 10309;

    @StyleableRes
    public static final int LuxBaseCell_cell_titleSize = 10310;

    @StyleableRes
    public static final int LuxBaseCell_cell_titleText = 10311;

    @StyleableRes
    public static final int LuxBaseCell_cell_topLine = 10312;

    @StyleableRes
    public static final int LuxBaseCell_cell_topLineMarginLeft = 10313;

    @StyleableRes
    public static final int LuxBaseCell_cell_topLineMarginRight = 10314;

    @StyleableRes
    public static final int LuxButton_lux_backgroundColors_disable = 10315;

    @StyleableRes
    public static final int LuxButton_lux_backgroundColors_normal = 10316;

    @StyleableRes
    public static final int LuxButton_lux_backgroundColors_pressed = 10317;

    @StyleableRes
    public static final int LuxButton_lux_backgroundColors_selected = 10318;

    /**
     * lux_gradientOrientation is 10319 for LuxButton and 10335 for LuxFilterTagGroup, so each view
     * reads its own index.
     */
    @StyleableRes
    public static final int LuxButton_lux_gradientOrientation = 10319;

    /**
     * lux_radius is 10320 for LuxButton and 10362 for LuxLabelView. lux_strokeColor is split the
     * same way, 10321 and 10363, and so is lux_strokeWidth, 10323 and 10364.
     */
    @StyleableRes
    public static final int LuxButton_lux_radius = 10320;

    @StyleableRes
    public static final int LuxButton_lux_strokeColor = 10321;

    @StyleableRes
    public static final int LuxButton_lux_strokeColorSelected = 10322;

    @StyleableRes
    public static final int LuxButton_lux_strokeWidth = 10323;

    @StyleableRes
    public static final int LuxButton_lux_styleType = 10324;

    @StyleableRes
    public static final int LuxButton_lux_textColor = 10325;

    @StyleableRes
    public static final int LuxButton_lux_textColorSelected = 10326;

    @StyleableRes
    public static final int LuxFilterTabView_lux_closePopWhenSwitch = 10327;

    @StyleableRes
    public static final int LuxFilterTabView_lux_cornerRadius = 10328;

    @StyleableRes
    public static final int LuxFilterTabView_lux_isShowCorner = 10329;

    @StyleableRes
    public static final int LuxFilterTabView_lux_isShowMask = 10330;

    @StyleableRes
    public static final int LuxFilterTabView_lux_maskColor = 10331;

    /**
     * lux_normalColor here is 10332, while LuxIndicator_lux_normalColor is 10350. lux_textSize
     * here is 10334, while LuxFilterTagGroup_lux_textSize is 10346.
     */
    @StyleableRes
    public static final int LuxFilterTabView_lux_normalColor = 10332;

    @StyleableRes
    public static final int LuxFilterTabView_lux_selectColor = 10333;

    @StyleableRes
    public static final int LuxFilterTabView_lux_textSize = 10334;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_gradientOrientation = 10335;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_horizontalSpace = 10336;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_justifyContent = 10337;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_spanCount = 10338;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_tagGroupType = 10339;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_tagHeight = 10340;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_tagNormalColor = 10341;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_tagSelectedColor = 10342;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_tagWidth = 10343;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_textColorNormal = 10344;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_textColorSelected = 10345;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_textSize = 10346;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_verticalSpace = 10347;

    /**
     * LuxIndicator_lux_indicatorShape (10348) and lux_indicatorSpace (10349) differ from the
     * LuxBanner ones at 10281 and 10282. LuxBanner's lux_normalSize (10287) and lux_selectedSize
     * (10289) likewise differ from LuxIndicator's 10351 and 10354.
     */
    @StyleableRes
    public static final int LuxIndicator_lux_indicatorShape = 10348;

    @StyleableRes
    public static final int LuxIndicator_lux_indicatorSpace = 10349;

    @StyleableRes
    public static final int LuxIndicator_lux_normalColor = 10350;

    @StyleableRes
    public static final int LuxIndicator_lux_normalSize = 10351;

    @StyleableRes
    public static final int LuxIndicator_lux_normalStrokeColor = 10352;

    @StyleableRes
    public static final int LuxIndicator_lux_selectedColor = 10353;

    @StyleableRes
    public static final int LuxIndicator_lux_selectedSize = 10354;

    @StyleableRes
    public static final int LuxIndicator_lux_selectedStrokeColor = 10355;

    @StyleableRes
    public static final int LuxIndicator_lux_strokeWidth = 10356;

    @StyleableRes
    public static final int LuxLabelView_android_background = 10357;

    @StyleableRes
    public static final int LuxLabelView_android_paddingEnd = 10358;

    @StyleableRes
    public static final int LuxLabelView_android_paddingStart = 10359;

    @StyleableRes
    public static final int LuxLabelView_android_textSize = 10360;

    @StyleableRes
    public static final int LuxLabelView_lux_backgroundColor = 10361;

    @StyleableRes
    public static final int LuxLabelView_lux_radius = 10362;

    @StyleableRes
    public static final int LuxLabelView_lux_strokeColor = 10363;

    @StyleableRes
    public static final int LuxLabelView_lux_strokeWidth = 10364;

    @StyleableRes
    public static final int LuxNoticeCell_lux_fontFamily = 10365;

    @StyleableRes
    public static final int LuxNoticeCell_lux_fontPath = 10366;

    @StyleableRes
    public static final int LuxNoticeCell_lux_notice = 10367;

    @StyleableRes
    public static final int LuxNoticeCell_lux_noticeIcon = 10368;

    @StyleableRes
    public static final int LuxNoticeCell_lux_showArrow = 10369;

    @StyleableRes
    public static final int LuxNoticeCell_lux_showClose = 10370;

    @StyleableRes
    public static final int LuxNoticeCell_lux_singleLine = 10371;

    @StyleableRes
    public static final int LuxNoticeCell_lux_textColor = 10372;

    @StyleableRes
    public static final int LuxNoticeCell_lux_textGravity = 10373;

    /**
     * The class ends at 10375, so the ids shown run from 10128 to 10375 with 10140 the only unused
     * number in between.
     */
    @StyleableRes
    public static final int LuxOnlinePoint_borderWidth = 10374;

    @StyleableRes
    public static final int LuxOnlinePoint_offlineColor = 10375;
  }
}
