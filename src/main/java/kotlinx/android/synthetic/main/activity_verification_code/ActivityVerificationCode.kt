// The views of layout activity_verification_code, as Kotlin Android Extensions gave them to the
// activity that imports kotlinx.android.synthetic.main.activity_verification_code.* (that plugin no
// longer runs).
package kotlinx.android.synthetic.main.activity_verification_code

import android.app.Activity
import android.widget.TextView
import com.elralix.ui.widget.VerificationCodeView
import login.R

val Activity.toPhoneTv: TextView get() = findViewById(R.id.toPhoneTv)
val Activity.verificationCodeView: VerificationCodeView get() = findViewById(R.id.verificationCodeView)
val Activity.tv_resend_code_hint: TextView get() = findViewById(R.id.tv_resend_code_hint)
val Activity.tv_code_no_receive: TextView get() = findViewById(R.id.tv_code_no_receive)
val Activity.solution: TextView get() = findViewById(R.id.solution)
