/*
 * Output target for LogFacade's five levels, the last also carrying a throwable.
 */
package app.log4

interface Logger {

    fun verbose(tag: String, msg: String)

    fun debug(tag: String, msg: String)

    fun info(tag: String, msg: String)

    fun error(tag: String, msg: String)

    fun errorWithCause(tag: String, msg: String, throwable: Throwable)
}
