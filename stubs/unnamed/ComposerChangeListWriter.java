package unnamed;

/** Stands in for Compose's ComposerChangeListWriter: the change list and implicit root start. */
public final class ComposerChangeListWriter {
  public ChangeList b;
  public boolean e = true;
}
