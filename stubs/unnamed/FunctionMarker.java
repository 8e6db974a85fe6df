package unnamed;

/** Stands in for kotlin.reflect.KFunction's marker. */
public interface FunctionMarker extends ReflectedCallable {}
