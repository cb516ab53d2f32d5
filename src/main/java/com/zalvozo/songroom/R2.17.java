package com.zalvozo.songroom;

/**
 * Resource identifier constants.
 */
public final class R2 {

    /**
     * Each field is a static final int with a literal value, so Java treats it as a compile-time
     * constant. It can appear as a switch case label or an annotation argument, and its value is
     * copied into every class that uses it. After changing a value, recompile every class that
     * reads it, or that class keeps the old number.
     */
    public static final class attr {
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
    }
}
