package unnamed;

/** Stands in for Compose's SlotReader. */
public final class SlotReader {}
