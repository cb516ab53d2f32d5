/*
 * Shows a section-list bot card inline and, on onFloat, in a bottom popup that loads more sections
 * page by page. bindData fills the inline list through a compact SectionAdapter and shows an
 * optional link. If permissions allow, onFloat opens the popup with a second adapter, seeds the
 * range cursor, registers as the pull listener and subscribes eventObserver. A pull (d) sends a
 * request with the current range. A result code of 200 sets dataReady, and the next matching
 * custom notification appends sections and either advances the cursor or ends loading. onDismiss
 * restores the window, unsubscribes and clears dataReady.
 */
package app.ui.message;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.template.attachment.b_2;
import com.qiyukf.unicorn.ui.activity.CardPopupActivity;
import com.qiyukf.unicorn.widget.pulltorefresh.PullToRefreshLayout;
import com.qiyukf.unicorn.widget.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

import app.evaluate.EvaluateHelper;
import app.observe.CustomNotificationType;
import app.res4.AppUtils2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.res4.StringIds;
import app.res4.ThemeIds;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;
import app.text2.DensityUtils;
import app.toast.ToastUtils;
import app.window.WindowAlphaHelper;

/**
 * 分段卡片消息，可在底部弹窗中下拉加载更多分段。
 */
public class ProductCardPopup
        extends BotMessageViewHolder
        implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener,
        PullToRefreshLayout.d {

    /**
     * Set in bindData. onClick, onItemClick and onFloat read it.
     */
    public com.qiyukf.unicorn.f.a.a.a.e attachment;

    public TextView titleView;
    public ListView inlineList;
    public SectionAdapter inlineAdapter;
    public View linkContainer;
    public TextView linkText;

    public PopupWindow popup;
    public View closeButton;
    public View dismissButton;

    public PullToRefreshLayout refreshLayout;
    public PullableListView pullableList;

    /**
     * Created lazily on the first onFloat and reused by later popups. replaceItems resets its
     * contents each time the popup opens.
     */
    public SectionAdapter popupAdapter;
    /**
     * rangeStart and rangeEnd form the cursor sent with the next load request. onFloat seeds them
     * from attachment.e(), and each non-final page replaces them.
     */
    public String rangeStart;
    public String rangeEnd;
    /**
     * Set true only by a 200 result in d(). The observer accepts one notification and clears the
     * flag, so notifications that arrive with no request pending are ignored.
     */
    public boolean dataReady;

    /**
     * Built once in the constructor, so subscribe and unsubscribe in setObserverEnabled always
     * pass the same observer instance.
     */
    public Observer<CustomNotification> eventObserver;

    public ProductCardPopup() {
        AppMethodBeat.i(125950);
        eventObserver = new Observer<CustomNotification>() {
            @Override
            public final void onEvent(CustomNotification event) {
                AppMethodBeat.i(125920);
                // Accepts only Ysf-session notifications whose attachment is a b_2 while a request
                // is pending.
                if (dataReady && event.getSessionType() == SessionTypeEnum.Ysf
                        && event.getAttachment() instanceof b_2) {
                    b_2 t = (b_2) event.getAttachment();
                    if (t.a() instanceof com.qiyukf.unicorn.f.a.a.a.e) {
                        // Cleared before handling, so a second notification for the same request
                        // is dropped.
                        dataReady = false;
                        com.qiyukf.unicorn.f.a.a.a.e attachment = (com.qiyukf.unicorn.f.a.a.a.e) t.a();
                        // The final-page branch runs when attachment.e() is null or attachment.d()
                        // is empty. It appends whatever came, calls pullableList.b(false) and ends
                        // with refreshLayout.c(2), whereas the more-data branch uses c(0) and
                        // failures use c(1).
                        if (attachment.e() == null || attachment.d().isEmpty()) {
                            popupAdapter.appendItems(attachment.d());
                            popupAdapter.notifyDataSetChanged();
                            pullableList.b(false);
                            refreshLayout.c(2); // 数据拉取完毕
                        } else {
                            // The next request continues from the range carried by this page.
                            rangeStart = attachment.e().a();
                            rangeEnd = attachment.e().b();
                            popupAdapter.appendItems(attachment.d());
                            popupAdapter.notifyDataSetChanged();
                            refreshLayout.c(0);
                        }
                    }
                }
                AppMethodBeat.o(125920);
            }
        };
        AppMethodBeat.o(125950);
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.cardListMessage;
    }

    @Override
    public void findViews() {
        AppMethodBeat.i(125951);
        titleView = (TextView) findChild(IdRes2.cardTitle);
        inlineList = (ListView) findChild(IdRes2.cardList);
        linkContainer = findChild(IdRes2.linkContainer);
        linkText = (TextView) findChild(IdRes2.linkText);

        // compact true becomes SectionHolder's centered flag for inline rows, while the popup
        // adapter uses false.
        inlineAdapter = new SectionAdapter(true);
        AppMethodBeat.o(125951);
    }

    @Override
    public final void bindData() {
        AppMethodBeat.i(125952);
        attachment = (com.qiyukf.unicorn.f.a.a.a.e) message.getAttachment();

        titleView.setText(attachment.c());

        // replaceItems clears the list before adding, so a recycled holder shows only this
        // message's sections.
        inlineAdapter.replaceItems(attachment.d());
        inlineList.setAdapter(inlineAdapter);
        inlineList.setOnItemClickListener(this);

        // The link appears only when attachment.e() is non-null, and its listener is attached only
        // in that case.
        if (attachment.e() != null) {
            linkContainer.setVisibility(View.VISIBLE);
            linkText.setText(attachment.e().d());
            linkText.setOnClickListener(this);
        } else {
            linkContainer.setVisibility(View.GONE);
        }
        AppMethodBeat.o(125952);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(125954);
        if (v == linkText) {
            ActionDispatcher.dispatch(attachment.e(), this);
        } else if (v == dismissButton || v == closeButton) {
            popup.dismiss();
        }
        AppMethodBeat.o(125954);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(125959);
        // The adapter is taken from the parent, so one handler serves both the inline list and the
        // popup list.
        SectionAdapter adapter = (SectionAdapter) parent.getAdapter();
        com.qiyukf.unicorn.f.a.a.a.e.a action = adapter.getItemAt(position).a();
        ActionDispatcher.dispatch(action, this);

        // A click in the popup list closes the popup unless the action's c() equals "popup". For
        // example, an action whose c() is "popup" keeps the popup open. Clicks in the inline list
        // never close it.
        if (parent == pullableList && !TextUtils.equals(action.c(), "popup")) {
            popup.dismiss();
        }
        AppMethodBeat.o(125959);
    }

    @Override
    public void onDismiss() {
        AppMethodBeat.i(125970);
        // Restores the alpha that onFloat set to 0.3, stops listening for pages, and clears
        // dataReady so a late callback cannot be applied.
        WindowAlphaHelper.setAlpha(((Activity) context).getWindow(), 1.0f);

        setObserverEnabled(false);
        dataReady = false;
        AppMethodBeat.o(125970);
    }

    @Override
    public final void onFloat() {
        AppMethodBeat.i(125967);
        // Returns before creating anything, so the popup field keeps whatever it held before.
        if (!getSessionHost().getPermissions().isAllowed()) {
            AppMethodBeat.o(125967);
            return;
        }

        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight((int) (DensityUtils.getScreenHeight() * 0.8));
        View content = LayoutInflater.from(context).inflate(LayoutRes2.cardListPopup, null);
        popup.setContentView(content);
        popup.setBackgroundDrawable(new ColorDrawable(0x000000));
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        popup.setOnDismissListener(this);
        popup.setAnimationStyle(ThemeIds.bottomPopupAnimation);
        View view = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // Anchored at the bottom centre of the activity's content view, at 80% of the screen
        // height as in the card popup.
        popup.showAtLocation(view, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, 0);
        // 弹窗显示期间压暗背景
        WindowAlphaHelper.setAlpha(((Activity) context).getWindow(), 0.3f);

        closeButton = popup.getContentView().findViewById(IdRes2.popupClose);
        TextView title = (TextView) popup.getContentView().findViewById(IdRes2.popupTitle);
        dismissButton = popup.getContentView().findViewById(IdRes2.popupDismiss);
        refreshLayout = (PullToRefreshLayout) popup.getContentView().findViewById(IdRes2.popupRefreshLayout);
        pullableList = (PullableListView) popup.getContentView().findViewById(IdRes2.cardList);

        title.setText(attachment.e().e());
        closeButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
        pullableList.setOnItemClickListener(this);
        rangeStart = attachment.e().a();
        rangeEnd = attachment.e().b();

        // Reusing the adapter across popups is why onFloat calls replaceItems instead of relying
        // on a new list.
        if (popupAdapter == null) {
            popupAdapter = new SectionAdapter(false);
        }
        popupAdapter.replaceItems(attachment.d());
        pullableList.setAdapter(popupAdapter);
        // b(true) here pairs with the b(false) call in the observer's final-page branch, so each
        // newly opened popup starts from b(true).
        pullableList.b(true);

        // The listener is registered before subscribing, so a pull can only start once this
        // popup's views exist.
        refreshLayout.d(this);
        setObserverEnabled(true);

        getSessionHost().getPermissions().onShown();
        AppMethodBeat.o(125967);
    }

    @Override
    public final void d() {
        AppMethodBeat.i(125968);
        if (AppUtils2.getInstance().getSessionServiceId(message.getSessionId()) == 0L) {
            refreshLayout.c(1);
            ToastUtils.showShort(StringIds.sessionUnavailable);
        } else {
            com.qiyukf.unicorn.f.a.a.c request = new com.qiyukf.unicorn.f.a.a.c();
            request.a(rangeStart);
            request.b(rangeEnd);
            EvaluateHelper.sendEvaluateNotification(request, message.getSessionId(), false)
                    .setCallback(new CallbackAdapter() {
                        @Override
                        public final void onResult(int code, Object result, Throwable exception) {
                            AppMethodBeat.i(125912);
                            if (code == 200) {
                                dataReady = true;
                            } else {
                                dataReady = false;
                                refreshLayout.c(1);
                            }
                            AppMethodBeat.o(125912);
                        }
                    });
        }
        AppMethodBeat.o(125968);
    }

    @Override
    public final void onPopup(String title, String content) {
        AppMethodBeat.i(125974);
        if (!getSessionHost().getPermissions().isAllowed()) {
            AppMethodBeat.o(125974);
            return;
        }

        CardPopupActivity.w0(context, message.getSessionId(), title, content);
        AppMethodBeat.o(125974);
    }

    /**
     * Subscribes eventObserver when enabled is true and unsubscribes it when false. onFloat and
     * onDismiss call it in that pairing.
     */
    public final void setObserverEnabled(boolean enabled) {
        AppMethodBeat.i(125972);
        ServiceFacade.getService(CustomNotificationType.class).subscribe(eventObserver, enabled);
        AppMethodBeat.o(125972);
    }

    /**
     * Binds one section into an item view. It clears the row container, then inflates one cardRow
     * per inner list and adds each cell through RichTextHelper, passing the row's size as the
     * count. For example, a row of 3 cells passes 3 for every cell. centered is passed through
     * unchanged.
     */
    public static final class SectionHolder {

        public View divider;
        public LinearLayout container;
        public boolean centered;

        public SectionHolder(View itemView, boolean centered) {
            AppMethodBeat.i(125935);
            this.centered = centered;
            container = (LinearLayout) itemView.findViewById(IdRes2.sectionRows);
            divider = itemView.findViewById(IdRes2.sectionDivider);
            AppMethodBeat.o(125935);
        }

        public final void bindRows(com.qiyukf.unicorn.f.a.a.a.e.c section) {
            AppMethodBeat.i(125937);
            container.removeAllViews();

            List<List<com.qiyukf.unicorn.f.a.a.a.e.b>> rows = section.b();
            for (List<com.qiyukf.unicorn.f.a.a.a.e.b> row : rows) {
                LinearLayout rowContainer = (LinearLayout) LayoutInflater.from(container.getContext())
                        .inflate(LayoutRes2.cardRow, container, false);
                for (com.qiyukf.unicorn.f.a.a.a.e.b cell : row) {
                    RichTextHelper.addContent(cell, rowContainer, row.size(), centered);
                }
                container.addView(rowContainer);
            }
            AppMethodBeat.o(125937);
        }

        public final void setDividerVisible(boolean visible) {
            AppMethodBeat.i(125941);
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
            AppMethodBeat.o(125941);
        }
    }

    /**
     * Backs both lists with a list of sections. appendItems does not notify the list, so callers
     * call notifyDataSetChanged or setAdapter afterwards, as the observer and onFloat do.
     */
    public static final class SectionAdapter extends BaseAdapter {
        public List<com.qiyukf.unicorn.f.a.a.a.e.c> items;
        public boolean compact;

        public SectionAdapter(boolean compact) {
            AppMethodBeat.i(125923);
            this.items = new ArrayList<>();
            this.compact = compact;
            AppMethodBeat.o(125923);
        }

        public final com.qiyukf.unicorn.f.a.a.a.e.c getItemAt(int position) {
            AppMethodBeat.i(125929);
            com.qiyukf.unicorn.f.a.a.a.e.c item = items.get(position);
            AppMethodBeat.o(125929);
            return item;
        }

        public final void replaceItems(List<com.qiyukf.unicorn.f.a.a.a.e.c> list) {
            AppMethodBeat.i(125925);
            items.clear();
            appendItems(list);
            AppMethodBeat.o(125925);
        }

        public final void appendItems(List<com.qiyukf.unicorn.f.a.a.a.e.c> list) {
            AppMethodBeat.i(125926);
            items.addAll(list);
            AppMethodBeat.o(125926);
        }

        @Override
        public final int getCount() {
            AppMethodBeat.i(125928);
            int size = items.size();
            AppMethodBeat.o(125928);
            return size;
        }

        @Override
        public final Object getItem(int position) {
            AppMethodBeat.i(125932);
            Object itemAt = getItemAt(position);
            AppMethodBeat.o(125932);
            return itemAt;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            AppMethodBeat.i(125930);
            SectionHolder holder;
            // Holders are stored in the view tag, so recycled views skip inflation and the lookup
            // of the row container and divider.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutRes2.cardSectionItem, parent, false);
                holder = new SectionHolder(convertView, compact);
                convertView.setTag(holder);
            } else {
                holder = (SectionHolder) convertView.getTag();
            }

            com.qiyukf.unicorn.f.a.a.a.e.c section = items.get(position);
            holder.bindRows(section);
            // With 4 items, positions 0 to 2 show the divider and position 3 hides it.
            holder.setDividerVisible(position < items.size() - 1);

            AppMethodBeat.o(125930);
            return convertView;
        }
    }
}
