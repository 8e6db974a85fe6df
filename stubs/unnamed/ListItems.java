package unnamed;

/** Stands in for Material's ListItem: a row node holding its slots (each a composable or null). */
public final class ListItems {
  private ListItems() {}

  public static void listItem(Object headline, UiModifier modifier, Object overline, Object supporting, Object leading,
      Object trailing, Object composer, int changed, int defaults) {
    Node node = UiNodes.open(composer, modifier);
    node.props.put("policy", new RowMeasurePolicy(null, null));
    UiNodes.content(leading, composer);
    UiNodes.open(composer, null);
    UiNodes.content(overline, composer);
    UiNodes.content(headline, composer);
    UiNodes.content(supporting, composer);
    UiNodes.close(composer);
    UiNodes.content(trailing, composer);
    UiNodes.close(composer);
  }
}
