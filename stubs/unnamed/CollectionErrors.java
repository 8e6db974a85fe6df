package unnamed;

/** Stands in for Kotlin's CollectionsKt.throwIndexOverflow. */
public final class CollectionErrors {
  private CollectionErrors() {}

  public static void throwIndexOverflow() {
    throw new ArithmeticException("Index overflow has happened.");
  }
}
