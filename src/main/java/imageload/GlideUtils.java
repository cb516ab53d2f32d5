/*
 * Wraps Glide image loads into ImageViews behind a few static helpers. The placeholder, corner and
 * listener variants build RequestOptions through RequestConfig.Builder and funnel into loadImage
 * or loadImageWithTransform. Those two skip the load when the view is null or its context is a
 * destroyed or finishing Activity. loadDrawable instead exposes a one-shot load as a Flowable.
 * Each public method first asks PatchDispatcher, and when the result reports isSupported the
 * method returns that result, or nothing, and skips its own body.
 */
package imageload;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;



import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

import io.reactivex.BackpressureStrategy;

import io.reactivex.Flowable;


@Deprecated
public class GlideUtils {

    /**
     * Returns true for a null context and for an Activity that is destroyed or finishing. It
     * returns false for any other context, including non-Activity ones such as an application
     * context. A true result makes the loaders do nothing.
     */
    public static boolean isActivityDestroyed(Context context) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{context}, null, true, 7654, 16);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(136311);
        if (context != null) {
            if (!(context instanceof Activity)) {
                AppMethodBeat.o(136311);
                return false;
            }
            Activity activity = (Activity) context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                AppMethodBeat.o(136311);
                return false;
            }
        }
        AppMethodBeat.o(136311);
        return true;
    }

    public static void loadImage(ImageView target, Object data, RequestOptions requestOptions) {
        if (PatchDispatcher.dispatch(new Object[]{target, data, requestOptions}, null, true, 7654, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(136307);
        if (target == null || isActivityDestroyed(target.getContext())) {
            AppMethodBeat.o(136307);
            return;
        }
        // Glide.with is bound to the view's context, so the request follows that context's
        // lifecycle.
        Glide.with(target.getContext()).load(data).apply(requestOptions).into(target);
        AppMethodBeat.o(136307);
    }

    public static void loadImageWithTransform(ImageView target, Object data, RequestOptions requestOptions, BitmapRequestListener requestListener) {
        if (PatchDispatcher.dispatch(new Object[]{target, data, requestOptions, requestListener}, null, true, 7654, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(136309);
        if (target == null || isActivityDestroyed(target.getContext())) {
            AppMethodBeat.o(136309);
        } else {
            // asBitmap makes the resource a Bitmap, which the listener's onResourceReady cast
            // relies on.
            Glide.with(target.getContext()).asBitmap().load(data).apply(requestOptions).listener(requestListener).into(target);
            AppMethodBeat.o(136309);
        }
    }

    public static void loadImageWithPlaceholder(ImageView target, Object data, Object placeHolder) {
        if (PatchDispatcher.dispatch(new Object[]{target, data, placeHolder}, null, true, 7654, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(136284);
        // Passing -1 leaves the error image unset, because RequestConfig only applies
        // placeholderRes when it is above zero.
        loadImageWithPlaceholderAndSize(target, data, placeHolder, -1);
        AppMethodBeat.o(136284);
    }

    /**
     * placeHolder is shown while loading and must be a Drawable or an Integer resource, since
     * other types are ignored. placeHolderRes becomes the error image when it is positive.
     */
    public static void loadImageWithPlaceholderAndSize(ImageView target, Object data, Object placeHolder, @DrawableRes int placeHolderRes) {
        if (PatchDispatcher.dispatch(new Object[]{target, data, placeHolder, new Integer(placeHolderRes)}, null, true, 7654, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(136287);
        RequestConfig.Builder builder = RequestConfig.newBuilder();
        builder.setPlaceholder(placeHolder);
        builder.setPlaceholderRes(placeHolderRes);
        loadImage(target, data, builder.build());
        AppMethodBeat.o(136287);
    }

    public static void loadImageWithListener(ImageView target, Object data, BitmapRequestListener requestListener) {
        if (PatchDispatcher.dispatch(new Object[]{target, data, requestListener}, null, true, 7654, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(136308);
        // An empty config yields plain RequestOptions with no transformation, placeholder or error
        // image.
        loadImageWithTransform(target, data, RequestConfig.newBuilder().build(), requestListener);
        AppMethodBeat.o(136308);
    }

    public static void loadImageWithResources(ImageView target, Object data, int cornerRadius, Object placeHolder, @DrawableRes int placeHolderRes) {
        if (PatchDispatcher.dispatch(new Object[]{target, data, new Integer(cornerRadius), placeHolder, new Integer(placeHolderRes)}, null, true, 7654, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(136299);
        RequestConfig.Builder builder = RequestConfig.newBuilder();
        builder.setPlaceholder(placeHolder);
        builder.setPlaceholderRes(placeHolderRes);
        // For example, cornerRadius 12 gives RoundedCorners(12), while zero or less gives no
        // rounding.
        builder.setCornerRadius(cornerRadius);
        loadImage(target, data, builder.build());
        AppMethodBeat.o(136299);
    }

    public static Flowable<Drawable> loadDrawable(final String url) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{url}, null, true, 7654, 2);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(136279);
        // Nothing loads until subscription, and each subscriber starts its own Glide request on
        // the context from EnvironmentService.
        Flowable<Drawable> create = Flowable.create(emitter -> {
            if (PatchDispatcher.dispatch(new Object[]{url, emitter}, null, true, 7654, 17).isSupported) {
                return;
            }
            AppMethodBeat.i(136312);
            Glide.with(EnvironmentService.getInstance().getContext()).load(url).into(new SimpleTarget() {
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    if (PatchDispatcher.dispatch(new Object[]{drawable, transition}, this, false, 7653, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(136258);
                    // onNext followed by onComplete makes a successful stream emit exactly one
                    // drawable.
                    emitter.onNext(drawable);
                    emitter.onComplete();
                    AppMethodBeat.o(136258);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failure ends the stream with an error naming the url instead of emitting a
                    // drawable.
                    emitter.onError(new Exception("Image load failed: " + url));
                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    AppMethodBeat.i(136261);
                    // The raw SimpleTarget calls this untyped overload, and casting and forwarding
                    // routes it to the Drawable handler above.
                    onResourceReady((Drawable) resource, transition);
                    AppMethodBeat.o(136261);
                }
            });
            AppMethodBeat.o(136312);
        }, BackpressureStrategy.BUFFER);
        AppMethodBeat.o(136279);
        return create;
    }
}
