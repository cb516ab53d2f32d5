/*
 * Binds script properties to a LuxAvatarView so a Doric script can show avatar images. build
 * creates the view with center-crop scaling and a rectangular shape. blend(JSObject) first applies
 * an optional placeholder drawable, then hands the arguments to the superclass. Per-property
 * updates arrive through blend(View, key, value), which forwards to applyProperty; that method
 * maps each known key to a view call and passes unknown keys back to the superclass.
 * placeHolderName carries the placeholder name from blend into getPlaceHolderDrawable.
 */
package app.lux;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSValue;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.widget.LuxAvatarView;

import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.ViewNode;
import pub.doric.utils.DoricLog;
import pub.doric.utils.DoricUtils;

@DoricPlugin(name = "LuxAvatarView")
public class LuxAvatarViewNode extends ViewNode {
    /**
     * Drawable resource name from the last "placeHolder" argument; null or empty means there is no
     * placeholder.
     */
    public String placeHolderName;

    public LuxAvatarViewNode(DoricContext doricContext) {
        super(doricContext);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void blend(View view, String key, JSValue value) {
        AppMethodBeat.i(29537);
        applyProperty((LuxAvatarView) view, key, value);
        AppMethodBeat.o(29537);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public View build() {
        AppMethodBeat.i(29538);
        LuxAvatarView view = createAvatarView();
        AppMethodBeat.o(29538);
        return view;
    }

    /**
     * Translates one script property into a view call. The key is first mapped to an index, where
     * 65535 means no known key and sends the property to super.blend. A value of the wrong script
     * type is ignored for every known key. Example: "isCircle" with true calls setCircle, and with
     * false calls setRect.
     */
    @SuppressLint({"CheckResult"})
    public void applyProperty(LuxAvatarView luxAvatarView, String key, JSValue value) {
        if (PatchDispatcher.dispatch(new Object[]{luxAvatarView, key, value}, this, false, 6929, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(29536);
        char c = 65535;
        switch (key) {
            case "scaleType":
                c = 0;
                break;
            case "border":
                c = 1;
                break;
            case "isFade":
                c = 2;
                break;
            case "imagePath":
                c = 3;
                break;
            case "imageRes":
                c = 4;
                break;
            case "imageUrl":
                c = 5;
                break;
            case "isCircle":
                c = 6;
                break;
            case "cornerRadius":
                c = 7;
                break;
        }
        switch (c) {
            case 0:
                // Scale codes: 1 gives FIT_CENTER, 2 gives CENTER_CROP, and any other number gives
                // FIT_XY.
                int intValue = value.asNumber().toInt();
                if (intValue != 1) {
                    if (intValue != 2) {
                        luxAvatarView.setScaleType(ImageView.ScaleType.FIT_XY);
                        break;
                    } else {
                        luxAvatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        break;
                    }
                } else {
                    luxAvatarView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
                }
            case 1:
                if (value.isObject()) {
                    // The width is treated as dp and converted to pixels, and the color is passed
                    // through as an int.
                    luxAvatarView.setBorderWidth(DoricUtils.dp2px(value.asObject().getProperty("width").asNumber().toFloat()));
                    luxAvatarView.setBorderColor(value.asObject().getProperty("color").asNumber().toInt());
                }
                break;
            case 2:
                if (value.isBoolean()) {
                    luxAvatarView.fade(value.asBoolean().value());
                    break;
                }
                break;
            case 3:
                if (value.isString()) {
                    luxAvatarView.load("file:///android_asset/" + value.asString().value());
                    break;
                } else {
                    AppMethodBeat.o(29536);
                    return;
                }
            case 4:
                if (value.isString()) {
                    // The name is lowercased and looked up as a drawable in the app package; an id
                    // of 0, meaning not found, leaves the view unchanged.
                    int id = getContext().getResources().getIdentifier(value.asString().value().toLowerCase(), "drawable", getDoricContext().getContext().getPackageName());
                    if (id > 0) {
                        luxAvatarView.load(id);
                        break;
                    }
                } else {
                    AppMethodBeat.o(29536);
                    return;
                }
                break;
            case 5:
                if (value.isString()) {
                    // The string is passed to load unchanged, unlike imagePath, which gets the
                    // asset prefix.
                    luxAvatarView.load(value.asString().value());
                    break;
                } else {
                    AppMethodBeat.o(29536);
                    return;
                }
            case 6:
                if (value.isBoolean()) {
                    if (value.asBoolean().value()) {
                        luxAvatarView.setCircle();
                        break;
                    } else {
                        luxAvatarView.setRect();
                        break;
                    }
                }
                break;
            case 7:
                if (value.isNumber()) {
                    luxAvatarView.cornerRadius(value.asNumber().toInt());
                    break;
                }
                break;
            default:
                super.blend(luxAvatarView, key, value);
                break;
        }
        AppMethodBeat.o(29536);
    }

    /**
     * Resolves placeHolderName to a drawable. It returns null when no name is set and the drawable
     * resource when the lowercased name matches one. Otherwise it logs an error and returns a
     * solid ColorDrawable, so a misspelled name still yields a visible placeholder.
     */
    public final Drawable getPlaceHolderDrawable() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 6929, 2);
        if (patchResult.isSupported) {
            return (Drawable) patchResult.result;
        }
        AppMethodBeat.i(29535);
        if (TextUtils.isEmpty(this.placeHolderName)) {
            AppMethodBeat.o(29535);
            return null;
        }
        Drawable drawable = null;
        int id = getContext().getResources().getIdentifier(this.placeHolderName.toLowerCase(), "drawable", getContext().getPackageName());
        if (id > 0) {
            drawable = getContext().getResources().getDrawable(id);
            AppMethodBeat.o(29535);
            return drawable;
        }
        DoricLog.e("LuxAvatarView: Cannot find PlaceHolder Drawable for " + this.placeHolderName);
        ColorDrawable drawable1 = new ColorDrawable(-7829368);
        AppMethodBeat.o(29535);
        return drawable1;
    }

    /**
     * Creates the view with CENTER_CROP and a rectangular shape, the defaults in effect until
     * scaleType or isCircle is blended.
     */
    @SuppressLint({"CheckResult"})
    public LuxAvatarView createAvatarView() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 6929, 0);
        if (patchResult.isSupported) {
            return (LuxAvatarView) patchResult.result;
        }
        AppMethodBeat.i(29533);
        LuxAvatarView avatarView = new LuxAvatarView(getContext());
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarView.setRect();
        AppMethodBeat.o(29533);
        return avatarView;
    }

    /**
     * Reads "placeHolder" before delegating to super.blend and applies it to mView, so the view
     * from build must already exist when this runs. A null doricArgs skips the placeholder but
     * still reaches super.blend.
     */
    @Override
    @SuppressLint({"CheckResult"})
    public void blend(JSObject doricArgs) {
        if (PatchDispatcher.dispatch(new Object[]{doricArgs}, this, false, 6929, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(29534);
        if (doricArgs != null) {
            JSValue placeHolder = doricArgs.getProperty("placeHolder");
            if (placeHolder.isString()) {
                this.placeHolderName = placeHolder.asString().value();
                ((LuxAvatarView) this.mView).placeholder(getPlaceHolderDrawable());
            }
        }
        super.blend(doricArgs);
        AppMethodBeat.o(29534);
    }
}
