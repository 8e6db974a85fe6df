package unnamed;

/** Stands in for a registry's subscriber: told when its registry updates. */
public interface Subscriber {
  void onUpdate(Registry registry);
}
