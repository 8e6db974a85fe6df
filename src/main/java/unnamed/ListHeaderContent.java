package unnamed;

import java.util.Map;

/** A grouped list's sticky group header (itemScope, index, composer, changed): the group's title and entry count. */
public final class ListHeaderContent implements QuadFunction {
  private final Map entries;
  private final GroupKey group;
  private final ValueConsumer title;

  public ListHeaderContent(Map entries, GroupKey group, ValueConsumer title, boolean expanded) {
    this.entries = entries;
    this.group = group;
    this.title = title;
  }

  @Override
  public Object invoke(Object scope, Object index, Object composer, Object changed) {
    GroupHeaders.header(title.invoke(group) + " (" + entries.size() + ")", composer);
    return UnitValue.INSTANCE;
  }
}
