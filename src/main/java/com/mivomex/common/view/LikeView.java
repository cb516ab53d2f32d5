/*
 * Builds a like widget by inflating a layout into this LinearLayout and sizing its image, icon,
 * count text and content container from XML attributes. parseAttributes must run before initViews,
 * because initViews reads only the fields it fills. Sizes default to dimension resources, and the
 * container keeps its layout size unless a fixed width or height is given.
 */
package com.mivomex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;

import res.DimenIds;
import res.ViewIds;
import res.LayoutIds;
import res.BaseAudioComponent;

public class LikeView extends LinearLayout {
    //favor image
    public float imageSize;
    public float iconSize;
    public float textMarginLeft;
    public float textSize;
    public float fixedWidth;
    public float fixedHeight;
    public int textColor;
    public Drawable iconDrawable;
    public YppImageView imageView;
    public ImageView iconView;
    public TextView countTextView;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(147166);
        parseAttributes(context, attrs);
        initViews(context);
        AppMethodBeat.o(147166);
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        AppMethodBeat.i(147169);
        TypedArray ta = context.obtainStyledAttributes(attrs, BaseAudioComponent.LikeView);

        // getDimension returns pixels, and the fallback resource offset is already in pixels, so
        // all sizes here share one unit.
        imageSize = ta.getDimension(BaseAudioComponent.LikeView_imageSize, context.getResources().getDimensionPixelOffset(DimenIds.likeImageSize));
        iconSize = ta.getDimension(BaseAudioComponent.LikeView_iconSize, context.getResources().getDimensionPixelOffset(DimenIds.likeIconSize));
        iconDrawable = ta.getDrawable(BaseAudioComponent.LikeView_iconDrawable);
        textMarginLeft = ta.getDimension(BaseAudioComponent.LikeView_textMarginLeft, context.getResources().getDimensionPixelOffset(DimenIds.likeTextMarginLeft));
        textSize = ta.getDimension(BaseAudioComponent.LikeView_textSize, context.getResources().getDimensionPixelOffset(DimenIds.likeTextSize));
        // -1 acts as "not given"; initViews then leaves that container dimension as the layout
        // defines it.
        fixedWidth = ta.getDimension(BaseAudioComponent.LikeView_fixedWidth, -1);
        fixedHeight = ta.getDimension(BaseAudioComponent.LikeView_fixedHeight, -1);
        // Fixed opaque colour used when the attribute is absent.
        textColor = ta.getColor(BaseAudioComponent.LikeView_textColor, 0xFF888684);
        ta.recycle();
        AppMethodBeat.o(147169);
    }

    public final void initViews(Context context) {
        AppMethodBeat.i(147173);
        // Attaching to this view means the inflated children become its own. The lookups below
        // need the inflated layout to contain all four ids, or the layout-param accesses fail on
        // null.
        LayoutInflater.from(context).inflate(LayoutIds.likeView, this, true);
        imageView = findViewById(ViewIds.likeImage);
        iconView = findViewById(ViewIds.likeIcon);
        countTextView = findViewById(ViewIds.likeCount);
        ViewGroup contentView = findViewById(ViewIds.likeContent);

        ViewGroup.LayoutParams imageLp = imageView.getLayoutParams();
        // A fractional size such as 40.7 becomes 40.
        imageLp.width = (int) imageSize;
        imageLp.height = (int) imageSize;
        imageView.setLayoutParams(imageLp);

        // Without the attribute, the icon keeps whatever image the inflated layout sets.
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
        }
        ViewGroup.LayoutParams iconLp = iconView.getLayoutParams();
        iconLp.width = (int) iconSize;
        iconLp.height = (int) iconSize;
        iconView.setLayoutParams(iconLp);

        // The cast requires the count text's parent in the layout to be a ConstraintLayout; any
        // other parent throws ClassCastException.
        ConstraintLayout.LayoutParams countLp = (ConstraintLayout.LayoutParams) countTextView.getLayoutParams();
        countLp.setMargins((int) textMarginLeft, 0, 0, 0);
        countTextView.setLayoutParams(countLp);
        // The size is already in pixels, so the pixel unit avoids applying display scaling a
        // second time.
        countTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        countTextView.setTextColor(textColor);

        ViewGroup.LayoutParams contentLp = contentView.getLayoutParams();
        // Exact comparison against -1 works because -1 is the literal default passed to
        // getDimension.
        if (fixedWidth != -1) {
            contentLp.width = (int) fixedWidth;
        }
        if (fixedHeight != -1) {
            contentLp.height = (int) fixedHeight;
        }
        contentView.setLayoutParams(contentLp);
        AppMethodBeat.o(147173);
    }
}
