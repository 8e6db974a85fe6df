package unnamed;

/** The editor's text parser; EditorState only holds it. */
public interface TextParser {}
