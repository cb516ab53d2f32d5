/*
 * Maps a vendor code, with or without a trailing underscore, to an integer id.
 */
package app.push2

/**
 * 厂商码字符对应转义类
 */
object VendorCodeResolver {
    /**
     * 厂商id获取
     * @param code 厂商码
     */
    fun getVendorType(code: String?): Int {
        if (code == null || code.length == 0) {
            return 0
        }

        //兼容asdasdasdad_ 或 asdasdasdad
        if (!code!!.endsWith("_")) {
            // Recurses at most once, because the new string ends with an underscore. For example,
            // "HW" becomes "HW_", giving 3.
            return getVendorType(code + "_")
        }


        return when (code) {
            "OP_" -> return 4;
            "MZ_" -> return 1;
            "HW_" -> return 3;
            "XM_" -> return 2;
            "VV_" -> return 5;

            else -> 0
        }
    }
}
