package unnamed;

/** Stands in for okio's FileSystem as the fetcher names it; FileSystemRef is the concrete class. */
public interface FileAccess {}
