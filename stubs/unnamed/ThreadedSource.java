package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for an observable whose callbacks may arrive on any thread: each callback goes to its listeners. */
public class ThreadedSource implements Subject {
  private final List<Disposable> listeners = new ArrayList<>();

  @Override
  public void attach(Disposable listener) {
    listeners.add(listener);
  }

  @Override
  public void detach() {
    listeners.clear();
  }

  public void emit(BooleanSource callback) {
    for (Disposable listener : new ArrayList<>(listeners)) listener.handler.dispatch(callback);
  }
}
