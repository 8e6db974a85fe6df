package unnamed;

/** Stands in for Compose's SlotWriter as change-list operations receive it. */
public interface SlotWriter {}
