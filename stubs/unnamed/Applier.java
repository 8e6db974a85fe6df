package unnamed;

/** Stands in for Compose's Applier: applies node changes at the current node. */
public interface Applier {
  void down(Object node);

  void up();

  void insertTopDown(int index, Object instance);

  void remove(int index, int count);
}
