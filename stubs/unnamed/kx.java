package unnamed;

/** Stands in for Compose's Alignment.Vertical under its minified name. */
public interface kx {}
