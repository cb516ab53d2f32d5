/*
 * Loads images into ImageView targets through GlideUtils, and downloads a file on an IO thread
 * with the result reported on the main thread. loadAsset, loadUrl, loadPathOrUrl and loadLocalFile
 * all end in loadWithPlaceholder or loadImage, which hand off to GlideUtils. downloadFile builds
 * an Observable and routes it through ioMainTransformer. Each public method first asks
 * PatchDispatcher, and when the answer reports supported it returns that result, or returns early,
 * instead of running its own body. getInstance gives a shared instance, but the public constructor
 * still allows others.
 */
package app.media4;

import app.meta.ScreenUtils;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.image2.RequestManagers;
import app.res.ImageDefaults;
import app.res.ImageResources;

import io.reactivex.functions.Consumer;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.lux.utils.LuxResourcesKt;

import imageload.BitmapRequestListener;
import imageload.GlideUtils;

import java.io.File;
import java.util.HashSet;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 图片加载工具类
 */
@Deprecated
public class ImageLoader2 {

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of getInstance also
     * sees a fully constructed object.
     */
    public static volatile ImageLoader2 instance;

    public ImageLoader2() {
        AppMethodBeat.i(18413);
        new HashSet<>();
        ScreenUtils.dpToPx(3f);
        ScreenUtils.dpToPx(4f);
        AppMethodBeat.o(18413);
    }

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists, and
     * the second check, inside the lock, stops two racing threads from each creating one.
     */
    public static ImageLoader2 getInstance() {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[0], null, true, 2760, 0);
        if (proxy.isSupported) {
            return (ImageLoader2) proxy.result;
        }
        AppMethodBeat.i(18411);
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                try {
                    if (instance == null) {
                        instance = new ImageLoader2();
                    }
                } catch (Throwable th2) {
                    AppMethodBeat.o(18411);
                    throw th2;
                }
            }
        }
        ImageLoader2 imageLoader2 = instance;
        AppMethodBeat.o(18411);
        return imageLoader2;
    }

    /**
     * Fetches the resource behind url as a File and passes it to success, or any failure to err,
     * both on the main thread; the call returns at once and the subscription is not kept.
     */
    @SuppressLint("CheckResult")
    public void downloadFile(
            final String url,
            Consumer<File> success,
            Consumer<Throwable> err
    ) {
        if (PatchDispatcher.dispatch(new Object[]{url, success, err}, this, false, 2760, 31).isSupported) {
            return;
        }
        AppMethodBeat.i(18468);
        Observable.<File>create(emitter -> {
            if (PatchDispatcher.dispatch(new Object[]{url, emitter}, null, true, 2760, 54).isSupported) {
                return;
            }
            AppMethodBeat.i(18509);
            try {
                // If the subscriber has already disposed, nothing is fetched and neither onNext
                // nor onComplete is emitted.
                if (!emitter.isDisposed()) {
                    // get() blocks until the file is ready, which is tolerable only because
                    // ioMainTransformer subscribes this work on the IO scheduler.
                    File file = RequestManagers.with(EnvironmentService.getInstance().getContext()).asFile()
                            .load(url)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    emitter.onNext(file);
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
            AppMethodBeat.o(18509);
        }).compose(this.<File>ioMainTransformer()).subscribe(success, err);
        AppMethodBeat.o(18468);
    }

    /**
     * Returns a transformer that runs subscription and disposal on Schedulers.io() and delivers
     * emissions on the Android main thread, so upstream may block while downstream touches views.
     */
    public final <T> ObservableTransformer<T, T> ioMainTransformer() {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[0], this, false, 2760, 32);
        if (proxy.isSupported) {
            return (ObservableTransformer) proxy.result;
        }
        AppMethodBeat.i(18469);
        ObservableTransformer<T, T> ioMainTransformer = upstream -> {
            PatchResult upstreamProxy = PatchDispatcher.dispatch(new Object[]{upstream}, null, true, 2760, 53);
            if (upstreamProxy.isSupported) {
                return (ObservableSource) upstreamProxy.result;
            }
            AppMethodBeat.i(18507);
            Observable<T> tObservable = upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            AppMethodBeat.o(18507);
            return tObservable;
        };
        AppMethodBeat.o(18469);
        return ioMainTransformer;
    }


    /**
     * Passes -1 as the placeholder, whereas loadUrl passes the shared default placeholder.
     */
    public void loadImage(Object model, ImageView imageView) {
        if (PatchDispatcher.dispatch(new Object[]{model, imageView}, this, false, 2760, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(18415);
        GlideUtils.loadImageWithPlaceholder(imageView, model, -1);
        AppMethodBeat.o(18415);
    }

    public void loadUrl(String url, ImageView imageView) {
        if (PatchDispatcher.dispatch(new Object[]{url, imageView}, this, false, 2760, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(18416);
        loadWithPlaceholder(url, imageView, ImageDefaults.placeholder);
        AppMethodBeat.o(18416);
    }

    public void loadWithPlaceholder(Object model, ImageView imageView, int placeholder) {
        if (PatchDispatcher.dispatch(new Object[]{model, imageView, new Integer(placeholder)}, this, false, 2760, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(18418);
        GlideUtils.loadImageWithPlaceholder(imageView, model, placeholder);
        AppMethodBeat.o(18418);
    }

    public void loadWithOptions(ImageView imageView, String url, BitmapRequestListener bitmapRequestListener) {
        if (PatchDispatcher.dispatch(new Object[]{imageView, url, bitmapRequestListener}, this, false, 2760, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(18422);
        GlideUtils.loadImageWithListener(imageView, url, bitmapRequestListener);
        AppMethodBeat.o(18422);
    }

    public void loadAsset(String asset, ImageView imageView) {
        if (PatchDispatcher.dispatch(new Object[]{asset, imageView}, this, false, 2760, 30).isSupported) {
            return;
        }
        AppMethodBeat.i(18465);
        loadUrl("file:///android_asset/" + asset, imageView);
        AppMethodBeat.o(18465);
    }

    /**
     * Sends the string to loadLocalFile or loadUrl depending on the check below; url must be
     * non-null because contains is called on it.
     */
    public void loadPathOrUrl(String url, ImageView imageView) {
        if (PatchDispatcher.dispatch(new Object[]{url, imageView}, this, false, 2760, 19).isSupported) {
            return;
        }
        AppMethodBeat.i(18449);
        if (url.contains("")) {
            loadLocalFile(url, imageView);
        } else {
            loadUrl(url, imageView);
        }
        AppMethodBeat.o(18449);
    }

    public void loadCircular(@NonNull ImageView iv, @NonNull Object url) {
        if (PatchDispatcher.dispatch(new Object[]{iv, url}, this, false, 2760, 26).isSupported) {
            return;
        }
        AppMethodBeat.i(18460);
        // The pixel size read from ImageResources.circleResource goes to GlideUtils together with
        // the circle placeholder and the default placeholder.
        GlideUtils.loadImageWithResources(iv, url, LuxResourcesKt.getDimensionPixelSize(ImageResources.circleResource), ImageDefaults.circlePlaceholder, ImageDefaults.placeholder);
        AppMethodBeat.o(18460);
    }

    /**
     * Wraps the path in a file Uri so it loads as a local file; because this goes through
     * loadImage, it uses placeholder -1, not the default.
     */
    public final void loadLocalFile(String path, ImageView imageView) {
        if (PatchDispatcher.dispatch(new Object[]{path, imageView}, this, false, 2760, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(18447);
        loadImage(Uri.fromFile(new File(path)), imageView);
        AppMethodBeat.o(18447);
    }
}
