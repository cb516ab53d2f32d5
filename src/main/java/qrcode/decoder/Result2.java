/*
 * Holds decoded barcode text and an optional metadata map. The shorter constructors chain into the
 * six-argument one, supplying the current time as the timestamp and eight bits per raw byte as the
 * bit count. That constructor stores the text and starts with no metadata. putMetadata creates the
 * map on first use.
 */
package qrcode.decoder;

import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.qrcode.zxing.BarcodeFormat;
import com.velvatra.qrcode.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encapsulates the result of decoding a barcode within an image.
 *
 */
public final class Result2 {

	public final String text;
	@Nullable
	public Map<ResultMetadataType, Object> resultMetadata;

	public Result2(
	     String text,
	     @Nullable byte[] rawBytes,
	     ResultPoint[] resultPoints,
	     BarcodeFormat format) {
		this(text, rawBytes, resultPoints, format, System.currentTimeMillis());
		AppMethodBeat.i(109593);
		AppMethodBeat.o(109593);
	}

	public Result2(
			String text,
			@Nullable byte[] rawBytes,
			ResultPoint[] resultPoints,
			BarcodeFormat format,
			long timestamp) {
		// The bit count is eight per byte. For example, three raw bytes give 24 bits, and a null
		// array gives 0.
		this(text, rawBytes, rawBytes == null ? 0 : 8 * rawBytes.length, resultPoints, format, timestamp);
		AppMethodBeat.i(109594);
		AppMethodBeat.o(109594);
	}

	public Result2(
	    String text,
	    @Nullable byte[] rawBytes,
	    int numBits,
	    ResultPoint[] resultPoints,
	    BarcodeFormat format,
	    long timestamp) {
		this.text = text;
		this.resultMetadata = null;
	}

	/**
	 * @return text decoded from the barcode as a {@link String}
	 */
	public String getText() {
		return this.text;
	}

	public void putMetadata(ResultMetadataType type, Object value) {
		if (PatchDispatcher.dispatch(new Object[]{type, value}, this, false, 9064, 0).isSupported) {
			return;
		}
		AppMethodBeat.i(109595);
		// The map stays null until the first put. It is an EnumMap keyed by metadata type, so
		// putting the same type again overwrites the earlier value.
		if (this.resultMetadata == null) {
			this.resultMetadata = new EnumMap<>(ResultMetadataType.class);
		}

		this.resultMetadata.put(type, value);
		AppMethodBeat.o(109595);
	}

	public String toString() {
		// Returns the decoded text itself, which is null if the result was constructed with null
		// text.
		return this.text;
	}
}
