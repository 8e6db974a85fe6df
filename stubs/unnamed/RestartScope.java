package unnamed;

import java.util.HashSet;
import java.util.Set;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's RecomposeScope: keeps the block that runs its composable again, and where it runs: its
 * group's path and locals, the enclosing scope, the node its nodes go to, and the states it read.
 */
public final class RestartScope {
  public Object block;
  /** The update-scope block, a Function2 (composer, changed) that runs its composable again. */
  public Object d;
  /** The block under GenericPolicy's name. */
  public Object updateBlock;
  Object path;
  LocalMap locals;
  RestartScope parent;
  Node parentNode;
  int pass;
  final Set<Object> reads = new HashSet<>();

  /** The block set under either name. */
  public Function2<Object, Object, Object> block() {
    return (Function2<Object, Object, Object>) (block != null ? block : updateBlock != null ? updateBlock : d);
  }

  /** The node was made inside this scope. */
  boolean owns(Node node) {
    for (RestartScope s = node.scope; s != null; s = s.parent) if (s == this) return true;
    return false;
  }

  int depth() {
    return parent == null ? 0 : parent.depth() + 1;
  }
}
