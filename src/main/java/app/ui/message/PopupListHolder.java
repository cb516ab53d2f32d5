/*
 * Shows sections of selectable items in an inline list. When there are enough sections and paging
 * data exists, a more button opens a bottom popup with the same data plus paging. Paging is
 * asynchronous: d() sends a request carrying pageCursor and pageToken, its callback only sets
 * waitingForPage, and the page itself arrives later as a custom notification that
 * notificationObserver appends to popupAdapter. The observer is registered when the popup opens
 * and removed in onDismiss. Tapping any item, inline or in the popup, sends a message built from
 * that item.
 */
package app.ui.message;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.template.attachment.element.k_2;
import com.qiyukf.unicorn.template.attachment.b_2;
import com.qiyukf.unicorn.widget.pulltorefresh.PullToRefreshLayout;
import com.qiyukf.unicorn.widget.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

import app.evaluate.EvaluateHelper;
import app.im.MessageFactory;
import app.im.NotificationService;
import app.image.BitmapFileLoader;
import app.res4.AppUtils2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.res4.StringIds;
import app.res4.ThemeIds;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;
import app.text2.DensityUtils;
import app.toast.ToastUtils;
import app.view.WindowHelper;

/**
 * The holder is its own click, item-click, dismiss and PullToRefreshLayout.d listener, so all
 * these callbacks share the fields below.
 */
public class PopupListHolder extends BotMessageViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, PullToRefreshLayout.d {

    public TextView titleView;

    public ListView listView;

    public View moreContainer;

    public TextView moreButton;

    /**
     * Adapter for the inline list. It is created in findViews, and bindData replaces its contents
     * each time.
     */
    public ItemAdapter adapter;

    /**
     * Adapter for the popup list. It is created on the first opening and reused after that; each
     * opening resets it to the attachment's sections, and later pages append to it.
     */
    public ItemAdapter popupAdapter;

    /**
     * A new window is created on every more-button tap. Close, back and popup item taps dismiss
     * the most recent one.
     */
    public PopupWindow popupWindow;

    public View backButton;

    public View closeButton;

    /**
     * refreshLayout and popupListView are looked up in the popup content each time it opens, so
     * they stay null until the popup has been shown once.
     */
    public PullToRefreshLayout refreshLayout;

    public PullableListView popupListView;

    /**
     * pageCursor and pageToken start from the attachment's e() when the popup opens. They are sent
     * with each page request and replaced by the values from every non-empty page that arrives.
     */
    public String pageCursor;

    public String pageToken;

    // True while a page request was accepted and its notification has not arrived yet
    public boolean waitingForPage;

    /**
     * Created once in the constructor, so the same instance is passed to observe for both
     * registering and unregistering.
     */
    public Observer<CustomNotification> notificationObserver;

    public PopupListHolder() {
        AppMethodBeat.i(126248);
        this.notificationObserver = new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification customNotification) {
                AppMethodBeat.i(126199);
                // A notification is ignored unless a request is pending, the session type is Ysf,
                // and both the attachment and its a() have the expected types. The flag is cleared
                // before the page is handled, so only the first matching notification after a
                // request is used.
                if (PopupListHolder.this.waitingForPage && customNotification.getSessionType() == SessionTypeEnum.Ysf && (customNotification.getAttachment() instanceof b_2)) {
                    b_2 templateAttachment = (b_2) customNotification.getAttachment();
                    if (templateAttachment.a() instanceof k_2) {
                        PopupListHolder.this.waitingForPage = false;
                        k_2 orderListTemplate = (k_2) templateAttachment.a();
                        // A missing e() or an empty d() list stops paging: b(false) goes to the
                        // list, c(2) goes to the refresh layout, and nothing is appended.
                        if (orderListTemplate.e() == null || orderListTemplate.d().isEmpty()) {
                            PopupListHolder.this.popupListView.b(false);
                            PopupListHolder.this.refreshLayout.c(2);
                            AppMethodBeat.o(126199);
                            return;
                        }
                        PopupListHolder.this.pageCursor = orderListTemplate.e().b();
                        PopupListHolder.this.pageToken = orderListTemplate.e().c();
                        // addItems appends without clearing, so the new sections follow those
                        // already shown. notifyDataSetChanged then refreshes the list, and c(0)
                        // goes to the refresh layout.
                        PopupListHolder.this.popupAdapter.addItems(orderListTemplate.d());
                        PopupListHolder.this.popupAdapter.notifyDataSetChanged();
                        PopupListHolder.this.refreshLayout.c(0);
                    }
                }
                AppMethodBeat.o(126199);
            }
        };
        AppMethodBeat.o(126248);
    }

    // Shows sections and their items in one flat list
    public static final class ItemAdapter extends BaseAdapter {

        /**
         * A flat list holding each section followed by its own items. For example, section S1 with
         * items a and b, then S2 with item c, gives [S1, a, b, S2, c] and a count of 5. Entries
         * are told apart by type: k_2.b is a section and k_2.b.a is an item.
         */
        public List<Object> items;

        public static final class ItemHolder {

            public ImageView avatarView;

            public TextView nameView;

            public TextView timeView;

            public TextView descView;

            public TextView countView;

            public TextView badgeView;

            public View dividerView;

            public ItemHolder(View view) {
                AppMethodBeat.i(126211);
                this.avatarView = (ImageView) view.findViewById(IdRes2.avatarId);
                this.nameView = (TextView) view.findViewById(IdRes2.nameId);
                this.timeView = (TextView) view.findViewById(IdRes2.timeId);
                this.descView = (TextView) view.findViewById(IdRes2.descId);
                this.countView = (TextView) view.findViewById(IdRes2.countId);
                this.badgeView = (TextView) view.findViewById(IdRes2.badgeId);
                this.dividerView = view.findViewById(IdRes2.itemDividerId);
                AppMethodBeat.o(126211);
            }

            public final void bind(k_2.b.a item, boolean isLast, boolean beforeSection) {
                AppMethodBeat.i(126214);
                // The avatar is requested as a 60dp square, converted to pixels.
                int dpToPx = DensityUtils.dp2px(60.0f);
                BitmapFileLoader.loadImageSized(item.e(), this.avatarView, dpToPx, dpToPx);
                this.nameView.setText(item.f());
                this.timeView.setText(item.i());
                this.descView.setText(item.g());
                this.countView.setText(item.h());
                this.badgeView.setText(item.d());
                // The divider under the last entry is hidden. An item directly before a section
                // gets a divider with no side padding; every other item's divider is inset 10dp on
                // both sides.
                this.dividerView.setVisibility(isLast ? View.GONE : View.VISIBLE);
                int dpToPx2 = beforeSection ? 0 : DensityUtils.dp2px(10.0f);
                this.dividerView.setPadding(dpToPx2, 0, dpToPx2, 0);
                AppMethodBeat.o(126214);
            }
        }

        public static final class SectionHolder {

            public TextView titleView;

            public TextView subtitleView;

            public View sectionView;

            public View dividerView;

            public SectionHolder(View view) {
                AppMethodBeat.i(126219);
                this.sectionView = view.findViewById(IdRes2.sectionId);
                this.dividerView = view.findViewById(IdRes2.sectionDividerId);
                this.titleView = (TextView) view.findViewById(IdRes2.sectionTitleId);
                this.subtitleView = (TextView) view.findViewById(IdRes2.sectionSubtitleId);
                AppMethodBeat.o(126219);
            }

            /**
             * The first section gets no top padding and no divider. Every later section gets 10dp
             * of top padding and a visible divider that separates it from the entries above.
             */
            public final void bind(k_2.b section, boolean isFirst) {
                AppMethodBeat.i(126221);
                this.titleView.setText(section.a());
                this.subtitleView.setText(section.b());
                this.sectionView.setPadding(0, isFirst ? 0 : DensityUtils.dp2px(10.0f), 0, 0);
                this.dividerView.setVisibility(isFirst ? View.GONE : View.VISIBLE);
                AppMethodBeat.o(126221);
            }
        }

        public ItemAdapter() {
            AppMethodBeat.i(126228);
            this.items = new ArrayList<>();
            AppMethodBeat.o(126228);
        }

        /**
         * Replaces all entries; calling addItems alone appends instead.
         */
        public final void setData(List<k_2.b> list) {
            AppMethodBeat.i(126230);
            this.items.clear();
            addItems(list);
            AppMethodBeat.o(126230);
        }

        public final void addItems(List<k_2.b> list) {
            AppMethodBeat.i(126232);
            for (int index = 0; index < list.size(); index++) {
                k_2.b section = list.get(index);
                this.items.add(section);
                this.items.addAll(section.c());
            }
            AppMethodBeat.o(126232);
        }

        @Override
        public final int getCount() {
            AppMethodBeat.i(126233);
            int size = this.items.size();
            AppMethodBeat.o(126233);
            return size;
        }

        @Override
        public final Object getItem(int position) {
            AppMethodBeat.i(126235);
            Object obj = this.items.get(position);
            AppMethodBeat.o(126235);
            return obj;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        /**
         * Two view types, 0 for sections and 1 for items, so ListView only passes getView a reused
         * view of the same type, and the tag casts below hold.
         */
        @Override
        public final int getViewTypeCount() {
            return 2;
        }

        @Override
        public final int getItemViewType(int position) {
            AppMethodBeat.i(126237);
            int viewType = this.items.get(position) instanceof k_2.b ? 0 : 1;
            AppMethodBeat.o(126237);
            return viewType;
        }

        /**
         * Only items are enabled, so ListView reports no clicks on section rows and onItemClick
         * can cast its entry to an item.
         */
        @Override
        public final boolean isEnabled(int position) {
            AppMethodBeat.i(126238);
            boolean enabled = this.items.get(position) instanceof k_2.b.a;
            AppMethodBeat.o(126238);
            return enabled;
        }

        @Override
        public final View getView(int position, View view, ViewGroup group) {
            AppMethodBeat.i(126240);
            int itemViewType = getItemViewType(position);
            if (itemViewType == 0) {
                SectionHolder sectionHolder;
                if (view == null) {
                    // Inflated with no parent. The holder is stored in the view's tag so that a
                    // reused view skips the findViewById lookups.
                    view = LayoutInflater.from(group.getContext()).inflate(LayoutRes2.orderSectionLayout, null);
                    sectionHolder = new SectionHolder(view);
                    view.setTag(sectionHolder);
                } else {
                    sectionHolder = (SectionHolder) view.getTag();
                }
                sectionHolder.bind((k_2.b) this.items.get(position), position == 0);
            } else if (itemViewType == 1) {
                ItemHolder itemHolder;
                if (view == null) {
                    view = LayoutInflater.from(group.getContext()).inflate(LayoutRes2.orderItemLayout, null);
                    itemHolder = new ItemHolder(view);
                    view.setTag(itemHolder);
                } else {
                    itemHolder = (ItemHolder) view.getTag();
                }
                // In [S1, a, b, S2, c], item b at position 2 comes before a section, and c at
                // position 4 is the last entry, so c's divider is hidden.
                boolean beforeSection = position < this.items.size() - 1 && this.items.get(position + 1) instanceof k_2.b;
                itemHolder.bind((k_2.b.a) this.items.get(position), position == this.items.size() - 1, beforeSection);
            }
            AppMethodBeat.o(126240);
            return view;
        }

        public ItemAdapter(byte b) {
            this();
        }
    }

    @Override
    public final void bindData() {
        AppMethodBeat.i(126255);
        k_2 orderListTemplate = (k_2) this.message.getAttachment();
        this.titleView.setText(orderListTemplate.c());
        this.adapter.setData(orderListTemplate.d());
        // The adapter, and this holder as the item listener, are set again on every bind.
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        // The more area shows only when e() is non-null and there are at least 3 sections; with 2
        // sections, for example, it stays hidden even if paging data exists. The button gets its
        // listener only in the visible branch, and onClick reads e() from there to seed the paging
        // state.
        if (orderListTemplate.e() == null || orderListTemplate.d().size() < 3) {
            this.moreContainer.setVisibility(View.GONE);
        } else {
            this.moreContainer.setVisibility(View.VISIBLE);
            this.moreButton.setText(orderListTemplate.e().a());
            this.moreButton.setOnClickListener(this);
        }
        AppMethodBeat.o(126255);
    }

    /**
     * Passing true starts delivery to notificationObserver and false stops it. Both calls use the
     * same observer instance.
     */
    public final void observeNotifications(boolean register) {
        AppMethodBeat.i(126277);
        ServiceFacade.getService(NotificationService.class).observe(this.notificationObserver, register);
        AppMethodBeat.o(126277);
    }

    /**
     * Called through the PullToRefreshLayout.d interface this holder is registered for in onClick.
     * A session timestamp of 0 sends c(1) to the refresh layout and shows the sessionClosedTip
     * toast without sending any request.
     */
    @Override
    public final void d() {
        AppMethodBeat.i(126273);
        if (AppUtils2.getInstance().getSessionTimestamp(this.message.getSessionId()) == 0) {
            this.refreshLayout.c(1);
            ToastUtils.showShort(StringIds.sessionClosedTip);
        } else {
            com.qiyukf.unicorn.f.a.a.c pageRequest = new com.qiyukf.unicorn.f.a.a.c();
            pageRequest.a(this.pageCursor);
            pageRequest.b(this.pageToken);
            // Only a 200 result marks a request as pending; the page arrives later through
            // notificationObserver, not in this result. Any other code clears the flag and sends
            // c(1) to the refresh layout.
            EvaluateHelper.sendEvaluateNotification(pageRequest, this.message.getSessionId(), false).setCallback(new CallbackAdapter() {
                @Override
                public void onResult(int code, Object result, Throwable throwable) {
                    AppMethodBeat.i(126194);
                    if (code == 200) {
                        PopupListHolder.this.waitingForPage = true;
                    } else {
                        PopupListHolder.this.waitingForPage = false;
                        PopupListHolder.this.refreshLayout.c(1);
                    }
                    AppMethodBeat.o(126194);
                }
            });
        }
        AppMethodBeat.o(126273);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(126267);
        if (view == this.moreButton) {
            // canShowPopup decides whether the popup may open, and onPopupShown is called at the
            // end, once the popup is fully set up.
            if (!getSessionHelper().getSessionOps().canShowPopup()) {
                AppMethodBeat.o(126267);
                return;
            }
            PopupWindow popupWindow = new PopupWindow(this.context);
            this.popupWindow = popupWindow;
            // The height is 80% of the screen, e.g. 2000px gives 1600px.
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.popupWindow.setHeight((int) (DensityUtils.getScreenHeight() * 0.8d));
            this.popupWindow.setContentView(LayoutInflater.from(this.context).inflate(LayoutRes2.popupLayout, null));
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.popupWindow.setOutsideTouchable(false);
            this.popupWindow.setFocusable(true);
            this.popupWindow.setOnDismissListener(this);
            this.popupWindow.setAnimationStyle(ThemeIds.popupAnimation);
            // The activity window is dimmed to 0.3 here and restored to 1.0 in onDismiss.
            this.popupWindow.showAtLocation(((Activity) this.context).getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // this.context must be an Activity, both for anchoring to the content view and for
            // changing the window alpha.
            WindowHelper.setWindowAlpha(((Activity) this.context).getWindow(), 0.3f);
            // These views live in the popup content, so they are looked up here rather than in
            // findViews. popupListView shares its id with the inline list, but this lookup only
            // searches the popup content.
            this.backButton = this.popupWindow.getContentView().findViewById(IdRes2.backButtonId);
            TextView textView = (TextView) this.popupWindow.getContentView().findViewById(IdRes2.popupTitleId);
            this.closeButton = this.popupWindow.getContentView().findViewById(IdRes2.closeButtonId);
            this.refreshLayout = (PullToRefreshLayout) this.popupWindow.getContentView().findViewById(IdRes2.refreshLayoutId);
            this.popupListView = (PullableListView) this.popupWindow.getContentView().findViewById(IdRes2.listId);
            textView.setText(StringIds.popupListTitle);
            this.backButton.setOnClickListener(this);
            this.closeButton.setOnClickListener(this);
            this.popupListView.setOnItemClickListener(this);
            k_2 orderListTemplate = (k_2) this.message.getAttachment();
            // Paging starts from the attachment's own cursor and token, so each opening begins
            // again from the first page rather than where an earlier popup stopped.
            this.pageCursor = orderListTemplate.e().b();
            this.pageToken = orderListTemplate.e().c();
            if (this.popupAdapter == null) {
                this.popupAdapter = new ItemAdapter((byte) 0);
            }
            this.popupAdapter.setData(orderListTemplate.d());
            this.popupListView.setAdapter(this.popupAdapter);
            // b(true) here pairs with the b(false) the observer sends when a page comes back with
            // no more data.
            this.popupListView.b(true);
            // Registers this holder as the PullToRefreshLayout.d callback, which is how d() gets
            // called from the popup.
            this.refreshLayout.d(this);
            observeNotifications(true);
            getSessionHelper().getSessionOps().onPopupShown();
        } else {
            // Taps on any other view are ignored. Close and back both dismiss the popup, which
            // triggers onDismiss.
            if (view != this.closeButton && view != this.backButton) {
                AppMethodBeat.o(126267);
                return;
            }
            this.popupWindow.dismiss();
        }
        AppMethodBeat.o(126267);
    }

    @Override
    public void onDismiss() {
        AppMethodBeat.i(126275);
        // Undoes the 0.3 dim, stops notifications and drops any pending request, so a page that
        // arrives after closing is never added.
        WindowHelper.setWindowAlpha(((Activity) this.context).getWindow(), 1.0f);
        observeNotifications(false);
        this.waitingForPage = false;
        AppMethodBeat.o(126275);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppMethodBeat.i(126271);
        // The entry comes from the adapter of whichever list was tapped. The cast holds because
        // only items are enabled.
        k_2.b.a item = (k_2.b.a) adapterView.getAdapter().getItem(position);
        com.qiyukf.unicorn.a.a.a.a.b.b goodsTemplate = new com.qiyukf.unicorn.a.a.a.a.b.b();
        // The template is filled from the JSON string in the item's a(), then given an action
        // built from b(), c() and the template's own c().
        goodsTemplate.fromJson(item.a());
        com.qiyukf.unicorn.a.a.a.a.b_2 templateAction = new com.qiyukf.unicorn.a.a.a.a.b_2();
        templateAction.a(item.b());
        templateAction.b(item.c());
        templateAction.a(goodsTemplate.c());
        goodsTemplate.a(templateAction);
        IMMessage createMessage = MessageFactory.createMessage(this.message.getSessionId(), SessionTypeEnum.Ysf, goodsTemplate);
        getSessionHelper().getSessionOps().sendMessage(createMessage);
        // Only popup taps close the popup; inline taps leave it as it is.
        if (adapterView == this.popupListView) {
            this.popupWindow.dismiss();
        }
        AppMethodBeat.o(126271);
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.popupListLayout;
    }

    @Override
    public void findViews() {
        AppMethodBeat.i(126251);
        this.titleView = (TextView) findChild(IdRes2.mainTitleId);
        this.listView = (ListView) findChild(IdRes2.listId);
        this.moreContainer = findChild(IdRes2.moreContainerId);
        this.moreButton = (TextView) findChild(IdRes2.moreButtonId);
        // Only the inline adapter is created here. The popup's views and adapter are set up when
        // the popup opens.
        this.adapter = new ItemAdapter((byte) 0);
        AppMethodBeat.o(126251);
    }
}
