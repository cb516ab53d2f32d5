/*
 * Loads the picture given as "input_uri", sets it into the crop view with the frame shape taken
 * from the shared PickerConfig, and on confirm writes the crop view's bitmap as a JPEG in the
 * cache folder "tmpcrop" before passing its file Uri and path to onCropped. Subclasses change what
 * the caller gets back by overriding onCropped and onCancel. A missing input or a failed load
 * shows a toast and closes the screen.
 */
package com.bx.imagepicker.imagepick.imagepicker.ui.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bx.imagepicker.R;
import com.elralix.ui.base.BaseAppCompatActivity;
import com.velvatra.android.luxalbum.crop.PhotoCropView;
import com.velvatra.android.luxalbum.helper.SquareRatioCropBorderType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import album.picker.PickerConfig;
import app.lux2.LuxToast;
import imageload.BitmapLoadListener;
import imageload.BitmapLoader;

/**
 * Crops the picture given as "input_uri" in the frame the picker's config asks for (its crop ratio,
 * freeform without one, and its border for a square). Done writes the cut-out as a JPEG under the cache
 * folder and returns RESULT_OK with its "output_uri" and "output_path"; cancel returns nothing.
 */
public class CropActivity extends BaseAppCompatActivity {
    private PhotoCropView cropView;

    @Override
    public int getLayoutId() {
        return R.layout.bximagepicker_activity_crop;
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        // The buttons are wired before the input is checked, so they exist even on the path that
        // finishes at once.
        super.initView();
        cropView = findViewById(R.id.crop_view);
        findViewById(R.id.view_crop_cancel).setOnClickListener(v -> onCancel());
        findViewById(R.id.view_rotate).setOnClickListener(v -> cropView.rotate());
        findViewById(R.id.view_crop_confirm).setOnClickListener(this::onConfirm);
        Uri input = getIntent().getParcelableExtra("input_uri");
        // Without an input Uri nothing is loaded and the screen closes right away.
        if (input == null) {
            LuxToast.showText("图片不存在");
            finish();
            return;
        }
        // Loading is asynchronous, so the crop view is set up only inside onLoaded: the bitmap
        // first, then the frame, then prepareCrop and startCrop.
        BitmapLoader.load(this, input, null, new BitmapLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap, String imageInputPath, String imageOutputPath) {
                PickerConfig config = PickerConfig.getInstance();
                cropView.setBitmap(bitmap, 0, true, false);
                // The second argument is true only when the config's square border type is CIRCLE;
                // any other border type passes false.
                cropView.setFrameShape(config.cropRatio, config.squareRatioCropBorderType == SquareRatioCropBorderType.CIRCLE);
                cropView.prepareCrop();
                cropView.startCrop();
            }

            @Override
            public void onFailure(Exception bitmapWorkerException) {
                LuxToast.showText("图片不存在");
                finish();
            }
        });
    }

    private void onConfirm(View view) {
        Bitmap cropped = cropView.getBitmap();
        // A null bitmap shows a toast and keeps the screen open, so the user can still cancel.
        if (cropped == null) {
            LuxToast.showText("图片不存在");
            return;
        }
        File dir = new File(getCacheDir(), "tmpcrop");
        dir.mkdirs();
        // The current time in milliseconds is part of the name, so two crops only share a file
        // when confirmed within the same millisecond.
        File output = new File(dir, "imagecrop" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(output)) {
            // JPEG quality is 90 on the 0 to 100 scale.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LuxToast.showText("裁剪失败");
            return;
        }
        // onCropped is reached only after try-with-resources has closed the stream, so the file is
        // fully written when the caller reads it.
        onCropped(Uri.fromFile(output), output.getAbsolutePath());
    }

    /** Hands the cut-out back to the caller. */
    protected void onCropped(Uri outputUri, String outputPath) {
        Bundle extras = new Bundle();
        extras.putParcelable("output_uri", outputUri);
        extras.putString("output_path", outputPath);
        setResult(Activity.RESULT_OK, new Intent().putExtras(extras));
        finish();
    }

    /**
     * Finishing without setResult returns RESULT_CANCELED with no data, the Activity default.
     */
    protected void onCancel() {
        finish();
    }
}
