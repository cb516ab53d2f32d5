package ui.theme;

import android.view.View;

/**
 * The ViewVisibilityListener is an interface for whenever the view has become visible or not.
 * @param <T> the type of the observed view
 */
public interface ViewVisibilityListener<T extends View> {
    // callback when the view's visibility changed
     void onVisibilityChanged(boolean visible);
  }
