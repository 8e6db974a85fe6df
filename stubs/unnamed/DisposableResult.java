package unnamed;

/** Stands in for Compose's DisposableEffectResult. */
public interface DisposableResult {
  void dispose();
}
