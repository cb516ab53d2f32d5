/*
 * Shows a horizontal row of image views, one per URL, each loaded through ImageLoader with a
 * default round avatar placeholder. setData clears the row, picks one width for the whole batch
 * and then creates the views, so mWidth is always set before createImageView runs.
 */
package com.zalvozo.songroom.widget.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.util.imgload.ImageLoader;

import java.util.List;

public class SimpleViewGroup extends LinearLayout {
    /**
     * Width in pixels for the image views being created; only setData assigns it.
     */
    private int mWidth;

    public SimpleViewGroup(Context context) {
        super(context);
        AppMethodBeat.i(27585);
        setOrientation(LinearLayout.HORIZONTAL);
        AppMethodBeat.o(27585);
    }

    public SimpleViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(27588);
        setOrientation(LinearLayout.HORIZONTAL);
        AppMethodBeat.o(27588);
    }

    private void createImageView(String url){
        AppMethodBeat.i(27595);
        ImageView imageView = new ImageView(getContext());
        // Height is always the 30dp dimension; only the width changes.
        imageView.setLayoutParams(new LinearLayout.LayoutParams( mWidth, getResources().getDimensionPixelSize(R.dimen.dp_30)));
        ImageLoader.showImage(url, imageView, R.drawable.ents_img_avatar_default_round);
        addView(imageView);
        AppMethodBeat.o(27595);
    }

    public void clear(){
        AppMethodBeat.i(27593);
        removeAllViews();
        AppMethodBeat.o(27593);
    }

    public void setData(List<String> list) {
        AppMethodBeat.i(27591);
        removeAllViews();
        // More than three URLs narrow each image, e.g. four URLs give four 18dp-wide views while
        // three give 30dp ones. A null list throws NullPointerException.
        if (list.size() > 3) {
            mWidth = getResources().getDimensionPixelSize(R.dimen.dp_18);
        } else {
            mWidth = getResources().getDimensionPixelSize(R.dimen.dp_30);
        }
        for (int i = 0; i < list.size(); i++) {
            createImageView(list.get(i));
        }
        AppMethodBeat.o(27591);
    }
}
