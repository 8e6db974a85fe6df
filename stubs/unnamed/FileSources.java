package unnamed;

import java.io.File;

/** Stands in for okio's File.toOkioPath(). */
public final class FileSources {
  private FileSources() {}

  public static FetchSource of(File file) {
    return new FetchSource(file);
  }
}
