package voice;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.res4.IdUtils;
import app.session2.ServiceFacade;
import com.velvatra.environment.EnvironmentService;
import message.MessageService;
import ui.adapter.MultiTypeAdapter;

/** Plays the customer-service chat's voice messages, through the earpiece or the speaker. */
public final class AudioPlayer extends audio.player.BaseAudioPlayer<IMMessage> {
    private static AudioPlayer instance;
    private int stream;

    private AudioPlayer() {
        super(EnvironmentService.getInstance().getContext());
    }

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public boolean isEarpieceMode() {
        return IdUtils.isEarphoneMode();
    }

    public boolean isSpeakerMode() {
        return !IdUtils.isEarphoneMode();
    }

    public boolean isPlaying() {
        return isActive();
    }

    /** 0 idle, 1 preparing, 2 playing. */
    public int getPlayState() {
        return state;
    }

    public IMMessage getCurrentMessage() {
        return isActive() && currentMessage instanceof PlayEvent ? ((PlayEvent) currentMessage).getMessage() : null;
    }

    public void playMessage(IMMessage message, int stream) {
        this.stream = stream;
        // play's second argument is the start position; the stream goes to the new player, which
        // prepares only once play's posted seek runs.
        if (play(new PlayEvent(message), 0, false, 0)) {
            player.setStreamType(stream);
        }
    }

    /** A played incoming voice message counts as read. */
    public void playAudio(boolean markRead, MultiTypeAdapter adapter, IMMessage message) {
        if (markRead && message.getDirect() == MsgDirectionEnum.In && message.getStatus() != MsgStatusEnum.read) {
            message.setStatus(MsgStatusEnum.read);
            ServiceFacade.getService(MessageService.class).updateMessageStatus(message, false);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
