package unnamed;

/** Stands in for Compose's ComposableLambdaImpl under its minified name; ComposableBlock holds the logic. */
public final class mk0 extends ComposableBlock {
  public mk0(Object block, boolean tracked, int key) {
    super(block, tracked, key);
  }
}
