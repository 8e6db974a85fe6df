package unnamed;

/** Stands in for an enabled flag (GenericPolicy is always enabled). */
public interface Toggle {
  boolean isEnabled();
}
