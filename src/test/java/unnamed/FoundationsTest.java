/*
 * Tests low-level building blocks directly, without Robolectric: function references, a read-only
 * map base, byte-string options, a random source, creation extras, a paired invoker, suspend
 * continuations, a cancellable future, the disk executor, an HTTP/2 ping task and a closable
 * source. Each test builds the class with small local implementations such as MapView and Outcome,
 * then checks its equality rules, contract or side effects. Outcome is the completion handed to
 * the suspend machinery. Resuming it stores the result so the test can read it afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

/** Kotlin runtime pieces, small library bases and their jobs, through the app's classes. */
public class FoundationsTest {

  @Test
  public void functionReferencesCompareByNameSignatureReceiverAndOwner() {
    FunctionReferenceImpl length = new FunctionReferenceImpl(1, String.class, "length", "length()I", 0);
    FunctionReferenceImpl sameOtherArity = new FunctionReferenceImpl(2, String.class, "length", "length()I", 0);
    // Arity is not part of equality. The same owner, name and signature with arity 1 and arity 2
    // compare equal and have equal hash codes.
    assertEquals(length, sameOtherArity);
    assertEquals(length.hashCode(), sameOtherArity.hashCode());
    // A bound receiver makes the reference differ, even with the same name and signature.
    assertNotEquals(length, new FunctionReferenceImpl(1, "bound", String.class, "length", "length()I", 0, 0));
    assertNotEquals(length, new FunctionReferenceImpl(1, String.class, "isEmpty", "isEmpty()Z", 0));
    // Without Kotlin reflection, toString prints "function" plus the name, and a reference named
    // <init> prints as "constructor".
    assertEquals("function length (Kotlin reflection is not available)", length.toString());
    assertEquals("constructor (Kotlin reflection is not available)",
        new FunctionReferenceImpl(0, String.class, "<init>", "<init>()V", 0).toString());
  }

  @Test
  public void functionReferenceEqualsAFunctionThatEqualsItButNoOtherCallable() {
    FunctionReferenceImpl length = new FunctionReferenceImpl(1, String.class, "length", "length()I", 0);
    FunctionMarker reflected = new FunctionMarker() {
      @Override
      public boolean equals(Object other) {
        return other == length;
      }
    };
    // length.equals accepts a FunctionMarker that answers true. It returns false for a
    // ReflectedCallable, even though that callable's equals would answer the same.
    assertTrue(length.equals(reflected));
    assertFalse(length.equals(new ReflectedCallable() {
      @Override
      public boolean equals(Object other) {
        return other == length;
      }
    }));
  }

  /** A read-only view over a map, as a subclass supplies it. */
  private static final class MapView extends ReadOnlyMap {
    /**
     * The backing map itself is kept, not copied, so the view reflects later changes to it.
     */
    final Map map;

    MapView(Map map) {
      this.map = map;
    }

    /**
     * Each hook hands out the backing map's own collection or size.
     */
    @Override public Set entrySetImpl() { return map.entrySet(); }
    @Override public Set keySetImpl() { return map.keySet(); }
    @Override public int sizeImpl() { return map.size(); }
    @Override public Collection valuesImpl() { return map.values(); }
    @Override public Object get(Object key) { return map.get(key); }
    @Override public boolean containsKey(Object key) { return map.containsKey(key); }
  }

  @Test
  public void readOnlyMapRefusesWritesAndComparesAsAMap() {
    Map<String, Object> backing = new LinkedHashMap<>();
    backing.put("a", 1);
    backing.put("b", null);
    MapView view = new MapView(backing);
    // Write methods throw UnsupportedOperationException, even though the backing map is mutable.
    assertThrows(UnsupportedOperationException.class, () -> view.put("c", 3));
    assertThrows(UnsupportedOperationException.class, view::clear);
    // equals and hashCode follow the Map contract, so a plain HashMap with the same entries is
    // equal and hashes alike.
    assertEquals(new HashMap<>(backing), view);
    assertEquals(new HashMap<>(backing).hashCode(), view.hashCode());
    Map<String, Object> otherKey = new HashMap<>();
    otherKey.put("a", 1);
    otherKey.put("c", null);
    // Same size and same values, but key c instead of b, so the maps are not equal.
    assertNotEquals(view, otherKey);
    // containsValue(null) is true because b maps to null.
    assertTrue(view.containsValue(null));
    // toString follows the LinkedHashMap's insertion order.
    assertEquals("{a=1, b=null}", view.toString());
  }

  private static ByteString bytes(String text) {
    return new ByteString(text.getBytes());
  }

  @Test
  public void optionsFindByteStringsByContent() {
    // The duplicate GET is kept. Lookups compare ByteStrings by content, so a fresh bytes(...)
    // instance matches.
    Options options = new Options(new ByteString[] {bytes("GET"), bytes("PUT"), bytes("GET")}, new int[0]);
    assertEquals(3, options.size());
    assertTrue(options.contains(bytes("PUT")));
    // indexOf finds the first GET at 0 and lastIndexOf finds the second at 2. A String "PUT" is
    // not a ByteString and is not found, and a null lookup gives -1 without throwing.
    assertEquals(0, options.indexOf(bytes("GET")));
    assertEquals(2, options.lastIndexOf(bytes("GET")));
    assertFalse(options.contains("PUT"));
    assertEquals(-1, options.indexOf(null));
  }

  @Test
  public void threadLocalRandomSourceDrawsInRange() {
    ThreadLocalRandomSource source = new ThreadLocalRandomSource();
    for (int i = 0; i < 100; i++) {
      // The upper bound is exclusive, so values fall in 3 to 6.
      int value = source.nextInt(3, 7);
      assertTrue(value >= 3 && value < 7);
    }
  }

  @Test
  public void creationExtrasCopyTheOthersEntries() {
    CreationExtras first = new CreationExtras() {};
    first.a.put("key", "value");
    MutableCreationExtras copy = new MutableCreationExtras(first);
    copy.a.put("other", 2);
    // The copy starts with first's entries but has its own map, so adding to the copy leaves first
    // unchanged.
    assertEquals("value", copy.a.get("key"));
    assertFalse(first.a.containsKey("other"));
  }

  @Test
  public void pairedInvokerCallsFirstThenSecond() {
    List<Object> calls = new ArrayList<>();
    ValueConsumer first = new ValueConsumer() {
      @Override
      public Object invoke(Object value) {
        return calls.add("first " + value);
      }
    };
    ValueConsumer second = new ValueConsumer() {
      @Override
      public Object dispatch(Object value) {
        return calls.add("second " + value);
      }
    };
    // first implements invoke and second implements dispatch. With mode 1, PairedInvoker calls
    // both with the same argument, first then second, and returns UnitValue.INSTANCE rather than
    // what the callbacks return.
    assertSame(UnitValue.INSTANCE, new PairedInvoker(first, second, 1).invoke("x"));
    assertEquals(List.of("first x", "second x"), calls);
  }

  /** The completion of a suspend call: keeps the result it is resumed with. */
  private static final class Outcome implements Continuation<Object> {
    Object value;

    @Override
    public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
      value = result;
    }
  }

  @Test
  public void resultContinuationReentersItsOwnerWithTheResult() {
    Outcome outcome = new Outcome();
    ContinuationBase caller = new ContinuationBase(outcome) {
      @Override
      public Object invokeSuspend(Object result) {
        return result;
      }
    };
    // A suspend function that waits once, then doubles what it was resumed with.
    SuspendingSource doubler = continuation -> {
      // A set top bit in resumeFlags marks a resumed call, and lastResult then holds the value
      // passed to resumeWith. On the first call the bit is clear, so the function suspends.
      if ((continuation.resumeFlags & Integer.MIN_VALUE) != 0) {
        return (Integer) continuation.lastResult * 2;
      }
      return SuspendMarker.COROUTINE_SUSPENDED;
    };
    ResultContinuation continuation = new ResultContinuation(doubler, caller);
    assertSame(SuspendMarker.COROUTINE_SUSPENDED, doubler.runStep(continuation));
    // Resuming with 21 re-enters doubler, which returns 42. The caller's invokeSuspend passes that
    // value on, and the caller completes outcome with it.
    continuation.resumeWith(21);
    assertEquals(42, outcome.value);
  }

  @Test
  public void resultContinuation2ReentersItsOwnerWithTheResult() {
    Outcome outcome = new Outcome();
    // The same pattern uses resultState's bit 0x80000000, which is the same bit as
    // Integer.MIN_VALUE above.
    cr owner = (argument, continuation) ->
        (continuation.resultState & 0x80000000) != 0 ? "got " + continuation.pendingResult : SuspendMarker.COROUTINE_SUSPENDED;
    ResultContinuation2 continuation = new ResultContinuation2(owner, Completion.of(outcome));
    assertSame(SuspendMarker.COROUTINE_SUSPENDED, owner.b(null, continuation));
    // Resuming with "page" runs owner again, which now returns "got page", and the completion
    // built from outcome receives it.
    continuation.resumeWith("page");
    assertEquals("got page", outcome.value);
  }

  @Test
  public void cancellableFutureCancelsItsTaskOnlyWhenInterruptionIsAllowed() {
    int[] cancels = {0};
    CancellableFuture polite = new CancellableFuture(() -> cancels[0]++);
    // cancel(false) marks the future cancelled without running its cancel action.
    assertTrue(polite.cancel(false));
    assertEquals(0, cancels[0]);
    CancellableFuture forced = new CancellableFuture(() -> cancels[0]++);
    // cancel(true) runs the cancel action once.
    assertTrue(forced.cancel(true));
    assertEquals(1, cancels[0]);
    assertTrue(polite.isCancelled() && forced.isCancelled());
  }

  @Test
  public void diskExecutorRunsAtMostFourTasksAtOnce() throws InterruptedException {
    ExecutorHolder holder = new ExecutorHolder();
    CountDownLatch done = new CountDownLatch(5);
    CountDownLatch release = new CountDownLatch(1);
    for (int i = 0; i < 5; i++) {
      holder.executor.execute(() -> {
        try {
          release.await();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        done.countDown();
      });
    }
    // four tasks hold the four threads; the fifth waits in the queue until one of them is done
    assertEquals(1, ((ThreadPoolExecutor) holder.executor).getQueue().size());
    release.countDown();
    // Opening the latch lets all five tasks finish. The 10 s limit turns a stuck pool into a
    // failed assertion.
    assertTrue("the five tasks didn't all run in 10 s", done.await(10, TimeUnit.SECONDS));
    holder.executor.shutdown();
  }

  @Test
  public void pingWritesAFrameAndAFailedWriteClosesWithProtocolError() {
    ByteArrayOutputStream sink = new ByteArrayOutputStream();
    Http2Connection healthy = new Http2Connection(sink);
    assertSame(UnitValue.INSTANCE, new PingTask(healthy, 1, 2).a());
    // 17 bytes are a 9-byte HTTP/2 frame header plus the 8-byte ping payload.
    assertEquals(17, sink.size());
    assertFalse(healthy.closed);

    Http2Connection broken = new Http2Connection(new OutputStream() {
      @Override
      public void write(int b) throws IOException {
        throw new IOException("connection reset");
      }
    });
    // A write that throws does not reach the caller, and the task still returns
    // UnitValue.INSTANCE.
    assertSame(UnitValue.INSTANCE, new PingTask(broken, 1, 2).a());
    assertTrue(broken.closed);
    // The connection is closed with PROTOCOL_ERROR for both the connection and its streams, and
    // the IOException is kept as the cause.
    assertSame(ErrorCode.PROTOCOL_ERROR, broken.connectionCode);
    assertSame(ErrorCode.PROTOCOL_ERROR, broken.streamCode);
    assertEquals("connection reset", broken.closeCause.getMessage());
  }

  @Test
  public void managedSourceRefusesItsHandleOnceClosed() {
    boolean[] closed = {false};
    SourceBuffer buffer = () -> closed[0] = true;
    ManagedSource source = new ManagedSource(buffer, null);
    // getHandle returns the buffer until close, which closes the buffer. After that, getHandle
    // throws IllegalStateException.
    assertSame(buffer, source.getHandle());
    source.close();
    assertTrue(closed[0]);
    assertThrows(IllegalStateException.class, source::getHandle);
  }
}
