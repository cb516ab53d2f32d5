/*
 * Shows a tip message by putting its n_2 attachment's a() text into the text view TextBaseHolder
 * provides.
 */
package app.ui.message;

import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.f.a.message.n_2;

import app.chat.audio.TextBaseHolder;

/**
 * 提示消息
 */
public class TipMessageHolder extends TextBaseHolder {
    @Override
    public final void bindTextView(TextView textView) {
        AppMethodBeat.i(126489);
        textView.setText(((n_2) message.getAttachment()).a());
        AppMethodBeat.o(126489);
    }
}
