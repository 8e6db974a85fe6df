package unnamed;

/** Stands in for the event type passed to EventCallback. */
public interface x43 {}
