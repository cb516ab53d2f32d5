package com.velvatra.share.share.callback;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.velvatra.share.share.model.ShareItemBean;
import com.velvatra.share.share.model.ShareModel;

/**
 * The app's share configuration, found through ARouter (ShareRouter). L, C, l0 and h0 keep the
 * short names the app's implementation gives them (WeChat app key, an empty value, two icons).
 */
public interface IShareService extends IProvider {
    void setShareModel(ShareModel model);

    void onShareResult(ShareModel model, int result);

    String L();

    String getAppId();

    String C();

    ShareItemBean getQzoneItem();

    int l0();

    int h0();

    ShareItemBean getFirstChannelItem();

    ShareItemBean getLastChannelItem();

    ShareItemBean getWechatItem();

    ShareItemBean getWechatTimelineItem();

    ShareItemBean getWeiboItem();

    ShareItemBean getQqItem();
}
