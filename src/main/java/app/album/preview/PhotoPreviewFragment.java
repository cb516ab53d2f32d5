/*
 * Shows one album item in a photo view, built from the item that newInstance stores in the
 * arguments bundle. onViewCreated reads that item back, measures its bitmap through
 * SessionEventManager and passes the size to the picker's image loader, taking the GIF path for
 * animated items. Taps on the photo reach the host through PhotoClickListener, which onAttach
 * picks up when the context implements it and onDetach clears. Each tracker-annotated callback
 * calls super and then reports to AutoTrackerHelper. Most methods first ask PatchDispatcher and
 * return early when it reports the call as supported.
 */
package app.album.preview;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.widget.photoview.LuxPhotoView;
import com.velvatra.tracker.annotation.TrackerDataInstrumented;

import analytics.SessionEventManager;
import picker.PickerConfig;
import res.LayoutIds;
import res.ResourceIds;
import app.tracker2.AutoTrackerHelper;

/**
 * 图片预览fragment
 */
public class PhotoPreviewFragment extends Fragment {

    /**
     * Set only in onAttach, when the context implements the interface, and cleared in onDetach.
     * While it is null, taps are ignored.
     */
    public PhotoClickListener clickListener;

    static {
        // Runs once when the class loads and only makes an i/o pair with one id.
        AppMethodBeat.i(147838);
        AppMethodBeat.o(147838);
    }

    /**
     * The tap position and view are not used. The tap is simply forwarded to the listener if one
     * is attached.
     */
    private void onPhotoTap(ImageView view, float x, float y) {
        if (PatchDispatcher.dispatch(new Object[]{view, new Float(x), new Float(y)}, this, false, 3907, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(147837);
        if (clickListener != null) {
            clickListener.onClick();
        }
        AppMethodBeat.o(147837);
    }

    public static PhotoPreviewFragment newInstance(AlbumItem item) {
        // When the dispatcher reports the call as supported, its result is returned as the
        // fragment and none is built here.
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{item}, null, true, 3907, 0);
        if (proxy.isSupported) {
            return (PhotoPreviewFragment) proxy.result;
        }
        AppMethodBeat.i(147830);

        // The item travels in the arguments bundle rather than a field, because a fragment the
        // system recreates keeps its arguments but is built with the no-argument constructor.
        PhotoPreviewFragment f = new PhotoPreviewFragment();
        Bundle b = new Bundle();
        // This key must match the one read back in onViewCreated.
        b.putParcelable("args_item", item);
        f.setArguments(b);

        AppMethodBeat.o(147830);
        return f;
    }


    @Override
    public void onAttach(Context context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 3907, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(147835);
        super.onAttach(context);
        // Only a host that implements the interface receives taps. Any other context leaves the
        // listener null.
        if (context instanceof PhotoClickListener) {
            clickListener = (PhotoClickListener) context;
        }
        AppMethodBeat.o(147835);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 3907, 1);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        AppMethodBeat.i(147831);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.im_album_fragment_picture_preview, container, false);
        AppMethodBeat.o(147831);
        return view;
    }


    @Override
    public void onDetach() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3907, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(147836);
        super.onDetach();
        // Dropping the reference stops taps from reaching a host the fragment no longer belongs
        // to.
        clickListener = null;
        AppMethodBeat.o(147836);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{view, savedInstanceState}, this, false, 3907, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(147833);
        super.onViewCreated(view, savedInstanceState);
        // The item comes from the arguments, and the activity is needed to measure the bitmap.
        // Without either one, the page stays empty.
        if (getArguments() == null || getActivity() == null) {
            // Each early exit calls AppMethodBeat.o with the same id as the i call above, so the
            // pair stays balanced.
            AppMethodBeat.o(147833);
            return;
        }
        AlbumItem albumItem = getArguments().getParcelable("args_item");
        if (albumItem == null) {
            AppMethodBeat.o(147833);
            return;
        }
        LuxPhotoView photoView = view.findViewById(ResourceIds.iv_photo);
        // The measured size, point.x by point.y, becomes the target width and height handed to the
        // loader below.
        Point point = SessionEventManager.getBitmapSize(albumItem.getContentUri(), getActivity());
        if (albumItem.isGif()) {
            PickerConfig.getDefault().imageLoader.loadGif(getContext(), point.x, point.y, photoView, albumItem.uri);
        } else {
            PickerConfig.getDefault().imageLoader.loadImage(getContext(), point.x, point.y, photoView, albumItem.uri);
        }
        // 点击事件
        photoView.setOnPhotoTapListener((view1, x, y) -> onPhotoTap(view1, x, y));

        AppMethodBeat.o(147833);
    }


    /**
     * auto generated tracker code
     */

    @TrackerDataInstrumented
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Like the other tracker callbacks below, this calls super first and then reports the
        // event with this fragment to AutoTrackerHelper.
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3907, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(147840);
        super.onCreate(savedInstanceState);
        AutoTrackerHelper.trackFragmentCreate(this, savedInstanceState);
        AppMethodBeat.o(147840);
    }

    @TrackerDataInstrumented
    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3907, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(147846);
        super.onDestroy();
        AutoTrackerHelper.trackFragmentDestroy(this);
        AppMethodBeat.o(147846);
    }


    @TrackerDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is boxed because the dispatcher takes its arguments as an Object array.
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hidden)}, this, false, 3907, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(147841);
        super.onHiddenChanged(hidden);
        AutoTrackerHelper.trackFragmentHiddenChanged(this, hidden);
        AppMethodBeat.o(147841);
    }

    @TrackerDataInstrumented
    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3907, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(147847);
        super.onPause();
        AutoTrackerHelper.trackFragmentPause(this);
        AppMethodBeat.o(147847);
    }

    @TrackerDataInstrumented
    @Override
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3907, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(147843);
        super.onResume();
        AutoTrackerHelper.trackFragmentResume(this);
        AppMethodBeat.o(147843);
    }

    @TrackerDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(isVisibleToUser)}, this, false, 3907, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(147849);
        // The hint is reported only after super has recorded it.
        super.setUserVisibleHint(isVisibleToUser);
        AutoTrackerHelper.trackFragmentVisibleHint(this, isVisibleToUser);
        AppMethodBeat.o(147849);
    }
}
