package unnamed;

/** The editor's network connector; EditorState only holds it. */
public interface Connector {}
