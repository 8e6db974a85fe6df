package unnamed;

/** Stands in for Compose's MovableContent: holds the composable content(parameter, composer, changed). */
public final class MovableContentHolder {
  /** movableContentOf's block; by default `{ it() }`, the parameter's own content. */
  public Object content = (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (parameter, composer, changed) ->
      ((kotlin.jvm.functions.Function2<Object, Object, Object>) parameter).invoke(composer, changed);
}
