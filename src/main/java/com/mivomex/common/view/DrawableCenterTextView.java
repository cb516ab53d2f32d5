/*
 * Extends a text view so each compound drawable can be given a fixed size from XML, and shifts the
 * drawing horizontally so text and drawable sit centred. Sizes are parsed in the attribute-taking
 * constructors and applied once as drawable bounds, then the drawables are re-set so those bounds
 * are used. A value of -1 in any size field means not set. At draw time the canvas is translated
 * before the normal text view drawing runs, and the offset depends on which side holds the first
 * non-null drawable among left, top and right.
 */
package com.mivomex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bx.soraka.trace.core.AppMethodBeat;

import res.BaseAudioComponent;

public class DrawableCenterTextView extends AppCompatTextView {

    /**
     * Index order for these pairs in applyDrawableBounds is left 0, top 1, right 2, bottom 3,
     * matching getCompoundDrawables.
     */
    public int leftDrawableWidth = -1;
    public int leftDrawableHeight = -1;
    public int rightDrawableWidth = -1;
    public int rightDrawableHeight = -1;
    public int topDrawableWidth = -1;
    public int topDrawableHeight = -1;
    public int bottomDrawableWidth = -1;
    public int bottomDrawableHeight = -1;

    /**
     * No attributes are parsed here, so every size stays -1 and drawables keep their existing
     * bounds.
     */
    public DrawableCenterTextView(@NonNull Context context) {
        super(context);
        AppMethodBeat.i(147142);
        AppMethodBeat.o(147142);
    }

    public DrawableCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(147141);
        parseAttributes(context, attrs, 0);
        AppMethodBeat.o(147141);
    }

    public DrawableCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(147139);
        parseAttributes(context, attrs, defStyleAttr);
        AppMethodBeat.o(147139);
    }

    public DrawableCenterTextView(@NonNull Context context, boolean flag) {
        super(context);
        AppMethodBeat.i(147143);
        AppMethodBeat.o(147143);
    }

    public Paint textPaint = new Paint();

    public Rect textBounds = new Rect();

    public final void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        AppMethodBeat.i(147152);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, BaseAudioComponent.DrawableCenterTextView, defStyleAttr, 0);

        if (typedArray == null) {
            AppMethodBeat.o(147152);
            return;
        }

        int indexCount = typedArray.getIndexCount();

        // Only attributes actually present in XML or the style are visited, so absent ones leave
        // their field at -1.
        for (int i = 0; i < indexCount; i++) {
            int attrIndex = typedArray.getIndex(i);
            if (attrIndex == BaseAudioComponent.DrawableCenterTextView_bottomDrawableWidth) {
                bottomDrawableWidth = typedArray.getDimensionPixelSize(attrIndex, -1);
            } else if (attrIndex == BaseAudioComponent.DrawableCenterTextView_bottomDrawableHeight) {
                bottomDrawableHeight = typedArray.getDimensionPixelSize(attrIndex, -1);
            } else if (attrIndex == BaseAudioComponent.DrawableCenterTextView_leftDrawableWidth) {
                leftDrawableWidth = typedArray.getDimensionPixelSize(attrIndex, -1);
            } else if (attrIndex == BaseAudioComponent.DrawableCenterTextView_leftDrawableHeight) {
                leftDrawableHeight = typedArray.getDimensionPixelSize(attrIndex, -1);
            } else if (attrIndex == BaseAudioComponent.DrawableCenterTextView_rightDrawableWidth) {
                rightDrawableWidth = typedArray.getDimensionPixelSize(attrIndex, -1);
            } else if (attrIndex == BaseAudioComponent.DrawableCenterTextView_rightDrawableHeight) {
                rightDrawableHeight = typedArray.getDimensionPixelSize(attrIndex, -1);
            } else if (attrIndex == BaseAudioComponent.DrawableCenterTextView_topDrawableWidth) {
                topDrawableWidth = typedArray.getDimensionPixelSize(attrIndex, -1);
            } else if (attrIndex == BaseAudioComponent.DrawableCenterTextView_topDrawableHeight) {
                topDrawableHeight = typedArray.getDimensionPixelSize(attrIndex, -1);
            }
        }

        // The loop counter gives each drawable its side index; null slots are skipped inside
        // applyDrawableBounds.
        Drawable[] compoundDrawables = getCompoundDrawables();
        int i = 0;
        for (Drawable drawable : compoundDrawables) {
            applyDrawableBounds(drawable, i++);
        }
        // Re-setting is what makes the new bounds take effect. This setter uses the bounds already
        // on each drawable rather than intrinsic sizes.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        AppMethodBeat.o(147152);
    }

    public final void applyDrawableBounds(Drawable drawable, int pos) {
        AppMethodBeat.i(147154);
        if (drawable == null) {
            AppMethodBeat.o(147154);
            return;
        }
        int drawableHeight = -1;
        int drawableWidth = -1;

        switch (pos) {
            case 0:
                drawableHeight = leftDrawableHeight;
                drawableWidth = leftDrawableWidth;
                break;
            case 1:
                drawableHeight = topDrawableHeight;
                drawableWidth = topDrawableWidth;
                break;
            case 2:
                drawableHeight = rightDrawableHeight;
                drawableWidth = rightDrawableWidth;
                break;
            case 3:
                drawableHeight = bottomDrawableHeight;
                drawableWidth = bottomDrawableWidth;
                break;
        }
        // Both dimensions must be given. A side with only width or only height set keeps its
        // current bounds.
        if (drawableHeight != -1 && drawableWidth != -1) {
            drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        AppMethodBeat.o(147154);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(147157);
        Drawable[] compoundDrawables = getCompoundDrawables();

        // Branches are tried in order, so a left drawable takes precedence over top and right when
        // several are present.
        if (compoundDrawables.length >= 1 && compoundDrawables[0] != null) {
            Drawable drawable = compoundDrawables[0];
            // The group width is text width plus drawable padding plus the drawable extent. That
            // extent is leftDrawableHeight when set, otherwise the intrinsic width. For example,
            // view 300, text 100, padding 8 and drawable 24 give 132, so the canvas shifts (300 -
            // 132) / 2 = 84.
            float width = getPaint().measureText(getText().toString())
                    + getCompoundDrawablePadding()
                    + (leftDrawableHeight > -1 ? leftDrawableHeight : drawable.getIntrinsicWidth());
            float translateX = (getWidth() - width) / 2;
            canvas.translate(translateX, 0);
        } else if (compoundDrawables.length >= 2 && compoundDrawables[1] != null) {
            // Text bounds are measured into textBounds, but the translation is zero, so a top
            // drawable gets no shift.
            textPaint.getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
            canvas.translate(0, 0);
        } else if (compoundDrawables.length >= 3 && compoundDrawables[2] != null) {
            Drawable drawable = compoundDrawables[2];
            float width = getPaint().measureText(getText().toString())
                    + getCompoundDrawablePadding()
                    + (rightDrawableHeight > -1 ? rightDrawableHeight : drawable.getIntrinsicWidth());
            float translateX = (getWidth() - width) / 2;
            canvas.translate(translateX, 0);
        } else {
            // With no drawable on these sides, only the text width is centred. For example, view
            // 200 and text 80 give a shift of 60.
            float width = getPaint().measureText(getText().toString());
            float translateX = (getWidth() - width) / 2;
            canvas.translate(translateX, 0);
        }

        // Runs after the translate so the standard text and drawable drawing lands at the shifted
        // position.
        super.onDraw(canvas);
        AppMethodBeat.o(147157);
    }

}
