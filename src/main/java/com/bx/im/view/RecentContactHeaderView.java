/*
 * Shows a header for the recent contacts list that holds a dismissible notice card and a view for
 * network loss. Tapping the card navigates with ARouter to the notice's buttonScheme when that
 * scheme is non-empty, and logs otherwise. The card then notifies the listener and hides itself.
 * The dismiss button notifies the listener and hides the card as well. Both taps record a click
 * event with Tracker.
 */
package com.bx.im.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.core.repository.model.NoticePopupMo;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.utils.LuxShapeBuilder;
import com.velvatra.lux.widget.button.LuxButton;

import logging.Logger2;

import res.ColorIds;
import app.im.LayoutResIds;
import app.im.ViewIds;

import track.Tracker;

import app.text2.DensityUtils;

public class RecentContactHeaderView extends LinearLayout {

    /**
     * While noticePopup is null, a tap on the card or the dismiss button only hides the card and
     * records the tracking event.
     */
    public NoticePopupMo noticePopup;
    public View noticeContainer, netBrokenView;
    public TextView dismissView, noticeTitleView, noticeContentView;
    public RecentContactHeaderListener recentContactHeaderListener;

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once for
     * each creation.
     */
    public RecentContactHeaderView(Context context) {
        this(context, null);
    }

    public RecentContactHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentContactHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(130525);
        initView(context);
        AppMethodBeat.o(130525);
    }

    /**
     * Inflates the header layout into this view, resolves the notice views, gives the card a
     * rounded 12 dp background in the notice color, and wires the card and dismiss clicks.
     */
    public final void initView(Context context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 509, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(130528);
        View view = LayoutInflater.from(context).inflate(LayoutResIds.viewRecentContactHeader, this, true);

        noticeContainer = view.findViewById(ViewIds.noticeContainer);
        netBrokenView = view.findViewById(ViewIds.netBrokenView);
        dismissView = view.findViewById(ViewIds.dismissView);
        noticeTitleView = view.findViewById(ViewIds.noticeTitleView);
        noticeContentView = view.findViewById(ViewIds.noticeContentView);
        LuxButton button = view.findViewById(ViewIds.noticeButton);
        FollowingDoingListView followingView = view.findViewById(ViewIds.followingView);

        noticeContainer.setBackground(new LuxShapeBuilder()
                .solid(LuxResourcesKt.getColor(ColorIds.noticeBackground))
                .corner(DensityUtils.dp2pxFloat(12.0F))
                .build());

        noticeContainer.setOnClickListener(v -> onButtonClick(v));
        dismissView.setOnClickListener(v -> onDismissClick(v));

        AppMethodBeat.o(130528);
    }

    /**
     * Navigation and the listener call both depend on noticePopup, but the card is hidden and the
     * click is tracked even when it is null.
     */
    private void onButtonClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 509, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(130543);
        if (noticePopup != null) {
            if (!TextUtils.isEmpty(noticePopup.buttonScheme)) {
                ARouter.getInstance().build(noticePopup.buttonScheme).navigation(getContext());
            } else {
                Logger2.d("NoticePopupMo buttonScheme null");
            }
        }
        if (recentContactHeaderListener != null && noticePopup != null) {
            recentContactHeaderListener.onNoticeButtonClick(noticePopup);
        }
        // Hiding comes after the listener call, so the listener sees the card still visible.
        noticeContainer.setVisibility(GONE);
        Tracker.click("page_HomeMessage", "ElementId-F44347FE");
        AppMethodBeat.o(130543);
    }

    /**
     * Tells the listener the notice was dismissed without navigating, then hides the card and
     * tracks a separate element id.
     */
    private void onDismissClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 509, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(130540);
        if (recentContactHeaderListener != null && noticePopup != null) {
            recentContactHeaderListener.onNoticeDismiss(noticePopup);
        }
        noticeContainer.setVisibility(GONE);
        Tracker.click("page_HomeMessage", "ElementId-5E6H2EDF");
        AppMethodBeat.o(130540);
    }

    public RecentContactHeaderListener getRecentContactHeaderListener() {
        return recentContactHeaderListener;
    }

    /**
     * Needs initView to have run, since netBrokenView is only resolved there.
     */
    public void setNetBrokenOnClickListener(View.OnClickListener listener) {
        if (PatchDispatcher.dispatch(new Object[]{listener}, this, false, 509, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(130536);
        netBrokenView.setOnClickListener(listener);
        AppMethodBeat.o(130536);
    }

    public void setRecentContactHeaderListener(RecentContactHeaderListener listener) {
        recentContactHeaderListener = listener;
    }

    /**
     * Both callbacks receive the current noticePopup and fire only when both it and the listener
     * are non-null.
     */
    public interface RecentContactHeaderListener {
        void onNoticeButtonClick(NoticePopupMo model);

        void onNoticeDismiss(NoticePopupMo model);
    }
}
