/*
 * Renders a chat card from a message's pattern data: a bold header title, an image, a nickname, up
 * to three title and content info rows, and a background that is either a default style or a
 * remote image over a solid or gradient color. A copy button for the nickname appears only on
 * received messages. bindContent unpacks the model and passes it to the info binders and
 * bindBackground, which all look up views in the same holder. The copy button carries the model as
 * its view tag, so the click handler copies whichever nickname was bound last. Each method first
 * offers the call to PatchDispatcher and returns at once when the result is supported, and
 * AppMethodBeat.i and o bracket each body with the same number on every return path.
 */
package chat.card;

import app.meta.ClipboardUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import app.adapter.ViewHolder;
import app.chat.item.MsgViewHolderBase;
import app.im.ChatMessageAdapter;
import app.im.ColorRes2;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;
import app.lux2.LuxToast;

import com.bx.baseim.model.Pattern18Model;
import com.bx.baseim.model.UIPattern18Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.button.LuxButton;

import logging.Logger2;

import keyboard.TextViewUtils;

import java.util.List;

public class MsgViewHolderPattern18 extends MsgViewHolderBase {

    public MsgViewHolderPattern18(ChatMessageAdapter adapter) {
        super(adapter);
        fixedBubbleWidth = true;
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.msgPattern18;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, message, position}, this, false, 483, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(129985);
        // If the attachment, its pattern or its pattern data is missing, no view is touched and
        // the views keep what an earlier binding put there. o is called before returning so the
        // i/o pair stays matched.
        UIPattern18Model client = (UIPattern18Model) message.getMsgAttachment();
        if (client == null || client.pattern == null || client.pattern.patternData == null) {
            AppMethodBeat.o(129985);
            return;
        }
        // The cast assumes this message's pattern data is a Pattern18Model; any other type throws
        // ClassCastException here.
        Pattern18Model patternModel = (Pattern18Model) client.pattern.patternData;

        TextView title = findView(holder, ViewIds.headerTitle);
        title.setText(patternModel.title);
        TextViewUtils.boldText(title);
        YppImageView imageView = findView(holder, ViewIds.patternImage);
        imageView.load(patternModel.image);
        JRichTextView nickName = (JRichTextView) findView(holder, ViewIds.nickName);
        nickName.setRichText(patternModel.nickName);
        // Only received messages get the copy button. The model is stored as the button's tag on
        // every bind, so onNicknameClick reads the model of the current message even after the
        // holder is rebound.
        if (isReceivedMsg(message)) {
            LuxButton closeImageView = (LuxButton) findView(holder, ViewIds.nickNameCopy);
            closeImageView.setVisibility(View.VISIBLE);
            closeImageView.setTag(patternModel);
            closeImageView.setOnClickListener(this::onNicknameClick);
        } else {
            // The button is hidden explicitly for sent messages so that a button made visible by
            // an earlier received-message binding does not carry over.
            findView(holder, ViewIds.nickNameCopy).setVisibility(View.GONE);
        }
        // Each info binder blanks its row when the list is too short, so all three must run on
        // every bind. With a two-item list, rows 1 and 2 show items 0 and 1 and row 3 is cleared.
        // Their order does not matter because each writes only its own views.
        bindSecondInfo(holder, patternModel.infoList);
        bindFirstInfo(holder, patternModel.infoList);
        bindThirdInfo(holder, patternModel.infoList);
        // bindBackground sets the colors of the same text views the calls above filled, and it
        // also styles the copy button even when that button is hidden.
        bindBackground(holder, patternModel);
        AppMethodBeat.o(129985);
    }

    /**
     * Taps on the bubble take no action for this card type.
     */
    @Override
    public void onBubbleClicked(IMMessageBase message) {

    }

    private void onNicknameClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 483, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(130014);
        // A null tag skips the copy, so no toast is shown.
        Pattern18Model patternModel = (Pattern18Model) view.getTag();
        if(patternModel != null) {
            copyNickname(patternModel);
        }
        AppMethodBeat.o(130014);
    }

    /**
     * 复制昵称
     */
    public final void copyNickname(Pattern18Model patternModel) {
        if (PatchDispatcher.dispatch(new Object[]{patternModel}, this, false, 483, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(129998);
        // Nothing is copied and no toast appears when the model is null or its nickname is null or
        // empty. The toast is shown before the clipboard write.
        if(patternModel != null && !TextUtils.isEmpty(patternModel.nickName)) {
            // 文本复制
            LuxToast.showText("已复制");
            ClipboardUtils.copyText(context, patternModel.nickName);
        }
        AppMethodBeat.o(129998);
    }

    /**
     * 第一条信息
     */
    public final void bindFirstInfo(ViewHolder holder, List<Pattern18Model.Info> patternModelList) {
        if (PatchDispatcher.dispatch(new Object[]{holder, patternModelList}, this, false, 483, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(129992);
        // Row 1 reads index 0, so any non-empty list fills it; a null or empty list clears it.
        if (patternModelList != null && !patternModelList.isEmpty()) {
            Pattern18Model.Info firstPatternModel = patternModelList.get(0);
            JRichTextView title = (JRichTextView) findView(holder, ViewIds.infoTitle1);
            title.setRichText(firstPatternModel.title);
            JRichTextView content = (JRichTextView) findView(holder, ViewIds.infoContent1);
            content.setRichText(firstPatternModel.content);
        } else {
            // Only the text is cleared and visibility is left as it is. This also removes text
            // left from a previously bound message.
            JRichTextView title = (JRichTextView) findView(holder, ViewIds.infoTitle1);
            title.setRichText("");
            JRichTextView content = (JRichTextView) findView(holder, ViewIds.infoContent1);
            content.setRichText("");
        }
        AppMethodBeat.o(129992);
    }

    /**
     * 第二条信息
     */
    public final void bindSecondInfo(ViewHolder holder, List<Pattern18Model.Info> patternModelList) {
        if (PatchDispatcher.dispatch(new Object[]{holder, patternModelList}, this, false, 483, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(129988);
        // Row 2 reads index 1, so the list needs at least two items; a one-item list clears this
        // row.
        if (patternModelList != null && patternModelList.size() >= 2) {
            Pattern18Model.Info secondPatternModel = patternModelList.get(1);
            JRichTextView title = (JRichTextView) findView(holder, ViewIds.infoTitle2);
            title.setRichText(secondPatternModel.title);
            JRichTextView content = (JRichTextView) findView(holder, ViewIds.infoContent2);
            content.setRichText(secondPatternModel.content);
        } else {
            JRichTextView title = (JRichTextView) findView(holder, ViewIds.infoTitle2);
            title.setRichText("");
            JRichTextView content = (JRichTextView) findView(holder, ViewIds.infoContent2);
            content.setRichText("");
        }
        AppMethodBeat.o(129988);
    }

    /**
     * 第三条信息
     */
    public final void bindThirdInfo(ViewHolder holder, List<Pattern18Model.Info> patternModelList) {
        if (PatchDispatcher.dispatch(new Object[]{holder, patternModelList}, this, false, 483, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(129995);
        // Row 3 reads index 2, so the list needs at least three items; shorter lists clear this
        // row.
        if (patternModelList != null && patternModelList.size() >= 3) {
            Pattern18Model.Info thirdPatternModel = patternModelList.get(2);
            JRichTextView title = (JRichTextView) findView(holder, ViewIds.infoTitle3);
            title.setRichText(thirdPatternModel.title);
            JRichTextView content = (JRichTextView) findView(holder, ViewIds.infoContent3);
            content.setRichText(thirdPatternModel.content);
        } else {
            JRichTextView title = (JRichTextView) findView(holder, ViewIds.infoTitle3);
            title.setRichText("");
            JRichTextView content = (JRichTextView) findView(holder, ViewIds.infoContent3);
            content.setRichText("");
        }
        AppMethodBeat.o(129995);
    }

    /**
     * 绑定模板背景及文字颜色
     */
    public final void bindBackground(ViewHolder holder, Pattern18Model patternModel) {
        if (PatchDispatcher.dispatch(new Object[]{holder, patternModel}, this, false, 483, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(130010);
        // bgImage decides the branch, bgColor gives the colors drawn behind that image, and
        // contentBgColor colors only the copy button.
        String bgImage = patternModel.bgImage;
        String color = patternModel.bgColor;
        String btnColor = patternModel.contentBgColor;
        YppImageView bgImageView = findView(holder, ViewIds.bgImage);
        TextView textTitle = findView(holder, ViewIds.headerTitle);
        View contentBg = findView(holder, ViewIds.contentBg);
        JRichTextView nickName = (JRichTextView) findView(holder, ViewIds.nickName);
        LuxButton nickNameCopy = (LuxButton) findView(holder, ViewIds.nickNameCopy);
        //信息标题
        JRichTextView infoKeyRenZheng = findView(holder, ViewIds.infoTitle1);
        JRichTextView infoKeyFaWangShi = findView(holder, ViewIds.infoTitle2);
        JRichTextView infoKeyJieDangDianLiang = findView(holder, ViewIds.infoTitle3);
        //信息内容
        JRichTextView infoRenZheng = findView(holder, ViewIds.infoContent1);
        JRichTextView infoFaWangShi = findView(holder, ViewIds.infoContent2);
        JRichTextView infoJieDangDianLiang = findView(holder, ViewIds.infoContent3);

        // Stays null when bgImage or bgColor is empty, which selects the default style below.
        int[] colors = null;
        // bgColor is parsed only when a background image is set. It holds one or more colors
        // joined by "_". For example, "#FF8800_#3366FF" yields two ints for a gradient. A parse
        // failure is caught and logged, and the default style is used.
        if (!TextUtils.isEmpty(bgImage) && !TextUtils.isEmpty(color)) {
            String[] strColors = color.split("_");
            colors = new int[strColors.length];
            try {
                for (int i = 0; i < strColors.length; i++) {
                    String colorStr = strColors[i];
                    colors[i] = Color.parseColor(colorStr);
                }
            } catch (IllegalArgumentException e) {
                // One bad entry discards the whole list. For example, "#FF8800_xyz" ends with
                // colors null, not with one color.
                colors = null;
                Logger2.warn(e.getMessage());
            }
        }
        // The length check covers a bgColor made only of separators. For example, "_".split("_")
        // returns an empty array, so colors has length 0 and the default style is used.
        boolean isShowBg = !TextUtils.isEmpty(bgImage) && colors != null && colors.length != 0;
        if (!isShowBg) {
            // Clearing the drawable removes an image loaded by an earlier binding before the
            // default background resource is applied.
            bgImageView.setImageDrawable(null);
            bgImageView.setBackgroundResource(DrawableRes2.patternBgDefault);
            // The content background is shown only in the default style and is hidden when an
            // image background is used.
            contentBg.setVisibility(View.VISIBLE);
            // Info titles take the primary color. The header title, nickname and info contents
            // take the secondary color.
            setTextColors(LuxResourcesKt.getColor(ColorRes2.textPrimary), infoKeyFaWangShi, infoKeyRenZheng, infoKeyJieDangDianLiang);
            setTextColors(LuxResourcesKt.getColor(ColorRes2.textSecondary), textTitle, nickName, infoFaWangShi, infoRenZheng, infoJieDangDianLiang);
            nickNameCopy.setBgColor(LuxResourcesKt.getColor(ColorRes2.copyButtonBg));
            nickNameCopy.setTextColor(LuxResourcesKt.getColor(ColorRes2.copyButtonText));
        } else {
            contentBg.setVisibility(View.GONE);
            Drawable bgDrawable;
            // One color gives a solid fill. Two or more colors make a rectangular gradient from
            // bottom-left to top-right, in the order they appear in bgColor.
            if (colors.length == 1) {
                bgDrawable = new ColorDrawable(colors[0]);
            } else {
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                drawable.setShape(GradientDrawable.RECTANGLE);
                bgDrawable = drawable;
            }
            // The color drawable becomes the view's background and the loaded image its content,
            // so the colors show through wherever the image is transparent.
            bgImageView.setBackground(bgDrawable);
            bgImageView.load(bgImage);
            setTextColors(LuxResourcesKt.getColor(ColorRes2.textOnImagePrimary), infoKeyFaWangShi, infoKeyRenZheng, infoKeyJieDangDianLiang);
            setTextColors(LuxResourcesKt.getColor(ColorRes2.textOnImageSecondary), textTitle, nickName, infoFaWangShi, infoRenZheng, infoJieDangDianLiang);
            // The button text uses the same primary on-image color as the info titles.
            nickNameCopy.setTextColor(LuxResourcesKt.getColor(ColorRes2.textOnImagePrimary));
            // If contentBgColor is absent or cannot be parsed, the button keeps the background it
            // already had. That background may come from an earlier binding.
            try {
                if (!TextUtils.isEmpty(btnColor)) {
                    nickNameCopy.setBgColor(Color.parseColor(btnColor));
                }
            } catch (IllegalArgumentException e) {
                Logger2.warn(e.getMessage());
            }
        }
        AppMethodBeat.o(130010);
    }

    /**
     * Applies one color int to each given view in turn; a call with no views does nothing.
     */
    public final void setTextColors(@ColorInt int color, TextView... textViews) {
        if (PatchDispatcher.dispatch(new Object[]{color, textViews}, this, false, 483, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(130013);
        for (TextView textView : textViews) {
            textView.setTextColor(color);
        }
        AppMethodBeat.o(130013);
    }
}
