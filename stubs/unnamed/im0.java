package unnamed;

/** Stands in for Compose's Composer.Companion (minified name): the empty-slot sentinel. */
public final class im0 {
  public static final EmptyMarker a = new EmptyMarker();

  private im0() {}
}
