package unnamed;

/** Stands in for kotlin's ResultKt (throwOnFailure) under another minified name, as ResultChecks. */
public class ResultUtils extends ResultChecks {
  protected ResultUtils() {}
}
