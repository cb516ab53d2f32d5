/*
 * Builds and shows a bottom-anchored action sheet: an optional title header, a vertical list of
 * ActionSheetModel rows and one confirm button. Options are collected on the nested Builder, and
 * Builder.show hands that builder to a new dialog, which keeps it and reads its fields during view
 * setup and on every click. initViews binds the header, then the button, then the list.
 * setupWindow sizes the window to the full width and three quarters of the screen height, with a
 * dim. Row clicks report their position to the listener, and the button reports onCancel and
 * dismisses.
 */
package ui.dialog2;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvatra.lux.base.LuxBaseDialogFragment;
import com.velvatra.lux.widget.button.LuxButton;
import com.velvatra.lux.widget.dialog.actionsheet.ActionSheetModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import actionsheet.ActionSheetListener;
import actionsheet.ActionSheetViewHolder;
import app.text2.DensityUtils;
import res.LayoutIds;
import res.ViewIds;

public class ActionSheetDialog extends LuxBaseDialogFragment {

    /**
     * The builder is not copied. The dialog keeps a reference to it, so a listener set later
     * through either setCallback lands in the same field that row and button clicks read.
     */
    public static final class Builder {
        private String title;

        @ColorInt
        private int titleColor;

        private int titleSize;

        private boolean bold;

        @ColorInt
        private int[] buttonColors;

        @ColorInt
        private int buttonTextColor;

        private String buttonText;

        private List<ActionSheetModel> items;

        private ActionSheetListener listener;

        /**
         * Defaults to true, so a tap on the root view dismisses the sheet unless this is turned
         * off.
         */
        private boolean cancelable = true;

        /**
         * Zero or a negative value falls back to a dim of 0.5 in dimAmount(), so a completely
         * undimmed background cannot be requested here.
         */
        private float dimAmount;

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setBold(boolean b) {
            this.bold = b;
            return this;
        }

        public Builder setCallback(ActionSheetListener callback) {
            this.listener = callback;
            return this;
        }

        public Builder setColors(int[] colors) {
            this.buttonColors = colors;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setButtonColor(@ColorInt int buttonColor) {
            this.buttonTextColor = buttonColor;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setItems(List<ActionSheetModel> items) {
            this.items = items;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(@ColorInt int colorInt) {
            this.titleColor = colorInt;
            return this;
        }

        /**
         * Sets the title's size, not the rows' size. A value of 0 leaves the layout's own size,
         * and TextView.setTextSize(float) reads the number as sp.
         */
        public Builder setTextSize(int size) {
            titleSize = size;
            return this;
        }

        public ActionSheetDialog show(FragmentManager manager) {
            ActionSheetDialog dialog = new ActionSheetDialog(this);
            dialog.show(manager);
            return dialog;
        }

    }

    private ActionSheetDialog.Builder builder;

    private TextView titleView;
    private RecyclerView recyclerView;
    private LuxButton confirmButton;
    private FrameLayout contentContainer;

    /**
     * Used when the framework re-creates the fragment. builder stays null then, which is why every
     * method below guards against it.
     */
    public ActionSheetDialog() {
    }

    private ActionSheetDialog(ActionSheetDialog.Builder builder) {
        this.builder = builder;
    }

    /**
     * Taps on the root view only dismiss when canceledOnTouchOutside() allows it. With a null
     * builder it does allow it.
     */
    private void onRootClick(View v1) {
        if (canceledOnTouchOutside()) {
            dismiss();
        }
    }

    /**
     * The confirm button's handler calls onCancel before dismissing, so the listener runs while
     * the dialog is still attached.
     */
    private void onCancelClick(View v) {
        if (builder.listener != null) {
            builder.listener.onCancel();
        }
        dismiss();
    }

    // Pushes the list below the title header once the header has been measured.
    private void adjustContentPadding() {
        // This runs posted from bindContent, after layout, so the header's measured height is
        // known. With a 120 px header, the list gets 120 px of top padding, and scrolling to 0
        // keeps the first row clear of the header.
        int titleHeight = contentContainer.getHeight();
        recyclerView.setPadding(0, titleHeight, 0, 0);
        recyclerView.scrollToPosition(0);
    }

    /** The listener of the shown sheet (kept on its builder). */
    public ActionSheetListener getCallback() {
        return builder != null ? builder.listener : null;
    }

    public final int getMaxHeight() {
        // Truncates toward zero. For a 2000 px screen the window is 1500 px tall.
        return (int) (DensityUtils.getScreenHeight(getContext()) * 0.75f);
    }

    public final int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public final int gravity() {
        return Gravity.BOTTOM;
    }

    public final float dimAmount() {
        // For example, a builder value of 0.3 gives 0.3, while 0 or a missing builder gives 0.5.
        return builder != null && builder.dimAmount > 0 ? builder.dimAmount : 0.5f;
    }

    public final void setupRecyclerView() {
        // With no builder or no items, the list gets neither a layout manager nor an adapter and
        // stays empty.
        if (builder == null) return;
        if (builder.items == null) return;
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        RecyclerView.Adapter adapter = new RecyclerView.Adapter<ActionSheetViewHolder>() {

            @NonNull
            @Override
            public ActionSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(LayoutIds.actionSheetItem, parent, false);
                return new ActionSheetViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ActionSheetViewHolder holder, int position) {
                // The second argument marks only the final row, for example index 4 of 5 items.
                holder.bind(builder.items.get(position), position == builder.items.size() - 1);
                // The lambda captures the bound position. Items are never changed after binding
                // here, so that index stays correct.
                holder.itemView.setOnClickListener((v) -> {
                    if (builder.listener != null) {
                        builder.listener.onItemClick(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return builder.items.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void setCallback(ActionSheetListener listener) {
        if (builder == null) return;
        builder.listener = listener;
    }

    public final void setupConfirmButton() {
        if (builder == null) return;
        if (builder.buttonColors != null) {
            confirmButton.setColors(builder.buttonColors);
        }
        // A color of 0 is treated as unset and keeps the button's own text color. The same check
        // applies to the title color below.
        if (builder.buttonTextColor != 0) {
            confirmButton.setTextColor(builder.buttonTextColor);
        }
        if (!TextUtils.isEmpty(builder.buttonText)) {
            confirmButton.setText(builder.buttonText);
        }
        confirmButton.setOnClickListener(this::onCancelClick);
    }

    public final void bindContent() {
        if (builder == null) return;
        titleView.setText(builder.title);
        if (builder.titleSize != 0) {
            titleView.setTextSize(builder.titleSize);
        }
        if (builder.titleColor != 0) {
            titleView.setTextColor(builder.titleColor);
        }
        titleView.getPaint().setFakeBoldText(builder.bold);
        // With no title, the header is removed and the list's top padding is cleared. Otherwise
        // the padding is set after layout through a posted call.
        if (TextUtils.isEmpty(builder.title)) {
            contentContainer.setVisibility(View.GONE);
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            contentContainer.setVisibility(View.VISIBLE);
            contentContainer.post(this::adjustContentPadding);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.actionSheetDialog;
    }

    @Override
    public void initViews(@NotNull View view) {
        titleView = view.findViewById(ViewIds.title);
        recyclerView = view.findViewById(ViewIds.list);
        confirmButton = view.findViewById(ViewIds.button);
        contentContainer = view.findViewById(ViewIds.titleContainer);

        // The root view's listener covers taps outside the sheet's content. Binding runs in order:
        // header, button, then list.
        view.setOnClickListener(this::onRootClick);
        bindContent();
        setupConfirmButton();
        setupRecyclerView();
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return builder == null || builder.cancelable;
    }

    @Override
    public void setupWindow(@Nullable Window window) {
        if (window == null) return;
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes == null) return;
        attributes.width = getWidth();
        // The height is fixed at getMaxHeight rather than wrapping content, so a short list still
        // takes three quarters of the screen.
        attributes.height = getMaxHeight();
        attributes.gravity = gravity();
        attributes.dimAmount = dimAmount();
        window.setAttributes(attributes);
    }

    @Override
    public int windowAnimations() {
        return WINDOW_ANIM_BOTTOM_IN_BOTTOM_OUT;
    }

}
