package unnamed;

/** Stands in for a listener base interface with no members. */
public interface ListenerBase {}
