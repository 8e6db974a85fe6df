package unnamed;

/**
 * Stands in for kotlin.Unit under the names the app code uses (UnitValue = UnitMarker).
 * One singleton; UnitMarker.INSTANCE holds this same object.
 */
public final class UnitValue implements UnitMarker {
  public static final UnitValue INSTANCE = new UnitValue();

  private UnitValue() {}

  @Override
  public String toString() {
    return "kotlin.Unit";
  }
}
