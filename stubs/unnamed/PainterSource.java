package unnamed;

/** Stands in for Compose's Painter: what an Image or Icon draws. */
public interface PainterSource {}
