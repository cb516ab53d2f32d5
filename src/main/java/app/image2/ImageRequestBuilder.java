/*
 * Adapts an inherited request-options base so that every chained call returns ImageRequestBuilder
 * instead of the base type. Each option has two entry points: a public typed method that runs the
 * inherited logic through an explicit super call and casts its result, and an override of that
 * inherited method that only forwards to the typed one. A call made through a RequestOptionsBase
 * reference dispatches to the override here, moves to the typed method, and reaches the superclass
 * exactly once. Every method body sits between AppMethodBeat.i and AppMethodBeat.o calls that
 * carry the same integer for that method.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bx.soraka.trace.core.AppMethodBeat;

import load.DensityKt;
import load.SessionEventManager;
import load.SignatureKey;

import cache.CacheStrategy;

import request.RequestOptionsBase;
import request.RequestOptionsImpl;

/**
 * Being final guarantees that the runtime class of this is exactly ImageRequestBuilder, so casts
 * of results that are the receiver itself cannot fail. Cloneable matters only if Object.clone is
 * reached, which throws CloneNotSupportedException for classes without it.
 */
public final class ImageRequestBuilder extends RequestOptionsImpl implements Cloneable {
    @CheckResult
    @NonNull
    public ImageRequestBuilder applyOptions(@NonNull RequestOptionsBase<?> options) {
        AppMethodBeat.i(17290);
        // The super call is bound non-virtually, so it runs the inherited apply and not the apply
        // override below. Calling apply on this would dispatch to that override, return here, and
        // recurse until the stack overflows.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.apply(options);
        AppMethodBeat.o(17290);
        return imageRequestBuilder;
    }

    @NonNull
    public ImageRequestBuilder copyRequest() {
        AppMethodBeat.i(17292);
        // The cast succeeds only when the inherited copy returns an object whose runtime class is
        // ImageRequestBuilder; any other class throws ClassCastException here. Unlike most typed
        // methods, this one carries no @CheckResult.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.copyAsBaseRequest();
        AppMethodBeat.o(17292);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder autoCloneRequest() {
        // Reached both directly and through autoCloneOverride, which forwards here. Either path
        // calls the inherited autoCloneOverride once through super.
        AppMethodBeat.i(17264);
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.autoCloneOverride();
        AppMethodBeat.o(17264);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder lockRequest() {
        // lockOverride forwards here, so both names run the same single inherited lock step.
        AppMethodBeat.i(17276);
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.lockOverride();
        AppMethodBeat.o(17276);
        return imageRequestBuilder;
    }

    @CheckResult
    public ImageRequestBuilder duplicateRequest() {
        AppMethodBeat.i(17241);
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.duplicateOverride();
        AppMethodBeat.o(17241);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setResourceClass(@NonNull Class<?> resourceClass) {
        AppMethodBeat.i(17244);
        // Takes a wildcard Class, while the resourceClassOverride entry below takes a raw Class.
        // Both reach the same inherited call.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.resourceClassOverride(resourceClass);
        AppMethodBeat.o(17244);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setDiskCacheStrategy(@NonNull CacheStrategy strategy) {
        AppMethodBeat.i(17213);
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.diskCacheOverride(strategy);
        AppMethodBeat.o(17213);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        AppMethodBeat.i(17258);
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.downsampleOverride(strategy);
        AppMethodBeat.o(17258);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setPlaceholderId(@DrawableRes int resourceId) {
        AppMethodBeat.i(17230);
        // An int resource id goes straight to the superclass; no check is made here that it names
        // a drawable beyond the @DrawableRes lint hint.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.placeholderIdOverride(resourceId);
        AppMethodBeat.o(17230);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setPlaceholderDrawable(@Nullable Drawable drawable) {
        AppMethodBeat.i(17229);
        // A null drawable is allowed by @Nullable and is passed on unchanged; this method does not
        // test it.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.placeholderOverride(drawable);
        AppMethodBeat.o(17229);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder dontAnimateRequest() {
        AppMethodBeat.i(17269);
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.dontAnimateOverride();
        AppMethodBeat.o(17269);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        AppMethodBeat.i(17253);
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.decodeFormatOverride(decodeFormat);
        AppMethodBeat.o(17253);
        return imageRequestBuilder;
    }

    @NonNull
    public ImageRequestBuilder finishOptions() {
        AppMethodBeat.i(17291);
        // The value returned by super.finishRequest is discarded. The method always returns the
        // receiver, never a copy, even if the inherited step builds a new object.
        super.finishRequest();
        ImageRequestBuilder imageRequestBuilder = this;
        AppMethodBeat.o(17291);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder copyWithoutTransition() {
        AppMethodBeat.i(17262);
        // Reached directly or from copyAsBaseTransition. The cast depends on the inherited copy
        // keeping the runtime class.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.copyAsBaseTransition();
        AppMethodBeat.o(17262);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder copyWithoutCrossFade() {
        AppMethodBeat.i(17271);
        // Follows the same pattern as the transition copy: copyAsBaseCrossFade forwards here, and
        // this calls the inherited version once through super.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.copyAsBaseCrossFade();
        AppMethodBeat.o(17271);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder copyWithoutCenterCrop() {
        AppMethodBeat.i(17267);
        // copyAsBaseCenterCrop forwards here; the super call prevents the two from calling each
        // other in a loop.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.copyAsBaseCenterCrop();
        AppMethodBeat.o(17267);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setOverrideDimension(int dimen) {
        AppMethodBeat.i(17238);
        // The single int is forwarded unchanged. How it maps to width and height is decided by the
        // inherited overrideDimension, not here.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.overrideDimension(dimen);
        AppMethodBeat.o(17238);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setOverrideSize(int width, int height) {
        AppMethodBeat.i(17237);
        // Arguments keep their order, so setOverrideSize(200, 100) passes width 200 and height 100
        // to the superclass.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.overrideSize(width, height);
        AppMethodBeat.o(17237);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setFallbackId(@DrawableRes int fallbackId) {
        AppMethodBeat.i(17221);
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.fallbackIdOverride(fallbackId);
        AppMethodBeat.o(17221);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setFallbackDrawable(@Nullable Drawable fallbackDrawable) {
        AppMethodBeat.i(17218);
        // Like the placeholder drawable, a null fallback is passed through as is.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.fallbackDrawableOverride(fallbackDrawable);
        AppMethodBeat.o(17218);
        return imageRequestBuilder;
    }

    @Override
    @NonNull
    public RequestOptionsBase finishRequest() {
        AppMethodBeat.i(17296);
        // The return type widens to RequestOptionsBase while the object stays the receiver. Path:
        // finishRequest here, then finishOptions, then super.finishRequest, giving exactly one
        // inherited call.
        ImageRequestBuilder finishOptions = finishOptions();
        AppMethodBeat.o(17296);
        return finishOptions;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setPriority(@NonNull Priority priority) {
        AppMethodBeat.i(17215);
        // priorityOverride forwards here, so a Priority set through either name takes the same
        // route.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.priorityOverride(priority);
        AppMethodBeat.o(17215);
        return imageRequestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase copyAsBaseTransition() {
        AppMethodBeat.i(17323);
        // The transition-free copy is built by copyWithoutTransition; this override only widens
        // its return type.
        ImageRequestBuilder copyWithoutTransition = copyWithoutTransition();
        AppMethodBeat.o(17323);
        return copyWithoutTransition;
    }

    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder setOption(@NonNull SessionEventManager<Y> option, @NonNull Y option2) {
        AppMethodBeat.i(17243);
        // The type parameter Y ties the value to its key at compile time, so setOption(key, value)
        // with a mismatched value does not compile. The raw optionOverride below skips that check.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.optionOverride(option, option2);
        AppMethodBeat.o(17243);
        return imageRequestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase copyAsBaseCrossFade() {
        AppMethodBeat.i(17315);
        ImageRequestBuilder copyWithoutCrossFade = copyWithoutCrossFade();
        AppMethodBeat.o(17315);
        return copyWithoutCrossFade;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setSignature(@NonNull SignatureKey key) {
        AppMethodBeat.i(17239);
        // signatureOverride forwards here; the key is handed to the superclass unchanged.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.signatureOverride(key);
        AppMethodBeat.o(17239);
        return imageRequestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase copyAsBaseCenterCrop() {
        AppMethodBeat.i(17319);
        ImageRequestBuilder copyWithoutCenterCrop = copyWithoutCenterCrop();
        AppMethodBeat.o(17319);
        return copyWithoutCenterCrop;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setSizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        AppMethodBeat.i(17204);
        // @FloatRange is only a lint hint, so no range check happens here: 0.5f is forwarded as
        // is, and so would 2.0f be.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.sizeMultiplierOverride(sizeMultiplier);
        AppMethodBeat.o(17204);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setUseAnimation(boolean userAnimation) {
        AppMethodBeat.i(17234);
        // animationOverride forwards here. dontAnimateRequest is a separate path through a
        // different inherited method.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.animationOverride(userAnimation);
        AppMethodBeat.o(17234);
        return imageRequestBuilder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setTransformation(@NonNull DensityKt<Bitmap> transformation) {
        AppMethodBeat.i(17278);
        // Takes one Bitmap transformation. transformationOverride accepts a raw DensityKt and
        // forwards it here through an unchecked conversion.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.transformationOverride(transformation);
        AppMethodBeat.o(17278);
        return imageRequestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase apply(@NonNull RequestOptionsBase options) {
        AppMethodBeat.i(17297);
        // A caller holding only a RequestOptionsBase still gets back an ImageRequestBuilder at
        // runtime, because applyOptions returns the cast inherited result.
        ImageRequestBuilder applyOptions = applyOptions(options);
        AppMethodBeat.o(17297);
        return applyOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase overrideDimension(int dimen) {
        AppMethodBeat.i(17342);
        ImageRequestBuilder overrideDimension = setOverrideDimension(dimen);
        AppMethodBeat.o(17342);
        return overrideDimension;
    }

    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestBuilder setTransformations(@NonNull DensityKt<Bitmap>... transformations) {
        AppMethodBeat.i(17280);
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.transformationsOverride(transformations);
        AppMethodBeat.o(17280);
        return imageRequestBuilder;
    }

    @Override
    @NonNull
    public RequestOptionsBase copyAsBaseRequest() {
        AppMethodBeat.i(17294);
        // copyAsBaseRequest and copyRequest run the same single inherited copy, whichever name is
        // called.
        ImageRequestBuilder copyRequest = copyRequest();
        AppMethodBeat.o(17294);
        return copyRequest;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase overrideSize(int width, int height) {
        AppMethodBeat.i(17343);
        // Both names end in super.overrideSize with width and height in the given order.
        ImageRequestBuilder overrideSize = setOverrideSize(width, height);
        AppMethodBeat.o(17343);
        return overrideSize;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder setRetainCache(boolean retainCache) {
        AppMethodBeat.i(17209);
        // The boolean is forwarded unchanged; true and false take the same path.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.retainCacheOverride(retainCache);
        AppMethodBeat.o(17209);
        return imageRequestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase autoCloneOverride() {
        AppMethodBeat.i(17321);
        ImageRequestBuilder autoCloneRequest = autoCloneRequest();
        AppMethodBeat.o(17321);
        return autoCloneRequest;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase fallbackIdOverride(@DrawableRes int resId) {
        AppMethodBeat.i(17351);
        ImageRequestBuilder fallbackId = setFallbackId(resId);
        AppMethodBeat.o(17351);
        return fallbackId;
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(17359);
        // clone() and duplicateOverride() both return the result of duplicateRequest, so they
        // produce the same kind of duplicate. CloneNotSupportedException is declared, but this
        // body calls nothing that declares it.
        ImageRequestBuilder duplicateRequest = duplicateRequest();
        AppMethodBeat.o(17359);
        return duplicateRequest;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase fallbackDrawableOverride(@Nullable Drawable drawable) {
        AppMethodBeat.i(17352);
        ImageRequestBuilder fallbackDrawable = setFallbackDrawable(drawable);
        AppMethodBeat.o(17352);
        return fallbackDrawable;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase priorityOverride(@NonNull Priority priority) {
        AppMethodBeat.i(17353);
        ImageRequestBuilder priority2 = setPriority(priority);
        AppMethodBeat.o(17353);
        return priority2;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase lockOverride() {
        AppMethodBeat.i(17309);
        ImageRequestBuilder lockRequest = lockRequest();
        AppMethodBeat.o(17309);
        return lockRequest;
    }

    @Override
    @CheckResult
    public RequestOptionsBase duplicateOverride() {
        AppMethodBeat.i(17340);
        ImageRequestBuilder duplicateRequest = duplicateRequest();
        AppMethodBeat.o(17340);
        return duplicateRequest;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase resourceClassOverride(@NonNull Class resourceClass) {
        AppMethodBeat.i(17338);
        ImageRequestBuilder resourceClass2 = setResourceClass(resourceClass);
        AppMethodBeat.o(17338);
        return resourceClass2;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase optionOverride(@NonNull SessionEventManager key, @NonNull Object value) {
        AppMethodBeat.i(17339);
        // The raw key and Object value are passed to the generic setOption as an unchecked call.
        // The compiler does not check the value against the key's type, so a mismatch shows up
        // only where the value is later read.
        ImageRequestBuilder option = setOption(key, value);
        AppMethodBeat.o(17339);
        return option;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase diskCacheOverride(@NonNull CacheStrategy strategy) {
        AppMethodBeat.i(17354);
        // Worked path: base.diskCacheOverride(s) on an ImageRequestBuilder dispatches here, calls
        // setDiskCacheStrategy(s), which calls super.diskCacheOverride(s) once and casts the
        // result back.
        ImageRequestBuilder diskCacheStrategy = setDiskCacheStrategy(strategy);
        AppMethodBeat.o(17354);
        return diskCacheStrategy;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase signatureOverride(@NonNull SignatureKey key) {
        AppMethodBeat.i(17341);
        ImageRequestBuilder signature = setSignature(key);
        AppMethodBeat.o(17341);
        return signature;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase downsampleOverride(@NonNull DownsampleStrategy strategy) {
        AppMethodBeat.i(17325);
        ImageRequestBuilder downsampleStrategy = setDownsampleStrategy(strategy);
        AppMethodBeat.o(17325);
        return downsampleStrategy;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase sizeMultiplierOverride(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        AppMethodBeat.i(17358);
        // The float passes through two methods unchanged, from sizeMultiplierOverride to
        // setSizeMultiplier to the superclass, without a range check at either step.
        ImageRequestBuilder sizeMultiplier2 = setSizeMultiplier(sizeMultiplier);
        AppMethodBeat.o(17358);
        return sizeMultiplier2;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase placeholderIdOverride(@DrawableRes int resId) {
        AppMethodBeat.i(17346);
        ImageRequestBuilder placeholderId = setPlaceholderId(resId);
        AppMethodBeat.o(17346);
        return placeholderId;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase animationOverride(boolean userAnimation) {
        AppMethodBeat.i(17344);
        ImageRequestBuilder useAnimation = setUseAnimation(userAnimation);
        AppMethodBeat.o(17344);
        return useAnimation;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase placeholderOverride(@Nullable Drawable drawable) {
        AppMethodBeat.i(17347);
        ImageRequestBuilder placeholderDrawable = setPlaceholderDrawable(drawable);
        AppMethodBeat.o(17347);
        return placeholderDrawable;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase transformationOverride(@NonNull DensityKt transformation) {
        AppMethodBeat.i(17308);
        // The raw DensityKt goes to the setter that expects DensityKt<Bitmap>. This unchecked
        // conversion compiles, but a transformation of another resource type is not caught here.
        ImageRequestBuilder transformation2 = setTransformation(transformation);
        AppMethodBeat.o(17308);
        return transformation2;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase dontAnimateOverride() {
        AppMethodBeat.i(17317);
        ImageRequestBuilder dontAnimateRequest = dontAnimateRequest();
        AppMethodBeat.o(17317);
        return dontAnimateRequest;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase decodeFormatOverride(@NonNull DecodeFormat format) {
        AppMethodBeat.i(17328);
        ImageRequestBuilder decodeFormat = setDecodeFormat(format);
        AppMethodBeat.o(17328);
        return decodeFormat;
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public RequestOptionsBase transformationsOverride(@NonNull DensityKt[] transformations) {
        AppMethodBeat.i(17305);
        // An array passed where varargs are expected is used as the argument array itself, so
        // setTransformations receives this same array rather than a new one.
        ImageRequestBuilder transformations2 = setTransformations(transformations);
        AppMethodBeat.o(17305);
        return transformations2;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptionsBase retainCacheOverride(boolean retainCache) {
        AppMethodBeat.i(17356);
        // Last of the paired overrides: retainCacheOverride forwards to setRetainCache, which
        // alone calls the inherited retainCacheOverride.
        ImageRequestBuilder retainCache2 = setRetainCache(retainCache);
        AppMethodBeat.o(17356);
        return retainCache2;
    }
}
