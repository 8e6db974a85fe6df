package unnamed;

/** Stands in for Material3's theme ColorScheme. */
public class ColorSet {}
