package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/** Stands in for kotlinx.serialization's throwMissingFieldException (e0) under its minified holder. */
public final class mm1 {
  private mm1() {}

  public static void e0(int seen, int goldenMask, fi4 descriptor) {
    PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
  }
}
