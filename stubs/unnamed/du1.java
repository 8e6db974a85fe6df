package unnamed;

/** Stands in for kotlin.reflect.KFunction under its minified name: the type of a bound function reference. */
public interface du1 {}
