package app.recordtouch;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling of the hold-to-talk button. A press starts a take; while the finger moves, being
 * over the cancel area (recordArea) or the listen area (playArea) is reported as it changes; on
 * release the take is dropped over the cancel area, kept for listening over the listen area, and
 * otherwise released (sent) with the time the button was held.
 */
public class RecordTouchListener implements View.OnTouchListener {

    private final VoiceRecordListener listener;
    private final View recordArea;
    private final View playArea;
    private long downTime;
    private boolean overRecordArea;
    private boolean overPlayArea;

    public RecordTouchListener(Context context, VoiceRecordListener listener, View recordArea, View playArea) {
        this.listener = listener;
        this.recordArea = recordArea;
        this.playArea = playArea;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = SystemClock.elapsedRealtime();
                overRecordArea = false;
                overPlayArea = false;
                listener.onRecordPressed();
                return true;
            case MotionEvent.ACTION_MOVE: {
                boolean inRecord = contains(recordArea, event);
                boolean inPlay = contains(playArea, event);
                if (inRecord != overRecordArea) {
                    overRecordArea = inRecord;
                    listener.onAudioModeChanged(inRecord);
                }
                if (inPlay != overPlayArea) {
                    overPlayArea = inPlay;
                    listener.onPlayStateChanged(inPlay);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (overRecordArea) {
                    listener.onRecordAbort();
                } else if (overPlayArea) {
                    listener.onRecordPrepared();
                } else {
                    listener.onRecordRelease(SystemClock.elapsedRealtime() - downTime);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                listener.onRecordAbort();
                return true;
            default:
                return false;
        }
    }

    private static boolean contains(View area, MotionEvent event) {
        if (area == null || area.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        area.getGlobalVisibleRect(rect);
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
