/*
 * Declares the message-data operations. Queries return nothing and deliver their result to a
 * ResultCallback. Recent-contact listeners are added and removed as RecentContactListener objects.
 * Extending ARouter's IProvider lets an implementation be obtained by route.
 */
package com.bx.baseim.msgdb;

import androidx.annotation.NonNull;

import app.im.recent.RecentContactListener;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.sdk.RecentContact;

import im.recent.ResultCallback;

import java.util.List;

public interface IMsgDataService extends IProvider {
    /**
     * 查询最近联系人
     */
    void queryRecentContacts(ResultCallback<List<RecentContact>> recentContacts);

    /**
     * Looks up one message by three string keys and delivers it to the queryMessage callback
     * instead of returning it.
     */
    void queryMessage(String id, String senderId, String recentId, ResultCallback<IMessage> queryMessage);

    void saveMessage(@NonNull IMessage iMessage);

    void loadRecentContacts(ResultCallback<List<RecentContact>> userDefaultRecentContacts);

    void addObserver(RecentContactListener recentContactListener);

    void removeObserver(RecentContactListener recentContactListener);

    void getUnreadCount(ResultCallback<Integer> callback);
}
