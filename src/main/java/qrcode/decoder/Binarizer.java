package qrcode.decoder;

import com.velvatra.qrcode.zxing.NotFoundException;

import qrcode.common.BitMatrix;

/**
 * Converts the luminance data of a {@link LuminanceSource} to 1 bit data.
 */
public abstract class Binarizer {

	/**
	 * Set once at construction and returned unchanged by getLuminanceSource().
	 */
	public final LuminanceSource source;

	public Binarizer(LuminanceSource source) {
		this.source = source;
	}

	/**
	 * Converts a 2D array of luminance data to 1 bit data.
	 *
	 * @return The 2D array of bits for the image.
	 * @throws NotFoundException May throw {@link NotFoundException} if image can't be binarized to make a matrix.
	 */
	public abstract BitMatrix getBlackMatrix() throws NotFoundException;

	/**
	 * @return The LuminanceSource this Binarizer uses to convert to 1 bit data.
	 */
	public final LuminanceSource getLuminanceSource() {
		return source;
	}

}
