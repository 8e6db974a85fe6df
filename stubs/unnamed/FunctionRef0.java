package unnamed;

import java.lang.reflect.Method;

/**
 * Stands in for a Kotlin bound reference to a no-argument member (receiver::name), a Thunk; FunctionRef1 takes
 * one argument. Invoking it calls the receiver's method by name.
 */
public class FunctionRef0 extends FunctionReferenceImpl implements FunctionRef, Thunk {
  public final int variant;

  public FunctionRef0(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int variant) {
    super(arity, receiver, owner, name, signature, flags, unused);
    this.variant = variant;
  }

  protected Object call(Object... args) {
    for (Method method : owner.getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        try {
          Object result = method.invoke(receiver, args);
          // A null result comes back as Unit and a thrown exception wrapped in
          // IllegalStateException, while a real Kotlin reference returns null and rethrows
          // unchanged.
          return result != null ? result : kotlin.Unit.INSTANCE;
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
      }
    }
    throw new IllegalStateException("No method " + name + " in " + owner);
  }

  @Override
  public Object invoke() {
    return call();
  }
}
