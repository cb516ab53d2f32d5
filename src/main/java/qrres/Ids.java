package qrres;

/** View ids of the QR scanner screen. */
public final class Ids {
    public static final int scanView = R.id.scan_view;
    public static final int backButton = R.id.back_button;
    public static final int previewSurface = R.id.preview_surface;
}
