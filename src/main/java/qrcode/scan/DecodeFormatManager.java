/*
 * Fills three fixed lists of zxing barcode formats once, when the class loads: eight
 * one-dimensional codes, QR codes, and Data Matrix. The lists are package-visible, and nothing in
 * this class changes them after the static block.
 */
package qrcode.scan;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;

/** The barcode formats the scanner decodes by default, in groups. */
final class DecodeFormatManager {
    /**
     * Each list is a shared static Vector, so an entry added anywhere is seen by every later
     * reader in the process.
     */
    static final Vector<BarcodeFormat> ONE_D_FORMATS = new Vector<>();
    static final Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector<>();
    static final Vector<BarcodeFormat> DATA_MATRIX_FORMATS = new Vector<>();

    static {
        ONE_D_FORMATS.add(BarcodeFormat.UPC_A);
        ONE_D_FORMATS.add(BarcodeFormat.UPC_E);
        ONE_D_FORMATS.add(BarcodeFormat.EAN_13);
        ONE_D_FORMATS.add(BarcodeFormat.EAN_8);
        ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
        ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
        ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
        ONE_D_FORMATS.add(BarcodeFormat.ITF);
        QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);
        DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
    }

    private DecodeFormatManager() {
    }
}
