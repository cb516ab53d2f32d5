package ad.splash;

import android.view.View;

/**
 * A loaded splash ad: its view (null until there is one) and the listener of what happens on it.
 */
public interface SplashView {
    View getView();

    void setListener(Listener listener);

    interface Listener {
        void onAdShow(View view);

        void onAdTimeOver();

        void onAdSkip();

        void onAdClicked(View view);
    }
}
