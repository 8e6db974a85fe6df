package unnamed;

/** The editor's preferences; EditorState only holds it. */
public interface PreferencesStore {}
