package com.zalvozo.basicroom;
import androidx.annotation.StyleableRes;

/**
 * Holds only int constants, and every field is static final with a literal value. That makes each
 * one a compile-time constant: it can be a case label in a switch or an annotation argument.
 * Callers compiled against it keep the old number until they are rebuilt, so a changed value here
 * does not reach them on its own.
 */
public final class R2 {

  /**
   * Each field is named as a group name, an underscore, then an attribute name. For example,
   * AppCompatTheme_colorAccent belongs to the AppCompatTheme group. The numbers run from 9149 to
   * 9395 with no gaps, and each value in that range appears exactly once. A new or renumbered
   * field must not reuse one of them, or a switch over these constants gets a duplicate case
   * label.
   */
  public static final class styleable {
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
     * ActionBarLayout follows every ActionBar_ field, so the numbers still rise with the listing:
     * ActionBar_titleTextStyle is 9186 and this one is 9187.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 9187;

    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 9188;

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
     * The listing order and the numeric order differ in this part.
     * AppBarLayout_Layout_layout_scrollFlags is listed between AppBarLayout_expanded (9226) and
     * AppBarLayout_liftOnScroll (9227), but its value is 9234. Code that assumes neighbouring
     * lines hold neighbouring numbers breaks here.
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 9234;

    /**
     * This pairs with the field above: 9235 follows 9234, and 9236 is the next value used, in
     * AppCompatImageView_android_src.
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9235;

    /**
     * The AppBarLayout_ numbering resumes here. It continues from 9226 with 9227, 9228 and 9229,
     * after the two AppBarLayout_Layout_ fields listed above with the higher values 9234 and 9235.
     */
    @StyleableRes
    public static final int AppBarLayout_liftOnScroll = 9227;

    @StyleableRes
    public static final int AppBarLayout_liftOnScrollTargetViewId = 9228;

    @StyleableRes
    public static final int AppBarLayout_statusBarForeground = 9229;

    /**
     * The four AppBarLayoutStates_ fields take 9230 to 9233. They fill the gap between
     * AppBarLayout_statusBarForeground (9229) and the AppBarLayout_Layout_ pair (9234, 9235).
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
     * From here on, the listing order and the numeric order agree again. Each field is one more
     * than the field before it, up to 9395 at the end of the class.
     */
    @StyleableRes
    public static final int AppCompatImageView_android_src = 9236;

    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 9237;

    @StyleableRes
    public static final int AppCompatImageView_tint = 9238;

    @StyleableRes
    public static final int AppCompatImageView_tintMode = 9239;

    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 9240;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 9241;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 9242;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 9243;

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

    /**
     * AppCompatTextHelper_android_textAppearance (9250) and
     * AppCompatTextView_android_textAppearance (9251) share an attribute name but are separate
     * constants with distinct values. Each one is tied to its own group prefix, so one cannot
     * stand in for the other.
     */
    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 9250;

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
     * The AppCompatTheme_ group is the largest here, taking 9272 to 9395, which is 124 consecutive
     * values. Inserting a field inside it by hand would shift every later number if the run is to
     * stay gap-free.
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
     * This field and ActionBar_homeAsUpIndicator (9173) share the attribute name
     * homeAsUpIndicator. They have different values, so a switch can list both as separate cases.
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

    /**
     * This is the highest value in the class, 9395. Any constant added after it that keeps the run
     * gap-free would start at 9396.
     */
    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 9395;
  }
}
