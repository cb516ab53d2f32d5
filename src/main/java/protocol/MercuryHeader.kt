package protocol

import com.velvatra.platform.mercury.common.global.NextHeaderEnum

/**
 * One extension header of a Mercury frame: its type (a NextHeaderEnum type) and its data.
 */
class MercuryHeader(val headerType: Int, val headerData: ByteArray) {

    /** A header of the given kind carrying text (JSON) as UTF-8. */
    constructor(type: NextHeaderEnum, data: String) : this(type.type, data.toByteArray(Charsets.UTF_8))

    override fun toString(): String = "MercuryHeader(type=$headerType, data=${String(headerData, Charsets.UTF_8)})"
}
