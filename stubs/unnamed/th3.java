package unnamed;

/** Stands in for Media3's OggSeeker (minified name). */
public interface th3 {
  long getNextPosition(zh1 input);

  ie4 createSeekMap();

  void seekToPosition(long targetGranule);
}
