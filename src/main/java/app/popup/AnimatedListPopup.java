/*
 * A full-screen PopupWindow holding a clickable backdrop and a ListView. showAt places the popup
 * under an anchor, then slides the list down from above while the backdrop fades in. listHeight is
 * the shared state: it stays 0 until the first global layout measures the list, and it then sets
 * the slide distance for both animations. dismiss calls the callback's onDismiss and runs the
 * reverse animation; the window itself closes only when that animation ends or is cancelled. Each
 * method first calls PatchDispatcher.dispatch and returns at once when the result reports
 * isSupported.
 */
package app.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.text2.DensityUtils;
import app.text2.StatusBarUtil;

/**
 * Popup window with a fading background and a translating ListView
 */
public class AnimatedListPopup
        extends PopupWindow
        implements View.OnClickListener {
    public final View backgroundView;
    public ListView listView;
    /**
     * A value of 0 means the list has not been measured yet. The layout listener in
     * animateInAfterLayout sets it once.
     */
    public int listHeight;
    /**
     * This may be null, and every use checks it first.
     */
    public PopupCallback listener;

    public AnimatedListPopup(Context context, BaseAdapter adapter) {
        super(context);

        AppMethodBeat.i(151970);

        View contentView = View.inflate(context, LayoutIds.popup_shader, null);
        backgroundView = contentView.findViewById(ResourceIds.backgroundView);
        backgroundView.setOnClickListener(this);
        listView = (ListView) contentView.findViewById(ResourceIds.listView);
        listView.setAdapter(adapter);

        setContentView(contentView);

        // Both dimensions use MATCH_PARENT so the backdrop covers the whole window and can catch
        // taps anywhere outside the list.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ViewGroup.LayoutParams listParams = listView.getLayoutParams();
        // Worked example: a 1920 px screen, a 60 px status bar and density 3 (150 dp = 450 px)
        // give 1920 − 60 − 450 = 1410 px.
        listParams.height =
                DensityUtils.getScreenHeight() - StatusBarUtil.getStatusBarHeight(listView.getContext()) - DensityUtils.dp2px(150.0F);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position and id are boxed so they can travel in the Object[] argument array.
                if (PatchDispatcher.dispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, false, 3992, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(151956);
                // The click is forwarded to the callback only if one has been set; otherwise it is
                // ignored.
                if (null != listener) {
                    listener.onItemClick(parent, view, position, id);
                }
                AppMethodBeat.o(151956);
            }
        });

        // Style 0 turns off the window's own enter and exit animations, so only the ObjectAnimator
        // effects below are visible.
        setAnimationStyle(0);
        AppMethodBeat.o(151970);
    }

    /**
     * Add some code before calling the dismiss() so that our animateOut
     * is executed before we actually dismiss the PopupWindow
     */
    @Override
    public void dismiss() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3995, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(151978);
        // onDismiss fires as the exit animation starts, which is before the window is actually
        // removed.
        if (null != listener) {
            listener.onDismiss();
        }
        // The real close happens later, in the animator listener.
        animateOut();
        AppMethodBeat.o(151978);
    }

    /**
     * Animate background and listview in
     */
    public final void animateIn() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3995, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(151976);
        // The backdrop fades from fully transparent to opaque.
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(
                backgroundView,
                "alpha",
                new float[]{0f, 1f});

        // The list starts one full height above its resting place and slides down to 0. If
        // listHeight were still 0, the list would not move.
        ObjectAnimator listAnimator = ObjectAnimator.ofFloat(
                listView,
                "translationY",
                new float[]{-listHeight, 0f});

        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators share the 400 ms duration and the easing, and run in parallel.
        animatorSet.setDuration(400);
        animatorSet.playTogether(backgroundAnimator, listAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        AppMethodBeat.o(151976);
    }

    /**
     * Animate background out and listview
     */
    public final void animateOut() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3995, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(151981);
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", new float[]{1f, 0f});
        // This mirrors animateIn, sliding the list back up by its measured height over a shorter
        // 300 ms.
        ObjectAnimator listAnimator = ObjectAnimator.ofFloat(listView, "translationY", new float[]{0f, -listHeight});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(backgroundAnimator, listAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (PatchDispatcher.dispatch(new Object[]{animation}, this, false, 3994, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(151963);
                listView.setVisibility(View.VISIBLE);
                AppMethodBeat.o(151963);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchDispatcher.dispatch(new Object[]{animation}, this, false, 3994, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(151965);
                // Calling PopupWindow's dismiss directly skips the overridden dismiss, which would
                // otherwise call onDismiss again and restart this animation.
                AnimatedListPopup.super.dismiss();
                AppMethodBeat.o(151965);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (PatchDispatcher.dispatch(new Object[]{animator}, this, false, 3994, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(151966);
                // A cancelled animation also closes the window, so the popup is not left open and
                // half-faded.
                AnimatedListPopup.super.dismiss();
                AppMethodBeat.o(151966);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
        AppMethodBeat.o(151981);
    }

    /**
     * set callback listener
     */
    public void setListener(PopupCallback listener) {
        // Unlike the other methods, this one does no PatchDispatcher check. Passing null simply
        // turns off the callbacks.
        this.listener = listener;
    }

    /**
     * Set selected index
     */
    public void setSelectedPosition(int position) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3995, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(151982);
        listView.setSelection(position);
        AppMethodBeat.o(151982);
    }

    /**
     * Show popup below passed view
     *
     * @param anchor view to show popup below
     */
    public void showAt(View anchor) {
        if (PatchDispatcher.dispatch(new Object[]{anchor}, this, false, 3995, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(151972);
        // For example, an anchor whose top is at y = 200 on screen and whose height is 100 puts
        // the popup at y = 300, at the screen's left edge.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Call original method using anchor origin
            showAsDropDown(anchor, 0, 0);
        } else {
            // Calculate xOff and yOff and use
            // showAtLocation(View,int,int,int)
            // where x,y coordinates have absolute
            // location origin
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = 0;
            int y = location[1] + anchor.getHeight();
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
        // The animation is started only after the popup is shown, so the list is attached and can
        // be measured.
        animateInAfterLayout();
        AppMethodBeat.o(151972);
    }

    /**
     * Animates the listview in after it is properly laid out (on first run).
     * Calls normal animateIn if listHeight has already been accounted for.
     */
    public final void animateInAfterLayout() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3995, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(151974);
        if (listHeight == 0) { // listHeight is not set, it is the first run.
            ViewTreeObserver viewTreeObserver = listView.getViewTreeObserver();
            // On the first run, measurement has to wait for layout; the listener stores the height
            // and then starts the animation.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (PatchDispatcher.dispatch(new Object[0], this, false, 3993, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(151960);
                    // The listener is removed first so it fires only once, and later layout passes
                    // do not restart the animation.
                    listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    listHeight = listView.getHeight();
                    animateIn();
                    AppMethodBeat.o(151960);
                }
            });
        } else {
            // listHeight is already set, fire the normal animation.
            animateIn();
        }
        AppMethodBeat.o(151974);
    }

    /**
     * Called when background is clicked
     */
    @Override
    public void onClick(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 3995, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(151983);
        // A backdrop tap goes through the overridden dismiss, so the callback and the exit
        // animation both run.
        dismiss();
        AppMethodBeat.o(151983);
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    public void onHeightChanged(int listHeight) {
    }

    /**
     * Implemented by the caller, which receives item clicks and the start of dismissal.
     */
    public interface PopupCallback {
        void onDismiss();

        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
