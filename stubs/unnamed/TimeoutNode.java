package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stands in for okio's AsyncTimeout: a node in the watchdog's heap (GenericPolicy.scheduleTimeout/awaitTimeout do
 * the work, under lock). timedOut() runs on the watchdog when the node expires.
 */
public class TimeoutNode {
  public static final ReentrantLock lock = new ReentrantLock();
  public static final Condition condition = lock.newCondition();
  public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
  public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
  public static final TimeoutHeap queue = new TimeoutHeap();
  public static TimeoutNode idleNode;

  public long timeoutNanos;
  public boolean hasDeadline;
  public long deadlineNanoTime;
  public long timeoutAt;
  public int heapIndex = -1;
  /** 0 idle, 1 in the queue, 2 timed out. */
  public int state;

  public long deadlineNanoTime() {
    return deadlineNanoTime;
  }

  /** Called on the watchdog thread once the node expired. */
  protected void timedOut() {}
}
