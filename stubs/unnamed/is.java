package unnamed;

/** Stands in for Media3's FLAC seek-table SeekMap (minified, merged name; kind 1): metadata and first frame offset. */
public final class is implements ie4 {
  public final int kind;
  public final long firstFrameOffset;
  public final fl1 metadata;

  public is(int kind, long firstFrameOffset, fl1 metadata) {
    this.kind = kind;
    this.firstFrameOffset = firstFrameOffset;
    this.metadata = metadata;
  }
}
