package app.info;

import org.json.JSONObject;

/**
 * 通用信息获取
 */
public interface AppInfoProvider {

    /**
     * 业务appId
     */
    String getAppId();

    /**
     * 是否是debug
     */
    boolean isDebug();

    /**
     * 渠道号
     */
    String getChannel();

    /**
     * 业务token
     */
    String getToken();

    /**
     * 设备Id
     */
    String getDeviceId();

    /**
     * user 的一些信息
     */
    JSONObject getUserInfo();

}
