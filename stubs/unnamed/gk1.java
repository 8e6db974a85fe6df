package unnamed;

/** Stands in for a merged holder's icon cache (gk1.d, Filled.MoreVert). */
public final class gk1 {
  private gk1() {}

  /** Icon cache (Filled.MoreVert), built on first use by the menu lambdas. */
  public static ImageVector d;
}
