/*
 * Hosts a dialog-style page whose layout, window look and life-cycle hooks subclasses adjust by
 * overriding small methods. Creation inflates getLayoutResId and binds views to it.
 * onActivityCreated then runs initView and tells the listener, and onStart styles the window each
 * time the dialog starts. The listener is told again in onDestroyView and then dropped, while
 * onDismiss clears disposables and runs leak cleanup on the dialog.
 */
package app.ui.dialog;

import app.meta.ScreenUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import host.PageHost;

import theme.ColorIds;
import theme.WindowStyles;

import app.memleak.MemLeakFixer;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseDialogFragment extends PageHost {
    /**
     * Set in onAttach to the attaching context; onDismiss passes it to the input-method cleanup.
     */
    public Context context;
    /**
     * Cleared on every dismissal; clear keeps the container usable if the dialog is shown again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public DialogListener listener;
    public View rootView;

    public interface DialogListener {
        void onDestroy();

        void onInitialized();
    }

    @Override
    public void dismiss() {
        // Dismisses only while a host activity exists and is not finishing. State-loss dismissal
        // avoids the exception a normal dismiss throws after state was saved, and anything else
        // thrown is discarded.
        if (getActivity() != null && !getActivity().isFinishing()) {
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
            }
        }
    }

    public int windowAnimations() {
        return WindowStyles.dialogAnimation;
    }

    public int getWindowFlags() {
        return WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    public boolean canceledOnTouchOutside() {
        return true;
    }

    public float dimAmount() {
        return 0.2f;
    }

    public int gravity() {
        return Gravity.CENTER;
    }

    /**
     * Landscape uses the screen height helper instead of the width helper; onStart writes the
     * result into the window's layout width.
     */
    public int getDialogWidth() {
        if (isLandscape()) {
            return ScreenUtils.getScreenHeight();
        }
        return ScreenUtils.getScreenWidth();
    }

    public boolean isLandscape() {
        if (isAdded()) {
            // Before attach, getResources would throw, so false is returned.
            return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        if (this.listener != null) {
            this.listener.onInitialized();
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Requested here because the dialog's content is set only after onCreateView returns, and
        // window features must be requested before that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside());
        this.rootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        if (this.listener != null) {
            this.listener.onDestroy();
            // Cleared after the callback so onDestroy reaches a given listener at most once.
            this.listener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MemLeakFixer fixer = MemLeakFixer.INSTANCE;
        // Read before super.onDismiss, and handed to recycleMessage only after the other cleanup
        // steps have run.
        Object obj = fixer.readField(getDialog(), "mDismissMessage");
        super.onDismiss(dialog);
        this.disposables.clear();
        fixer.fixInputMethodLeak(this.context);
        fixer.fixDialog(getDialog());
        fixer.recycleMessage(obj, "mDismissMessage");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so overridden style hooks apply each time the dialog is shown; with
        // no window, nothing is styled.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setDimAmount(dimAmount());
            window.setGravity(gravity());
            window.setBackgroundDrawableResource(ColorIds.dialogBackground);
            window.setWindowAnimations(windowAnimations());
            window.addFlags(getWindowFlags());
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = getDialogWidth();
            window.setAttributes(windowParams);
        }
    }

    public abstract void initView();

    public abstract int getLayoutResId();
}
