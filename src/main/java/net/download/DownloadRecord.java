/*
 * Holds a running download's client and the byte count NotifyProgress last stored.
 */
package net.download;

public final class DownloadRecord {
  public com.qiyukf.basesdk.b.a.a.c client;
  public long bytesDone;

  public DownloadRecord(com.qiyukf.basesdk.b.a.a.c client) {
    this.client = client;
  }
}
