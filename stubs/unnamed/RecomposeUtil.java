package unnamed;

/** Stands in for Compose's updateChangedFlags under a readable holder name. */
public final class RecomposeUtil {
  private RecomposeUtil() {}

  public static int updateFlags(int flags) {
    return bi1.S(flags);
  }
}
