package unnamed;

/** Stands in for Compose's TextStyle under its minified name; TextAppearance is the runtime class. */
public abstract class s65 {}
