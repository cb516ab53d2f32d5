/*
 * Draws the publish progress as one rounded horizontal stroke whose length follows progress.
 * setProgress stores the value and invalidates the view, so the next onDraw rebuilds the line from
 * it. A negative value instead draws a full-length line in the error color. Each constructor
 * creates the paint and calls initPaint before the view can draw.
 */
package com.bx.basetimeline.publish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.lux.utils.LuxResourcesKt;

import res.Colors;

import app.text2.DensityUtils;

public class TimelinePublishHorizontalProgressView extends View {
    public final Paint paint;
    public float progress;

    public TimelinePublishHorizontalProgressView(Context context) {
        super(context);
        AppMethodBeat.i(74015);
        // The final paint must exist before initPaint configures it.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaint();
        AppMethodBeat.o(74015);
    }

    /**
     * Sets a 2dp round-capped stroke; onDraw sets the color again on every draw, so only the
     * style, width and cap set here persist.
     */
    public final void initPaint() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7769, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(74023);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(LuxResourcesKt.getColor(Colors.progressNormal));
        this.paint.setStrokeWidth(DensityUtils.dp2px(2.0f));
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        AppMethodBeat.o(74023);
    }

    public float getProgress() {
        return this.progress;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (PatchDispatcher.dispatch(new Object[]{canvas}, this, false, 7769, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(74025);
        super.onDraw(canvas);
        // The 1dp inset is half the 2dp stroke width. The line sits at y = 1dp, so the stroke
        // covers the top 2dp, and the round cap that starts at x = 1dp reaches x = 0.
        int dp2px = DensityUtils.dp2px(1.0f);
        // A negative progress marks a failed upload: draw the full line in the error color
        if (this.progress < 0.0f) {
            this.paint.setColor(LuxResourcesKt.getColor(Colors.progressError));
            canvas.drawLine((float) dp2px, (float) dp2px, Math.max((((float) getWidth()) - ((float) dp2px)) * 1.0f, (float) dp2px), (float) dp2px, this.paint);
            AppMethodBeat.o(74025);
            return;
        }
        this.paint.setColor(LuxResourcesKt.getColor(Colors.progressNormal));
        // End x is (width - inset) * progress, but never less than the inset. With width 300px,
        // inset 3px and progress 0.5, the line runs from 3 to 148.5; at progress 0 start and end
        // are both 3, leaving only a dot from the round cap.
        canvas.drawLine((float) dp2px, (float) dp2px, Math.max((((float) getWidth()) - ((float) dp2px)) * this.progress, (float) dp2px), (float) dp2px, this.paint);
        AppMethodBeat.o(74025);
    }

    public void setProgress(float progress) {
        Object[] objArr = {new Float(progress)};
        if (PatchDispatcher.dispatch(objArr, this, false, 7769, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(74022);
        this.progress = progress;
        // invalidate schedules onDraw, which reads the new value.
        invalidate();
        AppMethodBeat.o(74022);
    }

    public TimelinePublishHorizontalProgressView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        AppMethodBeat.i(74016);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaint();
        AppMethodBeat.o(74016);
    }

    public TimelinePublishHorizontalProgressView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        AppMethodBeat.i(74018);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaint();
        AppMethodBeat.o(74018);
    }
}
