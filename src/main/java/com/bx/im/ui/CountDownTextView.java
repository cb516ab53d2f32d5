/*
 * Shows a countdown of whole seconds as text over a pie-style ring and hides itself when time runs
 * out. startCountDown records the start on the elapsedRealtime clock and posts tickRunnable. Each
 * tick recomputes the remaining time from that clock instead of subtracting a fixed step, so late
 * ticks do not accumulate error. startTime, totalMillis, remainingMillis and finished are shared
 * by the runnable, onAttachedToWindow and drawRing. stopCountDown removes the queued tick and sets
 * finished, so a tick that still runs afterwards only hides the view.
 */
package com.bx.im.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import app.text2.DensityUtils;

public class CountDownTextView extends AppCompatTextView {
    public Paint remainPaint;
    public Paint elapsedPaint;
    public Paint borderPaint;
    public RectF arcRect;
    public long startTime;
    public long totalMillis;
    public long remainingMillis;
    public float strokeWidth;
    public boolean finished;

    /**
     * Removes itself first so at most one tick stays queued, then reposts every 1000 ms while time
     * remains. The text shows the remaining whole seconds, truncated, so 4300 ms shows 4.
     */
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (PatchDispatcher.dispatch(new Object[0], this, false, 396, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(123226);
            removeCallbacks(tickRunnable);
            if (finished) {
                setVisibility(GONE);
                // Each exit path calls AppMethodBeat.o with the same number that AppMethodBeat.i
                // received on entry, which keeps the pair matched on early returns.
                AppMethodBeat.o(123226);
                return;
            }

            // Remaining time is the total minus the real time elapsed since startTime. For a total
            // of 10000 with 3200 ms elapsed this gives 6800, shown as 6.
            remainingMillis = totalMillis - (SystemClock.elapsedRealtime() - startTime);

            // At or below zero the countdown ends: the view is hidden, and finished makes any
            // later tick return at once.
            if (remainingMillis <= 0) {
                setVisibility(GONE);
                finished = true;
                AppMethodBeat.o(123226);
                return;
            }
            setVisibility(VISIBLE);

            if (remainingMillis < 0) {
                remainingMillis = 0;
            }
            if (remainingMillis > 0) {
                postDelayed(tickRunnable, 1000);
            }
            String text = String.valueOf(remainingMillis / 1000);
            setText(text);
            AppMethodBeat.o(123226);
        }
    };

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(123243);
        initPaints();
        AppMethodBeat.o(123243);
    }

    /**
     * Builds two translucent fill paints for the ring's sectors and a white stroke paint. The
     * stroke width, 2 dp converted to pixels, is kept in strokeWidth so drawRing can inset the arc
     * rectangle by half of it.
     */
    public final void initPaints() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 397, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(123245);
        remainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        remainPaint.setColor(Color.parseColor("#80000000"));

        elapsedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        elapsedPaint.setColor(Color.parseColor("#9A000000"));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        strokeWidth = DensityUtils.dp2px(2.0F);
        borderPaint.setStrokeWidth(strokeWidth);
        AppMethodBeat.o(123245);
    }

    /**
     * Cancels any countdown in progress before starting. A zero or negative duration shows 0,
     * hides the view and marks it finished without posting a tick.
     */
    public void startCountDown(long millis) {
        if (PatchDispatcher.dispatch(new Object[]{new Long(millis)}, this, false, 397, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(123247);
        removeCallbacks(tickRunnable);
        finished = false;
        remainingMillis = millis;
        totalMillis = millis;
        if (millis <= 0) {
            setText("" + 0);
            setVisibility(GONE);
            finished = true;
            AppMethodBeat.o(123247);
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        setText("" + remainingMillis / 1000);
        // The first tick waits only the sub-second remainder, so later ticks land on whole
        // seconds. For 5300 ms the text starts at 5, the first tick runs after 300 ms with 5000
        // left, and later ticks follow each second. An exact 5000 posts with no delay.
        postDelayed(tickRunnable, totalMillis - (totalMillis / 1000) * 1000);
        AppMethodBeat.o(123247);
    }

    public void stopCountDown() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 397, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(123250);
        removeCallbacks(tickRunnable);
        finished = true;
        AppMethodBeat.o(123250);
    }

    /**
     * Refreshes the text from the clock on reattach so it is not stale. It does not repost the
     * tick, and it does not hide the view when time has already run out.
     */
    @Override
    public void onAttachedToWindow() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 397, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(123249);
        super.onAttachedToWindow();
        if (!finished) {
            remainingMillis = totalMillis - (SystemClock.elapsedRealtime() - startTime);
            if (remainingMillis > 0) {
                setText(String.valueOf(remainingMillis / 1000));
            }
        }
        AppMethodBeat.o(123249);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchDispatcher.dispatch(new Object[]{canvas}, this, false, 397, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(123252);
        // The ring is drawn before super.onDraw, so the text is painted on top of it.
        drawRing(canvas);
        super.onDraw(canvas);
        AppMethodBeat.o(123252);
    }

    public void drawRing(Canvas canvas) {
        if (PatchDispatcher.dispatch(new Object[]{canvas}, this, false, 397, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(123255);
        if (remainingMillis < 0) {
            AppMethodBeat.o(123255);
            return;
        }
        // The rectangle is inset by half the stroke so the border is not clipped at the view's
        // edges. It is rebuilt when missing or when its right edge no longer matches the current
        // width.
        if (arcRect == null || !Float.valueOf(arcRect.right).equals(getWidth() - strokeWidth / 2)) {
            arcRect = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        }
        int maxSeconds = 60;
        // The ring represents 60 seconds, so each remaining whole second is 6 degrees and 15000 ms
        // gives 90. The integer division drops the fraction of a second before scaling.
        int sweepAngle = (int) (remainingMillis / 1000 * 360 / maxSeconds);
        int startAngle = 270;
        int offsetAngle = 0;
        offsetAngle = 360 - sweepAngle;
        // Starting at 270 degrees (the top), remainPaint fills 360 minus the sweep. elapsedPaint
        // then continues from that end for the sweep, returning to the top, and the white stroke
        // circle is drawn last over both. With a 90-degree sweep, the first sector covers 270 to
        // 540 and the second covers 540 to 630.
        canvas.drawArc(arcRect, startAngle, offsetAngle, true, remainPaint);
        startAngle = startAngle + offsetAngle;
        canvas.drawArc(arcRect, startAngle, sweepAngle, true, elapsedPaint);
        canvas.drawArc(arcRect, 0, 360, true, borderPaint);
        AppMethodBeat.o(123255);
    }
}
