package unnamed;

/** A grouped grid's footer item: the same spacer as the list's. */
public final class SharedFactories {
  private SharedFactories() {}

  public static final ComposableBlock FOOTER_CONTENT = ListDefaults.FOOTER_CONTENT;
}
