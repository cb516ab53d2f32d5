/*
 * Mutable, serializable state for one chat-room seat: the occupant, mute, open and top flags,
 * charm, buff timers and display strings. Flags are boxed Integers that the setters write as 1 or
 * 0 and the getters read through CommonUtils.isTrue. Index strings are parsed to int, with -1 for
 * absent or unparsable values. updateSeatModel fills a seat from a command message and reset
 * clears it. isChange compares two seats on mute state, auditionState and the occupant's uid only.
 * copyModel builds a new instance field by field.
 */
package com.zalvozo.songroom.entity;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.im.message.CRoomCommandMessage;
import com.zalvozo.songroom.model.CRoomSeatCloseType;
import com.zalvozo.songroom.model.SeatRole;
import com.zalvozo.songroom.util.CommonUtils;

import java.io.Serializable;

public class CRoomSeatModel implements Serializable {

  private static final long serialVersionUID = 1L;

  public String charm = "";// 魅力
  /**
   * Either a decimal string or "master". getSeatIndex turns "master", null and non-numbers into
   * -1.
   */
  public String seatIndex;
  public String seatKey;
  public String uid;
  public String accId;
  /**
   * Null until set. setIsMute stores 1 or 0.
   */
  public Integer isMute;
  public Integer isOpen;// 是否开启
  /**
   * May be null. isTop() treats null as false, and reset sets it to 0.
   */
  public Integer isTop;
  public String selectIndex;
  public String seatFrame;
  public String seatEmptyDesc;
  public String seatEmptyDescV2;
  public String effectSeatUrl;
  public String seatType;
  /**
   * Only the value 1 counts as offline in isUserOffline.
   */
  public int isOffline;
  public long upSeatTime;// 上麦时间
  public boolean debating;//是否正在辩论
  public String manEffectUrl;
  public String womenEffectUrl;
  public long charmValue;
  public int blindDateLevel;

  //Buff相关数据
  public volatile Integer buffSeconds;//消耗荣耀buff倒计时，单位秒，当值大于0，显示荣耀卡片；当值为0，不显示荣耀卡片
  /**
   * Read through getBuffSecondsMic, which turns null into 0. It is volatile like buffSeconds, so a
   * write on one thread is visible to reads on another.
   */
  public volatile Integer buffSecondsMic;
  public String buffActivityImg;
  public boolean playing = false;

  public String seatDescV2;
  public long score;

  /**
   * getResidueTime reads null as 0.
   */
  public Integer countDown;
  public Integer published; //是否发布了排麦
  public Integer isOpenBgMusic;
  private String selectUid;
  /**
   * May be null. getUserInfo then returns a placeholder, but isChange reads this field directly.
   */
  private ApiUserInfo userInfo;
  public int seatUI = 0;
  public boolean isUserOffline(){return isOffline==1;}
  public int auditionState = 0;//试听状态
  public int isOpenMic = 0;
  private SeatRole mSeatRole = SeatRole.USER;
  /**
   * Changed only by setIsOpen(false, type). Reopening keeps the last close type.
   */
  public CRoomSeatCloseType localCloseType = CRoomSeatCloseType.DEFAULT_TYPE;
  private int lightStatus;
  /**
   * Returns true if mute state or auditionState differ, if only one side has userInfo, or if both
   * have it with different uids. Any other difference, such as charm or isOpen, returns false.
   * Example: same mute state and auditionState, userInfo uids "7" and "8" → true.
   */
  public static boolean isChange(CRoomSeatModel model, CRoomSeatModel seatModel){
    AppMethodBeat.i(19507);
    if (model.isMute() != seatModel.isMute() || model.auditionState != seatModel.auditionState){
      AppMethodBeat.o(19507);
      return true;
    }

    if(model.userInfo != null &&seatModel.userInfo == null
        || model.userInfo == null &&seatModel.userInfo != null
        || model.userInfo != null &&seatModel.userInfo != null && !model.userInfo.getUid().equals(seatModel.userInfo.getUid())){
      AppMethodBeat.o(19507);
      return true;
    }
    AppMethodBeat.o(19507);
    return false;
  }

  /**
   * Assigns fields one by one. userInfo goes through ApiUserInfo.copyUserInfo, and everything else
   * is assigned directly. debating, seatDescV2 and score are not set, so the copy holds false,
   * null and 0 for them.
   */
  public static CRoomSeatModel copyModel(CRoomSeatModel seatModel) {
    AppMethodBeat.i(19514);
    CRoomSeatModel newModel = new CRoomSeatModel();
    newModel.seatIndex = seatModel.seatIndex;
    newModel.seatKey = seatModel.seatKey;
    newModel.uid = seatModel.uid;
    newModel.accId = seatModel.accId;
    newModel.isMute = seatModel.isMute;
    newModel.isOpen = seatModel.isOpen;
    newModel.isTop = seatModel.isTop;
    newModel.charm = seatModel.charm;
    newModel.selectIndex = seatModel.selectIndex;
    newModel.selectUid = seatModel.selectUid;
    newModel.published = seatModel.published;
    newModel.countDown = seatModel.countDown;
    newModel.upSeatTime = seatModel.upSeatTime;
    newModel.isOpenBgMusic = seatModel.isOpenBgMusic;
    newModel.userInfo = ApiUserInfo.copyUserInfo(seatModel.userInfo);
    newModel.seatFrame = seatModel.seatFrame;
    newModel.effectSeatUrl = seatModel.effectSeatUrl;
    newModel.seatType = seatModel.seatType;
    newModel.seatEmptyDesc = seatModel.seatEmptyDesc;
    newModel.seatEmptyDescV2 = seatModel.seatEmptyDescV2;
    newModel.buffSeconds = seatModel.buffSeconds;
    newModel.buffSecondsMic = seatModel.buffSecondsMic;
    newModel.buffActivityImg = seatModel.buffActivityImg;
    newModel.isOffline = seatModel.isOffline;
    newModel.playing = seatModel.playing;
    newModel.manEffectUrl = seatModel.manEffectUrl;
    newModel.womenEffectUrl = seatModel.womenEffectUrl;
    newModel.charmValue = seatModel.charmValue;
    newModel.blindDateLevel = seatModel.blindDateLevel;
    newModel.seatUI = seatModel.seatUI;
    newModel.auditionState = seatModel.auditionState;
    newModel.isOpenMic = seatModel.isOpenMic;
    newModel.mSeatRole = seatModel.mSeatRole;
    newModel.localCloseType = seatModel.localCloseType;
    newModel.lightStatus = seatModel.lightStatus;
    AppMethodBeat.o(19514);
    return newModel;
  }

  public String getAccId() {
    return accId;
  }

  public String getCharm() {
    return charm;
  }

  /**
   * Example: countDown null → 0, countDown 15 → 15.
   */
  public int getResidueTime() {
    AppMethodBeat.i(19422);
    int residueTime;
    if (countDown == null) {
      residueTime = 0;
    } else {
      residueTime = countDown;
    }
    AppMethodBeat.o(19422);
    return residueTime;
  }

  public String getSelectUid() {
    return selectUid;
  }

  public void setSelectUid(String selectUid) {
    this.selectUid = selectUid;
  }

  public String getUid() {
    return uid;
  }

  /**
   * When userInfo is null, builds a new placeholder from uid and accId, with empty strings and
   * zero numbers. The placeholder is not stored, so each call returns a fresh object and changes
   * to it are lost.
   */
  public ApiUserInfo getUserInfo() {
    AppMethodBeat.i(19498);
    if (userInfo == null) {
      ApiUserInfo approveUser = new ApiUserInfo();
      approveUser.setUid(uid);
      approveUser.setAccId(accId);
      approveUser.setNickname("");
      approveUser.setAvatar("");
      approveUser.setBirthday("");
      approveUser.setYppNo("");
      approveUser.setDiamondVipLevel(0);
      approveUser.setAge(0);
      approveUser.setGender(0);
      approveUser.setStatus(0);
      AppMethodBeat.o(19498);
      return approveUser;
    }
    AppMethodBeat.o(19498);
    return userInfo;
  }

  public void setAccId(String accId) {
    this.accId = accId;
  }

  public void setUserInfo(ApiUserInfo userInfo) {
    this.userInfo = userInfo;
  }

  public void setIsMute(boolean mute) {
    AppMethodBeat.i(19471);
    this.isMute = mute ? 1 : 0;
    AppMethodBeat.o(19471);
  }

  public void setIsOpen(boolean open) {
    AppMethodBeat.i(19473);
    this.isOpen = open ? 1 : 0;
    AppMethodBeat.o(19473);
  }

  /**
   * The close type is recorded only when open is false.
   */
  public void setIsOpen(boolean open, CRoomSeatCloseType type) {
    AppMethodBeat.i(19476);
    this.isOpen = open ? 1 : 0;
    if (!open) {
      this.localCloseType = type;
    }
    AppMethodBeat.o(19476);
  }

  public boolean isOpened() {
    AppMethodBeat.i(19478);
    boolean result = CommonUtils.isTrue(isOpen);
    AppMethodBeat.o(19478);
    return result;
  }

  public boolean isBGMOpened() {
    AppMethodBeat.i(19481);
    boolean result = CommonUtils.isTrue(isOpenBgMusic);
    AppMethodBeat.o(19481);
    return result;
  }

  public boolean isPublished() {
    AppMethodBeat.i(19486);
    boolean result = CommonUtils.isTrue(published);
    AppMethodBeat.o(19486);
    return result;
  }

  public void setPublished(boolean published) {
    AppMethodBeat.i(19490);
    this.published = published ? 1 : 0;
    AppMethodBeat.o(19490);
  }

  /**
   * Checks null itself before calling CommonUtils.isTrue, unlike the other flag getters.
   */
  public boolean isTop() {
    AppMethodBeat.i(19419);
    boolean result = isTop != null && CommonUtils.isTrue(isTop);
    AppMethodBeat.o(19419);
    return result;
  }

  public boolean isMute() {
    AppMethodBeat.i(19468);
    boolean result = CommonUtils.isTrue(isMute);
    AppMethodBeat.o(19468);
    return result;
  }

  /**
   * Overwrites the occupant fields from the message's command model, uid and accId. isMute, charm
   * and the buff fields are left as they were.
   */
  public void updateSeatModel(CRoomCommandMessage msg) {
    AppMethodBeat.i(19457);
    ApiUserInfo receiveUser = msg.getCommandModel().getUserInfo();
    seatIndex = msg.getCommandModel().getSeatIndex();
    uid = msg.getUid();
    accId = msg.getAccId();
    selectIndex = msg.getCommandModel().getSelectIndex();
    userInfo = receiveUser;
    seatFrame = msg.getCommandModel().getChatroomSeatFrameUrl();
    seatType = msg.getCommandModel().getSeatType();
    // The seat counts as open exactly when the message carries user info.
    isOpen = receiveUser != null ? 1 : 0;
    AppMethodBeat.o(19457);
  }

  /**
   * Clears the occupant and display fields. seatIndex, seatKey, isMute, isOpen and the buff fields
   * keep their values.
   */
  public void reset() {
    AppMethodBeat.i(19428);
    accId = "";
    uid = "";
    selectUid = "";
    isTop = 0;
    charm = "";
    selectIndex = "";
    seatFrame = "";
    effectSeatUrl = "";
    // Cleared to null, not 0, unlike the other flags reset here.
    published = null;
    countDown = 0;
    isOpenBgMusic = 0;
    userInfo = null;
    playing = false;
    auditionState = 0;
    AppMethodBeat.o(19428);
  }

  /**
   * Example: "3" → 3. Null, "" or "abc" → -1, and the non-numeric case also prints the stack
   * trace.
   */
  public int getSelectIndex() {
    AppMethodBeat.i(19462);
    if (TextUtils.isEmpty(selectIndex)) {
      AppMethodBeat.o(19462);
      return -1;
    }
    int result;
    try {
      result = Integer.valueOf(selectIndex);
    } catch (NumberFormatException e) {
      e.printStackTrace();
      result = -1;
    }
    AppMethodBeat.o(19462);
    return result;
  }

  public int getSeatIndex() {
    AppMethodBeat.i(19467);
    int result = -1;
    try {
      // A null seatIndex makes Integer.valueOf throw NumberFormatException, so it also ends as -1.
      // Example: "2" → 2.
      if (!TextUtils.equals("master", seatIndex))
        result = Integer.valueOf(seatIndex);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(19467);
    return result;
  }

  public void updateTargetModel() {
  }

  public SeatRole getSeatRole() {
    return mSeatRole;
  }

  public void setSeatRole(SeatRole seatRole) {
    mSeatRole = seatRole;
  }

  /**
   * Null reads as 0, so canShowHonor is false until a positive value arrives.
   */
  public int getBuffSeconds(){
    AppMethodBeat.i(19440);
    int result = buffSeconds != null ? buffSeconds : 0;
    AppMethodBeat.o(19440);
    return result;
  }

  public int getBuffSecondsMic(){
    AppMethodBeat.i(19446);
    int result = buffSecondsMic != null ? buffSecondsMic : 0;
    AppMethodBeat.o(19446);
    return result;
  }

  public boolean canShowHonor(){
    AppMethodBeat.i(19443);
    boolean result = getBuffSeconds() > 0;
    AppMethodBeat.o(19443);
    return result;
  }

  /**
   * True for any non-empty image string. Null and "" are false.
   */
  public boolean canShowFirepower() {
    AppMethodBeat.i(19452);
    boolean result = !TextUtils.isEmpty(buffActivityImg);
    AppMethodBeat.o(19452);
    return result;
  }

  /**
   * Positive buffSecondsMic only. Null and 0 both give false.
   */
  public boolean canShowBuffMic() {
    AppMethodBeat.i(19448);
    boolean result = getBuffSecondsMic() > 0;
    AppMethodBeat.o(19448);
    return result;
  }

  public void setLightStatus(int lightStatus) {
    this.lightStatus = lightStatus;
  }

  public int getLightStatus() {
    return lightStatus;
  }
}
