package unnamed;

import java.util.Arrays;

/** Stands in for okio's ByteString: an immutable byte string, equal by content. */
public class t80 {
  private final byte[] data;

  public t80(byte[] data) {
    this.data = data.clone();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof t80 && Arrays.equals(data, ((t80) other).data);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(data);
  }
}
