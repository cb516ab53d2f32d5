/*
 * Glide bitmap transformation that crops an image into a circle and draws a ring border on it.
 * transform scales the source to fill a square whose side is the smaller requested dimension and
 * centres it. It paints a circular mask, draws the bitmap through it with SRC_IN, then strokes the
 * border just inside the edge. Border width and colour are fixed in the constructor and feed the
 * per-instance border paint, the disk cache key and equals, so instances with equal settings share
 * cached results.
 */
package com.zalvozo.songroom.util.imgload;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * <p> 圆图加边框 </p>
 *
 */

public class CircleBorderTransform extends BitmapTransformation {

    private static final String                    ID              = "com.zalvozo.personalroom.chatroom.util.imgload.CircleBorderTransform";
    /**
     * The disk cache key starts with this constant, followed by border width and color, so
     * changing ID changes the key for every image loaded with this transform.
     */
    private static final byte[]                    ID_BYTES        = ID.getBytes(Key.CHARSET);
    private static final Paint                     CIRCLE_CROP_SHAPE_PAINT;
    private static final Paint                     CIRCLE_CROP_BITMAP_PAINT;
    private static final int                       CIRCLE_CROP_PAINT_FLAGS        = Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG;

    private static final int                       PAINT_FLAGS     = Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG;
    /**
     * Per instance, because its colour and stroke width come from the constructor; the static
     * paints hold no per-instance settings.
     */
    private        Paint CIRCLE_BORDER_PAINT = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);


    private float mBorderWidth;

    private int mBorderColor;

    static {
        AppMethodBeat.i(24307);
        // Shared by all instances. The shape paint lays down the circle, and SRC_IN on the bitmap
        // paint keeps source pixels only where that circle was drawn.
        CIRCLE_CROP_SHAPE_PAINT = new Paint(CIRCLE_CROP_PAINT_FLAGS);
        CIRCLE_CROP_BITMAP_PAINT = new Paint(CIRCLE_CROP_PAINT_FLAGS);
        CIRCLE_CROP_BITMAP_PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        AppMethodBeat.o(24307);
    }

    /**
     * 构造方法
     *
     * @param borderWidth 边框宽度
     * @param borderColor 边框颜色
     */
    public CircleBorderTransform(float borderWidth, @ColorInt int borderColor) {
        super();
        AppMethodBeat.i(24289);
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
        CIRCLE_BORDER_PAINT.setColor(borderColor);
        CIRCLE_BORDER_PAINT.setStyle(Paint.Style.STROKE);
        CIRCLE_BORDER_PAINT.setStrokeWidth(borderWidth);
        AppMethodBeat.o(24289);
    }


    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        AppMethodBeat.i(24294);
        // Output is a minSide square whatever the requested aspect, and the circle's radius is
        // half of that side.
        int minSide = Math.min(outWidth, outHeight);
        float radius = ((float) minSide) / 2f;

        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();

        // max picks the scale that covers the square and crops the longer side. A 200x100 source
        // into 100x80 gives minSide 80 and scale max(0.4, 0.8) = 0.8, so the image is 160x80 with
        // left = -40 and top = 0.
        final float scale = Math.max(((float) minSide) / width, ((float) minSide) / height);
        //构建缩放后的宽高
        final float scaledWidth = scale * width;
        final float scaledHeight = scale * height;
        //构建居中的左、上值
        float left = (minSide - scaledWidth) / 2;
        float top = (minSide - scaledHeight) / 2;
        //构建图片的居中矩形
        RectF destRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // A source in a config without usable alpha is first redrawn into a pooled ARGB copy, so
        // the area outside the circle can be transparent.
        Bitmap safeToTransform = getAlphaSafeBitmap(pool, toTransform);
        Bitmap result = pool.get(minSide, minSide, getAlphaSafeConfig(toTransform));
        // Set explicitly because a bitmap reused from the pool may be flagged opaque, which would
        // lose the transparent corners.
        result.setHasAlpha(true);

        // Drawing runs under Glide's shared bitmap drawable lock. On a throw the lock is released
        // before rethrowing, otherwise after the try block.
        final Lock lock = TransformationUtils.getBitmapDrawableLock();
            lock.lock();
            try {
            Canvas canvas = new Canvas(result);
            canvas.drawCircle(radius, radius, radius, CIRCLE_CROP_SHAPE_PAINT);
            canvas.drawBitmap(safeToTransform, null, destRect, CIRCLE_CROP_BITMAP_PAINT);
            float cx = radius;
            float cy = radius;
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // whole ring inside the bitmap. For example, radius 40 with width 4 draws at 38,
            // spanning 36 to 40.
            canvas.drawCircle(cx, cy, radius - (mBorderWidth / 2), CIRCLE_BORDER_PAINT);
            clear(canvas);
        } catch (Throwable throwable) {
            lock.unlock();
            AppMethodBeat.o(24294);
            throw throwable;
        }
        lock.unlock();

        // Only a temporary copy made by getAlphaSafeBitmap goes back to the pool; the caller's
        // source bitmap is not put there.
        if (!safeToTransform.equals(toTransform)) {
            pool.put(safeToTransform);
        }
        AppMethodBeat.o(24294);
        return result;
    }

    private Bitmap getAlphaSafeBitmap(@NonNull BitmapPool pool, @NonNull Bitmap maybeAlphaSafe) {
        AppMethodBeat.i(24297);
        Bitmap.Config safeConfig = getAlphaSafeConfig(maybeAlphaSafe);
        // Returns the input itself when its config is already alpha-safe, which is how transform
        // tells a copy from the source.
        if (safeConfig.equals(maybeAlphaSafe.getConfig())) {
            AppMethodBeat.o(24297);
            return maybeAlphaSafe;
        }

        Bitmap argbBitmap = pool.get(maybeAlphaSafe.getWidth(), maybeAlphaSafe.getHeight(), safeConfig);
        new Canvas(argbBitmap).drawBitmap(maybeAlphaSafe, 0 /*left*/, 0 /*top*/, null /*paint*/);

        // The caller puts this new Bitmap back into the pool.
        AppMethodBeat.o(24297);
        return argbBitmap;
    }

    @NonNull
    private Bitmap.Config getAlphaSafeConfig(@NonNull Bitmap inBitmap) {
        AppMethodBeat.i(24298);
        // RGBA_F16 exists from API 26 and already carries alpha, so it is kept. Every other
        // config, including RGB_565, maps to ARGB_8888.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16.equals(inBitmap.getConfig())) {
            // RGBA_F16 already keeps alpha
            AppMethodBeat.o(24298);
            return Bitmap.Config.RGBA_F16;
        }

        AppMethodBeat.o(24298);
        return Bitmap.Config.ARGB_8888;
    }

    /**
     * Detaches the result bitmap so the canvas no longer refers to it after drawing.
     */
    private static void clear(Canvas canvas) {
        AppMethodBeat.i(24299);
        canvas.setBitmap(null);
        AppMethodBeat.o(24299);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        AppMethodBeat.i(24304);
        messageDigest.update(ID_BYTES);
        // The 8 bytes are 4 for the float width followed by 4 for the int colour, so a different
        // width or colour gives a different cache key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mBorderWidth).putInt(mBorderColor).array());
        AppMethodBeat.o(24304);
    }


    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(24301);
        if (!(o instanceof CircleBorderTransform)) {
            AppMethodBeat.o(24301);
            return false;
        }

        boolean isEqual = false;
        // hashCode is a constant, so this check passes for any two instances, and equality rests
        // only on width and colour.
        if (o.hashCode() == hashCode()) {
            CircleBorderTransform transform = (CircleBorderTransform) o;
            if (this.mBorderWidth == transform.mBorderWidth && this.mBorderColor == transform.mBorderColor) {
                isEqual = true;
            }
        }
        AppMethodBeat.o(24301);
        return isEqual;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(24302);
        AppMethodBeat.o(24302);
        // Every instance returns this same value, which keeps hashCode consistent with equals,
        // since equals compares only width and colour.
        return -1944187433;
    }
}
