package com.zalvozo.songroom;

import androidx.annotation.StringRes;

/**
 * Holder for resource ids only: it has no state or behaviour, and being final it cannot be
 * subclassed. Every field below is a static final int initialised with a literal, so javac copies
 * the value into each class that reads it. A caller compiled against an old value keeps using that
 * old value until it is rebuilt, so an id changed here without a rebuild of its users points at a
 * different string.
 */
public final class R2 {
    /**
     * The nested class is named after the resource type, so references read R2.string.name. It
     * covers 283 entries in one unbroken run, from 0x26fc through 0x2816 (0x2816 - 0x26fc = 0x11a
     * = 282, plus the first). Each value is one more than the one before, and the names run in
     * alphabetical order. Inserting, removing or renaming an entry shifts every value after it, so
     * keep the run gap-free and duplicate-free. Two names sharing a value would make them the same
     * string.
     */
    public static final class string {

        @StringRes
        public static final int ocr_idcard_identity_error=0x26fc;

        @StringRes
        public static final int ocr_idcard_identity_loading=0x26fd;

        @StringRes
        public static final int ocr_idcard_identity_timeout=0x26fe;

        @StringRes
        public static final int ocr_idcard_identity_timeout_tips=0x26ff;

        /**
         * 0x2700 marks no boundary: the run continues into the next block without a gap, and the
         * following entry is 0x2701.
         */
        @StringRes
        public static final int ocr_idcard_info_certname=0x2700;

        @StringRes
        public static final int ocr_idcard_info_certno=0x2701;

        @StringRes
        public static final int ocr_idcard_info_confirm=0x2702;

        @StringRes
        public static final int ocr_idcard_photo_tips=0x2703;

        @StringRes
        public static final int ocr_idcard_photo_unsatisfied=0x2704;

        @StringRes
        public static final int ocr_idcard_photo_unsatisfied_tips=0x2705;

        @StringRes
        public static final int ocr_idcard_re_identity=0x2706;

        @StringRes
        public static final int ocr_idcard_re_take_photo=0x2707;

        @StringRes
        public static final int ocr_identity_too_many_try=0x2708;

        /**
         * These three take neighbouring ids (0x2709, 0x270a, 0x270b) only because their names sort
         * together: back, front, then the unsuffixed name. Nothing ties the order of the ids to
         * any order of use.
         */
        @StringRes
        public static final int ocr_take_photo_back_tips=0x2709;

        @StringRes
        public static final int ocr_take_photo_front_tips=0x270a;

        @StringRes
        public static final int ocr_take_photo_tips=0x270b;

        @StringRes
        public static final int ocr_take_requirements=0x270c;

        @StringRes
        public static final int ocr_top_tips_back=0x270d;

        @StringRes
        public static final int ocr_top_tips_front=0x270e;

        @StringRes
        public static final int offline_nfc_prompt=0x270f;

        @StringRes
        public static final int offline_pay_prompt=0x2710;

        @StringRes
        public static final int open_camera_no_permission=0x2711;

        @StringRes
        public static final int open_failed=0x2712;

        @StringRes
        public static final int open_nfc_prompt=0x2713;

        @StringRes
        public static final int open_lanlavo_mode=0x2714;

        @StringRes
        public static final int order_amount=0x2715;

        @StringRes
        public static final int order_amount_install=0x2716;

        @StringRes
        public static final int order_number=0x2717;

        @StringRes
        public static final int organization_confirm=0x2718;

        @StringRes
        public static final int originalpic=0x2719;

        @StringRes
        public static final int originalpic_param=0x271a;

        @StringRes
        public static final int page_pay_read_default_num=0x271b;

        @StringRes
        public static final int page_pay_text_title=0x271c;

        @StringRes
        public static final int page_pay_title=0x271d;

        @StringRes
        public static final int param_cancel=0x271e;

        @StringRes
        public static final int param_cancel_risk_block=0x271f;

        @StringRes
        public static final int param_fault=0x2720;

        @StringRes
        public static final int param_success=0x2721;

        @StringRes
        public static final int params_empty_prompt=0x2722;

        @StringRes
        public static final int password_digits=0x2723;

        @StringRes
        public static final int password_input=0x2724;

        @StringRes
        public static final int password_toggle_content_description=0x2725;

        /**
         * The path_password_* names are still string ids in this class. Their ids follow the
         * alphabetical run like every other entry here, 0x2726 through 0x2729.
         */
        @StringRes
        public static final int path_password_eye=0x2726;

        @StringRes
        public static final int path_password_eye_mask_strike_through=0x2727;

        @StringRes
        public static final int path_password_eye_mask_visible=0x2728;

        @StringRes
        public static final int path_password_strike_through=0x2729;

        @StringRes
        public static final int pay_again=0x272a;

        @StringRes
        public static final int pay_amount=0x272b;

        @StringRes
        public static final int pay_code=0x272c;

        @StringRes
        public static final int pay_code_order_state_paying_loading_title=0x272d;

        @StringRes
        public static final int pay_code_update_err_default_title=0x272e;

        @StringRes
        public static final int pay_code_used_dialog_dialog_return=0x272f;

        @StringRes
        public static final int pay_code_used_dialog_pay_again=0x2730;

        @StringRes
        public static final int pay_code_used_dialog_title=0x2731;

        @StringRes
        public static final int pay_query=0x2732;

        @StringRes
        public static final int pay_remind=0x2733;

        @StringRes
        public static final int pay_success_dialog_finish=0x2734;

        @StringRes
        public static final int pay_success_dialog_no_receipt=0x2735;

        @StringRes
        public static final int pay_success_dialog_pay_again=0x2736;

        @StringRes
        public static final int pay_success_dialog_title=0x2737;

        @StringRes
        public static final int pay_success_online_dialog_return=0x2738;

        @StringRes
        public static final int pay_success_online_dialog_title=0x2739;

        @StringRes
        public static final int pay_way=0x273a;

        @StringRes
        public static final int phone_number=0x273b;

        @StringRes
        public static final int pic_save_location=0x273c;

        /**
         * The digits at the end of these names are part of the name only and are unrelated to the
         * id. For example, pos_pay_status_0000 is 0x273d and pos_pay_status_1000 is 0x273e. A
         * lookup by status digits cannot be computed from these values and has to go through the
         * names.
         */
        @StringRes
        public static final int pos_pay_status_0000=0x273d;

        @StringRes
        public static final int pos_pay_status_1000=0x273e;

        @StringRes
        public static final int pos_pay_status_1011=0x273f;

        @StringRes
        public static final int pos_pay_status_1019=0x2740;

        @StringRes
        public static final int pos_pwd_display_yiqianbao=0x2741;

        @StringRes
        public static final int ppplugin_accountpay_prompt=0x2742;

        @StringRes
        public static final int ppplugin_accountpay_prompt_unable=0x2743;

        @StringRes
        public static final int ppplugin_add_card_input_prompt=0x2744;

        @StringRes
        public static final int ppplugin_add_card_input_wrong_prompt=0x2745;

        @StringRes
        public static final int ppplugin_add_card_num_prompt=0x2746;

        @StringRes
        public static final int ppplugin_add_card_supportcard_credit=0x2747;

        @StringRes
        public static final int ppplugin_add_card_supportcard_debit=0x2748;

        @StringRes
        public static final int ppplugin_add_card_supportcard_prepaid=0x2749;

        @StringRes
        public static final int ppplugin_add_card_supportcard_prompt=0x274a;

        @StringRes
        public static final int ppplugin_add_card_username_hint=0x274b;

        @StringRes
        public static final int ppplugin_add_cardnum_title=0x274c;

        @StringRes
        public static final int ppplugin_addcard_card_hint=0x274d;

        @StringRes
        public static final int ppplugin_addcard_cardnum_hint=0x274e;

        @StringRes
        public static final int ppplugin_addcard_keepcard_prompt=0x274f;

        @StringRes
        public static final int ppplugin_addcard_notice_prompt=0x2750;

        @StringRes
        public static final int ppplugin_bindcard_add_prompt=0x2751;

        @StringRes
        public static final int ppplugin_bindcard_empty_prompt=0x2752;

        @StringRes
        public static final int ppplugin_bindcard_success_prompt=0x2753;

        @StringRes
        public static final int ppplugin_bindphone_prompt=0x2754;

        /**
         * The left and right halves are separate constants with adjacent ids, 0x2755 and 0x2756.
         * Removing one of them alone still shifts every later id by one.
         */
        @StringRes
        public static final int ppplugin_brackets_prompt_left=0x2755;

        @StringRes
        public static final int ppplugin_brackets_prompt_right=0x2756;

        @StringRes
        public static final int ppplugin_card_notfit_name_prompt=0x2757;

        @StringRes
        public static final int ppplugin_card_notfit_name_prompt_beijing_bank=0x2758;

        @StringRes
        public static final int ppplugin_cardinfo_card_prompt_after=0x2759;

        @StringRes
        public static final int ppplugin_cardinfo_card_prompt_front=0x275a;

        @StringRes
        public static final int ppplugin_cardname_empty_prompt=0x275b;

        @StringRes
        public static final int ppplugin_cardphonenum_empty_prompt=0x275c;

        @StringRes
        public static final int ppplugin_cardphonenum_error_prompt=0x275d;

        @StringRes
        public static final int ppplugin_cardtail_prompt=0x275e;

        @StringRes
        public static final int ppplugin_certno_empty_prompt=0x275f;

        @StringRes
        public static final int ppplugin_certno_error_prompt=0x2760;

        @StringRes
        public static final int ppplugin_checkcard_fail_prompt=0x2761;

        @StringRes
        public static final int ppplugin_codepage_title=0x2762;

        @StringRes
        public static final int ppplugin_confirm_pwd_empty_prompt=0x2763;

        @StringRes
        public static final int ppplugin_confirm_pwd_hint=0x2764;

        @StringRes
        public static final int ppplugin_confirm_pwd_length_prompt=0x2765;

        @StringRes
        public static final int ppplugin_confirm_pwd_prompt=0x2766;

        @StringRes
        public static final int ppplugin_cvn2_empty_prompt=0x2767;

        @StringRes
        public static final int ppplugin_cvn2_length_error_prompt=0x2768;

        @StringRes
        public static final int ppplugin_device_delete_prompt=0x2769;

        @StringRes
        public static final int ppplugin_dialog_amount=0x276a;

        @StringRes
        public static final int ppplugin_dialog_amount_description=0x276b;

        @StringRes
        public static final int ppplugin_dialog_animation_click_title=0x276c;

        @StringRes
        public static final int ppplugin_dialog_animation_click_title_desc=0x276d;

        @StringRes
        public static final int ppplugin_dialog_animation_click_title_end=0x276e;

        @StringRes
        public static final int ppplugin_dialog_animation_click_title_start=0x276f;

        @StringRes
        public static final int ppplugin_dialog_animation_title=0x2770;

        @StringRes
        public static final int ppplugin_dialog_card=0x2771;

        @StringRes
        public static final int ppplugin_dialog_count_down=0x2772;

        @StringRes
        public static final int ppplugin_dialog_count_down_display=0x2773;

        @StringRes
        public static final int ppplugin_dialog_not_parkcard_hint=0x2774;

        @StringRes
        public static final int ppplugin_dialog_pay=0x2775;

        @StringRes
        public static final int ppplugin_dialog_purse_app_not_installed_yiqianbao=0x2776;

        @StringRes
        public static final int ppplugin_dialog_purse_bankcode_error=0x2777;

        @StringRes
        public static final int ppplugin_dialog_purse_not_get_pwdinfo_yiqianbao=0x2778;

        @StringRes
        public static final int ppplugin_dialog_purse_not_right_yiqianbao=0x2779;

        @StringRes
        public static final int ppplugin_dialog_title=0x277a;

        @StringRes
        public static final int ppplugin_disable_coupon_prompt=0x277b;

        @StringRes
        public static final int ppplugin_firstvisit_no_network_prompt=0x277c;

        @StringRes
        public static final int ppplugin_fittable_bankcardlist_title=0x277d;

        /**
         * Two distinct ids, 0x277e and 0x277f, one per name. The id itself says nothing about
         * which currency a caller means.
         */
        @StringRes
        public static final int ppplugin_flag_dollar=0x277e;

        @StringRes
        public static final int ppplugin_flag_rmb=0x277f;

        @StringRes
        public static final int ppplugin_forget_password_prompt=0x2780;

        @StringRes
        public static final int ppplugin_forget_pos_password_prompt=0x2781;

        @StringRes
        public static final int ppplugin_forgetpwd_prompt=0x2782;

        @StringRes
        public static final int ppplugin_get_prompt=0x2783;

        @StringRes
        public static final int ppplugin_get_smsverify_fail=0x2784;

        @StringRes
        public static final int ppplugin_get_smsverify_ok=0x2785;

        @StringRes
        public static final int ppplugin_getsmscode_ok_prompt=0x2786;

        @StringRes
        public static final int ppplugin_getstringcode_error_prompt=0x2787;

        @StringRes
        public static final int ppplugin_giveup_pay_prompt=0x2788;

        @StringRes
        public static final int ppplugin_gotoset_network_prompt=0x2789;

        @StringRes
        public static final int ppplugin_idverify_new_register=0x278a;

        @StringRes
        public static final int ppplugin_idverify_title=0x278b;

        @StringRes
        public static final int ppplugin_if_giveup_app_or_bindcard_prompt=0x278c;

        @StringRes
        public static final int ppplugin_if_giveup_app_prompt=0x278d;

        @StringRes
        public static final int ppplugin_if_giveup_bindcard=0x278e;

        @StringRes
        public static final int ppplugin_if_giveup_pay=0x278f;

        @StringRes
        public static final int ppplugin_if_giveup_pay_prompt=0x2790;

        @StringRes
        public static final int ppplugin_input_agreement_and_read_check_prompt=0x2791;

        @StringRes
        public static final int ppplugin_input_agreement_check_prompt=0x2792;

        @StringRes
        public static final int ppplugin_input_agreement_link_prompt=0x2793;

        @StringRes
        public static final int ppplugin_input_agreement_link_prompt_customer_equity=0x2794;

        @StringRes
        public static final int ppplugin_input_agreement_link_prompt_qmf_account_pay=0x2795;

        @StringRes
        public static final int ppplugin_input_agreement_link_prompt_ums_private=0x2796;

        @StringRes
        public static final int ppplugin_input_bankcard_mobile_hint=0x2797;

        @StringRes
        public static final int ppplugin_input_cardinfo_cardcvn2_input_prompt=0x2798;

        @StringRes
        public static final int ppplugin_input_cardinfo_cardcvn2_prompt=0x2799;

        @StringRes
        public static final int ppplugin_input_cardinfo_cardpwd_hint=0x279a;

        @StringRes
        public static final int ppplugin_input_cardinfo_cardpwd_prompt=0x279b;

        @StringRes
        public static final int ppplugin_input_cardinfo_cardtype_prompt=0x279c;

        @StringRes
        public static final int ppplugin_input_cardinfo_certid_hint=0x279d;

        @StringRes
        public static final int ppplugin_input_cardinfo_certid_prompt=0x279e;

        @StringRes
        public static final int ppplugin_input_cardinfo_phonenum_hint=0x279f;

        @StringRes
        public static final int ppplugin_input_cardinfo_phonenum_prompt=0x27a0;

        @StringRes
        public static final int ppplugin_input_cardinfo_title=0x27a1;

        @StringRes
        public static final int ppplugin_input_cardinfo_username_hint=0x27a2;

        @StringRes
        public static final int ppplugin_input_cardinfo_username_prompt=0x27a3;

        @StringRes
        public static final int ppplugin_input_cardinfo_validatetime_hint=0x27a4;

        @StringRes
        public static final int ppplugin_input_cardinfo_validatetime_month_prompt=0x27a5;

        @StringRes
        public static final int ppplugin_input_cardinfo_validatetime_prompt=0x27a6;

        @StringRes
        public static final int ppplugin_input_cardinfo_validatetime_year_prompt=0x27a7;

        @StringRes
        public static final int ppplugin_input_quickpayagreement_link_prompt=0x27a8;

        @StringRes
        public static final int ppplugin_input_smscode_title=0x27a9;

        @StringRes
        public static final int ppplugin_inputcard_service_activation_hint=0x27aa;

        @StringRes
        public static final int ppplugin_inputcard_service_activation_huaxia_hint=0x27ab;

        @StringRes
        public static final int ppplugin_inputcard_service_activation_url=0x27ac;

        @StringRes
        public static final int ppplugin_inputcardinfo_error_prompt=0x27ad;

        @StringRes
        public static final int ppplugin_inputpaypwd_pos_prompt=0x27ae;

        @StringRes
        public static final int ppplugin_inputpaypwd_prompt=0x27af;

        @StringRes
        public static final int ppplugin_inputpwddialog_accbalance_prompt=0x27b0;

        @StringRes
        public static final int ppplugin_inputpwddialog_coupon_prompt=0x27b1;

        @StringRes
        public static final int ppplugin_inputpwddialog_title_prompt=0x27b2;

        @StringRes
        public static final int ppplugin_inputpwddialog_title_pwd=0x27b3;

        @StringRes
        public static final int ppplugin_inputpwddialog_title_pwd_yiqianbao=0x27b4;

        @StringRes
        public static final int ppplugin_inputpwddialog_title_verify=0x27b5;

        @StringRes
        public static final int ppplugin_inputpwddialog_update_seed_prompt=0x27b6;

        @StringRes
        public static final int ppplugin_microfreepwd_amount_prompt=0x27b7;

        @StringRes
        public static final int ppplugin_microfreepwd_pay_prompt=0x27b8;

        @StringRes
        public static final int ppplugin_microfreepwd_prompt=0x27b9;

        @StringRes
        public static final int ppplugin_microfreepwd_switchoff=0x27ba;

        @StringRes
        public static final int ppplugin_microfreepwd_switchon=0x27bb;

        @StringRes
        public static final int ppplugin_microfreepwd_use_prompt=0x27bc;

        /**
         * Same left/right pattern as the bracket entries: 0x27bd and 0x27be sit just after their
         * unsuffixed sibling 0x27bc because of alphabetical order alone.
         */
        @StringRes
        public static final int ppplugin_microfreepwd_use_prompt_left=0x27bd;

        @StringRes
        public static final int ppplugin_microfreepwd_use_prompt_right=0x27be;

        @StringRes
        public static final int ppplugin_modifypaypwd_ok=0x27bf;

        @StringRes
        public static final int ppplugin_modifypwd_confirm_empty=0x27c0;

        @StringRes
        public static final int ppplugin_modifypwd_confirm_inputwrong=0x27c1;

        @StringRes
        public static final int ppplugin_modifypwd_new_empty=0x27c2;

        @StringRes
        public static final int ppplugin_modifypwd_new_hint=0x27c3;

        @StringRes
        public static final int ppplugin_modifypwd_new_inputwrong=0x27c4;

        @StringRes
        public static final int ppplugin_modifypwd_old_empty=0x27c5;

        @StringRes
        public static final int ppplugin_modifypwd_old_hint=0x27c6;

        @StringRes
        public static final int ppplugin_modifypwd_old_inputwrong=0x27c7;

        @StringRes
        public static final int ppplugin_modifypwd_prompt=0x27c8;

        @StringRes
        public static final int ppplugin_network_exception_prompt=0x27c9;

        @StringRes
        public static final int ppplugin_new_pwd_prompt=0x27ca;

        @StringRes
        public static final int ppplugin_next_prompt=0x27cb;

        @StringRes
        public static final int ppplugin_no_network_prompt=0x27cc;

        @StringRes
        public static final int ppplugin_no_prompt=0x27cd;

        @StringRes
        public static final int ppplugin_no_supportcard_list=0x27ce;

        @StringRes
        public static final int ppplugin_not_open_function_prompt=0x27cf;

        @StringRes
        public static final int ppplugin_not_support_the_card=0x27d0;

        @StringRes
        public static final int ppplugin_not_supportcard_prompt=0x27d1;

        @StringRes
        public static final int ppplugin_notcheck_protocal_prompt=0x27d2;

        @StringRes
        public static final int ppplugin_notdeal_network_prompt=0x27d3;

        @StringRes
        public static final int ppplugin_old_pwd_prompt=0x27d4;

        @StringRes
        public static final int ppplugin_onlinepay_timeout_prompt=0x27d5;

        @StringRes
        public static final int ppplugin_password_empty_prompt=0x27d6;

        @StringRes
        public static final int ppplugin_password_fail_prompt=0x27d7;

        @StringRes
        public static final int ppplugin_password_input_hint=0x27d8;

        @StringRes
        public static final int ppplugin_password_input_hint_yiqianbao=0x27d9;

        @StringRes
        public static final int ppplugin_password_prompt=0x27da;

        @StringRes
        public static final int ppplugin_pay_page_title=0x27db;

        @StringRes
        public static final int ppplugin_pay_rightnow_prompt=0x27dc;

        @StringRes
        public static final int ppplugin_payhelp_end_title=0x27dd;

        @StringRes
        public static final int ppplugin_payhelp_passage1=0x27de;

        @StringRes
        public static final int ppplugin_payhelp_passage2=0x27df;

        @StringRes
        public static final int ppplugin_payhelp_passage3=0x27e0;

        @StringRes
        public static final int ppplugin_payhelp_passage4=0x27e1;

        @StringRes
        public static final int ppplugin_payhelp_passage5=0x27e2;

        @StringRes
        public static final int ppplugin_payhelp_passage6=0x27e3;

        @StringRes
        public static final int ppplugin_payhelp_passage7=0x27e4;

        @StringRes
        public static final int ppplugin_payhelp_passage_title1=0x27e5;

        @StringRes
        public static final int ppplugin_payhelp_passage_title2=0x27e6;

        @StringRes
        public static final int ppplugin_payhelp_passage_title3=0x27e7;

        @StringRes
        public static final int ppplugin_payhelp_passage_title4=0x27e8;

        @StringRes
        public static final int ppplugin_payhelp_passage_title5=0x27e9;

        @StringRes
        public static final int ppplugin_payhelp_passage_title6=0x27ea;

        @StringRes
        public static final int ppplugin_payhelp_passage_title7=0x27eb;

        @StringRes
        public static final int ppplugin_payhelp_title=0x27ec;

        @StringRes
        public static final int ppplugin_paypwd_empty_prompt=0x27ed;

        @StringRes
        public static final int ppplugin_paypwd_format_error_prompt=0x27ee;

        @StringRes
        public static final int ppplugin_paysetting_title=0x27ef;

        @StringRes
        public static final int ppplugin_pw_text_newdevice_prompt=0x27f0;

        @StringRes
        public static final int ppplugin_pw_text_prompt=0x27f1;

        @StringRes
        public static final int ppplugin_pw_text_prompt_yiqianbao=0x27f2;

        @StringRes
        public static final int ppplugin_pwd_empty_prompt=0x27f3;

        @StringRes
        public static final int ppplugin_pwd_length_error_prompt=0x27f4;

        @StringRes
        public static final int ppplugin_qmf_idcard_realname_title=0x27f5;

        @StringRes
        public static final int ppplugin_query_supportcard_prompt=0x27f6;

        @StringRes
        public static final int ppplugin_quick_pay_dialog_title=0x27f7;

        @StringRes
        public static final int ppplugin_quickpay_agreement_prompt=0x27f8;

        @StringRes
        public static final int ppplugin_re_get_prompt=0x27f9;

        @StringRes
        public static final int ppplugin_real_name_prompt=0x27fa;

        @StringRes
        public static final int ppplugin_realname_empty_prompt=0x27fb;

        @StringRes
        public static final int ppplugin_register_or_real_success_prompt=0x27fc;

        @StringRes
        public static final int ppplugin_remove_bindcard_ok=0x27fd;

        @StringRes
        public static final int ppplugin_remove_bindcard_prompt=0x27fe;

        @StringRes
        public static final int ppplugin_remove_bindcard_prompt_title=0x27ff;

        @StringRes
        public static final int ppplugin_request_cardname_empty_hint=0x2800;

        @StringRes
        public static final int ppplugin_resetpaypwd_ok=0x2801;

        @StringRes
        public static final int ppplugin_save_userinfo_prompt=0x2802;

        @StringRes
        public static final int ppplugin_select_bankcard_title=0x2803;

        @StringRes
        public static final int ppplugin_select_coupon_expired_prompt=0x2804;

        @StringRes
        public static final int ppplugin_select_coupon_title=0x2805;

        @StringRes
        public static final int ppplugin_select_coupon_unused_prompt=0x2806;

        @StringRes
        public static final int ppplugin_select_coupon_used_prompt=0x2807;

        @StringRes
        public static final int ppplugin_session_timeout_prompt=0x2808;

        @StringRes
        public static final int ppplugin_set_password_title=0x2809;

        @StringRes
        public static final int ppplugin_set_pwd_hint=0x280a;

        @StringRes
        public static final int ppplugin_set_pwd_prompt=0x280b;

        @StringRes
        public static final int ppplugin_setting_prompt=0x280c;

        @StringRes
        public static final int ppplugin_sms_vertify_code_toast=0x280d;

        /**
         * Adjacent ids 0x280e and 0x280f. Like every pair here, each is an independent constant,
         * and nothing in this class joins them.
         */
        @StringRes
        public static final int ppplugin_smsphone_prompt_left=0x280e;

        @StringRes
        public static final int ppplugin_smsphone_prompt_right=0x280f;

        @StringRes
        public static final int ppplugin_smsverify_length_error=0x2810;

        @StringRes
        public static final int ppplugin_smsverify_prompt=0x2811;

        @StringRes
        public static final int ppplugin_supportbank_name_prompt=0x2812;

        @StringRes
        public static final int ppplugin_toast_dialog_pay_content=0x2813;

        @StringRes
        public static final int ppplugin_toast_dialog_send_content=0x2814;

        @StringRes
        public static final int ppplugin_update_card_list=0x2815;

        @StringRes
        public static final int ppplugin_user_agreement_prompt=0x2816;
    }
}
