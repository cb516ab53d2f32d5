package host;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the dialog pages: a dialog shown over a screen counts as a page of its own, stacked on
 * the page under it (see app.tracker.PageTracker).
 */
public abstract class PageHost extends DialogFragment {
}
