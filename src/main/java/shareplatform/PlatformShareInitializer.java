package shareplatform;

import com.velvatra.android.share.wechat.WechatFriendsShareComponent;
import com.velvatra.android.share.wechat.WechatMomentShareComponent;
import com.velvatra.android.share.weibo.WeiboShareComponent;

import app.share2.ShareInitializer;
import app.share2.ShareMetaRegistry;

/**
 * Registers the WeChat (friends, moments) and Weibo share components; QQ has its own registrar.
 */
public class PlatformShareInitializer extends ShareInitializer {
    @Override
    public void initialize(ShareMetaRegistry registry) {
        registry.registerComponent(WechatFriendsShareComponent.class);
        registry.registerComponent(WechatMomentShareComponent.class);
        registry.registerComponent(WeiboShareComponent.class);
    }
}
