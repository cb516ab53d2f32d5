/*
 * Chat session screen that builds a message list and an input panel once AppUtils2 reports ready,
 * appends incoming messages, and sends outgoing ones through MessageService. onCreateView inflates
 * rootView, and onActivityCreated reads the arguments and then runs loginCallback at once or
 * defers it to the ready listener. onResume registers the audio listener and the proximity sensor
 * and makes this chat the current session. onPause stops audio, unregisters both and replaces the
 * session. During voice playback, the audio listener and ProximityListener share overlayView and
 * the window flags to cover the screen.
 */
package im.session.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nim.uikit.session.a_2;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.f.a.e.o_2;

import java.util.List;

import app.evaluate.EvaluateHelper;
import app.res4.AppUtils2;
import app.res4.IdRes2;
import app.res4.IdUtils;
import app.res4.LayoutRes2;
import app.res4.StringIds;
import app.session2.ServiceFacade;
import app.ui.session.InputPanelPresenter;
import audio.player.AudioMessage;
import voice.AudioPlayer;
import sdk.AppContext;
import conversation.SessionCallbacks;
import conversation.SessionHelper;
import message.MessageObserver;
import message.MessageService;
import session.chat.ChatSessionView;
import ui.fragment.BaseFragment;

public class SessionFragment extends BaseFragment implements conversation.SessionCallbacks {

    /**
     * Registers the message observer and sets this fragment as the EvaluateHelper listener;
     * loginCallback calls it.
     */
    public static void enableObservers(final SessionFragment fragment) {
        AppMethodBeat.i(88044);
        fragment.registerObservers(true);
        AppMethodBeat.o(88044);
    }

    /**
     * The first call builds the list and the panel on rootView, so onCreateView must have run;
     * later calls only rebind them to the current presenter.
     */
    public static void initPanels(final SessionFragment fragment) {
        AppMethodBeat.i(88045);
        if (fragment.messageList == null) {
            fragment.messageList = new ChatSessionView(fragment.presenter, fragment.rootView);
        } else {
            fragment.messageList.resetSession(fragment.presenter);
        }
        if (fragment.inputPanel == null) {
            fragment.inputPanel = new InputPanelPresenter(fragment.presenter, fragment.rootView, fragment.customization);
        } else {
            fragment.inputPanel.resetSession(fragment.presenter);
        }
        // Without customization, the cover image gets null and 0 and the input panel gets 0.
        if (fragment.customization != null) {
            fragment.inputPanel.setCustomization(fragment.customization.c);
            fragment.messageList.loadCoverImage(fragment.customization.a, fragment.customization.b);
        } else {
            fragment.messageList.loadCoverImage(null, 0);
            fragment.inputPanel.setCustomization(0);
        }
        AppMethodBeat.o(88045);
    }

    /**
     * Called when the proximity sensor reports near while audio plays.
     */
    public static void showOverlay(SessionFragment fragment) {
        AppMethodBeat.i(88047);
        // Without an activity nothing happens, so the overlay is not shown after detach.
        if (fragment.getActivity() != null) {
            // Touches from the cheek are ignored and the screen goes fullscreen while the phone is
            // at the ear.
            fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES, WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES);
            fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The overlay is inflated into the decor view once and reused on later calls.
            if (fragment.overlayView == null) {
                View.inflate(fragment.getActivity(), LayoutRes2.overlayLayout, (ViewGroup) fragment.getActivity().getWindow().getDecorView());
                fragment.overlayView = fragment.getActivity().findViewById(IdRes2.overlay);
            }
            fragment.overlayView.setVisibility(View.VISIBLE);
            // Volume keys adjust the call stream only in earpiece mode and when no call is active.
            if (!IdUtils.isInCall() && AudioPlayer.getInstance().isEarpieceMode()) {
                fragment.getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            }
        }
        AppMethodBeat.o(88047);
    }

    public static void hideOverlay(SessionFragment fragment) {
        AppMethodBeat.i(88049);
        // Stops early when there is no activity, the overlay was never inflated, or it is already
        // gone, so this method is harmless from onStop and far readings.
        if (fragment.getActivity() == null || fragment.overlayView == null || fragment.overlayView.getVisibility() == View.GONE) {
            AppMethodBeat.o(88049);
            return;
        }
        // The scroll position is read before the window leaves fullscreen, so the list can be
        // returned to the bottom after the layout changes.
        boolean atBottom = fragment.messageList.isAtBottom();
        // setFlags with value 0 and this mask clears the cheek-press flag.
        fragment.getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES);
        fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        if (fragment.overlayView != null) {
            fragment.overlayView.setVisibility(View.GONE);
        }
        if (atBottom) {
            fragment.messageList.jumpToBottom();
        }
        // In speaker mode, volume keys return to the music stream and a tip tells the user about
        // the switch.
        if (!IdUtils.isInCall() && AudioPlayer.getInstance().isSpeakerMode()) {
            fragment.getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            fragment.messageList.showTip(StringIds.speakerSwitchTip);
        }
        AppMethodBeat.o(88049);
    }
    public TextView linkTextView;
    /**
     * Runs when login is ready: it registers observers and builds the panels. It sets the current
     * session only while resumed, because onResume does that itself when it runs after readiness.
     */
    public AppUtils2.Listener loginCallback = new AppUtils2.Listener() {
        @Override
        public void onChanged() {
            AppMethodBeat.i(87975);
            SessionFragment.enableObservers(SessionFragment.this);
            SessionFragment.initPanels(SessionFragment.this);
            if (SessionFragment.this.isResumed()) ServiceFacade.getService(MessageService.class).setSession(SessionFragment.this.account, SessionFragment.this.sessionType);
            AppMethodBeat.o(87975);
        }
    };
    /**
     * The screen stays on while a voice message plays and is released, together with the overlay,
     * when it stops.
     */
    public audio.player.BaseAudioPlayer.AudioStateListener screenFlagListener = new audio.player.BaseAudioPlayer.AudioStateListener() {
        @Override
        public void onStart(AudioMessage message) {
            AppMethodBeat.i(87982);
            // Keeps the screen on from the start of playback.
            SessionFragment.this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (AudioPlayer.getInstance().getPlayState() == 0) {
                SessionFragment.this.messageList.showTip(StringIds.playStartTip);
            }
            AppMethodBeat.o(87982);
        }

        @Override
        public void onStop(AudioMessage message) {
            AppMethodBeat.i(87985);
            // setFlags with value 0 clears keep-screen-on, and the overlay is hidden so the chat
            // is not left covered after playback.
            SessionFragment.this.getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            SessionFragment.hideOverlay(SessionFragment.this);
            AppMethodBeat.o(87985);
        }
    };
    public a_2 customization;
    public String account;
    public View rootView;
    public ChatSessionView messageList;
    public InputPanelPresenter inputPanel;
    public View overlayView;
    public SessionTypeEnum sessionType;
    /**
     * These three sensor fields are created together on the first onResume and reused;
     * proximitySensor is null on devices without one, and registration is then skipped.
     */
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public SensorEventListener proximityListener;
    public SessionHelper presenter;
    /**
     * 监听收到新消息的到来
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            AppMethodBeat.i(87993);
            // Null or empty batches are dropped; other batches are appended to the list and then
            // passed to the subclass hook.
            if (messages != null && !messages.isEmpty()) {
                messageList.appendMessages(messages);
                onMessagesReceived(messages);
            }
            AppMethodBeat.o(87993);
        }
    };

    public final void resetMessageList() {
        AppMethodBeat.i(88037);
        messageList.resetSession(presenter);
        AppMethodBeat.o(88037);
    }

    /**
     * Updates the fragment, the presenter and the service's current session together, so the
     * presenter must already exist from onActivityCreated.
     */
    public final void setAccount(String account) {
        AppMethodBeat.i(88033);
        this.account = account;
        presenter.account = account;
        ServiceFacade.getService(MessageService.class).setSession(account, sessionType);
        AppMethodBeat.o(88033);
    }

    /**
     * 注册或注销消息通知观察者
     */
    public final void registerObservers(boolean register) {
        AppMethodBeat.i(88039);
        // The same observer instance is passed for registering and unregistering, so the service
        // can match the pair.
        ServiceFacade.getService(MessageObserver.class).observeMessages(messageObserver, register);
        // Unregistering clears the EvaluateHelper listener only while it still refers to this
        // fragment.
        if (register) {
            EvaluateHelper.setListener(this);
        } else if (EvaluateHelper.getListener() == this) {
            EvaluateHelper.setListener(null);
        }
        AppMethodBeat.o(88039);
    }

    public final void unregisterSensor() {
        AppMethodBeat.i(88038);
        // Any of the three may be null when onResume never ran or the device has no proximity
        // sensor.
        if (proximitySensor != null && sensorManager != null && proximityListener != null) {
            sensorManager.unregisterListener(proximityListener);
        }
        AppMethodBeat.o(88038);
    }

    /**
     * Subclass hook, a no-op here, called after each non-empty batch has been appended.
     */
    public void onMessagesReceived(List<IMMessage> messages) {
    }

    @Override
    public void onHideInput() {
        AppMethodBeat.i(88041);
        inputPanel.onHideInput();
        AppMethodBeat.o(88041);
    }

    public SessionFragment() {
        AppMethodBeat.i(88008);
        AppMethodBeat.o(88008);
    }

    @Override
    public boolean isInputAllowed() {
        AppMethodBeat.i(88042);
        // Input is allowed exactly when the input panel is not locked.
        boolean z = !inputPanel.isInputLocked();
        AppMethodBeat.o(88042);
        return z;
    }

    @Override
    public boolean sendMessage(IMMessage message, boolean z) {
        AppMethodBeat.i(88040);
        // canSend returns true here, so only a subclass override can stop the send; a refused send
        // returns false without reaching the service.
        if (!canSend(true)) {
            AppMethodBeat.o(88040);
            return false;
        }
        ServiceFacade.getService(MessageService.class).sendMessage(message, z, true);
        // The message is added to the local list only when z is false.
        if (!z) {
            messageList.addMessage(message);
        }
        AppMethodBeat.o(88040);
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AppMethodBeat.i(88010);
        super.onActivityCreated(savedInstanceState);
        // rootView comes from onCreateView, and getArguments must be non-null here.
        linkTextView = rootView.findViewById(IdRes2.linkText);
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        account = getArguments().getString("account");
        // The account falls back from the argument to the current account, then to
        // EvaluateHelper's session id when login info exists. For example, a missing "account"
        // argument and an empty current account with login info give the session id.
        if (TextUtils.isEmpty(account)) {
            account = IdUtils.getCurrentAccount();
        }
        if (TextUtils.isEmpty(account) && AppContext.getLoginInfo() != null) {
            account = EvaluateHelper.getCurrentSessionId();
        }
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        customization = (a_2) getArguments().getSerializable("customization");
        // The presenter must exist before loginCallback runs, because initPanels passes it to both
        // panels.
        presenter = new SessionHelper(this,account,sessionType,this);
        if (AppUtils2.isReady()) {
            loginCallback.onChanged();
        } else {
            // The pending listener is removed in onDestroy.
            AppUtils2.addListener(loginCallback);
        }
        AppMethodBeat.o(88010);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(88043);
        super.onActivityResult(requestCode, resultCode, data);
        // Both panels must already be built; they exist only after loginCallback has run.
        inputPanel.onActivityResult(requestCode, resultCode, data);
        messageList.onActivityResult(requestCode, resultCode, data);
        AppMethodBeat.o(88043);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(88032);
        super.onConfigurationChanged(newConfig);
        // A configuration change can arrive before login readiness has built the panel.
        if (inputPanel != null) {
            inputPanel.onConfigurationChanged();
        }
        AppMethodBeat.o(88032);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppMethodBeat.i(88009);
        rootView = inflater.inflate(LayoutRes2.sessionLayout, container, false);
        AppMethodBeat.o(88009);
        return rootView;
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(88016);
        if (messageList != null) {
            messageList.detach();
        }
        unregisterSensor();
        // Observers were registered only by loginCallback, which runs only after readiness, so
        // they are unregistered under the same condition.
        if (AppUtils2.isReady()) {
            registerObservers(false);
        }
        // Removing the listener stops a deferred loginCallback from firing after destroy.
        AppUtils2.removeListener(loginCallback);
        super.onDestroy();
        AppMethodBeat.o(88016);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(88015);
        super.onPause();
        if (inputPanel != null) {
            inputPanel.onPause();
        }
        if (messageList != null) {
            messageList.pause();
        }
        // Playback is stopped and the listener removed, so later audio events no longer touch this
        // window's flags.
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().removeListener(screenFlagListener);
        unregisterSensor();
        if (AppUtils2.isReady()) {
            // While paused, the current session becomes CLIENT_STATE with SessionTypeEnum.None;
            // onResume restores the account.
            ServiceFacade.getService(MessageService.class).setSession(MessageService.CLIENT_STATE, SessionTypeEnum.None);
        }
        AppMethodBeat.o(88015);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(88013);
        super.onResume();
        if (messageList != null) {
            // The adapter is refreshed before the list resumes, so changes made while paused are
            // shown.
            messageList.notifyAdapterChanged();
        }
        if (inputPanel != null) {
            inputPanel.onResume();
        }
        if (messageList != null) {
            messageList.resume();
        }
        AudioPlayer.getInstance().addListener(screenFlagListener);
        // Sensor objects are looked up once; later resumes only register again.
        if (sensorManager == null) {
            sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            proximityListener = new ProximityListener(this);
        }
        if (!(proximitySensor == null || sensorManager == null || proximityListener == null)) {
            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Volume keys follow the call stream during a call and the music stream otherwise.
        getActivity().setVolumeControlStream(IdUtils.isInCall() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        if (AppUtils2.isReady()) {
            ServiceFacade.getService(MessageService.class).setSession(account, sessionType);
            // An evaluation notification is sent only when user info for the account exists, its
            // extension is "1", and the account has no unread messages.
            if (!(AppUtils2.getUserInfoService().getUserInfo(presenter.account) == null || !"1".equals(AppUtils2.getUserInfoService().getUserInfo(presenter.account).getExtension()) || AppUtils2.getUserInfoService().getUnreadCount(account) != 0)) {
                o_2 msg = new o_2();
                // The notification carries the account's last message time as a string.
                msg.a(String.valueOf(AppUtils2.getUserInfoService().getLastMessageTime(account)));
                EvaluateHelper.sendEvaluateNotification(msg, account, true);
            }
        }
        AppMethodBeat.o(88013);
    }

    @Override
    public boolean canSend(boolean isChatMessage) {
        return true;
    }
}
