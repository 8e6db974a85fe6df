package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** Stands in for Kotlin's MapBuilderKeys / MapBuilderEntries: a view of a DateTotals, which it keeps as backing. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DateTotalsView extends AbstractSet {
  public final DateTotals backing;
  private final Set view;

  DateTotalsView(DateTotals backing, Set view) {
    this.backing = backing;
    this.view = view;
  }

  @Override
  public Iterator iterator() {
    return view.iterator();
  }

  @Override
  public int size() {
    return view.size();
  }
}
