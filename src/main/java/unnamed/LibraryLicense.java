/*
 * Holds one license's name, URL and text in public final fields that the constructor sets once and
 * nothing changes.
 */
package unnamed;

/** A license: its name, its URL and its text. */
public final class LibraryLicense {
  public final String name;
  public final String url;
  public final String content;

  public LibraryLicense(String name, String url, String content) {
    this.name = name;
    this.url = url;
    this.content = content;
  }
}
