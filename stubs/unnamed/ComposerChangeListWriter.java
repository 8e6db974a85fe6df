package unnamed;

/** Stands in for Compose's ComposerChangeListWriter: the change list and implicit root start. */
public final class ComposerChangeListWriter {
  public xa0 b;
  public boolean e = true;
}
