/*
 * Declares one hook that takes a StatusCode observer and a register flag.
 */
package app.session3;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface StatusListener {
  void observeStatus(Observer<StatusCode> observer, boolean register);
}
