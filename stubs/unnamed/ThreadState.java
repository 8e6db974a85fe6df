package unnamed;

/** Stands in for Compose's record of the thread a snapshot was taken on. */
public final class ThreadState {
  public final long threadId;

  public ThreadState(long threadId) {
    this.threadId = threadId;
  }

  public static long currentThreadId() {
    return Thread.currentThread().getId();
  }
}
