/*
 * Extension that returns a VerificationCodeView's first child if it is an EditText, and null
 * otherwise, including when the view has no children.
 */
package login.verifycode

import android.widget.EditText
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.VerificationCodeView

fun VerificationCodeView.firstEditView(): EditText? {
    AppMethodBeat.i(5211)
    val child = getChildAt(0)
    val editText: EditText? = if (child is EditText) {
        child
    } else {
        null
    }
    AppMethodBeat.o(5211)
    return editText
}
