/*
 * Adds one card element, either an image or a line of text, to a parent group and styles it from
 * the element's fields. An image item is inflated and attached at once, then sized and aligned
 * when its bitmap arrives asynchronously. A text item is colored, sized, aligned and styled
 * straight away. Alignment strings map to start, center or end gravity, and text and images use
 * the same mapping.
 */
package app.ui.message;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.api.ImageLoaderListener;

import app.image.BitmapFileLoader;
import app.res4.DimenRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.text2.DensityUtils;

public final class RichTextHelper {
    public static void addContent(
            final com.qiyukf.unicorn.f.a.a.a.e.b text,
            ViewGroup parent,
            int columns, boolean appendDivider
    ) {
        AppMethodBeat.i(125854);
        // Any type other than exactly "image" is treated as text.
        if (TextUtils.equals("image", text.a())) {
            // Base width is the bubble max width when appendDivider is set, else the screen width.
            // The parent's horizontal padding is subtracted and the rest is split across columns:
            // 1080 with 24+24 padding and 2 columns gives 516 per image. Because this is float
            // division, 0 columns gives infinity, so images are then limited only by their own
            // size.
            final float width = ((appendDivider
                    ? parent.getResources().getDimension(DimenRes2.bubbleMaxWidth) : DensityUtils.getScreenWidth())
                    - parent.getPaddingLeft() - parent.getPaddingRight()) / columns;
            View imageItem = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutRes2.cardImageItem, parent, false
            );
            final ImageView imageView = (ImageView) imageItem.findViewById(IdRes2.cardImage);
            // Adding before the load starts keeps the item in order among its siblings, even
            // though the bitmap arrives later.
            parent.addView(imageItem);

            BitmapFileLoader.loadImage(text.b(), new ImageLoaderListener() {

                @Override
                public void onLoadFailed(Throwable throwable) {}

                @Override
                public void onLoadComplete(@NonNull Bitmap bitmap) {
                    AppMethodBeat.i(125835);
                    float density = imageView.getResources().getDisplayMetrics().density;
                    // Bitmap width times density, capped at the column width: a 200px bitmap at
                    // density 3 asks for 600 and is cut to 516.
                    int calcWidth = (int) Math.min(bitmap.getWidth() * density, width);
                    imageView.setImageBitmap(bitmap);
                    FrameLayout.LayoutParams lp
                            = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    lp.width = calcWidth;
                    lp.gravity = getImageGravity(text);
                    imageView.setLayoutParams(lp);
                    AppMethodBeat.o(125835);
                }
            });
        } else {
            TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(
                    LayoutRes2.cardTextItem, parent, false
            );
            parent.addView(textView);
            textView.setText(text.b());
            textView.setTextColor(parseTextColor(text));
            // 14sp when appendDivider is true, 16sp otherwise.
            textView.setTextSize(appendDivider ? 14 : 16);
            textView.setGravity(getTextGravity(text));
            // Each a(int) check switches one effect: 8 gives one line instead of three, 1 gives
            // bold, 2 gives a skew and 4 gives underline.
            textView.setMaxLines(text.a(8)
                    ? 1 : 3);

            TextPaint tp = textView.getPaint();
            if (text.a(1)) {
                tp.setFakeBoldText(true);
            }
            if (text.a(2)) {
                if (!TextUtils.isEmpty(text.b())) {
                    // The trailing space gives the leaning last glyph room past the measured
                    // width; empty text gets no space.
                    textView.setText(text.b() + " ");
                }
                tp.setTextSkewX(-0.2f);
            }
            if (text.a(4)) {
                tp.setUnderlineText(true);
            }
        }
        AppMethodBeat.o(125854);
    }

    @ColorInt
    public static int parseTextColor(com.qiyukf.unicorn.f.a.a.a.e.b text) {
        AppMethodBeat.i(125857);
        // Falls back to opaque black whenever parsing the color string throws for any reason.
        int color = 0xFF000000;
        try {
            color = Color.parseColor(text.c());
        } catch (Exception ignore) {
        }
        AppMethodBeat.o(125857);
        return color;
    }

    public static int getTextGravity(com.qiyukf.unicorn.f.a.a.a.e.b text) {
        AppMethodBeat.i(125863);
        String gravity = text.d();
        int res;
        // d() must not be null, because a switch on a null String throws NullPointerException.
        // "left" and any unknown value map to START.
        switch (gravity) {
            case "right":
                res = Gravity.END;
                break;
            case "center":
                res = Gravity.CENTER;
                break;
            case "left":
            default:
                res = Gravity.START;
                break;
        }
        AppMethodBeat.o(125863);
        return res;
    }

    /**
     * START and END follow layout direction, so in a right-to-left layout "left" puts the image on
     * the right.
     */
    public static int getImageGravity(com.qiyukf.unicorn.f.a.a.a.e.b text) {
        AppMethodBeat.i(125865);
        int textGravity = getTextGravity(text);
        AppMethodBeat.o(125865);
        return textGravity;
    }
}
