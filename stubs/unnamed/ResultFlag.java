package unnamed;

/** Stands in for a DisposableEffect result whose onDispose does nothing. */
public final class ResultFlag implements DisposableResult {
  public ResultFlag(int id) {}

  @Override
  public void dispose() {}
}
