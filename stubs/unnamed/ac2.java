package unnamed;

/** Stands in for kotlin.jvm.internal.markers.KMappedMarker: a read-only Kotlin collection seen from Java. */
public interface ac2 {}
