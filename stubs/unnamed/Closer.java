package unnamed;

/** Stands in for a resource closed when its effect leaves (AutoCloseable). */
public interface Closer {
  void close();
}
