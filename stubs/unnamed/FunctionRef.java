package unnamed;

/** Stands in for Kotlin's FunctionReferenceImpl under another name: a bound function reference. */
public interface FunctionRef {}
