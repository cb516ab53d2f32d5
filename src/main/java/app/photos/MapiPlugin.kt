/*
 * Lets script code send GET and POST requests through one of two services from ApiServiceManager,
 * chosen by the numeric host argument. get turns params into query parameters on path; post turns
 * them into a request body. Each request subscribes a ResultSubscriber whose callbacks settle the
 * promise: a success resolves with a wrapper holding code "8000" and the response map, a server
 * failure rejects with the server's code and message, and a transport error rejects with code "-1"
 * and a fixed message. Every subscriber is kept in disposables, and onTearDown clears it, which
 * disposes requests that are still pending.
 */
package app.photos

import android.net.Uri

import com.alibaba.fastjson.JSON
import com.github.midatix.jscore.JSONBuilder
import com.github.midatix.jscore.JSObject
import com.github.midatix.jscore.JavaValue
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.elralix.net.params.RequestParam

import org.json.JSONObject

import pub.doric.DoricContext
import pub.doric.extension.bridge.DoricMethod
import pub.doric.extension.bridge.DoricPlugin
import pub.doric.extension.bridge.DoricPromise
import pub.doric.plugin.DoricJavaPlugin

import mapi.MapiHttpService
import mapi.MapiService

import io.reactivex.Flowable as Observable2

import io.reactivex.disposables.CompositeDisposable as DisposableContainer

@DoricPlugin(name = "mtMapi")
class MapiPlugin(doricContext: DoricContext?): DoricJavaPlugin(doricContext) {
    /**
     * Holds each subscriber created by get and post so onTearDown can dispose them all at once.
     */
    val disposables = DisposableContainer()

    @DoricMethod
    fun get(jsObject: JSObject, promise: DoricPromise) {
        var path = jsObject.getProperty("path")?.asString()?.value()
        val params = jsObject.getProperty("params")

        // Each value is read as a string and encoded by appendQueryParameter; for example path
        // "/a" with params {id: "5"} becomes "/a?id=5".
        if (params.isObject) {
            val builder = Uri.parse(path).buildUpon()
            params.asObject().propertySet().forEach { key ->
                builder.appendQueryParameter(key, params.asObject().getProperty(key).asString().value())
            }

            path = builder.build().toString()
        }

        // host 0 and 1 select between the two service endpoints
        val host = jsObject.getProperty("host").asNumber().toInt()
        // A host other than 0 or 1 leaves this null, so no request is sent and the promise is
        // never settled.
        var observer: Observable2<ResponseResult<LinkedTreeMap<String, Any>>>? = null
        if (host == 0) {
            observer = ApiServiceManager.getInstance().obtainService(MapiService::class.java).get(path)
        } else if (host == 1) {
            observer = ApiServiceManager.getInstance().obtainService(MapiHttpService::class.java).get(path)
        }
        observer?.let {
            // The three callbacks are the only places the promise is settled; each calls the base
            // implementation first.
            val resultSubscriber = object : ResultSubscriber<LinkedTreeMap<String, Any>>() {
                override fun onSuccesses(model: LinkedTreeMap<String, Any>?) {
                    super.onSuccesses(model)
                    resolve(promise, model)
                }

                override fun onFailure(code: String?, msg: String?) {
                    super.onFailure(code, msg)
                    reject(promise, code, msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reject(promise, "-1", "网络请求失败, 请稍后重试...")
                }
            }
            it.subscribe(resultSubscriber)
            // Registered right after subscribing so a teardown while the request is pending
            // disposes it.
            disposables.add(resultSubscriber)
        }
    }

    @DoricMethod
    fun post(jsObject: JSObject, promise: DoricPromise) {
        var path = jsObject.getProperty("path")?.asString()?.value()
        val params = jsObject.getProperty("params")

        // Only string and array values are added per key; numbers, booleans and nested objects in
        // params are dropped.
        val builder = RequestParam.paramBuilder()
        if (params.isObject) {
            params.asObject().propertySet().forEach { key ->
                val value = params.asObject().getProperty(key)
                if (value.isString) {
                    builder.putParam(key, params.asObject().getProperty(key).asString().value())
                } else if (value.isArray) {
                    builder.putParam(key, params.asObject().getProperty(key).asArray().toStringArray())
                }
            }
        } else if (params.isString) {
            // A string params is parsed as a JSON object and all its entries are added at once.
            builder.putParam(JSON.toJavaObject(JSON.parseObject(params.toString()), Map::class.java) as MutableMap<String, Any>)
        }
        val param = builder.build()
        // The body is built from every parameter collected above; host then picks which service
        // sends it, as in get.
        val requestBody = param.requestBody

        val host = jsObject.getProperty("host").asNumber().toInt()
        var observer:Observable2<ResponseResult<LinkedTreeMap<String, Any>>>? = null
        if (host == 0) {
            observer = ApiServiceManager.getInstance().obtainService(MapiService::class.java).post(path, requestBody)
        } else if (host == 1) {
            observer = ApiServiceManager.getInstance().obtainService(MapiHttpService::class.java).post(path, requestBody)
        }
        observer?.let {
            val resultSubscriber = object : ResultSubscriber<LinkedTreeMap<String, Any>>() {
                override fun onSuccesses(model: LinkedTreeMap<String, Any>?) {
                    super.onSuccesses(model)
                    resolve(promise, model)
                }

                override fun onFailure(code: String?, msg: String?) {
                    super.onFailure(code, msg)
                    reject(promise, code, msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reject(promise, "-1", "网络请求失败, 请稍后重试...")
                }
            }
            it.subscribe(resultSubscriber)
            disposables.add(resultSubscriber)
        }
    }

    /**
     * Rejects with an object {code, msg}; null values are passed through unchanged.
     */
    private fun reject(promise: DoricPromise, code: String?, msg: String?) {
        val objectBuilder = JSONBuilder()
        objectBuilder.put("code", code)
        objectBuilder.put("msg", msg)

        promise.reject(JavaValue(objectBuilder.toJSONObject()))
    }

    // Resolves with { "code": "8000", "result": <response object> }
    private fun resolve(promise: DoricPromise, map: LinkedTreeMap<String, Any>?) {
        val root = JsonObject()
        // A null map becomes JsonNull, which is not an object, so result falls back to an empty
        // object {}.
        val result: JsonElement = Gson().toJsonTree(map)
        val resultJsonObject = if (result.isJsonObject) result.asJsonObject else JsonObject()

        root.addProperty("code", "8000")
        root.add("result", resultJsonObject)

        // The Gson tree is serialized and parsed again into an org.json JSONObject before being
        // wrapped in JavaValue.
        promise.resolve(JavaValue(JSONObject(Gson().toJson(root))))
    }

    override fun onTearDown() {
        super.onTearDown()
        // Disposes every request still in flight so no callback settles a promise after teardown.
        disposables.clear()
    }

}
