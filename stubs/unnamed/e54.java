package unnamed;

/** Stands in for Compose's RepeatMode (minified name). */
public enum e54 {
  Restart,
  Reverse
}
