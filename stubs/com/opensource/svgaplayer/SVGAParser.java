// Stand-in for the SVGA animation player's parser (its library is not served from a registry here):
// it holds the context the animations would be decoded with.
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser {
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext();
    }
}
