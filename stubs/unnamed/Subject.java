package unnamed;

/** Stands in for an observable that takes listeners. */
public interface Subject {
  void attach(Disposable listener);

  void detach();
}
