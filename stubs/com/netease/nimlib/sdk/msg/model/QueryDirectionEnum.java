/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

/** Which way a history query goes from its anchor. */
public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
