package core

import androidx.room.Room
import appcontext.AppContextHolder
import com.bx.baseim.commdb.IMCommDataBase
import commdao.CommDao
import im.db.migration.ImDatabaseConfig

/**
 * Holds the IM common database (user_info, comm_info), opened on first use with the app's
 * context; db() hands out its comm_info access, or null while there is no context yet.
 */
class AppDataHolder private constructor() {

    @Volatile
    private var database: IMCommDataBase? = null

    fun db(): CommDao? {
        database?.let { return it.commDao }
        val context = AppContextHolder.getContext() ?: return null
        synchronized(this) {
            val db = database ?: ImDatabaseConfig.addMigrations(
                Room.databaseBuilder(context, IMCommDataBase::class.java, "im_comm.db")
            ).build().also { database = it }
            return db.commDao
        }
    }

    companion object {
        private val instance = AppDataHolder()

        @JvmStatic
        fun getInstance(): AppDataHolder = instance
    }
}
