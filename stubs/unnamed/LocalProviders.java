package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's CompositionLocalProvider(value, content). */
public final class LocalProviders {
  private LocalProviders() {}

  @SuppressWarnings("unchecked")
  public static void provide(Object provided, Object content, Object composer, int changed) {
    ProvidableLocal.Provided value = (ProvidableLocal.Provided) provided;
    ComposerApi c = (ComposerApi) composer;
    // Content gets 0; Compose passes on bits of changed.
    c.startProviders(value.local, value.value);
    ((Function2<Object, Object, Object>) content).invoke(composer, 0);
    c.endProviders();
  }
}
