package unnamed;

/** Stands in for an open base class with no state (EmptySpec's base), merged with Size.center. */
public class CursorUtil {
  /** The centre of a packed size, as a packed offset. */
  public static long centerOf(long size) {
    return OffsetMath.scale(0.5f, size);
  }
}
