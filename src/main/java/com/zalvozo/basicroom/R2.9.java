package com.zalvozo.basicroom;

import androidx.annotation.LayoutRes;

/**
 * Holds compile-time int constants only, so a class that reads one gets the number copied into its
 * own bytecode at compile time. After any value here changes, every class that uses it must be
 * recompiled, or it keeps the old number.
 */
public final class R2 {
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

    @LayoutRes
    public static final int imagepicker_album_list_item_layout=0x18df;

    @LayoutRes
    public static final int imagepicker_include_btn=0x18e0;

    @LayoutRes
    public static final int include_imagepicker_toolbar=0x18e1;

    @LayoutRes
    public static final int include_location_notice=0x18e2;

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

    /**
     * The hex value moves from 0x18ff to 0x1900 here. That is still one more than the entry above,
     * so the run stays continuous across the change in the high byte.
     */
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

    /**
     * This name and evp_include_controls higher up share a suffix but are separate constants with
     * separate values, 0x1924 and 0x18d3. Code that picks one must use that exact name, because
     * the two numbers are not interchangeable.
     */
    @LayoutRes
    public static final int luxalbum_evp_include_controls=0x1924;

    @LayoutRes
    public static final int luxalbum_evp_include_progress=0x1925;

    /**
     * The same applies to this entry and fragment_album, at 0x1926 and 0x18d9. Similar pairs
     * further down follow the rule too, such as lux_pager_navigator_layout and
     * pager_navigator_layout. Each name has its own number.
     */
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

    /**
     * This entry and pager_navigator_layout_no_scroll right below are 0x1985 and 0x1986. The lux_
     * entries with the same endings are 0x1908 and 0x1909. All four are distinct.
     */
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

    @LayoutRes
    public static final int ypp_adapter_base_quick_item_error_type=0x19e7;

    @LayoutRes
    public static final int ypp_adapter_no_more_layout=0x19e8;

    @LayoutRes
    public static final int ypp_adapter_quick_view_load_more=0x19e9;

    @LayoutRes
    public static final int ypp_h5container_web_dialog=0x19ea;

    /**
     * The last value is 0x19eb, which is 6635 decimal. That is 287 above the first, which matches
     * 288 entries in a gap-free run. Adding an entry in the middle means shifting every later
     * value to keep the run continuous, and each shift forces recompilation of classes that use
     * the shifted constants.
     */
    @LayoutRes
    public static final int ypplib_dialog_progress=0x19eb;
  }
}
