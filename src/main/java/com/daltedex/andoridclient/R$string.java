package com.daltedex.andoridclient;

/**
 * Each constant is an Android string resource id, meant to be passed to calls such as
 * Context.getString or Resources.getString. The int is only a key into the packaged resource table
 * and does not hold the text. The fields are static final ints with constant values, so Java
 * copies each value into any class that reads it at compile time. If a value here changes, classes
 * built against the old value keep using it until they are recompiled too.
 */
public final class R$string {
    /**
     * An id splits into three parts, for example 0x7f130176: package 0x7f, type 0x13, entry 0x0176
     * (374). The 0x7f byte is the app's own package, and 0x13 is the type slot this build gave to
     * strings, so every constant here shares the prefix 0x7f13. Entry numbers here rise by exactly
     * one per name, in name order.
     */
    public static final int bx_iconIcon_24_at=0x7f130176;
    public static final int bx_iconIcon_alert=0x7f130177;
    public static final int bx_iconIcon_all=0x7f130178;
    public static final int bx_iconIcon_anchor_fun_live=0x7f130179;
    public static final int bx_iconIcon_appeal_close=0x7f13017a;
    public static final int bx_iconIcon_arrow_left=0x7f13017b;
    public static final int bx_iconIcon_back=0x7f13017c;
    /**
     * bx_iconIcon_back and bx_iconIcon_back1 are two distinct resources with adjacent ids. A
     * lookup by one never returns the other's text.
     */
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
    public static final int bx_iconIcon_more=0x7f1301ad;
    /**
     * more, more1 and more2 take three consecutive ids, 0x7f1301ad to 0x7f1301af. Each is resolved
     * on its own.
     */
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
    public static final int bx_iconIcon_toast_fastorder_voice_cancel=0x7f1301d0;
    public static final int bx_iconIcon_toast_success=0x7f1301d1;
    public static final int bx_iconIcon_toast_successfu=0x7f1301d2;
    public static final int bx_iconIcon_visible=0x7f1301d3;
    public static final int bx_iconIcon_voice=0x7f1301d4;
    public static final int bx_iconIcon_volume1=0x7f1301d5;
    public static final int bx_iconIcon_wallet_charm=0x7f1301d6;
    public static final int bx_iconIcon_wallet_diamond=0x7f1301d7;
    public static final int bx_iconIcon_yeji=0x7f1301d8;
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
     * The ordering is by character code, not dictionary order. Uppercase sorts before lowercase,
     * so bx_iconZuji (0x7f130215) comes before bx_iconfont_double_quote (0x7f130216). Code that
     * relies on ids being in alphabetical order would be wrong under any other ordering rule.
     */
    public static final int bx_iconfont_double_quote=0x7f130216;
    public static final int bx_iconfont_skill_arrow_down=0x7f130217;
    public static final int bx_iconfont_skill_arrow_up=0x7f130218;
    public static final int bx_iconfont_skill_clock_mark=0x7f130219;
    public static final int bx_iconfont_skill_surprise_mark=0x7f13021a;
    /**
     * bx_income follows the bx_iconfont names because 'n' sorts after 'c' at the third letter past
     * the prefix. Its id 0x7f13021b continues the run with no gap.
     */
    public static final int bx_income=0x7f13021b;
    public static final int bx_record_click_to_cancel_record=0x7f13021c;
    public static final int bx_record_click_to_record=0x7f13021d;
    public static final int bx_ui_no_more_data=0x7f13021e;
    public static final int bx_voice_record_click_to_play=0x7f13021f;
    public static final int bx_voice_record_initial_time=0x7f130220;
    public static final int bx_voice_record_playing=0x7f130221;
    /**
     * Underscore (0x5F) sorts before 'a' (0x61), so every bx_ name is numbered before the first
     * bxa name. bx_voice_record_playing is 0x7f130221 and bxalbum_viewpager_indicator is
     * 0x7f130222.
     */
    public static final int bxalbum_viewpager_indicator=0x7f130222;
    public static final int bxbasecontainer_home_search_title=0x7f130223;
    /**
     * This name and bxbim_qingxianguanbiliaotian further down share a suffix but have different
     * prefixes. They are separate resources (0x7f130224 and 0x7f130265), so changing the text of
     * one leaves the other as it is.
     */
    public static final int bxbct_qingxianguanbiliaotian=0x7f130224;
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
     * Together with bxbim_qingxianguanbiliaotianshi on the next line, this is a separate entry
     * from the bxbct_ one above. The longer name sorts after the shorter one because it extends
     * the same prefix.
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
    public static final int bxcore_risk_verify_failed_msg=0x7f130272;
    public static final int bxcore_risk_verify_failed_title_max=0x7f130273;
    public static final int bxcore_voice_record_time_warning=0x7f130274;
    public static final int bxct_follow=0x7f130275;
    public static final int bxct_search=0x7f130276;
    public static final int bxct_user_frozen_hint=0x7f130277;
    public static final int bxdeal_room_float_window_close=0x7f130278;
    public static final int bxdeal_room_float_window_setting=0x7f130279;
    public static final int bxdeal_timely_order_window_open=0x7f13027a;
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
     * The 20s and 60s names are two separate string resources (0x7f130286 and 0x7f130287).
     * Choosing between them is done by whichever code passes the id, not by anything in this
     * class.
     */
    public static final int bxim_av_chat_send_timeout_20s_hint=0x7f130286;
    public static final int bxim_av_chat_send_timeout_60s_hint=0x7f130287;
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
    public static final int bxim_crop_count=0x7f1302ba;
    public static final int bxim_crop_time=0x7f1302bb;
    public static final int bxim_custom_delete=0x7f1302bc;
    public static final int bxim_custom_delete_cancel=0x7f1302bd;
    public static final int bxim_custom_delete_num=0x7f1302be;
    public static final int bxim_custom_emojis=0x7f1302bf;
    public static final int bxim_custom_emojis_complete=0x7f1302c0;
    public static final int bxim_custom_emojis_edit=0x7f1302c1;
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
    /**
     * This is the last entry shown: 0x7f1302d9 is entry 729. Starting at entry 374 on the first
     * line, that gives 729 - 374 + 1 = 356 constants with no gaps. Because ids follow name order,
     * adding a name earlier in the order would shift every later value by one. Where a string
     * reference must outlast a build, such as in saved state or on disk, keep the resource name
     * rather than this int.
     */
    public static final int bxim_giftcard_service_whether_satisfied=0x7f1302d9;
}
