package unnamed;

/** Stands in for Compose's RepeatMode. */
public enum RepeatMode {
  Restart,
  Reverse
}
