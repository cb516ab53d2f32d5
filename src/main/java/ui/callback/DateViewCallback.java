/*
 * Callback reporting a click on a date view with its date.
 */
package ui.callback;

import android.view.View;

import java.util.Date;

public interface DateViewCallback {

	void onDateViewClick(Date date, View dateView);
}
