package unnamed;

/** Stands in for an abstract base with no state (KeyedItem's base). */
public abstract class j04 {}
