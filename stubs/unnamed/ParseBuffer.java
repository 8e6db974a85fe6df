package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import java.nio.charset.Charset;

/** Stands in for media3's ParsableByteArray with its array as a field (hands on to ParsableByteArray). */
public final class ParseBuffer {
  public byte[] data = new byte[0];
  private ParsableByteArray bytes = new ParsableByteArray(data);

  public void reset(int limit) {
    // This always allocates a new array, while media3 keeps the current one if it is large enough.
    data = new byte[limit];
    bytes = new ParsableByteArray(data);
  }

  public short readShort() {
    return bytes.readShort();
  }

  public String readString(int length, Charset charset) {
    return bytes.readString(length, charset);
  }
}
