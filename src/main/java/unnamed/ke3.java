package unnamed;

/** A screen's UI state: b = the items, c = the selected item, d = the other items. */
public final class ke3 {
  public final ValueState b = SnapshotStateKt.createMutableState(null);
  public final ValueState c = SnapshotStateKt.createMutableState(null);
  public final ValueState d = SnapshotStateKt.createMutableState(null);
}
