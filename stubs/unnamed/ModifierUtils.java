package unnamed;

/** Stands in for Compose's Modifier.then under a helper name. */
public final class ModifierUtils {
  private ModifierUtils() {}

  public static UiModifier combine(f83 first, f83 second) {
    return UiModifier.join(first, second);
  }
}
