/*
 * Decodes a BinaryBitmap by trying each configured reader in turn and returning the first
 * successful result. setHints stores the hints and rebuilds the readers array, which in every path
 * holds exactly one QRCodeReader. decode installs the given hints before each decoding.
 * decodeWithDefaults builds readers only when none exist yet, so it keeps hints from an earlier
 * decode or setHints. The hints and readers fields are shared mutable state across calls on the
 * same instance.
 */
package qrcode.decoder;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.qrcode.zxing.BarcodeFormat;
import com.velvatra.qrcode.zxing.DecodeHintType;
import com.velvatra.qrcode.zxing.NotFoundException;
import com.velvatra.qrcode.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import qrcode.reader.QRCodeReader;

/**
 * Decodes an image with the configured readers. Hints may be provided; in every case
 * only the QR code reader is used.
 */
public final class MultiFormatReader implements Reader {

	/**
	 * Passed to toArray only to supply the array type; toArray allocates a new array of the right
	 * size.
	 */
	public static final Reader[] EMPTY_READERS = new Reader[0];

	public Map<DecodeHintType, ?> hints;
	public Reader[] readers;

	public MultiFormatReader() {
	}

	public Result2 decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
		PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{image, hints}, this, false, 9061, 1);
		if (patchResult.isSupported) {
			return (Result2) patchResult.result;
		} else {
			AppMethodBeat.i(109578);
			this.setHints(hints);
			Result2 result = this.decodeInternal(image);
			AppMethodBeat.o(109578);
			return result;
		}
	}

	public final Result2 decodeInternal(BinaryBitmap image) throws NotFoundException {
		PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{image}, this, false, 9061, 5);
		if (patchResult.isSupported) {
			return (Result2) patchResult.result;
		} else {
			AppMethodBeat.i(109583);
			// Readers is null when setHints has never run, so the loop is skipped and not found is
			// thrown.
			if (this.readers != null) {
				Reader[] currentReaders = this.readers;
				int length = currentReaders.length;

				for (int i = 0; i < length; ++i) {
					Reader reader = currentReaders[i];

					try {
						// A ReaderException from one reader moves on to the next one; the first
						// result returned ends the search.
						Result2 result = reader.decode(image, this.hints);
						AppMethodBeat.o(109583);
						return result;
					} catch (ReaderException ignored) {
						// try the next reader
					}
				}
			}

			// Reached when readers is null, empty, or every reader failed.
			NotFoundException notFound = NotFoundException.getNotFoundInstance();
			AppMethodBeat.o(109583);
			throw notFound;
		}
	}

	public Result2 decodeWithDefaults(BinaryBitmap image) throws NotFoundException {
		PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{image}, this, false, 9061, 2);
		if (patchResult.isSupported) {
			return (Result2) patchResult.result;
		} else {
			AppMethodBeat.i(109579);
			// A null readers array means no hints were ever set, so default readers are built from
			// null hints.
			if (this.readers == null) {
				this.setHints(null);
			}

			Result2 result = this.decodeInternal(image);
			AppMethodBeat.o(109579);
			return result;
		}
	}

	public void setHints(Map<DecodeHintType, ?> hints) {
		if (PatchDispatcher.dispatch(new Object[]{hints}, this, false, 9061, 3).isSupported) {
			return;
		}
		AppMethodBeat.i(109580);
		this.hints = hints;
		boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
		// The value is cast unchecked; a non-Collection value under POSSIBLE_FORMATS raises
		// ClassCastException here.
		Collection<BarcodeFormat> formats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
		Collection<Reader> readers = new ArrayList();
		if (formats != null && formats.contains(BarcodeFormat.QR_CODE)) {
			readers.add(new QRCodeReader());
		}

		// Fallback that always installs a QR reader. For null hints, formats is null, the list
		// stays empty, and one QRCodeReader is added.
		if (readers.isEmpty()) {
			readers.add(new QRCodeReader());
		}

		this.readers = readers.toArray(EMPTY_READERS);
		AppMethodBeat.o(109580);
	}

	public void reset() {
		if (PatchDispatcher.dispatch(new Object[0], this, false, 9061, 4).isSupported) {
			return;
		}
		AppMethodBeat.i(109581);
		// Does nothing when readers have not been built yet.
		if (this.readers != null) {
			Reader[] currentReaders = this.readers;
			int length = currentReaders.length;

			for (int i = 0; i < length; ++i) {
				Reader reader = currentReaders[i];
				reader.reset();
			}
		}
		AppMethodBeat.o(109581);
	}
}
