package app.util;

import com.bx.soraka.trace.core.AppMethodBeat;

import va0.i_2;

import app.schedulers.a;

public class RxSchedulers2 {

    /**
     * A single shared instance serves every element type through the unchecked cast in ioMain.
     */
    public static final i_2<?, ?> ioMainTransformer;

    static {
        AppMethodBeat.i(142079);
        ioMainTransformer = source -> {
            AppMethodBeat.i(142078);
            // Applies c0 with vb0.a.c(), then N with a.a(), in that order.
            va0.e s = source.c0(vb0.a.c())
                    .N(a.a());
            AppMethodBeat.o(142078);
            return s;
        };
        AppMethodBeat.o(142079);
    }


    @SuppressWarnings("unchecked")
    public static <T> i_2<T, T> ioMain(){
        return (i_2<T, T>) ioMainTransformer;
    }

}
