/*
 * Supplies the share component with this app's settings: app ids read from manifest meta-data, the
 * share icon, and the item shown for each share channel. init stores the context and registers the
 * platform and QQ share initializers; the id getters read meta-data through that stored context,
 * so they rely on init having run first. Some channel getters return null or an empty string.
 */
package com.st.container.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.share.share.callback.IShareService;
import com.velvatra.share.share.model.ShareItemBean;
import com.velvatra.share.share.model.ShareModel;

import res.Drawables;
import res.Strings;

import share.QQShareRegistrar;

import shareplatform.PlatformShareInitializer;

import app.meta.MetaDataReader;

import app.share2.ShareMetaRegistry;

@Route(path = "/basecontainer/bxshare")
public class ShareServiceImpl implements IShareService {

    /**
     * Set only in init and null until then.
     */
    public Context context;

    @Override
    public void setShareModel(ShareModel model) {
    }

    @Override
    public void onShareResult(ShareModel model, int index) {
    }



    @Override
    public void init(Context context) {
        AppMethodBeat.i(124796);
        this.context = context;
        registerShareServices();
        AppMethodBeat.o(124796);
    }

    @Override
    public String L() {
        AppMethodBeat.i(124780);
        // An absent WX_APP_KEY entry yields the empty string.
        String wxAppId = MetaDataReader.getMetaString(context, "WX_APP_KEY", "");
        AppMethodBeat.o(124780);
        return wxAppId;
    }

    @Override
    public String getAppId() {
        AppMethodBeat.i(124782);
        // The integer meta-data is turned into text, so an absent QQ_APP_ID gives "0" rather than
        // an empty string.
        String qqAppId = "" + MetaDataReader.getMetaInt(context, "QQ_APP_ID", 0);
        AppMethodBeat.o(124782);
        return qqAppId;
    }

    @Override
    public String C() {
        return "";
    }

    @Override
    public ShareItemBean getQzoneItem() {
        AppMethodBeat.i(124791);
        // Each channel item pairs an icon, a label looked up through this service, and a fixed key
        // string, here "qqZone".
        ShareItemBean shareItem = new ShareItemBean(Drawables.qqZoneIcon, LuxResourcesKt.getStringOf(this, Strings.qqZone), "qqZone");
        AppMethodBeat.o(124791);
        return shareItem;
    }

    /**
     * l0 and h0 both return the same shareIcon drawable.
     */
    @Override
    public int l0() {
        return Drawables.shareIcon;
    }

    @Override
    public int h0() {
        return Drawables.shareIcon;
    }

    @Override
    public ShareItemBean getFirstChannelItem() {
        AppMethodBeat.i(124793);
        // Uses the key "yppFriends" for the in-app friends channel.
        ShareItemBean shareItem = new ShareItemBean(Drawables.appFriendsIcon, LuxResourcesKt.getStringOf(this, Strings.appFriends), "yppFriends");
        AppMethodBeat.o(124793);
        return shareItem;
    }

    @Override
    public ShareItemBean getLastChannelItem() {
        return null;
    }

    @Override
    public ShareItemBean getWechatItem() {
        AppMethodBeat.i(124786);
        ShareItemBean shareItem = new ShareItemBean(Drawables.wechatFriendsIcon, LuxResourcesKt.getStringOf(this, Strings.wechatFriends), "wechatFriends");
        AppMethodBeat.o(124786);
        return shareItem;
    }

    @Override
    public ShareItemBean getWechatTimelineItem() {
        AppMethodBeat.i(124787);
        ShareItemBean shareItem = new ShareItemBean(Drawables.wechatMomentIcon, LuxResourcesKt.getStringOf(this, Strings.wechatMoment), "wechatMoment");
        AppMethodBeat.o(124787);
        return shareItem;
    }

    @Override
    public ShareItemBean getWeiboItem() {
        return null;
    }

    @Override
    public ShareItemBean getQqItem() {
        AppMethodBeat.i(124789);
        ShareItemBean shareItem = new ShareItemBean(Drawables.qqFriendsIcon, LuxResourcesKt.getStringOf(this, Strings.qqFriends), "qqFriends");
        AppMethodBeat.o(124789);
        return shareItem;
    }

    /**
     * Called from init; registers PlatformShareInitializer and then QQShareRegistrar with
     * ShareMetaRegistry.
     */
    public void registerShareServices() {
        AppMethodBeat.i(124795);
        ShareMetaRegistry.registerInitializer(new PlatformShareInitializer());
        ShareMetaRegistry.registerInitializer(new QQShareRegistrar());
        AppMethodBeat.o(124795);
    }
}
