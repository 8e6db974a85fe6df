package unnamed;

/** How a grouped list's or grid's entries are drawn: the grid's ItemStyle under GroupedContentAction's name. */
public interface RowSettings {}
