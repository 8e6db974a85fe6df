package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Stands in for Kotlin's MapBuilder (buildMap {}): an insertion-ordered map whose keySet and entrySet are
 * DateTotalsView; build() hands back the map itself.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DateTotals extends LinkedHashMap<Object, Object> {
  public DateTotals build() {
    return this;
  }

  @Override
  public Set keySet() {
    return new DateTotalsView(this, super.keySet());
  }

  @Override
  public Set entrySet() {
    return new DateTotalsView(this, super.entrySet());
  }
}
