package unnamed;

/** Stands in for a boxed packed value class (an IntOffset or a measure result as a long), read as value or packed. */
public final class ResultHolder {
  public final long value;
  public final long packed;

  public ResultHolder(long packed) {
    this.value = packed;
    this.packed = packed;
  }
}
