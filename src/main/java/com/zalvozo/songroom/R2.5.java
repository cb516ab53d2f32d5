package com.zalvozo.songroom;

import androidx.annotation.StyleableRes;

/**
 * Holds int constants for styleable attribute entries. Every field is a static final int set from
 * a literal, so each is a compile-time constant. That lets code use them as case labels in a
 * switch and as annotation arguments, where a non-final field would not compile.
 */
public final class R2 {
  /**
   * The 245 entries here run from 13428 to 13672 and rise by exactly one per field, in the order
   * listed. Each name is a group name, an underscore, then an attribute name. Entries of one group
   * sit together, and within a group they are ordered by attribute name.
   */
  public static final class styleable {
    /**
     * Lowest value in this run. Because javac inlines constant values into every class that reads
     * them, changing this or any later number has no effect on already-compiled callers until they
     * are rebuilt.
     */
    @StyleableRes
    public static final int LuxFilterTabView_lux_selectColor=13428;

    /**
     * The same attribute name can appear under several groups and still gets its own value each
     * time. lux_textSize is 13429 here, 13441 under LuxFilterTagGroup, 13480-style under
     * LuxPickerWheelView and 13504 under LuxSearchBar.
     */
    @StyleableRes
    public static final int LuxFilterTabView_lux_textSize=13429;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_gradientOrientation=13430;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_horizontalSpace=13431;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_justifyContent=13432;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_spanCount=13433;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_tagGroupType=13434;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_tagHeight=13435;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_tagNormalColor=13436;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_tagSelectedColor=13437;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_tagWidth=13438;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_textColorNormal=13439;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_textColorSelected=13440;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_textSize=13441;

    @StyleableRes
    public static final int LuxFilterTagGroup_lux_verticalSpace=13442;

    /**
     * The LuxIndicator group spans 13443 to 13451, nine entries. Adding an entry inside a group
     * while keeping the run gap-free means every later constant in the class moves up by one.
     */
    @StyleableRes
    public static final int LuxIndicator_lux_indicatorShape=13443;

    @StyleableRes
    public static final int LuxIndicator_lux_indicatorSpace=13444;

    @StyleableRes
    public static final int LuxIndicator_lux_normalColor=13445;

    @StyleableRes
    public static final int LuxIndicator_lux_normalSize=13446;

    @StyleableRes
    public static final int LuxIndicator_lux_normalStrokeColor=13447;

    @StyleableRes
    public static final int LuxIndicator_lux_selectedColor=13448;

    @StyleableRes
    public static final int LuxIndicator_lux_selectedSize=13449;

    @StyleableRes
    public static final int LuxIndicator_lux_selectedStrokeColor=13450;

    @StyleableRes
    public static final int LuxIndicator_lux_strokeWidth=13451;

    /**
     * Names with the android_ prefix sit in the same group as the lux_ names and share the same
     * numbering. The android_ names sort first here because of the alphabetical order within the
     * group.
     */
    @StyleableRes
    public static final int LuxLabelView_android_background=13452;

    @StyleableRes
    public static final int LuxLabelView_android_paddingEnd=13453;

    @StyleableRes
    public static final int LuxLabelView_android_paddingStart=13454;

    @StyleableRes
    public static final int LuxLabelView_android_textSize=13455;

    @StyleableRes
    public static final int LuxLabelView_lux_backgroundColor=13456;

    /**
     * lux_radius occurs four times with four distinct values: 13457 here, 13483 under
     * LuxRoundFrameLayout, 13496 under LuxSearchBar and 13535 under LuxTextFiled. Code must use
     * the constant for the group it reads, not any field that happens to share the attribute name.
     */
    @StyleableRes
    public static final int LuxLabelView_lux_radius=13457;

    @StyleableRes
    public static final int LuxLabelView_lux_strokeColor=13458;

    @StyleableRes
    public static final int LuxLabelView_lux_strokeWidth=13459;

    @StyleableRes
    public static final int LuxNoticeCell_lux_fontFamily=13460;

    @StyleableRes
    public static final int LuxNoticeCell_lux_fontPath=13461;

    @StyleableRes
    public static final int LuxNoticeCell_lux_notice=13462;

    @StyleableRes
    public static final int LuxNoticeCell_lux_noticeIcon=13463;

    @StyleableRes
    public static final int LuxNoticeCell_lux_showArrow=13464;

    @StyleableRes
    public static final int LuxNoticeCell_lux_showClose=13465;

    @StyleableRes
    public static final int LuxNoticeCell_lux_singleLine=13466;

    @StyleableRes
    public static final int LuxNoticeCell_lux_textColor=13467;

    @StyleableRes
    public static final int LuxNoticeCell_lux_textGravity=13468;

    /**
     * These LuxOnlinePoint attribute names carry no lux_ prefix, unlike the neighbouring Lux
     * groups. The constant name is the only link to the attribute, so the name must match exactly.
     */
    @StyleableRes
    public static final int LuxOnlinePoint_borderWidth=13469;

    @StyleableRes
    public static final int LuxOnlinePoint_offlineColor=13470;

    @StyleableRes
    public static final int LuxOnlinePoint_onlineColor=13471;

    @StyleableRes
    public static final int LuxOnlinePoint_onlineStatus=13472;

    @StyleableRes
    public static final int LuxOnlinePoint_showBorder=13473;

    /**
     * In this group the attribute part itself contains a further prefix and underscore, so the
     * split between group and attribute comes at the first underscore. The attribute name is
     * everything after it.
     */
    @StyleableRes
    public static final int LuxPickerWheelView_LuxWheelView_dividerColor=13474;

    @StyleableRes
    public static final int LuxPickerWheelView_LuxWheelView_dividerWidth=13475;

    @StyleableRes
    public static final int LuxPickerWheelView_LuxWheelView_gravity=13476;

    @StyleableRes
    public static final int LuxPickerWheelView_LuxWheelView_lineSpacingMultiplier=13477;

    @StyleableRes
    public static final int LuxPickerWheelView_LuxWheelView_textColorCenter=13478;

    @StyleableRes
    public static final int LuxPickerWheelView_LuxWheelView_textColorOut=13479;

    @StyleableRes
    public static final int LuxPickerWheelView_LuxWheelView_textSize=13480;

    @StyleableRes
    public static final int LuxRoundFrameLayout_lux_bottomLeftRadius=13481;

    @StyleableRes
    public static final int LuxRoundFrameLayout_lux_bottomRightRadius=13482;

    @StyleableRes
    public static final int LuxRoundFrameLayout_lux_radius=13483;

    @StyleableRes
    public static final int LuxRoundFrameLayout_lux_topLeftRadius=13484;

    @StyleableRes
    public static final int LuxRoundFrameLayout_lux_topRightRadius=13485;

    @StyleableRes
    public static final int LuxSearchBar_lux_active=13486;

    @StyleableRes
    public static final int LuxSearchBar_lux_clearPaddingEnd=13487;

    @StyleableRes
    public static final int LuxSearchBar_lux_clearPaddingStart=13488;

    @StyleableRes
    public static final int LuxSearchBar_lux_clearText=13489;

    @StyleableRes
    public static final int LuxSearchBar_lux_clearTextColor=13490;

    @StyleableRes
    public static final int LuxSearchBar_lux_cursorDrawable=13491;

    @StyleableRes
    public static final int LuxSearchBar_lux_debounceInterval=13492;

    @StyleableRes
    public static final int LuxSearchBar_lux_editTextColor=13493;

    @StyleableRes
    public static final int LuxSearchBar_lux_hintText=13494;

    @StyleableRes
    public static final int LuxSearchBar_lux_hintTextColor=13495;

    @StyleableRes
    public static final int LuxSearchBar_lux_radius=13496;

    @StyleableRes
    public static final int LuxSearchBar_lux_searchPaddingEnd=13497;

    @StyleableRes
    public static final int LuxSearchBar_lux_searchPaddingStart=13498;

    @StyleableRes
    public static final int LuxSearchBar_lux_searchText=13499;

    @StyleableRes
    public static final int LuxSearchBar_lux_searchTextColor=13500;

    @StyleableRes
    public static final int LuxSearchBar_lux_solidColor=13501;

    @StyleableRes
    public static final int LuxSearchBar_lux_strokeColor=13502;

    @StyleableRes
    public static final int LuxSearchBar_lux_strokeWidth=13503;

    @StyleableRes
    public static final int LuxSearchBar_lux_textSize=13504;

    @StyleableRes
    public static final int LuxSubsamplingScaleImageView_lux_assetName=13505;

    @StyleableRes
    public static final int LuxSubsamplingScaleImageView_lux_panEnabled=13506;

    @StyleableRes
    public static final int LuxSubsamplingScaleImageView_lux_quickScaleEnabled=13507;

    @StyleableRes
    public static final int LuxSubsamplingScaleImageView_lux_src=13508;

    @StyleableRes
    public static final int LuxSubsamplingScaleImageView_lux_tileBackgroundColor=13509;

    @StyleableRes
    public static final int LuxSubsamplingScaleImageView_lux_zoomEnabled=13510;

    /**
     * LuxSwitch attributes use a switch_ prefix rather than lux_. Like the others, they are
     * identified only by the full constant name.
     */
    @StyleableRes
    public static final int LuxSwitch_switch_checkedThumbColor=13511;

    @StyleableRes
    public static final int LuxSwitch_switch_unCheckedThumbColor=13512;

    @StyleableRes
    public static final int LuxSwitch_switch_unCheckedTrackColor=13513;

    @StyleableRes
    public static final int LuxTabLayout_lux_indicatorBottomSpace=13514;

    @StyleableRes
    public static final int LuxTabLayout_lux_indicatorColor=13515;

    @StyleableRes
    public static final int LuxTabLayout_lux_indicatorColorEnd=13516;

    @StyleableRes
    public static final int LuxTabLayout_lux_indicatorHeight=13517;

    @StyleableRes
    public static final int LuxTabLayout_lux_indicatorWidth=13518;

    @StyleableRes
    public static final int LuxTabLayout_lux_pageSpace=13519;

    @StyleableRes
    public static final int LuxTabLayout_lux_tabMode=13520;

    @StyleableRes
    public static final int LuxTabLayout_lux_tabSpace=13521;

    @StyleableRes
    public static final int LuxTabLayout_lux_titleColorNormal=13522;

    @StyleableRes
    public static final int LuxTabLayout_lux_titleColorSelected=13523;

    @StyleableRes
    public static final int LuxTabLayout_lux_titleIsBold=13524;

    @StyleableRes
    public static final int LuxTabLayout_lux_titleSelectedIsBold=13525;

    @StyleableRes
    public static final int LuxTabLayout_lux_titleSize=13526;

    @StyleableRes
    public static final int LuxTabLayout_lux_titleSizeSelected=13527;

    @StyleableRes
    public static final int LuxTextFiled_lux_active=13528;

    @StyleableRes
    public static final int LuxTextFiled_lux_hintText=13529;

    @StyleableRes
    public static final int LuxTextFiled_lux_hintTextColor=13530;

    @StyleableRes
    public static final int LuxTextFiled_lux_maxHeight=13531;

    @StyleableRes
    public static final int LuxTextFiled_lux_maxLength=13532;

    @StyleableRes
    public static final int LuxTextFiled_lux_numTextColor=13533;

    @StyleableRes
    public static final int LuxTextFiled_lux_numTextSize=13534;

    @StyleableRes
    public static final int LuxTextFiled_lux_radius=13535;

    @StyleableRes
    public static final int LuxTextFiled_lux_rightIcon=13536;

    @StyleableRes
    public static final int LuxTextFiled_lux_rightIconSelected=13537;

    @StyleableRes
    public static final int LuxTextFiled_lux_showNumText=13538;

    @StyleableRes
    public static final int LuxTextFiled_lux_text=13539;

    @StyleableRes
    public static final int LuxTextFiled_lux_textColor=13540;

    @StyleableRes
    public static final int LuxTextFiled_lux_textFiledType=13541;

    @StyleableRes
    public static final int LuxTextFiled_lux_textSize=13542;

    /**
     * Group order follows character codes, so upper-case letters sort before lower-case. That is
     * why MDRootLayout, MTAvatarView and MZBannerView come before the Material groups.
     */
    @StyleableRes
    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons=13543;

    @StyleableRes
    public static final int MTAvatarView_avatar_fadeTime=13544;

    @StyleableRes
    public static final int MTAvatarView_avatar_isCircle=13545;

    @StyleableRes
    public static final int MTAvatarView_avatar_isFade=13546;

    @StyleableRes
    public static final int MTAvatarView_avatar_showAvatarFrame=13547;

    @StyleableRes
    public static final int MTAvatarView_avatar_showPoint=13548;

    @StyleableRes
    public static final int MTAvatarView_avatar_showStatusIcon=13549;

    @StyleableRes
    public static final int MTAvatarView_avatar_statusSmallSize=13550;

    @StyleableRes
    public static final int MTAvatarView_avatar_strokeColor=13551;

    @StyleableRes
    public static final int MTAvatarView_avatar_strokeWidth=13552;

    /**
     * Two naming styles coexist in MTAvatarView, avatar_ and mt_avatar_. The mt_avatar_ names sort
     * after all the avatar_ names, giving 13553 to 13555 at the end of the group.
     */
    @StyleableRes
    public static final int MTAvatarView_mt_avatar_onlineStatus=13553;

    @StyleableRes
    public static final int MTAvatarView_mt_avatar_size=13554;

    @StyleableRes
    public static final int MTAvatarView_mt_avatar_statusType=13555;

    @StyleableRes
    public static final int MTIconFontView_path=13556;

    @StyleableRes
    public static final int MZBannerView_canLoop=13557;

    @StyleableRes
    public static final int MZBannerView_indicatorAlign=13558;

    @StyleableRes
    public static final int MZBannerView_indicatorPaddingBottom=13559;

    @StyleableRes
    public static final int MZBannerView_indicatorPaddingLeft=13560;

    @StyleableRes
    public static final int MZBannerView_indicatorPaddingRight=13561;

    @StyleableRes
    public static final int MZBannerView_indicatorPaddingTop=13562;

    @StyleableRes
    public static final int MZBannerView_middle_page_cover=13563;

    @StyleableRes
    public static final int MZBannerView_open_mz_mode=13564;

    /**
     * MaterialAlertDialog, 13565 to 13568, and MaterialAlertDialogTheme, 13569 to 13573, are
     * separate groups. A field from one must not be used to read the other.
     */
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom=13565;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd=13566;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart=13567;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop=13568;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle=13569;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme=13570;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle=13571;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle=13572;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle=13573;

    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType=13574;

    /**
     * MaterialButton mixes android_ attributes, 13575 to 13580, with unprefixed ones, 13581 to
     * 13595. All fifteen unprefixed names are separate from same-named fields in other groups,
     * such as MaterialCardView_rippleColor at 13625.
     */
    @StyleableRes
    public static final int MaterialButton_android_background=13575;

    @StyleableRes
    public static final int MaterialButton_android_checkable=13576;

    @StyleableRes
    public static final int MaterialButton_android_insetBottom=13577;

    @StyleableRes
    public static final int MaterialButton_android_insetLeft=13578;

    @StyleableRes
    public static final int MaterialButton_android_insetRight=13579;

    @StyleableRes
    public static final int MaterialButton_android_insetTop=13580;

    @StyleableRes
    public static final int MaterialButton_backgroundTint=13581;

    @StyleableRes
    public static final int MaterialButton_backgroundTintMode=13582;

    @StyleableRes
    public static final int MaterialButton_cornerRadius=13583;

    @StyleableRes
    public static final int MaterialButton_elevation=13584;

    @StyleableRes
    public static final int MaterialButton_icon=13585;

    @StyleableRes
    public static final int MaterialButton_iconGravity=13586;

    @StyleableRes
    public static final int MaterialButton_iconPadding=13587;

    @StyleableRes
    public static final int MaterialButton_iconSize=13588;

    @StyleableRes
    public static final int MaterialButton_iconTint=13589;

    @StyleableRes
    public static final int MaterialButton_iconTintMode=13590;

    @StyleableRes
    public static final int MaterialButton_rippleColor=13591;

    @StyleableRes
    public static final int MaterialButton_shapeAppearance=13592;

    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay=13593;

    @StyleableRes
    public static final int MaterialButton_strokeColor=13594;

    @StyleableRes
    public static final int MaterialButton_strokeWidth=13595;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton=13596;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired=13597;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection=13598;

    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen=13599;

    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle=13600;

    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle=13601;

    @StyleableRes
    public static final int MaterialCalendar_dayStyle=13602;

    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle=13603;

    @StyleableRes
    public static final int MaterialCalendar_nestedScrollable=13604;

    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor=13605;

    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle=13606;

    @StyleableRes
    public static final int MaterialCalendar_yearStyle=13607;

    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle=13608;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom=13609;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft=13610;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight=13611;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop=13612;

    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor=13613;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance=13614;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay=13615;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor=13616;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth=13617;

    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor=13618;

    @StyleableRes
    public static final int MaterialCardView_android_checkable=13619;

    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor=13620;

    @StyleableRes
    public static final int MaterialCardView_checkedIcon=13621;

    @StyleableRes
    public static final int MaterialCardView_checkedIconMargin=13622;

    @StyleableRes
    public static final int MaterialCardView_checkedIconSize=13623;

    @StyleableRes
    public static final int MaterialCardView_checkedIconTint=13624;

    @StyleableRes
    public static final int MaterialCardView_rippleColor=13625;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearance=13626;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay=13627;

    @StyleableRes
    public static final int MaterialCardView_state_dragged=13628;

    @StyleableRes
    public static final int MaterialCardView_strokeColor=13629;

    @StyleableRes
    public static final int MaterialCardView_strokeWidth=13630;

    @StyleableRes
    public static final int MaterialCheckBox_buttonTint=13631;

    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors=13632;

    /**
     * The largest group shown, 13633 to 13664, thirty-two entries. Reordering or removing one here
     * shifts every MaterialProgressBar value that follows.
     */
    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme=13633;

    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetStyle=13634;

    @StyleableRes
    public static final int MaterialComponentsTheme_chipGroupStyle=13635;

    @StyleableRes
    public static final int MaterialComponentsTheme_chipStandaloneStyle=13636;

    @StyleableRes
    public static final int MaterialComponentsTheme_chipStyle=13637;

    @StyleableRes
    public static final int MaterialComponentsTheme_colorAccent=13638;

    @StyleableRes
    public static final int MaterialComponentsTheme_colorBackgroundFloating=13639;

    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimary=13640;

    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimaryDark=13641;

    @StyleableRes
    public static final int MaterialComponentsTheme_colorSecondary=13642;

    @StyleableRes
    public static final int MaterialComponentsTheme_editTextStyle=13643;

    @StyleableRes
    public static final int MaterialComponentsTheme_floatingActionButtonStyle=13644;

    @StyleableRes
    public static final int MaterialComponentsTheme_materialButtonStyle=13645;

    @StyleableRes
    public static final int MaterialComponentsTheme_materialCardViewStyle=13646;

    @StyleableRes
    public static final int MaterialComponentsTheme_navigationViewStyle=13647;

    @StyleableRes
    public static final int MaterialComponentsTheme_scrimBackground=13648;

    @StyleableRes
    public static final int MaterialComponentsTheme_snackbarButtonStyle=13649;

    @StyleableRes
    public static final int MaterialComponentsTheme_tabStyle=13650;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody1=13651;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody2=13652;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceButton=13653;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceCaption=13654;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline1=13655;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline2=13656;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline3=13657;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline4=13658;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline5=13659;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline6=13660;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceOverline=13661;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1=13662;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2=13663;

    @StyleableRes
    public static final int MaterialComponentsTheme_textInputStyle=13664;

    @StyleableRes
    public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle=13665;

    @StyleableRes
    public static final int MaterialProgressBar_mpb_indeterminateTint=13666;

    @StyleableRes
    public static final int MaterialProgressBar_mpb_indeterminateTintMode=13667;

    @StyleableRes
    public static final int MaterialProgressBar_mpb_progressBackgroundTint=13668;

    @StyleableRes
    public static final int MaterialProgressBar_mpb_progressBackgroundTintMode=13669;

    @StyleableRes
    public static final int MaterialProgressBar_mpb_progressStyle=13670;

    @StyleableRes
    public static final int MaterialProgressBar_mpb_progressTint=13671;

    /**
     * Highest value in this run, 13672. A new field appended after it would take 13673 to keep the
     * run without gaps.
     */
    @StyleableRes
    public static final int MaterialProgressBar_mpb_progressTintMode=13672;
  }
}
