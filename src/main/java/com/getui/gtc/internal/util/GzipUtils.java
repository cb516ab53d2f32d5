/*
 * Compresses and decompresses whole byte arrays in GZIP format entirely in memory, with no files
 * or network streams involved. Each method builds a chain of in-memory streams, collects the
 * output into a new array and closes every stream it opened in its finally block. Neither method
 * throws. Any exception, such as malformed or non-GZIP input, is logged and the method returns
 * null. A caller must therefore check for null rather than catch an exception.
 */
package com.getui.gtc.internal.util;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.getui.gtc.internal.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipUtils {

  /**
   * @param data 原字节数组
   * @return 返回gzip压缩字节数组
   */
  public static byte[] compress(final byte[] data) {
    AppMethodBeat.i(120456);
    byte[] result = null;
    ByteArrayOutputStream bos = null;
    GZIPOutputStream gos = null;
    try {
      bos = new ByteArrayOutputStream();
      gos = new GZIPOutputStream(bos);
      gos.write(data);
      // finish() writes the GZIP trailer into bos. Reading bos before this would give a truncated
      // stream that decompress rejects.
      gos.finish();

      result = bos.toByteArray();
    } catch (Exception e) {
      // Any failure leaves result null. That null is what the method returns.
      Logger.error(e);
    } finally {
      if (gos != null) {
        try {
          gos.close();
        } catch (Exception e) {
          Logger.error(e);
        }
      }

      if (bos != null) {
        try {
          bos.close();
        } catch (Exception e) {
          Logger.error(e);
        }
      }
      // This runs in finally so that the exit marker always pairs with the entry marker, even
      // after an exception.
      AppMethodBeat.o(120456);
    }

    return result;
  }

  /**
   * @param data 待解压数据
   * @return byte[] 解压数据
   */
  public static byte[] decompress(final byte[] data) {
    AppMethodBeat.i(120458);
    byte[] result = null;
    ByteArrayInputStream bis = null;
    ByteArrayOutputStream bos = null;
    GZIPInputStream gis = null;
    try {
      bis = new ByteArrayInputStream(data);
      gis = new GZIPInputStream(bis);

      bos = new ByteArrayOutputStream();
      int b;
      // Reads one decompressed byte per call until read() returns -1 at the end of the stream.
      while ((b = gis.read()) != -1) {
        bos.write((byte) b);
      }

      result = bos.toByteArray();
    } catch (Exception e) {
      // A bad header or corrupt data lands here, and the method returns null.
      Logger.error(e);
    } finally {
      if (gis != null) {
        try {
          gis.close();
        } catch (Exception e) {
          Logger.error(e);
        }
      }

      if (bos != null) {
        try {
          bos.close();
        } catch (Exception e) {
          Logger.error(e);
        }
      }

      if (bis != null) {
        try {
          bis.close();
        } catch (Exception e) {
          Logger.error(e);
        }
      }
      AppMethodBeat.o(120458);
    }

    return result;
  }
}
