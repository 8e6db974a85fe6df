package unnamed;

/** Stands in for Compose's Modifier under its minified name; UiModifier is the runtime class. */
public interface f83 {
  java.util.List<Object> elements();

  default UiModifier then(f83 other) {
    return UiModifier.join(this, other);
  }
}
