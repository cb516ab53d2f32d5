package com.zalvozo.songroom;

import androidx.annotation.StyleableRes;

/**
 * Holds int constants only and has no instance members, so it is used purely through static access
 * such as R2.styleable.DefaultTimeBar_bar_height. Every field is static final int with a literal
 * initializer, which makes it a compile-time constant. That lets it appear in switch case labels
 * and annotation arguments. It also means its value is copied into each class that uses it, so a
 * changed value takes effect there only after those classes are recompiled.
 */
public final class R2 {
    /**
     * Values rise by exactly one per declaration, from 12912 to 13170, which gives 259 constants
     * with no gaps and no repeats. Because no two share a value, any of them can sit together as
     * case labels of one switch without a duplicate-label compile error. Adding a constant that
     * repeats an existing value would break such a switch.
     */
    public static final class styleable {
        @StyleableRes
        public static final int CropSuperTextView_sTopDividerLineMarginLR = 12912;
        @StyleableRes
        public static final int CropSuperTextView_sTopDividerLineMarginLeft = 12913;
        @StyleableRes
        public static final int CropSuperTextView_sTopDividerLineMarginRight = 12914;
        @StyleableRes
        public static final int CropSuperTextView_sTrackResource = 12915;
        @StyleableRes
        public static final int CropSuperTextView_sUseRipple = 12916;
        @StyleableRes
        public static final int CropSuperTextView_sUseShape = 12917;
        @StyleableRes
        public static final int CustomAttribute_attributeName = 12918;
        @StyleableRes
        public static final int CustomAttribute_customBoolean = 12919;
        @StyleableRes
        public static final int CustomAttribute_customColorDrawableValue = 12920;
        @StyleableRes
        public static final int CustomAttribute_customColorValue = 12921;
        @StyleableRes
        public static final int CustomAttribute_customDimension = 12922;
        @StyleableRes
        public static final int CustomAttribute_customFloatValue = 12923;
        @StyleableRes
        public static final int CustomAttribute_customIntegerValue = 12924;
        @StyleableRes
        public static final int CustomAttribute_customPixelDimension = 12925;
        @StyleableRes
        public static final int CustomAttribute_customReference = 12926;
        @StyleableRes
        public static final int CustomAttribute_customStringValue = 12927;
        @StyleableRes
        public static final int CustomAttribute_methodName = 12928;
        @StyleableRes
        public static final int CustomLinearLayout_arrow_visible = 12929;
        @StyleableRes
        public static final int CustomLinearLayout_background_color = 12930;
        @StyleableRes
        public static final int CustomLinearLayout_bottom_line_match_parent = 12931;
        @StyleableRes
        public static final int CustomLinearLayout_bottom_line_visible = 12932;
        @StyleableRes
        public static final int CustomLinearLayout_bottom_short_line_visible = 12933;
        @StyleableRes
        public static final int CustomLinearLayout_content_background = 12934;
        @StyleableRes
        public static final int CustomLinearLayout_content_gravity = 12935;
        @StyleableRes
        public static final int CustomLinearLayout_content_hint = 12936;
        @StyleableRes
        public static final int CustomLinearLayout_content_hint_color = 12937;
        @StyleableRes
        public static final int CustomLinearLayout_content_label = 12938;
        @StyleableRes
        public static final int CustomLinearLayout_content_padding = 12939;
        @StyleableRes
        public static final int CustomLinearLayout_content_singleline = 12940;
        @StyleableRes
        public static final int CustomLinearLayout_content_textcolor = 12941;
        @StyleableRes
        public static final int CustomLinearLayout_content_textsize = 12942;
        @StyleableRes
        public static final int CustomLinearLayout_content_type = 12943;
        @StyleableRes
        public static final int CustomLinearLayout_content_weight = 12944;
        @StyleableRes
        public static final int CustomLinearLayout_flag_src = 12945;
        @StyleableRes
        public static final int CustomLinearLayout_notification_flag_visible = 12946;
        @StyleableRes
        public static final int CustomLinearLayout_notifyflag_drawable = 12947;
        @StyleableRes
        public static final int CustomLinearLayout_notifyflag_size = 12948;
        @StyleableRes
        public static final int CustomLinearLayout_padding_left = 12949;
        @StyleableRes
        public static final int CustomLinearLayout_padding_right = 12950;
        @StyleableRes
        public static final int CustomLinearLayout_pre_log_flag_visible = 12951;
        @StyleableRes
        public static final int CustomLinearLayout_title_desc = 12952;
        @StyleableRes
        public static final int CustomLinearLayout_title_flag_visible = 12953;
        @StyleableRes
        public static final int CustomLinearLayout_title_label = 12954;
        @StyleableRes
        public static final int CustomLinearLayout_title_must_write = 12955;
        @StyleableRes
        public static final int CustomLinearLayout_title_textcolor = 12956;
        @StyleableRes
        public static final int CustomLinearLayout_title_textsize = 12957;
        @StyleableRes
        public static final int CustomLinearLayout_title_weight = 12958;
        @StyleableRes
        public static final int CustomLinearLayout_top_line_visible = 12959;
        @StyleableRes
        public static final int CustomLinearLayout_view_god_category_visible = 12960;
        @StyleableRes
        public static final int DefaultTimeBar_ad_marker_color = 12961;
        @StyleableRes
        public static final int DefaultTimeBar_ad_marker_width = 12962;
        @StyleableRes
        public static final int DefaultTimeBar_bar_height = 12963;
        @StyleableRes
        public static final int DefaultTimeBar_buffered_color = 12964;
        @StyleableRes
        public static final int DefaultTimeBar_played_color = 12965;
        @StyleableRes
        public static final int DefaultTimeBar_scrubber_color = 12966;
        @StyleableRes
        public static final int DefaultTimeBar_scrubber_disabled_size = 12967;
        @StyleableRes
        public static final int DefaultTimeBar_scrubber_dragged_size = 12968;
        @StyleableRes
        public static final int DefaultTimeBar_scrubber_enabled_size = 12969;
        @StyleableRes
        public static final int DefaultTimeBar_touch_target_height = 12970;
        @StyleableRes
        public static final int DefaultTimeBar_unplayed_color = 12971;
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 12972;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 12973;
        /**
         * The android_name entries of DialogFragmentNavigator (12974), Fragment (13105),
         * FragmentContainerView (13107) and FragmentNavigator (13109) are four different values,
         * and none can stand in for another.
         */
        @StyleableRes
        public static final int DialogFragmentNavigator_android_name = 12974;
        @StyleableRes
        public static final int DragTopLayout_dtlCaptureTop = 12975;
        @StyleableRes
        public static final int DragTopLayout_dtlCollapseOffset = 12976;
        @StyleableRes
        public static final int DragTopLayout_dtlDragContentView = 12977;
        @StyleableRes
        public static final int DragTopLayout_dtlOpen = 12978;
        @StyleableRes
        public static final int DragTopLayout_dtlOverDrag = 12979;
        @StyleableRes
        public static final int DragTopLayout_dtlTopView = 12980;
        @StyleableRes
        public static final int DrawableTextView_drawableHeight = 12981;
        @StyleableRes
        public static final int DrawableTextView_drawableImage = 12982;
        @StyleableRes
        public static final int DrawableTextView_drawableLocation = 12983;
        @StyleableRes
        public static final int DrawableTextView_drawableWidth = 12984;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 12985;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 12986;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 12987;
        @StyleableRes
        public static final int DrawerArrowToggle_color = 12988;
        @StyleableRes
        public static final int DrawerArrowToggle_drawableSize = 12989;
        @StyleableRes
        public static final int DrawerArrowToggle_gapBetweenBars = 12990;
        @StyleableRes
        public static final int DrawerArrowToggle_spinBars = 12991;
        @StyleableRes
        public static final int DrawerArrowToggle_thickness = 12992;
        /**
         * DrawerLayout_elevation (12993), ExtendedFloatingActionButton_elevation (13031) and
         * FloatingActionButton_elevation (13067) share an attribute name but not a value. A
         * constant must be used with the group named by its prefix. Swapping one for another still
         * compiles but yields a different number.
         */
        @StyleableRes
        public static final int DrawerLayout_elevation = 12993;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_autoFullscreen = 12994;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_autoPlay = 12995;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_bottomText = 12996;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_customLabelText = 12997;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_disableControls = 12998;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_hideControlsOnPlay = 12999;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_leftAction = 13000;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_pauseDrawable = 13001;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_playDrawable = 13002;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_restartDrawable = 13003;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_retryText = 13004;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_rightAction = 13005;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_source = 13006;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_submitText = 13007;
        @StyleableRes
        public static final int EasyVideoPlayer_evp_themeColor = 13008;
        @StyleableRes
        public static final int EntpOPTMarqueeTextView_chatroom_isAutoDisplay = 13009;
        @StyleableRes
        public static final int EntpOPTMarqueeTextView_chatroom_isAutoFit = 13010;
        @StyleableRes
        public static final int EntpOPTMarqueeTextView_chatroom_speed = 13011;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_EllipsisHint = 13012;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_EnableToggle = 13013;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_GapToExpandHint = 13014;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_GapToShrinkHint = 13015;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_InitState = 13016;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_MaxLinesOnShrink = 13017;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_ToExpandHint = 13018;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_ToExpandHintColor = 13019;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_ToExpandHintColorBgPressed = 13020;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_ToExpandHintShow = 13021;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_ToShrinkHint = 13022;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_ToShrinkHintColor = 13023;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_ToShrinkHintColorBgPressed = 13024;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_ToShrinkHintShow = 13025;
        @StyleableRes
        public static final int ExpandableNativeTextView_etv_ToShrinkHint_Drawable = 13026;
        @StyleableRes
        public static final int ExpandableTextView_animDuration = 13027;
        @StyleableRes
        public static final int ExpandableTextView_exp_textSize = 13028;
        @StyleableRes
        public static final int ExpandableTextView_maxCollapsedLines = 13029;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_collapsedSize = 13030;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_elevation = 13031;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 13032;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 13033;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_showMotionSpec = 13034;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 13035;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 13036;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 13037;
        @StyleableRes
        public static final int FilterEditText_allow_blank = 13038;
        @StyleableRes
        public static final int FilterEditText_allow_chinese = 13039;
        @StyleableRes
        public static final int FilterEditText_maxLengthEx = 13040;
        @StyleableRes
        public static final int FlexboxLayout_alignContent = 13041;
        @StyleableRes
        public static final int FlexboxLayout_alignItems = 13042;
        @StyleableRes
        public static final int FlexboxLayout_dividerDrawable = 13043;
        @StyleableRes
        public static final int FlexboxLayout_dividerDrawableHorizontal = 13044;
        @StyleableRes
        public static final int FlexboxLayout_dividerDrawableVertical = 13045;
        @StyleableRes
        public static final int FlexboxLayout_flexDirection = 13046;
        @StyleableRes
        public static final int FlexboxLayout_flexWrap = 13047;
        @StyleableRes
        public static final int FlexboxLayout_justifyContent = 13048;
        @StyleableRes
        public static final int FlexboxLayout_maxLine = 13049;
        @StyleableRes
        public static final int FlexboxLayout_showDivider = 13050;
        @StyleableRes
        public static final int FlexboxLayout_showDividerHorizontal = 13051;
        @StyleableRes
        public static final int FlexboxLayout_showDividerVertical = 13052;
        @StyleableRes
        public static final int FlexboxLayout_Layout_layout_alignSelf = 13053;
        @StyleableRes
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 13054;
        @StyleableRes
        public static final int FlexboxLayout_Layout_layout_flexGrow = 13055;
        @StyleableRes
        public static final int FlexboxLayout_Layout_layout_flexShrink = 13056;
        @StyleableRes
        public static final int FlexboxLayout_Layout_layout_maxHeight = 13057;
        @StyleableRes
        public static final int FlexboxLayout_Layout_layout_maxWidth = 13058;
        @StyleableRes
        public static final int FlexboxLayout_Layout_layout_minHeight = 13059;
        @StyleableRes
        public static final int FlexboxLayout_Layout_layout_minWidth = 13060;
        @StyleableRes
        public static final int FlexboxLayout_Layout_layout_order = 13061;
        @StyleableRes
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 13062;
        @StyleableRes
        public static final int FloatingActionButton_android_enabled = 13063;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTint = 13064;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTintMode = 13065;
        @StyleableRes
        public static final int FloatingActionButton_borderWidth = 13066;
        @StyleableRes
        public static final int FloatingActionButton_elevation = 13067;
        @StyleableRes
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 13068;
        @StyleableRes
        public static final int FloatingActionButton_fabCustomSize = 13069;
        @StyleableRes
        public static final int FloatingActionButton_fabSize = 13070;
        /**
         * FloatingActionButton_hideMotionSpec (13071) and FloatingActionButton_showMotionSpec
         * (13078) are separate from the ExtendedFloatingActionButton motion-spec constants of the
         * same names (13033 and 13034).
         */
        @StyleableRes
        public static final int FloatingActionButton_hideMotionSpec = 13071;
        @StyleableRes
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 13072;
        @StyleableRes
        public static final int FloatingActionButton_maxImageSize = 13073;
        @StyleableRes
        public static final int FloatingActionButton_pressedTranslationZ = 13074;
        @StyleableRes
        public static final int FloatingActionButton_rippleColor = 13075;
        @StyleableRes
        public static final int FloatingActionButton_shapeAppearance = 13076;
        @StyleableRes
        public static final int FloatingActionButton_shapeAppearanceOverlay = 13077;
        @StyleableRes
        public static final int FloatingActionButton_showMotionSpec = 13078;
        @StyleableRes
        public static final int FloatingActionButton_useCompatPadding = 13079;
        /**
         * This autoHide constant (13080) is distinct from
         * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide (13036) despite the
         * matching suffix.
         */
        @StyleableRes
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 13080;
        @StyleableRes
        public static final int FlowLayout_itemSpacing = 13081;
        @StyleableRes
        public static final int FlowLayout_lineSpacing = 13082;
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 13083;
        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 13084;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 13085;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 13086;
        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 13087;
        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 13088;
        @StyleableRes
        public static final int FontFamily_fontProviderSystemFontFamily = 13089;
        @StyleableRes
        public static final int FontFamilyFont_android_font = 13090;
        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 13091;
        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 13092;
        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 13093;
        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 13094;
        /**
         * FontFamilyFont_font (13095) and FontFamilyFont_android_font (13090) are separate
         * constants, as are the fontStyle, fontVariationSettings, fontWeight and ttcIndex pairs.
         * In each pair the android_ form is exactly 5 lower, so picking the wrong member gives a
         * value off by 5 rather than a compile error.
         */
        @StyleableRes
        public static final int FontFamilyFont_font = 13095;
        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 13096;
        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 13097;
        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 13098;
        @StyleableRes
        public static final int FontFamilyFont_ttcIndex = 13099;
        /**
         * ForegroundImageView_android_foreground (13100) and
         * ForegroundLinearLayout_android_foreground (13101) have the same attribute suffix and
         * adjacent values. Mixing them up is off by one and goes unnoticed by the compiler.
         */
        @StyleableRes
        public static final int ForegroundImageView_android_foreground = 13100;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 13101;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 13102;
        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 13103;
        @StyleableRes
        public static final int Fragment_android_id = 13104;
        @StyleableRes
        public static final int Fragment_android_name = 13105;
        @StyleableRes
        public static final int Fragment_android_tag = 13106;
        @StyleableRes
        public static final int FragmentContainerView_android_name = 13107;
        @StyleableRes
        public static final int FragmentContainerView_android_tag = 13108;
        @StyleableRes
        public static final int FragmentNavigator_android_name = 13109;
        @StyleableRes
        public static final int FrameContentContainer_auto_reset_area = 13110;
        @StyleableRes
        public static final int FrameContentContainer_auto_reset_enable = 13111;
        @StyleableRes
        public static final int FrameContentContainer_edit_view = 13112;
        @StyleableRes
        public static final int GPUImageView_gpuimage_show_loading = 13113;
        @StyleableRes
        public static final int GPUImageView_gpuimage_surface_type = 13114;
        @StyleableRes
        public static final int GradientColor_android_centerColor = 13115;
        @StyleableRes
        public static final int GradientColor_android_centerX = 13116;
        @StyleableRes
        public static final int GradientColor_android_centerY = 13117;
        @StyleableRes
        public static final int GradientColor_android_endColor = 13118;
        @StyleableRes
        public static final int GradientColor_android_endX = 13119;
        @StyleableRes
        public static final int GradientColor_android_endY = 13120;
        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 13121;
        @StyleableRes
        public static final int GradientColor_android_startColor = 13122;
        @StyleableRes
        public static final int GradientColor_android_startX = 13123;
        @StyleableRes
        public static final int GradientColor_android_startY = 13124;
        @StyleableRes
        public static final int GradientColor_android_tileMode = 13125;
        @StyleableRes
        public static final int GradientColor_android_type = 13126;
        @StyleableRes
        public static final int GradientColorItem_android_color = 13127;
        @StyleableRes
        public static final int GradientColorItem_android_offset = 13128;
        @StyleableRes
        public static final int GradientSemicircleView_circleColor = 13129;
        @StyleableRes
        public static final int GradientSemicircleView_circlePosition = 13130;
        @StyleableRes
        public static final int ImageFilterView_altSrc = 13131;
        @StyleableRes
        public static final int ImageFilterView_blendSrc = 13132;
        @StyleableRes
        public static final int ImageFilterView_brightness = 13133;
        @StyleableRes
        public static final int ImageFilterView_contrast = 13134;
        @StyleableRes
        public static final int ImageFilterView_crossfade = 13135;
        @StyleableRes
        public static final int ImageFilterView_imagePanX = 13136;
        @StyleableRes
        public static final int ImageFilterView_imagePanY = 13137;
        @StyleableRes
        public static final int ImageFilterView_imageRotate = 13138;
        @StyleableRes
        public static final int ImageFilterView_imageZoom = 13139;
        @StyleableRes
        public static final int ImageFilterView_overlay = 13140;
        @StyleableRes
        public static final int ImageFilterView_round = 13141;
        @StyleableRes
        public static final int ImageFilterView_roundPercent = 13142;
        @StyleableRes
        public static final int ImageFilterView_saturation = 13143;
        @StyleableRes
        public static final int ImageFilterView_warmth = 13144;
        @StyleableRes
        public static final int Insets_paddingBottomSystemWindowInsets = 13145;
        @StyleableRes
        public static final int Insets_paddingLeftSystemWindowInsets = 13146;
        @StyleableRes
        public static final int Insets_paddingRightSystemWindowInsets = 13147;
        @StyleableRes
        public static final int JRichTextView_needAdapter = 13148;
        @StyleableRes
        public static final int JRichTextView_needChangeStyle = 13149;
        @StyleableRes
        public static final int KPSwitchPanelLayout_ignore_recommend_height = 13150;
        @StyleableRes
        public static final int KeyAttribute_android_alpha = 13151;
        @StyleableRes
        public static final int KeyAttribute_android_elevation = 13152;
        @StyleableRes
        public static final int KeyAttribute_android_rotation = 13153;
        @StyleableRes
        public static final int KeyAttribute_android_rotationX = 13154;
        @StyleableRes
        public static final int KeyAttribute_android_rotationY = 13155;
        @StyleableRes
        public static final int KeyAttribute_android_scaleX = 13156;
        @StyleableRes
        public static final int KeyAttribute_android_scaleY = 13157;
        @StyleableRes
        public static final int KeyAttribute_android_transformPivotX = 13158;
        @StyleableRes
        public static final int KeyAttribute_android_transformPivotY = 13159;
        @StyleableRes
        public static final int KeyAttribute_android_translationX = 13160;
        @StyleableRes
        public static final int KeyAttribute_android_translationY = 13161;
        @StyleableRes
        public static final int KeyAttribute_android_translationZ = 13162;
        @StyleableRes
        public static final int KeyAttribute_curveFit = 13163;
        @StyleableRes
        public static final int KeyAttribute_framePosition = 13164;
        @StyleableRes
        public static final int KeyAttribute_motionProgress = 13165;
        @StyleableRes
        public static final int KeyAttribute_motionTarget = 13166;
        @StyleableRes
        public static final int KeyAttribute_transformPivotTarget = 13167;
        @StyleableRes
        public static final int KeyAttribute_transitionEasing = 13168;
        @StyleableRes
        public static final int KeyAttribute_transitionPathRotate = 13169;
        /**
         * KeyCycle_android_alpha (13170) differs from KeyAttribute_android_alpha (13151) even
         * though the attribute name is the same.
         */
        @StyleableRes
        public static final int KeyCycle_android_alpha = 13170;
    }
}
