package unnamed;

/**
 * Stands in for a merged holder; createSpring = spring(dampingRatio, stiffness, visibilityThreshold) with a
 * defaults mask, closeWith = Kotlin's AutoCloseable.closeFinally (a failure while closing joins the given one).
 */
public final class CloseableUtil {
  private CloseableUtil() {}

  /** Mask bit 1 gives the default damping ratio (1, no bounce), bit 4 the default (null) threshold. */
  public static SpringSpec createSpring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
    // Mask bit 2 is ignored, so the stiffness passed is used where Compose would default to 1500.
    return new SpringSpec((mask & 1) != 0 ? 1f : dampingRatio, stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
  }

  public static void closeWith(d94 statement, Throwable cause) {
    if (cause == null) {
      statement.close();
      return;
    }
    try {
      statement.close();
    } catch (Throwable thrown) {
      cause.addSuppressed(thrown);
    }
  }
}
