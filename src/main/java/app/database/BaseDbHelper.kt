/*
 * Base for database helpers. init fetches the HDataBase for an account and user into database and
 * logs the uid under dbName. release clears the shared HermesDataManager instance. Both methods
 * return at once when PatchDispatcher reports the call as supported.
 */
package app.database

import android.content.Context

import androidx.annotation.CallSuper

import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.db.HDataBase

import app.hermes.data.HermesDataManager
import app.hermes.log.HermesLogger

abstract class BaseDbHelper {
    /**
     * Stays null until init gets past its dispatch check, and release does not reset it.
     */
    var database: HDataBase? = null
    open val dbName: String = "HERMES_DB"

    open fun init(context: Context, accId: String, uid: String?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(context, accId, uid),
                this,
                false,
                6505,
                0
            ).isSupported
        ) {
            return
        }
        database = HDataBase.getInstance(context, accId, uid)
        HermesLogger.info(dbName, "db init uid: $uid")

    }

    @CallSuper
    open fun release() {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(),
                this,
                false,
                6505,
                1
            ).isSupported
        ) {
            return
        }
        HermesDataManager.instance.clear()
    }
}
