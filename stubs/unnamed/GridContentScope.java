package unnamed;

/**
 * Stands in for Compose's LazyGridIntervalContent (LazyGridScope); ListContentScope is the runtime class, spans are
 * not laid out.
 */
public interface GridContentScope {
  /** item(key, span, content) with defaults. */
  static void addItem(GridContentScope scope, Object key, Object span, Object content, int defaults) {
    ListContentScope.addItem((ListContentScope) scope, key, content, defaults);
  }

  /** item(key, span, contentType, content). */
  default void addStickyHeader(Object key, Object span, Object contentType, Object content) {
    ((ListContentScope) this).addStickyHeader(key, contentType, content);
  }

  void addItems(int count, Object key, Object contentType, Object itemContent);
}
