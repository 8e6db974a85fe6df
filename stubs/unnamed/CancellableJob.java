package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** Stands in for kotlinx.coroutines.Job as the app's code holds it; hands on to a real Job. */
public final class CancellableJob {
  private final Job job;

  public CancellableJob(Job job) {
    this.job = job;
  }

  public void cancel(CancellationException cause) {
    job.cancel(cause);
  }

  /** invokeOnCompletion: handler (a Function1) gets the failure, or null. */
  public void C(Object handler) {
    // The DisposableHandle that kotlinx's invokeOnCompletion returns is dropped.
    job.invokeOnCompletion(cause -> {
      ((kotlin.jvm.functions.Function1<Object, Object>) handler).invoke(cause);
      return kotlin.Unit.INSTANCE;
    });
  }
}
