package unnamed;

/** An event tracker (clipboard, analytics); EditorState only holds it. */
public interface EventTracker {}
