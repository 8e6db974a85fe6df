package unnamed;

/** Stands in for the licence entity's serializable Companion (License.Companion). */
public final class sk2 {}
