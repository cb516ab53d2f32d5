package decoration;

/**
 * The thumbnail strip under a video: sideMargin before the first thumbnail and after the last of
 * count, so the strip lines up with the range bar above it.
 */
public class ThumbnailItemDecoration extends SpacingItemDecoration {
    public ThumbnailItemDecoration(int sideMargin, int count) {
        super(sideMargin, count);
    }
}
