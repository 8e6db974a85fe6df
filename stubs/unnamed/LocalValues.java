package unnamed;

/** Stands in for Compose's CompositionLocalMap under another name; LocalMap is the runtime class. */
public interface LocalValues {}
