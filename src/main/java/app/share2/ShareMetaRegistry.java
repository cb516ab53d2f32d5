/*
 * Maps component names to ShareMetaInfo entries built from annotated ShareHandler classes, and
 * passes initializers on to the ShareManager singleton. registerComponent adds entries and
 * getMetaInfo looks them up by name. getMetaInfos returns the map itself, so changes made through
 * it show up in later lookups.
 */
package app.share2;

import android.text.TextUtils;

import app.share.ShareHandler;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: use to register the meta infos of all share components
 */
public class ShareMetaRegistry {

  public final Map<String, ShareMetaInfo<? extends ShareHandler>> metaInfos;

  public ShareMetaRegistry() {
    AppMethodBeat.i(8232);
    metaInfos = new HashMap<>();
    AppMethodBeat.o(8232);
  }

  /**
   * The initializer runs at once against the registry held by the ShareManager singleton, which
   * need not be this instance.
   */
  public static void registerInitializer(ShareInitializer initializer) {
    if (PatchDispatcher.dispatch(new Object[]{initializer}, null, true, 7032, 2).isSupported) {
      return;
    }
    AppMethodBeat.i(8236);
    ShareManager.getInstance().addInitializer(initializer);
    AppMethodBeat.o(8236);
  }

  /**
   * Returns null for a name that was never registered.
   */
  public ShareMetaInfo<? extends ShareHandler> getMetaInfo(String name) {
    PatchResult proxy = PatchDispatcher.dispatch(new Object[]{name}, this, false, 7032, 1);
    if (proxy.isSupported) {
      return (ShareMetaInfo) proxy.result;
    }
    AppMethodBeat.i(8235);
    ShareMetaInfo<? extends ShareHandler> metaInfo = metaInfos.get(name);
    AppMethodBeat.o(8235);
    return metaInfo;
  }

  public Map<String, ShareMetaInfo<? extends ShareHandler>> getMetaInfos() {
    return metaInfos;
  }

  public void registerComponent(Class<? extends ShareHandler> componentClass) {
    if (PatchDispatcher.dispatch(new Object[]{componentClass}, this, false, 7032, 0).isSupported) {
      return;
    }
    AppMethodBeat.i(8234);
    ShareMetaInfo<? extends ShareHandler> metaInfo = new ShareMetaInfo(componentClass);
    // A class whose annotation could not be read ends up with a null name and is skipped. A second
    // class with the same name replaces the first entry.
    if (!TextUtils.isEmpty(metaInfo.getName())) {
      metaInfos.put(metaInfo.getName(), metaInfo);
    }
    AppMethodBeat.o(8234);
  }
}
