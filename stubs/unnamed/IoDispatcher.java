package unnamed;

/** Stands in for a default style value (Defaults.defaultStyle = IoDispatcher.m). */
public final class IoDispatcher {
  public static final IoDispatcher m = new IoDispatcher();

  private IoDispatcher() {}
}
