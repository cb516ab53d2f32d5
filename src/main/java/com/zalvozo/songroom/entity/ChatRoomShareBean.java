/*
 * Serializable bundle of share data for a chat room: room and owner details, share titles, text,
 * URLs and images, recent friends and WeChat share info. All fields are public and there is no
 * logic.
 */
package com.zalvozo.songroom.entity;

import java.io.Serializable;
import java.util.List;

public class ChatRoomShareBean implements Serializable {

  public String roomName;
  public String ownerNickname;
  public String ownerAvatar;
  public String roomNo;
  public String shareTitle;
  public String shareSecondTitle;
  public String shareDescription;
  public String shareUrl;
  public String shareIcon;
  public String shareImg;
  public String audioUrl;
  public String roomId;
  public List<Friend> recentFriends;
  public boolean shareBXTimeline;
  public String inviteFriendsDesc;
  public String offSiteShareTitle;
  public String offSiteShareText;
  public int shareObjectType;

  public WechatShareInfo wechatShareInfo;

  /**
   * An inner, non-static class, so each Friend holds its enclosing ChatRoomShareBean, and
   * serializing a Friend also writes that bean.
   */
  public class Friend implements Serializable {

    public String uid;
    public String accid;
    public String avatar;
    public String nickname;
    public boolean online;
  }
}
