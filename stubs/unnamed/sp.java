package unnamed;

/** Stands in for a merged holder's icon cache (sp.K0, Outlined.Edit). */
public final class sp {
  private sp() {}

  /** Icon cache (Outlined.Edit), built by MenuItemContent on first use. */
  public static ImageVector K0;
}
