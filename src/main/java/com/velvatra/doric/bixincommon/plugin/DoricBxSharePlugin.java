/*
 * Bridges a Doric script's "MTShareTool" calls to the native share panel. openSharePanel reads the
 * script's shareList: buildChannelList turns threePartList entries into the first row of channel
 * items and builds the ShareModel, buildThreePartList turns configList entries into a second row
 * of titled icons, and a ShareDialog shows both rows. A tap on either row resolves the promise
 * passed to openSharePanel with an index object and stores the tap in clickRecord. When a
 * YppShareResultEvent arrives over EventBus, that stored index goes out through the success or
 * failure promise set by the latest openSharePanel call. EventBus registration follows the host's
 * lifecycle, from ON_CREATE to ON_DESTROY.
 */
package com.velvatra.doric.bixincommon.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;
import com.velvatra.share.share.model.ShareItemBean;
import com.velvatra.share.share.model.ShareModel;
import com.velvatra.share.share.model.YppShareResultEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.github.midatix.jscore.JSNull;
import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;
import pub.doric.utils.DoricUtils;

import org.greenrobot.eventbus.EventBus;

import callback.PromiseFactory;

import share3.ShareRouter;

import app.meta.CollectionUtils;

import share2.ShareDialog;

import share5.ShareChannels;

/**
 * One instance keeps its state across openSharePanel calls: the promises are replaced by each call
 * that has a shareList, the lists and shareModel only when a new array arrives, and clickRecord on
 * each tap.
 */
@DoricPlugin(name = "MTShareTool")
public class DoricBxSharePlugin extends DoricJavaPlugin implements LifecycleObserver {

    /**
     * Keyed by the script's channelType, 1 to 7, as filled by initChannelItems; a channelType with
     * no entry here adds nothing to the panel.
     */
    public final SparseArray<ShareItemBean> channelItems;
    /**
     * The panel's first row, rebuilt from threePartList by buildChannelList.
     */
    public final List<ShareItemBean> threePartItems;
    /**
     * The panel's second row, rebuilt from configList by buildThreePartList.
     */
    public final List<ShareItemBean> configItems;
    /**
     * Null until buildChannelList finds a supported item with shareInfo; while it is null,
     * openSharePanel shows no dialog.
     */
    public ShareModel shareModel;
    /**
     * Because each openSharePanel with a shareList overwrites both promises, a result event
     * resolves only the latest call's promises.
     */
    public DoricPromise successPromise;
    public DoricPromise failurePromise;
    /**
     * Main-looper handler used to defer lifecycle registration out of the constructor.
     */
    public final Handler mainHandler;
    public RecordClickModel clickRecord;

    /**
     * Where a tap landed: line is 0 for the first row and 1 for the second, item is the index
     * within the row, and both click resolvers set key equal to line.
     */
    public static class RecordClickModel implements Serializable {
        public int line;
        public int item;
        public int key;

        public RecordClickModel(int line, int item, int key) {
            this.line = line;
            this.item = item;
            this.key = key;
        }
    }

    public DoricBxSharePlugin(DoricContext doricContext) {
        super(doricContext);
        channelItems = new SparseArray<>();
        threePartItems = new ArrayList<>();
        configItems = new ArrayList<>();
        mainHandler = new Handler(Looper.getMainLooper());
        // Filled before any script call so buildChannelList can look up channel types.
        initChannelItems();
        Context context = DoricUtils.unwrap(getDoricContext().getContext());
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            // Registration is posted to the main thread; LifecycleRegistry brings a newly added
            // observer up to the owner's current state, so onCreate still runs if the owner is
            // already created. A context that is not a LifecycleOwner never registers with
            // EventBus, and result events then never reach the promises.
            mainHandler.post(() -> {
                registerLifecycleObserver(owner);
            });
        }
    }

    private void registerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Pairs with onDestroy; without the unregister, EventBus would keep this plugin reachable
        // after the page ends.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResultEvent(YppShareResultEvent event) {
        if (event == null) {
            return;
        }
        // Both outcomes carry the same index built from clickRecord, e.g. a tap on the third item
        // of the second row gives {"index":{"line":1,"item":2,"key":1}}.
        JSONObject jo = new JSONObject();
        JSONObject joIndex = new JSONObject();
        try {
            joIndex.put("line", (clickRecord != null ? Integer.valueOf(clickRecord.line) : 0));
            joIndex.put("item", (clickRecord != null ? Integer.valueOf(clickRecord.item) : 0));
            joIndex.put("key", (clickRecord != null ? Integer.valueOf(clickRecord.key) : 0));
            jo.put("index", joIndex);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Any isSuccess other than 1 counts as failure, which adds the event's reason under
        // "error"; a missing promise for the outcome drops the event.
        if (event.isSuccess == 1) {
            if (successPromise != null) {
                successPromise.resolve(new JavaValue(jo));
            }
        } else {
            if (failurePromise != null) {
                try {
                    //如果分享失败，则返回失败信息
                    jo.put("error", event.reason);
                    failurePromise.resolve(new JavaValue(jo));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @DoricMethod
    public void openSharePanel(JSObject doricArgs, DoricPromise promise) {
        JSValue shareListValue = doricArgs.getProperty("shareList");
        if (shareListValue == null || !shareListValue.isObject()) {
            //如果没有需要分享的内容，则直接返回
            return;
        }
        // Built by PromiseFactory from the onShareSuccessId and onShareFailedId arguments; they
        // are set even when this call later shows no dialog.
        successPromise = PromiseFactory.create(getDoricContext(), doricArgs, "onShareSuccessId");
        failurePromise = PromiseFactory.create(getDoricContext(), doricArgs, "onShareFailedId");
        JSValue jsThreePartList = shareListValue.asObject().getProperty("threePartList");
        JSValue jsConfigList = shareListValue.asObject().getProperty("configList");
        if (jsThreePartList != null && jsThreePartList.isArray()) {
            JSValue[] array = jsThreePartList.asArray().toArray();
            // The list and shareModel are cleared only when a new array arrives. If threePartList is
            // absent, the items and content from the previous call are used again.
            threePartItems.clear();
            shareModel = null;
            threePartItems.addAll(buildChannelList(array));
        }
        // Both rows depend on shareModel: without a supported channel carrying shareInfo, builder
        // stays null and the method returns before showing anything.
        ShareDialog.Builder builder = null;
        if (shareModel != null) {
            builder = new ShareDialog.Builder(shareModel);
        }
        if (!CollectionUtils.isEmpty(threePartItems) && builder != null) {
            builder.setSelectedItems(threePartItems);
        }
        // configList is handled like threePartList: an absent list keeps the second row from the
        // previous call.
        if (jsConfigList != null && jsConfigList.isArray()) {
            JSValue[] array = jsConfigList.asArray().toArray();
            configItems.clear();
            configItems.addAll(buildThreePartList(array));
        }
        if (!CollectionUtils.isEmpty(configItems) && builder != null) {
            builder.setConfigItems(configItems);
        }
        Context context = DoricUtils.unwrap(getDoricContext().getContext());
        // Returning here leaves the new result promises set, but the promise passed in is never
        // resolved.
        if (!(context instanceof FragmentActivity) || builder == null) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        //解析所有的点击事件，收敛到一个Promise里面
        builder.setShareItemClickListener((item, index) -> {
            resolveFirstLineClick(promise, item, index);
        });
        // Both rows resolve the same promise, told apart only by line and key in the index.
        builder.setConfigItemClickListener((item, index) -> {
            resolveSecondLineClick(promise, item, index);
        });
        ShareDialog dialog = builder.build();
        dialog.show(activity.getSupportFragmentManager());
    }

    private void resolveFirstLineClick(DoricPromise promise, ShareItemBean item, int index) {
        //记录点到的是哪个子项
        clickRecord = new RecordClickModel(0, index, 0);
        //组装新参数
        JSONObject jo = new JSONObject();
        JSONObject joIndex = new JSONObject();
        try {
            joIndex.put("line", 0);
            joIndex.put("item", index);
            joIndex.put("key", 0);
            jo.put("index", joIndex);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        promise.resolve(new JavaValue(jo));
    }

    /**
     * Works like resolveFirstLineClick for the second row, with line and key both 1.
     */
    private void resolveSecondLineClick(DoricPromise promise, ShareItemBean item, int index) {
        //记录点到的是哪个子项
        clickRecord = new RecordClickModel(1, index, 1);
        //组装新参数
        JSONObject jo = new JSONObject();
        JSONObject joIndex = new JSONObject();
        try {
            joIndex.put("line", 1);
            joIndex.put("item", index);
            joIndex.put("key", 1);
            jo.put("index", joIndex);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        promise.resolve(new JavaValue(jo));
    }

    /**
     * Builds second-row items from configList entries' channelTitle and channelIconName, looking
     * the icon name up as a drawable in the app's package; a name with no match gives id 0, as
     * getIdentifier returns then.
     */
    public final List<ShareItemBean> buildThreePartList(JSValue[] array) {
        List<ShareItemBean> result = new ArrayList<>();
        for (JSValue item : array) {
            String title = readStringValue(item.asObject(), "channelTitle");
            String iconName = readStringValue(item.asObject(), "channelIconName");

            Context context = getDoricContext().getContext();
            int iconId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
            result.add(new ShareItemBean(iconId, title, ""));
        }
        return result;
    }

    /**
     * Traced: [{channelType:2, shareInfo:{contentType:1,...}}, {channelType:3,
     * shareInfo:{contentType:0}}] creates shareModel from the first entry with all default types,
     * sets wechatType 102, then wechatTimelineType 104, and returns both channel items in list
     * order, provided ShareChannels.needsSharePanel accepts the first item's channel.
     */
    public final List<ShareItemBean> buildChannelList(JSValue[] array) {
        List<ShareItemBean> result = new ArrayList<>();
        for (JSValue item : array) {
            int channelType = readIntValue(item.asObject(), "channelType");
            ShareItemBean shareItem = channelItems.get(channelType);
            JSValue jsShareInfo = item.asObject().getProperty("shareInfo");
            JSObject shareInfo = jsShareInfo.isObject() ? jsShareInfo.asObject() : null;
            if (shareItem != null) {
                // shareModel is built once per list, from the first item whose channel is supported
                // and which has shareInfo, with every type at its default, so later items only
                // change their own channels' types.
                if (ShareChannels.needsSharePanel(shareItem.channel) && shareModel == null && shareInfo != null) {
                    shareModel = new ShareModel();
                    // Defaults go in before the entry's own contentType is applied below, so the
                    // creating entry can still override its channel's type.
                    assignShareType(shareModel, channelType, -1);
                    shareModel.icon = readStringValue(shareInfo, "shareIconUrl");
                    shareModel.title = readStringValue(shareInfo, "shareTitle");
                    shareModel.desc = readStringValue(shareInfo, "shareDescription");
                    shareModel.url = readStringValue(shareInfo, "shareLink");
                    shareModel.miniAppTitle = readStringValue(shareInfo, "shareWeappTitle");
                    shareModel.miniProgramPath = readStringValue(shareInfo, "shareWeappSchema");
                }
                result.add(shareItem);
            }
            int contentType = -1;
            // Without shareInfo a JSNull is used, which is not a number, so contentType stays -1;
            // an explicit contentType of -1 is treated the same way.
            JSValue jsContentType = shareInfo != null ? shareInfo.getProperty("contentType") : new JSNull();
            if (jsContentType.isNumber()) {
                contentType = jsContentType.asNumber().toInt();
            }
            // This runs even when channelType has no entry in channelItems. An entry without a
            // contentType keeps the types set so far.
            if (contentType != -1) {
                assignShareType(shareModel, channelType, contentType);
            }
        }
        return result;
    }

    /**
     * Returns 0 for a missing or non-numeric value, and 0 is not a key of channelItems.
     */
    public final int readIntValue(JSObject shareInfo, String key) {
        JSValue value = shareInfo.getProperty(key);
        if (value.isNumber()) {
            return value.asNumber().toInt();
        }
        return 0;
    }

    /**
     * A missing or non-string value reads as "", so the ShareModel text fields and icon names get
     * "" rather than failing.
     */
    public final String readStringValue(JSObject shareInfo, String key) {
        JSValue value = shareInfo.getProperty(key);
        if (value.isString()) {
            return value.asString().value();
        }
        return "";
    }

    /**
     * A null shareModel, as when no supported entry has shareInfo yet, makes the call do nothing.
     * Otherwise channel types 2 to 6 map contentType 0 and 1, and 2 for type 2, to codes, e.g.
     * channelType 4 with contentType 1 sets qqType 107; any other contentType sets that channel's
     * type to 0, and other channel types change nothing.
     */
    public final void assignShareType(ShareModel shareModel, int channelTypeValue, int contentTypeValue) {
        if (shareModel == null) {
            return;
        }
        //如果contentType为-1，则保持以前的默认值
        if (contentTypeValue == -1) {
            // A -1 resets all five types at once, whatever the channel; buildChannelList passes it
            // only for a new shareModel.
            shareModel.wechatType = 101;
            shareModel.wechatTimelineType = 104;
            shareModel.qqType = 106;
            shareModel.qqZoneType = 108;
            shareModel.weiboType = 110;
            return;
        }
        switch (channelTypeValue) {
            case 2:
                if (contentTypeValue == 0) {
                    shareModel.wechatType = 101;
                } else if (contentTypeValue == 1) {
                    shareModel.wechatType = 102;
                } else if (contentTypeValue == 2) {
                    shareModel.wechatType = 103;
                } else {
                    shareModel.wechatType = 0;
                }
                break;
            case 3:
                if (contentTypeValue == 0) {
                    shareModel.wechatTimelineType = 104;
                } else if (contentTypeValue == 1) {
                    shareModel.wechatTimelineType = 105;
                } else {
                    shareModel.wechatTimelineType = 0;
                }
                break;
            case 4:
                if (contentTypeValue == 0) {
                    shareModel.qqType = 106;
                } else if (contentTypeValue == 1) {
                    shareModel.qqType = 107;
                } else {
                    shareModel.qqType = 0;
                }
                break;
            case 5:
                if (contentTypeValue == 0) {
                    shareModel.qqZoneType = 108;
                } else if (contentTypeValue == 1) {
                    shareModel.qqZoneType = 109;
                } else {
                    shareModel.qqZoneType = 0;
                }
                break;
            case 6:
                if (contentTypeValue == 0) {
                    shareModel.weiboType = 110;
                } else if (contentTypeValue == 1) {
                    shareModel.weiboType = 111;
                } else {
                    shareModel.weiboType = 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keys match the channelType numbers the script sends; types 2 to 6 are the ones
     * assignShareType understands, while 1 and 7 take no content type.
     */
    public final void initChannelItems() {
        channelItems.put(1, ShareRouter.getShareService().getFirstChannelItem());
        channelItems.put(2, ShareRouter.getShareService().getWechatItem());
        channelItems.put(3, ShareRouter.getShareService().getWechatTimelineItem());
        channelItems.put(4, ShareRouter.getShareService().getQqItem());
        channelItems.put(5, ShareRouter.getShareService().getQzoneItem());
        channelItems.put(6, ShareRouter.getShareService().getWeiboItem());
        channelItems.put(7, ShareRouter.getShareService().getLastChannelItem());
    }

}
