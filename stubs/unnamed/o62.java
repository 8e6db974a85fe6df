package unnamed;

/** Stands in for Media3's FlacStreamMetadata.SeekTable (minified name): k = the points' sample numbers. */
public final class o62 {
  public final long[] k;

  public o62(long[] k) {
    this.k = k;
  }
}
