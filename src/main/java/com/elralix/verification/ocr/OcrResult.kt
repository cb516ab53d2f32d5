package com.elralix.verification.ocr

import java.io.Serializable

/**
 * How an ID card OCR ended: success with the card's info (code 1), or a failure code (-1 the sign
 * request, -2 the OCR itself) with its message.
 */
data class OcrResult @JvmOverloads constructor(
    val success: Boolean,
    val info: OcrInfo?,
    val code: Int,
    val msg: String? = null
) : Serializable
