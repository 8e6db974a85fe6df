package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Stands in for OkHttp's Http2Writer: writes HTTP/2 frames (RFC 7540 §4.1) to the connection's sink. */
public final class FrameWriter {
  private static final int TYPE_PING = 6;
  private static final int FLAG_ACK = 1;
  private final DataOutputStream sink;

  public FrameWriter(OutputStream sink) {
    this.sink = new DataOutputStream(sink);
  }

  /** A PING frame with its 8-byte payload. */
  public synchronized void p(int payload1, int payload2, boolean ack) throws IOException {
    sink.writeByte(0);
    sink.writeShort(8);
    sink.writeByte(TYPE_PING);
    sink.writeByte(ack ? FLAG_ACK : 0);
    sink.writeInt(0);
    sink.writeInt(payload1);
    sink.writeInt(payload2);
    sink.flush();
  }

  public void close() throws IOException {
    sink.close();
  }
}
