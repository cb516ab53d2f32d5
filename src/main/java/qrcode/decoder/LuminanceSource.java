package qrcode.decoder;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

/**
 * Provides greyscale luminance values of a bitmap.
 */
public abstract class LuminanceSource {

	public final int width;
	public final int height;

	public LuminanceSource(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * @return The height of the bitmap.
	 */
	public final int getHeight() {
		return height;
	}

	/**
	 * @return The width of the bitmap.
	 */
	public final int getWidth() {
		return width;
	}

	/**
	 * Fetches one row of luminance data.
	 *
	 * @param y  The row to fetch
	 * @param row An optional preallocated array.
	 * @return An array containing the luminance data.
	 */
	public abstract byte[] getRow(int y, byte[] row);

	public abstract byte[] getMatrix();

	public final String toString() {
		PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 9060, 4);
		if (patchResult.isSupported) {
			return (String) patchResult.result;
		} else {
			// One row buffer is reused across rows. getRow may return a different array, so the
			// result is reassigned.
			byte[] row = new byte[this.width];
			// Each row needs width + 1 characters for its newline; a 4x3 image needs 15.
			StringBuilder result = new StringBuilder(this.height * (this.width + 1));

			for (int y = 0; y < this.height; ++y) {
				row = this.getRow(y, row);

				for (int x = 0; x < this.width; ++x) {
					// Masks to 0..255 because Java bytes are signed; byte -1 becomes 255.
					int luminance = row[x] & 255;
					char c;
					// Four bands of 64 luminance values each, with darker pixels drawn as denser
					// characters.
					if (luminance < 64) {
						c = '#';
					} else if (luminance < 128) {
						c = '+';
					} else if (luminance < 192) {
						c = '.';
					} else {
						c = ' ';
					}

					result.append(c);
				}

				result.append('\n');
			}

			return result.toString();
		}
	}
}
