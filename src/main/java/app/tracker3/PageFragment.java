/*
 * Reports fragment lifecycle and visibility changes to AutoTrackerHelper from one shared
 * PageFragment. obtain hands out the instance held by SingletonHolder unless PatchDispatcher
 * supplies a result instead. Each lifecycle override first asks PatchDispatcher. When the dispatch
 * is not supported, it calls the Fragment superclass method and then the matching
 * AutoTrackerHelper track method, passing this fragment and any argument. When the dispatch is
 * supported, neither of those calls runs.
 */
package app.tracker3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.tracker2.AutoTrackerHelper;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.tracker.annotation.PageId;
import com.velvatra.tracker.annotation.TrackerDataInstrumented;

/**
 * page tracker fragment
 */
@PageId(name = "PageId-BDD874C6")
public class PageFragment extends Fragment {

    /**
     * INSTANCE is created when this holder class is first initialized, and JVM class
     * initialization makes that happen once even when several threads reach it.
     */
    public static class SingletonHolder{
        public static final PageFragment INSTANCE;

        static {
            AppMethodBeat.i(6325);
            INSTANCE = new PageFragment();
            AppMethodBeat.o(6325);
        }

        public static PageFragment getInstance(){
            return INSTANCE;
        }
    }

    public static PageFragment obtain(){
        // This is a static dispatch, so it has no target object. A supported result returns its
        // own value, cast to PageFragment, instead of the singleton.
        PatchResult patch = PatchDispatcher.dispatch(new Object[0], null, true, 8156, 0);
        if (patch.isSupported) {
            return (PageFragment) patch.result;
        }
        AppMethodBeat.i(6327);
        // Repeated calls return the same fragment, so callers that obtain it twice act on one
        // object.
        PageFragment pageFragment = SingletonHolder.getInstance();
        AppMethodBeat.o(6327);
        return pageFragment;
    }

    @Override
    @TrackerDataInstrumented
    public void onCreate(Bundle savedInstanceState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 8156, 1);
        if (!result.isSupported) {
            AppMethodBeat.i(6328);
            // super runs before tracking so the fragment has finished its own creation when the
            // tracker sees it. The framework also requires this super call.
            super.onCreate(savedInstanceState);
            AutoTrackerHelper.trackFragmentCreate(this, savedInstanceState);
            AppMethodBeat.o(6328);
        }
    }

    @Override
    @TrackerDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{hidden}, this, false, 8156, 2);
        if (!result.isSupported) {
            AppMethodBeat.i(6329);
            super.onHiddenChanged(hidden);
            // This reports the new hidden state after the superclass has applied it.
            AutoTrackerHelper.trackFragmentHiddenChanged(this, hidden);
            AppMethodBeat.o(6329);
        }
    }

    @Override
    @TrackerDataInstrumented
    public void onResume() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 8156, 3);
        if (!result.isSupported) {
            AppMethodBeat.i(6331);
            super.onResume();
            AutoTrackerHelper.trackFragmentResume(this);
            AppMethodBeat.o(6331);
        }
    }

    @Override
    @TrackerDataInstrumented
    public void onDestroy() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 8156, 4);
        if (!result.isSupported) {
            AppMethodBeat.i(6333);
            super.onDestroy();
            AutoTrackerHelper.trackFragmentDestroy(this);
            AppMethodBeat.o(6333);
        }
    }

    @Override
    @TrackerDataInstrumented
    public void onPause() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 8156, 5);
        if (!result.isSupported) {
            AppMethodBeat.i(6335);
            super.onPause();
            AutoTrackerHelper.trackFragmentPause(this);
            AppMethodBeat.o(6335);
        }
    }

    @Override
    @TrackerDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{isVisibleToUser}, this, false, 8156, 6);
        if (!result.isSupported) {
            AppMethodBeat.i(6336);
            super.setUserVisibleHint(isVisibleToUser);
            // This reports the visibility hint after the superclass has recorded it.
            AutoTrackerHelper.trackFragmentVisibleHint(this, isVisibleToUser);
            AppMethodBeat.o(6336);
        }
    }
}
