package unnamed;

/** Stands in for Coil's file-backed ImageSource: a path on a file system, with an optional disk-cache key and closeable. */
public final class FetchRequest {
  public final FetchSource file;
  public final FileAccess fileSystem;
  public final String diskCacheKey;
  public final AutoCloseable closeable;

  public FetchRequest(FetchSource file, FileAccess fileSystem, String diskCacheKey, AutoCloseable closeable) {
    this.file = file;
    this.fileSystem = fileSystem;
    this.diskCacheKey = diskCacheKey;
    this.closeable = closeable;
  }
}
