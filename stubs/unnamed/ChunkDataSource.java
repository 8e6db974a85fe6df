package unnamed;

/** Stands in for media3's DataSource as the chapter reader uses it (IO failures are thrown unchecked). */
public interface ChunkDataSource {
  long open(ReadSpec spec);

  int read(byte[] buffer, int offset, int length);

  void close();
}
