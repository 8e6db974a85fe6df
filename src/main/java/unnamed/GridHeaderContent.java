/*
 * Draws a grouped grid's header row: a node opened with a ClickModifier, then the group's name
 * with its entry count and an arrow icon picked by expanded, then the node's close. Clicking the
 * row passes group to onToggle.
 */
package unnamed;

import java.util.Map;

/**
 * A grouped grid's group header (itemScope, composer, changed): the group's name and entry count, with an arrow up
 * while it is expanded and down while collapsed; its click hands the group to onToggle, which opens or collapses it.
 */
public final class GridHeaderContent implements Lambda3 {
  private final Map entries;
  private final GroupKey group;
  private final ValueConsumer onToggle;
  private final boolean expanded;

  public GridHeaderContent(Map entries, GroupKey group, ValueConsumer onToggle, boolean expanded) {
    this.entries = entries;
    this.group = group;
    this.onToggle = onToggle;
    this.expanded = expanded;
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    UiNodes.open(composer, UiModifier.with(ModifierRoot.INSTANCE, new ClickModifier(true, (Thunk) () -> onToggle.invoke(group), null)));
    // entries.size() counts the map's entries, so a group named Fantasy holding three of them
    // reads "Fantasy (3)".
    GroupHeaders.header(group.name + " (" + entries.size() + ")", composer);
    IconViews.icon(expanded ? c23.B() : cl1.E(), null, null, 0L, composer, 0, 12);
    // Closes the node opened above; the text and icon drawn between the two are its children and
    // share its click.
    UiNodes.close(composer);
    return UnitValue.INSTANCE;
  }
}
