package unnamed;

/** Stands in for a cancellable task (a Job or call) that an onCancellation handler cancels. */
public interface CancellableTask {
  void cancel();
}
