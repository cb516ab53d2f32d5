/*
 * Holds one process-wide string key; being a var, any caller may reassign it.
 */
package app.session.constants

object MigrationConfig {

    var migrationKey = "MIGRATION_IMDB_TO_HERMES"
}
