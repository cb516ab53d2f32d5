/*
 * Click listener for the small login icons: it drops clicks that ClickThrottle reports as too
 * frequent and otherwise runs the LoginButton's click action, with every exit path wrapped in
 * AppMethodBeat trace calls.
 */
package com.mt.login.login

import android.view.View

import app.util2.ClickThrottle

import com.bx.soraka.trace.core.AppMethodBeat

class LoginButtonClickListener(private val button: LoginHomeActivity.LoginButton) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppMethodBeat.i(1213)
        if (ClickThrottle.isActionTooFrequent()) {
            AppMethodBeat.o(1213)

            return
        }
        button.click()
        AppMethodBeat.o(1213)

    }

}
