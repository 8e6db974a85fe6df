package unnamed;

/** Stands in for Media3's ExtractorInput under its minified name. */
public interface zh1 {}
