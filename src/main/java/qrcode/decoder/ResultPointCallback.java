package qrcode.decoder;

/**
 * Callback which receives a result point.
 *
 */
public interface ResultPointCallback {
	/**
	 * Called with each point of interest as it is found.
	 */
	void onPointFound(ResultPoint point);
}
