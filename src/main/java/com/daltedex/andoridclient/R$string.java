/*
 * Holds the integer IDs that pair each named string entry with its slot in the app's compiled
 * resource table, for code that refers to strings by name rather than by number. Each field is a
 * compile-time constant, so the Java compiler copies its value into every class that reads it
 * instead of loading it from here at run time. Code passes an ID to a lookup such as
 * Context.getString, and the resource system finds the text for the active configuration. No
 * method, instance state or order of calls is involved; the class is only a table of named
 * numbers.
 */
package com.daltedex.andoridclient;

/**
 * Every field below is declared public static final int with an int literal, so each one is a
 * constant variable in the Java sense. That lets them appear in switch case labels and annotation
 * values. It also means a value changed here is only picked up by callers that are recompiled. The
 * dollar sign is legal in Java identifiers, so source code names this class exactly as R$string.
 * Every value shown starts with 0x7f13. In the standard Android layout that gives package byte
 * 0x7f and type byte 0x13, and the low sixteen bits give the entry index within that type.
 */
public final class R$string {
    /**
     * Worked split of 0x7f130176 under the standard layout: the top byte 0x7f is the package, the
     * next byte 0x13 is the resource type, and the low half 0x0176 is entry 374. The run that
     * starts here ends at bx_iconIcon_yeji, 0x7f1301d8, which is entry 472. That is 98 more than
     * 374, matching the 99 fields in the run, so within it each next name is exactly one entry
     * further on.
     */
    public static final int bx_iconIcon_24_at=0x7f130176;
    public static final int bx_iconIcon_alert=0x7f130177;
    public static final int bx_iconIcon_all=0x7f130178;
    public static final int bx_iconIcon_anchor_fun_live=0x7f130179;
    public static final int bx_iconIcon_appeal_close=0x7f13017a;
    public static final int bx_iconIcon_arrow_left=0x7f13017b;
    public static final int bx_iconIcon_back=0x7f13017c;
    public static final int bx_iconIcon_back1=0x7f13017d;
    public static final int bx_iconIcon_bx_10_topping=0x7f13017e;
    public static final int bx_iconIcon_change=0x7f13017f;
    public static final int bx_iconIcon_clock=0x7f130180;
    public static final int bx_iconIcon_comment=0x7f130181;
    public static final int bx_iconIcon_comment_new=0x7f130182;
    public static final int bx_iconIcon_contacts_ios=0x7f130183;
    public static final int bx_iconIcon_contacts_yun_ios=0x7f130184;
    public static final int bx_iconIcon_delete=0x7f130185;
    public static final int bx_iconIcon_dongtai_select=0x7f130186;
    public static final int bx_iconIcon_draw=0x7f130187;
    public static final int bx_iconIcon_edit=0x7f130188;
    public static final int bx_iconIcon_empty=0x7f130189;
    public static final int bx_iconIcon_expression_lock=0x7f13018a;
    /**
     * The fastorder pair for arrow_down and arrow_up sits on adjacent entries, 0x18b (395) and
     * 0x18c (396). Adjacent IDs do not link the two entries in any way; each is looked up on its
     * own. Code that computes one ID from another by adding 1 depends on this exact ordering, and
     * a regenerated table may not keep it.
     */
    public static final int bx_iconIcon_fastorder_arrow_down=0x7f13018b;
    public static final int bx_iconIcon_fastorder_arrow_up=0x7f13018c;
    public static final int bx_iconIcon_fastorder_floatingwindowphaseii=0x7f13018d;
    public static final int bx_iconIcon_fastorder_floatwindow=0x7f13018e;
    public static final int bx_iconIcon_fastorder_shake=0x7f13018f;
    public static final int bx_iconIcon_footprint=0x7f130190;
    public static final int bx_iconIcon_forward=0x7f130191;
    public static final int bx_iconIcon_fullscreen=0x7f130192;
    public static final int bx_iconIcon_gift_new=0x7f130193;
    public static final int bx_iconIcon_godskill_ordert=0x7f130194;
    public static final int bx_iconIcon_home_message=0x7f130195;
    public static final int bx_iconIcon_home_select=0x7f130196;
    public static final int bx_iconIcon_im_audio=0x7f130197;
    public static final int bx_iconIcon_im_ordercard_finish=0x7f130198;
    public static final int bx_iconIcon_im_ordercard_wait=0x7f130199;
    public static final int bx_iconIcon_invisible=0x7f13019a;
    public static final int bx_iconIcon_label_boy=0x7f13019b;
    public static final int bx_iconIcon_label_girl=0x7f13019c;
    public static final int bx_iconIcon_level=0x7f13019d;
    /**
     * The five like entries here, like, like_new, like_new_list, like_select_new and liked, each
     * have their own ID, from 0x19e through 0x1a2 (414 to 418). Swapping one for another in a
     * caller compiles without complaint, because every ID is a plain int. Only the text fetched at
     * run time shows the difference, so a mix-up is caught on screen rather than by the compiler.
     */
    public static final int bx_iconIcon_like=0x7f13019e;
    public static final int bx_iconIcon_like_new=0x7f13019f;
    public static final int bx_iconIcon_like_new_list=0x7f1301a0;
    public static final int bx_iconIcon_like_select_new=0x7f1301a1;
    public static final int bx_iconIcon_liked=0x7f1301a2;
    public static final int bx_iconIcon_list_righticon=0x7f1301a3;
    public static final int bx_iconIcon_list_select=0x7f1301a4;
    public static final int bx_iconIcon_live_car_x=0x7f1301a5;
    public static final int bx_iconIcon_live_handle_x=0x7f1301a6;
    public static final int bx_iconIcon_live_microphone_on=0x7f1301a7;
    public static final int bx_iconIcon_livetutorial=0x7f1301a8;
    public static final int bx_iconIcon_location1=0x7f1301a9;
    public static final int bx_iconIcon_manage=0x7f1301aa;
    public static final int bx_iconIcon_me_eye=0x7f1301ab;
    public static final int bx_iconIcon_message_select=0x7f1301ac;
    /**
     * Three entries, more, more1 and more2, sit on consecutive IDs 0x1ad, 0x1ae and 0x1af (429 to
     * 431). The digit suffix is part of the field name only. Nothing in this class ties the three
     * together, and the resource system treats them as unrelated entries.
     */
    public static final int bx_iconIcon_more=0x7f1301ad;
    public static final int bx_iconIcon_more1=0x7f1301ae;
    public static final int bx_iconIcon_more2=0x7f1301af;
    public static final int bx_iconIcon_musicplayer_vol=0x7f1301b0;
    public static final int bx_iconIcon_my_select=0x7f1301b1;
    public static final int bx_iconIcon_navi_arrow=0x7f1301b2;
    public static final int bx_iconIcon_navi_more=0x7f1301b3;
    public static final int bx_iconIcon_navi_share=0x7f1301b4;
    public static final int bx_iconIcon_navigation_add=0x7f1301b5;
    public static final int bx_iconIcon_navigation_shar=0x7f1301b6;
    public static final int bx_iconIcon_next=0x7f1301b7;
    public static final int bx_iconIcon_novoice=0x7f1301b8;
    public static final int bx_iconIcon_online_list=0x7f1301b9;
    public static final int bx_iconIcon_order_arrow_right=0x7f1301ba;
    public static final int bx_iconIcon_order_safety=0x7f1301bb;
    public static final int bx_iconIcon_phone=0x7f1301bc;
    public static final int bx_iconIcon_plus=0x7f1301bd;
    public static final int bx_iconIcon_popup_close=0x7f1301be;
    public static final int bx_iconIcon_qq=0x7f1301bf;
    public static final int bx_iconIcon_reward=0x7f1301c0;
    public static final int bx_iconIcon_room_card_host=0x7f1301c1;
    public static final int bx_iconIcon_room_card_invit=0x7f1301c2;
    public static final int bx_iconIcon_room_list=0x7f1301c3;
    public static final int bx_iconIcon_room_notice=0x7f1301c4;
    public static final int bx_iconIcon_search=0x7f1301c5;
    public static final int bx_iconIcon_set_hall=0x7f1301c6;
    public static final int bx_iconIcon_sex_men=0x7f1301c7;
    public static final int bx_iconIcon_sex_women=0x7f1301c8;
    public static final int bx_iconIcon_share=0x7f1301c9;
    public static final int bx_iconIcon_share1Copy=0x7f1301ca;
    public static final int bx_iconIcon_system_collect=0x7f1301cb;
    public static final int bx_iconIcon_system_share=0x7f1301cc;
    public static final int bx_iconIcon_system_uncollec=0x7f1301cd;
    public static final int bx_iconIcon_toast_close=0x7f1301ce;
    public static final int bx_iconIcon_toast_defeat=0x7f1301cf;
    /**
     * Under the standard layout this long name maps to entry 0x1d0, which is 464. The length of a
     * field name has no effect on its ID or on the size of the lookup. Only the int reaches
     * calling code, because the name is resolved at compile time.
     */
    public static final int bx_iconIcon_toast_fastorder_voice_cancel=0x7f1301d0;
    public static final int bx_iconIcon_toast_success=0x7f1301d1;
    public static final int bx_iconIcon_toast_successfu=0x7f1301d2;
    public static final int bx_iconIcon_visible=0x7f1301d3;
    public static final int bx_iconIcon_voice=0x7f1301d4;
    public static final int bx_iconIcon_volume1=0x7f1301d5;
    public static final int bx_iconIcon_wallet_charm=0x7f1301d6;
    public static final int bx_iconIcon_wallet_diamond=0x7f1301d7;
    public static final int bx_iconIcon_yeji=0x7f1301d8;
    /**
     * The naming changes here from bx_iconIcon_ to bx_icon followed directly by a capitalised
     * word, yet the numbering carries on. bx_iconIcon_yeji is 0x1d8 and bx_iconJiahaoyou is 0x1d9,
     * entry 473, so the next free index follows straight on. The prefix change has no effect on
     * how IDs are looked up.
     */
    public static final int bx_iconJiahaoyou=0x7f1301d9;
    public static final int bx_iconJianpan=0x7f1301da;
    public static final int bx_iconJishiyue=0x7f1301db;
    public static final int bx_iconListVideo=0x7f1301dc;
    public static final int bx_iconListVoice=0x7f1301dd;
    public static final int bx_iconLive_chating_redenve=0x7f1301de;
    public static final int bx_iconMore=0x7f1301df;
    public static final int bx_iconMyChatting=0x7f1301e0;
    public static final int bx_iconMyLiving=0x7f1301e1;
    public static final int bx_iconMy_income1=0x7f1301e2;
    public static final int bx_iconMy_wallet1=0x7f1301e3;
    public static final int bx_iconNavMore=0x7f1301e4;
    public static final int bx_iconNav_icon_familymana=0x7f1301e5;
    public static final int bx_iconNav_icon_personalco=0x7f1301e6;
    public static final int bx_iconOrderNear=0x7f1301e7;
    public static final int bx_iconPersonalLocation=0x7f1301e8;
    public static final int bx_iconPersonalTag=0x7f1301e9;
    public static final int bx_iconPersonalTime=0x7f1301ea;
    public static final int bx_iconPersonalType=0x7f1301eb;
    public static final int bx_iconPhoto=0x7f1301ec;
    public static final int bx_iconPhoto_icon_addimage=0x7f1301ed;
    public static final int bx_iconPin_tag=0x7f1301ee;
    public static final int bx_iconQingkongx=0x7f1301ef;
    public static final int bx_iconRen=0x7f1301f0;
    public static final int bx_iconRoomlock=0x7f1301f1;
    public static final int bx_iconSearchDelete=0x7f1301f2;
    public static final int bx_iconSearchSearchicon=0x7f1301f3;
    public static final int bx_iconSelect=0x7f1301f4;
    public static final int bx_iconSettings=0x7f1301f5;
    public static final int bx_iconShare=0x7f1301f6;
    public static final int bx_iconSkiddingPersonal=0x7f1301f7;
    public static final int bx_iconTabBack=0x7f1301f8;
    public static final int bx_iconTeamorderfilterarrow=0x7f1301f9;
    public static final int bx_iconToastError=0x7f1301fa;
    public static final int bx_iconToastLittletriangl=0x7f1301fb;
    public static final int bx_iconToastRight=0x7f1301fc;
    public static final int bx_iconToastWarning=0x7f1301fd;
    public static final int bx_iconTool_presenter=0x7f1301fe;
    public static final int bx_iconTopic_notclick_icon=0x7f1301ff;
    public static final int bx_iconUp=0x7f130200;
    public static final int bx_iconUploaded_successfull=0x7f130201;
    public static final int bx_iconUser=0x7f130202;
    public static final int bx_iconUserList=0x7f130203;
    public static final int bx_iconVideo=0x7f130204;
    /**
     * The wallet run goes from bx_iconWalletCharm at 0x205 (517) to bx_iconWalletYuleka at 0x210
     * (528). That is twelve names on twelve consecutive entries. They are separate constants, so
     * code that wants all of them must list each one; the class offers no array or range.
     */
    public static final int bx_iconWalletCharm=0x7f130205;
    public static final int bx_iconWalletCoupon=0x7f130206;
    public static final int bx_iconWalletCredits=0x7f130207;
    public static final int bx_iconWalletExchange=0x7f130208;
    public static final int bx_iconWalletMore=0x7f130209;
    public static final int bx_iconWalletRecharge=0x7f13020a;
    public static final int bx_iconWalletSeat=0x7f13020b;
    public static final int bx_iconWalletTopUp=0x7f13020c;
    public static final int bx_iconWalletWithdrawals=0x7f13020d;
    public static final int bx_iconWalletWywkVip=0x7f13020e;
    public static final int bx_iconWalletYppVip=0x7f13020f;
    public static final int bx_iconWalletYuleka=0x7f130210;
    public static final int bx_iconXianghuguanzhu=0x7f130211;
    public static final int bx_iconYanjing=0x7f130212;
    public static final int bx_iconYunxinshibaigantanhao=0x7f130213;
    public static final int bx_iconZanting=0x7f130214;
    public static final int bx_iconZuji=0x7f130215;
    /**
     * These names switch to the bx_iconfont_ prefix at 0x216, entry 534, straight after
     * bx_iconZuji at 0x215. Since the entries are ordered by name here, lowercase 'f' after 'Z' is
     * consistent with an ordering by character code, where all uppercase letters come before all
     * lowercase ones.
     */
    public static final int bx_iconfont_double_quote=0x7f130216;
    public static final int bx_iconfont_skill_arrow_down=0x7f130217;
    public static final int bx_iconfont_skill_arrow_up=0x7f130218;
    public static final int bx_iconfont_skill_clock_mark=0x7f130219;
    public static final int bx_iconfont_skill_surprise_mark=0x7f13021a;
    /**
     * The prefix changes again to bx_income, bx_record and similar, at 0x21b, entry 539. These IDs
     * are still in the same type byte 0x13 as the icon entries above. The resource system tells
     * them apart only by entry index, not by the name prefix.
     */
    public static final int bx_income=0x7f13021b;
    /**
     * The record pair of click_to_cancel_record and click_to_record sit at 0x21c and 0x21d (540
     * and 541). Code that switches between the two states picks one constant or the other. Both
     * are int constants, so either one can be used as a case label.
     */
    public static final int bx_record_click_to_cancel_record=0x7f13021c;
    public static final int bx_record_click_to_record=0x7f13021d;
    public static final int bx_ui_no_more_data=0x7f13021e;
    public static final int bx_voice_record_click_to_play=0x7f13021f;
    /**
     * bx_voice_record_initial_time maps to 0x220, entry 544. The ID says nothing about the text's
     * content or its format arguments. If the stored text uses placeholders, the caller must
     * supply matching arguments through a formatting lookup such as getString(id, args), or the
     * text comes back with the placeholders unfilled.
     */
    public static final int bx_voice_record_initial_time=0x7f130220;
    public static final int bx_voice_record_playing=0x7f130221;
    /**
     * bxalbum_viewpager_indicator is 0x222, entry 546. Further down, viewpager_indicator has
     * 0x7f130bdd, entry 3037. The shared suffix does not make them the same resource: each ID
     * resolves to its own entry, and changing one text leaves the other as it was.
     */
    public static final int bxalbum_viewpager_indicator=0x7f130222;
    public static final int bxbasecontainer_home_search_title=0x7f130223;
    public static final int bxbct_qingxianguanbiliaotian=0x7f130224;
    /**
     * The bxbim_ group begins at 0x225, entry 549, and runs to bxbim_unidentified_desc at 0x271,
     * entry 625. That is 76 entries further on, and the 77 names in the group line up with that
     * count, so the group is one contiguous block of entries.
     */
    public static final int bxbim_backpack_detail=0x7f130225;
    public static final int bxbim_chat_god=0x7f130226;
    public static final int bxbim_chat_god_to=0x7f130227;
    public static final int bxbim_connecting=0x7f130228;
    public static final int bxbim_customer_message_type=0x7f130229;
    public static final int bxbim_gift_already_cached=0x7f13022a;
    public static final int bxbim_gift_downloading_=0x7f13022b;
    public static final int bxbim_gift_get_xingyunbi=0x7f13022c;
    public static final int bxbim_group_notice=0x7f13022d;
    public static final int bxbim_identify_now=0x7f13022e;
    public static final int bxbim_lucky_coin_buy_attached=0x7f13022f;
    public static final int bxbim_lucky_coin_can_not_buy=0x7f130230;
    public static final int bxbim_lucky_coin_charge=0x7f130231;
    public static final int bxbim_lucky_coin_over_max_limit_hint=0x7f130232;
    public static final int bxbim_lucky_coin_pay_amount=0x7f130233;
    public static final int bxbim_lucky_coin_pay_success=0x7f130234;
    public static final int bxbim_lucky_coin_ypp_balance=0x7f130235;
    public static final int bxbim_lucky_gift_days=0x7f130236;
    /**
     * The bxbim_message_* names from here through bxbim_message_type_vedio_rt pair with the
     * message_* names further down, which start at 0x7f1306d2. The two sets share suffixes but not
     * IDs: bxbim_message_share_activity is 0x23d (573), while message_share_activity is 0x6f5
     * (1781). Code has to pick the set it means explicitly.
     */
    public static final int bxbim_message_activity_invite_accept=0x7f130237;
    public static final int bxbim_message_activity_invite_send=0x7f130238;
    public static final int bxbim_message_invite_game_accept=0x7f130239;
    public static final int bxbim_message_invite_game_send=0x7f13023a;
    public static final int bxbim_message_p2p_invite_accept=0x7f13023b;
    public static final int bxbim_message_p2p_invite_send=0x7f13023c;
    public static final int bxbim_message_share_activity=0x7f13023d;
    public static final int bxbim_message_share_activity_accept=0x7f13023e;
    public static final int bxbim_message_share_activity_prop_accept=0x7f13023f;
    public static final int bxbim_message_share_activity_prop_send=0x7f130240;
    public static final int bxbim_message_share_activity_props_accept=0x7f130241;
    public static final int bxbim_message_share_activity_props_send=0x7f130242;
    public static final int bxbim_message_share_activity_send=0x7f130243;
    public static final int bxbim_message_share_activity_user_accept=0x7f130244;
    public static final int bxbim_message_share_activity_user_normal_accept=0x7f130245;
    public static final int bxbim_message_share_activity_user_normal_send=0x7f130246;
    public static final int bxbim_message_share_activity_user_send=0x7f130247;
    public static final int bxbim_message_share_card_accept=0x7f130248;
    public static final int bxbim_message_share_card_send=0x7f130249;
    public static final int bxbim_message_share_chat_room_accept=0x7f13024a;
    public static final int bxbim_message_share_chat_room_send=0x7f13024b;
    public static final int bxbim_message_share_game_accept=0x7f13024c;
    public static final int bxbim_message_share_game_send=0x7f13024d;
    public static final int bxbim_message_share_god_skill_accept=0x7f13024e;
    public static final int bxbim_message_share_god_skill_send=0x7f13024f;
    public static final int bxbim_message_share_timeline_accept=0x7f130250;
    public static final int bxbim_message_share_timeline_send=0x7f130251;
    public static final int bxbim_message_type_accept_order_tips=0x7f130252;
    /**
     * bxbim_message_type_audio (0x253, entry 595) and bxbim_message_type_audio_rt (0x254, 596) are
     * distinct entries. The same holds for image at 0x258 and pic at 0x25d. A caller that maps a
     * message kind to text needs its own choice for each kind, because nothing here groups or
     * aliases them.
     */
    public static final int bxbim_message_type_audio=0x7f130253;
    public static final int bxbim_message_type_audio_rt=0x7f130254;
    public static final int bxbim_message_type_family_invite=0x7f130255;
    public static final int bxbim_message_type_game_card=0x7f130256;
    public static final int bxbim_message_type_game_drive_invite=0x7f130257;
    public static final int bxbim_message_type_image=0x7f130258;
    public static final int bxbim_message_type_immediate_service=0x7f130259;
    public static final int bxbim_message_type_liwu=0x7f13025a;
    public static final int bxbim_message_type_location_recv=0x7f13025b;
    public static final int bxbim_message_type_order_honor=0x7f13025c;
    public static final int bxbim_message_type_pic=0x7f13025d;
    public static final int bxbim_message_type_vedio_rt=0x7f13025e;
    public static final int bxbim_msg_input_gift_recharge=0x7f13025f;
    public static final int bxbim_msg_input_gift_send=0x7f130260;
    public static final int bxbim_multi_click_tips=0x7f130261;
    public static final int bxbim_no_float_window_permission_notice=0x7f130262;
    public static final int bxbim_no_one_say_hello=0x7f130263;
    public static final int bxbim_order_notice=0x7f130264;
    /**
     * bxbim_qingxianguanbiliaotian (0x265) and bxbim_qingxianguanbiliaotianshi (0x266) differ only
     * by a trailing suffix in the name, yet they are separate entries 613 and 614. A name near the
     * top, bxbct_qingxianguanbiliaotian, holds 0x224, so three related names resolve to three
     * different entries.
     */
    public static final int bxbim_qingxianguanbiliaotian=0x7f130265;
    public static final int bxbim_qingxianguanbiliaotianshi=0x7f130266;
    public static final int bxbim_reward_failure=0x7f130267;
    public static final int bxbim_satisfaction_survey=0x7f130268;
    public static final int bxbim_save_emoji_success=0x7f130269;
    public static final int bxbim_system_notice=0x7f13026a;
    public static final int bxbim_team_at_all=0x7f13026b;
    public static final int bxbim_team_at_me=0x7f13026c;
    public static final int bxbim_team_notice=0x7f13026d;
    public static final int bxbim_team_red_packet=0x7f13026e;
    public static final int bxbim_un_know_message_type=0x7f13026f;
    public static final int bxbim_unidentified=0x7f130270;
    public static final int bxbim_unidentified_desc=0x7f130271;
    /**
     * The bxcore_ names begin at 0x272, entry 626, right after bxbim_unidentified_desc at 0x271
     * (625). The module-like prefixes bxbim_, bxcore_ and bxct_ follow each other in name order
     * here. The ID gives no separation between them beyond that ordering.
     */
    public static final int bxcore_risk_verify_failed_msg=0x7f130272;
    public static final int bxcore_risk_verify_failed_title_max=0x7f130273;
    public static final int bxcore_voice_record_time_warning=0x7f130274;
    /**
     * bxct_follow is 0x275 (629), and bxim_follow below is 0x2d4 (724). They are two independent
     * entries with the same suffix. Replacing one with the other changes which stored text is
     * shown, even though both compile to a plain int.
     */
    public static final int bxct_follow=0x7f130275;
    public static final int bxct_search=0x7f130276;
    public static final int bxct_user_frozen_hint=0x7f130277;
    /**
     * The bxdeal_ names start at 0x278, entry 632. The float window close and setting names take
     * consecutive entries 632 and 633, and timely_order_window_open takes 634.
     */
    public static final int bxdeal_room_float_window_close=0x7f130278;
    public static final int bxdeal_room_float_window_setting=0x7f130279;
    public static final int bxdeal_timely_order_window_open=0x7f13027a;
    /**
     * The bxim_ run starts at 0x27b (635) and continues through
     * bxim_giftcard_service_whether_satisfied at 0x2d9 (729). That is 94 entries on, matching 95
     * names in the run. Within it, bxim_cancel (0x298) and bxim_cancel_order (0x299) are separate
     * IDs, so a caller must pick the exact one it means.
     */
    public static final int bxim_acquire_state_empty_desc=0x7f13027b;
    public static final int bxim_activity_message=0x7f13027c;
    public static final int bxim_add_to_custom_emojis=0x7f13027d;
    public static final int bxim_agree=0x7f13027e;
    public static final int bxim_apply_join_group_chat=0x7f13027f;
    public static final int bxim_apply_refund=0x7f130280;
    public static final int bxim_arrived=0x7f130281;
    public static final int bxim_audio_2_video_content=0x7f130282;
    public static final int bxim_audio_2_video_tips=0x7f130283;
    public static final int bxim_authority_check_error=0x7f130284;
    public static final int bxim_authority_checking=0x7f130285;
    /**
     * The two timeout hints are separate entries, 0x286 (646) and 0x287 (647). The numbers in the
     * names are only part of the identifiers. Nothing in this class records a duration or ties
     * either entry to an actual timeout value.
     */
    public static final int bxim_av_chat_send_timeout_20s_hint=0x7f130286;
    public static final int bxim_av_chat_send_timeout_60s_hint=0x7f130287;
    /**
     * The avchat control names, from change_audio at 0x288 to wait_for_agree at 0x291, span
     * entries 648 to 657. Ten names on ten consecutive indices means none of them shares an ID
     * with another.
     */
    public static final int bxim_avchat_change_audio=0x7f130288;
    public static final int bxim_avchat_change_panel=0x7f130289;
    public static final int bxim_avchat_change_vedio=0x7f13028a;
    public static final int bxim_avchat_handsfree=0x7f13028b;
    public static final int bxim_avchat_hangup=0x7f13028c;
    public static final int bxim_avchat_pickup=0x7f13028d;
    public static final int bxim_avchat_refuse=0x7f13028e;
    public static final int bxim_avchat_silent=0x7f13028f;
    public static final int bxim_avchat_video_call_request=0x7f130290;
    public static final int bxim_avchat_wait_for_agree=0x7f130291;
    public static final int bxim_back_pack_footer=0x7f130292;
    public static final int bxim_backpack_empty=0x7f130293;
    public static final int bxim_bxbi_back_to_wallet=0x7f130294;
    public static final int bxim_bxbi_send_to_wallet=0x7f130295;
    public static final int bxim_bxxzs_message=0x7f130296;
    public static final int bxim_can_not_send_blank_msg=0x7f130297;
    public static final int bxim_cancel=0x7f130298;
    public static final int bxim_cancel_order=0x7f130299;
    public static final int bxim_cancel_top=0x7f13029a;
    public static final int bxim_chat_before_make_deal=0x7f13029b;
    public static final int bxim_chat_no_permissions=0x7f13029c;
    public static final int bxim_chat_room_forward=0x7f13029d;
    public static final int bxim_chat_room_title=0x7f13029e;
    public static final int bxim_chat_vertify_now=0x7f13029f;
    public static final int bxim_check_balance=0x7f1302a0;
    public static final int bxim_check_comment=0x7f1302a1;
    public static final int bxim_check_detail=0x7f1302a2;
    public static final int bxim_check_tab_more=0x7f1302a3;
    public static final int bxim_clear_empty=0x7f1302a4;
    public static final int bxim_close_chat=0x7f1302a5;
    public static final int bxim_close_page=0x7f1302a6;
    public static final int bxim_collapse=0x7f1302a7;
    public static final int bxim_comment=0x7f1302a8;
    public static final int bxim_complain=0x7f1302a9;
    public static final int bxim_compress_photo_error=0x7f1302aa;
    public static final int bxim_compress_photo_too_lager=0x7f1302ab;
    public static final int bxim_connect_conflict=0x7f1302ac;
    public static final int bxim_connect_forbidden=0x7f1302ad;
    public static final int bxim_contacts_title=0x7f1302ae;
    public static final int bxim_container_clear_all=0x7f1302af;
    public static final int bxim_copy_has_blank=0x7f1302b0;
    public static final int bxim_coupons=0x7f1302b1;
    public static final int bxim_coupons_send_to_account=0x7f1302b2;
    public static final int bxim_coupons_valid_until=0x7f1302b3;
    public static final int bxim_create_chat_room_guide=0x7f1302b4;
    public static final int bxim_create_group_failure=0x7f1302b5;
    public static final int bxim_create_group_net_error=0x7f1302b6;
    public static final int bxim_create_group_now=0x7f1302b7;
    public static final int bxim_create_group_request_error=0x7f1302b8;
    public static final int bxim_create_group_with_num=0x7f1302b9;
    /**
     * bxim_crop_count (0x2ba, 698) and bxim_crop_time (0x2bb, 699) may be templates that take
     * arguments; nothing in this class shows whether they do. The int constant carries no argument
     * count, so a mismatch between the text and the arguments passed only shows up at run time
     * when the text is formatted.
     */
    public static final int bxim_crop_count=0x7f1302ba;
    public static final int bxim_crop_time=0x7f1302bb;
    public static final int bxim_custom_delete=0x7f1302bc;
    public static final int bxim_custom_delete_cancel=0x7f1302bd;
    public static final int bxim_custom_delete_num=0x7f1302be;
    public static final int bxim_custom_emojis=0x7f1302bf;
    public static final int bxim_custom_emojis_complete=0x7f1302c0;
    public static final int bxim_custom_emojis_edit=0x7f1302c1;
    /**
     * bxim_custom_emojis_num at 0x2c2 (706) and bxim_custom_delete_num at 0x2be (702) are also
     * plain IDs. Whether the text needs a count is decided by the resource text itself, never by
     * anything in this class.
     */
    public static final int bxim_custom_emojis_num=0x7f1302c2;
    public static final int bxim_custom_move_to_top=0x7f1302c3;
    public static final int bxim_deal_success=0x7f1302c4;
    public static final int bxim_delete=0x7f1302c5;
    public static final int bxim_delete_fail=0x7f1302c6;
    public static final int bxim_delete_has_blank=0x7f1302c7;
    public static final int bxim_delete_msg_content=0x7f1302c8;
    public static final int bxim_delete_success=0x7f1302c9;
    public static final int bxim_deposit_order_tip=0x7f1302ca;
    public static final int bxim_dialog_permession_tips_window=0x7f1302cb;
    public static final int bxim_edit=0x7f1302cc;
    public static final int bxim_emotes_camera_photos=0x7f1302cd;
    public static final int bxim_emotes_delete_before=0x7f1302ce;
    public static final int bxim_emotes_photos_size=0x7f1302cf;
    public static final int bxim_enter_game=0x7f1302d0;
    public static final int bxim_expend_state_empty_desc=0x7f1302d1;
    public static final int bxim_expire=0x7f1302d2;
    public static final int bxim_finish_confirm=0x7f1302d3;
    public static final int bxim_follow=0x7f1302d4;
    public static final int bxim_friend_busy=0x7f1302d5;
    public static final int bxim_gift_recharge_tips=0x7f1302d6;
    public static final int bxim_gift_reward=0x7f1302d7;
    public static final int bxim_giftcard_satisfied=0x7f1302d8;
    public static final int bxim_giftcard_service_whether_satisfied=0x7f1302d9;

  /**
   * The income_ names start at 0x7f130614, entry 1556 under the standard layout. The jump from 729
   * on the line above is only a property of the numbering. Each ID still resolves through the
   * resource table exactly like its neighbours.
   */
  public static final int income_head_total=0x7f130614;
  public static final int income_month=0x7f130615;
  public static final int income_other_details=0x7f130616;
  public static final int income_statistics=0x7f130617;
  /**
   * The four inconfont_ names and income_statistics sit on adjacent entries. income_statistics is
   * 0x617 (1559) and inconfont_add_friend is 0x618 (1560). The spelling inconfont is kept exactly
   * as written, because callers refer to these fields by that exact spelling.
   */
  public static final int inconfont_add_friend=0x7f130618;
  public static final int inconfont_not_satisfied=0x7f130619;
  public static final int inconfont_over_time=0x7f13061a;
  public static final int inconfont_refund=0x7f13061b;
  public static final int inconfont_star=0x7f13061c;
  public static final int inconfont_topic=0x7f13061d;
  public static final int innerconfig_error=0x7f13061e;
  public static final int input_audio_name=0x7f13061f;
  public static final int input_key_city=0x7f130620;
  public static final int input_password=0x7f130621;
  public static final int input_username=0x7f130622;
  public static final int input_view_hint=0x7f130623;
  public static final int install=0x7f130624;
  public static final int install_tile=0x7f130625;
  public static final int interest_card_save=0x7f130626;
  public static final int interest_card_title=0x7f130627;
  public static final int introduce_text=0x7f130628;
  /**
   * ip_all_images (0x629, 1577) and luxalbum_ip_all_images (0x69c, 1692) share a suffix but not an
   * entry. The same holds for ip_select_complete, max_select_count and related names further down.
   * A caller must pick the constant whose text it intends to show.
   */
  public static final int ip_all_images=0x7f130629;
  public static final int ip_all_videos=0x7f13062a;
  public static final int ip_folder_image_count=0x7f13062b;
  public static final int ip_preview_image_count=0x7f13062c;
  public static final int ip_select_complete=0x7f13062d;
  public static final int ip_select_limit=0x7f13062e;
  /**
   * is_blur, is_moving and is_not_convenientt hold 0x62f to 0x631, entries 1583 to 1585. They are
   * resource IDs, not flags: their nonzero int values carry no boolean meaning, and testing one as
   * a condition would always see a nonzero constant.
   */
  public static final int is_blur=0x7f13062f;
  public static final int is_moving=0x7f130630;
  public static final int is_not_convenientt=0x7f130631;
  public static final int item_reply_total_comment=0x7f130632;
  public static final int item_view_role_description=0x7f130633;
  public static final int jiedanjilu=0x7f130634;
  public static final int jiedansetting=0x7f130635;
  public static final int jingyinzhong=0x7f130636;
  public static final int jinxingzhong=0x7f130637;
  public static final int joinUs=0x7f130638;
  /**
   * The jsonViewer_icon_minus and jsonViewer_icon_plus names hold 0x639 (1593) and 0x63a (1594).
   * Their mixed-case spelling is part of the Java identifier, so a reference in code must match
   * the case exactly.
   */
  public static final int jsonViewer_icon_minus=0x7f130639;
  public static final int jsonViewer_icon_plus=0x7f13063a;
  public static final int jubaoreson=0x7f13063b;
  public static final int jujue=0x7f13063c;
  public static final int jump_label=0x7f13063d;
  public static final int kefu=0x7f13063e;
  public static final int know=0x7f13063f;
  public static final int known_staff=0x7f130640;
  public static final int label_city=0x7f130641;
  public static final int label_none=0x7f130642;
  public static final int label_version=0x7f130643;
  /**
   * least_select_video_duration here is 0x644 (1604). Two similarly named entries follow:
   * luxalbum_least_select_video_duration at 0x69f (1695), and max_select_video_duration at 0x6c5
   * (1733). Each is its own entry and carries no duration value.
   */
  public static final int least_select_video_duration=0x7f130644;
  public static final int liaotian=0x7f130645;
  public static final int liaotianfuwuqiweilianjie=0x7f130646;
  public static final int liaotianxiaoxi=0x7f130647;
  public static final int library_name=0x7f130648;
  public static final int lijichakan=0x7f130649;
  public static final int like_list_empty=0x7f13064a;
  public static final int like_list_title=0x7f13064b;
  public static final int likes=0x7f13064c;
  public static final int limit_sex_none=0x7f13064d;
  public static final int live_goto=0x7f13064e;
  public static final int live_h5_content_one=0x7f13064f;
  public static final int live_h5_content_two=0x7f130650;
  public static final int live_tip_goto_universe=0x7f130651;
  public static final int live_wait=0x7f130652;
  public static final int load_cost=0x7f130653;
  public static final int load_end=0x7f130654;
  public static final int load_failed=0x7f130655;
  /**
   * loading (0x656, 1622) and loadingError (0x657, 1623) are adjacent. Their case-sensitive names
   * sort as the name on the lower entry being a prefix of the one after it. A shorter name that is
   * a prefix of a longer one sorts first in name order, which fits this layout.
   */
  public static final int loading=0x7f130656;
  public static final int loadingError=0x7f130657;
  public static final int loadmore_comment=0x7f130658;
  public static final int loadmore_dongtai=0x7f130659;
  /**
   * The location_GPS_ names start at 0x65a, entry 1626. The uppercase GPS in these names comes
   * before the lowercase suffixes of location_city and later names in character-code order. That
   * is consistent with city at 0x65d following the three GPS entries.
   */
  public static final int location_GPS_disable_confirmBt=0x7f13065a;
  public static final int location_GPS_disable_prompt=0x7f13065b;
  public static final int location_GPS_disable_title=0x7f13065c;
  public static final int location_city=0x7f13065d;
  public static final int location_get_fail_prompt=0x7f13065e;
  public static final int location_get_fail_prompt_select=0x7f13065f;
  public static final int location_get_fail_title=0x7f130660;
  public static final int location_unopen=0x7f130661;
  /**
   * login is 0x662 (1634) and login_btn is 0x669 (1641). Seven entries lie between them because
   * login_agreement_get_code and similar names sort between the two, under the name ordering seen
   * in this run.
   */
  public static final int login=0x7f130662;
  public static final int login_agreement_get_code=0x7f130663;
  public static final int login_agrement=0x7f130664;
  public static final int login_and_unlock_more=0x7f130665;
  public static final int login_argument=0x7f130666;
  public static final int login_argument_private_privacy_label=0x7f130667;
  public static final int login_argument_user_privacy_label=0x7f130668;
  public static final int login_btn=0x7f130669;
  public static final int login_fail=0x7f13066a;
  public static final int login_forget_password=0x7f13066b;
  public static final int login_password_hint=0x7f13066c;
  public static final int login_qq_text=0x7f13066d;
  public static final int login_register=0x7f13066e;
  public static final int login_username_hint=0x7f13066f;
  public static final int look_gift=0x7f130670;
  /**
   * The lux_ names start at 0x671, entry 1649. lux_cancel (0x672) and lux_dialog_btn_confirm
   * (0x673) are unrelated to the bxim_cancel and message_box_btn_confirm entries elsewhere in the
   * class. Matching words in names give no shared ID.
   */
  public static final int lux_btn_confirm=0x7f130671;
  public static final int lux_cancel=0x7f130672;
  public static final int lux_dialog_btn_confirm=0x7f130673;
  public static final int lux_dialog_close=0x7f130674;
  /**
   * lux_iconfont_16_arrow2 is 0x675, entry 1653. The digits in these names sort as characters, not
   * numbers. That is why 16, 18, 20, 24, 30, 40 and then 8 appear in that order: '8' sorts after
   * '4', so lux_iconfont_8_fliterarrow lands after the 40 entries at 0x686, entry 1670.
   */
  public static final int lux_iconfont_16_arrow2=0x7f130675;
  public static final int lux_iconfont_16_close1=0x7f130676;
  public static final int lux_iconfont_16_close2=0x7f130677;
  public static final int lux_iconfont_16_notice=0x7f130678;
  public static final int lux_iconfont_16_tips=0x7f130679;
  public static final int lux_iconfont_18_arrowdown=0x7f13067a;
  public static final int lux_iconfont_18_arrowup=0x7f13067b;
  public static final int lux_iconfont_20_search=0x7f13067c;
  public static final int lux_iconfont_24_Photo_Check=0x7f13067d;
  public static final int lux_iconfont_24_back=0x7f13067e;
  public static final int lux_iconfont_24_play=0x7f13067f;
  public static final int lux_iconfont_30_back=0x7f130680;
  public static final int lux_iconfont_30_close=0x7f130681;
  public static final int lux_iconfont_30_cutting=0x7f130682;
  public static final int lux_iconfont_30_draw=0x7f130683;
  public static final int lux_iconfont_40_camera=0x7f130684;
  public static final int lux_iconfont_40_shooting=0x7f130685;
  public static final int lux_iconfont_8_fliterarrow=0x7f130686;
  public static final int lux_iconfont_arrow1=0x7f130687;
  public static final int lux_iconfont_select1=0x7f130688;
  public static final int lux_iconfont_toast_failure=0x7f130689;
  public static final int lux_iconfont_toast_successful=0x7f13068a;
  /**
   * The six lux_picker_view_ names take 0x68b to 0x690, entries 1675 to 1680. Sorted by name, day,
   * hours, minutes, month, seconds and year fall into alphabetical order, not the order of the
   * time units. Code that builds a picker in unit order must list the constants itself.
   */
  public static final int lux_picker_view_day=0x7f13068b;
  public static final int lux_picker_view_hours=0x7f13068c;
  public static final int lux_picker_view_minutes=0x7f13068d;
  public static final int lux_picker_view_month=0x7f13068e;
  public static final int lux_picker_view_seconds=0x7f13068f;
  public static final int lux_picker_view_year=0x7f130690;
  public static final int lux_search_bar_transition=0x7f130691;
  public static final int lux_set_failed=0x7f130692;
  public static final int lux_set_success=0x7f130693;
  /**
   * The luxalbum_ run starts at 0x694 (1684) and ends at luxalbum_max_select_video_duration, 0x6a1
   * (1697). That is fourteen names on fourteen consecutive entries.
   */
  public static final int luxalbum_error_file_type=0x7f130694;
  public static final int luxalbum_error_type_conflict=0x7f130695;
  public static final int luxalbum_full_edit_select_complete=0x7f130696;
  public static final int luxalbum_iconfont_arror_down=0x7f130697;
  public static final int luxalbum_iconfont_back=0x7f130698;
  public static final int luxalbum_iconfont_close_white=0x7f130699;
  public static final int luxalbum_iconfont_select_white=0x7f13069a;
  public static final int luxalbum_iconfont_selected=0x7f13069b;
  public static final int luxalbum_ip_all_images=0x7f13069c;
  public static final int luxalbum_ip_all_videos=0x7f13069d;
  public static final int luxalbum_ip_select_complete=0x7f13069e;
  public static final int luxalbum_least_select_video_duration=0x7f13069f;
  public static final int luxalbum_max_select_count=0x7f1306a0;
  public static final int luxalbum_max_select_video_duration=0x7f1306a1;
  /**
   * The names starting with mChat, mConfirm, mQiangdan and similar are kept with their original
   * spelling and case. mChatPluginDashang is 0x6a2 (1698). Uppercase letters after the leading m
   * sort before the lowercase ones in master_leave at 0x6b3, which matches the order here.
   */
  public static final int mChatPluginDashang=0x7f1306a2;
  public static final int mChatPluginDingwei=0x7f1306a3;
  public static final int mChatPluginGif=0x7f1306a4;
  public static final int mChatPluginXiangce=0x7f1306a5;
  public static final int mChatPluginXiangji=0x7f1306a6;
  public static final int mChatPluginYueta=0x7f1306a7;
  public static final int mConfirmYuedanTV=0x7f1306a8;
  public static final int mQiangdanSetting=0x7f1306a9;
  public static final int mSelectGod=0x7f1306aa;
  public static final int mWoyaoqiangdan=0x7f1306ab;
  public static final int mWoyaoyueAddress=0x7f1306ac;
  public static final int mWoyaoyueAddressLayout=0x7f1306ad;
  public static final int mWoyaoyueBeginTimeLayout=0x7f1306ae;
  public static final int mWoyaoyueCategoryLayout=0x7f1306af;
  public static final int mWoyaoyueCategoryLevel=0x7f1306b0;
  public static final int mWoyaoyueSexLayout=0x7f1306b1;
  public static final int mZhifujine=0x7f1306b2;
  public static final int master_leave=0x7f1306b3;
  /**
   * The material_ names run from 0x6b4 (1716) to material_timepicker_text_input_mode_description
   * at 0x6c2 (1730). That is fifteen entries for fifteen names, all in this same type 0x13.
   */
  public static final int material_clock_display_divider=0x7f1306b4;
  public static final int material_clock_toggle_content_description=0x7f1306b5;
  public static final int material_hour_selection=0x7f1306b6;
  public static final int material_hour_suffix=0x7f1306b7;
  public static final int material_minute_selection=0x7f1306b8;
  public static final int material_minute_suffix=0x7f1306b9;
  public static final int material_slider_range_end=0x7f1306ba;
  public static final int material_slider_range_start=0x7f1306bb;
  public static final int material_timepicker_am=0x7f1306bc;
  public static final int material_timepicker_clock_mode_description=0x7f1306bd;
  public static final int material_timepicker_hour=0x7f1306be;
  public static final int material_timepicker_minute=0x7f1306bf;
  public static final int material_timepicker_pm=0x7f1306c0;
  public static final int material_timepicker_select_time=0x7f1306c1;
  public static final int material_timepicker_text_input_mode_description=0x7f1306c2;
  /**
   * max_select_count at 0x6c3 (1731) and luxalbum_max_select_count at 0x6a0 (1696) are separate
   * entries. A screen that shows a selection limit uses whichever ID it is given. Text stored
   * under one is not seen through the other.
   */
  public static final int max_select_count=0x7f1306c3;
  public static final int max_select_video_count=0x7f1306c4;
  public static final int max_select_video_duration=0x7f1306c5;
  /**
   * The mcam_ names take 0x6c6 to 0x6cc, entries 1734 to 1740. mcam_defaultDuration has a capital
   * D, so it sorts before mcam_error, where lowercase 'e' comes after uppercase 'D' in
   * character-code order.
   */
  public static final int mcam_defaultDuration=0x7f1306c6;
  public static final int mcam_error=0x7f1306c7;
  public static final int mcam_file_size_limit_reached=0x7f1306c8;
  public static final int mcam_no_audio_access=0x7f1306c9;
  public static final int mcam_retry=0x7f1306ca;
  public static final int mcam_use_video=0x7f1306cb;
  public static final int mcam_video_capture_unsupported=0x7f1306cc;
  public static final int media_i_know=0x7f1306cd;
  public static final int media_information=0x7f1306ce;
  public static final int media_suspend_context=0x7f1306cf;
  /**
   * merchantId_empty_prompt (0x6d0) and merchantUserId_empty_prompt (0x6d1) are entries 1744 and
   * 1745. Their names differ in the middle, and 'I' sorts before 'U', which fixes their order.
   */
  public static final int merchantId_empty_prompt=0x7f1306d0;
  public static final int merchantUserId_empty_prompt=0x7f1306d1;
  /**
   * The message_* run that starts here at 0x6d2 (1746) repeats many suffixes of the
   * bxbim_message_* run above. For example, message_type_audio is 0x70c (1804), against 0x253
   * (595) for the bxbim_ version. The two lists are not identical: bxbim_message_type_game_card
   * has no unprefixed counterpart in this list.
   */
  public static final int message_activity_invite_accept=0x7f1306d2;
  public static final int message_activity_invite_send=0x7f1306d3;
  /**
   * The message_box_btn_ names span 0x6d4 to 0x6db (1748 to 1755). The message_box_message_ and
   * message_box_title_ names that follow also come in pairs by suffix, such as network, sys_error
   * and verify. Each title and its message are separate IDs that a dialog must fetch one by one.
   */
  public static final int message_box_btn_cancel_tip=0x7f1306d4;
  public static final int message_box_btn_confirm=0x7f1306d5;
  public static final int message_box_btn_exit=0x7f1306d6;
  public static final int message_box_btn_i_know=0x7f1306d7;
  public static final int message_box_btn_ok_tip=0x7f1306d8;
  public static final int message_box_btn_retry=0x7f1306d9;
  public static final int message_box_btn_retry_exit=0x7f1306da;
  public static final int message_box_btn_retry_ok=0x7f1306db;
  /**
   * The only name in this group with message_box_message_btn_ holds 0x6dc, entry 1756. It breaks
   * the pattern of the btn_ names above, yet it is an ordinary entry. It sorts between
   * message_box_btn_retry_ok and message_box_message_exit_tip by character order.
   */
  public static final int message_box_message_btn_retry_ok_time_out=0x7f1306dc;
  public static final int message_box_message_exit_tip=0x7f1306dd;
  public static final int message_box_message_network=0x7f1306de;
  public static final int message_box_message_not_support=0x7f1306df;
  public static final int message_box_message_operation_fail=0x7f1306e0;
  public static final int message_box_message_operation_time_out=0x7f1306e1;
  public static final int message_box_message_retry_face_scan=0x7f1306e2;
  public static final int message_box_message_retry_face_scan_time_out=0x7f1306e3;
  public static final int message_box_message_sys_error=0x7f1306e4;
  public static final int message_box_message_verify=0x7f1306e5;
  public static final int message_box_title_exit_tip=0x7f1306e6;
  public static final int message_box_title_network=0x7f1306e7;
  public static final int message_box_title_not_support=0x7f1306e8;
  public static final int message_box_title_operation_fail=0x7f1306e9;
  public static final int message_box_title_operation_time_out=0x7f1306ea;
  public static final int message_box_title_retry_face_scan=0x7f1306eb;
  public static final int message_box_title_retry_face_scan_time_out=0x7f1306ec;
  public static final int message_box_title_sys_error=0x7f1306ed;
  public static final int message_box_title_verify=0x7f1306ee;
  public static final int message_confirm_honor_text=0x7f1306ef;
  public static final int message_expired_or_too_low=0x7f1306f0;
  public static final int message_invite_game_accept=0x7f1306f1;
  public static final int message_invite_game_send=0x7f1306f2;
  public static final int message_p2p_invite_accept=0x7f1306f3;
  public static final int message_p2p_invite_send=0x7f1306f4;
  public static final int message_share_activity=0x7f1306f5;
  public static final int message_share_activity_accept=0x7f1306f6;
  public static final int message_share_activity_prop_accept=0x7f1306f7;
  public static final int message_share_activity_prop_send=0x7f1306f8;
  public static final int message_share_activity_props_accept=0x7f1306f9;
  public static final int message_share_activity_props_send=0x7f1306fa;
  public static final int message_share_activity_send=0x7f1306fb;
  public static final int message_share_activity_user_accept=0x7f1306fc;
  public static final int message_share_activity_user_normal_accept=0x7f1306fd;
  public static final int message_share_activity_user_normal_send=0x7f1306fe;
  public static final int message_share_activity_user_send=0x7f1306ff;
  public static final int message_share_card_accept=0x7f130700;
  public static final int message_share_card_send=0x7f130701;
  public static final int message_share_chat_room_accept=0x7f130702;
  public static final int message_share_chat_room_send=0x7f130703;
  public static final int message_share_game_accept=0x7f130704;
  public static final int message_share_game_send=0x7f130705;
  public static final int message_share_god_skill_accept=0x7f130706;
  public static final int message_share_god_skill_send=0x7f130707;
  public static final int message_share_timeline_accept=0x7f130708;
  public static final int message_share_timeline_send=0x7f130709;
  public static final int message_top=0x7f13070a;
  public static final int message_type_accept_order_tips=0x7f13070b;
  public static final int message_type_audio=0x7f13070c;
  public static final int message_type_audio_rt=0x7f13070d;
  public static final int message_type_family_invite=0x7f13070e;
  public static final int message_type_game_drive_invite=0x7f13070f;
  public static final int message_type_image=0x7f130710;
  public static final int message_type_immediate_service=0x7f130711;
  public static final int message_type_liwu=0x7f130712;
  public static final int message_type_location_recv=0x7f130713;
  public static final int message_type_order_honor=0x7f130714;
  public static final int message_type_pic=0x7f130715;
  public static final int message_type_vedio_rt=0x7f130716;
  /**
   * mi__selected_audio_track contains a double underscore in its name, which is legal in Java. It
   * sorts before mi_bit_rate because '_' (95) comes before 'b' (98) in character code. That gives
   * the three double-underscore names entries 1815 to 1817, ahead of mi_bit_rate at 0x71a (1818).
   */
  public static final int mi__selected_audio_track=0x7f130717;
  public static final int mi__selected_subtitle_track=0x7f130718;
  public static final int mi__selected_video_track=0x7f130719;
  public static final int mi_bit_rate=0x7f13071a;
  public static final int mi_channels=0x7f13071b;
  public static final int mi_codec=0x7f13071c;
  public static final int mi_frame_rate=0x7f13071d;
  public static final int mi_language=0x7f13071e;
  public static final int mi_length=0x7f13071f;
  public static final int mi_media=0x7f130720;
  public static final int mi_pixel_format=0x7f130721;
  public static final int mi_player=0x7f130722;
  public static final int mi_profile_level=0x7f130723;
  public static final int mi_resolution=0x7f130724;
  public static final int mi_sample_rate=0x7f130725;
  public static final int mi_stream_fmt1=0x7f130726;
  public static final int mi_type=0x7f130727;
  public static final int mobile_empty_prompt=0x7f130728;
  public static final int mobile_error_prompt=0x7f130729;
  public static final int modify_phone_number=0x7f13072a;
  public static final int modify_phone_number_success=0x7f13072b;
  public static final int money_unit=0x7f13072c;
  public static final int month_none_order=0x7f13072d;
  public static final int msg_dongtai=0x7f13072e;
  public static final int msg_in_black=0x7f13072f;
  public static final int msg_input_hint=0x7f130730;
  /**
   * The mt_aboutme_ run starts at 0x731, entry 1841, and ends at mt_aboutme_will_open_third_app,
   * 0x76e (1902). The difference of 61 matches the 62 names in the run, so the run has no holes.
   */
  public static final int mt_aboutme_about_us_app=0x7f130731;
  public static final int mt_aboutme_calculation_cache_size=0x7f130732;
  public static final int mt_aboutme_cant_edit_gender=0x7f130733;
  public static final int mt_aboutme_change_avatar=0x7f130734;
  public static final int mt_aboutme_change_name_tip=0x7f130735;
  public static final int mt_aboutme_clean_cache_tip=0x7f130736;
  public static final int mt_aboutme_cleaning_cache=0x7f130737;
  public static final int mt_aboutme_dialing_failed=0x7f130738;
  public static final int mt_aboutme_edit_info=0x7f130739;
  public static final int mt_aboutme_examination=0x7f13073a;
  public static final int mt_aboutme_female=0x7f13073b;
  public static final int mt_aboutme_gender=0x7f13073c;
  public static final int mt_aboutme_id=0x7f13073d;
  public static final int mt_aboutme_input_nickname=0x7f13073e;
  public static final int mt_aboutme_logout_confirm=0x7f13073f;
  public static final int mt_aboutme_male=0x7f130740;
  public static final int mt_aboutme_message_and_notify=0x7f130741;
  public static final int mt_aboutme_message_scope=0x7f130742;
  public static final int mt_aboutme_move_black=0x7f130743;
  public static final int mt_aboutme_nickname=0x7f130744;
  public static final int mt_aboutme_not_pass=0x7f130745;
  public static final int mt_aboutme_open=0x7f130746;
  public static final int mt_aboutme_open_android_setting_tips=0x7f130747;
  public static final int mt_aboutme_open_msg_push_desc=0x7f130748;
  public static final int mt_aboutme_open_msg_remind=0x7f130749;
  public static final int mt_aboutme_permission_setting=0x7f13074a;
  public static final int mt_aboutme_personal_page=0x7f13074b;
  public static final int mt_aboutme_privacy_setting=0x7f13074c;
  public static final int mt_aboutme_save=0x7f13074d;
  public static final int mt_aboutme_service_num=0x7f13074e;
  public static final int mt_aboutme_service_tip=0x7f13074f;
  public static final int mt_aboutme_setting=0x7f130750;
  public static final int mt_aboutme_setting_bindaccount=0x7f130751;
  /**
   * Within the setting names, mt_aboutme_setting_weChat_bind is 0x764 (1892) and keeps its mixed
   * case. Its capital C does not change the ordering against mt_aboutme_setting_user_privacy at
   * 0x763, because the names already differ at the earlier letter 'u' against 'w'.
   */
  public static final int mt_aboutme_setting_confirm_to_unbind=0x7f130752;
  public static final int mt_aboutme_setting_diff_inputted_password=0x7f130753;
  public static final int mt_aboutme_setting_login_password=0x7f130754;
  public static final int mt_aboutme_setting_net_diagnose_copied=0x7f130755;
  public static final int mt_aboutme_setting_net_diagnose_copy=0x7f130756;
  public static final int mt_aboutme_setting_net_diagnose_no_result=0x7f130757;
  public static final int mt_aboutme_setting_net_diagnose_start=0x7f130758;
  public static final int mt_aboutme_setting_net_diagnose_title=0x7f130759;
  public static final int mt_aboutme_setting_new_password=0x7f13075a;
  public static final int mt_aboutme_setting_open_msg_push_desc=0x7f13075b;
  public static final int mt_aboutme_setting_open_msg_remind=0x7f13075c;
  public static final int mt_aboutme_setting_password_hint=0x7f13075d;
  public static final int mt_aboutme_setting_password_length_warning=0x7f13075e;
  public static final int mt_aboutme_setting_phone_bind=0x7f13075f;
  public static final int mt_aboutme_setting_qq_bind=0x7f130760;
  public static final int mt_aboutme_setting_unbind_third_app=0x7f130761;
  public static final int mt_aboutme_setting_user_feedback=0x7f130762;
  public static final int mt_aboutme_setting_user_privacy=0x7f130763;
  public static final int mt_aboutme_setting_weChat_bind=0x7f130764;
  public static final int mt_aboutme_sure=0x7f130765;
  public static final int mt_aboutme_teen_model=0x7f130766;
  public static final int mt_aboutme_to_check=0x7f130767;
  public static final int mt_aboutme_to_open=0x7f130768;
  public static final int mt_aboutme_to_setting=0x7f130769;
  public static final int mt_aboutme_unbind_success=0x7f13076a;
  public static final int mt_aboutme_upload_avatar_failed=0x7f13076b;
  public static final int mt_aboutme_upload_failed=0x7f13076c;
  public static final int mt_aboutme_version_template=0x7f13076d;
  public static final int mt_aboutme_will_open_third_app=0x7f13076e;
  /**
   * mt_container_scheme_error at 0x76f (1903) sits right after the mt_aboutme_ run ends at 1902.
   * The mt_h5_ names follow from 0x770 (1904). Their prefixes tie them together only by name
   * ordering.
   */
  public static final int mt_container_scheme_error=0x7f13076f;
  public static final int mt_h5_cancel=0x7f130770;
  public static final int mt_h5_close_chat_room_tips=0x7f130771;
  public static final int mt_h5_confirm=0x7f130772;
  public static final int mt_h5_container_call_fail=0x7f130773;
  public static final int mt_h5_container_commit_order=0x7f130774;
  public static final int mt_h5_container_open_recorder_permission=0x7f130775;
  public static final int mt_h5_container_pay_safe=0x7f130776;
  public static final int mt_h5_container_repairing=0x7f130777;
  public static final int mt_h5_saveimage_nopermission=0x7f130778;
  /**
   * The mt_login_ names take 0x779 to 0x782, entries 1913 to 1922. The password-related names here
   * overlap in meaning with the mt_aboutme_setting_ password names, such as diff_inputted_password
   * at 0x753. They are still separate IDs, and changing the text of one leaves the other
   * unchanged.
   */
  public static final int mt_login_diff_inputted_password=0x7f130779;
  public static final int mt_login_forget_password=0x7f13077a;
  public static final int mt_login_input_new_password=0x7f13077b;
  public static final int mt_login_input_new_password_again=0x7f13077c;
  public static final int mt_login_input_old_password=0x7f13077d;
  public static final int mt_login_old_password=0x7f13077e;
  public static final int mt_login_set_login_password=0x7f13077f;
  public static final int mt_login_set_new_password=0x7f130780;
  public static final int mt_login_set_password_hint=0x7f130781;
  public static final int mt_login_set_password_length_warning=0x7f130782;
  /**
   * The mt_repository_wl_ run starts at 0x783 (1923). mt_repository_wl_Set, with its capital S,
   * sorts first because uppercase comes before lowercase in character code.
   * mt_repository_wl_draft_unfold at 0x79b is entry 1947.
   */
  public static final int mt_repository_wl_Set=0x7f130783;
  public static final int mt_repository_wl_about=0x7f130784;
  public static final int mt_repository_wl_add=0x7f130785;
  public static final int mt_repository_wl_arrow=0x7f130786;
  /**
   * mt_repository_wl_arrow_flat_down, right and up hold 0x787 to 0x789. Below,
   * st_repository_wl_arrow_flat_right and up hold 0xa85 and 0xa86. The mt_ and st_ versions never
   * share an ID, so code written for one set cannot use the other set's constants interchangeably.
   */
  public static final int mt_repository_wl_arrow_flat_down=0x7f130787;
  public static final int mt_repository_wl_arrow_flat_right=0x7f130788;
  public static final int mt_repository_wl_arrow_flat_up=0x7f130789;
  public static final int mt_repository_wl_arrowdown=0x7f13078a;
  public static final int mt_repository_wl_arrowup=0x7f13078b;
  public static final int mt_repository_wl_back=0x7f13078c;
  public static final int mt_repository_wl_baskspace=0x7f13078d;
  public static final int mt_repository_wl_boy=0x7f13078e;
  public static final int mt_repository_wl_camera=0x7f13078f;
  public static final int mt_repository_wl_cancelhighlight=0x7f130790;
  public static final int mt_repository_wl_cancelmessages=0x7f130791;
  public static final int mt_repository_wl_change=0x7f130792;
  public static final int mt_repository_wl_choose=0x7f130793;
  public static final int mt_repository_wl_close=0x7f130794;
  public static final int mt_repository_wl_copy=0x7f130795;
  public static final int mt_repository_wl_cut=0x7f130796;
  public static final int mt_repository_wl_declare=0x7f130797;
  public static final int mt_repository_wl_delete=0x7f130798;
  public static final int mt_repository_wl_down=0x7f130799;
  public static final int mt_repository_wl_download=0x7f13079a;
  public static final int mt_repository_wl_draft_unfold=0x7f13079b;

    /**
     * The st_repository_wl_ names start here at 0x7f130a85, entry 2693.
     * st_repository_wl_arrow_flat_right has entry 2693 against 1928 for its mt_ counterpart, a
     * difference of 765 entries. Nothing in this class derives one ID from the other, so each one
     * must be referenced directly.
     */
    public static final int st_repository_wl_arrow_flat_right = 0x7f130a85;
    public static final int st_repository_wl_arrow_flat_up = 0x7f130a86;
    public static final int st_repository_wl_arrowdown = 0x7f130a87;
    public static final int st_repository_wl_arrowup = 0x7f130a88;
    public static final int st_repository_wl_back = 0x7f130a89;
    public static final int st_repository_wl_baskspace = 0x7f130a8a;
    public static final int st_repository_wl_boy = 0x7f130a8b;
    public static final int st_repository_wl_camera = 0x7f130a8c;
    public static final int st_repository_wl_cancelhighlight = 0x7f130a8d;
    public static final int st_repository_wl_cancelmessages = 0x7f130a8e;
    public static final int st_repository_wl_change = 0x7f130a8f;
    public static final int st_repository_wl_choose = 0x7f130a90;
    public static final int st_repository_wl_close = 0x7f130a91;
    public static final int st_repository_wl_copy = 0x7f130a92;
    public static final int st_repository_wl_cut = 0x7f130a93;
    public static final int st_repository_wl_declare = 0x7f130a94;
    public static final int st_repository_wl_delete = 0x7f130a95;
    public static final int st_repository_wl_down = 0x7f130a96;
    public static final int st_repository_wl_download = 0x7f130a97;
    public static final int st_repository_wl_draft_unfold = 0x7f130a98;
    /**
     * The st_repository_wl_ names from emoji at 0xa99 (2713) to unfold at 0xac0 (2752) cover forty
     * consecutive entries. They include nav_back through nav_system at 0xaa7 to 0xaad. As
     * elsewhere, each name has exactly one ID and none is reused.
     */
    public static final int st_repository_wl_emoji = 0x7f130a99;
    public static final int st_repository_wl_eye = 0x7f130a9a;
    public static final int st_repository_wl_failure = 0x7f130a9b;
    public static final int st_repository_wl_fold = 0x7f130a9c;
    public static final int st_repository_wl_girl = 0x7f130a9d;
    public static final int st_repository_wl_group = 0x7f130a9e;
    public static final int st_repository_wl_guide_article = 0x7f130a9f;
    public static final int st_repository_wl_hide = 0x7f130aa0;
    public static final int st_repository_wl_highlight = 0x7f130aa1;
    public static final int st_repository_wl_input_empty = 0x7f130aa2;
    public static final int st_repository_wl_keyboard = 0x7f130aa3;
    public static final int st_repository_wl_link = 0x7f130aa4;
    public static final int st_repository_wl_list = 0x7f130aa5;
    public static final int st_repository_wl_more = 0x7f130aa6;
    public static final int st_repository_wl_nav_back = 0x7f130aa7;
    public static final int st_repository_wl_nav_check = 0x7f130aa8;
    public static final int st_repository_wl_nav_close = 0x7f130aa9;
    public static final int st_repository_wl_nav_edit = 0x7f130aaa;
    public static final int st_repository_wl_nav_invite = 0x7f130aab;
    public static final int st_repository_wl_nav_message = 0x7f130aac;
    public static final int st_repository_wl_nav_system = 0x7f130aad;
    public static final int st_repository_wl_notice = 0x7f130aae;
    public static final int st_repository_wl_pic = 0x7f130aaf;
    public static final int st_repository_wl_question = 0x7f130ab0;
    public static final int st_repository_wl_refresh = 0x7f130ab1;
    public static final int st_repository_wl_reply = 0x7f130ab2;
    public static final int st_repository_wl_report = 0x7f130ab3;
    public static final int st_repository_wl_security = 0x7f130ab4;
    public static final int st_repository_wl_select = 0x7f130ab5;
    public static final int st_repository_wl_send = 0x7f130ab6;
    public static final int st_repository_wl_service = 0x7f130ab7;
    public static final int st_repository_wl_share = 0x7f130ab8;
    public static final int st_repository_wl_share_download = 0x7f130ab9;
    public static final int st_repository_wl_share_link = 0x7f130aba;
    public static final int st_repository_wl_share_share = 0x7f130abb;
    public static final int st_repository_wl_shareweb = 0x7f130abc;
    public static final int st_repository_wl_top = 0x7f130abd;
    public static final int st_repository_wl_topic = 0x7f130abe;
    public static final int st_repository_wl_unchecked = 0x7f130abf;
    public static final int st_repository_wl_unfold = 0x7f130ac0;
    /**
     * stack_time at 0xac1 (2753) follows st_repository_wl_unfold at 0xac0 (2752). The name
     * ordering puts 'sta' after 'st_' because '_' (95) comes before 'a' (97) in character code,
     * which is why the st_ block sits ahead of stack_time.
     */
    public static final int stack_time = 0x7f130ac1;
    public static final int star_diamond = 0x7f130ac2;
    public static final int star_diamond_help = 0x7f130ac3;
    public static final int start_order = 0x7f130ac4;
    public static final int start_record = 0x7f130ac5;
    public static final int state_empty_desc = 0x7f130ac6;
    public static final int state_loading_desc = 0x7f130ac7;
    public static final int state_net_error_desc = 0x7f130ac8;
    public static final int state_net_error_title = 0x7f130ac9;
    public static final int statuecode_empty_prompt = 0x7f130aca;
    public static final int statuecode_error_prompt = 0x7f130acb;
    /**
     * status_bar_notification_info_overflow is 0xacc, entry 2764. Like the others, this ID is a
     * key into the resource table and not a count or limit. Any overflow threshold shown in the
     * text lives in the stored string, not in this constant.
     */
    public static final int status_bar_notification_info_overflow = 0x7f130acc;
    public static final int stopUpGrade = 0x7f130acd;
    public static final int stop_record = 0x7f130ace;
    public static final int str_near = 0x7f130acf;
    public static final int strangeinfo_black = 0x7f130ad0;
    public static final int strangeinfo_mingpian = 0x7f130ad1;
    public static final int strangeinfo_share = 0x7f130ad2;
    public static final int suoyourenbukejian = 0x7f130ad3;
    public static final int suoyourenbukejian_info = 0x7f130ad4;
    public static final int suoyourenkejian_info = 0x7f130ad5;
    public static final int sure_text = 0x7f130ad6;
    public static final int switch_nfc_pay = 0x7f130ad7;
    public static final int switch_scancode_pay = 0x7f130ad8;
    public static final int system_default_channel = 0x7f130ad9;
    public static final int system_message = 0x7f130ada;
    public static final int system_notice = 0x7f130adb;
    public static final int tab_god = 0x7f130adc;
    public static final int tag_setting_sub_title = 0x7f130add;
    public static final int tag_setting_title = 0x7f130ade;
    public static final int tantan_top_tip_text = 0x7f130adf;
    public static final int tcp_speed = 0x7f130ae0;
    /**
     * The lanlavo_ names sit at 0xae1 to 0xae7 (2785 to 2791), between tcp_speed at 0xae0 and
     * tel_number_ums at 0xae8. Code refers to them only by name. Their numeric position among the
     * surrounding names has no effect on lookup.
     */
    public static final int lanlavo_mode = 0x7f130ae1;
    public static final int lanlavo_mode_closed = 0x7f130ae2;
    public static final int lanlavo_mode_desc1 = 0x7f130ae3;
    public static final int lanlavo_mode_dialog_desc = 0x7f130ae4;
    public static final int lanlavo_mode_opened = 0x7f130ae5;
    public static final int lanlavo_password_desc_close = 0x7f130ae6;
    public static final int lanlavo_password_desc_open = 0x7f130ae7;
    public static final int tel_number_ums = 0x7f130ae8;
    public static final int tell_us = 0x7f130ae9;
    public static final int test_voice = 0x7f130aea;
    /**
     * The text_ names run from text_add_bank_card at 0xaeb (2795) to text_under_scan_view at 0xaf8
     * (2808). Fourteen names take fourteen consecutive entries. text_cancel (0xaec) and
     * text_ensure (0xaef) are still distinct from lux_cancel and uf_confirm elsewhere.
     */
    public static final int text_add_bank_card = 0x7f130aeb;
    public static final int text_cancel = 0x7f130aec;
    public static final int text_cancel_input_password = 0x7f130aed;
    public static final int text_download_seed_success = 0x7f130aee;
    public static final int text_ensure = 0x7f130aef;
    public static final int text_nfc_download_seed = 0x7f130af0;
    public static final int text_nfc_pay_01 = 0x7f130af1;
    public static final int text_nfc_pay_02 = 0x7f130af2;
    public static final int text_no_more_coupon = 0x7f130af3;
    public static final int text_no_more_history_coupon = 0x7f130af4;
    public static final int text_not_select_coupon = 0x7f130af5;
    public static final int text_save = 0x7f130af6;
    public static final int text_tips_input_password = 0x7f130af7;
    public static final int text_under_scan_view = 0x7f130af8;
    public static final int three_month_order = 0x7f130af9;
    public static final int three_month_transactions = 0x7f130afa;
    public static final int tijiao = 0x7f130afb;
    public static final int timeline = 0x7f130afc;
    public static final int timeline_comment_item_title = 0x7f130afd;
    public static final int timeline_detail_write_review = 0x7f130afe;
    public static final int timeline_like_item_title = 0x7f130aff;
    public static final int timeline_reward_item_title = 0x7f130b00;
    /**
     * timer_count_down_str_tail is 0xb01, entry 2817. tineline_details at 0xb02 keeps its spelling
     * exactly. A reference written as timeline_details would not compile, since no field by that
     * name is declared in this class.
     */
    public static final int timer_count_down_str_tail = 0x7f130b01;
    public static final int tineline_details = 0x7f130b02;
    public static final int tip_dynamic_update_num = 0x7f130b03;
    public static final int tip_no_follow_timeline = 0x7f130b04;
    public static final int tip_no_sd_card = 0x7f130b05;
    public static final int tip_order_apply = 0x7f130b06;
    public static final int tip_shortvideo_update_num = 0x7f130b07;
    public static final int tips_amount_free_pwd = 0x7f130b08;
    public static final int tips_bank_phone_number = 0x7f130b09;
    public static final int tips_input_password = 0x7f130b0a;
    public static final int tips_install_alipay = 0x7f130b0b;
    public static final int tips_nfc = 0x7f130b0c;
    public static final int tips_nfc_has_downloaded = 0x7f130b0d;
    public static final int tips_qr_code = 0x7f130b0e;
    /**
     * title alone is 0xb0f (2831). The title_ names after it reach title_verify_result at 0xb1c
     * (2844). The bare name sorts first because a shorter prefix sorts before its extensions, in
     * the same way as loading and loadingError above.
     */
    public static final int title = 0x7f130b0f;
    public static final int title_activity_activity_pay_result = 0x7f130b10;
    public static final int title_activity_activity_select_install = 0x7f130b11;
    public static final int title_activity_second = 0x7f130b12;
    public static final int title_activity_third = 0x7f130b13;
    public static final int title_coupon = 0x7f130b14;
    public static final int title_create_chat = 0x7f130b15;
    public static final int title_desc = 0x7f130b16;
    public static final int title_dialog_disconnect_network = 0x7f130b17;
    public static final int title_mobile_pay = 0x7f130b18;
    public static final int title_nfc_pay = 0x7f130b19;
    public static final int title_pay_order = 0x7f130b1a;
    public static final int title_select_friend = 0x7f130b1b;
    public static final int title_verify_result = 0x7f130b1c;
    public static final int tixian = 0x7f130b1d;
    public static final int tixianfangshi = 0x7f130b1e;
    public static final int tixianjine = 0x7f130b1f;
    public static final int tixianshijian = 0x7f130b20;
    public static final int tixianyidaozhang = 0x7f130b21;
    public static final int tks_notification = 0x7f130b22;
    public static final int to_expand_hint = 0x7f130b23;
    public static final int to_recharge = 0x7f130b24;
    public static final int to_shrink_hint = 0x7f130b25;
    public static final int toast_dialog_no_bindcard = 0x7f130b26;
    public static final int toast_dialog_no_bindcard_poshint = 0x7f130b27;
    public static final int toast_dialog_view_pay_content = 0x7f130b28;
    public static final int toggle_player = 0x7f130b29;
    public static final int toggle_ratio = 0x7f130b2a;
    public static final int toggle_render = 0x7f130b2b;
    public static final int token_empty_prompt = 0x7f130b2c;
    public static final int topText_do_photinus = 0x7f130b2d;
    public static final int tracks = 0x7f130b2e;
    public static final int trade_password_error = 0x7f130b2f;
    public static final int transaction_diamond = 0x7f130b30;
    public static final int transition_crop = 0x7f130b31;
    public static final int transition_name = 0x7f130b32;
    public static final int transition_view_image = 0x7f130b33;
    public static final int tuijian_god = 0x7f130b34;
    public static final int tuijian_god_to = 0x7f130b35;
    public static final int tuijian_huodong = 0x7f130b36;
    public static final int tuijian_huodong_to = 0x7f130b37;
    /**
     * The ucrop_ names hold 0xb38 to 0xb41, entries 2872 to 2881. ucrop_crop and ucrop_menu_crop
     * are separate entries, so a label shown in a menu and one shown elsewhere can differ without
     * affecting each other.
     */
    public static final int ucrop_crop = 0x7f130b38;
    public static final int ucrop_error_input_data_is_absent = 0x7f130b39;
    public static final int ucrop_label_edit_photo = 0x7f130b3a;
    public static final int ucrop_label_original = 0x7f130b3b;
    public static final int ucrop_menu_crop = 0x7f130b3c;
    public static final int ucrop_mutate_exception_hint = 0x7f130b3d;
    public static final int ucrop_rotate = 0x7f130b3e;
    public static final int ucrop_scale = 0x7f130b3f;
    public static final int ucrop_tip_move = 0x7f130b40;
    public static final int ucrop_tip_scale = 0x7f130b41;
    /**
     * uf_cancel, uf_confirm, uf_good and uf_save hold 0xb42 to 0xb45, entries 2882 to 2885. The
     * short prefix uf_ is kept as written and says nothing further in this class.
     */
    public static final int uf_cancel = 0x7f130b42;
    public static final int uf_confirm = 0x7f130b43;
    public static final int uf_good = 0x7f130b44;
    public static final int uf_save = 0x7f130b45;
    public static final int uicomponent_all = 0x7f130b46;
    /**
     * The umcsdk_ run starts at 0xb47, entry 2887. umcsdk_capaids_text is 0xb4c (2892) and
     * umcsdk_cmcc_wap is 0xb4e (2894), so no name in this class holds entry 2893. Callers never
     * need that value, since they only ever use the named constants.
     */
    public static final int umcsdk_account_login = 0x7f130b47;
    public static final int umcsdk_account_name = 0x7f130b48;
    public static final int umcsdk_auto_login = 0x7f130b49;
    public static final int umcsdk_auto_login_ing = 0x7f130b4a;
    public static final int umcsdk_capability = 0x7f130b4b;
    public static final int umcsdk_capaids_text = 0x7f130b4c;
    public static final int umcsdk_cmcc_wap = 0x7f130b4e;
    public static final int umcsdk_cmcc_wifi = 0x7f130b4f;
    public static final int umcsdk_get = 0x7f130b50;
    public static final int umcsdk_get_sms_code = 0x7f130b51;
    public static final int umcsdk_getphonenumber_timeout = 0x7f130b52;
    public static final int umcsdk_getsmscode_failure = 0x7f130b53;
    public static final int umcsdk_hint_passwd = 0x7f130b54;
    public static final int umcsdk_hint_username = 0x7f130b55;
    public static final int umcsdk_local_mobile = 0x7f130b56;
    public static final int umcsdk_login = 0x7f130b57;
    public static final int umcsdk_login_account_info_expire = 0x7f130b58;
    public static final int umcsdk_login_failure = 0x7f130b59;
    public static final int umcsdk_login_ing = 0x7f130b5a;
    public static final int umcsdk_login_limit = 0x7f130b5b;
    public static final int umcsdk_login_other_number = 0x7f130b5c;
    public static final int umcsdk_login_owner_number = 0x7f130b5d;
    public static final int umcsdk_login_success = 0x7f130b5e;
    public static final int umcsdk_network_error = 0x7f130b5f;
    public static final int umcsdk_oauth_version_name = 0x7f130b60;
    public static final int umcsdk_openapi_error = 0x7f130b61;
    public static final int umcsdk_other_wap = 0x7f130b62;
    public static final int umcsdk_other_wifi = 0x7f130b63;
    public static final int umcsdk_permission = 0x7f130b64;
    public static final int umcsdk_permission_no = 0x7f130b65;
    public static final int umcsdk_permission_ok = 0x7f130b66;
    public static final int umcsdk_permission_tips = 0x7f130b67;
    public static final int umcsdk_phonenumber_failure = 0x7f130b68;
    public static final int umcsdk_pref_about = 0x7f130b69;
    /**
     * umcsdk_pref_item1 and item2 hold 0xb6a and 0xb6b. umcsdk_pref_value1 and value2 hold 0xb6c
     * and 0xb6d. Pairing an item with its value is a naming convention only; the class has no
     * mapping between them, so a caller must choose both IDs.
     */
    public static final int umcsdk_pref_item1 = 0x7f130b6a;
    public static final int umcsdk_pref_item2 = 0x7f130b6b;
    public static final int umcsdk_pref_value1 = 0x7f130b6c;
    public static final int umcsdk_pref_value2 = 0x7f130b6d;
    public static final int umcsdk_sms_login = 0x7f130b6e;
    public static final int umcsdk_smscode_error = 0x7f130b6f;
    public static final int umcsdk_smscode_wait_time = 0x7f130b70;
    public static final int umcsdk_smslogin_failure = 0x7f130b71;
    public static final int umcsdk_sure = 0x7f130b72;
    public static final int umcsdk_switch_account = 0x7f130b73;
    public static final int umcsdk_verify_identity = 0x7f130b74;
    public static final int umcsdk_version_name = 0x7f130b75;
    public static final int un_pass_auth = 0x7f130b76;
    public static final int unfollow_text = 0x7f130b77;
    /**
     * The universe_ run spans 0xb78 (2936) to universe_toast_success at 0xb9a (2970). Its video
     * names, from universe_live_video_full to time_up, take 0xb8a to 0xb91. They are kept in name
     * order, not in the order a player screen might show them.
     */
    public static final int universe_add = 0x7f130b78;
    public static final int universe_anchor_center = 0x7f130b79;
    public static final int universe_check_mark = 0x7f130b7a;
    public static final int universe_close = 0x7f130b7b;
    public static final int universe_close_notification = 0x7f130b7c;
    public static final int universe_feedback = 0x7f130b7d;
    public static final int universe_goin = 0x7f130b7e;
    public static final int universe_icon_history = 0x7f130b7f;
    public static final int universe_icon_video = 0x7f130b80;
    public static final int universe_input_clear = 0x7f130b81;
    public static final int universe_level_remind = 0x7f130b82;
    public static final int universe_live_beauty = 0x7f130b83;
    public static final int universe_live_camera_change = 0x7f130b84;
    public static final int universe_live_drawing = 0x7f130b85;
    public static final int universe_live_level = 0x7f130b86;
    public static final int universe_live_more = 0x7f130b87;
    public static final int universe_live_people = 0x7f130b88;
    public static final int universe_live_share = 0x7f130b89;
    public static final int universe_live_video_full = 0x7f130b8a;
    public static final int universe_live_video_manager = 0x7f130b8b;
    public static final int universe_live_video_not_select = 0x7f130b8c;
    public static final int universe_live_video_play = 0x7f130b8d;
    public static final int universe_live_video_select = 0x7f130b8e;
    public static final int universe_live_video_suspend = 0x7f130b8f;
    public static final int universe_live_video_time_down = 0x7f130b90;
    public static final int universe_live_video_time_up = 0x7f130b91;
    public static final int universe_reduction = 0x7f130b92;
    public static final int universe_stm_doodle_clear = 0x7f130b93;
    public static final int universe_stm_doodle_color = 0x7f130b94;
    public static final int universe_stm_doodle_eraser = 0x7f130b95;
    public static final int universe_stm_doodle_pen = 0x7f130b96;
    public static final int universe_stm_mirror = 0x7f130b97;
    public static final int universe_system_set = 0x7f130b98;
    public static final int universe_toast_failed = 0x7f130b99;
    public static final int universe_toast_success = 0x7f130b9a;
    public static final int unknow_message_type = 0x7f130b9b;
    public static final int unskilled_canbe_associated = 0x7f130b9c;
    public static final int upGrade = 0x7f130b9d;
    public static final int updateContent = 0x7f130b9e;
    public static final int update_now = 0x7f130b9f;
    public static final int update_photo = 0x7f130ba0;
    public static final int update_skill_info_audio_desc = 0x7f130ba1;
    public static final int update_skill_info_audio_title = 0x7f130ba2;
    public static final int update_skill_info_button = 0x7f130ba3;
    public static final int update_vedio = 0x7f130ba4;
    public static final int update_version = 0x7f130ba5;
    /**
     * The upsdk_ names run from 0xba6 (2982) to upsdk_update_check_no_new_version at 0xbbc (3004).
     * That is 23 names on 23 consecutive entries. upsdk_store_url at 0xbb7 is also only an ID:
     * whatever address its text holds is read at run time through the lookup.
     */
    public static final int upsdk_app_download_info_new = 0x7f130ba6;
    public static final int upsdk_app_download_installing = 0x7f130ba7;
    public static final int upsdk_app_size = 0x7f130ba8;
    public static final int upsdk_app_version = 0x7f130ba9;
    public static final int upsdk_appstore_install = 0x7f130baa;
    public static final int upsdk_cancel = 0x7f130bab;
    public static final int upsdk_checking_update_prompt = 0x7f130bac;
    public static final int upsdk_choice_update = 0x7f130bad;
    public static final int upsdk_detail = 0x7f130bae;
    public static final int upsdk_getting_message_fail_prompt_toast = 0x7f130baf;
    public static final int upsdk_mobile_dld_warn = 0x7f130bb0;
    public static final int upsdk_no_available_network_prompt_toast = 0x7f130bb1;
    public static final int upsdk_ota_app_name = 0x7f130bb2;
    public static final int upsdk_ota_cancel = 0x7f130bb3;
    public static final int upsdk_ota_force_cancel_new = 0x7f130bb4;
    public static final int upsdk_ota_notify_updatebtn = 0x7f130bb5;
    public static final int upsdk_ota_title = 0x7f130bb6;
    public static final int upsdk_storage_utils = 0x7f130bb7;
    public static final int upsdk_store_url = 0x7f130bb8;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f130bb9;
    public static final int upsdk_third_app_dl_install_failed = 0x7f130bba;
    public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f130bbb;
    public static final int upsdk_update_check_no_new_version = 0x7f130bbc;
    public static final int url_error_toast = 0x7f130bbd;
    public static final int userNameDes = 0x7f130bbe;
    public static final int user_agreement = 0x7f130bbf;
    public static final int user_info_apply_god = 0x7f130bc0;
    public static final int user_info_apply_tip = 0x7f130bc1;
    public static final int user_login_agreement = 0x7f130bc2;
    public static final int user_name = 0x7f130bc3;
    public static final int user_timeline = 0x7f130bc4;
    /**
     * v_cache (0xbc5) and vdec (0xbc6) are entries 3013 and 3014. The underscore in v_cache sorts
     * before the 'd' in vdec because '_' is 95 and 'd' is 100 in character code.
     */
    public static final int v_cache = 0x7f130bc5;
    public static final int vdec = 0x7f130bc6;
    public static final int verification_success = 0x7f130bc7;
    public static final int verify_call_now = 0x7f130bc8;
    public static final int verify_code = 0x7f130bc9;
    public static final int verify_desc = 0x7f130bca;
    public static final int verify_face_error_reason = 0x7f130bcb;
    public static final int verify_not_convenient = 0x7f130bcc;
    public static final int verify_password = 0x7f130bcd;
    /**
     * The verify_result_ names come in failed and success sets of btn_text, desc and title, at
     * 0xbce to 0xbd3 (3022 to 3027). The failed three come first because 'f' sorts before 's'. A
     * result screen has to fetch all three IDs for the state it shows.
     */
    public static final int verify_result_failed_btn_text = 0x7f130bce;
    public static final int verify_result_failed_desc = 0x7f130bcf;
    public static final int verify_result_failed_title = 0x7f130bd0;
    public static final int verify_result_success_btn_text = 0x7f130bd1;
    public static final int verify_result_success_desc = 0x7f130bd2;
    public static final int verify_result_success_title = 0x7f130bd3;
    public static final int verify_sendcode_voice_lint = 0x7f130bd4;
    public static final int verify_slide_title = 0x7f130bd5;
    public static final int video_chat = 0x7f130bd6;
    public static final int video_length = 0x7f130bd7;
    public static final int video_length_less = 0x7f130bd8;
    public static final int video_play_use_this_video = 0x7f130bd9;
    public static final int video_scan = 0x7f130bda;
    public static final int video_verify_hint = 0x7f130bdb;
    public static final int video_verifying = 0x7f130bdc;
    public static final int viewpager_indicator = 0x7f130bdd;
    public static final int virtual_currency = 0x7f130bde;
    public static final int visual_photo = 0x7f130bdf;
    public static final int voice = 0x7f130be0;
    public static final int voice_title_dialog = 0x7f130be1;
    /**
     * The wallet_ run spans 0xbe2 (3042) to wallet_year at 0xc0a (3082), 41 entries for 41 names.
     * The names ending in a trailing underscore, such as wallet_bixin_coin_convert_notice_, keep
     * that underscore as part of the identifier that callers must write.
     */
    public static final int wallet_account_price = 0x7f130be2;
    public static final int wallet_bill = 0x7f130be3;
    public static final int wallet_bixin_balance = 0x7f130be4;
    public static final int wallet_bixin_coin_balance = 0x7f130be5;
    public static final int wallet_bixin_coin_convert_notice_ = 0x7f130be6;
    public static final int wallet_bixin_diamond = 0x7f130be7;
    public static final int wallet_bixin_diamond_merged = 0x7f130be8;
    public static final int wallet_charm_subtitle = 0x7f130be9;
    public static final int wallet_diamond_balance = 0x7f130bea;
    public static final int wallet_diamond_convert_notice_ = 0x7f130beb;
    public static final int wallet_income_month_item_unit = 0x7f130bec;
    public static final int wallet_income_rmb = 0x7f130bed;
    public static final int wallet_input_recharge_custom_money = 0x7f130bee;
    public static final int wallet_month = 0x7f130bef;
    public static final int wallet_month_now = 0x7f130bf0;
    public static final int wallet_network_error_please_open_again = 0x7f130bf1;
    public static final int wallet_no_balance_detail = 0x7f130bf2;
    public static final int wallet_order_income_subtitle = 0x7f130bf3;
    public static final int wallet_order_ticket = 0x7f130bf4;
    public static final int wallet_outcome_rmb = 0x7f130bf5;
    public static final int wallet_pay_failed = 0x7f130bf6;
    /**
     * wallet_pay_least_amount is 0xbf7, entry 3063. The constant holds no amount. Any minimum it
     * describes lives in the stored text or in other code, and this ID never changes when that
     * text changes.
     */
    public static final int wallet_pay_least_amount = 0x7f130bf7;
    public static final int wallet_please_input_recharge_money = 0x7f130bf8;
    public static final int wallet_please_recharge_bixin_coin = 0x7f130bf9;
    public static final int wallet_please_recharge_diamond = 0x7f130bfa;
    public static final int wallet_please_recharge_start_diamond = 0x7f130bfb;
    public static final int wallet_please_select_pay_channel = 0x7f130bfc;
    public static final int wallet_please_select_pay_price = 0x7f130bfd;
    public static final int wallet_prompt_goto_wechat_to_exchange_ypp = 0x7f130bfe;
    public static final int wallet_prompt_goto_wechat_to_withdraw_ypp = 0x7f130bff;
    public static final int wallet_prompt_withdraw_ypp = 0x7f130c00;
    public static final int wallet_prompt_wx_star_draw = 0x7f130c01;
    public static final int wallet_read_and_agree = 0x7f130c02;
    public static final int wallet_recharge = 0x7f130c03;
    public static final int wallet_repairing = 0x7f130c04;
    public static final int wallet_select_month = 0x7f130c05;
    public static final int wallet_start_diamond_balance = 0x7f130c06;
    public static final int wallet_start_diamond_convert_notice_ = 0x7f130c07;
    public static final int wallet_xingdong = 0x7f130c08;
    public static final int wallet_xingdong_desc = 0x7f130c09;
    public static final int wallet_year = 0x7f130c0a;
    public static final int wanchengdingdan = 0x7f130c0b;
    public static final int wangjimima = 0x7f130c0c;
    public static final int want_delete_timeline = 0x7f130c0d;
    public static final int warn_text = 0x7f130c0e;
    /**
     * The wb_ names begin at 0xc0f, entry 3087. wb_ocr_next_step at 0xc1a is entry 3098, the
     * highest ID in this class. Adding a name here and regenerating the table can move later
     * entries, and any caller compiled against the old constants keeps the old numbers until it is
     * rebuilt.
     */
    public static final int wb_bank_ocr_preview_tip = 0x7f130c0f;
    public static final int wb_ocr_all_right_reserved = 0x7f130c10;
    public static final int wb_ocr_cancel = 0x7f130c11;
    public static final int wb_ocr_driver_license_figure_image_tip = 0x7f130c12;
    public static final int wb_ocr_figure_image = 0x7f130c13;
    public static final int wb_ocr_figure_image_tip = 0x7f130c14;
    public static final int wb_ocr_go_set = 0x7f130c15;
    public static final int wb_ocr_idcard_tips = 0x7f130c16;
    public static final int wb_ocr_national_emblem_image = 0x7f130c17;
    public static final int wb_ocr_national_emblem_image_tip = 0x7f130c18;
    public static final int wb_ocr_network_not_support = 0x7f130c19;
    public static final int wb_ocr_next_step = 0x7f130c1a;
}
