package unnamed;

/** Stands in for a Card's content scope (a ColumnScope); UiScope is the runtime object. */
public interface CardScope {}
