/*
 * Records a voice message for a chat session from a press on the mic button and either sends it as
 * soon as recording completes or holds it for preview, send or discard. A press asks for the
 * record-audio permission, then the storage permission, then audio focus, and only then starts the
 * recorder. A handler ticks the elapsed-time text once a second. The recorder reports back through
 * the RecordCallback methods, and touch gestures report back through the VoiceRecordListener
 * methods. State flows between them through the fields recordFinished, pendingMessage, durationMs
 * and tooShort. resetRecordState returns the views to idle, and resetUi also drops any held
 * message.
 */
package app.chat.ui;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bx.baseim.msg.IMMessageAudio;
import com.bx.im.audio.IMAudioManager;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.audioservice.ActionType;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.media.RecordType;
import com.velvatra.imservice.model.SessionInfo;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.chat.VoicePopupWindow;

import app.im.AudioAuxHolder;
import app.im.ColorRes2;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;

import app.callback5.ResultHolder;
import app.callback5.ResultListener;

import app.lux2.LuxToast;

import app.audio3.AudioFocusManager;
import app.media3.MediaHelper;

import app.permission.PermissionRequester;

import logging.Logger2;

import app.permission2.StoragePermissionHelper;

import app.recorder.AudioRecorder;
import app.recorder.RecordCallback;

import app.recordtouch.RecordTouchListener;
import app.recordtouch.VoiceRecordListener;

import java.io.File;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 语音录制：
 * 录音成功后直接发送；处于编辑态时可以试听、发送或删除录音
 */
public class VoiceRecordFragment extends BaseSessionFragment implements VoiceRecordListener, RecordCallback {

    /**
     * Created on first use in showPopup and then reused. Dismissed by resetRecordState and set to
     * null in onDestroyView.
     */
    public VoicePopupWindow popupWindow;
    /**
     * Shows one of four texts: the idle hint, the recording time, the recorded length or the
     * playback position.
     */
    public TextView timeText;
    public ImageView waveView, micButton, playButton, topIcon, sideIconLeft;
    public TextView hintText;
    public FrameLayout recordArea, playArea;
    public RelativeLayout playbackLayout;
    public ImageView sideIconRight, bottomIcon;
    public TextView statusText, cancelText, sendText;
    public AudioRecorder audioRecorder;
    /**
     * Set to true in onRecordPrepared (edit state), which makes onRecordSuccess hold the new
     * message instead of sending it. Cleared by resetUi and sendRecording.
     */
    public boolean recordFinished;
    /**
     * Length in milliseconds of the held recording. The playback callbacks use it to restore the
     * recorded-length text once playback ends.
     */
    public long durationMs;
    /**
     * Grows by 1000 on each timer tick and is zeroed by resetRecordState, so the displayed time
     * counts whole seconds from the start of the recording.
     */
    public long elapsedMs;
    /**
     * Set by onRecordRelease when the press lasted under one second. onRecordCancel reads it to
     * choose between a silent reset and the too-short warning.
     */
    public boolean tooShort = false;
    /**
     * Built in onRecordSuccess. It stays set only while in edit state, for playRecording and
     * sendRecording to use.
     */
    public IMessage pendingMessage;
    /**
     * Created lazily on the first preview and reused after that. Unregistered from IMAudioManager
     * in both resetRecordState and onDestroyView.
     */
    public ResultListener audioListener;
    public Animation waveAnimation;
    public View rootView;
    /**
     * Set when a one-shot pulse has started on sideIconRight. A repeated inactive call does not
     * start another until the icon is made active or the controls are hidden.
     */
    public boolean rightAnimating;
    /**
     * Same guard as rightAnimating, for the pulse on bottomIcon.
     */
    public boolean bottomAnimating;
    /**
     * Kept so that onDestroyView removes the same listener instance that initView added.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Stored once so that every removeCallbacks call receives the exact Runnable that was posted.
     * A fresh method reference each time would be a different object and would not be removed.
     */
    public final Runnable resetRunnable = this::resetRecordState;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. Both
     * timer runnables run there, so their view updates happen on that thread.
     */
    public final Handler handler = new Handler();

    public VoiceRecordFragment() {
        AppMethodBeat.i(110808);
        AppMethodBeat.o(110808);
    }

    /**
     * Factory that stores the session id and the session type's int value (from getValue) in the
     * argument bundle.
     */
    public static VoiceRecordFragment newInstance(String sessionId, SessionTypeEnum sessionType) {
        // When PatchDispatcher reports the call as supported, its result replaces the whole body.
        // The same guard opens every method below, and the anonymous classes pass themselves
        // rather than the fragment.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, sessionType}, null, true, 195, 0);
        if (result.isSupported) {
            return (VoiceRecordFragment) result.result;
        }
        AppMethodBeat.i(110809);
        VoiceRecordFragment fragment = new VoiceRecordFragment();
        Bundle args = new Bundle();
        args.putString("sessionId", sessionId);
        args.putInt("sessionType", sessionType.getValue());
        fragment.setArguments(args);
        AppMethodBeat.o(110809);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragmentVoiceRecord;
    }

    @Override
    public View onCreateView(@NotNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, @Nullable android.os.Bundle savedInstanceState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 195, 1);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(110810);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initView looks up every child view through this reference.
        rootView = view;
        AppMethodBeat.o(110810);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(110811);
        // Cancels any recording still in progress and clears keep-screen-on before the views go
        // away.
        finishRecording(true);
        // Dismisses the popup, stops playback and releases audio focus. This has to happen while
        // popupWindow is still referenced, because the reference is dropped on the next line.
        resetRecordState();
        popupWindow = null;
        // Removes any pending ticks and delayed resets so that neither touches timeText after the
        // view is destroyed.
        handler.removeCallbacks(timerRunnable);
        handler.removeCallbacks(resetRunnable);

        IMAudioManager.INSTANCE.unregisterListener(audioListener);

        // ✅ 这里释放 GlobalLayoutListener
        if (getView() != null) {
            // Must run before super.onDestroyView, while getView still returns the view that the
            // listener was added to.
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }

        super.onDestroyView();
        AppMethodBeat.o(110811);
    }


    /**
     * Asks for the record-audio permission when the views are initialised, with a null callback,
     * and passes the request's return value to register. The actual start of recording asks again
     * in onRecordPressed, that time with a result callback.
     */
    public final void registerAudioListener() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(110812);
        register(PermissionRequester.INSTANCE.requestRecordAudioPermission(getActivity(), "bxNormal", null));
        AppMethodBeat.o(110812);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initData() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(110813);
        // Runs from initView after every view field is bound, because the touch listener, the
        // animation setup and resetRecordState all use those views.
        registerAudioListener();
        // The fragment is passed as the VoiceRecordListener, so touches on the mic button reach
        // onRecordPressed, onRecordRelease and the other gesture callbacks below.
        RecordTouchListener touchListener = new RecordTouchListener(
                getContext(),
                this,
                recordArea,
                playArea
        );
        micButton.setOnTouchListener(touchListener);

        waveAnimation = AnimationUtils.loadAnimation(getContext(), AudioAuxHolder.voiceWave);
        LinearInterpolator interpolator = new LinearInterpolator();
        // A linear interpolator gives the looping wave a constant speed with no easing at each
        // end.
        waveAnimation.setInterpolator(interpolator);
        // Puts the views into the idle layout. resetRecordState does nothing while waveView is
        // null, which is why it runs after the views are found.
        resetRecordState();
        AppMethodBeat.o(110813);
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(110814);
        // The views must be looked up before initData runs, because initData and resetRecordState
        // dereference them without checks.
        waveView = rootView.findViewById(ViewIds.voiceWave);
        micButton = rootView.findViewById(ViewIds.voiceRecordButton);
        playButton = rootView.findViewById(ViewIds.voicePlayButton);
        timeText = rootView.findViewById(ViewIds.voiceTime);
        topIcon = rootView.findViewById(ViewIds.voiceTopIcon);
        sideIconLeft = rootView.findViewById(ViewIds.voiceLeftIcon);
        hintText = rootView.findViewById(ViewIds.voiceHint);
        recordArea = rootView.findViewById(ViewIds.voiceRecordArea);
        sideIconRight = rootView.findViewById(ViewIds.voiceRightIcon);
        bottomIcon = rootView.findViewById(ViewIds.voiceBottomIcon);
        statusText = rootView.findViewById(ViewIds.voiceStatus);
        playArea = rootView.findViewById(ViewIds.voicePlayArea);
        playbackLayout = rootView.findViewById(ViewIds.voicePlaybackLayout);
        cancelText = rootView.findViewById(ViewIds.voiceCancel);
        sendText = rootView.findViewById(ViewIds.voiceSend);
        initData();

        cancelText.setOnClickListener(this::onCancelClick);
        sendText.setOnClickListener(this::onSendClick);
        playButton.setOnClickListener(this::onPlayClick);

        // The recorder is created once per fragment, with the fragment as its RecordCallback, so
        // the recorder's callbacks come back to the methods below.
        if (audioRecorder == null) {
            audioRecorder = IMService.getInstance().getAudioRecordService().createRecorder(getActivity(), RecordType.AAC, 60, this);
        }

        if (getView() != null) {
            // The method reference is stored before it is added, so onDestroyView can remove this
            // same instance.
            layoutListener = this::updatePopupPosition; // 赋值
            getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        AppMethodBeat.o(110814);
    }


    /**
     * 清除屏幕常亮并结束录音
     *
     * @param cancel 是否取消本次录音
     */
    public final void finishRecording(boolean cancel) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(cancel)}, this, false, 195, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(110822);
        if (getActivity() != null && getActivity().getWindow() != null) {
            // setFlags with 0 as the value and FLAG_KEEP_SCREEN_ON as the mask clears only that
            // flag. The screen may sleep again once recording ends.
            getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        AudioRecorder recorder = audioRecorder;
        if (recorder != null) {
            // cancel is true on destroy and abort, false when entering edit state, and equal to
            // tooShort on release.
            recorder.completeRecord(cancel);
        }
        AppMethodBeat.o(110822);
    }

    /**
     * Discards everything. It resets the views like resetRecordState and also forgets the held
     * message and its duration, leaving nothing to preview or send.
     */
    public void resetUi() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(110815);
        if (getActivity() != null && isAdded()) {
            timeText.setTextColor(getActivity().getResources().getColor(ColorRes2.voiceTextNormal));
            String timeStr2 = getActivity().getResources().getString(StringIds.voiceRecordHint);
            timeText.setText(timeStr2);
        }
        resetRecordState();
        recordFinished = false;
        durationMs = 0;
        pendingMessage = null;
        AppMethodBeat.o(110815);
    }

    public final void playRecording() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(110816);
        // A message exists only after onRecordSuccess has run in edit state. Otherwise there is
        // nothing to play, and a toast is shown.
        if (pendingMessage == null) {
            LuxToast.showText("录音文件出错，请重新录制");
            AppMethodBeat.o(110816);
            return;
        }

        if (audioListener == null) {
            // All of the listener's callbacks check that the fragment is still attached before
            // touching resources. The play icon and wave view are updated without that check,
            // because they null-check themselves.
            audioListener = new ResultListener() {
                @Override
                public void onLoaded(@Nullable ResultHolder holder, int position) {
                    if (PatchDispatcher.dispatch(new Object[]{holder, new Integer(position)}, this, false, 192, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(109543);
                    if (getActivity() != null && isAdded()) {
                        timeText.getPaint().setFakeBoldText(true);
                        // position is in milliseconds and is rounded to whole seconds. For
                        // example, 2600 gives 2.6, which rounds to 3.
                        String timeStr1 = getActivity().getResources().getString(StringIds.voicePlayingTime, Math.round(position / 1000.0f));
                        timeText.setText(timeStr1);
                    }
                    AppMethodBeat.o(109543);
                }

                @Override
                public void onComplete2(@Nullable ResultHolder holder) {
                    if (PatchDispatcher.dispatch(new Object[]{holder}, this, false, 192, 3).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(109550);
                    if (getActivity() != null && isAdded()) {
                        timeText.setTextColor(getActivity().getResources().getColor(ColorRes2.voiceTextNormal));
                        timeText.getPaint().setFakeBoldText(false);
                        String timeStr = getActivity().getResources().getString(StringIds.voiceRecordedTime, Math.round(durationMs / 1000.0f));
                        timeText.setText(timeStr);
                    }
                    if (playButton != null) {
                        playButton.setImageResource(DrawableRes2.icPlay);
                    }
                    hideWaveView();
                    AppMethodBeat.o(109550);
                }

                @Override
                public void onError2(@Nullable ResultHolder holder, @Nullable String error) {
                    if (PatchDispatcher.dispatch(new Object[]{holder, error}, this, false, 192, 1).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(109547);
                    if (getActivity() != null && isAdded()) {
                        timeText.setTextColor(getActivity().getResources().getColor(ColorRes2.voiceTextNormal));
                        timeText.getPaint().setFakeBoldText(false);
                        String timeStr = getActivity().getResources().getString(StringIds.voiceRecordedTime, Math.round(durationMs / 1000.0f));
                        timeText.setText(timeStr);
                    }
                    if (playButton != null) {
                        playButton.setImageResource(DrawableRes2.icPlay);
                    }
                    hideWaveView();
                    AppMethodBeat.o(109547);
                }

                @Override
                public void onCancel(@Nullable ResultHolder holder) {
                    if (PatchDispatcher.dispatch(new Object[]{holder}, this, false, 192, 2).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(109549);
                    if (getActivity() != null && isAdded()) {
                        timeText.setTextColor(getActivity().getResources().getColor(ColorRes2.voiceTextNormal));
                        timeText.getPaint().setFakeBoldText(false);
                        String timeStr = getActivity().getResources().getString(StringIds.voiceRecordedTime, Math.round(durationMs / 1000.0f));
                        timeText.setText(timeStr);
                    }
                    if (playButton != null) {
                        playButton.setImageResource(DrawableRes2.icPlay);
                    }
                    hideWaveView();
                    AppMethodBeat.o(109549);
                }

                @Override
                public void onStart(@Nullable ResultHolder holder) {
                    if (PatchDispatcher.dispatch(new Object[]{holder}, this, false, 192, 4).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(109552);
                    if (getActivity() != null && isAdded()) {
                        String timeStr = getActivity().getResources().getString(StringIds.voicePlayingTime, Math.round(0.0f));
                        timeText.setText(timeStr);
                        timeText.getPaint().setFakeBoldText(false);
                        timeText.setTextColor(getActivity().getResources().getColor(ColorRes2.voiceTextHighlight));
                    }
                    if (playButton != null) {
                        playButton.setImageResource(DrawableRes2.icPlaying);
                    }
                    showWaveView();
                    AppMethodBeat.o(109552);
                }
            };
        }

        IMAudioManager audioManager = IMAudioManager.INSTANCE;
        // The listener is registered again on every play, keyed by the fragment's hashCode.
        // resetRecordState unregisters it.
        audioManager.registerListener(hashCode(), audioListener);

        audioManager.play(audioManager.createAudioPlayable(new IMMessageAudio(pendingMessage)), null, true);
        AppMethodBeat.o(110816);
    }

    public final void sendRecording() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(110817);
        // The views and flags are reset before the null check, so the fragment returns to idle
        // even when the toast fires.
        resetRecordState();
        recordFinished = false;
        durationMs = 0;
        IMessage message = pendingMessage;
        if (message == null) {
            LuxToast.showText("录音文件出错，请重新录制");
            AppMethodBeat.o(110817);
            return;
        }

        sendMessage3(message);
        // Clearing the message means a second tap on send shows the error toast instead of sending
        // the same audio twice.
        pendingMessage = null;
        AppMethodBeat.o(110817);
    }

    private void onCancelClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 195, 42).isSupported) {
            return;
        }
        AppMethodBeat.i(110851);
        // Cancelling from edit state drops the held recording as well as resetting the views.
        resetUi();
        AppMethodBeat.o(110851);
    }

    private void onSendClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 195, 41).isSupported) {
            return;
        }
        AppMethodBeat.i(110850);
        sendRecording();
        AppMethodBeat.o(110850);
    }

    private void onPlayClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 195, 40).isSupported) {
            return;
        }
        AppMethodBeat.i(110849);
        playRecording();
        AppMethodBeat.o(110849);
    }

    @Override
    public void onRecordStart(File file, RecordType type) {
        if (PatchDispatcher.dispatch(new Object[]{file, type}, this, false, 195, 27).isSupported) {
            return;
        }
        AppMethodBeat.i(110836);
        // The first tick comes one second after recording starts. timerRunnable then re-posts
        // itself every second until it is removed.
        handler.postDelayed(timerRunnable, 1000);
        AppMethodBeat.o(110836);
    }

    @Override
    public void onRecordSuccess(File file, long duration, RecordType type) {
        if (PatchDispatcher.dispatch(new Object[]{file, new Long(duration), type}, this, false, 195, 29).isSupported) {
            return;
        }
        AppMethodBeat.i(110838);
        // Stops the counter as soon as the recorder reports a finished file.
        handler.removeCallbacks(timerRunnable);
        tooShort = false;
        SessionInfo sessionInfo = getSessionInfo();
        // Without session info no message can be built, so the recording is dropped after logging.
        if (sessionInfo == null) {
            Logger2.e("send message",
                    "voice action mMessageViewModel==null =" +
                            (p2pViewModel == null) +
                            ", groupViewModel==null?:" + (teamViewModel == null));
            AppMethodBeat.o(110838);
            return;
        }

        SessionTypeEnum sessionTypeEnum = this.sessionType;
        // Only one-to-one and team sessions get a voice message. Any other type is logged and the
        // file is not sent.
        if (sessionTypeEnum != SessionTypeEnum.P2P && sessionTypeEnum != SessionTypeEnum.Team) {
            Logger2.e("send message",
                    "voice action sessionTypeEnum error sessionId"
                            + getSessionId() + "sessionType:" + sessionType.getValue());
            AppMethodBeat.o(110838);
            return;
        }

        // 创建语音消息
        IMessage message = IMService.getInstance().getMessageBuilder()
                .createAudioMessage(sessionInfo, sessionType, file, duration);
        pendingMessage = message;
        // Outside edit state the message goes out at once. In edit state it is held, and the text
        // shows its length. For example, 4500 ms gives 4.5, which rounds to 5.
        if (!recordFinished) {
            sendMessage3(message);
            pendingMessage = null;
        } else {
            durationMs = duration;
            if (isAdded()) {
                timeText.getPaint().setFakeBoldText(false);
                timeText.setTextColor(getResources().getColor(ColorRes2.voiceTextNormal));
                String timeStr = getResources().getString(StringIds.voiceRecordedTime, Math.round(duration / 1000.0f));
                timeText.setText(timeStr);
            }
        }
        AppMethodBeat.o(110838);
    }

    /**
     * Ticks once per second by re-posting itself. Every path that ends or resets a recording
     * removes it, because nothing else stops the chain.
     */
    public final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (PatchDispatcher.dispatch(new Object[0], this, false, 193, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(109555);
            elapsedMs += 1000;
            updateTimeText();
            handler.postDelayed(this, 1000);
            AppMethodBeat.o(109555);
        }
    };

    public void updateTimeText() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 28).isSupported) {
            return;
        }
        AppMethodBeat.i(110837);
        if (isAdded()) {
            timeText.getPaint().setFakeBoldText(true);
            timeText.setTextColor(getResources().getColor(ColorRes2.voiceTextHighlight));
            // For example, after three ticks elapsedMs is 3000, which shows as 3.
            String timeStr = getResources().getString(StringIds.voiceRecordingTime, Math.round(elapsedMs / 1000.0f));
            timeText.setText(timeStr);
        }
        AppMethodBeat.o(110837);
    }

    @Override
    public void onRecordFail() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 31).isSupported) {
            return;
        }
        AppMethodBeat.i(110840);
        // Stops the counter and restores the hint text. The other views are left as they are.
        tooShort = false;
        handler.removeCallbacks(timerRunnable);
        if (isAdded()) {
            timeText.getPaint().setFakeBoldText(false);
            timeText.setTextColor(getResources().getColor(ColorRes2.voiceTextNormal));
            String timeStr = getResources().getString(StringIds.voiceRecordHint);
            timeText.setText(timeStr);
        }
        AppMethodBeat.o(110840);
    }

    @Override
    public void onRecordCancel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 32).isSupported) {
            return;
        }
        AppMethodBeat.i(110841);
        handler.removeCallbacks(timerRunnable);
        // The reset runs first, because it sets the hint text that the warning below must replace.
        resetRecordState();
        if (tooShort) {
            if (getActivity() != null && isAdded()) {
                timeText.getPaint().setFakeBoldText(false);
                timeText.setTextColor(LuxResourcesKt.getColor(ColorRes2.voiceTextWarning));
                String timeStr = LuxResourcesKt.getString(StringIds.voiceRecordTooShort);
                timeText.setText(timeStr);
            }
            // The too-short warning stays for one second before resetRunnable restores the hint.
            // startRecording removes this runnable if a new recording begins sooner.
            handler.postDelayed(resetRunnable, 1000);
        }
        AppMethodBeat.o(110841);
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(maxTime)}, this, false, 195, 33).isSupported) {
            return;
        }
        AppMethodBeat.i(110842);
        // Asks the recorder to end at the limit it reported, then returns the views to idle.
        audioRecorder.handleEndRecord(true, maxTime);
        resetRecordState();
        AppMethodBeat.o(110842);
    }

    @Override
    public void onAudioModeChanged(boolean audioMode) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(audioMode)}, this, false, 195, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(110826);
        // Updates the two side icons. Entering audio mode also repaints the recording time.
        updateLeftIcons(audioMode);
        if (audioMode) updateTimeText();
        AppMethodBeat.o(110826);
    }

    public void showWaveView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 26).isSupported) {
            return;
        }
        AppMethodBeat.i(110835);
        if (waveView == null) {
            AppMethodBeat.o(110835);
            return;
        }
        // The wave view is made visible only if it was GONE, then the looping animation is
        // restarted on it.
        if (waveView.getVisibility() == View.GONE) {
            waveView.setVisibility(View.VISIBLE);
        }
        Animation anim = waveAnimation;
        if (anim != null) waveView.startAnimation(anim);
        AppMethodBeat.o(110835);
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(playing)}, this, false, 195, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(110827);
        // The playing state drives the top and bottom icon group. Entering that state also
        // repaints the recording time.
        updateRightIcons(playing);
        if (playing) updateTimeText();
        AppMethodBeat.o(110827);
    }

    public void hideWaveView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 25).isSupported) {
            return;
        }
        AppMethodBeat.i(110834);
        if (waveView == null) {
            AppMethodBeat.o(110834);
            return;
        }

        if (waveView.getVisibility() == View.VISIBLE) {
            // The view is hidden and any running wave animation is stopped, so it does not keep
            // animating while off screen.
            waveView.setVisibility(View.GONE);
        }
        if (waveAnimation != null) {
            waveView.clearAnimation();
        }
        AppMethodBeat.o(110834);
    }

    public final void requestRecordPermission() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(110820);
        // Requests audio focus rather than a permission. The outcome arrives in
        // onPermissionResult.
        AudioFocusManager.requestFocus(true, this::onPermissionResult);
        AppMethodBeat.o(110820);
    }

    private void onPermissionResult(int result, String message, ActionType actionType) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(result), message, actionType}, this, false, 195, 37).isSupported) {
            return;
        }
        AppMethodBeat.i(110846);
        // 0 表示请求成功，可以开始录音
        if (result == 0) {
            // The recording views are shown and the screen is kept on before the recorder starts,
            // so the UI is ready when onRecordStart posts the first tick.
            startRecording();
            if (getActivity() != null && getActivity().getWindow() != null) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                );
            }
            audioRecorder.startRecord();
        } else {
            // When audio focus is refused, a dialog is shown and the fragment returns fully to
            // idle.
            MediaHelper.showDefaultDialog();
            resetUi();
        }
        AppMethodBeat.o(110846);
    }

    @Override
    public void onRecordPrepared() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(110824);
        tooShort = false;
        // Enters edit state: the mic is swapped for the play button, the gesture controls are
        // hidden, and the playback bar with cancel and send is shown.
        micButton.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(DrawableRes2.icPlay);
        hideWaveView();
        setControlsVisible(false, true);
        playbackLayout.setVisibility(View.VISIBLE);
        // Must be true before finishRecording(false), because onRecordSuccess reads this flag to
        // decide between sending and holding the message.
        recordFinished = true;
        finishRecording(false);
        // The popup catches the back key while in edit state. See popupListener.
        showPopup();
        AppMethodBeat.o(110824);
    }

    @Override
    public void onRecordAbort() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 19).isSupported) {
            return;
        }
        AppMethodBeat.i(110828);
        tooShort = false;
        // An aborted gesture cancels the recording and restores the normal mic icon, leaving the
        // other views as they are.
        finishRecording(true);
        micButton.setImageResource(DrawableRes2.icRecordNormal);
        micButton.setVisibility(View.VISIBLE);
        AppMethodBeat.o(110828);
    }

    @Override
    public void onRecordRelease(long duration) {
        if (PatchDispatcher.dispatch(new Object[]{new Long(duration)}, this, false, 195, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(110821);
        setControlsVisible(false, true);
        // 不足 1 秒的录音视为过短并取消
        tooShort = duration < 1000L;
        finishRecording(tooShort);
        resetRecordState();
        AppMethodBeat.o(110821);
    }

    public final void updatePopupPosition() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 36).isSupported) {
            return;
        }
        AppMethodBeat.i(110845);
        // Called on every global layout. It moves a showing popup to the fragment view's current
        // top edge on screen, so the popup follows layout changes such as the keyboard.
        if (popupWindow != null && popupWindow.isShowing() && getView() != null) {
            int[] location = new int[2];
            getView().getLocationOnScreen(location);
            popupWindow.updatePosition(location[1]);
        }
        AppMethodBeat.o(110845);
    }

    public final void showPopup() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 34).isSupported) {
            return;
        }
        AppMethodBeat.i(110843);
        // No popup is shown once the fragment is detached or has no view or activity. An
        // already-showing popup is left in place.
        if (!isAdded() || getView() == null || getActivity() == null) {
            AppMethodBeat.o(110843);
            return;
        }
        int[] location = new int[2];
        getView().getLocationOnScreen(location);
        if (popupWindow != null && popupWindow.isShowing()) {
            AppMethodBeat.o(110843);
            return;
        }
        if (popupWindow == null) {
            popupWindow = new VoicePopupWindow(getActivity());
            popupWindow.setListener(popupListener);
        }
        // The popup is placed by the y coordinate of the fragment view's top edge on screen.
        popupWindow.show(location[1]);
        AppMethodBeat.o(110843);
    }

    public final VoicePopupWindow.Listener popupListener = new VoicePopupWindow.Listener() {
        @Override
        public boolean onBackPressed() {
            // Outside the dispatch path, both branches return true, so the back key is always
            // consumed while the popup has focus.
            PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 194, 0);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            AppMethodBeat.i(109558);
            VoicePopupWindow popupWindow1 = popupWindow;
            if (popupWindow1 != null && popupWindow1.isShowing() && timeText != null) {
                // While the popup is showing, back acts like cancel and discards the held
                // recording.
                resetUi();
                AppMethodBeat.o(109558);
                return true; // 阻止 Activity 执行默认返回
            }
            AppMethodBeat.o(109558);
            return true;
        }
    };


    @Override
    public void onRecordPressed() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(110818);
        // A press is ignored once the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            AppMethodBeat.o(110818);
            return;
        }
        micButton.setImageResource(DrawableRes2.icRecordPressed);
        // The pressed mic icon appears right away. Recording continues only from
        // onAudioPermission, when the permission is granted.
        register(PermissionRequester.INSTANCE
                .requestRecordAudioPermissionWithResult(getActivity(), "bxNormal",
                        (aBoolean, aBoolean2) -> onAudioPermission(aBoolean, aBoolean2)
                )
        );
        AppMethodBeat.o(110818);
    }

    /**
     * 开始录音流程
     */
    public void startRecordFlow() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(110819);
        if (getActivity() == null || getActivity().isFinishing()) {
            AppMethodBeat.o(110819);
            return;
        }
        // The storage permission is checked before audio focus is requested. Without it, the
        // storage request runs and recording does not start from this call.
        if (StoragePermissionHelper.hasStoragePermission()) {
            requestRecordPermission();
        } else {
            PermissionRequester.INSTANCE.requestStoragePermission(getActivity(), "bxNormal",
                    aBoolean -> onStoragePermission(aBoolean)
            );
        }
        AppMethodBeat.o(110819);
    }

    @Override
    public void onRecordReady() {}

    private Unit onAudioPermission(Boolean granted, Boolean showHint) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{granted, showHint}, this, false, 195, 39);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        AppMethodBeat.i(110848);
        // When granted, the flow continues with the storage check and audio focus. When denied, a
        // hint toast is shown only if showHint is true, and the views are reset.
        if (granted) startRecordFlow();
        else {
            if (showHint) LuxToast.showText("请先开启录音权限");
            resetUi();
        }
        AppMethodBeat.o(110848);
        return null;
    }

    private Unit onStoragePermission(Boolean granted) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{granted}, this, false, 195, 38);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        AppMethodBeat.i(110847);
        // Either outcome resets the views. The toast appears only when storage is denied and the
        // rationale should be shown.
        resetUi();
        if (!granted &&
                PermissionRequester.INSTANCE.shouldShowRationale(
                        getActivity(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            LuxToast.showText("请开启文件存储和访问权限");
        }
        AppMethodBeat.o(110847);
        return null;
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 20).isSupported) {
            return;
        }
        AppMethodBeat.i(110829);
        // Removes a pending too-short reset, which would otherwise wipe the new recording's UI one
        // second later.
        handler.removeCallbacks(resetRunnable);
        showWaveView();
        // Shows 0 seconds, because elapsedMs was zeroed by the last reset.
        updateTimeText();
        setControlsVisible(true, true);
        AppMethodBeat.o(110829);
    }


    /**
     * 重置录音状态
     */
    public void resetRecordState() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(110825);
        // Does nothing before initView has bound the views, which lets it be called safely from
        // early paths.
        if (waveView == null) {
            AppMethodBeat.o(110825);
            return;
        }

        if (waveView.getVisibility() == View.VISIBLE) {
            waveView.setVisibility(View.GONE);
        }
        handler.removeCallbacks(resetRunnable);
        handler.removeCallbacks(timerRunnable);
        elapsedMs = 0;
        if (getActivity() != null && isAdded()) {
            timeText.setTextColor(getResources().getColor(ColorRes2.voiceTextNormal));
            timeText.getPaint().setFakeBoldText(false);
            String timeStr = getActivity().getResources().getString(StringIds.voiceRecordHint);
            timeText.setText(timeStr);
        }
        // Returns to the idle layout: mic visible with its normal icon, play button and playback
        // bar hidden, gesture controls invisible, popup dismissed.
        playbackLayout.setVisibility(View.GONE);
        micButton.setVisibility(View.VISIBLE);
        micButton.setImageResource(DrawableRes2.icRecordNormal);
        playButton.setVisibility(View.GONE);
        hideWaveView();
        setControlsVisible(false, true);
        dismissPopup();

        IMAudioManager audioManager = IMAudioManager.INSTANCE;
        // Also stops any preview playback and releases audio focus. pendingMessage is left
        // untouched; only resetUi and sendRecording clear it.
        audioManager.unregisterListener(audioListener);
        audioManager.stopPlayback();
        AudioFocusManager.releaseFocus();
        AppMethodBeat.o(110825);
    }

    public final void dismissPopup() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 195, 35).isSupported) {
            return;
        }
        AppMethodBeat.i(110844);
        // Only dismisses the popup. The instance is kept, so showPopup can reuse it.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        AppMethodBeat.o(110844);
    }

    /**
     * Hands the message to the inherited sendMessage.
     */
    public final void sendMessage3(IMessage message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 195, 30).isSupported) {
            return;
        }
        AppMethodBeat.i(110839);
        sendMessage(message);
        AppMethodBeat.o(110839);
    }

    public final void setControlsVisible(boolean visible, boolean animate) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(visible), new Boolean(animate)}, this, false, 195, 21).isSupported) {
            return;
        }
        AppMethodBeat.i(110830);
        // INVISIBLE rather than GONE keeps the controls' layout space, so the mic button does not
        // shift when they toggle.
        topIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        sideIconLeft.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        sideIconRight.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        hintText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        statusText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        bottomIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        // animate is passed through as the active state of both icon groups. Every call shown
        // passes true, so both groups show their on images at normal scale.
        updateRightIcons(animate);
        updateLeftIcons(animate);

        // Hiding clears both pulse guards, so the next inactive state can pulse again.
        if (!visible) {
            rightAnimating = false;
            bottomAnimating = false;
        }
        AppMethodBeat.o(110830);
    }

    public void updateRightIcons(boolean active) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(active)}, this, false, 195, 22).isSupported) {
            return;
        }
        AppMethodBeat.i(110831);
        // Active shows the on images at normal scale. The first inactive call after that shows the
        // off images and starts a single pulse on bottomIcon.
        bottomIcon.setImageResource(active ? DrawableRes2.icBottomOn : DrawableRes2.icBottomOff);
        topIcon.setImageResource(active ? DrawableRes2.icTopOn : DrawableRes2.icTopOff);

        if (active) {
            bottomAnimating = false;
            animatePulse(bottomIcon, true);
        } else if (!bottomAnimating) {
            bottomAnimating = true;
            animatePulse(bottomIcon, false);
        }
        AppMethodBeat.o(110831);
    }

    public void updateLeftIcons(boolean active) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(active)}, this, false, 195, 23).isSupported) {
            return;
        }
        AppMethodBeat.i(110832);
        // Same rule as updateRightIcons, applied to the left and right side icons, with the pulse
        // on sideIconRight.
        sideIconLeft.setImageResource(active ? DrawableRes2.icLeftOn : DrawableRes2.icLeftOff);
        sideIconRight.setImageResource(active ? DrawableRes2.icRightOn : DrawableRes2.icRightOff);

        if (active) {
            rightAnimating = false;
            animatePulse(sideIconRight, true);
        } else if (!rightAnimating) {
            rightAnimating = true;
            animatePulse(sideIconRight, false);
        }
        AppMethodBeat.o(110832);
    }

    public final void animatePulse(View target, boolean reset) {
        if (PatchDispatcher.dispatch(new Object[]{target, new Boolean(reset)}, this, false, 195, 24).isSupported) {
            return;
        }
        AppMethodBeat.i(110833);
        if (target == null) {
            AppMethodBeat.o(110833);
            return;
        }

        // reset snaps the scale straight back to 1 without starting an animator.
        if (reset) {
            target.setScaleX(1f);
            target.setScaleY(1f);
            AppMethodBeat.o(110833);
            return;
        }

        // One pulse grows the view to 1.3 times its size halfway through and returns it to 1, over
        // the animator's default duration.
        Keyframe pulseStart = Keyframe.ofFloat(0f, 1f);
        Keyframe pulsePeak = Keyframe.ofFloat(0.5f, 1.3f);
        Keyframe pulseEnd = Keyframe.ofFloat(1f, 1f);

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe("scaleX", pulseStart, pulsePeak, pulseEnd);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe("scaleY", pulseStart, pulsePeak, pulseEnd);
        ObjectAnimator.ofPropertyValuesHolder(target, pvhX, pvhY).start();
        AppMethodBeat.o(110833);
    }
}
