/*
 * Binds an image-and-text bot card: an optional image, a title and one action line. A click on the
 * action line passes the attachment's URL to onBotEvent. findViews must run before bindData,
 * because bindData uses the three view fields that findViews caches.
 */
package app.ui.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.image.BitmapFileLoader;
import app.res4.DimenRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.text2.DensityUtils;

public class ImageTextViewHolder extends BotMessageViewHolder {

    public ImageView imageView;
    public TextView titleView;
    public TextView actionView;

    @Override
    public void findViews() {
        AppMethodBeat.i(125893);
        imageView = (ImageView) findViewById(IdRes2.imageTextImage);
        titleView = (TextView) findViewById(IdRes2.imageTextTitle);
        actionView = (TextView) findViewById(IdRes2.imageTextAction);
        AppMethodBeat.o(125893);
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.imageTextMessage;
    }

    @Override
    public final void bindData() {
        AppMethodBeat.i(125894);
        final com.qiyukf.unicorn.f.a.a.a.b attachment = (com.qiyukf.unicorn.f.a.a.a.b) message.getAttachment();
        // An empty or null image string hides the image view completely. Otherwise the image loads
        // at the card image width dimension and a fixed height of 92dp.
        if (!TextUtils.isEmpty(attachment.c())) {
            imageView.setVisibility(View.VISIBLE);
            int width = (int) context.getResources().getDimension(DimenRes2.cardImageWidth);
            int height = DensityUtils.dp2px(92.0F);
            BitmapFileLoader.displayImage(attachment.c(), imageView, width, height);
        } else {
            imageView.setVisibility(View.GONE);
        }
        titleView.setText(attachment.d());
        actionView.setText(attachment.e().a());
        // The listener captures this bind's attachment, so each rebind replaces it and a click
        // always uses the message bound last.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(125892);
                onBotEvent(attachment.e().b());
                AppMethodBeat.o(125892);
            }
        });
        AppMethodBeat.o(125894);
    }
}
