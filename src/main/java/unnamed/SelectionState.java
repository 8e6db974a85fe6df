/*
 * Three snapshot states, each starting at null; composables that read one recompose when its value
 * is set.
 */
package unnamed;

/** A screen's UI state: the items, the selected item and the other items. */
public final class SelectionState {
  public final ValueState items = SnapshotStateKt.createMutableState(null);
  public final ValueState selected = SnapshotStateKt.createMutableState(null);
  public final ValueState otherItems = SnapshotStateKt.createMutableState(null);
}
