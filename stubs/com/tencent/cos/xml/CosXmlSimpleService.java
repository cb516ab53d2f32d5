/* Stand-in for the Tencent Cloud COS SDK: the client of a COS region; uploads go to the storage the backend stand-in keeps (POST
 * /storage/put, address from the app's environment setting "key_api_host"), signed with the upload
 * token the app's server handed out. */
package com.tencent.cos.xml;

import android.content.Context;

public class CosXmlSimpleService {
    private final String region;
    private final String token;

    public CosXmlSimpleService(Context context, String region, String token) {
        this.region = region;
        this.token = token;
    }

    public String getRegion() {
        return region;
    }

    public String getToken() {
        return token;
    }
}
