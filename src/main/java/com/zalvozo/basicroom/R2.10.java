package com.zalvozo.basicroom;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Constant table mapping resource names to int ids, grouped by resource type in nested classes.
 * Every field is a static final int with a literal value, so it is a compile-time constant. It can
 * appear in annotation arguments and switch case labels, where a non-constant field cannot. javac
 * also copies each value into every class that reads it. A caller compiled against an older copy
 * of this table keeps the old numbers until it is recompiled.
 */
public final class R2 {
    /**
     * Color resource ids. The lowercase nested class name keeps references in the form
     * R2.color.name, the same shape as Android's R class. Values run without gaps from 2124 to
     * 2421, one per field, which is 298 entries. Each number appears only once in this class, and
     * that must stay true. Code that switches on these ids, or keys a map by them, would otherwise
     * treat two colors as one.
     */
    public static final class color {
        @ColorRes
        public static final int CECECE = 2124;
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
         * Digits sort before letters, so color1D9AFF (2270) and color2F2F2F (2272) come before
         * colorAccent (2274). This field is a different constant from color_1D9AFF (2288); the
         * underscore changes both the name and the number.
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
        /**
         * '_' sorts after uppercase letters and before lowercase ones. That is why
         * colorWindowBackground (2283) is followed directly by color_00FFFFFF (2284), and the
         * whole color_ run sits before color_a1a1a1 and the other lowercase suffixes.
         */
        @ColorRes
        public static final int colorWindowBackground = 2283;
        @ColorRes
        public static final int color_00FFFFFF = 2284;
        @ColorRes
        public static final int color_0D1D9AFF = 2285;
        @ColorRes
        public static final int color_12BCFF = 2286;
        @ColorRes
        public static final int color_19FFFFFF = 2287;
        /**
         * Same suffix as color1D9AFF (2270) but a separate field with its own id (2288). Replacing
         * one reference with the other points at a different resource.
         */
        @ColorRes
        public static final int color_1D9AFF = 2288;
        @ColorRes
        public static final int color_2399FF = 2289;
        /**
         * color_2F2F2F (2290) and color_2f2f2f (2293) differ only in letter case, yet they are
         * distinct constants with distinct numbers. Changing the case in a reference silently
         * switches resources rather than failing to compile. color_2F2F2F_33 (2291) sits between
         * them because 'F' sorts before 'a' in color_2a2927 (2292).
         */
        @ColorRes
        public static final int color_2F2F2F = 2290;
        @ColorRes
        public static final int color_2F2F2F_33 = 2291;
        @ColorRes
        public static final int color_2a2927 = 2292;
        /**
         * Lowercase twin of color_2F2F2F. It is kept as its own id, 2293, so the two names must
         * not be treated as interchangeable.
         */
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
        /**
         * color_FF5151 (2326) and color_ff5151 (2347) are separate constants 21 apart. The
         * uppercase form sorts among the hex-style names and the lowercase form sorts after
         * color_e47f4d.
         */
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
        /**
         * Fields from here on start with a lowercase letter after "co", so they follow every
         * color_ entry. Adding a field by hand in the middle would break the rule that numbers
         * rise by one in name order.
         */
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
        /**
         * Last color id, 2421. A new color placed after it in name order would take 2422, which is
         * only safe if no other constant in this class already uses that number.
         */
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2421;
    }

    /**
     * Dimension resource ids. They run without gaps from 4132 to 4166, which is 35 entries, in the
     * same code-point name order as the color table. These numbers share the int space with the
     * color ids but never overlap them, since the smallest dimen id (4132) is above the largest
     * color id (2421).
     */
    public static final class dimen {
        @DimenRes
        public static final int ucrop_margin_top_widget_text = 4132;
        /**
         * Separate field from ucrop_margin_top_widget_text with its own number, 4133 versus 4132.
         * Code referencing either name gets that exact id, and the two are not aliases.
         */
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
        /**
         * Ordering moves from the w/x prefixes to y and z. xlarge_text_size (4157) follows
         * wbcf_size2 (4156) because 'x' sorts after 'w'.
         */
        @DimenRes
        public static final int xlarge_text_size = 4157;
        @DimenRes
        public static final int ypp_keyboard_max_panel_height = 4158;
        @DimenRes
        public static final int ypp_keyboard_min_keyboard_height = 4159;
        @DimenRes
        public static final int ypp_keyboard_min_panel_height = 4160;
        /**
         * The number 4161 is only this field's position in the sorted list. Nothing in this class
         * relates it to the size the name suggests.
         */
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
        /**
         * Last dimen id, 4166, the end of the contiguous run that starts at 4132.
         */
        @DimenRes
        public static final int zoloz_container_width = 4166;
    }
}
