package unnamed;

/** Stands in for Material's Card: a node holding its content (run in a card scope). */
public final class CardViews {
  private CardViews() {}

  public static void card(Object content, Object composer, int changed) {
    UiNodes.open(composer, null);
    UiNodes.content(content, composer);
    UiNodes.close(composer);
  }
}
