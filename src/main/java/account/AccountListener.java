/*
 * Singleton that reacts to account events and app lifecycle events once register has added it to
 * both AccountService and AppLifecycleManager; before that call it receives nothing. On login it
 * marks the user as logged in and routes to the main entry page. On logout it finishes every
 * activity the lifecycle manager tracks and then clears the stored account. The lifecycle
 * callbacks and onUpdated are left empty.
 */
package account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import account3.AccountStateListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.IAccountService;
import com.velvatra.accountservice.LoginType;

import lifecycle.AppLifecycleManager;

import app.user2.UserManager;

public class AccountListener implements AccountStateListener, AppLifecycleManager.AppLifecycleListener {
    public static final AccountListener INSTANCE;

    static {
        AppMethodBeat.i(105);
        // Built eagerly in the static initializer, so the same instance is the one registered with
        // both services.
        INSTANCE = new AccountListener();
        AppMethodBeat.o(105);
    }

    /**
     * Adds the one shared instance to both services; calling it twice would register it twice.
     */
    public static void register(Application application) {
        AppMethodBeat.i(101);
        AccountService.getInstance().addAccountListener(INSTANCE);
        AppLifecycleManager.getInstance().addListener(INSTANCE);
        AppMethodBeat.o(101);
    }

    @Override // lifecycle.AppLifecycleManager.AppLifecycleListener
    public void onBackground() {
    }

    @Override // lifecycle.AppLifecycleManager.AppLifecycleListener
    public void onExit() {
    }

    @Override // lifecycle.AppLifecycleManager.AppLifecycleListener
    public void onForeground() {
    }

    @Override // account3.AccountStateListener
    public void onLogin(IAccountService iAccountService, LoginType loginType) {
        AppMethodBeat.i(103);
        UserManager.getInstance().setLogin(true);
        // ARouter's navigation() with no context starts the page from a non-activity context, and
        // Android requires FLAG_ACTIVITY_NEW_TASK there; SINGLE_TOP keeps an already-top main
        // entry from being stacked again.
        ARouter.getInstance().build("/main/entry").greenChannel().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
        AppMethodBeat.o(103);
    }

    @Override // account3.AccountStateListener
    public void onLogout(IAccountService iAccountService) {
        AppMethodBeat.i(104);
        // Activities are finished first and the account is cleared after, so no open screen keeps
        // running once the account has gone.
        for (Activity activity : AppLifecycleManager.getInstance().getActivities()) {
            activity.finish();
        }
        AccountService.getInstance().clearAccount();
        AppMethodBeat.o(104);
    }

    @Override // account3.AccountStateListener
    public void onUpdated(IAccountService iAccountService) {
    }
}
