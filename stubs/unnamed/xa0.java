package unnamed;

/** Stands in for Compose's ChangeList (minified name) as the composer's writer holds it. */
public final class xa0 {}
