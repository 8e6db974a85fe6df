package unnamed;

import java.util.concurrent.Executor;

/** Stands in for a wrapped executor in OkHttp's platform executor list. */
public final class ExecutorHandle {
  public final Executor executor;

  public ExecutorHandle(Executor executor) {
    this.executor = executor;
  }
}
