/*
 * Shows a dialog anchored at the bottom with a single wheel over a list of strings, and reports
 * the confirmed entry. newInstance stores the list in the arguments under "singlePicker". initView
 * reads the list back, uses an empty list when there are no arguments, and binds it to the wheel
 * through an adapter. The confirm button looks up the wheel's current item in that same list and
 * passes it to the PickListener, while cancel only dismisses.
 */
package app.datepicker;

import app.meta.ScreenUtils;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elralix.ui.widget.spinnerwheel.WheelVerticalView;

import dialog2.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import res.ResDrawables;
import res.ResId;
import res.ResLayout;
import res.ResStyles;

public class SinglePickerDialog extends BaseDialogFragment {

    /**
     * Shared by the adapter and onClickSure, so the wheel's current item is an index into this
     * list.
     */
    public List<String> items;
    public WheelVerticalView wheel;
    /**
     * Read at confirm time, so it may be set any time before that; when null, the dialog still
     * closes without reporting.
     */
    public PickListener listener;

    public static SinglePickerDialog newInstance(ArrayList<String> items) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("singlePicker", items);
        SinglePickerDialog dialog = new SinglePickerDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return ResLayout.dialog_single_picker;
    }

    @Override
    public void initView() {
        // 拦截搜索键
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_SEARCH);
        Bundle bundle = getArguments();
        if (bundle != null) {
            items = bundle.getStringArrayList("singlePicker");
        } else {
            items = new ArrayList<>();
        }
        // Both buttons end by dismissing the dialog; only confirm can reach the listener.
        rootView.findViewById(ResId.btn_cancel).setOnClickListener(v -> onCancelClick(v));
        rootView.findViewById(ResId.btn_sure).setOnClickListener(this::onClickSure);
        wheel = rootView.findViewById(ResId.wheel_single);
        StringListAdapter adapter = createAdapter(items);
        wheel.setViewAdapter(adapter);
    }

    public void setOnPickListener(PickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount();
        window.setGravity(gravity());
        window.setBackgroundDrawableResource(ResDrawables.dialogBackground);
        window.addFlags(getWindowFlags());
        window.setWindowAnimations(ResStyles.dialogAnim);
        params.width = ScreenUtils.getScreenWidth(getContext());
        // Full screen width and one third of the screen height, pinned to the bottom by gravity().
        params.height = ScreenUtils.getScreenHeight(getContext()) / 3;
        window.setAttributes(params);
    }

    /**
     * 确定
     */
    public final void onClickSure(View view) {
        // An empty list has nothing to index, so the dialog closes without calling the listener.
        if (items.isEmpty()) {
            dismiss();
            return;
        }
        String picked = items.get(wheel.getCurrentItem());
        if (listener != null) {
            listener.onPicked(picked);
        }
        dismiss();
    }

    /**
     * 取消
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    public final StringListAdapter createAdapter(List<String> list) {
        return new StringListAdapter(context, list);
    }

    /**
     * Receives the chosen string exactly as it is stored in items.
     */
    public interface PickListener {

        void onPicked(String item);
    }
}
