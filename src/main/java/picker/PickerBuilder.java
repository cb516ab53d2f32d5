/*
 * Starts a media-picker selection chain from a Fragment. It holds the activity and fragment only
 * through weak references, so the builder does not keep them alive. from and selectMimeTypes first
 * call PatchDispatcher.dispatch and return its result when isSupported is set. Otherwise they
 * build normally, and selectMimeTypes passes this builder, the mime types and the exclusivity flag
 * to a new SelectionCreator.
 */
package picker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.lang.ref.WeakReference;
import java.util.Set;

public class PickerBuilder {

    /**
     * get() may return null once the activity or fragment has been collected, so readers must
     * check for null.
     */
    private final WeakReference<Activity> mActivity;
    private final WeakReference<Fragment> mFragment;

    public PickerBuilder(Fragment fragment) {
        // getActivity() returns null for a fragment that is not attached, and mActivity then wraps
        // null.
        this(fragment.getActivity(), fragment);
        AppMethodBeat.i(142440);
        AppMethodBeat.o(142440);
    }

    public PickerBuilder(Activity activity, Fragment fragment) {
        AppMethodBeat.i(142441);
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
        AppMethodBeat.o(142441);
    }

    public static PickerBuilder from(Fragment fragment) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{fragment}, null, true, 3853, 1);
        if (patchResult.isSupported) {
            return (PickerBuilder) patchResult.result;
        }
        AppMethodBeat.i(142444);
        PickerBuilder pickerBuilder = new PickerBuilder(fragment);
        AppMethodBeat.o(142444);
        return pickerBuilder;
    }

    public SelectionCreator selectMimeTypes(
            Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{mimeTypes, new Boolean(mediaTypeExclusive)}, this, false, 3853, 5);
        if (patchResult.isSupported) {
            return (SelectionCreator) patchResult.result;
        }
        AppMethodBeat.i(142449);
        SelectionCreator selectionCreator = new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
        AppMethodBeat.o(142449);
        return selectionCreator;
    }


}
