package unnamed;

/** Stands in for okio's FileSystem.SYSTEM. */
public final class DefaultFileSystems {
  public static final FileSystemRef SYSTEM = new FileSystemRef();

  private DefaultFileSystems() {}
}
