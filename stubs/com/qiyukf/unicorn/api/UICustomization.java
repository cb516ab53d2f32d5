/* Stand-in for the Qiyu (NetEase customer service) SDK's UI customization: the app's look settings
 * for the chat; a field left at 0/null/false keeps the SDK's default. */
package com.qiyukf.unicorn.api;

import java.io.Serializable;

public class UICustomization implements Serializable {
    public int msgListViewDividerHeight;
    public int avatarShape;
    public boolean hideLeftAvatar;
    public boolean hideRightAvatar;
    public float tipsTextSize;
    public int tipsTextColor;
    public int msgItemBackgroundLeft;
    public int msgItemBackgroundRight;
    public int textMsgColorLeft;
    public int textMsgColorRight;
    public float textMsgSize;
    public int hyperLinkColorLeft;
    public int hyperLinkColorRight;
    public int audioMsgAnimationLeft;
    public int audioMsgAnimationRight;
}
