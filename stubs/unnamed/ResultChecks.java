package unnamed;

/** Stands in for kotlin's Result.throwOnFailure (ResultChecks = ResultKt = ResultUtils); hands on to kotlin.ResultKt. */
public class ResultChecks {
  protected ResultChecks() {}

  /** Throws the failure's exception when result is a failed kotlin.Result. */
  public static void throwOnFailure(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
  }
}
