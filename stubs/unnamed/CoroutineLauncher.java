package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for minified coroutine helpers; runQuery is Room's DBUtil.performSuspending called with
 * its continuation, which gives the block's result at once.
 */
public final class CoroutineLauncher {
  private CoroutineLauncher() {}

  public static Object runQuery(Continuation<?> continuation, Function1<? super b94, ?> block, Database database,
      boolean readOnly, boolean inTransaction) {
    return database.perform(block, readOnly, inTransaction);
  }
}
