/*
 * Backs a Doric "BxAvatarView" node with the app's avatar widget. build creates the widget and
 * fills the size table. blend maps page properties (size, avatar, frame, status) onto the widget.
 * Three Doric methods let script change the avatar, the frame and the online status after the view
 * exists. The sizes table is shared state: initSizes fills it inside createAvatarView, and getSize
 * falls back to 44 for any size not listed, so until createAvatarView runs every lookup gives 44.
 */
package com.velvatra.doric.bixincommon.viewnode;

import android.util.SparseArray;

import com.bx.bxui.widget.BxAvatarView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSValue;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.shader.ViewNode;

@DoricPlugin(name = "BxAvatarView")
public class DoricBxAvatarViewNode extends ViewNode<BxAvatarView> {
    public DoricBxAvatarViewNode(DoricContext context) {
        super(context);
        AppMethodBeat.i(55931);

        // The table is allocated empty here; entries come only from initSizes.
        sizes = new SparseArray<>();
        AppMethodBeat.o(55931);
    }

    @Override
    public void blend(BxAvatarView view, String propName, JSValue propValue) {
        AppMethodBeat.i(55948);
        // Every property goes through applyAvatarProperty, which also decides whether the base
        // ViewNode sees it.
        applyAvatarProperty(view, propName, propValue);
        AppMethodBeat.o(55948);
    }

    @Override
    public BxAvatarView build() {
        AppMethodBeat.i(55949);
        BxAvatarView avatarView = createAvatarView();
        AppMethodBeat.o(55949);
        return avatarView;
    }

    public void applyAvatarProperty(BxAvatarView view, String propName, JSValue propValue) {
        if (PatchDispatcher.dispatch(new Object[]{view, propName, propValue}, this, false, 3653, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(55938);
        // "size", "avatar" and "avatarFrame" break out without reaching the base blend.
        // "statusSmallSize", "iconAndStatus" and all other names end in super.blend.
        switch (propName) {
            case "size":
                if (propValue.isNumber()) {
                    // For example, 60 maps to Size(60), while 100, which is not in the table, maps
                    // to the default Size(44).
                    view.setSize(getSize(propValue.asNumber().toInt()).size);
                }
                break;
            case "avatar":
                if (propValue.isString()) {
                    view.setAvatar(propValue.asString().value());
                }
                break;
            case "avatarFrame":
                if (propValue.isString()) {
                    view.setAvatarFrame(propValue.asString().value());
                }
                break;
            case "statusSmallSize":
                if (propValue.isBoolean()) {
                    view.setStatusSmallSize(propValue.asBoolean().value());
                }
                // falls through to the online status handling and the default blend
            case "iconAndStatus":
                // A string is taken as a status icon. A number selects an online status: 1 gives
                // 1, 0 gives 0, and any other number, such as 5, gives 2. When reached by falling
                // through from "statusSmallSize", the value is a boolean, so neither branch runs.
                if (propValue.isString()) {
                    view.setStatusIcon(propValue.asString().value());
                } else if (propValue.isNumber()) {
                    int status = propValue.asNumber().toInt();
                    if (status == 1) {
                        ((BxAvatarView) getView()).setOnlineStatus(true, 1);
                    } else if (status == 0) {
                        ((BxAvatarView) getView()).setOnlineStatus(true, 0);
                    } else {
                        ((BxAvatarView) getView()).setOnlineStatus(true, 2);
                    }
                }
            default:
                super.blend(view, propName, propValue);
        }
        AppMethodBeat.o(55938);
    }

    public BxAvatarView createAvatarView() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3653, 0);
        if (result.isSupported) {
            return (BxAvatarView) result.result;
        }
        AppMethodBeat.i(55933);
        // The size table is filled before the widget exists, so later "size" blends find the
        // listed sizes. Each build puts the same keys again, replacing the earlier entries.
        initSizes();
        BxAvatarView avatarView = new BxAvatarView(getContext());
        // The widget starts with the default style and a small, enabled status indicator; the
        // "statusSmallSize" property can change the size later.
        avatarView.applyDefaultStyle(true);
        avatarView.setStatusSmallSize(true)
                .setStatusEnabled(true);
        AppMethodBeat.o(55933);
        return avatarView;
    }

    /**
     * Keyed by the requested size, and each value holds that same number, so the table only
     * decides which sizes are accepted as given.
     */
    public SparseArray<Size> sizes;

    public final void initSizes() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3653, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(55943);

        sizes.put(88, new Size(88));
        sizes.put(72, new Size(72));
        sizes.put(70, new Size(70));
        sizes.put(60, new Size(60));
        sizes.put(54, new Size(54));
        sizes.put(50, new Size(50));
        sizes.put(48, new Size(48));
        sizes.put(44, new Size(44));
        sizes.put(40, new Size(40));
        sizes.put(32, new Size(32));
        sizes.put(30, new Size(30));
        sizes.put(24, new Size(24));
        sizes.put(20, new Size(20));

        AppMethodBeat.o(55943);
    }

    public final Size getSize(int size) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(size)}, this, false, 3653, 2);
        if (result.isSupported) {
            return (Size) result.result;
        }
        AppMethodBeat.i(55940);
        // Returns the stored entry for a listed size; for any other size it returns a new
        // Size(44), made afresh on each call.
        Size s = sizes.get(size, new Size(44));
        AppMethodBeat.o(55940);
        return s;
    }

    @DoricMethod
    public void setOnlineStatus(JSObject args, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{args, promise}, this, false, 3653, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(55944);
        if (args != null) {
            JSValue onlineStatusValue = args.get("iconAndStatus");
            if (onlineStatusValue != null) {
                if (onlineStatusValue.isString()) {
                    ((BxAvatarView) getView()).setStatusIcon(onlineStatusValue.asString().value());
                } else if (onlineStatusValue.isNumber()) {
                        int status = onlineStatusValue.asNumber().toInt();
                    if (status == 1) {
                        ((BxAvatarView) getView()).setOnlineStatus(true, 1);
                    } else if (status == 0) {
                        ((BxAvatarView) getView()).setOnlineStatus(true, 0);
                    } else {
                        ((BxAvatarView) getView()).setOnlineStatus(true, 2);
                    }
                }
            }
        }
        promise.resolve();
        AppMethodBeat.o(55944);
    }

    @DoricMethod
    public void loadAvatar(JSObject args, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{args, promise}, this, false, 3653, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(55945);
        if (args != null) {
            JSValue avatarValue = args.get("avatar");
            if (avatarValue != null && avatarValue.isString()) {
                ((BxAvatarView) getView()).setAvatar(avatarValue.asString().value());
            }
        }
        promise.resolve();
        AppMethodBeat.o(55945);
    }

    @DoricMethod
    public void loadAvatarFrame(JSObject args, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{args, promise}, this, false, 3653, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(55946);
        if (args != null) {
            JSValue avatarValue = args.get("avatarFrame");
            if (avatarValue != null && avatarValue.isString()) {
                ((BxAvatarView) getView()).setAvatarFrame(avatarValue.asString().value());
            }
        }
        promise.resolve();
        AppMethodBeat.o(55946);
    }

    /**
     * The value type stored in the sizes table and read through its size field.
     */
    public static class Size implements Serializable {
        public int size;

        public Size(int size) {
            this.size = size;
        }
    }
}
