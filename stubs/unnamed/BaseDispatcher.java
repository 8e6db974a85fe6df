package unnamed;

/** Stands in for androidx.arch.core's TaskExecutor base. */
public abstract class BaseDispatcher {}
