/*
 * Holds an output sink and hands out one InputStream over what was written to it. Subclasses
 * decide how the sink is made and how that stream is built.
 */
package app.io.stream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class BufferedOutputStreamBase extends FilterOutputStream {
  public final Object lock = new Object();
  public InputStream inputStream;

  public BufferedOutputStreamBase(OutputStream outputStream) {
    super(outputStream);
  }

  public BufferedOutputStreamBase() {
    this(null);
  }

  public abstract InputStream createInputStream() throws IOException;

  /**
   * 首次调用时创建输入流，之后复用直到release
   */
  public InputStream getInputStream() throws IOException {
    synchronized(lock) {
      // Only the first caller creates the stream. Later calls return the same instance until
      // release resets the field to null.
      if(inputStream == null){
        inputStream = createInputStream();
      }
    }
    return inputStream;
  }

  public void release() throws IOException {
    // The output side is closed before the input stream. Clearing the field lets a later
    // getInputStream build a fresh one.
    close();
    synchronized (lock) {
      if(inputStream != null){
        inputStream.close();
        inputStream = null;
      }
    }
  }
}
