package unnamed;

/** Stands in for the InputConnection whose batch edit wraps emoji2's surrounding-text deletion. */
public interface EditorConnection {
  boolean beginBatchEdit();

  boolean endBatchEdit();
}
