package unnamed;

/** Stands in for an open base class with no state (EmptySpec's base). */
public class CursorUtil {}
