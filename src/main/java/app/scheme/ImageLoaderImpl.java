/*
 * Implements the bridge ImageLoader by passing each loadImage call to the ImageLoader2 singleton
 * after PatchDispatcher has had the chance to handle it.
 */
package app.scheme;

import android.widget.ImageView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import app.bridge.ImageLoader;

public class ImageLoaderImpl implements ImageLoader {

    public ImageLoaderImpl() {
    }

    @Override
    public void loadImage(ImageView imageView, String imagePath, int placeHolderImgRes) {
        if (PatchDispatcher.dispatch(new Object[]{imageView, imagePath, new Integer(placeHolderImgRes)}, this, false, 1985, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145689);
        // The argument order differs from this method's own: the path comes first, then the view,
        // then the placeholder resource.
        app.media4.ImageLoader2.getInstance().loadWithPlaceholder(imagePath, imageView, placeHolderImgRes);
        AppMethodBeat.o(145689);
    }
}
