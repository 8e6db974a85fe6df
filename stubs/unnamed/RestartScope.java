package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's RecomposeScope: keeps the block that runs its composable again. */
public final class RestartScope extends e34 {
  public Object block;
  /** The block under GenericPolicy's name. */
  public Object updateBlock;

  /** The block set under either name. */
  public Function2<Object, Object, Object> block() {
    return (Function2<Object, Object, Object>) (block != null ? block : updateBlock != null ? updateBlock : d);
  }
}
