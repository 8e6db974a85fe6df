package unnamed;

/** Stands in for a ComposeUiNode setter: (node, value) stores value on the node. */
public interface NodeSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
