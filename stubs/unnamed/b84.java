package unnamed;

/** Stands in for a coroutine scope type (kotlinx's CoroutineScope holder); no member is called. */
public final class b84 {}
