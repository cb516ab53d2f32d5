/*
 * Keeps one shared registry of Node descriptions keyed by element id, and turns a node's Style
 * into a container view and its layout parameters. Callers register nodes with addElementNode.
 * Then createElementLayout and getElementLayoutParams look them up, and both end in
 * style2LayoutParams, which maps width, height, gravity, weight and margins. Each method calls
 * AppMethodBeat.i and AppMethodBeat.o with the same id, and the .o call runs on every normal
 * return path.
 */
package com.elralix.gaia.dynamic

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bx.soraka.trace.core.AppMethodBeat

import kotlin.math.roundToInt

class NodeCenter private constructor() {
    /**
     * Registering the same eleId again replaces the earlier node, and clear empties the whole map.
     */
    private val elementMap: HashMap<String, Node> = HashMap()
    var ta: TypedArray? = null

    companion object {
        /**
         * The instance is created once, on first access, and SYNCHRONIZED mode makes concurrent
         * first calls share it; the HashMap behind it is not synchronized.
         */
        val instance: NodeCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer = {
            AppMethodBeat.i(108813)
            val center = NodeCenter()
            AppMethodBeat.o(108813)
            return@lazy center
        })
    }

    fun addElementNode(eleId: String, node: Node) {
        AppMethodBeat.i(108821)
        elementMap.put(eleId, node)
        AppMethodBeat.o(108821)
    }

    fun clear() {
        AppMethodBeat.i(108817)
        elementMap.clear()
        AppMethodBeat.o(108817)
    }

    fun createElementLayout(context: Context, eleId: String): View? {
        AppMethodBeat.i(108826)
        // Returns null when no node is registered under eleId; otherwise a single container view
        // is built from the node's style.
        val node = getNode(eleId)
        node?.run {
            val group = rootNode2View(context, this)
            AppMethodBeat.o(108826)
            return group
        }
        AppMethodBeat.o(108826)
        return null
    }

    fun getElementLayoutParams(eleId: String, vp: ViewGroup.MarginLayoutParams?): ViewGroup.LayoutParams? {
        AppMethodBeat.i(108820)
        val node = getNode(eleId)
        // When the node or its style is missing, vp is returned untouched and may be null;
        // otherwise vp is updated in place and returned.
        node?.run {
            style?.run {
                AppMethodBeat.o(108820)
                return style2LayoutParams(this, vp)
            }
        }
        AppMethodBeat.o(108820)
        return vp
    }

    fun getNode(eleId: String): Node? {
        AppMethodBeat.i(108818)
        val node = elementMap.get(eleId)
        AppMethodBeat.o(108818)
        return node
    }

    fun getNodeBackgroundColor(color: String): Int {
        AppMethodBeat.i(108819)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an unknown color name.
        val resourceColor = Color.parseColor(color)
        AppMethodBeat.o(108819)
        return resourceColor
    }

    fun nodeParse(node: Node) {
        AppMethodBeat.i(108822)
        node.style
        AppMethodBeat.o(108822)
    }

    fun nodeProcess(context: Context, data: Node) {
        AppMethodBeat.i(108816)

        rootNode2View(context, data)
        AppMethodBeat.o(108816)
    }

    fun rootNode2View(context: Context, groupNode: Node): ViewGroup {
        AppMethodBeat.i(108825)
        groupNode.style?.run {
            // 0: free layout, 1: horizontal linear layout, 2 and others: vertical linear layout
            val view = when (layoutType) {
                0 -> {
                    FrameLayout(context)
                }

                2 -> {
                    LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
                }

                1 -> {
                    LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
                }
                else -> {
                    LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
                }
            }
            // Layout params follow this node's own layoutType, so a free-layout node gets
            // FrameLayout.LayoutParams whatever its parent turns out to be.
            view.layoutParams = style2LayoutParams(this)
            val gravity = gravity

            // Gravity is set only on LinearLayout containers, so a FrameLayout keeps its default
            // gravity.
            if (gravity != null && view is LinearLayout) {
                view.gravity = gravityType[gravity] ?: -1
            }

           val background = background

            if (background != null) {
                view.setBackgroundColor(Color.parseColor(background))
            }
            AppMethodBeat.o(108825)
            return view
        }
        AppMethodBeat.o(108825)
        // With no style, an empty LinearLayout is returned with no layout params and Android's
        // default horizontal orientation.
        return LinearLayout(context)
    }

    fun style2LayoutParams(style: Style, vp: ViewGroup.MarginLayoutParams? = null): ViewGroup.LayoutParams {
        AppMethodBeat.i(108823)
        var params = vp
        val isFreeLayout = style.layoutType == 0
        // Example: "fill" gives MATCH_PARENT (-1), "fit" gives WRAP_CONTENT (-2), null gives
        // MATCH_PARENT and "120" gives 120. Any other text makes toInt throw
        // NumberFormatException.
        var height: Int = when (style.height) {
            "fill" -> ViewGroup.LayoutParams.MATCH_PARENT
            "fit" -> ViewGroup.LayoutParams.WRAP_CONTENT
            null -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> style.height?.toInt() ?: 0
        }

        var width = when (style.width) {
            "fill" -> ViewGroup.LayoutParams.MATCH_PARENT
            "fit" -> ViewGroup.LayoutParams.WRAP_CONTENT
            null -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> style.width?.toInt() ?: 0
        }
        // A caller-supplied vp is changed in place, and its own class, not layoutType, decides
        // whether gravity and weight apply below.
        params?.width = width
        params?.height = height

        if (params == null) {
            params = if (isFreeLayout) {
                FrameLayout.LayoutParams(width, height)
            } else {
                LinearLayout.LayoutParams(width, height)
            }
        }

        // gravity
        val gravity = style.gravity

        if (gravity != null && params is LinearLayout.LayoutParams) {
            (params as LinearLayout.LayoutParams?)?.gravity = gravityType.get(gravity) ?: ViewGroup.LayoutParams.MATCH_PARENT
        }
        // weight
        style.weight?.toFloat()?.let { weight ->
            if (params is LinearLayout.LayoutParams) {
                params.weight = weight
            }
        }

        // margin
        style.margin?.let { margin ->
            val leftMargin = margin.left.roundToInt()
            val topMargin = margin.top.roundToInt()
            val rightMargin = margin.right.roundToInt()
            val bottomMargin = margin.bottom.roundToInt()
            // params is non-null here because the block above assigns it when vp is null; margins
            // are rounded to whole pixels.
            params!!.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        }
        AppMethodBeat.o(108823)
        return params!!
    }
}
