package com.daltedex.andoridclient;

/**
 * Table of view id constants, one per name. Every field is a static final int with a constant
 * initializer, so the Java compiler copies the number into each class that reads it rather than
 * reading this field at run time. A changed value only reaches callers that are compiled again
 * with it. Because the fields are compile-time constants, they can also be used as case labels in
 * a switch.
 */
public final class R$id {
  /**
   * Each value packs three parts as 0xPPTTEEEE: package byte 0x7f, type byte 0x0a shared by every
   * field here, and a 16-bit entry index. For this first field that index is 0x0521, which is 1313
   * in decimal.
   */
  public static final int iv_order_icon=0x7f0a0521;
  /**
   * Entry indexes rise by exactly one per field, in name order. Adding a name that sorts before
   * this one would move this field to 0x7f0a0523 and shift every later field by one as well. A
   * number saved in one build can therefore point to a different view in another build.
   */
  public static final int iv_play=0x7f0a0522;
  public static final int iv_play_bg=0x7f0a0523;
  public static final int iv_play_btn_bg=0x7f0a0524;
  public static final int iv_preview=0x7f0a0525;
  public static final int iv_recharge_ta_account=0x7f0a0526;
  public static final int iv_red_envelope=0x7f0a0527;
  public static final int iv_right=0x7f0a0528;
  public static final int iv_rotate=0x7f0a0529;
  public static final int iv_service_icon=0x7f0a052a;
  public static final int iv_shadow=0x7f0a052b;
  public static final int iv_singer_av=0x7f0a052c;
  public static final int iv_singer_bg=0x7f0a052d;
  public static final int iv_small=0x7f0a052e;
  public static final int iv_stop_download=0x7f0a052f;
  public static final int iv_success=0x7f0a0530;
  public static final int iv_svip_logo=0x7f0a0531;
  public static final int iv_tag=0x7f0a0532;
  public static final int iv_tag_icon=0x7f0a0533;
  public static final int iv_tip_move=0x7f0a0534;
  public static final int iv_tip_scale=0x7f0a0535;
  public static final int iv_title=0x7f0a0536;
  public static final int iv_to_detail=0x7f0a0537;
  public static final int iv_voice_icon=0x7f0a0538;
  public static final int iv_ysf_message_product_template=0x7f0a0539;
  /**
   * The order is by character code, not by dictionary order ignoring case. After
   * iv_ysf_message_product_template (0x0539), the next field is jRTVPayNotice (0x053a), and
   * uppercase R (0x52) sorts before lowercase letters.
   */
  public static final int jRTVPayNotice=0x7f0a053a;
  public static final int jRTVRechargeNotice=0x7f0a053b;
  public static final int jRTVSLA=0x7f0a053c;
  public static final int jTVContent=0x7f0a053d;
  public static final int jTVDesc=0x7f0a053e;
  /**
   * jTVDesc (0x053e) comes just before jtvAmount (0x053f) because uppercase T (0x54) sorts below
   * lowercase t (0x74). The two fields differ only in case and still get distinct numbers, so
   * neither may be used in place of the other.
   */
  public static final int jtvAmount=0x7f0a053f;
  public static final int jtvContent=0x7f0a0540;
  public static final int jtvItem=0x7f0a0541;
  public static final int jtvLineAmount=0x7f0a0542;
  public static final int jtvSource=0x7f0a0543;
  public static final int jtvSubTitle=0x7f0a0544;
  public static final int jtvTag=0x7f0a0545;
  public static final int jtvTitle=0x7f0a0546;
  public static final int jumpToEnd=0x7f0a0547;
  public static final int jumpToStart=0x7f0a0548;
  public static final int lLBottom=0x7f0a0549;
  public static final int lLContainer=0x7f0a054a;
  public static final int lLContent=0x7f0a054b;
  public static final int lLIcons=0x7f0a054c;
  public static final int lLInnerRoot=0x7f0a054d;
  public static final int lLPayChannelRoot=0x7f0a054e;
  public static final int lLRechargeItemRoot=0x7f0a054f;
  public static final int lLRoot=0x7f0a0550;
  public static final int lLSuperKind=0x7f0a0551;
  public static final int labelBottom=0x7f0a0552;
  public static final int labelCustom=0x7f0a0553;
  public static final int labelGroup=0x7f0a0554;
  public static final int labeled=0x7f0a0555;
  public static final int largeLabel=0x7f0a0556;
  public static final int largePlayLastFrameView=0x7f0a0557;
  public static final int large_size_preview=0x7f0a0558;
  public static final int launch_product_query=0x7f0a0559;
  public static final int layJump=0x7f0a055a;
  public static final int layout=0x7f0a055b;
  public static final int layoutAboutUs=0x7f0a055c;
  public static final int layoutAvatar=0x7f0a055d;
  public static final int layoutBg=0x7f0a055e;
  public static final int layoutContent=0x7f0a055f;
  public static final int layoutDownload=0x7f0a0560;
  public static final int layoutEffect=0x7f0a0561;
  public static final int layoutEmpty=0x7f0a0562;
  public static final int layoutError=0x7f0a0563;
  public static final int layoutMapView=0x7f0a0564;
  public static final int layoutMineInfo=0x7f0a0565;
  public static final int layoutMore=0x7f0a0566;
  public static final int layoutNotice=0x7f0a0567;
  public static final int layoutOrder=0x7f0a0568;
  public static final int layoutRecycleViewParent=0x7f0a0569;
  public static final int layoutTip=0x7f0a056a;
  public static final int layout_btn=0x7f0a056b;
  public static final int layout_expand=0x7f0a056c;
  public static final int layout_notice=0x7f0a056d;
  public static final int layout_scr_bottom=0x7f0a056e;
  public static final int layout_tab_item=0x7f0a056f;
  public static final int layout_title=0x7f0a0570;
  public static final int layout_waterfall=0x7f0a0571;
  public static final int lblVideoFileInfo=0x7f0a0572;
  public static final int lblVideoTimes=0x7f0a0573;
  /**
   * A name that is a prefix of another sorts first. That is why left (0x0574) comes before
   * leftApngRipple (0x0575) and the rest of the left group.
   */
  public static final int left=0x7f0a0574;
  public static final int leftApngRipple=0x7f0a0575;
  public static final int leftBottom_rightTop=0x7f0a0576;
  public static final int leftButtons=0x7f0a0577;
  public static final int leftGroup=0x7f0a0578;
  public static final int leftIv=0x7f0a0579;
  public static final int leftMatchedSinger=0x7f0a057a;
  public static final int leftName=0x7f0a057b;
  public static final int leftScore=0x7f0a057c;
  public static final int leftSinger=0x7f0a057d;
  public static final int leftToRight=0x7f0a057e;
  public static final int leftTop_rightBottom=0x7f0a057f;
  public static final int leftTv=0x7f0a0580;
  public static final int leftView=0x7f0a0581;
  /**
   * Underscore (0x5f) sorts after every uppercase letter and before every lowercase one. So
   * left_bg (0x0582) follows leftTv and leftView, and the left_ names come after all leftX names.
   */
  public static final int left_bg=0x7f0a0582;
  public static final int left_button=0x7f0a0583;
  public static final int left_button2=0x7f0a0584;
  public static final int left_button2_text=0x7f0a0585;
  public static final int left_button_text=0x7f0a0586;
  public static final int left_center=0x7f0a0587;
  public static final int left_image=0x7f0a0588;
  public static final int left_right=0x7f0a0589;
  public static final int left_textview_tv=0x7f0a058a;
  public static final int left_title=0x7f0a058b;
  public static final int legacy=0x7f0a058c;
  public static final int letter=0x7f0a058d;
  public static final int likeLayout=0x7f0a058e;
  public static final int line=0x7f0a058f;
  public static final int line1=0x7f0a0590;
  public static final int line2=0x7f0a0591;
  public static final int line3=0x7f0a0592;
  public static final int lineBottom=0x7f0a0593;
  public static final int line_view=0x7f0a0594;
  public static final int linear=0x7f0a0595;
  public static final int linearLayout=0x7f0a0596;
  public static final int lineview=0x7f0a0597;
  public static final int lineview2=0x7f0a0598;
  public static final int list=0x7f0a0599;
  public static final int listMode=0x7f0a059a;
  public static final int listState=0x7f0a059b;
  public static final int listView=0x7f0a059c;
  public static final int listViewAboutUs=0x7f0a059d;
  public static final int listViewSetting=0x7f0a059e;
  public static final int list_config=0x7f0a059f;
  public static final int list_item=0x7f0a05a0;
  public static final int list_service=0x7f0a05a1;
  public static final int list_threepart=0x7f0a05a2;
  public static final int list_user=0x7f0a05a3;
  /**
   * listview (0x05a4) comes after list_user (0x05a3) because lowercase v sorts above underscore.
   * listView, which differs only in case, sits earlier at 0x059c.
   */
  public static final int listview=0x7f0a05a4;
  public static final int listview_background_shape=0x7f0a05a5;
  /**
   * llAnnouncement (0x05a6) comes after every li name because the second letter, l, sorts above i.
   * The llX, ll_ and lLX groups are spread apart by case in the same way.
   */
  public static final int llAnnouncement=0x7f0a05a6;
  public static final int llBackpackPanel=0x7f0a05a7;
  public static final int llBanner=0x7f0a05a8;
  public static final int llBottom=0x7f0a05a9;
  public static final int llBusiness=0x7f0a05aa;
  public static final int llCenterLayout=0x7f0a05ab;
  public static final int llChatRoomBtn=0x7f0a05ac;
  public static final int llChatRoomHeader=0x7f0a05ad;
  public static final int llComment=0x7f0a05ae;
  public static final int llContainer=0x7f0a05af;
  public static final int llContent=0x7f0a05b0;
  public static final int llDivider=0x7f0a05b1;
  public static final int llEmpty=0x7f0a05b2;
  public static final int llGiftItem=0x7f0a05b3;
  public static final int llGroupNotify=0x7f0a05b4;
  public static final int llHeaderRoot=0x7f0a05b5;
  public static final int llIncomeSize=0x7f0a05b6;
  public static final int llInfo=0x7f0a05b7;
  public static final int llInputItem=0x7f0a05b8;
  public static final int llLink=0x7f0a05b9;
  public static final int llLinks=0x7f0a05ba;
  public static final int llLocationNotice=0x7f0a05bb;
  public static final int llLuckyPanel=0x7f0a05bc;
  public static final int llNewMsgCount=0x7f0a05bd;
  public static final int llOrderStepAdd=0x7f0a05be;
  public static final int llOrderStepReduce=0x7f0a05bf;
  public static final int llPoint=0x7f0a05c0;
  public static final int llPraise=0x7f0a05c1;
  public static final int llRichAction=0x7f0a05c2;
  public static final int llRoot=0x7f0a05c3;
  public static final int llSelect=0x7f0a05c4;
  public static final int llSingRoot=0x7f0a05c5;
  public static final int llTile=0x7f0a05c6;
  public static final int llTip=0x7f0a05c7;
  public static final int llTitle=0x7f0a05c8;
  public static final int llTitleContent=0x7f0a05c9;
  public static final int llTitleContent2=0x7f0a05ca;
  public static final int llTopic=0x7f0a05cb;
  public static final int llVoiceOperatorPanel=0x7f0a05cc;
  public static final int ll_albumName=0x7f0a05cd;
  public static final int ll_all=0x7f0a05ce;
  public static final int ll_avchat_message=0x7f0a05cf;
  public static final int ll_badge_container=0x7f0a05d0;
  public static final int ll_bottom=0x7f0a05d1;
  public static final int ll_choose=0x7f0a05d2;
  public static final int ll_collapse=0x7f0a05d3;
  public static final int ll_container=0x7f0a05d4;
  public static final int ll_content=0x7f0a05d5;
  public static final int ll_delete=0x7f0a05d6;
  public static final int ll_download_progress=0x7f0a05d7;
  public static final int ll_gate=0x7f0a05d8;
  public static final int ll_header=0x7f0a05d9;
  public static final int ll_hint=0x7f0a05da;
  public static final int ll_hot_comment=0x7f0a05db;
  public static final int ll_icons=0x7f0a05dc;
  public static final int ll_message=0x7f0a05dd;
  public static final int ll_mine=0x7f0a05de;
  public static final int ll_more=0x7f0a05df;
  public static final int ll_nim_message_item_text_parent=0x7f0a05e0;
  public static final int ll_nsv_root=0x7f0a05e1;
  public static final int ll_order_content=0x7f0a05e2;
  public static final int ll_order_subtitle=0x7f0a05e3;
  public static final int ll_recharge_container=0x7f0a05e4;
  public static final int ll_root=0x7f0a05e5;
  public static final int ll_storage=0x7f0a05e6;
  public static final int ll_tag=0x7f0a05e7;
  public static final int ll_topic=0x7f0a05e8;
  public static final int ll_ysf_message_product_top_parent=0x7f0a05e9;
  public static final int load_more_load_complete_view=0x7f0a05ea;
  public static final int load_more_load_end_view=0x7f0a05eb;
  public static final int load_more_load_fail_view=0x7f0a05ec;
  public static final int load_more_loading_view=0x7f0a05ed;
  public static final int loading2Text=0x7f0a05ee;
  public static final int loadingView=0x7f0a05ef;
  public static final int loading_desc=0x7f0a05f0;
  public static final int loading_image=0x7f0a05f1;
  public static final int loading_layout=0x7f0a05f2;
  public static final int loading_masker=0x7f0a05f3;
  public static final int loading_progress=0x7f0a05f4;
  public static final int loading_text=0x7f0a05f5;
  public static final int lockIconBg=0x7f0a05f6;
  public static final int lockIconTv=0x7f0a05f7;
  public static final int loginButton=0x7f0a05f8;
  public static final int loginButtonText=0x7f0a05f9;
  public static final int loginFunctionContainer=0x7f0a05fa;
  public static final int login_commit=0x7f0a05fb;
  public static final int login_type=0x7f0a05fc;
  public static final int logo=0x7f0a05fd;
  public static final int logoImageView=0x7f0a05fe;
  public static final int look_coupon=0x7f0a05ff;
  /**
   * The entry index runs straight on from 0x05ff to 0x0600 with no gap. It is a full 16-bit
   * number, not two separate bytes that reset.
   */
  public static final int loserRv=0x7f0a0600;
  public static final int loserTipTv=0x7f0a0601;
  public static final int ltfName=0x7f0a0602;
  public static final int ltr=0x7f0a0603;
  public static final int luckyTag=0x7f0a0604;
  public static final int luxBtnAction=0x7f0a0605;
  public static final int luxBtnLinkTitle=0x7f0a0606;
  public static final int luxCell=0x7f0a0607;
  public static final int luxEditText=0x7f0a0608;
  public static final int luxMenuDialogHeaderLeft=0x7f0a0609;
  public static final int luxMenuDialogHeaderRight=0x7f0a060a;
  public static final int luxMenuDialogHeaderSubTitle=0x7f0a060b;
  public static final int luxMenuDialogHeaderTitle=0x7f0a060c;
  public static final int luxStateContainer=0x7f0a060d;
  public static final int luxTagItem=0x7f0a060e;
  public static final int luxTagItemButton=0x7f0a060f;
  public static final int luxTextNum=0x7f0a0610;
  public static final int luxTextRightImg=0x7f0a0611;
  public static final int luxTitleBar=0x7f0a0612;
  public static final int luxToolbar=0x7f0a0613;
  public static final int lux_immersion_navigation_bar_view=0x7f0a0614;
  public static final int lux_window_inset_keyboard_area_consumer=0x7f0a0615;
  public static final int lvpDetails=0x7f0a0616;
  public static final int lyNoOrder=0x7f0a0617;
  public static final int lyPrice=0x7f0a0618;
  public static final int mFriendShipIV=0x7f0a0619;
  public static final int mRecyclerView=0x7f0a061a;
  public static final int mViewAgeXingzuoTV=0x7f0a061b;
  public static final int mViewUserAvatar=0x7f0a061c;
  public static final int mail_view_content_layout=0x7f0a061d;
  public static final int main=0x7f0a061e;
  public static final int main_recyclerView=0x7f0a061f;
  public static final int man=0x7f0a0620;
  public static final int manualOnly=0x7f0a0621;
  public static final int mapView=0x7f0a0622;
  public static final int marginSpacer=0x7f0a0623;
  public static final int mask=0x7f0a0624;
  public static final int maskContainer=0x7f0a0625;
  public static final int masked=0x7f0a0626;
  public static final int masker=0x7f0a0627;
  public static final int matchSubTitleTv=0x7f0a0628;
  public static final int matchTitleTv=0x7f0a0629;
  public static final int match_constraint=0x7f0a062a;
  /**
   * This is an id constant in this table like every other field here. Its value, 0x7f0a062b, is
   * unrelated to any layout size constant with a similar name.
   */
  public static final int match_parent=0x7f0a062b;
  public static final int matchedSinger=0x7f0a062c;
  public static final int matchedSongImage=0x7f0a062d;
  public static final int matchedSongName=0x7f0a062e;
  public static final int matchingCover=0x7f0a062f;
  public static final int matchingSingerView=0x7f0a0630;
  public static final int matchingSuccessView=0x7f0a0631;
  public static final int matchingView=0x7f0a0632;
  public static final int material_clock_display=0x7f0a0633;
  public static final int material_clock_face=0x7f0a0634;
  public static final int material_clock_hand=0x7f0a0635;
  public static final int material_clock_period_am_button=0x7f0a0636;
  public static final int material_clock_period_pm_button=0x7f0a0637;
  public static final int material_clock_period_toggle=0x7f0a0638;
  public static final int material_hour_text_input=0x7f0a0639;
  public static final int material_hour_tv=0x7f0a063a;
  public static final int material_label=0x7f0a063b;
  public static final int material_minute_text_input=0x7f0a063c;
  public static final int material_minute_tv=0x7f0a063d;
  public static final int material_textinput_timepicker=0x7f0a063e;
  public static final int material_timepicker_cancel_button=0x7f0a063f;
  public static final int material_timepicker_container=0x7f0a0640;
  public static final int material_timepicker_edit_text=0x7f0a0641;
  public static final int material_timepicker_mode_button=0x7f0a0642;
  public static final int material_timepicker_ok_button=0x7f0a0643;
  public static final int material_timepicker_view=0x7f0a0644;
  public static final int material_value_index=0x7f0a0645;
  public static final int matrix=0x7f0a0646;
  public static final int matrixImageView=0x7f0a0647;
  public static final int media_actions=0x7f0a0648;
  public static final int media_thumbnail=0x7f0a0649;
  public static final int member_count_tv=0x7f0a064a;
  public static final int menuDialogContent=0x7f0a064b;
  public static final int menuDialogHeader=0x7f0a064c;
  public static final int menuDialogRl=0x7f0a064d;
  public static final int menuDialogTagGroup=0x7f0a064e;
  public static final int menu_crop=0x7f0a064f;
  public static final int menu_loader=0x7f0a0650;
  public static final int message=0x7f0a0651;
  public static final int messageActivityBottomLayout=0x7f0a0652;
  public static final int messageActivityLayout=0x7f0a0653;
  public static final int messageCode=0x7f0a0654;
  public static final int messageLayout=0x7f0a0655;
  public static final int messageListView=0x7f0a0656;
  public static final int message_activity_background=0x7f0a0657;
  public static final int message_activity_list_view_container=0x7f0a0658;
  public static final int message_box_overlay=0x7f0a0659;
  public static final int message_fragment_container=0x7f0a065a;
  public static final int message_item_audio_container=0x7f0a065b;
  public static final int message_item_audio_duration=0x7f0a065c;
  public static final int message_item_audio_playing_animation=0x7f0a065d;
  public static final int message_item_audio_unread_indicator=0x7f0a065e;
  public static final int message_item_avchat_state=0x7f0a065f;
  public static final int message_item_file_icon_image=0x7f0a0660;
  public static final int message_item_file_name_label=0x7f0a0661;
  public static final int message_item_file_status_label=0x7f0a0662;
  public static final int message_item_sticker_image=0x7f0a0663;
  public static final int message_item_thumb_cover=0x7f0a0664;
  public static final int message_item_thumb_progress_bar=0x7f0a0665;
  public static final int message_item_thumb_progress_cover=0x7f0a0666;
  public static final int message_item_thumb_progress_text=0x7f0a0667;
  public static final int message_item_thumb_thumbnail=0x7f0a0668;
  public static final int message_item_unsupport_container=0x7f0a0669;
  public static final int message_item_unsupport_desc=0x7f0a066a;
  public static final int message_item_unsupport_image=0x7f0a066b;
  public static final int message_item_unsupport_title=0x7f0a066c;
  public static final int message_item_video_play=0x7f0a066d;
  public static final int message_tips_label=0x7f0a066e;
  public static final int middle=0x7f0a066f;
  public static final int min=0x7f0a0670;
  public static final int mini=0x7f0a0671;
  public static final int mini_content_protection=0x7f0a0672;
  public static final int mini_icon=0x7f0a0673;
  public static final int mini_program=0x7f0a0674;
  public static final int mini_program_pic=0x7f0a0675;
  public static final int mode_default=0x7f0a0676;
  public static final int mode_fixed=0x7f0a0677;
  public static final int mode_shifting=0x7f0a0678;
  public static final int month=0x7f0a0679;
  public static final int month_grid=0x7f0a067a;
  public static final int month_navigation_bar=0x7f0a067b;
  public static final int month_navigation_fragment_toggle=0x7f0a067c;
  public static final int month_navigation_next=0x7f0a067d;
  public static final int month_navigation_previous=0x7f0a067e;
  public static final int month_title=0x7f0a067f;
  public static final int mood_iv=0x7f0a0680;
  public static final int mood_lt=0x7f0a0681;
  public static final int mood_tv=0x7f0a0682;
  public static final int moreActionPanel=0x7f0a0683;
  public static final int motion_base=0x7f0a0684;
  public static final int mrv=0x7f0a0685;
  public static final int msg=0x7f0a0686;
  public static final int msgBody=0x7f0a0687;
  public static final int msgContainer=0x7f0a0688;
  public static final int mtrl_anchor_parent=0x7f0a0689;
  public static final int mtrl_calendar_day_selector_frame=0x7f0a068a;
  public static final int mtrl_calendar_days_of_week=0x7f0a068b;
  public static final int mtrl_calendar_frame=0x7f0a068c;
  public static final int mtrl_calendar_main_pane=0x7f0a068d;
  public static final int mtrl_calendar_months=0x7f0a068e;
  public static final int mtrl_calendar_selection_frame=0x7f0a068f;
  public static final int mtrl_calendar_text_input_frame=0x7f0a0690;
  public static final int mtrl_calendar_year_selector_frame=0x7f0a0691;
  public static final int mtrl_card_checked_layer_id=0x7f0a0692;
  public static final int mtrl_child_content_container=0x7f0a0693;
  public static final int mtrl_internal_children_alpha_tag=0x7f0a0694;
  public static final int mtrl_motion_snapshot_view=0x7f0a0695;
  public static final int mtrl_picker_fullscreen=0x7f0a0696;
  public static final int mtrl_picker_header=0x7f0a0697;
  public static final int mtrl_picker_header_selection_text=0x7f0a0698;
  public static final int mtrl_picker_header_title_and_selection=0x7f0a0699;
  public static final int mtrl_picker_header_toggle=0x7f0a069a;
  public static final int mtrl_picker_text_input_date=0x7f0a069b;
  public static final int mtrl_picker_text_input_range_end=0x7f0a069c;
  public static final int mtrl_picker_text_input_range_start=0x7f0a069d;
  public static final int mtrl_picker_title_text=0x7f0a069e;
  public static final int mtrl_view_tag_bottom_padding=0x7f0a069f;
  public static final int multipleLine=0x7f0a06a0;
  public static final int multiply=0x7f0a06a1;
  public static final int myselft_linearlayout_content_textview=0x7f0a06a2;
  public static final int myselft_linearlayout_textview=0x7f0a06a3;
  public static final int mzbanner_vp=0x7f0a06a4;
  public static final int nameEdit=0x7f0a06a5;
  public static final int nameEditFocusBtn=0x7f0a06a6;
  public static final int nameTv=0x7f0a06a7;
  public static final int nameView=0x7f0a06a8;
  public static final int name_layout=0x7f0a06a9;
  public static final int name_textview=0x7f0a06aa;
  public static final int nav_controller_view_tag=0x7f0a06ab;
  public static final int nav_host=0x7f0a06ac;
  public static final int nav_host_fragment_container=0x7f0a06ad;
  public static final int nav_layout=0x7f0a06ae;
  public static final int navigation_header_container=0x7f0a06af;
  public static final int netErrorContainer=0x7f0a06b0;
  public static final int net_broken=0x7f0a06b1;
  public static final int net_error_button=0x7f0a06b2;
  public static final int net_error_desc=0x7f0a06b3;
  public static final int net_error_image=0x7f0a06b4;
  public static final int net_error_title=0x7f0a06b5;
  public static final int never=0x7f0a06b6;
  public static final int neverCompleteToEnd=0x7f0a06b7;
  public static final int neverCompleteToStart=0x7f0a06b8;
  public static final int newCueFBtn=0x7f0a06b9;
  public static final int new_message_tip_layout=0x7f0a06ba;
  public static final int new_message_tip_text_view=0x7f0a06bb;
  public static final int newpassword_again_et=0x7f0a06bc;
  public static final int newpassword_et=0x7f0a06bd;
  public static final int nextstep=0x7f0a06be;
  public static final int nickName=0x7f0a06bf;
  public static final int nickNameClear=0x7f0a06c0;
  public static final int nickNameEditText=0x7f0a06c1;
  public static final int nickNameLint=0x7f0a06c2;
  public static final int nickname=0x7f0a06c3;
  public static final int nim_message_emoticon_container=0x7f0a06c4;
  public static final int nim_message_item_text_body=0x7f0a06c5;
  /**
   * Like every other field, this holds a real, distinct id, 0x7f0a06c6. It is not zero and cannot
   * serve as a marker for "no id".
   */
  public static final int noId=0x7f0a06c6;
  public static final int noScroll=0x7f0a06c7;
  public static final int noState=0x7f0a06c8;
  public static final int no_network_layout=0x7f0a06c9;
  public static final int no_wrap=0x7f0a06ca;
  public static final int nobleBalanceViewGroup=0x7f0a06cb;
  public static final int node_type_tv=0x7f0a06cc;
  public static final int none=0x7f0a06cd;
  public static final int normal=0x7f0a06ce;
  public static final int north=0x7f0a06cf;
  public static final int notice_arrow=0x7f0a06d0;
  /**
   * Last field: 0x06d1 minus the first index 0x0521 is 0x01b0, or 432. Together with the first
   * entry that gives 433 consecutive ids, one per field, with no gaps and no repeats.
   */
  public static final int notice_icon=0x7f0a06d1;
}
