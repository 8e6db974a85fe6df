package unnamed;

/** Stands in for Compose's text layout state: where the text's layout sits (its LayoutCoordinates, or null). */
public class TextLayoutState {
  public final MutableValueState coordinatesState = new MutableValueState(null, null);
}
