package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's SaveableStateHolder: SaveableStateProvider(key) composes the content in a group
 * keyed by key, so its remembered state follows the key.
 */
public final class SaveableHolder {
  @SuppressWarnings("unchecked")
  public void saveableProvider(Object key, Object content, Object composer, int changed) {
    ComposerApi c = (ComposerApi) composer;
    // Nothing is saved when the key leaves composition, unlike Compose's SaveableStateHolder.
    c.startMovableGroup(-1198538093, key);
    ((Function2<Object, Object, Object>) content).invoke(composer, 0);
    c.endGroup(false);
  }
}
