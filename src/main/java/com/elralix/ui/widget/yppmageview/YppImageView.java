package com.elralix.ui.widget.yppmageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import app.image.DrawableCallback;

/**
 * An ImageView that loads a URL, Uri, file, resource id or drawable through Glide. The options
 * set on it (placeholder, error image, corners, circle shape, border, fade, size, caching) stay on
 * the view and apply to every later load, so a list item sets them and then calls load for each
 * row.
 */
public class YppImageView extends AppCompatImageView {

    /** The corner bits of {@link #corner(int, int)}. */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;
    public static final int CORNER_ALL = 15;

    /** The shape of {@link #shape(int)} that crops the image to a circle. */
    public static final int SHAPE_CIRCLE = 1;

    private int placeholderId;
    private Drawable placeholderDrawable;
    private int errorId;
    private int cornerRadius;
    private int cornerMask = CORNER_ALL;
    private int shape;
    private int borderWidth;
    private int borderColor = Color.WHITE;
    private boolean fade = true;
    private int fadeDuration = 300;
    private boolean centerCrop;
    private boolean asBitmap;
    private int width;
    private int height;
    private int loopCount;
    private int offsetMode;
    private RequestListener<Drawable> requestListener;
    private DrawableCallback drawableCallback;
    private final RequestOptions extraOptions = new RequestOptions();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF borderRect = new RectF();
    private final Path borderPath = new Path();

    public YppImageView(Context context) {
        super(context);
    }

    public YppImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YppImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YppImageView placeholder(int resId) {
        placeholderId = resId;
        placeholderDrawable = null;
        return this;
    }

    public YppImageView placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return this;
    }

    public YppImageView error(int resId) {
        errorId = resId;
        return this;
    }

    /** Rounds all four corners by radius px. */
    public YppImageView cornerRadius(int radius) {
        return corner(radius, CORNER_ALL);
    }

    /** Rounds the corners whose bits are set in corners (CORNER_*) by radius px. */
    public YppImageView corner(int radius, int corners) {
        cornerRadius = radius;
        cornerMask = corners;
        return this;
    }

    /**
     * Shows the image as a frame drawn over another image (an avatar frame): as it is, with no
     * shape, corners, border or fade.
     */
    public YppImageView asFrame() {
        shape = 0;
        cornerRadius = 0;
        borderWidth = 0;
        fade = false;
        return this;
    }

    /** How the image sits beside an online point: 1 keeps it offset from the point, 0 not. */
    public YppImageView offsetMode(int mode) {
        offsetMode = mode;
        return this;
    }

    public int getOffsetMode() {
        return offsetMode;
    }

    /** SHAPE_CIRCLE crops the image to a circle; any other value leaves it rectangular. */
    public YppImageView shape(int shape) {
        this.shape = shape;
        invalidate();
        return this;
    }

    /** A border of width px drawn over the image's outline, in the color resource (white for 0). */
    public YppImageView border(int width, int colorRes) {
        borderWidth = width;
        borderColor = colorRes == 0 ? Color.WHITE : ContextCompat.getColor(getContext(), colorRes);
        invalidate();
        return this;
    }

    public YppImageView fade(boolean fade) {
        this.fade = fade;
        return this;
    }

    /** The cross-fade from placeholder to image, in ms. */
    public YppImageView fadeDuration(int duration) {
        fadeDuration = duration;
        return this;
    }

    /** Crops the image to fill the view before corners or a circle are applied. */
    public YppImageView setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        return this;
    }

    /** Bitmap.class decodes a still image, also from an animated source. */
    public YppImageView asType(Class<?> type) {
        asBitmap = type == Bitmap.class;
        return this;
    }

    /** Decodes the image at width x height px instead of the view's size. */
    public YppImageView resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public YppImageView requestListener(RequestListener<Drawable> listener) {
        requestListener = listener;
        return this;
    }

    public YppImageView diskCacheStrategy(DiskCacheStrategy strategy) {
        extraOptions.diskCacheStrategy(strategy);
        return this;
    }

    public YppImageView skipMemoryCache(boolean skip) {
        extraOptions.skipMemoryCache(skip);
        return this;
    }

    /** Sets a Glide decoding option, such as the decode format. */
    public <T> YppImageView set(Option<T> option, T value) {
        extraOptions.set(option, value);
        return this;
    }

    /** Plays an animated image count times, then tells the drawable callback; 0 plays it as it says. */
    public YppImageView loopCount(int count) {
        loopCount = count;
        return this;
    }

    public void setDrawableCallback(DrawableCallback callback) {
        drawableCallback = callback;
    }

    /** Stops an animated image. */
    public void stop() {
        Drawable drawable = getDrawable();
        if (drawable instanceof android.graphics.drawable.Animatable) {
            ((android.graphics.drawable.Animatable) drawable).stop();
        }
    }

    /**
     * Loads a URL or path (String), Uri, File, resource id (Integer), Drawable or Bitmap. A null
     * or empty model shows the error image, or the placeholder when there is none.
     */
    public void load(@Nullable Object model) {
        if (model instanceof String && ((String) model).isEmpty()) {
            model = null;
        }
        RequestOptions options = new RequestOptions().apply(extraOptions);
        if (placeholderDrawable != null) {
            options = options.placeholder(placeholderDrawable);
        } else if (placeholderId != 0) {
            options = options.placeholder(placeholderId);
        }
        if (errorId != 0) {
            options = options.error(errorId).fallback(errorId);
        } else if (placeholderDrawable != null) {
            options = options.fallback(placeholderDrawable);
        } else if (placeholderId != 0) {
            options = options.fallback(placeholderId);
        }
        Transformation<Bitmap> transformation = transformation();
        if (transformation != null) {
            options = options.transform(transformation);
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        if (asBitmap) {
            RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap().apply(options);
            if (fade) {
                builder = builder.transition(BitmapTransitionOptions.withCrossFade(fadeDuration));
            }
            builder.load(model).into(this);
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(this).asDrawable().apply(options);
        if (fade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade(fadeDuration));
        }
        builder.listener(new Listener()).load(model).into(this);
    }

    private Transformation<Bitmap> transformation() {
        List<Transformation<Bitmap>> list = new ArrayList<>();
        if (centerCrop) {
            list.add(new CenterCrop());
        }
        if (shape == SHAPE_CIRCLE) {
            list.add(new CircleCrop());
        } else if (cornerRadius > 0 && cornerMask == CORNER_ALL) {
            list.add(new RoundedCorners(cornerRadius));
        } else if (cornerRadius > 0) {
            list.add(new GranularRoundedCorners(radius(CORNER_TOP_LEFT), radius(CORNER_TOP_RIGHT),
                    radius(CORNER_BOTTOM_RIGHT), radius(CORNER_BOTTOM_LEFT)));
        }
        if (list.isEmpty()) {
            return null;
        }
        if (list.size() == 1) {
            return list.get(0);
        }
        return new com.bumptech.glide.load.MultiTransformation<>(list);
    }

    private float radius(int corner) {
        return (cornerMask & corner) != 0 ? cornerRadius : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth <= 0) {
            return;
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        float half = borderWidth / 2f;
        borderRect.set(half, half, getWidth() - half, getHeight() - half);
        if (shape == SHAPE_CIRCLE) {
            canvas.drawOval(borderRect, borderPaint);
        } else if (cornerMask == CORNER_ALL) {
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
        } else {
            float tl = radius(CORNER_TOP_LEFT);
            float tr = radius(CORNER_TOP_RIGHT);
            float br = radius(CORNER_BOTTOM_RIGHT);
            float bl = radius(CORNER_BOTTOM_LEFT);
            borderPath.reset();
            borderPath.addRoundRect(borderRect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
            canvas.drawPath(borderPath, borderPaint);
        }
    }

    /** Passes the result on to the caller's listener and sets an animated image's loops. */
    private class Listener implements RequestListener<Drawable> {

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return requestListener != null && requestListener.onLoadFailed(e, model, target, isFirstResource);
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (resource instanceof GifDrawable && loopCount > 0) {
                final GifDrawable gif = (GifDrawable) resource;
                gif.setLoopCount(loopCount);
                gif.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        gif.unregisterAnimationCallback(this);
                        if (drawableCallback != null) {
                            drawableCallback.onDrawable(drawable);
                        }
                    }
                });
            }
            return requestListener != null && requestListener.onResourceReady(resource, model, target, dataSource, isFirstResource);
        }
    }
}
