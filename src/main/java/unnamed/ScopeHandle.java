package unnamed;

/** The editor screen's coroutine scope; EditorState only holds it. */
public interface ScopeHandle {}
