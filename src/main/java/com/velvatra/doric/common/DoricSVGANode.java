package com.velvatra.doric.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.midatix.jscore.JSValue;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.ViewNode;

/**
 * An animation's place in a page: shows the animation's still frame ("placeholder" url) until
 * the animation (played by the app's animation views) takes over.
 */
@DoricPlugin(name = "SVGA")
public class DoricSVGANode extends ViewNode<ImageView> {

    public DoricSVGANode(DoricContext doricContext) {
        super(doricContext);
    }

    @Override
    public ImageView build() {
        return new ImageView(getContext());
    }

    @Override
    public void blend(ImageView view, String name, JSValue prop) {
        if ("placeholder".equals(name) && prop.isString()) {
            Glide.with(view).load(prop.asString().value()).into(view);
        } else {
            super.blend(view, name, prop);
        }
    }
}
