package unnamed;

/** Stands in for okio's timeout priority queue: a 1-based binary min-heap of TimeoutNodes by timeoutAt. */
public final class TimeoutHeap {
  public int size;
  public Object nodes = new TimeoutNode[8];

  /** Places node at index (size already counts it) and sifts it up. */
  public void insert(int index, TimeoutNode node) {
    node.state = 1;
    siftUp(index, node);
  }

  public void remove(TimeoutNode node) {
    TimeoutNode[] heap = (TimeoutNode[]) nodes;
    int index = node.heapIndex;
    TimeoutNode last = heap[size];
    heap[size--] = null;
    node.heapIndex = -1;
    if (last != node) {
      siftUp(index, last);
      siftDown(last.heapIndex, last);
    }
  }

  private void siftUp(int index, TimeoutNode node) {
    TimeoutNode[] heap = (TimeoutNode[]) nodes;
    while (index > 1 && heap[index / 2].timeoutAt - node.timeoutAt > 0) {
      set(heap, index, heap[index / 2]);
      index /= 2;
    }
    set(heap, index, node);
  }

  private void siftDown(int index, TimeoutNode node) {
    TimeoutNode[] heap = (TimeoutNode[]) nodes;
    while (2 * index <= size) {
      int child = 2 * index;
      if (child < size && heap[child + 1].timeoutAt - heap[child].timeoutAt < 0) child++;
      if (heap[child].timeoutAt - node.timeoutAt >= 0) break;
      set(heap, index, heap[child]);
      index = child;
    }
    set(heap, index, node);
  }

  private static void set(TimeoutNode[] heap, int index, TimeoutNode node) {
    heap[index] = node;
    node.heapIndex = index;
  }
}
