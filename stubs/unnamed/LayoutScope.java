package unnamed;

/** Stands in for Compose's Density receiver of an arrangement. */
public interface LayoutScope {}
