package app.pager

import app.grid.GridMapper

/**
 * Splits a list into whole pages for a horizontal grid: each page is filled up with the filler
 * and reordered so that the grid shows the items row by row.
 */
object PageSplitter {

    fun <T> split(mapper: GridMapper, data: List<T>, filler: T): List<T> {
        val pageSize = mapper.pageSize
        val pageCount = (data.size + pageSize - 1) / pageSize
        val result = ArrayList<T>(pageCount * pageSize)
        for (page in 0 until pageCount) {
            val cells = MutableList(pageSize) { filler }
            for (i in 0 until pageSize) {
                val index = page * pageSize + i
                if (index < data.size) {
                    cells[mapper.map(i)] = data[index]
                }
            }
            result.addAll(cells)
        }
        return result
    }
}
