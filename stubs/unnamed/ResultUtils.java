package unnamed;

/** Stands in for kotlin's ResultKt (throwOnFailure) under another minified name, as ResultChecks; and kotlinx's job helpers. */
public class ResultUtils extends ResultChecks {
  protected ResultUtils() {}

  /** The context's Job (kotlinx's job). */
  public static kotlinx.coroutines.Job jobOf(kotlin.coroutines.CoroutineContext context) {
    return context.get(kotlinx.coroutines.Job.Key);
  }

  /** job.invokeOnCompletion(onCancelling, invokeImmediately = true, handler). */
  public static kotlinx.coroutines.DisposableHandle attachHandler(kotlinx.coroutines.Job job, boolean onCancelling,
      BlockingCall handler) {
    return job.invokeOnCompletion(onCancelling, true, handler);
  }
}
