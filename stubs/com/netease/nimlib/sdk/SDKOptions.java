/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public boolean asyncInitSDK;
    public boolean disableAwake;
    public boolean sessionReadAck;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public boolean enableForegroundService;
    public boolean improveSDKProcessPriority = true;
}
