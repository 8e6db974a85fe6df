package unnamed;

/** Stands in for Compose's MovableContent: holds the composable content(parameter, composer, changed). */
public final class MovableContentHolder {
  public Object content;
}
