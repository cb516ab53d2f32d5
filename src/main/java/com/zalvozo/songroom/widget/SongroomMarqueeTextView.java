/*
 * Scrolls a single line of text sideways when it is wider than the view, and otherwise shows it as
 * ordinary TextView text. setContent stores the text and builds a doubled copy with a gap between
 * the two halves. It then sizes the view to the text width, capped at the max width, and after a
 * short delay either hands the text back to the TextView or starts a Handler message loop. Each
 * message moves a shared x offset left by the speed and schedules the next one, and onDraw paints
 * the doubled copy at that offset only while the TextView's own text is empty. Detaching sets a
 * stop flag and drops pending messages, which ends the loop.
 */
package com.zalvozo.songroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

/**
 * 跑马灯;
 * 绘制内容为 文本 + 间隔 + 文本，mCurrentPosition 逐次减小，
 * 移动完一段(文本 + 间隔)的宽度后回到 0，形成循环。
 * <p>
 * 算法原理:View.invalidate()会触发onDraw函数重绘。
 */
public class SongroomMarqueeTextView extends AppCompatTextView {
    private static final int REDRAW_TEXT = 1; // handler标志位

    /**
     * The overridden getText returns this value, so callers see the content rather than the
     * TextView's real text, which is emptied while scrolling.
     */
    private String text = ""; // 需要绘制的文字
    /**
     * Holds content, gap, content. When the offset reaches minus the width of content plus gap,
     * the second copy sits exactly where the first began, so jumping back to 0 shows no seam.
     */
    private String textShow = ""; //实际展示文本

    // 两段文本之间的间隔
    private String spaceWord = "    ";
    private float mDisplayTextWidth; //文本宽度
    private int mScrollWidth; //View 滚动的宽度
    private float mScrollWidthDistance; //一次循环的滚动距离(文本 + 间隔宽度)
    /**
     * The x offset passed to drawText; it starts at 0 and falls toward -mScrollWidthDistance.
     */
    private float mCurrentPosition; //当前刷新的Progress
    private int mBaseline; //基线位置

    private int mSpeed = 3; //滚动速度
    private boolean mIsRolling = false; //文字当前是否在滚动
    private boolean mIsAutoFit = true;  //尺寸变化时是否重新测量
    private boolean mIsAutoDisplay = true; //clear时是否隐藏
    private boolean mStopMarquee; //当前是否停止滚动
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            AppMethodBeat.i(24444);
            switch (message.what) {
                case REDRAW_TEXT:
                    // For example, speed 3 and a 120 px cycle take 40 steps 32 ms apart, about 1.3
                    // s, before the reset and the 1 s pause.
                    mCurrentPosition = mCurrentPosition - mSpeed;
                    if (mCurrentPosition <= -mScrollWidthDistance) {
                        mCurrentPosition = 0;
                        reDraw(1000); // 一次循环滚动完后再延迟
                    } else {
                        reDraw(32);
                    }
                    break;
            }
            AppMethodBeat.o(24444);
            return true;
        }
    });

    public SongroomMarqueeTextView(Context context) {
        this(context, null);
    }

    public SongroomMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(24456);
        init(attrs);
        AppMethodBeat.o(24456);
    }

    private int calculateBaseLine() {
        AppMethodBeat.i(24479);
        Paint.FontMetricsInt fontMetricsInt = getPaint().getFontMetricsInt();
        // top is negative and bottom positive relative to the baseline, so this centres the glyph
        // box vertically; height 40, top -30 and bottom 8 give (40 - 8 + 30) / 2 = 31.
        int baseline = (getHeight() - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        AppMethodBeat.o(24479);
        return baseline;
    }

    private int getAvailableWidth() {
        AppMethodBeat.i(24466);
        // Uses the measured width, so it reflects the last layout pass rather than a width just
        // set through layout params.
        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        AppMethodBeat.o(24466);
        return availableWidth;
    }

    /**
     * 初始化
     */
    private void init(AttributeSet attrs) {
        AppMethodBeat.i(24460);
        if (isInEditMode()) {
            AppMethodBeat.o(24460);
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EntpOPTMarqueeTextView);
        if (typedArray != null) {
            mSpeed = typedArray.getInteger
                    (R.styleable.EntpOPTMarqueeTextView_chatroom_speed, mSpeed);
            mIsAutoFit = typedArray.getBoolean(R.styleable
                    .EntpOPTMarqueeTextView_chatroom_isAutoFit, true);
            mIsAutoDisplay = typedArray.getBoolean(R.styleable
                    .EntpOPTMarqueeTextView_chatroom_isAutoDisplay, true);
            typedArray.recycle();
        }
        AppMethodBeat.o(24460);
    }

    /**
     * 判断文本宽度是否超过可用宽度
     */
    private boolean isOverFlowed() {
        AppMethodBeat.i(24469);
        // Compares only the raw content, not the doubled copy, against the space inside the
        // padding.
        if (getPaint().measureText(text) > getAvailableWidth()) {
            AppMethodBeat.o(24469);
            return true;
        }
        AppMethodBeat.o(24469);
        return false;
    }

    /**
     * 重绘并安排下一次滚动
     */
    private void reDraw(int delayMillis) {
        AppMethodBeat.i(24480);
        // The view repaints on every call, even when the loop is about to stop, so the last offset
        // is still drawn.
        invalidate();
        // Once the view is detached, no further step is queued and the loop ends here, which
        // mIsRolling then reports.
        if (mStopMarquee || mHandler == null) {
            mIsRolling = false;
            AppMethodBeat.o(24480);
            return;
        }
        mHandler.sendEmptyMessageDelayed(REDRAW_TEXT, delayMillis);
        AppMethodBeat.o(24480);
    }

    /**
     * 测量文本并开始显示或滚动
     */
    private void showDisplay() {
        AppMethodBeat.i(24471);
        // Empty content cancels pending steps and clears the shown text. onDraw draws nothing while
        // the text is empty.
        if (TextUtils.isEmpty(text)) {
            mHandler.removeCallbacksAndMessages(null);
            mIsRolling = false;
            setText("");
            AppMethodBeat.o(24471);
            return;
        }
        // Drops any queued scroll step of the previous content before the offset is reset.
        if (mHandler.hasMessages(REDRAW_TEXT)) {
            mHandler.removeMessages(REDRAW_TEXT);
        }
        // Emptying the TextView text is what lets onDraw paint the scrolling copy; it stays empty
        // unless the delayed check finds that the text fits.
        setText("");
        mDisplayTextWidth = getPaint().measureText(text);
        mScrollWidthDistance = getPaint().measureText(text + spaceWord);

        // 赋值
        float viewWidth = mDisplayTextWidth > getMaxWidth() ? getMaxWidth() : mDisplayTextWidth;
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = (int) viewWidth;
        setLayoutParams(lp);

        mCurrentPosition = 0;
        // By the time this runs, the layout pass requested by setLayoutParams has usually updated
        // the measured width that isOverFlowed reads.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(24433);
                if (isOverFlowed()) {
                    if (!mStopMarquee) {
                        mHandler.sendEmptyMessage(REDRAW_TEXT);
                    } else {
                        mIsRolling = false;
                    }
                } else {
                    // Text that fits goes back to the TextView, which draws it normally; onDraw
                    // then skips its own drawing because super.getText() is no longer empty.
                    setText(text);
                }
                AppMethodBeat.o(24433);
            }
        }, 300);
        AppMethodBeat.o(24471);
    }

    /**
     * 清空本view信息
     */
    public void clear() {
        AppMethodBeat.i(24483);
        mIsRolling = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mIsAutoDisplay) {
            setVisibility(GONE);
        }
        AppMethodBeat.o(24483);
    }

    public float getCurrentPosition() {
        return mCurrentPosition;
    }

    public int getScrollWidth() {
        return mScrollWidth;
    }

    public int getSpeed() {
        return mSpeed;
    }

    @Override
    public CharSequence getText() {
        AppMethodBeat.i(24485);
        String text = getContent();
        AppMethodBeat.o(24485);
        return text;
    }

    public String getContent() {
        return text;
    }

    public boolean isRolling() {
        return mIsRolling;
    }

    /**
     * 重置滚动位置，记录宽度与基线
     */
    public SongroomMarqueeTextView measureView() {
        AppMethodBeat.i(24464);
        mCurrentPosition = 0;
        mScrollWidth = getWidth();
        mBaseline = calculateBaseLine();
        AppMethodBeat.o(24464);
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(24473);
        // Clearing the flag lets later reDraw calls keep the loop going, but attaching alone sends
        // no message; a new setContent starts scrolling again.
        mStopMarquee = false;
        super.onAttachedToWindow();
        AppMethodBeat.o(24473);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(24475);
        // The flag stops reDraw from queuing more steps; removeCallbacksAndMessages also drops the
        // delayed start runnable posted by showDisplay.
        mStopMarquee = true;
        mIsRolling = false;
        if (mHandler != null) {
            if (mHandler.hasMessages(REDRAW_TEXT)) {
                mHandler.removeMessages(REDRAW_TEXT);
            }
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
        AppMethodBeat.o(24475);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(24478);
        super.onDraw(canvas);
        // Draws only in scroll mode, meaning content is set but the TextView text is empty;
        // mIsRolling is refreshed on every such frame.
        if (!TextUtils.isEmpty(text) && TextUtils.isEmpty(super.getText())) {
            mBaseline = calculateBaseLine();
            canvas.drawText(textShow, mCurrentPosition, mBaseline, getPaint());
            mIsRolling = isOverFlowed();
        }
        AppMethodBeat.o(24478);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(24462);
        super.onSizeChanged(w, h, oldw, oldh);
        if (mIsAutoFit) {
            measureView();
        }
        AppMethodBeat.o(24462);
    }


    /**
     * 设置文本内容
     */
    public void setContent(String content) {
        AppMethodBeat.i(24484);
        text = content;
        // Built before showDisplay measures anything; for example "ab" with the four-space gap
        // becomes "ab    ab".
        textShow = content + spaceWord + content;
        showDisplay();
        AppMethodBeat.o(24484);
    }

    public SongroomMarqueeTextView setCurrentPosition(float currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }

    public SongroomMarqueeTextView setScrollWidth(int scrollWidth) {
        mScrollWidth = scrollWidth;
        return this;
    }

    public SongroomMarqueeTextView setSpeed(int speed) {
        mSpeed = speed;
        return this;
    }

    public SongroomMarqueeTextView setViewWidth(int viewWidth) {
        // Starting the offset at the given width places the text that many pixels right of its
        // usual start, so it enters from the right; the loop still resets only at
        // -mScrollWidthDistance.
        mCurrentPosition = viewWidth;
        mScrollWidth = viewWidth;
        return this;
    }
}
