package unnamed;

/** Stands in for Compose's vector defaults (minified ci5): a = the default path fill type, PathDefaults.FILL_TYPE. */
public final class ci5 {
  public static final int a = PathDefaults.FILL_TYPE;

  private ci5() {}
}
