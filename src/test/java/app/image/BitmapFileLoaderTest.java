/*
 * Checks that BitmapFileLoader keeps each file's listener calls in their own order when a
 * memory-cache hit is queued just ahead of a file that must still be decoded from disk. A first
 * load of `a` primes the cache. Then `a` and `b` are loaded back to back with the same listener.
 * The event log must pair each image with its own completion rather than end the batch at `b`.
 */
package app.image;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapFileLoaderTest {

    @Test
    public void aBatchStartingWithACachedFileEndsAfterItsLastFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File a = png(app, "a.png");
        File b = png(app, "b.png");
        BitmapFileLoader loader = new BitmapFileLoader();
        // The callbacks may arrive on loader threads while the test thread polls and reads this
        // list, so every access goes through the synchronized wrapper.
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        BitmapFileLoader.LoadListener listener = new BitmapFileLoader.LoadListener() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                events.add("image");
            }

            @Override
            public void onAllLoaded() {
                events.add("all");
            }
        };
        loader.loadFile(app, a, listener);
        // Waiting for "all" ensures `a` is fully loaded, and so cached, before the second round
        // starts.
        TestBackend.await(() -> events.contains("all"));
        // Only the events of the second round are compared below.
        events.clear();

        // a is now in the memory cache: it is ready inside loadFile, b comes later
        loader.loadFile(app, a, listener);
        loader.loadFile(app, b, listener);
        // The wait is for two images, not for "all", because "all" already appears once after the
        // cached file.
        TestBackend.await(() -> Collections.frequency(events, "image") == 2);
        // The order proves the cached file's batch completed on its own: image then all for `a`,
        // then image then all for `b`.
        assertEquals(Arrays.asList("image", "all", "image", "all"), events);
    }

    /**
     * Writes a real 4x4 ARGB PNG into the app's files directory, so the loader decodes an actual
     * file from disk.
     */
    private static File png(Application app, String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file;
    }
}
