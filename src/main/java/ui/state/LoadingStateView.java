/*
 * Loading-state screen that binds a message and bottom padding from LoadingStateData and plays an
 * APNG animation in its image view. The animation is loaded from assets on the first resume,
 * stopped on pause and started again on later resumes. The view fields come from onViewCreated,
 * which bindData and restartAnimation depend on.
 */
package ui.state;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import app.text2.DensityUtils;
import state.StateProperty;
import resourceid.IdRes2;
import resourceid.LayoutRes2;
import resourceid.StringRes2;
import states.LoadingState;

public class LoadingStateView extends LoadingState {

    public APNGDrawable animation;
    public YppImageView imageView;
    public TextView messageView;
    public LinearLayout container;

    public void bindData(LoadingStateData data) {
        AppMethodBeat.i(53432);
        // Bypasses this class's override, which would call bindData again without end.
        super.setViewProperty(data);
        messageView.setText(TextUtils.isEmpty(data.message) ? getContext().getString(StringRes2.loadingText) : data.message);
        // A bottomPadding of zero or less uses the 100dp default, converted to pixels.
        container.setPadding(0, 0, 0, data.bottomPadding > 0 ? data.bottomPadding : DensityUtils.dp2px(100.0F));
        AppMethodBeat.o(53432);
    }

    /**
     * Requires a loaded animation; it stops a running one first so start begins again on the
     * freshly set drawable.
     */
    public final void restartAnimation() {
        AppMethodBeat.i(53435);
        if (animation.isRunning()) {
            animation.stop();
        }
        imageView.setImageDrawable(animation);
        animation.start();
        AppMethodBeat.o(53435);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.loadingStateLayout;
    }

    @Override
    public void onStatePause() {
        AppMethodBeat.i(53430);
        super.onStatePause();
        // A pause can arrive before any resume, while animation is still unloaded.
        if (animation != null) {
            animation.stop();
        }
        AppMethodBeat.o(53430);
    }

    @Override
    public void onStateResume() {
        AppMethodBeat.i(53428);
        super.onStateResume();
        if (animation == null) {
            // Loaded only on the first resume; later resumes reuse the same drawable.
            animation = APNGDrawable.fromAsset(context, "apng/ui_loading_shaking.png");
            restartAnimation();
        } else {
            animation.start();
        }
        AppMethodBeat.o(53428);
    }

    @Override
    public void onViewCreated(View root) {
        AppMethodBeat.i(53424);
        imageView = root.findViewById(IdRes2.stateImage);
        messageView = root.findViewById(IdRes2.stateText);
        container = root.findViewById(IdRes2.loadingContainer);
        AppMethodBeat.o(53424);
    }

    @Override
    public void setViewProperty(StateProperty data) {
        AppMethodBeat.i(53437);
        // Throws ClassCastException for any other StateProperty type.
        bindData((LoadingStateData) data);
        AppMethodBeat.o(53437);
    }

    public static class LoadingStateData extends LoadingState.LoadingProperty {
        public String message;
        public int bottomPadding;  // px，默认100dp

        @Override
        public String getState() {
            return "LuxLoadingState";
        }
    }

    @Override
    public String getState() {
        // Must match LoadingStateData.getState so the view and its data pair up.
        return "LuxLoadingState";
    }
}
