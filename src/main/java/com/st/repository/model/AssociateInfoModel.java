/*
 * Serializable data holder, with no behaviour, for one entry of
 * LoginResponseModel.associateInfoList.
 */
package com.st.repository.model;

import java.io.Serializable;

public class AssociateInfoModel implements Serializable {

    private static final long serialVersionUID = 1L;
    public String avatarUrl;
    public String nickname;
    public int unionType;
    public int gender;
}
