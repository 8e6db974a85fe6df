package unnamed;

/** Stands in for Compose's ComposerChangeListWriter (minified name): the change list and implicit root start. */
public final class km0 {
  public xa0 b;
  public boolean e = true;
}
