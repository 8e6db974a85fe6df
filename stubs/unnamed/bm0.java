package unnamed;

/** Stands in for ComposeUiNode's setters under the minified names (NodeSetters holds them). */
public final class bm0 {
  public static final fn0 b = NodeSetters.CONSTRUCTOR;
  public static final NodeSetter f = NodeSetters.SET_MEASURE_POLICY;
  public static final NodeSetter e = NodeSetters.SET_LOCALS;
  public static final NodeSetter g = NodeSetters.SET_KEY_HASH;
  public static final NodeAction h = NodeSetters.APPLY_KEY_HASH;
  public static final NodeSetter d = NodeSetters.SET_MODIFIER;

  private bm0() {}
}
