package unnamed;

/** Stands in for OkHttp's platform executor defaults (GenericPolicy's empty and one-executor lists). */
public interface ExecutorBackend {}
