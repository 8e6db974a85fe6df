package unnamed;

/** Stands in for a type of Compose's Composer.Empty sentinel under another name; GenericPolicy is the runtime class. */
public interface mg4 {}
