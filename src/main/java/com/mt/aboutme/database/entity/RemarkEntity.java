package com.mt.aboutme.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A remark (alias) the user gave another user: uid of that user, its IM token (accId) and the
 * alias. Table "remark".
 */
@Entity(tableName = "remark")
public class RemarkEntity {
    @PrimaryKey
    @NonNull
    public String uid = "";
    public String token;
    public String alias;
}
