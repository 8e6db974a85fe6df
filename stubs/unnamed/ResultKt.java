package unnamed;

/** Stands in for kotlin's ResultKt (throwOnFailure), as ResultChecks. */
public final class ResultKt extends ResultChecks {
  private ResultKt() {}
}
