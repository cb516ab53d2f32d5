package app.chat;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * While a recorded voice take waits to be sent or dropped, this dim cover lies over the screen
 * above the voice panel (from the top down to the panel's top edge), so the rest of the chat
 * cannot be used meanwhile; the back key goes to the listener.
 */
public class VoicePopupWindow extends PopupWindow {

    public interface Listener {
        /** The back key was pressed while the cover shows; true when handled. */
        boolean onBackPressed();
    }

    private final Activity activity;
    private Listener listener;

    public VoicePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        View cover = new View(activity);
        cover.setBackgroundColor(0x66000000);
        cover.setFocusableInTouchMode(true);
        cover.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
                return listener.onBackPressed();
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        setContentView(cover);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the cover from the top of the screen down to y (the panel's top on screen). */
    public void show(int y) {
        if (activity.isFinishing() || y <= 0) {
            return;
        }
        setHeight(y);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, 0, 0);
        getContentView().requestFocus();
    }

    /** The panel moved: the cover follows its top edge. */
    public void updatePosition(int y) {
        if (y > 0 && y != getHeight()) {
            update(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, y);
        }
    }
}
