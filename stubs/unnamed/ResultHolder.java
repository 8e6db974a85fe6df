package unnamed;

/** Stands in for a boxed packed value class (an IntOffset or a measure result as a long), read as value or packed: a PackedValue. */
public final class ResultHolder extends PackedValue {
  public ResultHolder(long packed) {
    super(packed);
  }
}
