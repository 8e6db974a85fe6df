package unnamed;

/** A license: its name, its URL (b) and its text (e). */
public final class tk2 {
  public final String name;
  public final String b;
  public final String e;

  public tk2(String name, String url, String content) {
    this.name = name;
    this.b = url;
    this.e = content;
  }
}
