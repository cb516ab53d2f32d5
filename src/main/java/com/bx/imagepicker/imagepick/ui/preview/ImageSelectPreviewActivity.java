/*
 * Previews only the images already selected, read from SelectionManager's selected list with an
 * empty list in place of null. onCreate shows the selected bar and hides the header view. Every
 * refresh runs the base refresh and then updatePageTitle, which rewrites the count label as the
 * current position out of the list size. finish sets RESULT_OK before closing, so a caller waiting
 * on this screen gets OK whenever it closes through finish.
 */
package com.bx.imagepicker.imagepick.ui.preview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bx.imagepicker.imagepick.data.model.image.ImageItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;

import res.StringIds;
import app.media.picker.SelectionManager;

public class ImageSelectPreviewActivity extends BaseImagePreviewActivity {

    @Override
    public void finish() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3950, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(148347);
        // The result must be set before super.finish() to be part of what is returned to the
        // caller.
        setResult(Activity.RESULT_OK);
        super.finish();
        AppMethodBeat.o(148347);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3950, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(148336);
        super.onCreate(savedInstanceState);
        selectedBar.setVisibility(View.VISIBLE);
        headerView.setVisibility(View.GONE);
        AppMethodBeat.o(148336);
    }

    @Override
    public ArrayList<ImageItem> getImageList() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3950, 2);
        if (patchResult.isSupported) {
            return (ArrayList) patchResult.result;
        }
        AppMethodBeat.i(148339);
        ArrayList<ImageItem> selectedImages = SelectionManager.getInstance().getSelectedImages();
        // An empty list replaces null so that updatePageTitle's size() call cannot fail.
        if (selectedImages == null) selectedImages = new ArrayList<>();
        AppMethodBeat.o(148339);
        return selectedImages;
    }

    @Override
    public void refreshView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3950, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(148345);
        super.refreshView();
        // The title is updated after the base refresh so it reflects any position change that the
        // refresh made.
        updatePageTitle();
        AppMethodBeat.o(148345);
    }

    @Override
    public void updatePageTitle() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3950, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(148342);
        // currentPosition is zero-based, hence the +1: at index 0 of 4 images the format gets (1,
        // 4). The list is fetched again on each call, so its size stays current.
        countText.setText(getString(StringIds.selectedCountFormat, currentPosition + 1, getImageList().size()));
        AppMethodBeat.o(148342);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3950, 6).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
