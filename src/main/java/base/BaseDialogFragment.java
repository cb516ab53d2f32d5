package base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the dialogs that build their own view: shows itself under its class's simple name, once.
 */
public class BaseDialogFragment extends DialogFragment {

    public void show(FragmentManager manager) {
        if (isAdded() || manager.findFragmentByTag(getClass().getSimpleName()) != null) {
            return;
        }
        show(manager, getClass().getSimpleName());
    }
}
