package unnamed;

/** Handles an entry of a list (called with the entry). */
public interface EntryHandler extends ValueConsumer {}
