package share5;

import com.velvatra.share.share.callback.IShareService;
import com.velvatra.share.share.model.ShareItemBean;

import java.util.ArrayList;
import java.util.List;

import share3.ShareRouter;

/**
 * The share panel's channels, as the share service describes them: the in-app friends channel
 * ("yppFriends", a station channel shared inside the app) and the third-party platforms, which
 * share through the share panel activity.
 */
public final class ShareChannels {

    public static final String YPP_FRIENDS = "yppFriends";
    public static final String WECHAT_FRIENDS = "wechatFriends";
    public static final String WECHAT_MOMENT = "wechatMoment";
    public static final String QQ_FRIENDS = "qqFriends";
    public static final String QQ_ZONE = "qqZone";
    public static final String WEIBO = "weibo";

    /** Channel type 1: every channel; type 2: the third-party platforms only. */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_THIRD_PARTY = 2;

    private ShareChannels() {
    }

    /** The default channels, in panel order; thirdPartyOnly leaves out the in-app channel. */
    public static List<ShareItemBean> defaultItems(boolean thirdPartyOnly) {
        List<ShareItemBean> items = new ArrayList<>();
        IShareService service = ShareRouter.getShareService();
        if (service == null) {
            return items;
        }
        if (!thirdPartyOnly) {
            add(items, service.getFirstChannelItem());
        }
        add(items, service.getWechatItem());
        add(items, service.getWechatTimelineItem());
        add(items, service.getQqItem());
        add(items, service.getQzoneItem());
        add(items, service.getWeiboItem());
        add(items, service.getLastChannelItem());
        return items;
    }

    public static List<ShareItemBean> itemsOfType(int channelType) {
        return defaultItems(channelType == TYPE_THIRD_PARTY);
    }

    /** The default items whose channel is named in channels, in the order given. */
    public static List<ShareItemBean> itemsOf(List<String> channels) {
        List<ShareItemBean> all = defaultItems(false);
        List<ShareItemBean> items = new ArrayList<>();
        for (String channel : channels) {
            for (ShareItemBean item : all) {
                if (item.channel != null && item.channel.equals(channel)) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** A channel shared inside the app (the friends list), not through a platform. */
    public static boolean isStationChannel(String channel) {
        return YPP_FRIENDS.equals(channel);
    }

    /** Third-party platforms share through the share panel activity. */
    public static boolean needsSharePanel(String channel) {
        return WECHAT_FRIENDS.equals(channel) || WECHAT_MOMENT.equals(channel) || QQ_FRIENDS.equals(channel)
                || QQ_ZONE.equals(channel) || WEIBO.equals(channel);
    }

    private static void add(List<ShareItemBean> items, ShareItemBean item) {
        if (item != null) {
            item.isYppFriends = isStationChannel(item.channel);
            items.add(item);
        }
    }
}
