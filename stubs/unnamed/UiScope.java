package unnamed;

/** Stands in for the receiver scopes of layout and widget content (ColumnScope, RowScope, BoxScope, card, button, lazy item). */
public final class UiScope implements CardScope, ButtonScope, TextScope, OverlayScope, DestinationScope, LazyItemScopeRef {
  public static final UiScope INSTANCE = new UiScope();

  private UiScope() {}
}
