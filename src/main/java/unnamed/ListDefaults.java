package unnamed;

import kotlin.jvm.functions.Function3;

/** A grouped list's footer item: a spacer after the last row. */
public final class ListDefaults {
  private ListDefaults() {}

  public static final ComposableBlock FOOTER_CONTENT = new ComposableBlock((Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
    UiHelpers.spacer(composer, EmptyModifier.INSTANCE);
    return UnitValue.INSTANCE;
  }, false, 1479264521);
}
