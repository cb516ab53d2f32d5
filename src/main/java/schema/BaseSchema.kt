/*
 * An open base for table schema classes; the empty companion object gives BaseSchema a place to
 * attach companion extensions.
 */
package schema

open class BaseSchema {
    companion object
}
