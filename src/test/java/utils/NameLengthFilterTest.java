package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The song room's name editor counts a Chinese character as 2 and a Latin one as 1, against a
 * limit of 16 (EditNameActivity.NAME_COUNT): typing past the limit keeps only what fits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NameLengthFilterTest {

    @Test
    public void chineseCountsTwiceLatinOnce() {
        assertEquals(10, ResourceIds.countLength("歌房ab12cd"));
        assertEquals(0, ResourceIds.countLength(null));
    }

    @Test
    public void inputPastTheLimitIsCut() {
        ResourceIds filter = new ResourceIds(16);
        SpannableStringBuilder field = new SpannableStringBuilder("夜晚的歌房ab");
        // 12 used: 4 left, so of "唱歌吧" (6) only "唱歌" fits.
        CharSequence kept = filter.filter("唱歌吧", 0, 3, field, field.length(), field.length());
        assertEquals("唱歌", kept.toString());
        // What fits entirely is taken as typed.
        assertNull(filter.filter("xy", 0, 2, field, field.length(), field.length()));
    }
}
