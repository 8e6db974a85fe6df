package unnamed;

/** Stands in for Compose's ContentScale constants. */
public final class ContentScales {
  /**
   * A plain name here, whereas Compose's ContentScale.Crop is a ContentScale object that computes
   * the scale factor.
   */
  public static final String CROP = "Crop";

  private ContentScales() {}
}
