package conversation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** The chat session a screen shows: its account and type, the screen, and the screen's callbacks. */
public class SessionHelper {
    public final Fragment fragment;
    public final FragmentActivity activity;
    public String account;
    public final SessionTypeEnum sessionType;
    public final SessionCallbacks proxy;

    public SessionHelper(Fragment fragment, String account, SessionTypeEnum sessionType, SessionCallbacks proxy) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
