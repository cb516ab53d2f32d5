/*
 * A checkable tool button that inflates a layout holding an image icon, an icon-font text, a badge
 * and a label, and takes its look from a ToolAction. setCheckableResource copies the lock flag,
 * animation flag, IconStyle and badge id, then setIconRes picks an image resource, an image file
 * or the icon-font default state. setChecked and toggle switch between the style's selected and
 * default states, starting or clearing the check animation. While locked, the state methods and
 * setTextColor change nothing, so the look chosen from the ToolAction stays.
 */
package com.bx.im.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.mtui.common.IconfontTextView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lib.reddot.view.BadgeView;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.chat.ToolAction;

import app.im.AudioAuxHolder;
import app.im.LayoutResIds;
import app.im.ViewIds;

import logging.Logger2;

public class CheckableRedLayout extends FrameLayout implements Checkable {
    /**
     * Supplies the texts and colors of the icon-font states; the state and apply methods read it
     * without a null check, so setCheckableResource must run before them.
     */
    public IconStyle style;
    /**
     * Last color handed to iconFont, letting setTextColor skip a repeat of the same value.
     */
    public int currentColor;

    public IconfontTextView iconFont;
    public TextView label;
    public ImageView icon;

    /**
     * Taken from ToolAction.isLocked; blocks state and color changes until loadIconFile clears it
     * after a failed decode.
     */
    public boolean locked;
    public boolean checked;
    /**
     * When true, checking the button also starts animation on the icon font.
     */
    public boolean animated;
    public BadgeView badge;
    public Animation animation;

    public CheckableRedLayout(Context context) {
        this(context, null);
    }

    public CheckableRedLayout(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute to the three-argument constructor.
        this(context, attrs, -1);
    }

    public CheckableRedLayout(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
        AppMethodBeat.i(130354);
        LayoutInflater.from(context).inflate(LayoutResIds.checkableRedLayout, this);
        this.icon = (ImageView) this.findViewById(ViewIds.icon);
        this.iconFont = (IconfontTextView) this.findViewById(ViewIds.iconFont);
        this.badge = (BadgeView) this.findViewById(ViewIds.badge);
        this.label = (TextView) this.findViewById(ViewIds.label);
        this.animation = AnimationUtils.loadAnimation(context, AudioAuxHolder.checkedAnim);
        // Keeps the last animation frame after it ends, so the checked look holds until
        // setChecked(false) clears it.
        this.animation.setFillAfter(true);
        AppMethodBeat.o(130354);
    }

    private void setIconRes(ToolAction res) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{res}, this, false, 501, 9);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130374);

        // Image mode comes first; showDefaultState switches back to the icon font when there is
        // neither a resource nor a path.
        this.iconFont.setVisibility(GONE);
        this.icon.setVisibility(VISIBLE);

        // A positive resource id wins over iconPath, and iconPath is tried only when non-empty.
        if (res.iconRes > 0) {
            this.icon.setImageResource(res.iconRes);
        } else if (!TextUtils.isEmpty(res.iconPath)) {
            this.loadIconFile(res.iconPath);
        } else {
            this.showDefaultState();
        }
        AppMethodBeat.o(130374);
    }

    private void setTextColor(int color) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{color}, this, false, 501, 7);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130368);
        // Does nothing before a style and icon font exist, while locked, or when color equals
        // currentColor; otherwise records the value and passes it through LuxResourcesKt.getColor.
        if (this.style != null && this.iconFont != null) {
            if (!this.locked && this.currentColor != color) {
                this.currentColor = color;
                this.iconFont.setTextColor(LuxResourcesKt.getColor(color));
            }
        }
        AppMethodBeat.o(130368);
    }

    public final void showIconText() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 501, 3);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130362);
        this.icon.setVisibility(GONE);
        this.iconFont.setVisibility(VISIBLE);
        AppMethodBeat.o(130362);
    }


    public final void showSelectedState() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 501, 2);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130360);
        // A locked button keeps its current look; otherwise the icon font shows the style's
        // selected text and color.
        if (this.locked) {
            AppMethodBeat.o(130360);
        } else {
            this.showIconText();
            this.iconFont.setText(this.style.selectText);
            this.applySelectColor();
            AppMethodBeat.o(130360);
        }
    }

    public void showThemeState() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 501, 1);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130358);
        if (this.locked) {
            AppMethodBeat.o(130358);
        } else {
            // Same path as the selected state but with the default text and the theme color.
            this.showIconText();
            this.iconFont.setText(this.style.defaultText);
            this.applyThemeColor();
            AppMethodBeat.o(130358);
        }
    }

    public void showDefaultState() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 501, 0);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130356);

        // Used both when unchecking and as the fallback when no icon is available; does nothing
        // while locked.
        if (this.locked) {
            AppMethodBeat.o(130356);
        } else {
            this.showIconText();
            this.iconFont.setText(this.style.defaultText);
            this.applyDefaultColor();
            AppMethodBeat.o(130356);
        }
    }

    public void applyDefaultColor() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 501, 6);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130366);
        // Each apply method picks one IconStyle color and routes it through setTextColor, which
        // applies the lock and repeat checks.
        this.setTextColor(this.style.defaultColor);
        AppMethodBeat.o(130366);
    }

    public void applySelectColor() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 501, 4);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130363);
        this.setTextColor(this.style.selectColor);
        AppMethodBeat.o(130363);
    }

    public void applyThemeColor() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 501, 5);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130364);
        this.setTextColor(this.style.themeColor);
        AppMethodBeat.o(130364);
    }

    public final void loadIconFile(String filePath) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{filePath}, this, false, 501, 10);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130377);

        try {
            // decodeFile gives null when the file cannot be decoded; that case and any exception
            // both fall back to the icon-font default.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                this.icon.setImageBitmap(bitmap);
            } else {
                // The lock is cleared first because showDefaultState returns early while locked,
                // which would leave the button with no icon at all.
                this.locked = false;
                this.showDefaultState();
            }
        } catch (Exception ex) {
            this.locked = false;
            Logger2.log("im gift icon error msg = " + ex.getMessage());
            this.showDefaultState();
        }
        AppMethodBeat.o(130377);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{checked}, this, false, 501, 11);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130379);
        // Setting the current value again does nothing, so no animation restarts and no state is
        // redrawn.
        if (this.checked != checked) {
            this.checked = checked;
            // Lets drawables that depend on the checked state pick up the new value.
            this.refreshDrawableState();
            if (this.checked) {
                this.showSelectedState();
                if (this.animated) {
                    this.iconFont.startAnimation(this.animation);
                }
            } else {
                // Clearing drops the frame held by setFillAfter before the default look is
                // restored.
                this.iconFont.clearAnimation();
                this.showDefaultState();
            }
        }
        AppMethodBeat.o(130379);
    }

    @Override
    public void toggle() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 501, 15);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130386);
        // Goes through setChecked, so the same change check and state updates apply.
        this.setChecked(!this.checked);
        AppMethodBeat.o(130386);
    }

    public void clearBadge() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 501, 14);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130384);
        this.badge.dismiss();
        AppMethodBeat.o(130384);
    }

    public void setBadgeId(String id) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{id}, this, false, 501, 12);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130381);
        this.badge.setBadgeId(id);
        AppMethodBeat.o(130381);
    }

    public void setCheckableResource(@NonNull ToolAction res) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{res}, this, false, 501, 8);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130371);
        // locked and style are set before setIconRes because its fallback, showDefaultState,
        // checks locked and reads style.
        this.locked = res.isLocked();
        this.animated = res.animate;
        this.style = res.iconStyle;
        this.setBadgeId(res.badgeId);
        this.setIconRes(res);
        AppMethodBeat.o(130371);

    }

    public void showLabel(String text) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{text}, this, false, 501, 16);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130387);
        // Null or empty text leaves the label as it was, visible or not; only hideLabel hides it.
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(130387);
            return;
        }

        this.label.setVisibility(VISIBLE);
        this.label.setText(text);
        AppMethodBeat.o(130387);
    }

    public void hideLabel() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 501, 17);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(130388);
        this.label.setVisibility(GONE);
        AppMethodBeat.o(130388);
    }
}
