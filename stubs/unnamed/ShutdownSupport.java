package unnamed;

/** Stands in for a shutdown hook (GenericPolicy's does nothing). */
public interface ShutdownSupport {
  void shutdown();
}
