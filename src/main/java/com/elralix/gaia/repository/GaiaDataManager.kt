/*
 * Declares a contract for storing objects looked up by their class, updating them through a
 * transform or by replacement, and registering per-class observer callbacks.
 */
package com.elralix.gaia.repository

interface GaiaDataManager {
    val mGaiaDc: GaiaDataCenter?

    fun <T> addObserver(clazz: Class<T>, upData: (T) -> Unit)

    fun clearObserver()

    fun <T> removeObserver(clazz: Class<T>, remove: (T) -> Unit): Boolean

    fun <T> removeObserver(clazz: Class<T>): Boolean


    fun <T : Any> upDate(clazz: Class<T>, upData: (T) -> T)

    fun <T : Any> upDate(obj: T)


    fun <T : Any> putData(obj: T)

    fun <T : Any> getData(clazz: Class<T>): T?

    fun <T : Any> removeData(obj: T): Any?
}
