/*
 * Draws a clickable node with no content of its own that runs action when clicked.
 */
package unnamed;

/** A grouped list's or grid's top header (ids 3 and 2): a clickable row that runs the header's action. */
public final class HeaderLambda implements Lambda3 {
  private final Callback action;

  public HeaderLambda(int id, Callback action) {
    this.action = action;
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    // The node is closed right after it is opened, so it has no children, and only the click
    // modifier acts.
    UiNodes.open(composer, UiModifier.with(ModifierRoot.INSTANCE, new ClickModifier(true, action, null)));
    UiNodes.close(composer);
    return UnitValue.INSTANCE;
  }
}
