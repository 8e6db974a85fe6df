package unnamed;

import java.io.Closeable;

/** Stands in for okio's BufferedSource, an open byte source. */
public interface SourceBuffer extends Closeable {}
