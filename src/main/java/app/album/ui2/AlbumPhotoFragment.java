/*
 * Shows one AlbumItem in a LuxPhotoView. newInstance stores the item in the fragment arguments
 * under "args_item", and onViewCreated reads it back, measures it with ImageSizeUtils and loads it
 * through the GIF or still-image loader. Taps go to the host context when it implements
 * OnPhotoClickListener; that reference is taken in onAttach and cleared in onDetach. The create,
 * resume, pause, hidden, visibility and destroy callbacks each report to AutoTrackerHelper after
 * the superclass call.
 */
package app.album.ui2;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.luxalbum.model.AlbumItem;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.widget.photoview.LuxPhotoView;
import com.velvatra.tracker.annotation.TrackerDataInstrumented;

import album.picker.PickerConfig;

import app.tracker2.AutoTrackerHelper;

import lux.ImageSizeUtils;

import albumres.LayoutIds;
import albumres.ViewIds;

public class AlbumPhotoFragment extends Fragment {

    /**
     * Set once in the static block to the simple class name and used for the log in onAttach.
     */
    public static final String TAG;

    /**
     * Null before attach, after detach, or when the host does not implement the interface.
     */
    public OnPhotoClickListener listener;

    static {
        AppMethodBeat.i(14041);
        TAG = AlbumPhotoFragment.class.getSimpleName();
        AppMethodBeat.o(14041);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, which is
     * why the item travels in arguments instead.
     */
    public AlbumPhotoFragment() {
    }

    public static AlbumPhotoFragment newInstance(AlbumItem item) {
        // Unlike the instance methods, this call passes no instance to the dispatcher.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{item}, null, true, 4999, 0);
        if (result.isSupported) {
            return (AlbumPhotoFragment) result.result;
        }
        AppMethodBeat.i(14031);
        AlbumPhotoFragment fragment = new AlbumPhotoFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onViewCreated; storing the item as a Parcelable lets
        // it come back with the arguments when the fragment is restored.
        args.putParcelable("args_item", item);
        fragment.setArguments(args);
        AppMethodBeat.o(14031);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 4999, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(14036);
        super.onAttach(context);
        // Only the attached context is checked; otherwise the listener stays null and taps are
        // ignored.
        if (context instanceof OnPhotoClickListener) {
            listener = (OnPhotoClickListener) context;
        } else {
            Log.e(TAG, "must implement OnFragmentInteractionListener");
        }
        AppMethodBeat.o(14036);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 4999, 1);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(14034);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(LayoutIds.PHOTO_FRAGMENT, container, false);
        AppMethodBeat.o(14034);
        return rootView;
    }

    @Override
    public void onDetach() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4999, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(14038);
        super.onDetach();
        this.listener = null;
        AppMethodBeat.o(14038);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{view, savedInstanceState}, this, false, 4999, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(14035);
        super.onViewCreated(view, savedInstanceState);
        // Without arguments or an activity the view stays empty; the activity is needed by
        // ImageSizeUtils below.
        if (getArguments() == null || getActivity() == null) {
            AppMethodBeat.o(14035);
            return;
        }
        AlbumItem item = getArguments().getParcelable("args_item");
        if (item == null) {
            AppMethodBeat.o(14035);
            return;
        }
        LuxPhotoView photoView = view.findViewById(ViewIds.PHOTO_VIEW);
        // The point's x and y are passed to the loader as the target width and height.
        Point imageSize = ImageSizeUtils.getImageSize(item.cropUri, getActivity());
        // GIF items use the loader's GIF method and every other item uses loadImage, both with the
        // same size and uri.
        if (item.isGif()) {
            PickerConfig.getInstance().imageLoader.loadGif(getContext(), imageSize.x, imageSize.y, photoView, item.cropUri);
        } else {
            PickerConfig.getInstance().imageLoader.loadImage(getContext(), imageSize.x, imageSize.y, photoView, item.cropUri);
        }
        // The tap coordinates are forwarded but not used by onPhotoTap.
        photoView.setOnPhotoTapListener((view1, x, y) -> {
            onPhotoTap(view1, x, y);
        });
        AppMethodBeat.o(14035);
    }

    private void onPhotoTap(ImageView view, float x, float y) {
        if (PatchDispatcher.dispatch(new Object[]{view, new Float(x), new Float(y)}, this, false, 4999, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(14040);
        // The null check covers taps that arrive after onDetach or on a host without the
        // interface.
        if (listener != null) {
            listener.onClick();
        }
        AppMethodBeat.o(14040);
    }

    @Override
    @TrackerDataInstrumented
    public void onCreate(Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 4999, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(14043);
        super.onCreate(savedInstanceState);
        // The tracker call follows super.onCreate, and the other lifecycle overrides below keep
        // the same order.
        AutoTrackerHelper.onFragmentCreate(this, savedInstanceState);
        AppMethodBeat.o(14043);
    }

    @Override
    @TrackerDataInstrumented
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4999, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(14048);
        super.onDestroy();
        AutoTrackerHelper.onFragmentDestroy(this);
        AppMethodBeat.o(14048);
    }

    @Override
    @TrackerDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hidden)}, this, false, 4999, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(14044);
        super.onHiddenChanged(hidden);
        AutoTrackerHelper.onFragmentHiddenChanged(this, hidden);
        AppMethodBeat.o(14044);
    }

    @Override
    @TrackerDataInstrumented
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4999, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(14050);
        super.onPause();
        AutoTrackerHelper.onFragmentPause(this);
        AppMethodBeat.o(14050);
    }

    @Override
    @TrackerDataInstrumented
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4999, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(14046);
        super.onResume();
        AutoTrackerHelper.onFragmentResume(this);
        AppMethodBeat.o(14046);
    }

    @Override
    @TrackerDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(isVisibleToUser)}, this, false, 4999, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(14051);
        super.setUserVisibleHint(isVisibleToUser);
        AutoTrackerHelper.onFragmentUserVisibleHint(this, isVisibleToUser);
        AppMethodBeat.o(14051);
    }
}
