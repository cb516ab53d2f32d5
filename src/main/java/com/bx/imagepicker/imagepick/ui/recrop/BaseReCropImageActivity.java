/*
 * Reads both Uris from the intent and shows the result in resultImage. After each successful crop
 * from the inherited crop flow it replaces resultUri and shows the new picture. sourceUri is an
 * inherited field set here, and the "重新裁剪" button passes it to startCrop, so every new crop starts
 * from the original source, not from the last cut-out.
 */
package com.bx.imagepicker.imagepick.ui.recrop;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

import com.bx.imagepicker.R;
import com.bx.imagepicker.imagepick.ui.BaseImageCropActivity;

/**
 * Shows a cropped picture ("KEY_URI_RESULT") of its source ("key_uri_source"): "重新裁剪" crops the
 * source again and shows the new cut-out; what the confirm button does is the page's own.
 */
public abstract class BaseReCropImageActivity extends BaseImageCropActivity {
    public Uri resultUri;
    public ImageView resultImage;
    public TextView confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.bximagepicker_activity_recrop;
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceUri = getIntent().getParcelableExtra("key_uri_source");
        resultUri = getIntent().getParcelableExtra("KEY_URI_RESULT");
        resultImage = findViewById(R.id.recrop_image);
        confirmButton = findViewById(R.id.recrop_confirm);
        findViewById(R.id.recrop_again).setOnClickListener(this::onClick);
        show(resultUri);
    }

    private void show(Uri uri) {
        // Decodes the whole stream into the image view.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            resultImage.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException | RuntimeException e) {
            resultImage.setImageDrawable(null);
        }
    }

    /** "重新裁剪": the source is cropped again. */
    public void onClick(View v) {
        startCrop(sourceUri);
    }

    @Override
    public void onCropSuccess(Uri sourceUri, Uri resultUri) {
        // resultUri is replaced as well as shown, so the page's confirm action reads the latest
        // cut-out.
        this.resultUri = resultUri;
        show(resultUri);
    }
}
