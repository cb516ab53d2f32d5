/*
 * Keeps Long, String and Throwable triples in one list behind a single lock and tells the caller
 * when the list reaches its size limit. addRecord and clearRecords first hand the call to
 * PatchDispatcher and run their own body only when the dispatch is not supported; getRecords skips
 * that step.
 */
package app.log3

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * 保存錯誤紀錄
 */
class ErrorRecordBuffer {
  companion object {
    private const val MAX_LOCAL_STORE_LIMIT = 50
  }

    init {
        AppMethodBeat.i(44255)
    }

    private val records = ArrayList<Triple<Long, String, Throwable>>()
    private val recordsLock = Object()

    init {
        AppMethodBeat.o(44255)
    }

    /**
     * 回傳是否已經到達儲存最大上限(MAX_LOCAL_STORE_LIMIT)
     */
    fun addRecord(tripple: Triple<Long, String, Throwable>): Boolean {
        val result = PatchDispatcher.dispatch(arrayOf<Any>(tripple), this, false, 8231, 0)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(44253)
        try {
            synchronized(recordsLock) {
                records.add(tripple)
                // True only on the add that makes the size exactly 50; later adds return false
                // again, since nothing caps or trims the list.
                return records.size == MAX_LOCAL_STORE_LIMIT
            }
        } finally {
            AppMethodBeat.o(44253)
        }
    }

    fun clearRecords() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 8231, 1).isSupported) {
            return
        }
        AppMethodBeat.i(44254)
        try {
            synchronized(recordsLock) { records.clear() }
        } finally {
            AppMethodBeat.o(44254)
        }
    }

    fun getRecords(): ArrayList<Triple<Long, String, Throwable>> {
        synchronized(recordsLock) {
            // Hands out the live list, not a copy, so later adds and clears show through it.
            return records
        }
    }



}
