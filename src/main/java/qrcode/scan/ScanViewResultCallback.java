/*
 * Forwards each possible result point that ZXing reports during decoding to the ScanView through
 * addPossibleResultPoint. This is the kind of callback DecodeThread stores under
 * NEED_RESULT_POINT_CALLBACK. Nothing is forwarded when PatchDispatcher reports the call as
 * supported.
 */
package qrcode.scan;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.qrcode.decode.ScanView;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ScanViewResultCallback
    implements ResultPointCallback
{
    public final ScanView scanView;

    public ScanViewResultCallback(ScanView scanview)
    {
        scanView = scanview;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint resultPoint)
    {
        if(!PatchDispatcher.dispatch(new Object[]{resultPoint}, this, false, 9051, 0).isSupported){
            AppMethodBeat.i(109507);
            scanView.addPossibleResultPoint(resultPoint);
            AppMethodBeat.o(109507);
        }
    }
}
