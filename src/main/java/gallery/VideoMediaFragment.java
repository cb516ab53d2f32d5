/*
 * initView makes this fragment the grid adapter's click and selection listener. On first
 * visibility it observes the view model's video cursor, which fills the grid and the empty hint. A
 * click checks the duration and then starts the crop or edit screen for a result. The item that
 * comes back is passed to the view model as the selection, and selection counts go to the parent
 * picker's confirm button.
 */
package gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.bx.imagepicker.imagepick.ImagePicker;
import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.ui.MediaBaseFragment;
import com.bx.imagepicker.imagepick.imagepicker.ui.imgpicker.BxMediaPickerFragment;
import com.bx.imagepicker.imagepick.video.VideoCropActivity;
import com.bx.imagepicker.imagepick.video.VideoEditActivity;

import album.adapter.MediaGridAdapter;
import app.lux2.LuxToast;
import callback.MediaSelectListener;
import res.ResourceIds2;

/**
 * The video page of the media picker: the videos of the current album. A tap opens the video
 * editor (the crop screen for videos at the picker's length limit); a video of 3 s or less, or of
 * 10 min or more, is refused. The edited video comes back as the selection.
 */
public class VideoMediaFragment extends MediaBaseFragment implements MediaGridAdapter.OnMediaClickListener, MediaSelectListener {

    public static VideoMediaFragment newInstance(Bundle args) {
        VideoMediaFragment fragment = new VideoMediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        if (getAdapter() != null) {
            getAdapter().setMediaClickListener(this);
            getAdapter().setSelectionCallback(this);
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The cursor is observed only after the page is first shown, with the fragment as
        // lifecycle owner, and only when both a view model and an activity exist.
        if (getViewModel() != null && getActivity() != null) {
            getViewModel().videoCursor.observe(this, this::onCursorLoaded);
        }
    }

    private void onCursorLoaded(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return;
        }
        if (getHintView() != null) {
            // The hint shows only when the album has no videos.
            getHintView().setVisibility(cursor.getCount() > 0 ? View.GONE : View.VISIBLE);
            getHintView().setText("相册中没有视频");
        }
        if (getAdapter() != null) {
            getAdapter().swapCursor(cursor);
        }
    }

    @Override
    public void onMediaClick(Album album, AlbumItem item, int adapterPosition) {
        if (item == null) {
            return;
        }
        long time = item.duration;
        // Durations are in milliseconds, so 3000 is refused and 3001 passes.
        if (time <= 3000) {
            LuxToast.showIconText(getString(ResourceIds2.least_select_video_duration, 3));
            return;
        }
        // 1000 * 60 * 10 = 600000 ms, so a video of exactly 10 min is refused.
        if (time >= 1000 * 60 * 10) {
            LuxToast.showIconText(getString(ResourceIds2.max_select_video_duration));
            return;
        }
        Intent intent;
        // The limit is read as seconds. With a limit of 60, a 75000 ms video opens the crop screen
        // and a 45000 ms one opens the editor; 1000L keeps the product a long. Only the editor
        // gets the fragment's arguments.
        if (time >= ImagePicker.getInstance().getMaxVideoDuration() * 1000L) {
            intent = new Intent(getActivity(), VideoCropActivity.class);
        } else {
            intent = new Intent(getActivity(), VideoEditActivity.class);
            if (getArguments() != null) {
                intent.putExtras(getArguments());
            }
        }
        intent.putExtra("DATA", item);
        // 8193 is the request code that onActivityResult matches, and the result must carry the
        // edited item under the same "DATA" key.
        startActivityForResult(intent, 8193);
    }

    @Override
    public void onSelectedCountChanged(int num) {
        if (getParentFragment() instanceof BxMediaPickerFragment) {
            ((BxMediaPickerFragment) getParentFragment()).updateConfirmButton(num);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8193 && resultCode == Activity.RESULT_OK && data != null && getViewModel() != null) {
            AlbumItem item = data.getParcelableExtra("DATA");
            if (item != null) {
                java.util.List<AlbumItem> list = new java.util.ArrayList<>();
                list.add(item);
                // The returned item goes to the view model as a one-element list.
                getViewModel().updateSelection(list, 2);
            }
        }
    }
}
