/*
 * Supplies transformers that subscribe upstream on the io scheduler and deliver results on the
 * Android main thread, one for Flowable and one for Observable. The Flowable transformer is a
 * single shared instance built once in the static initializer, while the Observable one is created
 * anew on every call. ioToMainStream and the apply step of each transformer first consult
 * PatchDispatcher and use its result when it reports support.
 */
package app.rx2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import org.reactivestreams.Publisher;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 常用的Scheduler相关的Transformer
 */
public class SchedulerTransforms {

    public static final FlowableTransformer<?, ?> ioToMainTransformer;

    static {
        AppMethodBeat.i(39194);
        // The transformer only changes threads, not the element type, so ioToMain can hand this
        // one instance out for every T through a cast.
        ioToMainTransformer = upstream -> {
            PatchResult dispatch2 = PatchDispatcher.dispatch(new Object[]{upstream}, (Object) null, true, 8561, 3);
            if (dispatch2.isSupported) {
                return (Publisher) dispatch2.result;
            }
            AppMethodBeat.i(39192);
            Flowable<Object> scheduled = upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            AppMethodBeat.o(39192);
            return scheduled;
        };
        AppMethodBeat.o(39194);
    }

    public static <T> FlowableTransformer<T, T> ioToMain() {
        return (FlowableTransformer<T, T>) ioToMainTransformer;
    }

    public static <T> ObservableTransformer<T, T> ioToMainStream() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], (Object) null, true, 8561, 1);
        if (dispatch.isSupported) {
            return (ObservableTransformer) dispatch.result;
        }
        AppMethodBeat.i(39189);
        ObservableTransformer<T, T> streamTransformer = upstream -> {
            PatchResult dispatch2 = PatchDispatcher.dispatch(new Object[]{upstream}, (Object) null, true, 8561, 2);
            if (dispatch2.isSupported) {
                return (ObservableSource) dispatch2.result;
            }
            AppMethodBeat.i(39191);
            Observable<T> streamSource = upstream
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            AppMethodBeat.o(39191);
            return streamSource;
        };
        AppMethodBeat.o(39189);
        return streamTransformer;
    }
}
