package api

/**
 * Read receipts of IM messages (IIMService.getReceiptService).
 */
interface ReceiptService
