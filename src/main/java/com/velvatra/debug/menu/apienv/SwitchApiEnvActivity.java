/*
 * Lets the user pick one of three API environments, then restarts the app to use it. Each button
 * in onCreate is wired to a select method that passes one ApiEnv value to applyApiEnv. applyApiEnv
 * stores the choice under key_api_env, logs out any signed-in account and schedules restartApp one
 * second later. The preference is written first, ahead of both logout and restart.
 */
package com.velvatra.debug.menu.apienv;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.accountservice.AccountService;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.debug.config.ApiEnv;

import apprestart.AppRestarter;
import debugprefs.DebugPrefs;
import debugres.LayoutRes;
import debugres.ResId;

@Route(path = "/debug/menu/apienv")
public class SwitchApiEnvActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3503, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(4982);
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_switch_api_env);

        // The three buttons differ only in the ApiEnv constant they send. Adding an environment
        // needs a new button id, a select method and a listener line here.
        findViewById(ResId.btn_dev).setOnClickListener((v) -> this.selectDevEnv(v));
        findViewById(ResId.btn_uat).setOnClickListener((v) -> this.selectUatEnv(v));
        findViewById(ResId.btn_pro).setOnClickListener((v) -> this.selectProEnv(v));

        AppMethodBeat.o(4982);
    }

    private void selectDevEnv(View devBtn) {
        if (PatchDispatcher.dispatch(new Object[]{devBtn}, this, false, 3503, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(4990);
        this.applyApiEnv(ApiEnv.DEV.getValue());
        AppMethodBeat.o(4990);
    }

    private void selectUatEnv(View uatBtn) {
        if (PatchDispatcher.dispatch(new Object[]{uatBtn}, this, false, 3503, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(4989);
        this.applyApiEnv(ApiEnv.UAT.getValue());
        AppMethodBeat.o(4989);
    }

    private void selectProEnv(View proBtn) {
        if (PatchDispatcher.dispatch(new Object[]{proBtn}, this, false, 3503, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(4988);
        this.applyApiEnv(ApiEnv.PRO.getValue());
        AppMethodBeat.o(4988);
    }

    private void restartApp() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3503, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(4985);
        AppRestarter.restart(this);
        AppMethodBeat.o(4985);
    }

    public final void applyApiEnv(String apiEnv) {
        if (PatchDispatcher.dispatch(new Object[]{apiEnv}, this, false, 3503, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(4984);
        DebugPrefs.put("key_api_env", apiEnv);

        boolean loggedIn = AccountService.getInstance().isLogin();
        if (loggedIn) {
            // Logout runs only when isLogin reports a session, so a logged-out user goes straight
            // to the delayed restart.
            AccountService.getInstance().logout();
        }

        // Restart a second later so the new environment is picked up
        new Handler().postDelayed(() -> {
            this.restartApp();
        }, 1000);

        AppMethodBeat.o(4984);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3503, 6).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
