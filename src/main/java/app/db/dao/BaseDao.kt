package app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Shared insert, delete and update for each entity DAO. REPLACE deletes the clashing row and
 * inserts anew; IGNORE yields -1 for each skipped row.
 */
@Dao
interface BaseDao<T> {

    //------------------- insert 插入 begin -------------------//

    /**
     * 单个插入
     * 已存在的冲突替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg t: T) : List<Long>

    /**
     * 多个插入
     * 已存在的冲突替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(ts:List<T>) : List<Long>

    /**
     * 单个插入
     * 已存在的冲突忽略
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(vararg t: T) : List<Long>

    /**
     * 多个插入
     * 已存在的冲突忽略
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertListIgnore(ts:List<T>) : List<Long>

    //------------------- insert 插入 end -------------------//

    //------------------- delete 删除 begin -------------------//
    @Delete
    fun delete(vararg t: T) :Int

    @Delete
    fun deleteList(ts:List<T>) :Int
    //------------------- delete 删除 end -------------------//

    //------------------- update 更新 begin -------------------//
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg t: T) :Int

    /**
     * Like delete, rows are matched by primary key and the count of changed rows is returned.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateList(ts:List<T>) :Int
    //------------------- update 更新 end -------------------//
}
