package unnamed;

/** Stands in for a ComposeUiNode update without a value (SetCompositeKeyHash's apply). */
public interface NodeAction extends kotlin.jvm.functions.Function1<Object, Object> {}
