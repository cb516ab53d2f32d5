package com.zalvozo.basicroom;
import androidx.annotation.StyleableRes;

/**
 * The class holds only the nested constant holder below; nothing in it has state or behaviour. The
 * fields are reached as R2.styleable followed by the field name.
 */
public final class R2 {
    /**
     * Every field below is a static final int with a constant initializer, so each is a
     * compile-time constant. Java copies such values into every class that reads them, so a
     * changed number takes effect in a caller only after that caller is recompiled. The same
     * property lets these fields serve as switch case labels and as annotation arguments. The
     * StyleableRes annotation marks each int as a styleable resource reference. Android lint can
     * then report one of these values passed where a different resource type is expected.
     */
    public static final class styleable {
        /**
         * Values rise by exactly one per field in the order written, starting at 9889 and reaching
         * 10127 before the final jump. No two fields share a value, which a switch over several of
         * them relies on, since duplicate case labels do not compile. A new field needs a number
         * not already used in this class. CropIwaView takes the first ten values, 9889 to 9898.
         */
        @StyleableRes public static final int CropIwaView_ci_dynamic_aspect_ratio = 9889;
        @StyleableRes public static final int CropIwaView_ci_grid_color = 9890;
        @StyleableRes public static final int CropIwaView_ci_grid_width = 9891;
        @StyleableRes public static final int CropIwaView_ci_initial_position = 9892;
        @StyleableRes public static final int CropIwaView_ci_max_scale = 9893;
        @StyleableRes public static final int CropIwaView_ci_min_crop_height = 9894;
        @StyleableRes public static final int CropIwaView_ci_min_crop_width = 9895;
        @StyleableRes public static final int CropIwaView_ci_overlay_color = 9896;
        @StyleableRes public static final int CropIwaView_ci_scale_enabled = 9897;
        @StyleableRes public static final int CropIwaView_ci_translation_enabled = 9898;
        /**
         * The CropSuperTextView group runs from 9899 to 10023, which is 125 fields. Within it, the
         * numbers follow the character-code order of the names, in which upper case sorts before
         * lower case. That is why sBottomDividerLineMarginLR, at 9900, comes before
         * sBottomDividerLineMarginLeft, at 9901.
         */
        @StyleableRes public static final int CropSuperTextView_sBackgroundDrawableRes = 9899;
        @StyleableRes public static final int CropSuperTextView_sBottomDividerLineMarginLR = 9900;
        @StyleableRes public static final int CropSuperTextView_sBottomDividerLineMarginLeft = 9901;
        @StyleableRes public static final int CropSuperTextView_sBottomDividerLineMarginRight = 9902;
        @StyleableRes public static final int CropSuperTextView_sCenterBottomLines = 9903;
        @StyleableRes public static final int CropSuperTextView_sCenterBottomMaxEms = 9904;
        @StyleableRes public static final int CropSuperTextView_sCenterBottomTextColor = 9905;
        @StyleableRes public static final int CropSuperTextView_sCenterBottomTextSize = 9906;
        @StyleableRes public static final int CropSuperTextView_sCenterBottomTextString = 9907;
        @StyleableRes public static final int CropSuperTextView_sCenterLines = 9908;
        @StyleableRes public static final int CropSuperTextView_sCenterMaxEms = 9909;
        @StyleableRes public static final int CropSuperTextView_sCenterSpaceHeight = 9910;
        @StyleableRes public static final int CropSuperTextView_sCenterTextBackground = 9911;
        @StyleableRes public static final int CropSuperTextView_sCenterTextColor = 9912;
        @StyleableRes public static final int CropSuperTextView_sCenterTextGravity = 9913;
        @StyleableRes public static final int CropSuperTextView_sCenterTextSize = 9914;
        @StyleableRes public static final int CropSuperTextView_sCenterTextString = 9915;
        @StyleableRes public static final int CropSuperTextView_sCenterTopLines = 9916;
        @StyleableRes public static final int CropSuperTextView_sCenterTopMaxEms = 9917;
        @StyleableRes public static final int CropSuperTextView_sCenterTopTextColor = 9918;
        @StyleableRes public static final int CropSuperTextView_sCenterTopTextSize = 9919;
        @StyleableRes public static final int CropSuperTextView_sCenterTopTextString = 9920;
        @StyleableRes public static final int CropSuperTextView_sCenterTvDrawableHeight = 9921;
        @StyleableRes public static final int CropSuperTextView_sCenterTvDrawableLeft = 9922;
        @StyleableRes public static final int CropSuperTextView_sCenterTvDrawableRight = 9923;
        @StyleableRes public static final int CropSuperTextView_sCenterTvDrawableWidth = 9924;
        @StyleableRes public static final int CropSuperTextView_sCenterViewGravity = 9925;
        @StyleableRes public static final int CropSuperTextView_sCenterViewMarginLeft = 9926;
        @StyleableRes public static final int CropSuperTextView_sCenterViewMarginRight = 9927;
        @StyleableRes public static final int CropSuperTextView_sDividerLineColor = 9928;
        @StyleableRes public static final int CropSuperTextView_sDividerLineHeight = 9929;
        @StyleableRes public static final int CropSuperTextView_sDividerLineType = 9930;
        @StyleableRes public static final int CropSuperTextView_sIsChecked = 9931;
        @StyleableRes public static final int CropSuperTextView_sLeftBottomLines = 9932;
        @StyleableRes public static final int CropSuperTextView_sLeftBottomMaxEms = 9933;
        @StyleableRes public static final int CropSuperTextView_sLeftBottomTextColor = 9934;
        @StyleableRes public static final int CropSuperTextView_sLeftBottomTextIsBold = 9935;
        @StyleableRes public static final int CropSuperTextView_sLeftBottomTextSize = 9936;
        @StyleableRes public static final int CropSuperTextView_sLeftBottomTextString = 9937;
        @StyleableRes public static final int CropSuperTextView_sLeftIconHeight = 9938;
        @StyleableRes public static final int CropSuperTextView_sLeftIconMarginLeft = 9939;
        @StyleableRes public static final int CropSuperTextView_sLeftIconRes = 9940;
        @StyleableRes public static final int CropSuperTextView_sLeftIconShowCircle = 9941;
        @StyleableRes public static final int CropSuperTextView_sLeftIconWidth = 9942;
        @StyleableRes public static final int CropSuperTextView_sLeftLines = 9943;
        @StyleableRes public static final int CropSuperTextView_sLeftMaxEms = 9944;
        @StyleableRes public static final int CropSuperTextView_sLeftTextBackground = 9945;
        @StyleableRes public static final int CropSuperTextView_sLeftTextColor = 9946;
        @StyleableRes public static final int CropSuperTextView_sLeftTextGravity = 9947;
        @StyleableRes public static final int CropSuperTextView_sLeftTextIsBold = 9948;
        @StyleableRes public static final int CropSuperTextView_sLeftTextSize = 9949;
        @StyleableRes public static final int CropSuperTextView_sLeftTextString = 9950;
        @StyleableRes public static final int CropSuperTextView_sLeftTopLines = 9951;
        @StyleableRes public static final int CropSuperTextView_sLeftTopMaxEms = 9952;
        @StyleableRes public static final int CropSuperTextView_sLeftTopTextColor = 9953;
        @StyleableRes public static final int CropSuperTextView_sLeftTopTextIsBold = 9954;
        @StyleableRes public static final int CropSuperTextView_sLeftTopTextSize = 9955;
        @StyleableRes public static final int CropSuperTextView_sLeftTopTextString = 9956;
        @StyleableRes public static final int CropSuperTextView_sLeftTvDrawableHeight = 9957;
        @StyleableRes public static final int CropSuperTextView_sLeftTvDrawableLeft = 9958;
        @StyleableRes public static final int CropSuperTextView_sLeftTvDrawableRight = 9959;
        @StyleableRes public static final int CropSuperTextView_sLeftTvDrawableWidth = 9960;
        @StyleableRes public static final int CropSuperTextView_sLeftViewGravity = 9961;
        @StyleableRes public static final int CropSuperTextView_sLeftViewMarginLeft = 9962;
        @StyleableRes public static final int CropSuperTextView_sLeftViewMarginRight = 9963;
        @StyleableRes public static final int CropSuperTextView_sLeftViewWidth = 9964;
        @StyleableRes public static final int CropSuperTextView_sRightBottomLines = 9965;
        @StyleableRes public static final int CropSuperTextView_sRightBottomMaxEms = 9966;
        @StyleableRes public static final int CropSuperTextView_sRightBottomTextColor = 9967;
        @StyleableRes public static final int CropSuperTextView_sRightBottomTextSize = 9968;
        @StyleableRes public static final int CropSuperTextView_sRightBottomTextString = 9969;
        @StyleableRes public static final int CropSuperTextView_sRightCheckBoxMarginRight = 9970;
        @StyleableRes public static final int CropSuperTextView_sRightCheckBoxRes = 9971;
        @StyleableRes public static final int CropSuperTextView_sRightIconHeight = 9972;
        @StyleableRes public static final int CropSuperTextView_sRightIconMarginRight = 9973;
        @StyleableRes public static final int CropSuperTextView_sRightIconRes = 9974;
        @StyleableRes public static final int CropSuperTextView_sRightIconShowCircle = 9975;
        @StyleableRes public static final int CropSuperTextView_sRightIconWidth = 9976;
        @StyleableRes public static final int CropSuperTextView_sRightLines = 9977;
        @StyleableRes public static final int CropSuperTextView_sRightMaxEms = 9978;
        @StyleableRes public static final int CropSuperTextView_sRightSwitchMarginRight = 9979;
        @StyleableRes public static final int CropSuperTextView_sRightTextBackground = 9980;
        @StyleableRes public static final int CropSuperTextView_sRightTextColor = 9981;
        @StyleableRes public static final int CropSuperTextView_sRightTextGravity = 9982;
        @StyleableRes public static final int CropSuperTextView_sRightTextSize = 9983;
        @StyleableRes public static final int CropSuperTextView_sRightTextString = 9984;
        @StyleableRes public static final int CropSuperTextView_sRightTopLines = 9985;
        @StyleableRes public static final int CropSuperTextView_sRightTopMaxEms = 9986;
        @StyleableRes public static final int CropSuperTextView_sRightTopTextColor = 9987;
        @StyleableRes public static final int CropSuperTextView_sRightTopTextSize = 9988;
        @StyleableRes public static final int CropSuperTextView_sRightTopTextString = 9989;
        @StyleableRes public static final int CropSuperTextView_sRightTvDrawableHeight = 9990;
        @StyleableRes public static final int CropSuperTextView_sRightTvDrawableLeft = 9991;
        @StyleableRes public static final int CropSuperTextView_sRightTvDrawableRight = 9992;
        @StyleableRes public static final int CropSuperTextView_sRightTvDrawableWidth = 9993;
        @StyleableRes public static final int CropSuperTextView_sRightViewGravity = 9994;
        @StyleableRes public static final int CropSuperTextView_sRightViewMarginLeft = 9995;
        @StyleableRes public static final int CropSuperTextView_sRightViewMarginRight = 9996;
        @StyleableRes public static final int CropSuperTextView_sRightViewType = 9997;
        @StyleableRes public static final int CropSuperTextView_sShapeCornersBottomLeftRadius = 9998;
        @StyleableRes public static final int CropSuperTextView_sShapeCornersBottomRightRadius = 9999;
        /**
         * The sequence passes 10000 here with no change in step; this field is one above
         * CropSuperTextView_sShapeBottomRightRadius at 9999.
         */
        @StyleableRes public static final int CropSuperTextView_sShapeCornersRadius = 10000;
        @StyleableRes public static final int CropSuperTextView_sShapeCornersTopLeftRadius = 10001;
        @StyleableRes public static final int CropSuperTextView_sShapeCornersTopRightRadius = 10002;
        @StyleableRes public static final int CropSuperTextView_sShapeSelectorNormalColor = 10003;
        @StyleableRes public static final int CropSuperTextView_sShapeSelectorPressedColor = 10004;
        @StyleableRes public static final int CropSuperTextView_sShapeSolidColor = 10005;
        @StyleableRes public static final int CropSuperTextView_sShapeStrokeColor = 10006;
        @StyleableRes public static final int CropSuperTextView_sShapeStrokeDashGap = 10007;
        @StyleableRes public static final int CropSuperTextView_sShapeStrokeDashWidth = 10008;
        @StyleableRes public static final int CropSuperTextView_sShapeStrokeWidth = 10009;
        @StyleableRes public static final int CropSuperTextView_sSwitchIsChecked = 10010;
        @StyleableRes public static final int CropSuperTextView_sSwitchMinWidth = 10011;
        @StyleableRes public static final int CropSuperTextView_sSwitchPadding = 10012;
        @StyleableRes public static final int CropSuperTextView_sTextOff = 10013;
        @StyleableRes public static final int CropSuperTextView_sTextOn = 10014;
        @StyleableRes public static final int CropSuperTextView_sTextViewDrawablePadding = 10015;
        @StyleableRes public static final int CropSuperTextView_sThumbResource = 10016;
        @StyleableRes public static final int CropSuperTextView_sThumbTextPadding = 10017;
        @StyleableRes public static final int CropSuperTextView_sTopDividerLineMarginLR = 10018;
        @StyleableRes public static final int CropSuperTextView_sTopDividerLineMarginLeft = 10019;
        @StyleableRes public static final int CropSuperTextView_sTopDividerLineMarginRight = 10020;
        @StyleableRes public static final int CropSuperTextView_sTrackResource = 10021;
        @StyleableRes public static final int CropSuperTextView_sUseRipple = 10022;
        @StyleableRes public static final int CropSuperTextView_sUseShape = 10023;
        /**
         * CustomLinearLayout spans 10024 to 10052, 29 fields. Its first value follows directly on
         * the last CropSuperTextView value, 10023. So all groups share one running sequence rather
         * than each starting again from a fixed base, and a value alone does not tell which group
         * it belongs to.
         */
        @StyleableRes public static final int CustomLinearLayout_arrow_visible = 10024;
        @StyleableRes public static final int CustomLinearLayout_background_color = 10025;
        @StyleableRes public static final int CustomLinearLayout_bottom_line_match_parent = 10026;
        @StyleableRes public static final int CustomLinearLayout_bottom_line_visible = 10027;
        @StyleableRes public static final int CustomLinearLayout_bottom_short_line_visible = 10028;
        @StyleableRes public static final int CustomLinearLayout_content_background = 10029;
        @StyleableRes public static final int CustomLinearLayout_content_gravity = 10030;
        @StyleableRes public static final int CustomLinearLayout_content_hint = 10031;
        @StyleableRes public static final int CustomLinearLayout_content_hint_color = 10032;
        @StyleableRes public static final int CustomLinearLayout_content_label = 10033;
        @StyleableRes public static final int CustomLinearLayout_content_padding = 10034;
        @StyleableRes public static final int CustomLinearLayout_content_singleline = 10035;
        @StyleableRes public static final int CustomLinearLayout_content_textcolor = 10036;
        @StyleableRes public static final int CustomLinearLayout_content_textsize = 10037;
        @StyleableRes public static final int CustomLinearLayout_content_weight = 10038;
        @StyleableRes public static final int CustomLinearLayout_flag_src = 10039;
        @StyleableRes public static final int CustomLinearLayout_notification_flag_visible = 10040;
        @StyleableRes public static final int CustomLinearLayout_notifyflag_drawable = 10041;
        @StyleableRes public static final int CustomLinearLayout_notifyflag_size = 10042;
        @StyleableRes public static final int CustomLinearLayout_padding_left = 10043;
        @StyleableRes public static final int CustomLinearLayout_padding_right = 10044;
        @StyleableRes public static final int CustomLinearLayout_pre_log_flag_visible = 10045;
        @StyleableRes public static final int CustomLinearLayout_title_flag_visible = 10046;
        @StyleableRes public static final int CustomLinearLayout_title_label = 10047;
        @StyleableRes public static final int CustomLinearLayout_title_textcolor = 10048;
        @StyleableRes public static final int CustomLinearLayout_title_textsize = 10049;
        @StyleableRes public static final int CustomLinearLayout_title_weight = 10050;
        @StyleableRes public static final int CustomLinearLayout_top_line_visible = 10051;
        @StyleableRes public static final int CustomLinearLayout_view_god_category_visible = 10052;
        /**
         * DefaultTimeBar spans 10053 to 10063, eleven fields. Each sits one above the previous in
         * the alphabetical order of its name, from ad_marker_color to unplayed_color.
         */
        @StyleableRes public static final int DefaultTimeBar_ad_marker_color = 10053;
        @StyleableRes public static final int DefaultTimeBar_ad_marker_width = 10054;
        @StyleableRes public static final int DefaultTimeBar_bar_height = 10055;
        @StyleableRes public static final int DefaultTimeBar_buffered_color = 10056;
        @StyleableRes public static final int DefaultTimeBar_played_color = 10057;
        @StyleableRes public static final int DefaultTimeBar_scrubber_color = 10058;
        @StyleableRes public static final int DefaultTimeBar_scrubber_disabled_size = 10059;
        @StyleableRes public static final int DefaultTimeBar_scrubber_dragged_size = 10060;
        @StyleableRes public static final int DefaultTimeBar_scrubber_enabled_size = 10061;
        @StyleableRes public static final int DefaultTimeBar_touch_target_height = 10062;
        @StyleableRes public static final int DefaultTimeBar_unplayed_color = 10063;
        @StyleableRes public static final int DesignTheme_bottomSheetDialogTheme = 10064;
        @StyleableRes public static final int DesignTheme_bottomSheetStyle = 10065;
        /**
         * This group holds a single field, 10066, so a group may be as small as one constant. The
         * android_name part is used as it stands in the field name.
         */
        @StyleableRes public static final int DialogFragmentNavigator_android_name = 10066;
        @StyleableRes public static final int DragTopLayout_dtlCaptureTop = 10067;
        @StyleableRes public static final int DragTopLayout_dtlCollapseOffset = 10068;
        @StyleableRes public static final int DragTopLayout_dtlDragContentView = 10069;
        @StyleableRes public static final int DragTopLayout_dtlOpen = 10070;
        @StyleableRes public static final int DragTopLayout_dtlOverDrag = 10071;
        @StyleableRes public static final int DragTopLayout_dtlTopView = 10072;
        @StyleableRes public static final int DrawableTextView_drawableHeight = 10073;
        @StyleableRes public static final int DrawableTextView_drawableImage = 10074;
        @StyleableRes public static final int DrawableTextView_drawableLocation = 10075;
        @StyleableRes public static final int DrawableTextView_drawableWidth = 10076;
        @StyleableRes public static final int DrawerArrowToggle_arrowHeadLength = 10077;
        @StyleableRes public static final int DrawerArrowToggle_arrowShaftLength = 10078;
        @StyleableRes public static final int DrawerArrowToggle_barLength = 10079;
        @StyleableRes public static final int DrawerArrowToggle_color = 10080;
        @StyleableRes public static final int DrawerArrowToggle_drawableSize = 10081;
        @StyleableRes public static final int DrawerArrowToggle_gapBetweenBars = 10082;
        @StyleableRes public static final int DrawerArrowToggle_spinBars = 10083;
        @StyleableRes public static final int DrawerArrowToggle_thickness = 10084;
        /**
         * EasyVideoPlayer spans 10085 to 10099, fifteen fields. The shared evp_ part of each name
         * does not affect the order; the ordering is decided by the text after it.
         */
        @StyleableRes public static final int EasyVideoPlayer_evp_autoFullscreen = 10085;
        @StyleableRes public static final int EasyVideoPlayer_evp_autoPlay = 10086;
        @StyleableRes public static final int EasyVideoPlayer_evp_bottomText = 10087;
        @StyleableRes public static final int EasyVideoPlayer_evp_customLabelText = 10088;
        @StyleableRes public static final int EasyVideoPlayer_evp_disableControls = 10089;
        @StyleableRes public static final int EasyVideoPlayer_evp_hideControlsOnPlay = 10090;
        @StyleableRes public static final int EasyVideoPlayer_evp_leftAction = 10091;
        @StyleableRes public static final int EasyVideoPlayer_evp_pauseDrawable = 10092;
        @StyleableRes public static final int EasyVideoPlayer_evp_playDrawable = 10093;
        @StyleableRes public static final int EasyVideoPlayer_evp_restartDrawable = 10094;
        @StyleableRes public static final int EasyVideoPlayer_evp_retryText = 10095;
        @StyleableRes public static final int EasyVideoPlayer_evp_rightAction = 10096;
        @StyleableRes public static final int EasyVideoPlayer_evp_source = 10097;
        @StyleableRes public static final int EasyVideoPlayer_evp_submitText = 10098;
        @StyleableRes public static final int EasyVideoPlayer_evp_themeColor = 10099;
        /**
         * ExpandableNativeTextView spans 10100 to 10114, fifteen fields. The separate
         * ExpandableTextView group follows directly at 10115, because its name sorts after this
         * one.
         */
        @StyleableRes public static final int ExpandableNativeTextView_etv_EllipsisHint = 10100;
        @StyleableRes public static final int ExpandableNativeTextView_etv_EnableToggle = 10101;
        @StyleableRes public static final int ExpandableNativeTextView_etv_GapToExpandHint = 10102;
        @StyleableRes public static final int ExpandableNativeTextView_etv_GapToShrinkHint = 10103;
        @StyleableRes public static final int ExpandableNativeTextView_etv_InitState = 10104;
        @StyleableRes public static final int ExpandableNativeTextView_etv_MaxLinesOnShrink = 10105;
        @StyleableRes public static final int ExpandableNativeTextView_etv_ToExpandHint = 10106;
        @StyleableRes public static final int ExpandableNativeTextView_etv_ToExpandHintColor = 10107;
        @StyleableRes public static final int ExpandableNativeTextView_etv_ToExpandHintColorBgPressed = 10108;
        @StyleableRes public static final int ExpandableNativeTextView_etv_ToExpandHintShow = 10109;
        @StyleableRes public static final int ExpandableNativeTextView_etv_ToShrinkHint = 10110;
        @StyleableRes public static final int ExpandableNativeTextView_etv_ToShrinkHintColor = 10111;
        @StyleableRes public static final int ExpandableNativeTextView_etv_ToShrinkHintColorBgPressed = 10112;
        @StyleableRes public static final int ExpandableNativeTextView_etv_ToShrinkHintShow = 10113;
        /**
         * This name sorts after etv_ToShrinkHintShow because the underscore comes after the
         * upper-case letters in character-code order. The numbers keep that order, so this field
         * takes 10114, one past the Show field.
         */
        @StyleableRes public static final int ExpandableNativeTextView_etv_ToShrinkHint_Drawable = 10114;
        @StyleableRes public static final int ExpandableTextView_animDuration = 10115;
        @StyleableRes public static final int ExpandableTextView_exp_textSize = 10116;
        @StyleableRes public static final int ExpandableTextView_maxCollapsedLines = 10117;
        @StyleableRes public static final int ExtendedFloatingActionButton_elevation = 10118;
        @StyleableRes public static final int ExtendedFloatingActionButton_extendMotionSpec = 10119;
        @StyleableRes public static final int ExtendedFloatingActionButton_hideMotionSpec = 10120;
        @StyleableRes public static final int ExtendedFloatingActionButton_showMotionSpec = 10121;
        @StyleableRes public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 10122;
        /**
         * These two fields carry the longer prefix ExtendedFloatingActionButton_Behavior_Layout.
         * They are numbered after the whole ExtendedFloatingActionButton group, 10118 to 10122,
         * rather than among its attributes, so the longer prefix forms a group of its own.
         */
        @StyleableRes public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 10123;
        @StyleableRes public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 10124;
        @StyleableRes public static final int FilterEditText_allow_blank = 10125;
        @StyleableRes public static final int FilterEditText_allow_chinese = 10126;
        @StyleableRes public static final int FilterEditText_maxLengthEx = 10127;
        /**
         * The numbering jumps here from 10127 to 10140, so the twelve values in between belong to
         * no field of this class. Code must not reach one constant from another by adding or
         * subtracting. For example, FilterEditText_maxLengthEx + 1 gives 10128, which names
         * nothing here.
         */
        @StyleableRes public static final int FlexboxLayout_Layout_layout_alignSelf = 10140;
    }
}
