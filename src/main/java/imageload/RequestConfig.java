/*
 * Turns a handful of image options into Glide RequestOptions. Builder collects the values, and
 * build copies them into a RequestConfig through the constructor. buildOptions then picks at most
 * one transformation by a fixed priority and adds the placeholder, error image and disk cache
 * strategy. Builder only has setters for placeholder, placeholderRes and cornerRadius, so the
 * other fields keep their defaults (null, false, 0) unless assigned directly.
 */
package imageload;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

public class RequestConfig {
    /**
     * When non-null this replaces every other shape option, and circleCrop, cornerRadius,
     * blurRadius and centerCrop are then ignored.
     */
    public Transformation<Bitmap> transformation;
    public boolean circleCrop;
    public int cornerRadius;
    public int blurRadius;
    public Object placeholder;
    /**
     * Used as the error image, not the loading placeholder, and only when above zero.
     */
    public int placeholderRes;
    /**
     * Applied as the disk cache strategy when non-null, while null keeps Glide's default.
     */
    public DiskCacheStrategy extraOption;
    public boolean centerCrop;

    public static RequestOptions buildRequestOptions(RequestConfig config) {
        AppMethodBeat.i(136325);
        RequestOptions requestOptions = config.buildOptions();
        AppMethodBeat.o(136325);
        return requestOptions;
    }

    public static Builder newBuilder() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 7657, 0);
        if (result.isSupported) {
            return (Builder) result.result;
        }
        AppMethodBeat.i(136323);
        Builder builder = new Builder();
        AppMethodBeat.o(136323);
        return builder;
    }

    @SuppressLint({"CheckResult"})
    public final RequestOptions buildOptions() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 7657, 1);
        if (result.isSupported) {
            return (RequestOptions) result.result;
        }
        AppMethodBeat.i(136324);
        RequestOptions options = new RequestOptions();
        if (this.transformation != null) {
            options.transform(this.transformation);
        } else {
            int radius = this.cornerRadius;
            // This branch is entered unless cornerRadius is positive and centerCrop is set
            // together; only that pair takes the else branch below.
            if (radius <= 0 || !this.centerCrop) {
                // Inside the branch the first match wins: circleCrop, then rounded corners, then
                // blur, then a plain centerCrop. For example, circleCrop with cornerRadius 8 and
                // centerCrop false gives only circleCrop. Likewise, cornerRadius 0 with blurRadius
                // 5 gives BlurTransformation(5).
                if (this.circleCrop) {
                    options.circleCrop();
                } else {
                    int corners = this.cornerRadius;
                    if (corners > 0) {
                        options.transform(new RoundedCorners(this.cornerRadius));
                    } else {
                        int blur = this.blurRadius;
                        if (blur > 0) {
                            options.transform(new BlurTransformation(blur));
                        } else if (this.centerCrop) {
                            options.transform(new CenterCrop());
                        }
                    }
                }
            } else {
                // For example, cornerRadius 8 with centerCrop true crops first and then rounds the
                // cropped bitmap, and this pair wins even over circleCrop.
                options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(this.cornerRadius)));
            }
        }
        if (this.placeholder != null) {
            // Only a Drawable or an Integer resource id is used, and any other placeholder type is
            // silently dropped.
            if (this.placeholder instanceof Drawable) {
                options.placeholder((Drawable) this.placeholder);
            } else if (this.placeholder instanceof Integer) {
                options.placeholder((Integer) this.placeholder);
            }
        }
        if (this.placeholderRes > 0) {
            options.error(this.placeholderRes);
        }
        if (this.extraOption != null) {
            options.diskCacheStrategy(this.extraOption);
        }
        AppMethodBeat.o(136324);
        return options;
    }

    /**
     * The fields are public, so callers can set transformation, circleCrop, blurRadius,
     * extraOption and centerCrop directly before build.
     */
    public static final class Builder {
        public Transformation<Bitmap> transformation;
        public boolean circleCrop;
        public int cornerRadius;
        public int blurRadius;
        public Object placeholder;
        public int placeholderRes;
        public DiskCacheStrategy extraOption;
        public boolean centerCrop;

        public Builder setPlaceholderRes(@DrawableRes int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        public Builder setPlaceholder(Object placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * Each call copies the current fields into a new RequestConfig, so later setter calls do
         * not change options already built.
         */
        public RequestOptions build() {
            PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 7656, 0);
            if (result.isSupported) {
                return (RequestOptions) result.result;
            }
            AppMethodBeat.i(136317);
            RequestConfig config = new RequestConfig(this);
            RequestOptions buildRequestOptions = RequestConfig.buildRequestOptions(config);
            AppMethodBeat.o(136317);
            return buildRequestOptions;
        }
    }

    public RequestConfig(Builder builder) {
        AppMethodBeat.i(136322);
        this.transformation = builder.transformation;
        this.circleCrop = builder.circleCrop;
        this.cornerRadius = builder.cornerRadius;
        this.blurRadius = builder.blurRadius;
        this.placeholder = builder.placeholder;
        this.placeholderRes = builder.placeholderRes;
        this.extraOption = builder.extraOption;
        this.centerCrop = builder.centerCrop;
        AppMethodBeat.o(136322);
    }
}
