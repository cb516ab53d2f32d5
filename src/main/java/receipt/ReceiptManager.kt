package receipt

import api.ReceiptService

/**
 * The read-receipt service of IIMService: one instance for the process.
 */
class ReceiptManager private constructor() : ReceiptService {
    companion object {
        private val instance = ReceiptManager()

        @JvmStatic
        fun getInstance(): ReceiptManager = instance
    }
}
