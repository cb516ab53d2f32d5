package com.zalvozo.songroom;

import androidx.annotation.StyleableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StringRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.DrawableRes;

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
	
		/** styleable 属性索引 */
        /**
         * Every value here is a compile-time constant, so javac copies the number into each class
         * that reads it. Changing a value only takes effect in callers that are recompiled; any
         * caller that is not keeps the old number.
         */
        @StyleableRes public static final int BXRhythmAudioPlayerView_rhythmIcon = 11916;
        /**
         * Groups are ordered by comparing their names character by character. That is why
         * BXRhythmAudioPlayerView, with its capital X, comes before Badge. Badge's seven entries,
         * 11917 to 11923, come before BadgeView's seven, 11924 to 11930.
         */
        @StyleableRes public static final int Badge_backgroundColor = 11917;
        @StyleableRes public static final int Badge_badgeGravity = 11918;
        @StyleableRes public static final int Badge_badgeTextColor = 11919;
        @StyleableRes public static final int Badge_horizontalOffset = 11920;
        @StyleableRes public static final int Badge_maxCharacterCount = 11921;
        @StyleableRes public static final int Badge_number = 11922;
        @StyleableRes public static final int Badge_verticalOffset = 11923;
        @StyleableRes public static final int BadgeView_badgeBgColor = 11924;
        @StyleableRes public static final int BadgeView_badgeId = 11925;
        @StyleableRes public static final int BadgeView_badgeStrokeWidth = 11926;
        @StyleableRes public static final int BadgeView_badgeText = 11927;
        @StyleableRes public static final int BadgeView_badgeTextColor = 11928;
        @StyleableRes public static final int BadgeView_badgeTextSize = 11929;
        @StyleableRes public static final int BadgeView_badgeType = 11930;
        /**
         * The srl-prefixed attributes are split across groups by the view they belong to.
         * BallPulseFooter takes 11931 to 11933 and BezierRadarHeader takes 11972 to 11974, each
         * with its own srlPrimaryColor or srlNormalColor values.
         */
        @StyleableRes public static final int BallPulseFooter_srlAnimatingColor = 11931;
        @StyleableRes public static final int BallPulseFooter_srlClassicsSpinnerStyle = 11932;
        @StyleableRes public static final int BallPulseFooter_srlNormalColor = 11933;
        @StyleableRes public static final int Banner_banner_default_image = 11934;
        @StyleableRes public static final int Banner_banner_layout = 11935;
        @StyleableRes public static final int Banner_banner_title_background = 11936;
        @StyleableRes public static final int Banner_banner_title_height = 11937;
        @StyleableRes public static final int Banner_banner_title_textcolor = 11938;
        @StyleableRes public static final int Banner_banner_title_textsize = 11939;
        @StyleableRes public static final int Banner_delay_time = 11940;
        @StyleableRes public static final int Banner_image_padding = 11941;
        @StyleableRes public static final int Banner_image_scale_type = 11942;
        @StyleableRes public static final int Banner_indicatorStyle = 11943;
        @StyleableRes public static final int Banner_indicator_drawable_selected = 11944;
        @StyleableRes public static final int Banner_indicator_drawable_unselected = 11945;
        @StyleableRes public static final int Banner_indicator_height = 11946;
        @StyleableRes public static final int Banner_indicator_margin = 11947;
        @StyleableRes public static final int Banner_indicator_need_radius = 11948;
        @StyleableRes public static final int Banner_indicator_unselected_height = 11949;
        @StyleableRes public static final int Banner_indicator_unselected_width = 11950;
        @StyleableRes public static final int Banner_indicator_width = 11951;
        @StyleableRes public static final int Banner_is_auto_play = 11952;
        @StyleableRes public static final int Banner_scroll_time = 11953;
        @StyleableRes public static final int Banner_sliver_indicator_circle_color = 11954;
        @StyleableRes public static final int Banner_sliver_indicator_circle_radius = 11955;
        @StyleableRes public static final int Banner_sliver_indicator_margin = 11956;
        @StyleableRes public static final int Banner_sliver_indicator_sliver_color = 11957;
        @StyleableRes public static final int Banner_sliver_indicator_sliver_width = 11958;
        /**
         * Banner keeps two parallel title sets. banner_title_background through
         * banner_title_textsize take 11936 to 11939, and title_background through title_textsize
         * take 11959 to 11962. They are separate constants, and reading one set says nothing about
         * the other.
         */
        @StyleableRes public static final int Banner_title_background = 11959;
        @StyleableRes public static final int Banner_title_height = 11960;
        @StyleableRes public static final int Banner_title_textcolor = 11961;
        @StyleableRes public static final int Banner_title_textsize = 11962;
        /**
         * A name with an android_ segment refers to an attribute of the platform android namespace
         * rather than one declared alongside the others in its group. The same holds for
         * BxLoadingView_android_color, CameraView_android_adjustViewBounds, the CardView minimum
         * sizes, the seven Chip_android entries and CirclePageIndicator_android_background.
         */
        @StyleableRes public static final int BaseProgressIndicator_android_indeterminate = 11963;
        @StyleableRes public static final int BaseProgressIndicator_hideAnimationBehavior = 11964;
        @StyleableRes public static final int BaseProgressIndicator_indicatorColor = 11965;
        @StyleableRes public static final int BaseProgressIndicator_minHideDelay = 11966;
        @StyleableRes public static final int BaseProgressIndicator_showAnimationBehavior = 11967;
        @StyleableRes public static final int BaseProgressIndicator_showDelay = 11968;
        @StyleableRes public static final int BaseProgressIndicator_trackColor = 11969;
        @StyleableRes public static final int BaseProgressIndicator_trackCornerRadius = 11970;
        @StyleableRes public static final int BaseProgressIndicator_trackThickness = 11971;
        @StyleableRes public static final int BezierRadarHeader_srlAccentColor = 11972;
        @StyleableRes public static final int BezierRadarHeader_srlEnableHorizontalDrag = 11973;
        @StyleableRes public static final int BezierRadarHeader_srlPrimaryColor = 11974;
        @StyleableRes public static final int BottomAppBar_backgroundTint = 11975;
        @StyleableRes public static final int BottomAppBar_elevation = 11976;
        @StyleableRes public static final int BottomAppBar_fabAlignmentMode = 11977;
        @StyleableRes public static final int BottomAppBar_fabAnimationMode = 11978;
        @StyleableRes public static final int BottomAppBar_fabCradleMargin = 11979;
        @StyleableRes public static final int BottomAppBar_fabCradleRoundedCornerRadius = 11980;
        @StyleableRes public static final int BottomAppBar_fabCradleVerticalOffset = 11981;
        @StyleableRes public static final int BottomAppBar_hideOnScroll = 11982;
        @StyleableRes public static final int BottomAppBar_paddingBottomSystemWindowInsets = 11983;
        @StyleableRes public static final int BottomAppBar_paddingLeftSystemWindowInsets = 11984;
        @StyleableRes public static final int BottomAppBar_paddingRightSystemWindowInsets = 11985;
        /**
         * BottomNavigationBar, 11986 to 11993, and BottomNavigationView, 11994 to 12005, are
         * separate groups with separate attribute sets. The bnb prefix is used only by the first.
         */
        @StyleableRes public static final int BottomNavigationBar_bnbActiveColor = 11986;
        @StyleableRes public static final int BottomNavigationBar_bnbAnimationDuration = 11987;
        @StyleableRes public static final int BottomNavigationBar_bnbAutoHideEnabled = 11988;
        @StyleableRes public static final int BottomNavigationBar_bnbBackgroundColor = 11989;
        @StyleableRes public static final int BottomNavigationBar_bnbBackgroundStyle = 11990;
        @StyleableRes public static final int BottomNavigationBar_bnbElevation = 11991;
        @StyleableRes public static final int BottomNavigationBar_bnbInactiveColor = 11992;
        @StyleableRes public static final int BottomNavigationBar_bnbMode = 11993;
        @StyleableRes public static final int BottomNavigationView_backgroundTint = 11994;
        @StyleableRes public static final int BottomNavigationView_elevation = 11995;
        @StyleableRes public static final int BottomNavigationView_itemBackground = 11996;
        @StyleableRes public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 11997;
        @StyleableRes public static final int BottomNavigationView_itemIconSize = 11998;
        @StyleableRes public static final int BottomNavigationView_itemIconTint = 11999;
        @StyleableRes public static final int BottomNavigationView_itemRippleColor = 12000;
        @StyleableRes public static final int BottomNavigationView_itemTextAppearanceActive = 12001;
        @StyleableRes public static final int BottomNavigationView_itemTextAppearanceInactive = 12002;
        @StyleableRes public static final int BottomNavigationView_itemTextColor = 12003;
        @StyleableRes public static final int BottomNavigationView_labelVisibilityMode = 12004;
        @StyleableRes public static final int BottomNavigationView_menu = 12005;
        /**
         * The _Layout part is part of the group name, so this group starts at 12006 and ends at
         * 12018, thirteen entries. Its behavior_ attributes sort together between backgroundTint
         * and gestureInsetBottomIgnored.
         */
        @StyleableRes public static final int BottomSheetBehavior_Layout_android_elevation = 12006;
        /**
         * backgroundTint appears three times with three values: 11975 under BottomAppBar, 11994
         * under BottomNavigationView and 12007 here. The constants are not interchangeable.
         */
        @StyleableRes public static final int BottomSheetBehavior_Layout_backgroundTint = 12007;
        @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_draggable = 12008;
        @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 12009;
        @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 12010;
        @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 12011;
        @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_hideable = 12012;
        @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 12013;
        @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 12014;
        @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 12015;
        @StyleableRes public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 12016;
        @StyleableRes public static final int BottomSheetBehavior_Layout_shapeAppearance = 12017;
        @StyleableRes public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 12018;
        /**
         * ButtonBarLayout has a single entry, 12019, placed between BottomSheetBehavior_Layout and
         * BxAvatarView by the same name ordering.
         */
        @StyleableRes public static final int ButtonBarLayout_allowStacking = 12019;
        /**
         * BxAvatarView has twelve entries, 12020 to 12031, all sharing the avatar_ prefix.
         * avatar_size is 12027 and avatar_statusSmallSize is 12028, so the two sizes are read from
         * different indexes.
         */
        @StyleableRes public static final int BxAvatarView_avatar_fadeTime = 12020;
        @StyleableRes public static final int BxAvatarView_avatar_isCircle = 12021;
        @StyleableRes public static final int BxAvatarView_avatar_isFade = 12022;
        @StyleableRes public static final int BxAvatarView_avatar_onlineStatus = 12023;
        @StyleableRes public static final int BxAvatarView_avatar_showAvatarFrame = 12024;
        @StyleableRes public static final int BxAvatarView_avatar_showPoint = 12025;
        @StyleableRes public static final int BxAvatarView_avatar_showStatusIcon = 12026;
        @StyleableRes public static final int BxAvatarView_avatar_size = 12027;
        @StyleableRes public static final int BxAvatarView_avatar_statusSmallSize = 12028;
        @StyleableRes public static final int BxAvatarView_avatar_statusType = 12029;
        @StyleableRes public static final int BxAvatarView_avatar_strokeColor = 12030;
        @StyleableRes public static final int BxAvatarView_avatar_strokeWidth = 12031;
        /**
         * BxCircleProgressView has four entries, 12032 to 12035. It has an unfinishedStrokeWidth
         * that BxProgressView, 12063 to 12067, does not, while BxProgressView adds the platform
         * textColor and textSize.
         */
        @StyleableRes public static final int BxCircleProgressView_bx_finishedColor = 12032;
        @StyleableRes public static final int BxCircleProgressView_bx_strokeWidth = 12033;
        @StyleableRes public static final int BxCircleProgressView_bx_unfinishedColor = 12034;
        @StyleableRes public static final int BxCircleProgressView_bx_unfinishedStrokeWidth = 12035;
        @StyleableRes public static final int BxCustomTagFlowLayout_custom_auto_deselect = 12036;
        @StyleableRes public static final int BxCustomTagFlowLayout_custom_horizontal_space = 12037;
        @StyleableRes public static final int BxCustomTagFlowLayout_custom_max_line = 12038;
        @StyleableRes public static final int BxCustomTagFlowLayout_custom_max_select = 12039;
        @StyleableRes public static final int BxCustomTagFlowLayout_custom_tag_gravity = 12040;
        @StyleableRes public static final int BxCustomTagFlowLayout_custom_vertical_space = 12041;
        @StyleableRes public static final int BxFlashTextView_flash_color = 12042;
        @StyleableRes public static final int BxFlashTextView_flash_lightWidth = 12043;
        @StyleableRes public static final int BxFlashTextView_flash_perWidth = 12044;
        @StyleableRes public static final int BxLoadingView_android_color = 12045;
        @StyleableRes public static final int BxLoadingView_loading_view_size = 12046;
        /**
         * This is 12047, while BottomNavigationView_itemTextColor is 12003. Only the group prefix
         * tells the two apart.
         */
        @StyleableRes public static final int BxNoMoreDataView_itemTextColor = 12047;
        @StyleableRes public static final int BxNoMoreDataView_itemTextContent = 12048;
        @StyleableRes public static final int BxNoMoreDataView_itemTextPadding = 12049;
        @StyleableRes public static final int BxNoMoreDataView_itemTextWidth = 12050;
        @StyleableRes public static final int BxOnlineLabel_labelContent = 12051;
        @StyleableRes public static final int BxOnlineLabel_labelIsOnline = 12052;
        @StyleableRes public static final int BxOnlineLabel_labelOfflineColor = 12053;
        @StyleableRes public static final int BxOnlineLabel_labelOnlineColor = 12054;
        @StyleableRes public static final int BxOnlineLabel_labelRadius = 12055;
        @StyleableRes public static final int BxOnlineLabel_labelTextColor = 12056;
        @StyleableRes public static final int BxOnlineLabel_labelTextSize = 12057;
        @StyleableRes public static final int BxOnlinePoint_isOnline = 12058;
        @StyleableRes public static final int BxOnlinePoint_offlineColor = 12059;
        @StyleableRes public static final int BxOnlinePoint_onlineColor = 12060;
        @StyleableRes public static final int BxOnlinePoint_radius = 12061;
        @StyleableRes public static final int BxProgressBar_progressType = 12062;
        @StyleableRes public static final int BxProgressView_android_textColor = 12063;
        @StyleableRes public static final int BxProgressView_android_textSize = 12064;
        /**
         * This is 12065, while BxCircleProgressView_bx_finishedColor is 12032. The same attribute
         * suffix in two groups never shares a value, so the group prefix must match the view whose
         * attributes are being read.
         */
        @StyleableRes public static final int BxProgressView_bx_finishedColor = 12065;
        @StyleableRes public static final int BxProgressView_bx_strokeWidth = 12066;
        @StyleableRes public static final int BxProgressView_bx_unfinishedColor = 12067;
        /**
         * BxTextSwitch has thirteen entries, 12068 to 12080. Its left and right attributes come in
         * matching pairs: text, color and click color for each side.
         */
        @StyleableRes public static final int BxTextSwitch_bgColor = 12068;
        @StyleableRes public static final int BxTextSwitch_leftColor = 12069;
        @StyleableRes public static final int BxTextSwitch_minWidth = 12070;
        @StyleableRes public static final int BxTextSwitch_padding = 12071;
        @StyleableRes public static final int BxTextSwitch_rightColor = 12072;
        @StyleableRes public static final int BxTextSwitch_selectedBold = 12073;
        @StyleableRes public static final int BxTextSwitch_setChecked = 12074;
        @StyleableRes public static final int BxTextSwitch_textLeft = 12075;
        @StyleableRes public static final int BxTextSwitch_textLeftClickColor = 12076;
        @StyleableRes public static final int BxTextSwitch_textLeftColor = 12077;
        @StyleableRes public static final int BxTextSwitch_textRight = 12078;
        @StyleableRes public static final int BxTextSwitch_textRightClickColor = 12079;
        @StyleableRes public static final int BxTextSwitch_textRightColor = 12080;
        /**
         * BxViewPagerIndicator holds seven style references, 12081 to 12087, one per indicator
         * kind.
         */
        @StyleableRes public static final int BxViewPagerIndicator_vpiCirclePageIndicatorStyle = 12081;
        @StyleableRes public static final int BxViewPagerIndicator_vpiIconPageIndicatorStyle = 12082;
        @StyleableRes public static final int BxViewPagerIndicator_vpiLinePageIndicatorStyle = 12083;
        @StyleableRes public static final int BxViewPagerIndicator_vpiTabPageIndicatorStyle = 12084;
        @StyleableRes public static final int BxViewPagerIndicator_vpiTabPageNoBottomIndicatorStyle = 12085;
        @StyleableRes public static final int BxViewPagerIndicator_vpiTitlePageIndicatorStyle = 12086;
        @StyleableRes public static final int BxViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 12087;
        @StyleableRes public static final int CameraView_android_adjustViewBounds = 12088;
        @StyleableRes public static final int CameraView_aspectRatio = 12089;
        @StyleableRes public static final int CameraView_autoFocus = 12090;
        @StyleableRes public static final int CameraView_facing = 12091;
        @StyleableRes public static final int CameraView_flash = 12092;
        @StyleableRes public static final int CardView_android_minHeight = 12093;
        @StyleableRes public static final int CardView_android_minWidth = 12094;
        @StyleableRes public static final int CardView_cardBackgroundColor = 12095;
        @StyleableRes public static final int CardView_cardCornerRadius = 12096;
        @StyleableRes public static final int CardView_cardElevation = 12097;
        @StyleableRes public static final int CardView_cardMaxElevation = 12098;
        @StyleableRes public static final int CardView_cardPreventCornerOverlap = 12099;
        @StyleableRes public static final int CardView_cardUseCompatPadding = 12100;
        @StyleableRes public static final int CardView_contentPadding = 12101;
        @StyleableRes public static final int CardView_contentPaddingBottom = 12102;
        @StyleableRes public static final int CardView_contentPaddingLeft = 12103;
        @StyleableRes public static final int CardView_contentPaddingRight = 12104;
        @StyleableRes public static final int CardView_contentPaddingTop = 12105;
        /**
         * Every Carousel attribute carries a carousel_ prefix, giving ten entries from 12106 to
         * 12115. The two touchUp entries sort after touchUpMode because of the underscore.
         */
        @StyleableRes public static final int Carousel_carousel_backwardTransition = 12106;
        @StyleableRes public static final int Carousel_carousel_emptyViewsBehavior = 12107;
        @StyleableRes public static final int Carousel_carousel_firstView = 12108;
        @StyleableRes public static final int Carousel_carousel_forwardTransition = 12109;
        @StyleableRes public static final int Carousel_carousel_infinite = 12110;
        @StyleableRes public static final int Carousel_carousel_nextState = 12111;
        @StyleableRes public static final int Carousel_carousel_previousState = 12112;
        @StyleableRes public static final int Carousel_carousel_touchUpMode = 12113;
        @StyleableRes public static final int Carousel_carousel_touchUp_dampeningFactor = 12114;
        @StyleableRes public static final int Carousel_carousel_touchUp_velocityThreshold = 12115;
        @StyleableRes public static final int ChatFollowView_chat_follow_margin = 12116;
        @StyleableRes public static final int ChatFollowView_is_follow_width = 12117;
        @StyleableRes public static final int ChatFollowView_selected_text_size = 12118;
        @StyleableRes public static final int ChatFollowView_text_size = 12119;
        @StyleableRes public static final int CheckableImageView_selectedIcon = 12120;
        @StyleableRes public static final int CheckableImageView_unSelectedIcon = 12121;
        /**
         * Chip is the largest group here, with 42 entries from 12122 to 12163. Its seven android_
         * entries come first because a lowercase a sorts before the c of checkedIcon and
         * chipBackgroundColor.
         */
        @StyleableRes public static final int Chip_android_checkable = 12122;
        @StyleableRes public static final int Chip_android_ellipsize = 12123;
        @StyleableRes public static final int Chip_android_maxWidth = 12124;
        @StyleableRes public static final int Chip_android_text = 12125;
        @StyleableRes public static final int Chip_android_textAppearance = 12126;
        @StyleableRes public static final int Chip_android_textColor = 12127;
        @StyleableRes public static final int Chip_android_textSize = 12128;
        @StyleableRes public static final int Chip_checkedIcon = 12129;
        @StyleableRes public static final int Chip_checkedIconEnabled = 12130;
        @StyleableRes public static final int Chip_checkedIconTint = 12131;
        @StyleableRes public static final int Chip_checkedIconVisible = 12132;
        @StyleableRes public static final int Chip_chipBackgroundColor = 12133;
        @StyleableRes public static final int Chip_chipCornerRadius = 12134;
        @StyleableRes public static final int Chip_chipEndPadding = 12135;
        @StyleableRes public static final int Chip_chipIcon = 12136;
        @StyleableRes public static final int Chip_chipIconEnabled = 12137;
        @StyleableRes public static final int Chip_chipIconSize = 12138;
        @StyleableRes public static final int Chip_chipIconTint = 12139;
        @StyleableRes public static final int Chip_chipIconVisible = 12140;
        @StyleableRes public static final int Chip_chipMinHeight = 12141;
        @StyleableRes public static final int Chip_chipMinTouchTargetSize = 12142;
        @StyleableRes public static final int Chip_chipStartPadding = 12143;
        @StyleableRes public static final int Chip_chipStrokeColor = 12144;
        @StyleableRes public static final int Chip_chipStrokeWidth = 12145;
        @StyleableRes public static final int Chip_chipSurfaceColor = 12146;
        @StyleableRes public static final int Chip_closeIcon = 12147;
        @StyleableRes public static final int Chip_closeIconEnabled = 12148;
        @StyleableRes public static final int Chip_closeIconEndPadding = 12149;
        @StyleableRes public static final int Chip_closeIconSize = 12150;
        @StyleableRes public static final int Chip_closeIconStartPadding = 12151;
        @StyleableRes public static final int Chip_closeIconTint = 12152;
        @StyleableRes public static final int Chip_closeIconVisible = 12153;
        @StyleableRes public static final int Chip_ensureMinTouchTargetSize = 12154;
        @StyleableRes public static final int Chip_hideMotionSpec = 12155;
        @StyleableRes public static final int Chip_iconEndPadding = 12156;
        @StyleableRes public static final int Chip_iconStartPadding = 12157;
        @StyleableRes public static final int Chip_rippleColor = 12158;
        @StyleableRes public static final int Chip_shapeAppearance = 12159;
        @StyleableRes public static final int Chip_shapeAppearanceOverlay = 12160;
        @StyleableRes public static final int Chip_showMotionSpec = 12161;
        @StyleableRes public static final int Chip_textEndPadding = 12162;
        @StyleableRes public static final int Chip_textStartPadding = 12163;
        @StyleableRes public static final int ChipGroup_checkedChip = 12164;
        @StyleableRes public static final int ChipGroup_chipSpacing = 12165;
        @StyleableRes public static final int ChipGroup_chipSpacingHorizontal = 12166;
        @StyleableRes public static final int ChipGroup_chipSpacingVertical = 12167;
        @StyleableRes public static final int ChipGroup_selectionRequired = 12168;
        @StyleableRes public static final int ChipGroup_singleLine = 12169;
        @StyleableRes public static final int ChipGroup_singleSelection = 12170;
        /**
         * CircleHoleView has six entries, 12171 to 12176, describing the hole by its left and top,
         * width and height, and horizontal and vertical centre flags.
         */
        @StyleableRes public static final int CircleHoleView_holeHCenter = 12171;
        @StyleableRes public static final int CircleHoleView_holeHeight = 12172;
        @StyleableRes public static final int CircleHoleView_holeLeft = 12173;
        @StyleableRes public static final int CircleHoleView_holeTop = 12174;
        @StyleableRes public static final int CircleHoleView_holeVCenter = 12175;
        @StyleableRes public static final int CircleHoleView_holeWidth = 12176;
        /**
         * These five CircleImageView entries, 12177 to 12181, all use the crop_civ_ prefix, which
         * keeps them apart from any other civ attributes.
         */
        @StyleableRes public static final int CircleImageView_crop_civ_border_color = 12177;
        @StyleableRes public static final int CircleImageView_crop_civ_border_overlay = 12178;
        @StyleableRes public static final int CircleImageView_crop_civ_border_width = 12179;
        @StyleableRes public static final int CircleImageView_crop_civ_circle_background_color = 12180;
        @StyleableRes public static final int CircleImageView_crop_civ_fill_color = 12181;
        /**
         * CirclePageIndicator has only this entry here, at 12182, the highest value in the class.
         * Continuing the run would give the next name 12183.
         */
        @StyleableRes public static final int CirclePageIndicator_android_background = 12182;
    
		/**
   * Every field is a static final int with a literal initializer, so each one is a constant
   * expression. The compiler copies the number into every class that reads it, including
   * annotation arguments and switch case labels. If a value changes here, every user must be
   * recompiled, or it keeps the old number.
   */
    @StyleableRes
    public static final int Constraint_constraint_referenced_tags= 0x3016;
    @StyleableRes
    public static final int Constraint_drawPath= 0x3017;
    @StyleableRes
    public static final int Constraint_flow_firstHorizontalBias= 0x3018;
    @StyleableRes
    public static final int Constraint_flow_firstHorizontalStyle= 0x3019;
    @StyleableRes
    public static final int Constraint_flow_firstVerticalBias= 0x301a;
    @StyleableRes
    public static final int Constraint_flow_firstVerticalStyle= 0x301b;
    @StyleableRes
    public static final int Constraint_flow_horizontalAlign= 0x301c;
    @StyleableRes
    public static final int Constraint_flow_horizontalBias= 0x301d;
    @StyleableRes
    public static final int Constraint_flow_horizontalGap= 0x301e;
    @StyleableRes
    public static final int Constraint_flow_horizontalStyle= 0x301f;
    @StyleableRes
    public static final int Constraint_flow_lastHorizontalBias= 0x3020;
    @StyleableRes
    public static final int Constraint_flow_lastHorizontalStyle= 0x3021;
    @StyleableRes
    public static final int Constraint_flow_lastVerticalBias= 0x3022;
    @StyleableRes
    public static final int Constraint_flow_lastVerticalStyle= 0x3023;
    @StyleableRes
    public static final int Constraint_flow_maxElementsWrap= 0x3024;
    @StyleableRes
    public static final int Constraint_flow_verticalAlign= 0x3025;
    @StyleableRes
    public static final int Constraint_flow_verticalBias= 0x3026;
    @StyleableRes
    public static final int Constraint_flow_verticalGap= 0x3027;
    @StyleableRes
    public static final int Constraint_flow_verticalStyle= 0x3028;
    @StyleableRes
    public static final int Constraint_flow_wrapMode= 0x3029;
    @StyleableRes
    public static final int Constraint_guidelineUseRtl= 0x302a;
    @StyleableRes
    public static final int Constraint_layout_constrainedHeight= 0x302b;
    @StyleableRes
    public static final int Constraint_layout_constrainedWidth= 0x302c;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_creator= 0x302d;
    /**
     * The line break after the equals sign is only layout. The constant is the same single int
     * literal as on the one-line entries.
     */
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBaselineOf=
         0x302e;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBottomOf=
         0x302f;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toTopOf= 0x3030;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_creator= 0x3031;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toBottomOf=
         0x3032;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toTopOf= 0x3033;
    @StyleableRes
    public static final int Constraint_layout_constraintCircle= 0x3034;
    @StyleableRes
    public static final int Constraint_layout_constraintCircleAngle= 0x3035;
    @StyleableRes
    public static final int Constraint_layout_constraintCircleRadius= 0x3036;
    @StyleableRes
    public static final int Constraint_layout_constraintDimensionRatio= 0x3037;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toEndOf= 0x3038;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toStartOf= 0x3039;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_begin= 0x303a;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_end= 0x303b;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_percent= 0x303c;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight= 0x303d;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_default= 0x303e;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_max= 0x303f;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_min= 0x3040;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_percent= 0x3041;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_bias=
         0x3042;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_chainStyle=
         0x3043;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_weight=
         0x3044;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_creator= 0x3045;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toLeftOf= 0x3046;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toRightOf= 0x3047;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_creator= 0x3048;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toLeftOf= 0x3049;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toRightOf= 0x304a;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toEndOf= 0x304b;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toStartOf= 0x304c;
    @StyleableRes
    public static final int Constraint_layout_constraintTag= 0x304d;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_creator= 0x304e;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toBottomOf= 0x304f;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toTopOf= 0x3050;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_bias= 0x3051;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_chainStyle=
         0x3052;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_weight=
         0x3053;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth= 0x3054;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_default= 0x3055;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_max= 0x3056;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_min= 0x3057;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_percent= 0x3058;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteX= 0x3059;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteY= 0x305a;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBaseline= 0x305b;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBottom= 0x305c;
    @StyleableRes
    public static final int Constraint_layout_goneMarginEnd= 0x305d;
    @StyleableRes
    public static final int Constraint_layout_goneMarginLeft= 0x305e;
    @StyleableRes
    public static final int Constraint_layout_goneMarginRight= 0x305f;
    @StyleableRes
    public static final int Constraint_layout_goneMarginStart= 0x3060;
    @StyleableRes
    public static final int Constraint_layout_goneMarginTop= 0x3061;
    @StyleableRes
    public static final int Constraint_layout_marginBaseline= 0x3062;
    @StyleableRes
    public static final int Constraint_layout_wrapBehaviorInParent= 0x3063;
    @StyleableRes
    public static final int Constraint_motionProgress= 0x3064;
    @StyleableRes
    public static final int Constraint_motionStagger= 0x3065;
    @StyleableRes
    public static final int Constraint_pathMotionArc= 0x3066;
    @StyleableRes
    public static final int Constraint_pivotAnchor= 0x3067;
    @StyleableRes
    public static final int Constraint_polarRelativeTo= 0x3068;
    @StyleableRes
    public static final int Constraint_quantizeMotionInterpolator= 0x3069;
    @StyleableRes
    public static final int Constraint_quantizeMotionPhase= 0x306a;
    @StyleableRes
    public static final int Constraint_quantizeMotionSteps= 0x306b;
    @StyleableRes
    public static final int Constraint_transformPivotTarget= 0x306c;
    @StyleableRes
    public static final int Constraint_transitionEasing= 0x306d;
    @StyleableRes
    public static final int Constraint_transitionPathRotate= 0x306e;
    @StyleableRes
    public static final int Constraint_visibilityMode= 0x306f;
    /**
     * The numbering is only contiguous within one prefix. Constraint_ ends at 0x306f and
     * CoordinatorLayout_ picks up at 0x31d1, so do not assume the next group starts at the
     * previous value plus one.
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity=
         0x31d3;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor= 0x31d4;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity=
         0x31d5;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior= 0x31d6;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=
         0x31d7;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge= 0x31d8;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline= 0x31d9;
    /**
     * Source order here does not follow value order. The two CoordinatorLayout_ entries below sit
     * after the Layout_ ones but hold lower values, 0x31d1 and 0x31d2, while the Layout_ entries
     * run 0x31d3 to 0x31d9. Read a value from its own line and never work it out from where it
     * sits in the file.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines= 0x31d1;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground= 0x31d2;
    /**
     * CountDownTextView_ entries follow straight on from the last CoordinatorLayout_ value,
     * 0x31d9. They run from 0x31da to 0x31e5, 12 entries.
     */
    @StyleableRes
    public static final int CountDownTextView_dividerPadding= 0x31da;
    @StyleableRes
    public static final int CountDownTextView_dividerText= 0x31db;
    @StyleableRes
    public static final int CountDownTextView_dividerWidth= 0x31dc;
    @StyleableRes
    public static final int CountDownTextView_numberBackgroundColor= 0x31dd;
    @StyleableRes
    public static final int CountDownTextView_numberBackgroundHeight= 0x31de;
    @StyleableRes
    public static final int CountDownTextView_numberBackgroundRadius= 0x31df;
    @StyleableRes
    public static final int CountDownTextView_numberBackgroundWidth= 0x31e0;
    @StyleableRes
    public static final int CountDownTextView_numberPadding= 0x31e1;
    @StyleableRes
    public static final int CountDownTextView_numberPaddingBottom= 0x31e2;
    @StyleableRes
    public static final int CountDownTextView_numberPaddingLeft= 0x31e3;
    @StyleableRes
    public static final int CountDownTextView_numberPaddingRight= 0x31e4;
    @StyleableRes
    public static final int CountDownTextView_numberPaddingTop= 0x31e5;
    /**
     * CropIwaView_ entries run from 0x31e6 to 0x31f8, 19 entries. Each value is one higher than
     * the name before it in this list.
     */
    @StyleableRes
    public static final int CropIwaView_ci_aspect_ratio_h= 0x31e6;
    @StyleableRes
    public static final int CropIwaView_ci_aspect_ratio_w= 0x31e7;
    @StyleableRes
    public static final int CropIwaView_ci_border_color= 0x31e8;
    @StyleableRes
    public static final int CropIwaView_ci_border_width= 0x31e9;
    @StyleableRes
    public static final int CropIwaView_ci_corner_color= 0x31ea;
    @StyleableRes
    public static final int CropIwaView_ci_corner_width= 0x31eb;
    @StyleableRes
    public static final int CropIwaView_ci_crop_scale= 0x31ec;
    @StyleableRes
    public static final int CropIwaView_ci_crop_shape= 0x31ed;
    @StyleableRes
    public static final int CropIwaView_ci_draw_grid= 0x31ee;
    @StyleableRes
    public static final int CropIwaView_ci_dynamic_aspect_ratio= 0x31ef;
    @StyleableRes
    public static final int CropIwaView_ci_grid_color= 0x31f0;
    @StyleableRes
    public static final int CropIwaView_ci_grid_width= 0x31f1;
    @StyleableRes
    public static final int CropIwaView_ci_initial_position= 0x31f2;
    @StyleableRes
    public static final int CropIwaView_ci_max_scale= 0x31f3;
    @StyleableRes
    public static final int CropIwaView_ci_min_crop_height= 0x31f4;
    @StyleableRes
    public static final int CropIwaView_ci_min_crop_width= 0x31f5;
    @StyleableRes
    public static final int CropIwaView_ci_overlay_color= 0x31f6;
    @StyleableRes
    public static final int CropIwaView_ci_scale_enabled= 0x31f7;
    @StyleableRes
    public static final int CropIwaView_ci_translation_enabled= 0x31f8;
    /**
     * CropSuperTextView_ entries run from 0x31f9 to 0x326f, which is 0x326f - 0x31f9 + 1 = 119
     * entries. This block continues directly from the last CropIwaView_ value.
     */
    @StyleableRes
    public static final int CropSuperTextView_sBackgroundDrawableRes= 0x31f9;
    @StyleableRes
    public static final int CropSuperTextView_sBottomDividerLineMarginLR=
         0x31fa;
    @StyleableRes
    public static final int CropSuperTextView_sBottomDividerLineMarginLeft=
         0x31fb;
    @StyleableRes
    public static final int CropSuperTextView_sBottomDividerLineMarginRight=
         0x31fc;
    @StyleableRes
    public static final int CropSuperTextView_sCenterBottomLines= 0x31fd;
    @StyleableRes
    public static final int CropSuperTextView_sCenterBottomMaxEms= 0x31fe;
    @StyleableRes
    public static final int CropSuperTextView_sCenterBottomTextColor= 0x31ff;
    @StyleableRes
    public static final int CropSuperTextView_sCenterBottomTextSize= 0x3200;
    @StyleableRes
    public static final int CropSuperTextView_sCenterBottomTextString= 0x3201;
    @StyleableRes
    public static final int CropSuperTextView_sCenterLines= 0x3202;
    @StyleableRes
    public static final int CropSuperTextView_sCenterMaxEms= 0x3203;
    @StyleableRes
    public static final int CropSuperTextView_sCenterSpaceHeight= 0x3204;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTextBackground= 0x3205;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTextColor= 0x3206;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTextGravity= 0x3207;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTextSize= 0x3208;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTextString= 0x3209;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTopLines= 0x320a;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTopMaxEms= 0x320b;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTopTextColor= 0x320c;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTopTextSize= 0x320d;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTopTextString= 0x320e;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTvDrawableHeight= 0x320f;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTvDrawableLeft= 0x3210;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTvDrawableRight= 0x3211;
    @StyleableRes
    public static final int CropSuperTextView_sCenterTvDrawableWidth= 0x3212;
    @StyleableRes
    public static final int CropSuperTextView_sCenterViewGravity= 0x3213;
    @StyleableRes
    public static final int CropSuperTextView_sCenterViewMarginLeft= 0x3214;
    @StyleableRes
    public static final int CropSuperTextView_sCenterViewMarginRight= 0x3215;
    @StyleableRes
    public static final int CropSuperTextView_sDividerLineColor= 0x3216;
    @StyleableRes
    public static final int CropSuperTextView_sDividerLineHeight= 0x3217;
    @StyleableRes
    public static final int CropSuperTextView_sDividerLineType= 0x3218;
    @StyleableRes
    public static final int CropSuperTextView_sIsChecked= 0x3219;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomLines= 0x321a;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomMaxEms= 0x321b;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomTextColor= 0x321c;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomTextIsBold= 0x321d;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomTextSize= 0x321e;
    @StyleableRes
    public static final int CropSuperTextView_sLeftBottomTextString= 0x321f;
    @StyleableRes
    public static final int CropSuperTextView_sLeftIconHeight= 0x3220;
    @StyleableRes
    public static final int CropSuperTextView_sLeftIconMarginLeft= 0x3221;
    @StyleableRes
    public static final int CropSuperTextView_sLeftIconRes= 0x3222;
    @StyleableRes
    public static final int CropSuperTextView_sLeftIconShowCircle= 0x3223;
    @StyleableRes
    public static final int CropSuperTextView_sLeftIconWidth= 0x3224;
    @StyleableRes
    public static final int CropSuperTextView_sLeftLines= 0x3225;
    @StyleableRes
    public static final int CropSuperTextView_sLeftMaxEms= 0x3226;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextBackground= 0x3227;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextColor= 0x3228;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextGravity= 0x3229;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextIsBold= 0x322a;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextSize= 0x322b;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTextString= 0x322c;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopLines= 0x322d;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopMaxEms= 0x322e;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopTextColor= 0x322f;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopTextIsBold= 0x3230;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopTextSize= 0x3231;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTopTextString= 0x3232;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTvDrawableHeight= 0x3233;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTvDrawableLeft= 0x3234;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTvDrawableRight= 0x3235;
    @StyleableRes
    public static final int CropSuperTextView_sLeftTvDrawableWidth= 0x3236;
    @StyleableRes
    public static final int CropSuperTextView_sLeftViewGravity= 0x3237;
    @StyleableRes
    public static final int CropSuperTextView_sLeftViewMarginLeft= 0x3238;
    @StyleableRes
    public static final int CropSuperTextView_sLeftViewMarginRight= 0x3239;
    @StyleableRes
    public static final int CropSuperTextView_sLeftViewWidth= 0x323a;
    @StyleableRes
    public static final int CropSuperTextView_sRightBottomLines= 0x323b;
    @StyleableRes
    public static final int CropSuperTextView_sRightBottomMaxEms= 0x323c;
    @StyleableRes
    public static final int CropSuperTextView_sRightBottomTextColor= 0x323d;
    @StyleableRes
    public static final int CropSuperTextView_sRightBottomTextSize= 0x323e;
    @StyleableRes
    public static final int CropSuperTextView_sRightBottomTextString= 0x323f;
    @StyleableRes
    public static final int CropSuperTextView_sRightCheckBoxMarginRight= 0x3240;
    @StyleableRes
    public static final int CropSuperTextView_sRightCheckBoxRes= 0x3241;
    @StyleableRes
    public static final int CropSuperTextView_sRightIconHeight= 0x3242;
    @StyleableRes
    public static final int CropSuperTextView_sRightIconMarginRight= 0x3243;
    @StyleableRes
    public static final int CropSuperTextView_sRightIconRes= 0x3244;
    @StyleableRes
    public static final int CropSuperTextView_sRightIconShowCircle= 0x3245;
    @StyleableRes
    public static final int CropSuperTextView_sRightIconWidth= 0x3246;
    @StyleableRes
    public static final int CropSuperTextView_sRightLines= 0x3247;
    @StyleableRes
    public static final int CropSuperTextView_sRightMaxEms= 0x3248;
    @StyleableRes
    public static final int CropSuperTextView_sRightSwitchMarginRight= 0x3249;
    @StyleableRes
    public static final int CropSuperTextView_sRightTextBackground= 0x324a;
    @StyleableRes
    public static final int CropSuperTextView_sRightTextColor= 0x324b;
    @StyleableRes
    public static final int CropSuperTextView_sRightTextGravity= 0x324c;
    @StyleableRes
    public static final int CropSuperTextView_sRightTextSize= 0x324d;
    @StyleableRes
    public static final int CropSuperTextView_sRightTextString= 0x324e;
    @StyleableRes
    public static final int CropSuperTextView_sRightTopLines= 0x324f;
    @StyleableRes
    public static final int CropSuperTextView_sRightTopMaxEms= 0x3250;
    @StyleableRes
    public static final int CropSuperTextView_sRightTopTextColor= 0x3251;
    @StyleableRes
    public static final int CropSuperTextView_sRightTopTextSize= 0x3252;
    @StyleableRes
    public static final int CropSuperTextView_sRightTopTextString= 0x3253;
    @StyleableRes
    public static final int CropSuperTextView_sRightTvDrawableHeight= 0x3254;
    @StyleableRes
    public static final int CropSuperTextView_sRightTvDrawableLeft= 0x3255;
    @StyleableRes
    public static final int CropSuperTextView_sRightTvDrawableRight= 0x3256;
    @StyleableRes
    public static final int CropSuperTextView_sRightTvDrawableWidth= 0x3257;
    @StyleableRes
    public static final int CropSuperTextView_sRightViewGravity= 0x3258;
    @StyleableRes
    public static final int CropSuperTextView_sRightViewMarginLeft= 0x3259;
    @StyleableRes
    public static final int CropSuperTextView_sRightViewMarginRight= 0x325a;
    @StyleableRes
    public static final int CropSuperTextView_sRightViewType= 0x325b;
    @StyleableRes
    public static final int CropSuperTextView_sShapeCornersBottomLeftRadius=
         0x325c;
    @StyleableRes
    public static final int CropSuperTextView_sShapeCornersBottomRightRadius=
         0x325d;
    @StyleableRes
    public static final int CropSuperTextView_sShapeCornersRadius= 0x325e;
    @StyleableRes
    public static final int CropSuperTextView_sShapeCornersTopLeftRadius=
         0x325f;
    @StyleableRes
    public static final int CropSuperTextView_sShapeCornersTopRightRadius=
         0x3260;
    @StyleableRes
    public static final int CropSuperTextView_sShapeSelectorNormalColor= 0x3261;
    @StyleableRes
    public static final int CropSuperTextView_sShapeSelectorPressedColor=
         0x3262;
    @StyleableRes
    public static final int CropSuperTextView_sShapeSolidColor= 0x3263;
    @StyleableRes
    public static final int CropSuperTextView_sShapeStrokeColor= 0x3264;
    @StyleableRes
    public static final int CropSuperTextView_sShapeStrokeDashGap= 0x3265;
    @StyleableRes
    public static final int CropSuperTextView_sShapeStrokeDashWidth= 0x3266;
    @StyleableRes
    public static final int CropSuperTextView_sShapeStrokeWidth= 0x3267;
    @StyleableRes
    public static final int CropSuperTextView_sSwitchIsChecked= 0x3268;
    @StyleableRes
    public static final int CropSuperTextView_sSwitchMinWidth= 0x3269;
    @StyleableRes
    public static final int CropSuperTextView_sSwitchPadding= 0x326a;
    @StyleableRes
    public static final int CropSuperTextView_sTextOff= 0x326b;
    @StyleableRes
    public static final int CropSuperTextView_sTextOn= 0x326c;
    @StyleableRes
    public static final int CropSuperTextView_sTextViewDrawablePadding= 0x326d;
    @StyleableRes
    public static final int CropSuperTextView_sThumbResource= 0x326e;
    /**
     * This is the highest value in the class, 0x326f. A new entry appended after it must not reuse
     * any value above. Two names sharing a number could not both appear as case labels in one
     * switch, and callers could not tell them apart.
     */
    @StyleableRes
    public static final int CropSuperTextView_sThumbTextPadding= 0x326f;
  
		/**
     * Values rise by exactly one per declaration, from 12912 to 13170, which gives 259 constants
     * with no gaps and no repeats. Because no two share a value, any of them can sit together as
     * case labels of one switch without a duplicate-label compile error. Adding a constant that
     * repeats an existing value would break such a switch.
     */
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
    
		/**
   * The 245 entries here run from 13428 to 13672 and rise by exactly one per field, in the order
   * listed. Each name is a group name, an underscore, then an attribute name. Entries of one group
   * sit together, and within a group they are ordered by attribute name.
   */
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
  
		/**
   * Each field is a static final int set from a literal, so javac copies the value into every
   * class that reads it. A changed value reaches a caller only after that caller is recompiled.
   * Because the fields are constant expressions, they can also be used as annotation arguments and
   * as switch case labels, where non-constant fields are not allowed.
   */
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
  
		/**
     * Every field here is a static final int with a constant initializer, so the compiler copies
     * its value into each class that reads it. Changing a number without recompiling those readers
     * leaves them using the old one. Because the fields are compile-time constants, they can also
     * appear where Java demands constants, such as switch case labels and annotation arguments.
     * Each value in the range 14160 to 14424 is distinct, so no two fields can collide as case
     * labels.
     */
        /**
         * The StyleableRes annotation only tells lint that the int names a styleable resource. It
         * adds no check at run time, so a wrong value still compiles and runs. Names follow the
         * pattern Group_attribute, and an android_ prefix on the attribute marks one from the
         * platform namespace, as in RecyclerView_android_orientation.
         */
        @StyleableRes
        public static final int RadialViewGroup_materialCircleRadius = 14160;
        @StyleableRes
        public static final int RangeSlider_minSeparation = 14161;
        @StyleableRes
        public static final int RangeSlider_values = 14162;
        /**
         * RatingBarView takes eleven consecutive ids, 14163 to 14173.
         */
        @StyleableRes
        public static final int RatingBarView_ratingBarClickable = 14163;
        @StyleableRes
        public static final int RatingBarView_ratingBarCount = 14164;
        @StyleableRes
        public static final int RatingBarView_ratingBarEmpty = 14165;
        @StyleableRes
        public static final int RatingBarView_ratingBarFill = 14166;
        @StyleableRes
        public static final int RatingBarView_ratingBarIsStar = 14167;
        @StyleableRes
        public static final int RatingBarView_ratingBarIsState = 14168;
        @StyleableRes
        public static final int RatingBarView_ratingBarNewText = 14169;
        @StyleableRes
        public static final int RatingBarView_ratingBarSize = 14170;
        @StyleableRes
        public static final int RatingBarView_ratingBarSpace = 14171;
        @StyleableRes
        public static final int RatingBarView_ratingBarTextSize = 14172;
        @StyleableRes
        public static final int RatingBarView_ratingBarTitle = 14173;
        @StyleableRes
        public static final int RealtimeBlurView_realtimeBlurRadius = 14174;
        @StyleableRes
        public static final int RealtimeBlurView_realtimeDownsampleFactor = 14175;
        @StyleableRes
        public static final int RealtimeBlurView_realtimeOverlayColor = 14176;
        @StyleableRes
        public static final int RectMaskView_rectHCenter = 14177;
        @StyleableRes
        public static final int RectMaskView_rectHeight = 14178;
        @StyleableRes
        public static final int RectMaskView_rectLeft = 14179;
        @StyleableRes
        public static final int RectMaskView_rectTop = 14180;
        @StyleableRes
        public static final int RectMaskView_rectVCenter = 14181;
        @StyleableRes
        public static final int RectMaskView_rectWidth = 14182;
        /**
         * RecycleListView sorts before RecyclerView because the 'L' in RecycleListView comes ahead
         * of the 'r' in RecyclerView.
         */
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 14183;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 14184;
        /**
         * RecyclerView_android_clipToPadding (14185) and SmartRefreshLayout_android_clipToPadding
         * (14387) name the same platform attribute yet are separate constants. Each must be used
         * only with its own group.
         */
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 14185;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 14186;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 14187;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 14188;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 14189;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 14190;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 14191;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 14192;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 14193;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 14194;
        @StyleableRes
        public static final int RecyclerView_spanCount = 14195;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 14196;
        /**
         * The underscores in auto_reset_area belong to the attribute name itself and do not start
         * a new group. The group name is RelativeContentContainer alone.
         */
        @StyleableRes
        public static final int RelativeContentContainer_auto_reset_area = 14197;
        @StyleableRes
        public static final int RelativeContentContainer_auto_reset_enable = 14198;
        @StyleableRes
        public static final int RelativeContentContainer_edit_view = 14199;
        @StyleableRes
        public static final int RoundAngleFrameLayout_bottomLeftRadius = 14200;
        @StyleableRes
        public static final int RoundAngleFrameLayout_bottomRightRadius = 14201;
        @StyleableRes
        public static final int RoundAngleFrameLayout_radius = 14202;
        @StyleableRes
        public static final int RoundAngleFrameLayout_topLeftRadius = 14203;
        @StyleableRes
        public static final int RoundAngleFrameLayout_topRightRadius = 14204;
        @StyleableRes
        public static final int RoundImageView_roundImageViewRadius = 14205;
        @StyleableRes
        public static final int SVGAImageView_antiAlias = 14206;
        @StyleableRes
        public static final int SVGAImageView_autoPlay = 14207;
        @StyleableRes
        public static final int SVGAImageView_clearsAfterStop = 14208;
        @StyleableRes
        public static final int SVGAImageView_fillMode = 14209;
        @StyleableRes
        public static final int SVGAImageView_loopCount = 14210;
        @StyleableRes
        public static final int SVGAImageView_source = 14211;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 14212;
        /**
         * Group names ending in _Layout, here and for SmartRefreshLayout_Layout, form groups
         * separate from the group with the same stem, and they take their own ids.
         */
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 14213;
        @StyleableRes
        public static final int SearchView_android_focusable = 14214;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 14215;
        @StyleableRes
        public static final int SearchView_android_inputType = 14216;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 14217;
        @StyleableRes
        public static final int SearchView_closeIcon = 14218;
        @StyleableRes
        public static final int SearchView_commitIcon = 14219;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 14220;
        @StyleableRes
        public static final int SearchView_goIcon = 14221;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 14222;
        @StyleableRes
        public static final int SearchView_layout = 14223;
        @StyleableRes
        public static final int SearchView_queryBackground = 14224;
        @StyleableRes
        public static final int SearchView_queryHint = 14225;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 14226;
        @StyleableRes
        public static final int SearchView_searchIcon = 14227;
        @StyleableRes
        public static final int SearchView_submitBackground = 14228;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 14229;
        @StyleableRes
        public static final int SearchView_voiceIcon = 14230;
        /**
         * SegmentTabLayout, SlidingScaleTabLayout and SlidingTabLayout share many tl_ attribute
         * names, but each group has its own ids. For example, tl_divider_color is 14234 here,
         * 14311 in SlidingScaleTabLayout and 14346 in SlidingTabLayout. Passing one group's
         * constant where another group's attribute is read picks the wrong entry. SegmentTabLayout
         * covers 24 values, 14231 to 14254.
         */
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_color = 14231;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_color = 14232;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_width = 14233;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_color = 14234;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_padding = 14235;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_width = 14236;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 14237;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 14238;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 14239;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_color = 14240;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 14241;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_height = 14242;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 14243;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_left = 14244;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_right = 14245;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_top = 14246;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_padding = 14247;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_space_equal = 14248;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_width = 14249;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textAllCaps = 14250;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textBold = 14251;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textSelectColor = 14252;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textSize = 14253;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textUnSelectColor = 14254;
        /**
         * ShapeAppearance ends before ShapeableImageView begins because the 'A' in Appearance
         * sorts ahead of the 'a' in able. Its ten corner ids run from 14255 to 14264.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 14255;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 14256;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 14257;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 14258;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 14259;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 14260;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 14261;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 14262;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 14263;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 14264;
        @StyleableRes
        public static final int ShapeableImageView_contentPadding = 14265;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingBottom = 14266;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingEnd = 14267;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingLeft = 14268;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingRight = 14269;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingStart = 14270;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingTop = 14271;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 14272;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 14273;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 14274;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 14275;
        /**
         * SimpleExoPlayerView holds eleven ids, 14276 to 14286. Its attribute parts keep their
         * underscores, as in controller_layout_id, so the whole text after the group name is one
         * attribute name.
         */
        @StyleableRes
        public static final int SimpleExoPlayerView_controller_layout_id = 14276;
        @StyleableRes
        public static final int SimpleExoPlayerView_default_artwork = 14277;
        @StyleableRes
        public static final int SimpleExoPlayerView_fastforward_increment = 14278;
        @StyleableRes
        public static final int SimpleExoPlayerView_hide_on_touch = 14279;
        @StyleableRes
        public static final int SimpleExoPlayerView_player_layout_id = 14280;
        @StyleableRes
        public static final int SimpleExoPlayerView_resize_mode = 14281;
        @StyleableRes
        public static final int SimpleExoPlayerView_rewind_increment = 14282;
        @StyleableRes
        public static final int SimpleExoPlayerView_show_timeout = 14283;
        @StyleableRes
        public static final int SimpleExoPlayerView_surface_type = 14284;
        @StyleableRes
        public static final int SimpleExoPlayerView_use_artwork = 14285;
        @StyleableRes
        public static final int SimpleExoPlayerView_use_controller = 14286;
        /**
         * Slider holds 22 ids, 14287 through 14308. Its five android_ entries come first because
         * 'a' sorts ahead of the 'h' in haloColor.
         */
        @StyleableRes
        public static final int Slider_android_enabled = 14287;
        @StyleableRes
        public static final int Slider_android_stepSize = 14288;
        @StyleableRes
        public static final int Slider_android_value = 14289;
        @StyleableRes
        public static final int Slider_android_valueFrom = 14290;
        @StyleableRes
        public static final int Slider_android_valueTo = 14291;
        @StyleableRes
        public static final int Slider_haloColor = 14292;
        @StyleableRes
        public static final int Slider_haloRadius = 14293;
        @StyleableRes
        public static final int Slider_labelBehavior = 14294;
        @StyleableRes
        public static final int Slider_labelStyle = 14295;
        @StyleableRes
        public static final int Slider_thumbColor = 14296;
        @StyleableRes
        public static final int Slider_thumbElevation = 14297;
        @StyleableRes
        public static final int Slider_thumbRadius = 14298;
        @StyleableRes
        public static final int Slider_thumbStrokeColor = 14299;
        @StyleableRes
        public static final int Slider_thumbStrokeWidth = 14300;
        @StyleableRes
        public static final int Slider_tickColor = 14301;
        @StyleableRes
        public static final int Slider_tickColorActive = 14302;
        @StyleableRes
        public static final int Slider_tickColorInactive = 14303;
        @StyleableRes
        public static final int Slider_tickVisible = 14304;
        @StyleableRes
        public static final int Slider_trackColor = 14305;
        @StyleableRes
        public static final int Slider_trackColorActive = 14306;
        @StyleableRes
        public static final int Slider_trackColorInactive = 14307;
        @StyleableRes
        public static final int Slider_trackHeight = 14308;
        /**
         * SlidingScaleTabLayout spans 37 ids, 14309 to 14345, and the SlidingTabLayout group that
         * follows spans 40, 14346 to 14385. A group's size is its last id minus its first plus
         * one, for example 14345 - 14309 + 1 = 37.
         */
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_badge_top = 14309;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_clickScroll = 14310;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_divider_color = 14311;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_divider_padding = 14312;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_divider_width = 14313;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_imgSelectSize = 14314;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_imgUnSelectSize = 14315;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_corner_radius = 14316;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_end_color = 14317;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_gravity = 14318;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_height = 14319;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_margin_bottom = 14320;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_margin_left = 14321;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_margin_right = 14322;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_margin_top = 14323;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_show = 14324;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_start_color = 14325;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_style = 14326;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_width = 14327;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_width_equal_title = 14328;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_openTextDmg = 14329;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_gravity = 14330;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_marginBottom = 14331;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_marginTop = 14332;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_padding = 14333;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_space_equal = 14334;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_width = 14335;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textAllCaps = 14336;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textBold = 14337;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textSelectColor = 14338;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textSelectSize = 14339;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textUnSelectColor = 14340;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textUnSelectSize = 14341;
        /**
         * The underscore sorts after uppercase letters and before lowercase ones. That puts
         * tl_text_maxnum after tl_textUnSelectSize and before tl_underline_color.
         */
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_text_maxnum = 14342;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_underline_color = 14343;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_underline_gravity = 14344;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_underline_height = 14345;
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_color = 14346;
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_padding = 14347;
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_width = 14348;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_animationWidth = 14349;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_color = 14350;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 14351;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_end_color = 14352;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_gravity = 14353;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_height = 14354;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_is_gradient = 14355;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 14356;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_left = 14357;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_right = 14358;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_top = 14359;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_start_color = 14360;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_style = 14361;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_width = 14362;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 14363;
        @StyleableRes
        public static final int SlidingTabLayout_tl_isShow_animation = 14364;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_textColor = 14365;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_textSize = 14366;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_text_drawable = 14367;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_text_height = 14368;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_text_translationX = 14369;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_text_translationY = 14370;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_text_width = 14371;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_type = 14372;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_padding = 14373;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_space_equal = 14374;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_width = 14375;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textAllCaps = 14376;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textBold = 14377;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textSelectColor = 14378;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textSelectSize = 14379;
        /**
         * This group spells Unselect with a lowercase s, while SlidingScaleTabLayout spells it
         * UnSelect. The field names match the attribute names letter for letter, so code moved
         * between the two tab layouts must use each group's own spelling.
         */
        @StyleableRes
        public static final int SlidingTabLayout_tl_textUnselectColor = 14380;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textUnselectSize = 14381;
        /**
         * Within a group the names sort by character code, with case taken into account, so
         * uppercase letters come before lowercase ones. For example, textUnselectSize (U) precedes
         * textsize (s). The same rule places SVGAImageView ahead of ScrimInsetsFrameLayout, since
         * 'V' sorts before 'c'.
         */
        @StyleableRes
        public static final int SlidingTabLayout_tl_textsize = 14382;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_color = 14383;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_gravity = 14384;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_height = 14385;
        /**
         * SmartRefreshLayout's own group runs from 14386 to 14404, 19 ids in all, with its two
         * android_ entries first.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_android_clipChildren = 14386;
        @StyleableRes
        public static final int SmartRefreshLayout_android_clipToPadding = 14387;
        @StyleableRes
        public static final int SmartRefreshLayout_srlAccentColor = 14388;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 14389;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 14390;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDragRate = 14391;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 14392;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 14393;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 14394;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 14395;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 14396;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 14397;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 14398;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableLoadMore = 14399;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 14400;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 14401;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 14402;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 14403;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 14404;
        /**
         * Ordering is by group name first, then by attribute. That is why
         * SmartRefreshLayout_Layout follows every SmartRefreshLayout entry, even though 'L' sorts
         * before 's'. The numbers also stop being consecutive here: 14404 is followed by 14423. No
         * id may therefore be worked out by adding an offset to another.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 14423;
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 14424;
    
		/**
     * Callers reach these fields as R2.styleable.Name. The nested class only groups the constants
     * and has no state or behavior. Renaming it, or moving a field out of it, breaks every
     * qualified reference.
     */
        /**
         * No two fields here share a value, so any two of them can be case labels in the same
         * switch. A new field reusing an existing number would make such a switch fail to compile
         * with a duplicate label. Within each name group the values rise by one per entry,
         * following the listed order of the fields.
         */
        public static final int SmartRefreshLayout_srlEnablePureScrollMode =  14405;
        public static final int SmartRefreshLayout_srlEnableRefresh =  14406;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded =  14407;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed =  14408;
        public static final int SmartRefreshLayout_srlFixedFooterViewId =  14409;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId =  14410;
        public static final int SmartRefreshLayout_srlFooterHeight =  14411;
        public static final int SmartRefreshLayout_srlFooterInsetStart =  14412;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate =  14413;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId =  14414;
        public static final int SmartRefreshLayout_srlFooterTriggerRate =  14415;
        public static final int SmartRefreshLayout_srlHeaderHeight =  14416;
        public static final int SmartRefreshLayout_srlHeaderInsetStart =  14417;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate =  14418;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId =  14419;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate =  14420;
        public static final int SmartRefreshLayout_srlPrimaryColor =  14421;
        public static final int SmartRefreshLayout_srlReboundDuration =  14422;
        public static final int Snackbar_snackbarButtonStyle =  14425;
        public static final int Snackbar_snackbarStyle =  14426;
        public static final int Snackbar_snackbarTextViewStyle =  14427;
        public static final int SnackbarLayout_actionTextColorAlpha =  14428;
        public static final int SnackbarLayout_android_maxWidth =  14429;
        public static final int SnackbarLayout_animationMode =  14430;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha =  14431;
        public static final int SnackbarLayout_backgroundTint =  14432;
        public static final int SnackbarLayout_backgroundTintMode =  14433;
        public static final int SnackbarLayout_elevation =  14434;
        public static final int SnackbarLayout_maxActionInlineWidth =  14435;
        public static final int Spinner_android_dropDownWidth =  14436;
        public static final int Spinner_android_entries =  14437;
        public static final int Spinner_android_popupBackground =  14438;
        public static final int Spinner_android_prompt =  14439;
        public static final int Spinner_popupTheme =  14440;
        public static final int StAvatarView_avatar_fadeTime =  14441;
        public static final int StAvatarView_avatar_isCircle =  14442;
        public static final int StAvatarView_avatar_isFade =  14443;
        public static final int StAvatarView_avatar_showAvatarFrame =  14444;
        public static final int StAvatarView_avatar_showPoint =  14445;
        public static final int StAvatarView_avatar_showStatusIcon =  14446;
        public static final int StAvatarView_avatar_statusSmallSize =  14447;
        public static final int StAvatarView_avatar_strokeColor =  14448;
        public static final int StAvatarView_avatar_strokeWidth =  14449;
        public static final int StAvatarView_st_avatar_onlineStatus =  14450;
        public static final int StAvatarView_st_avatar_size =  14451;
        public static final int StAvatarView_st_avatar_statusType =  14452;
        public static final int StIconFontView_path =  14453;
        public static final int State_android_id =  14454;
        public static final int State_constraints =  14455;
        public static final int StateListDrawable_android_constantSize =  14456;
        public static final int StateListDrawable_android_dither =  14457;
        public static final int StateListDrawable_android_enterFadeDuration =  14458;
        public static final int StateListDrawable_android_exitFadeDuration =  14459;
        public static final int StateListDrawable_android_variablePadding =  14460;
        public static final int StateListDrawable_android_visible =  14461;
        public static final int StateListDrawableItem_android_drawable =  14462;
        public static final int StateSet_defaultState =  14463;
        public static final int StrokeTextView_gradientOrientation =  14464;
        public static final int StrokeTextView_strokeColor =  14465;
        public static final int StrokeTextView_strokeWidth =  14466;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor =  14467;
        public static final int SwitchCompat_android_textOff =  14468;
        public static final int SwitchCompat_android_textOn =  14469;
        public static final int SwitchCompat_android_thumb =  14470;
        public static final int SwitchCompat_showText =  14471;
        public static final int SwitchCompat_splitTrack =  14472;
        public static final int SwitchCompat_switchMinWidth =  14473;
        public static final int SwitchCompat_switchPadding =  14474;
        public static final int SwitchCompat_switchTextAppearance =  14475;
        public static final int SwitchCompat_thumbTextPadding =  14476;
        public static final int SwitchCompat_thumbTint =  14477;
        public static final int SwitchCompat_thumbTintMode =  14478;
        public static final int SwitchCompat_track =  14479;
        public static final int SwitchCompat_trackTint =  14480;
        public static final int SwitchCompat_trackTintMode =  14481;
        public static final int SwitchMaterial_useMaterialThemeColors =  14482;
        public static final int TabItem_android_icon =  14483;
        public static final int TabItem_android_layout =  14484;
        public static final int TabItem_android_text =  14485;
        public static final int TabLayout_tabBackground =  14486;
        public static final int TabLayout_tabContentStart =  14487;
        public static final int TabLayout_tabGravity =  14488;
        public static final int TabLayout_tabIconTint =  14489;
        public static final int TabLayout_tabIconTintMode =  14490;
        public static final int TabLayout_tabIndicator =  14491;
        public static final int TabLayout_tabIndicatorAnimationDuration =  14492;
        public static final int TabLayout_tabIndicatorAnimationMode =  14493;
        public static final int TabLayout_tabIndicatorColor =  14494;
        public static final int TabLayout_tabIndicatorFullWidth =  14495;
        public static final int TabLayout_tabIndicatorGravity =  14496;
        public static final int TabLayout_tabIndicatorHeight =  14497;
        public static final @StyleableRes
        int TabLayout_tabInlineLabel =  14498;
        public static final int TabLayout_tabMaxWidth =  14499;
        public static final int TabLayout_tabMinWidth =  14500;
        public static final int TabLayout_tabMode =  14501;
        public static final int TabLayout_tabPadding =  14502;
        public static final int TabLayout_tabPaddingBottom =  14503;
        public static final int TabLayout_tabPaddingEnd =  14504;
        public static final int TabLayout_tabPaddingStart =  14505;
        public static final int TabLayout_tabPaddingTop =  14506;
        public static final int TabLayout_tabRippleColor =  14507;
        public static final int TabLayout_tabSelectedTextColor =  14508;
        public static final int TabLayout_tabTextAppearance =  14509;
        public static final int TabLayout_tabTextColor =  14510;
        public static final int TabLayout_tabUnboundedRipple =  14511;
        public static final int TextAppearance_android_fontFamily =  14512;
        public static final int TextAppearance_android_shadowColor =  14513;
        public static final int TextAppearance_android_shadowDx =  14514;
        public static final int TextAppearance_android_shadowDy =  14515;
        public static final int TextAppearance_android_shadowRadius =  14516;
        public static final int TextAppearance_android_textColor =  14517;
        public static final int TextAppearance_android_textColorHint =  14518;
        public static final int TextAppearance_android_textColorLink =  14519;
        public static final int TextAppearance_android_textFontWeight =  14520;
        public static final int TextAppearance_android_textSize =  14521;
        public static final int TextAppearance_android_textStyle =  14522;
        public static final int TextAppearance_android_typeface =  14523;
        public static final int TextAppearance_fontFamily =  14524;
        public static final int TextAppearance_fontVariationSettings =  14525;
        public static final int TextAppearance_textAllCaps =  14526;
        public static final int TextAppearance_textLocale =  14527;
        public static final int TextEffects_android_fontFamily =  14528;
        public static final int TextEffects_android_shadowColor =  14529;
        public static final int TextEffects_android_shadowDx =  14530;
        public static final int TextEffects_android_shadowDy =  14531;
        public static final int TextEffects_android_shadowRadius =  14532;
        public static final int TextEffects_android_text =  14533;
        public static final int TextEffects_android_textSize =  14534;
        public static final int TextEffects_android_textStyle =  14535;
        public static final int TextEffects_android_typeface =  14536;
        public static final int TextEffects_borderRound =  14537;
        public static final int TextEffects_borderRoundPercent =  14538;
        public static final int TextEffects_textFillColor =  14539;
        public static final int TextEffects_textOutlineColor =  14540;
        public static final int TextEffects_textOutlineThickness =  14541;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled =  14542;
        public static final int TextInputLayout_android_enabled =  14543;
        public static final int TextInputLayout_android_hint =  14544;
        public static final int TextInputLayout_android_textColorHint =  14545;
        public static final int TextInputLayout_boxBackgroundColor =  14546;
        public static final int TextInputLayout_boxBackgroundMode =  14547;
        public static final int TextInputLayout_boxCollapsedPaddingTop =  14548;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd =  14549;
        public static final int TextInputLayout_boxCornerRadiusBottomStart =  14550;
        public static final int TextInputLayout_boxCornerRadiusTopEnd =  14551;
        public static final int TextInputLayout_boxCornerRadiusTopStart =  14552;
        public static final int TextInputLayout_boxStrokeColor =  14553;
        public static final int TextInputLayout_boxStrokeErrorColor =  14554;
        public static final int TextInputLayout_boxStrokeWidth =  14555;
        public static final int TextInputLayout_boxStrokeWidthFocused =  14556;
        public static final int TextInputLayout_counterEnabled =  14557;
        public static final int TextInputLayout_counterMaxLength =  14558;
        public static final int TextInputLayout_counterOverflowTextAppearance =  14559;
        public static final int TextInputLayout_counterOverflowTextColor =  14560;
        public static final int TextInputLayout_counterTextAppearance =  14561;
        public static final int TextInputLayout_counterTextColor =  14562;
        public static final int TextInputLayout_endIconCheckable =  14563;
        public static final int TextInputLayout_endIconContentDescription =  14564;
        public static final int TextInputLayout_endIconDrawable =  14565;
        public static final int TextInputLayout_endIconMode =  14566;
        public static final int TextInputLayout_endIconTint =  14567;
        public static final int TextInputLayout_endIconTintMode =  14568;
        public static final int TextInputLayout_errorContentDescription =  14569;
        public static final int TextInputLayout_errorEnabled =  14570;
        public static final int TextInputLayout_errorIconDrawable =  14571;
        public static final int TextInputLayout_errorIconTint =  14572;
        public static final int TextInputLayout_errorIconTintMode =  14573;
        public static final int TextInputLayout_errorTextAppearance =  14574;
        public static final int TextInputLayout_errorTextColor =  14575;
        public static final int TextInputLayout_expandedHintEnabled =  14576;
        public static final int TextInputLayout_helperText =  14577;
        public static final int TextInputLayout_helperTextEnabled =  14578;
        public static final int TextInputLayout_helperTextTextAppearance =  14579;
        public static final int TextInputLayout_helperTextTextColor =  14580;
        public static final int TextInputLayout_hintAnimationEnabled =  14581;
        public static final int TextInputLayout_hintEnabled =  14582;
        public static final int TextInputLayout_hintTextAppearance =  14583;
        public static final int TextInputLayout_hintTextColor =  14584;
        public static final int TextInputLayout_passwordToggleContentDescription =  14585;
        public static final int TextInputLayout_passwordToggleDrawable =  14586;
        public static final int TextInputLayout_passwordToggleEnabled =  14587;
        public static final int TextInputLayout_passwordToggleTint =  14588;
        public static final int TextInputLayout_passwordToggleTintMode =  14589;
        public static final int TextInputLayout_placeholderText =  14590;
        public static final int TextInputLayout_placeholderTextAppearance =  14591;
        public static final int TextInputLayout_placeholderTextColor =  14592;
        public static final int TextInputLayout_prefixText =  14593;
        public static final int TextInputLayout_prefixTextAppearance =  14594;
        public static final int TextInputLayout_prefixTextColor =  14595;
        public static final int TextInputLayout_shapeAppearance =  14596;
        public static final int TextInputLayout_shapeAppearanceOverlay =  14597;
        public static final int TextInputLayout_startIconCheckable =  14598;
        public static final int TextInputLayout_startIconContentDescription =  14599;
        public static final int TextInputLayout_startIconDrawable =  14600;
        public static final int TextInputLayout_startIconTint =  14601;
        public static final int TextInputLayout_startIconTintMode =  14602;
        public static final int TextInputLayout_suffixText =  14603;
        public static final int TextInputLayout_suffixTextAppearance =  14604;
        public static final int TextInputLayout_suffixTextColor =  14605;
        public static final int ThemeEnforcement_android_textAppearance =  14606;
        public static final int ThemeEnforcement_enforceMaterialTheme =  14607;
        public static final int ThemeEnforcement_enforceTextAppearance =  14608;
        public static final int Toolbar_android_gravity =  14609;
        public static final int Toolbar_android_minHeight =  14610;
        public static final int Toolbar_buttonGravity =  14611;
        public static final int Toolbar_collapseContentDescription =  14612;
        public static final int Toolbar_collapseIcon =  14613;
        public static final int Toolbar_contentInsetEnd =  14614;
        public static final int Toolbar_contentInsetEndWithActions =  14615;
        public static final int Toolbar_contentInsetLeft =  14616;
        public static final int Toolbar_contentInsetRight =  14617;
        public static final int Toolbar_contentInsetStart =  14618;
        public static final int Toolbar_contentInsetStartWithNavigation =  14619;
        public static final int Toolbar_logo =  14620;
        public static final int Toolbar_logoDescription =  14621;
        public static final int Toolbar_maxButtonHeight =  14622;
        public static final int Toolbar_menu =  14623;
        public static final int Toolbar_navigationContentDescription =  14624;
        public static final int Toolbar_navigationIcon =  14625;
        public static final int Toolbar_popupTheme =  14626;
        public static final int Toolbar_subtitle =  14627;
        public static final int Toolbar_subtitleTextAppearance =  14628;
        public static final int Toolbar_subtitleTextColor =  14629;
        public static final int Toolbar_title =  14630;
        public static final int Toolbar_titleMargin =  14631;
        public static final int Toolbar_titleMarginBottom =  14632;
        public static final int Toolbar_titleMarginEnd =  14633;
        public static final int Toolbar_titleMarginStart =  14634;
        public static final int Toolbar_titleMarginTop =  14635;
        public static final int Toolbar_titleMargins =  14636;
        public static final int Toolbar_titleTextAppearance =  14637;
        public static final int Toolbar_titleTextColor =  14638;
        public static final int Tooltip_android_layout_margin =  14639;
        public static final int Tooltip_android_minHeight =  14640;
        public static final int Tooltip_android_minWidth =  14641;
        public static final int Tooltip_android_padding =  14642;
        public static final int Tooltip_android_text =  14643;
        public static final int Tooltip_android_textAppearance =  14644;
        public static final int Tooltip_backgroundTint =  14645;
        public static final int Transform_android_elevation =  14646;
        public static final int Transform_android_rotation =  14647;
        public static final int Transform_android_rotationX =  14648;
        public static final int Transform_android_rotationY =  14649;
        public static final int Transform_android_scaleX =  14650;
        public static final int Transform_android_scaleY =  14651;
        public static final int Transform_android_transformPivotX =  14652;
        public static final int Transform_android_transformPivotY =  14653;
        public static final int Transform_android_translationX =  14654;
        public static final int Transform_android_translationY =  14655;
        public static final int Transform_android_translationZ =  14656;
        public static final int Transform_transformPivotTarget =  14657;
        public static final int Transition_android_id =  14658;
        public static final int Transition_autoTransition =  14659;
        public static final int Transition_constraintSetEnd =  14660;
        public static final int Transition_constraintSetStart =  14661;
        public static final int Transition_duration =  14662;
        public static final int Transition_layoutDuringTransition =  14663;
        public static final int Transition_motionInterpolator =  14664;
        public static final int Transition_pathMotionArc =  14665;
        public static final int Transition_staggered =  14666;
        public static final int Transition_transitionDisable =  14667;
        public static final int Transition_transitionFlags =  14668;
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel =  14669;
        public static final int TwoLevelHeader_srlEnableTwoLevel =  14670;
        public static final int TwoLevelHeader_srlFloorDuration =  14671;
        public static final int TwoLevelHeader_srlFloorRage =  14672;
        public static final int TwoLevelHeader_srlMaxRage =  14673;
        public static final int TwoLevelHeader_srlRefreshRage =  14674;
        public static final int Variant_constraints =  14675;
        public static final int Variant_region_heightLessThan =  14676;
        public static final int Variant_region_heightMoreThan =  14677;

    
		/**
   * Every styleable constant here takes one value from the unbroken run 14678 to 14858, so no two
   * fields share a number. Keep them distinct: a switch over these ints needs unique case labels,
   * and the compiler rejects duplicate ones.
   */
    @StyleableRes
    public static final int Variant_region_widthLessThan = 14678;
    @StyleableRes
    public static final int Variant_region_widthMoreThan = 14679;
    @StyleableRes
    public static final int VerticalTabLayout_indicator_color = 14680;
    @StyleableRes
    public static final int VerticalTabLayout_indicator_corner_radius = 14681;
    @StyleableRes
    public static final int VerticalTabLayout_indicator_height = 14682;
    @StyleableRes
    public static final int VerticalTabLayout_indicator_margin_left = 14683;
    @StyleableRes
    public static final int VerticalTabLayout_indicator_width = 14684;
    @StyleableRes
    public static final int VerticalTabLayout_normal_bg_color = 14685;
    @StyleableRes
    public static final int VerticalTabLayout_selected_bg_color = 14686;
    @StyleableRes
    public static final int VerticalTabLayout_tab_height = 14687;
    @StyleableRes
    public static final int VerticalTabLayout_title_normal_textColor = 14688;
    @StyleableRes
    public static final int VerticalTabLayout_title_normal_textSize = 14689;
    @StyleableRes
    public static final int VerticalTabLayout_title_select_textColor = 14690;
    @StyleableRes
    public static final int VerticalTabLayout_title_select_textSize = 14691;
    @StyleableRes
    public static final int View_android_focusable = 14692;
    @StyleableRes
    public static final int View_android_theme = 14693;
    @StyleableRes
    public static final int View_paddingEnd = 14694;
    @StyleableRes
    public static final int View_paddingStart = 14695;
    @StyleableRes
    public static final int View_theme = 14696;
    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 14697;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 14698;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 14699;
    @StyleableRes
    public static final int ViewPager2_android_orientation = 14700;
    @StyleableRes
    public static final int ViewStubCompat_android_id = 14701;
    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId = 14702;
    @StyleableRes
    public static final int ViewStubCompat_android_layout = 14703;
    /**
     * This is 14706, not 14704, because the two SharedValue entries declared below take 14704 and
     * 14705.
     */
    @StyleableRes
    public static final int ViewTransition_android_id = 14706;
    @StyleableRes
    public static final int ViewTransition_clearsTag = 14707;
    @StyleableRes
    public static final int ViewTransition_duration = 14708;
    @StyleableRes
    public static final int ViewTransition_ifTagNotSet = 14709;
    @StyleableRes
    public static final int ViewTransition_ifTagSet = 14710;
    @StyleableRes
    public static final int ViewTransition_motionInterpolator = 14711;
    @StyleableRes
    public static final int ViewTransition_motionTarget = 14712;
    @StyleableRes
    public static final int ViewTransition_onStateTransition = 14713;
    @StyleableRes
    public static final int ViewTransition_pathMotionArc = 14714;
    @StyleableRes
    public static final int ViewTransition_setsTag = 14715;
    @StyleableRes
    public static final int ViewTransition_transitionDisable = 14716;
    @StyleableRes
    public static final int ViewTransition_upDuration = 14717;
    @StyleableRes
    public static final int ViewTransition_viewTransitionMode = 14718;
    /**
     * ViewTransition_SharedValue and ViewTransition_SharedValueId are declared after the other
     * ViewTransition entries but hold 14704 and 14705. These sit between
     * ViewStubCompat_android_layout (14703) and ViewTransition_android_id (14706). The numbers
     * follow case-sensitive name order, where uppercase "S" sorts before lowercase "a".
     * Declaration order does not follow that, so never derive a value from a field's position in
     * the file.
     */
    @StyleableRes
    public static final int ViewTransition_SharedValue = 14704;
    @StyleableRes
    public static final int ViewTransition_SharedValueId = 14705;
    @StyleableRes
    public static final int ViewfinderView_inner_corner_color = 14719;
    @StyleableRes
    public static final int ViewfinderView_inner_corner_length = 14720;
    @StyleableRes
    public static final int ViewfinderView_inner_corner_width = 14721;
    @StyleableRes
    public static final int ViewfinderView_inner_height = 14722;
    @StyleableRes
    public static final int ViewfinderView_inner_margintop = 14723;
    @StyleableRes
    public static final int ViewfinderView_inner_scan_bitmap = 14724;
    @StyleableRes
    public static final int ViewfinderView_inner_scan_iscircle = 14725;
    @StyleableRes
    public static final int ViewfinderView_inner_scan_speed = 14726;
    @StyleableRes
    public static final int ViewfinderView_inner_width = 14727;
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_bar_title = 14728;
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_left_image = 14729;
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_left_image_visible = 14730;
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_left_text = 14731;
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_right_image_visible = 14732;
    @StyleableRes
    public static final int WbcfTitleBarAttr_wbcf_right_text = 14733;
    @StyleableRes
    public static final int WheelHorizontalView_selectionDividerWidth = 14734;
    @StyleableRes
    public static final int WheelVerticalView_selectionDividerHeight = 14735;
    @StyleableRes
    public static final int WithoutPaddingTextView_allNumNotEdit = 14736;
    @StyleableRes
    public static final int YppImageView_iv_blurRadius = 14737;
    @StyleableRes
    public static final int YppImageView_iv_circleType = 14738;
    @StyleableRes
    public static final int YppImageView_iv_enableCorner = 14739;
    @StyleableRes
    public static final int YppImageView_iv_errorDrawable = 14740;
    @StyleableRes
    public static final int YppImageView_iv_fade = 14741;
    @StyleableRes
    public static final int YppImageView_iv_fadeTime = 14742;
    @StyleableRes
    public static final int YppImageView_iv_placeHolder = 14743;
    @StyleableRes
    public static final int YppImageView_iv_radius = 14744;
    @StyleableRes
    public static final int YppImageView_iv_strokeColor = 14745;
    @StyleableRes
    public static final int YppImageView_iv_strokeWidth = 14746;
    @StyleableRes
    public static final int ZedCircularProgressView_zed_backColor = 14747;
    @StyleableRes
    public static final int ZedCircularProgressView_zed_backWidth = 14748;
    @StyleableRes
    public static final int ZedCircularProgressView_zed_isShowBack = 14749;
    @StyleableRes
    public static final int ZedCircularProgressView_zed_progColor = 14750;
    @StyleableRes
    public static final int ZedCircularProgressView_zed_progFirstColor = 14751;
    @StyleableRes
    public static final int ZedCircularProgressView_zed_progStartColor = 14752;
    @StyleableRes
    public static final int ZedCircularProgressView_zed_progWidth = 14753;
    @StyleableRes
    public static final int ZedCircularProgressView_zed_progress = 14754;
    @StyleableRes
    public static final int ZeduiIndicator_zedui_indicatorSpace = 14755;
    @StyleableRes
    public static final int ZeduiIndicator_zedui_normalColor = 14756;
    @StyleableRes
    public static final int ZeduiIndicator_zedui_normalSize = 14757;
    @StyleableRes
    public static final int ZeduiIndicator_zedui_normalStrokeColor = 14758;
    @StyleableRes
    public static final int ZeduiIndicator_zedui_selectedColor = 14759;
    @StyleableRes
    public static final int ZeduiIndicator_zedui_selectedStrokeColor = 14760;
    /**
     * From here on the names start with a lowercase letter, yet they get higher numbers than every
     * capitalised name above. This is the same case-sensitive ordering that places the SharedValue
     * entries early.
     */
    @StyleableRes
    public static final int include_constraintSet = 14761;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 14762;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 14763;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 14764;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 14765;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 14766;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 14767;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_dimmed_color = 14768;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_color = 14769;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_stroke_size = 14770;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_color = 14771;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_column_count = 14772;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_row_count = 14773;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 14774;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_frame = 14775;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_grid = 14776;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 14777;
    @StyleableRes
    public static final int vericationCodeView_vcv_et_bg = 14778;
    @StyleableRes
    public static final int vericationCodeView_vcv_et_cursor = 14779;
    @StyleableRes
    public static final int vericationCodeView_vcv_et_inputType = 14780;
    @StyleableRes
    public static final int vericationCodeView_vcv_et_number = 14781;
    @StyleableRes
    public static final int vericationCodeView_vcv_et_text_color = 14782;
    @StyleableRes
    public static final int vericationCodeView_vcv_et_text_size = 14783;
    @StyleableRes
    public static final int vericationCodeView_vcv_et_width = 14784;
    @StyleableRes
    public static final int viewGodCateGoryImageView_cat_view_height = 14785;
    @StyleableRes
    public static final int viewGodCateGoryImageView_cat_view_width = 14786;
    @StyleableRes
    public static final int yoga_yg_alignContent = 14787;
    @StyleableRes
    public static final int yoga_yg_alignItems = 14788;
    @StyleableRes
    public static final int yoga_yg_alignSelf = 14789;
    @StyleableRes
    public static final int yoga_yg_aspectRatio = 14790;
    @StyleableRes
    public static final int yoga_yg_borderAll = 14791;
    @StyleableRes
    public static final int yoga_yg_borderBottom = 14792;
    @StyleableRes
    public static final int yoga_yg_borderEnd = 14793;
    @StyleableRes
    public static final int yoga_yg_borderHorizontal = 14794;
    @StyleableRes
    public static final int yoga_yg_borderLeft = 14795;
    @StyleableRes
    public static final int yoga_yg_borderRight = 14796;
    @StyleableRes
    public static final int yoga_yg_borderStart = 14797;
    @StyleableRes
    public static final int yoga_yg_borderTop = 14798;
    @StyleableRes
    public static final int yoga_yg_borderVertical = 14799;
    @StyleableRes
    public static final int yoga_yg_direction = 14800;
    @StyleableRes
    public static final int yoga_yg_display = 14801;
    @StyleableRes
    public static final int yoga_yg_flex = 14802;
    @StyleableRes
    public static final int yoga_yg_flexBasis = 14803;
    @StyleableRes
    public static final int yoga_yg_flexDirection = 14804;
    @StyleableRes
    public static final int yoga_yg_flexGrow = 14805;
    @StyleableRes
    public static final int yoga_yg_flexShrink = 14806;
    @StyleableRes
    public static final int yoga_yg_height = 14807;
    @StyleableRes
    public static final int yoga_yg_justifyContent = 14808;
    @StyleableRes
    public static final int yoga_yg_marginAll = 14809;
    @StyleableRes
    public static final int yoga_yg_marginBottom = 14810;
    @StyleableRes
    public static final int yoga_yg_marginEnd = 14811;
    @StyleableRes
    public static final int yoga_yg_marginHorizontal = 14812;
    @StyleableRes
    public static final int yoga_yg_marginLeft = 14813;
    @StyleableRes
    public static final int yoga_yg_marginRight = 14814;
    @StyleableRes
    public static final int yoga_yg_marginStart = 14815;
    @StyleableRes
    public static final int yoga_yg_marginTop = 14816;
    @StyleableRes
    public static final int yoga_yg_marginVertical = 14817;
    @StyleableRes
    public static final int yoga_yg_maxHeight = 14818;
    @StyleableRes
    public static final int yoga_yg_maxWidth = 14819;
    @StyleableRes
    public static final int yoga_yg_minHeight = 14820;
    @StyleableRes
    public static final int yoga_yg_minWidth = 14821;
    @StyleableRes
    public static final int yoga_yg_overflow = 14822;
    @StyleableRes
    public static final int yoga_yg_paddingAll = 14823;
    @StyleableRes
    public static final int yoga_yg_paddingBottom = 14824;
    @StyleableRes
    public static final int yoga_yg_paddingEnd = 14825;
    @StyleableRes
    public static final int yoga_yg_paddingHorizontal = 14826;
    @StyleableRes
    public static final int yoga_yg_paddingLeft = 14827;
    @StyleableRes
    public static final int yoga_yg_paddingRight = 14828;
    @StyleableRes
    public static final int yoga_yg_paddingStart = 14829;
    @StyleableRes
    public static final int yoga_yg_paddingTop = 14830;
    @StyleableRes
    public static final int yoga_yg_paddingVertical = 14831;
    @StyleableRes
    public static final int yoga_yg_positionAll = 14832;
    @StyleableRes
    public static final int yoga_yg_positionBottom = 14833;
    @StyleableRes
    public static final int yoga_yg_positionEnd = 14834;
    @StyleableRes
    public static final int yoga_yg_positionHorizontal = 14835;
    @StyleableRes
    public static final int yoga_yg_positionLeft = 14836;
    @StyleableRes
    public static final int yoga_yg_positionRight = 14837;
    @StyleableRes
    public static final int yoga_yg_positionStart = 14838;
    @StyleableRes
    public static final int yoga_yg_positionTop = 14839;
    @StyleableRes
    public static final int yoga_yg_positionType = 14840;
    @StyleableRes
    public static final int yoga_yg_positionVertical = 14841;
    @StyleableRes
    public static final int yoga_yg_width = 14842;
    @StyleableRes
    public static final int yoga_yg_wrap = 14843;
    @StyleableRes
    public static final int zface_round_progressBar_zface_background_color = 14844;
    @StyleableRes
    public static final int zface_round_progressBar_zface_color_bg_width = 14845;
    @StyleableRes
    public static final int zface_round_progressBar_zface_end_angle = 14846;
    @StyleableRes
    public static final int zface_round_progressBar_zface_gradient_color_end = 14847;
    @StyleableRes
    public static final int zface_round_progressBar_zface_gradient_color_start = 14848;
    @StyleableRes
    public static final int zface_round_progressBar_zface_max = 14849;
    @StyleableRes
    public static final int zface_round_progressBar_zface_progress_shader = 14850;
    @StyleableRes
    public static final int zface_round_progressBar_zface_round_color = 14851;
    @StyleableRes
    public static final int zface_round_progressBar_zface_round_progress_color = 14852;
    @StyleableRes
    public static final int zface_round_progressBar_zface_round_width = 14853;
    @StyleableRes
    public static final int zface_round_progressBar_zface_start_angle = 14854;
    @StyleableRes
    public static final int zface_round_progressBar_zface_style = 14855;
    @StyleableRes
    public static final int zface_round_progressBar_zface_text_color = 14856;
    @StyleableRes
    public static final int zface_round_progressBar_zface_text_is_displayable = 14857;
    /**
     * This is the highest styleable value. The check is 14858 - 14678 + 1 = 181, one number for
     * each of the 181 fields declared, with no gaps or repeats.
     */
    @StyleableRes
    public static final int zface_round_progressBar_zface_text_size = 14858;
  
	}
  /**
   * Style constants run without gaps from 10626 to 10704. That whole range lies below the
   * styleable range starting at 14678, so a style value never equals a styleable value from the
   * class above.
   */
  
	public static final class style {
    @StyleRes
    public static final int ActionBarBase=10626;
    @StyleRes
    public static final int ActionBarTitleTextBase=10627;
    @StyleRes
    public static final int ActionButton=10628;
    @StyleRes
    public static final int AlbumPopAnimation=10629;
    @StyleRes
    public static final int AlertButton=10630;
    @StyleRes
    public static final int AlertDialog_AppCompat=10631;
    @StyleRes
    public static final int AlertDialog_AppCompat_Light=10632;
    @StyleRes
    public static final int AndroidThemeColorAccentYellow=10633;
    @StyleRes
    public static final int Animation_AppCompat_Dialog=10634;
    @StyleRes
    public static final int Animation_AppCompat_DropDownUp=10635;
    @StyleRes
    public static final int Animation_AppCompat_Tooltip=10636;
    @StyleRes
    public static final int Animation_Design_BottomSheetDialog=10637;
    @StyleRes
    public static final int Animation_MaterialComponents_BottomSheetDialog=10638;
    @StyleRes
    public static final int AppBaseTheme=10639;
    @StyleRes
    public static final int AppBaseTheme_Compat=10640;
    @StyleRes
    public static final int AppConfigTheme=10641;
    @StyleRes
    public static final int AppConfigTheme_Compat=10642;
    @StyleRes
    public static final int AppRootTheme=10643;
    @StyleRes
    public static final int AppRootTheme_Compat=10644;
    @StyleRes
    public static final int AppTheme=10645;
    @StyleRes
    public static final int AppTheme_AppBarOverlay=10646;
    @StyleRes
    public static final int AppTheme_NoActionBar=10647;
    @StyleRes
    public static final int AppTheme_PopupOverlay=10648;
    @StyleRes
    public static final int AutoCompleteTextView=10649;
    @StyleRes
    public static final int AutoCompleteTextViewBase=10650;
    @StyleRes
    public static final int AutoCompleteTextViewBase_Compat=10651;
    @StyleRes
    public static final int AutoCompleteTextView_Compat=10652;
    @StyleRes
    public static final int BadgeText=10653;
    @StyleRes
    public static final int Base_AlertDialog_AppCompat=10654;
    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light=10655;
    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog=10656;
    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp=10657;
    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip=10658;
    @StyleRes
    public static final int Base_CardView=10659;
    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat=10660;
    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat=10661;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=10662;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=10663;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=10664;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat=10665;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1=10666;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2=10667;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button=10668;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption=10669;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1=10670;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display2=10671;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display3=10672;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display4=10673;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Headline=10674;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Inverse=10675;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large=10676;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=10677;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=10678;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=10679;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium=10680;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=10681;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Menu=10682;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult=10683;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=10684;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=10685;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small=10686;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=10687;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead=10688;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=10689;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title=10690;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=10691;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Tooltip=10692;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=10693;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=10694;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=10695;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=10696;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=10697;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=10698;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=10699;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button=10700;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=10701;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=10702;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=10703;
    /**
     * This is the last style value. The check is 10704 - 10626 + 1 = 79, matching the 79 fields in
     * this class, so a new style must take a number not already used here.
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=10704;
  
	}
    /**
     * The nested class is named after the resource type, so references read R2.string.name. It
     * covers 283 entries in one unbroken run, from 0x26fc through 0x2816 (0x2816 - 0x26fc = 0x11a
     * = 282, plus the first). Each value is one more than the one before, and the names run in
     * alphabetical order. Inserting, removing or renaming an entry shifts every value after it, so
     * keep the run gap-free and duplicate-free. Two names sharing a value would make them the same
     * string.
     */
    
	public static final class string {
        @StringRes
        public static final int ocr_idcard_identity_error=0x26fc;

        @StringRes
        public static final int ocr_idcard_identity_loading=0x26fd;

        @StringRes
        public static final int ocr_idcard_identity_timeout=0x26fe;

        @StringRes
        public static final int ocr_idcard_identity_timeout_tips=0x26ff;

        /**
         * 0x2700 marks no boundary: the run continues into the next block without a gap, and the
         * following entry is 0x2701.
         */
        @StringRes
        public static final int ocr_idcard_info_certname=0x2700;

        @StringRes
        public static final int ocr_idcard_info_certno=0x2701;

        @StringRes
        public static final int ocr_idcard_info_confirm=0x2702;

        @StringRes
        public static final int ocr_idcard_photo_tips=0x2703;

        @StringRes
        public static final int ocr_idcard_photo_unsatisfied=0x2704;

        @StringRes
        public static final int ocr_idcard_photo_unsatisfied_tips=0x2705;

        @StringRes
        public static final int ocr_idcard_re_identity=0x2706;

        @StringRes
        public static final int ocr_idcard_re_take_photo=0x2707;

        @StringRes
        public static final int ocr_identity_too_many_try=0x2708;

        /**
         * These three take neighbouring ids (0x2709, 0x270a, 0x270b) only because their names sort
         * together: back, front, then the unsuffixed name. Nothing ties the order of the ids to
         * any order of use.
         */
        @StringRes
        public static final int ocr_take_photo_back_tips=0x2709;

        @StringRes
        public static final int ocr_take_photo_front_tips=0x270a;

        @StringRes
        public static final int ocr_take_photo_tips=0x270b;

        @StringRes
        public static final int ocr_take_requirements=0x270c;

        @StringRes
        public static final int ocr_top_tips_back=0x270d;

        @StringRes
        public static final int ocr_top_tips_front=0x270e;

        @StringRes
        public static final int offline_nfc_prompt=0x270f;

        @StringRes
        public static final int offline_pay_prompt=0x2710;

        @StringRes
        public static final int open_camera_no_permission=0x2711;

        @StringRes
        public static final int open_failed=0x2712;

        @StringRes
        public static final int open_nfc_prompt=0x2713;

        @StringRes
        public static final int open_lanlavo_mode=0x2714;

        @StringRes
        public static final int order_amount=0x2715;

        @StringRes
        public static final int order_amount_install=0x2716;

        @StringRes
        public static final int order_number=0x2717;

        @StringRes
        public static final int organization_confirm=0x2718;

        @StringRes
        public static final int originalpic=0x2719;

        @StringRes
        public static final int originalpic_param=0x271a;

        @StringRes
        public static final int page_pay_read_default_num=0x271b;

        @StringRes
        public static final int page_pay_text_title=0x271c;

        @StringRes
        public static final int page_pay_title=0x271d;

        @StringRes
        public static final int param_cancel=0x271e;

        @StringRes
        public static final int param_cancel_risk_block=0x271f;

        @StringRes
        public static final int param_fault=0x2720;

        @StringRes
        public static final int param_success=0x2721;

        @StringRes
        public static final int params_empty_prompt=0x2722;

        @StringRes
        public static final int password_digits=0x2723;

        @StringRes
        public static final int password_input=0x2724;

        @StringRes
        public static final int password_toggle_content_description=0x2725;

        /**
         * The path_password_* names are still string ids in this class. Their ids follow the
         * alphabetical run like every other entry here, 0x2726 through 0x2729.
         */
        @StringRes
        public static final int path_password_eye=0x2726;

        @StringRes
        public static final int path_password_eye_mask_strike_through=0x2727;

        @StringRes
        public static final int path_password_eye_mask_visible=0x2728;

        @StringRes
        public static final int path_password_strike_through=0x2729;

        @StringRes
        public static final int pay_again=0x272a;

        @StringRes
        public static final int pay_amount=0x272b;

        @StringRes
        public static final int pay_code=0x272c;

        @StringRes
        public static final int pay_code_order_state_paying_loading_title=0x272d;

        @StringRes
        public static final int pay_code_update_err_default_title=0x272e;

        @StringRes
        public static final int pay_code_used_dialog_dialog_return=0x272f;

        @StringRes
        public static final int pay_code_used_dialog_pay_again=0x2730;

        @StringRes
        public static final int pay_code_used_dialog_title=0x2731;

        @StringRes
        public static final int pay_query=0x2732;

        @StringRes
        public static final int pay_remind=0x2733;

        @StringRes
        public static final int pay_success_dialog_finish=0x2734;

        @StringRes
        public static final int pay_success_dialog_no_receipt=0x2735;

        @StringRes
        public static final int pay_success_dialog_pay_again=0x2736;

        @StringRes
        public static final int pay_success_dialog_title=0x2737;

        @StringRes
        public static final int pay_success_online_dialog_return=0x2738;

        @StringRes
        public static final int pay_success_online_dialog_title=0x2739;

        @StringRes
        public static final int pay_way=0x273a;

        @StringRes
        public static final int phone_number=0x273b;

        @StringRes
        public static final int pic_save_location=0x273c;

        /**
         * The digits at the end of these names are part of the name only and are unrelated to the
         * id. For example, pos_pay_status_0000 is 0x273d and pos_pay_status_1000 is 0x273e. A
         * lookup by status digits cannot be computed from these values and has to go through the
         * names.
         */
        @StringRes
        public static final int pos_pay_status_0000=0x273d;

        @StringRes
        public static final int pos_pay_status_1000=0x273e;

        @StringRes
        public static final int pos_pay_status_1011=0x273f;

        @StringRes
        public static final int pos_pay_status_1019=0x2740;

        @StringRes
        public static final int pos_pwd_display_yiqianbao=0x2741;

        @StringRes
        public static final int ppplugin_accountpay_prompt=0x2742;

        @StringRes
        public static final int ppplugin_accountpay_prompt_unable=0x2743;

        @StringRes
        public static final int ppplugin_add_card_input_prompt=0x2744;

        @StringRes
        public static final int ppplugin_add_card_input_wrong_prompt=0x2745;

        @StringRes
        public static final int ppplugin_add_card_num_prompt=0x2746;

        @StringRes
        public static final int ppplugin_add_card_supportcard_credit=0x2747;

        @StringRes
        public static final int ppplugin_add_card_supportcard_debit=0x2748;

        @StringRes
        public static final int ppplugin_add_card_supportcard_prepaid=0x2749;

        @StringRes
        public static final int ppplugin_add_card_supportcard_prompt=0x274a;

        @StringRes
        public static final int ppplugin_add_card_username_hint=0x274b;

        @StringRes
        public static final int ppplugin_add_cardnum_title=0x274c;

        @StringRes
        public static final int ppplugin_addcard_card_hint=0x274d;

        @StringRes
        public static final int ppplugin_addcard_cardnum_hint=0x274e;

        @StringRes
        public static final int ppplugin_addcard_keepcard_prompt=0x274f;

        @StringRes
        public static final int ppplugin_addcard_notice_prompt=0x2750;

        @StringRes
        public static final int ppplugin_bindcard_add_prompt=0x2751;

        @StringRes
        public static final int ppplugin_bindcard_empty_prompt=0x2752;

        @StringRes
        public static final int ppplugin_bindcard_success_prompt=0x2753;

        @StringRes
        public static final int ppplugin_bindphone_prompt=0x2754;

        /**
         * The left and right halves are separate constants with adjacent ids, 0x2755 and 0x2756.
         * Removing one of them alone still shifts every later id by one.
         */
        @StringRes
        public static final int ppplugin_brackets_prompt_left=0x2755;

        @StringRes
        public static final int ppplugin_brackets_prompt_right=0x2756;

        @StringRes
        public static final int ppplugin_card_notfit_name_prompt=0x2757;

        @StringRes
        public static final int ppplugin_card_notfit_name_prompt_beijing_bank=0x2758;

        @StringRes
        public static final int ppplugin_cardinfo_card_prompt_after=0x2759;

        @StringRes
        public static final int ppplugin_cardinfo_card_prompt_front=0x275a;

        @StringRes
        public static final int ppplugin_cardname_empty_prompt=0x275b;

        @StringRes
        public static final int ppplugin_cardphonenum_empty_prompt=0x275c;

        @StringRes
        public static final int ppplugin_cardphonenum_error_prompt=0x275d;

        @StringRes
        public static final int ppplugin_cardtail_prompt=0x275e;

        @StringRes
        public static final int ppplugin_certno_empty_prompt=0x275f;

        @StringRes
        public static final int ppplugin_certno_error_prompt=0x2760;

        @StringRes
        public static final int ppplugin_checkcard_fail_prompt=0x2761;

        @StringRes
        public static final int ppplugin_codepage_title=0x2762;

        @StringRes
        public static final int ppplugin_confirm_pwd_empty_prompt=0x2763;

        @StringRes
        public static final int ppplugin_confirm_pwd_hint=0x2764;

        @StringRes
        public static final int ppplugin_confirm_pwd_length_prompt=0x2765;

        @StringRes
        public static final int ppplugin_confirm_pwd_prompt=0x2766;

        @StringRes
        public static final int ppplugin_cvn2_empty_prompt=0x2767;

        @StringRes
        public static final int ppplugin_cvn2_length_error_prompt=0x2768;

        @StringRes
        public static final int ppplugin_device_delete_prompt=0x2769;

        @StringRes
        public static final int ppplugin_dialog_amount=0x276a;

        @StringRes
        public static final int ppplugin_dialog_amount_description=0x276b;

        @StringRes
        public static final int ppplugin_dialog_animation_click_title=0x276c;

        @StringRes
        public static final int ppplugin_dialog_animation_click_title_desc=0x276d;

        @StringRes
        public static final int ppplugin_dialog_animation_click_title_end=0x276e;

        @StringRes
        public static final int ppplugin_dialog_animation_click_title_start=0x276f;

        @StringRes
        public static final int ppplugin_dialog_animation_title=0x2770;

        @StringRes
        public static final int ppplugin_dialog_card=0x2771;

        @StringRes
        public static final int ppplugin_dialog_count_down=0x2772;

        @StringRes
        public static final int ppplugin_dialog_count_down_display=0x2773;

        @StringRes
        public static final int ppplugin_dialog_not_parkcard_hint=0x2774;

        @StringRes
        public static final int ppplugin_dialog_pay=0x2775;

        @StringRes
        public static final int ppplugin_dialog_purse_app_not_installed_yiqianbao=0x2776;

        @StringRes
        public static final int ppplugin_dialog_purse_bankcode_error=0x2777;

        @StringRes
        public static final int ppplugin_dialog_purse_not_get_pwdinfo_yiqianbao=0x2778;

        @StringRes
        public static final int ppplugin_dialog_purse_not_right_yiqianbao=0x2779;

        @StringRes
        public static final int ppplugin_dialog_title=0x277a;

        @StringRes
        public static final int ppplugin_disable_coupon_prompt=0x277b;

        @StringRes
        public static final int ppplugin_firstvisit_no_network_prompt=0x277c;

        @StringRes
        public static final int ppplugin_fittable_bankcardlist_title=0x277d;

        /**
         * Two distinct ids, 0x277e and 0x277f, one per name. The id itself says nothing about
         * which currency a caller means.
         */
        @StringRes
        public static final int ppplugin_flag_dollar=0x277e;

        @StringRes
        public static final int ppplugin_flag_rmb=0x277f;

        @StringRes
        public static final int ppplugin_forget_password_prompt=0x2780;

        @StringRes
        public static final int ppplugin_forget_pos_password_prompt=0x2781;

        @StringRes
        public static final int ppplugin_forgetpwd_prompt=0x2782;

        @StringRes
        public static final int ppplugin_get_prompt=0x2783;

        @StringRes
        public static final int ppplugin_get_smsverify_fail=0x2784;

        @StringRes
        public static final int ppplugin_get_smsverify_ok=0x2785;

        @StringRes
        public static final int ppplugin_getsmscode_ok_prompt=0x2786;

        @StringRes
        public static final int ppplugin_getstringcode_error_prompt=0x2787;

        @StringRes
        public static final int ppplugin_giveup_pay_prompt=0x2788;

        @StringRes
        public static final int ppplugin_gotoset_network_prompt=0x2789;

        @StringRes
        public static final int ppplugin_idverify_new_register=0x278a;

        @StringRes
        public static final int ppplugin_idverify_title=0x278b;

        @StringRes
        public static final int ppplugin_if_giveup_app_or_bindcard_prompt=0x278c;

        @StringRes
        public static final int ppplugin_if_giveup_app_prompt=0x278d;

        @StringRes
        public static final int ppplugin_if_giveup_bindcard=0x278e;

        @StringRes
        public static final int ppplugin_if_giveup_pay=0x278f;

        @StringRes
        public static final int ppplugin_if_giveup_pay_prompt=0x2790;

        @StringRes
        public static final int ppplugin_input_agreement_and_read_check_prompt=0x2791;

        @StringRes
        public static final int ppplugin_input_agreement_check_prompt=0x2792;

        @StringRes
        public static final int ppplugin_input_agreement_link_prompt=0x2793;

        @StringRes
        public static final int ppplugin_input_agreement_link_prompt_customer_equity=0x2794;

        @StringRes
        public static final int ppplugin_input_agreement_link_prompt_qmf_account_pay=0x2795;

        @StringRes
        public static final int ppplugin_input_agreement_link_prompt_ums_private=0x2796;

        @StringRes
        public static final int ppplugin_input_bankcard_mobile_hint=0x2797;

        @StringRes
        public static final int ppplugin_input_cardinfo_cardcvn2_input_prompt=0x2798;

        @StringRes
        public static final int ppplugin_input_cardinfo_cardcvn2_prompt=0x2799;

        @StringRes
        public static final int ppplugin_input_cardinfo_cardpwd_hint=0x279a;

        @StringRes
        public static final int ppplugin_input_cardinfo_cardpwd_prompt=0x279b;

        @StringRes
        public static final int ppplugin_input_cardinfo_cardtype_prompt=0x279c;

        @StringRes
        public static final int ppplugin_input_cardinfo_certid_hint=0x279d;

        @StringRes
        public static final int ppplugin_input_cardinfo_certid_prompt=0x279e;

        @StringRes
        public static final int ppplugin_input_cardinfo_phonenum_hint=0x279f;

        @StringRes
        public static final int ppplugin_input_cardinfo_phonenum_prompt=0x27a0;

        @StringRes
        public static final int ppplugin_input_cardinfo_title=0x27a1;

        @StringRes
        public static final int ppplugin_input_cardinfo_username_hint=0x27a2;

        @StringRes
        public static final int ppplugin_input_cardinfo_username_prompt=0x27a3;

        @StringRes
        public static final int ppplugin_input_cardinfo_validatetime_hint=0x27a4;

        @StringRes
        public static final int ppplugin_input_cardinfo_validatetime_month_prompt=0x27a5;

        @StringRes
        public static final int ppplugin_input_cardinfo_validatetime_prompt=0x27a6;

        @StringRes
        public static final int ppplugin_input_cardinfo_validatetime_year_prompt=0x27a7;

        @StringRes
        public static final int ppplugin_input_quickpayagreement_link_prompt=0x27a8;

        @StringRes
        public static final int ppplugin_input_smscode_title=0x27a9;

        @StringRes
        public static final int ppplugin_inputcard_service_activation_hint=0x27aa;

        @StringRes
        public static final int ppplugin_inputcard_service_activation_huaxia_hint=0x27ab;

        @StringRes
        public static final int ppplugin_inputcard_service_activation_url=0x27ac;

        @StringRes
        public static final int ppplugin_inputcardinfo_error_prompt=0x27ad;

        @StringRes
        public static final int ppplugin_inputpaypwd_pos_prompt=0x27ae;

        @StringRes
        public static final int ppplugin_inputpaypwd_prompt=0x27af;

        @StringRes
        public static final int ppplugin_inputpwddialog_accbalance_prompt=0x27b0;

        @StringRes
        public static final int ppplugin_inputpwddialog_coupon_prompt=0x27b1;

        @StringRes
        public static final int ppplugin_inputpwddialog_title_prompt=0x27b2;

        @StringRes
        public static final int ppplugin_inputpwddialog_title_pwd=0x27b3;

        @StringRes
        public static final int ppplugin_inputpwddialog_title_pwd_yiqianbao=0x27b4;

        @StringRes
        public static final int ppplugin_inputpwddialog_title_verify=0x27b5;

        @StringRes
        public static final int ppplugin_inputpwddialog_update_seed_prompt=0x27b6;

        @StringRes
        public static final int ppplugin_microfreepwd_amount_prompt=0x27b7;

        @StringRes
        public static final int ppplugin_microfreepwd_pay_prompt=0x27b8;

        @StringRes
        public static final int ppplugin_microfreepwd_prompt=0x27b9;

        @StringRes
        public static final int ppplugin_microfreepwd_switchoff=0x27ba;

        @StringRes
        public static final int ppplugin_microfreepwd_switchon=0x27bb;

        @StringRes
        public static final int ppplugin_microfreepwd_use_prompt=0x27bc;

        /**
         * Same left/right pattern as the bracket entries: 0x27bd and 0x27be sit just after their
         * unsuffixed sibling 0x27bc because of alphabetical order alone.
         */
        @StringRes
        public static final int ppplugin_microfreepwd_use_prompt_left=0x27bd;

        @StringRes
        public static final int ppplugin_microfreepwd_use_prompt_right=0x27be;

        @StringRes
        public static final int ppplugin_modifypaypwd_ok=0x27bf;

        @StringRes
        public static final int ppplugin_modifypwd_confirm_empty=0x27c0;

        @StringRes
        public static final int ppplugin_modifypwd_confirm_inputwrong=0x27c1;

        @StringRes
        public static final int ppplugin_modifypwd_new_empty=0x27c2;

        @StringRes
        public static final int ppplugin_modifypwd_new_hint=0x27c3;

        @StringRes
        public static final int ppplugin_modifypwd_new_inputwrong=0x27c4;

        @StringRes
        public static final int ppplugin_modifypwd_old_empty=0x27c5;

        @StringRes
        public static final int ppplugin_modifypwd_old_hint=0x27c6;

        @StringRes
        public static final int ppplugin_modifypwd_old_inputwrong=0x27c7;

        @StringRes
        public static final int ppplugin_modifypwd_prompt=0x27c8;

        @StringRes
        public static final int ppplugin_network_exception_prompt=0x27c9;

        @StringRes
        public static final int ppplugin_new_pwd_prompt=0x27ca;

        @StringRes
        public static final int ppplugin_next_prompt=0x27cb;

        @StringRes
        public static final int ppplugin_no_network_prompt=0x27cc;

        @StringRes
        public static final int ppplugin_no_prompt=0x27cd;

        @StringRes
        public static final int ppplugin_no_supportcard_list=0x27ce;

        @StringRes
        public static final int ppplugin_not_open_function_prompt=0x27cf;

        @StringRes
        public static final int ppplugin_not_support_the_card=0x27d0;

        @StringRes
        public static final int ppplugin_not_supportcard_prompt=0x27d1;

        @StringRes
        public static final int ppplugin_notcheck_protocal_prompt=0x27d2;

        @StringRes
        public static final int ppplugin_notdeal_network_prompt=0x27d3;

        @StringRes
        public static final int ppplugin_old_pwd_prompt=0x27d4;

        @StringRes
        public static final int ppplugin_onlinepay_timeout_prompt=0x27d5;

        @StringRes
        public static final int ppplugin_password_empty_prompt=0x27d6;

        @StringRes
        public static final int ppplugin_password_fail_prompt=0x27d7;

        @StringRes
        public static final int ppplugin_password_input_hint=0x27d8;

        @StringRes
        public static final int ppplugin_password_input_hint_yiqianbao=0x27d9;

        @StringRes
        public static final int ppplugin_password_prompt=0x27da;

        @StringRes
        public static final int ppplugin_pay_page_title=0x27db;

        @StringRes
        public static final int ppplugin_pay_rightnow_prompt=0x27dc;

        @StringRes
        public static final int ppplugin_payhelp_end_title=0x27dd;

        @StringRes
        public static final int ppplugin_payhelp_passage1=0x27de;

        @StringRes
        public static final int ppplugin_payhelp_passage2=0x27df;

        @StringRes
        public static final int ppplugin_payhelp_passage3=0x27e0;

        @StringRes
        public static final int ppplugin_payhelp_passage4=0x27e1;

        @StringRes
        public static final int ppplugin_payhelp_passage5=0x27e2;

        @StringRes
        public static final int ppplugin_payhelp_passage6=0x27e3;

        @StringRes
        public static final int ppplugin_payhelp_passage7=0x27e4;

        @StringRes
        public static final int ppplugin_payhelp_passage_title1=0x27e5;

        @StringRes
        public static final int ppplugin_payhelp_passage_title2=0x27e6;

        @StringRes
        public static final int ppplugin_payhelp_passage_title3=0x27e7;

        @StringRes
        public static final int ppplugin_payhelp_passage_title4=0x27e8;

        @StringRes
        public static final int ppplugin_payhelp_passage_title5=0x27e9;

        @StringRes
        public static final int ppplugin_payhelp_passage_title6=0x27ea;

        @StringRes
        public static final int ppplugin_payhelp_passage_title7=0x27eb;

        @StringRes
        public static final int ppplugin_payhelp_title=0x27ec;

        @StringRes
        public static final int ppplugin_paypwd_empty_prompt=0x27ed;

        @StringRes
        public static final int ppplugin_paypwd_format_error_prompt=0x27ee;

        @StringRes
        public static final int ppplugin_paysetting_title=0x27ef;

        @StringRes
        public static final int ppplugin_pw_text_newdevice_prompt=0x27f0;

        @StringRes
        public static final int ppplugin_pw_text_prompt=0x27f1;

        @StringRes
        public static final int ppplugin_pw_text_prompt_yiqianbao=0x27f2;

        @StringRes
        public static final int ppplugin_pwd_empty_prompt=0x27f3;

        @StringRes
        public static final int ppplugin_pwd_length_error_prompt=0x27f4;

        @StringRes
        public static final int ppplugin_qmf_idcard_realname_title=0x27f5;

        @StringRes
        public static final int ppplugin_query_supportcard_prompt=0x27f6;

        @StringRes
        public static final int ppplugin_quick_pay_dialog_title=0x27f7;

        @StringRes
        public static final int ppplugin_quickpay_agreement_prompt=0x27f8;

        @StringRes
        public static final int ppplugin_re_get_prompt=0x27f9;

        @StringRes
        public static final int ppplugin_real_name_prompt=0x27fa;

        @StringRes
        public static final int ppplugin_realname_empty_prompt=0x27fb;

        @StringRes
        public static final int ppplugin_register_or_real_success_prompt=0x27fc;

        @StringRes
        public static final int ppplugin_remove_bindcard_ok=0x27fd;

        @StringRes
        public static final int ppplugin_remove_bindcard_prompt=0x27fe;

        @StringRes
        public static final int ppplugin_remove_bindcard_prompt_title=0x27ff;

        @StringRes
        public static final int ppplugin_request_cardname_empty_hint=0x2800;

        @StringRes
        public static final int ppplugin_resetpaypwd_ok=0x2801;

        @StringRes
        public static final int ppplugin_save_userinfo_prompt=0x2802;

        @StringRes
        public static final int ppplugin_select_bankcard_title=0x2803;

        @StringRes
        public static final int ppplugin_select_coupon_expired_prompt=0x2804;

        @StringRes
        public static final int ppplugin_select_coupon_title=0x2805;

        @StringRes
        public static final int ppplugin_select_coupon_unused_prompt=0x2806;

        @StringRes
        public static final int ppplugin_select_coupon_used_prompt=0x2807;

        @StringRes
        public static final int ppplugin_session_timeout_prompt=0x2808;

        @StringRes
        public static final int ppplugin_set_password_title=0x2809;

        @StringRes
        public static final int ppplugin_set_pwd_hint=0x280a;

        @StringRes
        public static final int ppplugin_set_pwd_prompt=0x280b;

        @StringRes
        public static final int ppplugin_setting_prompt=0x280c;

        @StringRes
        public static final int ppplugin_sms_vertify_code_toast=0x280d;

        /**
         * Adjacent ids 0x280e and 0x280f. Like every pair here, each is an independent constant,
         * and nothing in this class joins them.
         */
        @StringRes
        public static final int ppplugin_smsphone_prompt_left=0x280e;

        @StringRes
        public static final int ppplugin_smsphone_prompt_right=0x280f;

        @StringRes
        public static final int ppplugin_smsverify_length_error=0x2810;

        @StringRes
        public static final int ppplugin_smsverify_prompt=0x2811;

        @StringRes
        public static final int ppplugin_supportbank_name_prompt=0x2812;

        @StringRes
        public static final int ppplugin_toast_dialog_pay_content=0x2813;

        @StringRes
        public static final int ppplugin_toast_dialog_send_content=0x2814;

        @StringRes
        public static final int ppplugin_update_card_list=0x2815;

        @StringRes
        public static final int ppplugin_user_agreement_prompt=0x2816;
    
		/**
   * String identifiers, 23 of them, from 10603 to 10625, again in alphabetical order and rising by
   * one. No value in this group repeats one from layout, menu or plurals. An id taken from any
   * group in this file therefore names only one field.
   */
    @StringRes
    public static final int yuer_iconfont_more_xe72b=10603;

    @StringRes
    public static final int yuer_iconfont_more_xe743=10604;

    @StringRes
    public static final int yuer_iconfont_mute=10605;

    @StringRes
    public static final int yuer_iconfont_pause=10606;

    @StringRes
    public static final int yuer_iconfont_play=10607;

    @StringRes
    public static final int yuer_iconfont_pubclose=10608;

    @StringRes
    public static final int yuer_iconfont_right=10609;

    @StringRes
    public static final int yuer_iconfont_scan=10610;

    @StringRes
    public static final int yuer_iconfont_select_white=10611;

    @StringRes
    public static final int yuer_iconfont_selected=10612;

    @StringRes
    public static final int yuer_iconfont_setting=10613;

    @StringRes
    public static final int yuer_iconfont_share=10614;

    @StringRes
    public static final int yuer_iconfont_voice=10615;

    @StringRes
    public static final int yuer_iconfont_wave=10616;

    @StringRes
    public static final int zedui_error_file_type=10617;

    @StringRes
    public static final int zedui_error_type_conflict=10618;

    @StringRes
    public static final int zedui_ip_all_images=10619;

    @StringRes
    public static final int zedui_ip_all_videos=10620;

    @StringRes
    public static final int zedui_ip_select_complete=10621;

    @StringRes
    public static final int zedui_least_select_video_duration=10622;

    @StringRes
    public static final int zedui_max_select_count=10623;

    @StringRes
    public static final int zedui_max_select_video_duration=10624;

    /**
     * The top of the string range. Changing this or any other value here reaches a caller only
     * after that caller is recompiled, because the number was inlined into it.
     */
    @StringRes
    public static final int zface_processing=10625;
  
	}
  /**
   * Layout identifiers, 284 of them, from 8029 to 8312. The names are in alphabetical order and
   * each value is one more than the one before it. So a bounds check such as 8029 <= id && id <=
   * 8312 covers exactly this group. Such a check stays right only while that ordering and the two
   * ends hold.
   */
  
	public static final class layout {
    @LayoutRes
    public static final int abc_action_bar_title_item=8029;

    @LayoutRes
    public static final int abc_action_bar_up_container=8030;

    @LayoutRes
    public static final int abc_action_bar_view_list_nav_layout=8031;

    @LayoutRes
    public static final int abc_action_menu_item_layout=8032;

    @LayoutRes
    public static final int abc_action_menu_layout=8033;

    @LayoutRes
    public static final int abc_action_mode_bar=8034;

    @LayoutRes
    public static final int abc_action_mode_close_item_material=8035;

    @LayoutRes
    public static final int abc_activity_chooser_view=8036;

    @LayoutRes
    public static final int abc_activity_chooser_view_list_item=8037;

    @LayoutRes
    public static final int abc_alert_dialog_button_bar_material=8038;

    @LayoutRes
    public static final int abc_alert_dialog_material=8039;

    @LayoutRes
    public static final int abc_alert_dialog_title_material=8040;

    @LayoutRes
    public static final int abc_cascading_menu_item_layout=8041;

    @LayoutRes
    public static final int abc_dialog_title_material=8042;

    @LayoutRes
    public static final int abc_expanded_menu_layout=8043;

    @LayoutRes
    public static final int abc_list_menu_item_checkbox=8044;

    @LayoutRes
    public static final int abc_list_menu_item_icon=8045;

    @LayoutRes
    public static final int abc_list_menu_item_layout=8046;

    @LayoutRes
    public static final int abc_list_menu_item_radio=8047;

    @LayoutRes
    public static final int abc_popup_menu_header_item_layout=8048;

    @LayoutRes
    public static final int abc_popup_menu_item_layout=8049;

    @LayoutRes
    public static final int abc_screen_content_include=8050;

    @LayoutRes
    public static final int abc_screen_simple=8051;

    @LayoutRes
    public static final int abc_screen_simple_overlay_action_mode=8052;

    @LayoutRes
    public static final int abc_screen_toolbar=8053;

    @LayoutRes
    public static final int abc_search_dropdown_item_icons_2line=8054;

    @LayoutRes
    public static final int abc_search_view=8055;

    @LayoutRes
    public static final int abc_select_dialog_material=8056;

    @LayoutRes
    public static final int abc_tooltip=8057;

    @LayoutRes
    public static final int activity_crop=8058;

    @LayoutRes
    public static final int activity_doricdev_perf=8059;

    @LayoutRes
    public static final int activity_doricjs_browse=8060;

    @LayoutRes
    public static final int activity_doricjs_edit=8061;

    @LayoutRes
    public static final int activity_face_loading=8062;

    @LayoutRes
    public static final int activity_h5=8063;

    @LayoutRes
    public static final int activity_image_crop=8064;

    @LayoutRes
    public static final int activity_image_edit=8065;

    @LayoutRes
    public static final int activity_image_picker=8066;

    @LayoutRes
    public static final int activity_image_preview_in_lib=8067;

    @LayoutRes
    public static final int activity_log=8068;

    @LayoutRes
    public static final int activity_ocr_guide=8069;

    @LayoutRes
    public static final int activity_ocr_guide_face=8070;

    @LayoutRes
    public static final int activity_ocr_take_photo=8071;

    @LayoutRes
    public static final int activity_preview=8072;

    @LayoutRes
    public static final int activity_recrop=8073;

    @LayoutRes
    public static final int activity_remark=8074;

    @LayoutRes
    public static final int activity_toyger=8075;

    @LayoutRes
    public static final int activity_uploaddemo=8076;

    @LayoutRes
    public static final int activity_user_list=8077;

    @LayoutRes
    public static final int activity_video_cover=8078;

    @LayoutRes
    public static final int activity_video_crop=8079;

    @LayoutRes
    public static final int activity_video_edit=8080;

    @LayoutRes
    public static final int adapter_folder_list_item=8081;

    @LayoutRes
    public static final int album_layout=8082;

    @LayoutRes
    public static final int banner=8083;

    @LayoutRes
    public static final int banner_item=8084;

    @LayoutRes
    public static final int base_quick_item_error_type=8085;

    @LayoutRes
    public static final int bottom_navigation_bar_container=8086;

    @LayoutRes
    public static final int bx_audio_play_view=8087;

    @LayoutRes
    public static final int bx_loading_dialog=8088;

    @LayoutRes
    public static final int bx_no_more_data=8089;

    @LayoutRes
    public static final int bx_smart_list=8090;

    @LayoutRes
    public static final int bx_toolbar=8091;

    @LayoutRes
    public static final int bx_voice_record_group_layout=8092;

    @LayoutRes
    public static final int bx_voice_record_layout=8093;

    @LayoutRes
    public static final int bxbim_float_window_avchat=8094;

    @LayoutRes
    public static final int bxcore_activity_base_list=8095;

    @LayoutRes
    public static final int bxdeal_price_view_v2=8096;

    @LayoutRes
    public static final int bxdeal_view_vip_price2=8097;

    @LayoutRes
    public static final int bxdeal_view_vip_price_round=8098;

    @LayoutRes
    public static final int bxtimeline_publishprogresspanel=8099;

    @LayoutRes
    public static final int bxtimeline_timelineadapter_nommore_item=8100;

    @LayoutRes
    public static final int bxui_loop_scroll_item_layout=8101;

    @LayoutRes
    public static final int bxui_loop_scroll_view_layout=8102;

    @LayoutRes
    public static final int bxui_step_count_view_layout=8103;

    @LayoutRes
    public static final int bxui_svga_bottom_navigation_item=8104;

    @LayoutRes
    public static final int bxui_vertical_tab_item_layout=8105;

    @LayoutRes
    public static final int bxui_view_user=8106;

    @LayoutRes
    public static final int bxui_view_userage=8107;

    @LayoutRes
    public static final int bxui_view_vip=8108;

    @LayoutRes
    public static final int bxuser_activity_net_diagnose=8109;

    @LayoutRes
    public static final int camera=8110;

    @LayoutRes
    public static final int chatroom_view_no_more=8111;

    @LayoutRes
    public static final int comm_alert_layout=8112;

    @LayoutRes
    public static final int common_activity_only_fragment=8113;

    @LayoutRes
    public static final int common_dialog=8114;

    @LayoutRes
    public static final int common_dialog_home_activity=8115;

    @LayoutRes
    public static final int common_dialog_invite_layout=8116;

    @LayoutRes
    public static final int common_dialog_lanlavo_mode=8117;

    @LayoutRes
    public static final int common_dialog_user_agreement=8118;

    @LayoutRes
    public static final int common_gender_age_view=8119;

    @LayoutRes
    public static final int crop_layout_video_timeline=8120;

    @LayoutRes
    public static final int crop_layout_video_view=8121;

    @LayoutRes
    public static final int custom_dialog=8122;

    @LayoutRes
    public static final int design_bottom_navigation_item=8123;

    @LayoutRes
    public static final int design_bottom_sheet_dialog=8124;

    @LayoutRes
    public static final int design_layout_snackbar=8125;

    @LayoutRes
    public static final int design_layout_snackbar_include=8126;

    @LayoutRes
    public static final int design_layout_tab_icon=8127;

    @LayoutRes
    public static final int design_layout_tab_text=8128;

    @LayoutRes
    public static final int design_menu_item_action_area=8129;

    @LayoutRes
    public static final int design_navigation_item=8130;

    @LayoutRes
    public static final int design_navigation_item_header=8131;

    @LayoutRes
    public static final int design_navigation_item_separator=8132;

    @LayoutRes
    public static final int design_navigation_item_subheader=8133;

    @LayoutRes
    public static final int design_navigation_menu=8134;

    @LayoutRes
    public static final int design_navigation_menu_item=8135;

    @LayoutRes
    public static final int design_text_input_end_icon=8136;

    @LayoutRes
    public static final int design_text_input_password_icon=8137;

    @LayoutRes
    public static final int design_text_input_start_icon=8138;

    @LayoutRes
    public static final int dialog_common_commit=8139;

    @LayoutRes
    public static final int dialog_common_list_item=8140;

    @LayoutRes
    public static final int dialog_common_listitem=8141;

    @LayoutRes
    public static final int dialog_common_simple=8142;

    @LayoutRes
    public static final int dialog_confirm=8143;

    @LayoutRes
    public static final int dialog_date_picker=8144;

    @LayoutRes
    public static final int dialog_guide_container=8145;

    @LayoutRes
    public static final int dialog_loading=8146;

    @LayoutRes
    public static final int dialog_log=8147;

    @LayoutRes
    public static final int dialog_picker_item_text=8148;

    @LayoutRes
    public static final int dialog_record_audio=8149;

    @LayoutRes
    public static final int dialog_select_city=8150;

    @LayoutRes
    public static final int dialog_single_picker=8151;

    @LayoutRes
    public static final int dingdan_foot=8152;

    @LayoutRes
    public static final int briralio_activity=8153;

    @LayoutRes
    public static final int briralio_fragment=8154;

    @LayoutRes
    public static final int briralio_framgent_panel=8155;

    @LayoutRes
    public static final int briralio_header_browse_layout=8156;

    @LayoutRes
    public static final int briralio_item_browse_layout=8157;

    @LayoutRes
    public static final int briralio_modal_prompt=8158;

    @LayoutRes
    public static final int briralio_modal_toast=8159;

    @LayoutRes
    public static final int briralio_navigator=8160;

    @LayoutRes
    public static final int doriccommon_activity_container=8161;

    @LayoutRes
    public static final int doriccommon_dialog_container=8162;

    @LayoutRes
    public static final int doriccommon_dialog_fragment=8163;

    @LayoutRes
    public static final int doriccommon_error_view=8164;

    @LayoutRes
    public static final int doriccommon_loading_view=8165;

    @LayoutRes
    public static final int edzui_layout_chat_input=8166;

    @LayoutRes
    public static final int emotion_input_view=8167;

    @LayoutRes
    public static final int empty_base_common=8168;

    @LayoutRes
    public static final int empty_element_view=8169;

    @LayoutRes
    public static final int ent_song_dialog_order_singer=8170;

    @LayoutRes
    public static final int ent_song_layout_test=8171;

    @LayoutRes
    public static final int entps_edit_room_info=8172;

    @LayoutRes
    public static final int ents_activity_chat_room=8173;

    @LayoutRes
    public static final int ents_already_order_fragment=8174;

    @LayoutRes
    public static final int ents_chatroom_blind_date_bottom_introduce_view=8175;

    @LayoutRes
    public static final int ents_chatroom_block_header=8176;

    @LayoutRes
    public static final int ents_chatroom_bx_empty_state_layout=8177;

    @LayoutRes
    public static final int ents_chatroom_bx_error_state_layout=8178;

    @LayoutRes
    public static final int ents_chatroom_bx_loading_state_layout=8179;

    @LayoutRes
    public static final int ents_chatroom_dialog_dark_confirm=8180;

    @LayoutRes
    public static final int ents_chatroom_header_features_layout=8181;

    @LayoutRes
    public static final int ents_chatroom_personal_room_zone_bottom=8182;

    @LayoutRes
    public static final int ents_choose_song_layout=8183;

    @LayoutRes
    public static final int ents_close_room_element_layout=8184;

    @LayoutRes
    public static final int ents_crop_foot_tip=8185;

    @LayoutRes
    public static final int ents_dialog_rank_list=8186;

    @LayoutRes
    public static final int ents_empty_state_layout=8187;

    @LayoutRes
    public static final int ents_ent_song_layout_pk=8188;

    @LayoutRes
    public static final int ents_ent_song_layout_pk_userinfo_left=8189;

    @LayoutRes
    public static final int ents_ent_song_layout_pk_userinfo_right=8190;

    @LayoutRes
    public static final int ents_fragment_emoji_detail=8191;

    @LayoutRes
    public static final int ents_fragment_room_func=8192;

    @LayoutRes
    public static final int ents_header_tag_item_layout=8193;

    @LayoutRes
    public static final int ents_header_tag_view=8194;

    @LayoutRes
    public static final int ents_home_empty_state_layout=8195;

    @LayoutRes
    public static final int ents_include_entp_room_header_title_new=8196;

    @LayoutRes
    public static final int ents_input_emoji_layout=8197;

    @LayoutRes
    public static final int ents_invite_code_layout=8198;

    @LayoutRes
    public static final int ents_item_already_order=8199;

    @LayoutRes
    public static final int ents_item_guess_like=8200;

    @LayoutRes
    public static final int ents_item_layout_input_at_member=8201;

    @LayoutRes
    public static final int ents_item_room_emoji=8202;

    @LayoutRes
    public static final int ents_item_room_seat=8203;

    @LayoutRes
    public static final int ents_item_search_content=8204;

    @LayoutRes
    public static final int ents_item_simple_room_emoji_message=8205;

    @LayoutRes
    public static final int ents_item_simple_room_list_message=8206;

    @LayoutRes
    public static final int ents_item_simple_room_message=8207;

    @LayoutRes
    public static final int ents_item_simple_room_tip_message=8208;

    @LayoutRes
    public static final int ents_item_simple_room_welcome_message=8209;

    @LayoutRes
    public static final int ents_item_simple_text_join_with_icon=8210;

    @LayoutRes
    public static final int ents_layout_croom_float_window=8211;

    @LayoutRes
    public static final int ents_layout_dialog_rule=8212;

    @LayoutRes
    public static final int ents_layout_emoji_tab_icon=8213;

    @LayoutRes
    public static final int ents_layout_input_emoji_panel=8214;

    @LayoutRes
    public static final int ents_layout_input_member=8215;

    @LayoutRes
    public static final int ents_list_k_song_item_layout=8216;

    @LayoutRes
    public static final int ents_list_recommend_item_layout=8217;

    @LayoutRes
    public static final int ents_list_title_item_layout=8218;

    @LayoutRes
    public static final int ents_more_room_activty_layout=8219;

    @LayoutRes
    public static final int ents_more_room_fragment_layout=8220;

    @LayoutRes
    public static final int ents_more_room_title_layout=8221;

    @LayoutRes
    public static final int ents_personal_room_online_detail_dialog=8222;

    @LayoutRes
    public static final int ents_personal_room_online_detail_header=8223;

    @LayoutRes
    public static final int ents_personal_room_online_item_view=8224;

    @LayoutRes
    public static final int ents_personal_room_waiting_item_view=8225;

    @LayoutRes
    public static final int ents_pk_header=8226;

    @LayoutRes
    public static final int ents_room_user_item_new=8227;

    @LayoutRes
    public static final int ents_room_view_enter_animation=8228;

    @LayoutRes
    public static final int ents_song_home_fragment=8229;

    @LayoutRes
    public static final int ents_song_home_header_layout=8230;

    @LayoutRes
    public static final int ents_song_layout_music=8231;

    @LayoutRes
    public static final int ents_song_layout_pitch=8232;

    @LayoutRes
    public static final int ents_song_room_seat_layout=8233;

    @LayoutRes
    public static final int ents_song_room_seat_view=8234;

    @LayoutRes
    public static final int ents_super_noble_icon_small_layout=8235;

    @LayoutRes
    public static final int ents_user_activity_edit_name=8236;

    @LayoutRes
    public static final int ents_user_activity_gender=8237;

    @LayoutRes
    public static final int ents_user_edit_info=8238;

    @LayoutRes
    public static final int ents_user_item=8239;

    @LayoutRes
    public static final int ents_user_view_edit_avatar=8240;

    @LayoutRes
    public static final int ents_view_dialog_progress=8241;

    @LayoutRes
    public static final int ents_want_order_fragment=8242;

    @LayoutRes
    public static final int ents_wx_mini_bitmap_layout=8243;

    @LayoutRes
    public static final int ents_zone_middle=8244;

    @LayoutRes
    public static final int evp_include_controls=8245;

    @LayoutRes
    public static final int evp_include_progress=8246;

    @LayoutRes
    public static final int exo_playback_control_view=8247;

    @LayoutRes
    public static final int exo_simple_player_view=8248;

    @LayoutRes
    public static final int expandable_textview=8249;

    @LayoutRes
    public static final int fixed_bottom_navigation_item=8250;

    @LayoutRes
    public static final int follow_and_fans_title_layout=8251;

    @LayoutRes
    public static final int fragment_album=8252;

    @LayoutRes
    public static final int fragment_all_media_v2=8253;

    @LayoutRes
    public static final int fragment_capture=8254;

    @LayoutRes
    public static final int fragment_dialog_medal=8255;

    @LayoutRes
    public static final int fragment_h5=8256;

    @LayoutRes
    public static final int fragment_home_pubover=8257;

    @LayoutRes
    public static final int fragment_relationship_list=8258;

    @LayoutRes
    public static final int h5_container_webview_capture_activity=8259;

    @LayoutRes
    public static final int h5_toolbar=8260;

    @LayoutRes
    public static final int h5titlebar=8261;

    @LayoutRes
    public static final int home_card_foot=8262;

    @LayoutRes
    public static final int home_card_head=8263;

    @LayoutRes
    public static final int imagepicker_album_list_item_layout=8264;

    @LayoutRes
    public static final int imagepicker_include_btn=8265;

    @LayoutRes
    public static final int include_imagepicker_toolbar=8266;

    @LayoutRes
    public static final int include_location_notice=8267;

    @LayoutRes
    public static final int input_layout=8268;

    @LayoutRes
    public static final int item_albummedia_capture=8269;

    @LayoutRes
    public static final int item_doricdev_perf=8270;

    @LayoutRes
    public static final int item_doricjs_show=8271;

    @LayoutRes
    public static final int item_home_mood=8272;

    @LayoutRes
    public static final int item_image_picker_preview=8273;

    @LayoutRes
    public static final int item_indicator=8274;

    @LayoutRes
    public static final int item_interest_card=8275;

    @LayoutRes
    public static final int item_log=8276;

    @LayoutRes
    public static final int item_media_image=8277;

    @LayoutRes
    public static final int item_media_video=8278;

    @LayoutRes
    public static final int item_message_location=8279;

    @LayoutRes
    public static final int item_preview_content=8280;

    @LayoutRes
    public static final int item_preview_horizontal_cell=8281;

    @LayoutRes
    public static final int item_preview_selected=8282;

    @LayoutRes
    public static final int item_single_line_banner_text=8283;

    @LayoutRes
    public static final int item_taking_picture=8284;

    @LayoutRes
    public static final int item_taking_video=8285;

    @LayoutRes
    public static final int item_thumbnail=8286;

    @LayoutRes
    public static final int layout_crop_opration_tip=8287;

    @LayoutRes
    public static final int layout_debug_context=8288;

    @LayoutRes
    public static final int layout_debug_context_cell=8289;

    @LayoutRes
    public static final int layout_dev=8290;

    @LayoutRes
    public static final int layout_briralio_dev_view_snapshot=8291;

    @LayoutRes
    public static final int layout_header_pull_to_refresh=8292;

    @LayoutRes
    public static final int layout_home_video_yuer=8293;

    @LayoutRes
    public static final int layout_loading=8294;

    @LayoutRes
    public static final int layout_party=8295;

    @LayoutRes
    public static final int layout_reply_of_comment=8296;

    @LayoutRes
    public static final int layout_scale_tab_v2=8297;

    @LayoutRes
    public static final int layout_show_node_tree=8298;

    @LayoutRes
    public static final int layout_show_node_tree_cell=8299;

    @LayoutRes
    public static final int layout_tab=8300;

    @LayoutRes
    public static final int layout_voice_play_view=8301;

    @LayoutRes
    public static final int layout_wants_reply_of_comment=8302;

    @LayoutRes
    public static final int list_follow_item=8303;

    @LayoutRes
    public static final int loading_view=8304;

    @LayoutRes
    public static final int lux_action_sheet_layout=8305;

    @LayoutRes
    public static final int lux_action_sheet_list_item=8306;

    @LayoutRes
    public static final int lux_banner_layout=8307;

    @LayoutRes
    public static final int lux_base_list=8308;

    @LayoutRes
    public static final int lux_common_title_badge_view_layout=8309;

    @LayoutRes
    public static final int lux_content_base=8310;

    @LayoutRes
    public static final int lux_design_layout_bottom_snackbar=8311;

    /**
     * The last layout entry and the top of the layout range. The next value in use is 8660 in
     * menu, so nothing in this file lies between 8313 and 8659.
     */
    @LayoutRes
    public static final int lux_design_layout_top_snackbar=8312;
  
		/**
	 * There are 46 consecutive values, from 8614 to 8659. The three nested classes use the ranges
	 * 5854–6118, 7996–8028 and 8614–8659, which do not overlap. Within this file, a value alone
	 * tells which class it came from.
	 */
		@LayoutRes public static final int wb_ocr_toast = 8614;
		@LayoutRes public static final int wb_ocr_vehicle_license_edit = 8615;
		/**
		 * Ordering again follows character codes. wbcf_ names follow wb_ocr_ names because the
		 * underscore sorts before the letter c.
		 */
		@LayoutRes public static final int wbcf_base_fragment_layout = 8616;
		@LayoutRes public static final int wbcf_dialog_layout = 8617;
		@LayoutRes public static final int wbcf_face_guide_layout = 8618;
		@LayoutRes public static final int wbcf_face_protocol_layout = 8619;
		@LayoutRes public static final int wbcf_face_record_layout = 8620;
		@LayoutRes public static final int wbcf_face_verify_layout = 8621;
		@LayoutRes public static final int wbcf_fragment_face_live = 8622;
		@LayoutRes public static final int wbcf_title_bar_layout = 8623;
		@LayoutRes public static final int wbcf_verify_result_layout = 8624;
		@LayoutRes public static final int ypp_adapter_base_quick_item_error_type = 8625;
		@LayoutRes public static final int ypp_adapter_no_more_layout = 8626;
		@LayoutRes public static final int ypp_adapter_quick_view_load_more = 8627;
		@LayoutRes public static final int ypp_common_empty_view_layout = 8628;
		/**
		 * ypp_ names come before ypplib_ because the underscore sorts before the letter l.
		 * Inserting a name in order would require renumbering every later entry to keep the run
		 * gap-free.
		 */
		@LayoutRes public static final int ypp_briralio_fragment = 8629;
		@LayoutRes public static final int ypp_h5container_web_dialog = 8630;
		@LayoutRes public static final int ypplib_dialog_progress = 8631;
		@LayoutRes public static final int yuer_bottom_dialog_common_listitem = 8632;
		@LayoutRes public static final int yuer_dark_brvah_quick_view_load_more = 8633;
		@LayoutRes public static final int yuer_dialog_common_list_item = 8634;
		@LayoutRes public static final int yuerui_dialog_common_commit = 8635;
		@LayoutRes public static final int zed_banner = 8636;
		@LayoutRes public static final int zed_dialog_common_commit = 8637;
		@LayoutRes public static final int zed_dialog_person_tip = 8638;
		@LayoutRes public static final int zedui_common_refresh_foot = 8639;
		@LayoutRes public static final int zedui_common_title_badge_view_layout = 8640;
		@LayoutRes public static final int zedui_dialog_alert_dark = 8641;
		@LayoutRes public static final int zedui_dialog_progress = 8642;
		@LayoutRes public static final int zedui_layout_commondialog = 8643;
		@LayoutRes public static final int zedui_layout_nono_loading = 8644;
		@LayoutRes public static final int zedui_layout_voice_play_view_chatroom_recommend = 8645;
		@LayoutRes public static final int zedui_layout_voice_play_view_clap = 8646;
		@LayoutRes public static final int zedui_layout_voice_play_view_comment = 8647;
		@LayoutRes public static final int zedui_layout_voice_play_view_home = 8648;
		@LayoutRes public static final int zedui_layout_voice_play_view_main = 8649;
		@LayoutRes public static final int zedui_layout_voice_play_view_personal = 8650;
		@LayoutRes public static final int zedui_layout_voice_play_view_recommend = 8651;
		@LayoutRes public static final int zedui_layout_voice_play_view_record = 8652;
		@LayoutRes public static final int zedui_layout_voice_play_view_sound = 8653;
		@LayoutRes public static final int zedui_pager_navigator_layout = 8654;
		@LayoutRes public static final int zedui_pager_navigator_layout_no_scroll = 8655;
		@LayoutRes public static final int zedui_view_common_no_network = 8656;
		@LayoutRes public static final int zedui_view_more = 8657;
		@LayoutRes public static final int zedui_yuer_bottom_dialog_common_listitem = 8658;
		@LayoutRes public static final int zedui_yuer_dialog_common_list_item = 8659;
	
	}
  /**
   * Menu identifiers. The two values, 8660 and 8661, sit above the whole layout range and below
   * plurals. A switch over ids from several groups therefore never sees two cases with the same
   * number.
   */
  
	public static final class menu {
    @MenuRes
    public static final int briralio_devkit_menu=8660;

    @MenuRes
    public static final int ucrop_menu_activity=8661;
  
	}
  /**
   * Plurals identifiers. The single value 8662 follows directly after the last menu value, 8661.
   */
  
	public static final class plurals {
    @PluralsRes
    public static final int mtrl_badge_content_description=8662;
  
	}
	/**
	 * Every value in this class is unique and runs in steps of one from 5854 to 6118 in the same
	 * order as the names, so the 265 entries fill that range with no gaps (6118 - 5854 + 1 = 265).
	 * A new entry needs a value outside the ranges of the other nested classes here, or two
	 * different constants would compare equal.
	 */
	
	public static final class id {
		@IdRes public static final int ALT = 5854;
		@IdRes public static final int BLOCK = 5855;
		@IdRes public static final int BOTH = 5856;
		@IdRes public static final int BOTTOM = 5857;
		@IdRes public static final int BOTTOM_END = 5858;
		@IdRes public static final int BOTTOM_START = 5859;
		@IdRes public static final int BUBBLE = 5860;
		/**
		 * Names are ordered by plain character code, with all upper-case letters before any
		 * lower-case one. That is why Backward comes after BUBBLE and before
		 * BaseQuickAdapter_databinding_support, not among the other names starting with B.
		 */
		@IdRes public static final int Backward = 5861;
		@IdRes public static final int BaseQuickAdapter_databinding_support = 5862;
		@IdRes public static final int BaseQuickAdapter_dragging_support = 5863;
		@IdRes public static final int BaseQuickAdapter_swiping_support = 5864;
		@IdRes public static final int BaseQuickAdapter_viewholder_support = 5865;
		/**
		 * Java names are case sensitive, so Bottom (5866), BOTTOM (5857) and bottom (6075) are
		 * three separate constants with three different values. Choosing the wrong spelling yields
		 * a different id with no compile error. The same holds for Top and TOP, Center and CENTER,
		 * Normal and NORMAL, and both and BOTH.
		 */
		@IdRes public static final int Bottom = 5866;
		@IdRes public static final int CENTER = 5867;
		@IdRes public static final int CIRCLE = 5868;
		@IdRes public static final int CIRCLE_SLIVER = 5869;
		@IdRes public static final int CIRCLE_TITLE = 5870;
		@IdRes public static final int CIRCLE_TITLE_INSIDE = 5871;
		@IdRes public static final int CTRL = 5872;
		@IdRes public static final int Center = 5873;
		@IdRes public static final int DOT = 5874;
		@IdRes public static final int FUNCTION = 5875;
		@IdRes public static final int FixedBehind = 5876;
		@IdRes public static final int FixedFront = 5877;
		@IdRes public static final int Forward = 5878;
		@IdRes public static final int HOLLOW = 5879;
		@IdRes public static final int ICON = 5880;
		@IdRes public static final int IDCardBarLabel = 5881;
		@IdRes public static final int IDCardRootContainer = 5882;
		@IdRes public static final int Keyboard = 5883;
		@IdRes public static final int LEFT = 5884;
		@IdRes public static final int LogoSubTitleTv = 5885;
		@IdRes public static final int LogoTitleTv = 5886;
		@IdRes public static final int META = 5887;
		@IdRes public static final int MatchLayout = 5888;
		@IdRes public static final int NONE = 5889;
		@IdRes public static final int NORMAL = 5890;
		@IdRes public static final int NO_DEBUG = 5891;
		@IdRes public static final int NUM = 5892;
		@IdRes public static final int NUM_TITLE = 5893;
		@IdRes public static final int Normal = 5894;
		@IdRes public static final int RIGHT = 5895;
		@IdRes public static final int SELECT = 5896;
		@IdRes public static final int SHIFT = 5897;
		@IdRes public static final int SHOW_ALL = 5898;
		@IdRes public static final int SHOW_PATH = 5899;
		@IdRes public static final int SHOW_PROGRESS = 5900;
		@IdRes public static final int SOLID = 5901;
		@IdRes public static final int SOLID_TEXT = 5902;
		@IdRes public static final int SYM = 5903;
		@IdRes public static final int Scale = 5904;
		@IdRes public static final int TEXT = 5905;
		@IdRes public static final int TOP = 5906;
		@IdRes public static final int TOP_END = 5907;
		@IdRes public static final int TOP_START = 5908;
		@IdRes public static final int TRIANGLE = 5909;
		@IdRes public static final int Top = 5910;
		@IdRes public static final int Translate = 5911;
		@IdRes public static final int ViewTagDivider = 5912;
		@IdRes public static final int ZFACE_FILL = 5913;
		@IdRes public static final int ZFACE_STROKE = 5914;
		@IdRes public static final int absolute = 5915;
		@IdRes public static final int accelerate = 5916;
		@IdRes public static final int accessibility_action_clickable_span = 5917;
		/**
		 * Numeric suffixes are compared as text, not as numbers. So accessibility_custom_action_10
		 * (5920) directly follows _1 (5919), and _2 is reached only at 5930, after _10 through
		 * _19. A value therefore cannot be derived from its suffix: 5918 + 2 gives 5920, which is
		 * _10, not _2.
		 */
		@IdRes public static final int accessibility_custom_action_0 = 5918;
		@IdRes public static final int accessibility_custom_action_1 = 5919;
		@IdRes public static final int accessibility_custom_action_10 = 5920;
		@IdRes public static final int accessibility_custom_action_11 = 5921;
		@IdRes public static final int accessibility_custom_action_12 = 5922;
		@IdRes public static final int accessibility_custom_action_13 = 5923;
		@IdRes public static final int accessibility_custom_action_14 = 5924;
		@IdRes public static final int accessibility_custom_action_15 = 5925;
		@IdRes public static final int accessibility_custom_action_16 = 5926;
		@IdRes public static final int accessibility_custom_action_17 = 5927;
		@IdRes public static final int accessibility_custom_action_18 = 5928;
		@IdRes public static final int accessibility_custom_action_19 = 5929;
		@IdRes public static final int accessibility_custom_action_2 = 5930;
		@IdRes public static final int accessibility_custom_action_20 = 5931;
		@IdRes public static final int accessibility_custom_action_21 = 5932;
		@IdRes public static final int accessibility_custom_action_22 = 5933;
		@IdRes public static final int accessibility_custom_action_23 = 5934;
		@IdRes public static final int accessibility_custom_action_24 = 5935;
		@IdRes public static final int accessibility_custom_action_25 = 5936;
		@IdRes public static final int accessibility_custom_action_26 = 5937;
		@IdRes public static final int accessibility_custom_action_27 = 5938;
		@IdRes public static final int accessibility_custom_action_28 = 5939;
		@IdRes public static final int accessibility_custom_action_29 = 5940;
		@IdRes public static final int accessibility_custom_action_3 = 5941;
		@IdRes public static final int accessibility_custom_action_30 = 5942;
		@IdRes public static final int accessibility_custom_action_31 = 5943;
		@IdRes public static final int accessibility_custom_action_4 = 5944;
		@IdRes public static final int accessibility_custom_action_5 = 5945;
		@IdRes public static final int accessibility_custom_action_6 = 5946;
		@IdRes public static final int accessibility_custom_action_7 = 5947;
		@IdRes public static final int accessibility_custom_action_8 = 5948;
		@IdRes public static final int accessibility_custom_action_9 = 5949;
		@IdRes public static final int accountIcon = 5950;
		@IdRes public static final int accountType = 5951;
		@IdRes public static final int action0 = 5952;
		@IdRes public static final int actionDown = 5953;
		@IdRes public static final int actionDownUp = 5954;
		@IdRes public static final int actionSheetCancel = 5955;
		@IdRes public static final int actionSheetCancelFr = 5956;
		@IdRes public static final int actionSheetContent = 5957;
		@IdRes public static final int actionSheetRv = 5958;
		@IdRes public static final int actionSheetTitle = 5959;
		@IdRes public static final int actionSheetTitleFr = 5960;
		@IdRes public static final int actionUp = 5961;
		@IdRes public static final int action_bar = 5962;
		@IdRes public static final int action_bar_activity_content = 5963;
		@IdRes public static final int action_bar_container = 5964;
		@IdRes public static final int action_bar_root = 5965;
		@IdRes public static final int action_bar_spinner = 5966;
		@IdRes public static final int action_bar_subtitle = 5967;
		@IdRes public static final int action_bar_title = 5968;
		@IdRes public static final int action_container = 5969;
		@IdRes public static final int action_context_bar = 5970;
		@IdRes public static final int action_divider = 5971;
		@IdRes public static final int action_briralioPanelFragment_to_briralioPanelFragment = 5972;
		@IdRes public static final int action_image = 5973;
		@IdRes public static final int action_menu_divider = 5974;
		@IdRes public static final int action_menu_presenter = 5975;
		@IdRes public static final int action_mode_bar = 5976;
		@IdRes public static final int action_mode_bar_stub = 5977;
		@IdRes public static final int action_mode_close_button = 5978;
		@IdRes public static final int action_text = 5979;
		@IdRes public static final int actions = 5980;
		@IdRes public static final int activity_chooser_view_content = 5981;
		@IdRes public static final int add = 5982;
		@IdRes public static final int adjustMode = 5983;
		@IdRes public static final int againGetCode = 5984;
		@IdRes public static final int age_view = 5985;
		@IdRes public static final int album_wrapper = 5986;
		@IdRes public static final int alertTitle = 5987;
		@IdRes public static final int aligned = 5988;
		@IdRes public static final int all = 5989;
		@IdRes public static final int allStates = 5990;
		@IdRes public static final int always = 5991;
		@IdRes public static final int amway_iv = 5992;
		@IdRes public static final int amway_lt = 5993;
		@IdRes public static final int amway_tv = 5994;
		@IdRes public static final int anchor_bottom = 5995;
		@IdRes public static final int anchor_top = 5996;
		@IdRes public static final int animateToEnd = 5997;
		@IdRes public static final int animateToStart = 5998;
		@IdRes public static final int antiClockwise = 5999;
		@IdRes public static final int anticipate = 6000;
		@IdRes public static final int apngRipple = 6001;
		@IdRes public static final int appBarLayout = 6002;
		@IdRes public static final int arrow_down = 6003;
		@IdRes public static final int arrow_up = 6004;
		@IdRes public static final int asConfigured = 6005;
		@IdRes public static final int async = 6006;
		@IdRes public static final int audioCardAmwayView = 6007;
		@IdRes public static final int audioCardAndTextMoodView = 6008;
		@IdRes public static final int audioCardMoodView = 6009;
		@IdRes public static final int audioCardSingView = 6010;
		@IdRes public static final int authCueWords_iv = 6011;
		@IdRes public static final int authCueWords_tv = 6012;
		@IdRes public static final int auth_Reminder_tv = 6013;
		@IdRes public static final int auto = 6014;
		@IdRes public static final int autoComplete = 6015;
		@IdRes public static final int autoCompleteToEnd = 6016;
		@IdRes public static final int autoCompleteToStart = 6017;
		@IdRes public static final int auto_focus = 6018;
		@IdRes public static final int auto_track_tag_view_activity = 6019;
		@IdRes public static final int auto_track_tag_view_fragment_name = 6020;
		@IdRes public static final int auto_track_tag_view_id = 6021;
		@IdRes public static final int auto_track_tag_view_ignored = 6022;
		@IdRes public static final int auto_track_tag_view_onclick_timestamp = 6023;
		@IdRes public static final int auto_track_tag_view_properties = 6024;
		@IdRes public static final int auto_track_tag_view_value = 6025;
		@IdRes public static final int avChatPlayLastFrameView = 6026;
		@IdRes public static final int avChatPlayView = 6027;
		@IdRes public static final int avatar = 6028;
		@IdRes public static final int avatarBg = 6029;
		@IdRes public static final int avatarView = 6030;
		@IdRes public static final int avchatTime = 6031;
		@IdRes public static final int back = 6032;
		@IdRes public static final int backFullImageBG = 6033;
		@IdRes public static final int backFullImageView = 6034;
		@IdRes public static final int backFullRoundImageView = 6035;
		@IdRes public static final int backId = 6036;
		@IdRes public static final int back_mask = 6037;
		@IdRes public static final int background_style_default = 6038;
		@IdRes public static final int background_style_ripple = 6039;
		@IdRes public static final int background_style_static = 6040;
		@IdRes public static final int badgeStub = 6041;
		@IdRes public static final int badgeView = 6042;
		@IdRes public static final int badge_view = 6043;
		@IdRes public static final int bannerContainer = 6044;
		@IdRes public static final int bannerDefaultImage = 6045;
		@IdRes public static final int bannerIndicator = 6046;
		@IdRes public static final int bannerIndicatorFr = 6047;
		@IdRes public static final int bannerRoot = 6048;
		@IdRes public static final int bannerTitle = 6049;
		@IdRes public static final int bannerViewPager = 6050;
		@IdRes public static final int bannerVp = 6051;
		@IdRes public static final int banner_image = 6052;
		@IdRes public static final int banner_indicator_container = 6053;
		@IdRes public static final int bar_title = 6054;
		@IdRes public static final int barrier = 6055;
		@IdRes public static final int base_cell_item = 6056;
		@IdRes public static final int base_point = 6057;
		@IdRes public static final int base_popup_content_root = 6058;
		@IdRes public static final int baseline = 6059;
		@IdRes public static final int basetimeline_list_player_view = 6060;
		@IdRes public static final int beginning = 6061;
		@IdRes public static final int bestChoice = 6062;
		@IdRes public static final int big = 6063;
		@IdRes public static final int bindState = 6064;
		@IdRes public static final int bixinFloatContent = 6065;
		@IdRes public static final int bixinFloatTitle = 6066;
		@IdRes public static final int blacklist_header_tv = 6067;
		@IdRes public static final int blacklist_nickname_tv = 6068;
		@IdRes public static final int blocking = 6069;
		@IdRes public static final int blue = 6070;
		@IdRes public static final int blur_view = 6071;
		@IdRes public static final int botBanner = 6072;
		@IdRes public static final int botContainer = 6073;
		/**
		 * This name is unrelated to BOTH at 5856. Lower-case names sort after all upper-case ones,
		 * which places this entry far from its upper-case twin.
		 */
		@IdRes public static final int both = 6074;
		@IdRes public static final int bottom = 6075;
		@IdRes public static final int bottomDialogCl = 6076;
		@IdRes public static final int bottomItemContainer = 6077;
		@IdRes public static final int bottomLabel = 6078;
		@IdRes public static final int bottomLayout = 6079;
		@IdRes public static final int bottomLine = 6080;
		@IdRes public static final int bottomLinear = 6081;
		@IdRes public static final int bottomViewLayout = 6082;
		/**
		 * An underscore sorts after upper-case letters but before lower-case ones. So this entry
		 * follows bottomViewLayout, and badge_view follows badgeStub and badgeView.
		 */
		@IdRes public static final int bottom_dialog_list_item_img = 6083;
		@IdRes public static final int bottom_dialog_list_item_mark = 6084;
		@IdRes public static final int bottom_dialog_list_item_mark_view_stub = 6085;
		@IdRes public static final int bottom_dialog_list_item_point = 6086;
		@IdRes public static final int bottom_dialog_list_item_title = 6087;
		@IdRes public static final int bottom_line = 6088;
		@IdRes public static final int bottom_navigation_bar_container = 6089;
		@IdRes public static final int bottom_navigation_bar_item_container = 6090;
		@IdRes public static final int bottom_sheet_button_container = 6091;
		@IdRes public static final int bottom_sheet_close_button = 6092;
		@IdRes public static final int bottom_sheet_first_linear_layout = 6093;
		@IdRes public static final int bottom_sheet_second_linear_layout = 6094;
		@IdRes public static final int bottom_wrapper = 6095;
		@IdRes public static final int bounce = 6096;
		@IdRes public static final int box = 6097;
		@IdRes public static final int bpv_wait = 6098;
		@IdRes public static final int btn1 = 6099;
		@IdRes public static final int btn2 = 6100;
		@IdRes public static final int btnActivate = 6101;
		@IdRes public static final int btnCancel = 6102;
		@IdRes public static final int btnFan = 6103;
		@IdRes public static final int btnFollow = 6104;
		@IdRes public static final int btnPlay = 6105;
		@IdRes public static final int btnPlayPause = 6106;
		@IdRes public static final int btnRecord = 6107;
		@IdRes public static final int btnRestart = 6108;
		@IdRes public static final int btnRetry = 6109;
		@IdRes public static final int btnSetting = 6110;
		@IdRes public static final int btnSubmit = 6111;
		@IdRes public static final int btnWallet = 6112;
		@IdRes public static final int btn_cancel = 6113;
		@IdRes public static final int btn_confirm = 6114;
		@IdRes public static final int btn_copy = 6115;
		@IdRes public static final int btn_play_pause = 6116;
		@IdRes public static final int btn_resume_play = 6117;
		@IdRes public static final int btn_start = 6118;
	
		/**
   * Entries are listed in code point order of their names, and each value is exactly one more than
   * the value above it. The run starts at 0x1afc (6908) with material_timepicker_edit_text and
   * ends at 0x1c79 (7289) with scrollView. That gives 7289 - 6908 + 1 = 382 entries with no gaps
   * and no repeated values. Under this rule, a name inserted in the middle shifts every later
   * value by one. Because all values are distinct constants, any of them can share one switch as
   * case labels. Two entries with equal values in the same switch would not compile.
   */
    @IdRes
    public static final int material_timepicker_edit_text = 0x1afc;

    @IdRes
    public static final int material_timepicker_mode_button = 0x1afd;

    @IdRes
    public static final int material_timepicker_ok_button = 0x1afe;

    @IdRes
    public static final int material_timepicker_view = 0x1aff;

    /**
     * 0x1b00 is 6912, four past the starting value 0x1afc (6908). It is the fifth entry, which
     * matches the one-step-per-entry rule.
     */
    @IdRes
    public static final int material_value_index = 0x1b00;

    @IdRes
    public static final int matrix = 0x1b01;

    @IdRes
    public static final int md_buttonDefaultNegative = 0x1b02;

    @IdRes
    public static final int md_buttonDefaultNeutral = 0x1b03;

    @IdRes
    public static final int md_buttonDefaultPositive = 0x1b04;

    @IdRes
    public static final int md_content = 0x1b05;

    @IdRes
    public static final int md_contentListViewFrame = 0x1b06;

    @IdRes
    public static final int md_contentRecyclerView = 0x1b07;

    @IdRes
    public static final int md_contentScrollView = 0x1b08;

    @IdRes
    public static final int md_control = 0x1b09;

    @IdRes
    public static final int md_customViewFrame = 0x1b0a;

    @IdRes
    public static final int md_icon = 0x1b0b;

    @IdRes
    public static final int md_label = 0x1b0c;

    @IdRes
    public static final int md_minMax = 0x1b0d;

    @IdRes
    public static final int md_promptCheckbox = 0x1b0e;

    @IdRes
    public static final int md_root = 0x1b0f;

    @IdRes
    public static final int md_title = 0x1b10;

    @IdRes
    public static final int md_titleFrame = 0x1b11;

    @IdRes
    public static final int media_actions = 0x1b12;

    @IdRes
    public static final int media_thumbnail = 0x1b13;

    @IdRes
    public static final int member_count_tv = 0x1b14;

    @IdRes
    public static final int menuDialogContent = 0x1b15;

    @IdRes
    public static final int menuDialogHeader = 0x1b16;

    @IdRes
    public static final int menuDialogRl = 0x1b17;

    @IdRes
    public static final int menuDialogTagGroup = 0x1b18;

    @IdRes
    public static final int menu_crop = 0x1b19;

    @IdRes
    public static final int menu_loader = 0x1b1a;

    @IdRes
    public static final int message = 0x1b1b;

    @IdRes
    public static final int messageCode = 0x1b1c;

    @IdRes
    public static final int messageLayout = 0x1b1d;

    @IdRes
    public static final int message_box_overlay = 0x1b1e;

    @IdRes
    public static final int mid_face_command = 0x1b1f;

    @IdRes
    public static final int mid_tipHeight = 0x1b20;

    @IdRes
    public static final int middle = 0x1b21;

    @IdRes
    public static final int min = 0x1b22;

    @IdRes
    public static final int mini = 0x1b23;

    @IdRes
    public static final int mini_content_protection = 0x1b24;

    @IdRes
    public static final int mini_icon = 0x1b25;

    @IdRes
    public static final int mini_program = 0x1b26;

    @IdRes
    public static final int mini_program_pic = 0x1b27;

    @IdRes
    public static final int mode_default = 0x1b28;

    @IdRes
    public static final int mode_fixed = 0x1b29;

    @IdRes
    public static final int mode_shifting = 0x1b2a;

    @IdRes
    public static final int month = 0x1b2b;

    @IdRes
    public static final int month_grid = 0x1b2c;

    @IdRes
    public static final int month_navigation_bar = 0x1b2d;

    @IdRes
    public static final int month_navigation_fragment_toggle = 0x1b2e;

    @IdRes
    public static final int month_navigation_next = 0x1b2f;

    @IdRes
    public static final int month_navigation_previous = 0x1b30;

    @IdRes
    public static final int month_title = 0x1b31;

    @IdRes
    public static final int mood_iv = 0x1b32;

    @IdRes
    public static final int mood_lt = 0x1b33;

    @IdRes
    public static final int mood_tv = 0x1b34;

    @IdRes
    public static final int motion_base = 0x1b35;

    @IdRes
    public static final int mrv = 0x1b36;

    @IdRes
    public static final int mtrl_anchor_parent = 0x1b37;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 0x1b38;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 0x1b39;

    @IdRes
    public static final int mtrl_calendar_frame = 0x1b3a;

    @IdRes
    public static final int mtrl_calendar_main_pane = 0x1b3b;

    @IdRes
    public static final int mtrl_calendar_months = 0x1b3c;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 0x1b3d;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 0x1b3e;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 0x1b3f;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 0x1b40;

    @IdRes
    public static final int mtrl_child_content_container = 0x1b41;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 0x1b42;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 0x1b43;

    @IdRes
    public static final int mtrl_picker_fullscreen = 0x1b44;

    @IdRes
    public static final int mtrl_picker_header = 0x1b45;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 0x1b46;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 0x1b47;

    @IdRes
    public static final int mtrl_picker_header_toggle = 0x1b48;

    @IdRes
    public static final int mtrl_picker_text_input_date = 0x1b49;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = 0x1b4a;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 0x1b4b;

    @IdRes
    public static final int mtrl_picker_title_text = 0x1b4c;

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 0x1b4d;

    @IdRes
    public static final int multipleLine = 0x1b4e;

    @IdRes
    public static final int multiply = 0x1b4f;

    @IdRes
    public static final int mzbanner_vp = 0x1b50;

    @IdRes
    public static final int nameTv = 0x1b51;

    @IdRes
    public static final int nameView = 0x1b52;

    @IdRes
    public static final int nav_controller_view_tag = 0x1b53;

    @IdRes
    public static final int nav_host = 0x1b54;

    @IdRes
    public static final int nav_host_fragment_container = 0x1b55;

    @IdRes
    public static final int nav_layout = 0x1b56;

    @IdRes
    public static final int navigation_header_container = 0x1b57;

    @IdRes
    public static final int netErrorContainer = 0x1b58;

    @IdRes
    public static final int net_error_button = 0x1b59;

    @IdRes
    public static final int net_error_desc = 0x1b5a;

    @IdRes
    public static final int net_error_image = 0x1b5b;

    @IdRes
    public static final int net_error_title = 0x1b5c;

    @IdRes
    public static final int never = 0x1b5d;

    @IdRes
    public static final int neverCompleteToEnd = 0x1b5e;

    @IdRes
    public static final int neverCompleteToStart = 0x1b5f;

    @IdRes
    public static final int noId = 0x1b60;

    @IdRes
    public static final int noState = 0x1b61;

    @IdRes
    public static final int no_network_layout = 0x1b62;

    @IdRes
    public static final int no_wrap = 0x1b63;

    @IdRes
    public static final int node_type_tv = 0x1b64;

    @IdRes
    public static final int none = 0x1b65;

    @IdRes
    public static final int normal = 0x1b66;

    @IdRes
    public static final int north = 0x1b67;

    @IdRes
    public static final int notification_background = 0x1b68;

    @IdRes
    public static final int notification_main_column = 0x1b69;

    @IdRes
    public static final int notification_main_column_container = 0x1b6a;

    @IdRes
    public static final int nowrap = 0x1b6b;

    @IdRes
    public static final int numIndicator = 0x1b6c;

    @IdRes
    public static final int numIndicatorInside = 0x1b6d;

    @IdRes
    public static final int number = 0x1b6e;

    @IdRes
    public static final int numberPassword = 0x1b6f;

    @IdRes
    public static final int obtain_bt = 0x1b70;

    @IdRes
    public static final int ocr_alert_exit_identity = 0x1b71;

    @IdRes
    public static final int ocr_alert_retry_identitiy = 0x1b72;

    @IdRes
    public static final int ocr_close_shark_img = 0x1b73;

    @IdRes
    public static final int ocr_comm_back_button = 0x1b74;

    @IdRes
    public static final int ocr_comm_next_button = 0x1b75;

    @IdRes
    public static final int ocr_do_take_picture = 0x1b76;

    @IdRes
    public static final int ocr_exit_alert_overlay = 0x1b77;

    @IdRes
    public static final int ocr_guide_stage_view = 0x1b78;

    @IdRes
    public static final int ocr_idcard_infos_page = 0x1b79;

    @IdRes
    public static final int ocr_identity_error_message = 0x1b7a;

    @IdRes
    public static final int ocr_identity_error_overlay = 0x1b7b;

    @IdRes
    public static final int ocr_identity_error_page = 0x1b7c;

    @IdRes
    public static final int ocr_identity_error_page_close = 0x1b7d;

    @IdRes
    public static final int ocr_identity_error_retry = 0x1b7e;

    @IdRes
    public static final int ocr_identity_error_title = 0x1b7f;

    @IdRes
    public static final int ocr_identity_info_idcard = 0x1b80;

    @IdRes
    public static final int ocr_identity_info_name = 0x1b81;

    @IdRes
    public static final int ocr_identity_net_error_overlay = 0x1b82;

    @IdRes
    public static final int ocr_loading_overlay = 0x1b83;

    @IdRes
    public static final int ocr_loading_tips = 0x1b84;

    @IdRes
    public static final int ocr_photo_rect = 0x1b85;

    @IdRes
    public static final int ocr_stage_line_left = 0x1b86;

    @IdRes
    public static final int ocr_stage_line_right = 0x1b87;

    @IdRes
    public static final int ocr_take_photo_bottom_tips = 0x1b88;

    @IdRes
    public static final int ocr_take_photo_button_retry_confirm = 0x1b89;

    @IdRes
    public static final int ocr_take_photo_close = 0x1b8a;

    @IdRes
    public static final int ocr_take_photo_confirm = 0x1b8b;

    @IdRes
    public static final int ocr_take_photo_img_content = 0x1b8c;

    @IdRes
    public static final int ocr_take_photo_rect_frame_tips = 0x1b8d;

    @IdRes
    public static final int ocr_take_photo_rect_mask = 0x1b8e;

    @IdRes
    public static final int ocr_take_photo_require_button = 0x1b8f;

    @IdRes
    public static final int ocr_take_photo_require_close = 0x1b90;

    @IdRes
    public static final int ocr_take_photo_require_overlay = 0x1b91;

    @IdRes
    public static final int ocr_take_photo_require_page = 0x1b92;

    @IdRes
    public static final int ocr_take_photo_retry = 0x1b93;

    @IdRes
    public static final int ocr_take_photo_shark = 0x1b94;

    @IdRes
    public static final int ocr_take_photo_surface_view = 0x1b95;

    @IdRes
    public static final int ocr_take_photo_take_button = 0x1b96;

    @IdRes
    public static final int ocr_take_photo_top_tips = 0x1b97;

    @IdRes
    public static final int ocr_taken_picture_img = 0x1b98;

    @IdRes
    public static final int off = 0x1b99;

    @IdRes
    public static final int offline = 0x1b9a;

    @IdRes
    public static final int on = 0x1b9b;

    @IdRes
    public static final int onAttachStateChangeListener = 0x1b9c;

    @IdRes
    public static final int onDateChanged = 0x1b9d;

    @IdRes
    public static final int onLinePoint = 0x1b9e;

    @IdRes
    public static final int online = 0x1b9f;

    @IdRes
    public static final int onlyLeftBottom = 0x1ba0;

    @IdRes
    public static final int onlyLeftTop = 0x1ba1;

    @IdRes
    public static final int onlyRightBottom = 0x1ba2;

    @IdRes
    public static final int onlyRightTop = 0x1ba3;

    @IdRes
    public static final int open = 0x1ba4;

    @IdRes
    public static final int openPushDesc = 0x1ba5;

    @IdRes
    public static final int openPushImg = 0x1ba6;

    @IdRes
    public static final int options1 = 0x1ba7;

    @IdRes
    public static final int options2 = 0x1ba8;

    @IdRes
    public static final int options3 = 0x1ba9;

    @IdRes
    public static final int optionspicker = 0x1baa;

    @IdRes
    public static final int originPrice = 0x1bab;

    @IdRes
    public static final int outline = 0x1bac;

    @IdRes
    public static final int outmost_container = 0x1bad;

    @IdRes
    public static final int outward = 0x1bae;

    @IdRes
    public static final int oval = 0x1baf;

    @IdRes
    public static final int overshoot = 0x1bb0;

    /**
     * pRoomIcon comes before packed because capital R (0x52) sorts ahead of lowercase a (0x61).
     * The same rule puts rVList before radio and sCenterViewId before saveQRCode. A new name has
     * to follow this order for the values to keep rising with position.
     */
    @IdRes
    public static final int pRoomIcon = 0x1bb1;

    @IdRes
    public static final int packed = 0x1bb2;

    @IdRes
    public static final int pagerBadge = 0x1bb3;

    @IdRes
    public static final int pagerTitle = 0x1bb4;

    @IdRes
    public static final int paintBottomView = 0x1bb5;

    @IdRes
    public static final int paintBtn = 0x1bb6;

    @IdRes
    public static final int paintBtnIcon = 0x1bb7;

    @IdRes
    public static final int paintBtnTxt = 0x1bb8;

    @IdRes
    public static final int paintColorGroup = 0x1bb9;

    @IdRes
    public static final int paintColorLl = 0x1bba;

    @IdRes
    public static final int paintColorSv = 0x1bbb;

    @IdRes
    public static final int paintCropContainer = 0x1bbc;

    @IdRes
    public static final int paintLine = 0x1bbd;

    @IdRes
    public static final int paintToolbar = 0x1bbe;

    @IdRes
    public static final int paintToolsFr = 0x1bbf;

    @IdRes
    public static final int paintUndo = 0x1bc0;

    @IdRes
    public static final int parallax = 0x1bc1;

    @IdRes
    public static final int parallelogram = 0x1bc2;

    @IdRes
    public static final int parent = 0x1bc3;

    @IdRes
    public static final int parentApply = 0x1bc4;

    @IdRes
    public static final int parentPanel = 0x1bc5;

    @IdRes
    public static final int parentRelative = 0x1bc6;

    @IdRes
    public static final int parent_matrix = 0x1bc7;

    @IdRes
    public static final int password_toggle = 0x1bc8;

    @IdRes
    public static final int path = 0x1bc9;

    @IdRes
    public static final int pathId = 0x1bca;

    @IdRes
    public static final int pathRelative = 0x1bcb;

    @IdRes
    public static final int pb = 0x1bcc;

    @IdRes
    public static final int pbLoading = 0x1bcd;

    @IdRes
    public static final int pb_dub_home_loading = 0x1bce;

    @IdRes
    public static final int pb_video = 0x1bcf;

    @IdRes
    public static final int pb_video_bottom = 0x1bd0;

    @IdRes
    public static final int percent = 0x1bd1;

    @IdRes
    public static final int person_item_name_tv = 0x1bd2;

    @IdRes
    public static final int personalBottomScrollView = 0x1bd3;

    @IdRes
    public static final int photoPaintView = 0x1bd4;

    @IdRes
    public static final int photoView = 0x1bd5;

    /**
     * photoView (0x1bd5) and photo_view (0x1bd6) are two separate ids. Names in this class that
     * differ only in case or underscores never share a value, so one cannot stand in for the
     * other.
     */
    @IdRes
    public static final int photo_view = 0x1bd6;

    @IdRes
    public static final int pin = 0x1bd7;

    @IdRes
    public static final int pitch_view = 0x1bd8;

    @IdRes
    public static final int pkLlRoot = 0x1bd9;

    @IdRes
    public static final int pkLoading = 0x1bda;

    @IdRes
    public static final int pkNameLl = 0x1bdb;

    @IdRes
    public static final int pk_back_time = 0x1bdc;

    @IdRes
    public static final int placeholder = 0x1bdd;

    @IdRes
    public static final int placeview = 0x1bde;

    @IdRes
    public static final int playIcon = 0x1bdf;

    @IdRes
    public static final int playView = 0x1be0;

    @IdRes
    public static final int play_icon = 0x1be1;

    @IdRes
    public static final int playbackView = 0x1be2;

    @IdRes
    public static final int position = 0x1be3;

    @IdRes
    public static final int postLayout = 0x1be4;

    @IdRes
    public static final int preview = 0x1be5;

    @IdRes
    public static final int preview_view = 0x1be6;

    @IdRes
    public static final int priceTag = 0x1be7;

    @IdRes
    public static final int priceVip = 0x1be8;

    @IdRes
    public static final int progress = 0x1be9;

    @IdRes
    public static final int progressBar = 0x1bea;

    /**
     * progressBar, progress_bar and progressbar are three distinct values: 0x1bea, 0x1beb and
     * 0x1bee. The same holds for recycleView, recyclerView and recycler_view (0x1c0f to 0x1c11),
     * playIcon and play_icon (0x1bdf, 0x1be1), pullText and pull_text (0x1bf3, 0x1bf4), rootView
     * and root_view (0x1c4b, 0x1c4d), and rVList and rvList (0x1c02, 0x1c5d).
     */
    @IdRes
    public static final int progress_bar = 0x1beb;

    @IdRes
    public static final int progress_circular = 0x1bec;

    @IdRes
    public static final int progress_horizontal = 0x1bed;

    @IdRes
    public static final int progressbar = 0x1bee;

    @IdRes
    public static final int ptrLoadingView = 0x1bef;

    @IdRes
    public static final int ptrNoMoreTv = 0x1bf0;

    @IdRes
    public static final int ptr_classic_header_rotate_view = 0x1bf1;

    @IdRes
    public static final int pullArrow = 0x1bf2;

    @IdRes
    public static final int pullText = 0x1bf3;

    @IdRes
    public static final int pull_text = 0x1bf4;

    @IdRes
    public static final int pull_to_refresh_image = 0x1bf5;

    @IdRes
    public static final int pull_to_refresh_sub_text = 0x1bf6;

    @IdRes
    public static final int pull_to_refresh_text = 0x1bf7;

    @IdRes
    public static final int qmui_dialog_edit_input = 0x1bf8;

    @IdRes
    public static final int qmui_dialog_edit_right_icon = 0x1bf9;

    @IdRes
    public static final int qmui_tab_segment_item_id = 0x1bfa;

    @IdRes
    public static final int qmui_topbar_item_left_back = 0x1bfb;

    @IdRes
    public static final int qmui_view_can_not_cache_tag = 0x1bfc;

    @IdRes
    public static final int qmui_view_offset_helper = 0x1bfd;

    @IdRes
    public static final int qmui_window_inset_keyboard_area_consumer = 0x1bfe;

    @IdRes
    public static final int qrContainer = 0x1bff;

    /**
     * The run carries from 0x1bff (7167) on qrContainer to 0x1c00 (7168) here with no gap. The
     * one-step rule holds across the change in the third hex digit.
     */
    @IdRes
    public static final int qrH5Container = 0x1c00;

    @IdRes
    public static final int quit = 0x1c01;

    @IdRes
    public static final int rVList = 0x1c02;

    @IdRes
    public static final int radio = 0x1c03;

    @IdRes
    public static final int rangeSeekBarView = 0x1c04;

    @IdRes
    public static final int rcvRoomMsgList = 0x1c05;

    @IdRes
    public static final int reaceName = 0x1c06;

    @IdRes
    public static final int reason = 0x1c07;

    @IdRes
    public static final int reason2 = 0x1c08;

    @IdRes
    public static final int reason3 = 0x1c09;

    @IdRes
    public static final int reasonLl = 0x1c0a;

    @IdRes
    public static final int recordDuration = 0x1c0b;

    @IdRes
    public static final int recordText = 0x1c0c;

    @IdRes
    public static final int rectangle = 0x1c0d;

    @IdRes
    public static final int rectangles = 0x1c0e;

    @IdRes
    public static final int recycleView = 0x1c0f;

    @IdRes
    public static final int recyclerView = 0x1c10;

    @IdRes
    public static final int recycler_view = 0x1c11;

    @IdRes
    public static final int redEye = 0x1c12;

    @IdRes
    public static final int reddot = 0x1c13;

    @IdRes
    public static final int refresh_layout = 0x1c14;

    @IdRes
    public static final int refresh_layout_child_container = 0x1c15;

    @IdRes
    public static final int relative = 0x1c16;

    @IdRes
    public static final int reset = 0x1c17;

    @IdRes
    public static final int restart = 0x1c18;

    @IdRes
    public static final int restart_preview = 0x1c19;

    @IdRes
    public static final int resultBtn = 0x1c1a;

    @IdRes
    public static final int resultContainer = 0x1c1b;

    @IdRes
    public static final int resultImg = 0x1c1c;

    @IdRes
    public static final int resultText = 0x1c1d;

    @IdRes
    public static final int retry = 0x1c1e;

    @IdRes
    public static final int retry_button = 0x1c1f;

    @IdRes
    public static final int return_scan_result = 0x1c20;

    @IdRes
    public static final int reverseSawtooth = 0x1c21;

    @IdRes
    public static final int rewardImage = 0x1c22;

    @IdRes
    public static final int rewardNumTv = 0x1c23;

    @IdRes
    public static final int ribbonImage = 0x1c24;

    @IdRes
    public static final int right = 0x1c25;

    @IdRes
    public static final int rightApngRipple = 0x1c26;

    @IdRes
    public static final int rightButtons = 0x1c27;

    @IdRes
    public static final int rightMatchedSinger = 0x1c28;

    @IdRes
    public static final int rightName = 0x1c29;

    @IdRes
    public static final int rightScore = 0x1c2a;

    @IdRes
    public static final int rightSinger = 0x1c2b;

    @IdRes
    public static final int rightToLeft = 0x1c2c;

    @IdRes
    public static final int right_button = 0x1c2d;

    @IdRes
    public static final int right_button2 = 0x1c2e;

    @IdRes
    public static final int right_button2_text = 0x1c2f;

    @IdRes
    public static final int right_button_image = 0x1c30;

    @IdRes
    public static final int right_button_more = 0x1c31;

    @IdRes
    public static final int right_button_text = 0x1c32;

    @IdRes
    public static final int right_center = 0x1c33;

    @IdRes
    public static final int right_icon = 0x1c34;

    @IdRes
    public static final int right_side = 0x1c35;

    @IdRes
    public static final int rivBg = 0x1c36;

    @IdRes
    public static final int rl = 0x1c37;

    @IdRes
    public static final int rlBottom = 0x1c38;

    @IdRes
    public static final int rlContent = 0x1c39;

    @IdRes
    public static final int rlMedia = 0x1c3a;

    @IdRes
    public static final int rlParent = 0x1c3b;

    @IdRes
    public static final int rlRight = 0x1c3c;

    @IdRes
    public static final int rlRoot = 0x1c3d;

    @IdRes
    public static final int rlToolbar = 0x1c3e;

    @IdRes
    public static final int rlVideoCover = 0x1c3f;

    @IdRes
    public static final int rl_crop = 0x1c40;

    @IdRes
    public static final int rl_join_dub = 0x1c41;

    @IdRes
    public static final int roomStrategy = 0x1c42;

    @IdRes
    public static final int room_cover = 0x1c43;

    @IdRes
    public static final int room_cover_bg = 0x1c44;

    @IdRes
    public static final int room_title = 0x1c45;

    @IdRes
    public static final int root = 0x1c46;

    @IdRes
    public static final int rootContainer = 0x1c47;

    @IdRes
    public static final int rootFrame = 0x1c48;

    @IdRes
    public static final int rootLl = 0x1c49;

    @IdRes
    public static final int rootMusic = 0x1c4a;

    @IdRes
    public static final int rootView = 0x1c4b;

    @IdRes
    public static final int root_frame_layout = 0x1c4c;

    @IdRes
    public static final int root_view = 0x1c4d;

    @IdRes
    public static final int round = 0x1c4e;

    @IdRes
    public static final int roundIndicator = 0x1c4f;

    @IdRes
    public static final int rounded = 0x1c50;

    @IdRes
    public static final int row = 0x1c51;

    @IdRes
    public static final int row_index_key = 0x1c52;

    @IdRes
    public static final int row_reverse = 0x1c53;

    @IdRes
    public static final int rtl = 0x1c54;

    @IdRes
    public static final int rtv_msg_tip = 0x1c55;

    @IdRes
    public static final int rv = 0x1c56;

    @IdRes
    public static final int rvContainer = 0x1c57;

    @IdRes
    public static final int rvData = 0x1c58;

    @IdRes
    public static final int rvEmojiDetail = 0x1c59;

    @IdRes
    public static final int rvFl = 0x1c5a;

    @IdRes
    public static final int rvGift = 0x1c5b;

    @IdRes
    public static final int rvIntro = 0x1c5c;

    @IdRes
    public static final int rvList = 0x1c5d;

    @IdRes
    public static final int rvSingleLineBanner = 0x1c5e;

    @IdRes
    public static final int rvUsers = 0x1c5f;

    @IdRes
    public static final int rv_seat = 0x1c60;

    @IdRes
    public static final int rv_song = 0x1c61;

    @IdRes
    public static final int rv_topbar = 0x1c62;

    @IdRes
    public static final int sCenterViewId = 0x1c63;

    @IdRes
    public static final int sLeftImgId = 0x1c64;

    @IdRes
    public static final int sLeftViewId = 0x1c65;

    @IdRes
    public static final int sRightCheckBoxId = 0x1c66;

    @IdRes
    public static final int sRightImgId = 0x1c67;

    @IdRes
    public static final int sRightSwitchId = 0x1c68;

    @IdRes
    public static final int sRightViewId = 0x1c69;

    @IdRes
    public static final int saveQRCode = 0x1c6a;

    @IdRes
    public static final int save_image_matrix = 0x1c6b;

    @IdRes
    public static final int save_non_transition_alpha = 0x1c6c;

    @IdRes
    public static final int save_overlay_view = 0x1c6d;

    @IdRes
    public static final int save_scale_type = 0x1c6e;

    @IdRes
    public static final int sawtooth = 0x1c6f;

    @IdRes
    public static final int sb_video = 0x1c70;

    @IdRes
    public static final int scale = 0x1c71;

    @IdRes
    public static final int scan_progress = 0x1c72;

    @IdRes
    public static final int screen = 0x1c73;

    @IdRes
    public static final int screen_main_frame = 0x1c74;

    @IdRes
    public static final int scroll = 0x1c75;

    @IdRes
    public static final int scrollContent = 0x1c76;

    @IdRes
    public static final int scrollIndicatorDown = 0x1c77;

    @IdRes
    public static final int scrollIndicatorUp = 0x1c78;

    /**
     * This is the last entry, 0x1c79 (7289). A name sorting after scrollView would take 0x1c7a
     * (7290) under the one-step rule.
     */
    @IdRes
    public static final int scrollView = 0x1c79;
  
		/**
   * View ids. Every value in this class is distinct, and each field is exactly one higher than the
   * one before. The run goes from tvText at 7681 to zone_middle at 7995, which makes 315 entries.
   * Anything that matches an id by value depends on that distinctness, because two fields sharing
   * a number could not be told apart.
   */
    @IdRes
    public static final int tvText=7681;
    @IdRes
    public static final int tvTip=7682;
    @IdRes
    public static final int tvTips=7683;
    @IdRes
    public static final int tvTitle=7684;
    @IdRes
    public static final int tvTitle2=7685;
    @IdRes
    public static final int tvTitleDesc=7686;
    @IdRes
    public static final int tvTitleDesc2=7687;
    @IdRes
    public static final int tvTopicTiTle=7688;
    @IdRes
    public static final int tvUseVideo=7689;
    @IdRes
    public static final int tvViewAnnouncement=7690;
    @IdRes
    public static final int tvWrapper=7691;
    /**
     * Fields are ordered by character code, case-sensitive, and the numbers follow that order.
     * Capital T (0x54) sorts before underscore (0x5F), so every tvX field comes before tv_age, and
     * tvWrapper at 7691 is followed directly by tv_age at 7692. Inserting a field in the middle
     * therefore raises every later value by one. Any class compiled against the old numbers then
     * points at a neighbouring id until it is rebuilt.
     */
    @IdRes
    public static final int tv_age=7692;
    @IdRes
    public static final int tv_arrow=7693;
    @IdRes
    public static final int tv_back=7694;
    @IdRes
    public static final int tv_back_time=7695;
    @IdRes
    public static final int tv_btn=7696;
    @IdRes
    public static final int tv_button=7697;
    @IdRes
    public static final int tv_cancel=7698;
    @IdRes
    public static final int tv_center=7699;
    @IdRes
    public static final int tv_check=7700;
    @IdRes
    public static final int tv_close_Name=7701;
    @IdRes
    public static final int tv_commit=7702;
    @IdRes
    public static final int tv_connect_info=7703;
    @IdRes
    public static final int tv_content=7704;
    @IdRes
    public static final int tv_cost=7705;
    @IdRes
    public static final int tv_count=7706;
    @IdRes
    public static final int tv_crop=7707;
    @IdRes
    public static final int tv_delete=7708;
    @IdRes
    public static final int tv_desc=7709;
    @IdRes
    public static final int tv_dialog_message=7710;
    @IdRes
    public static final int tv_disconnect=7711;
    @IdRes
    public static final int tv_display_count=7712;
    @IdRes
    public static final int tv_display_name=7713;
    @IdRes
    public static final int tv_dub_home_player_retry=7714;
    @IdRes
    public static final int tv_dub_same_style=7715;
    @IdRes
    public static final int tv_duration=7716;
    @IdRes
    public static final int tv_edit=7717;
    @IdRes
    public static final int tv_empty=7718;
    @IdRes
    public static final int tv_folder_name=7719;
    @IdRes
    public static final int tv_func_name=7720;
    @IdRes
    public static final int tv_gate=7721;
    @IdRes
    public static final int tv_hint=7722;
    @IdRes
    public static final int tv_hot_comment_content=7723;
    @IdRes
    public static final int tv_hot_comment_name=7724;
    @IdRes
    public static final int tv_iconfont_selected=7725;
    @IdRes
    public static final int tv_input=7726;
    @IdRes
    public static final int tv_join_dubbing=7727;
    @IdRes
    public static final int tv_line=7728;
    @IdRes
    public static final int tv_loading_info=7729;
    @IdRes
    public static final int tv_message=7730;
    @IdRes
    public static final int tv_more_title=7731;
    @IdRes
    public static final int tv_msg=7732;
    @IdRes
    public static final int tv_msg1=7733;
    @IdRes
    public static final int tv_msg2=7734;
    @IdRes
    public static final int tv_music_cut=7735;
    @IdRes
    public static final int tv_music_type=7736;
    @IdRes
    public static final int tv_name=7737;
    @IdRes
    public static final int tv_nav_center=7738;
    @IdRes
    public static final int tv_nav_right=7739;
    @IdRes
    public static final int tv_net=7740;
    @IdRes
    public static final int tv_next=7741;
    @IdRes
    public static final int tv_next_step=7742;
    @IdRes
    public static final int tv_num=7743;
    @IdRes
    public static final int tv_number=7744;
    @IdRes
    public static final int tv_parameter=7745;
    @IdRes
    public static final int tv_preview=7746;
    @IdRes
    public static final int tv_prompt=7747;
    @IdRes
    public static final int tv_race_status=7748;
    @IdRes
    public static final int tv_re_crop=7749;
    @IdRes
    public static final int tv_reset=7750;
    @IdRes
    public static final int tv_same_family=7751;
    @IdRes
    public static final int tv_scan=7752;
    @IdRes
    public static final int tv_select=7753;
    @IdRes
    public static final int tv_send=7754;
    @IdRes
    public static final int tv_service_num=7755;
    @IdRes
    public static final int tv_service_tip=7756;
    @IdRes
    public static final int tv_service_title=7757;
    @IdRes
    public static final int tv_singer_name=7758;
    @IdRes
    public static final int tv_singer_score=7759;
    @IdRes
    public static final int tv_skip=7760;
    @IdRes
    public static final int tv_song_hint=7761;
    @IdRes
    public static final int tv_song_join=7762;
    @IdRes
    public static final int tv_song_name=7763;
    @IdRes
    public static final int tv_song_num=7764;
    @IdRes
    public static final int tv_status=7765;
    @IdRes
    public static final int tv_storage=7766;
    @IdRes
    public static final int tv_sub_content=7767;
    @IdRes
    public static final int tv_success=7768;
    @IdRes
    public static final int tv_tab_title=7769;
    @IdRes
    public static final int tv_tab_title_dmg=7770;
    @IdRes
    public static final int tv_tag=7771;
    @IdRes
    public static final int tv_tile=7772;
    @IdRes
    public static final int tv_time=7773;
    @IdRes
    public static final int tv_time_s=7774;
    @IdRes
    public static final int tv_tip_move=7775;
    @IdRes
    public static final int tv_tip_scale=7776;
    @IdRes
    public static final int tv_tips=7777;
    @IdRes
    public static final int tv_title=7778;
    @IdRes
    public static final int tv_title_hint=7779;
    @IdRes
    public static final int tv_title_lt=7780;
    @IdRes
    public static final int tv_to_detail=7781;
    @IdRes
    public static final int tv_to_retry=7782;
    @IdRes
    public static final int tv_topic=7783;
    @IdRes
    public static final int tv_total_score=7784;
    @IdRes
    public static final int tv_version=7785;
    @IdRes
    public static final int tv_voice=7786;
    @IdRes
    public static final int tv_voice_type=7787;
    @IdRes
    public static final int tv_wait_for_dubbing=7788;
    @IdRes
    public static final int txt_stage_idcard_back=7789;
    @IdRes
    public static final int txt_stage_idcard_front=7790;
    @IdRes
    public static final int txt_stage_livness=7791;
    @IdRes
    public static final int txvContent=7792;
    @IdRes
    public static final int txvEmojiName=7793;
    @IdRes
    public static final int type_circle=7794;
    @IdRes
    public static final int type_rect=7795;
    @IdRes
    public static final int uavNextSecondaryItem=7796;
    @IdRes
    public static final int uavPrimaryItem=7797;
    @IdRes
    public static final int uavSecondaryItem=7798;
    @IdRes
    public static final int ucrop=7799;
    @IdRes
    public static final int uf_right_text=7800;
    @IdRes
    public static final int uf_toolbar=7801;
    @IdRes
    public static final int uf_toolbar_menu=7802;
    @IdRes
    public static final int uf_txv_title=7803;
    @IdRes
    public static final int unchecked=7804;
    @IdRes
    public static final int uniform=7805;
    @IdRes
    public static final int unit=7806;
    @IdRes
    public static final int unlabeled=7807;
    @IdRes
    public static final int up=7808;
    @IdRes
    public static final int updateAvatarHint=7809;
    @IdRes
    public static final int useLogo=7810;
    @IdRes
    public static final int userAvatar=7811;
    @IdRes
    public static final int userLine=7812;
    @IdRes
    public static final int userName=7813;
    @IdRes
    public static final int user_follow=7814;
    @IdRes
    public static final int user_list_view=7815;
    @IdRes
    public static final int vAvatarPlaceholder=7816;
    @IdRes
    public static final int vBg=7817;
    @IdRes
    public static final int vGuardMedalPoint=7818;
    @IdRes
    public static final int vOutside=7819;
    @IdRes
    public static final int verificationCodeView=7820;
    @IdRes
    public static final int verify_result_fail=7821;
    @IdRes
    public static final int verify_result_sucess=7822;
    @IdRes
    public static final int vertical=7823;
    @IdRes
    public static final int vertical_only=7824;
    @IdRes
    public static final int vgResult=7825;
    @IdRes
    public static final int video=7826;
    @IdRes
    public static final int videoCode=7827;
    @IdRes
    public static final int videoController=7828;
    @IdRes
    public static final int videoTextureVIew=7829;
    @IdRes
    public static final int videoView=7830;
    @IdRes
    public static final int video_duration=7831;
    @IdRes
    public static final int video_duration_bg=7832;
    @IdRes
    public static final int viewAvatar=7833;
    @IdRes
    public static final int viewBg=7834;
    @IdRes
    public static final int viewBottom=7835;
    @IdRes
    public static final int viewCheckIcon=7836;
    @IdRes
    public static final int viewGodCategory=7837;
    @IdRes
    public static final int viewPager=7838;
    @IdRes
    public static final int viewSwitcher=7839;
    @IdRes
    public static final int viewTop=7840;
    @IdRes
    public static final int viewUserAge=7841;
    @IdRes
    public static final int viewUserVip=7842;
    @IdRes
    public static final int view_cancel=7843;
    @IdRes
    public static final int view_circle=7844;
    @IdRes
    public static final int view_circle_bg=7845;
    @IdRes
    public static final int view_confirm=7846;
    @IdRes
    public static final int view_cover_shadow=7847;
    @IdRes
    public static final int view_indicator=7848;
    @IdRes
    public static final int view_mask=7849;
    @IdRes
    public static final int view_offset_helper=7850;
    @IdRes
    public static final int view_overlay=7851;
    /**
     * view_pager (7852) and viewPager (7838) are two separate constants with different values, and
     * one cannot stand in for the other.
     */
    @IdRes
    public static final int view_pager=7852;
    @IdRes
    public static final int view_rotate=7853;
    @IdRes
    public static final int view_transition=7854;
    @IdRes
    public static final int view_tree_lifecycle_owner=7855;
    @IdRes
    public static final int view_tree_saved_state_registry_owner=7856;
    @IdRes
    public static final int view_tree_view_model_store_owner=7857;
    /**
     * view_up sorts ahead of viewfinder_view because underscore (0x5F) is lower than lowercase f
     * (0x66). This is the same character-code order described at tv_age.
     */
    @IdRes
    public static final int view_up=7858;
    @IdRes
    public static final int viewfinder_view=7859;
    @IdRes
    public static final int visible=7860;
    @IdRes
    public static final int visible_removing_fragment_view_tag=7861;
    @IdRes
    public static final int voiceGetCode=7862;
    @IdRes
    public static final int voicePlayView=7863;
    @IdRes
    public static final int voiceRoot=7864;
    @IdRes
    public static final int vpEmojiBag=7865;
    @IdRes
    public static final int vsEmoji=7866;
    @IdRes
    public static final int vsRl=7867;
    @IdRes
    public static final int vsVideoView=7868;
    @IdRes
    public static final int waitingFinishTipTv=7869;
    @IdRes
    public static final int water_mask_back=7870;
    @IdRes
    public static final int water_mask_front=7871;
    @IdRes
    public static final int waterfall_prefix=7872;
    @IdRes
    public static final int waterfall_prepared=7873;
    @IdRes
    public static final int waterfall_suffix=7874;
    @IdRes
    public static final int waterfall_worked=7875;
    @IdRes
    public static final int wb=7876;
    @IdRes
    public static final int wb_bank_ocr_fl=7877;
    @IdRes
    public static final int wb_bank_ocr_flash=7878;
    @IdRes
    public static final int wb_bank_ocr_rl=7879;
    @IdRes
    public static final int wb_ocr_toast_text=7880;
    @IdRes
    public static final int wb_ocr_toast_tip=7881;
    @IdRes
    public static final int wbcf_act_percent_tv=7882;
    @IdRes
    public static final int wbcf_back_iv=7883;
    @IdRes
    public static final int wbcf_back_rl=7884;
    @IdRes
    public static final int wbcf_bar_title=7885;
    @IdRes
    public static final int wbcf_button_no=7886;
    @IdRes
    public static final int wbcf_button_yes=7887;
    @IdRes
    public static final int wbcf_change_cam_facing=7888;
    @IdRes
    public static final int wbcf_command_height=7889;
    @IdRes
    public static final int wbcf_contain=7890;
    @IdRes
    public static final int wbcf_customer_long_tip=7891;
    @IdRes
    public static final int wbcf_customer_long_tip_bg=7892;
    @IdRes
    public static final int wbcf_customer_tip=7893;
    @IdRes
    public static final int wbcf_dialog_tip=7894;
    @IdRes
    public static final int wbcf_dialog_title=7895;
    @IdRes
    public static final int wbcf_fragment_container=7896;
    @IdRes
    public static final int wbcf_left_button=7897;
    @IdRes
    public static final int wbcf_left_image=7898;
    @IdRes
    public static final int wbcf_left_text=7899;
    @IdRes
    public static final int wbcf_light_height=7900;
    @IdRes
    public static final int wbcf_light_percent_tv=7901;
    @IdRes
    public static final int wbcf_light_pyr_tv=7902;
    @IdRes
    public static final int wbcf_live_back=7903;
    @IdRes
    public static final int wbcf_live_preview_bottom=7904;
    @IdRes
    public static final int wbcf_live_preview_layout=7905;
    @IdRes
    public static final int wbcf_live_preview_mask=7906;
    @IdRes
    public static final int wbcf_live_tip_tv=7907;
    @IdRes
    public static final int wbcf_mid_customer_height=7908;
    @IdRes
    public static final int wbcf_mid_customer_tip=7909;
    @IdRes
    public static final int wbcf_mid_preview_bottom=7910;
    @IdRes
    public static final int wbcf_mid_preview_layout=7911;
    @IdRes
    public static final int wbcf_ocr_protocal_btn=7912;
    @IdRes
    public static final int wbcf_ocr_protocal_cb=7913;
    @IdRes
    public static final int wbcf_ocr_protocal_iv=7914;
    @IdRes
    public static final int wbcf_ocr_protocal_title_bar=7915;
    @IdRes
    public static final int wbcf_ocr_protocol_back=7916;
    @IdRes
    public static final int wbcf_ocr_protocol_details=7917;
    @IdRes
    public static final int wbcf_ocr_protocol_left_button=7918;
    @IdRes
    public static final int wbcf_protocal_btn=7919;
    @IdRes
    public static final int wbcf_protocal_cb=7920;
    @IdRes
    public static final int wbcf_protocal_center_rl=7921;
    @IdRes
    public static final int wbcf_protocal_iv=7922;
    @IdRes
    public static final int wbcf_protocal_iv_a=7923;
    @IdRes
    public static final int wbcf_protocal_iv_b=7924;
    @IdRes
    public static final int wbcf_protocal_pre=7925;
    @IdRes
    public static final int wbcf_protocal_title_bar=7926;
    @IdRes
    public static final int wbcf_protocol_back=7927;
    @IdRes
    public static final int wbcf_protocol_bottom_text=7928;
    @IdRes
    public static final int wbcf_protocol_details=7929;
    @IdRes
    public static final int wbcf_protocol_details_b=7930;
    @IdRes
    public static final int wbcf_protocol_detal_ll=7931;
    @IdRes
    public static final int wbcf_protocol_detal_ll_b=7932;
    @IdRes
    public static final int wbcf_protocol_left_button=7933;
    @IdRes
    public static final int wbcf_protocol_ocr__title_bar=7934;
    @IdRes
    public static final int wbcf_protocol_ocr_left_button=7935;
    @IdRes
    public static final int wbcf_protocol_ocr_ll=7936;
    @IdRes
    public static final int wbcf_protocol_ocr_title=7937;
    @IdRes
    public static final int wbcf_protocol_ocr_webview=7938;
    @IdRes
    public static final int wbcf_protocol_title_a=7939;
    @IdRes
    public static final int wbcf_protocol_title_b=7940;
    @IdRes
    public static final int wbcf_protocol_title_img=7941;
    @IdRes
    public static final int wbcf_protocol_webview=7942;
    @IdRes
    public static final int wbcf_right_button=7943;
    @IdRes
    public static final int wbcf_right_image=7944;
    @IdRes
    public static final int wbcf_right_text=7945;
    @IdRes
    public static final int wbcf_root_view=7946;
    @IdRes
    public static final int wbcf_statusbar_view=7947;
    @IdRes
    public static final int wbcf_title_bar=7948;
    @IdRes
    public static final int wbcf_translucent_view=7949;
    @IdRes
    public static final int wbocr_button_no=7950;
    @IdRes
    public static final int wbocr_button_yes=7951;
    @IdRes
    public static final int wbocr_dialog_tip=7952;
    @IdRes
    public static final int wbocr_dialog_title=7953;
    @IdRes
    public static final int wbocr_root_view=7954;
    /**
     * webView and webview differ only in case and are two constants, 7955 and 7956. Uppercase V
     * sorts before lowercase v, so webView takes the lower value.
     */
    @IdRes
    public static final int webView=7955;
    @IdRes
    public static final int webview=7956;
    @IdRes
    public static final int wecamera_preview=7957;
    @IdRes
    public static final int west=7958;
    @IdRes
    public static final int white=7959;
    @IdRes
    public static final int withText=7960;
    @IdRes
    public static final int withinBounds=7961;
    @IdRes
    public static final int woman=7962;
    @IdRes
    public static final int wrap=7963;
    @IdRes
    public static final int wrap_content=7964;
    @IdRes
    public static final int wrap_content_constrained=7965;
    @IdRes
    public static final int wrap_reverse=7966;
    @IdRes
    public static final int wvCity=7967;
    @IdRes
    public static final int wvDay=7968;
    @IdRes
    public static final int wvMonth=7969;
    @IdRes
    public static final int wvProvince=7970;
    @IdRes
    public static final int wvSinglePicker=7971;
    @IdRes
    public static final int wvYear=7972;
    @IdRes
    public static final int wxImageView=7973;
    @IdRes
    public static final int x_left=7974;
    @IdRes
    public static final int x_right=7975;
    @IdRes
    public static final int xxqFloatContent=7976;
    @IdRes
    public static final int xxqFloatTitle=7977;
    @IdRes
    public static final int yIVSVip=7978;
    @IdRes
    public static final int year=7979;
    @IdRes
    public static final int yesId=7980;
    @IdRes
    public static final int yivAvatar=7981;
    @IdRes
    public static final int yivGoodsLogo=7982;
    @IdRes
    public static final int yuerFloatContent=7983;
    @IdRes
    public static final int yuerFloatTitle=7984;
    @IdRes
    public static final int yuer_audio=7985;
    @IdRes
    public static final int yuer_dialog_content=7986;
    @IdRes
    public static final int yuer_dialog_leftBtn=7987;
    @IdRes
    public static final int yuer_dialog_rightBtn=7988;
    @IdRes
    public static final int yuer_dialog_title=7989;
    @IdRes
    public static final int zed_et=7990;
    @IdRes
    public static final int zed_et_after=7991;
    @IdRes
    public static final int zed_et_pre=7992;
    @IdRes
    public static final int zero_corner_chip=7993;
    @IdRes
    public static final int zlv=7994;
    @IdRes
    public static final int zone_middle=7995;
  
	}
	/**
	 * There are 33 consecutive values, from 7996 to 8028. Each number is a reference to an integer
	 * resource, not the integer the resource holds. It must be resolved through the app's
	 * resources before it is used as a duration, count or delay. For example,
	 * abc_config_activityDefaultDur = 7996 does not mean a duration of 7996.
	 */
	
	public static final class integer {
		@IntegerRes public static final int abc_config_activityDefaultDur = 7996;
		@IntegerRes public static final int abc_config_activityShortDur = 7997;
		@IntegerRes public static final int app_bar_elevation_anim_duration = 7998;
		@IntegerRes public static final int bottom_sheet_slide_duration = 7999;
		@IntegerRes public static final int cancel_button_image_alpha = 8000;
		@IntegerRes public static final int config_navAnimTime = 8001;
		@IntegerRes public static final int config_tooltipAnimTime = 8002;
		@IntegerRes public static final int default_circle_indicator_orientation = 8003;
		@IntegerRes public static final int default_title_indicator_footer_indicator_style = 8004;
		@IntegerRes public static final int default_title_indicator_line_position = 8005;
		@IntegerRes public static final int default_underline_indicator_fade_delay = 8006;
		@IntegerRes public static final int default_underline_indicator_fade_length = 8007;
		@IntegerRes public static final int design_snackbar_text_max_lines = 8008;
		@IntegerRes public static final int design_tab_indicator_anim_duration_ms = 8009;
		@IntegerRes public static final int hide_password_duration = 8010;
		@IntegerRes public static final int mtrl_badge_max_character_count = 8011;
		@IntegerRes public static final int mtrl_btn_anim_delay_ms = 8012;
		@IntegerRes public static final int mtrl_btn_anim_duration_ms = 8013;
		@IntegerRes public static final int mtrl_calendar_header_orientation = 8014;
		@IntegerRes public static final int mtrl_calendar_selection_text_lines = 8015;
		@IntegerRes public static final int mtrl_calendar_year_selector_span = 8016;
		@IntegerRes public static final int mtrl_card_anim_delay_ms = 8017;
		@IntegerRes public static final int mtrl_card_anim_duration_ms = 8018;
		@IntegerRes public static final int mtrl_chip_anim_duration = 8019;
		@IntegerRes public static final int mtrl_tab_indicator_anim_duration_ms = 8020;
		@IntegerRes public static final int qmui_anim_duration = 8021;
		@IntegerRes public static final int show_password_duration = 8022;
		@IntegerRes public static final int status_bar_notification_info_maxnum = 8023;
		@IntegerRes public static final int ucrop_progress_loading_anim_time = 8024;
		@IntegerRes public static final int wbcf_fade_duration = 8025;
		@IntegerRes public static final int wbcf_stay_duration = 8026;
		@IntegerRes public static final int zedui_refresh_loading_duration = 8027;
		@IntegerRes public static final int zedui_ucrop_progress_loading_anim_time = 8028;
	
	}

	public static final class drawable {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha=4673;

    @DrawableRes
    public static final int abc_action_bar_item_background_material=4674;

    @DrawableRes
    public static final int abc_btn_borderless_material=4675;

    @DrawableRes
    public static final int abc_btn_check_material=4676;

    /**
     * A name that extends another sorts right after it. That is why abc_btn_check_material (4676)
     * is followed by abc_btn_check_material_anim (4677).
     */
    @DrawableRes
    public static final int abc_btn_check_material_anim=4677;

    /**
     * Digits compare one character at a time. The zero-padded suffixes _000 and _015 therefore
     * keep numeric order and take 4678 and 4679.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000=4678;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015=4679;

    @DrawableRes
    public static final int abc_btn_colored_material=4680;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape=4681;

    @DrawableRes
    public static final int abc_btn_radio_material=4682;

    @DrawableRes
    public static final int abc_btn_radio_material_anim=4683;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000=4684;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015=4685;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001=4686;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012=4687;

    @DrawableRes
    public static final int abc_cab_background_internal_bg=4688;

    @DrawableRes
    public static final int abc_cab_background_top_material=4689;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha=4690;

    @DrawableRes
    public static final int abc_control_background_material=4691;

    @DrawableRes
    public static final int abc_dialog_material_background=4692;

    @DrawableRes
    public static final int abc_edit_text_material=4693;

    @DrawableRes
    public static final int abc_ic_ab_back_material=4694;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp=4695;

    @DrawableRes
    public static final int abc_ic_clear_material=4696;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha=4697;

    @DrawableRes
    public static final int abc_ic_go_search_api_material=4698;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha=4699;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha=4700;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material=4701;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha=4702;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha=4703;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha=4704;

    @DrawableRes
    public static final int abc_ic_search_api_material=4705;

    @DrawableRes
    public static final int abc_ic_star_black_16dp=4706;

    @DrawableRes
    public static final int abc_ic_star_black_36dp=4707;

    @DrawableRes
    public static final int abc_ic_star_black_48dp=4708;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp=4709;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp=4710;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp=4711;
  
		/**
     * Holds the drawable identifiers only. The values run from 5010 to 5307 with no gaps and no
     * repeats, which is 5307 - 5010 + 1 = 298 constants. They rise by exactly one per field in
     * declaration order. Any new value must differ from every existing one. Two equal values would
     * make two names indistinguishable, and a switch listing both would fail to compile with a
     * duplicate case label.
     */
        @androidx.annotation.DrawableRes
        public static final int default_video_poster_bg = 5010;
        @androidx.annotation.DrawableRes
        public static final int design_bottom_navigation_item_background = 5011;
        @androidx.annotation.DrawableRes
        public static final int design_fab_background = 5012;
        @androidx.annotation.DrawableRes
        public static final int design_ic_visibility = 5013;
        @androidx.annotation.DrawableRes
        public static final int design_ic_visibility_off = 5014;
        @androidx.annotation.DrawableRes
        public static final int design_password_eye = 5015;
        @androidx.annotation.DrawableRes
        public static final int design_snackbar_background = 5016;
        @androidx.annotation.DrawableRes
        public static final int dialog_bg = 5017;
        @androidx.annotation.DrawableRes
        public static final int dialog_btn_blue = 5018;
        @androidx.annotation.DrawableRes
        public static final int dialog_btn_white = 5019;
        @androidx.annotation.DrawableRes
        public static final int diamondgrade_qishi = 5020;
        @androidx.annotation.DrawableRes
        public static final int divider = 5021;
        @androidx.annotation.DrawableRes
        public static final int dongtai_detail_divider = 5022;
        @androidx.annotation.DrawableRes
        public static final int briralio_icon_back = 5023;
        @androidx.annotation.DrawableRes
        public static final int doriccommon_error_image = 5024;
        @androidx.annotation.DrawableRes
        public static final int drawable_beijing = 5025;
        @androidx.annotation.DrawableRes
        public static final int drawable_danhuise = 5026;
        @androidx.annotation.DrawableRes
        public static final int dub_progress_mc = 5027;
        @androidx.annotation.DrawableRes
        public static final int dub_progress_mc_bg = 5028;
        @androidx.annotation.DrawableRes
        public static final int dub_seekbar_mc = 5029;
        @androidx.annotation.DrawableRes
        public static final int dub_thumb = 5030;
        @androidx.annotation.DrawableRes
        public static final int edit_cursor_color = 5031;
        @androidx.annotation.DrawableRes
        public static final int empty_shape = 5032;
        @androidx.annotation.DrawableRes
        public static final int ent_song_room_bg = 5033;
        @androidx.annotation.DrawableRes
        public static final int ent_song_share_bg = 5034;
        @androidx.annotation.DrawableRes
        public static final int ent_song_text_bg = 5035;
        /**
         * Names are in plain character order, not in word order. The underscore (0x5F) sorts
         * before lowercase letters, so "entp_..." comes before "entpersonalroom_..." even though
         * both start with "entp". Because of this, entp_bg_242138_top_16_radius gets 5036 and
         * entpersonalroom_icon_bottom_close_mic gets 5040.
         */
        @androidx.annotation.DrawableRes
        public static final int entp_bg_242138_top_16_radius = 5036;
        @androidx.annotation.DrawableRes
        public static final int entp_bg_input = 5037;
        @androidx.annotation.DrawableRes
        public static final int entp_msg_bg_pop = 5038;
        @androidx.annotation.DrawableRes
        public static final int entp_shape_chat_room_default_bg = 5039;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_bottom_close_mic = 5040;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_bottom_menu_bg = 5041;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_bottom_more = 5042;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_bottom_open_mic = 5043;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_close_room = 5044;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_gift = 5045;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_gift_host = 5046;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_gift_user_bg = 5047;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_room = 5048;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_share = 5049;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_icon_smile = 5050;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_selector_personal_room_mic_bottom = 5051;
        @androidx.annotation.DrawableRes
        public static final int entpersonalroom_shape_header_bg = 5052;
        /**
         * The "ents_" names follow every "entp..." name because 's' sorts after 'p'. This block
         * runs from 5053 up to ents_ypplib_loading_dialog_bg at 5160, which is 108 consecutive
         * values.
         */
        @androidx.annotation.DrawableRes
        public static final int ents_barrage_num_bg = 5053;
        /**
         * Hex-like segments in names such as this one are part of the identifier and are kept as
         * they stand. Sorting treats them as ordinary characters, so digits come before letters
         * within the same position.
         */
        @androidx.annotation.DrawableRes
        public static final int ents_bg_0feae6ff_radius_12 = 5054;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_242138_top_16_radius = 5055;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_dark_confirm_dialog = 5056;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_emoji_tab_selected = 5057;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_emoji_tab_shadow = 5058;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_float_window = 5059;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_solid_0aeae6ff_radius_8 = 5060;
        @androidx.annotation.DrawableRes
        public static final int ents_bg_super_noble_num_bg = 5061;
        @androidx.annotation.DrawableRes
        public static final int ents_cancel_speak_shape_bg = 5062;
        @androidx.annotation.DrawableRes
        public static final int ents_chatroom_common_loading_blue = 5063;
        @androidx.annotation.DrawableRes
        public static final int ents_chatroom_icon_emoji_lock = 5064;
        @androidx.annotation.DrawableRes
        public static final int ents_choose_song_line_bg = 5065;
        @androidx.annotation.DrawableRes
        public static final int ents_choose_song_title_bg = 5066;
        @androidx.annotation.DrawableRes
        public static final int ents_close_mic_show_icon = 5067;
        @androidx.annotation.DrawableRes
        public static final int ents_eae6ff_alpha_6_radius_100_bg = 5068;
        @androidx.annotation.DrawableRes
        public static final int ents_emoji_input_noble = 5069;
        @androidx.annotation.DrawableRes
        public static final int ents_empty_bg = 5070;
        @androidx.annotation.DrawableRes
        public static final int ents_float_close = 5071;
        @androidx.annotation.DrawableRes
        public static final int ents_follow_icon = 5072;
        /**
         * These gradient names differ only in their trailing parts. The "_alpha_100" variant
         * precedes "_alpha_50" because the character '1' sorts before '5', so 5073 comes before
         * 5074.
         */
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_009ff1_to_e30c7b_radius_22_alpha_100 = 5073;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_009ff1_to_e30c7b_radius_22_alpha_50 = 5074;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_3cc8ff_to_b445ff_radius_14_alpha_100_bg = 5075;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_3cc8ff_to_b445ff_radius_14_alpha_50_bg = 5076;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_3cc8ff_to_b445ff_radius_22_alpha_100 = 5077;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_3cc8ff_to_b445ff_radius_22_alpha_50 = 5078;
        @androidx.annotation.DrawableRes
        public static final int ents_gradient_78ffe0_to_6ce6ca_radius_14_bg = 5079;
        @androidx.annotation.DrawableRes
        public static final int ents_home_message_icon = 5080;
        @androidx.annotation.DrawableRes
        public static final int ents_home_mine_icon = 5081;
        @androidx.annotation.DrawableRes
        public static final int ents_home_pk_icon = 5082;
        @androidx.annotation.DrawableRes
        public static final int ents_ic_message_warning = 5083;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_bottom_laud_bg = 5084;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_bounty_bg = 5085;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_change_song = 5086;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_close = 5087;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_laud = 5088;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_like_music = 5089;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_match_null = 5090;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_personal_owner_msg = 5091;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_personal_room_hands_up = 5092;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_personal_room_hands_white = 5093;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_search = 5094;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_search_deepth = 5095;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_television_bg = 5096;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_ticket_bg = 5097;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_upgrade = 5098;
        @androidx.annotation.DrawableRes
        public static final int ents_icon_upload_avatar_success = 5099;
        @androidx.annotation.DrawableRes
        public static final int ents_img_avatar_default_round = 5100;
        @androidx.annotation.DrawableRes
        public static final int ents_img_gift_default = 5101;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_ac_skip_bg = 5102;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_code_no_text_bg = 5103;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_code_radius_22_bg = 5104;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_bg = 5105;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_btn_bg = 5106;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_center_bg = 5107;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_close_icon = 5108;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_number_bg = 5109;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_ticket = 5110;
        @androidx.annotation.DrawableRes
        public static final int ents_invite_dialog_title_bg = 5111;
        @androidx.annotation.DrawableRes
        public static final int ents_k_song_item_btn_bg = 5112;
        @androidx.annotation.DrawableRes
        public static final int ents_k_song_item_normal_btn_bg = 5113;
        @androidx.annotation.DrawableRes
        public static final int ents_k_song_left_bg = 5114;
        @androidx.annotation.DrawableRes
        public static final int ents_list_k_song_item_bg = 5115;
        @androidx.annotation.DrawableRes
        public static final int ents_message_r19_bg = 5116;
        @androidx.annotation.DrawableRes
        public static final int ents_mic_nul_icon = 5117;
        @androidx.annotation.DrawableRes
        public static final int ents_personal_bottom_bar_bg = 5118;
        @androidx.annotation.DrawableRes
        public static final int ents_point_bg = 5119;
        @androidx.annotation.DrawableRes
        public static final int ents_progress_bar = 5120;
        @androidx.annotation.DrawableRes
        public static final int ents_rank_list_bg = 5121;
        @androidx.annotation.DrawableRes
        public static final int ents_rank_list_icon = 5122;
        @androidx.annotation.DrawableRes
        public static final int ents_rank_list_more = 5123;
        @androidx.annotation.DrawableRes
        public static final int ents_recommend_item_bg = 5124;
        @androidx.annotation.DrawableRes
        public static final int ents_recommend_left_bg = 5125;
        @androidx.annotation.DrawableRes
        public static final int ents_room_bg = 5126;
        @androidx.annotation.DrawableRes
        public static final int ents_room_close_left_icon = 5127;
        @androidx.annotation.DrawableRes
        public static final int ents_score_blue_bg = 5128;
        @androidx.annotation.DrawableRes
        public static final int ents_score_red_bg = 5129;
        @androidx.annotation.DrawableRes
        public static final int ents_search_bg = 5130;
        @androidx.annotation.DrawableRes
        public static final int ents_selector_invite_code_bottom = 5131;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_bg_enter_grade3 = 5132;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_bg_enter_super_kind = 5133;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_circle_1fffff = 5134;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_exit_present_hint = 5135;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_header_tag_bg = 5136;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_online_member_bg = 5137;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_stroke_ff3ec4ff_radius_100 = 5138;
        @androidx.annotation.DrawableRes
        public static final int ents_shape_white_radius_16 = 5139;
        @androidx.annotation.DrawableRes
        public static final int ents_song_avatar_loading_bg = 5140;
        @androidx.annotation.DrawableRes
        public static final int ents_song_bottom_btn_bg = 5141;
        @androidx.annotation.DrawableRes
        public static final int ents_song_check_icon = 5142;
        @androidx.annotation.DrawableRes
        public static final int ents_song_find_more_btn_bg = 5143;
        @androidx.annotation.DrawableRes
        public static final int ents_song_light_bg = 5144;
        @androidx.annotation.DrawableRes
        public static final int ents_song_list_icon = 5145;
        @androidx.annotation.DrawableRes
        public static final int ents_song_more_list_icon = 5146;
        @androidx.annotation.DrawableRes
        public static final int ents_song_original_icon = 5147;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_bottom_line = 5148;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_btn_next_bg = 5149;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_music_icon = 5150;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_owner_shadow = 5151;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_ready_shadow = 5152;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_singer_shadow = 5153;
        @androidx.annotation.DrawableRes
        public static final int ents_song_room_top_bg = 5154;
        @androidx.annotation.DrawableRes
        public static final int ents_upseat_speak_shape_bg = 5155;
        @androidx.annotation.DrawableRes
        public static final int ents_user_check_icon = 5156;
        @androidx.annotation.DrawableRes
        public static final int ents_user_edit_clear_icon = 5157;
        @androidx.annotation.DrawableRes
        public static final int ents_user_select_avatar = 5158;
        @androidx.annotation.DrawableRes
        public static final int ents_white_radius_16_bg = 5159;
        @androidx.annotation.DrawableRes
        public static final int ents_ypplib_loading_dialog_bg = 5160;
        /**
         * Names with the prefixes "evp_" and "exo_" sit between "ents_" and "f6f7f9_" because of
         * letter order alone. Their values 5161 to 5170 therefore carry on directly from 5160.
         */
        @androidx.annotation.DrawableRes
        public static final int evp_action_pause = 5161;
        @androidx.annotation.DrawableRes
        public static final int evp_action_play = 5162;
        @androidx.annotation.DrawableRes
        public static final int evp_action_restart = 5163;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_fastforward = 5164;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_next = 5165;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_pause = 5166;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_play = 5167;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_previous = 5168;
        @androidx.annotation.DrawableRes
        public static final int exo_controls_rewind = 5169;
        @androidx.annotation.DrawableRes
        public static final int exo_edit_mode_logo = 5170;
        /**
         * A name may start with a digit-like segment after its first letter. "f6f7f9_coner_18"
         * sorts before "flexible_loading" because '6' sorts before 'l'. The spelling is used as it
         * stands.
         */
        @androidx.annotation.DrawableRes
        public static final int f6f7f9_coner_18 = 5171;
        @androidx.annotation.DrawableRes
        public static final int flexible_loading = 5172;
        @androidx.annotation.DrawableRes
        public static final int floatwindow_delete_default = 5173;
        @androidx.annotation.DrawableRes
        public static final int gray_drawable = 5174;
        @androidx.annotation.DrawableRes
        public static final int gray_radius = 5175;
        @androidx.annotation.DrawableRes
        public static final int gray_transparent_drawable = 5176;
        @androidx.annotation.DrawableRes
        public static final int grey_piont = 5177;
        @androidx.annotation.DrawableRes
        public static final int h5_close_icon = 5178;
        @androidx.annotation.DrawableRes
        public static final int h5_icon_qr_save = 5179;
        @androidx.annotation.DrawableRes
        public static final int h5_icon_qr_share = 5180;
        @androidx.annotation.DrawableRes
        public static final int h5_title_back = 5181;
        @androidx.annotation.DrawableRes
        public static final int h5_title_back_white = 5182;
        @androidx.annotation.DrawableRes
        public static final int h5_title_close = 5183;
        @androidx.annotation.DrawableRes
        public static final int h5_title_close_white = 5184;
        @androidx.annotation.DrawableRes
        public static final int h5_title_help = 5185;
        @androidx.annotation.DrawableRes
        public static final int h5_title_help_white = 5186;
        @androidx.annotation.DrawableRes
        public static final int h5_title_more = 5187;
        @androidx.annotation.DrawableRes
        public static final int h5_title_more_white = 5188;
        @androidx.annotation.DrawableRes
        public static final int home_dub_icon_boy = 5189;
        @androidx.annotation.DrawableRes
        public static final int home_dub_icon_girl = 5190;
        /**
         * Every "ic_" name comes before every "icon_" name, since '_' sorts before 'o' at the
         * third character. The "ic_" group ends at ic_yellow_circle_btn with 5228, and the "icon_"
         * group starts at 5229.
         */
        @androidx.annotation.DrawableRes
        public static final int ic_back = 5191;
        @androidx.annotation.DrawableRes
        public static final int ic_bixin_logo = 5192;
        @androidx.annotation.DrawableRes
        public static final int ic_calendar_black_24dp = 5193;
        @androidx.annotation.DrawableRes
        public static final int ic_clear_black_24dp = 5194;
        @androidx.annotation.DrawableRes
        public static final int ic_clock_black_24dp = 5195;
        @androidx.annotation.DrawableRes
        public static final int ic_default_avatar = 5196;
        @androidx.annotation.DrawableRes
        public static final int ic_dub_home_hot_comment_bg = 5197;
        @androidx.annotation.DrawableRes
        public static final int ic_edit_black_24dp = 5198;
        @androidx.annotation.DrawableRes
        public static final int ic_home_play_loading = 5199;
        @androidx.annotation.DrawableRes
        public static final int ic_im_close = 5200;
        /**
         * The size suffixes such as "24dp" and "36dp" also sort as text.
         * ic_keyboard_arrow_left_black_24dp (5201) precedes ic_keyboard_arrow_left_white_36dp
         * (5202) because "black" sorts before "white", whatever the numbers are.
         */
        @androidx.annotation.DrawableRes
        public static final int ic_keyboard_arrow_left_black_24dp = 5201;
        @androidx.annotation.DrawableRes
        public static final int ic_keyboard_arrow_left_white_36dp = 5202;
        @androidx.annotation.DrawableRes
        public static final int ic_keyboard_arrow_right_black_24dp = 5203;
        @androidx.annotation.DrawableRes
        public static final int ic_keyboard_black_24dp = 5204;
        @androidx.annotation.DrawableRes
        public static final int ic_launcher_background = 5205;
        @androidx.annotation.DrawableRes
        public static final int ic_location = 5206;
        @androidx.annotation.DrawableRes
        public static final int ic_menu_arrow_down_black_24dp = 5207;
        @androidx.annotation.DrawableRes
        public static final int ic_menu_arrow_up_black_24dp = 5208;
        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_checked_circle = 5209;
        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_checked_black = 5210;
        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 5211;
        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_close_circle = 5212;
        @androidx.annotation.DrawableRes
        public static final int ic_online_status_big_female = 5213;
        @androidx.annotation.DrawableRes
        public static final int ic_online_status_big_male = 5214;
        @androidx.annotation.DrawableRes
        public static final int ic_online_status_female = 5215;
        @androidx.annotation.DrawableRes
        public static final int ic_online_status_male = 5216;
        @androidx.annotation.DrawableRes
        public static final int ic_recharge_diamond = 5217;
        @androidx.annotation.DrawableRes
        public static final int ic_share_black_24dp = 5218;
        @androidx.annotation.DrawableRes
        public static final int ic_square_avatar = 5219;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_play_view_female_btn = 5220;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_play_view_female_btn_personal = 5221;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_play_view_male_btn = 5222;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_play_view_male_btn_personal = 5223;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_stop_view_female_btn = 5224;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_stop_view_female_btn_personal = 5225;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_stop_view_male_btn = 5226;
        @androidx.annotation.DrawableRes
        public static final int ic_voice_stop_view_male_btn_personal = 5227;
        @androidx.annotation.DrawableRes
        public static final int ic_yellow_circle_btn = 5228;
        @androidx.annotation.DrawableRes
        public static final int icon_audio_play_blue = 5229;
        @androidx.annotation.DrawableRes
        public static final int icon_audio_play_white = 5230;
        @androidx.annotation.DrawableRes
        public static final int icon_audio_stop_blue = 5231;
        @androidx.annotation.DrawableRes
        public static final int icon_audio_stop_white = 5232;
        @androidx.annotation.DrawableRes
        public static final int icon_back_white = 5233;
        @androidx.annotation.DrawableRes
        public static final int icon_big_v_small = 5234;
        @androidx.annotation.DrawableRes
        public static final int icon_cancel = 5235;
        @androidx.annotation.DrawableRes
        public static final int icon_close = 5236;
        @androidx.annotation.DrawableRes
        public static final int icon_close_activity_dialog = 5237;
        @androidx.annotation.DrawableRes
        public static final int icon_close_gery = 5238;
        @androidx.annotation.DrawableRes
        public static final int icon_common_loading_blue = 5239;
        @androidx.annotation.DrawableRes
        public static final int icon_common_loading_white = 5240;
        @androidx.annotation.DrawableRes
        public static final int icon_dongtai_location_close = 5241;
        @androidx.annotation.DrawableRes
        public static final int icon_briralio_dev_info = 5242;
        @androidx.annotation.DrawableRes
        public static final int icon_doricdev_close = 5243;
        @androidx.annotation.DrawableRes
        public static final int icon_doricdev_move = 5244;
        @androidx.annotation.DrawableRes
        public static final int icon_doricdev_next = 5245;
        @androidx.annotation.DrawableRes
        public static final int icon_doricdev_prev = 5246;
        @androidx.annotation.DrawableRes
        public static final int icon_emoji = 5247;
        @androidx.annotation.DrawableRes
        public static final int icon_experssion = 5248;
        @androidx.annotation.DrawableRes
        public static final int icon_go_to_album = 5249;
        @androidx.annotation.DrawableRes
        public static final int icon_go_to_album_gray = 5250;
        @androidx.annotation.DrawableRes
        public static final int icon_home_boy = 5251;
        @androidx.annotation.DrawableRes
        public static final int icon_home_change_boy = 5252;
        @androidx.annotation.DrawableRes
        public static final int icon_home_change_girl = 5253;
        @androidx.annotation.DrawableRes
        public static final int icon_home_girl = 5254;
        @androidx.annotation.DrawableRes
        public static final int icon_home_realname = 5255;
        @androidx.annotation.DrawableRes
        public static final int icon_item_capture = 5256;
        @androidx.annotation.DrawableRes
        public static final int icon_item_capture_video = 5257;
        @androidx.annotation.DrawableRes
        public static final int icon_location = 5258;
        @androidx.annotation.DrawableRes
        public static final int icon_locationlist_selected = 5259;
        @androidx.annotation.DrawableRes
        public static final int icon_message_location_spot = 5260;
        @androidx.annotation.DrawableRes
        public static final int icon_notice_tips_broadcast_old = 5261;
        @androidx.annotation.DrawableRes
        public static final int icon_operate_person = 5262;
        @androidx.annotation.DrawableRes
        public static final int icon_question = 5263;
        @androidx.annotation.DrawableRes
        public static final int icon_record_audio = 5264;
        @androidx.annotation.DrawableRes
        public static final int icon_record_complete = 5265;
        @androidx.annotation.DrawableRes
        public static final int icon_record_pause = 5266;
        @androidx.annotation.DrawableRes
        public static final int icon_record_play = 5267;
        @androidx.annotation.DrawableRes
        public static final int icon_search_delete = 5268;
        @androidx.annotation.DrawableRes
        public static final int icon_search_gray = 5269;
        @androidx.annotation.DrawableRes
        public static final int icon_send_chat = 5270;
        @androidx.annotation.DrawableRes
        public static final int icon_send_dub = 5271;
        @androidx.annotation.DrawableRes
        public static final int icon_send_recommend = 5272;
        @androidx.annotation.DrawableRes
        public static final int icon_skill_delete = 5273;
        @androidx.annotation.DrawableRes
        public static final int icon_star_border = 5274;
        @androidx.annotation.DrawableRes
        public static final int icon_star_fill = 5275;
        @androidx.annotation.DrawableRes
        public static final int icon_ucrop_cancel = 5276;
        @androidx.annotation.DrawableRes
        public static final int icon_ucrop_confrim = 5277;
        @androidx.annotation.DrawableRes
        public static final int icon_ucrop_rotate = 5278;
        /**
         * Each VIP level takes two adjacent values, "_normal" and then "_spot", because "n" sorts
         * before "s". For levels 10 to 19 the normal id is 5279 + 2 * (level - 10) and the spot id
         * is one more. For example, level 15 gives 5289 and 5290, which matches the fields below.
         */
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_10_normal = 5279;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_10_spot = 5280;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_11_normal = 5281;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_11_spot = 5282;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_12_normal = 5283;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_12_spot = 5284;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_13_normal = 5285;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_13_spot = 5286;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_14_normal = 5287;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_14_spot = 5288;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_15_normal = 5289;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_15_spot = 5290;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_16_normal = 5291;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_16_spot = 5292;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_17_normal = 5293;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_17_spot = 5294;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_18_normal = 5295;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_18_spot = 5296;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_19_normal = 5297;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_19_spot = 5298;
        /**
         * Level 1 follows level 19 here, not level 9. The names are compared as text: after
         * "icon_vip_level_1" the next character is '_' in this name and '9' in "19". Since '_'
         * (0x5F) sorts after '9' (0x39), level 1 takes 5299 and 5300, directly after 19_spot at
         * 5298. Do not assume numeric level order when reading values by position.
         */
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_1_normal = 5299;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_1_spot = 5300;
        /**
         * Level 20 resumes after level 1 because "2" sorts after "1_". From here the formula from
         * level 10 no longer holds. Level 20 normal is 5301, not the 5299 that the pattern from
         * levels 10 to 19 would give.
         */
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_20_normal = 5301;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_20_spot = 5302;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_21_normal = 5303;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_21_spot = 5304;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_22_normal = 5305;
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_22_spot = 5306;
        /**
         * This is the highest value in the class, at 5307. Here "_normal" is not followed by its
         * "_spot" partner, so this level has one entry where every earlier level has two.
         */
        @androidx.annotation.DrawableRes
        public static final int icon_vip_level_23_normal = 5307;
    
	}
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
    
		/**
     * Each field is a static final int with a literal value, so Java treats it as a compile-time
     * constant. It can appear as a switch case label or an annotation argument, and its value is
     * copied into every class that uses it. After changing a value, recompile every class that
     * reads it, or that class keeps the old number.
     */
        @androidx.annotation.AttrRes
        public static final int navGraph = 1297;
        @androidx.annotation.AttrRes
        public static final int navigationContentDescription = 1298;
        @androidx.annotation.AttrRes
        public static final int navigationIcon = 1299;
        @androidx.annotation.AttrRes
        public static final int navigationIconTint = 1300;
        @androidx.annotation.AttrRes
        public static final int navigationMode = 1301;
        @androidx.annotation.AttrRes
        public static final int navigationViewStyle = 1302;
        @androidx.annotation.AttrRes
        public static final int needAdapter = 1303;
        @androidx.annotation.AttrRes
        public static final int needChangeStyle = 1304;
        @androidx.annotation.AttrRes
        public static final int nestedScrollFlags = 1305;
        @androidx.annotation.AttrRes
        public static final int nestedScrollable = 1306;
        /**
         * This name mixes snake_case with the camelCase used by its neighbours. Java identifiers
         * are case-sensitive, so references must spell it exactly as written.
         */
        @androidx.annotation.AttrRes
        public static final int normal_bg_color = 1307;
        @androidx.annotation.AttrRes
        public static final int notification_flag_visible = 1308;
        @androidx.annotation.AttrRes
        public static final int notifyflag_drawable = 1309;
        @androidx.annotation.AttrRes
        public static final int notifyflag_size = 1310;
        /**
         * nullable is not a Java keyword, so it is a legal field name here. Its meaning comes only
         * from whatever reads attribute 1311.
         */
        @androidx.annotation.AttrRes
        public static final int nullable = 1311;
        @androidx.annotation.AttrRes
        public static final int number = 1312;
        /**
         * numberBackgroundColor through numberBackgroundWidth take 1313 to 1316 in alphabetical
         * order of their suffixes.
         */
        @androidx.annotation.AttrRes
        public static final int numberBackgroundColor = 1313;
        @androidx.annotation.AttrRes
        public static final int numberBackgroundHeight = 1314;
        @androidx.annotation.AttrRes
        public static final int numberBackgroundRadius = 1315;
        @androidx.annotation.AttrRes
        public static final int numberBackgroundWidth = 1316;
        /**
         * The bare numberPadding (1317) sorts ahead of its suffixed forms Bottom, Left, Right and
         * Top (1318 to 1321), because a shorter prefix comes first.
         */
        @androidx.annotation.AttrRes
        public static final int numberPadding = 1317;
        @androidx.annotation.AttrRes
        public static final int numberPaddingBottom = 1318;
        @androidx.annotation.AttrRes
        public static final int numberPaddingLeft = 1319;
        @androidx.annotation.AttrRes
        public static final int numberPaddingRight = 1320;
        @androidx.annotation.AttrRes
        public static final int numberPaddingTop = 1321;
        @androidx.annotation.AttrRes
        public static final int numericModifiers = 1322;
        @androidx.annotation.AttrRes
        public static final int offlineColor = 1323;
        @androidx.annotation.AttrRes
        public static final int onCross = 1324;
        @androidx.annotation.AttrRes
        public static final int onHide = 1325;
        @androidx.annotation.AttrRes
        public static final int onNegativeCross = 1326;
        @androidx.annotation.AttrRes
        public static final int onPositiveCross = 1327;
        @androidx.annotation.AttrRes
        public static final int onShow = 1328;
        @androidx.annotation.AttrRes
        public static final int onStateTransition = 1329;
        @androidx.annotation.AttrRes
        public static final int onTouchUp = 1330;
        @androidx.annotation.AttrRes
        public static final int onlineColor = 1331;
        @androidx.annotation.AttrRes
        public static final int onlineStatus = 1332;
        @androidx.annotation.AttrRes
        public static final int open_mz_mode = 1333;
        @androidx.annotation.AttrRes
        public static final int overlapAnchor = 1334;
        @androidx.annotation.AttrRes
        public static final int overlay = 1335;
        /**
         * Short generic names such as padding, path, number and overlay only have to be unique
         * inside this nested class. Callers reach them as R2.attr.padding, so a field with the
         * same name in another class does not clash.
         */
        @androidx.annotation.AttrRes
        public static final int padding = 1336;
        @androidx.annotation.AttrRes
        public static final int paddingBottomNoButtons = 1337;
        @androidx.annotation.AttrRes
        public static final int paddingBottomSystemWindowInsets = 1338;
        @androidx.annotation.AttrRes
        public static final int paddingEnd = 1339;
        @androidx.annotation.AttrRes
        public static final int paddingLeftSystemWindowInsets = 1340;
        @androidx.annotation.AttrRes
        public static final int paddingRightSystemWindowInsets = 1341;
        @androidx.annotation.AttrRes
        public static final int paddingStart = 1342;
        /**
         * paddingTopNoTitle (1343) sorts before padding_left (1344) because 'T' has a lower
         * character code than '_'.
         */
        @androidx.annotation.AttrRes
        public static final int paddingTopNoTitle = 1343;
        /**
         * padding_left and padding_right are separate ids from paddingStart (1342) and paddingEnd
         * (1339). Their values differ, so one cannot stand in for the other.
         */
        @androidx.annotation.AttrRes
        public static final int padding_left = 1344;
        @androidx.annotation.AttrRes
        public static final int padding_right = 1345;
        @androidx.annotation.AttrRes
        public static final int pageColor = 1346;
        @androidx.annotation.AttrRes
        public static final int panelBackground = 1347;
        @androidx.annotation.AttrRes
        public static final int panelMenuListTheme = 1348;
        @androidx.annotation.AttrRes
        public static final int panelMenuListWidth = 1349;
        @androidx.annotation.AttrRes
        public static final int panel_layout = 1350;
        @androidx.annotation.AttrRes
        public static final int panel_toggle = 1351;
        @androidx.annotation.AttrRes
        public static final int panel_trigger = 1352;
        @androidx.annotation.AttrRes
        public static final int passwordToggleContentDescription = 1353;
        @androidx.annotation.AttrRes
        public static final int passwordToggleDrawable = 1354;
        @androidx.annotation.AttrRes
        public static final int passwordToggleEnabled = 1355;
        @androidx.annotation.AttrRes
        public static final int passwordToggleTint = 1356;
        @androidx.annotation.AttrRes
        public static final int passwordToggleTintMode = 1357;
        /**
         * path (1358), pathMotionArc (1359) and path_percent (1360) show the full order: bare name
         * first, then uppercase continuation, then underscore.
         */
        @androidx.annotation.AttrRes
        public static final int path = 1358;
        @androidx.annotation.AttrRes
        public static final int pathMotionArc = 1359;
        @androidx.annotation.AttrRes
        public static final int path_percent = 1360;
        @androidx.annotation.AttrRes
        public static final int percentHeight = 1361;
        @androidx.annotation.AttrRes
        public static final int percentWidth = 1362;
        @androidx.annotation.AttrRes
        public static final int percentX = 1363;
        @androidx.annotation.AttrRes
        public static final int percentY = 1364;
        @androidx.annotation.AttrRes
        public static final int perpendicularPath_percent = 1365;
        @androidx.annotation.AttrRes
        public static final int pivotAnchor = 1366;
        @androidx.annotation.AttrRes
        public static final int placeholderHeight = 1367;
        @androidx.annotation.AttrRes
        public static final int placeholderText = 1368;
        @androidx.annotation.AttrRes
        public static final int placeholderTextAppearance = 1369;
        @androidx.annotation.AttrRes
        public static final int placeholderTextColor = 1370;
        @androidx.annotation.AttrRes
        public static final int placeholder_emptyVisibility = 1371;
        @androidx.annotation.AttrRes
        public static final int play_mute = 1372;
        @androidx.annotation.AttrRes
        public static final int play_show_voice = 1373;
        @androidx.annotation.AttrRes
        public static final int played_color = 1374;
        @androidx.annotation.AttrRes
        public static final int player_layout_id = 1375;
        @androidx.annotation.AttrRes
        public static final int polarRelativeTo = 1376;
        @androidx.annotation.AttrRes
        public static final int popEnterAnim = 1377;
        @androidx.annotation.AttrRes
        public static final int popExitAnim = 1378;
        @androidx.annotation.AttrRes
        public static final int popUpTo = 1379;
        @androidx.annotation.AttrRes
        public static final int popUpToInclusive = 1380;
        @androidx.annotation.AttrRes
        public static final int popupMenuBackground = 1381;
        @androidx.annotation.AttrRes
        public static final int popupMenuStyle = 1382;
        @androidx.annotation.AttrRes
        public static final int popupTheme = 1383;
        @androidx.annotation.AttrRes
        public static final int popupWindowStyle = 1384;
        /**
         * pre_log_flag_visible (1385) precedes prefixText (1386) because '_' sorts before 'f'.
         */
        @androidx.annotation.AttrRes
        public static final int pre_log_flag_visible = 1385;
        @androidx.annotation.AttrRes
        public static final int prefixText = 1386;
        @androidx.annotation.AttrRes
        public static final int prefixTextAppearance = 1387;
        @androidx.annotation.AttrRes
        public static final int prefixTextColor = 1388;
        @androidx.annotation.AttrRes
        public static final int preserveIconSpacing = 1389;
        @androidx.annotation.AttrRes
        public static final int pressedTranslationZ = 1390;
        @androidx.annotation.AttrRes
        public static final int progressBarPadding = 1391;
        @androidx.annotation.AttrRes
        public static final int progressBarStyle = 1392;
        @androidx.annotation.AttrRes
        public static final int progressType = 1393;
        /**
         * Two naming styles share this prefix. ptrAdapterViewBackground through
         * ptrSubHeaderTextAppearance use camelCase (1394 to 1414), while ptr_content through
         * ptr_rotate_ani_time use snake_case (1415 to 1423). They are distinct constants and
         * neither set replaces the other.
         */
        @androidx.annotation.AttrRes
        public static final int ptrAdapterViewBackground = 1394;
        @androidx.annotation.AttrRes
        public static final int ptrAnimationStyle = 1395;
        @androidx.annotation.AttrRes
        public static final int ptrDrawable = 1396;
        @androidx.annotation.AttrRes
        public static final int ptrDrawableBottom = 1397;
        @androidx.annotation.AttrRes
        public static final int ptrDrawableEnd = 1398;
        @androidx.annotation.AttrRes
        public static final int ptrDrawableStart = 1399;
        @androidx.annotation.AttrRes
        public static final int ptrDrawableTop = 1400;
        @androidx.annotation.AttrRes
        public static final int ptrHeaderBackground = 1401;
        @androidx.annotation.AttrRes
        public static final int ptrHeaderBackgroundEnd = 1402;
        @androidx.annotation.AttrRes
        public static final int ptrHeaderBackgroundStart = 1403;
        @androidx.annotation.AttrRes
        public static final int ptrHeaderSubTextAppearance = 1404;
        @androidx.annotation.AttrRes
        public static final int ptrHeaderSubTextColor = 1405;
        @androidx.annotation.AttrRes
        public static final int ptrHeaderTextAppearance = 1406;
        @androidx.annotation.AttrRes
        public static final int ptrHeaderTextColor = 1407;
        @androidx.annotation.AttrRes
        public static final int ptrListViewExtrasEnabled = 1408;
        @androidx.annotation.AttrRes
        public static final int ptrMode = 1409;
        @androidx.annotation.AttrRes
        public static final int ptrRefreshableViewBackground = 1410;
        @androidx.annotation.AttrRes
        public static final int ptrRotateDrawableWhilePulling = 1411;
        @androidx.annotation.AttrRes
        public static final int ptrScrollingWhileRefreshingEnabled = 1412;
        @androidx.annotation.AttrRes
        public static final int ptrShowIndicator = 1413;
        @androidx.annotation.AttrRes
        public static final int ptrSubHeaderTextAppearance = 1414;
        @androidx.annotation.AttrRes
        public static final int ptr_content = 1415;
        @androidx.annotation.AttrRes
        public static final int ptr_duration_to_close = 1416;
        @androidx.annotation.AttrRes
        public static final int ptr_duration_to_close_header = 1417;
        @androidx.annotation.AttrRes
        public static final int ptr_header = 1418;
        @androidx.annotation.AttrRes
        public static final int ptr_keep_header_when_refresh = 1419;
        @androidx.annotation.AttrRes
        public static final int ptr_pull_to_fresh = 1420;
        @androidx.annotation.AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 1421;
        @androidx.annotation.AttrRes
        public static final int ptr_resistance = 1422;
        @androidx.annotation.AttrRes
        public static final int ptr_rotate_ani_time = 1423;
        /**
         * The qmui_ entries start at 1424 and continue to the end of the class at 1601, which
         * makes 178 fields.
         */
        @androidx.annotation.AttrRes
        public static final int qmui_accessory_type = 1424;
        @androidx.annotation.AttrRes
        public static final int qmui_alpha_disabled = 1425;
        @androidx.annotation.AttrRes
        public static final int qmui_alpha_pressed = 1426;
        @androidx.annotation.AttrRes
        public static final int qmui_auto_calculate_refresh_end_offset = 1427;
        @androidx.annotation.AttrRes
        public static final int qmui_auto_calculate_refresh_init_offset = 1428;
        /**
         * qmui_backgroundColor (1429) and qmui_background_color (1430) differ only in naming style
         * but hold different values. Merging them or swapping one for the other changes which
         * attribute is looked up.
         */
        @androidx.annotation.AttrRes
        public static final int qmui_backgroundColor = 1429;
        @androidx.annotation.AttrRes
        public static final int qmui_background_color = 1430;
        /**
         * The same applies to qmui_borderColor (1431) versus qmui_border_color (1433), and
         * qmui_borderWidth (1432) versus qmui_border_width (1434). The camelCase pair sorts first
         * because uppercase letters come before '_'.
         */
        @androidx.annotation.AttrRes
        public static final int qmui_borderColor = 1431;
        @androidx.annotation.AttrRes
        public static final int qmui_borderWidth = 1432;
        @androidx.annotation.AttrRes
        public static final int qmui_border_color = 1433;
        @androidx.annotation.AttrRes
        public static final int qmui_border_width = 1434;
        @androidx.annotation.AttrRes
        public static final int qmui_bottomDividerColor = 1435;
        @androidx.annotation.AttrRes
        public static final int qmui_bottomDividerHeight = 1436;
        @androidx.annotation.AttrRes
        public static final int qmui_bottomDividerInsetLeft = 1437;
        @androidx.annotation.AttrRes
        public static final int qmui_bottomDividerInsetRight = 1438;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_button_background = 1439;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_button_height = 1440;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_button_text_color = 1441;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_button_text_size = 1442;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_grid_bg = 1443;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_grid_item_icon_marginBottom = 1444;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_grid_item_icon_marginTop = 1445;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_grid_item_icon_size = 1446;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_grid_item_mini_width = 1447;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_grid_item_paddingBottom = 1448;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_grid_item_paddingTop = 1449;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_grid_item_text_appearance = 1450;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_grid_line_padding_horizontal = 1451;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_grid_line_vertical_space = 1452;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_grid_padding_vertical = 1453;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_list_item_bg = 1454;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_list_item_height = 1455;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_list_item_icon_margin_right = 1456;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_list_item_icon_size = 1457;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_list_item_mark_margin_left = 1458;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_list_item_padding_horizontal = 1459;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_list_item_text_appearance = 1460;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_list_item_tip_point_margin_left = 1461;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_title_appearance = 1462;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_title_bg = 1463;
        @androidx.annotation.AttrRes
        public static final int qmui_bottom_sheet_title_height = 1464;
        @androidx.annotation.AttrRes
        public static final int qmui_btn_text = 1465;
        @androidx.annotation.AttrRes
        public static final int qmui_childHorizontalSpacing = 1466;
        @androidx.annotation.AttrRes
        public static final int qmui_childVerticalSpacing = 1467;
        @androidx.annotation.AttrRes
        public static final int qmui_collapsedTitleGravity = 1468;
        @androidx.annotation.AttrRes
        public static final int qmui_collapsedTitleTextAppearance = 1469;
        @androidx.annotation.AttrRes
        public static final int qmui_commonList_detailColor = 1470;
        @androidx.annotation.AttrRes
        public static final int qmui_commonList_titleColor = 1471;
        @androidx.annotation.AttrRes
        public static final int qmui_common_list_item_accessory_margin_left = 1472;
        @androidx.annotation.AttrRes
        public static final int qmui_common_list_item_chevron = 1473;
        @androidx.annotation.AttrRes
        public static final int qmui_common_list_item_detail_h_text_size = 1474;
        @androidx.annotation.AttrRes
        public static final int qmui_common_list_item_detail_line_space = 1475;
        @androidx.annotation.AttrRes
        public static final int qmui_common_list_item_detail_v_text_size = 1476;
        @androidx.annotation.AttrRes
        public static final int qmui_common_list_item_h_space_min_width = 1477;
        @androidx.annotation.AttrRes
        public static final int qmui_common_list_item_icon_margin_right = 1478;
        @androidx.annotation.AttrRes
        public static final int qmui_common_list_item_switch = 1479;
        @androidx.annotation.AttrRes
        public static final int qmui_common_list_item_title_h_text_size = 1480;
        @androidx.annotation.AttrRes
        public static final int qmui_common_list_item_title_v_text_size = 1481;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_background = 1482;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_background_pressed = 1483;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_black = 1484;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_blue = 1485;
        /**
         * The gray shades map to consecutive values, with value = 1485 + n for
         * qmui_config_color_gray_n and n from 1 to 9. For example, gray_1 is 1486 and gray_9 is
         * 1494.
         */
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_gray_1 = 1486;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_gray_2 = 1487;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_gray_3 = 1488;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_gray_4 = 1489;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_gray_5 = 1490;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_gray_6 = 1491;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_gray_7 = 1492;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_gray_8 = 1493;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_gray_9 = 1494;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_link = 1495;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_pressed = 1496;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_red = 1497;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_separator = 1498;
        @androidx.annotation.AttrRes
        public static final int qmui_config_color_separator_darken = 1499;
        @androidx.annotation.AttrRes
        public static final int qmui_contentScrim = 1500;
        @androidx.annotation.AttrRes
        public static final int qmui_content_padding_horizontal = 1501;
        @androidx.annotation.AttrRes
        public static final int qmui_content_spacing_horizontal = 1502;
        /**
         * qmui_corner_radius, qmui_dialog_radius (1532) and qmui_radius (1599) are three separate
         * ids, even though all three names mention a radius.
         */
        @androidx.annotation.AttrRes
        public static final int qmui_corner_radius = 1503;
        @androidx.annotation.AttrRes
        public static final int qmui_detail_text = 1504;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_action_button_padding_horizontal = 1505;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_action_container_custom_space_index = 1506;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_action_container_justify_content = 1507;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_action_container_style = 1508;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_action_height = 1509;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_action_icon_space = 1510;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_action_space = 1511;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_action_style = 1512;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_background_dim_amount = 1513;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_bg = 1514;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_edit_content_style = 1515;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_margin_vertical = 1516;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_max_width = 1517;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_menu_container_padding_bottom_when_action_exist = 1518;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_menu_container_padding_top_when_title_exist = 1519;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_menu_container_single_padding_vertical = 1520;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_menu_container_style = 1521;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_menu_item_check_drawable = 1522;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_menu_item_check_mark_margin_hor = 1523;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_menu_item_height = 1524;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_menu_item_mark_drawable = 1525;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_menu_item_style = 1526;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_message_content_style = 1527;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_min_width = 1528;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_negative_action_text_color = 1529;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_padding_horizontal = 1530;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_positive_action_text_color = 1531;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_radius = 1532;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_title_style = 1533;
        @androidx.annotation.AttrRes
        public static final int qmui_dialog_wrapper_style = 1534;
        @androidx.annotation.AttrRes
        public static final int qmui_equal_target_refresh_offset_to_refresh_view_height = 1535;
        @androidx.annotation.AttrRes
        public static final int qmui_expandedTitleGravity = 1536;
        @androidx.annotation.AttrRes
        public static final int qmui_expandedTitleMargin = 1537;
        @androidx.annotation.AttrRes
        public static final int qmui_expandedTitleMarginBottom = 1538;
        @androidx.annotation.AttrRes
        public static final int qmui_expandedTitleMarginEnd = 1539;
        @androidx.annotation.AttrRes
        public static final int qmui_expandedTitleMarginStart = 1540;
        @androidx.annotation.AttrRes
        public static final int qmui_expandedTitleMarginTop = 1541;
        @androidx.annotation.AttrRes
        public static final int qmui_expandedTitleTextAppearance = 1542;
        @androidx.annotation.AttrRes
        public static final int qmui_general_shadow_alpha = 1543;
        @androidx.annotation.AttrRes
        public static final int qmui_general_shadow_elevation = 1544;
        @androidx.annotation.AttrRes
        public static final int qmui_hideRadiusSide = 1545;
        @androidx.annotation.AttrRes
        public static final int qmui_icon_check_mark = 1546;
        @androidx.annotation.AttrRes
        public static final int qmui_isRadiusAdjustBounds = 1547;
        @androidx.annotation.AttrRes
        public static final int qmui_is_circle = 1548;
        @androidx.annotation.AttrRes
        public static final int qmui_is_oval = 1549;
        @androidx.annotation.AttrRes
        public static final int qmui_is_touch_select_mode_enabled = 1550;
        @androidx.annotation.AttrRes
        public static final int qmui_layout_collapseMode = 1551;
        @androidx.annotation.AttrRes
        public static final int qmui_layout_collapseParallaxMultiplier = 1552;
        @androidx.annotation.AttrRes
        public static final int qmui_layout_miniContentProtectionSize = 1553;
        @androidx.annotation.AttrRes
        public static final int qmui_layout_priority = 1554;
        @androidx.annotation.AttrRes
        public static final int qmui_leftDividerColor = 1555;
        @androidx.annotation.AttrRes
        public static final int qmui_leftDividerInsetBottom = 1556;
        @androidx.annotation.AttrRes
        public static final int qmui_leftDividerInsetTop = 1557;
        @androidx.annotation.AttrRes
        public static final int qmui_leftDividerWidth = 1558;
        @androidx.annotation.AttrRes
        public static final int qmui_linkBackgroundColor = 1559;
        @androidx.annotation.AttrRes
        public static final int qmui_linkColor = 1560;
        @androidx.annotation.AttrRes
        public static final int qmui_linkTextColor = 1561;
        /**
         * In the qmui_list_item_bg_with_border_* group, each _pressed variant is its own id and
         * does not always follow its base name directly. For example, bottom is 1562 and
         * bottom_pressed is 1565, because bottom_inset_left (1563) and its pressed form (1564)
         * sort in between.
         */
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_bg_with_border_bottom = 1562;
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_bg_with_border_bottom_inset_left = 1563;
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 1564;
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_bg_with_border_bottom_pressed = 1565;
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_bg_with_border_double = 1566;
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_bg_with_border_double_pressed = 1567;
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_bg_with_border_top = 1568;
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_bg_with_border_top_inset_left = 1569;
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 1570;
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_bg_with_border_top_pressed = 1571;
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_height = 1572;
        @androidx.annotation.AttrRes
        public static final int qmui_list_item_height_higher = 1573;
        @androidx.annotation.AttrRes
        public static final int qmui_loading_color = 1574;
        @androidx.annotation.AttrRes
        public static final int qmui_loading_size = 1575;
        @androidx.annotation.AttrRes
        public static final int qmui_loading_view_size = 1576;
        /**
         * qmui_maxNumber (1577) and qmui_max_value (1579) are separate constants. qmui_maxTextSize
         * (1578) sits between them because 'T' sorts before '_'.
         */
        @androidx.annotation.AttrRes
        public static final int qmui_maxNumber = 1577;
        @androidx.annotation.AttrRes
        public static final int qmui_maxTextSize = 1578;
        @androidx.annotation.AttrRes
        public static final int qmui_max_value = 1579;
        @androidx.annotation.AttrRes
        public static final int qmui_minTextSize = 1580;
        @androidx.annotation.AttrRes
        public static final int qmui_more_action_bg_color = 1581;
        @androidx.annotation.AttrRes
        public static final int qmui_more_action_color = 1582;
        @androidx.annotation.AttrRes
        public static final int qmui_more_action_text = 1583;
        @androidx.annotation.AttrRes
        public static final int qmui_orientation = 1584;
        @androidx.annotation.AttrRes
        public static final int qmui_outerNormalColor = 1585;
        @androidx.annotation.AttrRes
        public static final int qmui_outlineExcludePadding = 1586;
        @androidx.annotation.AttrRes
        public static final int qmui_outlineInsetBottom = 1587;
        @androidx.annotation.AttrRes
        public static final int qmui_outlineInsetLeft = 1588;
        @androidx.annotation.AttrRes
        public static final int qmui_outlineInsetRight = 1589;
        @androidx.annotation.AttrRes
        public static final int qmui_outlineInsetTop = 1590;
        @androidx.annotation.AttrRes
        public static final int qmui_paddingBottomWhenNotContent = 1591;
        @androidx.annotation.AttrRes
        public static final int qmui_paddingTopWhenNotTitle = 1592;
        @androidx.annotation.AttrRes
        public static final int qmui_popup_arrow_down = 1593;
        @androidx.annotation.AttrRes
        public static final int qmui_popup_arrow_down_margin_bottom = 1594;
        @androidx.annotation.AttrRes
        public static final int qmui_popup_arrow_up = 1595;
        @androidx.annotation.AttrRes
        public static final int qmui_popup_arrow_up_margin_top = 1596;
        @androidx.annotation.AttrRes
        public static final int qmui_popup_bg = 1597;
        @androidx.annotation.AttrRes
        public static final int qmui_progress_color = 1598;
        /**
         * The bare qmui_radius (1599) comes before qmui_radiusBottomLeft (1600) and
         * qmui_radiusBottomRight (1601).
         */
        @androidx.annotation.AttrRes
        public static final int qmui_radius = 1599;
        @androidx.annotation.AttrRes
        public static final int qmui_radiusBottomLeft = 1600;
        /**
         * 1601 is the highest value in this class. A field added after it without renumbering the
         * rest would take 1602 to keep the run gapless and unique.
         */
        @androidx.annotation.AttrRes
        public static final int qmui_radiusBottomRight = 1601;
    
		/**
     * This class holds 192 attribute ids, 2267 through 2458. Each one is one more than the one
     * before it, in ASCII order of name. For example, ucrop_artv_ratio_title is 2268 because it
     * sorts right after ttcIndex at 2267. Upper-case letters sort before lower-case ones and
     * before the underscore, so unSelectedIcon comes before unplayed_color and
     * useMaterialThemeColors comes before use_artwork. To keep that order when adding a name,
     * every constant after the new one has to be renumbered.
     */
        /**
         * The resource annotations have no effect at run time. They let lint report an int from
         * one nested class being passed where another kind of id is expected, such as an attr id
         * where an anim id is required. Because of that check, every field should carry the
         * annotation that matches its nested class.
         */
        @androidx.annotation.AttrRes
        public static final int ttcIndex = 2267;

        @androidx.annotation.AttrRes
        public static final int ucrop_artv_ratio_title = 2268;

        @androidx.annotation.AttrRes
        public static final int ucrop_artv_ratio_x = 2269;

        @androidx.annotation.AttrRes
        public static final int ucrop_artv_ratio_y = 2270;

        @androidx.annotation.AttrRes
        public static final int ucrop_aspect_ratio_x = 2271;

        @androidx.annotation.AttrRes
        public static final int ucrop_aspect_ratio_y = 2272;

        @androidx.annotation.AttrRes
        public static final int ucrop_circle_dimmed_layer = 2273;

        @androidx.annotation.AttrRes
        public static final int ucrop_dimmed_color = 2274;

        @androidx.annotation.AttrRes
        public static final int ucrop_frame_color = 2275;

        @androidx.annotation.AttrRes
        public static final int ucrop_frame_stroke_size = 2276;

        @androidx.annotation.AttrRes
        public static final int ucrop_grid_color = 2277;

        @androidx.annotation.AttrRes
        public static final int ucrop_grid_column_count = 2278;

        @androidx.annotation.AttrRes
        public static final int ucrop_grid_row_count = 2279;

        @androidx.annotation.AttrRes
        public static final int ucrop_grid_stroke_size = 2280;

        @androidx.annotation.AttrRes
        public static final int ucrop_show_frame = 2281;

        @androidx.annotation.AttrRes
        public static final int ucrop_show_grid = 2282;

        @androidx.annotation.AttrRes
        public static final int ucrop_show_oval_crop_frame = 2283;

        @androidx.annotation.AttrRes
        public static final int unSelectedIcon = 2284;

        @androidx.annotation.AttrRes
        public static final int unplayed_color = 2285;

        @androidx.annotation.AttrRes
        public static final int upDuration = 2286;

        /**
         * Names only need to be unique within one nested class. Callers always qualify them as
         * R2.attr.uri or R2.anim.x, so a short name like uri or values here cannot clash with a
         * field of the same name in anim or array.
         */
        @androidx.annotation.AttrRes
        public static final int uri = 2287;

        @androidx.annotation.AttrRes
        public static final int useCompatPadding = 2288;

        @androidx.annotation.AttrRes
        public static final int useMaterialThemeColors = 2289;

        @androidx.annotation.AttrRes
        public static final int use_artwork = 2290;

        @androidx.annotation.AttrRes
        public static final int use_controller = 2291;

        @androidx.annotation.AttrRes
        public static final int values = 2292;

        @androidx.annotation.AttrRes
        public static final int vcv_et_bg = 2293;

        @androidx.annotation.AttrRes
        public static final int vcv_et_cursor = 2294;

        @androidx.annotation.AttrRes
        public static final int vcv_et_inputType = 2295;

        @androidx.annotation.AttrRes
        public static final int vcv_et_number = 2296;

        @androidx.annotation.AttrRes
        public static final int vcv_et_text_color = 2297;

        @androidx.annotation.AttrRes
        public static final int vcv_et_text_size = 2298;

        @androidx.annotation.AttrRes
        public static final int vcv_et_width = 2299;

        @androidx.annotation.AttrRes
        public static final int verticalOffset = 2300;

        @androidx.annotation.AttrRes
        public static final int viewInflaterClass = 2301;

        @androidx.annotation.AttrRes
        public static final int viewTransitionMode = 2302;

        @androidx.annotation.AttrRes
        public static final int viewTransitionOnCross = 2303;

        @androidx.annotation.AttrRes
        public static final int viewTransitionOnNegativeCross = 2304;

        @androidx.annotation.AttrRes
        public static final int viewTransitionOnPositiveCross = 2305;

        @androidx.annotation.AttrRes
        public static final int view_god_category_visible = 2306;

        @androidx.annotation.AttrRes
        public static final int visibilityMode = 2307;

        @androidx.annotation.AttrRes
        public static final int visibleItems = 2308;

        @androidx.annotation.AttrRes
        public static final int voiceIcon = 2309;

        @androidx.annotation.AttrRes
        public static final int vpiCirclePageIndicatorStyle = 2310;

        @androidx.annotation.AttrRes
        public static final int vpiIconPageIndicatorStyle = 2311;

        @androidx.annotation.AttrRes
        public static final int vpiLinePageIndicatorStyle = 2312;

        @androidx.annotation.AttrRes
        public static final int vpiTabPageIndicatorStyle = 2313;

        @androidx.annotation.AttrRes
        public static final int vpiTabPageNoBottomIndicatorStyle = 2314;

        @androidx.annotation.AttrRes
        public static final int vpiTitlePageIndicatorStyle = 2315;

        @androidx.annotation.AttrRes
        public static final int vpiUnderlinePageIndicatorStyle = 2316;

        @androidx.annotation.AttrRes
        public static final int warmth = 2317;

        @androidx.annotation.AttrRes
        public static final int waveDecay = 2318;

        @androidx.annotation.AttrRes
        public static final int waveOffset = 2319;

        @androidx.annotation.AttrRes
        public static final int wavePeriod = 2320;

        @androidx.annotation.AttrRes
        public static final int wavePhase = 2321;

        @androidx.annotation.AttrRes
        public static final int waveShape = 2322;

        @androidx.annotation.AttrRes
        public static final int waveVariesBy = 2323;

        /**
         * The wbcf attributes with capitals after the prefix take 2324 through 2353. They come
         * before the wbcf_ ones at 2354 through 2359 because upper-case letters sort before the
         * underscore.
         */
        @androidx.annotation.AttrRes
        public static final int wbcfCustomDialogNoBtnTextColor = 2324;

        @androidx.annotation.AttrRes
        public static final int wbcfCustomDialogTextColor = 2325;

        @androidx.annotation.AttrRes
        public static final int wbcfCustomDialogTitleTextColor = 2326;

        @androidx.annotation.AttrRes
        public static final int wbcfCustomDialogYesBtnTextColor = 2327;

        @androidx.annotation.AttrRes
        public static final int wbcfCustomerLongTipBg = 2328;

        @androidx.annotation.AttrRes
        public static final int wbcfCustomerLongTipTextColor = 2329;

        @androidx.annotation.AttrRes
        public static final int wbcfFaceResultBgColor = 2330;

        @androidx.annotation.AttrRes
        public static final int wbcfFaceResultFailIcon = 2331;

        @androidx.annotation.AttrRes
        public static final int wbcfFaceResultSuccessIcon = 2332;

        @androidx.annotation.AttrRes
        public static final int wbcfFaceResultTitleColor = 2333;

        @androidx.annotation.AttrRes
        public static final int wbcfFaceVerifyBgColor = 2334;

        @androidx.annotation.AttrRes
        public static final int wbcfLightTipsColor = 2335;

        @androidx.annotation.AttrRes
        public static final int wbcfProtocolBBottomTextColor = 2336;

        @androidx.annotation.AttrRes
        public static final int wbcfProtocolBTitleBg = 2337;

        @androidx.annotation.AttrRes
        public static final int wbcfProtocolBTitleImg = 2338;

        @androidx.annotation.AttrRes
        public static final int wbcfProtocolBTitleTextColor = 2339;

        @androidx.annotation.AttrRes
        public static final int wbcfProtocolBtnTextColor = 2340;

        @androidx.annotation.AttrRes
        public static final int wbcfProtocolImage = 2341;

        @androidx.annotation.AttrRes
        public static final int wbcfProtocolNameTextColor = 2342;

        @androidx.annotation.AttrRes
        public static final int wbcfProtocolTextColor = 2343;

        @androidx.annotation.AttrRes
        public static final int wbcfProtocolTitleColor = 2344;

        @androidx.annotation.AttrRes
        public static final int wbcfReasonTextColor = 2345;

        @androidx.annotation.AttrRes
        public static final int wbcfResultBtnBg = 2346;

        @androidx.annotation.AttrRes
        public static final int wbcfResultQuitBtnTextColor = 2347;

        @androidx.annotation.AttrRes
        public static final int wbcfResultYesBtnBg = 2348;

        @androidx.annotation.AttrRes
        public static final int wbcfSdkBaseBlue = 2349;

        @androidx.annotation.AttrRes
        public static final int wbcfShelterColor = 2350;

        @androidx.annotation.AttrRes
        public static final int wbcfSmallNumColor = 2351;

        @androidx.annotation.AttrRes
        public static final int wbcfTitleBarBg = 2352;

        @androidx.annotation.AttrRes
        public static final int wbcfUploadTextColor = 2353;

        @androidx.annotation.AttrRes
        public static final int wbcf_bar_title = 2354;

        @androidx.annotation.AttrRes
        public static final int wbcf_left_image = 2355;

        @androidx.annotation.AttrRes
        public static final int wbcf_left_image_visible = 2356;

        @androidx.annotation.AttrRes
        public static final int wbcf_left_text = 2357;

        @androidx.annotation.AttrRes
        public static final int wbcf_right_image_visible = 2358;

        @androidx.annotation.AttrRes
        public static final int wbcf_right_text = 2359;

        @androidx.annotation.AttrRes
        public static final int windowActionBar = 2360;

        @androidx.annotation.AttrRes
        public static final int windowActionBarOverlay = 2361;

        @androidx.annotation.AttrRes
        public static final int windowActionModeOverlay = 2362;

        @androidx.annotation.AttrRes
        public static final int windowFixedHeightMajor = 2363;

        @androidx.annotation.AttrRes
        public static final int windowFixedHeightMinor = 2364;

        @androidx.annotation.AttrRes
        public static final int windowFixedWidthMajor = 2365;

        @androidx.annotation.AttrRes
        public static final int windowFixedWidthMinor = 2366;

        @androidx.annotation.AttrRes
        public static final int windowMinWidthMajor = 2367;

        @androidx.annotation.AttrRes
        public static final int windowMinWidthMinor = 2368;

        @androidx.annotation.AttrRes
        public static final int windowNoTitle = 2369;

        @androidx.annotation.AttrRes
        public static final int yearSelectedStyle = 2370;

        @androidx.annotation.AttrRes
        public static final int yearStyle = 2371;

        @androidx.annotation.AttrRes
        public static final int yearTodayStyle = 2372;

        /**
         * The yg_ attributes take 2373 through 2429, fifty-seven consecutive values, grouped only
         * by their shared prefix. For example, yg_marginAll is 2395 and yg_marginBottom is 2396,
         * because "All" sorts before "Bottom".
         */
        @androidx.annotation.AttrRes
        public static final int yg_alignContent = 2373;

        @androidx.annotation.AttrRes
        public static final int yg_alignItems = 2374;

        @androidx.annotation.AttrRes
        public static final int yg_alignSelf = 2375;

        @androidx.annotation.AttrRes
        public static final int yg_aspectRatio = 2376;

        @androidx.annotation.AttrRes
        public static final int yg_borderAll = 2377;

        @androidx.annotation.AttrRes
        public static final int yg_borderBottom = 2378;

        @androidx.annotation.AttrRes
        public static final int yg_borderEnd = 2379;

        @androidx.annotation.AttrRes
        public static final int yg_borderHorizontal = 2380;

        @androidx.annotation.AttrRes
        public static final int yg_borderLeft = 2381;

        @androidx.annotation.AttrRes
        public static final int yg_borderRight = 2382;

        @androidx.annotation.AttrRes
        public static final int yg_borderStart = 2383;

        @androidx.annotation.AttrRes
        public static final int yg_borderTop = 2384;

        @androidx.annotation.AttrRes
        public static final int yg_borderVertical = 2385;

        @androidx.annotation.AttrRes
        public static final int yg_direction = 2386;

        @androidx.annotation.AttrRes
        public static final int yg_display = 2387;

        @androidx.annotation.AttrRes
        public static final int yg_flex = 2388;

        @androidx.annotation.AttrRes
        public static final int yg_flexBasis = 2389;

        @androidx.annotation.AttrRes
        public static final int yg_flexDirection = 2390;

        @androidx.annotation.AttrRes
        public static final int yg_flexGrow = 2391;

        @androidx.annotation.AttrRes
        public static final int yg_flexShrink = 2392;

        @androidx.annotation.AttrRes
        public static final int yg_height = 2393;

        @androidx.annotation.AttrRes
        public static final int yg_justifyContent = 2394;

        @androidx.annotation.AttrRes
        public static final int yg_marginAll = 2395;

        @androidx.annotation.AttrRes
        public static final int yg_marginBottom = 2396;

        @androidx.annotation.AttrRes
        public static final int yg_marginEnd = 2397;

        @androidx.annotation.AttrRes
        public static final int yg_marginHorizontal = 2398;

        @androidx.annotation.AttrRes
        public static final int yg_marginLeft = 2399;

        @androidx.annotation.AttrRes
        public static final int yg_marginRight = 2400;

        @androidx.annotation.AttrRes
        public static final int yg_marginStart = 2401;

        @androidx.annotation.AttrRes
        public static final int yg_marginTop = 2402;

        @androidx.annotation.AttrRes
        public static final int yg_marginVertical = 2403;

        @androidx.annotation.AttrRes
        public static final int yg_maxHeight = 2404;

        @androidx.annotation.AttrRes
        public static final int yg_maxWidth = 2405;

        @androidx.annotation.AttrRes
        public static final int yg_minHeight = 2406;

        @androidx.annotation.AttrRes
        public static final int yg_minWidth = 2407;

        @androidx.annotation.AttrRes
        public static final int yg_overflow = 2408;

        @androidx.annotation.AttrRes
        public static final int yg_paddingAll = 2409;

        @androidx.annotation.AttrRes
        public static final int yg_paddingBottom = 2410;

        @androidx.annotation.AttrRes
        public static final int yg_paddingEnd = 2411;

        @androidx.annotation.AttrRes
        public static final int yg_paddingHorizontal = 2412;

        @androidx.annotation.AttrRes
        public static final int yg_paddingLeft = 2413;

        @androidx.annotation.AttrRes
        public static final int yg_paddingRight = 2414;

        @androidx.annotation.AttrRes
        public static final int yg_paddingStart = 2415;

        @androidx.annotation.AttrRes
        public static final int yg_paddingTop = 2416;

        @androidx.annotation.AttrRes
        public static final int yg_paddingVertical = 2417;

        @androidx.annotation.AttrRes
        public static final int yg_positionAll = 2418;

        @androidx.annotation.AttrRes
        public static final int yg_positionBottom = 2419;

        @androidx.annotation.AttrRes
        public static final int yg_positionEnd = 2420;

        @androidx.annotation.AttrRes
        public static final int yg_positionHorizontal = 2421;

        @androidx.annotation.AttrRes
        public static final int yg_positionLeft = 2422;

        @androidx.annotation.AttrRes
        public static final int yg_positionRight = 2423;

        @androidx.annotation.AttrRes
        public static final int yg_positionStart = 2424;

        @androidx.annotation.AttrRes
        public static final int yg_positionTop = 2425;

        @androidx.annotation.AttrRes
        public static final int yg_positionType = 2426;

        @androidx.annotation.AttrRes
        public static final int yg_positionVertical = 2427;

        @androidx.annotation.AttrRes
        public static final int yg_width = 2428;

        @androidx.annotation.AttrRes
        public static final int yg_wrap = 2429;

        @androidx.annotation.AttrRes
        public static final int zed_backColor = 2430;

        @androidx.annotation.AttrRes
        public static final int zed_backWidth = 2431;

        @androidx.annotation.AttrRes
        public static final int zed_isShowBack = 2432;

        @androidx.annotation.AttrRes
        public static final int zed_progColor = 2433;

        @androidx.annotation.AttrRes
        public static final int zed_progFirstColor = 2434;

        @androidx.annotation.AttrRes
        public static final int zed_progStartColor = 2435;

        @androidx.annotation.AttrRes
        public static final int zed_progWidth = 2436;

        @androidx.annotation.AttrRes
        public static final int zed_progress = 2437;

        @androidx.annotation.AttrRes
        public static final int zedui_indicatorSpace = 2438;

        @androidx.annotation.AttrRes
        public static final int zedui_normalColor = 2439;

        @androidx.annotation.AttrRes
        public static final int zedui_normalSize = 2440;

        @androidx.annotation.AttrRes
        public static final int zedui_normalStrokeColor = 2441;

        @androidx.annotation.AttrRes
        public static final int zedui_selectedColor = 2442;

        @androidx.annotation.AttrRes
        public static final int zedui_selectedStrokeColor = 2443;

        @androidx.annotation.AttrRes
        public static final int zface_background_color = 2444;

        @androidx.annotation.AttrRes
        public static final int zface_color_bg_width = 2445;

        @androidx.annotation.AttrRes
        public static final int zface_end_angle = 2446;

        @androidx.annotation.AttrRes
        public static final int zface_gradient_color_end = 2447;

        @androidx.annotation.AttrRes
        public static final int zface_gradient_color_start = 2448;

        @androidx.annotation.AttrRes
        public static final int zface_max = 2449;

        @androidx.annotation.AttrRes
        public static final int zface_progress_shader = 2450;

        @androidx.annotation.AttrRes
        public static final int zface_round_color = 2451;

        @androidx.annotation.AttrRes
        public static final int zface_round_progress_color = 2452;

        @androidx.annotation.AttrRes
        public static final int zface_round_width = 2453;

        @androidx.annotation.AttrRes
        public static final int zface_start_angle = 2454;

        @androidx.annotation.AttrRes
        public static final int zface_style = 2455;

        @androidx.annotation.AttrRes
        public static final int zface_text_color = 2456;

        @androidx.annotation.AttrRes
        public static final int zface_text_is_displayable = 2457;

        /**
         * At 2458, zface_text_size closes the attr run. Any name sorting after it would extend the
         * run at the end without shifting earlier values.
         */
        @androidx.annotation.AttrRes
        public static final int zface_text_size = 2458;

    
	}
    /**
     * This class holds four array ids, 129 through 132, continuing from where anim ends. A new id
     * here must not reuse 1 through 132 or 2267 through 2458, because the constants in this class
     * already hold those numbers. Two equal values used as labels in one switch would be a
     * duplicate case label and would not compile.
     */
    
	public static final class array {
        /**
         * These are ArrayRes ids, so lint accepts them where an array resource is expected but
         * rejects them where an attribute or animation id is expected.
         */
        @androidx.annotation.ArrayRes
        public static final int express_pay_words = 129;

        @androidx.annotation.ArrayRes
        public static final int ptr_loading_colors = 130;

        @androidx.annotation.ArrayRes
        public static final int refresh_loading_colors = 131;

        @androidx.annotation.ArrayRes
        public static final int week = 132;

    
	}
    /**
     * This class holds 128 animation ids, 1 through 128, also one apart in ASCII order of name.
     * The last one, zedui_ucrop_loader_circle_scale at 128, is followed directly by the first
     * array id, 129. So no anim value equals an array value, and a switch can mix constants from
     * both classes.
     */
    
	public static final class anim {
        /**
         * These are AnimRes ids, so lint accepts them where an animation resource is expected. An
         * id from attr or array passed to such a parameter is reported even though the number
         * itself is a valid int.
         */
        @androidx.annotation.AnimRes
        public static final int abc_fade_in = 1;

        @androidx.annotation.AnimRes
        public static final int abc_fade_out = 2;

        @androidx.annotation.AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;

        @androidx.annotation.AnimRes
        public static final int abc_popup_enter = 4;

        @androidx.annotation.AnimRes
        public static final int abc_popup_exit = 5;

        @androidx.annotation.AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;

        @androidx.annotation.AnimRes
        public static final int abc_slide_in_bottom = 7;

        @androidx.annotation.AnimRes
        public static final int abc_slide_in_top = 8;

        @androidx.annotation.AnimRes
        public static final int abc_slide_out_bottom = 9;

        @androidx.annotation.AnimRes
        public static final int abc_slide_out_top = 10;

        @androidx.annotation.AnimRes
        public static final int abc_tooltip_enter = 11;

        @androidx.annotation.AnimRes
        public static final int abc_tooltip_exit = 12;

        /**
         * activity_bottom_in (13), activity_bottom_out (14) and activity_stay (15) are separate
         * from ip_activity_bottom_in (71) and luxalbum_activity_bottom_in (90). Similar endings do
         * not mean shared values.
         */
        @androidx.annotation.AnimRes
        public static final int activity_bottom_in = 13;

        @androidx.annotation.AnimRes
        public static final int activity_bottom_out = 14;

        @androidx.annotation.AnimRes
        public static final int activity_stay = 15;

        @androidx.annotation.AnimRes
        public static final int album_pop_in = 16;

        @androidx.annotation.AnimRes
        public static final int album_pop_out = 17;

        @androidx.annotation.AnimRes
        public static final int alpha_hide = 18;

        @androidx.annotation.AnimRes
        public static final int alpha_show = 19;

        @androidx.annotation.AnimRes
        public static final int anim_translate_in = 20;

        @androidx.annotation.AnimRes
        public static final int anim_translate_out = 21;

        @androidx.annotation.AnimRes
        public static final int basepopup_fade_in = 22;

        @androidx.annotation.AnimRes
        public static final int basepopup_fade_out = 23;

        @androidx.annotation.AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 24;

        @androidx.annotation.AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 25;

        @androidx.annotation.AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 26;

        @androidx.annotation.AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 27;

        @androidx.annotation.AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 28;

        @androidx.annotation.AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 29;

        @androidx.annotation.AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 30;

        @androidx.annotation.AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 31;

        @androidx.annotation.AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 32;

        @androidx.annotation.AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 33;

        @androidx.annotation.AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 34;

        @androidx.annotation.AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 35;

        @androidx.annotation.AnimRes
        public static final int cycle_2 = 36;

        @androidx.annotation.AnimRes
        public static final int decelerate_cubic = 37;

        @androidx.annotation.AnimRes
        public static final int decelerate_factor_interpolator = 38;

        @androidx.annotation.AnimRes
        public static final int decelerate_low_factor_interpolator = 39;

        @androidx.annotation.AnimRes
        public static final int design_bottom_sheet_slide_in = 40;

        @androidx.annotation.AnimRes
        public static final int design_bottom_sheet_slide_out = 41;

        @androidx.annotation.AnimRes
        public static final int design_snackbar_in = 42;

        @androidx.annotation.AnimRes
        public static final int design_snackbar_out = 43;

        @androidx.annotation.AnimRes
        public static final int dialog_center_enter = 44;

        @androidx.annotation.AnimRes
        public static final int dialog_center_exit = 45;

        @androidx.annotation.AnimRes
        public static final int dialog_enter = 46;

        @androidx.annotation.AnimRes
        public static final int dialog_exit = 47;

        @androidx.annotation.AnimRes
        public static final int display_view_setting_slide_in = 48;

        @androidx.annotation.AnimRes
        public static final int display_view_setting_slide_out = 49;

        @androidx.annotation.AnimRes
        public static final int dub_home_play_loading = 50;

        @androidx.annotation.AnimRes
        public static final int entp_dialog_in = 51;

        @androidx.annotation.AnimRes
        public static final int entp_dialog_out = 52;

        @androidx.annotation.AnimRes
        public static final int entp_dialog_top_in = 53;

        @androidx.annotation.AnimRes
        public static final int entp_dialog_top_out = 54;

        @androidx.annotation.AnimRes
        public static final int ents_rotate_anim = 55;

        @androidx.annotation.AnimRes
        public static final int fragment_close_enter = 56;

        @androidx.annotation.AnimRes
        public static final int fragment_close_exit = 57;

        @androidx.annotation.AnimRes
        public static final int fragment_fade_enter = 58;

        @androidx.annotation.AnimRes
        public static final int fragment_fade_exit = 59;

        @androidx.annotation.AnimRes
        public static final int fragment_fast_out_extra_slow_in = 60;

        @androidx.annotation.AnimRes
        public static final int fragment_open_enter = 61;

        @androidx.annotation.AnimRes
        public static final int fragment_open_exit = 62;

        @androidx.annotation.AnimRes
        public static final int grow_from_bottom = 63;

        @androidx.annotation.AnimRes
        public static final int grow_from_bottomleft_to_topright = 64;

        @androidx.annotation.AnimRes
        public static final int grow_from_bottomright_to_topleft = 65;

        @androidx.annotation.AnimRes
        public static final int grow_from_top = 66;

        @androidx.annotation.AnimRes
        public static final int grow_from_topleft_to_bottomright = 67;

        @androidx.annotation.AnimRes
        public static final int grow_from_topright_to_bottomleft = 68;

        @androidx.annotation.AnimRes
        public static final int input_action_more = 69;

        @androidx.annotation.AnimRes
        public static final int input_action_more_rever = 70;

        @androidx.annotation.AnimRes
        public static final int ip_activity_bottom_in = 71;

        @androidx.annotation.AnimRes
        public static final int ip_activity_bottom_out = 72;

        @androidx.annotation.AnimRes
        public static final int ip_activity_stay = 73;

        @androidx.annotation.AnimRes
        public static final int lux_design_snackbar_in = 74;

        @androidx.annotation.AnimRes
        public static final int lux_design_snackbar_out = 75;

        @androidx.annotation.AnimRes
        public static final int lux_dialog_bottom_in = 76;

        @androidx.annotation.AnimRes
        public static final int lux_dialog_bottom_out = 77;

        @androidx.annotation.AnimRes
        public static final int lux_dialog_left_in = 78;

        @androidx.annotation.AnimRes
        public static final int lux_dialog_left_out = 79;

        @androidx.annotation.AnimRes
        public static final int lux_dialog_right_int = 80;

        @androidx.annotation.AnimRes
        public static final int lux_dialog_right_out = 81;

        @androidx.annotation.AnimRes
        public static final int lux_dialog_scale_center_in = 82;

        @androidx.annotation.AnimRes
        public static final int lux_dialog_scale_center_out = 83;

        @androidx.annotation.AnimRes
        public static final int lux_dialog_top_in = 84;

        @androidx.annotation.AnimRes
        public static final int lux_dialog_top_out = 85;

        @androidx.annotation.AnimRes
        public static final int lux_filter_mask_in = 86;

        @androidx.annotation.AnimRes
        public static final int lux_filter_mask_out = 87;

        @androidx.annotation.AnimRes
        public static final int lux_filter_menu_in = 88;

        @androidx.annotation.AnimRes
        public static final int lux_filter_menu_out = 89;

        @androidx.annotation.AnimRes
        public static final int luxalbum_activity_bottom_in = 90;

        @androidx.annotation.AnimRes
        public static final int luxalbum_activity_bottom_out = 91;

        @androidx.annotation.AnimRes
        public static final int luxalbum_activity_fade_in = 92;

        @androidx.annotation.AnimRes
        public static final int luxalbum_activity_fade_out = 93;

        @androidx.annotation.AnimRes
        public static final int luxalbum_activity_stay = 94;

        @androidx.annotation.AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 95;

        @androidx.annotation.AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 96;

        @androidx.annotation.AnimRes
        public static final int mtrl_card_lowers_interpolator = 97;

        @androidx.annotation.AnimRes
        public static final int nav_default_enter_anim = 98;

        @androidx.annotation.AnimRes
        public static final int nav_default_exit_anim = 99;

        @androidx.annotation.AnimRes
        public static final int nav_default_pop_enter_anim = 100;

        @androidx.annotation.AnimRes
        public static final int nav_default_pop_exit_anim = 101;

        @androidx.annotation.AnimRes
        public static final int popup_enter = 102;

        @androidx.annotation.AnimRes
        public static final int popup_exit = 103;

        @androidx.annotation.AnimRes
        public static final int push_left_in = 104;

        @androidx.annotation.AnimRes
        public static final int push_left_out = 105;

        @androidx.annotation.AnimRes
        public static final int push_right_in = 106;

        @androidx.annotation.AnimRes
        public static final int push_right_out = 107;

        @androidx.annotation.AnimRes
        public static final int shrink_from_bottom = 108;

        @androidx.annotation.AnimRes
        public static final int shrink_from_bottomleft_to_topright = 109;

        @androidx.annotation.AnimRes
        public static final int shrink_from_bottomright_to_topleft = 110;

        @androidx.annotation.AnimRes
        public static final int shrink_from_top = 111;

        @androidx.annotation.AnimRes
        public static final int shrink_from_topleft_to_bottomright = 112;

        @androidx.annotation.AnimRes
        public static final int shrink_from_topright_to_bottomleft = 113;

        @androidx.annotation.AnimRes
        public static final int slide_in = 114;

        @androidx.annotation.AnimRes
        public static final int slide_in_hce = 115;

        @androidx.annotation.AnimRes
        public static final int slide_out = 116;

        @androidx.annotation.AnimRes
        public static final int st_aboutme_dialog_center_enter = 117;

        @androidx.annotation.AnimRes
        public static final int st_aboutme_dialog_center_exit = 118;

        @androidx.annotation.AnimRes
        public static final int tooltip_enter = 119;

        @androidx.annotation.AnimRes
        public static final int tooltip_exit = 120;

        /**
         * ucrop_loader_circle_path (121) and ucrop_loader_circle_scale (122) sit next to each
         * other only because of name order. Nothing in the numbering ties the two together beyond
         * that.
         */
        @androidx.annotation.AnimRes
        public static final int ucrop_loader_circle_path = 121;

        @androidx.annotation.AnimRes
        public static final int ucrop_loader_circle_scale = 122;

        @androidx.annotation.AnimRes
        public static final int up_down_shape = 123;

        @androidx.annotation.AnimRes
        public static final int v_fragment_enter = 124;

        @androidx.annotation.AnimRes
        public static final int v_fragment_exit = 125;

        @androidx.annotation.AnimRes
        public static final int voice_border_animator = 126;

        /**
         * zedui_ucrop_loader_circle_path (127) and ucrop_loader_circle_path (121) differ only by
         * prefix but are separate constants with different numbers. Code that refers to one does
         * not pick up the other.
         */
        @androidx.annotation.AnimRes
        public static final int zedui_ucrop_loader_circle_path = 127;

        /**
         * Like the pair above, zedui_ucrop_loader_circle_scale (128) is distinct from
         * ucrop_loader_circle_scale (122). At 128 this is also the highest anim value shown.
         */
        @androidx.annotation.AnimRes
        public static final int zedui_ucrop_loader_circle_scale = 128;

    
	}
}
