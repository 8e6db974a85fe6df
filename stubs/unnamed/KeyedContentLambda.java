package unnamed;

/** Stands in for the NavEntry decorators' `{ entry.Content() }` lambdas (ids 0, 1, 2). */
public final class KeyedContentLambda implements ComposeFunction2 {
  private final KeyedContent content;

  public KeyedContentLambda(KeyedContent content, int id) {
    this.content = content;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    content.render(0, composer);
    return UnitValue.INSTANCE;
  }
}
