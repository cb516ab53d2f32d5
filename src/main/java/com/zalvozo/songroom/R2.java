package com.zalvozo.songroom;
import androidx.annotation.StyleableRes;

/**
 * Holds compile-time int constants, one per styleable attribute. Because every field is static
 * final with a constant initializer, the Java compiler copies the value into each class that reads
 * it, so changing a value here has no effect on a caller until that caller is recompiled too.
 */
public final class R2 {
	/**
	 * Lower-case name so that references read as R2.styleable.Name_attr. It only groups constants
	 * and has no members beyond them.
	 */
	public static final class styleable {
		@StyleableRes
		public static final int AbstractWheelView_isAllVisible = 11665;
		@StyleableRes
		public static final int AbstractWheelView_isCyclic = 11666;
		@StyleableRes
		public static final int AbstractWheelView_itemOffsetPercent = 11667;
		@StyleableRes
		public static final int AbstractWheelView_itemsDimmedAlpha = 11668;
		@StyleableRes
		public static final int AbstractWheelView_itemsPadding = 11669;
		@StyleableRes
		public static final int AbstractWheelView_selectionDivider = 11670;
		@StyleableRes
		public static final int AbstractWheelView_selectionDividerActiveAlpha = 11671;
		@StyleableRes
		public static final int AbstractWheelView_selectionDividerDimmedAlpha = 11672;
		@StyleableRes
		public static final int AbstractWheelView_visibleItems = 11673;
		/**
		 * The part before the first underscore names the styleable and the rest names the
		 * attribute. An attribute name that appears under two styleables gets two different
		 * values. For example, ActionBar_homeAsUpIndicator is 11689 and
		 * AppCompatTheme_homeAsUpIndicator is 11859, so a match on the attribute name alone does
		 * not identify an entry.
		 */
		@StyleableRes
		public static final int ActionBar_background = 11674;
		@StyleableRes
		public static final int ActionBar_backgroundSplit = 11675;
		@StyleableRes
		public static final int ActionBar_backgroundStacked = 11676;
		@StyleableRes
		public static final int ActionBar_contentInsetEnd = 11677;
		@StyleableRes
		public static final int ActionBar_contentInsetEndWithActions = 11678;
		@StyleableRes
		public static final int ActionBar_contentInsetLeft = 11679;
		@StyleableRes
		public static final int ActionBar_contentInsetRight = 11680;
		@StyleableRes
		public static final int ActionBar_contentInsetStart = 11681;
		@StyleableRes
		public static final int ActionBar_contentInsetStartWithNavigation = 11682;
		@StyleableRes
		public static final int ActionBar_customNavigationLayout = 11683;
		@StyleableRes
		public static final int ActionBar_displayOptions = 11684;
		@StyleableRes
		public static final int ActionBar_divider = 11685;
		@StyleableRes
		public static final int ActionBar_elevation = 11686;
		@StyleableRes
		public static final int ActionBar_height = 11687;
		@StyleableRes
		public static final int ActionBar_hideOnContentScroll = 11688;
		@StyleableRes
		public static final int ActionBar_homeAsUpIndicator = 11689;
		@StyleableRes
		public static final int ActionBar_homeLayout = 11690;
		@StyleableRes
		public static final int ActionBar_icon = 11691;
		@StyleableRes
		public static final int ActionBar_indeterminateProgressStyle = 11692;
		@StyleableRes
		public static final int ActionBar_itemPadding = 11693;
		@StyleableRes
		public static final int ActionBar_logo = 11694;
		@StyleableRes
		public static final int ActionBar_navigationMode = 11695;
		@StyleableRes
		public static final int ActionBar_popupTheme = 11696;
		@StyleableRes
		public static final int ActionBar_progressBarPadding = 11697;
		@StyleableRes
		public static final int ActionBar_progressBarStyle = 11698;
		@StyleableRes
		public static final int ActionBar_subtitle = 11699;
		@StyleableRes
		public static final int ActionBar_subtitleTextStyle = 11700;
		@StyleableRes
		public static final int ActionBar_title = 11701;
		@StyleableRes
		public static final int ActionBar_titleTextStyle = 11702;
		/**
		 * Source order and value order are not the same rule. ActionBar_titleTextStyle is 11702
		 * and ActionBarLayout_android_layout_gravity follows it as 11703. Any code that needs an
		 * order should sort by value rather than rely on where a line sits in this file.
		 */
		@StyleableRes
		public static final int ActionBarLayout_android_layout_gravity = 11703;
		@StyleableRes
		public static final int ActionMenuItemView_android_minWidth = 11704;
		@StyleableRes
		public static final int ActionMode_background = 11705;
		@StyleableRes
		public static final int ActionMode_backgroundSplit = 11706;
		@StyleableRes
		public static final int ActionMode_closeItemLayout = 11707;
		@StyleableRes
		public static final int ActionMode_height = 11708;
		@StyleableRes
		public static final int ActionMode_subtitleTextStyle = 11709;
		@StyleableRes
		public static final int ActionMode_titleTextStyle = 11710;
		@StyleableRes
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 11711;
		@StyleableRes
		public static final int ActivityChooserView_initialActivityCount = 11712;
		@StyleableRes
		public static final int ActivityNavigator_action = 11713;
		@StyleableRes
		public static final int ActivityNavigator_android_name = 11714;
		@StyleableRes
		public static final int ActivityNavigator_data = 11715;
		@StyleableRes
		public static final int ActivityNavigator_dataPattern = 11716;
		@StyleableRes
		public static final int ActivityNavigator_targetPackage = 11717;
		/**
		 * The android_ part after the styleable name marks an attribute from the platform's
		 * android namespace. It is a different entry from an app attribute with the same last
		 * word, so AlertDialog_android_layout at 11718 has no partner among the other AlertDialog
		 * values.
		 */
		@StyleableRes
		public static final int AlertDialog_android_layout = 11718;
		@StyleableRes
		public static final int AlertDialog_buttonIconDimen = 11719;
		@StyleableRes
		public static final int AlertDialog_buttonPanelSideLayout = 11720;
		@StyleableRes
		public static final int AlertDialog_listItemLayout = 11721;
		@StyleableRes
		public static final int AlertDialog_listLayout = 11722;
		@StyleableRes
		public static final int AlertDialog_multiChoiceItemLayout = 11723;
		@StyleableRes
		public static final int AlertDialog_showTitle = 11724;
		@StyleableRes
		public static final int AlertDialog_singleChoiceItemLayout = 11725;
		@StyleableRes
		public static final int AnimatedStateListDrawableCompat_android_constantSize = 11726;
		@StyleableRes
		public static final int AnimatedStateListDrawableCompat_android_dither = 11727;
		@StyleableRes
		public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 11728;
		@StyleableRes
		public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 11729;
		@StyleableRes
		public static final int AnimatedStateListDrawableCompat_android_variablePadding = 11730;
		@StyleableRes
		public static final int AnimatedStateListDrawableCompat_android_visible = 11731;
		@StyleableRes
		public static final int AnimatedStateListDrawableItem_android_drawable = 11732;
		@StyleableRes
		public static final int AnimatedStateListDrawableItem_android_id = 11733;
		@StyleableRes
		public static final int AnimatedStateListDrawableTransition_android_drawable = 11734;
		@StyleableRes
		public static final int AnimatedStateListDrawableTransition_android_fromId = 11735;
		@StyleableRes
		public static final int AnimatedStateListDrawableTransition_android_reversible = 11736;
		@StyleableRes
		public static final int AnimatedStateListDrawableTransition_android_toId = 11737;
		/**
		 * This is where listing order and numbering visibly split. AppBarLayoutStates (11746 to
		 * 11749) and AppBarLayout_Layout (11750 and 11751) are written first, yet the AppBarLayout
		 * entries below them hold the lower run 11738 to 11745. Working out a neighbour by adding
		 * or subtracting 1 from a value would land in the wrong group here.
		 */
		@StyleableRes
		public static final int AppBarLayoutStates_state_collapsed = 11746;
		@StyleableRes
		public static final int AppBarLayoutStates_state_collapsible = 11747;
		@StyleableRes
		public static final int AppBarLayoutStates_state_liftable = 11748;
		@StyleableRes
		public static final int AppBarLayoutStates_state_lifted = 11749;
		@StyleableRes
		public static final int AppBarLayout_Layout_layout_scrollFlags = 11750;
		@StyleableRes
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = 11751;
		/**
		 * These are the first eight values of the AppBarLayout run, 11738 to 11745. Together with
		 * the two groups above, the three groups fill 11738 to 11751, fourteen values in all.
		 */
		@StyleableRes
		public static final int AppBarLayout_android_background = 11738;
		@StyleableRes
		public static final int AppBarLayout_android_keyboardNavigationCluster = 11739;
		@StyleableRes
		public static final int AppBarLayout_android_touchscreenBlocksFocus = 11740;
		/**
		 * This has the same attribute name as ActionBar_elevation (11686) but a different value,
		 * 11741. The two cannot stand in for each other.
		 */
		@StyleableRes
		public static final int AppBarLayout_elevation = 11741;
		@StyleableRes
		public static final int AppBarLayout_expanded = 11742;
		@StyleableRes
		public static final int AppBarLayout_liftOnScroll = 11743;
		@StyleableRes
		public static final int AppBarLayout_liftOnScrollTargetViewId = 11744;
		@StyleableRes
		public static final int AppBarLayout_statusBarForeground = 11745;
		@StyleableRes
		public static final int AppCompatImageView_android_src = 11752;
		@StyleableRes
		public static final int AppCompatImageView_srcCompat = 11753;
		@StyleableRes
		public static final int AppCompatImageView_tint = 11754;
		@StyleableRes
		public static final int AppCompatImageView_tintMode = 11755;
		@StyleableRes
		public static final int AppCompatSeekBar_android_thumb = 11756;
		@StyleableRes
		public static final int AppCompatSeekBar_tickMark = 11757;
		@StyleableRes
		public static final int AppCompatSeekBar_tickMarkTint = 11758;
		@StyleableRes
		public static final int AppCompatSeekBar_tickMarkTintMode = 11759;
		@StyleableRes
		public static final int AppCompatTextHelper_android_drawableBottom = 11760;
		@StyleableRes
		public static final int AppCompatTextHelper_android_drawableEnd = 11761;
		@StyleableRes
		public static final int AppCompatTextHelper_android_drawableLeft = 11762;
		@StyleableRes
		public static final int AppCompatTextHelper_android_drawableRight = 11763;
		@StyleableRes
		public static final int AppCompatTextHelper_android_drawableStart = 11764;
		@StyleableRes
		public static final int AppCompatTextHelper_android_drawableTop = 11765;
		@StyleableRes
		public static final int AppCompatTextHelper_android_textAppearance = 11766;
		@StyleableRes
		public static final int AppCompatTextView_android_textAppearance = 11767;
		@StyleableRes
		public static final int AppCompatTextView_autoSizeMaxTextSize = 11768;
		@StyleableRes
		public static final int AppCompatTextView_autoSizeMinTextSize = 11769;
		@StyleableRes
		public static final int AppCompatTextView_autoSizePresetSizes = 11770;
		@StyleableRes
		public static final int AppCompatTextView_autoSizeStepGranularity = 11771;
		@StyleableRes
		public static final int AppCompatTextView_autoSizeTextType = 11772;
		@StyleableRes
		public static final int AppCompatTextView_drawableBottomCompat = 11773;
		@StyleableRes
		public static final int AppCompatTextView_drawableEndCompat = 11774;
		@StyleableRes
		public static final int AppCompatTextView_drawableLeftCompat = 11775;
		@StyleableRes
		public static final int AppCompatTextView_drawableRightCompat = 11776;
		@StyleableRes
		public static final int AppCompatTextView_drawableStartCompat = 11777;
		@StyleableRes
		public static final int AppCompatTextView_drawableTint = 11778;
		@StyleableRes
		public static final int AppCompatTextView_drawableTintMode = 11779;
		@StyleableRes
		public static final int AppCompatTextView_drawableTopCompat = 11780;
		@StyleableRes
		public static final int AppCompatTextView_firstBaselineToTopHeight = 11781;
		@StyleableRes
		public static final int AppCompatTextView_fontFamily = 11782;
		@StyleableRes
		public static final int AppCompatTextView_fontVariationSettings = 11783;
		@StyleableRes
		public static final int AppCompatTextView_lastBaselineToBottomHeight = 11784;
		@StyleableRes
		public static final int AppCompatTextView_lineHeight = 11785;
		@StyleableRes
		public static final int AppCompatTextView_textAllCaps = 11786;
		@StyleableRes
		public static final int AppCompatTextView_textLocale = 11787;
		@StyleableRes
		public static final int AppCompatTheme_actionBarDivider = 11788;
		@StyleableRes
		public static final int AppCompatTheme_actionBarItemBackground = 11789;
		@StyleableRes
		public static final int AppCompatTheme_actionBarPopupTheme = 11790;
		@StyleableRes
		public static final int AppCompatTheme_actionBarSize = 11791;
		@StyleableRes
		public static final int AppCompatTheme_actionBarSplitStyle = 11792;
		@StyleableRes
		public static final int AppCompatTheme_actionBarStyle = 11793;
		@StyleableRes
		public static final int AppCompatTheme_actionBarTabBarStyle = 11794;
		@StyleableRes
		public static final int AppCompatTheme_actionBarTabStyle = 11795;
		@StyleableRes
		public static final int AppCompatTheme_actionBarTabTextStyle = 11796;
		@StyleableRes
		public static final int AppCompatTheme_actionBarTheme = 11797;
		@StyleableRes
		public static final int AppCompatTheme_actionBarWidgetTheme = 11798;
		@StyleableRes
		public static final int AppCompatTheme_actionButtonStyle = 11799;
		@StyleableRes
		public static final int AppCompatTheme_actionDropDownStyle = 11800;
		@StyleableRes
		public static final int AppCompatTheme_actionMenuTextAppearance = 11801;
		@StyleableRes
		public static final int AppCompatTheme_actionMenuTextColor = 11802;
		@StyleableRes
		public static final int AppCompatTheme_actionModeBackground = 11803;
		@StyleableRes
		public static final int AppCompatTheme_actionModeCloseButtonStyle = 11804;
		@StyleableRes
		public static final int AppCompatTheme_actionModeCloseContentDescription = 11805;
		@StyleableRes
		public static final int AppCompatTheme_actionModeCloseDrawable = 11806;
		@StyleableRes
		public static final int AppCompatTheme_actionModeCopyDrawable = 11807;
		@StyleableRes
		public static final int AppCompatTheme_actionModeCutDrawable = 11808;
		@StyleableRes
		public static final int AppCompatTheme_actionModeFindDrawable = 11809;
		@StyleableRes
		public static final int AppCompatTheme_actionModePasteDrawable = 11810;
		@StyleableRes
		public static final int AppCompatTheme_actionModePopupWindowStyle = 11811;
		@StyleableRes
		public static final int AppCompatTheme_actionModeSelectAllDrawable = 11812;
		@StyleableRes
		public static final int AppCompatTheme_actionModeShareDrawable = 11813;
		@StyleableRes
		public static final int AppCompatTheme_actionModeSplitBackground = 11814;
		@StyleableRes
		public static final int AppCompatTheme_actionModeStyle = 11815;
		@StyleableRes
		public static final int AppCompatTheme_actionModeTheme = 11816;
		@StyleableRes
		public static final int AppCompatTheme_actionModeWebSearchDrawable = 11817;
		@StyleableRes
		public static final int AppCompatTheme_actionOverflowButtonStyle = 11818;
		@StyleableRes
		public static final int AppCompatTheme_actionOverflowMenuStyle = 11819;
		@StyleableRes
		public static final int AppCompatTheme_activityChooserViewStyle = 11820;
		@StyleableRes
		public static final int AppCompatTheme_alertDialogButtonGroupStyle = 11821;
		@StyleableRes
		public static final int AppCompatTheme_alertDialogCenterButtons = 11822;
		@StyleableRes
		public static final int AppCompatTheme_alertDialogStyle = 11823;
		@StyleableRes
		public static final int AppCompatTheme_alertDialogTheme = 11824;
		@StyleableRes
		public static final int AppCompatTheme_android_windowAnimationStyle = 11825;
		@StyleableRes
		public static final int AppCompatTheme_android_windowIsFloating = 11826;
		@StyleableRes
		public static final int AppCompatTheme_autoCompleteTextViewStyle = 11827;
		@StyleableRes
		public static final int AppCompatTheme_borderlessButtonStyle = 11828;
		@StyleableRes
		public static final int AppCompatTheme_buttonBarButtonStyle = 11829;
		@StyleableRes
		public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 11830;
		@StyleableRes
		public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 11831;
		@StyleableRes
		public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 11832;
		@StyleableRes
		public static final int AppCompatTheme_buttonBarStyle = 11833;
		@StyleableRes
		public static final int AppCompatTheme_buttonStyle = 11834;
		@StyleableRes
		public static final int AppCompatTheme_buttonStyleSmall = 11835;
		@StyleableRes
		public static final int AppCompatTheme_checkboxStyle = 11836;
		@StyleableRes
		public static final int AppCompatTheme_checkedTextViewStyle = 11837;
		@StyleableRes
		public static final int AppCompatTheme_colorAccent = 11838;
		@StyleableRes
		public static final int AppCompatTheme_colorBackgroundFloating = 11839;
		@StyleableRes
		public static final int AppCompatTheme_colorButtonNormal = 11840;
		@StyleableRes
		public static final int AppCompatTheme_colorControlActivated = 11841;
		@StyleableRes
		public static final int AppCompatTheme_colorControlHighlight = 11842;
		@StyleableRes
		public static final int AppCompatTheme_colorControlNormal = 11843;
		@StyleableRes
		public static final int AppCompatTheme_colorError = 11844;
		@StyleableRes
		public static final int AppCompatTheme_colorPrimary = 11845;
		@StyleableRes
		public static final int AppCompatTheme_colorPrimaryDark = 11846;
		@StyleableRes
		public static final int AppCompatTheme_colorSwitchThumbNormal = 11847;
		@StyleableRes
		public static final int AppCompatTheme_controlBackground = 11848;
		@StyleableRes
		public static final int AppCompatTheme_dialogCornerRadius = 11849;
		@StyleableRes
		public static final int AppCompatTheme_dialogPreferredPadding = 11850;
		@StyleableRes
		public static final int AppCompatTheme_dialogTheme = 11851;
		@StyleableRes
		public static final int AppCompatTheme_dividerHorizontal = 11852;
		@StyleableRes
		public static final int AppCompatTheme_dividerVertical = 11853;
		@StyleableRes
		public static final int AppCompatTheme_dropDownListViewStyle = 11854;
		@StyleableRes
		public static final int AppCompatTheme_dropdownListPreferredItemHeight = 11855;
		@StyleableRes
		public static final int AppCompatTheme_editTextBackground = 11856;
		@StyleableRes
		public static final int AppCompatTheme_editTextColor = 11857;
		@StyleableRes
		public static final int AppCompatTheme_editTextStyle = 11858;
		/**
		 * This is the second homeAsUpIndicator entry, 11859. It is distinct from
		 * ActionBar_homeAsUpIndicator at 11689.
		 */
		@StyleableRes
		public static final int AppCompatTheme_homeAsUpIndicator = 11859;
		@StyleableRes
		public static final int AppCompatTheme_imageButtonStyle = 11860;
		@StyleableRes
		public static final int AppCompatTheme_listChoiceBackgroundIndicator = 11861;
		@StyleableRes
		public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 11862;
		@StyleableRes
		public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 11863;
		@StyleableRes
		public static final int AppCompatTheme_listDividerAlertDialog = 11864;
		@StyleableRes
		public static final int AppCompatTheme_listMenuViewStyle = 11865;
		@StyleableRes
		public static final int AppCompatTheme_listPopupWindowStyle = 11866;
		@StyleableRes
		public static final int AppCompatTheme_listPreferredItemHeight = 11867;
		@StyleableRes
		public static final int AppCompatTheme_listPreferredItemHeightLarge = 11868;
		@StyleableRes
		public static final int AppCompatTheme_listPreferredItemHeightSmall = 11869;
		@StyleableRes
		public static final int AppCompatTheme_listPreferredItemPaddingEnd = 11870;
		@StyleableRes
		public static final int AppCompatTheme_listPreferredItemPaddingLeft = 11871;
		@StyleableRes
		public static final int AppCompatTheme_listPreferredItemPaddingRight = 11872;
		@StyleableRes
		public static final int AppCompatTheme_listPreferredItemPaddingStart = 11873;
		@StyleableRes
		public static final int AppCompatTheme_panelBackground = 11874;
		@StyleableRes
		public static final int AppCompatTheme_panelMenuListTheme = 11875;
		@StyleableRes
		public static final int AppCompatTheme_panelMenuListWidth = 11876;
		@StyleableRes
		public static final int AppCompatTheme_popupMenuStyle = 11877;
		@StyleableRes
		public static final int AppCompatTheme_popupWindowStyle = 11878;
		@StyleableRes
		public static final int AppCompatTheme_radioButtonStyle = 11879;
		@StyleableRes
		public static final int AppCompatTheme_ratingBarStyle = 11880;
		@StyleableRes
		public static final int AppCompatTheme_ratingBarStyleIndicator = 11881;
		@StyleableRes
		public static final int AppCompatTheme_ratingBarStyleSmall = 11882;
		@StyleableRes
		public static final int AppCompatTheme_searchViewStyle = 11883;
		@StyleableRes
		public static final int AppCompatTheme_seekBarStyle = 11884;
		@StyleableRes
		public static final int AppCompatTheme_selectableItemBackground = 11885;
		@StyleableRes
		public static final int AppCompatTheme_selectableItemBackgroundBorderless = 11886;
		@StyleableRes
		public static final int AppCompatTheme_spinnerDropDownItemStyle = 11887;
		@StyleableRes
		public static final int AppCompatTheme_spinnerStyle = 11888;
		@StyleableRes
		public static final int AppCompatTheme_switchStyle = 11889;
		@StyleableRes
		public static final int AppCompatTheme_textAppearanceLargePopupMenu = 11890;
		@StyleableRes
		public static final int AppCompatTheme_textAppearanceListItem = 11891;
		@StyleableRes
		public static final int AppCompatTheme_textAppearanceListItemSecondary = 11892;
		@StyleableRes
		public static final int AppCompatTheme_textAppearanceListItemSmall = 11893;
		@StyleableRes
		public static final int AppCompatTheme_textAppearancePopupMenuHeader = 11894;
		@StyleableRes
		public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 11895;
		@StyleableRes
		public static final int AppCompatTheme_textAppearanceSearchResultTitle = 11896;
		@StyleableRes
		public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 11897;
		@StyleableRes
		public static final int AppCompatTheme_textColorAlertDialogListItem = 11898;
		@StyleableRes
		public static final int AppCompatTheme_textColorSearchUrl = 11899;
		@StyleableRes
		public static final int AppCompatTheme_toolbarNavigationButtonStyle = 11900;
		@StyleableRes
		public static final int AppCompatTheme_toolbarStyle = 11901;
		@StyleableRes
		public static final int AppCompatTheme_tooltipForegroundColor = 11902;
		@StyleableRes
		public static final int AppCompatTheme_tooltipFrameBackground = 11903;
		@StyleableRes
		public static final int AppCompatTheme_viewInflaterClass = 11904;
		@StyleableRes
		public static final int AppCompatTheme_windowActionBar = 11905;
		@StyleableRes
		public static final int AppCompatTheme_windowActionBarOverlay = 11906;
		@StyleableRes
		public static final int AppCompatTheme_windowActionModeOverlay = 11907;
		@StyleableRes
		public static final int AppCompatTheme_windowFixedHeightMajor = 11908;
		@StyleableRes
		public static final int AppCompatTheme_windowFixedHeightMinor = 11909;
		@StyleableRes
		public static final int AppCompatTheme_windowFixedWidthMajor = 11910;
		@StyleableRes
		public static final int AppCompatTheme_windowFixedWidthMinor = 11911;
		@StyleableRes
		public static final int AppCompatTheme_windowMinWidthMajor = 11912;
		@StyleableRes
		public static final int AppCompatTheme_windowMinWidthMinor = 11913;
		@StyleableRes
		public static final int AppCompatTheme_windowNoTitle = 11914;
		/**
		 * This is the highest value in the class, 11915, and it closes the contiguous run that
		 * began at 11665. If an entry is added, its value must not collide with any existing
		 * number here, because callers that compare or switch on these ints would then match the
		 * wrong attribute.
		 */
		@StyleableRes
		public static final int AspectRatioFrameLayout_resize_mode = 11915;
	}
}
