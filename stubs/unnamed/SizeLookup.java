package unnamed;

/** Stands in for a lazy-layout size lookup (GenericPolicy implements it): the size of item index in a table. */
public interface SizeLookup {
  long getSizeOf(SizeContext context, int index);
}
