/*
 * Holds integer resource identifiers as named constants, grouped by resource kind into five nested
 * classes: styleable, style, layout, color and dimen. Every field is a public static final int
 * with a literal initializer, so each is a compile-time constant. Java copies the value into any
 * class that reads it, and accepts it in case labels and annotation elements. Each field carries
 * the matching androidx.annotation marker, so Android lint can flag a number of one resource kind
 * passed where another kind is expected. There are no methods, no mutable state and no required
 * call order; code only reads the fields by name.
 */
package com.zalvozo.basicroom;

import androidx.annotation.StyleableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Top-level holder whose only members are the five nested classes; a value is reached as
 * R2.kind.name, for example R2.layout.tooltip. Every constant is inlined into the classes that
 * read it, so changing a number here takes effect only in code that is recompiled against the new
 * value. Nothing here checks a number: a wrong value compiles cleanly and only shows up when the
 * resource is looked up.
 */
public final class R2 {
  
	/**
	 * Constants for styleable attributes, named Prefix_attribute. The same attribute name under
	 * two prefixes gets two distinct numbers: ActionBar_elevation is 9170 while
	 * AppBarLayout_elevation is 9225. A lookup must therefore use the constant of the exact prefix
	 * being read. Within most runs, values rise with declaration order. A few Layout sub-groups
	 * are declared out of numeric order; those are noted where they occur.
	 */
	public static final class styleable {
    /**
     * The AbstractWheelView run is nine consecutive numbers, from 9149 for isAllVisible to 9157
     * for visibleItems: 9157 - 9149 = 8, plus the first. Fields are declared in name order, so
     * each next field is one higher.
     */
    @StyleableRes
    public static final int AbstractWheelView_isAllVisible = 9149;

    @StyleableRes
    public static final int AbstractWheelView_isCyclic = 9150;

    @StyleableRes
    public static final int AbstractWheelView_itemOffsetPercent = 9151;

    @StyleableRes
    public static final int AbstractWheelView_itemsDimmedAlpha = 9152;

    @StyleableRes
    public static final int AbstractWheelView_itemsPadding = 9153;

    @StyleableRes
    public static final int AbstractWheelView_selectionDivider = 9154;

    @StyleableRes
    public static final int AbstractWheelView_selectionDividerActiveAlpha = 9155;

    @StyleableRes
    public static final int AbstractWheelView_selectionDividerDimmedAlpha = 9156;

    @StyleableRes
    public static final int AbstractWheelView_visibleItems = 9157;

    /**
     * ActionBar attributes run from 9158 to 9186 in name order, 29 values. Names such as
     * contentInsetStart also appear under Toolbar, where Toolbar_contentInsetStart is 11348. The
     * two numbers are unrelated, so mixing them up compiles without complaint and yields the other
     * prefix's value.
     */
    @StyleableRes
    public static final int ActionBar_background = 9158;

    @StyleableRes
    public static final int ActionBar_backgroundSplit = 9159;

    @StyleableRes
    public static final int ActionBar_backgroundStacked = 9160;

    @StyleableRes
    public static final int ActionBar_contentInsetEnd = 9161;

    @StyleableRes
    public static final int ActionBar_contentInsetEndWithActions = 9162;

    @StyleableRes
    public static final int ActionBar_contentInsetLeft = 9163;

    @StyleableRes
    public static final int ActionBar_contentInsetRight = 9164;

    @StyleableRes
    public static final int ActionBar_contentInsetStart = 9165;

    @StyleableRes
    public static final int ActionBar_contentInsetStartWithNavigation = 9166;

    @StyleableRes
    public static final int ActionBar_customNavigationLayout = 9167;

    @StyleableRes
    public static final int ActionBar_displayOptions = 9168;

    @StyleableRes
    public static final int ActionBar_divider = 9169;

    @StyleableRes
    public static final int ActionBar_elevation = 9170;

    @StyleableRes
    public static final int ActionBar_height = 9171;

    @StyleableRes
    public static final int ActionBar_hideOnContentScroll = 9172;

    @StyleableRes
    public static final int ActionBar_homeAsUpIndicator = 9173;

    @StyleableRes
    public static final int ActionBar_homeLayout = 9174;

    @StyleableRes
    public static final int ActionBar_icon = 9175;

    @StyleableRes
    public static final int ActionBar_indeterminateProgressStyle = 9176;

    @StyleableRes
    public static final int ActionBar_itemPadding = 9177;

    @StyleableRes
    public static final int ActionBar_logo = 9178;

    @StyleableRes
    public static final int ActionBar_navigationMode = 9179;

    @StyleableRes
    public static final int ActionBar_popupTheme = 9180;

    @StyleableRes
    public static final int ActionBar_progressBarPadding = 9181;

    @StyleableRes
    public static final int ActionBar_progressBarStyle = 9182;

    @StyleableRes
    public static final int ActionBar_subtitle = 9183;

    @StyleableRes
    public static final int ActionBar_subtitleTextStyle = 9184;

    @StyleableRes
    public static final int ActionBar_title = 9185;

    @StyleableRes
    public static final int ActionBar_titleTextStyle = 9186;

    /**
     * A prefix with a single attribute, such as ActionBarLayout (9187) or ActionMenuItemView
     * (9188), still gets its own number, one past the previous field. Field names that include
     * android_ mark an attribute from the platform namespace. The marker keeps those names apart
     * from a plain attribute of the same name; FontFamilyFont_android_font (10177) and
     * FontFamilyFont_font (10182) are one such pair.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 9187;

    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 9188;

    /**
     * ActionMode repeats several ActionBar attribute names with its own numbers.
     * ActionMode_background is 9189 against ActionBar_background at 9158, and ActionMode_height is
     * 9192 against ActionBar_height at 9171.
     */
    @StyleableRes
    public static final int ActionMode_background = 9189;

    @StyleableRes
    public static final int ActionMode_backgroundSplit = 9190;

    @StyleableRes
    public static final int ActionMode_closeItemLayout = 9191;

    @StyleableRes
    public static final int ActionMode_height = 9192;

    @StyleableRes
    public static final int ActionMode_subtitleTextStyle = 9193;

    @StyleableRes
    public static final int ActionMode_titleTextStyle = 9194;

    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9195;

    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 9196;

    /**
     * ActivityNavigator holds 9197 to 9201. Its android_name (9198) is distinct from
     * DialogFragmentNavigator_android_name (10066) and FragmentNavigator_android_name (10196), so
     * each navigator prefix must be read with its own constant.
     */
    @StyleableRes
    public static final int ActivityNavigator_action = 9197;

    @StyleableRes
    public static final int ActivityNavigator_android_name = 9198;

    @StyleableRes
    public static final int ActivityNavigator_data = 9199;

    @StyleableRes
    public static final int ActivityNavigator_dataPattern = 9200;

    @StyleableRes
    public static final int ActivityNavigator_targetPackage = 9201;

    /**
     * Fields within each prefix are ordered by plain character comparison of the name. That is why
     * android_layout (9202) precedes buttonIconDimen (9203), and why the AlertDialog run ends with
     * singleChoiceItemLayout at 9209.
     */
    @StyleableRes
    public static final int AlertDialog_android_layout = 9202;

    @StyleableRes
    public static final int AlertDialog_buttonIconDimen = 9203;

    @StyleableRes
    public static final int AlertDialog_buttonPanelSideLayout = 9204;

    @StyleableRes
    public static final int AlertDialog_listItemLayout = 9205;

    @StyleableRes
    public static final int AlertDialog_listLayout = 9206;

    @StyleableRes
    public static final int AlertDialog_multiChoiceItemLayout = 9207;

    @StyleableRes
    public static final int AlertDialog_showTitle = 9208;

    @StyleableRes
    public static final int AlertDialog_singleChoiceItemLayout = 9209;

    /**
     * The six AnimatedStateListDrawableCompat attributes (9210 to 9215) share their suffixes with
     * StateListDrawable (11204 to 11209). For example, android_dither is 9211 here and 11205
     * there. Code that uses one prefix's constant in place of the other's compiles but passes a
     * different number.
     */
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 9210;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_dither = 9211;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9212;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9213;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9214;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_visible = 9215;

    /**
     * The Item and Transition sub-prefixes follow directly: Item holds 9216 and 9217, and
     * Transition holds 9218 to 9221. Item_android_drawable (9216) and Transition_android_drawable
     * (9218) are separate numbers despite the shared suffix.
     */
    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_drawable = 9216;

    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_id = 9217;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_drawable = 9218;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_fromId = 9219;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_reversible = 9220;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_toId = 9221;

    /**
     * AppBarLayout fields are declared in plain character order, where uppercase Layout sorts
     * before lowercase liftOnScroll. So the two AppBarLayout_Layout fields appear between expanded
     * (9226) and liftOnScroll (9227), yet they carry 9234 and 9235. Numbers here do not rise with
     * source position; find a value by its name, not by counting lines.
     */
    @StyleableRes
    public static final int AppBarLayout_android_background = 9222;

    @StyleableRes
    public static final int AppBarLayout_android_keyboardNavigationCluster = 9223;

    @StyleableRes
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 9224;

    @StyleableRes
    public static final int AppBarLayout_elevation = 9225;

    @StyleableRes
    public static final int AppBarLayout_expanded = 9226;

    /**
     * A worked check of the ordering. This field is declared right after AppBarLayout_expanded,
     * which is 9226, yet it is 9234, eight higher. The numbers continue after the four
     * AppBarLayoutStates values (9230 to 9233), not after expanded.
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 9234;

    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9235;

    /**
     * Numbering resumes from expanded here: 9226 + 1 = 9227 for liftOnScroll, then 9228 and 9229.
     * That leaves 9230 onward to AppBarLayoutStates.
     */
    @StyleableRes
    public static final int AppBarLayout_liftOnScroll = 9227;

    @StyleableRes
    public static final int AppBarLayout_liftOnScrollTargetViewId = 9228;

    @StyleableRes
    public static final int AppBarLayout_statusBarForeground = 9229;

    /**
     * The four state_ attributes take 9230 to 9233. They sit between
     * AppBarLayout_statusBarForeground (9229) and AppBarLayout_Layout_layout_scrollFlags (9234).
     */
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 9230;

    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 9231;

    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 9232;

    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 9233;

    /**
     * android_src (9236) and srcCompat (9237) are separate constants one apart; the tint pair
     * follows at 9238 and 9239.
     */
    @StyleableRes
    public static final int AppCompatImageView_android_src = 9236;

    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 9237;

    @StyleableRes
    public static final int AppCompatImageView_tint = 9238;

    @StyleableRes
    public static final int AppCompatImageView_tintMode = 9239;

    /**
     * AppCompatSeekBar occupies 9240 to 9243. Its android_thumb value (9240) is distinct from
     * SwitchCompat_android_thumb (11216).
     */
    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 9240;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 9241;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 9242;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 9243;

    /**
     * AppCompatTextHelper holds seven android_ attributes, 9244 to 9250. Its
     * android_textAppearance (9250) differs from AppCompatTextView_android_textAppearance (9251)
     * directly after it. It also differs from the same suffix under MaterialTextView (10566),
     * ThemeEnforcement (11336) and Tooltip (11374).
     */
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableBottom = 9244;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableEnd = 9245;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableLeft = 9246;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableRight = 9247;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableStart = 9248;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableTop = 9249;

    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 9250;

    /**
     * AppCompatTextView spans 9251 to 9271, 21 values. The drawable...Compat attributes (9257 to
     * 9264) are interleaved with drawableTint and drawableTintMode (9262, 9263), because the run
     * follows name order rather than grouping by meaning.
     */
    @StyleableRes
    public static final int AppCompatTextView_android_textAppearance = 9251;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMaxTextSize = 9252;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMinTextSize = 9253;

    @StyleableRes
    public static final int AppCompatTextView_autoSizePresetSizes = 9254;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeStepGranularity = 9255;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeTextType = 9256;

    @StyleableRes
    public static final int AppCompatTextView_drawableBottomCompat = 9257;

    @StyleableRes
    public static final int AppCompatTextView_drawableEndCompat = 9258;

    @StyleableRes
    public static final int AppCompatTextView_drawableLeftCompat = 9259;

    @StyleableRes
    public static final int AppCompatTextView_drawableRightCompat = 9260;

    @StyleableRes
    public static final int AppCompatTextView_drawableStartCompat = 9261;

    @StyleableRes
    public static final int AppCompatTextView_drawableTint = 9262;

    @StyleableRes
    public static final int AppCompatTextView_drawableTintMode = 9263;

    @StyleableRes
    public static final int AppCompatTextView_drawableTopCompat = 9264;

    @StyleableRes
    public static final int AppCompatTextView_firstBaselineToTopHeight = 9265;

    @StyleableRes
    public static final int AppCompatTextView_fontFamily = 9266;

    @StyleableRes
    public static final int AppCompatTextView_fontVariationSettings = 9267;

    @StyleableRes
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 9268;

    @StyleableRes
    public static final int AppCompatTextView_lineHeight = 9269;

    @StyleableRes
    public static final int AppCompatTextView_textAllCaps = 9270;

    @StyleableRes
    public static final int AppCompatTextView_textLocale = 9271;

    /**
     * AppCompatTheme is one of the longest runs, from 9272 for actionBarDivider to 9395 for
     * windowFixedWidthMinor: 124 values in name order. Several names repeat elsewhere with other
     * numbers. For example, colorPrimary is 9329 here and 10521 under MaterialComponentsTheme.
     */
    @StyleableRes
    public static final int AppCompatTheme_actionBarDivider = 9272;

    @StyleableRes
    public static final int AppCompatTheme_actionBarItemBackground = 9273;

    @StyleableRes
    public static final int AppCompatTheme_actionBarPopupTheme = 9274;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSize = 9275;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSplitStyle = 9276;

    @StyleableRes
    public static final int AppCompatTheme_actionBarStyle = 9277;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabBarStyle = 9278;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabStyle = 9279;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabTextStyle = 9280;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTheme = 9281;

    @StyleableRes
    public static final int AppCompatTheme_actionBarWidgetTheme = 9282;

    @StyleableRes
    public static final int AppCompatTheme_actionButtonStyle = 9283;

    @StyleableRes
    public static final int AppCompatTheme_actionDropDownStyle = 9284;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextAppearance = 9285;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextColor = 9286;

    @StyleableRes
    public static final int AppCompatTheme_actionModeBackground = 9287;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 9288;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseContentDescription = 9289;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseDrawable = 9290;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCopyDrawable = 9291;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCutDrawable = 9292;

    @StyleableRes
    public static final int AppCompatTheme_actionModeFindDrawable = 9293;

    @StyleableRes
    public static final int AppCompatTheme_actionModePasteDrawable = 9294;

    @StyleableRes
    public static final int AppCompatTheme_actionModePopupWindowStyle = 9295;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 9296;

    @StyleableRes
    public static final int AppCompatTheme_actionModeShareDrawable = 9297;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSplitBackground = 9298;

    @StyleableRes
    public static final int AppCompatTheme_actionModeStyle = 9299;

    @StyleableRes
    public static final int AppCompatTheme_actionModeTheme = 9300;

    @StyleableRes
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 9301;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowButtonStyle = 9302;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowMenuStyle = 9303;

    @StyleableRes
    public static final int AppCompatTheme_activityChooserViewStyle = 9304;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9305;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogCenterButtons = 9306;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogStyle = 9307;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogTheme = 9308;

    /**
     * The two android_ window entries sit at 9309 and 9310 in the middle of the theme run rather
     * than at its start. Sorting compares alertDialogTheme and android_... character by character,
     * and l precedes n, so alertDialogTheme (9308) comes first.
     */
    @StyleableRes
    public static final int AppCompatTheme_android_windowAnimationStyle = 9309;

    @StyleableRes
    public static final int AppCompatTheme_android_windowIsFloating = 9310;

    @StyleableRes
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 9311;

    @StyleableRes
    public static final int AppCompatTheme_borderlessButtonStyle = 9312;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarButtonStyle = 9313;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9314;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9315;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9316;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarStyle = 9317;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyle = 9318;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyleSmall = 9319;

    @StyleableRes
    public static final int AppCompatTheme_checkboxStyle = 9320;

    @StyleableRes
    public static final int AppCompatTheme_checkedTextViewStyle = 9321;

    /**
     * colorAccent through colorSwitchThumbNormal occupy 9322 to 9331. MaterialComponentsTheme has
     * its own colorAccent (10519), colorBackgroundFloating (10520), colorPrimary (10521) and
     * colorPrimaryDark (10522).
     */
    @StyleableRes
    public static final int AppCompatTheme_colorAccent = 9322;

    @StyleableRes
    public static final int AppCompatTheme_colorBackgroundFloating = 9323;

    @StyleableRes
    public static final int AppCompatTheme_colorButtonNormal = 9324;

    @StyleableRes
    public static final int AppCompatTheme_colorControlActivated = 9325;

    @StyleableRes
    public static final int AppCompatTheme_colorControlHighlight = 9326;

    @StyleableRes
    public static final int AppCompatTheme_colorControlNormal = 9327;

    @StyleableRes
    public static final int AppCompatTheme_colorError = 9328;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimary = 9329;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimaryDark = 9330;

    @StyleableRes
    public static final int AppCompatTheme_colorSwitchThumbNormal = 9331;

    @StyleableRes
    public static final int AppCompatTheme_controlBackground = 9332;

    @StyleableRes
    public static final int AppCompatTheme_dialogCornerRadius = 9333;

    @StyleableRes
    public static final int AppCompatTheme_dialogPreferredPadding = 9334;

    @StyleableRes
    public static final int AppCompatTheme_dialogTheme = 9335;

    @StyleableRes
    public static final int AppCompatTheme_dividerHorizontal = 9336;

    @StyleableRes
    public static final int AppCompatTheme_dividerVertical = 9337;

    @StyleableRes
    public static final int AppCompatTheme_dropDownListViewStyle = 9338;

    @StyleableRes
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9339;

    @StyleableRes
    public static final int AppCompatTheme_editTextBackground = 9340;

    @StyleableRes
    public static final int AppCompatTheme_editTextColor = 9341;

    @StyleableRes
    public static final int AppCompatTheme_editTextStyle = 9342;

    /**
     * AppCompatTheme_homeAsUpIndicator (9343) and ActionBar_homeAsUpIndicator (9173) are different
     * constants for the same attribute name, so the prefix decides which number a lookup uses.
     */
    @StyleableRes
    public static final int AppCompatTheme_homeAsUpIndicator = 9343;

    @StyleableRes
    public static final int AppCompatTheme_imageButtonStyle = 9344;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9345;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9346;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9347;

    @StyleableRes
    public static final int AppCompatTheme_listDividerAlertDialog = 9348;

    @StyleableRes
    public static final int AppCompatTheme_listMenuViewStyle = 9349;

    @StyleableRes
    public static final int AppCompatTheme_listPopupWindowStyle = 9350;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeight = 9351;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 9352;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 9353;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9354;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9355;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 9356;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 9357;

    @StyleableRes
    public static final int AppCompatTheme_panelBackground = 9358;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListTheme = 9359;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListWidth = 9360;

    @StyleableRes
    public static final int AppCompatTheme_popupMenuStyle = 9361;

    @StyleableRes
    public static final int AppCompatTheme_popupWindowStyle = 9362;

    @StyleableRes
    public static final int AppCompatTheme_radioButtonStyle = 9363;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyle = 9364;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleIndicator = 9365;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleSmall = 9366;

    @StyleableRes
    public static final int AppCompatTheme_searchViewStyle = 9367;

    @StyleableRes
    public static final int AppCompatTheme_seekBarStyle = 9368;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackground = 9369;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9370;

    @StyleableRes
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 9371;

    @StyleableRes
    public static final int AppCompatTheme_spinnerStyle = 9372;

    @StyleableRes
    public static final int AppCompatTheme_switchStyle = 9373;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9374;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItem = 9375;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 9376;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSmall = 9377;

    @StyleableRes
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9378;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9379;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9380;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9381;

    @StyleableRes
    public static final int AppCompatTheme_textColorAlertDialogListItem = 9382;

    @StyleableRes
    public static final int AppCompatTheme_textColorSearchUrl = 9383;

    @StyleableRes
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9384;

    @StyleableRes
    public static final int AppCompatTheme_toolbarStyle = 9385;

    @StyleableRes
    public static final int AppCompatTheme_tooltipForegroundColor = 9386;

    @StyleableRes
    public static final int AppCompatTheme_tooltipFrameBackground = 9387;

    @StyleableRes
    public static final int AppCompatTheme_viewInflaterClass = 9388;

    /**
     * The window group closes the AppCompatTheme run: windowActionBar is 9389, and the last field,
     * windowFixedWidthMinor, is 9395.
     */
    @StyleableRes
    public static final int AppCompatTheme_windowActionBar = 9389;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBarOverlay = 9390;

    @StyleableRes
    public static final int AppCompatTheme_windowActionModeOverlay = 9391;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMajor = 9392;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMinor = 9393;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMajor = 9394;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 9395;
  
        /**
         * From here on, fields are written one per line with the annotation on the same line. This
         * is only source layout and changes nothing about the values or their annotations.
         * CropIwaView takes ten consecutive numbers, 9889 to 9898.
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
         * CropSuperTextView is the longest run, from 9899 for sBackgroundDrawableRes to 10023 for
         * sUseShape: 125 values. Sorting is by plain characters, so sBottomDividerLineMarginLR
         * (9900) precedes sBottomDividerLineMarginLeft (9901), because uppercase R sorts before
         * lowercase e.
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
         * Values cross from 9999 to 10000 here. They are plain int constants, so the extra digit
         * changes nothing about how they are stored, compared or inlined.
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
        /**
         * sTopDividerLineMarginLR (10018) again precedes ...Left (10019) and ...Right (10020),
         * matching the bottom-divider trio at 9900 to 9902.
         */
        @StyleableRes public static final int CropSuperTextView_sTopDividerLineMarginLR = 10018;
        @StyleableRes public static final int CropSuperTextView_sTopDividerLineMarginLeft = 10019;
        @StyleableRes public static final int CropSuperTextView_sTopDividerLineMarginRight = 10020;
        @StyleableRes public static final int CropSuperTextView_sTrackResource = 10021;
        @StyleableRes public static final int CropSuperTextView_sUseRipple = 10022;
        @StyleableRes public static final int CropSuperTextView_sUseShape = 10023;
        /**
         * CustomLinearLayout covers 10024 to 10052, 29 values. Because sorting is by characters,
         * content_hint (10031) comes before content_hint_color (10032): a name sorts ahead of any
         * longer name it begins.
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
         * DefaultTimeBar takes 10053 to 10063. The three scrubber size fields are adjacent at
         * 10059 to 10061 (disabled, dragged, enabled) because of name order.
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
        /**
         * DesignTheme holds 10064 and 10065. These are distinct from
         * MaterialComponentsTheme_bottomSheetDialogTheme (10514) and
         * MaterialComponentsTheme_bottomSheetStyle (10515), despite the identical suffixes.
         */
        @StyleableRes public static final int DesignTheme_bottomSheetDialogTheme = 10064;
        @StyleableRes public static final int DesignTheme_bottomSheetStyle = 10065;
        @StyleableRes public static final int DialogFragmentNavigator_android_name = 10066;
        @StyleableRes public static final int DragTopLayout_dtlCaptureTop = 10067;
        @StyleableRes public static final int DragTopLayout_dtlCollapseOffset = 10068;
        @StyleableRes public static final int DragTopLayout_dtlDragContentView = 10069;
        @StyleableRes public static final int DragTopLayout_dtlOpen = 10070;
        @StyleableRes public static final int DragTopLayout_dtlOverDrag = 10071;
        @StyleableRes public static final int DragTopLayout_dtlTopView = 10072;
        /**
         * DrawableTextView (10073 to 10076) comes right before DrawerArrowToggle (10077 to 10084).
         * Drawable sorts before Drawer because a precedes e at the fifth letter.
         */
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
         * EasyVideoPlayer covers 10085 to 10099. The LuxAlbumEasyVideoPlayer run (10257 to 10271)
         * reuses every evp_ suffix here except leftAction and rightAction, under different
         * numbers. Swapping the two prefixes in a lookup compiles but yields the other value.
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
         * ExpandableNativeTextView holds 15 values, 10100 to 10114. etv_ToShrinkHint_Drawable
         * (10114) follows etv_ToShrinkHintShow (10113) because uppercase S sorts before the
         * underscore.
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
        @StyleableRes public static final int ExpandableNativeTextView_etv_ToShrinkHint_Drawable = 10114;
        /**
         * ExpandableTextView (10115 to 10117) is a separate prefix from ExpandableNativeTextView
         * and shares none of its field names.
         */
        @StyleableRes public static final int ExpandableTextView_animDuration = 10115;
        @StyleableRes public static final int ExpandableTextView_exp_textSize = 10116;
        @StyleableRes public static final int ExpandableTextView_maxCollapsedLines = 10117;
        /**
         * ExtendedFloatingActionButton takes 10118 to 10122, and its Behavior_Layout pair follows
         * at 10123 and 10124. Here the sub-group is both declared and numbered after the base
         * fields, unlike the AppBarLayout_Layout pair above.
         */
        @StyleableRes public static final int ExtendedFloatingActionButton_elevation = 10118;
        @StyleableRes public static final int ExtendedFloatingActionButton_extendMotionSpec = 10119;
        @StyleableRes public static final int ExtendedFloatingActionButton_hideMotionSpec = 10120;
        @StyleableRes public static final int ExtendedFloatingActionButton_showMotionSpec = 10121;
        @StyleableRes public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 10122;
        @StyleableRes public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 10123;
        @StyleableRes public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 10124;
        /**
         * FilterEditText holds three values, 10125 to 10127. The next number in value order,
         * 10128, belongs to FlexboxLayout_alignContent, which is declared further down.
         */
        @StyleableRes public static final int FilterEditText_allow_blank = 10125;
        @StyleableRes public static final int FilterEditText_allow_chinese = 10126;
        @StyleableRes public static final int FilterEditText_maxLengthEx = 10127;
        /**
         * The FlexboxLayout_Layout fields are declared first, before the plain FlexboxLayout
         * fields, yet they are numbered 10140 to 10149. The plain fields below hold 10128 to
         * 10139. As with AppBarLayout, source position and value disagree here.
         */
        @StyleableRes public static final int FlexboxLayout_Layout_layout_alignSelf = 10140;
    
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
     * The plain FlexboxLayout attributes start at 10128, twelve below the Layout block above
     * (10140). The last is showDividerVertical at 10128 + 11 = 10139, one below
     * Layout_layout_alignSelf.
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
     * FloatingActionButton spans 10150 to 10166. Its Behavior_Layout_behavior_autoHide is 10167,
     * distinct from the extended button's 10123 for the same suffix.
     */
    @StyleableRes
    public static final int FloatingActionButton_android_enabled = 10150;

    @StyleableRes
    public static final int FloatingActionButton_backgroundTint = 10151;

    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode = 10152;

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

    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 10167;

    @StyleableRes
    public static final int FlowLayout_itemSpacing = 10168;

    @StyleableRes
    public static final int FlowLayout_lineSpacing = 10169;

    /**
     * FontFamily attributes run from 10170 to 10176; each fontProvider name has its own
     * consecutive number in name order.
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

    /**
     * FontFamilyFont carries each font attribute twice, once with android_ and once without. For
     * example, android_font is 10177 and font is 10182, and android_fontWeight is 10180 and
     * fontWeight is 10185. The five android_ names sort first, so each pair sits exactly five
     * apart.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font = 10177;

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

    /**
     * ForegroundImageView_android_foreground (10187) and ForegroundLinearLayout_android_foreground
     * (10188) are consecutive but separate constants.
     */
    @StyleableRes
    public static final int ForegroundImageView_android_foreground = 10187;

    @StyleableRes
    public static final int ForegroundLinearLayout_android_foreground = 10188;

    @StyleableRes
    public static final int ForegroundLinearLayout_android_foregroundGravity = 10189;

    @StyleableRes
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 10190;

    /**
     * Fragment (10191 to 10193), FragmentContainerView (10194, 10195) and FragmentNavigator
     * (10196) each have their own android_name: 10192, 10194 and 10196.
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
     * FrameContentContainer (10197 to 10199) has the same three suffixes as LinearContentContainer
     * (10228 to 10230), and each pair is 31 apart. For example, auto_reset_area is 10197 here
     * against 10228 there.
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

    /**
     * GradientColor holds twelve android_ attributes, 10202 to 10213. GradientColorItem adds color
     * and offset at 10214 and 10215.
     */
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

    /**
     * LabelView takes 10220 to 10226. LuxLabelView (10357 to 10364) is a separate prefix with
     * different suffixes.
     */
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

    @StyleableRes
    public static final int LinearConstraintLayout_android_orientation = 10227;

    /**
     * These are the same three suffixes as FrameContentContainer, each value 31 higher: 10197 + 31
     * = 10228, 10198 + 31 = 10229, 10199 + 31 = 10230.
     */
    @StyleableRes
    public static final int LinearContentContainer_auto_reset_area = 10228;

    @StyleableRes
    public static final int LinearContentContainer_auto_reset_enable = 10229;

    @StyleableRes
    public static final int LinearContentContainer_edit_view = 10230;

    /**
     * The LinearLayoutCompat_Layout block is declared before the plain LinearLayoutCompat fields
     * but numbered after them. Layout holds 10240 to 10243, while the plain fields hold 10231 to
     * 10239.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10240;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 10241;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 10242;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 10243;

    /**
     * Plain LinearLayoutCompat values restart lower, at 10231. showDividers at 10239 is the
     * highest before the Layout block's 10240.
     */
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

    /**
     * LoadingView (10246, 10247) and QMUILoadingView (10808, 10809) have matching suffixes but
     * separate numbers.
     */
    @StyleableRes
    public static final int LoadingView_android_color = 10246;

    @StyleableRes
    public static final int LoadingView_loading_view_size = 10247;

    /**
     * Nine values, 10248 to 10256, in name order. That is why edge names such as bottom (10248)
     * and top (10255) are not adjacent.
     */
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
     * LuxAlbum_evp_leftAction (10257) and LuxAlbum_evp_rightAction (10258) come first because
     * uppercase L sorts before lowercase e. The plain evp_ fields follow at 10259 to 10271.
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

    @StyleableRes
    public static final int LuxAlbumRoundImageView_luxAlbumRoundImageViewRadius = 10272;

    /**
     * LuxBanner spans 10273 to 10290. Its lux_normalSize (10287) and lux_selectedSize (10289) are
     * separate from LuxIndicator_lux_normalSize (10351) and LuxIndicator_lux_selectedSize (10354).
     */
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

    /**
     * LuxBaseCell holds 24 values, 10291 to 10314. Every attribute name in it starts with cell_,
     * and the run is in name order.
     */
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

    /**
     * LuxButton takes 10315 to 10326. Suffixes such as lux_radius recur under LuxLabelView
     * (10362), LuxRoundFrameLayout (10388), LuxSearchBar (10401) and LuxTextFiled (10440), each
     * with its own number.
     */
    @StyleableRes
    public static final int LuxButton_lux_backgroundColors_disable = 10315;

    @StyleableRes
    public static final int LuxButton_lux_backgroundColors_normal = 10316;

    @StyleableRes
    public static final int LuxButton_lux_backgroundColors_pressed = 10317;

    @StyleableRes
    public static final int LuxButton_lux_backgroundColors_selected = 10318;

    @StyleableRes
    public static final int LuxButton_lux_gradientOrientation = 10319;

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

    /**
     * LuxFilterTabView holds 10327 to 10334. Its lux_textSize (10334) differs from
     * LuxFilterTagGroup_lux_textSize (10346) in the run right after.
     */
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

    @StyleableRes
    public static final int LuxFilterTabView_lux_normalColor = 10332;

    @StyleableRes
    public static final int LuxFilterTabView_lux_selectColor = 10333;

    @StyleableRes
    public static final int LuxFilterTabView_lux_textSize = 10334;

    /**
     * LuxFilterTagGroup holds 13 values, 10335 to 10347. Its lux_gradientOrientation (10335) is
     * separate from LuxButton's (10319) and from StrokeTextView_gradientOrientation (11211).
     */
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
     * LuxIndicator covers 10348 to 10356, nine values in name order.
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

    /**
     * LuxLabelView places four android_ attributes (10357 to 10360) ahead of four lux_ attributes
     * (10361 to 10364), because a sorts before l.
     */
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

    /**
     * LuxNoticeCell takes 10365 to 10373. Its lux_showArrow (10369) is a different constant from
     * LuxBaseCell_cell_showArrow (10300).
     */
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
     * LuxOnlinePoint runs from 10374 to 10378, continuing across the change in indentation below;
     * indentation has no effect on the values. The borderWidth here (10374) is separate from
     * FloatingActionButton_borderWidth (10153).
     */
    @StyleableRes
    public static final int LuxOnlinePoint_borderWidth = 10374;

    @StyleableRes
    public static final int LuxOnlinePoint_offlineColor = 10375;
  
        @StyleableRes
        public static final int LuxOnlinePoint_onlineColor = 10376;

        @StyleableRes
        public static final int LuxOnlinePoint_onlineStatus = 10377;

        @StyleableRes
        public static final int LuxOnlinePoint_showBorder = 10378;

        /**
         * LuxPickerWheelView holds seven values, 10379 to 10385, each attribute name carrying
         * LuxWheelView_ after the prefix. The full field name must be used as written.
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

        /**
         * LuxRoundFrameLayout holds five radius values, 10386 to 10390, in name order: bottomLeft,
         * bottomRight, the plain radius, topLeft, topRight.
         */
        @StyleableRes
        public static final int LuxRoundFrameLayout_lux_bottomLeftRadius = 10386;

        @StyleableRes
        public static final int LuxRoundFrameLayout_lux_bottomRightRadius = 10387;

        @StyleableRes
        public static final int LuxRoundFrameLayout_lux_radius = 10388;

        @StyleableRes
        public static final int LuxRoundFrameLayout_lux_topLeftRadius = 10389;

        @StyleableRes
        public static final int LuxRoundFrameLayout_lux_topRightRadius = 10390;

        /**
         * LuxSearchBar has 19 values, 10391 to 10409. Its lux_active (10391) is separate from
         * LuxTextFiled_lux_active (10433).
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

        /**
         * LuxTabLayout has 14 values, 10419 to 10432. titleSize (10431) and titleSizeSelected
         * (10432) sit last, with the shorter name first.
         */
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

        /**
         * LuxTextFiled takes fifteen values, 10433 to 10447; the prefix is referenced exactly as
         * spelled.
         */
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
         * MDRootLayout (10448) sorts before MaterialAlertDialog (10449) because uppercase D
         * precedes lowercase a.
         */
        @StyleableRes
        public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 10448;

        /**
         * MaterialAlertDialog holds four inset values, 10449 to 10452. MaterialAlertDialogTheme
         * then adds five more at 10453 to 10457.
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

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_inputType = 10458;

        /**
         * MaterialButton spans 10459 to 10479, 21 values. Its rippleColor (10475) differs from
         * FloatingActionButton_rippleColor (10162) and MaterialCardView_rippleColor (10506).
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

        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 10480;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired = 10481;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 10482;

        /**
         * MaterialCalendar takes 10483 to 10491, and MaterialCalendarItem takes 10492 to 10501.
         * The item's android_insetBottom (10492) is distinct from
         * MaterialButton_android_insetBottom (10461).
         */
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

        /**
         * MaterialCardView holds 10502 to 10511. Its state_dragged (10509) sits among its
         * attributes here and is separate from the AppBarLayoutStates state_ values (9230 to
         * 9233).
         */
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

        @StyleableRes
        public static final int MaterialCheckBox_buttonTint = 10512;

        @StyleableRes
        public static final int MaterialCheckBox_useMaterialThemeColors = 10513;

        /**
         * MaterialComponentsTheme covers 10514 to 10545, 32 values. Headline1 to Headline6 are
         * consecutive at 10536 to 10541, so Headline n is 10535 + n; for example, Headline4 is
         * 10535 + 4 = 10539.
         */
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

        /**
         * MaterialProgressBar holds 13 values, 10546 to 10558, in name order.
         */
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

        /**
         * MaterialRadioButton's buttonTint (10559) and useMaterialThemeColors (10560) match the
         * MaterialCheckBox suffixes (10512, 10513) and SwitchMaterial_useMaterialThemeColors
         * (11228) in name only. The numbers differ.
         */
        @StyleableRes
        public static final int MaterialRadioButton_buttonTint = 10559;

        @StyleableRes
        public static final int MaterialRadioButton_useMaterialThemeColors = 10560;

        @StyleableRes
        public static final int MaterialShape_shapeAppearance = 10561;

        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay = 10562;

        /**
         * lineHeight appears both with and without android_ under MaterialTextAppearance (10563,
         * 10564) and under MaterialTextView (10565, 10567). In MaterialTextView,
         * android_textAppearance (10566) falls between the two because android_t sorts after
         * android_l.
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

        @StyleableRes
        public static final int MediaLabel_icon = 10568;

        @StyleableRes
        public static final int MediaLabel_text = 10569;

        /**
         * MenuGroup takes six android_ values, 10570 to 10575. MenuItem repeats several of the
         * same suffixes with other numbers; for example, android_enabled is 10571 here and 10583
         * there.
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

        /**
         * MenuItem has 23 values, 10576 to 10598. Four names that sort before android come first
         * (10576 to 10579). The thirteen android_ names follow (10580 to 10592), and the rest
         * close the run at 10598.
         */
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

        /**
         * MenuView takes 10599 to 10607: seven android_ names, then preserveIconSpacing and
         * subMenuArrow.
         */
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
         * NavAction holds nine values, 10614 to 10622. popUpTo (10621) precedes popUpToInclusive
         * (10622) because a name sorts before any longer name it begins.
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

        @StyleableRes
        public static final int NavAction_popUpToInclusive = 10622;
    
  /**
   * The block from here on is written without spaces around the equals sign and with uneven
   * indentation; both are only formatting. NavArgument occupies 10623 to 10626.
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
       * NavHostFragment_defaultNavHost (10631) is declared before NavHost_navGraph (10630),
       * because uppercase F sorts before the underscore. Yet its number is one higher, so here too
       * source order does not give value order.
       */
      @StyleableRes
  public static final int NavHostFragment_defaultNavHost=10631;
      @StyleableRes
  public static final int NavHost_navGraph=10630;
      /**
       * NavInclude_graph (10632) resumes the numbering after NavHostFragment's 10631.
       */
      @StyleableRes
  public static final int NavInclude_graph=10632;
    /**
     * NavigationView covers 10633 to 10653, 21 values. The itemShapeInset fields run Bottom, End,
     * Start, Top at 10647 to 10650 in name order.
     */
    @StyleableRes
  public static final int NavigationView_android_background=10633;
      @StyleableRes
  public static final int NavigationView_android_fitsSystemWindows=10634;
      /**
       * NavigationView_android_maxWidth (10635) is distinct from QMUILayout_android_maxWidth
       * (10773), QMUIQQFaceView_android_maxWidth (10831) and SnackbarLayout_android_maxWidth
       * (11192).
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
      /**
       * Navigator's android_id (10654) and android_label (10655) are separate from
       * NavAction_android_id (10614) and the other android_id constants.
       */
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
       * PercentLayout_Layout holds nine percentage values, 10660 to 10668. marginPercent (10664)
       * sits between marginLeftPercent and marginRightPercent because uppercase P sorts after L
       * and before R.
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
      /**
       * PlaybackControlView holds 10671 to 10674. PlayStyle sorts before PlaybackControlView
       * because uppercase S precedes lowercase b, which is why PlayStyle's 10669 and 10670 come
       * first.
       */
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
      /**
       * PopupWindow takes 10675 to 10677, and PopupWindowBackgroundState_state_above_anchor
       * follows at 10678.
       */
      @StyleableRes
  public static final int PopupWindow_android_popupAnimationStyle=10675;
      @StyleableRes
  public static final int PopupWindow_android_popupBackground=10676;
      @StyleableRes
  public static final int PopupWindow_overlapAnchor=10677;
      @StyleableRes
  public static final int PopupWindowBackgroundState_state_above_anchor=10678;
    /**
     * PtrClassicHeader (10679) and PtrFrameLayout (10680 to 10687) use similar attribute names but
     * are separate prefixes with their own numbers.
     */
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
    /**
     * ptrHeaderBackground (10695) sorts before ptrHeaderBackgroundEnd (10696) and
     * ptrHeaderBackgroundStart (10697), since the shorter name comes first. The whole
     * PullToRefresh run covers 10688 to 10708.
     */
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
       * QMUICollapsingTopBarLayout spans 10709 to 10724. The expandedTitleMargin family starts
       * with the shared margin at 10713, then Bottom, End, Start and Top at 10714 to 10717.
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
       * collapseMode is declared after collapseParallaxMultiplier but is one lower, 10725 against
       * 10726. The pair is out of both name order and value order in the source, so read each
       * value from its own line.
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
    /**
     * QMUIDialogActionContainerCustomDef holds four values, 10731 to 10734. The QMUIDialog
     * prefixes that follow continue in name order, without overlap, up to 10759.
     */
    @StyleableRes
  public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index=10731;
    @StyleableRes
  public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content=10732;
    @StyleableRes
  public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height=10733;
    @StyleableRes
  public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space=10734;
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
     * qmui_dialog_menu_item_check_mark_margin_hor appears under both QMUIDialogMenuCheckDef
     * (10746) and QMUIDialogMenuMarkDef (10753). The two constants are different numbers for the
     * same attribute name.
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
       * QMUIFloatLayout takes 10764 to 10768. Its android_maxLines (10765) differs from
       * QMUIQQFaceView_android_maxLines (10830).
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
       * QMUILayout has 34 values, 10772 to 10805. Four android_ size limits come first, then the
       * border, divider, outline, radius and shadow attributes in name order.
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
    /**
     * The outline insets run Bottom, Left, Right, Top at 10789 to 10792, in name order.
     */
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
      @StyleableRes
  public static final int QMUILoadingView_android_color=10808;
      @StyleableRes
  public static final int QMUILoadingView_qmui_loading_view_size=10809;
    @StyleableRes
  public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize=10810;
    @StyleableRes
  public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority=10811;
      /**
       * QMUIProgressBar covers 10812 to 10820. qmui_max_value (10815) and qmui_value (10820) are
       * separate constants.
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
     * QMUIQQFaceView takes 10828 to 10839: eight android_ text attributes, then four qmui_ ones.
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
     * QMUIRadiusImageView_qmui_border_color (10840) and QMUIRadiusImageView2_qmui_border_color
     * (10849) differ only by the trailing 2 in the prefix. Using the wrong one compiles and yields
     * the other number.
     */
    @StyleableRes
  public static final int QMUIRadiusImageView_qmui_border_color=10840;
      /**
       * QMUIRadiusImageView2 runs from 10849 to 10856 in name order.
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
    @StyleableRes
  public static final int QMUIRadiusImageView2_qmui_selected_mask_color=10856;
  
        /**
         * SlidingScaleTabLayout values run from 11089 to 11108. Many tl_ suffixes recur under
         * SlidingTabLayout with other numbers; for example, tl_indicator_style is 11089 here and
         * 11124 there.
         */
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_style = 11089;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_width = 11090;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_indicator_width_equal_title = 11091;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_openTextDmg = 11092;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_gravity = 11093;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_marginBottom = 11094;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_marginTop = 11095;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_padding = 11096;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_space_equal = 11097;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_tab_width = 11098;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textAllCaps = 11099;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textBold = 11100;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textSelectColor = 11101;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textSelectSize = 11102;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textUnSelectColor = 11103;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_textUnSelectSize = 11104;
        /**
         * tl_text_maxnum (11105) comes after tl_textUnSelectSize (11104) because the underscore
         * sorts after uppercase U. This prefix spells textUnSelect while SlidingTabLayout spells
         * textUnselect, and each name must be used exactly as written.
         */
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_text_maxnum = 11105;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_underline_color = 11106;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_underline_gravity = 11107;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_underline_height = 11108;
        /**
         * SlidingTabLayout has 40 values, 11109 to 11148, in name order.
         */
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_color = 11109;
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_padding = 11110;
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_width = 11111;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_animationWidth = 11112;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_color = 11113;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 11114;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_end_color = 11115;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_gravity = 11116;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_height = 11117;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_is_gradient = 11118;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 11119;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_left = 11120;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_right = 11121;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_top = 11122;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_start_color = 11123;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_style = 11124;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_width = 11125;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 11126;
        @StyleableRes
        public static final int SlidingTabLayout_tl_isShow_animation = 11127;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_textColor = 11128;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_textSize = 11129;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_text_drawable = 11130;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_text_height = 11131;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_text_translationX = 11132;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_text_translationY = 11133;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_text_width = 11134;
        @StyleableRes
        public static final int SlidingTabLayout_tl_msg_type = 11135;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_padding = 11136;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_space_equal = 11137;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_width = 11138;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textAllCaps = 11139;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textBold = 11140;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textSelectColor = 11141;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textSelectSize = 11142;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textUnselectColor = 11143;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textUnselectSize = 11144;
        /**
         * tl_textsize (11145) follows tl_textUnselectSize (11144), because lowercase s sorts after
         * uppercase U. So the all-lowercase name lands last among the text fields.
         */
        @StyleableRes
        public static final int SlidingTabLayout_tl_textsize = 11145;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_color = 11146;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_gravity = 11147;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_height = 11148;
        /**
         * SmartRefreshLayout spans 11149 to 11185, 37 values, and its Layout pair follows at 11186
         * and 11187. Here the Layout pair is declared after the plain fields and numbered after
         * them, unlike the AppBarLayout and Flexbox arrangements.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_android_clipChildren = 11149;
        @StyleableRes
        public static final int SmartRefreshLayout_android_clipToPadding = 11150;
        @StyleableRes
        public static final int SmartRefreshLayout_srlAccentColor = 11151;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 11152;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 11153;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDragRate = 11154;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 11155;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 11156;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 11157;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 11158;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 11159;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 11160;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 11161;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableLoadMore = 11162;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 11163;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 11164;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 11165;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 11166;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 11167;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 11168;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableRefresh = 11169;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 11170;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 11171;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 11172;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 11173;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterHeight = 11174;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterInsetStart = 11175;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 11176;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 11177;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 11178;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderHeight = 11179;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 11180;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 11181;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 11182;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 11183;
        @StyleableRes
        public static final int SmartRefreshLayout_srlPrimaryColor = 11184;
        @StyleableRes
        public static final int SmartRefreshLayout_srlReboundDuration = 11185;
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 11186;
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 11187;
        /**
         * Snackbar's three style values are 11188 to 11190. Snackbar_snackbarButtonStyle (11188)
         * is separate from MaterialComponentsTheme_snackbarButtonStyle (10530).
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 11188;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 11189;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 11190;
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 11191;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 11192;
        @StyleableRes
        public static final int SnackbarLayout_animationMode = 11193;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 11194;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTint = 11195;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode = 11196;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 11197;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 11198;
        /**
         * Spinner_popupTheme (11203) differs from ActionBar_popupTheme (9180) and
         * Toolbar_popupTheme (11356).
         */
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 11199;
        @StyleableRes
        public static final int Spinner_android_entries = 11200;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 11201;
        @StyleableRes
        public static final int Spinner_android_prompt = 11202;
        @StyleableRes
        public static final int Spinner_popupTheme = 11203;
        /**
         * StateListDrawable holds six values, 11204 to 11209. Each is 5994 above the
         * AnimatedStateListDrawableCompat field with the same suffix: 9210 + 5994 = 11204, and
         * 9215 + 5994 = 11209.
         */
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 11204;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 11205;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 11206;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 11207;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 11208;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 11209;
        /**
         * StateListDrawableItem_android_drawable is 11210, against
         * AnimatedStateListDrawableItem_android_drawable at 9216.
         */
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 11210;
        @StyleableRes
        public static final int StrokeTextView_gradientOrientation = 11211;
        @StyleableRes
        public static final int StrokeTextView_strokeColor = 11212;
        @StyleableRes
        public static final int StrokeTextView_strokeWidth = 11213;
        /**
         * SwitchCompat covers 11214 to 11227. Its android_thumb (11216) is separate from
         * AppCompatSeekBar_android_thumb (9240).
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 11214;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 11215;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 11216;
        @StyleableRes
        public static final int SwitchCompat_showText = 11217;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 11218;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 11219;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 11220;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 11221;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 11222;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 11223;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 11224;
        @StyleableRes
        public static final int SwitchCompat_track = 11225;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 11226;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 11227;
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 11228;
        @StyleableRes
        public static final int TabItem_android_icon = 11229;
        @StyleableRes
        public static final int TabItem_android_layout = 11230;
        @StyleableRes
        public static final int TabItem_android_text = 11231;
        /**
         * TabLayout has 25 values, 11232 to 11256. tabPadding (11247) precedes its Bottom, End,
         * Start and Top variants at 11248 to 11251.
         */
        @StyleableRes
        public static final int TabLayout_tabBackground = 11232;
        @StyleableRes
        public static final int TabLayout_tabContentStart = 11233;
        @StyleableRes
        public static final int TabLayout_tabGravity = 11234;
        @StyleableRes
        public static final int TabLayout_tabIconTint = 11235;
        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 11236;
        @StyleableRes
        public static final int TabLayout_tabIndicator = 11237;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 11238;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 11239;
        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 11240;
        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 11241;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 11242;
        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 11243;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 11244;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 11245;
        @StyleableRes
        public static final int TabLayout_tabMode = 11246;
        @StyleableRes
        public static final int TabLayout_tabPadding = 11247;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 11248;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 11249;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 11250;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 11251;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 11252;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 11253;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 11254;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 11255;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 11256;
        /**
         * TextAppearance spans 11257 to 11272: twelve android_ names first, then fontFamily,
         * fontVariationSettings, textAllCaps and textLocale. TextAppearance_fontFamily (11269)
         * differs from TextAppearance_android_fontFamily (11257) and from
         * AppCompatTextView_fontFamily (9266).
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 11257;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 11258;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 11259;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 11260;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 11261;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 11262;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 11263;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 11264;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 11265;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 11266;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 11267;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 11268;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 11269;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 11270;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 11271;
        @StyleableRes
        public static final int TextAppearance_textLocale = 11272;
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11273;
        /**
         * TextInputLayout has 62 values, 11274 to 11335. The run continues past the blank lines
         * below without a break: suffixText is 11333, and the last field, suffixTextColor, is
         * 11335.
         */
        @StyleableRes
        public static final int TextInputLayout_android_enabled = 11274;
        @StyleableRes
        public static final int TextInputLayout_android_hint = 11275;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 11276;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 11277;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 11278;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 11279;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11280;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 11281;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 11282;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 11283;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 11284;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 11285;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 11286;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 11287;
        /**
         * The counter fields run from 11288 to 11293. counterMaxLength (11289) is an attribute
         * identifier like the rest, not a length itself.
         */
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 11288;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 11289;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 11290;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 11291;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 11292;
        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 11293;
        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 11294;
        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 11295;
        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 11296;
        @StyleableRes
        public static final int TextInputLayout_endIconMode = 11297;
        @StyleableRes
        public static final int TextInputLayout_endIconTint = 11298;
        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 11299;
        @StyleableRes
        public static final int TextInputLayout_errorContentDescription = 11300;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 11301;
        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 11302;
        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 11303;
        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 11304;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 11305;
        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 11306;
        @StyleableRes
        public static final int TextInputLayout_helperText = 11307;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 11308;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 11309;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 11310;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 11311;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 11312;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 11313;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 11314;
        /**
         * The five passwordToggle fields sit at 11315 to 11319, between hintTextColor (11314) and
         * placeholderText (11320).
         */
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 11315;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 11316;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 11317;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 11318;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 11319;
        @StyleableRes
        public static final int TextInputLayout_placeholderText = 11320;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 11321;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 11322;
        @StyleableRes
        public static final int TextInputLayout_prefixText = 11323;
        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 11324;
        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 11325;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 11326;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 11327;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 11328;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 11329;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 11330;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 11331;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 11332;
        @StyleableRes
        public static final int TextInputLayout_suffixText = 11333;
    
    
    @StyleableRes
    public static final int TextInputLayout_suffixTextAppearance = 11334;
    
    @StyleableRes
    public static final int TextInputLayout_suffixTextColor = 11335;
    
    /**
     * ThemeEnforcement holds three values, 11336 to 11338. ThemeEnforcement_android_textAppearance
     * (11336) is yet another constant for that suffix, alongside 9250, 9251, 10566 and 11374.
     */
    @StyleableRes
    public static final int ThemeEnforcement_android_textAppearance = 11336;
    
    @StyleableRes
    public static final int ThemeEnforcement_enforceMaterialTheme = 11337;
    
    @StyleableRes
    public static final int ThemeEnforcement_enforceTextAppearance = 11338;
    
    /**
     * Toolbar covers 11339 to 11368, 30 values. titleMargin (11361) comes before titleMarginBottom
     * through titleMarginTop (11362 to 11365). titleMargins (11366) comes after them, because
     * lowercase s sorts after uppercase letters.
     */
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
    
    /**
     * Tooltip takes 11369 to 11375: six android_ names, then backgroundTint.
     */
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
     * TwoLevelHeader holds six values, 11376 to 11381. They are separate from the srl fields under
     * SmartRefreshLayout (11151 to 11185).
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
    
    /**
     * VerticalTabLayout holds twelve values, 11382 to 11393. Its indicator_ names are distinct
     * constants from SlidingTabLayout's tl_indicator_ fields.
     */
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
     * View holds 11394 to 11398. View_android_theme (11395) and View_theme (11398) are two
     * constants for the theme attribute, with and without android_.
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
    
    /**
     * ViewBackgroundHelper holds 11399 to 11401. Its backgroundTint (11400) differs from
     * FloatingActionButton_backgroundTint (10151), MaterialButton_backgroundTint (10465),
     * SnackbarLayout_backgroundTint (11195) and Tooltip_backgroundTint (11375).
     */
    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 11399;
    
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 11400;
    
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 11401;
    
    /**
     * ViewPager2_android_orientation (11402) is separate from
     * LinearLayoutCompat_android_orientation (10234) and
     * LinearConstraintLayout_android_orientation (10227).
     */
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
    
    /**
     * WheelHorizontalView_selectionDividerWidth (11412) and
     * WheelVerticalView_selectionDividerHeight (11413) are single-attribute prefixes. Both are
     * separate from AbstractWheelView_selectionDivider (9154).
     */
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
     * Prefixes that begin with a lowercase letter sort after every uppercase one. That is why the
     * ucrop_, vericationCodeView, viewGodCateGoryImageView, yoga and zface_round_progressBar
     * prefixes close the class. ucrop_AspectRatioTextView takes 11425 to 11427.
     */
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 11425;
    
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 11426;
    
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 11427;
    
    /**
     * ucrop_UCropView holds 13 values, 11428 to 11440. Its ucrop_grid_color (11434) is separate
     * from CropIwaView_ci_grid_color (9890).
     */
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
     * yoga holds 57 values, 11450 to 11506, with all yg_ names in character order. So the edge
     * variants of each property sit together: borderAll 11454 to borderVertical 11462, marginAll
     * 11472 to marginVertical 11480, paddingAll 11486 to paddingVertical 11494.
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
    
    /**
     * The border, margin and padding families each have nine members: All, Bottom, End,
     * Horizontal, Left, Right, Start, Top, Vertical. So marginAll 11472 + 8 = 11480 gives
     * marginVertical. The position family has ten, because positionType (11503) falls between
     * positionTop and positionVertical.
     */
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
     * zface_round_progressBar holds fifteen values, 11507 to 11521. zface_end_angle (11509) and
     * zface_start_angle (11517) are far apart because the run follows name order.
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

	/**
	 * Constants for style resources. The first run is written in decimal, 8174 to 8244. The run
	 * from TextAppearance_MaterialComponents_Headline2 onward is written in hexadecimal. Both are
	 * plain int literals, and 0x221c equals 8732, so the hex run sits above the decimal one.
	 */
	public static final class style {
    
    /**
     * A style whose name contains dots appears here with underscores instead; for example,
     * AlertDialog_AppCompat_Light stands for the style AlertDialog.AppCompat.Light. The underscore
     * form is the only one usable as a Java identifier.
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
     * Base_ prefixed and unprefixed styles are separate constants: AlertDialog_AppCompat is 8179,
     * while Base_AlertDialog_AppCompat is 8199.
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
     * The Base_TextAppearance_AppCompat entries run from 8210 to 8244 in name order, so each
     * Inverse variant directly follows its base. For example, Large is 8221 and Large_Inverse is
     * 8222.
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
  
    /**
     * Hexadecimal from here: 0x221c is 8732, and each following field adds one. So
     * TextAppearance_MaterialComponents_Tooltip at 0x2225 is 8732 + 9 = 8741.
     */
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline2=0x221c;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline3=0x221d;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline4=0x221e;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline5=0x221f;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline6=0x2220;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Overline=0x2221;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Subtitle1=0x2222;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Subtitle2=0x2223;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Tab=0x2224;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Tooltip=0x2225;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent=0x2226;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Info=0x2227;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Line2=0x2228;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Time=0x2229;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Title=0x222a;
    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x222b;
    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x222c;
    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x222d;
    /**
     * TextView (0x222e), TextViewSingleLine (0x222f) and TextView_Compat (0x2230) follow name
     * order, where uppercase S sorts before the underscore.
     */
    @StyleRes
    public static final int TextView=0x222e;
    @StyleRes
    public static final int TextViewSingleLine=0x222f;
    @StyleRes
    public static final int TextView_Compat=0x2230;
    /**
     * ThemeOverlayColorAccentRed (0x2231) sorts before ThemeOverlay_AppCompat (0x2232) because
     * uppercase C precedes the underscore.
     */
    @StyleRes
    public static final int ThemeOverlayColorAccentRed=0x2231;
    /**
     * The ThemeOverlay_ styles run from 0x2232 to 0x2260 and all precede Theme_AppCompat at
     * 0x2261, since uppercase O sorts before the underscore at the sixth character.
     */
    @StyleRes
    public static final int ThemeOverlay_AppCompat=0x2232;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_ActionBar=0x2233;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dark=0x2234;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x2235;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_DayNight=0x2236;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x2237;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dialog=0x2238;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x2239;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Light=0x223a;
    @StyleRes
    public static final int ThemeOverlay_Design_TextInputEditText=0x223b;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents=0x223c;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x223d;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=0x223e;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=0x223f;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=0x2240;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=0x2241;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x2242;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x2243;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x2244;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=0x2245;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=0x2246;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=0x2247;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dark=0x2248;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x2249;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=0x224a;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dialog=0x224b;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x224c;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x224d;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Light=0x224e;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=0x224f;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x2250;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x2251;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=0x2252;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=0x2253;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=0x2254;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=0x2255;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x2256;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x2257;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=0x2258;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=0x2259;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x225a;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x225b;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x225c;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x225d;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x225e;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=0x225f;
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=0x2260;
    /**
     * Theme_AppCompat is 0x2261, which is 8801 in decimal. The AppCompat themes continue to
     * Theme_AppCompat_NoActionBar at 0x2276.
     */
    @StyleRes
    public static final int Theme_AppCompat=0x2261;
    @StyleRes
    public static final int Theme_AppCompat_CompactMenu=0x2262;
    @StyleRes
    public static final int Theme_AppCompat_DayNight=0x2263;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x2264;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog=0x2265;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x2266;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x2267;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x2268;
    @StyleRes
    public static final int Theme_AppCompat_DayNight_NoActionBar=0x2269;
    /**
     * Within AppCompat, Dialog (0x226a) precedes DialogWhenLarge (0x226b) and Dialog_Alert
     * (0x226c), because uppercase W sorts before the underscore.
     */
    @StyleRes
    public static final int Theme_AppCompat_Dialog=0x226a;
    @StyleRes
    public static final int Theme_AppCompat_DialogWhenLarge=0x226b;
    @StyleRes
    public static final int Theme_AppCompat_Dialog_Alert=0x226c;
    @StyleRes
    public static final int Theme_AppCompat_Dialog_MinWidth=0x226d;
    @StyleRes
    public static final int Theme_AppCompat_Empty=0x226e;
    @StyleRes
    public static final int Theme_AppCompat_Light=0x226f;
    @StyleRes
    public static final int Theme_AppCompat_Light_DarkActionBar=0x2270;
    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog=0x2271;
    @StyleRes
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x2272;
    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog_Alert=0x2273;
    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x2274;
    @StyleRes
    public static final int Theme_AppCompat_Light_NoActionBar=0x2275;
    @StyleRes
    public static final int Theme_AppCompat_NoActionBar=0x2276;
    @StyleRes
    public static final int Theme_Design=0x2277;
    @StyleRes
    public static final int Theme_Design_BottomSheetDialog=0x2278;
    @StyleRes
    public static final int Theme_Design_Light=0x2279;
    @StyleRes
    public static final int Theme_Design_Light_BottomSheetDialog=0x227a;
    @StyleRes
    public static final int Theme_Design_Light_NoActionBar=0x227b;
    @StyleRes
    public static final int Theme_Design_NoActionBar=0x227c;
    @StyleRes
    public static final int Theme_Briralio_Modal=0x227d;
    @StyleRes
    public static final int Theme_Briralio_Modal_Alert=0x227e;
    @StyleRes
    public static final int Theme_Briralio_Modal_Confirm=0x227f;
    @StyleRes
    public static final int Theme_Briralio_Modal_Prompt=0x2280;
    @StyleRes
    public static final int Theme_Briralio_Modal_Prompt_EditText=0x2281;
    /**
     * The Theme_MaterialComponents variants run from 0x2282 to 0x22b2, 49 values. Many have a
     * _Bridge twin, such as Light_DarkActionBar at 0x22a3 and its _Bridge at 0x22a4. The twins are
     * not always adjacent: Theme_MaterialComponents is 0x2282 and its _Bridge is 0x2284.
     */
    @StyleRes
    public static final int Theme_MaterialComponents=0x2282;
    @StyleRes
    public static final int Theme_MaterialComponents_BottomSheetDialog=0x2283;
    @StyleRes
    public static final int Theme_MaterialComponents_Bridge=0x2284;
    @StyleRes
    public static final int Theme_MaterialComponents_CompactMenu=0x2285;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight=0x2286;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x2287;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Bridge=0x2288;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x2289;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x228a;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog=0x228b;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=0x228c;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=0x228d;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=0x228e;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=0x228f;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=0x2290;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=0x2291;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=0x2292;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=0x2293;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_NoActionBar=0x2294;
    @StyleRes
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=0x2295;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog=0x2296;
    @StyleRes
    public static final int Theme_MaterialComponents_DialogWhenLarge=0x2297;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_Alert=0x2298;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=0x2299;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_Bridge=0x229a;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_FixedSize=0x229b;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=0x229c;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x229d;
    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=0x229e;
    @StyleRes
    public static final int Theme_MaterialComponents_Light=0x229f;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_BarSize=0x22a0;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x22a1;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Bridge=0x22a2;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x22a3;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x22a4;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog=0x22a5;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x22a6;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x22a7;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=0x22a8;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=0x22a9;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=0x22aa;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x22ab;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x22ac;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x22ad;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_LargeTouch=0x22ae;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_NoActionBar=0x22af;
    @StyleRes
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x22b0;
    @StyleRes
    public static final int Theme_MaterialComponents_NoActionBar=0x22b1;
    @StyleRes
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x22b2;
    /**
     * R2.style.Toolbar (0x22b3) and the styleable fields named Toolbar_ are unrelated constants in
     * different nested classes. The same word names a style here and an attribute group there.
     */
    @StyleRes
    public static final int Toolbar=0x22b3;
    @StyleRes
    public static final int ToygerAppTheme=0x22b4;
    @StyleRes
    public static final int TransparentDialogStyle=0x22b5;
    @StyleRes
    public static final int UPPay=0x22b6;
    @StyleRes
    public static final int VerifyTheme_Transparent=0x22b7;
    @StyleRes
    public static final int VerifyVideoHorizontalProgressStyle=0x22b8;
    @StyleRes
    public static final int WbcfAlertButton=0x22b9;
    @StyleRes
    public static final int WhiteTextStyle=0x22ba;
    /**
     * The Widget_AppCompat styles run from 0x22bb to the class's last field,
     * Widget_AppCompat_Spinner_DropDown_ActionBar at 0x2300 (8960). The Light variants (0x22d5 to
     * 0x22ea) sit between ImageButton and ListMenuView in name order.
     */
    @StyleRes
    public static final int Widget_AppCompat_ActionBar=0x22bb;
    @StyleRes
    public static final int Widget_AppCompat_ActionBar_Solid=0x22bc;
    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabBar=0x22bd;
    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabText=0x22be;
    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabView=0x22bf;
    @StyleRes
    public static final int Widget_AppCompat_ActionButton=0x22c0;
    @StyleRes
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x22c1;
    @StyleRes
    public static final int Widget_AppCompat_ActionButton_Overflow=0x22c2;
    @StyleRes
    public static final int Widget_AppCompat_ActionMode=0x22c3;
    @StyleRes
    public static final int Widget_AppCompat_ActivityChooserView=0x22c4;
    @StyleRes
    public static final int Widget_AppCompat_AutoCompleteTextView=0x22c5;
    @StyleRes
    public static final int Widget_AppCompat_Button=0x22c6;
    @StyleRes
    public static final int Widget_AppCompat_ButtonBar=0x22c7;
    @StyleRes
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x22c8;
    @StyleRes
    public static final int Widget_AppCompat_Button_Borderless=0x22c9;
    @StyleRes
    public static final int Widget_AppCompat_Button_Borderless_Colored=0x22ca;
    @StyleRes
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x22cb;
    @StyleRes
    public static final int Widget_AppCompat_Button_Colored=0x22cc;
    @StyleRes
    public static final int Widget_AppCompat_Button_Small=0x22cd;
    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x22ce;
    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x22cf;
    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_Switch=0x22d0;
    @StyleRes
    public static final int Widget_AppCompat_DrawerArrowToggle=0x22d1;
    @StyleRes
    public static final int Widget_AppCompat_DropDownItem_Spinner=0x22d2;
    @StyleRes
    public static final int Widget_AppCompat_EditText=0x22d3;
    @StyleRes
    public static final int Widget_AppCompat_ImageButton=0x22d4;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar=0x22d5;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x22d6;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x22d7;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x22d8;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x22d9;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x22da;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x22db;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x22dc;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x22dd;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton=0x22de;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x22df;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x22e0;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x22e1;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActivityChooserView=0x22e2;
    @StyleRes
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x22e3;
    @StyleRes
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x22e4;
    @StyleRes
    public static final int Widget_AppCompat_Light_ListPopupWindow=0x22e5;
    @StyleRes
    public static final int Widget_AppCompat_Light_ListView_DropDown=0x22e6;
    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu=0x22e7;
    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x22e8;
    @StyleRes
    public static final int Widget_AppCompat_Light_SearchView=0x22e9;
    @StyleRes
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x22ea;
    @StyleRes
    public static final int Widget_AppCompat_ListMenuView=0x22eb;
    @StyleRes
    public static final int Widget_AppCompat_ListPopupWindow=0x22ec;
    @StyleRes
    public static final int Widget_AppCompat_ListView=0x22ed;
    @StyleRes
    public static final int Widget_AppCompat_ListView_DropDown=0x22ee;
    @StyleRes
    public static final int Widget_AppCompat_ListView_Menu=0x22ef;
    @StyleRes
    public static final int Widget_AppCompat_NotificationActionContainer=0x22f0;
    @StyleRes
    public static final int Widget_AppCompat_NotificationActionText=0x22f1;
    @StyleRes
    public static final int Widget_AppCompat_PopupMenu=0x22f2;
    @StyleRes
    public static final int Widget_AppCompat_PopupMenu_Overflow=0x22f3;
    @StyleRes
    public static final int Widget_AppCompat_PopupWindow=0x22f4;
    @StyleRes
    public static final int Widget_AppCompat_ProgressBar=0x22f5;
    @StyleRes
    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x22f6;
    @StyleRes
    public static final int Widget_AppCompat_RatingBar=0x22f7;
    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Indicator=0x22f8;
    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Small=0x22f9;
    @StyleRes
    public static final int Widget_AppCompat_SearchView=0x22fa;
    @StyleRes
    public static final int Widget_AppCompat_SearchView_ActionBar=0x22fb;
    @StyleRes
    public static final int Widget_AppCompat_SeekBar=0x22fc;
    @StyleRes
    public static final int Widget_AppCompat_SeekBar_Discrete=0x22fd;
    @StyleRes
    public static final int Widget_AppCompat_Spinner=0x22fe;
    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown=0x22ff;
    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x2300;
  
	}

	/**
	 * Constants for layout resources, written in hexadecimal from 0x18cc (6348) to 0x19eb (6635):
	 * 288 values in name order. Being constants, they can serve anywhere Java requires a constant
	 * expression, such as a switch case label.
	 */
	public static final class layout {
    @LayoutRes
    public static final int briralio_fragment=0x18cc;

    @LayoutRes
    public static final int briralio_framgent_panel=0x18cd;

    @LayoutRes
    public static final int briralio_modal_prompt=0x18ce;

    @LayoutRes
    public static final int briralio_navigator=0x18cf;

    @LayoutRes
    public static final int emotion_input_view=0x18d0;

    @LayoutRes
    public static final int empty_base_common=0x18d1;

    @LayoutRes
    public static final int empty_element_view=0x18d2;

    /**
     * evp_include_controls (0x18d3) and evp_include_progress (0x18d4) are separate from
     * luxalbum_evp_include_controls (0x1924) and luxalbum_evp_include_progress (0x1925).
     */
    @LayoutRes
    public static final int evp_include_controls=0x18d3;

    @LayoutRes
    public static final int evp_include_progress=0x18d4;

    @LayoutRes
    public static final int exo_playback_control_view=0x18d5;

    @LayoutRes
    public static final int exo_simple_player_view=0x18d6;

    @LayoutRes
    public static final int expandable_textview=0x18d7;

    @LayoutRes
    public static final int fixed_bottom_navigation_item=0x18d8;

    @LayoutRes
    public static final int fragment_album=0x18d9;

    @LayoutRes
    public static final int fragment_all_media_v2=0x18da;

    @LayoutRes
    public static final int fragment_h5=0x18db;

    @LayoutRes
    public static final int h5_container_webview_capture_activity=0x18dc;

    @LayoutRes
    public static final int h5_toolbar=0x18dd;

    @LayoutRes
    public static final int h5titlebar=0x18de;

    /**
     * imagepicker_album_list_item_layout (0x18df) and luxalbum_imagepicker_album_list_item_layout
     * (0x192b) are two constants; the longer name is not an alias of the shorter one.
     */
    @LayoutRes
    public static final int imagepicker_album_list_item_layout=0x18df;

    @LayoutRes
    public static final int imagepicker_include_btn=0x18e0;

    @LayoutRes
    public static final int include_imagepicker_toolbar=0x18e1;

    @LayoutRes
    public static final int include_location_notice=0x18e2;

    /**
     * Several item_ layouts have luxalbum_ counterparts with other numbers. For example,
     * item_albummedia_capture is 0x18e3 against luxalbum_item_albummedia_capture at 0x192c, and
     * item_thumbnail is 0x18ee against luxalbum_item_thumbnail at 0x192f.
     */
    @LayoutRes
    public static final int item_albummedia_capture=0x18e3;

    @LayoutRes
    public static final int item_image_picker_preview=0x18e4;

    @LayoutRes
    public static final int item_log=0x18e5;

    @LayoutRes
    public static final int item_media_image=0x18e6;

    @LayoutRes
    public static final int item_media_video=0x18e7;

    @LayoutRes
    public static final int item_message_location=0x18e8;

    @LayoutRes
    public static final int item_preview_content=0x18e9;

    @LayoutRes
    public static final int item_preview_horizontal_cell=0x18ea;

    @LayoutRes
    public static final int item_preview_selected=0x18eb;

    @LayoutRes
    public static final int item_taking_picture=0x18ec;

    @LayoutRes
    public static final int item_taking_video=0x18ed;

    @LayoutRes
    public static final int item_thumbnail=0x18ee;

    @LayoutRes
    public static final int layout_crop_opration_tip=0x18ef;

    @LayoutRes
    public static final int layout_header_pull_to_refresh=0x18f0;

    @LayoutRes
    public static final int layout_loading=0x18f1;

    @LayoutRes
    public static final int layout_scale_tab_v2=0x18f2;

    @LayoutRes
    public static final int layout_tab=0x18f3;

    @LayoutRes
    public static final int loading_view=0x18f4;

    /**
     * The lux_ layouts run from 0x18f5 to 0x1915 in name order. lux_pager_navigator_layout
     * (0x1908) and pager_navigator_layout (0x1985) are distinct constants.
     */
    @LayoutRes
    public static final int lux_action_sheet_layout=0x18f5;

    @LayoutRes
    public static final int lux_action_sheet_list_item=0x18f6;

    @LayoutRes
    public static final int lux_banner_layout=0x18f7;

    @LayoutRes
    public static final int lux_base_list=0x18f8;

    @LayoutRes
    public static final int lux_common_title_badge_view_layout=0x18f9;

    @LayoutRes
    public static final int lux_content_base=0x18fa;

    @LayoutRes
    public static final int lux_design_layout_bottom_snackbar=0x18fb;

    @LayoutRes
    public static final int lux_design_layout_top_snackbar=0x18fc;

    @LayoutRes
    public static final int lux_dialog_custom_layout=0x18fd;

    @LayoutRes
    public static final int lux_dialog_custom_view_layout=0x18fe;

    @LayoutRes
    public static final int lux_dialog_image_layout=0x18ff;

    @LayoutRes
    public static final int lux_dialog_normal_layout=0x1900;

    @LayoutRes
    public static final int lux_filter_tag_item_layout=0x1901;

    @LayoutRes
    public static final int lux_layout_custom_snack_bar=0x1902;

    @LayoutRes
    public static final int lux_layout_text_custom_snackbar=0x1903;

    @LayoutRes
    public static final int lux_list_cell_layout=0x1904;

    @LayoutRes
    public static final int lux_menu_dialog_header_layout=0x1905;

    @LayoutRes
    public static final int lux_menu_dialog_layout=0x1906;

    @LayoutRes
    public static final int lux_notice_cell_layout=0x1907;

    @LayoutRes
    public static final int lux_pager_navigator_layout=0x1908;

    @LayoutRes
    public static final int lux_pager_navigator_layout_no_scroll=0x1909;

    @LayoutRes
    public static final int lux_picker_base_view=0x190a;

    @LayoutRes
    public static final int lux_picker_view_options=0x190b;

    @LayoutRes
    public static final int lux_picker_view_time=0x190c;

    @LayoutRes
    public static final int lux_picker_view_topbar=0x190d;

    @LayoutRes
    public static final int lux_search_bar_layout=0x190e;

    @LayoutRes
    public static final int lux_sliding_toast_layout=0x190f;

    @LayoutRes
    public static final int lux_text_filed_layout=0x1910;

    @LayoutRes
    public static final int lux_toast_common_layout=0x1911;

    @LayoutRes
    public static final int lux_toast_loading_layout=0x1912;

    @LayoutRes
    public static final int lux_toast_pic_layout=0x1913;

    @LayoutRes
    public static final int lux_toolbar_item_tab_layout=0x1914;

    @LayoutRes
    public static final int lux_toolbar_layout=0x1915;

    /**
     * The luxalbum_ layouts run from 0x1916 to 0x1932. luxalbum_activity_image_edit (0x1919)
     * precedes luxalbum_activity_image_edit2 (0x191a), because a name sorts before any longer name
     * it begins.
     */
    @LayoutRes
    public static final int luxalbum_activity_bximagepicker=0x1916;

    @LayoutRes
    public static final int luxalbum_activity_crop=0x1917;

    @LayoutRes
    public static final int luxalbum_activity_crop_preview=0x1918;

    @LayoutRes
    public static final int luxalbum_activity_image_edit=0x1919;

    @LayoutRes
    public static final int luxalbum_activity_image_edit2=0x191a;

    @LayoutRes
    public static final int luxalbum_activity_paint=0x191b;

    @LayoutRes
    public static final int luxalbum_activity_paint_container=0x191c;

    @LayoutRes
    public static final int luxalbum_activity_preview=0x191d;

    @LayoutRes
    public static final int luxalbum_activity_record_video=0x191e;

    @LayoutRes
    public static final int luxalbum_activity_video_cover=0x191f;

    @LayoutRes
    public static final int luxalbum_activity_video_crop=0x1920;

    @LayoutRes
    public static final int luxalbum_activity_video_edit=0x1921;

    @LayoutRes
    public static final int luxalbum_activity_video_publish=0x1922;

    @LayoutRes
    public static final int luxalbum_album_layout=0x1923;

    @LayoutRes
    public static final int luxalbum_evp_include_controls=0x1924;

    @LayoutRes
    public static final int luxalbum_evp_include_progress=0x1925;

    @LayoutRes
    public static final int luxalbum_fragment_album=0x1926;

    @LayoutRes
    public static final int luxalbum_fragment_loading_dialog_layout=0x1927;

    @LayoutRes
    public static final int luxalbum_fragment_record_video=0x1928;

    @LayoutRes
    public static final int luxalbum_fragment_video=0x1929;

    @LayoutRes
    public static final int luxalbum_fragment_video_player=0x192a;

    @LayoutRes
    public static final int luxalbum_imagepicker_album_list_item_layout=0x192b;

    @LayoutRes
    public static final int luxalbum_item_albummedia_capture=0x192c;

    @LayoutRes
    public static final int luxalbum_item_preview_content=0x192d;

    @LayoutRes
    public static final int luxalbum_item_preview_selected=0x192e;

    @LayoutRes
    public static final int luxalbum_item_thumbnail=0x192f;

    @LayoutRes
    public static final int luxalbum_media_grid_content=0x1930;

    @LayoutRes
    public static final int luxalbum_media_grid_item=0x1931;

    @LayoutRes
    public static final int luxalbum_view_image_count=0x1932;

    @LayoutRes
    public static final int mcam_activity_videocapture=0x1933;

    @LayoutRes
    public static final int mcam_fragment_videocapture=0x1934;

    @LayoutRes
    public static final int mcam_fragment_videoplayback=0x1935;

    @LayoutRes
    public static final int mcam_include_camera_preview=0x1936;

    /**
     * The md_ layouts take 0x1937 to 0x1949, and the stub entries (0x1944 to 0x1949) follow the
     * listitem entries in name order.
     */
    @LayoutRes
    public static final int md_dialog_basic=0x1937;

    @LayoutRes
    public static final int md_dialog_basic_check=0x1938;

    @LayoutRes
    public static final int md_dialog_custom=0x1939;

    @LayoutRes
    public static final int md_dialog_input=0x193a;

    @LayoutRes
    public static final int md_dialog_input_check=0x193b;

    @LayoutRes
    public static final int md_dialog_list=0x193c;

    @LayoutRes
    public static final int md_dialog_list_check=0x193d;

    @LayoutRes
    public static final int md_dialog_progress=0x193e;

    @LayoutRes
    public static final int md_dialog_progress_indeterminate=0x193f;

    @LayoutRes
    public static final int md_dialog_progress_indeterminate_horizontal=0x1940;

    @LayoutRes
    public static final int md_listitem=0x1941;

    @LayoutRes
    public static final int md_listitem_multichoice=0x1942;

    @LayoutRes
    public static final int md_listitem_singlechoice=0x1943;

    @LayoutRes
    public static final int md_stub_actionbuttons=0x1944;

    @LayoutRes
    public static final int md_stub_progress=0x1945;

    @LayoutRes
    public static final int md_stub_progress_indeterminate=0x1946;

    @LayoutRes
    public static final int md_stub_progress_indeterminate_horizontal=0x1947;

    @LayoutRes
    public static final int md_stub_titleframe=0x1948;

    @LayoutRes
    public static final int md_stub_titleframe_lesspadding=0x1949;

    /**
     * media_grid_content (0x194b) and media_grid_item (0x194c) are separate from
     * luxalbum_media_grid_content (0x1930) and luxalbum_media_grid_item (0x1931).
     */
    @LayoutRes
    public static final int media_bxplayer_layout=0x194a;

    @LayoutRes
    public static final int media_grid_content=0x194b;

    @LayoutRes
    public static final int media_grid_item=0x194c;

    @LayoutRes
    public static final int media_layout_rhythm_audio_view=0x194d;

    @LayoutRes
    public static final int media_simpplayer=0x194e;

    @LayoutRes
    public static final int member_count_item=0x194f;

    /**
     * The mtrl_ layouts take 0x1950 to 0x196b. The calendar layouts occupy 0x1956 to 0x195f, and
     * the picker layouts 0x1962 to 0x196b.
     */
    @LayoutRes
    public static final int mtrl_alert_dialog=0x1950;

    @LayoutRes
    public static final int mtrl_alert_dialog_actions=0x1951;

    @LayoutRes
    public static final int mtrl_alert_dialog_title=0x1952;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_item=0x1953;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_multichoice=0x1954;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_singlechoice=0x1955;

    @LayoutRes
    public static final int mtrl_calendar_day=0x1956;

    @LayoutRes
    public static final int mtrl_calendar_day_of_week=0x1957;

    @LayoutRes
    public static final int mtrl_calendar_days_of_week=0x1958;

    @LayoutRes
    public static final int mtrl_calendar_horizontal=0x1959;

    @LayoutRes
    public static final int mtrl_calendar_month=0x195a;

    @LayoutRes
    public static final int mtrl_calendar_month_labeled=0x195b;

    @LayoutRes
    public static final int mtrl_calendar_month_navigation=0x195c;

    @LayoutRes
    public static final int mtrl_calendar_months=0x195d;

    @LayoutRes
    public static final int mtrl_calendar_vertical=0x195e;

    @LayoutRes
    public static final int mtrl_calendar_year=0x195f;

    @LayoutRes
    public static final int mtrl_layout_snackbar=0x1960;

    @LayoutRes
    public static final int mtrl_layout_snackbar_include=0x1961;

    @LayoutRes
    public static final int mtrl_picker_actions=0x1962;

    @LayoutRes
    public static final int mtrl_picker_dialog=0x1963;

    @LayoutRes
    public static final int mtrl_picker_fullscreen=0x1964;

    @LayoutRes
    public static final int mtrl_picker_header_dialog=0x1965;

    @LayoutRes
    public static final int mtrl_picker_header_fullscreen=0x1966;

    @LayoutRes
    public static final int mtrl_picker_header_selection_text=0x1967;

    @LayoutRes
    public static final int mtrl_picker_header_title_text=0x1968;

    @LayoutRes
    public static final int mtrl_picker_header_toggle=0x1969;

    @LayoutRes
    public static final int mtrl_picker_text_input_date=0x196a;

    @LayoutRes
    public static final int mtrl_picker_text_input_date_range=0x196b;

    @LayoutRes
    public static final int new_audio_play_view=0x196c;

    @LayoutRes
    public static final int new_layout_tab=0x196d;

    /**
     * The notification_ layouts run from 0x196e to 0x197c, with the template variants after the
     * action ones in name order.
     */
    @LayoutRes
    public static final int notification_action=0x196e;

    @LayoutRes
    public static final int notification_action_tombstone=0x196f;

    @LayoutRes
    public static final int notification_media_action=0x1970;

    @LayoutRes
    public static final int notification_media_cancel_action=0x1971;

    @LayoutRes
    public static final int notification_template_big_media=0x1972;

    @LayoutRes
    public static final int notification_template_big_media_custom=0x1973;

    @LayoutRes
    public static final int notification_template_big_media_narrow=0x1974;

    @LayoutRes
    public static final int notification_template_big_media_narrow_custom=0x1975;

    @LayoutRes
    public static final int notification_template_custom_big=0x1976;

    @LayoutRes
    public static final int notification_template_icon_group=0x1977;

    @LayoutRes
    public static final int notification_template_lines_media=0x1978;

    @LayoutRes
    public static final int notification_template_media=0x1979;

    @LayoutRes
    public static final int notification_template_media_custom=0x197a;

    @LayoutRes
    public static final int notification_template_part_chronometer=0x197b;

    @LayoutRes
    public static final int notification_template_part_time=0x197c;

    @LayoutRes
    public static final int ocr_section_layout_action_bar=0x197d;

    @LayoutRes
    public static final int ocr_section_layout_idcard_infos=0x197e;

    @LayoutRes
    public static final int ocr_section_layout_identity_error=0x197f;

    @LayoutRes
    public static final int ocr_section_layout_identity_net_error=0x1980;

    @LayoutRes
    public static final int ocr_section_layout_loading=0x1981;

    @LayoutRes
    public static final int ocr_section_layout_photo=0x1982;

    @LayoutRes
    public static final int ocr_section_layout_stage=0x1983;

    @LayoutRes
    public static final int ocr_section_take_photo_require=0x1984;

    @LayoutRes
    public static final int pager_navigator_layout=0x1985;

    @LayoutRes
    public static final int pager_navigator_layout_no_scroll=0x1986;

    @LayoutRes
    public static final int permission_bixin_float_view=0x1987;

    @LayoutRes
    public static final int permission_common_float_view=0x1988;

    @LayoutRes
    public static final int permission_xxq_float_view=0x1989;

    @LayoutRes
    public static final int permission_xxqhelper_float_view=0x198a;

    @LayoutRes
    public static final int permission_yuer_float_view=0x198b;

    @LayoutRes
    public static final int pop_folder=0x198c;

    @LayoutRes
    public static final int popup_up_arrow=0x198d;

    @LayoutRes
    public static final int progress_default=0x198e;

    @LayoutRes
    public static final int ptr_load_history=0x198f;

    @LayoutRes
    public static final int ptr_load_more=0x1990;

    @LayoutRes
    public static final int pull_left_header=0x1991;

    @LayoutRes
    public static final int pull_to_refresh_header_horizontal=0x1992;

    @LayoutRes
    public static final int pull_to_refresh_header_vertical=0x1993;

    /**
     * The qmui_ layouts occupy 0x1994 to 0x19a0. qmui_tip_dialog_layout (0x19a0) is separate from
     * tip_dialog_layout (0x19c0).
     */
    @LayoutRes
    public static final int qmui_bottom_sheet_grid=0x1994;

    @LayoutRes
    public static final int qmui_bottom_sheet_grid_item=0x1995;

    @LayoutRes
    public static final int qmui_bottom_sheet_grid_item_subscript=0x1996;

    @LayoutRes
    public static final int qmui_bottom_sheet_list=0x1997;

    @LayoutRes
    public static final int qmui_bottom_sheet_list_item=0x1998;

    @LayoutRes
    public static final int qmui_bottom_sheet_list_item_mark=0x1999;

    @LayoutRes
    public static final int qmui_common_list_item=0x199a;

    @LayoutRes
    public static final int qmui_common_list_item_tip_new_layout=0x199b;

    @LayoutRes
    public static final int qmui_dialog_layout=0x199c;

    @LayoutRes
    public static final int qmui_empty_view=0x199d;

    @LayoutRes
    public static final int qmui_group_list_section_layout=0x199e;

    @LayoutRes
    public static final int qmui_popup_layout=0x199f;

    @LayoutRes
    public static final int qmui_tip_dialog_layout=0x19a0;

    @LayoutRes
    public static final int quick_view_load_more=0x19a1;

    @LayoutRes
    public static final int right_goto_album_header_layout=0x19a2;

    @LayoutRes
    public static final int select_dialog_item_material=0x19a3;

    @LayoutRes
    public static final int select_dialog_multichoice_material=0x19a4;

    @LayoutRes
    public static final int select_dialog_singlechoice_material=0x19a5;

    @LayoutRes
    public static final int shifting_bottom_navigation_item=0x19a6;

    @LayoutRes
    public static final int srl_classics_footer=0x19a7;

    @LayoutRes
    public static final int srl_classics_header=0x19a8;

    @LayoutRes
    public static final int state_bx_empty_layout=0x19a9;

    @LayoutRes
    public static final int state_bx_loading_layout=0x19aa;

    @LayoutRes
    public static final int state_bx_net_error_layout=0x19ab;

    @LayoutRes
    public static final int state_bx_tips_layout=0x19ac;

    @LayoutRes
    public static final int step_view=0x19ad;

    @LayoutRes
    public static final int support_simple_spinner_dropdown_item=0x19ae;

    @LayoutRes
    public static final int surface_view=0x19af;

    @LayoutRes
    public static final int svga_bottom_navigation_item=0x19b0;

    @LayoutRes
    public static final int tag_item=0x19b1;

    /**
     * The test_ layouts (0x19b2 to 0x19ba) and text_view_ layouts (0x19bb to 0x19bf) are ordinary
     * constants like the rest; nothing in this class treats them differently.
     */
    @LayoutRes
    public static final int test_action_chip=0x19b2;

    @LayoutRes
    public static final int test_chip_zero_corner_radius=0x19b3;

    @LayoutRes
    public static final int test_design_checkbox=0x19b4;

    @LayoutRes
    public static final int test_design_radiobutton=0x19b5;

    @LayoutRes
    public static final int test_reflow_chipgroup=0x19b6;

    @LayoutRes
    public static final int test_toolbar=0x19b7;

    @LayoutRes
    public static final int test_toolbar_custom_background=0x19b8;

    @LayoutRes
    public static final int test_toolbar_elevation=0x19b9;

    @LayoutRes
    public static final int test_toolbar_surface=0x19ba;

    @LayoutRes
    public static final int text_view_with_line_height_from_appearance=0x19bb;

    @LayoutRes
    public static final int text_view_with_line_height_from_layout=0x19bc;

    @LayoutRes
    public static final int text_view_with_line_height_from_style=0x19bd;

    @LayoutRes
    public static final int text_view_with_theme_line_height=0x19be;

    @LayoutRes
    public static final int text_view_without_line_height=0x19bf;

    /**
     * tip_dialog_layout (0x19c0) and toast_common_layout (0x19c1) differ from their prefixed
     * counterparts, qmui_tip_dialog_layout (0x19a0) and lux_toast_common_layout (0x1911).
     */
    @LayoutRes
    public static final int tip_dialog_layout=0x19c0;

    @LayoutRes
    public static final int toast_common_layout=0x19c1;

    @LayoutRes
    public static final int toast_pic_layout=0x19c2;

    @LayoutRes
    public static final int tooltip=0x19c3;

    @LayoutRes
    public static final int ucrop_activity_photobox=0x19c4;

    @LayoutRes
    public static final int ucrop_view=0x19c5;

    @LayoutRes
    public static final int uf_layout_toolbar=0x19c6;

    @LayoutRes
    public static final int util_permission_pop=0x19c7;

    @LayoutRes
    public static final int verify_activity_play_video=0x19c8;

    @LayoutRes
    public static final int verify_activity_record_video=0x19c9;

    @LayoutRes
    public static final int verify_activity_result=0x19ca;

    @LayoutRes
    public static final int verify_activity_slidebar=0x19cb;

    @LayoutRes
    public static final int verify_activity_sms_code=0x19cc;

    @LayoutRes
    public static final int view_chat_follow_layout=0x19cd;

    /**
     * The wb_cloud_ocr_ layouts (0x19ce to 0x19d5) and wb_ocr_ layouts (0x19d6 to 0x19dd) hold
     * eight layouts each, with matching suffixes. Each wb_ocr_ value is eight above its
     * wb_cloud_ocr_ counterpart; for example, 0x19ce + 8 = 0x19d6 for dialog_layout.
     */
    @LayoutRes
    public static final int wb_cloud_ocr_dialog_layout=0x19ce;

    @LayoutRes
    public static final int wb_cloud_ocr_guide_layout=0x19cf;

    @LayoutRes
    public static final int wb_cloud_ocr_idcard=0x19d0;

    @LayoutRes
    public static final int wb_cloud_ocr_idcard_edit=0x19d1;

    @LayoutRes
    public static final int wb_cloud_ocr_idcard_preview=0x19d2;

    @LayoutRes
    public static final int wb_cloud_ocr_protocol_layout=0x19d3;

    @LayoutRes
    public static final int wb_cloud_ocr_toast=0x19d4;

    @LayoutRes
    public static final int wb_cloud_ocr_vehicle_license_edit=0x19d5;

    @LayoutRes
    public static final int wb_ocr_dialog_layout=0x19d6;

    @LayoutRes
    public static final int wb_ocr_guide_layout=0x19d7;

    @LayoutRes
    public static final int wb_ocr_idcard=0x19d8;

    @LayoutRes
    public static final int wb_ocr_idcard_edit=0x19d9;

    @LayoutRes
    public static final int wb_ocr_idcard_preview=0x19da;

    @LayoutRes
    public static final int wb_ocr_protocol_layout=0x19db;

    @LayoutRes
    public static final int wb_ocr_toast=0x19dc;

    @LayoutRes
    public static final int wb_ocr_vehicle_license_edit=0x19dd;

    @LayoutRes
    public static final int wbcf_base_fragment_layout=0x19de;

    @LayoutRes
    public static final int wbcf_dialog_layout=0x19df;

    @LayoutRes
    public static final int wbcf_face_guide_layout=0x19e0;

    @LayoutRes
    public static final int wbcf_face_protocol_layout=0x19e1;

    @LayoutRes
    public static final int wbcf_face_record_layout=0x19e2;

    @LayoutRes
    public static final int wbcf_face_verify_layout=0x19e3;

    @LayoutRes
    public static final int wbcf_fragment_face_live=0x19e4;

    @LayoutRes
    public static final int wbcf_title_bar_layout=0x19e5;

    @LayoutRes
    public static final int wbcf_verify_result_layout=0x19e6;

    /**
     * The last layouts, ypp_ and ypplib_, end at 0x19eb. ypp_ sorts before ypplib_ because the
     * underscore precedes lowercase l.
     */
    @LayoutRes
    public static final int ypp_adapter_base_quick_item_error_type=0x19e7;

    @LayoutRes
    public static final int ypp_adapter_no_more_layout=0x19e8;

    @LayoutRes
    public static final int ypp_adapter_quick_view_load_more=0x19e9;

    @LayoutRes
    public static final int ypp_h5container_web_dialog=0x19ea;

    @LayoutRes
    public static final int ypplib_dialog_progress=0x19eb;
  
	}
    
	/**
	 * Constants for color resources, written in decimal from 2124 to 2421: 298 values in name
	 * order. Each field is an identifier, not a color. Even when a name spells out characters,
	 * such as color_1D9AFF, the field holds 2288. The color itself comes from resolving that
	 * identifier.
	 */
	public static final class color {
        /**
         * CECECE sorts first, ahead of every lowercase name, because uppercase letters precede
         * lowercase ones in character order.
         */
        @ColorRes
        public static final int CECECE = 2124;
        /**
         * The abc_ colors run from 2125 to 2151 in name order.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2125;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2126;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2127;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2128;
        @ColorRes
        public static final int abc_color_highlight_material = 2129;
        @ColorRes
        public static final int abc_decor_view_status_guard = 2130;
        @ColorRes
        public static final int abc_decor_view_status_guard_light = 2131;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2132;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2133;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2134;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2135;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2136;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2137;
        @ColorRes
        public static final int abc_primary_text_material_light = 2138;
        @ColorRes
        public static final int abc_search_url_text = 2139;
        @ColorRes
        public static final int abc_search_url_text_normal = 2140;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2141;
        @ColorRes
        public static final int abc_search_url_text_selected = 2142;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2143;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2144;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2145;
        @ColorRes
        public static final int abc_tint_default = 2146;
        @ColorRes
        public static final int abc_tint_edittext = 2147;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2148;
        @ColorRes
        public static final int abc_tint_spinner = 2149;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2150;
        @ColorRes
        public static final int abc_tint_switch_track = 2151;
        @ColorRes
        public static final int accent_material_dark = 2152;
        @ColorRes
        public static final int accent_material_light = 2153;
        @ColorRes
        public static final int advert_page_bg = 2154;
        @ColorRes
        public static final int advert_page_text = 2155;
        @ColorRes
        public static final int androidx_core_ripple_material_light = 2156;
        @ColorRes
        public static final int androidx_core_secondary_text_default_material_light = 2157;
        @ColorRes
        public static final int audio_chat_room_tab_text_color = 2158;
        @ColorRes
        public static final int audio_room_in_rank_second = 2159;
        @ColorRes
        public static final int audio_room_out_rank_second = 2160;
        @ColorRes
        public static final int backgroud_white = 2161;
        @ColorRes
        public static final int background = 2162;
        @ColorRes
        public static final int background_age = 2163;
        @ColorRes
        public static final int background_floating_material_dark = 2164;
        @ColorRes
        public static final int background_floating_material_light = 2165;
        @ColorRes
        public static final int background_material_dark = 2166;
        @ColorRes
        public static final int background_material_light = 2167;
        @ColorRes
        public static final int bawubawubawu = 2168;
        @ColorRes
        public static final int beijing = 2169;
        @ColorRes
        public static final int bg_drag_item = 2170;
        @ColorRes
        public static final int bg_gray_dfd9d9 = 2171;
        @ColorRes
        public static final int bg_home_timeline = 2172;
        @ColorRes
        public static final int bg_notice = 2173;
        @ColorRes
        public static final int bg_red = 2174;
        @ColorRes
        public static final int bg_reward_dialog = 2175;
        @ColorRes
        public static final int bg_reward_dialog_bottom = 2176;
        @ColorRes
        public static final int bg_room = 2177;
        @ColorRes
        public static final int bg_selected = 2178;
        @ColorRes
        public static final int black = 2179;
        @ColorRes
        public static final int black_15 = 2180;
        @ColorRes
        public static final int black_282626 = 2181;
        @ColorRes
        public static final int black_2f = 2182;
        @ColorRes
        public static final int black_33 = 2183;
        @ColorRes
        public static final int black_333333 = 2184;
        @ColorRes
        public static final int black_60 = 2185;
        @ColorRes
        public static final int black_6b = 2186;
        @ColorRes
        public static final int black_70 = 2187;
        @ColorRes
        public static final int black_88 = 2188;
        @ColorRes
        public static final int black_aa = 2189;
        @ColorRes
        public static final int black_bg = 2190;
        @ColorRes
        public static final int black_interest_text = 2191;
        @ColorRes
        public static final int black_transparent_50 = 2192;
        @ColorRes
        public static final int blue = 2193;
        @ColorRes
        public static final int blue_009cdc = 2194;
        @ColorRes
        public static final int blue_1 = 2195;
        @ColorRes
        public static final int blue_2 = 2196;
        @ColorRes
        public static final int blue_2399 = 2197;
        @ColorRes
        public static final int blue_4a = 2198;
        @ColorRes
        public static final int blue_70 = 2199;
        @ColorRes
        public static final int blue_customer_title = 2200;
        @ColorRes
        public static final int blue_gender = 2201;
        @ColorRes
        public static final int blue_gray = 2202;
        @ColorRes
        public static final int blue_guide_text = 2203;
        @ColorRes
        public static final int blue_light = 2204;
        @ColorRes
        public static final int blue_light_bg = 2205;
        @ColorRes
        public static final int blue_light_press = 2206;
        @ColorRes
        public static final int blue_name = 2207;
        @ColorRes
        public static final int blue_next_step_nor = 2208;
        @ColorRes
        public static final int blue_next_step_pressed = 2209;
        @ColorRes
        public static final int blue_press = 2210;
        @ColorRes
        public static final int blue_release = 2211;
        @ColorRes
        public static final int blue_ripple = 2212;
        @ColorRes
        public static final int blue_text = 2213;
        @ColorRes
        public static final int blue_time_desc = 2214;
        @ColorRes
        public static final int blue_unselect = 2215;
        @ColorRes
        public static final int book_order = 2216;
        @ColorRes
        public static final int boss_progress_foreground = 2217;
        @ColorRes
        public static final int boss_time = 2218;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2219;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2220;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2221;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2222;
        @ColorRes
        public static final int bright_foreground_material_dark = 2223;
        @ColorRes
        public static final int bright_foreground_material_light = 2224;
        @ColorRes
        public static final int btn_filled_blue_bg_disabled = 2225;
        @ColorRes
        public static final int btn_filled_blue_bg_normal = 2226;
        @ColorRes
        public static final int btn_filled_blue_bg_pressed = 2227;
        @ColorRes
        public static final int btn_ghost_blue_border_disabled = 2228;
        @ColorRes
        public static final int btn_ghost_blue_border_normal = 2229;
        @ColorRes
        public static final int btn_ghost_blue_border_pressed = 2230;
        @ColorRes
        public static final int btn_ghost_blue_text_disabled = 2231;
        @ColorRes
        public static final int btn_ghost_blue_text_normal = 2232;
        @ColorRes
        public static final int btn_ghost_blue_text_pressed = 2233;
        @ColorRes
        public static final int btn_text_red = 2234;
        @ColorRes
        public static final int burlywood = 2235;
        @ColorRes
        public static final int button_background_color_selector = 2236;
        @ColorRes
        public static final int button_bottom_text = 2237;
        @ColorRes
        public static final int button_material_dark = 2238;
        @ColorRes
        public static final int button_material_light = 2239;
        @ColorRes
        public static final int button_not_click_bg = 2240;
        @ColorRes
        public static final int button_secondary_text = 2241;
        @ColorRes
        public static final int bx_button_default_common_color = 2242;
        @ColorRes
        public static final int bx_button_default_main_color = 2243;
        @ColorRes
        public static final int bx_button_default_sub_color = 2244;
        @ColorRes
        public static final int bx_button_default_sub_stroke_color = 2245;
        @ColorRes
        public static final int bx_guide_view_bg = 2246;
        @ColorRes
        public static final int bx_switch_track = 2247;
        @ColorRes
        public static final int bxui_black_11 = 2248;
        @ColorRes
        public static final int bxui_color_vip_high = 2249;
        @ColorRes
        public static final int bxui_color_vip_medium = 2250;
        @ColorRes
        public static final int cancel_normal = 2251;
        @ColorRes
        public static final int cancel_spotlight = 2252;
        @ColorRes
        public static final int cardview_dark_background = 2253;
        @ColorRes
        public static final int cardview_light_background = 2254;
        @ColorRes
        public static final int cardview_shadow_end_color = 2255;
        @ColorRes
        public static final int cardview_shadow_start_color = 2256;
        @ColorRes
        public static final int category_level_bg = 2257;
        @ColorRes
        public static final int cdbe9f = 2258;
        @ColorRes
        public static final int cf_black_text = 2259;
        @ColorRes
        public static final int cf_gray_gap = 2260;
        @ColorRes
        public static final int charm_exc_btn_bgcolor = 2261;
        @ColorRes
        public static final int chat_backgroud = 2262;
        @ColorRes
        public static final int chat_dashang = 2263;
        @ColorRes
        public static final int chat_room_list_divider = 2264;
        @ColorRes
        public static final int chat_star = 2265;
        @ColorRes
        public static final int chatroom_message_bg_color = 2266;
        @ColorRes
        public static final int checkbox_themeable_attribute_color = 2267;
        @ColorRes
        public static final int chinaums_gray_line = 2268;
        @ColorRes
        public static final int code_blue_press = 2269;
        /**
         * color1D9AFF (2270) and color_1D9AFF (2288) are two different constants. So are
         * color2F2F2F (2272), color_2F2F2F (2290) and color_2f2f2f (2293); in the last two only
         * letter case differs, and Java names are case-sensitive.
         */
        @ColorRes
        public static final int color1D9AFF = 2270;
        @ColorRes
        public static final int color1D9AFF_alpha50 = 2271;
        @ColorRes
        public static final int color2F2F2F = 2272;
        @ColorRes
        public static final int color9B9B9B = 2273;
        @ColorRes
        public static final int colorAccent = 2274;
        @ColorRes
        public static final int colorD92F2F2F = 2275;
        @ColorRes
        public static final int colorDefault = 2276;
        @ColorRes
        public static final int colorFBFBFB = 2277;
        @ColorRes
        public static final int colorFF002121 = 2278;
        @ColorRes
        public static final int colorGay = 2279;
        @ColorRes
        public static final int colorPrimary = 2280;
        @ColorRes
        public static final int colorPrimaryDark = 2281;
        @ColorRes
        public static final int colorPrimaryDark21 = 2282;
        @ColorRes
        public static final int colorWindowBackground = 2283;
        /**
         * Names that start with color_ followed by digits or uppercase letters (2284 to 2338) sort
         * ahead of color_a1a1a1 (2339) and the other lowercase ones.
         */
        @ColorRes
        public static final int color_00FFFFFF = 2284;
        @ColorRes
        public static final int color_0D1D9AFF = 2285;
        @ColorRes
        public static final int color_12BCFF = 2286;
        @ColorRes
        public static final int color_19FFFFFF = 2287;
        @ColorRes
        public static final int color_1D9AFF = 2288;
        @ColorRes
        public static final int color_2399FF = 2289;
        @ColorRes
        public static final int color_2F2F2F = 2290;
        @ColorRes
        public static final int color_2F2F2F_33 = 2291;
        @ColorRes
        public static final int color_2a2927 = 2292;
        @ColorRes
        public static final int color_2f2f2f = 2293;
        @ColorRes
        public static final int color_373737 = 2294;
        @ColorRes
        public static final int color_3A99E9 = 2295;
        @ColorRes
        public static final int color_3D3E3E = 2296;
        @ColorRes
        public static final int color_5280F6 = 2297;
        @ColorRes
        public static final int color_666666 = 2298;
        @ColorRes
        public static final int color_7ec99e = 2299;
        @ColorRes
        public static final int color_8175FF = 2300;
        @ColorRes
        public static final int color_979797 = 2301;
        @ColorRes
        public static final int color_9B9B9B = 2302;
        @ColorRes
        public static final int color_9D80FF = 2303;
        @ColorRes
        public static final int color_A6B0B8 = 2304;
        @ColorRes
        public static final int color_B3FFFFFF = 2305;
        @ColorRes
        public static final int color_C0C0C0 = 2306;
        @ColorRes
        public static final int color_C8 = 2307;
        @ColorRes
        public static final int color_D28100 = 2308;
        @ColorRes
        public static final int color_D7D4CF = 2309;
        @ColorRes
        public static final int color_D8D8D8 = 2310;
        @ColorRes
        public static final int color_DE000000 = 2311;
        @ColorRes
        public static final int color_E1 = 2312;
        @ColorRes
        public static final int color_E1E1E1 = 2313;
        @ColorRes
        public static final int color_E5E5E5 = 2314;
        @ColorRes
        public static final int color_E8E8E8 = 2315;
        @ColorRes
        public static final int color_EEEEEE = 2316;
        @ColorRes
        public static final int color_F1F3F6 = 2317;
        @ColorRes
        public static final int color_F3F3F3 = 2318;
        @ColorRes
        public static final int color_F7F7F7 = 2319;
        @ColorRes
        public static final int color_F7F9FB = 2320;
        @ColorRes
        public static final int color_F8F9FB = 2321;
        @ColorRes
        public static final int color_FA = 2322;
        @ColorRes
        public static final int color_FBFBFB = 2323;
        @ColorRes
        public static final int color_FC6F95 = 2324;
        @ColorRes
        public static final int color_FF0076FF = 2325;
        @ColorRes
        public static final int color_FF5151 = 2326;
        @ColorRes
        public static final int color_FF5858 = 2327;
        @ColorRes
        public static final int color_FF7B08 = 2328;
        @ColorRes
        public static final int color_FF9B5F = 2329;
        @ColorRes
        public static final int color_FF9DDFFE = 2330;
        @ColorRes
        public static final int color_FFA462 = 2331;
        @ColorRes
        public static final int color_FFB950 = 2332;
        @ColorRes
        public static final int color_FFCA3E = 2333;
        @ColorRes
        public static final int color_FFD0DCE6 = 2334;
        @ColorRes
        public static final int color_FFECECEB = 2335;
        @ColorRes
        public static final int color_FFFFA063 = 2336;
        @ColorRes
        public static final int color_FFFFE73E = 2337;
        @ColorRes
        public static final int color_FFFFE952 = 2338;
        @ColorRes
        public static final int color_a1a1a1 = 2339;
        @ColorRes
        public static final int color_bebebe = 2340;
        @ColorRes
        public static final int color_blue_light_3295E8 = 2341;
        @ColorRes
        public static final int color_chat_room_command = 2342;
        @ColorRes
        public static final int color_coupon_hightlight = 2343;
        @ColorRes
        public static final int color_d15964 = 2344;
        @ColorRes
        public static final int color_disable = 2345;
        @ColorRes
        public static final int color_e47f4d = 2346;
        /**
         * color_ff5151 (2347) and color_FF5151 (2326) differ only in letter case and are separate
         * constants.
         */
        @ColorRes
        public static final int color_ff5151 = 2347;
        @ColorRes
        public static final int color_fff6f8fa = 2348;
        @ColorRes
        public static final int color_gender_female = 2349;
        @ColorRes
        public static final int color_gender_male = 2350;
        @ColorRes
        public static final int color_grey_555555 = 2351;
        @ColorRes
        public static final int color_indicator = 2352;
        @ColorRes
        public static final int color_msg_ren = 2353;
        @ColorRes
        public static final int color_msg_shen = 2354;
        @ColorRes
        public static final int color_msg_xian = 2355;
        @ColorRes
        public static final int color_nickname_ren = 2356;
        @ColorRes
        public static final int color_nickname_shen = 2357;
        @ColorRes
        public static final int color_nickname_xian = 2358;
        @ColorRes
        public static final int color_notice_bg = 2359;
        @ColorRes
        public static final int color_notice_text = 2360;
        @ColorRes
        public static final int color_red_guard_bg = 2361;
        @ColorRes
        public static final int color_redu = 2362;
        @ColorRes
        public static final int color_reward = 2363;
        @ColorRes
        public static final int color_room_cmd_yellow = 2364;
        @ColorRes
        public static final int color_search_blue = 2365;
        @ColorRes
        public static final int color_tab_text = 2366;
        @ColorRes
        public static final int color_text_notice = 2367;
        @ColorRes
        public static final int color_tip_message = 2368;
        @ColorRes
        public static final int color_top_one = 2369;
        @ColorRes
        public static final int color_unselect = 2370;
        @ColorRes
        public static final int color_white_ffffffff = 2371;
        @ColorRes
        public static final int color_zizhi = 2372;
        @ColorRes
        public static final int comment_head_tag_color = 2373;
        @ColorRes
        public static final int common_bg = 2374;
        @ColorRes
        public static final int common_black = 2375;
        @ColorRes
        public static final int common_black_alpha30 = 2376;
        @ColorRes
        public static final int common_black_alpha60 = 2377;
        @ColorRes
        public static final int common_black_text_normal = 2378;
        @ColorRes
        public static final int common_blue = 2379;
        @ColorRes
        public static final int common_blue1 = 2380;
        @ColorRes
        public static final int common_blue2 = 2381;
        @ColorRes
        public static final int common_gray = 2382;
        @ColorRes
        public static final int common_gray1 = 2383;
        @ColorRes
        public static final int common_gray2 = 2384;
        @ColorRes
        public static final int common_gray3 = 2385;
        @ColorRes
        public static final int common_green = 2386;
        @ColorRes
        public static final int common_purple = 2387;
        @ColorRes
        public static final int common_purple1 = 2388;
        @ColorRes
        public static final int common_red = 2389;
        @ColorRes
        public static final int common_red_text_color = 2390;
        @ColorRes
        public static final int common_white = 2391;
        @ColorRes
        public static final int common_white1 = 2392;
        @ColorRes
        public static final int common_white_alpha10 = 2393;
        @ColorRes
        public static final int common_white_alpha20 = 2394;
        @ColorRes
        public static final int common_white_alpha30 = 2395;
        @ColorRes
        public static final int common_white_alpha40 = 2396;
        @ColorRes
        public static final int common_white_alpha50 = 2397;
        @ColorRes
        public static final int common_white_alpha60 = 2398;
        @ColorRes
        public static final int common_white_alpha80 = 2399;
        @ColorRes
        public static final int contact_letter_idx_bg = 2400;
        @ColorRes
        public static final int core_color_vip_6 = 2401;
        @ColorRes
        public static final int core_color_vip_8 = 2402;
        @ColorRes
        public static final int core_grey_999999 = 2403;
        @ColorRes
        public static final int cropiwa_default_border_color = 2404;
        @ColorRes
        public static final int cropiwa_default_corner_color = 2405;
        @ColorRes
        public static final int cropiwa_default_grid_color = 2406;
        @ColorRes
        public static final int cropiwa_default_overlay_color = 2407;
        @ColorRes
        public static final int d28ec6 = 2408;
        @ColorRes
        public static final int danhuise = 2409;
        @ColorRes
        public static final int dark_gray = 2410;
        @ColorRes
        public static final int deadline = 2411;
        @ColorRes
        public static final int def_dark_nickname = 2412;
        @ColorRes
        public static final int default_circle_indicator_fill_color = 2413;
        @ColorRes
        public static final int default_circle_indicator_page_color = 2414;
        @ColorRes
        public static final int default_circle_indicator_stroke_color = 2415;
        @ColorRes
        public static final int default_line_indicator_selected_color = 2416;
        @ColorRes
        public static final int default_line_indicator_unselected_color = 2417;
        @ColorRes
        public static final int default_title_indicator_footer_color = 2418;
        @ColorRes
        public static final int default_title_indicator_selected_color = 2419;
        @ColorRes
        public static final int default_title_indicator_text_color = 2420;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2421;
    
	}
    
	/**
	 * Constants for dimension resources, 4132 to 4166: 35 values in name order. Like the color
	 * fields, they identify resources, and the size itself comes from resolving the identifier. So
	 * zero_dp (4161) is an identifier, not the number zero.
	 */
	public static final class dimen {
        /**
         * ucrop_margin_top_widget_text (4132) and ucrop_margit_top_widget_text (4133) differ by
         * one letter and are distinct constants. Each must be referenced with its exact spelling.
         */
        @DimenRes
        public static final int ucrop_margin_top_widget_text = 4132;
        @DimenRes
        public static final int ucrop_margit_top_widget_text = 4133;
        @DimenRes
        public static final int ucrop_padding_crop_frame = 4134;
        @DimenRes
        public static final int ucrop_progress_size = 4135;
        @DimenRes
        public static final int ucrop_size_dot_scale_text_view = 4136;
        @DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 4137;
        @DimenRes
        public static final int ucrop_text_size_controls_text = 4138;
        @DimenRes
        public static final int ucrop_text_size_widget_text = 4139;
        @DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line = 4140;
        @DimenRes
        public static final int ucrop_width_middle_wheel_progress_line = 4141;
        @DimenRes
        public static final int wb_ocr_cf_size2 = 4142;
        @DimenRes
        public static final int wb_ocr_idcard_text_padding_top = 4143;
        @DimenRes
        public static final int wb_ocr_idcard_text_size = 4144;
        @DimenRes
        public static final int wb_ocr_size3 = 4145;
        @DimenRes
        public static final int wbcf_dot_margin = 4146;
        @DimenRes
        public static final int wbcf_dot_size = 4147;
        @DimenRes
        public static final int wbcf_lips_word_size = 4148;
        @DimenRes
        public static final int wbcf_ocr_protocol_title_size = 4149;
        @DimenRes
        public static final int wbcf_ocr_protocol_txt_size = 4150;
        @DimenRes
        public static final int wbcf_protocol_bottom_text_margin = 4151;
        @DimenRes
        public static final int wbcf_protocol_text_b_size = 4152;
        @DimenRes
        public static final int wbcf_protocol_title_size = 4153;
        @DimenRes
        public static final int wbcf_protocol_txt_size = 4154;
        @DimenRes
        public static final int wbcf_size1 = 4155;
        @DimenRes
        public static final int wbcf_size2 = 4156;
        @DimenRes
        public static final int xlarge_text_size = 4157;
        /**
         * The three ypp_keyboard dimensions, 4158 to 4160, run max_panel_height,
         * min_keyboard_height, min_panel_height in name order.
         */
        @DimenRes
        public static final int ypp_keyboard_max_panel_height = 4158;
        @DimenRes
        public static final int ypp_keyboard_min_keyboard_height = 4159;
        @DimenRes
        public static final int ypp_keyboard_min_panel_height = 4160;
        @DimenRes
        public static final int zero_dp = 4161;
        @DimenRes
        public static final int zoloz_back_progress_height = 4162;
        @DimenRes
        public static final int zoloz_back_progress_width = 4163;
        @DimenRes
        public static final int zoloz_container_height = 4164;
        @DimenRes
        public static final int zoloz_container_margin_top = 4165;
        @DimenRes
        public static final int zoloz_container_width = 4166;
    
	}
}
