/*
 * Builds the MediaPlayerOptions used for playback, unless PatchDispatcher supplies a replacement.
 */
package app.media2;

import android.slkmedia.mediaplayer.MediaPlayer;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class PlayerOptionsFactory {

  public static MediaPlayer.MediaPlayerOptions createPlayerOptions() {
    PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 3962, 0);
    if (result.isSupported) {
      return (MediaPlayer.MediaPlayerOptions) result.result;
    }
    AppMethodBeat.i(148378);
    // A new object is built on each call, so a caller can change its fields without affecting
    // other callers. Here accurate seek is on and pauseInBackground is false.
    MediaPlayer.MediaPlayerOptions playerOptions = new MediaPlayer.MediaPlayerOptions();
    playerOptions.externalRenderMode = 1;
    playerOptions.videoDecodeMode = 2;
    playerOptions.mediaPlayerMode = 2;
    playerOptions.pauseInBackground = false;
    playerOptions.isUseNewPrivateMediaPlayerCore = true;
    playerOptions.recordMode = 0;
    playerOptions.isAccurateSeek = true;
    playerOptions.enableAsyncDNSResolver = false;
    playerOptions.isVideoOpaque = false;
    AppMethodBeat.o(148378);
    return playerOptions;
  }
}
