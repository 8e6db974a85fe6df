package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Stands in for OkHttp's Http2Connection: its frame writer F and b, which closes the connection with error codes. */
public class i02 {
  public final FrameWriter F;
  public qe1 connectionCode;
  public qe1 streamCode;
  public IOException closeCause;
  public boolean closed;

  public i02(OutputStream sink) {
    this.F = new FrameWriter(sink);
  }

  public void b(qe1 connectionCode, qe1 streamCode, IOException cause) {
    if (closed) {
      return;
    }
    closed = true;
    this.connectionCode = connectionCode;
    this.streamCode = streamCode;
    this.closeCause = cause;
    try {
      F.close();
    } catch (IOException ignored) {
      // Closing after a failed write: the first cause is kept.
    }
  }
}
