package unnamed;

/** Stands in for the owner of a compiled suspend function: b is the function, re-entered with its continuation. */
public interface cr {
  Object b(Object argument, ResultContinuation2 continuation);
}
