/*
 * Holds one process-wide ShareMetaRegistry and the set of ShareInitializer objects that fill it.
 * InstanceHolder builds the manager on first use, and addInitializer runs each new initializer
 * against the registry at once.
 */
package app.share2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.HashSet;
import java.util.Set;

/**
 * Description: Share components manager
 */
public class ShareManager {

  public final Set<ShareInitializer> initializers;
  public final ShareMetaRegistry registry;

  public static ShareManager getInstance() {
    PatchResult proxy = PatchDispatcher.dispatch(new Object[0], null, true, 7035, 0);
    if (proxy.isSupported) {
      return (ShareManager) proxy.result;
    }
    AppMethodBeat.i(8252);
    ShareManager manager = InstanceHolder.get();
    AppMethodBeat.o(8252);
    return manager;
  }

  public ShareMetaRegistry getRegistry() {
    return this.registry;
  }

  /**
   * Because initializers is a HashSet, adding an equal initializer again does not grow the set,
   * but initialize still runs on the registry a second time.
   */
  public void addInitializer(ShareInitializer initializer) {
    if (PatchDispatcher.dispatch(new Object[]{initializer}, this, false, 7035, 1).isSupported) {
      return;
    }
    AppMethodBeat.i(8256);
    initializers.add(initializer);
    if (registry != null) {
      initializer.initialize(registry);
    }
    AppMethodBeat.o(8256);
  }

  public ShareManager() {
    AppMethodBeat.i(8253);
    initializers = new HashSet<>();
    registry = new ShareMetaRegistry();
    AppMethodBeat.o(8253);
  }

  /**
   * The JVM initializes this holder class on first use, so exactly one ShareManager is built
   * without explicit locking.
   */
  public static class InstanceHolder {

    public static final ShareManager instance;

    static {
      AppMethodBeat.i(8244);
      instance = new ShareManager();
      AppMethodBeat.o(8244);
    }

    public static ShareManager get() {
      return instance;
    }
  }
}
