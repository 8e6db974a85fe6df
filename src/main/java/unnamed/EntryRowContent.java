package unnamed;

import java.util.List;

/**
 * A grouped list's or grid's entry row (itemScope, index, composer, changed): the entry's label, and its count
 * when the row settings ask for it.
 */
public final class EntryRowContent implements QuadFunction {
  private final List entries;
  private final ValueConsumer label;
  private final ValueConsumer count;
  private final RowSettings settings;

  public EntryRowContent(List entries, ValueConsumer label, ValueConsumer count, RowSettings settings, int id) {
    this.entries = entries;
    this.label = label;
    this.count = count;
    this.settings = settings;
  }

  @Override
  public Object invoke(Object scope, Object index, Object composer, Object changed) {
    Object value = ((kotlin.Pair) entries.get((Integer) index)).getSecond();
    String text = String.valueOf(label.invoke(value));
    if (settings.showCount) text += " · " + count.invoke(value);
    TextViews.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    return UnitValue.INSTANCE;
  }
}
