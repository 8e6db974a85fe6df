package unnamed;

/** Stands in for Kotlin bound references to a view model's no-argument member (FunctionRef0 under other names). */
public class ReferenceClick extends FunctionRef0 {
  public ReferenceClick(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int variant) {
    super(arity, receiver, owner, name, signature, flags, unused, variant);
  }
}
