package unnamed;

/** Stands in for androidx.lifecycle-compose's LocalLifecycleOwner. */
public final class OwnerLocals {
  private OwnerLocals() {}

  public static final ProvidableLocal LOCAL_LIFECYCLE_OWNER = new ProvidableLocal(null);
}
