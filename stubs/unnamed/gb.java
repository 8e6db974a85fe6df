package unnamed;

import kotlin.jvm.functions.Function3;

/** Stands in for an R8-merged holder (gb): C = Color.toArgb, content = a lazy item's composable singleton (shows nothing). */
public final class gb {
  private gb() {}

  public static final Function3<Object, Object, Object, Object> content = (scope, composer, changed) -> kotlin.Unit.INSTANCE;

  public static int C(long color) {
    return (int) color;
  }
}
