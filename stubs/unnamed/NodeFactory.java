package unnamed;

/** Stands in for Compose's layout-node constructor (a Function0 giving a Node). */
public interface NodeFactory extends kotlin.jvm.functions.Function0<Object> {}
