/*
 * Maps an index to a value: the index picks an entry from entries, and extractor turns that entry
 * into its key or content type. The index must be within entries.
 */
package unnamed;

import java.util.List;

/** An item's key or content type by its index: the extractor applied to the list's entry at that index. */
public final class IndexedLookup implements ValueConsumer {
  private final ValueConsumer extractor;
  private final List entries;

  public IndexedLookup(ValueConsumer extractor, List entries, int id) {
    this.extractor = extractor;
    this.entries = entries;
  }

  @Override
  public Object invoke(Object index) {
    return extractor.invoke(entries.get((Integer) index));
  }
}
