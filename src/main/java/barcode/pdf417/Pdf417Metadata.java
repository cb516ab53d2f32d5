/*
 * Holds extra PDF417 data attached to a decoded result; only the last-segment flag is kept, as a
 * public field with a getter and setter, and Pdf417Reader attaches an instance when the decoder
 * supplies one.
 */
package barcode.pdf417;

/**
 * PDF417 附加元数据.
 */
public final class Pdf417Metadata {

  public boolean lastSegment;

  public boolean getLastSegment() {
    return lastSegment;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  public void setFileId(String fileId) {}
  public void setSegmentIndex(int segmentIndex) {}
  public void setSender(String sender) {}
  public void setAddressee(String addressee) {}
  public void setTimestamp(long timestamp) {}
  @Deprecated
  public void setOptionalData(int[] optionalData) {}
  public void setSegmentCount(int segmentCount) {}
  public void setChecksum(int checksum) {}
  public void setFileName(String fileName) {}
  public void setFileSize(long fileSize) {}
}
