package album.filter;

import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;

import java.util.Set;

/**
 * A rule of the album picker that keeps some items of the given types from being picked.
 */
public interface MediaFilter {
    /** The types the rule looks at. */
    Set<MimeType> constraintTypes();

    /** True when the item may not be picked. */
    boolean filter(AlbumItem item);
}
