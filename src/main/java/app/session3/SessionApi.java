/*
 * Declares session operations: opening a per-account local cache, logging in with an abortable
 * result, and setting an integer state.
 */
package app.session3;

import com.netease.nimlib.sdk.auth.LoginInfo;

import app.session2.AbortableCallback;

public interface SessionApi {
  boolean openLocalCache(String account);
  AbortableCallback<LoginInfo> login(LoginInfo loginInfo);
  void setState(int state);
}
