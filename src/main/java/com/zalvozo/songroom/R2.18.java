package com.zalvozo.songroom;

/**
 * Every field in this class is a static final int with a literal value, so javac copies the number
 * into each class that reads it instead of loading it at run time. A class compiled before a value
 * here changes keeps the old number until it is compiled again. This is also why the fields can be
 * used as case labels and as annotation arguments, which a non-final field could not.
 */
public final class R2 {

    /**
     * This class holds 192 attribute ids, 2267 through 2458. Each one is one more than the one
     * before it, in ASCII order of name. For example, ucrop_artv_ratio_title is 2268 because it
     * sorts right after ttcIndex at 2267. Upper-case letters sort before lower-case ones and
     * before the underscore, so unSelectedIcon comes before unplayed_color and
     * useMaterialThemeColors comes before use_artwork. To keep that order when adding a name,
     * every constant after the new one has to be renumbered.
     */
    public static final class attr {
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
