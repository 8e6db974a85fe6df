package unnamed;

/** Stands in for Coil's SourceFetchResult: the image source, its MIME type (may be null) and where it came from. */
public final class fv4 {
  public final FetchRequest source;
  public final String mimeType;
  public final CacheSource dataSource;

  public fv4(FetchRequest source, String mimeType, CacheSource dataSource) {
    this.source = source;
    this.mimeType = mimeType;
    this.dataSource = dataSource;
  }
}
