package unnamed;

/** Stands in for okio's Watchdog thread: times out expired nodes until the queue stayed idle, then ends. */
public final class WatchdogThread extends Thread {
  public WatchdogThread(String name) {
    // Okio's Watchdog is a daemon thread; this constructor never calls setDaemon.
    super(name);
  }

  @Override
  public void run() {
    while (true) {
      TimeoutNode expired;
      TimeoutNode.lock.lock();
      try {
        expired = GenericPolicy.awaitTimeout();
        if (expired == TimeoutNode.idleNode) {
          TimeoutNode.idleNode = null;
          return;
        }
      } catch (InterruptedException ignored) {
        continue;
      } finally {
        TimeoutNode.lock.unlock();
      }
      if (expired != null) expired.timedOut();
    }
  }
}
