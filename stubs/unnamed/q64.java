package unnamed;

/** Stands in for kotlin.Result.Failure as the app's code builds it; da0.g turns it into Kotlin's own failure. */
public class q64 {
  public final Throwable exception;

  public q64(Throwable exception) {
    this.exception = exception;
  }
}
