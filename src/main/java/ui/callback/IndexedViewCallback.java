/*
 * Callback receiving an index, view type, position and rendered view.
 */
package ui.callback;

import android.view.View;

public interface IndexedViewCallback {
	void onIndexedView(int index, int viewType, int position, View renderedView);
}
