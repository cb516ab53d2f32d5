/*
 * Hosts the album grid and the send bar. onCreate attaches AlbumFragment, or finds the one
 * restored after recreation, then loads a cursor of every matching picture into the activity's
 * AlbumCursorViewModel. Selection state arrives through setSelectionManager, and updateSelectCount
 * keeps the send button's label and enabled state in step.
 */
package com.velvatra.android.luxalbum.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.velvatra.android.luxalbum.R;

import album.picker.PickerConfig;
import app.album.preview.AlbumCursorViewModel;
import app.album.ui.AlbumFragment;
import loader.QueryArgsBuilder;
import media.MediaCursorLoader;

/**
 * The album picker screen that AlbumPicker starts for a result: the album grid (AlbumFragment,
 * given this screen's extras, the default selection among them) of all pictures of the types
 * PickerConfig names, under a bar whose send button shows the picked count and hands the picks
 * back (result code 121).
 */
public class ImagePickerActivity extends AppCompatActivity {
    private TextView sendView;
    private AlbumFragment albumFragment;
    private QueryArgsBuilder selectionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lux_activity_image_picker);
        sendView = findViewById(R.id.lux_picker_send);
        findViewById(R.id.lux_picker_back).setOnClickListener(v -> finish());
        sendView.setOnClickListener(v -> {
            // Send does nothing until a selection manager is set and holds at least one pick.
            if (albumFragment != null && selectionManager != null && selectionManager.getSelectedCount() > 0) {
                albumFragment.finishWithResult();
            }
        });
        if (savedInstanceState == null) {
            albumFragment = AlbumFragment.newInstance(getIntent().getExtras());
            // commitNow runs the transaction at once instead of queuing it for later.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lux_picker_container, albumFragment)
                    .commitNow();
        } else {
            // After recreation the fragment manager has already restored the fragment, so adding
            // it again would stack a second grid.
            albumFragment = (AlbumFragment) getSupportFragmentManager().findFragmentById(R.id.lux_picker_container);
        }
        PickerConfig config = PickerConfig.getInstance();
        Album all = new Album(Album.ALBUM_ID_ALL, null, null, 0);
        // The cursor is loaded right here on the calling thread, and a null cursor leaves the view
        // model untouched.
        Cursor cursor = MediaCursorLoader.newInstance(this, all, config.captureEnabled, config.mimeTypes).loadCursor();
        if (cursor != null) {
            ViewModelProviders.of(this).get(AlbumCursorViewModel.class).cursorLiveData.setValue(cursor);
        }
    }

    public void setSelectionManager(QueryArgsBuilder selectionManager) {
        this.selectionManager = selectionManager;
        updateSelectCount(selectionManager.getSelectedCount());
    }

    public void updateSelectCount(int count) {
        if (sendView == null) {
            return;
        }
        sendView.setEnabled(count > 0);
        // With 0 picks the button is disabled and shows the plain label; with 3 it is enabled and
        // the count label is formatted with 3.
        sendView.setText(count > 0 ? getString(R.string.lux_picker_send_count, count) : getString(R.string.lux_picker_send));
    }
}
