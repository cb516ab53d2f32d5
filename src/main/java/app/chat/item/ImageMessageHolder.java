/*
 * Renders an image chat message as a bubble. bindContent finds the image, progress cover, progress
 * label, alert button and progress bar views. It then calls loadImage, which sizes the image view
 * from the attachment's dimensions and loads the picture. After that, updateStatus shows send
 * progress or a failure alert, but only for outgoing messages. Tapping the bubble opens a preview
 * activity that carries the underlying IM message. Most methods first pass their arguments to
 * PatchDispatcher; when it reports isSupported they return its result or return early, otherwise
 * the body runs between paired AppMethodBeat.i and AppMethodBeat.o calls that share one id.
 */
package app.chat.item;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageImage;
import com.bx.im.actions.image.ImagePreviewActivity;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.IImageAttachment;
import com.velvatra.imservice.constant.MsgStatusEnum;

import app.adapter.ViewHolder;
import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;
import image.ImageSize;
import app.text2.DensityUtils;

public class ImageMessageHolder extends MsgViewHolderBase {
    public ImageMessageHolder(ChatMessageAdapter adapter) {
        super(adapter);
    }

    /**
     * Static factory: a supported dispatch result is returned as the holder, otherwise a new
     * holder is built for the adapter.
     */
    public static ImageMessageHolder create(ChatMessageAdapter adapter) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{adapter},null, true, 458, 0);
        if (patch.isSupported) {
            return (ImageMessageHolder) patch.result;
        }
        AppMethodBeat.i(129495);
        ImageMessageHolder holder = new ImageMessageHolder(adapter);
        AppMethodBeat.o(129495);
        return holder;
    }

    @Override
    public void onBubbleClicked(IMMessageBase msg) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{msg},this, false, 458, 4);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129506);
        // The cast requires msg to be an IMMessageImage. When it carries no underlying IM message,
        // the tap does nothing.
        IMessage nimMessage = ((IMMessageImage) msg).getIMMessage();
        if (nimMessage != null) {
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            // The whole message travels to the preview screen under the "message" extra key.
            intent.putExtra("message", nimMessage);
            context.startActivity(intent);
        }

        AppMethodBeat.o(129506);
    }

    public final void loadImage(IImageAttachment attachment, YppImageView imageView) {

        PatchResult patch = PatchDispatcher.dispatch(new Object[]{attachment,imageView},this, false, 458, 3);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129502);
        // Sizing happens before loading, so the bubble already has its final dimensions when the
        // placeholder is drawn.
        ImageSize size = computeSize(attachment.getWidth(), attachment.getHeight());

        setViewSize(size.width, size.height, imageView);

        // 本地图片路径
        String path = attachment.getPath();
        // 远程图片地址
        String thumbUrl = attachment.getUrl();

        // Source priority is a file URI first, then a non-empty local path, then the remote URL.
        // In every branch the placeholder drawable also serves as the error image.
        Uri fileUri = attachment.getFileUri();
        if (fileUri != null) {
            imageView.placeholder(DrawableRes2.imagePlaceholder).error(DrawableRes2.imagePlaceholder).load(fileUri);
        } else {
            if (!TextUtils.isEmpty(path)) {
                loadImageUrl(path, imageView, attachment);
            } else {
                loadImageUrl(thumbUrl, imageView, attachment);
            }
        }
        AppMethodBeat.o(129502);
    }

    /**
     * Picks one of three fixed bubble shapes, all 150 dp wide, by comparing the width-to-height
     * ratio against 4:3 and 3:4. Integer cross-multiplication does the comparison, so no division
     * is needed.
     */
    public final ImageSize computeSize(int w, int h) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{w,h},this, false, 458, 7);
        if (patch.isSupported) {
            return (ImageSize) patch.result;
        }
        AppMethodBeat.i(129513);
        // Unknown dimensions, where either side is 0, fall back to a 150 x 150 dp square.
        if (w == 0 || h == 0) {
            ImageSize size = new ImageSize(DensityUtils.dp2px(150.0F), DensityUtils.dp2px(150.0F));
            AppMethodBeat.o(129513);
            return size;
        }
        // Landscape at 4:3 or wider gets 150 x 113 dp. For example, 400 x 300 gives 1200 >= 1200.
        if (w * 3 >= h * 4) {
            ImageSize size = new ImageSize(DensityUtils.dp2px(150.0F), DensityUtils.dp2px(113.0F));
            AppMethodBeat.o(129513);
            return size;
        }
        // Ratios strictly between 4:3 and 3:4 get a 150 dp square. For example, 300 x 350 fails
        // the first test (900 < 1400) and passes this one (1200 > 1050).
        if (w * 4 > h * 3) {
            ImageSize size = new ImageSize(DensityUtils.dp2px(150.0F), DensityUtils.dp2px(150.0F));
            AppMethodBeat.o(129513);
            return size;
        }
        // Exactly 3:4 or taller gets 150 x 200 dp. For example, 300 x 400 gives 1200 > 1200, which
        // is false, so the image lands here.
        ImageSize size = new ImageSize(DensityUtils.dp2px(150.0F), DensityUtils.dp2px(200.0F));
        AppMethodBeat.o(129513);
        return size;
    }

    public final void loadImageUrl(String url, YppImageView imageView,
                              IImageAttachment attachment) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{url,imageView,attachment},this,  false, 458, 5);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129509);
        imageView.placeholder(DrawableRes2.imagePlaceholder).error(DrawableRes2.imagePlaceholder).load(url);
        AppMethodBeat.o(129509);
    }

    public final void updateStatus(IMMessageImage messageBase, View rootView, TextView progressLabel, View alertButton, ProgressBar progressBar) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{messageBase,rootView,progressLabel,alertButton,progressBar},this, false, 458, 2);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129499);
        // The progress bar is always hidden here, so send progress appears only as a percentage
        // label over the cover.
        progressBar.setVisibility(View.GONE);
        // Both flags are false for received messages, so only outgoing messages can show the alert
        // or the cover.
        boolean fail = !messageBase.isReceived() && messageBase.getIMMessage().getStatus() == MsgStatusEnum.fail;
        boolean isSending = !messageBase.isReceived() && messageBase.getIMMessage().getStatus() == MsgStatusEnum.sending;
        if (isSending) {
            // getProgress is a fraction: 0.456 times 100 is truncated to 45 and shown as "45%".
            // Outside sending the label is hidden below, so its old text is not seen.
            progressLabel.setText((int) (messageBase.getProgress() * 100) + "%");
        }
        alertButton.setVisibility(fail ? View.VISIBLE : View.GONE);
        rootView.setVisibility(isSending ? View.VISIBLE : View.GONE);
        progressLabel.setVisibility(isSending ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(129499);
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.imageMessage;
    }

    @Override
    public void bindContent(ViewHolder view, IMMessageBase msg, int position) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{view,msg,position,},this,  false, 458, 1);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129498);
        // The image and status views are looked up on each bind. The image load runs before the
        // status views are updated for the same message.
        IMMessageImage messageBase = (IMMessageImage) msg;
        IImageAttachment attachment = messageBase.getImageAttachment();
        YppImageView imageView = (YppImageView) findView(view, ViewIds.image);
        View rootView = findView(view, ViewIds.progressCover);
        TextView progressLabel = (TextView) findView(view, ViewIds.progressLabel);
        View alertButton = view.getView(ViewIds.alertButton);
        ProgressBar progressBar = (ProgressBar) view.getView(ViewIds.progressBar);
        loadImage(attachment, imageView);
        updateStatus(messageBase, rootView, progressLabel, alertButton, progressBar);
        AppMethodBeat.o(129498);
    }

    /**
     * Writes the same width and height into each view's existing layout params and reassigns them,
     * so the new size is laid out. Each view passed in must already have layout params.
     */
    public void setViewSize(int w, int h, final View... v) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{w,h,v},this,  false, 458, 6);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129511);
        for (View view : v) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = w;
            params.height = h;
            view.setLayoutParams(params);
        }
        AppMethodBeat.o(129511);
    }
}
