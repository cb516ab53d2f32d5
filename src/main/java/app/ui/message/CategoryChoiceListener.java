/*
 * Bridges the option dialog opened by CategoryMessageHolder.bindContent back to the submit path,
 * keeping the message and the choice list the dialog was built from.
 */
package app.ui.message;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import app.dialog.DialogUtils;

import java.util.List;

public final class CategoryChoiceListener implements DialogUtils.ConfirmCallback {
    public final IMMessage message;
    public final List choices;

    public CategoryChoiceListener(CategoryMessageHolder categoryMessageHolder, IMMessage imMessage, List list) {
        this.message = imMessage;
        this.choices = list;
    }

    @Override
    public final void onSelect(int index) {
        // index is a position in the dialog's label array, which bindContent fills in this list's
        // order, so get(index) returns the matching choice item.
        AppMethodBeat.i(126498);
        CategoryMessageHolder.onChoiceSelected(this.message, (com.qiyukf.unicorn.e.b) this.choices.get(index));
        AppMethodBeat.o(126498);
    }
}
