/*
 * Binds one official message into an icon card. It shows an optional source header, a cover image
 * sized from the screen width, a small rounded icon, a bold title, rich-text content, a rich-text
 * tag and an optional link row. convert casts the adapter item and hands it to bindItem. bindItem
 * leaves the message, link URL and title as tags on the link row, and onClick reads those tags and
 * calls the listener. Each branch sets both the shown and the hidden state, so the result does not
 * depend on what an earlier bind left on the views.
 */
package official.message.card;

import android.content.Context;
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

import app.text2.DensityUtils;

public class IconCardDelegate implements ItemDelegate, View.OnClickListener {

    /**
     * May be null, in which case taps on the link row do nothing.
     */
    public final OnMessageClickListener listener;
    public final int itemWidth;
    public final int itemHeight;

    public IconCardDelegate(@NonNull Context context, @Nullable OnMessageClickListener l) {
        AppMethodBeat.i(118936);
        listener = l;
        // The width is the screen width minus 50dp, and the height keeps a 325:164 ratio. At 930px
        // wide, 930 * 164 / 325 gives 469 after integer division.
        itemWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(50.0F);
        itemHeight = (itemWidth * 164) / 325;
        AppMethodBeat.o(118936);
    }

    public void bindItem(ViewHolder holder, OfficialMessageModel message, final int position) {
        // A supported dispatch result skips the whole bind, including the trace start and end
        // calls.
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 350, 0);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(118943);
        Pattern pattern = message.pattern;
        // A message without a pattern hides the entire item. Otherwise the item is made visible
        // again, because this holder may have been hidden by an earlier bind.
        if (pattern == null) {
            holder.itemView.setVisibility(View.GONE);
            AppMethodBeat.o(118943);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        //时间
        holder.setText(R.id.tv_item_time, message.createTime);
        // The source header appears if either an icon or a name is set. It and the top divider are
        // swapped, so only one of them shows.
        if (!TextUtils.isEmpty(pattern.businessIcon) || !TextUtils.isEmpty(pattern.businessName)) { //来源头条
            holder.setVisible(R.id.ll_item_headline, true);
            holder.setVisible(R.id.iv_item_divider, false);
            if (!TextUtils.isEmpty(pattern.businessIcon)) {
                holder.setVisible(R.id.iv_item_icon, true);
                ((YppImageView) holder.getView(R.id.iv_item_icon)).placeholder(R.drawable.bg_icon_placeholder).load(pattern.businessIcon);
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
            // The cover is resized on each bind to the dimensions fixed in the constructor.
            iv.getLayoutParams().width = itemWidth;
            iv.getLayoutParams().height = itemHeight;
            iv.placeholder(R.drawable.bg_image_placeholder).error(R.drawable.bg_image_placeholder).cornerRadius(DensityUtils.dp2px(8.0F)).load(
                    pattern.headImage);
        } else {
            holder.setVisible(R.id.iv_item_header, false);
        }
        //icon
        if (!TextUtils.isEmpty(pattern.msgIcon)) {
            holder.setVisible(R.id.iv_item_icon2, true);
            ((YppImageView) holder.getView(R.id.iv_item_icon2)).placeholder(R.drawable.bg_icon_placeholder).cornerRadius(DensityUtils.dp2px(8.0F)).load(pattern.msgIcon);
        } else {
            holder.setVisible(R.id.iv_item_icon2, false);
        }
        //标题
        if (!TextUtils.isEmpty(pattern.title)) {
            // Unlike the headline card, no padding view replaces a missing title here.
            holder.setVisible(R.id.tv_item_title, true);
            TextViewUtils.boldText((TextView) holder.getView(R.id.tv_item_title));
            holder.setText(R.id.tv_item_title, pattern.title);
        } else {
            holder.setVisible(R.id.tv_item_title, false);
        }
        //描述
        if (!TextUtils.isEmpty(pattern.content)) {
            holder.setVisible(R.id.tv_item_content, true);
            ((JRichTextView) holder.getView(R.id.tv_item_content)).setRichText(pattern.content);
        } else {
            holder.setVisible(R.id.tv_item_content, false);
        }
        //标签
        if (!TextUtils.isEmpty(pattern.tag)) {
            holder.setVisible(R.id.tv_item_tag, true);
            ((JRichTextView) holder.getView(R.id.tv_item_tag)).setRichText(pattern.tag);
        } else {
            holder.setVisible(R.id.tv_item_tag, false);
        }
        //链接
        if (!TextUtils.isEmpty(pattern.linkTitle)) {
            holder.setVisible(R.id.ll_item_link, true);
            holder.setVisible(R.id.view_item_divider_bottom, false);

            // The arrow appears only when a URL exists, but the row stays clickable with just a
            // link title. In that case the listener gets an empty or null URL.
            holder.setVisible(R.id.iv_item_link_arrow, !TextUtils.isEmpty(pattern.linkUrl));
            holder.setText(R.id.tv_item_link_title, pattern.linkTitle);
            View view = holder.getView(R.id.ll_item_link);
            // onClick reads these tags back: tag_4 holds the message, tag_6 the link URL and tag_5
            // the card title.
            view.setTag(R.id.tag_4, message);
            view.setTag(R.id.tag_6, pattern.linkUrl);
            view.setTag(R.id.tag_5, pattern.title);
            view.setOnClickListener(this);
        } else {
            holder.setVisible(R.id.ll_item_link, false);
            // The bottom divider stands in for the hidden link row.
            holder.setVisible(R.id.view_item_divider_bottom, true);
        }
        AppMethodBeat.o(118943);
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity item, int position) {
        AppMethodBeat.i(118949);
        // The cast assumes the adapter passes only OfficialMessageModel items to this delegate.
        bindItem(holder, (OfficialMessageModel) item, position);
        AppMethodBeat.o(118949);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lyt_message_icon_card;
    }

    @Override
    public void onClick(View v) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{v}, this, false, 350, 1);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(118946);
        // With no listener the click is consumed silently.
        if (listener != null) {
            final OfficialMessageModel message = (OfficialMessageModel) v.getTag(R.id.tag_4);
            final String linkUrl = (String) v.getTag(R.id.tag_6);
            final String headLine = (String) v.getTag(R.id.tag_5);
            listener.onItemClick(message, linkUrl, headLine);
        }
        AppMethodBeat.o(118946);
    }
}
