/*
 * A lazily created singleton passes each account call on to a provider it looks up on first use,
 * and tells registered listeners about logins, logouts and profile updates. logout itself never
 * reaches the provider; the stored user is dropped only when clearAccount later tells the provider
 * to log out and then reopen login. Listeners sit in a copy-on-write list, so a listener can add
 * or remove itself while being notified without breaking the loop.
 */
package com.velvatra.accountservice;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import account3.AccountStateListener;

/**
 * Entry point to the account. Every call goes to the provider that ARouter finds at
 * "/account/service"; login, logout and updates are also told to the listeners added here.
 */
public class AccountService implements IAccountService {

    /**
     * volatile makes the double-checked test in getInstance see a fully built object.
     */
    private static volatile AccountService instance;

    private IAccountService delegate;

    private final List<AccountStateListener> listeners = new CopyOnWriteArrayList<>();

    public static AccountService getInstance() {
        if (instance == null) {
            synchronized (AccountService.class) {
                if (instance == null) {
                    instance = new AccountService();
                }
            }
        }
        return instance;
    }

    /**
     * The lookup runs on the first account call, not in the constructor, so the router only has to
     * be ready by that first call.
     */
    private IAccountService delegate() {
        if (delegate == null) {
            delegate = (IAccountService) ARouter.getInstance().build("/account/service").navigation();
        }
        return delegate;
    }

    public void addAccountListener(AccountStateListener listener) {
        // Null and duplicate listeners are ignored, so each listener hears an event at most once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAccountListener(AccountStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void init(Context context) {
        delegate().init(context);
    }

    @Override
    public boolean isLogin() {
        return delegate().isLogin();
    }

    @Override
    public void login() {
        delegate().login();
    }

    @Override
    public void login(Object data, LoginType loginType) {
        delegate().login(data, loginType);
        // Listeners hear of the login only after the provider has recorded it.
        for (AccountStateListener listener : listeners) {
            listener.onLogin(this, loginType);
        }
    }

    /**
     * Tells the listeners; the app's AccountListener then closes the screens and calls
     * clearAccount.
     */
    @Override
    public void logout() {
        for (AccountStateListener listener : listeners) {
            listener.onLogout(this);
        }
    }

    /** Drops the stored user and opens the login page. */
    public void clearAccount() {
        // The user is cleared before the login page opens.
        delegate().logout();
        delegate().login();
    }

    @Override
    public String getUserId() {
        return delegate().getUserId();
    }

    @Override
    public <T> T getUserInfo(Class<? extends T> cls) {
        return delegate().getUserInfo(cls);
    }

    @Override
    public void updateUserInfo(Object data) {
        delegate().updateUserInfo(data);
        for (AccountStateListener listener : listeners) {
            listener.onUpdated(this);
        }
    }
}
