/*
 * Binds a message that carries a list of sub-messages into one card. The card has an optional
 * clickable cover image and below it either a row per sub-message or an empty placeholder.
 * bindItem handles the card-level fields and hands the list to bindMsgInfos. bindMsgInfos reuses
 * the row views already in the container, hides the extra ones and inflates more when needed. The
 * cover and every row store a message, URL and title as view tags, and the shared onClick reads
 * these tags and forwards them to the listener.
 */
package official.message.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.velvatra.lux.widget.button.LuxButton;

import java.util.List;

import app.text2.DensityUtils;

public class MultiMsgCardDelegate implements ItemDelegate, View.OnClickListener {
    /**
     * Kept because bindMsgInfos inflates new row views from it.
     */
    public final Context context;
    /**
     * May be null, in which case taps on the cover or rows do nothing.
     */
    public final OnMessageClickListener listener;
    public final int itemWidth;
    public final int itemHeight;

    public MultiMsgCardDelegate(@NonNull Context context, @Nullable OnMessageClickListener l) {
        AppMethodBeat.i(118960);
        this.context = context;
        listener = l;
        itemWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(50.0F);
        // The height uses a 325:140 ratio, flatter than the other cards. At 930px wide, 930 * 140
        // / 325 gives 400 after integer division.
        itemHeight = (itemWidth * 140) / 325;
        AppMethodBeat.o(118960);
    }

    public void bindItem(ViewHolder holder, OfficialMessageModel message, final int position) {
        // A supported dispatch result skips the bind and the trace calls.
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 351, 0);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(118971);
        Pattern pattern = message.pattern;
        // A missing pattern hides the whole item. Otherwise visibility is restored, in case an
        // earlier bind of this holder hid it.
        if (pattern == null) {
            holder.itemView.setVisibility(View.GONE);
            AppMethodBeat.o(118971);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        //时间
        holder.setText(R.id.tv_item_time, message.createTime);
        //封面图
        if (!TextUtils.isEmpty(pattern.image)) {
            // The cover image and its small icon sit inside this container, so hiding it hides
            // both.
            holder.setVisible(R.id.ll_item_content, true);

            YppImageView iv = ((YppImageView) holder.getView(R.id.iv_item_header));
            iv.getLayoutParams().width = itemWidth;
            iv.getLayoutParams().height = itemHeight;
            iv.placeholder(R.drawable.bg_image_placeholder).error(R.drawable.bg_image_placeholder).cornerRadius(DensityUtils.dp2px(8.0F)).load(
                    pattern.image);
            // The cover is clickable and reports the card's link URL and title through the same
            // tags onClick reads.
            iv.setTag(R.id.tag_4, message);
            iv.setTag(R.id.tag_6, message.pattern.linkUrl);
            iv.setTag(R.id.tag_5, message.pattern.title);
            iv.setOnClickListener(this);

            if (!TextUtils.isEmpty(pattern.imageIcon)) {
                YppImageView iv2 = ((YppImageView) holder.getView(R.id.iv_icon));
                iv2.setVisibility(View.VISIBLE);
                iv2.load(pattern.imageIcon);
            } else {
                holder.setVisible(R.id.iv_icon, false);
            }
        } else {
            holder.setVisible(R.id.ll_item_content, false);
        }

        //消息列表
        List<Pattern.MsgInfo> infos = pattern.msgInfos;
        // A null or empty list shows the empty placeholder instead of the rows.
        if (infos != null && !infos.isEmpty()) { //有消息
            holder.setVisible(R.id.ll_msgs, true);
            holder.setVisible(R.id.ll_empty, false);
            bindMsgInfos(holder, message);
        } else {
            holder.setVisible(R.id.ll_msgs, false);
            holder.setVisible(R.id.ll_empty, true);
        }
        AppMethodBeat.o(118971);
    }

    @SuppressLint("InflateParams")
    public final void bindMsgInfos(final ViewHolder holder, final OfficialMessageModel model) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{holder, model}, this, false, 351, 1);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(118981);
        Pattern pattern = model.pattern;
        if (pattern == null) {
            AppMethodBeat.o(118981);
            return;
        }
        final LinearLayout parent = (LinearLayout) holder.getView(R.id.ll_msgs);
        int size = pattern.getMsgInfoSize();
        // Existing rows beyond the needed count are hidden, not removed. For example, with 5
        // children and size 3, rows 3 and 4 become GONE and nothing is inflated.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            parent.getChildAt(i).setVisibility(i < size ? View.VISIBLE : View.GONE);
        }
        // Missing rows are inflated and appended. With 2 children and size 4, two rows are added,
        // and all four are then bound.
        if (size > childCount) {
            int remind = size - childCount;
            for (int i = 0; i < remind; i++) {
                // The row is inflated without a parent, so explicit match-parent width and
                // wrap-content height params are passed to addView.
                parent.addView(LayoutInflater.from(this.context).inflate(R.layout.lyt_message_card_msginfo, null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        for (int i = 0; i < size; i++) {
            View view = parent.getChildAt(i);
            Pattern.MsgInfo info = pattern.msgInfos.get(i);
            if (view == null || info == null) {
                continue;
            }
            // Each row carries its own sub-message's URL and title, so onClick reports the tapped
            // row rather than the card's link.
            view.setTag(R.id.tag_4, model);
            view.setTag(R.id.tag_6, info.linkUrl);
            view.setTag(R.id.tag_5, info.title);

            YppImageView iv = (YppImageView) view.findViewById(R.id.iv_item_icon2);
            TextView tv = view.findViewById(R.id.tv_info_title);
            JRichTextView tag = view.findViewById(R.id.tv_info_tag);
            TextView link = view.findViewById(R.id.tv_item_link_title);
            View divider = view.findViewById(R.id.view_divider);
            LuxButton btn = view.findViewById(R.id.tv_btn);
            View arrow = view.findViewById(R.id.iv_item_link_arrow);

            if (!TextUtils.isEmpty(info.icon)) {
                iv.setVisibility(View.VISIBLE);
                iv.placeholder(R.drawable.bg_icon_placeholder).load(info.icon);
            } else {
                iv.setVisibility(View.GONE);
            }
            TextViewUtils.boldText(tv);
            tv.setText(info.title);

            if (!TextUtils.isEmpty(info.tag)) {
                tag.setVisibility(View.VISIBLE);
                tag.setRichText(info.tag);
            } else {
                tag.setVisibility(View.GONE);
            }

            // A button name replaces the link text and arrow. Without one, the arrow is always
            // shown, and the link text only when a link title exists.
            if (!TextUtils.isEmpty(info.btnName)) {
                btn.setVisibility(View.VISIBLE);
                btn.setText(info.btnName);

                link.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
            } else {
                btn.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(info.linkTitle)) {
                    link.setVisibility(View.VISIBLE);
                    link.setText(info.linkTitle);
                } else {
                    link.setVisibility(View.GONE);
                }
                arrow.setVisibility(View.VISIBLE);
            }

            // Only the last visible row drops its divider. With size 3, rows 0 and 1 keep it.
            divider.setVisibility(i == size - 1 ? View.GONE : View.VISIBLE);

            view.setOnClickListener(this);
        }
        AppMethodBeat.o(118981);
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity item, int position) {
        AppMethodBeat.i(118985);
        // The cast assumes the adapter hands this delegate only OfficialMessageModel items.
        bindItem(holder, (OfficialMessageModel) item, position);
        AppMethodBeat.o(118985);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lyt_message_multimsg_card;
    }

    @Override
    public void onClick(View v) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{v}, this, false, 351, 2);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(118984);
        if (listener != null) {
            // The tags come from whichever view was bound, either the cover or a row.
            final OfficialMessageModel message = (OfficialMessageModel) v.getTag(R.id.tag_4);
            final String linkUrl = (String) v.getTag(R.id.tag_6);
            final String headLine = (String) v.getTag(R.id.tag_5);
            listener.onItemClick(message, linkUrl, headLine);
        }
        AppMethodBeat.o(118984);
    }
}
