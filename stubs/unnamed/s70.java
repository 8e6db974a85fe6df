package unnamed;

/** Stands in for Compose's Alignment companion under its minified name: v = CenterVertically. */
public final class s70 {
  public static final kx v = new kx() {
    @Override
    public String toString() {
      return "CenterVertically";
    }
  };

  private s70() {}
}
