package unnamed;

/** Stands in for navigation3's Scene. */
public interface Scene {}
