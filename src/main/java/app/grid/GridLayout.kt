/*
 * Pads a list to whole pages of row × column cells and reorders it through mapIndex, which
 * subclasses define. fill calls mapIndex once per cell and puts fillData wherever the mapped index
 * has no source item.
 */
package app.grid

import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

/**
 * 计算GirdView 如何填充数据
 */
abstract class GridLayout<T> constructor(row: Int, column: Int) {

    private var row: Int = 1
    private var column: Int = 1

    fun fill(dataList: List<T>, fillData: T?): List<T?> {
        val patchResult: PatchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(dataList, fillData), this, false, 1022, 0)
        if (patchResult.isSupported) {
            return patchResult.result as List<T?>
        }
        val filled: MutableList<T?> = ArrayList<T?>()
        var boundNum = row * column
        val listSize = dataList.size
        // With row 2 and column 3, 7 items round up to 12 cells. Any size up to 6, empty included,
        // stays at 6.
        if (listSize > boundNum) {
            boundNum = if (listSize % boundNum == 0) listSize else (listSize / boundNum + 1) * boundNum
        }
        for (i in 0 until boundNum) {
            val mapIndex = mapIndex(i, row, column)
            if (mapIndex in 0 until listSize) {
                filled.add(dataList[mapIndex])
            } else {
                filled.add(fillData)
            }
        }
        return filled
    }

    /**
     * 根据原数据下标计算在 GridLayout 类型布局中的下标
     */
    abstract fun mapIndex(index: Int, row: Int, column: Int): Int

    /**
     * Declared after the field initializers, so it runs after them and replaces the default 1 with
     * valid arguments.
     */
    init {
        if (row > 0 && column > 0) {
            this.row = row
            this.column = column
        } else throw IllegalArgumentException("row or column must be not null")
    }
}
