package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for coroutine helpers; runQuery is Room's DBUtil.performSuspending called with
 * its continuation, which gives the block's result at once; launch is kotlinx's.
 */
public final class CoroutineLauncher {
  private CoroutineLauncher() {}

  /** launch(scope, context, block) with defaults (mask bit 0: no context given). */
  public static LaunchedJob launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block,
      int mask) {
    kotlin.coroutines.CoroutineContext ctx = context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    return new LaunchedJob(kotlinx.coroutines.BuildersKt.launch(scope, ctx, kotlinx.coroutines.CoroutineStart.DEFAULT,
        (kotlin.jvm.functions.Function2) block));
  }

  public static Object runQuery(Continuation<?> continuation, Function1<? super SQLiteConnection, ?> block,
      Database database, boolean readOnly, boolean inTransaction) {
    // The continuation is ignored and the block runs at once on the calling thread, so this never
    // suspends, unlike Room's performSuspending, which can move to the database's query context.
    return database.perform(block, readOnly, inTransaction);
  }

  /** launch(scope, dispatcher, start) of the forwarding task. */
  public static LaunchedJob startWith(kotlinx.coroutines.CoroutineScope scope, DispatcherElement dispatcher, StartMode mode,
      ForwardingTask task) {
    kotlin.coroutines.CoroutineContext context = dispatcher == null || dispatcher.interceptor == null
        ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : dispatcher.interceptor;
    return new LaunchedJob(kotlinx.coroutines.BuildersKt.launch(scope, context,
        kotlinx.coroutines.CoroutineStart.valueOf(mode.name()), (s, cont) -> task.run(s, (Continuation) cont)));
  }

  /** runBlocking: blocks this thread until the wait task has its result. */
  public static Object awaitBlocking(DispatcherElement dispatcher, WaitTask task) throws InterruptedException {
    // The dispatcher argument is ignored and the task runs in runBlocking's own loop on this
    // thread, whereas kotlinx's runBlocking given a dispatcher runs the block there.
    return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (s, cont) -> task.run((Continuation) cont));
  }
}
