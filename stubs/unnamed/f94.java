package unnamed;

/** Stands in for a value a suspend function's continuation keeps across a suspension (minified). */
public interface f94 {}
