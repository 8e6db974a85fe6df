package unnamed;

/** Stands in for Compose's Alignment.Vertical (as HorizontalAlign is for Alignment.Horizontal). */
public interface VerticalAlign {}
