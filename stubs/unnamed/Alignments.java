package unnamed;

/** Stands in for Compose's Alignment constants. */
public final class Alignments {
  public static final HorizontalAlign START = new HorizontalAlign(-1f);
  public static final BoxAlignment TOP_START = new BoxAlignment(-1f, -1f);
  public static final BoxAlignment TOP_CENTER = new BoxAlignment(0f, -1f);

  private Alignments() {}
}
