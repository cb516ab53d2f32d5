package step

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import auth.AuthUtils
import com.mt.login.R
import com.mt.login.password.NewForgetPasswordActivity

/**
 * Step 1 of the forgotten-password screen: the phone (with its country code) that gets the code.
 * The next button is enabled once the number is long enough (11 digits for +86, 6 otherwise).
 */
class ForgetPhone(private val activity: NewForgetPasswordActivity, private val view: View) : ForgetStepView {

    private val countryCode: TextView = view.findViewById(R.id.countryCode_tv)
    private val phoneView: TextView = view.findViewById(R.id.phone_et)
    private val next: View = view.findViewById(R.id.forget_next)

    /** The country code without its "+". */
    val nationCode: String
        get() = AuthUtils.getPhoneCountryCode(countryCode)

    /** The typed number without spaces. */
    val phone: String
        get() = AuthUtils.normalizeText(phoneView.text)

    init {
        phoneView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validatePhone(s)
            }
        })
        next.setOnClickListener { activity.doNextStep() }
        validatePhone(phoneView.text)
    }

    fun validatePhone(text: CharSequence?): Boolean {
        val digits = AuthUtils.normalizeText(text ?: "")
        val valid = if (nationCode == "86") digits.length == 11 else digits.length >= 6
        next.isEnabled = valid
        return valid
    }
}
