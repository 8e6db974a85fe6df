package unnamed;

/** A clock; EditorState only holds it. */
public interface ClockSource {}
