package unnamed;

/** Stands in for Compose's Modifier.then under a helper name. */
public final class ModifierUtils {
  private ModifierUtils() {}

  public static UiModifier combine(UiModifier first, UiModifier second) {
    return UiModifier.join(first, second);
  }
}
