/*
 * A routed screen that finishes itself in onCreate without setting any content view, so opening
 * its route shows nothing.
 */
package com.velvatra.debug.menu.webview;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

/**
 * 该页面打开后立即关闭
 */
@Route(path = "/debug/menu/webview")
public class WebViewDebugActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3520, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(7829);
        super.onCreate(savedInstanceState);
        // Because finish is called inside onCreate, the system moves the activity straight to
        // onDestroy without onStart or onResume.
        finish();
        AppMethodBeat.o(7829);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{hasFocus}, this, false, 3520, 1).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
