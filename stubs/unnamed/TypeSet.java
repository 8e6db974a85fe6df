package unnamed;

/** Stands in for Material3's theme Typography. */
public class TypeSet {}
