package unnamed;

/** Stands in for Coil's ImageSource.Metadata: what an image source came from. */
public interface FileOwner {}
