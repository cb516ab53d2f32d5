package link;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** A touch listener that opens a link under the finger and lets other touches through to the row. */
public final class TouchListenerFactory {
    private TouchListenerFactory() {
    }

    public static View.OnTouchListener create() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView tv = (TextView) v;
                if (tv.getText() instanceof Spannable) {
                    return LinkMovementMethod.getInstance().onTouchEvent(tv, (Spannable) tv.getText(), event);
                }
                return false;
            }
        };
    }
}
