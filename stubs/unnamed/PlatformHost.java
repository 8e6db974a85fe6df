package unnamed;

/** Stands in for Compose's legacy text-field state: the text layout's state. */
public class PlatformHost {
  public final TextLayoutState layoutState = new TextLayoutState();
}
