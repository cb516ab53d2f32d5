package com.bx.baseim.commdb.table;

/**
 * One row of comm_info: a value of some type (announcement, voice_room...) stored under a key.
 * primaryKey is unique over all types, dataKey is the key within its type.
 */
public class CommInfoEntity {
    private String data;
    private String primaryKey;
    private String type;
    private String dataKey;

    public CommInfoEntity(String primaryKey, String type, String dataKey) {
        this.primaryKey = primaryKey;
        this.type = type;
        this.dataKey = dataKey;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getType() {
        return type;
    }

    public String getDataKey() {
        return dataKey;
    }

    @Override
    public String toString() {
        return "CommInfoEntity(" + primaryKey + ", " + type + ", " + dataKey + ", " + data + ")";
    }
}
