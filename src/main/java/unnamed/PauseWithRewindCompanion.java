package unnamed;

/** PauseWithRewind's serializable Companion. */
public final class PauseWithRewindCompanion {}
