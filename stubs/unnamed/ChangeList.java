package unnamed;

/** Stands in for Compose's ChangeList as the composer's writer holds it. */
public final class ChangeList {}
