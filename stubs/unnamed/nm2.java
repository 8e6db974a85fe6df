package unnamed;

/** Stands in for Material's ListItemColors under its minified name; ListItemColorSet is the runtime class. */
public abstract class nm2 {
  public final long containerColor;

  protected nm2(long containerColor) {
    this.containerColor = containerColor;
  }
}
