/*
 * Shows the app-wide publish status as a panel with a cover image, title, subtitle, progress bar
 * and status icon. Nothing happens until setPageSource runs; it inflates the layout, binds the
 * views, registers with the PublishManager singleton and restores the current state. Status events
 * arrive through onStatusChanged, and each is routed to one show or hide method. Each of those
 * acts only when isCurrentPage matches this panel's page source against the manager's, and
 * otherwise the panel is hidden. On success the panel also reports a selected tab to the listener
 * and hides two seconds later; onDestroy removes the registrations.
 */
package com.bx.basetimeline.publish.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.bx.basetimeline.publish.PublishStatus;
import com.bx.basetimeline.publish.v2.PublishSelectedTab;
import com.bx.basetimeline.publish.v2.TimelineUploadProgressPanelModel;
import com.bx.basetimeline.repository.model.TimelineBean;
import com.bx.basetimeline.repository.model.VisibilityInfo;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.button.LuxButton;

import handler.MainHandler;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import publish.PublishManager;
import publish.PublishStatusListener;
import publish.SelectedTabListener;

import res.Colors;
import res.Drawables;
import res.Ids;
import res.Layouts;

import app.user2.UserManager;

/**
 * <pre>
 * 全局发布栏布局
 *
 * </pre>
 */
public class TimelinePublishProgressPanelLayout extends FrameLayout implements LifecycleObserver, PublishStatusListener {
    /**
     * These view fields stay null until bindViews fills them from the inflated layout, which only
     * happens through setPageSource.
     */
    public YppImageView coverImage;
    public TextView titleText;
    public TextView subtitleText;
    public TimelinePublishHorizontalProgressView progressView;
    public Group statusGroup;
    public YppImageView statusIcon;
    /**
     * This panel's page; isCurrentPage compares it with the page source the manager holds for the
     * publish.
     */
    @Nullable
    public String pageSource;
    /**
     * Optional; when it is null, dispatchSelectedTab reports nothing.
     */
    public SelectedTabListener selectedTabListener;

    /**
     * The constructors only call super, so no layout, views or listener registration exist until
     * setPageSource is called.
     */
    public TimelinePublishProgressPanelLayout(@NonNull Context context) {
        super(context);
    }

    public TimelinePublishProgressPanelLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TimelinePublishProgressPanelLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private void dismissPanel(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 7771, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(74065);
        // The manager is told first, then the panel hides at once without waiting for a status
        // event.
        PublishManager.getInstance().dismiss();
        setVisibility(View.GONE);
        AppMethodBeat.o(74065);
    }

    /**
     * Runs two seconds after a success: it hides the panel and zeroes the bar so the next upload
     * starts from empty.
     */
    private void resetProgress() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7771, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(74068);
        setVisibility(View.GONE);
        TimelinePublishHorizontalProgressView timelinePublishHorizontalProgressView = this.progressView;
        if (timelinePublishHorizontalProgressView != null) {
            timelinePublishHorizontalProgressView.setProgress(0.0f);
        }
        AppMethodBeat.o(74068);
    }

    @Override
    public void onStatusChanged(PublishStatus status, TimelineBean timelineBean) {
        // A supported patch dispatch consumes the event before any routing.
        if (PatchDispatcher.dispatch(new Object[]{status, timelineBean}, this, false, 7771, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(74063);
        // Each status maps to one method; any value outside these four cases leaves the panel
        // unchanged.
        switch (status) {
            case SUCCESS:
                showSuccess(timelineBean);
                break;
            case UPLOADING:
                showUploading();
                break;
            case FAILURE:
                showFailure();
                break;
            case DEFAULT:
                hideStatus();
                break;
            default:
                break;
        }
        AppMethodBeat.o(74063);
    }

    /**
     * Must run after the layout is inflated into this view, because every lookup searches its
     * children.
     */
    public final void bindViews() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7771, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(74048);
        this.coverImage = (YppImageView) findViewById(Ids.coverImage);
        this.titleText = (TextView) findViewById(Ids.titleText);
        this.subtitleText = (TextView) findViewById(Ids.subtitleText);
        this.progressView = (TimelinePublishHorizontalProgressView) findViewById(Ids.progressView);
        View closeView = findViewById(Ids.closeView);
        Button actionButton = (LuxButton) findViewById(Ids.actionButton);
        this.statusGroup = (Group) findViewById(Ids.statusGroup);
        this.statusIcon = (YppImageView) findViewById(Ids.statusIcon);
        actionButton.setOnClickListener(view -> {
            if (PatchDispatcher.dispatch(new Object[]{view}, null, true, 7771, 14).isSupported) {
                return;
            }
            AppMethodBeat.i(74067);
            // Retry is requested only when the manager reports that it can retry; otherwise the
            // tap does nothing.
            if (PublishManager.getInstance().canRetry()) {
                PublishManager.getInstance().retry();
            }
            AppMethodBeat.o(74067);
        });
        closeView.setOnClickListener(view -> dismissPanel(view));
        AppMethodBeat.o(74048);
    }

    /**
     * Clears both texts and hides the panel and the status group. On a page mismatch,
     * isCurrentPage has already hidden the panel, so the panel ends GONE either way.
     */
    public final void hideStatus() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7771, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(74046);
        if (isCurrentPage()) {
            this.titleText.setText("");
            this.subtitleText.setText("");
            setVisibility(View.GONE);
            this.statusGroup.setVisibility(View.GONE);
        }
        AppMethodBeat.o(74046);
    }

    @Nullable
    public String getPageSource() {
        return this.pageSource;
    }

    public final void showFailure() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7771, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(74041);
        if (isCurrentPage()) {
            setVisibility(View.VISIBLE);
            this.statusGroup.setVisibility(View.VISIBLE);
            this.titleText.setTextColor(LuxResourcesKt.getColor(Colors.titleError));
            this.titleText.setText("发布失败，请稍后再试");
            this.subtitleText.setText("");
            // A negative progress makes the bar draw at full length in the error color.
            this.progressView.setProgress(-1.0f);
            this.statusIcon.setImageDrawable(LuxResourcesKt.getDrawable(Drawables.iconPublishFailure));
        }
        AppMethodBeat.o(74041);
    }

    /**
     * Turns the manager's page source, not this panel's, into a tab and reports it. For example,
     * "bxtimeline_square" or "bxtimeline_userdetail" with showInFollow true gives SQUARE_FOLLOW,
     * and with false gives SQUARE_RECOMMEND. "bxcommunity_detail" reports COMMUNITY_DETAIL and
     * then COMMUNITY_CLASSIFY. An unlisted source maps to -1 and reports nothing.
     */
    public final void dispatchSelectedTab(@Nullable TimelineBean timelineBean, boolean showInFollow) {
        if (!PatchDispatcher.dispatch(new Object[]{timelineBean, new Boolean(showInFollow)}, this, false, 7771, 11).isSupported) {
            AppMethodBeat.i(74060);
            // Nothing is reported when there is no listener or when the manager's page source is
            // null or empty.
            if (this.selectedTabListener != null && !TextUtils.isEmpty(PublishManager.getInstance().getPageSource())) {
                String source = PublishManager.getInstance().getPageSource();
                int tabIndex;
                switch (source) {
                    case "bxcommunity_home":
                        tabIndex = 0;
                        break;
                    case "bxtimeline_square":
                        tabIndex = 1;
                        break;
                    case "bxtimeline_topicdetail":
                        tabIndex = 2;
                        break;
                    case "bxcommunity_detail":
                        tabIndex = 3;
                        break;
                    case "bxcommunity_classify":
                        tabIndex = 4;
                        break;
                    case "bxtimeline_userdetail":
                        tabIndex = 5;
                        break;
                    default:
                        tabIndex = -1;
                        break;
                }
                // Index 0 takes the else branch and reports COMMUNITY_MAIN.
                if (tabIndex != 0) {
                    if (tabIndex == 1 || tabIndex == 5) {
                        this.selectedTabListener.onTabSelected(showInFollow ? PublishSelectedTab.SQUARE_FOLLOW : PublishSelectedTab.SQUARE_RECOMMEND, timelineBean);
                    } else if (tabIndex == 2) {
                        this.selectedTabListener.onTabSelected(PublishSelectedTab.TOPIC_NEWEST, timelineBean);
                    } else if (tabIndex == 3) {
                        this.selectedTabListener.onTabSelected(PublishSelectedTab.COMMUNITY_DETAIL, timelineBean);
                        this.selectedTabListener.onTabSelected(PublishSelectedTab.COMMUNITY_CLASSIFY, timelineBean);
                    } else if (tabIndex == 4) {
                        this.selectedTabListener.onTabSelected(PublishSelectedTab.COMMUNITY_CLASSIFY, timelineBean);
                    }
                } else {
                    this.selectedTabListener.onTabSelected(PublishSelectedTab.COMMUNITY_MAIN, timelineBean);
                }
            }
            AppMethodBeat.o(74060);
        }
    }

    public final void showSuccess(@Nullable TimelineBean timelineBean) {
        VisibilityInfo visibilityInfo;
        // Stays false unless the bean and its visibilityInfo are non-null and the type is 2.
        boolean showInFollow = false;
        if (!PatchDispatcher.dispatch(new Object[]{timelineBean}, this, false, 7771, 1).isSupported) {
            AppMethodBeat.i(74038);
            if (isCurrentPage()) {
                this.statusGroup.setVisibility(View.GONE);
                this.titleText.setTextColor(LuxResourcesKt.getColor(Colors.titleNormal));
                this.titleText.setText("动态发布成功");
                this.subtitleText.setText("");
                this.statusIcon.setImageDrawable(LuxResourcesKt.getDrawable(Drawables.iconPublishSuccess));
                TimelinePublishHorizontalProgressView timelinePublishHorizontalProgressView = this.progressView;
                if (timelinePublishHorizontalProgressView != null) {
                    timelinePublishHorizontalProgressView.setProgress(1.0f);
                }
                if (!(timelineBean == null || (visibilityInfo = timelineBean.visibilityInfo) == null)) {
                    if (visibilityInfo.type == 2) {
                        showInFollow = true;
                    }
                }
                dispatchSelectedTab(timelineBean, showInFollow);
                // resetProgress runs 2000ms later through MainHandler, so the success text and
                // full bar stay visible until then.
                MainHandler.postDelayed(() -> resetProgress(), 2000L);
            }
            AppMethodBeat.o(74038);
        }
    }

    /**
     * Leaves the subtitle and the progress bar as they are; it only shows the panel, hides the
     * status group and sets the uploading title.
     */
    public final void showUploading() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7771, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(74044);
        if (isCurrentPage()) {
            setVisibility(View.VISIBLE);
            this.statusGroup.setVisibility(View.GONE);
            this.titleText.setTextColor(LuxResourcesKt.getColor(Colors.titleNormal));
            this.titleText.setText("动态发送中，请稍后");
        }
        AppMethodBeat.o(74044);
    }

    public final void inflateAndBind(@NonNull Context context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 7771, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(74033);
        // Each call registers again. The lifecycle observer is added only when the context is a
        // LifecycleOwner, and only then does onDestroy run on its own.
        PublishManager.getInstance().addListener(this);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
        LayoutInflater.from(context).inflate(Layouts.publishProgressPanel, this, true);
        bindViews();
        // Starts hidden; the state checks below decide whether to show it.
        setVisibility(View.GONE);
        // The cover data comes from the manager's model rather than from this view.
        TimelineUploadProgressPanelModel model = PublishManager.getInstance().getPanelModel();
        // The cover uses the model's imageUri and falls back to the user's avatar; with no model,
        // the cover keeps the layout's default.
        if (model != null) {
            if (model.imageUri != null) {
                this.coverImage.asType(Bitmap.class).load(model.imageUri);
            } else {
                this.coverImage.asType(Bitmap.class).load(UserManager.getInstance().getAvatar());
            }
        }
        // Restores the state of a publish that is already running: failure takes precedence over
        // uploading, and otherwise the panel stays hidden.
        if (PublishManager.getInstance().isFailed()) {
            showFailure();
        } else if (PublishManager.getInstance().isUploading()) {
            showUploading();
        }
        AppMethodBeat.o(74033);
    }

    public final boolean isCurrentPage() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 7771, 5);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        AppMethodBeat.i(74047);
        // TextUtils.equals treats two nulls as equal, so a panel with no page source matches a
        // manager with none.
        boolean equals = TextUtils.equals(getPageSource(), PublishManager.getInstance().getPageSource());
        // The square page also shows publishes started from the user detail page
        if (TextUtils.equals(getPageSource(), "bxtimeline_square") && TextUtils.equals(PublishManager.getInstance().getPageSource(), "bxtimeline_userdetail")) {
            equals = true;
        }
        // As a side effect, a mismatch hides the panel, so every show method called for another
        // page also hides it.
        if (!equals) {
            setVisibility(View.GONE);
        }
        AppMethodBeat.o(74047);
        return equals;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7771, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(74051);
        // Mirrors inflateAndBind: removes the lifecycle observer and then the manager listener.
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
        }
        PublishManager.getInstance().removeListener(this);
        AppMethodBeat.o(74051);
    }

    public void setPageSource(@Nullable String pageSource) {
        if (!PatchDispatcher.dispatch(new Object[]{pageSource}, this, false, 7771, 8).isSupported) {
            AppMethodBeat.i(74052);
            this.pageSource = pageSource;
            // Every call re-runs inflateAndBind, which inflates the layout into this view and
            // registers with the manager again.
            inflateAndBind(getContext());
            AppMethodBeat.o(74052);
        }
    }

    public void setSelectedTabListener(SelectedTabListener listener) {
        this.selectedTabListener = listener;
    }
}
