package unnamed;

/** Stands in for Compose's vector defaults (minified ci5): a = the default path fill type (non-zero). */
public final class ci5 {
  public static final int a = 0;

  private ci5() {}
}
