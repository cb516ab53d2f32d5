package app.im;

// 布局资源 id，字段名取自各自的十六进制 id
public final class LayoutResIds {
    /**
     * Each name must match its value in hex. For example, 0x7f0d007e = 0x7f0d0000 (2131558400) +
     * 0x7e (126) = 2131558526. Rename the field whenever the value changes.
     */
    public static final int layout7f0d007e = 2131558526;
    public static final int layout7f0d00ba = 2131558586;
    /**
     * Another check: 0x241 is 577, and 2131558400 + 577 = 2131558977.
     */
    public static final int layout7f0d0241 = 2131558977;
    public static final int layout7f0d007f = 2131558527;
    public static final int layout7f0d00bb = 2131558587;
    /**
     * And 0x28c is 652, giving 2131559052.
     */
    public static final int layout7f0d028c = 2131559052;
    public static final int layout7f0d0080 = 2131558528;
    public static final int layout7f0d00bf = 2131558591;
    public static final int layout7f0d028e = 2131559054;
    public static final int layout7f0d0082 = 2131558530;
    public static final int layout7f0d00c0 = 2131558592;
    public static final int layout7f0d0290 = 2131559056;
    public static final int layout7f0d0083 = 2131558531;
    public static final int layout7f0d00c1 = 2131558593;
    public static final int layout7f0d0291 = 2131559057;
    public static final int layout7f0d0084 = 2131558532;
    public static final int layout7f0d00c2 = 2131558594;
    public static final int layout7f0d0293 = 2131559059;
    public static final int layout7f0d0085 = 2131558533;
    public static final int layout7f0d00c3 = 2131558595;
    public static final int layout7f0d0294 = 2131559060;
    public static final int layout7f0d0086 = 2131558534;
    public static final int layout7f0d00c4 = 2131558596;
    public static final int layout7f0d0295 = 2131559061;
    public static final int layout7f0d0088 = 2131558536;
    public static final int layout7f0d00d5 = 2131558613;
    public static final int layout7f0d0296 = 2131559062;
    public static final int layout7f0d0089 = 2131558537;
    public static final int layout7f0d00dd = 2131558621;
    public static final int layout7f0d0297 = 2131559063;
    public static final int layout7f0d008a = 2131558538;
    public static final int layout7f0d00de = 2131558622;
    public static final int layout7f0d0298 = 2131559064;
    public static final int layout7f0d008b = 2131558539;
    public static final int layout7f0d00df = 2131558623;
    public static final int layout7f0d0299 = 2131559065;
    public static final int layout7f0d008c = 2131558540;
    public static final int layout7f0d00e0 = 2131558624;
    public static final int layout7f0d029a = 2131559066;
    public static final int layout7f0d008d = 2131558541;
    public static final int layout7f0d00e3 = 2131558627;
    public static final int layout7f0d029b = 2131559067;
    public static final int layout7f0d008e = 2131558542;
    public static final int layout7f0d0111 = 2131558673;
    public static final int layout7f0d029c = 2131559068;
    public static final int layout7f0d008f = 2131558543;
    public static final int layout7f0d0176 = 2131558774;
    public static final int layout7f0d029d = 2131559069;
    public static final int layout7f0d0090 = 2131558544;
    public static final int layout7f0d0177 = 2131558775;
    public static final int layout7f0d029e = 2131559070;
    public static final int layout7f0d0091 = 2131558545;
    public static final int layout7f0d017a = 2131558778;
    public static final int layout7f0d029f = 2131559071;
    public static final int layout7f0d0094 = 2131558548;
    public static final int layout7f0d017b = 2131558779;
    public static final int layout7f0d02a0 = 2131559072;
    public static final int layout7f0d0095 = 2131558549;
    public static final int layout7f0d017c = 2131558780;
    public static final int layout7f0d02a1 = 2131559073;
    public static final int layout7f0d0096 = 2131558550;
    public static final int layout7f0d017d = 2131558781;
    public static final int layout7f0d02a3 = 2131559075;
    public static final int layout7f0d0097 = 2131558551;
    public static final int layout7f0d0181 = 2131558785;
    public static final int layout7f0d02a4 = 2131559076;
    public static final int layout7f0d0098 = 2131558552;
    public static final int layout7f0d0182 = 2131558786;
    public static final int layout7f0d0099 = 2131558553;
    public static final int layout7f0d018e = 2131558798;
    public static final int layout7f0d009a = 2131558554;
    public static final int layout7f0d0193 = 2131558803;
    public static final int layout7f0d009b = 2131558555;
    public static final int layout7f0d0194 = 2131558804;
    /**
     * Declaration order is not sorted and has no effect. Each field is an independent constant.
     */
    public static final int layout7f0d0020 = 2131558432;
    public static final int layout7f0d009c = 2131558556;
    public static final int layout7f0d0195 = 2131558805;
    public static final int layout7f0d0025 = 2131558437;
    public static final int layout7f0d009d = 2131558557;
    public static final int layout7f0d0196 = 2131558806;
    public static final int layout7f0d0026 = 2131558438;
    public static final int layout7f0d009e = 2131558558;
    public static final int layout7f0d0198 = 2131558808;
    public static final int layout7f0d002f = 2131558447;
    public static final int layout7f0d00a0 = 2131558560;
    public static final int layout7f0d0199 = 2131558809;
    public static final int layout7f0d0032 = 2131558450;
    public static final int layout7f0d00a1 = 2131558561;
    public static final int layout7f0d019a = 2131558810;
    public static final int layout7f0d0039 = 2131558457;
    public static final int layout7f0d00a3 = 2131558563;
    public static final int layout7f0d019b = 2131558811;
    public static final int layout7f0d0064 = 2131558500;
    public static final int layout7f0d00a4 = 2131558564;
    public static final int layout7f0d019c = 2131558812;
    public static final int layout7f0d0065 = 2131558501;
    public static final int layout7f0d00a5 = 2131558565;
    public static final int layout7f0d019d = 2131558813;
    public static final int layout7f0d0066 = 2131558502;
    public static final int layout7f0d00a6 = 2131558566;
    public static final int layout7f0d019e = 2131558814;
    public static final int layout7f0d0067 = 2131558503;
    public static final int layout7f0d00a8 = 2131558568;
    public static final int layout7f0d019f = 2131558815;
    public static final int layout7f0d0068 = 2131558504;
    public static final int layout7f0d00a9 = 2131558569;
    public static final int layout7f0d01a2 = 2131558818;
    public static final int layout7f0d0069 = 2131558505;
    public static final int layout7f0d00aa = 2131558570;
    public static final int layout7f0d01a8 = 2131558824;
    public static final int layout7f0d006a = 2131558506;
    public static final int layout7f0d00ab = 2131558571;
    public static final int layout7f0d01ac = 2131558828;
    public static final int layout7f0d006b = 2131558507;
    public static final int layout7f0d00ac = 2131558572;
    public static final int layout7f0d01af = 2131558831;
    public static final int layout7f0d006e = 2131558510;
    public static final int layout7f0d00ad = 2131558573;
    public static final int layout7f0d01b7 = 2131558839;
    public static final int layout7f0d006f = 2131558511;
    public static final int layout7f0d00ae = 2131558574;
    public static final int layout7f0d01b8 = 2131558840;
    public static final int layout7f0d0070 = 2131558512;
    public static final int layout7f0d00af = 2131558575;
    public static final int layout7f0d01b9 = 2131558841;
    public static final int layout7f0d0071 = 2131558513;
    public static final int layout7f0d00b0 = 2131558576;
    public static final int layout7f0d01bb = 2131558843;
    public static final int layout7f0d0072 = 2131558514;
    public static final int layout7f0d00b1 = 2131558577;
    public static final int layout7f0d01bc = 2131558844;
    public static final int layout7f0d0074 = 2131558516;
    public static final int layout7f0d00b2 = 2131558578;
    public static final int layout7f0d01bd = 2131558845;
    public static final int layout7f0d0075 = 2131558517;
    public static final int layout7f0d00b3 = 2131558579;
    public static final int layout7f0d01be = 2131558846;
    public static final int layout7f0d0079 = 2131558521;
    public static final int layout7f0d00b4 = 2131558580;
    public static final int layout7f0d01bf = 2131558847;
    public static final int layout7f0d007a = 2131558522;
    public static final int layout7f0d00b5 = 2131558581;
    public static final int layout7f0d01c0 = 2131558848;
    public static final int layout7f0d007b = 2131558523;
    public static final int layout7f0d00b7 = 2131558583;
    public static final int layout7f0d01c1 = 2131558849;
    public static final int layout7f0d007c = 2131558524;
    public static final int layout7f0d00b8 = 2131558584;
    public static final int layout7f0d01c2 = 2131558850;
    public static final int layout7f0d007d = 2131558525;
    public static final int layout7f0d00b9 = 2131558585;
    /**
     * All of these are compile-time constants that callers compile in, so changing any value needs
     * a rebuild of every user.
     */
    public static final int layout7f0d01c3 = 2131558851;

    // Layouts looked up by name (written for the IM screens).
    public static final int easy_alert_dialog = R.layout.easy_alert_dialog;
    public static final int activityLevelUpgrade = R.layout.im_activity_level_upgrade;
    public static final int fragmentLevelUpgrade = R.layout.im_fragment_level_upgrade;
    public static final int fragmentRecentContacts = R.layout.im_fragment_recent_contacts;
    public static final int activityGroupNameModify = R.layout.im_activity_group_name_modify;
    public static final int activity_gift_card_praise = R.layout.im_activity_gift_card_praise;
    /** In-app message banner (NoticeWindow) and popup (GameMessageWindow). */
    public static final int noticeWindow = R.layout.im_app_notice_window;
    public static final int gameMessageLayout = R.layout.im_app_game_message;
    public static final int zenroNexFragment = R.layout.im_zenronex_fragment;
    public static final int messageFooter = R.layout.im_message_footer;
    public static final int messageEmpty = R.layout.im_message_empty;
    public static final int activity_bxtw = R.layout.im_activity_bxtw;
    public static final int officialNoticeLayout = R.layout.im_activity_official_notice;
    public static final int groupMemberListResId = R.layout.activity_group_member_list;
    public static final int groupMemberItemResId = R.layout.im_item_group_member;
    public static final int activityGroupNotice = R.layout.im_activity_group_notice;
    public static final int itemGroupNotice = R.layout.im_item_group_notice;
    public static final int activity_location = R.layout.im_activity_location;
    public static final int activity_message_location = R.layout.im_activity_message_location;
    public static final int customAddPreviewActivity = R.layout.im_activity_custom_add_preview;
    public static final int activityDubbingMessage = R.layout.im_activity_dubbing_message;
    public static final int itemDubbingMessage = R.layout.im_item_dubbing_message;
    public static final int interactMessageFragment = R.layout.im_fragment_interact_message;
    public static final int interactMessageItem = R.layout.im_item_interact_message;
    public static final int interactMessageEmpty = R.layout.im_interact_message_empty;
    public static final int activityDynamicNotify = R.layout.im_activity_dynamic_notify;
    public static final int activityHail = R.layout.im_activity_hail;
    public static final int itemHail = R.layout.im_item_hail;
    public static final int customEmojisActivity = R.layout.im_activity_custom_emojis;
    public static final int itemEmoji = R.layout.im_item_emoji;
    public static final int fragmentImSearch = R.layout.im_fragment_search;
    public static final int itemSearchTag = R.layout.im_item_search_tag;
    public static final int fragment_search_result = R.layout.im_fragment_search_result;
    public static final int item_search_result_group = R.layout.im_item_search_result_group;
    public static final int item_search_result = R.layout.im_item_search_result;
    public static final int activityRecentContacts = R.layout.im_activity_recent_contacts;
    public static final int popupEntrance = R.layout.im_popup_entrance;
    public static final int itemEntrance = R.layout.im_item_entrance;
}
