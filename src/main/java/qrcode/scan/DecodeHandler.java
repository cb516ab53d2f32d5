/*
 * Decodes camera preview frames on the thread whose looper this handler is bound to, one message
 * at a time. A DECODE message carries the frame in obj and its width and height in arg1 and arg2.
 * The answer goes to the activity's scan handler as DECODE_SUCCEEDED with the zxing Result, or as
 * DECODE_FAILED. QUIT ends that thread's loop.
 */
package qrcode.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.velvatra.qrcode.ScannerActivity;
import com.velvatra.qrcode.decode.ScanHandler;

import java.util.Hashtable;

/**
 * Runs on the decode thread: decodes one camera preview frame (Y plane of an NV21 frame) with
 * zxing and tells the scan handler whether it held a code.
 */
final class DecodeHandler extends Handler {
    private final ScannerActivity activity;
    /**
     * One reader serves every frame, and the hints given to the constructor apply to all of them.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(ScannerActivity activity, Hashtable<DecodeHintType, Object> hints) {
        this.activity = activity;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == ScanHandler.DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == ScanHandler.QUIT) {
            // myLooper belongs to the thread running this message, so quitting stops the decode
            // thread. Messages other than DECODE and QUIT are ignored.
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quit();
            }
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        // A null frame or a zero size skips decoding but still answers DECODE_FAILED below, so
        // each frame gets one reply while a scan handler exists.
        if (data != null && width > 0 && height > 0) {
            // Only the luminance plane is read. The crop covers the whole frame from 0,0 and is
            // not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // no code in this frame
            } finally {
                // reset runs after every attempt, whether a code was found or not.
                reader.reset();
            }
        }
        Handler scanHandler = activity.getScanHandler();
        if (scanHandler == null) {
            return;
        }
        if (result != null) {
            Message.obtain(scanHandler, ScanHandler.DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            Message.obtain(scanHandler, ScanHandler.DECODE_FAILED).sendToTarget();
        }
    }
}
