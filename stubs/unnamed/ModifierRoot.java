package unnamed;

import java.util.List;

/** Stands in for Compose's Modifier companion (the empty chain); EmptyModifier.INSTANCE and c83.a are this object. */
public final class ModifierRoot extends UiModifier implements EmptyModifier, c83 {
  public static final ModifierRoot INSTANCE = new ModifierRoot();

  private ModifierRoot() {
    super(List.of());
  }
}
