/*
 * Shows an overlay of three publishing choices that slide up in a staggered animation and close
 * the overlay once one is taken. initView wires the clicks, fills tabLayouts from the bound views,
 * builds one animator set per tab and starts the sets 100 ms apart through handler. Each choice
 * reports its index to listener, if set, then routes elsewhere and pops the back stack. Tapping
 * the blur view pops the back stack too. onDestroy cancels pending starts and drops handler and
 * listener.
 */
package com.elralix.zedui.widget.pubover;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.zedui.widget.utils.AudioVideoMutexHelper;
import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.helper.SelectStyle;
import com.velvatra.avenger.base.PatchDispatcher;

import album.picker.ImagePickerBuilder;

import app.lux2.LuxToast;

import app.ui.fragment.BaseFragment;

import app.demo.PreferenceStore;

import res.AnimIds;
import res.LayoutIds;

import app.text2.DensityUtils;

@Route(path = "/zed/pubOver")
public class YuerHomePubOverFragment extends BaseFragment {

    /**
     * Set by YuerHomePubOverFragment_ViewBinding before initView runs. Tapping it dismisses the
     * overlay.
     */
    @BindView(3583)
    public View mRealtimeBlurView;
    @BindView(3936)
    public LinearLayout moodLt;
    @BindView(3698)
    public LinearLayout dubLt;
    @BindView(3544)
    public LinearLayout amwayLt;

    /**
     * Public and not assigned in this class. Each choice checks it for null before reporting its
     * index, and onDestroy clears it.
     */
    public OnTabSelectedListener listener;

    public interface OnTabSelectedListener {
        void onTabSelected(int tabIndex);
    }

    /**
     * Static accessor so the anonymous click listener in initView can reach the outer instance's
     * listener.
     */
    public static OnTabSelectedListener listenerOf(YuerHomePubOverFragment instance) {
        return instance.listener;
    }

    /**
     * Indexed by tab position: 0 is mood, 1 is dub and 2 is amway. Only slots 0 to 2 are filled,
     * by initLayoutArray and setupAnimators.
     */
    public AnimatorSet[] upAnimatorSets;
    public ObjectAnimator[] upAnimators;
    public ObjectAnimator[] downAnimators;
    public LinearLayout[] tabLayouts;
    /**
     * The constructor value is replaced in onCreate by the stored dubbingVideoScheme preference,
     * whose default is empty. So when that key is absent, the dub click skips navigation.
     */
    public String dubbingSchemeUrl;

    /**
     * Created on the constructing thread's looper. It runs the delayed animation starts and is
     * nulled in onDestroy.
     */
    public Handler handler;

    public YuerHomePubOverFragment() {
        AppMethodBeat.i(106696);
        upAnimatorSets = new AnimatorSet[4];
        upAnimators = new ObjectAnimator[4];
        downAnimators = new ObjectAnimator[4];
        tabLayouts = new LinearLayout[4];
        dubbingSchemeUrl = "bixin://webpage/push?yppHideNavBar=1&url=https://h5.pubover.example/dubbing/index#/material";
        // tabIndex is also the loop counter in setupAnimators, which leaves it at 3.
        tabIndex = 0;
        handler = new Handler();
        AppMethodBeat.o(106696);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.yuerHomePubOverFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 4640, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(106697);
        super.onCreate(savedInstanceState);
        PreferenceStore preferenceStore = new PreferenceStore(getContext(), "appsetting");
        dubbingSchemeUrl = preferenceStore.getPref("dubbingVideoScheme", "");
        AppMethodBeat.o(106697);
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4640, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(106699);
        super.initView();

        AnimationUtils.loadAnimation(getContext(), AnimIds.defaultEnter);

        // Click mapping: moodLt reports 0, dubLt reports 1 and routes to dubbingSchemeUrl, and
        // amwayLt reports 2 through onDubClicked and opens the video picker.
        moodLt.setOnClickListener(this::onMoodClicked);

        amwayLt.setOnClickListener(this::onDubClicked);

        dubLt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 4635, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(106684);
                if (listenerOf(YuerHomePubOverFragment.this) != null) {
                    listenerOf(YuerHomePubOverFragment.this).onTabSelected(1);
                }
                // Without a scheme the overlay stays open, although the listener has already been
                // told about tab 1.
                if (!TextUtils.isEmpty(dubbingSchemeUrl)) {
                    ARouter.getInstance().build(dubbingSchemeUrl).navigation();
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                AppMethodBeat.o(106684);
            }
        });

        // Tapping outside the choices only dismisses the overlay, without reporting a tab.
        mRealtimeBlurView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 4636, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(106686);
                getActivity().getSupportFragmentManager().popBackStack();
                AppMethodBeat.o(106686);
            }
        });

        // Order matters: setupAnimators reads tabLayouts, and playStartAnimations starts the sets
        // that setupAnimators creates. Swapped, they would meet null layouts or null sets.
        initLayoutArray();
        setupAnimators();
        playStartAnimations();

        AppMethodBeat.o(106699);
    }

    public void setupAnimators() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4640, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(106700);
        // Example: with down at 104 dp and up at 15 dp, a tab moves from 0 to -104 dp in 200 ms,
        // then back to -89 dp in 300 ms. It ends 89 dp above its layout position, converted to
        // pixels for the screen density.
        int down = DensityUtils.dp2px(104.0F);
        int up = DensityUtils.dp2px(15.0F);
        // Each tab rises past its resting point, then settles back down.
        for (tabIndex = 0; tabIndex < 3; tabIndex++) {
            upAnimators[tabIndex] = ObjectAnimator.ofFloat(tabLayouts[tabIndex],"translationY", 0, -down);
            upAnimators[tabIndex].setDuration(200);
            upAnimators[tabIndex].setInterpolator(new DecelerateInterpolator());

            downAnimators[tabIndex] = ObjectAnimator.ofFloat(tabLayouts[tabIndex],"translationY", -down, -down + up);
            downAnimators[tabIndex].setDuration(300);
            downAnimators[tabIndex].setInterpolator(new AccelerateInterpolator());

            upAnimatorSets[tabIndex] = new AnimatorSet();
            // after() makes the settle animator begin only when the rise ends, so each set lasts
            // 500 ms.
            upAnimatorSets[tabIndex].play(downAnimators[tabIndex]).after(upAnimators[tabIndex]);
        }
        AppMethodBeat.o(106700);
    }

    public int tabIndex;

    /**
     * Must run after the bound views are set. The array order fixes each tab's start delay.
     */
    public final void initLayoutArray() {
        tabLayouts[0] = moodLt;
        tabLayouts[1] = dubLt;
        tabLayouts[2] = amwayLt;
    }

    /**
     * Starts the sets at 0, 100 and 200 ms. At 500 ms each, the last tab settles 700 ms after this
     * call.
     */
    public final void playStartAnimations() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4640, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(106702);
        upAnimatorSets[0].start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 4638, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(106690);
                upAnimatorSets[1].start();
                AppMethodBeat.o(106690);
            }
        }, 100);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 4639, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(106692);
                upAnimatorSets[2].start();
                AppMethodBeat.o(106692);
            }
        }, 200);
        AppMethodBeat.o(106702);
    }

    /**
     * Reports tab 0, routes to the mood page, then pops the back stack to close the overlay.
     */
    private void onMoodClicked(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 4640, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(106705);
        if (listener != null) {
            listener.onTabSelected(0);
        }
        ARouter.getInstance().build("yuer://npage/briralio/container?bundle=YuerPersonalCenter_Mood&hideNavBar=1").navigation();
        getActivity().getSupportFragmentManager().popBackStack();
        AppMethodBeat.o(106705);
    }

    /**
     * Reports tab 2 before the chat-room check, so the listener hears the choice even when the
     * picker is blocked.
     */
    private void onDubClicked(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 4640, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(106704);
        if (listener != null) {
            listener.onTabSelected(2);
        }
        // While a chat room is running, the toast asks the user to close it first. The method
        // returns without popping, so the overlay stays open.
        if (AudioVideoMutexHelper.getInstanceValue().isChatRoomRunning()) {
            LuxToast.showText("当前在聊天室中，请关闭聊天室后继续操作");
            AppMethodBeat.o(106704);
            return;
        }
        // Video only, at most 10 items, 4 columns and no camera capture, with target path
        // /dub/video/publish.
        // The app's picker (ImagePickerBuilder) takes these settings under its own names; it starts from
        // the host activity and has no separate video limit or target path (no screen of the app
        // has /dub/video/publish): the picked videos come back to the host activity.
        ImagePickerBuilder selectionBuilder = ImagePickerBuilder.from(getActivity()).choose(MimeType.ofVideo(), true);
        selectionBuilder.showSingleMediaType(true);
        selectionBuilder.selectStyle(SelectStyle.COUNTABLE);
        ImagePickerBuilder configuredBuilder = selectionBuilder.spanCount(4).useCamera(false);
        configuredBuilder.maxSelectable(10);
        configuredBuilder.forResult(-1);
        // The overlay is popped right after the picker is launched.
        getActivity().getSupportFragmentManager().popBackStack();
        AppMethodBeat.o(106704);
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4640, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(106703);
        if (handler != null) {
            // Drop the pending delayed animation starts.
            handler.removeCallbacksAndMessages(null);
            // After this, playStartAnimations must not run again, since it posts through handler.
            handler = null;
        }
        // Cleared so a destroyed fragment no longer holds or calls the listener.
        listener = null;
        super.onDestroy();
        AppMethodBeat.o(106703);
    }
}
