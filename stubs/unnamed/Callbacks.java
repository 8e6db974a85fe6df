package unnamed;

/** Stands in for callbacks an effect hands a registry while it is active: released when the effect leaves. */
public interface Callbacks {
  void release(Registry registry);
}
