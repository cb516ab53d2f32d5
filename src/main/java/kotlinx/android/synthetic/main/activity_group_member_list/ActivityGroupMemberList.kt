// The views of layout activity_group_member_list, as Kotlin Android Extensions gave them to the
// activity that imports kotlinx.android.synthetic.main.activity_group_member_list.* (that plugin
// no longer runs).
package kotlinx.android.synthetic.main.activity_group_member_list

import android.app.Activity
import app.im.R
import com.bx.core.base.SmartRecycleView

val Activity.smartRecycleView: SmartRecycleView get() = findViewById(R.id.smartRecycleView)
