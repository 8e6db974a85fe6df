package unnamed;

/** Stands in for a merged holder's icon cache (gj1.c, Outlined.SentimentSatisfied). */
public final class gj1 {
  private gj1() {}

  /** Icon cache (Outlined.SentimentSatisfied), built on first use by the menu lambdas. */
  public static ImageVector c;
}
