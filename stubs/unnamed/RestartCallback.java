package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for the restart block of GenericPolicy.drawDrawable: composes it again with the same drawable; through
 * IconRestartCallback, the restart blocks of drawIcon with the same icon.
 */
public class RestartCallback implements Function2<Object, Object, Object> {
  private final GenericPolicy owner;
  private final Object content;
  private final int changed;

  public RestartCallback(GenericPolicy owner, Drawable drawable, int changed, int classId) {
    this(owner, (Object) drawable, changed);
  }

  RestartCallback(GenericPolicy owner, Object content, int changed) {
    this.owner = owner;
    this.content = content;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object composer, Object force) {
    if (content instanceof Icon) owner.drawIcon((Icon) content, (UiComposer) composer, changed | 1);
    else owner.drawDrawable((Drawable) content, (UiComposer) composer, changed | 1);
    return UnitValue.INSTANCE;
  }
}
