package unnamed;

import java.io.File;

/** Stands in for okio's Path over a file; KEY is the directory separator. */
public final class FetchSource {
  public static final String KEY = File.separator;
  public final File file;

  public FetchSource(File file) {
    this.file = file;
  }
}
