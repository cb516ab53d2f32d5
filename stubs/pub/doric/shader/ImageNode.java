package pub.doric.shader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.midatix.jscore.JSValue;

import pub.doric.DoricContext;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class ImageNode extends ViewNode<ImageView> {
    public ImageNode(DoricContext doricContext) {
        super(doricContext);
    }

    @Override
    protected ImageView build() {
        return new ImageView(getContext());
    }

    @Override
    protected void blend(ImageView view, String name, JSValue prop) {
        switch (name) {
            case "imageUrl":
                if (prop.isString()) {
                    Glide.with(view).load(prop.asString().value()).into(view);
                }
                break;
            case "imageBase64":
                if (prop.isString()) {
                    String data = prop.asString().value();
                    int comma = data.indexOf(',');
                    byte[] bytes = Base64.decode(comma >= 0 ? data.substring(comma + 1) : data, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    view.setImageBitmap(bitmap);
                }
                break;
            case "scaleType":
                if (prop.isNumber()) {
                    int type = prop.asNumber().toInt();
                    view.setScaleType(type == 1 ? ImageView.ScaleType.FIT_CENTER
                            : type == 2 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
                }
                break;
            default:
                super.blend(view, name, prop);
                break;
        }
    }
}
