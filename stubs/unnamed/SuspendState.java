package unnamed;

/** Stands in for kotlin.coroutines.intrinsics under another holder name (= SuspendMarker). */
public final class SuspendState {
  private SuspendState() {}

  public static final Object COROUTINE_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;
}
