package unnamed;

import java.util.Arrays;

/** Stands in for okio's ByteString: an immutable byte string, equal by content. */
public class ByteString {
  private final byte[] data;

  public ByteString(byte[] data) {
    this.data = data.clone();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ByteString && Arrays.equals(data, ((ByteString) other).data);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(data);
  }
}
