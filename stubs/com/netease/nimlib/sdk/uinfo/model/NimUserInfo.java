/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

public class NimUserInfo implements UserInfo {
    private final String account;
    private final String name;
    private final String avatar;

    public NimUserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    @Override public String getAccount() { return account; }
    @Override public String getName() { return name; }
    @Override public String getAvatar() { return avatar; }
    /**
     * These six getters give fixed values here (UNKNOWN or null), whereas the SDK returns the
     * profile values stored for the account.
     */
    public GenderEnum getGenderEnum() { return GenderEnum.UNKNOWN; }
    public String getExtension() { return null; }
    public java.util.Map<String, Object> getExtensionMap() { return null; }
    public String getSignature() { return null; }
    public String getEmail() { return null; }
    public String getBirthday() { return null; }
    public String getMobile() { return null; }
}
