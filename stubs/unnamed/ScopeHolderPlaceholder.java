package unnamed;

/** Stands in for Compose's OperationArgContainer: the objects an operation was pushed with. */
public final class ScopeHolderPlaceholder {
  private final Object[] objects;

  public ScopeHolderPlaceholder(Object... objects) {
    this.objects = objects;
  }

  public Object getObject(int index) {
    return objects[index];
  }
}
