package com.zalvozo.songroom.main.callback;

import com.zalvozo.songroom.usermanage.UserInfo;

/**
 * @desc 直播间通用配置信息
 */
public interface IChatRoomConfig {

    /**
     * 获取用户信息
     */
    @Deprecated
    UserInfo getUserInfo();

    /**
     * 获取排行榜url
     */
    @Deprecated
    String getRankListH5Url();

    /**
     * 获取举报h5页面
     */
    String getReportH5Url();

    /**
     * 是否有其他弹窗正在显示
     */
    @Deprecated
    boolean isOtherWindowShowing();

    /**
     * 是否启用降噪
     */
    boolean enableOpenDenoise();

}
