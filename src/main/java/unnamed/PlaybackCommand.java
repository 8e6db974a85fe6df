package unnamed;

/** A command sent to the player (PauseWithRewind is one). */
public interface PlaybackCommand {}
