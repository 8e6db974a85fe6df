package unnamed;

/** Stands in for a Compose float producer (() -> Float). */
public interface ul1 {
  float getProgress();
}
