/*
 * Callback reporting a changed date together with a game click listener.
 */
package ui.callback;

import ui.listener.OnGameClickListener;

import java.util.Date;

public interface DateChangeCallback {

	void onDateChanged(Date date, OnGameClickListener view);
}
