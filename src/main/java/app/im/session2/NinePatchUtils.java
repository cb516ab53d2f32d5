package app.im.session2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Chat bubble pictures (a theme's bubble image) as stretchable nine-patch drawables.
 */
public final class NinePatchUtils {

    private NinePatchUtils() {
    }

    /** The picture flipped left to right (the received side's bubble). */
    public static Bitmap mirrorBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1f, 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The picture as a nine-patch that stretches its middle (inside the padding's edges) and keeps
     * the padding as the content padding.
     */
    public static NinePatchDrawable createNinePatch(Context context, Bitmap bitmap, Rect padding) {
        Rect pad = padding == null ? new Rect() : padding;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int left = Math.min(Math.max(pad.left, 0), w - 1);
        int right = Math.max(Math.min(w - pad.right, w), left + 1);
        int top = Math.min(Math.max(pad.top, 0), h - 1);
        int bottom = Math.max(Math.min(h - pad.bottom, h), top + 1);
        // The serialized Res_png_9patch chunk: one stretch range each way, nine colour cells.
        ByteBuffer chunk = ByteBuffer.allocate(32 + 2 * 4 + 2 * 4 + 9 * 4).order(ByteOrder.nativeOrder());
        chunk.put((byte) 1);
        chunk.put((byte) 2);
        chunk.put((byte) 2);
        chunk.put((byte) 9);
        chunk.putInt(0);
        chunk.putInt(0);
        chunk.putInt(pad.left);
        chunk.putInt(pad.right);
        chunk.putInt(pad.top);
        chunk.putInt(pad.bottom);
        chunk.putInt(0);
        chunk.putInt(left);
        chunk.putInt(right);
        chunk.putInt(top);
        chunk.putInt(bottom);
        for (int i = 0; i < 9; i++) {
            chunk.putInt(1);
        }
        return new NinePatchDrawable(context.getResources(), bitmap, chunk.array(), pad, null);
    }
}
