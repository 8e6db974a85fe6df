package unnamed;

/** Stands in for a Button's content scope (a RowScope); UiScope is the runtime object. */
public interface ButtonScope {}
