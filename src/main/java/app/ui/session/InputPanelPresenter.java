/*
 * Drives the chat's input bar: the constructor finds the edit text and send button under rootView
 * and wires the button to sendText. sendText turns the trimmed text into a text message for the
 * current session's account and type and passes it to the session proxy. The field is cleared only
 * when the proxy accepts the message. resetSession swaps the target session, and inputLocked
 * blocks sending while it is set. onPause and onHideInput both hide the keyboard; the other
 * lifecycle hooks do nothing.
 */
package app.ui.session;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nim.uikit.session.a_2;

import app.res4.IdRes2;
import conversation.SessionHelper;
import keyboard.TextViewUtils;
import message.MessageFactory;

/**
 * The customer-service chat's input bar: the typed text is sent as a text message of the session
 * through the screen (which checks it may send, sends it and lists it) and the field is cleared.
 */
public final class InputPanelPresenter {
    public SessionHelper session;
    public final View rootView;
    public final EditText editText;
    public final View sendButton;
    public boolean inputLocked;

    public InputPanelPresenter(SessionHelper session, View rootView, a_2 customization) {
        this.session = session;
        this.rootView = rootView;
        this.editText = rootView.findViewById(IdRes2.messageEditText);
        this.sendButton = rootView.findViewById(IdRes2.sendButton);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
    }

    public void sendText() {
        // Trimming first means whitespace-only input counts as empty and is dropped, and "  hi "
        // is sent as "hi".
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text) || inputLocked) {
            return;
        }
        IMMessage message = MessageFactory.createTextMessage(session.account, session.sessionType, text);
        // A refused send leaves the typed text in place so it can be sent again.
        if (session.proxy.sendMessage(message, false)) {
            editText.setText("");
        }
    }

    /**
     * Only the reference changes; the next sendText reads account and type from the new session.
     */
    public void resetSession(SessionHelper session) {
        this.session = session;
    }

    /** The input bar's colour; 0 keeps its own. */
    public void setCustomization(int color) {
        if (color != 0) {
            ((View) editText.getParent()).setBackgroundColor(color);
        }
    }

    public void onHideInput() {
        TextViewUtils.hideKeyboard(editText);
    }

    public boolean isInputLocked() {
        return inputLocked;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged() {
    }

    /**
     * Hides the keyboard when the screen leaves the foreground, as onHideInput does.
     */
    public void onPause() {
        TextViewUtils.hideKeyboard(editText);
    }

    public void onResume() {
    }
}
