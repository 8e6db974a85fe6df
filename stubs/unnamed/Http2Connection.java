package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Stands in for OkHttp's Http2Connection: its frame writer and close, which closes the connection with error codes. */
public class Http2Connection {
  public final FrameWriter writer;
  public ErrorCode connectionCode;
  public ErrorCode streamCode;
  public IOException closeCause;
  public boolean closed;

  public Http2Connection(OutputStream sink) {
    this.writer = new FrameWriter(sink);
  }

  public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
    if (closed) {
      return;
    }
    closed = true;
    this.connectionCode = connectionCode;
    this.streamCode = streamCode;
    this.closeCause = cause;
    // Only the writer is closed here, while OkHttp first sends GOAWAY and cancels the open
    // streams.
    try {
      writer.close();
    } catch (IOException ignored) {
      // Closing after a failed write: the first cause is kept.
    }
  }
}
