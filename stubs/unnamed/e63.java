package unnamed;

/** Stands in for Compose's RememberManager (minified name) as change-list operations receive it. */
public interface e63 {}
