package unnamed;

/** Stands in for a value a suspend function's continuation keeps across a suspension. */
public interface f94 {}
