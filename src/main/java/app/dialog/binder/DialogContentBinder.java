/*
 * Contract for binding builder settings onto an inflated dialog view and routing its clicks to a
 * listener.
 */
package app.dialog.binder;

import android.view.View;

import com.velvatra.lux.widget.dialog.LuxDialog;

import listener.DialogActionListener;

public interface DialogContentBinder {
    void bindContent(View rootView, LuxDialog.Builder builder, DialogActionListener callback);
}
