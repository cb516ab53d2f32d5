/*
 * Shows the user's wallet as a list of asset groups in a RecyclerView, with an optional banner
 * above it. initView finds the views and wires the adapter, banner click and error-retry listener,
 * then calls initData. initData creates both view models, subscribes updateBanner and updateItems
 * to their live data, requests banner "7" and shows the loading state. Wallet items are requested
 * in onResume and again on retry after a network error. activityModel keeps the last banner shown,
 * and a banner click passes it on.
 */
package com.bx.wallet.ui.mywallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.core.base.BXBaseActivity;
import com.bx.soraka.SorakaLifecycle;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.bx.wallet.repository.model.HomeActivityModel;
import com.bx.wallet.ui.mywallet.model.WalletAssetGroup;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.tracker.annotation.PageId;

import java.util.List;

import mywallet.adapter.WalletAssetGroupAdapter;

import app.base.ToolbarUtilsKt;

import androidx.lifecycle.ViewModelProviders;

import recharge.SpaceItemDecoration;

import res.Ids;
import res.Layouts;
import res.Strings;

import state.StateEventListener;

import track.Tracker;

import app.text2.DensityUtils;
import app.text2.StatusBarUtil;

import viewmodel.BannerViewModel;
import viewmodel.WalletViewModel;

@SorakaLifecycle(pageName = "WalletHomePage")
@PageId(name = "PageId-355249F6")
@Route(path = "/mine/wallet")
public class WalletActivity extends BXBaseActivity {

    public RelativeLayout bannerLayout;
    public TextView bannerTitle;

    public RecyclerView recyclerView;
    public WalletAssetGroupAdapter adapter;

    public BannerViewModel bannerViewModel;
    public WalletViewModel walletViewModel;

    /**
     * Set only by updateBanner when a banner with a usable id arrives. A later hidden banner does
     * not clear it, and clicks are ignored while it is null.
     */
    public HomeActivityModel activityModel;

    public void initData() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2504, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(33529);
        // Both view models are kept in fields so observeData, onResume and the retry listener all
        // work on the same instances.
        bannerViewModel = ViewModelProviders.of(this).get(BannerViewModel.class);
        walletViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);

        // Must run after both view models are assigned, because observeData dereferences them.
        observeData();

        // The banner is requested once here. Wallet items are not requested here but in onResume.
        bannerViewModel.loadBanner("7");

        // The loading state lasts until updateItems switches to the normal or error state. The
        // banner result does not change it.
        showLoading();
        AppMethodBeat.o(33529);
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_wallet;
    }

    @Override
    public void initToolbar() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2504, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(33528);
        super.initToolbar();
        // The base toolbar may be absent, and then back navigation and the title are skipped.
        // AppMethodBeat.o is called before this return so that every i(33528) is matched on each
        // exit.
        if (getLuxToolbar() == null) {
            AppMethodBeat.o(33528);
            return;
        }
        ToolbarUtilsKt.enableLeftBack(getLuxToolbar(), this);
        getLuxToolbar().setTitle(this.getString(Strings.my_wallet));
        AppMethodBeat.o(33528);
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2504, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(33527);
        StatusBarUtil.setFullScreen(this);

        bannerLayout = findViewById(Ids.banner_layout);
        bannerTitle = findViewById(Ids.banner_title);

        recyclerView = findViewById(Ids.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping an asset group hands the item's scheme string to ARouter as the route path to
        // open.
        adapter = new WalletAssetGroupAdapter(item -> {
            if (PatchDispatcher.dispatch(new Object[]{item}, null, true, 2504, 12).isSupported) {
                return;
            }
            AppMethodBeat.i(33540);
            ARouter.getInstance().build(item.getScheme()).navigation();
            AppMethodBeat.o(33540);
        });
        recyclerView.setAdapter(adapter);
        // The gap between groups is 12 dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(12.0F)));

        bannerLayout.setOnClickListener(v -> onBannerClick(v));

        // Only the "BxNetErrorState_CLICK" event triggers a retry, which shows loading again and
        // reloads wallet items. Every other event is ignored.
        getStateContainer().setStateEventListener(new StateEventListener() {
            @Override
            public void onEventListener(String s, View view) {
                if (PatchDispatcher.dispatch(new Object[]{s, view}, this, false, 2503, 0).isSupported)
                    return;
                AppMethodBeat.i(33520);
                if (s.equals("BxNetErrorState_CLICK")) {
                    showLoading();
                    if (walletViewModel != null)
                        walletViewModel.loadWalletItems();
                }
                AppMethodBeat.o(33520);

            }
        });

        // Runs last, once the adapter and banner views exist, because the observers it registers
        // call updateItems and updateBanner, which use them.
        initData();
        AppMethodBeat.o(33527);
    }

    /**
     * Converts the stored banner model and hands it to the banner view model. Before any banner
     * has been accepted, the click does nothing.
     */
    private void onBannerClick(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 2504, 11).isSupported) return;
        AppMethodBeat.i(33539);
        if (activityModel != null) {
            bannerViewModel.handleBannerClick(activityModel.toLiveBannerBean());
        }
        AppMethodBeat.o(33539);
    }

    /**
     * The observers are tied to this activity's lifecycle, so LiveData delivers only while the
     * activity is started and drops them on destroy.
     */
    public final void observeData() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2504, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(33530);
        bannerViewModel.getBannerData().observe(this, this::updateBanner);
        walletViewModel.getWalletItems().observe(this, this::updateItems);
        AppMethodBeat.o(33530);
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2504, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(33531);
        super.onDestroy();
        AppMethodBeat.o(33531);
    }

    /**
     * Reloads wallet items on every resume and starts page tracking. onPause ends it under the
     * same name "Page_Mywallet", so the two strings must stay equal.
     */
    @Override
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2504, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(33532);
        super.onResume();
        if (walletViewModel != null)
            walletViewModel.loadWalletItems();
        Tracker.onPageStart("Page_Mywallet");
        AppMethodBeat.o(33532);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2504, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(33533);
        super.onPause();
        Tracker.onPageEnd("Page_Mywallet");
        AppMethodBeat.o(33533);
    }

    /**
     * A null list counts as a failed load and shows the error state, whose retry click reloads.
     * Any non-null list, even an empty one, shows the normal state and replaces the adapter data.
     */
    private void updateItems(List<WalletAssetGroup> items) {
        if (PatchDispatcher.dispatch(new Object[]{items}, this, false, 2504, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(33535);
        if (items == null) {
            showError();
        } else {
            showNormal();
            adapter.setNewData(items);
        }
        AppMethodBeat.o(33535);
    }

    /**
     * The banner shows only when the model has an id that is non-empty and not the literal text
     * "null". For example, an id of "null" hides the layout, as does a null model.
     */
    private void updateBanner(HomeActivityModel activityModel) {
        if (PatchDispatcher.dispatch(new Object[]{activityModel}, this, false, 2504, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(33537);
        boolean show = activityModel != null
                && !TextUtils.isEmpty(activityModel.getId())
                && !"null".equals(activityModel.getId());
        if (show) {
            this.activityModel = activityModel;
            bannerLayout.setVisibility(View.VISIBLE);
            bannerTitle.setText(activityModel.getSiteName());
            bannerTitle.setFocusable(true);
            bannerTitle.setFocusableInTouchMode(true);
            bannerTitle.requestFocus();
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
        AppMethodBeat.o(33537);
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public boolean needToolBar() {
        return true;
    }

    /**
     * Normal focus handling runs first, then the change is reported to AppMethodBeat with this
     * activity.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 2504, 13).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
