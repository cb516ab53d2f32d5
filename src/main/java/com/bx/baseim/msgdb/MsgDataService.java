/*
 * Provides a process-wide singleton that fronts the message-data service. The private constructor
 * resolves an IMsgDataService from the ARouter route "/message/DBData", and the interface methods
 * forward their arguments unchanged to that delegate. queryStatus and storeMessage bypass the
 * delegate and call IMService directly. Most methods first offer the call to PatchDispatcher and
 * return early when it is reported supported, then bracket the real work with AppMethodBeat.i/o
 * using a matching id.
 */
package com.bx.baseim.msgdb;

import android.content.Context;

import androidx.annotation.NonNull;

import app.im.recent.RecentContactListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.sdk.RecentContact;

import im.recent.ResultCallback;

import java.util.List;

public class MsgDataService implements IMsgDataService {
    /**
     * Assigned once in the constructor and never reassigned; every forwarding method dereferences
     * it, so if the route yields null those methods throw NullPointerException.
     */
    public final IMsgDataService delegate;

    private MsgDataService() {
        AppMethodBeat.i(7477);
        // The cast requires a non-null object at this route to implement IMsgDataService;
        // otherwise construction throws ClassCastException.
        delegate = (IMsgDataService) ARouter.getInstance().build("/message/DBData").navigation();
        AppMethodBeat.o(7477);
    }

    public static MsgDataService getInstance() {
        // A supported patch result supplies the instance directly; otherwise InstanceHolder is
        // touched, which constructs the singleton on first use.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 2287, 6);
        if (patchResult.isSupported) {
            return (MsgDataService) patchResult.result;
        }
        AppMethodBeat.i(7495);
        MsgDataService instance = InstanceHolder.getInstance();
        AppMethodBeat.o(7495);
        return instance;
    }

    public void queryStatus(String account, int sessionType, ResultCallback<Boolean> callback) {
        if (PatchDispatcher.dispatch(new Object[]{account, new Integer(sessionType), callback}, this, false, 2287, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(7500);
        // Goes straight to the IM session manager rather than the delegate; the mute status
        // arrives through callback, not as a return value.
        IMService.getInstance().getSessionManager().queryMuteStatus(account, sessionType, callback);
        AppMethodBeat.o(7500);
    }

    @Deprecated
    public void storeMessage(IMessage iMessage) {
        AppMethodBeat.i(7494);
        // Unlike saveMessage, this writes through IMService's message service instead of the
        // delegate, and it has no PatchDispatcher check.
        IMService.getInstance().getMessageService().saveMessageToLocal(iMessage, true);
        AppMethodBeat.o(7494);
    }


    /**
     * No setup is done here; the delegate is wired up in the private constructor instead.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void queryRecentContacts(ResultCallback<List<RecentContact>> callback) {
        if (PatchDispatcher.dispatch(new Object[]{callback}, this, false, 2287, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(7479);
        delegate.queryRecentContacts(callback);
        AppMethodBeat.o(7479);
    }

    @Override
    public void queryMessage(String id, String senderId, String recentId, ResultCallback<IMessage> queryMessage) {
        if (PatchDispatcher.dispatch(new Object[]{id, senderId, recentId, queryMessage}, this, false, 2287, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(7501);
        delegate.queryMessage(id, senderId, recentId, queryMessage);
        AppMethodBeat.o(7501);
    }


    @Override
    public void loadRecentContacts(ResultCallback<List<RecentContact>> userDefaultRecentContacts) {
        if (PatchDispatcher.dispatch(new Object[]{userDefaultRecentContacts}, this, false, 2287, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(7483);
        delegate.loadRecentContacts(userDefaultRecentContacts);
        AppMethodBeat.o(7483);
    }

    @Override
    public void addObserver(RecentContactListener recentContactListener) {
        if (PatchDispatcher.dispatch(new Object[]{recentContactListener}, this, false, 2287, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(7490);
        delegate.addObserver(recentContactListener);
        AppMethodBeat.o(7490);
    }

    @Override
    public void removeObserver(RecentContactListener recentContactListener) {
        if (PatchDispatcher.dispatch(new Object[]{recentContactListener}, this, false, 2287, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(7492);
        delegate.removeObserver(recentContactListener);
        AppMethodBeat.o(7492);
    }

    @Override
    public void getUnreadCount(ResultCallback<Integer> callback) {
        if (PatchDispatcher.dispatch(new Object[]{callback}, this, false, 2287, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(7499);
        delegate.getUnreadCount(callback);
        AppMethodBeat.o(7499);
    }

    @Override
    public void saveMessage(@NonNull IMessage iMessage) {
        if (PatchDispatcher.dispatch(new Object[]{iMessage}, this, false, 2287, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(7502);
        delegate.saveMessage(iMessage);
        AppMethodBeat.o(7502);
    }

    /**
     * Holder idiom: the JVM runs the static initializer the first time InstanceHolder is accessed
     * and serializes class initialization, so only one MsgDataService is built even under
     * concurrent first calls.
     */
    public static class InstanceHolder {
        public static final MsgDataService instance;

        static {
            AppMethodBeat.i(7474);
            // An exception thrown here surfaces as ExceptionInInitializerError on the first access
            // and as NoClassDefFoundError on every later one.
            instance = new MsgDataService();
            AppMethodBeat.o(7474);
        }

        public static MsgDataService getInstance() {
            return instance;
        }
    }

    /**
     * Implemented by users of LoginStatusObserver, which calls onLogin once the login status
     * becomes LOGINED.
     */
    public interface LoginCallback {
        void onLogin();
    }


}
