/*
 * Serializable record of one cache entry's statistics: business name, size and path as strings,
 * plus a released file size.
 */
package com.velvatra.android.amumu.cache2.statistics;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.amumu.cache2.CacheConfig;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

public class StatisticContentBean implements Serializable {

  public String size;
  public String path;
  /**
   * Neither constructor sets this, so it stays 0 until it is assigned directly.
   */
  public long releaseFileSize;
  @CacheConfig.BusinessName
  public String businessName;


  public StatisticContentBean() {}

  public StatisticContentBean(
    @CacheConfig.BusinessName String businessName,
    String size,
    String path
  ) {
    this.businessName = businessName;
    this.size = size;
    this.path = path;
  }

  @Override
  public String toString() {
    // A patch may supply the whole string; otherwise the fields are formatted below.
    PatchResult result = PatchDispatcher.dispatch(new Object[]{}, this, false, 6658, 0);
    if (result.isSupported) {
      return (String) result.result;
    } else {

      AppMethodBeat.i(41719);
      // Gives e.g. StatisticContentBean{size='12', path='a', releaseFileSize=0,
      // businessName='So'}; null fields print as null.
      String bodyStr = "StatisticContentBean{" +
        "size='" + size + '\'' +
        ", path='" + path + '\'' +
        ", releaseFileSize=" + releaseFileSize +
        ", businessName='" + businessName + '\'' +
        '}';
      AppMethodBeat.o(41719);
      return bodyStr;
    }
  }
}
