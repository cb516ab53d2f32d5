/*
 * Title bar that inflates a layout holding an H5Toolbar and forwards all title, color, button and
 * listener calls to it. Construction wires the left button to the hosting Activity's back press.
 * setTitleBarType picks the immersion type and button colors, then reapplies icon glyphs from the
 * shared H5NavButtons types and this bar's rightIconType. The right button can show an icon glyph,
 * a remote image or plain text, chosen in that order of priority. The close button is the
 * toolbar's second left button.
 */
package com.velvatra.android.h5container.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.h5.page.H5Services;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.bridge.ImageLoader;

import res.ResDrawables;
import res.ResId;
import res.ResLayout;

import common.H5NavButtons;

public class H5TitleBar extends FrameLayout {
    /**
     * Assigned in init, which every constructor calls. All setters and getters dereference it.
     */
    public H5Toolbar toolbar;

    /**
     * Last type given to setRightButtonByType or setRightButtonByTypeAndImage. It is stored even
     * when the type maps to no glyph, and setTitleBarType reads it again to reapply the right
     * glyph.
     */
    public String rightIconType;

    public H5TitleBar(Context context) {
        super(context);
        AppMethodBeat.i(29469);
        init(context);
        AppMethodBeat.o(29469);
    }

    public H5TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(29470);
        init(context);
        AppMethodBeat.o(29470);
    }

    public H5TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(29471);
        init(context);
        AppMethodBeat.o(29471);
    }

    public void init(Context context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 4124, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(29472);
        // attachToRoot is true, so the inflated views become children of this bar and findViewById
        // on this finds the toolbar.
        LayoutInflater.from(context).inflate(ResLayout.h5TitleBar, this, true);
        toolbar = (H5Toolbar) findViewById(ResId.toolbar);
        initLeftButton();
        AppMethodBeat.o(29472);
    }

    public void initLeftButton() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4124, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(29474);
        // Back press goes to the context only when it is itself an Activity. A wrapping context
        // makes the click do nothing.
        toolbar.setLeftButtonListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 4123, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(29468);
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
                AppMethodBeat.o(29468);
            }
        });
        AppMethodBeat.o(29474);
    }

    public void setTitle(String title) {
        if (PatchDispatcher.dispatch(new Object[]{title}, this, false, 4124, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(29473);
        toolbar.setTitle(title);
        AppMethodBeat.o(29473);
    }

    public void setTitleBarType(String type) {
        if (PatchDispatcher.dispatch(new Object[]{type}, this, false, 4124, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(29475);
        // "pure" selects immersion type 1 with light button colors whatever the mode. Any other
        // value, including null, selects type 0 and takes the colors from H5Toolbar.getMode():
        // light for 0, dark otherwise.
        if (TextUtils.equals(type, "pure")) {
            toolbar.setImmersionType(1);
            toolbar.setLeftButtonColor(H5Toolbar.getImmersionLightButtonColor());
            toolbar.setLeftButton2Color(H5Toolbar.getImmersionLightButtonColor());
            toolbar.setRightButtonColor(H5Toolbar.getImmersionLightButtonColor());
        } else {
            toolbar.setImmersionType(0);
            boolean lightMode = H5Toolbar.getMode() == 0;
            if (lightMode) {
                toolbar.setLeftButtonColor(H5Toolbar.getImmersionLightButtonColor());
                toolbar.setLeftButton2Color(H5Toolbar.getImmersionLightButtonColor());
                toolbar.setRightButtonColor(H5Toolbar.getImmersionLightButtonColor());
            } else {
                toolbar.setLeftButtonColor(H5Toolbar.getImmersionDarkButtonColor());
                toolbar.setLeftButton2Color(H5Toolbar.getImmersionDarkButtonColor());
                toolbar.setRightButtonColor(H5Toolbar.getImmersionDarkButtonColor());
            }
        }
        // The left glyphs come from the shared static H5NavButtons types and the right glyph from
        // this bar's rightIconType. A null lookup leaves that button's current text untouched.
        Integer left = H5NavButtons.getIconTextRes(H5NavButtons.leftIconType);
        if (left != null) {
            toolbar.setLeftButtonText(left);
        }
        Integer left2 = H5NavButtons.getIconTextRes(H5NavButtons.leftIcon2Type);
        if (left2 != null) {
            toolbar.setLeftButton2Text(left2);
        }
        Integer right = H5NavButtons.getIconTextRes(rightIconType);
        if (right != null) {
            toolbar.setRightButtonText(right.intValue());
        }
        AppMethodBeat.o(29475);
    }

    /**
     * Title and image are passed as null, so only a type that maps to a glyph changes the button;
     * otherwise just rightIconType is updated.
     */
    public void setRightButton(String iconType) {
        if (PatchDispatcher.dispatch(new Object[]{iconType}, this, false, 4124, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(29477);
        setRightButtonByTypeAndImage(iconType, null, null, null);
        AppMethodBeat.o(29477);
    }

    /**
     * A known glyph wins, then a non-empty image URL, then a non-empty title. For example, an
     * unknown type with an empty imageUrl and the title "Share" shows the text "Share".
     */
    public void setRightButtonByType(String buttonType, String imageUrl, String title) {
        if (PatchDispatcher.dispatch(new Object[]{buttonType, imageUrl, title}, this, false, 4124, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(29476);
        rightIconType = buttonType;
        Integer right = H5NavButtons.getIconTextRes(buttonType);
        if (right != null) {
            setRightButtonText(right.intValue());
        } else if (!TextUtils.isEmpty(imageUrl)) {
            setRightButtonImage(imageUrl);
        } else if (!TextUtils.isEmpty(title)) {
            setRightButtonText(title);
        }
        AppMethodBeat.o(29476);
    }

    /**
     * Same priority as setRightButtonByType, but the title comes before the image URL in the
     * argument order, so callers must not swap them.
     */
    public void setRightButtonByTypeAndImage(String buttonType, String titleText, String imageUrl, String extra) {
        if (PatchDispatcher.dispatch(new Object[]{buttonType, titleText, imageUrl, extra}, this, false, 4124, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(29478);
        rightIconType = buttonType;
        Integer right = H5NavButtons.getIconTextRes(buttonType);
        if (right != null) {
            setRightButtonText(right.intValue());
        } else if (!TextUtils.isEmpty(imageUrl)) {
            setRightButtonImage(imageUrl);
        } else if (!TextUtils.isEmpty(titleText)) {
            setRightButtonText(titleText);
        }
        AppMethodBeat.o(29478);
    }

    /**
     * Both text overloads also make the right button visible, so setting text alone is enough to
     * show it.
     */
    private void setRightButtonText(String titleText) {
        if (PatchDispatcher.dispatch(new Object[]{titleText}, this, false, 4124, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(29479);
        toolbar.setRightButtonText(titleText);
        toolbar.setRightButtonVisible(true);
        AppMethodBeat.o(29479);
    }

    private void setRightButtonText(@StringRes int title) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(title)}, this, false, 4124, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(29480);
        toolbar.setRightButtonText(title);
        toolbar.setRightButtonVisible(true);
        AppMethodBeat.o(29480);
    }

    /**
     * Visibility only; the button's content is left as it was.
     */
    public void setRightButtonVisible(boolean visible) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(visible)}, this, false, 4124, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(29481);
        toolbar.setRightButtonVisible(visible);
        AppMethodBeat.o(29481);
    }

    /**
     * The close button is the toolbar's second left button; setCloseButtonListener targets the
     * same button.
     */
    public void setCloseButtonVisible(boolean visible) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(visible)}, this, false, 4124, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(29482);
        toolbar.setLeftButton2Visible(visible);
        AppMethodBeat.o(29482);
    }

    private void setRightButtonImage(@DrawableRes int drawable) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(drawable)}, this, false, 4124, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(29483);
        toolbar.setRightButtonImage(drawable);
        toolbar.setRightButtonVisible(true);
        AppMethodBeat.o(29483);
    }

    /**
     * Shows the right image view and loads the URL with a placeholder. If H5Services has no image
     * loader, the view is shown but nothing is loaded. Unlike the text paths, this does not call
     * setRightButtonVisible.
     */
    private void setRightButtonImage(String imageUrl) {
        if (PatchDispatcher.dispatch(new Object[]{imageUrl}, this, false, 4124, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(29484);
        toolbar.setRightButtonImageVisible(true);
        ImageLoader imageLoader = H5Services.getImageLoader();
        if (imageLoader != null) {
            imageLoader.loadImage(toolbar.getRightButtonImage(), imageUrl, ResDrawables.placeholder);
        }
        AppMethodBeat.o(29484);
    }

    public void setRightButtonListener(OnClickListener listener) {
        if (PatchDispatcher.dispatch(new Object[]{listener}, this, false, 4124, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(29485);
        toolbar.setRightButtonListener(listener);
        AppMethodBeat.o(29485);
    }

    public void setCloseButtonListener(OnClickListener listener) {
        if (PatchDispatcher.dispatch(new Object[]{listener}, this, false, 4124, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(29486);
        toolbar.setLeftButton2Listener(listener);
        AppMethodBeat.o(29486);
    }

    /**
     * Reads the height from the toolbar on every call; nothing is cached here.
     */
    public int getToolbarHeight() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 4124, 15);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(29487);
        int toolbarHeight = toolbar.getToolbarHeight();
        AppMethodBeat.o(29487);
        return toolbarHeight;
    }

    /**
     * Reports the toolbar's own current type, which setTitleBarType sets through setImmersionType.
     */
    public int getCurrentType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 4124, 16);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(29488);
        int currentType = toolbar.getCurrentType();
        AppMethodBeat.o(29488);
        return currentType;
    }

    public String getRightIconType() {
        return rightIconType;
    }

    public H5Toolbar getToolbar() {
        return toolbar;
    }
}
