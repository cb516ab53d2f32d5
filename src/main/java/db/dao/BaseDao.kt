/*
 * Declares vararg and list forms of insert, update, upsert and delete that each DAO here inherits;
 * elements may be null.
 */
package db.dao

/**
 * 操作库基础dao
 */
interface BaseDao<T> {

    fun insert(vararg record: T?)
    fun insertList(records: List<T?>)
    fun update(vararg record: T?)
    fun updateList(records: List<T?>)
    fun upsert(vararg record: T?): Int
    fun upsertList(records: List<T?>): Int
    fun delete(vararg record: T?)
    fun deleteList(records: List<T?>)
}
