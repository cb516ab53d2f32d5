package image;

/** Sizes of picture thumbnails in the chat. */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    public static final class KhSize {
        public final int width;
        public final int height;

        public KhSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** The picture's size scaled to fit within min..max on its longer side, keeping its shape. */
    public static KhSize getThumbnailSize(int width, int height, int min, int max) {
        if (width <= 0 || height <= 0) {
            return new KhSize(min, min);
        }
        float scale = 1f;
        int longer = Math.max(width, height);
        if (longer > max) scale = (float) max / longer;
        else if (longer < min) scale = (float) min / longer;
        return new KhSize(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)));
    }
}
