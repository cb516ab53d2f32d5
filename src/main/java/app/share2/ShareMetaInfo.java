/*
 * Reads a share component's name from its ShareComponent annotation and finds a matching
 * constructor by reflection, so that createComponent can build instances later. The constructor's
 * parameter type is chosen from the name: ShareErrorCallback for the two wechat names, ShareTask
 * for the two qq names, and SinaShareTask for sinaWeibo.
 */
package app.share2;

import logging.Logger2;

import app.share.ShareHandler;

import share3.ShareErrorCallback;
import share3.ShareTarget;
import share3.ShareTask;
import share3.SinaShareTask;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.share.share.common.ShareComponent;

import java.lang.reflect.Constructor;

/**
 * Description: name and constructor of a share component
 */
public class ShareMetaInfo<T extends ShareHandler> {

  public String name;
  public Constructor<? extends T> componentConstructor;

  public ShareMetaInfo(Class<? extends T> componentClass) {
    AppMethodBeat.i(8229);
    // Every exception here is caught and logged, including the RuntimeException thrown for a
    // missing annotation, so construction never fails. Without the annotation, name stays null;
    // whenever the lookup fails, componentConstructor stays null.
    try {
      ShareComponent annotation = componentClass.getAnnotation(ShareComponent.class);
      if (annotation == null) {
        AppMethodBeat.o(8229);
        throw new RuntimeException(
            "Cannot find ShareComponent annotation for: " + componentClass.toString());
      }

      this.name = annotation.name();

      Class<?> callbackClass = null;
      switch (name) {
        case "wechatFriends":
        case "wechatMoment":
          callbackClass = ShareErrorCallback.class;
          break;
        case "qqFriends":
        case "qqZone":
          callbackClass = ShareTask.class;
          break;
        case "sinaWeibo":
          callbackClass = SinaShareTask.class;
          break;
      }
      componentConstructor = componentClass.getDeclaredConstructor(callbackClass);
    } catch (Exception e) {
      Logger2.log("ShareMetaInfo Exception: " + e.getMessage());
    }
    AppMethodBeat.o(8229);
  }

  public T createComponent(ShareTarget context) {
    PatchResult proxy = PatchDispatcher.dispatch(new Object[]{context}, this, false, 7031, 0);
    if (proxy.isSupported) {
      return (T) proxy.result;
    }
    AppMethodBeat.i(8231);
    T instance = null;

    try {
      // Returns null instead of throwing when no constructor was found, when context does not fit
      // its parameter type, or when instantiation fails.
      instance = (T) componentConstructor.newInstance(context);
    } catch (Exception e) {
      AppMethodBeat.o(8231);
      return null;
    }
    AppMethodBeat.o(8231);
    return instance;
  }

  public String getName() {
    return name;
  }
}
