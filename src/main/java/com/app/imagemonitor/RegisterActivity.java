/*
 * An activity with no visible screen, reached by the /monitor/register route. It switches
 * ImageMonitor on or off from a boolean intent extra and closes itself in onCreate.
 */
package com.app.imagemonitor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.soraka.trace.core.AppMethodBeat;

import imagemonitor.ImageMonitor;

@Route(path = "/monitor/register")
public class RegisterActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(52903);
        super.onCreate(savedInstanceState);
        // A missing isRegister extra reads as false, so launching the route without it turns
        // monitoring off.
        boolean isRegister = getIntent().getBooleanExtra("isRegister", false);
        ImageMonitor.setEnabled(isRegister);
        // finish is called before any layout is set, so nothing is shown to the user.
        finish();
        AppMethodBeat.o(52903);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
