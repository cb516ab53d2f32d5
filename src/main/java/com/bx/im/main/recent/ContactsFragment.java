/*
 * Full-screen page that hosts the recent-conversation list as a child fragment under a custom
 * header, and keeps that header in step with an activity-scoped RecentContactsViewModel.
 * Connection status toggles a status line. The entrance config decides whether the header's action
 * icon routes elsewhere or opens a popup of entrances. Picking an entrance shows its toast or
 * routes to its scheme, then hides that row's badge and dismisses the popup. initView must bind
 * the views and the view model before observeData registers observers, since both handlers write
 * straight to those fields.
 */
package com.bx.im.main.recent;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.velvatra.popup.BasePopupWindow;
import com.velvatra.tracker.annotation.PageId;

import app.ui.fragment.BaseFragment;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;
import app.fragments.FragmentUtils;
import androidx.lifecycle.ViewModelProvider;
import java.util.ArrayList;
import app.lux2.LuxToast;
import app.text2.StatusBarUtil;
import im.recent2.RecentContactsFragment;
import im.recent2.RecentContactsViewModel;

import java.util.List;

import kotlin.Unit;

import track.Tracker;
import lifecycle.AppLifecycleManager;

/**
 * 展示最近会话记录
 */
@PageId(name = "")
public class ContactsFragment extends BaseFragment implements AppLifecycleManager.AppLifecycleListener {
    /**
     * Given a top padding of the status bar height in initView so the header clears the status bar
     * on this full-screen page.
     */
    public ConstraintLayout headerLayout;
    public TextView statusText;
    public BadgeView badgeView;
    public IconfontTextView actionIcon;
    /**
     * Holds only the most recently built popup; each showEntrancePopup call replaces it, and it is
     * null until the first one, which is why onPause checks for null.
     */
    public BasePopupWindow popupWindow;
    /**
     * Fetched through the hosting activity's ViewModelProvider, so it is the same instance that
     * other owners using that activity receive.
     */
    public RecentContactsViewModel viewModel;

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragmentContacts;
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        // When PatchDispatcher reports the call as supported, its handling replaces the whole
        // method; otherwise each exit path closes AppMethodBeat.i with a matching o call using the
        // same id, as the early returns below do.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 315, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(118301);

        // Without an activity or root view there is nothing to bind, and returning here also means
        // no observers are registered.
        if (getActivity() == null || getView() == null) {
            AppMethodBeat.o(118301);
            return;
        }

        headerLayout = getView().findViewById(ViewIds.headerLayout);
        statusText = headerLayout.findViewById(ViewIds.statusText);
        badgeView = headerLayout.findViewById(ViewIds.actionBadge);
        actionIcon = headerLayout.findViewById(ViewIds.actionIcon);

        headerLayout = getView().findViewById(ViewIds.headerLayout);
        headerLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);

        TextView title = headerLayout.findViewById(ViewIds.title);
        title.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Reuses a RecentContactsFragment already in the container, such as one restored by the
        // child fragment manager, instead of creating another.
        Fragment recentFragment = getChildFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        if (!(recentFragment instanceof RecentContactsFragment)) {
            recentFragment = RecentContactsFragment.newInstance();
        }

        FragmentUtils.replaceFragmentInContainer(getChildFragmentManager(), recentFragment, ViewIds.fragmentContainer);
        viewModel = new ViewModelProvider(getActivity()).get(RecentContactsViewModel.class);

        // Must run after viewModel is assigned above, because observeData dereferences it.
        observeData();
        AppMethodBeat.o(118301);
    }

    private void updateStatus(StatusCodeEnum code) {
        if (PatchDispatcher.dispatch(new Object[]{code}, this, false, 315, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(118319);
        // A null status leaves the status line as it was.
        if (code == null) {
            AppMethodBeat.o(118319);
            return;
        }
        // CONNECTING shows the connecting text, the three failure states share the disconnected
        // text, and any other status hides the line; e.g. NET_BROKEN followed by an unlisted
        // status shows and then removes the warning.
        switch (code) {
            case CONNECTING:
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.statusConnecting);
                break;
            case NET_BROKEN:
            case UNLOGIN:
            case PWD_ERROR:
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.statusDisconnected);
                break;
            default:
                statusText.setVisibility(View.GONE);
                break;
        }
        AppMethodBeat.o(118319);
    }

    private void bindEntrance(EntranceConfig config) {
        if (PatchDispatcher.dispatch(new Object[]{config}, this, false, 315, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(118315);
        View.OnClickListener listener;
        // A missing config is treated like one without create permission: navigation icon, hidden
        // badge, and a click that routes with tab set to 0.
        if (config == null || !config.getCreatePermission()) {
            actionIcon.setText(StringIds.iconNavigate);
            badgeView.setVisibility(View.GONE);
            listener = v -> {

                if (PatchDispatcher.dispatch(new Object[]{v}, null, true, 315, 10).isSupported) {
                    return;
                }
                AppMethodBeat.i(118317);
                ARouter.getInstance().build("")
                        .withInt("tab", 0)
                        .navigation();
                AppMethodBeat.o(118317);
            };
        } else {
            actionIcon.setText(StringIds.iconCreate);
            badgeView.setBadgeId(config.getTagId());
            // The lambda captures this config, and each emission installs a new listener, so a
            // click always uses the latest config.
            listener = v -> onEntranceClick(config, v);
        }

        actionIcon.setOnClickListener(listener);
        AppMethodBeat.o(118315);
    }

    private void onEntranceClick(EntranceConfig config, View anchor) {
        if (PatchDispatcher.dispatch(new Object[]{config, anchor}, this, false, 315, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(118316);
        badgeView.hide();

        // config is non-null here because only the permitted branch of bindEntrance installs this
        // handler.
        showEntrancePopup(config.getEntranceList());
        Tracker.trackEvent("", "");
        AppMethodBeat.o(118316);
    }

    private void onEntranceItemClick(BaseHolder holder, Object item) {
        if (PatchDispatcher.dispatch(new Object[]{holder, item}, this, false, 315, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(118312);
        // Adapter items arrive as Object; anything that is not an EntranceInfo is ignored and the
        // popup stays open.
        if (!(item instanceof EntranceInfo)) {
            AppMethodBeat.o(118312);
            return;
        }
        EntranceInfo info = (EntranceInfo) item;

        // The row's own badge, shadowing the header badge field; the row layout may lack it, hence
        // the null check below.
        BadgeView badgeView = (BadgeView) holder.getView(ViewIds.entranceBadge);

        boolean canJump = info.getCanJump();

        // A blocked entrance shows its toast text instead of routing; either way the row badge is
        // cleared and the popup closes.
        if (!canJump) {
            LuxToast.showText(info.getToast());
        } else {
            jumpToEntrance(info.getType(), info.getScheme());
        }
        if (badgeView != null) {
            badgeView.hide();
        }
        // popupWindow is the popup that owns this adapter, because both are built in the same
        // showEntrancePopup call.
        popupWindow.dismiss();
        AppMethodBeat.o(118312);
    }

    public final void showEntrancePopup(List<EntranceInfo> entranceList) {
        if (PatchDispatcher.dispatch(new Object[]{entranceList}, this, false, 315, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(118305);
        // Both size arguments are -2, equal to ViewGroup.LayoutParams.WRAP_CONTENT; y() supplies
        // the content by inflating the entrance popup layout with no parent, and the list below is
        // looked up inside it.
        popupWindow = new BasePopupWindow(getContext(), -2, -2) {
            @Override
            public View y() {
                PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 313, 0);
                if (dispatch.isSupported) {
                    return (View)dispatch.result;
                }
                AppMethodBeat.i(118281);
                View root = LayoutInflater.from(m())
                        .inflate(LayoutResIds.popupEntrance, null);
                AppMethodBeat.o(118281);
                return root;
            }
        };
        // Binds one row: the cast assumes every data item is an EntranceInfo, each child view is
        // null-checked so a layout lacking it is skipped, and null is returned for the Unit
        // result.
        BXBaseAdapter adapter = new BXBaseAdapter(LayoutResIds.itemEntrance, (holder, data, position) -> {
            EntranceInfo info = (EntranceInfo) data;

            PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{holder, info, position}, null, true, 315, 7);
            if (dispatch.isSupported) {
                return (Unit) dispatch.result;
            }
            AppMethodBeat.i(118314);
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
            AppMethodBeat.o(118314);
            return null;
        });
        adapter.setOnItemClickListener((holder, item) -> onEntranceItemClick(holder, item));
        // Copied into a new ArrayList<Object> for the adapter; a null entranceList would throw
        // NullPointerException from the ArrayList constructor.
        adapter.setData(new ArrayList<Object>(entranceList));

        RecyclerView recyclerView = (RecyclerView)popupWindow.findViewById(ViewIds.entranceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        popupWindow.setPopupBackground(android.R.color.transparent);
        popupWindow.showPopupWindow(actionIcon);
        AppMethodBeat.o(118305);
    }

    public final void jumpToEntrance(int type, String scheme) {

        if (PatchDispatcher.dispatch(new Object[]{new Integer(type), scheme}, this, false, 315, 4).isSupported) {
            return;
        }

        AppMethodBeat.i(118307);

        // TextUtils.isEmpty covers both null and empty, so routing is skipped without a scheme
        // while the tracking below still runs.
        if (!TextUtils.isEmpty(scheme)) {
            ARouter.getInstance().build(scheme).navigation();
        }

        // Only types 1 and 2 record an event; e.g. type 3 with a non-empty scheme routes but
        // tracks nothing.
        if (type == 1) {
            Tracker.trackEvent("", "");
        } else if (type == 2) {
            Tracker.trackEvent("", "");
        }
        AppMethodBeat.o(118307);
    }

    public final void observeData() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 315, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(118303);
        // With the fragment as lifecycle owner, updates reach these handlers only while it is
        // started, and LiveData hands over its latest value, if one is set, when observation
        // begins.
        viewModel.getStatusLive().observe(this, this::updateStatus);
        viewModel.entranceConfigLive.observe(this, this::bindEntrance);
        AppMethodBeat.o(118303);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 315, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(118309);
        super.onPause();
        // Closes a popup left open when the page pauses; the null check covers a pause before any
        // popup was built.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        AppMethodBeat.o(118309);
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {

    }

    @Override
    public void onExit() {

    }
}
