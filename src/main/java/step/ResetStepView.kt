/*
 * Enables the submit button according to the trimmed password's length and sends a click to the
 * activity's doNextStep.
 */
package step

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.mt.login.R
import com.mt.login.password.NewForgetPasswordActivity

/**
 * Step 2 of the forgotten-password screen: the new password (6 to 20 characters), submitted with
 * the token the code check gave.
 */
class ResetStepView(private val activity: NewForgetPasswordActivity, view: View) : ForgetStepView {

    private val passwordView: TextView = view.findViewById(R.id.etNewPwd)
    private val submit: View = view.findViewById(R.id.forget_submit)

    /**
     * Trimmed on every read, so spaces around the password neither count toward the length check
     * nor reach the caller.
     */
    val password: String
        get() = passwordView.text.toString().trim()

    init {
        passwordView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The range is inclusive: 6 or 20 characters enable submit, while 5 or 21 disable
                // it.
                submit.isEnabled = password.length in 6..20
            }
        })
        // Starts disabled because the watcher fires only on a later edit.
        submit.isEnabled = false
        submit.setOnClickListener { activity.doNextStep() }
    }
}
