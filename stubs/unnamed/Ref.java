package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.ObjectRef: a mutable reference shared with a lambda. */
public final class Ref<T> {
  public T value;
}
