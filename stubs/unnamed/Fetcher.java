package unnamed;

/** Stands in for Coil's Fetcher: a suspend fetch giving the fetch result. */
public interface Fetcher {
  Object fetch(pq0 continuation);
}
