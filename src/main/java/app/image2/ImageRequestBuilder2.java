/*
 * Wraps a generic base request builder so that each chained option returns ImageRequestBuilder2
 * instead of a base type. Every method is bracketed by AppMethodBeat.i and AppMethodBeat.o, which
 * share one numeric id per method. The typed public methods, such as setPriority or loadUri, reach
 * the base implementation explicitly through super. The overrides of the base's short-named
 * methods (e0, L0, k and the rest) route back into those typed methods. Because the typed methods
 * always use super rather than virtual dispatch, the path from override to typed method to base
 * ends in the base and does not loop. Some typed methods cast the base's return value, while
 * others ignore it and return this.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bx.soraka.trace.core.AppMethodBeat;

import g4.i_2;

import j4.j_2;

import java.io.File;

/**
 * Typed request builder: every option call is forwarded to the base builder and
 * wrapped in method tracing, returning this builder type for chaining.
 */
public class ImageRequestBuilder2<TranscodeType> extends d4.g_2<TranscodeType> implements Cloneable {

    /**
     * Passes all four arguments unchanged to the base constructor. This subclass declares no
     * fields of its own, so every option set through it lives in the base builder.
     */
    public ImageRequestBuilder2(@NonNull d4.c glide, @NonNull d4.h_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a builder for a new transcode class from an existing builder named other. asFile uses
     * this with File.class and passes the current builder as other.
     */
    public ImageRequestBuilder2(@NonNull Class<TranscodeType> transcodeClass, @NonNull d4.g_2<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Casts the result of super.d0 back to this type. The cast holds only if the base returns an
     * ImageRequestBuilder2; any other type would throw ClassCastException at runtime. The d0
     * override further down calls this method, and this method calls super.d0, so the pair does
     * not recurse.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<TranscodeType> loadDrawable(@Nullable Drawable drawable) {
        AppMethodBeat.i(17378);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.d0(drawable);
        AppMethodBeat.o(17378);
        return imageRequestBuilder2;
    }

    // Builds a File request from this one with the base builder's preset options applied.
    @CheckResult
    @NonNull
    public ImageRequestBuilder2<File> asFile() {
        // The new builder comes from the two-argument constructor, and d4.g_2.P is then applied
        // through apply. As a result, the call is traced under this id, then under apply's id, and
        // then reaches super.u0.
        AppMethodBeat.i(17367);
        ImageRequestBuilder2<File> imageRequestBuilder2 = new ImageRequestBuilder2(File.class, this).apply(d4.g_2.P);
        AppMethodBeat.o(17367);
        return imageRequestBuilder2;
    }

    /**
     * Overrides B0 so that a caller holding the base type still gets the traced asFile result. The
     * return type is the raw base class, so the typed File builder is widened on the way out.
     */
    @Override
    @NonNull
    @CheckResult
    public d4.g_2 B0() {
        AppMethodBeat.i(17461);
        ImageRequestBuilder2<File> asFile = asFile();
        AppMethodBeat.o(17461);
        return asFile;
    }

    /**
     * Forwards to super.e0 and narrows the result. The e0 override below calls this method, so a
     * priority set through the base type is recorded under two nested ids: the override's id and
     * then this one.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setPriority(@NonNull Priority priority) {
        AppMethodBeat.i(17376);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.e0(priority);
        AppMethodBeat.o(17376);
        return imageRequestBuilder2;
    }

    /**
     * The type parameter Y lets the compiler check that value matches option. The raw j0 override
     * below passes an Object through an unchecked call, so that check does not apply on that path.
     */
    @NonNull
    @CheckResult
    public <Y> ImageRequestBuilder2<TranscodeType> setOption(@NonNull g4.e<Y> option, @NonNull Y value) {
        AppMethodBeat.i(17399);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.j0(option, value);
        AppMethodBeat.o(17399);
        return imageRequestBuilder2;
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setKey(@NonNull g4.c signature) {
        AppMethodBeat.i(17397);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.k0(signature);
        AppMethodBeat.o(17397);
        return imageRequestBuilder2;
    }

    /**
     * The FloatRange annotation only informs lint and tooling. Nothing here checks the range, so a
     * value outside 0 to 1 reaches super.l0 as given.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setSizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        AppMethodBeat.i(17368);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.l0(sizeMultiplier);
        AppMethodBeat.o(17368);
        return imageRequestBuilder2;
    }

    /**
     * Forwards the flag unchanged to super.m0. The m0 override below routes back here.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setDoNotAnimate(boolean doNotAnimate) {
        AppMethodBeat.i(17393);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.m0(doNotAnimate);
        AppMethodBeat.o(17393);
        return imageRequestBuilder2;
    }

    /**
     * Takes a Bitmap-typed transformation. The raw n0 override below accepts any i_2 and routes it
     * here through an unchecked conversion.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setBitmapTransformation(@NonNull i_2<Bitmap> transformation) {
        AppMethodBeat.i(17418);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.n0(transformation);
        AppMethodBeat.o(17418);
        return imageRequestBuilder2;
    }

    /**
     * The result of super.W0 is discarded and this instance is returned, so the chain continues on
     * this same object whatever W0 returns. It also needs no cast.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setTransitionOptions(@NonNull d4.i_2<?, ? super TranscodeType> transitionOptions) {
        AppMethodBeat.i(17432);
        super.W0(transitionOptions);
        AppMethodBeat.o(17432);
        return this;
    }

    /**
     * The parameter name differs from the s0 override's useCache, but both paths reach super.s0
     * with the same boolean, unchanged.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setUseCache(boolean useUnlimitedSourceGeneratorsPool) {
        AppMethodBeat.i(17371);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.s0(useUnlimitedSourceGeneratorsPool);
        AppMethodBeat.o(17371);
        return imageRequestBuilder2;
    }

    /**
     * Maps the base's J0 onto addRequestListener, which calls super.J0. The listener arrives raw
     * here, so its type argument is not checked on this path.
     */
    @Override
    @NonNull
    @CheckResult
    public d4.g_2 J0(@Nullable z4.f transcodeTypeRequestListener) {
        AppMethodBeat.i(17486);
        ImageRequestBuilder2<TranscodeType> addRequestListener = addRequestListener(transcodeTypeRequestListener);
        AppMethodBeat.o(17486);
        return addRequestListener;
    }

    /**
     * Routes K0 to setFallback. The same pattern holds for L0 through Q0 below: each lands in a
     * typed load method that calls the matching base method through super.
     */
    @Override
    @NonNull
    @CheckResult
    public d4.g_2 K0(@Nullable Drawable drawable) {
        AppMethodBeat.i(17473);
        ImageRequestBuilder2<TranscodeType> fallback = setFallback(drawable);
        AppMethodBeat.o(17473);
        return fallback;
    }

    /**
     * A null Uri is passed on as-is; loadUri does no check of its own.
     */
    @Override
    @NonNull
    @CheckResult
    public d4.g_2 L0(@Nullable Uri uri) {
        AppMethodBeat.i(17470);
        ImageRequestBuilder2<TranscodeType> loadUri = loadUri(uri);
        AppMethodBeat.o(17470);
        return loadUri;
    }

    @Override
    @NonNull
    @CheckResult
    public d4.g_2 M0(@Nullable File file) {
        AppMethodBeat.i(17469);
        ImageRequestBuilder2<TranscodeType> loadFile = loadFile(file);
        AppMethodBeat.o(17469);
        return loadFile;
    }

    /**
     * The Integer may be null and is boxed, so a caller passing an int gets autoboxing before
     * loadResourceId sees it.
     */
    @Override
    @NonNull
    @CheckResult
    public d4.g_2 N0(@Nullable @RawRes @DrawableRes Integer num) {
        AppMethodBeat.i(17467);
        ImageRequestBuilder2<TranscodeType> loadResourceId = loadResourceId(num);
        AppMethodBeat.o(17467);
        return loadResourceId;
    }

    @Override
    @NonNull
    @CheckResult
    public d4.g_2 O0(@Nullable Object obj) {
        AppMethodBeat.i(17475);
        ImageRequestBuilder2<TranscodeType> loadModel = loadModel(obj);
        AppMethodBeat.o(17475);
        return loadModel;
    }

    /**
     * A null or empty string goes to loadString and then super.P0 unchanged; any handling of those
     * cases is left to the base.
     */
    @Override
    @NonNull
    @CheckResult
    public d4.g_2 P0(@Nullable String str) {
        AppMethodBeat.i(17471);
        ImageRequestBuilder2<TranscodeType> loadString = loadString(str);
        AppMethodBeat.o(17471);
        return loadString;
    }

    @Override
    @NonNull
    @CheckResult
    public d4.g_2 Q0(@Nullable byte[] bArr) {
        AppMethodBeat.i(17463);
        ImageRequestBuilder2<TranscodeType> loadBytes = loadBytes(bArr);
        AppMethodBeat.o(17463);
        return loadBytes;
    }

    /**
     * V, W and X map onto optionalCenterCrop, optionalFitCenter and optionalCenterInside. Each of
     * those calls the same-named base method through super, so no pair recurses.
     */
    @Override
    @NonNull
    @CheckResult
    public z4.a V() {
        AppMethodBeat.i(17535);
        ImageRequestBuilder2<TranscodeType> optionalCenterCrop = optionalCenterCrop();
        AppMethodBeat.o(17535);
        return optionalCenterCrop;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a W() {
        AppMethodBeat.i(17528);
        ImageRequestBuilder2<TranscodeType> optionalFitCenter = optionalFitCenter();
        AppMethodBeat.o(17528);
        return optionalFitCenter;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a X() {
        AppMethodBeat.i(17531);
        ImageRequestBuilder2<TranscodeType> optionalCenterInside = optionalCenterInside();
        AppMethodBeat.o(17531);
        return optionalCenterInside;
    }

    /**
     * Returns this rather than the result of super.L0, so chaining stays on this builder. This
     * differs from loadResourceId and loadBytes, which cast the base result.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> loadUri(@Nullable Uri uri) {
        AppMethodBeat.i(17449);
        super.L0(uri);
        AppMethodBeat.o(17449);
        return this;
    }

    /**
     * Like loadUri, discards the result of super.M0 and returns this.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> loadFile(@Nullable File file) {
        AppMethodBeat.i(17450);
        super.M0(file);
        AppMethodBeat.o(17450);
        return this;
    }

    /**
     * Casts the result of super.N0 instead of returning this. It therefore depends on N0 returning
     * an ImageRequestBuilder2 for the cast to succeed.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> loadResourceId(@Nullable @RawRes @DrawableRes Integer num) {
        AppMethodBeat.i(17453);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.N0(num);
        AppMethodBeat.o(17453);
        return imageRequestBuilder2;
    }

    /**
     * Accepts any Object model and returns this after super.O0. No type check is done here, so an
     * unsupported model is passed to the base unchanged.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> loadModel(@Nullable Object model) {
        AppMethodBeat.i(17442);
        super.O0(model);
        AppMethodBeat.o(17442);
        return this;
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> loadString(@Nullable String string) {
        AppMethodBeat.i(17447);
        super.P0(string);
        AppMethodBeat.o(17447);
        return this;
    }

    /**
     * Casts the result of super.Q0. A null array is passed on as-is, with any handling left to the
     * base.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> loadBytes(@Nullable byte[] bytes) {
        AppMethodBeat.i(17455);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.Q0(bytes);
        AppMethodBeat.o(17455);
        return imageRequestBuilder2;
    }

    /**
     * t0 maps to setRequestListener, while J0 maps to addRequestListener. These reach different
     * base methods, t0 and J0, so keep the two routes distinct when changing either.
     */
    @Override
    @NonNull
    @CheckResult
    public d4.g_2 t0(@Nullable z4.f transcodeTypeRequestListener) {
        AppMethodBeat.i(17485);
        ImageRequestBuilder2<TranscodeType> requestListener = setRequestListener(transcodeTypeRequestListener);
        AppMethodBeat.o(17485);
        return requestListener;
    }

    /**
     * Calls super.t0 and returns this, ignoring the base result. The t0 override above depends on
     * this explicit super call to avoid calling itself.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setRequestListener(@Nullable z4.f<TranscodeType> transcodeTypeRequestListener) {
        AppMethodBeat.i(17435);
        super.t0(transcodeTypeRequestListener);
        AppMethodBeat.o(17435);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public d4.g_2 u0(@NonNull z4.a requestOptions) {
        AppMethodBeat.i(17492);
        ImageRequestBuilder2<TranscodeType> apply = apply(requestOptions);
        AppMethodBeat.o(17492);
        return apply;
    }

    /**
     * The common entry point for option bundles: asFile, the u0 override and the a override all
     * reach super.u0 through this method.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> apply(@NonNull z4.a<?> requestOptions) {
        AppMethodBeat.i(17431);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.u0(requestOptions);
        AppMethodBeat.o(17431);
        return imageRequestBuilder2;
    }

    /**
     * Casts the result of super.c. The cast holds only when the base returns an
     * ImageRequestBuilder2.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> cloneWithOptions() {
        AppMethodBeat.i(17410);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.c();
        AppMethodBeat.o(17410);
        return imageRequestBuilder2;
    }

    /**
     * Routes a to apply, which calls super.u0 rather than super.a. Calling a on this builder
     * therefore never runs the base a.
     */
    @Override
    @NonNull
    @CheckResult
    public z4.a a(@NonNull z4.a requestOptions) {
        AppMethodBeat.i(17510);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = apply(requestOptions);
        AppMethodBeat.o(17510);
        return imageRequestBuilder2;
    }

    /**
     * Casts the result of super.g, so the same ClassCastException rule as the other casting
     * methods applies.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> lockSelf() {
        AppMethodBeat.i(17415);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.g();
        AppMethodBeat.o(17415);
        return imageRequestBuilder2;
    }

    /**
     * Routes b0 to overrideDimensions, which passes width and height to super.b0 in the same
     * order.
     */
    @Override
    @NonNull
    @CheckResult
    public z4.a b0(int width, int height) {
        AppMethodBeat.i(17558);
        ImageRequestBuilder2<TranscodeType> overrideDimensions = overrideDimensions(width, height);
        AppMethodBeat.o(17558);
        return overrideDimensions;
    }

    /**
     * Casts the result of super.h. No override of h appears in this class, so calling h on this
     * builder returns the base's own declared type.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> cloneForUpdate() {
        AppMethodBeat.i(17417);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.h();
        AppMethodBeat.o(17417);
        return imageRequestBuilder2;
    }

    /**
     * Routes c0 to setErrorId, which calls super.c0 with the same resource id.
     */
    @Override
    @NonNull
    @CheckResult
    public z4.a c0(@DrawableRes int errorId) {
        AppMethodBeat.i(17566);
        ImageRequestBuilder2<TranscodeType> errorIdRequest = setErrorId(errorId);
        AppMethodBeat.o(17566);
        return errorIdRequest;
    }

    /**
     * The single target for clone, i_5 and the y0 override. It reaches the base through super.y0,
     * so the y0 override calling copy does not loop back into itself.
     */
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> copy() {
        AppMethodBeat.i(17458);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.y0();
        AppMethodBeat.o(17458);
        return imageRequestBuilder2;
    }

    /**
     * Declares CloneNotSupportedException to match Object.clone, but only copy runs here;
     * Object.clone is never called.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(17579);
        ImageRequestBuilder2<TranscodeType> copy = copy();
        AppMethodBeat.o(17579);
        return copy;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a d0(@Nullable Drawable drawable) {
        AppMethodBeat.i(17568);
        ImageRequestBuilder2<TranscodeType> loadDrawable = loadDrawable(drawable);
        AppMethodBeat.o(17568);
        return loadDrawable;
    }

    /**
     * Takes a raw Class and narrows through setResourceClass, which calls super.j.
     */
    @Override
    @NonNull
    @CheckResult
    public z4.a j(@NonNull Class cls) {
        AppMethodBeat.i(17548);
        ImageRequestBuilder2<TranscodeType> resourceClass = setResourceClass(cls);
        AppMethodBeat.o(17548);
        return resourceClass;
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setResourceClass(@NonNull Class<?> cls) {
        AppMethodBeat.i(17400);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.j(cls);
        AppMethodBeat.o(17400);
        return imageRequestBuilder2;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a e0(@NonNull Priority priority) {
        AppMethodBeat.i(17569);
        ImageRequestBuilder2<TranscodeType> priority2 = setPriority(priority);
        AppMethodBeat.o(17569);
        return priority2;
    }

    /**
     * Calls super.k with the strategy. The k override below routes back here, giving two nested
     * trace ids.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setDiskCacheStrategy(@NonNull j_2 strategy) {
        AppMethodBeat.i(17374);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.k(strategy);
        AppMethodBeat.o(17374);
        return imageRequestBuilder2;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a k(@NonNull j_2 diskCacheStrategy) {
        AppMethodBeat.i(17571);
        ImageRequestBuilder2<TranscodeType> diskCacheStrategy2 = setDiskCacheStrategy(diskCacheStrategy);
        AppMethodBeat.o(17571);
        return diskCacheStrategy2;
    }

    /**
     * Routes k0 to setKey, which passes the key to super.k0 unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public z4.a k0(@NonNull g4.c key) {
        AppMethodBeat.i(17553);
        ImageRequestBuilder2<TranscodeType> key2 = setKey(key);
        AppMethodBeat.o(17553);
        return key2;
    }

    /**
     * Passes a raw option and an Object value into the generic setOption. Type agreement between
     * the two is not checked on this path.
     */
    @Override
    @NonNull
    @CheckResult
    public z4.a j0(@NonNull g4.e option, @NonNull Object value) {
        AppMethodBeat.i(17550);
        ImageRequestBuilder2<TranscodeType> up = setOption(option, value);
        AppMethodBeat.o(17550);
        return up;
    }

    /**
     * Forwards the format to super.p. The p override below routes back here.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setDecodeFormat(@NonNull DecodeFormat format) {
        AppMethodBeat.i(17405);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.p(format);
        AppMethodBeat.o(17405);
        return imageRequestBuilder2;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a p(@NonNull DecodeFormat decodeFormat) {
        AppMethodBeat.i(17539);
        ImageRequestBuilder2<TranscodeType> decodeFormat2 = setDecodeFormat(decodeFormat);
        AppMethodBeat.o(17539);
        return decodeFormat2;
    }

    /**
     * Forwards the strategy to super.l. The l override further down routes back here.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setDownsample(@NonNull DownsampleStrategy strategy) {
        AppMethodBeat.i(17407);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.l(strategy);
        AppMethodBeat.o(17407);
        return imageRequestBuilder2;
    }

    /**
     * Uses super.m with a resource id. setPlaceholderDrawable below uses super.n with a Drawable
     * instead; the m and n overrides route to each one respectively.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setPlaceholder(@DrawableRes int placeholderId) {
        AppMethodBeat.i(17388);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.m(placeholderId);
        AppMethodBeat.o(17388);
        return imageRequestBuilder2;
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setPlaceholderDrawable(@Nullable Drawable drawable) {
        AppMethodBeat.i(17387);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.n(drawable);
        AppMethodBeat.o(17387);
        return imageRequestBuilder2;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a l(@NonNull DownsampleStrategy strategy) {
        AppMethodBeat.i(17537);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = setDownsample(strategy);
        AppMethodBeat.o(17537);
        return imageRequestBuilder2;
    }

    /**
     * Routes l0 to setSizeMultiplier. As there, the float range is not enforced in this class.
     */
    @Override
    @NonNull
    @CheckResult
    public z4.a l0(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        AppMethodBeat.i(17578);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = setSizeMultiplier(sizeMultiplier);
        AppMethodBeat.o(17578);
        return imageRequestBuilder2;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a m(@DrawableRes int placeholderId) {
        AppMethodBeat.i(17561);
        ImageRequestBuilder2<TranscodeType> placeholder = setPlaceholder(placeholderId);
        AppMethodBeat.o(17561);
        return placeholder;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a m0(boolean doNotAnimate) {
        AppMethodBeat.i(17559);
        ImageRequestBuilder2<TranscodeType> doNotAnimateRequest = setDoNotAnimate(doNotAnimate);
        AppMethodBeat.o(17559);
        return doNotAnimateRequest;
    }

    /**
     * Calls super.J0 and casts the result. This is the path that the J0 override above uses.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> addRequestListener(@Nullable z4.f<TranscodeType> requestListener) {
        AppMethodBeat.i(17433);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.J0(requestListener);
        AppMethodBeat.o(17433);
        return imageRequestBuilder2;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a n(@Nullable Drawable drawable) {
        AppMethodBeat.i(17562);
        ImageRequestBuilder2<TranscodeType> placeholderDrawable = setPlaceholderDrawable(drawable);
        AppMethodBeat.o(17562);
        return placeholderDrawable;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a n0(@NonNull i_2 transformation) {
        AppMethodBeat.i(17524);
        ImageRequestBuilder2<TranscodeType> bitmapTransformation = setBitmapTransformation(transformation);
        AppMethodBeat.o(17524);
        return bitmapTransformation;
    }

    /**
     * Calls super.K0 and casts the result. A null drawable is passed on as-is.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setFallback(@Nullable Drawable drawable) {
        AppMethodBeat.i(17445);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.K0(drawable);
        AppMethodBeat.o(17445);
        return imageRequestBuilder2;
    }

    /**
     * Has no CheckResult annotation and returns this after super.A0, so a caller may ignore the
     * return value and still have the change on this builder. A null argument is passed on
     * unchanged.
     */
    @NonNull
    public ImageRequestBuilder2<TranscodeType> setThumbnail(@Nullable d4.g_2<TranscodeType> baseRequestBuilder) {
        AppMethodBeat.i(17436);
        super.A0(baseRequestBuilder);
        AppMethodBeat.o(17436);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public z4.a s0(boolean useCache) {
        AppMethodBeat.i(17574);
        ImageRequestBuilder2<TranscodeType> useCacheRequest = setUseCache(useCache);
        AppMethodBeat.o(17574);
        return useCacheRequest;
    }

    /**
     * Routes i_5 to copy and widens the result to z4.a. y0 below does the same for the d4.g_2
     * return type.
     */
    @Override
    @CheckResult
    public z4.a i_5() {
        AppMethodBeat.i(17552);
        ImageRequestBuilder2<TranscodeType> copy = copy();
        AppMethodBeat.o(17552);
        return copy;
    }

    @Override
    @CheckResult
    public d4.g_2 y0() {
        AppMethodBeat.i(17462);
        ImageRequestBuilder2<TranscodeType> copy = copy();
        AppMethodBeat.o(17462);
        return copy;
    }

    /**
     * Casts the result of super.o. This class has no override of o, so calling o on this builder
     * returns the base's own declared type.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> dontTransform() {
        AppMethodBeat.i(17412);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.o();
        AppMethodBeat.o(17412);
        return imageRequestBuilder2;
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> optionalCenterCrop() {
        AppMethodBeat.i(17409);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.V();
        AppMethodBeat.o(17409);
        return imageRequestBuilder2;
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> optionalFitCenter() {
        AppMethodBeat.i(17413);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.W();
        AppMethodBeat.o(17413);
        return imageRequestBuilder2;
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> optionalCenterInside() {
        AppMethodBeat.i(17411);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.X();
        AppMethodBeat.o(17411);
        return imageRequestBuilder2;
    }

    /**
     * Passes one value to super.a0. Unlike b0, a0 has no override in this class.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> overrideSize(int size) {
        AppMethodBeat.i(17396);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.a0(size);
        AppMethodBeat.o(17396);
        return imageRequestBuilder2;
    }

    /**
     * Forwards both dimensions unchanged to super.b0. The b0 override routes back here.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> overrideDimensions(int width, int height) {
        AppMethodBeat.i(17394);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.b0(width, height);
        AppMethodBeat.o(17394);
        return imageRequestBuilder2;
    }

    /**
     * Forwards the resource id to super.c0 and casts the result. The c0 override routes back here.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> setErrorId(@DrawableRes int errorId) {
        AppMethodBeat.i(17380);
        ImageRequestBuilder2<TranscodeType> imageRequestBuilder2 = (ImageRequestBuilder2) super.c0(errorId);
        AppMethodBeat.o(17380);
        return imageRequestBuilder2;
    }
}
