package com.zalvozo.songroom;

import androidx.annotation.StyleableRes;

/**
 * Holds the styleable resource ids for a range of custom views, from
 * RadialViewGroup through SmartRefreshLayout.
 */
public final class R2 {
    /**
     * Every field here is a static final int with a constant initializer, so the compiler copies
     * its value into each class that reads it. Changing a number without recompiling those readers
     * leaves them using the old one. Because the fields are compile-time constants, they can also
     * appear where Java demands constants, such as switch case labels and annotation arguments.
     * Each value in the range 14160 to 14424 is distinct, so no two fields can collide as case
     * labels.
     */
    public static final class styleable {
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
    }
}
