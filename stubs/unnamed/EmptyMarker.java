package unnamed;

/** Stands in for Compose's Composer.Empty: the sentinel of an unfilled slot (one object, im0.a). */
public final class EmptyMarker implements mg4, SharedToken {
  EmptyMarker() {}

  @Override
  public String toString() {
    return "Empty";
  }
}
