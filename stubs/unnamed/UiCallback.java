package unnamed;

/** Stands in for a one-argument UI callback (a draw block, an animation step): a ValueConsumer. */
public interface UiCallback extends ValueConsumer {}
