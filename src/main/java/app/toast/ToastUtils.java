/*
 * Shows short or long toasts by posting work to one lazily fetched Handler, and reuses a single
 * static Toast: the first message shown creates it from the stored application context, and later
 * ones overwrite its text and duration. init must run before the first show so that context is not
 * null.
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.util6.HandlerManager;

public final class ToastUtils {

	public static Context appContext;

	/**
	 * Shared by all four show methods; null until a posted runnable creates it or setToast
	 * replaces it.
	 */
	public static Toast toast;

	public static Handler handler;

	public static Toast getToast() {
		return toast;
	}

	public static Toast setToast(Toast toast) {
		ToastUtils.toast = toast;
		return toast;
	}

	public static void init(Context context) {
		AppMethodBeat.i(82288);
		// Keeping getApplicationContext() rather than context itself stops this static field from
		// holding a shorter-lived context such as an Activity.
		appContext = context.getApplicationContext();
		AppMethodBeat.o(82288);
	}

	public static void showShort(final int resId) {
		AppMethodBeat.i(82289);
		// The toast is built or updated inside the posted runnable, so this method returns before
		// anything shows, and the show methods touch the shared toast only on the handler's
		// thread.
		getHandler().post(new Runnable() {

			@Override
			public void run() {
				AppMethodBeat.i(82284);
				// A reused toast has its duration overwritten too, so showShort after showLong
				// sets it back to LENGTH_SHORT.
				if (toast != null) {
					toast.setText(resId);
					toast.setDuration(Toast.LENGTH_SHORT);
				} else {
					setToast(Toast.makeText(getAppContext(), resId,
							Toast.LENGTH_SHORT));
				}
				// Reading back through getToast lets both branches show the same shared object.
				getToast().show();
				AppMethodBeat.o(82284);
			}
		});
		AppMethodBeat.o(82289);
	}

	public static void showShort(final String content) {
		AppMethodBeat.i(82290);
		getHandler().post(new Runnable() {

			@Override
			public void run() {
				AppMethodBeat.i(82285);
				if (toast != null) {
					toast.setText(content);
					toast.setDuration(Toast.LENGTH_SHORT);
				} else {
					setToast(Toast.makeText(getAppContext(), content,
							Toast.LENGTH_SHORT));
				}
				getToast().show();
				AppMethodBeat.o(82285);
			}
		});
		AppMethodBeat.o(82290);
	}

	public static void showLong(final int resId) {
		AppMethodBeat.i(82291);
		getHandler().post(new Runnable() {

			@Override
			public void run() {
				AppMethodBeat.i(82286);
				if (toast != null) {
					toast.setText(resId);
					toast.setDuration(Toast.LENGTH_LONG);
				} else {
					setToast(Toast.makeText(getAppContext(), resId,
							Toast.LENGTH_LONG));
				}
				getToast().show();
				AppMethodBeat.o(82286);
			}
		});
		AppMethodBeat.o(82291);
	}

	public static void showLong(final String content) {
		AppMethodBeat.i(82292);
		getHandler().post(new Runnable() {

			@Override
			public void run() {
				AppMethodBeat.i(82287);
				if (toast != null) {
					toast.setText(content);
					toast.setDuration(Toast.LENGTH_LONG);
				} else {
					setToast(Toast.makeText(getAppContext(), content,
							Toast.LENGTH_LONG));
				}
				getToast().show();
				AppMethodBeat.o(82287);
			}
		});
		AppMethodBeat.o(82292);
	}

	public static Handler getHandler() {
		AppMethodBeat.i(82293);
		// The first call stores what HandlerManager.getMainHandler() returns and later calls reuse
		// it; if that was null, the next call asks again.
		if (handler == null) {
			handler = HandlerManager.getMainHandler();
		}
		AppMethodBeat.o(82293);
		return handler;
	}

	public static Context getAppContext() {
		return appContext;
	}

}
