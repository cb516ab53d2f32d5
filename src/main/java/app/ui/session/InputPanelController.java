/*
 * Controls a chat input area. It swaps between the text field and a title row, and between the
 * soft keyboard, the emoticon picker and a lazily built actions panel, so that showing one hides
 * the others. The flags emojiShown, extraShown and keyboardShown record what the controller last
 * showed and drive onBackPressed. A PanelVisibilityListener hears when the actions panel opens or
 * closes. Bottom panel height lives in a static value, clamped between 200 and 380 dp and
 * persisted through IdUtils.
 */
package app.ui.session;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nim.uikit.session.emoji.EmoticonPickerView;
import com.qiyukf.nim.uikit.session.module.input.MessageBottomContainer;
import com.qiyukf.unicorn.api.customization.action.BaseAction;

import java.util.List;

import app.res4.IdRes2;
import app.res4.IdUtils;
import app.res4.LayoutRes2;
import app.res4.StringIds;
import keyboard.TextViewUtils;
import app.text2.DensityUtils;
import app.toast.ToastUtils;
import app.util6.UrlCodec;
import in.EmojiListener;
import logging.Logger2;

public final class InputPanelController {
    /**
     * This value is shared across instances. A value of 0 means it has not been loaded yet, and
     * getValidBottomHeight uses that as its cue to read the saved value.
     */
    public static int currentBottomHeight;
    public static final int maxBottomHeight;
    public static final int minBottomHeight;
    public List<BaseAction> actions;
    public EmoticonPickerView emoticonPicker;
    public boolean emojiShown = false;
    public View extraView;
    public boolean extraShown = false;
    public Fragment fragment;
    public MessageBottomContainer bottomContainer;
    public TextView titleView;
    public View audioToggle;
    public EditText editText;
    public EmojiListener inputConfig;
    public LinearLayout rootLayout;
    public PanelVisibilityListener listener;
    public int backgroundColor;
    public boolean keyboardShown = false;
    public View inputBar;
    public View titleContainer;

    static {
        AppMethodBeat.i(92619);
        maxBottomHeight = DensityUtils.dp2px(380.0f);
        minBottomHeight = DensityUtils.dp2px(200.0f);
        AppMethodBeat.o(92619);
    }

    public static int getValidBottomHeight() {
        AppMethodBeat.i(92577);
        // The saved value is read lazily, once. The result is then clamped: a value of 150 dp
        // becomes 200 dp and 420 dp becomes 380 dp, but the clamped result is not written back to
        // currentBottomHeight.
        if (currentBottomHeight == 0) {
            currentBottomHeight = IdUtils.getBottomHeight(minBottomHeight);
        }
        int height = Math.max(minBottomHeight, currentBottomHeight);
        height = Math.min(maxBottomHeight, height);
        Logger2.info("ui", "getValidBottomHeight:" + height);
        AppMethodBeat.o(92577);
        return height;
    }

    // Clamps the height, stores it when it differs from the saved one and reports whether it did.
    public static boolean setBottomHeight(int i) {
        AppMethodBeat.i(92579);
        // The height is clamped before the comparison, so a request of 500 dp is treated as 380 dp
        // and reports false if 380 dp is already saved.
        i = Math.max(Math.min(i, maxBottomHeight), minBottomHeight);
        int lastHeight = IdUtils.getBottomHeight(minBottomHeight);
        if (lastHeight != i) {
            currentBottomHeight = i;
            IdUtils.saveBottomHeight(i);
        }
        boolean changed = lastHeight != i;
        AppMethodBeat.o(92579);
        return changed;
    }

    public static int getPanelOffset() {
        AppMethodBeat.i(92580);
        // Unlike getValidBottomHeight, this neither loads nor clamps. While currentBottomHeight is
        // still 0, the result is minus 40 dp.
        int i = currentBottomHeight - DensityUtils.dp2px(40.0f);
        AppMethodBeat.o(92580);
        return i;
    }

    public InputPanelController(Fragment fragment, LinearLayout rootLayout, EmojiListener inputConfig, List<BaseAction> actions, int backgroundColor) {
        AppMethodBeat.i(92583);
        this.fragment = fragment;
        this.inputConfig = inputConfig;
        this.actions = actions;
        this.backgroundColor = backgroundColor;
        this.rootLayout = rootLayout;
        // Every view except extraView is looked up once here, so rootLayout must already contain
        // them. extraView is inflated on the first showExtraPanel.
        this.bottomContainer = rootLayout.findViewById(IdRes2.messageBottomContainer);
        this.emoticonPicker = rootLayout.findViewById(IdRes2.emoticonPickerView);
        this.inputBar = rootLayout.findViewById(IdRes2.inputBar);
        this.editText = rootLayout.findViewById(IdRes2.messageEditText);
        this.audioToggle = rootLayout.findViewById(IdRes2.audioToggle);
        this.titleContainer = rootLayout.findViewById(IdRes2.titleContainer);
        this.titleView = rootLayout.findViewById(IdRes2.titleView);
        AppMethodBeat.o(92583);
    }

    /**
     * The listener is called without a null check by showExtraPanel, and by hideExtraPanel while
     * the panel is flagged open.
     */
    public void setListener(PanelVisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * When z is true, each hide step that has a panel requests the keyboard, and the final call
     * requests it again.
     */
    public void showInput(boolean z) {
        AppMethodBeat.i(92593);
        setTitleMode(false);
        hideEmoticonPicker(z);
        hideExtraPanel(z);
        inputBar.setVisibility(View.VISIBLE);
        if (z) {
            showKeyboard();
        }
        AppMethodBeat.o(92593);
    }

    public void toggleEmoticon() {
        AppMethodBeat.i(92585);
        // A null picker counts as hidden. Any visibility other than GONE, including INVISIBLE,
        // counts as shown and leads to hiding it and raising the keyboard.
        if (emoticonPicker == null || emoticonPicker.getVisibility() == View.GONE) {
            showEmoticonPicker();
        } else {
            hideEmoticonPicker(true);
        }
        AppMethodBeat.o(92585);
    }

    public void onBackPressed() {
        AppMethodBeat.i(92587);
        // Back closes only the most recently flagged panel, without the keyboard. If neither panel
        // is flagged, both hide calls raise the keyboard only when it was flagged as shown.
        if (emojiShown) {
            hideEmoticonPicker(false);
        } else if (extraShown) {
            hideExtraPanel(false);
        } else {
            boolean show = keyboardShown;
            hideEmoticonPicker(show);
            hideExtraPanel(show);
        }
        AppMethodBeat.o(92587);
    }

    public void resetPanels() {
        AppMethodBeat.i(92588);
        hideKeyboard();
        hideEmoticonPicker(false);
        hideExtraPanel(false);
        AppMethodBeat.o(92588);
    }

    public void requestRecordAudio() {
        AppMethodBeat.i(92591);
        hideKeyboard();
        // The keyboard is hidden before asking, so it stays hidden whatever the outcome. On grant,
        // both panels close and the title row replaces the text field.
        UrlCodec permission = UrlCodec.with(fragment);
        permission.permissions("android.permission.RECORD_AUDIO");
        permission.setCallback(new UrlCodec.PermissionListener() {
            @Override
            public final void onGranted() {
                AppMethodBeat.i(92569);
                dismissEmoticonPicker(InputPanelController.this);
                dismissExtraPanel(InputPanelController.this);
                enterTitleMode(InputPanelController.this);
                AppMethodBeat.o(92569);
            }

            @Override
            public final void onDenied() {
                AppMethodBeat.i(92570);
                ToastUtils.show(StringIds.recordAudioPermissionDenied);
                AppMethodBeat.o(92570);
            }
        });
        permission.request();
        AppMethodBeat.o(92591);
    }

    public static void enterTitleMode(InputPanelController inputPanelController) {
        AppMethodBeat.i(92617);
        inputPanelController.setTitleMode(true);
        AppMethodBeat.o(92617);
    }

    public View getExtraView() {
        return extraView;
    }

    public static void dismissExtraPanel(InputPanelController inputPanelController) {
        AppMethodBeat.i(92615);
        inputPanelController.hideExtraPanel(false);
        AppMethodBeat.o(92615);
    }

    public void showKeyboard() {
        AppMethodBeat.i(92594);
        keyboardShown = true;
        TextViewUtils.showKeyboard(editText);
        AppMethodBeat.o(92594);
    }

    public void hideKeyboard() {
        AppMethodBeat.i(92596);
        keyboardShown = false;
        TextViewUtils.hideKeyboard(editText);
        AppMethodBeat.o(92596);
    }

    public void toggleExtraPanel() {
        AppMethodBeat.i(92598);
        if (extraView == null || extraView.getVisibility() == View.GONE) {
            showExtraPanel();
        } else {
            hideExtraPanel(true);
        }
        AppMethodBeat.o(92598);
    }

    public void showExtraPanel() {
        AppMethodBeat.i(92602);
        // The flag is set and the listener told before the view exists, so the listener hears true
        // on the inflating call as well.
        extraShown = true;
        listener.onExtraPanelToggle(true);
        // The panel is inflated into rootLayout and bound to the actions only on first show. Later
        // calls just reveal it, so changes to actions after that point do not appear.
        if (extraView == null) {
            View.inflate(fragment.getContext(), LayoutRes2.actionsLayout, rootLayout);
            extraView = rootLayout.findViewById(IdRes2.actionsPanel);
            extraView.setBackgroundColor(backgroundColor);
            ActionPagerDots.bind(extraView, actions);
        }
        hideEmoticonPicker(false);
        hideKeyboard();
        extraView.setVisibility(View.VISIBLE);
        AppMethodBeat.o(92602);
    }

    public void hideExtraPanel(boolean z) {
        AppMethodBeat.i(92604);
        if (extraView != null) {
            // The listener hears false only if the panel was flagged open, so repeated hides
            // report it once. With no panel inflated yet, nothing happens, not even the keyboard
            // request.
            if (extraShown) {
                listener.onExtraPanelToggle(false);
            }
            extraShown = false;
            extraView.setVisibility(View.GONE);
            if (z) {
                showKeyboard();
            }
        }
        AppMethodBeat.o(92604);
    }

    public void showEmoticonPicker() {
        AppMethodBeat.i(92606);
        emojiShown = true;
        setTitleMode(false);
        hideKeyboard();
        hideExtraPanel(false);
        editText.requestFocus();
        emoticonPicker.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);
        emoticonPicker.c(inputConfig);
        AppMethodBeat.o(92606);
    }

    public static void dismissEmoticonPicker(InputPanelController inputPanelController) {
        AppMethodBeat.i(92614);
        inputPanelController.hideEmoticonPicker(false);
        AppMethodBeat.o(92614);
    }

    public void hideEmoticonPicker(boolean z) {
        AppMethodBeat.i(92608);
        // The bottom container is hidden along with the picker, so anything else placed in it
        // disappears too.
        if (emoticonPicker != null) {
            emojiShown = false;
            emoticonPicker.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            if (z) {
                showKeyboard();
            }
        }
        AppMethodBeat.o(92608);
    }

    public void setTitleMode(boolean z) {
        AppMethodBeat.i(92611);
        // Title mode swaps the text field and audio toggle for the title view and its container;
        // false restores the text field.
        titleView.setVisibility(z ? View.VISIBLE : View.GONE);
        editText.setVisibility(z ? View.GONE : View.VISIBLE);
        titleContainer.setVisibility(z ? View.VISIBLE : View.GONE);
        audioToggle.setVisibility(z ? View.GONE : View.VISIBLE);
        AppMethodBeat.o(92611);
    }

    public interface PanelVisibilityListener {
        void onExtraPanelToggle(boolean z);
    }
}
