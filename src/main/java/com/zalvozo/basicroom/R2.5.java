package com.zalvozo.basicroom;

import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int with a constant value, so Java copies the number into
 * each class that reads it. Changing a value only takes effect in callers once they are
 * recompiled.
 */
public final class R2 {
  /**
   * Each name is the attribute set, an underscore, then the attribute. An android_ segment marks
   * an attribute from the framework's android namespace rather than one declared by the app or a
   * library.
   */
  public static final class styleable {
  /**
   * The annotation lets Android lint flag places where an int of another resource kind is passed
   * where one of these styleable values is expected. The lowest value in this class is 10623.
   */
  @StyleableRes
  public static final int NavArgument_android_defaultValue=10623;
      @StyleableRes
  public static final int NavArgument_android_name=10624;
      @StyleableRes
  public static final int NavArgument_argType=10625;
      @StyleableRes
  public static final int NavArgument_nullable=10626;
      @StyleableRes
  public static final int NavDeepLink_android_autoVerify=10627;
      @StyleableRes
  public static final int NavDeepLink_uri=10628;
      @StyleableRes
  public static final int NavGraphNavigator_startDestination=10629;
      /**
       * NavHostFragment_defaultNavHost (10631) is declared before NavHost_navGraph (10630), so
       * declaration order here does not follow value order.
       */
      @StyleableRes
  public static final int NavHostFragment_defaultNavHost=10631;
      @StyleableRes
  public static final int NavHost_navGraph=10630;
      /**
       * Numbering resumes in step at 10632 once the NavHost pair is past.
       */
      @StyleableRes
  public static final int NavInclude_graph=10632;
    @StyleableRes
  public static final int NavigationView_android_background=10633;
      @StyleableRes
  public static final int NavigationView_android_fitsSystemWindows=10634;
      /**
       * The same attribute name gets a different constant in each set. android_maxWidth is 10635
       * here, 10773 under QMUILayout and 10831 under QMUIQQFaceView, so choose the constant by its
       * set prefix, not by the attribute name alone.
       */
      @StyleableRes
  public static final int NavigationView_android_maxWidth=10635;
    /**
     * 阴影高度
     */
    @StyleableRes
  public static final int NavigationView_elevation=10636;
    /**
     * headerLayout用来设置NavigationView顶部要显示的内容的layout
     */
    @StyleableRes
  public static final int NavigationView_headerLayout=10637;
    /**
     * 背景色
     */
    @StyleableRes
  public static final int NavigationView_itemBackground=10638;
    @StyleableRes
  public static final int NavigationView_itemHorizontalPadding=10639;
    @StyleableRes
  public static final int NavigationView_itemIconPadding=10640;
    /**
     * item的icon大小
     */
    @StyleableRes
  public static final int NavigationView_itemIconSize=10641;
    /**
     * menuItem时候的icon的颜色变化
     */
    @StyleableRes
  public static final int NavigationView_itemIconTint=10642;
      @StyleableRes
  public static final int NavigationView_itemMaxLines=10643;
      @StyleableRes
  public static final int NavigationView_itemShapeAppearance=10644;
      @StyleableRes
  public static final int NavigationView_itemShapeAppearanceOverlay=10645;
      @StyleableRes
  public static final int NavigationView_itemShapeFillColor=10646;
      @StyleableRes
  public static final int NavigationView_itemShapeInsetBottom=10647;
      @StyleableRes
  public static final int NavigationView_itemShapeInsetEnd=10648;
      @StyleableRes
  public static final int NavigationView_itemShapeInsetStart=10649;
      @StyleableRes
  public static final int NavigationView_itemShapeInsetTop=10650;
    @StyleableRes
  public static final int NavigationView_itemTextAppearance=10651;
    @StyleableRes
  public static final int NavigationView_itemTextColor=10652;
    /**
     * menu指向了菜单资源文件，将菜单资源绑定到NavigationView上
     */
    @StyleableRes
  public static final int NavigationView_menu=10653;
      @StyleableRes
  public static final int Navigator_android_id=10654;
      @StyleableRes
  public static final int Navigator_android_label=10655;
    /**
     * <p>属性：动画执行速度
     */
    @StyleableRes
  public static final int PanelSwitchLayout_animationSpeed=10656;
    /**
     * <p>属性：内容面板资源ID
     */
    @StyleableRes
  public static final int PanelView_panel_layout=10657;
    @StyleableRes
  public static final int PanelView_panel_toggle=10658;
    /**
     * <p>属性：切换面板的触发资源ID
     */
    @StyleableRes
  public static final int PanelView_panel_trigger=10659;
      /**
       * The PercentLayout_Layout set uses the nine consecutive values 10660 to 10668.
       */
      @StyleableRes
  public static final int PercentLayout_Layout_layout_heightPercent=10660;
      @StyleableRes
  public static final int PercentLayout_Layout_layout_marginBottomPercent=10661;
      @StyleableRes
  public static final int PercentLayout_Layout_layout_marginEndPercent=10662;
      @StyleableRes
  public static final int PercentLayout_Layout_layout_marginLeftPercent=10663;
      @StyleableRes
  public static final int PercentLayout_Layout_layout_marginPercent=10664;
      @StyleableRes
  public static final int PercentLayout_Layout_layout_marginRightPercent=10665;
      @StyleableRes
  public static final int PercentLayout_Layout_layout_marginStartPercent=10666;
      @StyleableRes
  public static final int PercentLayout_Layout_layout_marginTopPercent=10667;
      @StyleableRes
  public static final int PercentLayout_Layout_layout_widthPercent=10668;
    @StyleableRes
  public static final int PlayStyle_play_mute=10669;
    @StyleableRes
  public static final int PlayStyle_play_show_voice=10670;
      @StyleableRes
  public static final int PlaybackControlView_controller_layout_id=10671;
    @StyleableRes
  public static final int PlaybackControlView_fastforward_increment=10672;
    @StyleableRes
  public static final int PlaybackControlView_rewind_increment=10673;
    /**
     * 设置自动隐藏控制面板的时间
     */
    @StyleableRes
  public static final int PlaybackControlView_show_timeout=10674;
      @StyleableRes
  public static final int PopupWindow_android_popupAnimationStyle=10675;
      @StyleableRes
  public static final int PopupWindow_android_popupBackground=10676;
      @StyleableRes
  public static final int PopupWindow_overlapAnchor=10677;
      @StyleableRes
  public static final int PopupWindowBackgroundState_state_above_anchor=10678;
    @StyleableRes
  public static final int PtrClassicHeader_ptr_rotate_ani_time=10679;
      @StyleableRes
  public static final int PtrFrameLayout_ptr_content=10680;
    @StyleableRes
  public static final int PtrFrameLayout_ptr_duration_to_close=10681;
    @StyleableRes
  public static final int PtrFrameLayout_ptr_duration_to_close_header=10682;
      @StyleableRes
  public static final int PtrFrameLayout_ptr_header=10683;
    /**
     * 刷新时保持头部可见 [可选参数]
     */
    @StyleableRes
  public static final int PtrFrameLayout_ptr_keep_header_when_refresh=10684;
    @StyleableRes
  public static final int PtrFrameLayout_ptr_pull_to_fresh=10685;
    @StyleableRes
  public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh=10686;
    @StyleableRes
  public static final int PtrFrameLayout_ptr_resistance=10687;
    /**
     * The drawable used for the background of the AdapterViews. Allows you to set the background of the
     * Adapter Views separate from the background of the PullToRefreshAdapterViewBase
     */
    @StyleableRes
  public static final int PullToRefresh_ptrAdapterViewBackground=10688;
    @StyleableRes
  public static final int PullToRefresh_ptrAnimationStyle=10689;
    @StyleableRes
  public static final int PullToRefresh_ptrDrawable=10690;
    @StyleableRes
  public static final int PullToRefresh_ptrDrawableBottom=10691;
    @StyleableRes
  public static final int PullToRefresh_ptrDrawableEnd=10692;
    @StyleableRes
  public static final int PullToRefresh_ptrDrawableStart=10693;
    @StyleableRes
  public static final int PullToRefresh_ptrDrawableTop=10694;
    /**
     * The default Background for the Refreshable Header.
     */
    @StyleableRes
  public static final int PullToRefresh_ptrHeaderBackground=10695;
    @StyleableRes
  public static final int PullToRefresh_ptrHeaderBackgroundEnd=10696;
    @StyleableRes
  public static final int PullToRefresh_ptrHeaderBackgroundStart=10697;
    @StyleableRes
  public static final int PullToRefresh_ptrHeaderSubTextAppearance=10698;
    @StyleableRes
  public static final int PullToRefresh_ptrHeaderSubTextColor=10699;
    @StyleableRes
  public static final int PullToRefresh_ptrHeaderTextAppearance=10700;
    @StyleableRes
  public static final int PullToRefresh_ptrHeaderTextColor=10701;
    @StyleableRes
  public static final int PullToRefresh_ptrListViewExtrasEnabled=10702;
    @StyleableRes
  public static final int PullToRefresh_ptrMode=10703;
    @StyleableRes
  public static final int PullToRefresh_ptrRefreshableViewBackground=10704;
    @StyleableRes
  public static final int PullToRefresh_ptrRotateDrawableWhilePulling=10705;
    /**
     * This controls whether the view scrolling is enabled or disabled while refreshing
     */
    @StyleableRes
  public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=10706;
    /**
     * Whether the Indicator overlay(s) should be used
     */
    @StyleableRes
  public static final int PullToRefresh_ptrShowIndicator=10707;
    @StyleableRes
  public static final int PullToRefresh_ptrSubHeaderTextAppearance=10708;
      /**
       * The QMUICollapsingTopBarLayout constants run from 10709 to 10724. The
       * QMUICollapsingTopBarLayout_Layout set after them is a separate prefix with its own two
       * values.
       */
      @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleGravity=10709;
      @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleTextAppearance=10710;
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_contentScrim=10711;
    /**
     * 当前显示状态下的title的显示位置
     */
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleGravity=10712;
    /**
     * 当前显示状态下的title的显示位置，整体
     */
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMargin=10713;
    /**
     * 当前显示状态下的title的显示位置,底部
     */
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginBottom=10714;
    /**
     * 当前显示状态下的title的显示位置,－右侧
     */
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginEnd=10715;
    /**
     * 当前显示状态下的title的显示位置,左侧
     */
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginStart=10716;
    /**
     * 当前显示状态下的title的显示位置,顶部
     */
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginTop=10717;
      @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleTextAppearance=10718;
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_scrimAnimationDuration=10719;
      @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_scrimVisibleHeightTrigger=10720;
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_statusBarScrim=10721;
    /**
     * 设置title文字
     */
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_title=10722;
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_titleEnabled=10723;
      @StyleableRes
  public static final int QMUICollapsingTopBarLayout_qmui_topBarId=10724;
    /**
     * parallax模式的滑动比例
     */
    @StyleableRes
  public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier=10726;
      /**
       * collapseMode takes 10725, one below the collapseParallaxMultiplier constant declared just
       * above it (10726). This is the second place where value order runs against declaration
       * order.
       */
      @StyleableRes
  public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode=10725;
    /**
     * list_item尾部显示的默认类型
     */
    @StyleableRes
  public static final int QMUICommonListItemView_qmui_accessory_type=10727;
    /**
     *	下方描述文字的颜色设置
     */
    @StyleableRes
  public static final int QMUICommonListItemView_qmui_commonList_detailColor=10728;
    /**
     * 主要文字的颜色设置
     */
    @StyleableRes
  public static final int QMUICommonListItemView_qmui_commonList_titleColor=10729;
    /**
     * 方向
     */
    @StyleableRes
  public static final int QMUICommonListItemView_qmui_orientation=10730;
    @StyleableRes
  public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index=10731;
    @StyleableRes
  public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content=10732;
    @StyleableRes
  public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height=10733;
    @StyleableRes
  public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space=10734;
      /**
       * QMUIDialogActionStyleDef has its framework attributes at 10735 to 10740 and its qmui_
       * attributes at 10741 to 10744. Its android_gravity (10736) differs from those of
       * QMUIDialogMenuTextStyleDef (10755) and QMUIFloatLayout (10764).
       */
      @StyleableRes
  public static final int QMUIDialogActionStyleDef_android_background=10735;
      @StyleableRes
  public static final int QMUIDialogActionStyleDef_android_gravity=10736;
      @StyleableRes
  public static final int QMUIDialogActionStyleDef_android_minWidth=10737;
      @StyleableRes
  public static final int QMUIDialogActionStyleDef_android_textColor=10738;
      @StyleableRes
  public static final int QMUIDialogActionStyleDef_android_textSize=10739;
      @StyleableRes
  public static final int QMUIDialogActionStyleDef_android_textStyle=10740;
    @StyleableRes
  public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal=10741;
    @StyleableRes
  public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space=10742;
    @StyleableRes
  public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color=10743;
    @StyleableRes
  public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color=10744;
    @StyleableRes
  public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable=10745;
    /**
     * The same margin attribute also appears under QMUIDialogMenuMarkDef as 10753. The CheckDef
     * constant here is 10746, and the two cannot stand in for each other.
     */
    @StyleableRes
  public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor=10746;
      @StyleableRes
  public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom=10747;
      @StyleableRes
  public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop=10748;
    @StyleableRes
  public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist=10749;
    @StyleableRes
  public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist=10750;
    @StyleableRes
  public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical=10751;
    @StyleableRes
  public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height=10752;
    /**
     * This is 10753, not the 10746 used by the CheckDef set above, even though the attribute name
     * after the prefix is identical.
     */
    @StyleableRes
  public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor=10753;
    @StyleableRes
  public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable=10754;
      @StyleableRes
  public static final int QMUIDialogMenuTextStyleDef_android_gravity=10755;
      @StyleableRes
  public static final int QMUIDialogMenuTextStyleDef_android_textColor=10756;
      @StyleableRes
  public static final int QMUIDialogMenuTextStyleDef_android_textSize=10757;
    @StyleableRes
  public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle=10758;
    @StyleableRes
  public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent=10759;
    @StyleableRes
  public static final int QMUIEmptyView_qmui_btn_text=10760;
      @StyleableRes
  public static final int QMUIEmptyView_qmui_detail_text=10761;
      @StyleableRes
  public static final int QMUIEmptyView_qmui_show_loading=10762;
      @StyleableRes
  public static final int QMUIEmptyView_qmui_title_text=10763;
      /**
       * android_maxLines is 10765 here, 10830 under QMUIQQFaceView and distinct again from
       * NavigationView_itemMaxLines (10643).
       */
      @StyleableRes
  public static final int QMUIFloatLayout_android_gravity=10764;
      @StyleableRes
  public static final int QMUIFloatLayout_android_maxLines=10765;
    @StyleableRes
  public static final int QMUIFloatLayout_qmui_childHorizontalSpacing=10766;
    @StyleableRes
  public static final int QMUIFloatLayout_qmui_childVerticalSpacing=10767;
    @StyleableRes
  public static final int QMUIFloatLayout_qmui_maxNumber=10768;
    /**
     * 最大文本
     */
    @StyleableRes
  public static final int QMUIFontFitTextView_qmui_maxTextSize=10769;
    /**
     * 最小文本
     */
    @StyleableRes
  public static final int QMUIFontFitTextView_qmui_minTextSize=10770;
    @StyleableRes
  public static final int QMUIGroupListView_separatorStyle=10771;
      /**
       * QMUILayout_android_maxHeight through android_minWidth (10772 to 10775) belong to
       * QMUILayout only. The android_maxWidth under NavigationView and QMUIQQFaceView carries
       * different numbers.
       */
      @StyleableRes
  public static final int QMUILayout_android_maxHeight=10772;
      @StyleableRes
  public static final int QMUILayout_android_maxWidth=10773;
      @StyleableRes
  public static final int QMUILayout_android_minHeight=10774;
      @StyleableRes
  public static final int QMUILayout_android_minWidth=10775;
    @StyleableRes
  public static final int QMUILayout_qmui_borderColor=10776;
    /**
     * 边框粗细
     */
    @StyleableRes
  public static final int QMUILayout_qmui_borderWidth=10777;
    /**
     * 底部分割线颜色
     */
    @StyleableRes
  public static final int QMUILayout_qmui_bottomDividerColor=10778;
    /**
     * 设置底部分割线的高度
     */
    @StyleableRes
  public static final int QMUILayout_qmui_bottomDividerHeight=10779;
    /**
     * 底部分割线左侧InsetLeft，单位px
     */
    @StyleableRes
  public static final int QMUILayout_qmui_bottomDividerInsetLeft=10780;
    @StyleableRes
  public static final int QMUILayout_qmui_bottomDividerInsetRight=10781;
    @StyleableRes
  public static final int QMUILayout_qmui_hideRadiusSide=10782;
    /**
     * 左边分割线颜色
     */
    @StyleableRes
  public static final int QMUILayout_qmui_leftDividerColor=10783;
    /**
     * 左边分割线下方 inset，单位px
     */
    @StyleableRes
  public static final int QMUILayout_qmui_leftDividerInsetBottom=10784;
    /**
     * 设置左边分割线上方的inset，单位
     */
    @StyleableRes
  public static final int QMUILayout_qmui_leftDividerInsetTop=10785;
    /**
     * 设置左边分割线的宽度
     */
    @StyleableRes
  public static final int QMUILayout_qmui_leftDividerWidth=10786;
    @StyleableRes
  public static final int QMUILayout_qmui_outerNormalColor=10787;
    @StyleableRes
  public static final int QMUILayout_qmui_outlineExcludePadding=10788;
    /**
     * outline的inset范围
     */
    @StyleableRes
  public static final int QMUILayout_qmui_outlineInsetBottom=10789;
    @StyleableRes
  public static final int QMUILayout_qmui_outlineInsetLeft=10790;
    @StyleableRes
  public static final int QMUILayout_qmui_outlineInsetRight=10791;
    @StyleableRes
  public static final int QMUILayout_qmui_outlineInsetTop=10792;
    @StyleableRes
  public static final int QMUILayout_qmui_radius=10793;
    /**
     * 设置右侧分割线的颜色
     */
    @StyleableRes
  public static final int QMUILayout_qmui_rightDividerColor=10794;
    /**
     * 设置右侧分割线的底部的move距离
     */
    @StyleableRes
  public static final int QMUILayout_qmui_rightDividerInsetBottom=10795;
    /**
     * 设置右侧分割线头部的move距离
     */
    @StyleableRes
  public static final int QMUILayout_qmui_rightDividerInsetTop=10796;
    /**
     * 设置右测分割现在的宽带
     */
    @StyleableRes
  public static final int QMUILayout_qmui_rightDividerWidth=10797;
    /**
     * 设置阴影大概的透明度
     */
    @StyleableRes
  public static final int QMUILayout_qmui_shadowAlpha=10798;
    /**
     * 设置阴影的模糊效果
     */
    @StyleableRes
  public static final int QMUILayout_qmui_shadowElevation=10799;
    @StyleableRes
  public static final int QMUILayout_qmui_showBorderOnlyBeforeL=10800;
    /**
     * 设置顶部分割线的颜色
     */
    @StyleableRes
  public static final int QMUILayout_qmui_topDividerColor=10801;
    /**
     * 设置顶部分割线的高度
     */
    @StyleableRes
  public static final int QMUILayout_qmui_topDividerHeight=10802;
    /**
     * 设置顶部分割线左头部长度
     */
    @StyleableRes
  public static final int QMUILayout_qmui_topDividerInsetLeft=10803;
    /**
     * 设置顶部分割线右头部长度
     */
    @StyleableRes
  public static final int QMUILayout_qmui_topDividerInsetRight=10804;
    @StyleableRes
  public static final int QMUILayout_qmui_useThemeGeneralShadowElevation=10805;
    @StyleableRes
  public static final int QMUILinkTextView_qmui_linkBackgroundColor=10806;
    @StyleableRes
  public static final int QMUILinkTextView_qmui_linkTextColor=10807;
      /**
       * android_color under QMUILoadingView is 10808. It shares no value with any other set's
       * color attribute.
       */
      @StyleableRes
  public static final int QMUILoadingView_android_color=10808;
      @StyleableRes
  public static final int QMUILoadingView_qmui_loading_view_size=10809;
    @StyleableRes
  public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize=10810;
    @StyleableRes
  public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority=10811;
      /**
       * QMUIProgressBar has its own android_textColor (10812) and android_textSize (10813). These
       * differ from the textColor and textSize constants under the dialog action and menu text
       * sets (10738/10739 and 10756/10757).
       */
      @StyleableRes
  public static final int QMUIProgressBar_android_textColor=10812;
      @StyleableRes
  public static final int QMUIProgressBar_android_textSize=10813;
    @StyleableRes
  public static final int QMUIProgressBar_qmui_background_color=10814;
    @StyleableRes
  public static final int QMUIProgressBar_qmui_max_value=10815;
    @StyleableRes
  public static final int QMUIProgressBar_qmui_progress_color=10816;
    @StyleableRes
  public static final int QMUIProgressBar_qmui_stroke_round_cap=10817;
    @StyleableRes
  public static final int QMUIProgressBar_qmui_stroke_width=10818;
    @StyleableRes
  public static final int QMUIProgressBar_qmui_type=10819;
    @StyleableRes
  public static final int QMUIProgressBar_qmui_value=10820;
    @StyleableRes
  public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset=10821;
    @StyleableRes
  public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset=10822;
    @StyleableRes
  public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height=10823;
    @StyleableRes
  public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset=10824;
    @StyleableRes
  public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset=10825;
    @StyleableRes
  public static final int QMUIPullRefreshLayout_qmui_target_init_offset=10826;
    @StyleableRes
  public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset=10827;
    /**
     * The QMUIQQFaceView framework attributes run in one block from 10828 to 10835, followed by
     * the qmui_ attributes from 10836 to 10839.
     */
    @StyleableRes
  public static final int QMUIQQFaceView_android_ellipsize=10828;
      @StyleableRes
  public static final int QMUIQQFaceView_android_lineSpacingExtra=10829;
      @StyleableRes
  public static final int QMUIQQFaceView_android_maxLines=10830;
      @StyleableRes
  public static final int QMUIQQFaceView_android_maxWidth=10831;
      @StyleableRes
  public static final int QMUIQQFaceView_android_singleLine=10832;
      @StyleableRes
  public static final int QMUIQQFaceView_android_text=10833;
      @StyleableRes
  public static final int QMUIQQFaceView_android_textColor=10834;
      @StyleableRes
  public static final int QMUIQQFaceView_android_textSize=10835;
    @StyleableRes
  public static final int QMUIQQFaceView_qmui_more_action_bg_color=10836;
    @StyleableRes
  public static final int QMUIQQFaceView_qmui_more_action_color=10837;
    @StyleableRes
  public static final int QMUIQQFaceView_qmui_more_action_text=10838;
    @StyleableRes
  public static final int QMUIQQFaceView_qmui_special_drawable_padding=10839;
    /**
     * QMUIRadiusImageView has only this one constant in the class, at 10840. QMUIRadiusImageView2
     * below defines its own qmui_border_color at 10849.
     */
    @StyleableRes
  public static final int QMUIRadiusImageView_qmui_border_color=10840;
      /**
       * Values jump from 10840 to 10849 here. No constant in this class takes 10841 through 10848,
       * so the next value is not always the previous one plus one.
       */
      @StyleableRes
  public static final int QMUIRadiusImageView2_qmui_border_color=10849;
      @StyleableRes
  public static final int QMUIRadiusImageView2_qmui_border_width=10850;
    @StyleableRes
  public static final int QMUIRadiusImageView2_qmui_corner_radius=10851;
    @StyleableRes
  public static final int QMUIRadiusImageView2_qmui_is_circle=10852;
    @StyleableRes
  public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled=10853;
    @StyleableRes
  public static final int QMUIRadiusImageView2_qmui_selected_border_color=10854;
    @StyleableRes
  public static final int QMUIRadiusImageView2_qmui_selected_border_width=10855;
    /**
     * This is the highest value in the class, 10856.
     */
    @StyleableRes
  public static final int QMUIRadiusImageView2_qmui_selected_mask_color=10856;
  }
}
