/*
 * Empty-state screen that looks up its image, text and container views when the layout is created,
 * then fills them from an EmptyStateData. Each field falls back to a default icon, a string
 * resource or 100dp of bottom padding when unset. onViewCreated must run before binding, since
 * bindData uses the looked-up views.
 */
package ui.state;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;

import app.text2.DensityUtils;
import state.StateProperty;
import resourceid.DrawableRes2;
import resourceid.IdRes2;
import resourceid.LayoutRes2;
import resourceid.StringRes2;
import states.EmptyState;

public class EmptyStateView extends EmptyState {

    @DrawableRes
    public static final int defaultIcon = DrawableRes2.emptyStateIcon;

    public YppImageView imageView;
    public TextView messageView;
    public LinearLayout container;

    public void bindData(EmptyStateData data) {
        AppMethodBeat.i(53413);
        // Calls the superclass version directly; calling this.setViewProperty would route back
        // into bindData without end.
        super.setViewProperty(data);
        // iconRes of 0 means unset and selects the default icon.
        imageView.setImageResource(data.iconRes == 0 ? defaultIcon : data.iconRes);
        // Null or empty message falls back to the emptyText string resource.
        messageView.setText(TextUtils.isEmpty(data.message) ? getContext().getString(StringRes2.emptyText) : data.message);
        // Zero or negative bottomPadding means unset and becomes 100dp converted to pixels.
        container.setPadding(0, 0, 0, data.bottomPadding > 0 ? data.bottomPadding : DensityUtils.dp2px(100.0F));
        AppMethodBeat.o(53413);
    }


    @Override
    public int getLayoutId() {
        return LayoutRes2.emptyStateLayout;
    }

    @Override
    public void onViewCreated(View root) {
        AppMethodBeat.i(53408);
        imageView = root.findViewById(IdRes2.stateImage);
        messageView = root.findViewById(IdRes2.stateText);
        container = root.findViewById(IdRes2.emptyContainer);
        AppMethodBeat.o(53408);
    }

    @Override
    public void setViewProperty(StateProperty data) {
        AppMethodBeat.i(53416);
        // Any other StateProperty type throws ClassCastException here.
        bindData((EmptyStateData) data);
        AppMethodBeat.o(53416);
    }


    public static class EmptyStateData extends EmptyState.EmptyProperty {
        public String message;
        @DrawableRes
        public int iconRes;
        public int bottomPadding;  // px，默认100dp

        public EmptyStateData() {
        }

        public EmptyStateData(String message, @DrawableRes int iconRes) {
            this.message = message;
            this.iconRes = iconRes;
        }

        @Override
        public String getState() {
            return "LuxEmptyState";
        }
    }

    @Override
    public String getState() {
        // Same key as EmptyStateData.getState, which pairs this view with its data.
        return "LuxEmptyState";
    }


}
