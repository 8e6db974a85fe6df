package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Stands in for the disk-IO thread factory of androidx.arch.core: threads named disk-io-1, disk-io-2, … */
public final class PoolThreadFactory implements ThreadFactory {
  private final AtomicInteger count = new AtomicInteger();

  @Override
  public Thread newThread(Runnable task) {
    Thread thread = new Thread(task, "disk-io-" + count.incrementAndGet());
    thread.setDaemon(true);
    return thread;
  }
}
