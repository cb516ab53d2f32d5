/*
 * Binds one official message into a card with an optional source header, a cover image sized from
 * the screen width, a bold title, rich-text content and an optional link row. The adapter calls
 * convert, which casts the item and passes it to bindItem. bindItem stores the message, link URL
 * and title as tags on the link row. onClick reads those tags back and forwards them to the
 * listener. The card size is computed once in the constructor and reused by every bind.
 */
package official.message.card;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.ViewHolder;
import app.adapter2.ItemDelegate;
import app.im.R;
import keyboard.TextViewUtils;
import entity.MultiItemEntity;

import com.bx.im.model.OfficialMessageModel;
import com.bx.im.model.Pattern;
import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.text2.DensityUtils;

public class HeadlineCardDelegate implements ItemDelegate, View.OnClickListener {

    /**
     * May be null, in which case onClick ignores taps.
     */
    public final OnMessageClickListener listener;
    public final int itemWidth;
    public final int itemHeight;

    public HeadlineCardDelegate(@NonNull Context context, @Nullable OnMessageClickListener l) {
        AppMethodBeat.i(118921);
        listener = l;
        // The width is the screen width minus 50dp, and the height keeps a 325:164 ratio. For
        // example, a 1080px screen at density 3 gives 1080 - 150 = 930 wide, and 930 * 164 / 325 =
        // 469 high after integer division.
        itemWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(50.0F);
        itemHeight = (itemWidth * 164) / 325;
        AppMethodBeat.o(118921);
    }

    public void bindItem(ViewHolder holder, OfficialMessageModel message, final int position) {
        // When the dispatcher reports the call as supported, the method returns before any binding
        // or trace call, so no trace end call is needed on this path.
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 349, 0);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(118931);
        Pattern pattern = message.pattern;
        // With no pattern there is nothing to draw, so the whole item is hidden. The else branch
        // makes it visible again in case an earlier bind of this holder hid it.
        if (pattern == null) {
            holder.itemView.setVisibility(View.GONE);
            AppMethodBeat.o(118931);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        //时间
        holder.setText(R.id.tv_item_time, message.createTime);

        // The header shows when either an icon or a name is present. The header and the top
        // divider are swapped, so exactly one of them is visible.
        if (!TextUtils.isEmpty(pattern.businessIcon) || !TextUtils.isEmpty(pattern.businessName)) { //来源头条
            holder.setVisible(R.id.ll_item_headline, true);
            holder.setVisible(R.id.iv_item_divider, false);
            if (!TextUtils.isEmpty(pattern.businessIcon)) {
                holder.setVisible(R.id.iv_item_icon, true);
                YppImageView iv = (YppImageView) holder.getView(R.id.iv_item_icon);
                // The flat color fills the icon slot until the image loads.
                iv.placeholder(new ColorDrawable(LuxResourcesKt.getColor(R.color.dimGray)));
                iv.load(pattern.businessIcon);
            } else {
                holder.setVisible(R.id.iv_item_icon, false);
            }
            if (!TextUtils.isEmpty(pattern.businessName)) {
                holder.setText(R.id.tv_item_source, pattern.businessName);
                holder.setVisible(R.id.tv_item_source, true);
            } else {
                holder.setVisible(R.id.tv_item_source, false);
            }
        } else {
            holder.setVisible(R.id.ll_item_headline, false);
            holder.setVisible(R.id.iv_item_divider, true);
        }
        //封面图
        if (!TextUtils.isEmpty(pattern.headImage)) {
            holder.setVisible(R.id.iv_item_header, true);
            YppImageView iv = ((YppImageView) holder.getView(R.id.iv_item_header));
            // The size is written on every bind, so the cover takes the constructor's dimensions
            // whatever the layout declared.
            iv.getLayoutParams().width = itemWidth;
            iv.getLayoutParams().height = itemHeight;
            iv.placeholder(R.drawable.bg_image_placeholder).error(R.drawable.bg_image_placeholder).cornerRadius(DensityUtils.dp2px(8.0F)).load(
                    pattern.headImage);
        } else {
            holder.setVisible(R.id.iv_item_header, false);
        }
        //标题
        if (!TextUtils.isEmpty(pattern.title)) {
            holder.setVisible(R.id.tv_item_title, true);
            // The title and the padding view are swapped, so exactly one of them is visible.
            holder.setVisible(R.id.view_item_padding_header, false);
            TextViewUtils.boldText((TextView) holder.getView(R.id.tv_item_title));
            holder.setText(R.id.tv_item_title, pattern.title);
        } else {
            holder.setVisible(R.id.tv_item_title, false);
            holder.setVisible(R.id.view_item_padding_header, true);
        }
        //描述
        if (!TextUtils.isEmpty(pattern.content)) {
            // Content goes through JRichTextView.setRichText rather than plain setText.
            holder.setVisible(R.id.tv_item_content, true);
            ((JRichTextView) holder.getView(R.id.tv_item_content)).setRichText(pattern.content);
        } else {
            holder.setVisible(R.id.tv_item_content, false);
        }
        //链接
        if (!TextUtils.isEmpty(pattern.linkTitle)) {
            holder.setVisible(R.id.ll_item_link, true);
            holder.setVisible(R.id.view_item_divider_bottom, false);

            // The row is shown and clickable whenever a link title exists, but the arrow appears
            // only with a URL. A tap can therefore pass an empty or null URL to the listener.
            holder.setVisible(R.id.iv_item_link_arrow, !TextUtils.isEmpty(pattern.linkUrl));
            holder.setText(R.id.tv_item_link_title, pattern.linkTitle);
            View view = holder.getView(R.id.ll_item_link);
            // onClick reads these three tags back: tag_4 holds the message, tag_6 the link URL and
            // tag_5 the card title.
            view.setTag(R.id.tag_4, message);
            view.setTag(R.id.tag_6, pattern.linkUrl);
            view.setTag(R.id.tag_5, pattern.title);
            view.setOnClickListener(this);
        } else {
            // With no link title, the bottom divider takes the link row's place.
            holder.setVisible(R.id.ll_item_link, false);
            holder.setVisible(R.id.view_item_divider_bottom, true);
        }
        AppMethodBeat.o(118931);
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity item, int position) {
        AppMethodBeat.i(118933);
        // The cast relies on this delegate receiving only OfficialMessageModel items, the
        // adapter's element type.
        bindItem(holder, (OfficialMessageModel) item, position);
        AppMethodBeat.o(118933);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lyt_message_headline_card;
    }

    @Override
    public void onClick(View v) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{v}, this, false, 349, 1);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(118932);
        if (listener != null) {
            // The values come from the tags set in bindItem. headLine here is the card title, not
            // the link title.
            final OfficialMessageModel message = (OfficialMessageModel) v.getTag(R.id.tag_4);
            final String linkUrl = (String) v.getTag(R.id.tag_6);
            final String headLine = (String) v.getTag(R.id.tag_5);
            listener.onItemClick(message, linkUrl, headLine);
        }
        AppMethodBeat.o(118932);
    }
}
