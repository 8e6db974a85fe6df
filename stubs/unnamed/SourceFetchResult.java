package unnamed;

/** Stands in for Coil's SourceFetchResult: the image source, its MIME type (may be null) and where it came from. */
public final class SourceFetchResult {
  public final FetchRequest source;
  public final String mimeType;
  public final CacheSource dataSource;

  public SourceFetchResult(FetchRequest source, String mimeType, CacheSource dataSource) {
    this.source = source;
    this.mimeType = mimeType;
    this.dataSource = dataSource;
  }
}
