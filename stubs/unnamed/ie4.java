package unnamed;

/** Stands in for Media3's SeekMap under its minified name. */
public interface ie4 {}
