package unnamed;

/** Stands in for a float default provider (GenericPolicy gives 0). */
public interface FloatDefault {
  float getZeroFloat();
}
