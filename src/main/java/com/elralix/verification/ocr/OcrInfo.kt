package com.elralix.verification.ocr

import java.io.Serializable

/**
 * The front side of an ID card as the OCR read it: number, name, sex, address, nation, birth
 * date, the OCR's id, its warnings, the full image and its clarity.
 */
data class OcrInfo(
    val cardNum: String?,
    val name: String?,
    val sex: String?,
    val address: String?,
    val nation: String?,
    val birth: String?,
    val ocrId: String?,
    val frontWarning: String?,
    val frontMultiWarning: String?,
    val frontFullImageSrc: String?,
    val frontClarity: String?
) : Serializable
