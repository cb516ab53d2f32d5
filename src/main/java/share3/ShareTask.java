/*
 * Base for share flows that turn an outcome into a toast, a subclass callback and a result for the
 * share service. The constructor sets the model's channel from isFriends. Each report method
 * toasts and calls onCancel, onSuccess or onError with that channel only when a model is present.
 * It always sends onShareResult afterwards, with 1 for success and 0 for cancel or error.
 */
package share3;

import app.lux2.LuxToast;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.share.share.model.ShareModel;

public abstract class ShareTask implements ShareTarget {
    public ShareModel model;

    /**
     * A null model is stored as is; reports then skip the toast and callback but still notify the
     * share service.
     */
    public ShareTask(ShareModel model, boolean isFriends) {
        if (model != null) {
            model.channel = isFriends ? "qqFriends" : "qqZone";
        }
        this.model = model;
    }

    public void reportFailure() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7027, 2).isSupported) {
            return;
        }
        if (this.model != null) {
            LuxToast.showText("分享失败");
            onCancel(model.channel);
        }
        ShareRouter.getShareService().onShareResult(this.model, 0);
    }

    public void reportSuccess(Object obj) {
        if (PatchDispatcher.dispatch(new Object[]{obj}, this, false, 7027, 0).isSupported) {
            return;
        }
        if (this.model != null) {
            LuxToast.showText("分享成功");
            onSuccess(model.channel);
        }
        ShareRouter.getShareService().onShareResult(this.model, 1);
    }

    public void reportError(int i, String str) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(i), str}, this, false, 7027, 1).isSupported) {
            return;
        }
        if (this.model != null) {
            LuxToast.showText("分享失败");
            onError(model.channel, "QQ分享失败");
        }
        ShareRouter.getShareService().onShareResult(this.model, 0);
    }

    public abstract void onCancel(String str);

    public abstract void onError(String str, String str2);

    public abstract void onSuccess(String str);
}
