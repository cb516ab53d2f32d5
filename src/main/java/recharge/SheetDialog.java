/*
 * A dialog fragment whose layout is LayoutRes2.sheet_dialog, in which initView wires the close
 * view to dismiss the dialog. newInstance, initView and onCloseClick each first consult
 * PatchDispatcher and skip their own body when it reports isSupported.
 */
package recharge;

import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import resource2.IdRes2;
import resource2.LayoutRes2;

import dialog2.BaseDialogFragment;

public class SheetDialog extends BaseDialogFragment {
  public static SheetDialog newInstance() {
    PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 2613, 0);
    if (result.isSupported) {
      return (SheetDialog) result.result;
    }
    AppMethodBeat.i(107659);
    SheetDialog dialog = new SheetDialog();
    AppMethodBeat.o(107659);
    return dialog;
  }

  @Override
  public int getLayoutId() {
    return LayoutRes2.sheet_dialog;
  }

  @Override
  public void initView() {
    if (PatchDispatcher.dispatch(new Object[0], this, false, 2613, 1).isSupported) {
      return;
    }
    AppMethodBeat.i(107660);
    // rootView must already hold the inflated layout, and IdRes2.close must exist in it, or
    // findViewById returns null and this line throws.
    rootView.findViewById(IdRes2.close).setOnClickListener(this::onCloseClick);
    AppMethodBeat.o(107660);
  }

  private void onCloseClick(View view) {
    if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 2613, 2).isSupported) {
      return;
    }
    AppMethodBeat.i(107662);
    // dismissAllowingStateLoss lets a close click succeed even after the host's state has been
    // saved, where a plain dismiss would throw.
    dismissAllowingStateLoss();
    AppMethodBeat.o(107662);
  }

  @Override
  public float dimAmount() {
    // A fixed dim amount of 0.6 is applied to the background behind the dialog.
    return 0.6F;
  }

  @Override
  public boolean isWidth80Percent() {
    return true;
  }
}
