/*
 * Fixed list of cache business names, plus marker annotations for system paths and business-name
 * strings.
 */
package com.velvatra.android.amumu.cache2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CacheConfig {

  @Retention(RetentionPolicy.SOURCE)
  public @interface SystemPath {

  }

  public @interface BusinessName {

  }

  public static final String[] businessNames = new String[]{
    "AmumuCache",
    "Briralio",
    "BriralioRes",
    "Games",
    "So",
    // 订单
    "BxOrder",
    "BxBase",
    // 直播间
    "YuerAudio",
    "YuerLive",
  };

  /**
   * Returns the shared array, not a copy, so writes by callers are seen everywhere.
   */
  public static String[] getBusinessNames() {
    return businessNames;
  }

}
