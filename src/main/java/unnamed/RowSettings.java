package unnamed;

/** How a grouped list's entry rows are drawn: with their count or without. */
public final class RowSettings {
  public final boolean showCount;

  public RowSettings(boolean showCount) {
    this.showCount = showCount;
  }
}
