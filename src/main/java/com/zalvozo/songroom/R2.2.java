package com.zalvozo.songroom;

import androidx.annotation.StyleableRes;

/** 资源 R2 类 */
public final class R2 {

    /** styleable 属性索引 */
    public static final class styleable {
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
    }
}
