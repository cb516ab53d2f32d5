package com.velvatra.android.security;

import android.content.Context;

import com.velvatra.android.security.securityservice.SecurityService;

import app.meta2.MetaDataReader;

/**
 * Provider at route /security/service: the Zego app id and sign from the manifest's meta-data
 * ZEGO_APP_ID and ZEGO_APP_SIGN (the sign as hex); none are shipped, so both are empty here.
 */
public class SecurityServiceImpl extends SecurityService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public long getAppId() {
        return MetaDataReader.getMetaInt(context, "ZEGO_APP_ID", 0);
    }

    @Override
    public byte[] getAppSign() {
        String hex = MetaDataReader.getMetaString(context, "ZEGO_APP_SIGN", "");
        byte[] sign = new byte[hex.length() / 2];
        for (int i = 0; i < sign.length; i++) {
            sign[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return sign;
    }

    @Override
    public long getZegoAppId() {
        return getAppId();
    }

    @Override
    public byte[] getZegoAppSign() {
        return getAppSign();
    }
}
