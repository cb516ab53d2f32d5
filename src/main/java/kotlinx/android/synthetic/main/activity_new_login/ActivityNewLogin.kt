// The views of layout activity_new_login, as Kotlin Android Extensions gave them to the activity
// that imports kotlinx.android.synthetic.main.activity_new_login.* (that plugin no longer runs).
package kotlinx.android.synthetic.main.activity_new_login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mt.login.R
import com.mt.login.view.MoblieEditText

/**
 * Each property has no backing field, so every read runs findViewById again; read them only after
 * the activity has set a layout holding these ids.
 */
val Activity.countryCodeTv: TextView get() = findViewById(R.id.countryCodeTv)
val Activity.phone_et: MoblieEditText get() = findViewById(R.id.phone_et)
val Activity.clear_phone_btn: ImageView get() = findViewById(R.id.clear_phone_btn)
val Activity.password_layout: LinearLayout get() = findViewById(R.id.password_layout)
/**
 * Reading password_et, clear_pwd_btn or password_show_iv several times in one method does one view
 * search per read, so keeping the result in a local avoids repeated lookups.
 */
val Activity.password_et: EditText get() = findViewById(R.id.password_et)
val Activity.clear_pwd_btn: ImageView get() = findViewById(R.id.clear_pwd_btn)
val Activity.password_show_iv: ImageView get() = findViewById(R.id.password_show_iv)
val Activity.login_commit: TextView get() = findViewById(R.id.login_commit)
val Activity.switchControl: TextView get() = findViewById(R.id.switchControl)
val Activity.forgetPassword: TextView get() = findViewById(R.id.forgetPassword)
