/*
 * Receives the OCR, verification and upload results of the verification library. Each result comes
 * with the bridge context it belongs to, and both may be null, so implementations must check them
 * before use.
 */
package app.bridge

import com.elralix.verification.VerifyResult
import com.elralix.verification.ocr.OcrResult
import com.elralix.verification.video.UploadResult
import h5.bridge.H5BridgeContext

interface VerifyCallback {
    fun onOcrResult(context: H5BridgeContext?, result: OcrResult?)
    fun onVerifyResult(context: H5BridgeContext?, result: VerifyResult?)
    fun onUploadResult(context: H5BridgeContext?, result: UploadResult?)
}
