package unnamed;

import java.util.Map;

/** A grouped grid's group header (itemScope, composer, changed): the group's title and entry count. */
public final class GridHeaderContent implements Lambda3 {
  private final Map entries;
  private final GroupKey group;
  private final ValueConsumer title;

  public GridHeaderContent(Map entries, GroupKey group, ValueConsumer title, boolean expanded) {
    this.entries = entries;
    this.group = group;
    this.title = title;
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    GroupHeaders.header(title.invoke(group) + " (" + entries.size() + ")", composer);
    return UnitValue.INSTANCE;
  }
}
