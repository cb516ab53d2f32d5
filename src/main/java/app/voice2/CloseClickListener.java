/*
 * Handles taps on the fragment's root view and closes the screen with a back press only after the
 * back button has been hidden.
 */
package app.voice2;

import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class CloseClickListener implements View.OnClickListener {
    public final VoiceToTextFragment fragment;

    public CloseClickListener(VoiceToTextFragment voiceToTextFragment) {
        this.fragment = voiceToTextFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppMethodBeat.i(130627);
        // The back button becomes GONE once the transcription callback runs, so taps made while
        // loading are ignored.
        if (VoiceToTextFragment.getBackButton(this.fragment).getVisibility() == View.GONE) {
            this.fragment.getActivity().onBackPressed();
        }
        AppMethodBeat.o(130627);
    }
}
