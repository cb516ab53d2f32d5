/*
 * Base for every chat-message row. It owns the shared row layout (time, two avatars, sender name,
 * status views, extra text) and delegates the message-specific content area to subclasses.
 * initViews finds the shared views, inflates the subclass's getLayoutRes into contentContainer and
 * only then calls findViews. bindData stores the message and runs a fixed sequence of updates
 * ending with the subclass's bindContent, steered by hooks such as isTips, showAvatar, the bubble
 * getters, isLongClickBlocked and onContentClick. The adapter must be a MsgAdapter, which supplies
 * the message list, time visibility and event listener.
 */
package app.chat.audio;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qiyukf.nim.uikit.common.ui.imageview.HeadImageView;
import com.qiyukf.nim.uikit.session.viewholder.MsgContainerLayout;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.UICustomization;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.res4.AppUtils2;
import app.res4.DrawableRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.session2.ServiceFacade;
import extra.MessageExtraUtils;
import message.MessageService;
import session.chat.MsgAdapter;
import ui.adapter.ItemHolder;

public abstract class MsgViewHolder extends ItemHolder<Object> {
    /**
     * Null until the first bindData; refresh does nothing while it is null.
     */
    public IMMessage message;
    public TextView timeText;
    public ProgressBar sendingProgress;
    public View resendView;
    public TextView senderNameText;
    public HeadImageView rightAvatar;
    public HeadImageView leftAvatar;
    public MsgContainerLayout contentContainer;
    /**
     * Recreated on every bindLongClick and attached to contentContainer.
     */
    public View.OnLongClickListener longClickListener;
    public TextView readStatusText;
    public View extraInfoContainer;
    public TextView extraInfoText;

    public MsgViewHolder() {
    }

    public static Context getContextFor(MsgViewHolder holder) {
        return holder.context;
    }

    public static View getViewOf(MsgViewHolder holder) {
        return holder.rootView;
    }

    public static Context getContextForLongClick(MsgViewHolder holder) {
        return holder.context;
    }

    public void onRecycle2() {
    }

    public abstract int getLayoutRes();

    public abstract void findViews();

    public abstract void bindContent();

    /**
     * Only FileAttachment instances, subclasses included, trigger a download through
     * MessageService; any other attachment, or none, does nothing.
     */
    public void downloadAttachment() {
        if (this.message.getAttachment() != null && this.message.getAttachment() instanceof FileAttachment) {
            ServiceFacade.getService(MessageService.class).downloadAttachment(this.message, true);
        }
    }

    /**
     * Casts the adapter, so a holder bound by an adapter of another type throws ClassCastException
     * on the first call.
     */
    public final MsgAdapter getListener() {
        return (MsgAdapter) this.adapter;
    }

    /**
     * Searches from rootView, so it finds both the shared row views and the inflated content; it
     * returns null if the id is absent.
     */
    public <T extends View> T findChild(int id) {
        return this.rootView.findViewById(id);
    }

    public boolean isTips() {
        return false;
    }

    public boolean isIncoming() {
        return this.message.getDirect() == MsgDirectionEnum.In;
    }

    public int getIncomingBubbleRes() {
        return DrawableRes2.msgBubbleIncoming;
    }

    public int getOutgoingBubbleRes() {
        return DrawableRes2.msgBubbleOutgoing;
    }

    public boolean showAvatar() {
        return true;
    }

    public boolean isLongClickBlocked() {
        return false;
    }

    public void onContentClick() {
    }

    @Override
    public final int getLayoutId() {
        return LayoutRes2.messageItem;
    }

    @Override
    public final void initViews() {
        this.timeText = (TextView) this.findChild(IdRes2.messageItemTime);
        this.leftAvatar = (HeadImageView) this.findChild(IdRes2.messageItemLeftAvatar);
        this.rightAvatar = (HeadImageView) this.findChild(IdRes2.messageItemRightAvatar);
        this.resendView = this.findChild(IdRes2.messageItemAlert);
        this.sendingProgress = (ProgressBar) this.findChild(IdRes2.messageItemProgress);
        this.senderNameText = (TextView) this.findChild(IdRes2.messageItemName);
        this.contentContainer = (MsgContainerLayout) this.findChild(IdRes2.messageItemContent);
        this.contentContainer.a(this);
        this.extraInfoContainer = this.findChild(IdRes2.messageItemExtraLayout);
        this.extraInfoText = (TextView) this.findChild(IdRes2.messageItemExtraText);
        this.readStatusText = (TextView) this.findChild(IdRes2.messageItemReadStatus);
        // The content layout must be inflated before findViews runs, because subclass ids exist
        // only in that layout.
        View.inflate(this.rootView.getContext(), this.getLayoutRes(), this.contentContainer);
        this.findViews();
    }

    /**
     * Rebinds the current message through the full bindData sequence.
     */
    public void refresh() {
        if (this.message != null) {
            this.bindData(this.message);
        }

    }

    @Override
    public final void bindData(Object data) {
        // Steps that touch the same views run in a set order. updateExtraText follows updateStatus
        // so that extra text hides the read label. applyUiCustomization follows updateAvatar so
        // that the hide flags override avatar visibility. bindContent runs last so subclasses can
        // override anything set before it.
        this.message = (IMMessage) data;
        this.updateAvatar();
        this.hideSenderName();
        this.updateTime();
        this.updateStatus();
        this.bindClick();
        this.bindLongClick();
        this.alignContainer();
        this.bindClick();
        this.updateExtraText();
        this.applyUiCustomization();
        this.bindContent();
    }

    /**
     * Moves contentContainer to index 0 for incoming messages and to the last index for outgoing
     * ones. With three children and the container at 0, an outgoing message removes it, leaving
     * two, and re-adds it at index 2, which is the end.
     */
    public final void alignContainer() {
        LinearLayout msgView = (LinearLayout) this.rootView.findViewById(IdRes2.messageItemBody);
        int contentIdx;
        if (this.isIncoming()) {
            contentIdx = 0;
        } else {
            contentIdx = msgView.getChildCount() - 1;
        }

        View view = msgView.getChildAt(contentIdx);
        if (view != this.contentContainer) {
            msgView.removeView(this.contentContainer);
            msgView.addView(this.contentContainer, contentIdx);
        }

        // Tips get no bubble background set here.
        if (this.isTips()) {
            this.setGravity(msgView, Gravity.CENTER);
        } else if (this.isIncoming()) {
            this.setGravity(msgView, Gravity.LEFT);
            this.contentContainer.setBackgroundResource(this.getIncomingBubbleRes());
        } else {
            this.setGravity(msgView, Gravity.RIGHT);
            this.contentContainer.setBackgroundResource(this.getOutgoingBubbleRes());
        }

    }

    /**
     * Requires FrameLayout.LayoutParams, so the body's parent must be a FrameLayout, otherwise a
     * ClassCastException is thrown.
     */
    public final void setGravity(View view, int gravity) {
        ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = gravity;
    }

    public final void updateAvatar() {
        // The avatar on the sender's side is shown unless showAvatar is false, and the opposite
        // avatar is always hidden here; applyUiCustomization may later hide the shown one too.
        HeadImageView msgAvatar = this.isIncoming() ? this.leftAvatar : this.rightAvatar;
        ImageView msgAvatarOther = this.isIncoming() ? this.rightAvatar : this.leftAvatar;
        if (!this.showAvatar()) {
            msgAvatar.setVisibility(View.GONE);
        } else {
            msgAvatar.setVisibility(View.VISIBLE);
            String account = this.message.getFromAccount();
            this.message.getUuid();
            msgAvatar.e(account);
        }

        msgAvatarOther.setVisibility(View.GONE);
    }

    public final void hideSenderName() {
        this.senderNameText.setVisibility(View.GONE);
    }

    /**
     * Writes into each view's existing layout params, so every view must already have params, as
     * views inflated into a parent do; setLayoutParams then applies them.
     */
    public void setSize(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }

    }

    public final void bindLongClick() {
        // Consumes the long click only when the subclass does not block it and the adapter has an
        // event listener. Returning false lets the platform treat the press as unhandled.
        this.longClickListener = (new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!MsgViewHolder.this.isLongClickBlocked() && MsgViewHolder.this.getListener().getEventListener() != null) {
                    MsgAdapter.EventListener listener = MsgViewHolder.this.getListener().getEventListener();
                    getViewOf(MsgViewHolder.this);
                    listener.onMessageLongClick(MsgViewHolder.this.message);
                    return true;
                }
                return false;
            }
        });
        this.contentContainer.setOnLongClickListener(this.longClickListener);
        if (ServiceFacade.getSessionListener() != null) {
            View.OnLongClickListener avatarLongClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    getContextForLongClick(MsgViewHolder.this);
                    return true;
                }
            };
            this.leftAvatar.setOnLongClickListener(avatarLongClickListener);
            this.rightAvatar.setOnLongClickListener(avatarLongClickListener);
        }

    }

    public final void bindClick() {
        // The resend view reports taps to the event listener's onFailedButtonClick and is wired
        // only when that listener exists.
        if (this.getListener().getEventListener() != null) {
            this.resendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MsgViewHolder.this.getListener().getEventListener().onFailedButtonClick(MsgViewHolder.this.message);
                }
            });
        }

        // Content taps go to onContentClick, which does nothing here and is overridden by
        // subclasses such as the file and image holders.
        this.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentClick();
            }
        });
        if (ServiceFacade.getSessionListener() != null) {
            View.OnClickListener headClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContextFor(MsgViewHolder.this);
                }
            };
            this.leftAvatar.setOnClickListener(headClickListener);
            this.rightAvatar.setOnClickListener(headClickListener);
        }

    }

    public void updateStatus() {
        // Shows at most one of the progress bar, the resend view and the read label. Read and
        // unread labels appear only when the session exists and its read-receipt flag is "1".
        MsgStatusEnum status = this.message.getStatus();
        switch (status) {
            case sending:
                this.sendingProgress.setVisibility(View.VISIBLE);
                this.resendView.setVisibility(View.GONE);
                this.readStatusText.setVisibility(View.GONE);
                break;
            case unread:
                if (AppUtils2.getSessionManager().getSession(message.getSessionId()) != null && "1".equals(AppUtils2.getSessionManager().getSession(message.getSessionId()).getReadReceiptFlag())) {
                    this.sendingProgress.setVisibility(View.GONE);
                    this.resendView.setVisibility(View.GONE);
                    this.readStatusText.setVisibility(View.VISIBLE);
                    readStatusText.setText("未读");
                    readStatusText.setTextColor(Color.rgb(51, 136, 255));
                } else {
                    this.sendingProgress.setVisibility(View.GONE);
                    this.resendView.setVisibility(View.GONE);
                    this.readStatusText.setVisibility(View.GONE);
                }

                break;
            case fail:
                this.sendingProgress.setVisibility(View.GONE);
                this.resendView.setVisibility(View.VISIBLE);
                this.readStatusText.setVisibility(View.GONE);
                break;
            case read:
                // Without read receipts, the read case falls through to the default branch and
                // hides all three views.
                if (AppUtils2.getSessionManager().getSession(message.getSessionId()) != null && "1".equals(AppUtils2.getSessionManager().getSession(message.getSessionId()).getReadReceiptFlag())) {
                    this.sendingProgress.setVisibility(View.GONE);
                    this.resendView.setVisibility(View.GONE);
                    this.readStatusText.setVisibility(View.VISIBLE);
                    readStatusText.setText("已读");
                    readStatusText.setTextColor(Color.rgb(177, 177, 177));
                    break;
                }
            default:
                this.sendingProgress.setVisibility(View.GONE);
                this.resendView.setVisibility(View.GONE);
                this.readStatusText.setVisibility(View.GONE);
        }

    }

    public final void updateTime() {
        if (this.getListener().needShowTime(this.message)) {
            timeText.setVisibility(View.VISIBLE);
            long time = this.message.getTime();
            Date msgDate = new Date(time);
            Date nowDate = new Date();
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            todayCalendar.set(Calendar.MINUTE, 0);
            todayCalendar.set(Calendar.SECOND, 0);
            todayCalendar.set(Calendar.MILLISECOND, 0);
            Date todayDate = todayCalendar.getTime();
            // The boundaries are local midnight today, then one and two days of 86,400,000 ms
            // earlier. A message is labelled today, yesterday or the day before when it falls at
            // or after the matching boundary.
            Date yesterdayDate = new Date(todayDate.getTime() - 86400000L);
            Date beforedayDate = new Date(yesterdayDate.getTime() - 86400000L);
            String dateStr;
            if (msgDate.before(todayDate)) {
                if (msgDate.before(yesterdayDate)) {
                    if (msgDate.before(beforedayDate)) {
                        // Older messages show a weekday name if they fall in the current week,
                        // otherwise a yyyy-MM-dd date. For example, viewed on a Thursday, a
                        // message from that week's Monday at 09:05 gets the Monday name followed
                        // by 09:05.
                        Calendar msgCalendar = Calendar.getInstance();
                        Calendar nowCalendar = Calendar.getInstance();
                        msgCalendar.setTime(msgDate);
                        nowCalendar.setTime(nowDate);
                        // yearDiff is the message year minus the current year, normally 0 or -1
                        // for past messages.
                        int yearDiff = msgCalendar.get(Calendar.YEAR) - nowCalendar.get(Calendar.YEAR);
                        boolean sameWeek;
                        if (yearDiff == 0) {
                            sameWeek = msgCalendar.get(Calendar.WEEK_OF_YEAR) == nowCalendar.get(Calendar.WEEK_OF_YEAR);
                        } else if (yearDiff == 1 && nowCalendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                            sameWeek = msgCalendar.get(Calendar.WEEK_OF_YEAR) == nowCalendar.get(Calendar.WEEK_OF_YEAR);
                        } else {
                            // A December message seen in January can still share a week, because
                            // Calendar may number the last days of December as week 1 of the next
                            // year.
                            sameWeek = yearDiff == -1 && msgCalendar.get(Calendar.MONTH) == Calendar.DECEMBER
                                    && msgCalendar.get(Calendar.WEEK_OF_YEAR) == nowCalendar.get(Calendar.WEEK_OF_YEAR);
                        }

                        if (sameWeek) {
                            String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                            Calendar weekCalendar = Calendar.getInstance();
                            weekCalendar.setTime(msgDate);
                            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting
                            // 1 indexes the Sunday-first array.
                            dateStr = weekDays[weekCalendar.get(Calendar.DAY_OF_WEEK) - 1];
                        } else {
                            dateStr = (new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).format(msgDate);
                        }
                    } else {
                        dateStr = "前天";
                    }
                } else {
                    dateStr = "昨天";
                }
            } else {
                dateStr = "今天";
            }

            // The 24-hour time of day is appended to every label.
            String finalDateStr = dateStr + " " + (new SimpleDateFormat("HH:mm", Locale.getDefault())).format(msgDate);
            this.timeText.setText(finalDateStr);
        } else {
            timeText.setVisibility(View.GONE);
        }

    }

    public final void updateExtraText() {
        String extraText = MessageExtraUtils.getExtraText(message);
        // Empty or null extra text hides both the container and the text view.
        extraInfoContainer.setVisibility(TextUtils.isEmpty(extraText) ? View.GONE : View.VISIBLE);
        extraInfoText.setVisibility(TextUtils.isEmpty(extraText) ? View.GONE : View.VISIBLE);
        extraInfoText.setText(extraText);
        // Hides any read label shown by updateStatus, so a row never shows both.
        if (!TextUtils.isEmpty(extraText)) {
            readStatusText.setVisibility(View.GONE);
        }
    }

    public final void applyUiCustomization() {
        // Nothing changes without a customization object. Otherwise only a positive tipsTextSize
        // and a non-zero tipsTextColor are applied, and the layout's values are kept in other
        // cases. The hide flags only ever hide, because updateAvatar resets avatar visibility
        // earlier in each bind.
        UICustomization customization = AppUtils2.getOptions().uiCustomization;
        if (customization != null) {
            this.leftAvatar.c(customization.avatarShape);
            this.rightAvatar.c(customization.avatarShape);
            if (customization.hideLeftAvatar) {
                this.leftAvatar.setVisibility(View.GONE);
            }

            if (customization.hideRightAvatar) {
                this.rightAvatar.setVisibility(View.GONE);
            }

            if (customization.tipsTextSize > 0.0F) {
                this.timeText.setTextSize(customization.tipsTextSize);
            }

            if (customization.tipsTextColor != 0) {
                this.timeText.setTextColor(customization.tipsTextColor);
            }
        }

    }
}
