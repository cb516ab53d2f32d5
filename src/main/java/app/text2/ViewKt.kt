package app.text2

import android.view.View

/** The function form of View.setVisible: VISIBLE when visible, else GONE. */
fun setVisible(view: View, visible: Boolean) {
    view.setVisible(visible)
}
