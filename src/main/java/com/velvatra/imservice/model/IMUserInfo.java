/*
 * A serializable profile bean whose getters and setters store and return values unchanged. Nothing
 * is validated, so every field may be null until set. Birthday, mobile and email are kept as free
 * text, and gender as a GenderEnum reference.
 */
package com.velvatra.imservice.model;

import com.velvatra.imservice.constant.GenderEnum;

import java.io.Serializable;
import java.util.Map;

/** An IM account's profile: name, avatar and the other fields the IM server keeps. */
public class IMUserInfo implements Serializable {
    private String account;
    private String name;
    private String avatar;
    private String signature;
    private GenderEnum gender;
    private String email;
    private String birthday;
    private String mobile;
    /**
     * extension and extensionMap are separate fields, and setting one does not change the other,
     * so a reader of one sees nothing written to the other.
     */
    private String extension;
    private Map<String, Object> extensionMap;

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public GenderEnum getGender() { return gender; }
    public void setGender(GenderEnum gender) { this.gender = gender; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
    public Map<String, Object> getExtensionMap() { return extensionMap; }
    public void setExtensionMap(Map<String, Object> extensionMap) { this.extensionMap = extensionMap; }
}
