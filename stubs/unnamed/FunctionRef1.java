package unnamed;

/** Stands in for a Kotlin bound reference to a one-argument member (receiver::name), a Callback1. */
public class FunctionRef1 extends FunctionReferenceImpl implements FunctionRef, Callback1 {
  private final FunctionRef0 target;

  public FunctionRef1(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int variant) {
    super(arity, receiver, owner, name, signature, flags, unused);
    target = new FunctionRef0(arity, receiver, owner, name, signature, flags, unused, variant);
  }

  @Override
  public Object invoke(Object value) {
    return target.call(value);
  }
}
