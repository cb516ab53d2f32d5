/*
 * Hosts the GaiaElement instances of one screen. Element classes are looked up by ID through Gaia,
 * built by reflection with the container as their only constructor argument, and kept in a map
 * under unique keys. Construction registers the container as a lifecycle observer and creates the
 * elements listed by gaiaElementIDs(). A later initRootContainer, initFromNodeParams or
 * initContainer call supplies the parent view and initializes every element against it. Data calls
 * go to GaiaDataCenter, messages go to GaiaMessageCenter, and ON_DESTROY tears everything down
 * through release(), which reload() also uses before rebuilding.
 */
package com.elralix.gaia.elements

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.elralix.gaia.core.Gaia

import com.elralix.gaia.bus.IEventBus
import com.elralix.gaia.bus.LiveDataBus
import com.elralix.gaia.dynamic.Node
import com.elralix.gaia.dynamic.NodeCenter
import com.elralix.gaia.message.GaiaMessageCenter
import com.elralix.gaia.repository.GaiaDataCenter
import com.elralix.gaia.repository.GaiaDataManager

import report.ExceptionReporter

abstract class GaiaContainer(
    val context: Context,
    val lifecycleStoreOwner: ViewModelStoreOwner,
    val lifecycleOwner: LifecycleOwner
) : GaiaDataManager, LifecycleObserver {

    val mMessageCenter: GaiaMessageCenter? = GaiaMessageCenter.instance
    private var mContainerView: ViewGroup? = null
    private var mRootNode: Node? = null
    /**
     * The bus is bound to lifecycleOwner and created once, so release() only clears it and
     * reload() keeps using the same instance.
     */
    val eventBus: IEventBus = eventBus()

    var mGaiaElements: MutableMap<String, GaiaElement> = mutableMapOf()
        set(value) {
            field = value
        }

    /**
     * 必须实现，否则无法正常使用容器
     */
    abstract fun gaiaElementIDs(): MutableList<String>

    /**
     * 添加组件 使用建议：默认为空
     */
    private fun addElementFromID(elementID: String, node: Node? = null) {
        // IDs for which Gaia returns no class are skipped silently. The class needs a public
        // constructor taking exactly a GaiaContainer, or the reflective call throws to the caller.
        Gaia.getInstance().getElementById(elementID)?.let { clazz ->
            var mElementID = elementID
            var lineNo = 0
            // Duplicate IDs get a numeric suffix: adding "title" three times stores the keys
            // "title", "title$1" and "title$2".
            while (mGaiaElements.containsKey(mElementID)) {
                mElementID = elementID + "$" + ++lineNo
                continue
            }
            clazz.getConstructor(GaiaContainer::class.java).newInstance(this).let {
                it.eleId = mElementID
                mGaiaElements[mElementID] = it
                // The node is registered under the suffixed key, so it matches the element's
                // eleId.
                node?.let { _ ->
                    NodeCenter.instance.addElementNode(mElementID, node)
                }
            }
        }
    }

    private fun eventBus(): IEventBus = LiveDataBus.get(lifecycleOwner)

    fun getElement(key: String, lineNO: Int = 0): GaiaElement? {
        // A nonzero lineNO rebuilds the suffixed key: ("title", 2) reads "title$2", and 0 reads
        // the unsuffixed first instance.
        if (lineNO != 0) {
            return mGaiaElements["$key\$$lineNO"]
        }
        return mGaiaElements[key]
    }

    private fun initElements() {
        for (entry in mGaiaElements) {
            // mContainerView is still null here if reload() runs before any init*Container call.
            entry.value.initElement(mContainerView)
        }
    }

    private fun initLifeCycle() {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun release() {
        NodeCenter.instance.clear()
        // Each element is destroyed before the map is emptied; the parent view itself is kept so
        // reload() can reuse it.
        for (entry in mGaiaElements) {
            entry.value.callDestroy()
        }
        mGaiaElements.clear()
        eventBus.clear()
        mContainerView?.removeAllViews()
    }

    private fun setUp() {
        try {
            // One failing element ends the loop, and the elements created before it stay in the
            // map; the error is reported, not rethrown.
            for (clsName in gaiaElementIDs()) {
                addElementFromID(clsName)
            }
        } catch (e: Exception) {
            ExceptionReporter.report("GaiaContainer", "容器初始化", "容器初始化失败", e.message)
            e.printStackTrace()
        }
    }

    // > = > = > = > = > = > = > = > = > = > = > = > = > DataInterface
    override fun <T : Any?> addObserver(clazz: Class<T>, upData: (response: T) -> Unit) {
        mGaiaDc?.addObserver(clazz, upData)
    }

    override fun clearObserver() {
        mGaiaDc?.clearObserver()
    }

    override fun <T : Any> getData(clazz: Class<T>): T? {
        return mGaiaDc?.getData(clazz)
    }

    override fun <T : Any> putData(obj: T) {
        mGaiaDc?.putData(obj)
    }

    override fun <T : Any> removeData(obj: T): Any? {
        return mGaiaDc?.removeData(obj)
    }

    override fun <T : Any?> removeObserver(clazz: Class<T>): Boolean {
        return mGaiaDc?.removeObserver(clazz) ?: false
    }

    override fun <T : Any?> removeObserver(
        clazz: Class<T>,
        remove: (response: T) -> Unit
    ): Boolean {
        return mGaiaDc?.removeObserver(clazz, remove) ?: false
    }

    override fun <T : Any> upDate(obj: T) {
        mGaiaDc?.upDate(obj)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> upDate(clazz: Class<T>, upData: (response: T) -> T) {
        // 必须先通过 upDate(obj) 存入数据
        if (mGaiaDc?.getData(clazz.simpleName) == null) {
            // This prints and returns instead of throwing, so a missing upDate(obj) shows only in
            // standard output.
            println("GaiaException: If you want to call this method, you need to call 'fun upDate(obj)' first!!!")
            return
        }
        // If the stored value is not a T, nothing happens; otherwise upData's return value is
        // passed on to upDate(obj).
        mGaiaDc?.getData(clazz.simpleName)?.let {
            (it as? T)?.let { data ->
                mGaiaDc?.upDate(upData(data))
            }
        }
    }


    /**
     * 规则容器初始化
     */
    fun initContainer(parentView: ViewGroup) {
        mContainerView = parentView
        initElements()
        // initViewModel runs only here, after the elements are initialized; reload() does not call
        // it again.
        initViewModel()
    }

    /**
     * 布局容器
     */
    fun initRootContainer() {
        (context as? Activity)?.let {
            // Only an Activity context gets this root layout; for any other context the call does
            // nothing and no elements are initialized.
            val ele = LinearLayout(context)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ele.layoutParams = layoutParams
            ele.orientation = LinearLayout.VERTICAL
            it.setContentView(ele)
            initContainer(ele)
        }
    }

    fun initFromNodeParams(rootNode: Node) {
        (context as? Activity)?.run {
            // The root node is kept so reload() can re-create its child elements.
            mRootNode = rootNode
            analysisNodes(rootNode.nodes)
            // Without a style, elements are created but no view is built and initContainer is not
            // called.
            if (rootNode.style != null) {
                val view = NodeCenter.instance.rootNode2View(this, rootNode)
                setContentView(view)
                initContainer(view)
            }
        }
    }

    private fun analysisNodes(nodes: ArrayList<Node>?) {
        nodes?.run {
            forEach {
                if (it.elementId == null) {
                    // A node without an elementId gets this ID, and the ID is written back onto
                    // the node.
                    it.elementId = "gaia/layout/element"
                }
                it.elementId?.let { elementId ->
                    addElementFromID(elementId, it)
                }
            }
        }
    }

    /**
     * 注入Container的相关数据
     */
    open fun initViewModel() {

    }

    /**
     * 注入Container的生命周期，初始化组件
     */
    init {
        // This block runs in textual order with the property initializers, so mGaiaDc, declared
        // below it, is assigned only after setUp returns.
        this.initLifeCycle()
        this.setUp()
    }

    override val mGaiaDc: GaiaDataCenter? = GaiaDataCenter.instance

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // Called on the ON_DESTROY event of lifecycleOwner, which initLifeCycle registered.
        lifecycleOwner.lifecycle.removeObserver(this)
        this.release()
    }

    @JvmOverloads
    fun dispatchMessage(msgType: Any, msg: Any? = null) {
        mMessageCenter?.dispatchMessage(msgType, msg)
    }

    fun reload() {
        this.release()
        this.setUp()
        // Node elements are rebuilt from the stored root; none are added if initFromNodeParams
        // never ran.
        analysisNodes(mRootNode?.nodes)
        this.initElements()
    }

    /**
     * 返回给Activity/Fragment
     */
    open fun onElementResult(postCode: Int, data: Intent?) {}

}
