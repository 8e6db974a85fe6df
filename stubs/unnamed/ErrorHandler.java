package unnamed;

/** Stands in for a one-argument onCancellation handler, (Throwable) -> Unit. */
public interface ErrorHandler {
  void onError(Throwable error);
}
