package unnamed;

/** Stands in for Compose's ContentScale (GenericPolicy implements it): a packed scale factor for two packed sizes. */
public interface ScaleComputer {
  long packFloatPair(long srcSize, long dstSize);

  long identityLong(long value);
}
