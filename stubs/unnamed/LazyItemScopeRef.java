package unnamed;

/** Stands in for Compose's LazyItemScope. */
public interface LazyItemScopeRef {}
