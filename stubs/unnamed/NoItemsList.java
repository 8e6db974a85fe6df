package unnamed;

/** Stands in for Kotlin's EmptyList singleton: an EmptyList under another name. */
public final class NoItemsList extends EmptyList {
  public static final NoItemsList INSTANCE = new NoItemsList();

  private NoItemsList() {}
}
