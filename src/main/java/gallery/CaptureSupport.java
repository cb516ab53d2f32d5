package gallery;

/**
 * Marks a media page whose grid starts with the capture (camera) cell.
 */
public interface CaptureSupport {
}
