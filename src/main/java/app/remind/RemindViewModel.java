package app.remind;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bx.baseim.util.IMSettingsManager;
import com.velvatra.imservice.constant.SessionTypeEnum;

import android.text.TextUtils;

import common.UnreadHelper;
import settings.RequestResult;
import settings.SettingsListener;

/**
 * A session's notice (remind) switch and the unread badge of a screen showing it: the switch is
 * the session's do-not-disturb setting turned round (IMSettingsManager), and each change of it
 * for this session comes back as a RequestResult.
 */
public class RemindViewModel extends AndroidViewModel {

    private final MutableLiveData<Integer> badgeCount = new MutableLiveData<>();
    private final MutableLiveData<RequestResult> settingResult = new MutableLiveData<>();
    private String sessionId;

    private final SettingsListener settingsListener = result -> {
        if (TextUtils.equals(result.getSessionId(), sessionId)) {
            settingResult.postValue(result);
        }
    };

    private final UnreadHelper.UnreadListener unreadListener = badgeCount::postValue;

    public RemindViewModel(@NonNull Application application) {
        super(application);
        IMSettingsManager.addObserver(settingsListener);
        UnreadHelper.getInstance().addListener(unreadListener);
        UnreadHelper.getInstance().refresh();
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public MutableLiveData<Integer> getBadgeCount() {
        return badgeCount;
    }

    public MutableLiveData<RequestResult> getSettingResult() {
        return settingResult;
    }

    /** Turns the session's notices on (enable) or off. */
    public void setNoticeEnable(boolean enable, SessionTypeEnum sessionType) {
        if (sessionId != null) {
            IMSettingsManager.updateSessionSetting(sessionId, sessionType, enable);
        }
    }

    /** The same for a one-to-one session. */
    public void updateNoticeSetting(boolean enable) {
        setNoticeEnable(enable, SessionTypeEnum.P2P);
    }

    @Override
    protected void onCleared() {
        IMSettingsManager.removeObserver(settingsListener);
        UnreadHelper.getInstance().removeListener(unreadListener);
        super.onCleared();
    }
}
