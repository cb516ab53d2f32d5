/*
 * Contract for feeding pages to a pager: a page count, view creation and binding by position,
 * scroll updates and attach and detach hooks.
 */
package ui.pager.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface PageRenderer {

    int getCount();

    @NonNull
    View createView(ViewGroup container);

    void bindView(int position, View view);

    void applyScroll(float offset, float positionOffset, View currentPageView);

    void attachView(View view);

    void detachView(View view);
}
