/*
 * Builds the demo screen. A tap reads the two inputs, disposes any upload still running and starts
 * a new one through UploadHelper, keeping its subscription in upload. Each UploadResult it emits
 * is shown on the main thread as a URL, a failure message or a percentage, and the subscription is
 * disposed when the activity is destroyed.
 */
package com.velvatra.fileupload;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvatra.fileupload.repository.model.UploadResult;

import java.nio.charset.StandardCharsets;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import upload.UploadHelper;

/**
 * Upload demo (/upload/demo): the text typed in is uploaded as a file of the business type typed
 * in, through the upload helper; the screen shows the progress and the uploaded file's URL.
 */
@Route(path = "/upload/demo")
public class UploadDemoActivity extends AppCompatActivity {
    private Disposable upload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_demo);
        EditText type = findViewById(R.id.upload_business_type);
        EditText content = findViewById(R.id.upload_content);
        TextView result = findViewById(R.id.upload_result);
        findViewById(R.id.upload_start).setOnClickListener(v -> {
            String text = content.getText().toString();
            // Empty text stops here with a message and starts no upload.
            if (TextUtils.isEmpty(text)) {
                result.setText(R.string.upload_demo_empty);
                return;
            }
            // An empty business type falls back to "demo".
            String businessType = TextUtils.isEmpty(type.getText()) ? "demo" : type.getText().toString();
            // Disposing the previous subscription keeps an older upload from writing over the
            // result of the new one.
            if (upload != null) {
                upload.dispose();
            }
            // Results are observed on the main thread because both callbacks set text on the view.
            upload = UploadHelper.uploadBytes(businessType, text.getBytes(StandardCharsets.UTF_8))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> show(result, r), e -> result.setText(getString(R.string.upload_demo_failed, String.valueOf(e.getMessage()))));
        });
    }

    /**
     * Success is checked first, then the two failure flags, and anything else counts as progress.
     * The percent is cut down to an int, so 42.7 shows as 42.
     */
    private void show(TextView result, UploadResult r) {
        if (r.isSuccess) {
            result.setText(r.url);
        } else if (r.isUploadFailed || r.uploadBeforeError) {
            result.setText(getString(R.string.upload_demo_failed, String.valueOf(r.failureMessage)));
        } else {
            result.setText(getString(R.string.upload_demo_progress, (int) r.percent));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops callbacks from updating the views of a destroyed activity.
        if (upload != null) {
            upload.dispose();
        }
        super.onDestroy();
    }
}
