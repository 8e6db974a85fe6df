package unnamed;

/** Stands in for kotlin.jvm.internal.FunctionBase: a function that knows its arity. */
public interface FunctionWithArity {
  int getArity();
}
