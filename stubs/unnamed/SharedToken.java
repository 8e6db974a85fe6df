package unnamed;

/** Stands in for a type of Compose's Composer.Empty sentinel under another name; EmptyMarker is the runtime class. */
public interface SharedToken {}
