/*
 * Builds ZXing decode hints on the constructing thread, then, once started, prepares a Looper on
 * its own thread and creates a DecodeHandler bound to it with those hints. getHandler blocks on a
 * one-shot latch until run has assigned the handler, so another thread only receives the handler
 * after it exists. The thread must be started before getHandler is called, or the caller waits
 * indefinitely. Looper.loop then keeps this thread processing messages until its looper quits.
 */
package qrcode.scan;

import android.os.Handler;
import android.os.Looper;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.qrcode.ScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import com.google.zxing.ResultPointCallback;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
public final class DecodeThread extends Thread {
    public final ScannerActivity activity;
    public final Hashtable<DecodeHintType, Object> hints;
    public Handler handler;
    /**
     * Counted down exactly once by run, after the handler has been assigned.
     */
    public final CountDownLatch readyLatch = new CountDownLatch(1);

    public DecodeThread(ScannerActivity activity, Vector<BarcodeFormat> overridenFormats, String characterSet, ResultPointCallback resultPointCallback)
    {
        AppMethodBeat.i(107920);
        this.activity = activity;
        this.hints = new Hashtable<DecodeHintType, Object>(3);

        Vector<BarcodeFormat> formatVector;
        // A null or empty override falls back to the union of the 1D, QR code and Data Matrix
        // format lists.
        if (overridenFormats == null || overridenFormats.isEmpty()) {
            formatVector = new Vector<BarcodeFormat>();
            formatVector.addAll(DecodeFormatManager.ONE_D_FORMATS);
            formatVector.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            formatVector.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        } else {
            formatVector = overridenFormats;
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formatVector);
        // Hashtable rejects null values, so the character set hint is added only when one is
        // given; the result point callback below has no such check and must be non-null.
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        AppMethodBeat.o(107920);
    }

    public Handler getHandler()
    {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 9044, 0);
        if (result.isSupported) {
            return (Handler) result.result;
        } else {
            AppMethodBeat.i(107923);
            try {
                readyLatch.await();
            } catch (InterruptedException interruptedexception){ }
            Handler handler1 = handler;
            AppMethodBeat.o(107923);
            return handler1;
        }
    }

    public void run()
    {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 9044, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(107925);
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // Counting down after the assignment makes the handler visible to threads returning from
        // await.
        readyLatch.countDown();
        Looper.loop();
        AppMethodBeat.o(107925);
    }
}
