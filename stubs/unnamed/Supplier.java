package unnamed;

/** Stands in for Compose's ColorProducer: the colour to draw with now. */
public interface Supplier {
  long produce();
}
