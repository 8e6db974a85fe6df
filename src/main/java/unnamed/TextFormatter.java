package unnamed;

/** The editor's text formatter; EditorState only holds it. */
public interface TextFormatter {}
