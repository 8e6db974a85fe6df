package unnamed;

/** Stands in for Compose foundation's ScrollState: the scroll position in pixels. */
public class ScrollStateHolder {
}
