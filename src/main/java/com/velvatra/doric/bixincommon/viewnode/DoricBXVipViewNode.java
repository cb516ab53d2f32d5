/*
 * Renders a member badge as an image inside a Doric page. build creates the view through
 * createImageView. blend reads the "vipInfo" object, turns its vipStatus and vipLevel into ints
 * with toInt, and hands both to VipIconHelper to choose and set the icon. Every property, vipInfo
 * included, then also goes to the base ViewNode blend.
 */
package com.velvatra.doric.bixincommon.viewnode;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSValue;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import vip.VipIconHelper;

import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.ViewNode;

@DoricPlugin(name = "BXVipView")
public class DoricBXVipViewNode extends ViewNode<ImageView> {
    public DoricBXVipViewNode(DoricContext context) {
        super(context);
    }

    @Override
    public ImageView build() {
        AppMethodBeat.i(55921);
        ImageView imageView = createImageView();
        AppMethodBeat.o(55921);
        return imageView;
    }

    /**
     * Accepts a JS string or number; any other kind, or an empty string, gives 0. A non-empty
     * string has to be a plain base-ten integer such as "3", because Integer.parseInt throws on
     * anything else. A number goes through asNumber().toInt().
     */
    public final int toInt(JSValue jsValue) {
        // When the dispatcher reports the call as supported, its result is returned and the body
        // below does not run.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{jsValue}, this, false, 3651, 2);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(55918);
        int value = 0;
        if (jsValue.isString()) {
            String str = jsValue.asString().toString();
            if (str.length() > 0) {
                value = Integer.parseInt(str);
            }
        } else if (jsValue.isNumber()) {
            value = jsValue.asNumber().toInt();
        }
        AppMethodBeat.o(55918);
        return value;
    }

    @Override
    public void blend(ImageView view, String propName, JSValue propValue) {
        if (PatchDispatcher.dispatch(new Object[]{view, propName, propValue}, this, false, 3651, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(55916);
        switch (propName) {
            case "vipInfo":
                if (propValue.isObject()) {
                    JSObject vipInfo = propValue.asObject();
                    int vipStatus = toInt(vipInfo.get("vipStatus"));
                    int vipLevel = toInt(vipInfo.get("vipLevel"));

                    // getVipIcon takes the level first and the status second, the reverse of the
                    // order in which they are read above.
                    VipIconHelper.setVipIcon(view, VipIconHelper.getVipIcon(vipLevel, vipStatus));
                }
                break;
            default:
                break;

        }
        // This runs after the switch for every property name, so vipInfo and all names the switch
        // ignores still reach the base class.
        super.blend(view, propName, propValue);
        AppMethodBeat.o(55916);
    }

    public ImageView createImageView() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3651, 0);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        AppMethodBeat.i(55914);
        ImageView imageView = new AppCompatImageView(getContext()) {
            @Override
            public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The override adds only the dispatch check and the trace markers around the
                // normal measurement.
                if (PatchDispatcher.dispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, false, 3650, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(55908);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                AppMethodBeat.o(55908);
            }
        };
        // CENTER_CROP fills the view and trims any overflow. adjustViewBounds lets the view resize
        // to the drawable's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        AppMethodBeat.o(55914);
        return imageView;
    }


}
