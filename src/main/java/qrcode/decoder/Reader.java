package qrcode.decoder;

import com.velvatra.qrcode.zxing.ChecksumException;
import com.velvatra.qrcode.zxing.DecodeHintType;
import com.velvatra.qrcode.zxing.FormatException;
import com.velvatra.qrcode.zxing.NotFoundException;

import java.util.Map;

/**
 * Implementations of this interface decode an image of a barcode. The decoder may optionally
 * receive hints from the caller.
 *
 * See {@link MultiFormatReader}.
 */
public interface Reader {

	/**
	 * Locates and decodes a barcode within an image.
	 *
	 * @param image The image to be decoded
	 * @param hints hints for a decoder
	 * @return the decoding result
	 * @throws NotFoundException           if no potential barcode is found
	 * @throws ChecksumException if a potential barcode is found but does not pass its checksum
	 * @throws FormatException   if a potential barcode is found but format is invalid
	 */
	Result2 decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
			throws NotFoundException, ChecksumException, FormatException;

	/**
	 * Resets the decoder.
	 */
	void reset();

}
