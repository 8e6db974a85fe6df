package unnamed;

/** Stands in for Material's ListItemColors: the container colour. */
public class ListItemColorSet extends nm2 {
  public ListItemColorSet(long containerColor) {
    super(containerColor);
  }
}
