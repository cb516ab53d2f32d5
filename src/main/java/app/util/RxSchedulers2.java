/*
 * Holds one shared Flowable transformer that moves subscription work to the io scheduler and
 * delivers items on the Android main thread; ioMain hands it out retyped for use with
 * Flowable.compose.
 */
package app.util;

import com.bx.soraka.trace.core.AppMethodBeat;

import io.reactivex.FlowableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers2 {

    public static final FlowableTransformer<?, ?> ioMainTransformer;

    static {
        AppMethodBeat.i(142079);
        ioMainTransformer = source -> {
            AppMethodBeat.i(142078);
            // Applies subscribeOn with Schedulers.io(), then observeOn with AndroidSchedulers.mainThread(), in that order.
            Flowable s = source.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            AppMethodBeat.o(142078);
            return s;
        };
        AppMethodBeat.o(142079);
    }


    /**
     * The unchecked cast holds because the transformer changes only threads, never element types,
     * so one instance serves every T.
     */
    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<T, T> ioMain(){
        return (FlowableTransformer<T, T>) ioMainTransformer;
    }

}
