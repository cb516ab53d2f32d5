package im.session.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.res4.StringIds;

/**
 * The customer-service chat ("/customerService/startChat": the session list's customer-service row,
 * its notifications, the system tip's link): the consult session fragment of the customer-service
 * session type. No account is passed, so the fragment takes the current consult's, else the default
 * shop's ("-1").
 */
@Route(path = "/customerService/startChat")
public class ServiceMessageActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringIds.chatTitle);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.custom);
        setContentView(container);
        if (savedInstanceState == null) {
            SessionFragment fragment = new SessionFragment();
            Bundle args = new Bundle();
            args.putSerializable("type", SessionTypeEnum.Ysf);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commit();
        }
    }
}
