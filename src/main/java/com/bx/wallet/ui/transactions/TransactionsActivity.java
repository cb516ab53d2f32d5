/*
 * Shows a paged wallet transaction list whose title, API business type and optional filter all
 * depend on the pageType extra. initView wires the list: requestTradeDetails fetches each page,
 * onSuccess appends its rows to journalEntries and regroups them into sectionPositions, and
 * createJournalItem reads those two collections to feed the section decoration. Loading page 0
 * clears both collections. Only pageType "4" gets a filter button; picking a filter stores
 * selectedFilter and refreshes the list, so later requests send that id through getFilterId. Pages
 * hold 20 rows, and a shorter page marks the end of the list.
 */
package com.bx.wallet.ui.transactions;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.core.base.SmartRecycleView;
import com.bx.core.base.list.adapter.BaseHolder;
import com.bx.soraka.SorakaLifecycle;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.bx.wallet.repository.model.AccountJournalEntity;
import com.bx.wallet.repository.model.WalletFilterType;
import com.bx.wallet.repository.model.WalletInfoDetailEntity;
import com.elralix.net.bean.ResponseResult;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.base.BaseActivity;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.toolbar.LuxToolbar;
import com.velvatra.lux.widget.toolbar.ToolbarItem;

import adapter.LayoutItem;
import api.WalletApi;
import app.base.ToolbarUtilsKt;
import ui.state.EmptyStateView;
import wallet.filter.WalletFilterDialog;
import app.adapter.JournalItem;
import app.adapter.SectionAdapter;
import app.text2.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import res.Colors;
import res.Dimens;
import res.Ids;
import res.Images;
import res.Layouts;
import res.Strings;
import io.reactivex.Flowable;

/**
 * @Description: 交易明细
 */
@Route(path = "/wallet/incomeBillDetail")
@SorakaLifecycle(pageName = "TransactionPage")
public class TransactionsActivity extends BaseActivity {

    public SmartRecycleView recycleView;

    /**
     * Set from the "pageType" intent extra during onCreate; when it is null or empty the default
     * title and the "diamond" business type are used.
     */
    @Autowired()
    public String pageType;

    /**
     * Both arrows are created only on the filtered page: the down arrow shows while the filter
     * dialog is closed and the up arrow while it is open.
     */
    public Drawable arrowDownDrawable;
    public Drawable arrowUpDrawable;

    public LuxToolbar toolbar;
    public TextView filterTextView;
    /**
     * Built only when pageType is "4", so it stays null on every other page.
     */
    public ArrayList<WalletFilterType> filterTypes;
    /**
     * Stays null until the user picks a filter, and while it is null getFilterId sends "0".
     */
    public WalletFilterType selectedFilter;

    /**
     * Holds every row loaded so far across pages, in load order, so an adapter position indexes
     * straight into it.
     */
    public final List<AccountJournalEntity> journalEntries;
    /**
     * Filled by AccountJournalEntity.parseGroupInfo and read by createJournalItem, which falls
     * back to 0 when a row's sectionTitle has no entry.
     */
    public final HashMap<String, Integer> sectionPositions;

    public TransactionsActivity() {
        AppMethodBeat.i(33600);
        // The capacity of 20 matches the page size sent in requestTradeDetails and the threshold
        // used in isLastPage.
        journalEntries = new ArrayList<>(20);
        sectionPositions = new HashMap<>();
        AppMethodBeat.o(33600);
    }

    @Override
    public int getLayoutId() {
        return Layouts.activityTransactions;
    }

    /**
     * 初始化页面
     */
    @Override
    public void initView() {
        // Whenever a dispatch reports the call as supported, its result replaces the method body;
        // this pattern repeats in the methods below.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2516, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(33602);
        recycleView = findViewById(Ids.recycleView);
        // The factory turns an adapter position into a JournalItem built from journalEntries and
        // sectionPositions, so both must already hold the bound rows.
        final SectionAdapter.SectionItemFactory itemFactory = position -> createJournalItem(position);
        recycleView.configRecyclerView(view2 -> {
            PatchResult result = PatchDispatcher.dispatch(new Object[]{itemFactory, view2}, null, true, 2516, 16);
            if (result.isSupported) {
                return (Unit) result.result;
            }
            AppMethodBeat.i(33622);
            SectionAdapter.SectionAdapterBuilder builder = SectionAdapter.builder();
            builder.setItemFactory(itemFactory);
            SectionAdapter sectionAdapter = builder.build();
            // The SectionAdapter is added as an item decoration and is not registered as the
            // list's data adapter.
            view2.addItemDecoration(sectionAdapter);
            AppMethodBeat.o(33622);
            return Unit.INSTANCE;
        });
        // Each AccountJournalEntity row is drawn with the itemTransaction layout, and paging,
        // refresh, the request, the success handling and the empty state are all wired on one
        // builder.
        recycleView.enableRefresh(true).enableLoadMore(true)
                .register(AccountJournalEntity.class, new LayoutItem<AccountJournalEntity>(Layouts.itemTransaction) {

                    @Override
                    public void bind(@NotNull BaseHolder holder, AccountJournalEntity item, int index) {
                        if (PatchDispatcher.dispatch(new Object[]{holder, item, new Integer(index)}, this, false, 2514, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(33579);
                        super.bind(holder, item, index);
                        TextView memoTextView = holder.getView(Ids.tvMemo);
                        TextView timeTextView = holder.getView(Ids.tvTime);
                        TextView amountTextView = holder.getView(Ids.tvAmount);
                        // Without the amount view, nothing is set on any view of the row, memo and
                        // time included.
                        if (amountTextView == null) {
                            AppMethodBeat.o(33579);
                            return;
                        }
                        if (memoTextView != null) {
                            memoTextView.setText(item.memo);
                        }
                        if (timeTextView != null) {
                            timeTextView.setText(item.createTime);
                        }
                        String amount;
                        // I 是收入
                        if ("I".equals(item.changeType)) {
                            amount = "+" + item.amount;
                            amountTextView.setTextColor(LuxResourcesKt.getColor(Colors.incomeText));
                        } else {
                            amount = "-" + item.amount;
                            amountTextView.setTextColor(LuxResourcesKt.getColor(Colors.expenseText));
                        }
                        amountTextView.setText(amount);
                        AppMethodBeat.o(33579);
                    }
                })
                .setRequest(this, () -> requestTradeDetails())
                .onSuccess((WalletInfoDetailEntity data) -> {
                    PatchResult result = PatchDispatcher.dispatch(new Object[]{data}, this, false, 2516, 14);
                    if (result.isSupported) {
                        return (Unit) result.result;
                    }
                    AppMethodBeat.i(33620);
                    // A null response adds nothing and leaves the previous rows in place.
                    if (data == null) {
                        AppMethodBeat.o(33620);
                        return Unit.INSTANCE;
                    }
                    // Page 0 means a fresh load or a refresh, so the old rows and their group
                    // numbers are dropped before the new page is added.
                    if (recycleView.getPageNum() == 0) {
                        journalEntries.clear();
                        sectionPositions.clear();
                    }
                    if (data.tradeDetails != null && data.tradeDetails.size() > 0) {
                        // The new page's rows join journalEntries before the groups are numbered,
                        // so a month carried on from the page before counts on from its last row.
                        journalEntries.addAll(data.tradeDetails);
                        AccountJournalEntity.parseGroupInfo(journalEntries, sectionPositions);
                    }
                    // The page is handed to the list even when it is empty or null; isLastPage
                    // then reports true, so loading stops.
                    recycleView.addData(data.tradeDetails, isLastPage(data.tradeDetails));
                    AppMethodBeat.o(33620);
                    return Unit.INSTANCE;
                })
                .onEmpty(() -> {
                    PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2516, 13);
                    if (result.isSupported) {
                        return (Unit) result.result;
                    }
                    AppMethodBeat.i(33619);
                    // Shows the "no details yet" placeholder with the empty-transactions image.
                    recycleView.showEmpty(new EmptyStateView.EmptyStateData("你暂时还没有明细哦~", Images.emptyTransactions));
                    AppMethodBeat.o(33619);
                    return Unit.INSTANCE;
                }).build();
        AppMethodBeat.o(33602);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 2516, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(33601);
        // Injection runs before super.onCreate, so pageType already holds the extra by the time
        // the base class runs its setup.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(33601);
    }

    @Override
    public void initToolbar() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2516, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(33605);
        super.initToolbar();
        toolbar = findViewById(Ids.toolbar);
        ToolbarUtilsKt.enableLeftBack(toolbar, this);
        // The title is chosen from pageType, so injection must already have happened.
        toolbar.setTitle(getTitleForType(pageType));
        // Must run after toolbar is assigned, because the filter button is added to it.
        initFilterButton();
        AppMethodBeat.o(33605);
    }

    /**
     * @param type 明细类型
     * @return 顶部标题名称
     */
    public final String getTitleForType(String type) {
        final int length;
        PatchResult result = PatchDispatcher.dispatch(new Object[]{type}, this, false, 2516, 5);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(33610);
        // A null or empty type gets the default title, not the empty string.
        if (TextUtils.isEmpty(type)) {
            String string = getString(Strings.defaultTitle);
            AppMethodBeat.o(33610);
            return string;
        }
        // length only picks a title group, e.g. "3" gives 1, which selects the balance title.
        switch (type) {
            case "1":
            case "2":
            case "7":
                length = 0;
                break;
            case "3":
            case "4":
            case "6":
                length = 1;
                break;
            default:
                length = -1;
                break;
        }
        switch (length) {
            case 0:
                String string2 = getString(Strings.incomeTitle);
                AppMethodBeat.o(33610);
                return string2;
            case 1:
                String string3 = getString(Strings.balanceTitle);
                AppMethodBeat.o(33610);
                return string3;
            default:
                AppMethodBeat.o(33610);
                // Any unlisted type, "5" included, gets an empty title even though getBusinessType
                // maps "5" to "diamond".
                return "";
        }

    }

    /**
     * @param type 明细类型
     * @return 后台API是需要传业务类型
     */
    public final String getBusinessType(String type) {
        final String business;
        PatchResult result = PatchDispatcher.dispatch(new Object[]{type}, this, false, 2516, 6);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(33611);
        // A missing type is queried as "diamond", the same as types "3" and "5".
        if (TextUtils.isEmpty(type)) {
            AppMethodBeat.o(33611);
            return "diamond";
        }
        switch (type) {
            case "1":
                business = "income";
                break;
            case "2":
                business = "charm";
                break;
            case "3":
            case "5":
                business = "diamond";
                break;
            case "4":
                business = "cash";
                break;
            case "6":
                business = "starDiamond";
                break;
            case "7":
                business = "star";
                break;
            default:
                // An unknown type sends an empty business type to the API.
                business = "";
                break;
        }
        AppMethodBeat.o(33611);
        return business;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 2516, 18).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    public final void initFilterButton() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2516, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(33608);
        // Only pageType "4" gets the filter button, and with it the arrow drawables and
        // filterTypes; every other page leaves them null.
        if ("4".equals(pageType)) {
            filterTextView = new TextView(this);
            toolbar.addLeftItem(new ToolbarItem(2, filterTextView).setOnClickListener(this::showFilterPopup));

            arrowUpDrawable = LuxResourcesKt.getDrawable(Images.arrowUp);
            arrowDownDrawable = LuxResourcesKt.getDrawable(Images.arrowDown);

            // setCompoundDrawables draws with each drawable's existing bounds, so the bounds are
            // set to the intrinsic size first.
            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getIntrinsicWidth(), arrowUpDrawable.getIntrinsicHeight());
            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getIntrinsicWidth(), arrowDownDrawable.getIntrinsicHeight());

            filterTextView.setCompoundDrawables(null, null, arrowDownDrawable, null);
            filterTextView.setCompoundDrawablePadding(DensityUtils.dp2px(5.0F));
            // Starts with the "all" label, matching the preselected first entry in filterTypes.
            filterTextView.setText(Strings.filterAll);
            filterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(Dimens.filterTextSize));
            initFilterTypes();
        }
        AppMethodBeat.o(33608);
    }

    public final void initFilterTypes() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2516, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(33614);
        filterTypes = new ArrayList<>();
        // Ids 0 to 7 follow list order and are the values getFilterId later sends; id 0 means no
        // filter and starts as the selected entry.
        WalletFilterType type0 = new WalletFilterType(0, "全部");
        type0.isSelected = true;
        filterTypes.add(type0);
        filterTypes.add(new WalletFilterType(1, "全部收入"));
        filterTypes.add(new WalletFilterType(2, "全部支出"));
        filterTypes.add(new WalletFilterType(3, "订单"));
        filterTypes.add(new WalletFilterType(4, "充值"));
        filterTypes.add(new WalletFilterType(5, "充值到网鱼"));
        filterTypes.add(new WalletFilterType(6, "提现"));
        filterTypes.add(new WalletFilterType(7, "红包"));
        AppMethodBeat.o(33614);
    }

    public final boolean isLastPage(ArrayList<AccountJournalEntity> data) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{data}, this, false, 2516, 7);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(33612);
        // A page shorter than the requested 20 rows marks the end: 19 rows gives true, 20 gives
        // false, and null gives true.
        boolean isLastPage = data == null || data.size() < 20;
        AppMethodBeat.o(33612);
        return isLastPage;
    }

    private void showFilterPopup(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 2516, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(33618);
        // The arrow flips to up while the dialog is open; onDismiss flips it back down.
        showArrowUpDrawable();
        WalletFilterDialog dialog = WalletFilterDialog.newInstance(filterTypes);
        dialog.setListener(new WalletFilterDialog.SelectListener() {
            @Override
            public void onSelect(WalletFilterType filterType) {
                if (PatchDispatcher.dispatch(new Object[]{filterType}, this, false, 2515, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(33589);
                // selectedFilter is stored before refreshFilterLabel calls refresh, so a request
                // made during that refresh already carries the new filter id.
                selectedFilter = filterType;
                refreshFilterLabel(filterType);
                AppMethodBeat.o(33589);
            }

            @Override
            public void onDismiss() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 2515, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(33592);
                restoreArrowDrawable();
                AppMethodBeat.o(33592);
            }
        });
        // The dialog is shown through the support fragment manager.
        dialog.show(getSupportFragmentManager());
        AppMethodBeat.o(33618);
    }

    public final void refreshFilterLabel(WalletFilterType selectedType) {
        if (PatchDispatcher.dispatch(new Object[]{selectedType}, this, false, 2516, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(33615);
        // refresh reloads the list for the newly chosen filter.
        recycleView.refresh();
        // Id 0 shows the "all" string resource instead of the entry's own type text.
        if (selectedType.id == 0) {
            filterTextView.setText(Strings.filterAll);
        } else {
            filterTextView.setText(selectedType.type);
        }
        AppMethodBeat.o(33615);
    }

    public final void showArrowUpDrawable() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2516, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(33616);
        // Like restoreArrowDrawable, this needs filterTextView and the arrows, which exist only on
        // the pageType "4" page.
        filterTextView.setCompoundDrawables(null, null, arrowUpDrawable, null);
        filterTextView.setCompoundDrawablePadding(DensityUtils.dp2px(5.0F));
        AppMethodBeat.o(33616);
    }

    public final void restoreArrowDrawable() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2516, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(33617);
        // The arrow is swapped back to down with the same 5 dp padding used when the button was
        // built.
        filterTextView.setCompoundDrawables(null, null, arrowDownDrawable, null);
        filterTextView.setCompoundDrawablePadding(DensityUtils.dp2px(5.0F));
        AppMethodBeat.o(33617);
    }

    public final String getFilterId(String type) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{type}, this, false, 2516, 3);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(33606);
        // Only the filtered page sends a chosen filter: pageType "4" with a selected id of 6 gives
        // "6", and every other case gives "0".
        if ("4".equals(type) && selectedFilter != null) {
            String filterId = "" + selectedFilter.id;
            AppMethodBeat.o(33606);
            return filterId;
        } else {
            AppMethodBeat.o(33606);
            return "0";
        }
    }

    private JournalItem createJournalItem(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 2516, 17);
        if (result.isSupported) {
            return (JournalItem) result.result;
        }
        AppMethodBeat.i(33623);
        // The position must lie within journalEntries, so the decoration may only ask for rows
        // that have already been added.
        AccountJournalEntity entity = journalEntries.get(position);
        // The entity id is passed for both constructor arguments.
        JournalItem item = new JournalItem(entity.id, entity.id);
        // A sectionTitle missing from sectionPositions falls back to section 0.
        int section = sectionPositions.get(entity.sectionTitle) != null ? sectionPositions.get(entity.sectionTitle) : 0;
        item.setIndexInGroup(entity.indexInGroup);
        item.setSection(section);
        AppMethodBeat.o(33623);
        return item;
    }

    private Flowable<ResponseResult<WalletInfoDetailEntity>> requestTradeDetails() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2516, 15);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(33621);
        // The page number is sent as a string with a fixed size of "20": on pageType "4", page 0
        // with filter 3 sends ("cash", "0", "3", "20").
        Flowable<ResponseResult<WalletInfoDetailEntity>> getDetailsObservable = WalletApi.getTradeDetails(getBusinessType(pageType),
                recycleView.getPageNum() + "", getFilterId(pageType), "20");
        AppMethodBeat.o(33621);
        return getDetailsObservable;
    }
}
