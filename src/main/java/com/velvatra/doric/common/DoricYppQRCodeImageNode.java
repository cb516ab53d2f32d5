/*
 * Renders the text a script assigns as "qrString" into a QR code bitmap shown by an ImageView,
 * registered as the "QRCodeImage" plugin node. blend only stores the string, and build creates the
 * view. build also registers a one-shot global layout listener that, after the first layout, reads
 * the view size and calls createImage to draw the code. The string therefore has to be set before
 * that first layout for it to be drawn. Properties other than qrString go to ImageNode.
 */
package com.velvatra.doric.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSValue;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.Hashtable;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.ImageNode;
import pub.doric.utils.DoricUtils;

/**
 * QRCode组件
 */
@DoricPlugin(name = "QRCodeImage")
public class DoricYppQRCodeImageNode extends ImageNode {

    public DoricYppQRCodeImageNode(DoricContext context) {
        super(context);
    }

    /**
     * Text to encode, written by blend and read by the layout listener; it stays null until a
     * string value arrives.
     */
    private String qrString;

    /**
     * Returns null when the text is null or empty, or when the encoder throws WriterException;
     * otherwise it returns a w by h ARGB_8888 bitmap.
     */
    public static Bitmap createImage(String text, int w, int h) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{text, new Integer(w), new Integer(h)}, null, true, 3577, 2);
        if (patchResult.isSupported) {
            return (Bitmap) patchResult.result;
        }
        AppMethodBeat.i(121717);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(121717);
            return null;
        }
        try {

            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Error correction level H, the highest, with zero quiet-zone margin and the text
            // encoded as UTF-8.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);

            com.google.zxing.qrcode.QRCodeWriter qrWriter = new com.google.zxing.qrcode.QRCodeWriter();
            com.google.zxing.common.BitMatrix bitMatrix = qrWriter.encode(text, BarcodeFormat.QR_CODE, w, h, hints);
            // Row-major pixel buffer: the module at (x, y) lands at index y * w + x, so with w =
            // 200 the point (3, 2) is index 403.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Set modules become opaque black and all others opaque white, so the bitmap
                    // has no transparent pixels.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * w + x] = Color.BLACK;
                    } else {
                        pixels[y * w + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // The stride of w matches the row-major layout used to fill the buffer.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            AppMethodBeat.o(121717);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(121717);
        return null;
    }

    @Override
    public void blend(ImageView view, String name, JSValue value) {
        if (PatchDispatcher.dispatch(new Object[]{view, name, value}, this, false, 3577, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(121716);
        switch (name) {
            case "qrString":
                if (value.isString()) {
                    // Only string values are stored; other types leave the previous text in place.
                    qrString = value.asString().value();
                }
                break;
            default:
                super.blend(view, name, value);
                break;
        }
        AppMethodBeat.o(121716);
    }

    @Override
    public ImageView build() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3577, 0);
        if (patchResult.isSupported) {
            return (ImageView) patchResult.result;
        }
        AppMethodBeat.i(121714);

        final ImageView imageView = new AppCompatImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 3576, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(121710);
                // Removing the listener first makes the drawing happen once, on the first layout
                // only; later size changes do not redraw the code.
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = mView.getWidth();
                int h = mView.getHeight();
                // A view not yet measured, with width or height 0, falls back to a square whose
                // sides come from the screen width.
                if (w == 0 || h == 0) {
                    imageView.setImageBitmap(createImage(qrString, (int) DoricUtils.px2dp(DoricUtils.getScreenWidth()), (int) DoricUtils.px2dp(DoricUtils.getScreenWidth())));
                } else {
                    // Both measured sides pass through px2dp before being used as the encoder's
                    // pixel size.
                    imageView.setImageBitmap(createImage(qrString, (int) DoricUtils.px2dp(w), (int) DoricUtils.px2dp(h)));
                }
                AppMethodBeat.o(121710);
            }
        });
        AppMethodBeat.o(121714);
        return imageView;
    }
}
