package unnamed;

/** Stands in for Compose's Modifier companion under another name; ModifierRoot is the runtime class. */
public interface EmptyModifier extends f83 {
  EmptyModifier INSTANCE = ModifierRoot.INSTANCE;
}
