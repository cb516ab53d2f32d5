package com.zalvozo.basicroom;
import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int with a literal value, so each is a compile-time constant.
 * Java copies the number into each place that uses it, which lets these fields appear in
 * annotation arguments and switch case labels. A class compiled against an older value keeps that
 * old number until it is recompiled.
 */
public final class R2 {

    public static final class styleable {

        @StyleableRes
        public static final int LuxOnlinePoint_onlineColor = 10376;

        @StyleableRes
        public static final int LuxOnlinePoint_onlineStatus = 10377;

        @StyleableRes
        public static final int LuxOnlinePoint_showBorder = 10378;

        /**
         * The attribute part of this name is "LuxWheelView_dividerColor", so the second prefix
         * belongs to the attribute and must stay when this field is referenced. The other
         * LuxPickerWheelView fields down to textSize follow the same pattern.
         */
        @StyleableRes
        public static final int LuxPickerWheelView_LuxWheelView_dividerColor = 10379;

        @StyleableRes
        public static final int LuxPickerWheelView_LuxWheelView_dividerWidth = 10380;

        @StyleableRes
        public static final int LuxPickerWheelView_LuxWheelView_gravity = 10381;

        @StyleableRes
        public static final int LuxPickerWheelView_LuxWheelView_lineSpacingMultiplier = 10382;

        @StyleableRes
        public static final int LuxPickerWheelView_LuxWheelView_textColorCenter = 10383;

        @StyleableRes
        public static final int LuxPickerWheelView_LuxWheelView_textColorOut = 10384;

        @StyleableRes
        public static final int LuxPickerWheelView_LuxWheelView_textSize = 10385;

        @StyleableRes
        public static final int LuxRoundFrameLayout_lux_bottomLeftRadius = 10386;

        @StyleableRes
        public static final int LuxRoundFrameLayout_lux_bottomRightRadius = 10387;

        /**
         * The attribute lux_radius also appears under LuxSearchBar (10401) and LuxTextFiled
         * (10440). Each styleable has its own number for it, so one field cannot be used in place
         * of another.
         */
        @StyleableRes
        public static final int LuxRoundFrameLayout_lux_radius = 10388;

        @StyleableRes
        public static final int LuxRoundFrameLayout_lux_topLeftRadius = 10389;

        @StyleableRes
        public static final int LuxRoundFrameLayout_lux_topRightRadius = 10390;

        /**
         * LuxSearchBar and LuxTextFiled both declare lux_active, lux_hintText, lux_hintTextColor,
         * lux_radius and lux_textSize. Each of these has a separate value under each styleable.
         */
        @StyleableRes
        public static final int LuxSearchBar_lux_active = 10391;

        @StyleableRes
        public static final int LuxSearchBar_lux_clearPaddingEnd = 10392;

        @StyleableRes
        public static final int LuxSearchBar_lux_clearPaddingStart = 10393;

        @StyleableRes
        public static final int LuxSearchBar_lux_clearText = 10394;

        @StyleableRes
        public static final int LuxSearchBar_lux_clearTextColor = 10395;

        @StyleableRes
        public static final int LuxSearchBar_lux_cursorDrawable = 10396;

        @StyleableRes
        public static final int LuxSearchBar_lux_debounceInterval = 10397;

        @StyleableRes
        public static final int LuxSearchBar_lux_editTextColor = 10398;

        @StyleableRes
        public static final int LuxSearchBar_lux_hintText = 10399;

        @StyleableRes
        public static final int LuxSearchBar_lux_hintTextColor = 10400;

        @StyleableRes
        public static final int LuxSearchBar_lux_radius = 10401;

        @StyleableRes
        public static final int LuxSearchBar_lux_searchPaddingEnd = 10402;

        @StyleableRes
        public static final int LuxSearchBar_lux_searchPaddingStart = 10403;

        @StyleableRes
        public static final int LuxSearchBar_lux_searchText = 10404;

        @StyleableRes
        public static final int LuxSearchBar_lux_searchTextColor = 10405;

        @StyleableRes
        public static final int LuxSearchBar_lux_solidColor = 10406;

        @StyleableRes
        public static final int LuxSearchBar_lux_strokeColor = 10407;

        @StyleableRes
        public static final int LuxSearchBar_lux_strokeWidth = 10408;

        @StyleableRes
        public static final int LuxSearchBar_lux_textSize = 10409;

        @StyleableRes
        public static final int LuxSubsamplingScaleImageView_lux_assetName = 10410;

        @StyleableRes
        public static final int LuxSubsamplingScaleImageView_lux_panEnabled = 10411;

        @StyleableRes
        public static final int LuxSubsamplingScaleImageView_lux_quickScaleEnabled = 10412;

        @StyleableRes
        public static final int LuxSubsamplingScaleImageView_lux_src = 10413;

        @StyleableRes
        public static final int LuxSubsamplingScaleImageView_lux_tileBackgroundColor = 10414;

        @StyleableRes
        public static final int LuxSubsamplingScaleImageView_lux_zoomEnabled = 10415;

        @StyleableRes
        public static final int LuxSwitch_switch_checkedThumbColor = 10416;

        @StyleableRes
        public static final int LuxSwitch_switch_unCheckedThumbColor = 10417;

        @StyleableRes
        public static final int LuxSwitch_switch_unCheckedTrackColor = 10418;

        @StyleableRes
        public static final int LuxTabLayout_lux_indicatorBottomSpace = 10419;

        @StyleableRes
        public static final int LuxTabLayout_lux_indicatorColor = 10420;

        @StyleableRes
        public static final int LuxTabLayout_lux_indicatorColorEnd = 10421;

        @StyleableRes
        public static final int LuxTabLayout_lux_indicatorHeight = 10422;

        @StyleableRes
        public static final int LuxTabLayout_lux_indicatorWidth = 10423;

        @StyleableRes
        public static final int LuxTabLayout_lux_pageSpace = 10424;

        @StyleableRes
        public static final int LuxTabLayout_lux_tabMode = 10425;

        @StyleableRes
        public static final int LuxTabLayout_lux_tabSpace = 10426;

        @StyleableRes
        public static final int LuxTabLayout_lux_titleColorNormal = 10427;

        @StyleableRes
        public static final int LuxTabLayout_lux_titleColorSelected = 10428;

        @StyleableRes
        public static final int LuxTabLayout_lux_titleIsBold = 10429;

        @StyleableRes
        public static final int LuxTabLayout_lux_titleSelectedIsBold = 10430;

        @StyleableRes
        public static final int LuxTabLayout_lux_titleSize = 10431;

        @StyleableRes
        public static final int LuxTabLayout_lux_titleSizeSelected = 10432;

        @StyleableRes
        public static final int LuxTextFiled_lux_active = 10433;

        @StyleableRes
        public static final int LuxTextFiled_lux_hintText = 10434;

        @StyleableRes
        public static final int LuxTextFiled_lux_hintTextColor = 10435;

        @StyleableRes
        public static final int LuxTextFiled_lux_maxHeight = 10436;

        @StyleableRes
        public static final int LuxTextFiled_lux_maxLength = 10437;

        @StyleableRes
        public static final int LuxTextFiled_lux_numTextColor = 10438;

        @StyleableRes
        public static final int LuxTextFiled_lux_numTextSize = 10439;

        @StyleableRes
        public static final int LuxTextFiled_lux_radius = 10440;

        @StyleableRes
        public static final int LuxTextFiled_lux_rightIcon = 10441;

        @StyleableRes
        public static final int LuxTextFiled_lux_rightIconSelected = 10442;

        @StyleableRes
        public static final int LuxTextFiled_lux_showNumText = 10443;

        @StyleableRes
        public static final int LuxTextFiled_lux_text = 10444;

        @StyleableRes
        public static final int LuxTextFiled_lux_textColor = 10445;

        @StyleableRes
        public static final int LuxTextFiled_lux_textFiledType = 10446;

        @StyleableRes
        public static final int LuxTextFiled_lux_textSize = 10447;

        /**
         * This single MDRootLayout field breaks the run of Lux and Material blocks. The run stays
         * unbroken, so LuxTextFiled ends at 10447 and MaterialAlertDialog starts at 10449.
         */
        @StyleableRes
        public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 10448;

        /**
         * MaterialAlertDialog (10449 to 10452) and MaterialAlertDialogTheme (10453 to 10457) are
         * separate styleables. Only the shared start of their names is alike.
         */
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 10449;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 10450;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 10451;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 10452;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 10453;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10454;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10455;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 10456;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 10457;

        /**
         * An "android_" part after the styleable name marks an attribute in the platform's
         * android: namespace. A field without it names an attribute outside that namespace, even
         * when the rest of the name matches.
         */
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_inputType = 10458;

        /**
         * MaterialButton mixes platform attributes (10459 to 10464) with its own (10465 to 10479).
         * The inset fields here have different values from the MaterialCalendarItem inset fields
         * at 10492 to 10495.
         */
        @StyleableRes
        public static final int MaterialButton_android_background = 10459;

        @StyleableRes
        public static final int MaterialButton_android_checkable = 10460;

        @StyleableRes
        public static final int MaterialButton_android_insetBottom = 10461;

        @StyleableRes
        public static final int MaterialButton_android_insetLeft = 10462;

        @StyleableRes
        public static final int MaterialButton_android_insetRight = 10463;

        @StyleableRes
        public static final int MaterialButton_android_insetTop = 10464;

        @StyleableRes
        public static final int MaterialButton_backgroundTint = 10465;

        @StyleableRes
        public static final int MaterialButton_backgroundTintMode = 10466;

        @StyleableRes
        public static final int MaterialButton_cornerRadius = 10467;

        @StyleableRes
        public static final int MaterialButton_elevation = 10468;

        @StyleableRes
        public static final int MaterialButton_icon = 10469;

        @StyleableRes
        public static final int MaterialButton_iconGravity = 10470;

        @StyleableRes
        public static final int MaterialButton_iconPadding = 10471;

        @StyleableRes
        public static final int MaterialButton_iconSize = 10472;

        @StyleableRes
        public static final int MaterialButton_iconTint = 10473;

        @StyleableRes
        public static final int MaterialButton_iconTintMode = 10474;

        @StyleableRes
        public static final int MaterialButton_rippleColor = 10475;

        @StyleableRes
        public static final int MaterialButton_shapeAppearance = 10476;

        @StyleableRes
        public static final int MaterialButton_shapeAppearanceOverlay = 10477;

        @StyleableRes
        public static final int MaterialButton_strokeColor = 10478;

        @StyleableRes
        public static final int MaterialButton_strokeWidth = 10479;

        /**
         * MaterialButtonToggleGroup is its own block and does not continue MaterialButton's
         * numbers.
         */
        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 10480;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired = 10481;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 10482;

        @StyleableRes
        public static final int MaterialCalendar_android_windowFullscreen = 10483;

        @StyleableRes
        public static final int MaterialCalendar_dayInvalidStyle = 10484;

        @StyleableRes
        public static final int MaterialCalendar_daySelectedStyle = 10485;

        @StyleableRes
        public static final int MaterialCalendar_dayStyle = 10486;

        @StyleableRes
        public static final int MaterialCalendar_dayTodayStyle = 10487;

        @StyleableRes
        public static final int MaterialCalendar_rangeFillColor = 10488;

        @StyleableRes
        public static final int MaterialCalendar_yearSelectedStyle = 10489;

        @StyleableRes
        public static final int MaterialCalendar_yearStyle = 10490;

        @StyleableRes
        public static final int MaterialCalendar_yearTodayStyle = 10491;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetBottom = 10492;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetLeft = 10493;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetRight = 10494;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetTop = 10495;

        @StyleableRes
        public static final int MaterialCalendarItem_itemFillColor = 10496;

        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearance = 10497;

        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 10498;

        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeColor = 10499;

        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeWidth = 10500;

        @StyleableRes
        public static final int MaterialCalendarItem_itemTextColor = 10501;

        @StyleableRes
        public static final int MaterialCardView_android_checkable = 10502;

        @StyleableRes
        public static final int MaterialCardView_cardForegroundColor = 10503;

        @StyleableRes
        public static final int MaterialCardView_checkedIcon = 10504;

        @StyleableRes
        public static final int MaterialCardView_checkedIconTint = 10505;

        @StyleableRes
        public static final int MaterialCardView_rippleColor = 10506;

        @StyleableRes
        public static final int MaterialCardView_shapeAppearance = 10507;

        @StyleableRes
        public static final int MaterialCardView_shapeAppearanceOverlay = 10508;

        @StyleableRes
        public static final int MaterialCardView_state_dragged = 10509;

        @StyleableRes
        public static final int MaterialCardView_strokeColor = 10510;

        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 10511;

        /**
         * MaterialCheckBox_buttonTint (10512) and MaterialRadioButton_buttonTint (10559) share an
         * attribute name but have different values. The same holds for useMaterialThemeColors
         * (10513 and 10560).
         */
        @StyleableRes
        public static final int MaterialCheckBox_buttonTint = 10512;

        @StyleableRes
        public static final int MaterialCheckBox_useMaterialThemeColors = 10513;

        @StyleableRes
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 10514;

        @StyleableRes
        public static final int MaterialComponentsTheme_bottomSheetStyle = 10515;

        @StyleableRes
        public static final int MaterialComponentsTheme_chipGroupStyle = 10516;

        @StyleableRes
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 10517;

        @StyleableRes
        public static final int MaterialComponentsTheme_chipStyle = 10518;

        @StyleableRes
        public static final int MaterialComponentsTheme_colorAccent = 10519;

        @StyleableRes
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 10520;

        @StyleableRes
        public static final int MaterialComponentsTheme_colorPrimary = 10521;

        @StyleableRes
        public static final int MaterialComponentsTheme_colorPrimaryDark = 10522;

        @StyleableRes
        public static final int MaterialComponentsTheme_colorSecondary = 10523;

        @StyleableRes
        public static final int MaterialComponentsTheme_editTextStyle = 10524;

        @StyleableRes
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 10525;

        @StyleableRes
        public static final int MaterialComponentsTheme_materialButtonStyle = 10526;

        @StyleableRes
        public static final int MaterialComponentsTheme_materialCardViewStyle = 10527;

        @StyleableRes
        public static final int MaterialComponentsTheme_navigationViewStyle = 10528;

        @StyleableRes
        public static final int MaterialComponentsTheme_scrimBackground = 10529;

        @StyleableRes
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 10530;

        @StyleableRes
        public static final int MaterialComponentsTheme_tabStyle = 10531;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 10532;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 10533;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceButton = 10534;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceCaption = 10535;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 10536;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 10537;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 10538;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 10539;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 10540;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 10541;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceOverline = 10542;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 10543;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 10544;

        @StyleableRes
        public static final int MaterialComponentsTheme_textInputStyle = 10545;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle = 10546;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_indeterminateTint = 10547;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_indeterminateTintMode = 10548;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_progressBackgroundTint = 10549;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_progressBackgroundTintMode = 10550;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_progressStyle = 10551;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_progressTint = 10552;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_progressTintMode = 10553;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_secondaryProgressTint = 10554;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 10555;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_setBothDrawables = 10556;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_showProgressBackground = 10557;

        @StyleableRes
        public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 10558;

        @StyleableRes
        public static final int MaterialRadioButton_buttonTint = 10559;

        @StyleableRes
        public static final int MaterialRadioButton_useMaterialThemeColors = 10560;

        @StyleableRes
        public static final int MaterialShape_shapeAppearance = 10561;

        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay = 10562;

        /**
         * MaterialTextAppearance and MaterialTextView each list lineHeight twice, once with the
         * "android_" part and once without. These are four distinct values: 10563, 10564, 10565
         * and 10567.
         */
        @StyleableRes
        public static final int MaterialTextAppearance_android_lineHeight = 10563;

        @StyleableRes
        public static final int MaterialTextAppearance_lineHeight = 10564;

        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 10565;

        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 10566;

        @StyleableRes
        public static final int MaterialTextView_lineHeight = 10567;

        /**
         * MediaLabel_icon and MediaLabel_text form a two-field block. Their values are not those
         * of the similarly named MaterialButton_icon or LuxTextFiled_lux_text.
         */
        @StyleableRes
        public static final int MediaLabel_icon = 10568;

        @StyleableRes
        public static final int MediaLabel_text = 10569;

        /**
         * MenuGroup, MenuItem and MenuView all declare android_ fields with matching names, such
         * as android_enabled and android_id. Each of these has a separate value under each
         * styleable.
         */
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 10570;

        @StyleableRes
        public static final int MenuGroup_android_enabled = 10571;

        @StyleableRes
        public static final int MenuGroup_android_id = 10572;

        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 10573;

        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 10574;

        @StyleableRes
        public static final int MenuGroup_android_visible = 10575;

        @StyleableRes
        public static final int MenuItem_actionLayout = 10576;

        @StyleableRes
        public static final int MenuItem_actionProviderClass = 10577;

        @StyleableRes
        public static final int MenuItem_actionViewClass = 10578;

        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 10579;

        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 10580;

        @StyleableRes
        public static final int MenuItem_android_checkable = 10581;

        @StyleableRes
        public static final int MenuItem_android_checked = 10582;

        @StyleableRes
        public static final int MenuItem_android_enabled = 10583;

        @StyleableRes
        public static final int MenuItem_android_icon = 10584;

        @StyleableRes
        public static final int MenuItem_android_id = 10585;

        @StyleableRes
        public static final int MenuItem_android_menuCategory = 10586;

        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 10587;

        @StyleableRes
        public static final int MenuItem_android_onClick = 10588;

        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 10589;

        @StyleableRes
        public static final int MenuItem_android_title = 10590;

        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 10591;

        @StyleableRes
        public static final int MenuItem_android_visible = 10592;

        @StyleableRes
        public static final int MenuItem_contentDescription = 10593;

        @StyleableRes
        public static final int MenuItem_iconTint = 10594;

        @StyleableRes
        public static final int MenuItem_iconTintMode = 10595;

        @StyleableRes
        public static final int MenuItem_numericModifiers = 10596;

        @StyleableRes
        public static final int MenuItem_showAsAction = 10597;

        @StyleableRes
        public static final int MenuItem_tooltipText = 10598;

        @StyleableRes
        public static final int MenuView_android_headerBackground = 10599;

        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 10600;

        @StyleableRes
        public static final int MenuView_android_itemBackground = 10601;

        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 10602;

        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 10603;

        @StyleableRes
        public static final int MenuView_android_verticalDivider = 10604;

        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 10605;

        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 10606;

        @StyleableRes
        public static final int MenuView_subMenuArrow = 10607;

        /**
         * In the MsgView fields, "mv_" is part of the attribute name and must stay in any
         * reference.
         */
        @StyleableRes
        public static final int MsgView_mv_backgroundColor = 10608;

        @StyleableRes
        public static final int MsgView_mv_cornerRadius = 10609;

        @StyleableRes
        public static final int MsgView_mv_isRadiusHalfHeight = 10610;

        @StyleableRes
        public static final int MsgView_mv_isWidthHeightEqual = 10611;

        @StyleableRes
        public static final int MsgView_mv_strokeColor = 10612;

        @StyleableRes
        public static final int MsgView_mv_strokeWidth = 10613;

        /**
         * NavAction_android_id (10614) is a platform attribute. The other NavAction fields are
         * not.
         */
        @StyleableRes
        public static final int NavAction_android_id = 10614;

        @StyleableRes
        public static final int NavAction_destination = 10615;

        @StyleableRes
        public static final int NavAction_enterAnim = 10616;

        @StyleableRes
        public static final int NavAction_exitAnim = 10617;

        @StyleableRes
        public static final int NavAction_launchSingleTop = 10618;

        @StyleableRes
        public static final int NavAction_popEnterAnim = 10619;

        @StyleableRes
        public static final int NavAction_popExitAnim = 10620;

        @StyleableRes
        public static final int NavAction_popUpTo = 10621;

        /**
         * This is the last field and the highest value, 10622. The run holds 247 fields in all,
         * since 10622 − 10376 + 1 = 247.
         */
        @StyleableRes
        public static final int NavAction_popUpToInclusive = 10622;
    }
}
