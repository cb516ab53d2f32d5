package app.session3;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.StatusCode;

public interface StatusListener {
  /**
   * The register flag chooses between adding and removing the observer.
   */
  void observeStatus(Observer<StatusCode> observer, boolean register);
}
