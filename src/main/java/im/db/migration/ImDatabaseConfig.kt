/*
 * Registers a Room migration that takes the comm database straight from schema version 1 to 3 by
 * creating the comm info table. addMigrations must be applied to the builder before the database
 * is built. Migration1To3.migrate then turns the schema's table description into SQL with
 * createTableSql and runs it through executeSqls.
 */
package im.db.migration

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bx.baseim.commdb.IMCommDataBase
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import schema.CommInfoSchema

/**
 * 负责提供迁移。
 */
object ImDatabaseConfig {

    init {
        AppMethodBeat.i(11168)
        AppMethodBeat.o(11168)
    }

    fun addMigrations(builder: RoomDatabase.Builder<IMCommDataBase>): RoomDatabase.Builder<IMCommDataBase> {
        // When the dispatcher reports the call as supported, its result is returned in place of
        // the builder and no migration is added here.
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(builder), this, false, 2361, 0)
        if (patch.isSupported) {
            return patch.result as RoomDatabase.Builder<IMCommDataBase>
        }
        AppMethodBeat.i(11167)
        builder.addMigrations(Migration1To3(1, 3))
        AppMethodBeat.o(11167)
        return builder
    }

    class Migration1To3(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

        override fun migrate(database: SupportSQLiteDatabase) {
            val patch =
                PatchDispatcher.dispatch(arrayOf<Any?>(database), this, false, 2360, 0)
            if (patch.isSupported) {
                return
            }
            AppMethodBeat.i(11166)
            Logger2.log("IMCommDataBase", "migrate 1 3")
            // Holds the CREATE TABLE statement followed by any index statements; all use IF NOT
            // EXISTS, so an existing table or index does not make the migration fail.
            val createComm = CommInfoSchema().table.createTableSql()

            // EXEC SQL
            database.executeSqls(*createComm)

            AppMethodBeat.o(11166)
        }

    }
}
