/*
 * Lays out and fills a picture row. findViews must run first. bindContent takes the size from the
 * subclass and passes it, with 80 dp and 160 dp limits, to BitmapDecoder. It hands the result to
 * layoutImage, then shows the attachment's local file decoded in full.
 */
package app.chat.audio;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import app.res4.IdRes2;
import app.text2.DensityUtils;
import image.BitmapDecoder;

/** The base of picture rows: the picture's thumbnail, sized to the picture's shape. */
public abstract class SessionIdListener extends MsgViewHolder {
    public View imageContainer;
    public ImageView thumbnailView;

    public abstract int[] getImageSize();

    public abstract void layoutImage(BitmapDecoder.KhSize size);

    public abstract String formatText(String text);

    @Override
    public void findViews() {
        imageContainer = findChild(IdRes2.imageContainer);
        thumbnailView = findChild(IdRes2.imageThumbnail);
    }

    @Override
    public void bindContent() {
        int[] size = getImageSize();
        layoutImage(BitmapDecoder.getThumbnailSize(size[0], size[1], DensityUtils.dp2px(80f), DensityUtils.dp2px(160f)));
        String path = ((FileAttachment) message.getAttachment()).getPath();
        // With no local path the view is cleared, so a recycled row never keeps an earlier
        // picture.
        if (!TextUtils.isEmpty(path)) {
            thumbnailView.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            thumbnailView.setImageDrawable(null);
        }
    }
}
