package unnamed;

/** Stands in for a minified Compose layout scope (a RowScope-like receiver). */
public interface um4 {}
