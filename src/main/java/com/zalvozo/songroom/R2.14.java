package com.zalvozo.songroom;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Holds resource numbers as static final int fields, so each one is a compile-time constant. That
 * is what lets them appear in annotation arguments and switch case labels, where a plain static
 * int would be rejected. The cost is that javac copies a constant's value into every class that
 * reads it. A class compiled against an older copy of this file keeps the old number until it is
 * recompiled as well.
 */
public final class R2 {
  /**
   * View ids. Every value in this class is distinct, and each field is exactly one higher than the
   * one before. The run goes from tvText at 7681 to zone_middle at 7995, which makes 315 entries.
   * Anything that matches an id by value depends on that distinctness, because two fields sharing
   * a number could not be told apart.
   */
  public static final class id {
    @IdRes
    public static final int tvText=7681;
    @IdRes
    public static final int tvTip=7682;
    @IdRes
    public static final int tvTips=7683;
    @IdRes
    public static final int tvTitle=7684;
    @IdRes
    public static final int tvTitle2=7685;
    @IdRes
    public static final int tvTitleDesc=7686;
    @IdRes
    public static final int tvTitleDesc2=7687;
    @IdRes
    public static final int tvTopicTiTle=7688;
    @IdRes
    public static final int tvUseVideo=7689;
    @IdRes
    public static final int tvViewAnnouncement=7690;
    @IdRes
    public static final int tvWrapper=7691;
    /**
     * Fields are ordered by character code, case-sensitive, and the numbers follow that order.
     * Capital T (0x54) sorts before underscore (0x5F), so every tvX field comes before tv_age, and
     * tvWrapper at 7691 is followed directly by tv_age at 7692. Inserting a field in the middle
     * therefore raises every later value by one. Any class compiled against the old numbers then
     * points at a neighbouring id until it is rebuilt.
     */
    @IdRes
    public static final int tv_age=7692;
    @IdRes
    public static final int tv_arrow=7693;
    @IdRes
    public static final int tv_back=7694;
    @IdRes
    public static final int tv_back_time=7695;
    @IdRes
    public static final int tv_btn=7696;
    @IdRes
    public static final int tv_button=7697;
    @IdRes
    public static final int tv_cancel=7698;
    @IdRes
    public static final int tv_center=7699;
    @IdRes
    public static final int tv_check=7700;
    @IdRes
    public static final int tv_close_Name=7701;
    @IdRes
    public static final int tv_commit=7702;
    @IdRes
    public static final int tv_connect_info=7703;
    @IdRes
    public static final int tv_content=7704;
    @IdRes
    public static final int tv_cost=7705;
    @IdRes
    public static final int tv_count=7706;
    @IdRes
    public static final int tv_crop=7707;
    @IdRes
    public static final int tv_delete=7708;
    @IdRes
    public static final int tv_desc=7709;
    @IdRes
    public static final int tv_dialog_message=7710;
    @IdRes
    public static final int tv_disconnect=7711;
    @IdRes
    public static final int tv_display_count=7712;
    @IdRes
    public static final int tv_display_name=7713;
    @IdRes
    public static final int tv_dub_home_player_retry=7714;
    @IdRes
    public static final int tv_dub_same_style=7715;
    @IdRes
    public static final int tv_duration=7716;
    @IdRes
    public static final int tv_edit=7717;
    @IdRes
    public static final int tv_empty=7718;
    @IdRes
    public static final int tv_folder_name=7719;
    @IdRes
    public static final int tv_func_name=7720;
    @IdRes
    public static final int tv_gate=7721;
    @IdRes
    public static final int tv_hint=7722;
    @IdRes
    public static final int tv_hot_comment_content=7723;
    @IdRes
    public static final int tv_hot_comment_name=7724;
    @IdRes
    public static final int tv_iconfont_selected=7725;
    @IdRes
    public static final int tv_input=7726;
    @IdRes
    public static final int tv_join_dubbing=7727;
    @IdRes
    public static final int tv_line=7728;
    @IdRes
    public static final int tv_loading_info=7729;
    @IdRes
    public static final int tv_message=7730;
    @IdRes
    public static final int tv_more_title=7731;
    @IdRes
    public static final int tv_msg=7732;
    @IdRes
    public static final int tv_msg1=7733;
    @IdRes
    public static final int tv_msg2=7734;
    @IdRes
    public static final int tv_music_cut=7735;
    @IdRes
    public static final int tv_music_type=7736;
    @IdRes
    public static final int tv_name=7737;
    @IdRes
    public static final int tv_nav_center=7738;
    @IdRes
    public static final int tv_nav_right=7739;
    @IdRes
    public static final int tv_net=7740;
    @IdRes
    public static final int tv_next=7741;
    @IdRes
    public static final int tv_next_step=7742;
    @IdRes
    public static final int tv_num=7743;
    @IdRes
    public static final int tv_number=7744;
    @IdRes
    public static final int tv_parameter=7745;
    @IdRes
    public static final int tv_preview=7746;
    @IdRes
    public static final int tv_prompt=7747;
    @IdRes
    public static final int tv_race_status=7748;
    @IdRes
    public static final int tv_re_crop=7749;
    @IdRes
    public static final int tv_reset=7750;
    @IdRes
    public static final int tv_same_family=7751;
    @IdRes
    public static final int tv_scan=7752;
    @IdRes
    public static final int tv_select=7753;
    @IdRes
    public static final int tv_send=7754;
    @IdRes
    public static final int tv_service_num=7755;
    @IdRes
    public static final int tv_service_tip=7756;
    @IdRes
    public static final int tv_service_title=7757;
    @IdRes
    public static final int tv_singer_name=7758;
    @IdRes
    public static final int tv_singer_score=7759;
    @IdRes
    public static final int tv_skip=7760;
    @IdRes
    public static final int tv_song_hint=7761;
    @IdRes
    public static final int tv_song_join=7762;
    @IdRes
    public static final int tv_song_name=7763;
    @IdRes
    public static final int tv_song_num=7764;
    @IdRes
    public static final int tv_status=7765;
    @IdRes
    public static final int tv_storage=7766;
    @IdRes
    public static final int tv_sub_content=7767;
    @IdRes
    public static final int tv_success=7768;
    @IdRes
    public static final int tv_tab_title=7769;
    @IdRes
    public static final int tv_tab_title_dmg=7770;
    @IdRes
    public static final int tv_tag=7771;
    @IdRes
    public static final int tv_tile=7772;
    @IdRes
    public static final int tv_time=7773;
    @IdRes
    public static final int tv_time_s=7774;
    @IdRes
    public static final int tv_tip_move=7775;
    @IdRes
    public static final int tv_tip_scale=7776;
    @IdRes
    public static final int tv_tips=7777;
    @IdRes
    public static final int tv_title=7778;
    @IdRes
    public static final int tv_title_hint=7779;
    @IdRes
    public static final int tv_title_lt=7780;
    @IdRes
    public static final int tv_to_detail=7781;
    @IdRes
    public static final int tv_to_retry=7782;
    @IdRes
    public static final int tv_topic=7783;
    @IdRes
    public static final int tv_total_score=7784;
    @IdRes
    public static final int tv_version=7785;
    @IdRes
    public static final int tv_voice=7786;
    @IdRes
    public static final int tv_voice_type=7787;
    @IdRes
    public static final int tv_wait_for_dubbing=7788;
    @IdRes
    public static final int txt_stage_idcard_back=7789;
    @IdRes
    public static final int txt_stage_idcard_front=7790;
    @IdRes
    public static final int txt_stage_livness=7791;
    @IdRes
    public static final int txvContent=7792;
    @IdRes
    public static final int txvEmojiName=7793;
    @IdRes
    public static final int type_circle=7794;
    @IdRes
    public static final int type_rect=7795;
    @IdRes
    public static final int uavNextSecondaryItem=7796;
    @IdRes
    public static final int uavPrimaryItem=7797;
    @IdRes
    public static final int uavSecondaryItem=7798;
    @IdRes
    public static final int ucrop=7799;
    @IdRes
    public static final int uf_right_text=7800;
    @IdRes
    public static final int uf_toolbar=7801;
    @IdRes
    public static final int uf_toolbar_menu=7802;
    @IdRes
    public static final int uf_txv_title=7803;
    @IdRes
    public static final int unchecked=7804;
    @IdRes
    public static final int uniform=7805;
    @IdRes
    public static final int unit=7806;
    @IdRes
    public static final int unlabeled=7807;
    @IdRes
    public static final int up=7808;
    @IdRes
    public static final int updateAvatarHint=7809;
    @IdRes
    public static final int useLogo=7810;
    @IdRes
    public static final int userAvatar=7811;
    @IdRes
    public static final int userLine=7812;
    @IdRes
    public static final int userName=7813;
    @IdRes
    public static final int user_follow=7814;
    @IdRes
    public static final int user_list_view=7815;
    @IdRes
    public static final int vAvatarPlaceholder=7816;
    @IdRes
    public static final int vBg=7817;
    @IdRes
    public static final int vGuardMedalPoint=7818;
    @IdRes
    public static final int vOutside=7819;
    @IdRes
    public static final int verificationCodeView=7820;
    @IdRes
    public static final int verify_result_fail=7821;
    @IdRes
    public static final int verify_result_sucess=7822;
    @IdRes
    public static final int vertical=7823;
    @IdRes
    public static final int vertical_only=7824;
    @IdRes
    public static final int vgResult=7825;
    @IdRes
    public static final int video=7826;
    @IdRes
    public static final int videoCode=7827;
    @IdRes
    public static final int videoController=7828;
    @IdRes
    public static final int videoTextureVIew=7829;
    @IdRes
    public static final int videoView=7830;
    @IdRes
    public static final int video_duration=7831;
    @IdRes
    public static final int video_duration_bg=7832;
    @IdRes
    public static final int viewAvatar=7833;
    @IdRes
    public static final int viewBg=7834;
    @IdRes
    public static final int viewBottom=7835;
    @IdRes
    public static final int viewCheckIcon=7836;
    @IdRes
    public static final int viewGodCategory=7837;
    @IdRes
    public static final int viewPager=7838;
    @IdRes
    public static final int viewSwitcher=7839;
    @IdRes
    public static final int viewTop=7840;
    @IdRes
    public static final int viewUserAge=7841;
    @IdRes
    public static final int viewUserVip=7842;
    @IdRes
    public static final int view_cancel=7843;
    @IdRes
    public static final int view_circle=7844;
    @IdRes
    public static final int view_circle_bg=7845;
    @IdRes
    public static final int view_confirm=7846;
    @IdRes
    public static final int view_cover_shadow=7847;
    @IdRes
    public static final int view_indicator=7848;
    @IdRes
    public static final int view_mask=7849;
    @IdRes
    public static final int view_offset_helper=7850;
    @IdRes
    public static final int view_overlay=7851;
    /**
     * view_pager (7852) and viewPager (7838) are two separate constants with different values, and
     * one cannot stand in for the other.
     */
    @IdRes
    public static final int view_pager=7852;
    @IdRes
    public static final int view_rotate=7853;
    @IdRes
    public static final int view_transition=7854;
    @IdRes
    public static final int view_tree_lifecycle_owner=7855;
    @IdRes
    public static final int view_tree_saved_state_registry_owner=7856;
    @IdRes
    public static final int view_tree_view_model_store_owner=7857;
    /**
     * view_up sorts ahead of viewfinder_view because underscore (0x5F) is lower than lowercase f
     * (0x66). This is the same character-code order described at tv_age.
     */
    @IdRes
    public static final int view_up=7858;
    @IdRes
    public static final int viewfinder_view=7859;
    @IdRes
    public static final int visible=7860;
    @IdRes
    public static final int visible_removing_fragment_view_tag=7861;
    @IdRes
    public static final int voiceGetCode=7862;
    @IdRes
    public static final int voicePlayView=7863;
    @IdRes
    public static final int voiceRoot=7864;
    @IdRes
    public static final int vpEmojiBag=7865;
    @IdRes
    public static final int vsEmoji=7866;
    @IdRes
    public static final int vsRl=7867;
    @IdRes
    public static final int vsVideoView=7868;
    @IdRes
    public static final int waitingFinishTipTv=7869;
    @IdRes
    public static final int water_mask_back=7870;
    @IdRes
    public static final int water_mask_front=7871;
    @IdRes
    public static final int waterfall_prefix=7872;
    @IdRes
    public static final int waterfall_prepared=7873;
    @IdRes
    public static final int waterfall_suffix=7874;
    @IdRes
    public static final int waterfall_worked=7875;
    @IdRes
    public static final int wb=7876;
    @IdRes
    public static final int wb_bank_ocr_fl=7877;
    @IdRes
    public static final int wb_bank_ocr_flash=7878;
    @IdRes
    public static final int wb_bank_ocr_rl=7879;
    @IdRes
    public static final int wb_ocr_toast_text=7880;
    @IdRes
    public static final int wb_ocr_toast_tip=7881;
    @IdRes
    public static final int wbcf_act_percent_tv=7882;
    @IdRes
    public static final int wbcf_back_iv=7883;
    @IdRes
    public static final int wbcf_back_rl=7884;
    @IdRes
    public static final int wbcf_bar_title=7885;
    @IdRes
    public static final int wbcf_button_no=7886;
    @IdRes
    public static final int wbcf_button_yes=7887;
    @IdRes
    public static final int wbcf_change_cam_facing=7888;
    @IdRes
    public static final int wbcf_command_height=7889;
    @IdRes
    public static final int wbcf_contain=7890;
    @IdRes
    public static final int wbcf_customer_long_tip=7891;
    @IdRes
    public static final int wbcf_customer_long_tip_bg=7892;
    @IdRes
    public static final int wbcf_customer_tip=7893;
    @IdRes
    public static final int wbcf_dialog_tip=7894;
    @IdRes
    public static final int wbcf_dialog_title=7895;
    @IdRes
    public static final int wbcf_fragment_container=7896;
    @IdRes
    public static final int wbcf_left_button=7897;
    @IdRes
    public static final int wbcf_left_image=7898;
    @IdRes
    public static final int wbcf_left_text=7899;
    @IdRes
    public static final int wbcf_light_height=7900;
    @IdRes
    public static final int wbcf_light_percent_tv=7901;
    @IdRes
    public static final int wbcf_light_pyr_tv=7902;
    @IdRes
    public static final int wbcf_live_back=7903;
    @IdRes
    public static final int wbcf_live_preview_bottom=7904;
    @IdRes
    public static final int wbcf_live_preview_layout=7905;
    @IdRes
    public static final int wbcf_live_preview_mask=7906;
    @IdRes
    public static final int wbcf_live_tip_tv=7907;
    @IdRes
    public static final int wbcf_mid_customer_height=7908;
    @IdRes
    public static final int wbcf_mid_customer_tip=7909;
    @IdRes
    public static final int wbcf_mid_preview_bottom=7910;
    @IdRes
    public static final int wbcf_mid_preview_layout=7911;
    @IdRes
    public static final int wbcf_ocr_protocal_btn=7912;
    @IdRes
    public static final int wbcf_ocr_protocal_cb=7913;
    @IdRes
    public static final int wbcf_ocr_protocal_iv=7914;
    @IdRes
    public static final int wbcf_ocr_protocal_title_bar=7915;
    @IdRes
    public static final int wbcf_ocr_protocol_back=7916;
    @IdRes
    public static final int wbcf_ocr_protocol_details=7917;
    @IdRes
    public static final int wbcf_ocr_protocol_left_button=7918;
    @IdRes
    public static final int wbcf_protocal_btn=7919;
    @IdRes
    public static final int wbcf_protocal_cb=7920;
    @IdRes
    public static final int wbcf_protocal_center_rl=7921;
    @IdRes
    public static final int wbcf_protocal_iv=7922;
    @IdRes
    public static final int wbcf_protocal_iv_a=7923;
    @IdRes
    public static final int wbcf_protocal_iv_b=7924;
    @IdRes
    public static final int wbcf_protocal_pre=7925;
    @IdRes
    public static final int wbcf_protocal_title_bar=7926;
    @IdRes
    public static final int wbcf_protocol_back=7927;
    @IdRes
    public static final int wbcf_protocol_bottom_text=7928;
    @IdRes
    public static final int wbcf_protocol_details=7929;
    @IdRes
    public static final int wbcf_protocol_details_b=7930;
    @IdRes
    public static final int wbcf_protocol_detal_ll=7931;
    @IdRes
    public static final int wbcf_protocol_detal_ll_b=7932;
    @IdRes
    public static final int wbcf_protocol_left_button=7933;
    @IdRes
    public static final int wbcf_protocol_ocr__title_bar=7934;
    @IdRes
    public static final int wbcf_protocol_ocr_left_button=7935;
    @IdRes
    public static final int wbcf_protocol_ocr_ll=7936;
    @IdRes
    public static final int wbcf_protocol_ocr_title=7937;
    @IdRes
    public static final int wbcf_protocol_ocr_webview=7938;
    @IdRes
    public static final int wbcf_protocol_title_a=7939;
    @IdRes
    public static final int wbcf_protocol_title_b=7940;
    @IdRes
    public static final int wbcf_protocol_title_img=7941;
    @IdRes
    public static final int wbcf_protocol_webview=7942;
    @IdRes
    public static final int wbcf_right_button=7943;
    @IdRes
    public static final int wbcf_right_image=7944;
    @IdRes
    public static final int wbcf_right_text=7945;
    @IdRes
    public static final int wbcf_root_view=7946;
    @IdRes
    public static final int wbcf_statusbar_view=7947;
    @IdRes
    public static final int wbcf_title_bar=7948;
    @IdRes
    public static final int wbcf_translucent_view=7949;
    @IdRes
    public static final int wbocr_button_no=7950;
    @IdRes
    public static final int wbocr_button_yes=7951;
    @IdRes
    public static final int wbocr_dialog_tip=7952;
    @IdRes
    public static final int wbocr_dialog_title=7953;
    @IdRes
    public static final int wbocr_root_view=7954;
    /**
     * webView and webview differ only in case and are two constants, 7955 and 7956. Uppercase V
     * sorts before lowercase v, so webView takes the lower value.
     */
    @IdRes
    public static final int webView=7955;
    @IdRes
    public static final int webview=7956;
    @IdRes
    public static final int wecamera_preview=7957;
    @IdRes
    public static final int west=7958;
    @IdRes
    public static final int white=7959;
    @IdRes
    public static final int withText=7960;
    @IdRes
    public static final int withinBounds=7961;
    @IdRes
    public static final int woman=7962;
    @IdRes
    public static final int wrap=7963;
    @IdRes
    public static final int wrap_content=7964;
    @IdRes
    public static final int wrap_content_constrained=7965;
    @IdRes
    public static final int wrap_reverse=7966;
    @IdRes
    public static final int wvCity=7967;
    @IdRes
    public static final int wvDay=7968;
    @IdRes
    public static final int wvMonth=7969;
    @IdRes
    public static final int wvProvince=7970;
    @IdRes
    public static final int wvSinglePicker=7971;
    @IdRes
    public static final int wvYear=7972;
    @IdRes
    public static final int wxImageView=7973;
    @IdRes
    public static final int x_left=7974;
    @IdRes
    public static final int x_right=7975;
    @IdRes
    public static final int xxqFloatContent=7976;
    @IdRes
    public static final int xxqFloatTitle=7977;
    @IdRes
    public static final int yIVSVip=7978;
    @IdRes
    public static final int year=7979;
    @IdRes
    public static final int yesId=7980;
    @IdRes
    public static final int yivAvatar=7981;
    @IdRes
    public static final int yivGoodsLogo=7982;
    @IdRes
    public static final int yuerFloatContent=7983;
    @IdRes
    public static final int yuerFloatTitle=7984;
    @IdRes
    public static final int yuer_audio=7985;
    @IdRes
    public static final int yuer_dialog_content=7986;
    @IdRes
    public static final int yuer_dialog_leftBtn=7987;
    @IdRes
    public static final int yuer_dialog_rightBtn=7988;
    @IdRes
    public static final int yuer_dialog_title=7989;
    @IdRes
    public static final int zed_et=7990;
    @IdRes
    public static final int zed_et_after=7991;
    @IdRes
    public static final int zed_et_pre=7992;
    @IdRes
    public static final int zero_corner_chip=7993;
    @IdRes
    public static final int zlv=7994;
    @IdRes
    public static final int zone_middle=7995;
  }

  public static final class drawable {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha=4673;

    @DrawableRes
    public static final int abc_action_bar_item_background_material=4674;

    @DrawableRes
    public static final int abc_btn_borderless_material=4675;

    @DrawableRes
    public static final int abc_btn_check_material=4676;

    /**
     * A name that extends another sorts right after it. That is why abc_btn_check_material (4676)
     * is followed by abc_btn_check_material_anim (4677).
     */
    @DrawableRes
    public static final int abc_btn_check_material_anim=4677;

    /**
     * Digits compare one character at a time. The zero-padded suffixes _000 and _015 therefore
     * keep numeric order and take 4678 and 4679.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000=4678;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015=4679;

    @DrawableRes
    public static final int abc_btn_colored_material=4680;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape=4681;

    @DrawableRes
    public static final int abc_btn_radio_material=4682;

    @DrawableRes
    public static final int abc_btn_radio_material_anim=4683;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000=4684;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015=4685;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001=4686;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012=4687;

    @DrawableRes
    public static final int abc_cab_background_internal_bg=4688;

    @DrawableRes
    public static final int abc_cab_background_top_material=4689;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha=4690;

    @DrawableRes
    public static final int abc_control_background_material=4691;

    @DrawableRes
    public static final int abc_dialog_material_background=4692;

    @DrawableRes
    public static final int abc_edit_text_material=4693;

    @DrawableRes
    public static final int abc_ic_ab_back_material=4694;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp=4695;

    @DrawableRes
    public static final int abc_ic_clear_material=4696;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha=4697;

    @DrawableRes
    public static final int abc_ic_go_search_api_material=4698;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha=4699;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha=4700;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material=4701;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha=4702;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha=4703;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha=4704;

    @DrawableRes
    public static final int abc_ic_search_api_material=4705;

    @DrawableRes
    public static final int abc_ic_star_black_16dp=4706;

    @DrawableRes
    public static final int abc_ic_star_black_36dp=4707;

    @DrawableRes
    public static final int abc_ic_star_black_48dp=4708;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp=4709;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp=4710;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp=4711;
  }

}
