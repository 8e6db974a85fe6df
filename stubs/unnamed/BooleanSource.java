package unnamed;

/** Stands in for a () -> Boolean function. */
public interface BooleanSource {
  Object get();
}
