/*
 * Static shared values: an immutable empty list, and a footer block whose lambda ignores its scope
 * and flags and draws one spacer with the bare root modifier.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** A merged holder: the empty list (Kotlin's emptyList), and a grouped list's footer item, a spacer after the last row. */
public final class ListDefaults {
  private ListDefaults() {}

  public static final java.util.List<Object> DEFAULT = java.util.Collections.emptyList();

  public static final ComposableBlock FOOTER_CONTENT = new ComposableBlock((Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
    UiHelpers.spacer(composer, ModifierRoot.INSTANCE);
    return UnitValue.INSTANCE;
  }, false, 1479264521);
}
