// The views of layout activity_new_forget_password, as Kotlin Android Extensions gave them to the
// activity that imports kotlinx.android.synthetic.main.activity_new_forget_password.* (that plugin
// no longer runs).
package kotlinx.android.synthetic.main.activity_new_forget_password

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import com.mt.login.R
import com.mt.login.view.MoblieEditText

val Activity.viewflipper: ViewFlipper get() = findViewById(R.id.viewflipper)
val Activity.countryCode_tv: TextView get() = findViewById(R.id.countryCode_tv)
val Activity.phone_et: MoblieEditText get() = findViewById(R.id.phone_et)
val Activity.etNewPwd: EditText get() = findViewById(R.id.etNewPwd)
