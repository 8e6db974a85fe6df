package unnamed;

/** Stands in for kotlin.Unit as the Kotlin continuations name it; the object is UnitValue.INSTANCE. */
public interface UnitMarker {
  UnitMarker INSTANCE = UnitValue.INSTANCE;
}
