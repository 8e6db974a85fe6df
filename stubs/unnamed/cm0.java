package unnamed;

/** Stands in for ComposeUiNode's companion under its minified name. */
public final class cm0 {
  public static final NodeInfo c = NodeInfo.COMPANION;

  private cm0() {}
}
