package unnamed;

/** Stands in for Compose's Modifier companion under its minified name; ModifierRoot is the runtime class. */
public interface c83 extends f83 {
  c83 a = ModifierRoot.INSTANCE;
}
