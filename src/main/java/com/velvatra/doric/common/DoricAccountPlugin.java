/*
 * Exposes the app's account service to Doric script: login state, user info, login and logout,
 * plus account events. Script registers a listener key with addAccountListener. The plugin keeps
 * one DoricPromise per key. When the service calls onLogin, onLogout or onUpdated, each stored
 * promise is resolved with an event object. The plugin registers itself with the service when
 * constructed and unregisters in onTearDown.
 */
package com.velvatra.doric.common;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JavaValue;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.IAccountService;
import com.velvatra.accountservice.LoginType;
import com.velvatra.avenger.base.PatchDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import com.github.midatix.jscore.JSONBuilder;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;

import account3.AccountStateListener;

@DoricPlugin(name = "account")
public class DoricAccountPlugin extends DoricJavaPlugin implements AccountStateListener {
    /**
     * Keyed by the listener key that script supplies. A ConcurrentHashMap lets the event loops
     * iterate while keys are added or removed on another thread, without a
     * ConcurrentModificationException.
     */
    private Map<String, DoricPromise> promiseHashMap;

    public DoricAccountPlugin(DoricContext context) {
        super(context);
        AppMethodBeat.i(115615);
        promiseHashMap = new ConcurrentHashMap<>();
        // From here on, the service holds this plugin until onTearDown removes it.
        AccountService.getInstance().addAccountListener(this);
        AppMethodBeat.o(115615);
    }

    @DoricMethod
    public void getUserInfo(DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{promise}, this, false, 3533, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(115617);
        // User info is fetched as a JSONObject and wrapped so the bridge can pass it to script.
        promise.resolve(new JavaValue(AccountService.getInstance().getUserInfo(JSONObject.class)));
        AppMethodBeat.o(115617);
    }

    @DoricMethod
    public void isLogin(DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{promise}, this, false, 3533, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(115620);
        promise.resolve(new JavaValue(AccountService.getInstance().isLogin()));
        AppMethodBeat.o(115620);
    }

    @DoricMethod
    public void login(DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{promise}, this, false, 3533, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(115621);
        // The promise resolves as soon as login() returns. The outcome reaches script through
        // onLogin and the registered listener keys, not through this promise.
        AccountService.getInstance().login();
        promise.resolve();
        AppMethodBeat.o(115621);
    }

    @DoricMethod
    public void logout(DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{promise}, this, false, 3533, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(115623);
        AccountService.getInstance().logout();
        promise.resolve();
        AppMethodBeat.o(115623);
    }

    @DoricMethod
    public void addAccountListener(String key, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{key, promise}, this, false, 3533, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(115625);
        // The key doubles as the callback id of a new promise, which is resolved on each later
        // account event. The call's own promise only echoes the key back. Registering the same key
        // again replaces the earlier entry.
        DoricPromise doricPromise = new DoricPromise(getDoricContext(), key);
        promiseHashMap.put(key, doricPromise);
        promise.resolve(new JavaValue(key));
        AppMethodBeat.o(115625);
    }

    @DoricMethod
    public void removeAccountListener(String key, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{key, promise}, this, false, 3533, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(115627);
        // Removing a key that is not registered does nothing, and the promise still resolves.
        promiseHashMap.remove(key);
        promise.resolve();
        AppMethodBeat.o(115627);
    }

    @Override
    public void onLogin(IAccountService account, LoginType type) {
        if (PatchDispatcher.dispatch(new Object[]{account, type}, this, false, 3533, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(115628);
        // Every registered key gets its own event object, {"event": "login", "userInfo": ...},
        // with userInfo read from the service passed in.
        for (DoricPromise promise : promiseHashMap.values()) {
            JSONBuilder builder = new JSONBuilder();
            builder.put("event", "login");
            builder.put("userInfo", account.getUserInfo(JSONObject.class));
            promise.resolve(new JavaValue(builder.toJSONObject()));
        }
        AppMethodBeat.o(115628);
    }

    @Override
    public void onLogout(IAccountService account) {
        if (PatchDispatcher.dispatch(new Object[]{account}, this, false, 3533, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(115629);
        for (DoricPromise promise : promiseHashMap.values()) {
            JSONBuilder builder = new JSONBuilder();
            // Logout events carry only "event", with no user info.
            builder.put("event", "logout");
            promise.resolve(new JavaValue(builder.toJSONObject()));
        }
        AppMethodBeat.o(115629);
    }

    @Override
    public void onUpdated(IAccountService account) {
        if (PatchDispatcher.dispatch(new Object[]{account}, this, false, 3533, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(115630);
        for (DoricPromise promise : promiseHashMap.values()) {
            JSONBuilder builder = new JSONBuilder();
            builder.put("event", "update");
            builder.put("userInfo", account.getUserInfo(JSONObject.class));
            promise.resolve(new JavaValue(builder.toJSONObject()));
        }
        AppMethodBeat.o(115630);
    }

    @Override
    public void onTearDown() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3533, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(115632);
        super.onTearDown();
        // The base teardown runs first; after that the service stops calling this plugin.
        AccountService.getInstance().removeAccountListener(this);
        AppMethodBeat.o(115632);
    }
}
