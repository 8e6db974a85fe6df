package unnamed;

/** Stands in for the owner of a compiled suspend function: runStep is the function, re-entered with its continuation. */
public interface SuspendingSource {
  Object runStep(ResultContinuation continuation);
}
