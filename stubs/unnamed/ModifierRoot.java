package unnamed;

import java.util.List;

/** Stands in for Compose's Modifier companion (the empty chain). */
public final class ModifierRoot extends UiModifier {
  public static final ModifierRoot INSTANCE = new ModifierRoot();

  private ModifierRoot() {
    super(List.of());
  }
}
