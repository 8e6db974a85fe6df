package unnamed;

/** Stands in for a Compose value class boxed (IntSize/Offset/Constraints held in a long); ResultHolder is one. */
public class PackedValue {
  public final long value;
  public final long packed;

  public PackedValue(long value) {
    this.value = value;
    this.packed = value;
  }

  public static boolean equalsPacked(long a, long b) {
    return a == b;
  }
}
