/*
 * Room data-access interface for the emoji table ents_use_emoji, which holds CRoomEmoji rows. It
 * can observe up to five rows, upsert a batch, delete given rows, or clear the table.
 */
package com.zalvozo.songroom.main.board.input.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zalvozo.songroom.entity.CRoomEmoji

import io.reactivex.Flowable

@Dao
interface EntsEmojiDao {

    /**
     * There is no ORDER BY, so which five rows come back is left to SQLite. Room re-emits this
     * Flowable whenever the table changes.
     */
    @Query("SELECT * FROM ents_use_emoji LIMIT 5")
    fun getRecentUseEmoji(): Flowable<List<CRoomEmoji>>

    /**
     * A row whose primary key already exists is overwritten rather than failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllEmoji(emoji: List<CRoomEmoji>)

    @Delete
    fun deleteNobleEmojisInRecentList(emojiList: List<CRoomEmoji>)

    @Query("DELETE FROM ents_use_emoji")
    fun deleteAllEmoji()

}
