/*
 * Fixes the layout at two rows with a caller-given column count and maps indices one page at a
 * time.
 */
package app.grid

class ColumnGridLayout<T> constructor(column: Int) : GridLayout<T>(2, column) {

    /**
     * With column 3, cellIndex 0 to 5 maps to 0,3,1,4,2,5, plus page times six.
     */
    override fun mapIndex(index: Int, row: Int, column: Int): Int {
        val cellSize = row * column //每页的cell数量
        val page = index / cellSize
        val cellIndex = index % cellSize
        // 能被 row 整除的放在第一行，其余放在下一行
        return (if (cellIndex % row == 0) cellIndex / row else cellIndex / row + column) + page * cellSize
    }
}
