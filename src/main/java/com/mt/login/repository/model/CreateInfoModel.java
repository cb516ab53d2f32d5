/*
 * User profile data: account ids and token, plus city, province, gender, birthday, profession,
 * signature and a list of hobbies.
 */
package com.mt.login.repository.model;

import java.io.Serializable;
import java.util.List;

public class CreateInfoModel implements Serializable {
    /**
     * Pinned to 1 so Java serialization does not derive the id from the class shape.
     */
    private static final long serialVersionUID = 1;

    public String avatar;
    public String bxId;
    public String nickname;
    public String uid;
    public String userId;
    public String token;

    public String city;
    public String province;
    public String gender;
    public String birthday;
    public String profession;
    public String signature;
    public List<String> hobbies;
}
