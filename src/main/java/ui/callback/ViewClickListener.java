/*
 * Click callback that receives the clicked Android view as its argument.
 */
package ui.callback;

import android.view.View;

public interface ViewClickListener {
	void onClick(View v);
}
