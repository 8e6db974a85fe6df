package unnamed;

/**
 * Stands in for kotlin.Unit under the minified names of the decompiled files (UnitValue = dg5 = UnitMarker).
 * One singleton; dg5.a, dg5.instance and UnitMarker.INSTANCE hold this same object.
 */
public final class UnitValue implements dg5, UnitMarker {
  public static final UnitValue INSTANCE = new UnitValue();

  private UnitValue() {}

  @Override
  public String toString() {
    return "kotlin.Unit";
  }
}
