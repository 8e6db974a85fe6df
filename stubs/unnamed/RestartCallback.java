package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.jvm.functions.Function2;

/** Stands in for the restart block of GenericPolicy.drawDrawable: composes it again with the same drawable. */
public final class RestartCallback implements Function2<Object, Object, Object> {
  private final GenericPolicy owner;
  private final Drawable drawable;
  private final int changed;

  public RestartCallback(GenericPolicy owner, Drawable drawable, int changed, int classId) {
    this.owner = owner;
    this.drawable = drawable;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object composer, Object force) {
    owner.drawDrawable(drawable, (UiComposer) composer, changed | 1);
    return UnitValue.INSTANCE;
  }
}
