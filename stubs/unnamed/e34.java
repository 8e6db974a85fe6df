package unnamed;

/** Stands in for Compose's RecomposeScopeImpl (minified name); RestartScope is the runtime class. */
public class e34 {
  /** The update-scope block, a Function2 (composer, changed) that runs its composable again. */
  public Object d;
}
