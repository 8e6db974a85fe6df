package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Navigation3's NavEntry: a content key and its composable content (composer, changed). */
public final class KeyedContent {
  public final Object key;
  private final Function2<Object, Object, Object> content;

  public KeyedContent(Object key, Function2<Object, Object, Object> content) {
    this.key = key;
    this.content = content;
  }

  public void render(int changed, Object composer) {
    content.invoke(composer, changed);
  }
}
