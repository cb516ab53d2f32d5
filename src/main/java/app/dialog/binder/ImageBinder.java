/*
 * Binds an image-style dialog. It can switch the image to fit-center with wrapped height, loads
 * either a local drawable or a URL with 16 dp rounded corners, and sets up the close icon. Tapping
 * the image and tapping the close icon both report a dismissal to the listener, distinguished by
 * the event source.
 */
package app.dialog.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.LuxIconFont;
import com.velvatra.lux.widget.dialog.LuxDialog;
import com.velvatra.lux.widget.dialog.luxdialog.LuxDialogDismissEventSource;

import res.ViewIds;

import app.text2.DensityUtils;

import listener.DialogActionListener;

public class ImageBinder implements DialogContentBinder {

    @Override
    public void bindContent(View rootView, LuxDialog.Builder config, DialogActionListener callback) {
        if (PatchDispatcher.dispatch(new Object[]{rootView, config, callback}, this, false, 7358, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(125397);
        if (rootView == null || config == null) {
            AppMethodBeat.o(125397);
            return;
        }

        YppImageView imageView = rootView.findViewById(ViewIds.image);
        // The fit-center changes apply only when the image sits in a ConstraintLayout; with other
        // layout params the image's scale type and size are left untouched.
        if (config.fitCenter && imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            params.I = null;  // 不保持宽高比

            // 🔧 FIT_CENTER相关设置
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        }


        // A zero or negative placeholderResId counts as no resource in loadImage.
        loadImage(imageView, config.imageUrl, config.placeholderResId);

        // close_icon
        LuxIconFont close_icon = rootView.findViewById(ViewIds.closeIcon);
        if (config.isShowCloseIcon) {
            close_icon.setVisibility(View.VISIBLE);
        } else {
            close_icon.setVisibility(View.GONE);
        }

        // The listener is set even while the icon is hidden.
        close_icon.setOnClickListener(v -> {
            if (PatchDispatcher.dispatch(new Object[]{callback, v}, null, true, 7358, 4).isSupported) {
                return;
            }

            AppMethodBeat.i(125404);
            if (callback != null) {
                callback.onDismiss(v, LuxDialogDismissEventSource.CLOSEICON);
            }
            AppMethodBeat.o(125404);
        });

        // 点击事件处理
        imageView.setOnClickListener(v -> {
            if (PatchDispatcher.dispatch(new Object[]{callback, v}, null, true, 7358, 3).isSupported) {
                return;
            }

            AppMethodBeat.i(125403);
            if (callback != null) callback.onDismiss(v, LuxDialogDismissEventSource.IMAGE);
            AppMethodBeat.o(125403);
        });

        AppMethodBeat.o(125397);
    }

    /**
     * Chooses among four load paths based on whether resId is positive and whether urlString has
     * text. For example, resId 5 with a URL shows the resource as a placeholder while the URL
     * loads, and resId 0 with no URL still calls load with the empty or null string.
     */
    public final void loadImage(YppImageView view, String urlString,
                             int resId) {
        if (PatchDispatcher.dispatch(new Object[]{view, urlString, new Integer(resId)}, this, false, 7358, 1).isSupported) {
            return;
        }

        AppMethodBeat.i(125399);
        // Converts 16 dp to pixels, so the corner radius keeps the same physical size across
        // screen densities.
        int radius = DensityUtils.dp2px(16f);
        // 判断资源 ID 和 URL 是否有效
        if (resId > 0 && !hasText(urlString)) {
            view.cornerRadius(radius).load(LuxResourcesKt.getDrawable(resId));
        } else if (resId <= 0 && hasText(urlString)) {
            view.cornerRadius(radius).load(urlString);
        } else if (resId > 0 && hasText(urlString)) {
            view.cornerRadius(radius).placeholder(resId).load(urlString);
        } else {
            view.cornerRadius(radius).load(urlString);
        }
        AppMethodBeat.o(125399);
    }

    /**
     * Returns the dispatcher's value when it is supported; otherwise returns true only for a
     * non-null, non-empty string.
     */
    public final boolean hasText(String text) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{text}, this, false, 7358, 2);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        AppMethodBeat.i(125401);
        boolean checkText = !TextUtils.isEmpty(text);
        AppMethodBeat.o(125401);
        return checkText;
    }
}
