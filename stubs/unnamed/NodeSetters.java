package unnamed;

/**
 * Stands in for ComposeUiNode's companion setters: the constructor and the setters for measure policy,
 * locals, key hash and modifier, each storing its value in the node's props under its name.
 */
public final class NodeSetters {
  public static final fn0 CONSTRUCTOR = Node::new;
  public static final NodeSetter SET_MEASURE_POLICY = prop("policy");
  public static final NodeSetter SET_LOCALS = prop("locals");
  public static final NodeSetter SET_KEY_HASH = prop("keyHash");
  public static final NodeSetter SET_MODIFIER = prop("modifier");
  public static final NodeAction APPLY_KEY_HASH = node -> null;

  private NodeSetters() {}

  private static NodeSetter prop(String name) {
    return (node, value) -> ((Node) node).props.put(name, value);
  }
}
