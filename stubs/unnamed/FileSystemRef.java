package unnamed;

/** Stands in for okio's FileSystem: the platform's file system. */
public final class FileSystemRef implements FileAccess {}
