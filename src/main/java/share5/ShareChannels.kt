package share5

import com.velvatra.share.share.model.ShareItemBean
import share3.ShareRouter

/**
 * The share panel's channels, as the app's share service describes them: the in-app channel
 * ("yppFriends", the station channel), the third-party ones (WeChat friends and moments, QQ
 * friends, Qzone, Weibo) and a last one. A channel the service leaves out (null) is not offered.
 */
object ShareChannels {
    /** Channels shared through the share panel activity (a third-party app). */
    private val PANEL_CHANNELS = setOf("wechatFriends", "wechatMoment", "qqFriends", "qqZone", "sinaWeibo")

    /** Whether the channel is the in-app (station) channel. */
    @JvmStatic
    fun isStationChannel(channel: String?): Boolean = channel == "yppFriends"

    @JvmStatic
    fun needsSharePanel(channel: String?): Boolean = channel != null && channel in PANEL_CHANNELS

    /** The offered channels in panel order; with the station channel first when asked for. */
    @JvmStatic
    fun defaultItems(withStation: Boolean): MutableList<ShareItemBean> {
        val service = ShareRouter.getShareService()
        return listOfNotNull(
            if (withStation) service.getFirstChannelItem() else null,
            service.getWechatItem(),
            service.getWechatTimelineItem(),
            service.getQqItem(),
            service.getQzoneItem(),
            service.getWeiboItem(),
            service.getLastChannelItem()
        ).toMutableList()
    }

    /** Type 0: every channel, the station channel included; any other type: the third-party ones. */
    @JvmStatic
    fun itemsOfType(type: Int): MutableList<ShareItemBean> = defaultItems(type == 0)

    /** The offered items of the named channels, in the order named. */
    @JvmStatic
    fun itemsOf(channels: List<String>): List<ShareItemBean> {
        val offered = defaultItems(true).associateBy { it.channel }
        return channels.mapNotNull { offered[it] }
    }
}
