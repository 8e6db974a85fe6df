package unnamed;

/** Stands in for Kotlin bound references to a view model's no-argument member (a second group of them). */
public class ReferenceClickIndexed extends FunctionRef0 {
  public ReferenceClickIndexed(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused,
      int variant) {
    super(arity, receiver, owner, name, signature, flags, unused, variant);
  }
}
