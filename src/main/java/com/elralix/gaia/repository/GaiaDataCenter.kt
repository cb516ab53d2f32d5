/*
 * Keeps one cached value per class simple name, and a list of observer callbacks per simple name,
 * in two concurrent maps reached through the lazily created singleton instance. upDate launches
 * every callback registered under the object's simple name on MainScope, then stores the object in
 * the pool, so getData afterwards returns that latest value. Keys are simple names only, so two
 * classes sharing a simple name share both a cache slot and an observer list. Callback failures go
 * to exceptionHandler, which only prints them.
 */
package com.elralix.gaia.repository

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * des: 数据中心
 * */
class GaiaDataCenter private constructor() {

    internal val receiveDT = ConcurrentHashMap<String, MutableList<(Any) -> Unit>>()
    private val dataPool: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    fun <T> addObserver(clazz: Class<T>, upData: (T) -> Unit) {
        val name = clazz.simpleName
        if (receiveDT.containsKey(name)) {
            receiveDT[name]?.add(upData as (Any) -> Unit)
        } else {
            receiveDT[name] = mutableListOf(upData as (Any) -> Unit)
        }
    }

    fun <T> removeObserver(clazz: Class<T>): Boolean {
        if (receiveDT.containsKey(clazz.simpleName)) {
            val list = receiveDT.remove(clazz.simpleName)
            return !list.isNullOrEmpty()
        }
        return false
    }

    /**
     * Removal matches by callback equality, so it succeeds only when given the same lambda
     * instance that was registered.
     */
    fun <T> removeObserver(clazz: Class<T>, remove: (T) -> Unit): Boolean {
        if (receiveDT.containsKey(clazz.simpleName)) {
            return receiveDT[clazz.simpleName]?.remove(remove as (Any) -> Unit) ?: false
        }
        return false
    }

    fun clearObserver(){
        // The lists are cleared inside a coroutine on the main dispatcher, while the map itself is
        // emptied right away below.
        MainScope().launch(exceptionHandler) {
            withContext(Dispatchers.Main) {
                for (e in receiveDT) {
                    e.value.clear()
                }
            }
        }
        receiveDT.clear()
    }

    fun <T> getData(clazz: Class<T>): T? {
        return if (dataPool?.containsKey(clazz.simpleName) == true) {
            return dataPool[clazz.simpleName] as? T
        } else null
    }

    fun getData(className: String): Any? {
        return dataPool[className]
    }

    fun <T : Any> putData(obj: T) {
        dataPool[obj.javaClass.simpleName] = obj
    }

    /**
     * 数据更新
     * */
    fun <T : Any> upDate(obj: T) {
        //数据更新并入缓存
        receiveDT[obj.javaClass.simpleName]?.let {
            // Each callback runs in its own coroutine, so one that throws is reported by
            // exceptionHandler without stopping the others.
            it.forEach { action ->
                MainScope().launch(exceptionHandler) {
                    action(obj)
                }
            }
        }
        putData(obj)
    }

    /**
     * Returns the removed value, or null when nothing was stored under that simple name.
     */
    fun <T : Any> removeData(obj: T) = dataPool.remove(obj.javaClass.simpleName)

    fun clearDataPool() {
        dataPool.clear()
    }

    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("CoroutineExceptionHandler got $exception with suppressed ${exception.suppressed.contentToString()}")
        }
    }

    companion object {

        val instance: GaiaDataCenter? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GaiaDataCenter() }

    }
}
