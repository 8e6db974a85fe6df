package unnamed;

/** Stands in for Media3's FlacStreamMetadata under its minified name. */
public class fl1 {}
