package com.zalvozo.songroom;
import androidx.annotation.StyleableRes;

/**
 * Holds only static int constants, so code reads them as R2.styleable.NAME and never needs an R2
 * instance.
 */
public final class R2 {

  /**
   * Each field is a static final int set from a literal, so javac copies the value into every
   * class that reads it. A changed value reaches a caller only after that caller is recompiled.
   * Because the fields are constant expressions, they can also be used as annotation arguments and
   * as switch case labels, where non-constant fields are not allowed.
   */
  public static final class styleable {
    @StyleableRes public static final int QMUICollapsingTopBarLayout_qmui_statusBarScrim = 13937;
    @StyleableRes public static final int QMUICollapsingTopBarLayout_qmui_title = 13938;
    @StyleableRes public static final int QMUICollapsingTopBarLayout_qmui_titleEnabled = 13939;
    @StyleableRes public static final int QMUICollapsingTopBarLayout_qmui_topBarId = 13940;
    /**
     * The values jump from 13940 to 13943 here, so 13941 and 13942 belong to no constant in this
     * class. Everywhere else in the list, each value is one more than the line above it.
     */
    @StyleableRes public static final int QMUICommonListItemView_qmui_accessory_type = 13943;
    @StyleableRes public static final int QMUICommonListItemView_qmui_commonList_detailColor = 13944;
    @StyleableRes public static final int QMUICommonListItemView_qmui_commonList_titleColor = 13945;
    @StyleableRes public static final int QMUICommonListItemView_qmui_orientation = 13946;
    @StyleableRes public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 13947;
    @StyleableRes public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 13948;
    @StyleableRes public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 13949;
    @StyleableRes public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 13950;
    @StyleableRes public static final int QMUIDialogActionStyleDef_android_background = 13951;
    @StyleableRes public static final int QMUIDialogActionStyleDef_android_gravity = 13952;
    @StyleableRes public static final int QMUIDialogActionStyleDef_android_minWidth = 13953;
    @StyleableRes public static final int QMUIDialogActionStyleDef_android_textColor = 13954;
    @StyleableRes public static final int QMUIDialogActionStyleDef_android_textSize = 13955;
    @StyleableRes public static final int QMUIDialogActionStyleDef_android_textStyle = 13956;
    @StyleableRes public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal = 13957;
    @StyleableRes public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space = 13958;
    @StyleableRes public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color = 13959;
    @StyleableRes public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color = 13960;
    /**
     * The same suffix, qmui_dialog_menu_item_check_mark_margin_hor, also appears under the
     * QMUIDialogMenuMarkDef prefix with the value 13969. The two constants are not
     * interchangeable, so pick the one whose prefix matches.
     */
    @StyleableRes public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 13961;
    @StyleableRes public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 13962;
    @StyleableRes public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom = 13963;
    @StyleableRes public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 13964;
    @StyleableRes public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist = 13965;
    @StyleableRes public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist = 13966;
    @StyleableRes public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical = 13967;
    @StyleableRes public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height = 13968;
    @StyleableRes public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 13969;
    @StyleableRes public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 13970;
    @StyleableRes public static final int QMUIDialogMenuTextStyleDef_android_gravity = 13971;
    @StyleableRes public static final int QMUIDialogMenuTextStyleDef_android_textColor = 13972;
    @StyleableRes public static final int QMUIDialogMenuTextStyleDef_android_textSize = 13973;
    @StyleableRes public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 13974;
    @StyleableRes public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 13975;
    @StyleableRes public static final int QMUIEmptyView_qmui_btn_text = 13976;
    @StyleableRes public static final int QMUIEmptyView_qmui_detail_text = 13977;
    @StyleableRes public static final int QMUIEmptyView_qmui_show_loading = 13978;
    @StyleableRes public static final int QMUIEmptyView_qmui_title_text = 13979;
    @StyleableRes public static final int QMUIFloatLayout_android_gravity = 13980;
    @StyleableRes public static final int QMUIFloatLayout_android_maxLines = 13981;
    @StyleableRes public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 13982;
    @StyleableRes public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 13983;
    @StyleableRes public static final int QMUIFloatLayout_qmui_maxNumber = 13984;
    @StyleableRes public static final int QMUIFontFitTextView_qmui_maxTextSize = 13985;
    @StyleableRes public static final int QMUIFontFitTextView_qmui_minTextSize = 13986;
    /**
     * After its prefix, this name has neither a qmui_ nor an android_ segment.
     * QMUITextAppearance_textAllCaps is the only other name built this way, so a search on those
     * segments misses both.
     */
    @StyleableRes public static final int QMUIGroupListView_separatorStyle = 13987;
    @StyleableRes public static final int QMUILayout_android_maxHeight = 13988;
    @StyleableRes public static final int QMUILayout_android_maxWidth = 13989;
    @StyleableRes public static final int QMUILayout_android_minHeight = 13990;
    @StyleableRes public static final int QMUILayout_android_minWidth = 13991;
    @StyleableRes public static final int QMUILayout_qmui_borderColor = 13992;
    @StyleableRes public static final int QMUILayout_qmui_borderWidth = 13993;
    @StyleableRes public static final int QMUILayout_qmui_bottomDividerColor = 13994;
    @StyleableRes public static final int QMUILayout_qmui_bottomDividerHeight = 13995;
    @StyleableRes public static final int QMUILayout_qmui_bottomDividerInsetLeft = 13996;
    @StyleableRes public static final int QMUILayout_qmui_bottomDividerInsetRight = 13997;
    @StyleableRes public static final int QMUILayout_qmui_hideRadiusSide = 13998;
    @StyleableRes public static final int QMUILayout_qmui_leftDividerColor = 13999;
    @StyleableRes public static final int QMUILayout_qmui_leftDividerInsetBottom = 14000;
    @StyleableRes public static final int QMUILayout_qmui_leftDividerInsetTop = 14001;
    @StyleableRes public static final int QMUILayout_qmui_leftDividerWidth = 14002;
    @StyleableRes public static final int QMUILayout_qmui_outerNormalColor = 14003;
    @StyleableRes public static final int QMUILayout_qmui_outlineExcludePadding = 14004;
    @StyleableRes public static final int QMUILayout_qmui_outlineInsetBottom = 14005;
    @StyleableRes public static final int QMUILayout_qmui_outlineInsetLeft = 14006;
    @StyleableRes public static final int QMUILayout_qmui_outlineInsetRight = 14007;
    @StyleableRes public static final int QMUILayout_qmui_outlineInsetTop = 14008;
    @StyleableRes public static final int QMUILayout_qmui_radius = 14009;
    @StyleableRes public static final int QMUILayout_qmui_rightDividerColor = 14010;
    @StyleableRes public static final int QMUILayout_qmui_rightDividerInsetBottom = 14011;
    @StyleableRes public static final int QMUILayout_qmui_rightDividerInsetTop = 14012;
    @StyleableRes public static final int QMUILayout_qmui_rightDividerWidth = 14013;
    @StyleableRes public static final int QMUILayout_qmui_shadowAlpha = 14014;
    @StyleableRes public static final int QMUILayout_qmui_shadowElevation = 14015;
    @StyleableRes public static final int QMUILayout_qmui_showBorderOnlyBeforeL = 14016;
    @StyleableRes public static final int QMUILayout_qmui_topDividerColor = 14017;
    @StyleableRes public static final int QMUILayout_qmui_topDividerHeight = 14018;
    @StyleableRes public static final int QMUILayout_qmui_topDividerInsetLeft = 14019;
    @StyleableRes public static final int QMUILayout_qmui_topDividerInsetRight = 14020;
    @StyleableRes public static final int QMUILayout_qmui_useThemeGeneralShadowElevation = 14021;
    @StyleableRes public static final int QMUILinkTextView_qmui_linkBackgroundColor = 14022;
    @StyleableRes public static final int QMUILinkTextView_qmui_linkTextColor = 14023;
    @StyleableRes public static final int QMUILoadingView_android_color = 14024;
    @StyleableRes public static final int QMUILoadingView_qmui_loading_view_size = 14025;
    /**
     * The prefix of these two names is QMUIPriorityLinearLayout_Layout, not
     * QMUIPriorityLinearLayout. Splitting a name at its first underscore after the prefix would
     * therefore give the wrong attribute part.
     */
    @StyleableRes public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 14026;
    @StyleableRes public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 14027;
    @StyleableRes public static final int QMUIProgressBar_android_textColor = 14028;
    @StyleableRes public static final int QMUIProgressBar_android_textSize = 14029;
    @StyleableRes public static final int QMUIProgressBar_qmui_background_color = 14030;
    @StyleableRes public static final int QMUIProgressBar_qmui_max_value = 14031;
    @StyleableRes public static final int QMUIProgressBar_qmui_progress_color = 14032;
    @StyleableRes public static final int QMUIProgressBar_qmui_stroke_round_cap = 14033;
    @StyleableRes public static final int QMUIProgressBar_qmui_stroke_width = 14034;
    @StyleableRes public static final int QMUIProgressBar_qmui_type = 14035;
    @StyleableRes public static final int QMUIProgressBar_qmui_value = 14036;
    @StyleableRes public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 14037;
    @StyleableRes public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 14038;
    @StyleableRes public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 14039;
    @StyleableRes public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 14040;
    @StyleableRes public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 14041;
    @StyleableRes public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 14042;
    @StyleableRes public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 14043;
    @StyleableRes public static final int QMUIQQFaceView_android_ellipsize = 14044;
    @StyleableRes public static final int QMUIQQFaceView_android_lineSpacingExtra = 14045;
    @StyleableRes public static final int QMUIQQFaceView_android_maxLines = 14046;
    @StyleableRes public static final int QMUIQQFaceView_android_maxWidth = 14047;
    @StyleableRes public static final int QMUIQQFaceView_android_singleLine = 14048;
    @StyleableRes public static final int QMUIQQFaceView_android_text = 14049;
    @StyleableRes public static final int QMUIQQFaceView_android_textColor = 14050;
    @StyleableRes public static final int QMUIQQFaceView_android_textSize = 14051;
    @StyleableRes public static final int QMUIQQFaceView_qmui_more_action_bg_color = 14052;
    @StyleableRes public static final int QMUIQQFaceView_qmui_more_action_color = 14053;
    @StyleableRes public static final int QMUIQQFaceView_qmui_more_action_text = 14054;
    @StyleableRes public static final int QMUIQQFaceView_qmui_special_drawable_padding = 14055;
    /**
     * The QMUIRadiusImageView and QMUIRadiusImageView2 groups share most suffixes but are not
     * offset by a fixed amount. qmui_is_oval exists only in this first group. So border_color is
     * 14056 against 14065, a gap of 9, but is_touch_select_mode_enabled is 14061 against 14069, a
     * gap of 8.
     */
    @StyleableRes public static final int QMUIRadiusImageView_qmui_border_color = 14056;
    @StyleableRes public static final int QMUIRadiusImageView_qmui_border_width = 14057;
    @StyleableRes public static final int QMUIRadiusImageView_qmui_corner_radius = 14058;
    @StyleableRes public static final int QMUIRadiusImageView_qmui_is_circle = 14059;
    @StyleableRes public static final int QMUIRadiusImageView_qmui_is_oval = 14060;
    @StyleableRes public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 14061;
    @StyleableRes public static final int QMUIRadiusImageView_qmui_selected_border_color = 14062;
    @StyleableRes public static final int QMUIRadiusImageView_qmui_selected_border_width = 14063;
    @StyleableRes public static final int QMUIRadiusImageView_qmui_selected_mask_color = 14064;
    @StyleableRes public static final int QMUIRadiusImageView2_qmui_border_color = 14065;
    @StyleableRes public static final int QMUIRadiusImageView2_qmui_border_width = 14066;
    @StyleableRes public static final int QMUIRadiusImageView2_qmui_corner_radius = 14067;
    @StyleableRes public static final int QMUIRadiusImageView2_qmui_is_circle = 14068;
    @StyleableRes public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled = 14069;
    @StyleableRes public static final int QMUIRadiusImageView2_qmui_selected_border_color = 14070;
    @StyleableRes public static final int QMUIRadiusImageView2_qmui_selected_border_width = 14071;
    @StyleableRes public static final int QMUIRadiusImageView2_qmui_selected_mask_color = 14072;
    /**
     * The four Round groups (Button, FrameLayout, LinearLayout, RelativeLayout) list the same nine
     * suffixes in the same order. Their values therefore form consecutive blocks of nine:
     * 14073–14081, 14082–14090, 14091–14099 and 14100–14108. A given suffix differs by 9 from one
     * block to the next; for example, qmui_radius is 14077, 14086, 14095 and 14104.
     * QMUILayout_qmui_radius, at 14009, is a separate constant and does not follow this pattern.
     */
    @StyleableRes public static final int QMUIRoundButton_qmui_backgroundColor = 14073;
    @StyleableRes public static final int QMUIRoundButton_qmui_borderColor = 14074;
    @StyleableRes public static final int QMUIRoundButton_qmui_borderWidth = 14075;
    @StyleableRes public static final int QMUIRoundButton_qmui_isRadiusAdjustBounds = 14076;
    @StyleableRes public static final int QMUIRoundButton_qmui_radius = 14077;
    @StyleableRes public static final int QMUIRoundButton_qmui_radiusBottomLeft = 14078;
    @StyleableRes public static final int QMUIRoundButton_qmui_radiusBottomRight = 14079;
    @StyleableRes public static final int QMUIRoundButton_qmui_radiusTopLeft = 14080;
    @StyleableRes public static final int QMUIRoundButton_qmui_radiusTopRight = 14081;
    @StyleableRes public static final int QMUIRoundFrameLayout_qmui_backgroundColor = 14082;
    @StyleableRes public static final int QMUIRoundFrameLayout_qmui_borderColor = 14083;
    @StyleableRes public static final int QMUIRoundFrameLayout_qmui_borderWidth = 14084;
    @StyleableRes public static final int QMUIRoundFrameLayout_qmui_isRadiusAdjustBounds = 14085;
    @StyleableRes public static final int QMUIRoundFrameLayout_qmui_radius = 14086;
    @StyleableRes public static final int QMUIRoundFrameLayout_qmui_radiusBottomLeft = 14087;
    @StyleableRes public static final int QMUIRoundFrameLayout_qmui_radiusBottomRight = 14088;
    @StyleableRes public static final int QMUIRoundFrameLayout_qmui_radiusTopLeft = 14089;
    @StyleableRes public static final int QMUIRoundFrameLayout_qmui_radiusTopRight = 14090;
    @StyleableRes public static final int QMUIRoundLinearLayout_qmui_backgroundColor = 14091;
    @StyleableRes public static final int QMUIRoundLinearLayout_qmui_borderColor = 14092;
    @StyleableRes public static final int QMUIRoundLinearLayout_qmui_borderWidth = 14093;
    @StyleableRes public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds = 14094;
    @StyleableRes public static final int QMUIRoundLinearLayout_qmui_radius = 14095;
    @StyleableRes public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft = 14096;
    @StyleableRes public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight = 14097;
    @StyleableRes public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft = 14098;
    @StyleableRes public static final int QMUIRoundLinearLayout_qmui_radiusTopRight = 14099;
    @StyleableRes public static final int QMUIRoundRelativeLayout_qmui_backgroundColor = 14100;
    @StyleableRes public static final int QMUIRoundRelativeLayout_qmui_borderColor = 14101;
    @StyleableRes public static final int QMUIRoundRelativeLayout_qmui_borderWidth = 14102;
    @StyleableRes public static final int QMUIRoundRelativeLayout_qmui_isRadiusAdjustBounds = 14103;
    @StyleableRes public static final int QMUIRoundRelativeLayout_qmui_radius = 14104;
    @StyleableRes public static final int QMUIRoundRelativeLayout_qmui_radiusBottomLeft = 14105;
    @StyleableRes public static final int QMUIRoundRelativeLayout_qmui_radiusBottomRight = 14106;
    @StyleableRes public static final int QMUIRoundRelativeLayout_qmui_radiusTopLeft = 14107;
    @StyleableRes public static final int QMUIRoundRelativeLayout_qmui_radiusTopRight = 14108;
    @StyleableRes public static final int QMUITabSegment_android_textSize = 14109;
    @StyleableRes public static final int QMUITabSegment_qmui_tab_has_indicator = 14110;
    @StyleableRes public static final int QMUITabSegment_qmui_tab_icon_position = 14111;
    @StyleableRes public static final int QMUITabSegment_qmui_tab_indicator_height = 14112;
    @StyleableRes public static final int QMUITabSegment_qmui_tab_indicator_top = 14113;
    @StyleableRes public static final int QMUITabSegment_qmui_tab_mode = 14114;
    @StyleableRes public static final int QMUITabSegment_qmui_tab_space = 14115;
    @StyleableRes public static final int QMUITabSegment_qmui_tab_typeface_provider = 14116;
    /**
     * Like the other groups, this one mixes android_ and qmui-free suffixes in a single run.
     * textAllCaps therefore takes the next value, 14126, right after the android_ entries.
     */
    @StyleableRes public static final int QMUITextAppearance_android_shadowColor = 14117;
    @StyleableRes public static final int QMUITextAppearance_android_shadowDx = 14118;
    @StyleableRes public static final int QMUITextAppearance_android_shadowDy = 14119;
    @StyleableRes public static final int QMUITextAppearance_android_shadowRadius = 14120;
    @StyleableRes public static final int QMUITextAppearance_android_textColor = 14121;
    @StyleableRes public static final int QMUITextAppearance_android_textColorHint = 14122;
    @StyleableRes public static final int QMUITextAppearance_android_textSize = 14123;
    @StyleableRes public static final int QMUITextAppearance_android_textStyle = 14124;
    @StyleableRes public static final int QMUITextAppearance_android_typeface = 14125;
    @StyleableRes public static final int QMUITextAppearance_textAllCaps = 14126;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_background = 14127;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_drawablePadding = 14128;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_ellipsize = 14129;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_gravity = 14130;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_lineSpacingExtra = 14131;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_maxLines = 14132;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_paddingBottom = 14133;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_paddingLeft = 14134;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_paddingRight = 14135;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_paddingTop = 14136;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_singleLine = 14137;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_textColor = 14138;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_textColorHint = 14139;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_textSize = 14140;
    @StyleableRes public static final int QMUITextCommonStyleDef_android_textStyle = 14141;
    /**
     * Several suffixes in this group share the qmui_topbar_title_ start, for example
     * title_text_size at 14158 and title_text_size_with_subtitle at 14159. Matching on a suffix
     * prefix alone can pick up more than one constant.
     */
    @StyleableRes public static final int QMUITopBar_qmui_topbar_bg_color = 14142;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_image_btn_height = 14143;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_image_btn_width = 14144;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_left_back_drawable_id = 14145;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_need_separator = 14146;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_separator_color = 14147;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_separator_height = 14148;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_subtitle_color = 14149;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 14150;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 14151;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 14152;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 14153;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_title_color = 14154;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 14155;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_title_gravity = 14156;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 14157;
    @StyleableRes public static final int QMUITopBar_qmui_topbar_title_text_size = 14158;
    /**
     * This is the highest value in the class. Both unused values lie below it, between 13940 and
     * 13943.
     */
    @StyleableRes public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 14159;
  }
}
