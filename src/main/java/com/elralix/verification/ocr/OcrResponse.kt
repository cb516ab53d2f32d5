package com.elralix.verification.ocr

/**
 * The server's signature of one OCR session: the order, the OCR app id, a nonce, the user and
 * the sign the OCR service checks.
 */
class OcrResponse {
    var orderNo: String? = null
    var wbAppId: String? = null
    var nonceStr: String? = null
    var userId: String? = null
    var sign: String? = null
}
