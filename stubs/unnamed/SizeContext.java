package unnamed;

/** Stands in for the lazy-layout context GenericPolicy's size lookup reads: its size table. */
public class SizeContext {
  public Object sizes;

  public SizeContext(Object sizes) {
    this.sizes = sizes;
  }
}
