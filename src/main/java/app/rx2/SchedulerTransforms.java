package app.rx2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import va0.i_2;
import va0.n_2;
import va0.s_2;
import va0.t_2;

import xd0.a;

/**
 * 常用的Scheduler相关的Transformer
 */
public class SchedulerTransforms {

    /**
     * One shared instance serves every element type. The unchecked cast in ioToMain holds because
     * this transformer never depends on T.
     */
    public static final i_2<?, ?> ioToMainTransformer;

    static {
        AppMethodBeat.i(39194);
        ioToMainTransformer = upstream -> {
            PatchResult dispatch2 = PatchDispatcher.dispatch(new Object[]{upstream}, (Object) null, true, 8561, 3);
            if (dispatch2.isSupported) {
                return (a) dispatch2.result;
            }
            AppMethodBeat.i(39192);
            va0.e<Object> scheduled = upstream
                    .c0(vb0.a.c())
                    .N(ya0.a.a());
            AppMethodBeat.o(39192);
            return scheduled;
        };
        AppMethodBeat.o(39194);
    }

    /**
     * Returns the same instance on every call, unlike ioToMainStream.
     */
    public static <T> i_2<T, T> ioToMain() {
        return (i_2<T, T>) ioToMainTransformer;
    }

    public static <T> t_2<T, T> ioToMainStream() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], (Object) null, true, 8561, 1);
        if (dispatch.isSupported) {
            return (t_2) dispatch.result;
        }
        AppMethodBeat.i(39189);
        // A new transformer is built on each call.
        t_2<T, T> streamTransformer = upstream -> {
            PatchResult dispatch2 = PatchDispatcher.dispatch(new Object[]{upstream}, (Object) null, true, 8561, 2);
            if (dispatch2.isSupported) {
                return (s_2) dispatch2.result;
            }
            AppMethodBeat.i(39191);
            // unsubscribeOn gets the same scheduler as subscribeOn, so disposal runs there too.
            // Results are observed on the second scheduler.
            n_2<T> streamSource = upstream
                    .subscribeOn(vb0.a.c())
                    .unsubscribeOn(vb0.a.c())
                    .observeOn(ya0.a.a());
            AppMethodBeat.o(39191);
            return streamSource;
        };
        AppMethodBeat.o(39189);
        return streamTransformer;
    }
}
