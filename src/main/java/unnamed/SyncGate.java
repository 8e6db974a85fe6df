package unnamed;

/** The editor's repository; EditorState only holds it. */
public interface SyncGate {}
