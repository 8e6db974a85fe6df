package unnamed;

/** Stands in for Material3's TimePickerColors as the selector draws them: selector colour and selected number tint. */
public final class ColorSpec {
  public final long foreground;
  public final long tint;

  public ColorSpec(long foreground, long tint) {
    this.foreground = foreground;
    this.tint = tint;
  }
}
