package unnamed;

/** Stands in for a Compose layout scope (a RowScope-like receiver). */
public interface um4 {}
