package unnamed;

/** Stands in for Compose's OffsetApplier: l with indexes at the root level shifted by j. */
public final class OffsetApplier implements Applier {
  public Applier l;
  public int j;
  private int depth;

  private int shift(int index) {
    return depth == 0 ? index + j : index;
  }

  @Override
  public void down(Object node) {
    depth++;
    l.down(node);
  }

  @Override
  public void up() {
    // Compose fails a check when up() has no matching down(); this stub lets depth go below zero.
    depth--;
    l.up();
  }

  @Override
  public void insertTopDown(int index, Object instance) {
    l.insertTopDown(shift(index), instance);
  }

  @Override
  public void remove(int index, int count) {
    l.remove(shift(index), count);
  }
}
