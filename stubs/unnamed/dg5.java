package unnamed;

/** Stands in for kotlin.Unit (minified name); the object is UnitValue.INSTANCE. */
public interface dg5 {
  dg5 a = UnitValue.INSTANCE;
  dg5 instance = UnitValue.INSTANCE;
}
