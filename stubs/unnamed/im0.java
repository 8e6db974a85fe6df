package unnamed;

/** Stands in for Compose's Composer.Companion: the empty-slot sentinel. */
public final class im0 {
  public static final GenericPolicy a = new GenericPolicy(18);

  private im0() {}
}
