/*
 * Previews the images of the current folder in a screen that another activity opens for a result,
 * passing the position to start at. The image list comes from SelectionManager's current images,
 * with an empty list in place of null, and onCreate makes the bottom bar visible. After each base
 * refresh, the count label shows the number of selected images against ImagePicker's select limit,
 * or a fixed literal label when nothing is selected. Each method first asks PatchDispatcher and
 * returns without running its own body when the dispatch result is supported.
 */
package com.bx.imagepicker.imagepick.ui.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.bx.imagepicker.imagepick.ImagePicker;
import com.bx.imagepicker.imagepick.data.model.image.ImageItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;

import res.StringIds;
import app.media.picker.SelectionManager;

public class ImageFolderPreviewActivity extends BaseImagePreviewActivity {

    /**
     * Static, so the dispatcher gets null as the target. The position travels in the
     * "extra_selected_image_position" extra. The transition name is set on fromView before the
     * activity starts, and the result comes back to the caller under requestCode.
     */
    public static void startPreview(Activity activity, View fromView, int requestCode, int currentPosition) {
        if (PatchDispatcher.dispatch(new Object[]{activity, fromView, new Integer(requestCode), new Integer(currentPosition)}, null, true, 3949, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(148327);
        Intent intent = new Intent(activity, ImageFolderPreviewActivity.class);
        intent.putExtra("extra_selected_image_position", currentPosition);
        ViewCompat.setTransitionName(fromView, activity.getString(StringIds.transitionName));
        activity.startActivityForResult(intent, requestCode);
        AppMethodBeat.o(148327);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3949, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(148328);
        super.onCreate(savedInstanceState);
        bottomBar.setVisibility(View.VISIBLE);
        AppMethodBeat.o(148328);
    }

    @Override
    public ArrayList<ImageItem> getImageList() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3949, 3);
        if (patchResult.isSupported) {
            return (ArrayList) patchResult.result;
        }
        AppMethodBeat.i(148331);
        // A null list becomes an empty one, so callers such as refreshView paths can take its size
        // without a null check.
        ArrayList<ImageItem> currentImages = SelectionManager.getInstance().getCurrentImages();
        if (currentImages == null) currentImages = new ArrayList<>();
        AppMethodBeat.o(148331);
        return currentImages;
    }

    @Override
    public void refreshView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3949, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(148330);
        // The base refresh runs first so the label set below is not overwritten. For example, 3
        // selected with a limit of 9 formats as (3, 9), while 0 selected uses the literal label.
        super.refreshView();
        int selectedCount = SelectionManager.getInstance().getSelectedImages().size();
        if (selectedCount > 0) {
            countText.setText(getString(StringIds.selectedCountFormat, selectedCount, ImagePicker.getInstance().getSelectLimit()));
        } else {
            countText.setText("完成");
        }
        AppMethodBeat.o(148330);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3949, 4).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
