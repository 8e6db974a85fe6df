package unnamed;

/** A store of edit history or drafts; EditorState only holds it. */
public interface HistoryStore {}
