package unnamed;

/**
 * Stands in for Kotlin's copyInto$default (argument order: destination offset, start index, default
 * mask, source, destination): the end index defaults to the source's size.
 */
public final class ArrayCopier {
  private ArrayCopier() {}

  public static void copyInto(int destinationOffset, int startIndex, int mask, Object[] source, Object[] destination) {
    // mask is ignored, so a defaulted offset or start index is not reset to 0.
    System.arraycopy(source, startIndex, destination, destinationOffset, source.length - startIndex);
  }
}
