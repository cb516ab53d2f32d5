/*
 * Provides one tab of the emoji picker's tab strip. It inflates a layout that holds an icon and a
 * badge, and acts as a Checkable whose checked flag is merged into the drawable state, so the
 * background can draw the selected look. A click does not change the checked flag. It is passed to
 * the TabCheckListener, which decides whether to call setChecked. Checking the tab dismisses its
 * badge, and setRedBadgeId binds red-dot data and shifts the badge past the tab's corner. Most
 * methods first ask PatchDispatcher whether the call is handled; if it is, they return at once
 * without running their body.
 */
package com.bx.im.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lib.reddot.RedDotInfo;
import com.velvatra.lib.reddot.view.BadgeView;

import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;

import app.text2.DensityUtils;

import reddot.RedDotManager;

public class EmojiTab  extends FrameLayout implements Checkable, View.OnClickListener {
    /**
     * Extra state merged into the drawable state while the tab is checked, so drawables keyed on
     * state_checked show the selected look.
     */
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    /**
     * Bound in initView from the inflated layout; setImageDrawable and setImageRes skip the update
     * while it is null.
     */
    public ImageView icon;

    /**
     * Also bound in initView; clearBadge and setRedBadgeId use it without a null check, so the
     * inflated layout must provide it.
     */
    public BadgeView badge;
    /**
     * Backing flag for Checkable; change it through setChecked so that the drawable state is
     * refreshed.
     */
    public boolean checked;
    /**
     * Receives every click on the tab; while it is null, clicks have no effect.
     */
    public TabCheckListener checkListener;
    /**
     * Category value stored by the owner and read back for click tracking; nothing in this class
     * interprets it.
     */
    public int tabType;

    /**
     * Called when the tab is clicked; the receiver decides whether the tab becomes checked.
     */
    public interface TabCheckListener{
        void onTabChecked(EmojiTab emojiTab);
    }

    /**
     * Every constructor calls initView right after super, so icon and badge are bound before any
     * setter can run.
     */
    public EmojiTab(Context context) {
        super(context);
        AppMethodBeat.i(113464);
        initView(context);
        AppMethodBeat.o(113464);
    }

    public EmojiTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(113466);
        initView(context);
        AppMethodBeat.o(113466);
    }

    public EmojiTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(113468);
        initView(context);
        AppMethodBeat.o(113468);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EmojiTab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(113470);
        initView(context);
        AppMethodBeat.o(113470);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // When the dispatcher reports the call as handled, its result replaces the computed state.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(extraSpace)}, this, false, 258, 1);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        AppMethodBeat.i(113475);
        // Asks for one extra slot so that mergeDrawableStates has room for state_checked; without
        // it the merge could run past the end of the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        // Reads the flag through isChecked, so a refreshDrawableState after a change rebuilds the
        // state with or without the checked entry.
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        AppMethodBeat.o(113475);
        return drawableState;
    }

    public void clearBadge() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 258, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(113479);
        // Hides the badge; setChecked calls this each time the tab is checked.
        badge.dismiss();
        AppMethodBeat.o(113479);
    }

    public final void initView(Context context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 258, 0).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113474);
            // Inflates the tab layout with this view as parent, so the views found next are
            // children of this FrameLayout.
            LayoutInflater.from(context).inflate(LayoutResIds.emojiTab, this);
            icon = findViewById(ViewIds.tabIcon);
            badge = findViewById(ViewIds.tabBadge);
            // The tab is its own click listener, and onClick forwards each click to checkListener.
            setOnClickListener(this);
            setBackgroundResource(DrawableRes2.emojiTabBackground);
            AppMethodBeat.o(113474);
        }
    }

    public int getTabType() {
        return tabType;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 258, 8).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113489);
            // Does not toggle checked; the listener decides what a click means.
            if (checkListener != null) {
                checkListener.onTabChecked(this);
            }
            AppMethodBeat.o(113489);
        }
    }

    public void setCheckListener(TabCheckListener listener) {
        checkListener = listener;
    }

    @Override
    public void setChecked(boolean aChecked) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(aChecked)}, this, false, 258, 6).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113484);
            // Only a real change triggers refreshDrawableState, so repeated calls with the same
            // value do not rebuild the state.
            if (checked != aChecked) {
                checked = aChecked;
                refreshDrawableState();
            }
            // Runs even when the tab was already checked, so the badge is dismissed on every
            // check.
            if (aChecked) {
                clearBadge();
            }
            AppMethodBeat.o(113484);
        }
    }

    public void setImageDrawable(Drawable drawable) {
        if (PatchDispatcher.dispatch(new Object[]{drawable}, this, false, 258, 5).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113482);
            // Ignores the drawable while the icon view is missing.
            if (icon != null) {
                icon.setImageDrawable(drawable);
            }
            AppMethodBeat.o(113482);
        }
    }

    public void setImageRes(int res) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(res)}, this, false, 258, 4).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113481);
            if (icon != null) {
                icon.setImageResource(res);
            }
            AppMethodBeat.o(113481);
        }
    }

    public void setRedBadgeId(String tagId) {
        if (PatchDispatcher.dispatch(new Object[]{tagId}, this, false, 258, 2).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113478);
            // A null or empty tag leaves the badge untouched.
            if (TextUtils.isEmpty(tagId)) {
                // Every exit calls AppMethodBeat.o with the id that was given to AppMethodBeat.i,
                // so any new return must do the same.
                AppMethodBeat.o(113478);
            } else {
                // Looks up the red-dot data for the tag and hands it to the badge.
                RedDotInfo info = RedDotManager.getInstance().getRedDotInfo(tagId);
                badge.setRedDotInfo(info);
                // Margins are adjusted only when the badge's params support them; otherwise the
                // info is bound and the badge keeps its inflated position.
                if (badge.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) badge.getLayoutParams();
                    // Type 4 badges are offset by half their height, others by a fixed 6dp.
                    if (info.type == 4) {
                        // With a layout height of 40 px, -40 / 2 sets both the top and right
                        // margins to -20 px, which pulls the badge up and to the right past the
                        // tab's corner.
                        lps.topMargin = lps.rightMargin = -lps.height / 2;
                    } else {
                        // dp2px converts to pixels for the screen density, so the 6 dp offset
                        // keeps the same physical size on every screen.
                        lps.topMargin = lps.rightMargin = -DensityUtils.dp2px(6.0F);
                    }
                    // Setting the params again is what makes the new margins take effect in
                    // layout.
                    badge.setLayoutParams(lps);
                }
                AppMethodBeat.o(113478);
            }
        }
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public void toggle() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 258, 7).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113487);
            // Goes through setChecked, so the drawable refresh and the badge clearing also happen
            // on toggle.
            setChecked(!checked);
            AppMethodBeat.o(113487);
        }
    }
}
