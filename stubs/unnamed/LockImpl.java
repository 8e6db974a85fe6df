package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Stands in for kotlinx.coroutines' MutexImpl: a real kotlinx Mutex with its recorded owner. */
public final class LockImpl {
  public static final AtomicReferenceFieldUpdater<LockImpl, Object> OWNER =
      AtomicReferenceFieldUpdater.newUpdater(LockImpl.class, Object.class, "owner");
  public volatile Object owner;
  public final Mutex mutex = MutexKt.Mutex(false);

  /** Unlocks the mutex for owner (null: whoever holds it). */
  public void release(Object owner) {
    mutex.unlock(owner);
  }
}
