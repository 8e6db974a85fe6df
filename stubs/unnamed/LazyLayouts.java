package unnamed;

/** Stands in for Compose's lazy layouts: LazyVerticalGrid (all items composed in a column node) and a list item. */
public final class LazyLayouts {
  private LazyLayouts() {}

  @SuppressWarnings("unchecked")
  public static void verticalGrid(Object cells, UiModifier modifier, Object state, Object contentPadding, Object verticalArrangement,
      Object horizontalArrangement, Object flingBehavior, boolean reverseLayout, Object overscroll, Object content,
      Object composer, int changed, int defaults) {
    ListContentScope scope = new ListContentScope();
    ((kotlin.jvm.functions.Function1<Object, Object>) content).invoke(scope);
    Node node = UiNodes.open(composer, modifier);
    // Items stack in one column with cells, contentPadding and horizontalArrangement left out,
    // while LazyVerticalGrid places them across columns.
    node.props.put("policy", new ColumnPolicy(verticalArrangement, null));
    scope.composeAll(composer);
    UiNodes.close(composer);
  }

  public static void listItem(Object headline, UiModifier modifier, Object leading, Object supporting, Object trailing, Object colors,
      Object composer, int changed, int defaults) {
    ListItems.listItem(headline, modifier, null, supporting, leading, trailing, composer, changed, defaults);
  }
}
