package unnamed;

/** Stands in for an R8-merged holder's icon cache (sp.K0, Outlined.Edit). */
public final class sp {
  private sp() {}

  /** Icon cache (Outlined.Edit), built by MenuItemContent on first use. */
  public static ImageVector K0;
}
