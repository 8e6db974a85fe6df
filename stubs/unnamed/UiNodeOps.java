package unnamed;

/** Stands in for ComposeUiNode's setters under another name (NodeSetters holds them). */
public final class UiNodeOps {
  public static final fn0 CONSTRUCTOR = NodeSetters.CONSTRUCTOR;
  public static final NodeSetter SET_MEASURE_POLICY = NodeSetters.SET_MEASURE_POLICY;
  public static final NodeSetter SET_LOCAL_MAP = NodeSetters.SET_LOCALS;
  public static final NodeSetter SET_KEY_HASH = NodeSetters.SET_KEY_HASH;
  public static final NodeAction APPLY_KEY_HASH = NodeSetters.APPLY_KEY_HASH;
  public static final NodeSetter SET_MODIFIER = NodeSetters.SET_MODIFIER;

  private UiNodeOps() {}
}
