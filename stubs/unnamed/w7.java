package unnamed;

/** Stands in for the minified type of the Ogg seeker's stream field. */
public interface w7 {}
