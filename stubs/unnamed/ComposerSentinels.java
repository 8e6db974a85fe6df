package unnamed;

/** Stands in for Compose's Composer.Empty under another holder name: the same object as im0.a. */
public final class ComposerSentinels {
  public static final EmptyMarker EMPTY = im0.a;

  private ComposerSentinels() {}
}
