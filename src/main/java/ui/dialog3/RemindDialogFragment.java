/*
 * Shows a dialog with a spinning loading image and an optional text message; touching outside the
 * dialog does not cancel it. newInstance puts the message in the arguments bundle. onCreateView
 * inflates the layout, finds both views, shows or hides the text, and starts an endless rotation
 * that onDestroyView clears. The view fields are set only in onCreateView, so startSpinner and
 * showRemindContent need it to have run first. show() skips adding a duplicate, and dismiss()
 * skips a finishing activity; both tolerate state loss.
 */
package ui.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.bx.soraka.trace.core.AppMethodBeat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import ui.res.ColorIds;
import ui.res.LayoutIds;
import ui.res.ViewIds;
import org.greenrobot.eventbus.EventBus;

public class RemindDialogFragment extends DialogFragment {

    /**
     * Builds a fragment that carries its message in the arguments, where onCreateView reads it.
     */
    public static RemindDialogFragment newInstance(String remindContent) {
        AppMethodBeat.i(136895);
        RemindDialogFragment fragment = new RemindDialogFragment();
        putArguments(remindContent, fragment);
        AppMethodBeat.o(136895);
        return fragment;
    }

    public static void putArguments(String remindContent, RemindDialogFragment fragment) {
        AppMethodBeat.i(136896);
        Bundle argument = new Bundle();
        // Null or empty content is not stored, so onCreateView later reads null and hides the text
        // view.
        if (!TextUtils.isEmpty(remindContent)) {
            argument.putString("remindContent", remindContent);
        }
        fragment.setArguments(argument);
        AppMethodBeat.o(136896);
    }

    /**
     * Both view fields stay null until onCreateView assigns them from the inflated layout.
     */
    public AppCompatImageView loadingView;
    public AppCompatTextView messageView;

    //开始转动
    public final void startSpinner(){
        AppMethodBeat.i(136901);
        // Rotates 0 to 360 degrees around the view's own center, one linear turn per 1000 ms,
        // repeating until cleared in onDestroyView.
        RotateAnimation animation = new RotateAnimation(0.0f, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        loadingView.startAnimation(animation);
        AppMethodBeat.o(136901);
    }

    public final void showRemindContent(String remindContent) {
        AppMethodBeat.i(136900);
        if (TextUtils.isEmpty(remindContent)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(remindContent);
            messageView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(136900);
    }


    @Override
    public void dismiss() {
        AppMethodBeat.i(136906);
        // Skips the dismiss when the activity is gone or finishing; any exception from
        // dismissAllowingStateLoss is swallowed.
        if (getActivity() == null || getActivity().isFinishing()) {
            AppMethodBeat.o(136906);
            return;
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
        }
        AppMethodBeat.o(136906);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(136898);
        // The dialog gets no title bar, and touches outside it do not cancel it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        android.view.View view = inflater.inflate(LayoutIds.remindDialog, container, false);
        loadingView = view.findViewById(ViewIds.loadingImage);
        messageView = view.findViewById(ViewIds.remindText);

        // Missing arguments hide the message the same way an empty message does.
        if (getArguments() != null) {
            showRemindContent(getArguments().getString("remindContent"));
        } else {
            messageView.setVisibility(View.GONE);
        }

        startSpinner();
        AppMethodBeat.o(136898);
        return view;
    }

    @Override
    public void onDestroyView() {
        AppMethodBeat.i(136902);
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing the animation stops the endless rotation started in startSpinner.
        loadingView.clearAnimation();
        AppMethodBeat.o(136902);
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(136897);
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Without a window there is nothing to style, so the background and the translucent status
        // flag are skipped.
        if (window == null) {
            AppMethodBeat.o(136897);
            return;
        }
        window.setBackgroundDrawableResource(ColorIds.dialogBackground);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        AppMethodBeat.o(136897);
    }

    public void show(FragmentManager manager) {
        AppMethodBeat.i(136903);
        // The tag is the class's simple name, so another fragment with that tag already in the
        // manager blocks this add.
        if (isAdded() || manager.findFragmentByTag(getClass().getSimpleName()) != null) {
            // 如果已经弹出来，就不再弹出
            AppMethodBeat.o(136903);
            return;
        }
        FragmentTransaction localFragmentTransaction = manager.beginTransaction();
        localFragmentTransaction.add(this, getClass().getSimpleName());
        try {
            // State loss is allowed and a failing commit is only printed, so the commit never
            // makes show() throw.
            localFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(136903);
    }
}
