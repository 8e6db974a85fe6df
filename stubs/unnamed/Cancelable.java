package unnamed;

/** Stands in for a cancellable task (a Retrofit Call's cancel). */
public interface Cancelable {
  void cancel();
}
