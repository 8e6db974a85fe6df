package unnamed;

/** Stands in for a lazy item's content scope (LazyItemScope); UiScope is the runtime object. */
public interface TextScope {}
