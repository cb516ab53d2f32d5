/*
 * Standalone full-screen page that hosts the same recent-conversation child fragment under a
 * LuxToolbar, reading connection status and entrance config from its own RecentContactsViewModel.
 * Status replaces the toolbar title rather than showing a separate line, and the config decides
 * what the right toolbar item does. Until the first config arrives, that item only finishes the
 * activity. After that, bindEntrance swaps its listener to either route elsewhere or open a popup
 * of entrances, whose rows toast or route and then close it. initView must assign viewModel before
 * observeData runs.
 */
package com.bx.im.main.recent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.core.base.list.adapter.BXBaseAdapter;
import com.bx.core.base.list.adapter.BaseHolder;
import com.bx.im.repository.model.EntranceConfig;
import com.bx.im.repository.model.EntranceInfo;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.mtui.common.IconfontTextView;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.constant.StatusCodeEnum;
import com.velvatra.lib.reddot.view.BadgeView;
import com.velvatra.lux.base.BaseActivity;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.toolbar.LuxToolbar;
import com.velvatra.lux.widget.toolbar.ToolbarItem;
import com.velvatra.popup.BasePopupWindow;

import app.im.ChatThemeIds;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;
import app.fragments.FragmentUtils;
import androidx.lifecycle.ViewModelProvider;
import app.lux2.LuxToast;
import app.text2.ColorUtils;
import im.recent2.RecentContactsFragment;
import im.recent2.RecentContactsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import track.Tracker;

/**
 * ARouter registers the activity under this path, so building that path and navigating opens it.
 */
@Route(path = "/message/contactsPage")
public class RecentContactsActivity extends BaseActivity {

    public LuxToolbar toolbar;
    /**
     * Holds only the most recently built popup, replaced on each showEntrancePopup call.
     */
    public BasePopupWindow popupWindow;

    /**
     * Created in code rather than inflated; bindEntrance switches its text between the navigate
     * and create icons.
     */
    public IconfontTextView rightIcon;
    public ToolbarItem rightItem;
    /**
     * Scoped to this activity through ViewModelProvider(this), so it survives configuration
     * changes of this activity.
     */
    public RecentContactsViewModel viewModel;

    @Override
    public int getLayoutId() {
        return LayoutResIds.activityRecentContacts;
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public boolean needToolBar() {
        // The page supplies its own LuxToolbar from the layout, looked up in initView.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A supported dispatch result replaces the whole method; every patched method here starts
        // with this guard, and otherwise closes its AppMethodBeat.i call with a matching o call on
        // each exit.
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 318, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(118328);

        // The theme is set before super.onCreate because a theme applied after views exist would
        // not restyle them.
        setTheme(ChatThemeIds.contactsTheme);
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(118328);
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 318, 1).isSupported) {
            return;
        }

        AppMethodBeat.i(118329);

        toolbar = findViewById(ViewIds.toolbar);
        ToolbarItem backItem = new ToolbarItem(1, StringIds.iconBack)
                .setContentDescription(LuxResourcesKt.getString(StringIds.backDescription))
                .setTextColor(ColorUtils.parseColorOrNull(""))
                .setOnClickListener(v -> onBackClick(v));

        // Size 30 is in scaled pixels, the default unit of TextView.setTextSize(float).
        rightIcon = new IconfontTextView(this);
        rightIcon.setText(StringIds.iconNavigate);
        rightIcon.setTextSize(30);
        // This click listener is only the initial behaviour; bindEntrance replaces it once the
        // view model emits a config.
        rightItem = new ToolbarItem(1, rightIcon)
                .setContentDescription(LuxResourcesKt.getString(StringIds.rightDescription))
                .setTextColor(ColorUtils.parseColorOrNull(""))
                .setOnClickListener(v -> onCloseClick(v));

        toolbar.addLeftItem(backItem);
        toolbar.addRightItem(rightItem);
        toolbar.setTitle(StringIds.contactsTitle);
        toolbar.setImmersionType(0);

        // Reuses a RecentContactsFragment the fragment manager already holds in the container,
        // such as after recreation, instead of creating another.
        Fragment recentFragment = getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        if (!(recentFragment instanceof RecentContactsFragment)) {
            recentFragment = RecentContactsFragment.newInstance();
        }

        FragmentUtils.replaceFragmentInContainer(getSupportFragmentManager(), recentFragment, ViewIds.fragmentContainer);

        viewModel = new ViewModelProvider(this).get(RecentContactsViewModel.class);
        // observeData dereferences viewModel, so it must run after the assignment above.
        observeData();
        AppMethodBeat.o(118329);
    }

    private void onBackClick(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 318, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(118346);
        finish();
        AppMethodBeat.o(118346);
    }

    /**
     * Same effect as onBackClick, but only reachable until bindEntrance swaps the right item's
     * listener.
     */
    private void onCloseClick(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 318, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(118344);
        finish();
        AppMethodBeat.o(118344);
    }

    private void updateTitle(StatusCodeEnum code) {
        if (PatchDispatcher.dispatch(new Object[]{code}, this, false, 318, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(118343);
        // A null status keeps whatever title is showing.
        if (code == null) {
            AppMethodBeat.o(118343);
            return;
        }

        // Every handled status resets the title: CONNECTING shows connecting, the three failure
        // states show disconnected, and anything else restores the contacts title; e.g. CONNECTING
        // followed by an unlisted status ends with the normal title.
        switch (code) {
            case CONNECTING:
                toolbar.setTitle(StringIds.statusConnecting);
                break;
            case NET_BROKEN:
            case UNLOGIN:
            case PWD_ERROR:
                toolbar.setTitle(StringIds.statusDisconnected);
                break;
            default:
                toolbar.setTitle(StringIds.contactsTitle);
                break;
        }
        AppMethodBeat.o(118343);
    }

    private void bindEntrance(EntranceConfig config) {
        if (PatchDispatcher.dispatch(new Object[]{config}, this, false, 318, 7).isSupported) {
            return;
        }

        AppMethodBeat.i(118339);

        View.OnClickListener listener;
        // A missing config or one without create permission gives the navigation icon and a click
        // that routes with tab 0; this page has no badge to manage.
        if (config == null || !config.getCreatePermission()) {
            rightIcon.setText(StringIds.iconNavigate);
            listener = v -> {
                if (PatchDispatcher.dispatch(new Object[]{v}, null, true, 318, 9).isSupported) {
                    return;
                }
                AppMethodBeat.i(118341);
                ARouter.getInstance().build("")
                        .withInt("tab", 0)
                        .navigation();
                AppMethodBeat.o(118341);
            };
        } else {
            rightIcon.setText(StringIds.iconCreate);
            // Captures this config, non-null on this branch, for use when the item is clicked.
            listener = v -> onEntranceClick(config, v);
        }

        // Replaces the initial close listener from initView and any listener from an earlier
        // config.
        rightItem.setOnClickListener(listener);

        AppMethodBeat.o(118339);
    }

    private void onEntranceClick(EntranceConfig config, View anchor) {
        if (PatchDispatcher.dispatch(new Object[]{config, anchor}, this, false, 318, 8).isSupported) {
            return;
        }

        AppMethodBeat.i(118340);
        showEntrancePopup(config.getEntranceList());
        Tracker.trackEvent("", "");
        AppMethodBeat.o(118340);
    }

    private void onEntranceItemClick(BaseHolder holder, Object item) {
        if (PatchDispatcher.dispatch(new Object[]{holder, item}, this, false, 318, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(118335);
        // Items that are not EntranceInfo are ignored and the popup stays open.
        if (!(item instanceof EntranceInfo)) {
            AppMethodBeat.o(118335);
            return;
        }
        EntranceInfo info = (EntranceInfo) item;

        BadgeView badgeView = (BadgeView) holder.getView(ViewIds.entranceBadge);

        boolean canJump = info.getCanJump();

        // A blocked entrance shows its toast instead of routing; either way the row badge, if the
        // row has one, is hidden and the popup dismissed.
        if (!canJump) {
            LuxToast.showText(info.getToast());
        } else {
            jumpToEntrance(info.getType(), info.getScheme());
        }

        if (badgeView != null) {
            badgeView.hide();
        }
        // popupWindow is the popup whose adapter delivered this click, since both are created
        // together in showEntrancePopup.
        popupWindow.dismiss();
        AppMethodBeat.o(118335);
    }

    public final void observeData() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 318, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(118331);
        // The activity is the lifecycle owner, so updates arrive only while it is started,
        // beginning with the latest value if the LiveData holds one.
        viewModel.getStatusLive().observe(this, this::updateTitle);
        viewModel.entranceConfigLive.observe(this, this::bindEntrance);
        AppMethodBeat.o(118331);
    }

    public final void showEntrancePopup(List<EntranceInfo> entranceList) {
        if (PatchDispatcher.dispatch(new Object[]{entranceList}, this, false, 318, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(118333);
        // Both sizes are -2, equal to ViewGroup.LayoutParams.WRAP_CONTENT; y() supplies the
        // content view by inflating the entrance popup layout with no parent, and the entrance
        // list below is looked up inside it.
        popupWindow = new BasePopupWindow(this, -2, -2) {
            @Override
            public View y() {
                PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 316, 0);
                if (dispatch.isSupported) {
                    return (View)dispatch.result;
                }
                AppMethodBeat.i(118320);
                View root = LayoutInflater.from(m())
                        .inflate(LayoutResIds.popupEntrance, null);
                AppMethodBeat.o(118320);
                return root;
            }
        };
        // Binds one row, assuming each data item is an EntranceInfo; each child view is
        // null-checked so a missing one is skipped, and null is returned for the Unit result.
        BXBaseAdapter adapter = new BXBaseAdapter(LayoutResIds.itemEntrance, (holder, data, position) -> {
            EntranceInfo info = (EntranceInfo) data;

            PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{holder, info, position}, null, true, 318, 6);
            if (dispatch.isSupported) {
                return (Unit) dispatch.result;
            }
            AppMethodBeat.i(118337);
            YppImageView icon = (YppImageView) holder.getView(ViewIds.entranceIcon);
            if (icon != null) {
                icon.load(info.getIcon());
            }

            TextView name = (TextView) holder.getView(ViewIds.title);
            if (name != null) {
                name.setText(info.getName());
            }
            BadgeView badgeEntrance = (BadgeView) holder.getView(ViewIds.entranceBadge);
            if (badgeEntrance != null) {
                badgeEntrance.setBadgeId(info.getTagId());
            }

            AppMethodBeat.o(118337);
            return null;
        });
        adapter.setOnItemClickListener((holder, item) -> onEntranceItemClick(holder, item));
        // Copying into ArrayList<Object> requires a non-null list; a null entranceList throws
        // NullPointerException here.
        adapter.setData(new ArrayList<Object>(entranceList));

        RecyclerView recyclerView = (RecyclerView)popupWindow.findViewById(ViewIds.entranceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        popupWindow.setPopupBackground(android.R.color.transparent);
        // Anchored to the view backing the right toolbar item that opened it.
        popupWindow.showPopupWindow(rightItem.getView(this));
        AppMethodBeat.o(118333);
    }

    public final void jumpToEntrance(int type, String scheme) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(type), scheme}, this, false, 318, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(118334);

        // TextUtils.isEmpty treats null and empty alike, so no route is built without a scheme,
        // yet tracking still happens.
        if (!TextUtils.isEmpty(scheme)) {
            ARouter.getInstance().build(scheme).navigation();
        }

        // Only types 1 and 2 record an event; any other type, e.g. 0, just routes when a scheme is
        // present.
        if (type == 1) {
            Tracker.trackEvent("", "");
        } else if (type == 2) {
            Tracker.trackEvent("", "");
        }

        AppMethodBeat.o(118334);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 318, 13).isSupported) {
            return;
        }
        // Base focus handling runs first, then AppMethodBeat.at receives the activity and the new
        // focus state; no i/o pair wraps this method.
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
