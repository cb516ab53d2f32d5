package app.scheme;

import android.widget.ImageView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import app.bridge.ImageLoader2;

import app.imageloader.ImageManager;

import app.imageconfig.ImageOptions;

public class ImageLoaderImpl implements ImageLoader2 {

    public ImageLoaderImpl() {
    }

    @Override
    public void loadImage(ImageView imageView, String imagePath, int placeHolderImgRes) {
        if (PatchDispatcher.dispatch(new Object[]{imageView, imagePath, new Integer(placeHolderImgRes)}, this, false, 1985, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145689);
        ImageManager.getInstance().loadWithPlaceholder(imagePath, imageView, ImageOptions.DEFAULT);
        AppMethodBeat.o(145689);
    }
}
