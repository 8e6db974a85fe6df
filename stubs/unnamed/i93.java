package unnamed;

/** Stands in for Compose's MovableContentStateReference (minified name): a = the content, g = its locals, b = its parameter. */
public final class i93 {
  public final Object a;
  public final Object g;
  public final Object b;

  public i93(Object content, Object locals, Object parameter) {
    this.a = content;
    this.g = locals;
    this.b = parameter;
  }
}
