package unnamed;

/** Stands in for a merged holder's icon cache (co1.b, Outlined.Tag). */
public final class co1 {
  private co1() {}

  /** Icon cache (Outlined.Tag), built on first use by the menu lambdas. */
  public static ImageVector b;
}
