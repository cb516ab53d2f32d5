/*
 * Checks the upload demo screen against the test backend. When the start button is pressed, the
 * typed business type and content are uploaded. The result view then shows a URL under the
 * server's "/files/<type>/" path, and the bytes the backend stored under that key must equal the
 * typed text. With no content typed, the screen shows its empty message and the backend's file
 * count does not change.
 */
package com.velvatra.fileupload;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.FileEndpoints;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Upload demo (/upload/demo): the text typed in is uploaded to the backend and can be fetched from the URL shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadDemoTest {
    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void typedTextIsUploadedAndItsUrlShown() throws Exception {
        server = TestBackend.start();
        UploadDemoActivity activity = Robolectric.buildActivity(UploadDemoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.upload_business_type)).setText("feedback");
        ((EditText) activity.findViewById(R.id.upload_content)).setText("hello upload");
        activity.findViewById(R.id.upload_start).performClick();

        TextView result = activity.findViewById(R.id.upload_result);
        // With business type "feedback", the shown URL must start with baseUrl +
        // "/files/feedback/".
        String prefix = server.baseUrl() + "/files/feedback/";
        TestBackend.await(() -> result.getText().toString().startsWith(prefix));

        String url = result.getText().toString();
        assertTrue(url, url.startsWith(prefix));
        // The file key is the URL part after "/files/", for example "feedback/" plus the file
        // name, which is how the backend's map is indexed.
        byte[] stored = server.area(FileEndpoints.class).files.get(url.substring((server.baseUrl() + "/files/").length()));
        assertEquals("hello upload", new String(stored, StandardCharsets.UTF_8));
    }

    @Test
    public void emptyContentIsNotUploaded() throws Exception {
        server = TestBackend.start();
        UploadDemoActivity activity = Robolectric.buildActivity(UploadDemoActivity.class).setup().get();
        // The count before the click is kept so the test can show that no file was added.
        int held = server.area(FileEndpoints.class).files.size();
        activity.findViewById(R.id.upload_start).performClick();
        assertEquals(activity.getString(R.string.upload_demo_empty), ((TextView) activity.findViewById(R.id.upload_result)).getText().toString());
        assertEquals(held, server.area(FileEndpoints.class).files.size());
    }
}
