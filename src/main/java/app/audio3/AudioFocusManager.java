/*
 * Keeps process-wide audio focus state in static fields and pairs focus requests with pausing or
 * resuming players through the current media session. initialize must run first: isReady needs
 * both audioManager and focusListener, and without them requestFocus returns 0 and the release
 * methods skip the abandon call. requestFocus can pause all players before asking for transient
 * focus, and releaseFocus abandons focus and then resumes them; both go through doAction2, which
 * posts the session action to the main thread and reports back through FocusCallback. focusHeld is
 * written by the focus listener and by setFocusHeld, and is volatile so other threads read the
 * latest write.
 */
package app.audio3;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.audioservice.ActionType;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import session.ActionCallback;
import session.ActionSession;
import session.CallSession;
import session.MediaSessionHolder;

public class AudioFocusManager {

    /**
     * Bound to the main looper, so every session action posted by doAction2 runs on the main
     * thread whatever thread called it.
     */
    public static final Handler handler;

    public static AudioManager audioManager;

    public static AudioManager.OnAudioFocusChangeListener focusListener;

    /**
     * Set only by requestFocus on the AudioFocusRequest path and kept so releaseFocusAndResume can
     * abandon that same request; it stays null on builds that use the listener-only API.
     */
    public static AudioFocusRequest focusRequest;

    static {
        AppMethodBeat.i(24583);
        handler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(24583);
    }

    /**
     * Whether this app holds the audio focus, as the players mark it (setFocusHeld) and as the
     * system reports focus changes.
     */
    public static volatile boolean focusHeld;

    /**
     * Takes the system's audio manager and listens for focus changes; until this runs no focus
     * call takes effect.
     */
    public static void initialize(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only AUDIOFOCUS_GAIN sets focusHeld true; any other change, such as a transient or
        // permanent loss, sets it false.
        focusListener = change -> focusHeld = change == AudioManager.AUDIOFOCUS_GAIN;
    }

    public static void setFocusHeld(boolean held) {
        focusHeld = held;
    }

    public static boolean isFocusHeld() {
        return focusHeld;
    }

    /**
     * 请求音频焦点.
     */
    public static int requestFocus(boolean interruptAll, @Nullable FocusCallback callback) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Boolean(interruptAll), callback}, null, true, 4075, 3);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        AppMethodBeat.i(24558);
        // pauseAll at most posts the pause, so it runs later on the main thread and may finish
        // after the focus request below returns; its boolean result is not used.
        if (interruptAll) {
            pauseAll(callback);
        }
        // Builds up to and including O (API 26) use the stream-based request; the release path
        // splits on the same bound (sdkVersion <= 26).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            if (isReady()) {
                int requestAudioFocus = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                AppMethodBeat.o(24558);
                return requestAudioFocus;
            }
        } else if (isReady()) {
            // The request is stored before it is sent; a later requestFocus overwrites it, so only
            // the latest request can be abandoned.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusListener)
                    .build();
            // The AudioManager result is returned unchanged; the fallback 0 below equals
            // AUDIOFOCUS_REQUEST_FAILED, which is what a caller sees when initialize has not run.
            int requestAudioFocus2 = audioManager.requestAudioFocus(focusRequest);
            AppMethodBeat.o(24558);
            return requestAudioFocus2;
        }
        AppMethodBeat.o(24558);
        return 0;
    }

    public static void releaseFocus() {
        if (PatchDispatcher.dispatch(new Object[0], null, true, 4075, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(24560);
        // Shorthand for abandoning focus and resuming all players with no callback.
        releaseFocusIf(true);
        AppMethodBeat.o(24560);
    }

    public static void releaseFocusIf(boolean resume) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(resume)}, null, true, 4075, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(24562);
        releaseFocusAndResume(resume, null);
        AppMethodBeat.o(24562);
    }

    /**
     * 释放音频焦点，区分是否回复播放状态 .
     *
     * @param resume 释放焦点并且回复播放状态
     */
    public static void releaseFocusAndResume(boolean resume, @Nullable FocusCallback callback) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(resume), callback}, null, true, 4075, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(24567);
        if (isReady()) {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion > 8 && sdkVersion <= 26) {
                if (focusListener != null) {
                    audioManager.abandonAudioFocus(focusListener);
                }
            } else if (sdkVersion > 26) {
                if (focusRequest != null) {
                    audioManager.abandonAudioFocusRequest(focusRequest);
                }
            }
        }
        // Resuming does not depend on isReady, so resumeAll is still attempted when no focus could
        // be abandoned.
        if (resume) {
            resumeAll(callback);
        }
        AppMethodBeat.o(24567);
    }

    public static boolean pauseAll(FocusCallback callback) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{callback}, null, true, 4075, 8);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        AppMethodBeat.i(24570);
        boolean doAction2 = doAction2(ActionType.PAUSE_ALL, callback);
        AppMethodBeat.o(24570);
        return doAction2;
    }

    public static boolean resumeAll(@Nullable FocusCallback callback) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{callback}, null, true, 4075, 10);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        AppMethodBeat.i(24574);
        boolean doAction2 = doAction2(ActionType.RESUME_ALL, callback);
        AppMethodBeat.o(24574);
        return doAction2;
    }

    public static boolean doAction2(ActionType actionType, @Nullable FocusCallback callback) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{actionType, callback}, null, true, 4075, 12);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        AppMethodBeat.i(24579);
        // True means the action was posted, not that it succeeded; the real outcome arrives later
        // through the callback's error code.
        boolean doAction2 = true;
        // The session is read once, now, and that same object is used when the posted runnable
        // runs.
        CallSession callSession = MediaSessionHolder.getInstance().getSession();
        if (callSession instanceof ActionSession) {
            handler.post(() -> {
                if (PatchDispatcher.dispatch(new Object[]{callSession, actionType, callback}, null, true, 4075, 13).isSupported) {
                    return;
                }
                AppMethodBeat.i(24581);
                ((ActionSession) callSession).doAction(new ActionCallback() {
                    @Override
                    public ActionType actionType() {
                        return actionType;
                    }

                    @Override
                    public void result(int errorCode, String callSessionType) {
                        if (PatchDispatcher.dispatch(new Object[]{new Integer(errorCode), callSessionType}, this, false, 4074, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(20937);
                        if (callback != null) {
                            callback.onResult(errorCode, callSessionType, actionType);
                        }
                        AppMethodBeat.o(20937);
                    }

                    @Override
                    public String callSessionType() {
                        return "";
                    }
                });
                AppMethodBeat.o(24581);
            });
        } else {
            // Without an action-capable session the callback is told synchronously, with error
            // code 0 and an empty session type, and the method returns false.
            if (callback != null) {
                callback.onResult(0, "", actionType);
            }
            doAction2 = false;
        }
        AppMethodBeat.o(24579);
        return doAction2;
    }

    public static boolean isReady() {
        // Both fields are set together in initialize, so this is true only after that call.
        return (audioManager == null || focusListener == null) ? false : true;
    }

    public interface FocusCallback {
        void onResult(int i, String str, ActionType actionType);
    }
}
