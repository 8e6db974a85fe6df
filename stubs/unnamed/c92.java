package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stands in for Kotlin's minified Intrinsics helpers; hands on to kotlin.jvm.internal.Intrinsics. */
public final class c92 {
  private c92() {}

  /** Null-safe equality (Intrinsics.areEqual). */
  public static boolean p(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }

  public static boolean sameValue(Object first, Object second) {
    return p(first, second);
  }
}
