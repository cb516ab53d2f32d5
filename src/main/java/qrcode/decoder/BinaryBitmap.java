/*
 * Wraps a Binarizer and produces its black matrix lazily, caching it in the matrix field so later
 * calls and toString reuse the same object. Each method first offers the call to the dispatcher
 * and returns the dispatched result when it is supported. Otherwise the body runs between paired
 * AppMethodBeat i and o calls with the same number.
 */
package qrcode.decoder;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.qrcode.zxing.NotFoundException;

import qrcode.common.BitMatrix;

/**
 * Reader objects accept a BinaryBitmap and attempt to decode it.
 */
public final class BinaryBitmap {

	public final Binarizer binarizer;
	public BitMatrix matrix;

	public BinaryBitmap(Binarizer binarizer) {
		AppMethodBeat.i(109536);
		// A null binarizer is rejected at construction, so later calls can use binarizer without a
		// check. The o call runs before the throw so the i/o pair stays matched.
		if (binarizer == null) {
			IllegalArgumentException exception = new IllegalArgumentException("Binarizer must be non-null.");
			AppMethodBeat.o(109536);
			throw exception;
		} else {
			this.binarizer = binarizer;
			AppMethodBeat.o(109536);
		}
	}

	public BitMatrix getBlackMatrix() throws NotFoundException {
		PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 9055, 3);
		if (patchResult.isSupported) {
			return (BitMatrix) patchResult.result;
		} else {
			AppMethodBeat.i(109540);
			// The matrix is computed once and cached
			if (this.matrix == null) {
				// If the binarizer throws, matrix stays null and the next call tries to compute it
				// again.
				this.matrix = this.binarizer.getBlackMatrix();
			}

			BitMatrix blackMatrix = this.matrix;
			AppMethodBeat.o(109540);
			return blackMatrix;
		}
	}

	public String toString() {
		PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 9055, 9);
		if (patchResult.isSupported) {
			return (String) patchResult.result;
		} else {
			AppMethodBeat.i(109548);
			String text;
			try {
				text = this.getBlackMatrix().toString();
			} catch (NotFoundException e) {
				// A binarization failure yields an empty string rather than an exception.
				text = "";
			}

			AppMethodBeat.o(109548);
			return text;
		}
	}
}
