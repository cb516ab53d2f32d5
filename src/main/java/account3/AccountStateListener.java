/*
 * Callbacks for account session changes (login with its login type, logout, and updates), each
 * marked to be invoked on the UI thread.
 */
package account3;

import androidx.annotation.UiThread;

import com.velvatra.accountservice.IAccountService;
import com.velvatra.accountservice.LoginType;

public interface AccountStateListener {
    @UiThread
    void onLogin(IAccountService account, LoginType loginType);
    @UiThread
    void onLogout(IAccountService account);
    @UiThread
    void onUpdated(IAccountService account);
}
