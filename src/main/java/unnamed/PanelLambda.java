/*
 * Draws one text of a PanelModel as a composable function. The slot fixed at construction picks
 * the field, and any slot other than 0 or 1 falls through to the body.
 */
package unnamed;

/** A panel's slots: 0 the list item's headline, 1 its supporting text, 2 the card's body. */
public final class PanelLambda implements ComposeFunction2 {
  private final PanelModel panel;
  private final int slot;

  public PanelLambda(PanelModel panel, int slot) {
    this.panel = panel;
    this.slot = slot;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    String text = slot == 0 ? panel.headline : slot == 1 ? panel.supporting : panel.body;
    TextViews.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    return UnitValue.INSTANCE;
  }
}
