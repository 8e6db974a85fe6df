package unnamed;

/** Stands in for Compose's SlotWriter (minified name) as change-list operations receive it. */
public interface tr4 {}
