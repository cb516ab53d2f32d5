/*
 * Builds one piece of UI for a GaiaContainer and manages a tree of child elements beneath it.
 * Children are created by reflection from IDs, either at construction from getGaiaElementIds or,
 * in initElement, from the node tree that NodeCenter holds for eleId, and each gets a unique key
 * in mGaiaElements. initElement picks the view source, attaches the view to the given parent,
 * recurses into the children, then registers messages and calls initViewModel. Data, observer and
 * message calls are forwarded to the weakly held container, and JSON payloads travel wrapped in
 * Result through gson.
 */
package com.elralix.gaia.elements

import com.elralix.gaia.core.Gaia
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elralix.gaia.dynamic.Node
import com.elralix.gaia.dynamic.NodeCenter
import com.elralix.gaia.message.IGaiaMessage
import report.ExceptionReporter
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class GaiaElement(container: GaiaContainer) : IGaiaMessage {

    open var viewBindingClass: Class<out ViewBinding>? = null

    /**
     * Computed once, on the first read of mViewBinding; if there is no context or viewBindingClass
     * at that moment, null is cached and later reads stay null.
     */
    private val viewBindingLazy = lazy {
        getContext()?.let { context ->
            viewBindingClass?.let { clazz ->
                inflateBinding(clazz)
            }
        }
    }

    var gson: Gson = GsonBuilder().create()

    /**
     * Held weakly so the element does not keep its container alive; once the reference is cleared,
     * every delegating method below does nothing or returns null.
     */
    private val containerRef = WeakReference(container)

    var rootView: ViewGroup? = null
        private set
    private var isGroup = false
    var elementView: View? = null
        private set

    private val defaultData by lazy {
        MutableLiveData<String>()
    }

/**
 * 解析json
 * */
    suspend fun <T> doJsonOfT(json: String, clazz: Class<T>, isArray: Boolean = false): T? = withContext(Dispatchers.IO){
        // Runs on Dispatchers.IO. The JSON must be an object whose data field holds the payload:
        // clazz User gives Result<User>, or Result<MutableList<User>> when isArray is true.
        try {
            if (isArray){
                val type: Type = GaiaTypeImpl(
                    Result::class.java,
                    arrayOf(
                        GaiaTypeImpl(
                            MutableList::class.java, arrayOf(clazz)
                        )
                    )
                )
                (gson.fromJson<Result<T>>(json, type)).data
            } else{
                val type: Type = GaiaTypeImpl(
                    Result::class.java,
                    arrayOf(clazz)
                )
                (gson.fromJson<Result<T>>(json, type)).data
            }
        }catch (e:Exception){
            // Any parse failure, including malformed JSON, is reported with the raw JSON attached
            // and becomes a null result instead of an exception.
            ExceptionReporter.instance.report("GaiaElement", "GaiaElement数据解析", "GaiaElement数据解析失败", e.message,
                mapOf("data" to json))
            null
        }
    }


    /**
     * Key under which NodeCenter holds this element's node; a parent assigns the de-duplicated ID
     * from addElementFromID, otherwise it stays empty.
     */
    var eleId: String = ""

    /**
     * Wraps value in Result before serializing, which is the shape doJsonOfT expects, so a null
     * value still yields an envelope.
     */
    suspend fun parseGson(value: Any? = null): String  = withContext(Dispatchers.IO){
       gson.toJson(Result(value))
    }

    var mGaiaElements: MutableMap<String, GaiaElement> = mutableMapOf<String, GaiaElement>()




    /**
     *自定义context
     * */
    fun getContext(): Context? {
        return containerRef.get()?.context
    }

    fun getContainer(): GaiaContainer? {
        return containerRef.get()
    }

    val mViewBinding: ViewBinding?
        get() {
            return viewBindingLazy.value
        }

    /**
     * Children listed by getGaiaElementIds are created here, before any subclass initializer has
     * run; a failure is only printed, and the element keeps whatever children were already added.
     */
    init {
        try{
            getGaiaElementIDs()?.forEach { eleID ->
                addElementFromID(eleID)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    private fun addElementFromID(elementID: String, node: Node? = null) {
        // The registry entry is used as a Class whose constructor takes a GaiaContainer; an
        // unknown ID yields null, and nothing is added.
        val ele = Gaia.getInstance().getElementById(elementID)
        ele?.apply {
            var uniqueId = elementID
            var i = 0
            // Appends a counter until the key is free among this element's children and, for
            // node-backed children, unused in NodeCenter: if "card" and "card$1" are taken, the
            // child becomes "card$2".
            while (mGaiaElements.containsKey(uniqueId) || (node != null && NodeCenter.instance.getNode(uniqueId) != null)) {
                i++
                uniqueId = "$elementID$$i"
            }
            val con = this.getConstructor(GaiaContainer::class.java)
            // The child shares this element's container, and its own init may create further
            // children recursively.
            val ele = con.newInstance(getContainer()) as GaiaElement
            ele.eleId = uniqueId
            mGaiaElements[uniqueId] = ele
            node?.let {
                // Registers the node under the new unique ID so the child finds its style and
                // nested nodes through eleId.
                NodeCenter.instance.addElementNode(uniqueId,it)
            }
        }
    }

    /**
     * Built from registerMessage() during base construction; initElementMessage later registers
     * each entry with the container's message center.
     */
    override var registerMessage:MutableList<Any> = registerMessage().toMutableList()
    open fun registerMessage():List<Any> = mutableListOf()

    private fun getGaiaElementIDs():List<String>? = getGaiaElementIds()

    open fun getGaiaElementIds(): List<String>? {
        return mutableListOf()
    }

    @LayoutRes
    open fun layoutId(): Int? {
        return null
    }

    open fun layoutParams(): ViewGroup.LayoutParams? {
        return null
    }

    open fun initViewModel(){

    }

    /**
     * The view is built only on the first call; later calls reuse it and just move it under the
     * new rootView.
     */
    open fun initElement(rootView: ViewGroup? = null) {
        this.rootView = rootView
        if (elementView == null) {
            initNodes()
            println("---${NodeCenter.instance.getNode(eleId)?.style.toString()}")
            elementView = getElement()
        }
        elementView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            getNodeLayoutParams()?.let {
                rootView?.addView(view, it)
            }?:run{
                rootView?.addView(view)
            }
        }
        // Children go into this element's view when it is a ViewGroup, otherwise straight into
        // rootView.
        if (isGroup) {
            ((elementView as? ViewGroup) ?: rootView)?.let { viewGroup ->
                mGaiaElements.onEach {
                    it.value.initElement(viewGroup)
                }
            }
        }
        initElementMessage()
        initViewModel()
    }

    open fun elementView(): View? = null

    /**
     * Source priority: an overridden elementView(), then viewBindingClass, then layoutId()
     * inflated when the node has no style (rootView supplies params but the view is not attached),
     * else a layout generated by NodeCenter.
     */
    private fun getElement(): View? {
        return if (elementView() != null) {
            elementView()
        } else if (viewBindingClass != null) {
            mViewBinding?.root
        } else {
            if (NodeCenter.instance.getNode(eleId)?.style == null) {
                getContext()?.let { con ->
                    layoutId()?.let {id->
                        LayoutInflater.from(con).inflate(id, rootView, false)
                    }
                }
            } else {
                createElementLayout()
            }
        }
    }

    private fun initNodes() {
        // Nodes without an elementId get the generic layout element ID written back into the node,
        // so every nested node becomes a child element.
        NodeCenter.instance.getNode(eleId)?.nodes?.forEach { node ->
            if (node.elementId == null) {
                node.elementId = "gaia/layout/element"
            }
            node.elementId?.let { id ->
                addElementFromID(id, node)
            }

        }
        // Also counts children created at construction, since they share mGaiaElements.
        isGroup = mGaiaElements.isNotEmpty()
    }

    private fun createElementLayout(): View? = getContext()?.let { con->
        NodeCenter.instance.createElementLayout(con, eleId)
    }

    private fun getNodeLayoutParams(): ViewGroup.LayoutParams? {
        NodeCenter.instance.getNode(eleId)?.let { ele ->
            ele.style?.let {
                // With a style present, background and params are applied again once the posted
                // task runs after attachment.
                elementView?.post {
                    resetLayoutParams()
                }
            }
        }
        // The subclass's layoutParams() serves as the base only when it is MarginLayoutParams;
        // other types are passed as null.
        return NodeCenter.instance.getElementLayoutParams(eleId, layoutParams() as? ViewGroup.MarginLayoutParams)
    }

    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("CoroutineExceptionHandler got $exception with suppressed" +
                    " ${exception.suppressed.contentToString()}")
        }
    }
    private fun resetLayoutParams() {
        NodeCenter.instance.getNode(eleId)?.let { element ->
            element.style?.let { style ->
                style.background?.let { bg ->
                    elementView?.setBackgroundColor(NodeCenter.instance.getNodeBackgroundColor(bg))
                }
            }
        }
        // Recomputes from the view's current params, so the values set at attachment form the
        // base.
        elementView?.let { view ->
            view.layoutParams = NodeCenter.instance.getElementLayoutParams(
                eleId,
                view.layoutParams as? ViewGroup.MarginLayoutParams
            )
        }
    }

    /**
     * Forwards destruction to every child, and each child in turn to its own children.
     */
    open fun callDestroy() {
        mGaiaElements.onEach {
            it.value.callDestroy()
        }
    }

    var position = -1

    private fun <VB : ViewBinding> inflateBinding(clazz: Class<out VB>): VB? {
        // ViewBinding classes expose a static inflate(LayoutInflater), so the method is invoked
        // with a null receiver; a wrong return type gives null through the safe cast.
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, LayoutInflater.from(getContext())) as? VB
    }

    fun initElementMessage() {
        registerMessage.forEach {
            getContainer()?.mMessageCenter?.registerMessage(it, this)
        }
    }


    //region 扩展数据
    fun<T : Any> getData(clazz: Class<T>): T? = getContainer()?.getData(clazz)


    /**
     * Container data helpers are keyed by class; without a container, reads return null and writes
     * do nothing.
     */
    fun<T : Any> putData(obj: T) {
        getContainer()?.putData(obj)
    }


    fun<T : Any> removeData(obj: T): Any? = getContainer()?.removeData(obj)



    /**
     * 观察数据
     * @param clazz 数据类型
     * @param upData 数据更新回调
     * */
    fun<T> addObserver(clazz: Class<T>, upData: (T?) -> Unit) {
        getContainer()?.addObserver(clazz, upData)
    }

    /**
     * 取消观察数据
     * @param clazz 数据类型
     * */
    fun<T> removeObserver(clazz: Class<T>): Boolean? = getContainer()?.removeObserver(clazz)

    /**
     * 取消观察数据
     * @param clazz 数据类型
     * @param remove 数据更新回调
     * */
    fun<T> removeObserver(clazz: Class<T>, remove: (T?) -> Unit): Boolean? = getContainer()?.removeObserver(clazz, remove)


    /**
     * 更新数据
     * @param obj 新数据
     * */
    fun<T : Any> upDate(obj: T) {
        getContainer()?.upDate(obj)
    }

    /**
     * 更新数据
     * @param clazz 数据类型
     * @param upData 数据更新函数
     * */
    fun<T : Any> upDate(clazz: Class<T>, upData: (T?) -> T) {
        getContainer()?.upDate(clazz, upData)
    }

    //endregion

    //region event
    /**
     * 上报给container
     * @param data 新的数据
     * @param postCode 标识
     * */
    fun postContainer(postCode: Int, data: Intent?) {
        getContainer()?.onElementResult(postCode, data)
    }


    fun dispatchMessage(msgType: Any, message: Any? = null) {
        getContainer()?.dispatchMessage(msgType, message)
    }


    fun<T> receiveMessage(
        from: String,
        clazz: Class<T>,
        upData: (T?) -> Unit
    ) {
        // Observes channel from with code 0; each string is decoded as a single object on IO, and
        // the callback runs on the main dispatcher, receiving null when parsing fails.
        getContainer()?.eventBus?.observe(from, 0, Observer<String> {
            MainScope().launch(exceptionHandler) {
                val data = doJsonOfT(it, clazz)
                upData.invoke(data)
            }
        })
    }



    /**
     * 发送数据
     * @param target 接收方
     * @param value 数据
     * */
    fun sendMessage(target:String,value:Any? = null) {
        // initViewModel runs on every send; the payload is then serialized and posted to target
        // with code 0, the code receiveMessage listens on.
        initViewModel()
        MainScope().launch(exceptionHandler) {
            getContainer()?.eventBus?.post(target,0, parseGson(value))
        }

    }

    //endregion
}
