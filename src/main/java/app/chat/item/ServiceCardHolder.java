/*
 * Renders a chat card for a service order as a title, a message and either a pair of
 * reject/confirm buttons or a status line, and sends the user's choice to the server. bindContent
 * reads the card attachment, wires throttled clicks to onRejectClick and onConfirmClick, and hands
 * the views to bindContentView, which picks the layout through applyStatusView from the status
 * stored on the message. A click calls sendCardAction with "1" for reject or "2" for confirm. Only
 * on a successful response does saveOrderStatus write that status into the message and refresh the
 * holder, so the next bind shows the status line instead of the buttons. Each method first asks
 * PatchDispatcher and skips its own body when the result reports supported.
 */
package app.chat.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.baseim.extension.session.ServiceCardAttachment;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageOrderService;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.im.ChatMessageAdapter;
import app.im.ColorRes2;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;

import meta.ResourceIds;

import logging.Logger2;

import app.adapter.ViewHolder;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

import viewevent.ViewEvents;

import im.api.ImApiRepository;

import org.greenrobot.eventbus.EventBus;

import order.OrderStatusEvent;

public class ServiceCardHolder extends MsgViewHolderBase {
    {
        // Instance initializer: sets these base-class flags on every card holder right after the
        // base constructor returns.
        adminMode = true;
        matchParentWidth = true;
    }

    /**
     * Returns the holder carried by a supported dispatcher result if there is one, otherwise a new
     * holder bound to the given adapter.
     */
    public static ServiceCardHolder create(ChatMessageAdapter messageAdapter) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messageAdapter}, null, true, 464, 0);
        if (result.isSupported) {
            return (ServiceCardHolder) result.result;
        }
        AppMethodBeat.i(129614);
        ServiceCardHolder cardHolder = new ServiceCardHolder(messageAdapter);
        AppMethodBeat.o(129614);
        return cardHolder;
    }

    public ServiceCardHolder(ChatMessageAdapter messageAdapter) {
        super(messageAdapter);
    }

    @Override
    public void bindContent(ViewHolder holder, final IMMessageBase imMessageBase, int position) {
        // When the dispatcher handles the call, nothing below runs, including the AppMethodBeat
        // pair.
        if (PatchDispatcher.dispatch(new Object[]{holder, imMessageBase, new Integer(position)}, this, false, 464, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(129621);
        // The cast assumes this holder is bound only to order-service messages; any other message
        // type throws ClassCastException here.
        final IMMessageOrderService orderService = (IMMessageOrderService) imMessageBase;
        final ServiceCardAttachment attachment = orderService.getServiceCardAttachment();
        TextView tv_title = findView(holder, ViewIds.serviceTitle);
        TextView tv_content = findView(holder, ViewIds.serviceContent);
        TextView tv_reject = findView(holder, ViewIds.serviceReject);
        TextView tv_confirm = findView(holder, ViewIds.serviceConfirm);
        TextView tv_role_status = findView(holder, ViewIds.serviceRoleStatus);

        LinearLayout ll_operate = findView(holder, ViewIds.serviceOperate);

        // Buttons are made visible first as the default; bindContentView hides them again when the
        // message already carries a status, so a view left hidden by an earlier bind is reset.
        ll_operate.setVisibility(View.VISIBLE);
        // throttleFirst passes the first click in each 400 ms window and drops the rest, so a
        // quick double tap sends one request; both subscriptions are handed to register2.
        register2(ViewEvents.clicksOf(tv_confirm).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> onConfirmClick(orderService, attachment, o)));
        register2(ViewEvents.clicksOf(tv_reject).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> onRejectClick(orderService, attachment, o)));

        bindContentView(orderService, attachment, tv_title, tv_content, tv_role_status, ll_operate);
        AppMethodBeat.o(129621);
    }

    private void onRejectClick(IMMessageOrderService orderService, ServiceCardAttachment attachment, Object o) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{orderService, attachment, o}, this, false, 464, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(129643);
        // "1" is the reject value sent to the server, and the same value makes a successful
        // response post OrderStatusEvent.
        sendCardAction("1", orderService, attachment);
        AppMethodBeat.o(129643);
    }

    private void onConfirmClick(IMMessageOrderService orderService, ServiceCardAttachment attachment, Object o) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{orderService, attachment, o}, this, false, 464, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(129645);
        // "2" is the confirm value; the three status getters pick the confirmed text, icon and
        // color only for "2".
        sendCardAction("2", orderService, attachment);
        AppMethodBeat.o(129645);
    }

    public void bindContentView(final IMMessageOrderService orderService, ServiceCardAttachment attachment, TextView tv_title, TextView tv_content, TextView tv_role_status, LinearLayout ll_operate) {
        if (PatchDispatcher.dispatch(new Object[]{orderService, attachment, tv_title, tv_content, tv_role_status, ll_operate}, this, false, 464, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(129642);

        // The status is read from the message each bind, so a value written by saveOrderStatus
        // shows on the next bind.
        String orderStatus = orderService.getOrderStatus();
        Logger2.log("立即服务自定义卡片消息 bindContentView status = " + orderStatus);
        tv_title.setText(attachment.getTitle());
        tv_content.setText(attachment.getMsg());
        // An empty or null status is mapped to "-1", the value applyStatusView treats as
        // unanswered, so the buttons show.
        if (TextUtils.isEmpty(orderStatus)) {
            applyStatusView("-1", tv_role_status, ll_operate);
        } else {
            applyStatusView(orderStatus, tv_role_status, ll_operate);
        }

        AppMethodBeat.o(129642);
    }

    public final void sendCardAction(final String status, final IMMessageOrderService orderService, final ServiceCardAttachment attachment) {
        if (PatchDispatcher.dispatch(new Object[]{status, orderService, attachment}, this, false, 464, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(129625);
        // The request carries the attachment's play order id together with the chosen status
        // string.
        Flowable<ResponseResult<Void>> observable = ImApiRepository.dealWithAheadStartOrder(attachment.getPlayOrderId(), status);
        ResultSubscriber<Void> subscriber = new ResultSubscriber<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (PatchDispatcher.dispatch(new Object[]{aVoid}, this, false, 463, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(129599);
                super.onSuccess(aVoid);
                // Only onSuccess saves the status, so the card changes state only after the server
                // accepts the action.
                saveOrderStatus(orderService, status);

                // Only a reject posts OrderStatusEvent on the default EventBus; a confirm just
                // saves the status.
                if ("1".equals(status)) {
                    EventBus c = EventBus.getDefault();
                    c.post(new OrderStatusEvent());
                }
                AppMethodBeat.o(129599);
            }
        };
        // The request starts on subscribe; the subscriber is then handed to register2.
        observable.subscribe(subscriber);
        register2(subscriber);
        AppMethodBeat.o(129625);
    }

    public final void applyStatusView(String status, TextView tv_role_status, LinearLayout ll_operate) {
        if (PatchDispatcher.dispatch(new Object[]{status, tv_role_status, ll_operate}, this, false, 464, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(129637);
        // "-1" shows the buttons and hides the status line; any other value hides the buttons and
        // shows the status line. For example, "2" gets the confirmed text, icon and color, while
        // "1" or any other value gets the rejected ones.
        if ("-1".equals(status)) {
            ll_operate.setVisibility(View.VISIBLE);
            tv_role_status.setVisibility(View.GONE);
        } else {
            ll_operate.setVisibility(View.GONE);
            tv_role_status.setVisibility(View.VISIBLE);
            tv_role_status.setText(getStatusText(status));
            // The icon is placed at the left of the text, with no top, right or bottom drawable.
            tv_role_status.setCompoundDrawablesWithIntrinsicBounds(getStatusIcon(status), null, null, null);
            tv_role_status.setTextColor(getStatusTextColor(status));
        }
        AppMethodBeat.o(129637);
    }

    /**
     * 存储订单状态
     *
     * @param service 服务订单信息
     * @param status  待存储状态
     */
    public final void saveOrderStatus(IMMessageOrderService service, String status) {
        if (PatchDispatcher.dispatch(new Object[]{service, status}, this, false, 464, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(129639);
        // The status is written into the message first, then refresh redraws the card so
        // bindContentView reads the new value.
        service.updateOrderStatus(status);
        ServiceCardHolder.this.refresh();
        AppMethodBeat.o(129639);
    }

    /**
     * 以下是UI配置信息
     **/

    public final String getStatusText(String status) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{status}, this, false, 464, 3);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(129627);
        // Two-way choice: "2" gives the confirmed string; every other value, including "1", gives
        // the rejected string.
        String statusText = "2".equals(status) ? ResourceIds.getString(StringIds.confirmedText) : ResourceIds.getString(StringIds.rejectedText);
        AppMethodBeat.o(129627);
        return statusText;
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.serviceCard;
    }

    public final Drawable getStatusIcon(String status) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{status}, this, false, 464, 5);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        AppMethodBeat.i(129632);
        // Same rule as getStatusText: "2" gives the confirmed icon, anything else the rejected
        // icon.
        Drawable drawable = "2".equals(status) ? ResourceIds.getDrawable(DrawableRes2.confirmedIcon) : ResourceIds.getDrawable(DrawableRes2.rejectedIcon);
        AppMethodBeat.o(129632);
        return drawable;
    }

    public final int getStatusTextColor(String status) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{status}, this, false, 464, 4);
        if (result.isSupported) {
            // A patched result is cast to Integer and unboxed to the int return value.
            return (Integer) result.result;
        }
        AppMethodBeat.i(129630);
        // Same rule as the text and icon: "2" gives the confirmed color, anything else the
        // rejected color.
        int colorValue = "2".equals(status) ? ResourceIds.getColor(ColorRes2.confirmedColor) : ResourceIds.getColor(ColorRes2.rejectedColor);
        AppMethodBeat.o(129630);
        return colorValue;
    }

    /**
     * Taps on the card bubble do nothing; the only actions are the two buttons.
     */
    @Override
    public void onBubbleClicked(IMMessageBase msg) {

    }
}
