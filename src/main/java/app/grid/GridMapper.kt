package app.grid

/**
 * Maps a cell of a page laid out in rows (row by row, columnCount cells each) to its place in a
 * list filled column by column, as a horizontal grid of rowCount rows fills it.
 */
class GridMapper(val columnCount: Int, val rowCount: Int = 2) {

    val pageSize: Int get() = columnCount * rowCount

    /** The place in the column-by-column page of the cell at rowMajorIndex of a page. */
    fun map(rowMajorIndex: Int): Int {
        val row = rowMajorIndex / columnCount
        val column = rowMajorIndex % columnCount
        return column * rowCount + row
    }
}
