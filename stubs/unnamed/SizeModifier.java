package unnamed;

/** Stands in for Compose's size modifier elements: a kind (fillMaxWidth, height, size, widthInMax) and a value. */
public final class SizeModifier {
  public final String kind;
  public final float value;

  public SizeModifier(String kind, float value) {
    this.kind = kind;
    this.value = value;
  }
}
