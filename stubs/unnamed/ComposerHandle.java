package unnamed;

/** Stands in for Compose's Composer as the item lambdas see it; ComposerApi is the runtime class. */
public interface ComposerHandle {
  boolean changed(Object value);

  boolean changedInt(int value);

  boolean changedInstance(Object value);

  boolean shouldExecute(int forceBit, boolean changed);

  void skipToGroupEnd();

  /** startReplaceGroup. */
  void startGroup(int key);

  void endGroup(boolean isNode);

  Object rememberedValue();

  void updateRememberedValue(Object value);
}
