package unnamed;

/** Stands in for Compose's SlotReader (minified name). */
public final class pr4 {}
