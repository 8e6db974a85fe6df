package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Stands in for kotlinx.serialization's throwMissingFieldException (e0) under its minified holder, and a merged bar drawing (B). */
public final class mm1 {
  private mm1() {}

  /** Draws the bar (recorded on the draw scope): its colour, width and inset from the start. */
  public static void B(a91 scope, long color, float width, float inset) {
    scope.drawn.add("bar " + Long.toHexString(color) + " " + width + " at " + inset);
  }

  public static void e0(int seen, int goldenMask, SerialDescriptor descriptor) {
    PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
  }
}
