/*
 * Shows a paged list of messages for one account, reloading on pull-to-refresh and fetching more
 * pages through the refresh layout's load-more gesture. Setup runs in two stages: initView binds
 * views, gets both view models, reads the arguments and builds the toolbar, and
 * onFragmentFirstVisible then creates the adapter, attaches observers and requests the first page.
 * Each page the view model publishes reaches onMessagesLoaded, which merges it into the list
 * shared with the adapter. It then resets the refresh and load-more indicators, shows or removes
 * the end footer, and opens the chat session. Taps on rows and cards go through the router and are
 * logged with the message's business fields; the unread badge and remind toggle follow values
 * published by a second view model.
 */
package official.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.util.IMSettingsManager;
import com.bx.baseim.view.UnreadTextView;
import com.bx.im.model.BusinessData;
import com.bx.im.model.OfficialMessageModel;
import com.bx.im.model.Pattern;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.adapter.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.toolbar.LuxToolbar;
import com.velvatra.lux.widget.toolbar.ToolbarItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.lux2.LuxToast;

import app.ui.fragment.BaseFragment;

import app.im.ViewIds;
import app.im.LayoutResIds;
import app.im.StringIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.UnreadHelper;
import settings.RequestResult;

import androidx.lifecycle.ViewModelProvider;

import app.remind.RemindViewModel;

import app.meta.StringUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import official.message.card.OfficialMessageAdapter;
import official.message.card.OnMessageClickListener;

import track.ExposureTracker;
import track.Tracker;

import io.reactivex.Observable;

import logging.Logger2;
import io.reactivex.schedulers.Schedulers;

public class OfficialMessageFragment extends BaseFragment implements OnMessageClickListener {

    /**
     * Pages are requested from this model, and its first-page and end flags decide how
     * onMessagesLoaded merges results and sets the indicators.
     */
    public OfficialMessageViewModel viewModel;
    /**
     * The adapter is built on this same list object, so changes made here reach the screen once
     * notifyDataSetChanged runs.
     */
    public List<OfficialMessageModel> messages;
    public OfficialMessageAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Read from the arguments; an empty account makes the view model skip every request.
     */
    public String messageAccount;
    public String messageTitle;
    /**
     * Supplies the unread badge count and the results of remind on/off requests.
     */
    public RemindViewModel settingViewModel;
    public View footerView;
    public View emptyView;
    public UnreadTextView unreadView;
    public LuxToolbar toolbar;
    /**
     * Set to the same value as messageAccount in readArguments; it drives session opening and the
     * remind toggle.
     */
    public String sessionAccount;
    /**
     * Created only for one specific account in initToolbar, so it stays null for every other
     * account; callers check for null before updating it.
     */
    public ToolbarItem remindItem;
    /**
     * Passed to every view model request. When true, new pages are inserted at the top and the
     * view scrolls to keep its place; when false, a first-page load replaces the list and later
     * pages are added at the end.
     */
    public boolean loadingMore;
    public LinearLayoutManager layoutManager;

    /**
     * Rebuilt in initAdapter and reset on each first-page load, so items already exposed before a
     * refresh are reported again.
     */
    public ExposureTracker exposureHelper;

    public OfficialMessageFragment() {
        AppMethodBeat.i(118801);
        messages = new ArrayList<>();
        AppMethodBeat.o(118801);
    }

    /**
     * The two argument keys must match the ones readArguments reads back.
     */
    public static OfficialMessageFragment newInstance(String title, String account) {
        // If the dispatcher reports the call as handled, its result replaces the normal
        // construction; the same early-return guard starts every method below.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{title, account}, null, true, 344, 0);
        if (result.isSupported) {
            return (OfficialMessageFragment) result.result;
        }
        AppMethodBeat.i(118802);
        OfficialMessageFragment myFragment = new OfficialMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("messageTitle", title);
        bundle.putString("messageAccount", account);
        myFragment.setArguments(bundle);
        AppMethodBeat.o(118802);
        return myFragment;
    }

    /**
     * Missing or empty business fields and links are stored as "", so the map never holds nulls.
     * Without business data, only the scheme key is sent.
     */
    public final void reportClick(OfficialMessageModel model, String link, String pageId, String elementId) {
        if (PatchDispatcher.dispatch(new Object[]{model, link, pageId, elementId}, this, false, 344, 22).isSupported) {
            return;
        }
        AppMethodBeat.i(118863);
        if (model == null) {
            AppMethodBeat.o(118863);
            return;
        }

        Map<String, String> params = new HashMap<>();
        BusinessData businessData = model.businessData;
        if (businessData != null) {
            params.put("message_id", TextUtils.isEmpty(businessData.messageId) ? "" : businessData.messageId);
            params.put("template_id", TextUtils.isEmpty(businessData.templateId) ? "" : businessData.templateId);
            params.put("task_id", TextUtils.isEmpty(businessData.businessId) ? "" : businessData.businessId);
            params.put("business_code", TextUtils.isEmpty(businessData.businessCode) ? "" : businessData.businessCode);
        }

        params.put("scheme", TextUtils.isEmpty(link) ? "" : link);
        Tracker.trackClick(pageId, elementId, params);

        AppMethodBeat.o(118863);
    }

    /**
     * Runs after every non-null page load, so the session is reopened on each refresh and on each
     * extra page.
     */
    public final void startSession() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 344, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(118828);
        if (TextUtils.isEmpty(sessionAccount)) {
            AppMethodBeat.o(118828);
            return;
        }
        IMService.getInstance().getMessageService().openSession(sessionAccount, SessionTypeEnum.P2P);

        AppMethodBeat.o(118828);
    }

    /**
     * Called for each item the exposure tracker reports, and logs it under a different element id
     * from real taps. Indices at or past the end of the list, and entries without a pattern, are
     * skipped.
     */
    public final void openMessage(int i) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(i)}, this, false, 344, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(118853);
        if (messages == null || i >= messages.size() || messages.get(i) == null || messages.get(i).pattern == null) {
            AppMethodBeat.o(118853);
            return;
        }

        OfficialMessageModel model = messages.get(i);
        Pattern pattern = model.pattern;
        reportClick(model, pattern == null ? "" : pattern.linkUrl, "PageId-CBAFEG86", "ElementId-4C8EG794");
        AppMethodBeat.o(118853);
    }

    /**
     * Inflated on first use and cached, so every later call returns the same view; removeFooter
     * relies on this to find the attached instance.
     */
    public final View getFooterView() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 344, 13);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(118841);
        if (footerView == null) {
            View footerView = LayoutInflater.from(getContext()).inflate(LayoutResIds.messageFooter, null);
            this.footerView = footerView;
            ((TextView) footerView.findViewById(ViewIds.footerText)).setText(getString(StringIds.footerText));
        }
        View view = footerView;
        AppMethodBeat.o(118841);
        return view;
    }

    /**
     * Runs after the 50 ms delay posted by onMessagesLoaded, once the inserted rows exist. The
     * argument is the newly loaded page, not the whole list, so with a 20-item page it scrolls to
     * position 19.
     */
    private void scrollToBottom(List<OfficialMessageModel> showList) {
        if (PatchDispatcher.dispatch(new Object[]{showList}, this, false, 344, 23).isSupported) {
            return;
        }
        AppMethodBeat.i(118864);
        if (layoutManager != null) {
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPosition(showList.size() - 1);
        }
        AppMethodBeat.o(118864);
    }

    /**
     * A null list means the request failed or returned nothing; in that case only the indicators
     * and empty text are updated.
     */
    public final void onMessagesLoaded(List<OfficialMessageModel> messageList) {
        if (PatchDispatcher.dispatch(new Object[]{messageList}, this, false, 344, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(118826);
        if (messages == null){
            messages = new ArrayList<>();
        }

        // Checked before the new page is merged, so it says whether the list was empty before this
        // load.
        boolean hasNoMessage = messages.isEmpty();
        if (viewModel.isFirstPage()) {
            if (hasNoMessage) {
                // An empty list ends the refresh animation with no delay; otherwise the layout's
                // default delay applies.
                refreshLayout.finishRefresh(0);
            } else {
                refreshLayout.finishRefresh();
            }
            if (exposureHelper != null) {
                exposureHelper.reset();
            }
        } else {
            refreshLayout.finishLoadMore();
        }
        // Done before the null check, so a failed load still shows the latest empty-state text, if
        // any.
        updateEmptyText();

        if (messageList == null) {
            AppMethodBeat.o(118826);
            return;
        }

        // A normal first-page load replaces the old rows; later pages are added after them.
        if (!loadingMore && viewModel.isFirstPage()) {
            messages.clear();
        }
        if (!loadingMore) {
            messages.addAll(messageList);
        } else {
            // With loadingMore set, the page goes in front of the current rows.
            messages.addAll(0, messageList);
        }

        startSession();

        if (!loadingMore) {
            // Load-more is switched on only while the server has more pages and the list is not
            // empty; for example, an empty first page with end false keeps it off.
            refreshLayout.setEnableLoadMore(!viewModel.isEnd() && !messages.isEmpty());
        }
        if (loadingMore) {
            if (hasNoMessage) {
                // The list was empty, so scrolling waits 50 ms for the rows to be laid out.
                refreshLayout.postDelayed(() -> scrollToBottom(messageList), 50);
            } else {
                adapter.notifyDataSetChanged();
                // Scrolling to the last inserted row keeps the earlier first row just below it;
                // for example, 20 rows added in front of 5 leaves position 19 in view.
                layoutManager.scrollToPosition(messageList.size() - 1);
            }
        } else {
            adapter.notifyDataSetChanged();
            // The footer is always removed first, so it is added back at most once and only when
            // the last page has been loaded.
            removeFooter();
            if (viewModel.isEnd() && !messages.isEmpty() && getFooterView() != null){
                try {
                    // Failures from the adapter when adding the footer are logged and do not stop
                    // the load.
                    adapter.addFooterView(getFooterView());
                } catch(Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(118826);
    }

    /**
     * Must run after initAdapter, because LiveData can deliver a stored value as soon as it is
     * observed, and onMessagesLoaded uses the adapter, layout manager and refresh layout.
     */
    public final void observeViewModel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 344, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(118812);
        viewModel.getMessages().observe(OfficialMessageFragment.this, list -> {
            onMessagesLoaded(list);
        });
        settingViewModel.getBadgeCount().observe(this, integer -> {
            updateUnreadCount(integer);
        });
        settingViewModel.getSettingResult().observe(this, result -> {
            handleMessageResult(result);
        });
        if (remindItem != null && sessionAccount != null) {
            // Starts the remind icon from the stored setting without showing a toast; remindItem
            // exists only for the one account set up in initToolbar.
            updateRemindState(IMSettingsManager.isSessionNotSetting(sessionAccount), false);
        }
        AppMethodBeat.o(118812);
    }

    @SuppressLint("InflateParams")
    public final void initAdapter() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 344, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(118821);
        adapter = new OfficialMessageAdapter(getContext(), this.messages, this);
        this.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view2, i) -> {
            onAdapterItemClick(baseQuickAdapter, view2, i);
        });
        layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        this.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off until onMessagesLoaded finds that more pages exist.
        refreshLayout.setEnableLoadMore(false);

        emptyView = LayoutInflater.from(getContext()).inflate(LayoutResIds.messageEmpty, null);
        // The adapter shows this view when the list is empty; updateEmptyText fills in its text
        // later.
        adapter.setEmptyView(emptyView);

        exposureHelper = new ExposureTracker(recyclerView, new ExposureTracker.ExposureListener() {
            @Override
            public void onExposureSeed(int start) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(start)}, this, false, 343, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118787);
                // The index is sent through the IO scheduler and then posted back to the
                // RecyclerView, so openMessage runs on the view's thread; the subscription is
                // registered with the fragment.
                register(Observable.just(Integer.valueOf(start)).observeOn(Schedulers.io()).subscribeWith(new app.rx2.d() {
                    public void handleExposure(Integer index) {
                        if (PatchDispatcher.dispatch(new Object[]{index}, this, false, 342, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(118778);
                        if (index == null) {
                            AppMethodBeat.o(118778);
                            return;
                        }

                        recyclerView.post(() -> openMessage(index));
                        AppMethodBeat.o(118778);
                    }

                    @Override
                    public void onNext(Object value) {
                        AppMethodBeat.i(118779);
                        handleExposure((Integer) value);
                        AppMethodBeat.o(118779);
                    }
                }));

                AppMethodBeat.o(118787);
            }

            @Override
            public boolean onUploadSeed(List<Integer> currentExposures) {
                // Always returns true, whatever the current exposures are.
                return true;
            }
        });

        AppMethodBeat.o(118821);
    }

    private void onAdapterItemClick(BaseQuickAdapter compatibleAdapter, View view, int i) {
        if (PatchDispatcher.dispatch(new Object[]{compatibleAdapter, view, new Integer(i)}, this, false, 344, 26).isSupported) {
            return;
        }
        AppMethodBeat.i(118868);
        // Row taps use the same bounds check and routing as navigateToItem.
        navigateToItem(i);
        AppMethodBeat.o(118868);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        if (PatchDispatcher.dispatch(new Object[]{refreshLayout}, this, false, 344, 25).isSupported) {
            return;
        }
        AppMethodBeat.i(118867);
        refreshMessages();
        AppMethodBeat.o(118867);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if (PatchDispatcher.dispatch(new Object[]{refreshLayout}, this, false, 344, 24).isSupported) {
            return;
        }
        AppMethodBeat.i(118866);
        loadNextPage();
        AppMethodBeat.o(118866);
    }

    private void onNavigationClick(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 344, 31).isSupported) {
            return;
        }
        AppMethodBeat.i(118873);
        onBackPressed();
        AppMethodBeat.o(118873);
    }

    private void onRemindClick(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 344, 30).isSupported) {
            return;
        }
        AppMethodBeat.i(118872);
        if (sessionAccount != null) {
            // The stored setting is read and the opposite is requested; the answer comes back
            // through the setting-result observer, which calls handleMessageResult.
            boolean remindSetting = IMSettingsManager.isSessionNotSetting(sessionAccount);
            settingViewModel.setNoticeEnable(!remindSetting, SessionTypeEnum.P2P);
        }

        AppMethodBeat.o(118872);
    }

    public final void updateRemindState(boolean remindEnable, boolean showToast) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(remindEnable), new Boolean(showToast)}, this, false, 344, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(118813);
        // remindItem must not be null; both callers check it first.
        int resId = remindEnable ? StringIds.remindOnIcon : StringIds.remindOffIcon;
        remindItem.setTextRes(resId);

        if (showToast) {
            LuxToast.show(getString(remindEnable ? StringIds.remindOnToast : StringIds.remindOffToast));
        }
        AppMethodBeat.o(118813);
    }

    private void handleMessageResult(RequestResult result) {
        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 344, 27).isSupported) {
            return;
        }
        AppMethodBeat.i(118869);
        if (result != null && remindItem != null) {
            // An error shows its message as a toast only when the flag is set. Any other result is
            // taken as the new remind state, and the flag then decides whether a toast confirms
            // the change.
            if (result.getError() != null && result.getFlag()) {
                String message = result.getError().getMessage();
                if (!TextUtils.isEmpty(message)) {
                    LuxToast.show(result.getError().getMessage());
                }
            } else {
                boolean remindEnable = result.getValue();
                updateRemindState(remindEnable, result.getFlag());
            }
        }
        AppMethodBeat.o(118869);
    }

    private void updateUnreadCount(Integer count) {
        if (PatchDispatcher.dispatch(new Object[]{count}, this, false, 344, 28).isSupported) {
            return;
        }
        AppMethodBeat.i(118870);
        if (count != null && unreadView != null) {
            unreadView.setUnreadCount(count);
        }
        AppMethodBeat.o(118870);
    }

    private void onUnreadClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 344, 29).isSupported) {
            return;
        }
        AppMethodBeat.i(118871);
        onBackPressed();
        AppMethodBeat.o(118871);
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.officialMessageFragment;
    }


    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 344, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(118803);
        super.initView();
        // layoutView is available once super.initView has run.
        refreshLayout = layoutView.findViewById(ViewIds.refreshLayout);
        recyclerView = layoutView.findViewById(ViewIds.recyclerView);
        unreadView = layoutView.findViewById(ViewIds.unreadView);
        toolbar = layoutView.findViewById(ViewIds.toolbar);
        viewModel = new ViewModelProvider(this).get(OfficialMessageViewModel.class);

        settingViewModel = new ViewModelProvider(this).get(RemindViewModel.class);

        // Must run before initToolbar, which needs sessionAccount to set the session id and to
        // decide whether the remind item is shown.
        readArguments();
        initToolbar();
        // Starts with the current global unread count; the badge-count observer keeps it updated
        // later.
        unreadView.setUnreadCount(UnreadHelper.getInstance().getUnreadCount());

        AppMethodBeat.o(118803);
    }

    public final void initToolbar() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 344, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(118808);
        if (sessionAccount != null) {
            settingViewModel.setSessionId(sessionAccount);
        } else {
            Logger2.error(TAG, "mMessageAccount is null");
        }

        toolbar.addLeftItem(new ToolbarItem(1, StringIds.backIcon)
            .setContentDescription(LuxResourcesKt.getString(StringIds.backLabel)).setOnClickListener(v -> onNavigationClick(v)))
            .setTitle(messageTitle);

        // Only this one account gets the remind toggle on the right side of the toolbar.
        if ("170_170000004".equals(sessionAccount)) {
            boolean remindEnable = IMSettingsManager.isSessionNotSetting(sessionAccount);
            Logger2.info(TAG, "remindEnable:" + sessionAccount + " , result:" + remindEnable);
            int resId = remindEnable ? StringIds.remindOnIcon : StringIds.remindOffIcon;

            remindItem = new ToolbarItem(1, resId)
                .setContentDescription(LuxResourcesKt.getString(StringIds.remindLabel))
                .setOnClickListener(v -> onRemindClick(v));
            toolbar.addRightItem(remindItem);
        }
        unreadView.setOnClickListener(view -> onUnreadClick(view));
        AppMethodBeat.o(118808);
    }

    @Override
    public void onFragmentFirstVisible() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 344, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(118811);
        super.onFragmentFirstVisible();
        initAdapter();
        observeViewModel();
        // Starts the first page request after the observers are in place, so the result reaches
        // onMessagesLoaded.
        viewModel.refreshMessages(messageAccount, loadingMore);

        AppMethodBeat.o(118811);
    }

    public final void navigateToItem(int i) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(i)}, this, false, 344, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(118849);
        // Logs the list size (0 when the list is null) and the position, then ignores taps outside
        // the list or on entries without a pattern.
        if (messages == null || i >= messages.size() || messages.get(i) == null || messages.get(i).pattern == null) {
            Logger2.error(TAG, "Error on item click, Message list:" + (messages == null ? 0 : messages.size()) + "\uff0cposition\uff1a" + i);
            AppMethodBeat.o(118849);
            return;
        }

        OfficialMessageModel model = messages.get(i);
        if (StringUtils.isNotEmpty(model.pattern.linkUrl)) {
            // The route is trimmed before navigation, but the click report uses the link as
            // stored.
            ARouter.getInstance().build(model.pattern.linkUrl.trim()).navigation();
            Pattern pattern = model.pattern;
            reportPageClick(model, pattern.linkUrl, pattern.title);
        }
        AppMethodBeat.o(118849);
    }

    public final void loadNextPage() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 344, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(118834);
        // Asks for the next page using the anchor saved from the last response.
        viewModel.loadHistory(messageAccount, this.loadingMore);
        AppMethodBeat.o(118834);
    }

    public final void refreshMessages() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 344, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(118832);
        // With loadingMore set and no more data on the server, the spinner simply stops and no
        // request is made.
        if (loadingMore) {
            if (!viewModel.isEnd()) {
                viewModel.refreshMessages(messageAccount, loadingMore);
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            viewModel.refreshMessages(messageAccount, loadingMore);
        }
        AppMethodBeat.o(118832);
    }

    public final void readArguments() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 344, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(118815);
        Bundle bundle = getArguments();
        if (bundle != null) {
            messageTitle = bundle.getString("messageTitle");
            // Defaults to "" when the key is missing, which makes later view model requests do
            // nothing.
            messageAccount = bundle.getString("messageAccount", "");
            sessionAccount = messageAccount;
        }
        AppMethodBeat.o(118815);
    }

    public final void removeFooter() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 344, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(118845);
        // Removes the footer only while it is attached and the adapter exists, so it is safe to
        // call before the first footer is ever added.
        if (footerView != null && footerView.getParent() != null && adapter != null) {
            adapter.removeFooterView(footerView);
        }
        AppMethodBeat.o(118845);
    }

    public void reportPageClick(OfficialMessageModel model, String link, String title) {
        if (PatchDispatcher.dispatch(new Object[]{model, link, title}, this, false, 344, 19).isSupported) {
            return;
        }
        AppMethodBeat.i(118857);
        reportClick(model, link, "PageId-CBAFEG86", "ElementId-AEBHGEBH");
        AppMethodBeat.o(118857);
    }

    @Override
    public void onItemClick(OfficialMessageModel model, String link, String title) {
        if (PatchDispatcher.dispatch(new Object[]{model, link, title}, this, false, 344, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(118852);
        if (StringUtils.isNotEmpty(link)) {
            ARouter.getInstance().build(link.trim()).navigation();
            reportPageClick(model, link, title);
        }
        AppMethodBeat.o(118852);
    }

    public final void updateEmptyText() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 344, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(118838);
        // Replaces the layout's default text only when the server sent a non-empty message.
        if (emptyView != null && !TextUtils.isEmpty(viewModel.getEmptyMessage())) {
            TextView emptyText = emptyView.findViewById(ViewIds.emptyText);
            emptyText.setText(viewModel.getEmptyMessage());
        }
        AppMethodBeat.o(118838);
    }
}
