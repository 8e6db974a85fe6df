package unnamed;

/** Stands in for Coil's DataSource: where fetched data came from. */
public enum CacheSource {
  /**
   * Only DISK exists here; Coil's DataSource also has MEMORY_CACHE, MEMORY and NETWORK.
   */
  DISK
}
