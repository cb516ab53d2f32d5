package viewevent;

import android.view.View;

import io.reactivex.Observable;

/**
 * Clicks of a view as a stream; the view's click listener is cleared when the stream is disposed.
 */
public final class ViewEvents {

    private ViewEvents() {
    }

    public static Observable<View> clicksOf(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
