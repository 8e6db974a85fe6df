/*
 * A single-method callback that receives the URL string to open.
 */
package unnamed;

/** Opens a URL (Compose's UriHandler). */
public interface UrlOpener {
  void open(String url);
}
