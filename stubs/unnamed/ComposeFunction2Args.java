package unnamed;

/** Stands in for Compose's Composer as a restart lambda's first argument; ComposerApi is the runtime class. */
public interface ComposeFunction2Args {}
