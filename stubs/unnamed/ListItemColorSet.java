package unnamed;

/** Stands in for Material's ListItemColors: the container colour. */
public class ListItemColorSet {
  public final long containerColor;

  public ListItemColorSet(long containerColor) {
    this.containerColor = containerColor;
  }
}
