/*
 * Draws one row of a grouped list or grid: the index picks a (key, item) pair from entries, and
 * the item goes to GridItemCard with both click handlers and the row settings.
 */
package unnamed;

import java.util.List;

/**
 * A grouped list's or grid's entry row (itemScope, index, composer, changed): the entry's GridItemCard, with the
 * book's click and long click.
 */
public final class EntryRowContent implements QuadFunction {
  private final List entries;
  private final ValueConsumer onClick;
  private final ValueConsumer onLongClick;
  private final RowSettings settings;

  public EntryRowContent(List entries, ValueConsumer onClick, ValueConsumer onLongClick, RowSettings settings, int id) {
    this.entries = entries;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.settings = settings;
  }

  @Override
  public Object invoke(Object scope, Object index, Object composer, Object changed) {
    // index must be within entries; index 2 takes the third pair and draws its second value.
    // settings must be an ItemStyle at run time, or the cast throws.
    GridItem item = (GridItem) ((kotlin.Pair) entries.get((Integer) index)).getSecond();
    ComposeUtils.GridItemCard(item, onClick, onLongClick, (ItemStyle) settings, (ComposerApi) composer, 0);
    return UnitValue.INSTANCE;
  }
}
