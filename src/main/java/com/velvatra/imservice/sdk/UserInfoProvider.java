package com.velvatra.imservice.sdk;

import android.graphics.Bitmap;

import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.IMUserInfo;

/**
 * Gives the IM layer the user profiles (name, avatar) the app holds, and what the message notifier
 * shows for a sender.
 */
public interface UserInfoProvider {
    IMUserInfo getUserInfo(String account);

    String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType);

    Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId);
}
