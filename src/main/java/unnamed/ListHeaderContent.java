/*
 * Adapts the grid's three-argument header to a four-argument list slot. The constructor builds the
 * header once, and every invoke forwards scope, composer and changed, dropping the index.
 */
package unnamed;

import java.util.Map;

/** A grouped list's sticky group header (itemScope, index, composer, changed): the grid's header, GridHeaderContent. */
public final class ListHeaderContent implements QuadFunction {
  private final GridHeaderContent header;

  public ListHeaderContent(Map entries, GroupKey group, ValueConsumer onToggle, boolean expanded) {
    this.header = new GridHeaderContent(entries, group, onToggle, expanded);
  }

  @Override
  public Object invoke(Object scope, Object index, Object composer, Object changed) {
    return header.invoke(scope, composer, changed);
  }
}
