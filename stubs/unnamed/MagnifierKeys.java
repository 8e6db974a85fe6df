package unnamed;

/** Stands in for Compose foundation's MagnifierPositionInRoot semantics key. */
public final class MagnifierKeys {
  private MagnifierKeys() {}

  public static final SemanticsKey POSITION = new SemanticsKey("MagnifierPositionInRoot");
}
