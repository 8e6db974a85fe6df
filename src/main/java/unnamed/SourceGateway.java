package unnamed;

/** The editor's data source; EditorState only holds it. */
public interface SourceGateway {}
