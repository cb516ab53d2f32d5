/*
 * Base DialogFragment. Subclasses supply a layout id and initView, and may override hooks for
 * outside-touch cancel, dim, gravity, window flags, width and EventBus use. onCreateView inflates
 * and binds the layout with ButterKnife, registers with EventBus if asked, then runs initData
 * before initView. onStart styles the window, onDestroyView unbinds, and onDismiss unregisters and
 * forwards to the dismiss listener. show and dismiss commit with state loss allowed and swallow
 * exceptions, and each override first consults PatchDispatcher and skips its body when isSupported
 * is set.
 */
package dialog2;

import app.meta.ScreenUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import res.ResDrawables;
import res.ResStyles;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView and released in onDestroyView; it stays null if the view was never
     * created.
     */
    public Unbinder unbinder;
    public View rootView;
    /**
     * Captured in onAttach, and nothing in this class clears it afterwards.
     */
    public Context context;
    /**
     * Optional; it is called from onDismiss after EventBus unregistration.
     */
    public DialogInterface.OnDismissListener dismissListener;

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 是否点击外部关闭
     */
    public boolean canceledOnTouchOutside() {
        return true;
    }

    public abstract int getLayoutId();

    public void initData() {

    }

    public abstract void initView();

    /**
     * 设置加深阴影效果(0~1)
     */
    public float dimAmount() {
        // Copied into the window's dimAmount in onStart, where 0 means no dimming and 1 a fully
        // dark backdrop.
        return 0.2f;
    }

    /**
     * 内容展示位置
     */
    public int gravity() {
        return Gravity.CENTER;
    }


    /**
     * Passed to Window.addFlags in onStart, so these flags are added to the window's existing ones
     * rather than replacing them.
     */
    public int getWindowFlags() {
        return WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    /**
     * onStart checks the width hooks in the order full, 80%, 90%, and the last true one wins: with
     * full and 90% both true, the width ends up at 90% of the screen.
     */
    public boolean isFullWidth() {
        return false;
    }

    public boolean isWidth80Percent() {
        return false;
    }

    public boolean isWidth90Percent() {
        return false;
    }

    public boolean needEventBus() {
        return false;
    }

    @Override
    public void dismiss() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5570, 5).isSupported) {
            return;
        }
        //防止关闭dialog时，宿主页面已关闭 导致崩溃
        if (getActivity() != null && !getActivity().isFinishing()) {
            try {
                // dismissAllowingStateLoss does not throw when the host has already saved its
                // state; when the activity is null or finishing, nothing is dismissed at all.
                dismissAllowingStateLoss();
            } catch (Exception e) {
                //忽略关闭时的异常
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 5570, 0).isSupported) {
            return;
        }
        super.onAttach(context);
        // Stored before onCreateView, so subclasses can use it from initData and initView.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 5570, 2);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        //设置Style
        setStyle(DialogFragment.STYLE_NORMAL, ResStyles.dialogStyle);
        // DialogFragment creates the dialog before onCreateView, so getDialog() is available here,
        // and the title feature has to be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside());
        rootView = inflater.inflate(getLayoutId(), container, true);
        unbinder = ButterKnife.bind(this, rootView);
        // Does nothing unless needEventBus returns true, and the isRegistered check stops a
        // recreated view from registering twice.
        registerEventBus(true);
        initData();
        // initData runs first, so initView can rely on whatever it prepared.
        initView();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5570, 7).isSupported) {
            return;
        }
        super.onDestroyView();
        // unbinder stays null when onCreateView's body was skipped, so unbinding is guarded.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchDispatcher.dispatch(new Object[]{dialog}, this, false, 5570, 6).isSupported) {
            return;
        }
        super.onDismiss(dialog);
        registerEventBus(false);
        if (null != dismissListener) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5570, 1).isSupported) {
            return;
        }
        super.onStart();
        // The window can be null, and in that case none of the styling below is applied.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置阴影
        layoutParams.dimAmount = dimAmount();
        //设置内容位置
        window.setGravity(gravity());
        //设置背景、窗口标志、弹框动画和内边距
        window.setBackgroundDrawableResource(ResDrawables.dialogBackground);
        window.addFlags(getWindowFlags());
        window.setWindowAnimations(ResStyles.dialogAnim);
        // Clears the decor view's padding so the content spans the full width chosen below.
        window.getDecorView().setPadding(0, 0, 0, 0);
        /**
         * 设置宽
         */
        if (isFullWidth()) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (isWidth80Percent()) {
            // For example, a screen width of 1080 gives (int)(1080 * 0.8) = 864.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        }
        if (isWidth90Percent()) {
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        }
        // Attributes are written back only once, after every width choice, so dimAmount and width
        // take effect together.
        window.setAttributes(layoutParams);
    }

    public final void registerEventBus(boolean isRegister) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(isRegister)}, this, false, 5570, 3).isSupported) {
            return;
        }
        if (!needEventBus()) {
            return;
        }
        if (isRegister) {
            // EventBus throws if the same subscriber registers twice, which this check avoids.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    public void show(FragmentManager manager) {
        if (PatchDispatcher.dispatch(new Object[]{manager}, this, false, 5570, 4).isSupported) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment is added only if it is not already added, tagged with the runtime
        // subclass's simple name; an already added dialog still commits an empty transaction.
        if (!isAdded()) {
            transaction.add(this, getClass().getSimpleName());

        }
        try {
            // Any exception from the commit is swallowed, so a failed show leaves the dialog
            // hidden with no report to the caller.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
