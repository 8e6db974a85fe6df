package unnamed;

/** Stands in for navigation3's Scene (minified name). */
public interface ob4 {}
