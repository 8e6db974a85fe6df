package unnamed;

/** Stands in for Compose's Composer as GenericPolicy sees it; ComposerApi is the runtime class. */
public interface UiComposer {
  boolean changed(Object value);

  boolean changedInstance(Object value);

  Object consume(Object local);

  /** startRestartGroup; endGroup() closes it and gives its scope. */
  void startGroup(int key);

  RestartScope endGroup();

  void endGroup(boolean isNode);

  boolean shouldExecute(int forceBit, boolean changed);

  void skipToGroupEnd();

  Object rememberedValue();

  void updateRememberedValue(Object value);
}
