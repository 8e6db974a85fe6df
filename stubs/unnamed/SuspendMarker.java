package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stands in for kotlin.coroutines.intrinsics: COROUTINE_SUSPENDED is kotlin's own marker. */
public final class SuspendMarker {
  private SuspendMarker() {}

  public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
