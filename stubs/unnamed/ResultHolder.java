package unnamed;

/** Stands in for a boxed packed result (a value class held in a long). */
public final class ResultHolder {
  public final long value;

  public ResultHolder(long value) {
    this.value = value;
  }
}
