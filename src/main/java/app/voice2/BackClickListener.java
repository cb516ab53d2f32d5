/*
 * Handles a click on the voice-to-text back button by passing a back press to the host Activity,
 * which decides how to leave the screen.
 */
package app.voice2;

import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class BackClickListener implements View.OnClickListener {
    public final VoiceToTextFragment fragment;

    public BackClickListener(VoiceToTextFragment voiceToTextFragment) {
        this.fragment = voiceToTextFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppMethodBeat.i(130624);
        this.fragment.getActivity().onBackPressed();
        AppMethodBeat.o(130624);
    }
}
