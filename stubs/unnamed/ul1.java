package unnamed;

/** Stands in for a minified Compose float producer (() -> Float). */
public interface ul1 {
  float getProgress();
}
