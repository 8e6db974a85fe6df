package unnamed;

/** Stands in for a boxed packed value class (an IntOffset or a measure result as a long). */
public final class ResultHolder {
  public final long packed;

  public ResultHolder(long packed) {
    this.packed = packed;
  }
}
