package unnamed;

/**
 * Stands in for kotlin.jvm.internal.CallableReference, the base of a function reference: the receiver,
 * the owning class, the name and JVM signature, and the reflected callable once computed.
 */
public abstract class CallableReferenceBase implements ReflectedCallable {
  public final Object receiver;
  public final Class owner;
  public final String name;
  public final String signature;
  public final boolean isTopLevel;
  public ReflectedCallable reflected;

  protected CallableReferenceBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
    this.receiver = receiver;
    this.owner = owner;
    this.name = name;
    this.signature = signature;
    this.isTopLevel = isTopLevel;
  }

  public abstract ReflectedCallable computeReflected();

  /** The declaring class, or null for a reference without one. */
  public Object getOwner() {
    // Returns the Class itself, where Kotlin's wraps it in a KClass, or in a package for a
    // top-level reference.
    return owner;
  }
}
