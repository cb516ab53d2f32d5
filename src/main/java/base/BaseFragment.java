package base;

/**
 * The page fragment of the app's screens: a fragment of the app's base with two choices a page
 * makes about its frame, whether it wants the toolbar and whether it wants the loading/empty
 * state layout. Both are off unless a page asks for them, and the page's layout is shown as it is.
 */
public abstract class BaseFragment extends app.ui.fragment.BaseFragment {

    public boolean needToolBar() {
        return false;
    }

    public boolean needStateLayout() {
        return false;
    }
}
