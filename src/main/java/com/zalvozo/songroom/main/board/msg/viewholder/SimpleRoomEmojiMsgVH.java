/*
 * Binds an emoji message row: the sender's name and avatar, then either a static image, a one-shot
 * animated GIF, or the game result icons that follow it. Binding resets the emoji view and tags it
 * with -1. Only the GIF path tags it with the bound position, and async load callbacks compare
 * that tag to their own position so late results skip a view already rebound elsewhere. When the
 * animation ends, the message is marked as having shown its result, so later binds draw the result
 * icons directly. The bind also shows an optional long-press hint and registers click and
 * long-click targets for the adapter.
 */
package com.zalvozo.songroom.main.board.msg.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ViewHolder;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import decoder.AnimatedImageDecoder;
import app.adapter2.ItemDelegate;
import loader.LoadCallback;
import loader.ResourceLoader;
import app.fragments.FragmentUtils;
import com.github.penfeizhou.animation.FrameAnimationDrawable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.basicroom.util.SimpleSubscriber;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.im.attachment.EmojiAttachment;
import com.zalvozo.songroom.im.message.CRoomEmojiMessage;
import com.zalvozo.songroom.im.message.CRoomMessage;
import com.zalvozo.songroom.util.CacheDirUtil;
import com.zalvozo.songroom.util.CommonUtils;
import com.zalvozo.songroom.util.imgload.ImageLoader;
import com.zalvozo.songroom.widget.msg.MsgListNameView;
import com.zalvozo.songroom.widget.msg.SimpleViewGroup;
import com.elralix.ui.widget.yppmageview.YppImageView;

import app.model.ItemTyped;
import entity.MultiItemEntity;

import java.io.File;
import java.util.List;

public class SimpleRoomEmojiMsgVH implements ItemDelegate {

    public static SimpleRoomEmojiMsgVH newInstance() {
        AppMethodBeat.i(19886);
        SimpleRoomEmojiMsgVH simpleRoomEmojiMsgVH = new SimpleRoomEmojiMsgVH();
        AppMethodBeat.o(19886);
        return simpleRoomEmojiMsgVH;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ents_item_simple_room_emoji_message;
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity item, int position) {
        AppMethodBeat.i(19904);
        convert(holder, (CRoomMessage) item, position);
        AppMethodBeat.o(19904);
    }

    /**
     * Also casts the item to CRoomEmojiMessage, so only emoji messages may be routed to this
     * delegate.
     */
    public void convert(ViewHolder holder, CRoomMessage item, int position) {
        AppMethodBeat.i(19891);
        CRoomEmojiMessage msg = ((CRoomEmojiMessage) item);
        MsgListNameView nameView = (MsgListNameView) holder.getView(R.id.nameView);
        nameView.renderNameView(msg.getAttachment(), position);

        YppImageView ivAvatar = (YppImageView) holder.getView(R.id.avatar);
        ivAvatar.load(item.getUserAvatar());

        List<String> gameResultIconList = item.getGameResultArray();
        boolean hasGameResult = (gameResultIconList != null && !gameResultIconList.isEmpty());

        ImageView ivEmoji = (ImageView) holder.getView(R.id.ivEmoji);
        // Reset before any branch runs: the view starts hidden, and the -1 tag never equals a
        // valid position, so any load still pending from this view's previous binding is dropped
        // when it completes.
        ivEmoji.setVisibility(View.INVISIBLE);
        ivEmoji.setTag(R.id.ents_chatroom_msg_id, -1);

        SimpleViewGroup vgResult = (SimpleViewGroup) holder.getView(R.id.vgResult);
        vgResult.clear();
        // The result group is shown only for two or more icons; a single result icon is drawn in
        // ivEmoji instead by showGameResult.
        vgResult.setVisibility(hasGameResult && gameResultIconList.size() > 1 ? View.VISIBLE : View.GONE);
        // Once the animation has played for this message, rebinding skips straight to the results
        // instead of replaying the GIF.
        if (hasGameResult && item.hasShowResult()) {
            showGameResult(gameResultIconList, ivEmoji, vgResult);
        } else {
            // Only GIFs go through the async load and animation; any other URL is drawn as a
            // static image with the default gift drawable as placeholder, and the result group
            // stays hidden.
            if (ImageLoader.isGif(item.getEmojiUrl())) {
                loadEmoji(item, ivEmoji, vgResult, position);
            } else {
                vgResult.setVisibility(View.GONE);
                ivEmoji.setVisibility(View.VISIBLE);
                ImageLoader.showImage(item.getEmojiUrl(), ivEmoji, R.drawable.ents_img_gift_default);
            }
        }
        showPendantHint(holder, msg);
        holder.addOnClickListener(R.id.ivEmoji);
        holder.addOnLongClickListener(R.id.ivEmoji);
        holder.addOnClickListener(R.id.ents_chatroom_id_tail_light);
        holder.addOnLongClickListener(R.id.ents_chatroom_id_tail_light);
        // Name-area click targets are registered only when the attachment carries a nickname
        // taillight string.
        if (msg.getAttachment() instanceof EmojiAttachment &&
                !TextUtils.isEmpty(((EmojiAttachment) msg.getAttachment()).nicknameTaillight)) {
            holder.addOnClickListener(R.id.ents_chatroom_id_user_name);
            holder.addOnLongClickListener(R.id.ents_chatroom_id_user_name);
        }
        AppMethodBeat.o(19891);

    }

    private void loadEmoji(CRoomMessage item, ImageView ivEmoji, SimpleViewGroup vgResult, int position) {
        AppMethodBeat.i(19893);
        // The tag is set before the early return, so this position is recorded even when nothing
        // is loaded.
        ivEmoji.setTag(R.id.ents_chatroom_msg_id, position);
        ivEmoji.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getEmojiUrl()) || FragmentUtils.isActivityFinished(ivEmoji.getContext())) {
            AppMethodBeat.o(19893);
            return;
        }
        // The loader fetches the URL into the emoji cache directory and calls back with either the
        // local file path or an error.
        ResourceLoader.getInstance().load(new LoadCallback() {
            @Override
            public String getUrl() {
                AppMethodBeat.i(19869);
                String emojiUrl = item.getEmojiUrl();
                AppMethodBeat.o(19869);
                return emojiUrl;
            }

            @Override
            public String getCacheDir() {
                AppMethodBeat.i(19867);
                String emojiCacheDir = CacheDirUtil.getEmojiCacheDir(ivEmoji.getContext());
                AppMethodBeat.o(19867);
                return emojiCacheDir;
            }

            @Override
            public void onLoadError(Exception e) {
                AppMethodBeat.i(19872);
                super.onLoadError(e);
                Object tag = ivEmoji.getTag(R.id.ents_chatroom_msg_id);
                // Example: the load started while this view showed position 5, but the view was
                // rebound to position 9; the tag is now 9, so the default image is not drawn over
                // the newer row. A missing tag lets the update through.
                if (tag instanceof Integer && ((int) tag != position)) {
                    AppMethodBeat.o(19872);
                    return;
                }
                ImageLoader.showImage(R.drawable.ents_img_gift_default, ivEmoji);
                AppMethodBeat.o(19872);
            }

            @Override
            public void onLoadSuccess(String path) {
                AppMethodBeat.i(19871);
                super.onLoadSuccess(path);
                Object tag = ivEmoji.getTag(R.id.ents_chatroom_msg_id);
                // the view was recycled for another position
                if (tag instanceof Integer && ((int) tag != position)) {
                    AppMethodBeat.o(19871);
                    return;
                }
                // Loop limit 1 makes the animation play once, so onAnimationEnd fires and the
                // result can replace it.
                FrameAnimationDrawable<?> drawable = AnimatedImageDecoder.decode(path);
                drawable.setLoopLimit(1);
                drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {

                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        AppMethodBeat.i(19864);
                        // The result list is read again from the message when playback ends, and
                        // the shown flag is set so a later bind takes the direct result path.
                        List<String> gameResultIconList = item.getGameResultArray();
                        boolean hasGameResult = (gameResultIconList != null && !gameResultIconList.isEmpty());
                        if (hasGameResult) {
                            item.setShowResult(true);
                            showGameResult(gameResultIconList, ivEmoji, vgResult);
                        }
                        AppMethodBeat.o(19864);
                    }
                });
                ivEmoji.setImageDrawable(drawable);
                AppMethodBeat.o(19871);

            }
        });
        AppMethodBeat.o(19893);

    }

    /**
     * One icon replaces the emoji image; several go into the result group while ivEmoji is made
     * INVISIBLE, which keeps its layout space unlike GONE. An empty or null list leaves the views
     * as they are.
     */
    private void showGameResult(List<String> gameResultIconList, ImageView ivEmoji, SimpleViewGroup vgResult) {
        AppMethodBeat.i(19895);
        if (gameResultIconList == null || gameResultIconList.isEmpty()) {
            AppMethodBeat.o(19895);
            return;
        }
        if (gameResultIconList.size() == 1) {
            vgResult.setVisibility(View.GONE);
            ivEmoji.setVisibility(View.VISIBLE);
            ImageLoader.showImage(gameResultIconList.get(0), ivEmoji, R.drawable.ents_img_gift_default);
        } else {
            ivEmoji.setVisibility(View.INVISIBLE);
            vgResult.setVisibility(View.VISIBLE);
            vgResult.setData(gameResultIconList);
        }
        AppMethodBeat.o(19895);
    }


    /**
     * Tags the root with the position, then sets a nine-patch bubble background: the default
     * bubble for an empty URL, otherwise a bubble built from the downloaded file, with the default
     * bubble again on error. Both async callbacks apply the same stale-position check as the emoji
     * loader.
     */
    private void loadBubbleImg(String bubbleUrl, View root, final int position) {
        AppMethodBeat.i(19899);
        root.setTag(R.id.ents_chatroom_msg_id, position);
        if (TextUtils.isEmpty(bubbleUrl)) {
            root.setBackground(CommonUtils.getMsgBubbleNineDrawable(null));
        } else {
            ImageLoader.loadGifAsFile(bubbleUrl)
                    .subscribe(new SimpleSubscriber<File>() {

                        @Override
                        public void onNext(File file) {
                            AppMethodBeat.i(19876);
                            super.onNext(file);
                            Object tag = root.getTag(R.id.ents_chatroom_msg_id);
                            if (tag instanceof Integer && ((int) tag != position)) {
                                //防止复用
                                AppMethodBeat.o(19876);
                                return;
                            }
                            root.setBackground(CommonUtils.getMsgBubbleNineDrawable(file.getAbsolutePath()));
                            AppMethodBeat.o(19876);
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppMethodBeat.i(19879);
                            super.onError(e);
                            Object tag = root.getTag(R.id.ents_chatroom_msg_id);
                            if (tag instanceof Integer && ((int) tag != position)) {
                                //防止复用
                                AppMethodBeat.o(19879);
                                return;
                            }
                            root.setBackground(CommonUtils.getMsgBubbleNineDrawable(null));
                            AppMethodBeat.o(19879);
                        }
                    });
        }
        AppMethodBeat.o(19899);

    }


    /**
     * Skips silently when the layout has no hint view. The hint shows only for an EmojiAttachment
     * whose message has showPendantHint set; its text points at the chat bubble when the
     * attachment has one, otherwise at the nickname or its pendant.
     */
    private void showPendantHint(ViewHolder holder, CRoomEmojiMessage message) {
        AppMethodBeat.i(19902);
        TextView tvPendantHint = (TextView) holder.getView(R.id.tvPendantHint);
        if (tvPendantHint != null) {
            if (message.getAttachment() instanceof EmojiAttachment && message.showPendantHint) {
                tvPendantHint.setVisibility(View.VISIBLE);
                if (((EmojiAttachment) message.getAttachment()).hasMsgBubble()) {
                    tvPendantHint.setText("长按上方聊天气泡，有惊喜～");
                } else {
                    tvPendantHint.setText("长按上方昵称/昵称挂件，有惊喜～");
                }
            } else {
                tvPendantHint.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(19902);
    }
}
