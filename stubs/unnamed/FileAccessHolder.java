package unnamed;

/** Stands in for okio's FileSystem.SYSTEM as the fetcher names it (the same object as DefaultFileSystems.SYSTEM). */
public final class FileAccessHolder {
  public static final FileAccess DEFAULT = DefaultFileSystems.SYSTEM;

  private FileAccessHolder() {}
}
