/*
 * Checks the album loader and the item loader against a fake media store that setUp fills with
 * three images in two buckets and one video. The album cursor is turned into Album objects by
 * albums(), and the second test feeds those albums back into the item loader. It therefore relies
 * on the album order the first test asserts: index 0 is all media and index 1 is the Camera
 * bucket. Item cursors are read row by row through AlbumItem.valueOf.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Color;

import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.daltedex.andoridclient.HostMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaStoreLoadersTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HostMediaStore.install();
        // The last number orders the rows by recency, as the assertions show: the video at 400 is
        // newest, then b.png at 300, c.jpg at 200 and a.jpg at 100. The video's 5000 is the
        // duration read back in the second test.
        HostMediaStore.addImage(app, "Camera", "a.jpg", Color.RED, 100);
        HostMediaStore.addImage(app, "Camera", "b.png", Color.GREEN, 300);
        HostMediaStore.addImage(app, "Screenshots", "c.jpg", Color.BLUE, 200);
        HostMediaStore.addVideo(app, "Camera", "d.mp4", 5000, 400);
    }

    /**
     * Walks the cursor forward with moveToNext, so a fresh cursor gives every row; a cursor
     * already moved would give only the rows after its position.
     */
    private static List<Album> albums(Cursor cursor) {
        List<Album> albums = new ArrayList<>();
        while (cursor.moveToNext()) {
            albums.add(Album.valueOf(cursor));
        }
        return albums;
    }

    @Test
    public void albumsStartWithAllMediaThenEachBucketWithItsNewestCover() {
        List<Album> albums = albums(AlbumCursorLoader.newInstance(app, false).loadCursor());

        // Three albums: the all-media entry with 4 (three images plus the video), Camera with 3
        // (a.jpg, b.png, d.mp4) and Screenshots with 1 (c.jpg).
        assertEquals(3, albums.size());
        assertTrue(albums.get(0).isAll());
        assertEquals(4, albums.get(0).getCount());
        assertEquals("Camera", albums.get(1).getDisplayName(app));
        assertEquals(3, albums.get(1).getCount());
        // the video, modified last, is the cover of both "all" and its bucket
        assertEquals(albums.get(0).getCoverUri(), albums.get(1).getCoverUri());
        assertTrue(albums.get(1).getCoverUri().toString().contains("video"));
        assertEquals(1, albums.get(2).getCount());
    }

    @Test
    public void anAlbumListsOnlyTheAskedTypesNewestFirstAndOnlyAllMediaStartsWithCapture() {
        List<Album> albums = albums(AlbumCursorLoader.newInstance(app, false).loadCursor());

        // Asking Camera for images only leaves 2 of its 3 rows, with b.png (300) ahead of a.jpg
        // (100). No capture row comes first even with true passed, because this is a bucket and
        // not the all-media album.
        Cursor camera = MediaCursorLoader.newInstance(app, albums.get(1), true, MimeType.ofImage()).loadCursor();
        List<AlbumItem> items = new ArrayList<>();
        while (camera.moveToNext()) {
            items.add(AlbumItem.valueOf(camera));
        }
        assertEquals(2, items.size());
        assertTrue(items.get(0).path.endsWith("b.png"));
        assertFalse(items.get(0).isCapture());

        // For all media with every type, the count of 5 is the four media rows plus a leading
        // capture row. The row after it is the video, as the newest at 400.
        Cursor all = MediaCursorLoader.newInstance(app, albums.get(0), true, MimeType.ofAllType()).loadCursor();
        assertTrue(all.moveToFirst());
        assertTrue(AlbumItem.valueOf(all).isCapture());
        assertEquals(5, all.getCount());
        assertTrue(all.moveToNext());
        AlbumItem video = AlbumItem.valueOf(all);
        assertTrue(video.isVideo());
        assertEquals(5000, video.duration);
    }
}
