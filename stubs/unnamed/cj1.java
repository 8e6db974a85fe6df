package unnamed;

/** Stands in for Coil's Fetcher: a suspend fetch (a) giving the fetch result. */
public interface cj1 {
  Object a(pq0 continuation);
}
