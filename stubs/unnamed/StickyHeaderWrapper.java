package unnamed;

import kotlin.jvm.functions.Function4;

/** Stands in for LazyListScope.stickyHeader's wrapper `{ content(headerIndex) }`: the header's content given its index. */
public final class StickyHeaderWrapper implements Lambda3 {
  private final int headerIndex;
  private final Object content;

  public StickyHeaderWrapper(int headerIndex, int unused, Object content) {
    this.headerIndex = headerIndex;
    this.content = content;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object invoke(Object scope, Object composer, Object changed) {
    return ((Function4<Object, Object, Object, Object, Object>) content).invoke(scope, headerIndex, composer, 0);
  }
}
