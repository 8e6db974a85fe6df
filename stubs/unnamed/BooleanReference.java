package unnamed;

/** Stands in for Kotlin bound references to a view model's one-argument member, an et1. */
public class BooleanReference extends FunctionRef1 implements et1 {
  public BooleanReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int variant) {
    super(arity, receiver, owner, name, signature, flags, unused, variant);
  }

  @Override
  public Object b(Object value) {
    return invoke(value);
  }

  @Override
  public Object invoke(Object value) {
    return super.invoke(value);
  }
}
