package unnamed;

/** Stands in for Compose's MovableContentStateReference: the content, its locals and its parameter. */
public final class MovableContentStateReference {
  public final Object content;
  public final Object locals;
  public final Object parameter;

  public MovableContentStateReference(Object content, Object locals, Object parameter) {
    this.content = content;
    this.locals = locals;
    this.parameter = parameter;
  }
}
