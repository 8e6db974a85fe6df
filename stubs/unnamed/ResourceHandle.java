package unnamed;

/** Stands in for androidx.lifecycle.Lifecycle, the lifecycle a request is bound to. */
public interface ResourceHandle {}
