package com.velvatra.yppanalytic.sdk.cache.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored analytics event: the event as JSON and the time it was stored (epoch milliseconds as
 * text); num is the row number the database gives it.
 */
@Entity(tableName = "ypp_analytictable")
public class AnalyticRoomBean {
    @PrimaryKey(autoGenerate = true)
    public int num;
    public String jsonData;
    public String createTime;
}
