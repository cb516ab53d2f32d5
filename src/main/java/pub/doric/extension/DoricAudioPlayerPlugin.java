/*
 * Exposes one AudioPlayer to Doric script code under the plugin name "audioPlayer". Script calls
 * set the URL, prepare, stop and release the player, and script-side callbacks are registered by
 * id through the setOn/setup methods. The plugin is the player's own listener: each player event
 * looks up its stored id, builds a new DoricPromise on it and resolves it, packing error and info
 * codes into a JSON object. An event whose id is null or empty is dropped, so a callback only
 * fires after its setup call.
 */
package pub.doric.extension;

import android.slkmedia.mediaplayer.AudioPlayer;
import android.slkmedia.mediaplayer.AudioPlayerListener;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JavaValue;

import org.json.JSONException;
import org.json.JSONObject;

import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;

/**
 * 播放音频
 */
@DoricPlugin(name = "audioPlayer")
public class DoricAudioPlayerPlugin extends DoricJavaPlugin implements AudioPlayerListener {

    /**
     * Created in the constructor and not reassigned in this class. terminate and dealloc release
     * it but keep the reference.
     */
    public AudioPlayer audioPlayer;

    /**
     * Callback ids handed over by script, null until set. Each is read when its event fires, so a
     * later setup call replaces the earlier target.
     */
    public String onPreparedId;
    public String onErrorId;
    public String onInfoId;
    public String onCompletionId;
    public String onSeekCompleteId;

    public DoricAudioPlayerPlugin(DoricContext doricContext) {
        super(doricContext);
        AppMethodBeat.i(128589);
        audioPlayer = new AudioPlayer();
        // Registered at construction, so every player event from the first call onward reaches
        // this object.
        audioPlayer.setListener(this);
        AppMethodBeat.o(128589);
    }

    @DoricMethod
    public void initialize(JSObject args, DoricPromise promise) {
        AppMethodBeat.i(128590);
        // Touches no player state; it only resolves the promise.
        promise.resolve();
        AppMethodBeat.o(128590);
    }

    /**
     * 准备异步播放，执行该接口前，需要通过 setDataSource 设置音频的 url
     */
    @DoricMethod
    public void prepareAsyncToPlay(JSObject args, DoricPromise promise) {
        AppMethodBeat.i(128592);
        if (audioPlayer != null) {
            audioPlayer.prepareAsyncToPlay();
        }
        // Resolves as soon as preparation is requested. Readiness arrives later through
        // onPrepared.
        promise.resolve();
        AppMethodBeat.o(128592);
    }

    @DoricMethod
    public void stop(JSObject args, DoricPromise promise) {
        AppMethodBeat.i(128594);
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        promise.resolve();
        AppMethodBeat.o(128594);
    }

    /**
     * 关闭和释放部分占用的资源
     */
    @DoricMethod
    public void terminate(JSObject args, DoricPromise promise) {
        AppMethodBeat.i(128596);
        if (audioPlayer != null) {
            // Stops only while playing, then releases the player.
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
            }
            audioPlayer.release();
        }
        promise.resolve();
        AppMethodBeat.o(128596);
    }

    /**
     * 释放资源
     */
    @DoricMethod
    public void dealloc(JSObject args, DoricPromise promise) {
        AppMethodBeat.i(128599);
        if (audioPlayer != null) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
            }
            audioPlayer.release();
        }
        AppMethodBeat.o(128599);
    }

    /**
     * 设置需要播放的音频的 url
     */
    @DoricMethod
    public void setDataSource(JSObject args, DoricPromise promise) {
        AppMethodBeat.i(128604);
        // args must carry a string "url", which is passed to the player unchanged.
        String url = args.get("url").asString().value();
        if (audioPlayer != null) {
            audioPlayer.setDataSource(url);
        }
        promise.resolve();
        AppMethodBeat.o(128604);
    }

    /**
     * 设置播放器准备好播放的回调
     */
    @DoricMethod
    public void setOnPrepared(JSObject args, DoricPromise promise) {
        AppMethodBeat.i(128606);
        onPreparedId = args.get("onPreparedId").asString().value();
        AppMethodBeat.o(128606);
    }

    /**
     * 设置播放出错回调
     */
    @DoricMethod
    public void setupOnError(JSObject args, DoricPromise promise) {
        AppMethodBeat.i(128609);
        onErrorId = args.get("onErrorId").asString().value();
        AppMethodBeat.o(128609);
    }

    /**
     * 设置消息通知回调
     */
    @DoricMethod
    public void setupOnInfo(JSObject args, DoricPromise promise) {
        AppMethodBeat.i(128615);
        onInfoId = args.get("onInfoId").asString().value();
        AppMethodBeat.o(128615);
    }

    /**
     * 设置播放完成回调
     */
    @DoricMethod
    public void setupOnCompletion(JSObject args, DoricPromise promise) {
        AppMethodBeat.i(128612);
        onCompletionId = args.get("onCompletionId").asString().value();
        AppMethodBeat.o(128612);
    }

    /**
     * 设置跳转完成回调
     */
    @DoricMethod
    public void setupOnSeekComplete(JSObject args, DoricPromise promise) {
        AppMethodBeat.i(128617);
        onSeekCompleteId = args.get("onSeekCompleteId").asString().value();
        AppMethodBeat.o(128617);
    }


    @Override
    public void onPrepared() {
        AppMethodBeat.i(128619);
        // An empty id counts the same as null. The early return repeats the closing AppMethodBeat
        // call so each opening call is matched.
        if (onPreparedId == null || onPreparedId.length() == 0) {
            AppMethodBeat.o(128619);
            return;
        }
        // Every event builds a fresh promise on the same stored id, so the script callback can be
        // resolved once per event.
        DoricPromise promise = new DoricPromise(getDoricContext(), onPreparedId);
        promise.resolve();
        AppMethodBeat.o(128619);
    }

    @Override
    public void onError(int i, int i1) {
        AppMethodBeat.i(128620);
        if (onErrorId == null || onErrorId.length() == 0) {
            AppMethodBeat.o(128620);
            return;
        }
        DoricPromise promise = new DoricPromise(getDoricContext(), onErrorId);
        // Only the first code is sent. For example, onError(-38, 0) resolves with
        // {"errorType":-38}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errorType", i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        promise.resolve(new JavaValue(jsonObject));
        AppMethodBeat.o(128620);

    }

    @Override
    public void onInfo(int i, int i1) {
        AppMethodBeat.i(128622);
        if (onInfoId == null || onInfoId.length() == 0) {
            AppMethodBeat.o(128622);
            return;
        }
        DoricPromise promise = new DoricPromise(getDoricContext(), onInfoId);
        JSONObject jsonObject = new JSONObject();
        try {
            // Both codes are sent. For example, onInfo(3, 0) resolves with
            // {"infoType":3,"infoValue":0}.
            jsonObject.put("infoType", i);
            jsonObject.put("infoValue", i1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        promise.resolve(new JavaValue(jsonObject));
        AppMethodBeat.o(128622);
    }

    @Override
    public void onCompletion() {
        AppMethodBeat.i(128624);
        if (onCompletionId == null || onCompletionId.length() == 0) {
            AppMethodBeat.o(128624);
            return;
        }
        DoricPromise promise = new DoricPromise(getDoricContext(), onCompletionId);
        promise.resolve();
        AppMethodBeat.o(128624);
    }

    /**
     * The capitalised name is fixed by the listener interface this method overrides.
     */
    @Override
    public void OnSeekComplete() {
        AppMethodBeat.i(128627);
        if (onSeekCompleteId == null || onSeekCompleteId.length() == 0) {
            AppMethodBeat.o(128627);
            return;
        }
        DoricPromise promise = new DoricPromise(getDoricContext(), onSeekCompleteId);
        promise.resolve();
        AppMethodBeat.o(128627);
    }
}
