package unnamed;

/** Stands in for a lifecycle observer told when its owner is destroyed. */
public interface DisposeListener {
  void onDispose(LifecycleOwnerRef owner);
}
