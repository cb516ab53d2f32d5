/*
 * A Builder collects the layout, size, touch flags and dismiss listener. The private constructor
 * then inflates the layout once and wraps it in a PopupWindow with a transparent background.
 * Callers look up views in the inflated content through findViewById and then show the window
 * under an anchor. touchable defaults to true, the other flags to false, and width and height stay
 * 0 unless size is called.
 */
package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window built from a layout, shown below an anchor view (the album list of the picker).
 */
public class AlbumPopup {
    private final PopupWindow window;
    private final View contentView;

    private AlbumPopup(Builder builder) {
        // Inflated with no parent, so the layout root's own size params are not used; the window
        // size comes only from the builder's width and height.
        contentView = LayoutInflater.from(builder.activity).inflate(builder.layoutId, null);
        window = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        window.setOutsideTouchable(builder.outsideTouchable);
        window.setTouchable(builder.touchable);
        // Transparent, so only the inflated layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(builder.onDismissListener);
    }

    public void showAt(View anchor) {
        // A null anchor shows nothing and throws nothing.
        if (anchor != null) {
            window.showAsDropDown(anchor);
        }
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * Dismissing a shown window runs the builder's dismiss listener, when one was given.
     */
    public void dismiss() {
        window.dismiss();
    }

    public static class Builder {
        /**
         * Only the activity is required; every other setting has a default.
         */
        private final Activity activity;
        private int layoutId;
        private boolean outsideTouchable;
        private boolean focusable;
        private boolean touchable = true;
        private int width;
        private int height;
        private PopupWindow.OnDismissListener onDismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder layout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder outsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder touchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        /**
         * Both values go straight to the PopupWindow, so LayoutParams constants such as
         * WRAP_CONTENT (-2) work as well as pixel sizes.
         */
        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder onDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public AlbumPopup build() {
            return new AlbumPopup(this);
        }
    }
}
