package com.zalvozo.songroom;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * All fields are static final ints with constant initialisers, which makes them compile-time
 * constants. They can appear in annotation arguments and switch case labels, and the compiler
 * inlines them into the classes that read them. Changing a value here therefore takes effect in a
 * caller only after that caller is recompiled.
 */
public final class R2 {
  /**
   * Every styleable constant here takes one value from the unbroken run 14678 to 14858, so no two
   * fields share a number. Keep them distinct: a switch over these ints needs unique case labels,
   * and the compiler rejects duplicate ones.
   */
  public static final class styleable {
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
}
