package com.zalvozo.basicroom;
import androidx.annotation.StyleableRes;

/**
 * Holder for styleable constants of this module. Every field is a public static final int with a
 * constant initializer, so javac copies the value into any class that reads it. A dependent class
 * keeps the old value until it is recompiled, which means changing a number here without
 * rebuilding its users leaves them out of step. The same constant form is what lets these fields
 * appear as annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * Names follow <Styleable>_<attribute>, and the groups run in alphabetical order. Values climb
     * by exactly one from the first field to the last, with no gaps and no repeats. Inserting a
     * field in the middle therefore moves every later value up by one, and each of those changes
     * reaches every caller. Two fields must never share a value, or a switch over them stops
     * compiling with a duplicate case label.
     */
    public static final class styleable {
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
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_text_maxnum = 11105;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_underline_color = 11106;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_underline_gravity = 11107;
        @StyleableRes
        public static final int SlidingScaleTabLayout_tl_underline_height = 11108;
        /**
         * SlidingTabLayout declares many of the same tl_ attribute names as SlidingScaleTabLayout,
         * for example tl_indicator_style, tl_tab_padding and tl_underline_color. Each group still
         * has its own value (tl_indicator_style is 11089 above and 11124 here). A constant from
         * one group therefore cannot stand in for the other group's attribute, even though the
         * suffixes match.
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
        /**
         * This group spells the name "Unselect" with a lower-case s, while SlidingScaleTabLayout
         * uses "UnSelect". The two names must be written exactly as declared; a search or rename
         * that assumes one spelling will miss the other.
         */
        @StyleableRes
        public static final int SlidingTabLayout_tl_textUnselectColor = 11143;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textUnselectSize = 11144;
        /**
         * tl_textsize exists only in this group. SlidingScaleTabLayout has no matching field and
         * offers tl_textSelectSize and tl_textUnSelectSize instead.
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
         * An android_ infix marks an attribute from the platform namespace, such as
         * android:clipChildren, as opposed to the library's own srl attributes that follow.
         * Alphabetical order puts these two ahead of the srl entries.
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
        /**
         * SmartRefreshLayout_Layout is a separate group with its own two attributes. It is placed
         * after every SmartRefreshLayout_ entry, so its layout_srl names never mix with the srl
         * attributes of the parent group.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 11186;
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 11187;
        /**
         * Snackbar and SnackbarLayout are two separate groups. The first holds only the three
         * style references, and the second holds the layout's appearance attributes.
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 11188;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 11189;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 11190;
        /**
         * SnackbarLayout_elevation and SnackbarLayout_backgroundTint carry no android_ infix, so
         * they are distinct from any platform attribute of the same name.
         */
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
         * The StateListDrawable group has only platform attributes. Its per-item attribute,
         * android_drawable, sits in the separate StateListDrawableItem group right after it.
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
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 11210;
        @StyleableRes
        public static final int StrokeTextView_gradientOrientation = 11211;
        @StyleableRes
        public static final int StrokeTextView_strokeColor = 11212;
        @StyleableRes
        public static final int StrokeTextView_strokeWidth = 11213;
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
         * TextAppearance holds both a platform and a non-platform field for the same idea.
         * android_fontFamily is 11257 and fontFamily is 11269, and android_textAllCaps is absent
         * while textAllCaps is 11271. Reading only one of a pair does not cover the other, because
         * each has its own value.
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
        /**
         * TextInputEditText has a single attribute. It is kept apart from the much larger
         * TextInputLayout group that follows.
         */
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11273;
        @StyleableRes
        public static final int TextInputLayout_android_enabled = 11274;
        @StyleableRes
        public static final int TextInputLayout_android_hint = 11275;
        /**
         * TextInputLayout_android_textColorHint shares its attribute name with
         * TextAppearance_android_textColorHint (11263), but the two values differ. Each must be
         * used only with its own group.
         */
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
         * The passwordToggle fields sit in the same TextInputLayout group as the endIcon fields.
         * They are separate constants with their own values, and nothing here links one to the
         * other.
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
        /**
         * suffixText is the highest value in this class, at 11333. Any attribute added after it in
         * alphabetical order would take the next number.
         */
        @StyleableRes
        public static final int TextInputLayout_suffixText = 11333;
    }
}
