package unnamed;

/** Stands in for kotlin.reflect.KCallable: what a callable reference reflects. */
public interface ReflectedCallable {}
